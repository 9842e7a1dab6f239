/*
 * Holds one registration record as plain string properties with paired getters and setters, and no
 * logic or validation. Each accessor reads or overwrites only its own field, so an unset field
 * reads back as null.
 */
package durg.data;

public class CommHallRole_Bean {
	/**
	 * All nineteen fields are package-private Strings, so other classes in durg.data can reach
	 * them directly, bypassing the accessors.
	 */
	String regstatus, regDate, reg_id, regName, regAddress, rImageLeft,
			rImageRight, rImageFront, rImageBack, regMobileno, regDateStatus,rPayImage,regPayment,key,regDate_cmHall,
			regCommHall,regReason,regDayCharges,regHallCharges;

	/**
	 * Both charge fields are text. Any sum or comparison of regDayCharges and regHallCharges needs
	 * parsing by the caller, and nothing here keeps the two consistent.
	 */
	public String getRegHallCharges() {
		return regHallCharges;
	}

	public void setRegHallCharges(String regHallCharges) {
		this.regHallCharges = regHallCharges;
	}

	public String getRegDayCharges() {
		return regDayCharges;
	}

	public void setRegDayCharges(String regDayCharges) {
		this.regDayCharges = regDayCharges;
	}

	public String getRegReason() {
		return regReason;
	}

	public void setRegReason(String regReason) {
		this.regReason = regReason;
	}

	public String getRegCommHall() {
		return regCommHall;
	}

	public void setRegCommHall(String regCommHall) {
		this.regCommHall = regCommHall;
	}

	/**
	 * regDate_cmHall is a separate field from regDate, so setting one leaves the other unchanged.
	 */
	public String getRegDate_cmHall() {
		return regDate_cmHall;
	}

	public void setRegDate_cmHall(String regDate_cmHall) {
		this.regDate_cmHall = regDate_cmHall;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	/**
	 * rPayImage and regPayment are stored independently. Nothing here links the payment image to
	 * the payment value.
	 */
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

	public String getRegDateStatus() {
		return regDateStatus;
	}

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

	/**
	 * The four image fields are independent strings. Their accessors keep the lowercase r prefix,
	 * as in getrImageLeft, so callers must use that exact spelling.
	 */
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

}
