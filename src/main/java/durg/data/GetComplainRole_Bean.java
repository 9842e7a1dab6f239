/*
 * Holds one record whose string fields cover registration data, trade details, complaint data and
 * several image paths, with paired getters and setters and no logic. Several concepts appear twice
 * under different fields: regName and name, regDate and date, regMobileno and mobileno, regAddress
 * and address, regDateStatus and date_status, and rPayImage and regPayment_imagepath. Each field
 * of a pair is stored separately. The code that fills the bean and the code that reads it must
 * therefore agree on which field carries a value, or the reader gets null.
 */
package durg.data;

public class GetComplainRole_Bean {
	/**
	 * Every field in the class is a package-private String, null until its setter runs, and
	 * reachable directly by other classes in durg.data.
	 */
	String regstatus, regDate, reg_id, regName, regAddress, rImageLeft,
			rImageRight, rImageFront, rImageBack, regMobileno, regDateStatus,rPayImage,regPayment,date_status,key;
	/**
	 * Trade fields. regYear and regGumasta_no are kept as text, so any numeric use needs parsing
	 * by the caller.
	 */
	String regFatherName, regTrade_type, regYear, regGumasta_no;
	/**
	 * Complaint fields, kept apart from the reg* fields above. latitude and longitude are text and
	 * are not checked here to be valid coordinates.
	 */
	String name, mobileno, complain_id, cstatus, date, username, section_name,
	ssname, address, beforeimage, afterimage, latitude, longitude;
	/**
	 * regPayment_imagepath is distinct from rPayImage, so setting either leaves the other
	 * unchanged.
	 */
	String regPayment_imagepath;
	String  regShopOwnerImg,regReceiptTaxImg,regElectricityImg;

	/**
	 * The three image fields in this group have their own accessors and do not share storage with
	 * rImageLeft and the other side images.
	 */
	public String getRegShopOwnerImg() {
		return regShopOwnerImg;
	}

	public void setRegShopOwnerImg(String regShopOwnerImg) {
		this.regShopOwnerImg = regShopOwnerImg;
	}

	public String getRegReceiptTaxImg() {
		return regReceiptTaxImg;
	}

	public void setRegReceiptTaxImg(String regReceiptTaxImg) {
		this.regReceiptTaxImg = regReceiptTaxImg;
	}

	public String getRegElectricityImg() {
		return regElectricityImg;
	}

	public void setRegElectricityImg(String regElectricityImg) {
		this.regElectricityImg = regElectricityImg;
	}

	/**
	 * Returned as stored. It is null if setKey was never called.
	 */
	public String getKey() {
		return key;
	}

	public String getRegPayment_imagepath() {
		return regPayment_imagepath;
	}

	public void setRegPayment_imagepath(String regPayment_imagepath) {
		this.regPayment_imagepath = regPayment_imagepath;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getrPayImage() {
		return rPayImage;
	}

	public String getRegPayment() {
		return regPayment;
	}

	public void setRegPayment(String regPayment) {
		this.regPayment = regPayment;
	}

	public void setrPayImage(String rPayImage) {
		this.rPayImage = rPayImage;
	}

	/**
	 * date_status and regDateStatus are distinct fields, so reading one does not reflect a value
	 * set through the other.
	 */
	public String getDate_status() {
		return date_status;
	}

	public String getRegDateStatus() {
		return regDateStatus;
	}

	public String getRegFatherName() {
		return regFatherName;
	}

	public void setRegFatherName(String regFatherName) {
		this.regFatherName = regFatherName;
	}

	public String getRegTrade_type() {
		return regTrade_type;
	}

	public void setRegTrade_type(String regTrade_type) {
		this.regTrade_type = regTrade_type;
	}

	public String getRegYear() {
		return regYear;
	}

	public void setRegYear(String regYear) {
		this.regYear = regYear;
	}

	public String getRegGumasta_no() {
		return regGumasta_no;
	}

	public void setRegGumasta_no(String regGumasta_no) {
		this.regGumasta_no = regGumasta_no;
	}

	/**
	 * Stores the reference as given. Null and empty strings are accepted without checks.
	 */
	public void setRegDateStatus(String regDateStatus) {
		this.regDateStatus = regDateStatus;
	}

	public String getReg_id() {
		return reg_id;
	}

	public void setReg_id(String reg_id) {
		this.reg_id = reg_id;
	}

	public String getRegstatus() {
		return regstatus;
	}

	public void setRegstatus(String regstatus) {
		this.regstatus = regstatus;
	}

	public String getRegDate() {
		return regDate;
	}

	public void setRegDate(String regDate) {
		this.regDate = regDate;
	}

	public String getRegName() {
		return regName;
	}

	public void setRegName(String regName) {
		this.regName = regName;
	}

	public String getRegAddress() {
		return regAddress;
	}

	public void setRegAddress(String regAddress) {
		this.regAddress = regAddress;
	}

	public String getrImageLeft() {
		return rImageLeft;
	}

	public void setrImageLeft(String rImageLeft) {
		this.rImageLeft = rImageLeft;
	}

	public String getrImageRight() {
		return rImageRight;
	}

	public void setrImageRight(String rImageRight) {
		this.rImageRight = rImageRight;
	}

	public String getrImageFront() {
		return rImageFront;
	}

	public void setrImageFront(String rImageFront) {
		this.rImageFront = rImageFront;
	}

	public String getrImageBack() {
		return rImageBack;
	}

	public void setrImageBack(String rImageBack) {
		this.rImageBack = rImageBack;
	}

	public String getRegMobileno() {
		return regMobileno;
	}

	public void setRegMobileno(String regMobileno) {
		this.regMobileno = regMobileno;
	}

	public void setDate_status(String date_status) {
		this.date_status = date_status;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMobileno() {
		return mobileno;
	}

	public void setMobileno(String mobileno) {
		this.mobileno = mobileno;
	}

	public String getComplain_id() {
		return complain_id;
	}

	public void setComplain_id(String complain_id) {
		this.complain_id = complain_id;
	}

	public String getCstatus() {
		return cstatus;
	}

	public void setCstatus(String cstatus) {
		this.cstatus = cstatus;
	}

	/**
	 * date belongs to the complaint fields and is independent of regDate.
	 */
	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getSection_name() {
		return section_name;
	}

	public void setSection_name(String section_name) {
		this.section_name = section_name;
	}

	public String getSsname() {
		return ssname;
	}

	public void setSsname(String ssname) {
		this.ssname = ssname;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * beforeimage and afterimage are independent strings. Nothing here requires both to be set.
	 */
	public String getBeforeimage() {
		return beforeimage;
	}

	public void setBeforeimage(String beforeimage) {
		this.beforeimage = beforeimage;
	}

	public String getAfterimage() {
		return afterimage;
	}

	public void setAfterimage(String afterimage) {
		this.afterimage = afterimage;
	}

	/**
	 * Returned as raw text. A caller that needs a number must parse it and handle null or
	 * malformed values.
	 */
	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

}
