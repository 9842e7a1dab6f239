/*
 * Plain holder for one water tank registration: applicant details, tank type, charges, dates,
 * status, a payment image reference and a key, all held as strings. Callers fill it through
 * setters and read it through getters. Nothing validates or converts the values, and every field
 * stays null until it is set.
 */
package durg.data;

public class WaterTankRole_Bean {

    /**
     * Fields have package access, so other classes in durg.data can reach them without the
     * accessors; the key is only set and read here, never derived.
     */
    String key;
    String regWaterTankType;
    /**
     * Charges are strings, so any arithmetic on them needs parsing by the caller first.
     */
    String regWaterCharges;

    String regDayCharges;
    String regTank_date_time;

    String regName;
    String regMobileno;
    String regAddress;
    String regDate;
    String reg_id;
    /**
     * Status is stored as given; no set of allowed values is enforced.
     */
    String regstatus;
    String regDateStatus;
    /**
     * Its accessors are spelled getrPayImage and setrPayImage, with a lowercase r.
     */
    String rPayImage;

    public String getRegWaterTankType() {
        return regWaterTankType;
    }

    public void setRegWaterTankType(String regWaterTankType) {
        this.regWaterTankType = regWaterTankType;
    }

    public String getRegWaterCharges() {
        return regWaterCharges;
    }

    public void setRegWaterCharges(String regWaterCharges) {
        this.regWaterCharges = regWaterCharges;
    }

    public String getRegDayCharges() {
        return regDayCharges;
    }

    public void setRegDayCharges(String regDayCharges) {
        this.regDayCharges = regDayCharges;
    }

    public String getRegTank_date_time() {
        return regTank_date_time;
    }

    public void setRegTank_date_time(String regTank_date_time) {
        this.regTank_date_time = regTank_date_time;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getrPayImage() {
        return rPayImage;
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

    public String getRegMobileno() {
        return regMobileno;
    }

    public void setRegMobileno(String regMobileno) {
        this.regMobileno = regMobileno;

    }
}
