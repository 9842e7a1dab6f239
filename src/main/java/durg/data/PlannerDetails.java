/*
 * Holds ten string fields and implements Parcelable, so instances can be flattened into an Android
 * Parcel and rebuilt from it. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor reads them back in that same order. The two sequences must stay aligned: a parcel
 * carries no field names, so a mismatch shifts every later value into the wrong field. CREATOR
 * links the reading constructor to the framework.
 */
package durg.data;

import android.os.Parcel;
import android.os.Parcelable;

public class PlannerDetails implements Parcelable{

    private String kramank;
    private String name;
    private String fatherName;
    private String address;
    private String designation;
    private String natureOfPlanner;
    private String companyPosition;
    /**
     * Age is kept as text and is never checked as a number, so a caller that compares or sorts
     * ages must parse it first.
     */
    private String age;
    private String gender;
    private String relation;

    /**
     * Every field starts as null, and null strings survive a round trip through the parcel.
     */
    public PlannerDetails(){}

    /**
     * Reads ten strings in the order writeToParcel wrote them; for example, the seventh string
     * read lands in companyPosition. A new field must therefore be added at the same position here
     * and in writeToParcel.
     */
    public PlannerDetails(Parcel in)
    {
        kramank=in.readString();
        name=in.readString();
        fatherName=in.readString();
        address=in.readString();
        designation=in.readString();
        natureOfPlanner=in.readString();
        companyPosition=in.readString();
        age=in.readString();
        gender=in.readString();
        relation=in.readString();

    }

    public String getKramank() {
        return kramank;
    }

    public void setKramank(String kramank) {
        this.kramank = kramank;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getNatureOfPlanner() {
        return natureOfPlanner;
    }

    public void setNatureOfPlanner(String natureOfPlanner) {
        this.natureOfPlanner = natureOfPlanner;
    }

    public String getCompanyPosition() {
        return companyPosition;
    }

    public void setCompanyPosition(String companyPosition) {
        this.companyPosition = companyPosition;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(kramank);
        dest.writeString(name);
        dest.writeString(fatherName);
        dest.writeString(address);
        dest.writeString(designation);
        dest.writeString(natureOfPlanner);
        dest.writeString(companyPosition);
        dest.writeString(age);
        dest.writeString(gender);
        dest.writeString(relation);

    }
    /**
     * The framework looks this up by the exact name CREATOR, so it must stay public and static.
     * newArray only allocates an array of nulls for the caller to fill.
     */
    public static final Creator<PlannerDetails> CREATOR=new Creator<PlannerDetails>() {
        @Override
        public PlannerDetails createFromParcel(Parcel source) {
            return new PlannerDetails(source);
        }
        @Override
        public PlannerDetails[] newArray(int size) {
            return new PlannerDetails[size];
        }
    };



}
