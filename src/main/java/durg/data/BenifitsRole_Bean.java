/*
 * Holds one registration record as plain string properties with paired getters and setters, and no
 * logic or validation. Each accessor only reads or overwrites its own field, so a field that was
 * never set reads back as null.
 */
package durg.data;

public class BenifitsRole_Bean {
	/**
	 * All nineteen fields are package-private Strings, so other classes in durg.data can read or
	 * write them without the accessors. Values such as reg_id, bank_no and regDate are kept as
	 * text, so any parsing or formatting falls to the code that fills or reads the bean.
	 */
	String regstatus, regDate, reg_id, regName, regAddress, regMobileno,
			aadhar_no, regDateStatus, key, imagepath_f,imagepath_s,imagepath_t, phase,
			approvedBy, admin_remark,ward_name,bank_name,bank_branch,bank_no;

	/**
	 * The three image path fields, imagepath_f, imagepath_s and imagepath_t, are independent, so
	 * setting one leaves the other two unchanged.
	 */
	public String getImagepath_s() {
		return imagepath_s;
	}

	public String getBank_no() {
		return bank_no;
	}

	/**
	 * Stores the reference exactly as given. Null and empty strings are accepted without checks.
	 */
	public void setBank_no(String bank_no) {
		this.bank_no = bank_no;
	}

	public String getBank_name() {
		return bank_name;
	}

	public void setBank_name(String bank_name) {
		this.bank_name = bank_name;
	}

	public String getBank_branch() {
		return bank_branch;
	}

	public void setBank_branch(String bank_branch) {
		this.bank_branch = bank_branch;
	}

	public String getWard_name() {
		return ward_name;
	}

	public void setWard_name(String ward_name) {
		this.ward_name = ward_name;
	}

	public void setImagepath_s(String imagepath_s) {
		this.imagepath_s = imagepath_s;
	}

	public String getImagepath_t() {
		return imagepath_t;
	}

	public void setImagepath_t(String imagepath_t) {
		this.imagepath_t = imagepath_t;
	}

	public String getAdmin_remark() {
		return admin_remark;
	}

	public void setAdmin_remark(String admin_remark) {
		this.admin_remark = admin_remark;
	}

	public String getApprovedBy() {
		return approvedBy;
	}

	public void setApprovedBy(String approvedBy) {
		this.approvedBy = approvedBy;
	}

	public String getPhase() {
		return phase;
	}

	public void setPhase(String phase) {
		this.phase = phase;
	}

	public String getImagepath_f() {
		return imagepath_f;
	}

	public void setImagepath_f(String imagepath_f) {
		this.imagepath_f = imagepath_f;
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

	public String getRegMobileno() {
		return regMobileno;
	}

	public void setRegMobileno(String regMobileno) {
		this.regMobileno = regMobileno;
	}

	public String getAadhar_no() {
		return aadhar_no;
	}

	public void setAadhar_no(String aadhar_no) {
		this.aadhar_no = aadhar_no;
	}

	/**
	 * Returned as stored. It is null if setKey was never called.
	 */
	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

}
