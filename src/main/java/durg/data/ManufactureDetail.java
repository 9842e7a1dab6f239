/*
 * Holds three string fields and implements Parcelable, so instances can be written into an Android
 * Parcel and rebuilt from it. The Parcel constructor and writeToParcel must keep the same order
 * (kramank, foodName, kilogram) because a parcel stores values by position. Swapping two lines on
 * one side silently swaps those values on the receiving side. CREATOR is the hook the framework
 * uses to rebuild instances.
 */
package durg.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ManufactureDetail implements Parcelable {

        private String kramank;
        private String foodName;
        private String kilogram;

        /**
         * Leaves all three fields null until the setters run. Null values still round-trip, since
         * Parcel.writeString accepts null.
         */
        public ManufactureDetail(){}

    public  ManufactureDetail(Parcel in)
    {
        kramank=in.readString();
        foodName=in.readString();
        kilogram=in.readString();
    }

    public String getFoodName() {
        return foodName;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public String getKilogram() {
        return kilogram;
    }

    public void setKilogram(String kilogram) {
        this.kilogram = kilogram;
    }

    public String getKramank() {
        return kramank;
    }

    public void setKramank(String kramank) {
        this.kramank = kramank;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(kramank);
        dest.writeString(foodName);
        dest.writeString(kilogram);
    }
    /**
     * The framework finds this field by the exact name CREATOR, so it must stay public, static and
     * named as is, or unparcelling fails.
     */
    public static final Creator<ManufactureDetail> CREATOR=new Creator<ManufactureDetail>() {
        @Override
        public ManufactureDetail createFromParcel(Parcel source) {
            return new ManufactureDetail(source);
        }
        @Override
        public ManufactureDetail[] newArray(int size) {
            return new ManufactureDetail[size];
        }
    };
}
