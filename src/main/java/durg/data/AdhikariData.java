package durg.data;

/** An officer row of the officer list. */
public class AdhikariData {
	String name, mobileNumber1, mobileNumber2, designation, phoneRes, phoneOff;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMobileNumber1() {
		return mobileNumber1;
	}

	public void setMobileNumber1(String mobileNumber1) {
		this.mobileNumber1 = mobileNumber1;
	}

	public void setMobileNumber2(String mobileNumber2) {
		this.mobileNumber2 = mobileNumber2;
	}

	public String getDesignation() {
		return designation;
	}

	public void setDesignation(String designation) {
		this.designation = designation;
	}

	public String getPhoneRes() {
		return phoneRes;
	}

	public void setPhoneRes(String phoneRes) {
		this.phoneRes = phoneRes;
	}

	public String getPhoneOff() {
		return phoneOff;
	}

	public void setPhoneOff(String phoneOff) {
		this.phoneOff = phoneOff;
	}
}
