/*
 * Holds one suggestion record, with its text, date and mobile number, as strings.
 * SuggetionDataAdapter reads these to fill each row and its dialog. Unset fields read as null.
 */
package durg.data;

public class GetSuggetionBean {
	String suggetion,date,mobileno;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getSuggetion() {
		return suggetion;
	}

	public void setSuggetion(String suggetion) {
		this.suggetion = suggetion;
	}

	public String getMobileno() {
		return mobileno;
	}

	public void setMobileno(String mobileno) {
		this.mobileno = mobileno;
	}

	
}
