/*
 * Carries one history record as plain String properties, grouped by prefix: unprefixed complaint
 * fields, reg and r fields, cmh fields and wt fields. Each getter returns its field unchanged and
 * each setter overwrites it, with no validation, conversion or cross-field checks, so one instance
 * can hold any mix of groups and unset fields stay null. Callers fill an instance through the
 * setters and read it back through the getters. The fields are package-private, so other classes
 * in durg.data can also read and write them directly, bypassing the accessors.
 */
package durg.data;

/**
 * Mutable and unsynchronised, so an instance shared between threads needs outside coordination.
 * Only the implicit no-argument constructor exists, so every field starts as null.
 */
public class HistoryBean {
    /**
     * No access modifier makes these package-private, so any class in durg.data can reach them
     * without the setters. Dates, statuses and ids are held as raw text; nothing here parses them
     * or checks their format.
     */
    String key, date, status, complain_id,username,section, address, subsection, imageurl, afterimgurl,reg_id,date_status,adminremarks;
    String regstatus,regDate;
    String regName,regAddress;
    String regFatherName,regTrade_type,regYear,regGumasta_no;
    /**
     * Fee, mobile number and image path values stay strings, so a fee such as "250" must be parsed
     * by the caller before any arithmetic, and a non-numeric value is stored just as given.
     */
    String rKey,rImageLeft,rImageRight,rImageFront,rImageBack,regMobileno,regFee,regPayImagepath,regDateStatus;
    /**
     * regType and admRemark share this declaration but are ordinary standalone properties; nothing
     * ties them to the cmh fields.
     */
    String cmhId,cmhName,cmhAddress,cmhDate,cmhPayImage,cmhStatus,cmhRemark,admRemark,regType,cmhFee,cmhMobileno;
    String wtId,wtName,wtAddress,wtDate,wtPayImage,wtStatus,wtRemark,wtFee,wtMobileno;

    /**
     * The r-prefixed accessors keep the lowercase style after get and set (getrKey, not getRKey).
     * Code that looks them up by name or through reflection must match this exact spelling.
     */
    public String getrKey() {
        return rKey;
    }

    /**
     * Returns whatever was last set, or null if nothing was set. Like every getter here, it
     * neither copies nor defaults the value.
     */
    public String getRegType() {
        return regType;
    }

    /**
     * Overwrites the previous value without checks; passing null clears the field.
     */
    public void setRegType(String regType) {
        this.regType = regType;
    }

    public void setrKey(String rKey) {
        this.rKey = rKey;
    }

    /**
     * The wt accessors mirror the cmh group field for field: id, name, address, date, pay image,
     * status, remark, fee and mobile number.
     */
    public String getWtId() {
        return wtId;
    }

    public String getCmhMobileno() {
        return cmhMobileno;
    }

    public void setCmhMobileno(String cmhMobileno) {
        this.cmhMobileno = cmhMobileno;
    }

    public String getWtMobileno() {
        return wtMobileno;
    }

    public void setWtMobileno(String wtMobileno) {
        this.wtMobileno = wtMobileno;
    }

    public void setWtId(String wtId) {
        this.wtId = wtId;
    }

    public String getWtFee() {
        return wtFee;
    }

    public void setWtFee(String wtFee) {
        this.wtFee = wtFee;
    }

    public String getWtName() {
        return wtName;
    }

    public void setWtName(String wtName) {
        this.wtName = wtName;
    }

    public String getWtAddress() {
        return wtAddress;
    }

    public void setWtAddress(String wtAddress) {
        this.wtAddress = wtAddress;
    }

    public String getWtDate() {
        return wtDate;
    }

    public void setWtDate(String wtDate) {
        this.wtDate = wtDate;
    }

    public String getWtPayImage() {
        return wtPayImage;
    }

    public void setWtPayImage(String wtPayImage) {
        this.wtPayImage = wtPayImage;
    }

    public String getWtStatus() {
        return wtStatus;
    }

    public void setWtStatus(String wtStatus) {
        this.wtStatus = wtStatus;
    }

    public String getWtRemark() {
        return wtRemark;
    }

    public void setWtRemark(String wtRemark) {
        this.wtRemark = wtRemark;
    }

    public String getCmhFee() {
        return cmhFee;
    }

    public void setCmhFee(String cmhFee) {
        this.cmhFee = cmhFee;
    }

    /**
     * Kept separate from date_status, so setting one never changes the other.
     */
    public String getRegDateStatus() {
        return regDateStatus;
    }

    public String getCmhId() {
        return cmhId;
    }

    public void setCmhId(String cmhId) {
        this.cmhId = cmhId;
    }

    public String getCmhName() {
        return cmhName;
    }

    public void setCmhName(String cmhName) {
        this.cmhName = cmhName;
    }

    public String getCmhAddress() {
        return cmhAddress;
    }

    public void setCmhAddress(String cmhAddress) {
        this.cmhAddress = cmhAddress;
    }

    public String getCmhDate() {
        return cmhDate;
    }

    public void setCmhDate(String cmhDate) {
        this.cmhDate = cmhDate;
    }

    public String getCmhPayImage() {
        return cmhPayImage;
    }

    public void setCmhPayImage(String cmhPayImage) {
        this.cmhPayImage = cmhPayImage;
    }

    public String getCmhStatus() {
        return cmhStatus;
    }

    public void setCmhStatus(String cmhStatus) {
        this.cmhStatus = cmhStatus;
    }

    public String getCmhRemark() {
        return cmhRemark;
    }

    public void setCmhRemark(String cmhRemark) {
        this.cmhRemark = cmhRemark;
    }

    public String getAdmRemark() {
        return admRemark;
    }

    public void setAdmRemark(String admRemark) {
        this.admRemark = admRemark;
    }

    public void setRegDateStatus(String regDateStatus) {
        this.regDateStatus = regDateStatus;
    }

    public String getRegFee() {
        return regFee;
    }

    public String getRegPayImagepath() {
        return regPayImagepath;
    }

    public void setRegPayImagepath(String regPayImagepath) {
        this.regPayImagepath = regPayImagepath;
    }

    public void setRegFee(String regFee) {
        this.regFee = regFee;
    }

    /**
     * reg_id, key and rKey are three independent fields; nothing here keeps them in step.
     */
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
     * The four r image paths (left, right, front, back) are independent, and nothing requires all
     * four to be set together.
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

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getDate_status() {
        return date_status;
    }

    public void setDate_status(String date_status) {
        this.date_status = date_status;
    }

    public String getAdminremarks() {
        return adminremarks;
    }

    public void setAdminremarks(String adminremarks) {
        this.adminremarks = adminremarks;
    }

    /**
     * Kept apart from imageurl, so setting one leaves the other as it was.
     */
    public String getAfterimgurl() {
        return afterimgurl;
    }

    public void setAfterimgurl(String afterimgurl) {
        this.afterimgurl = afterimgurl;
    }

    /**
     * Status is free text. Any string is accepted and returned unchanged, so callers comparing it
     * must agree on spelling and case.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getComplain_id() {
        return complain_id;
    }

    public void setComplain_id(String complain_id) {
        this.complain_id = complain_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getSubsection() {
        return subsection;
    }

    public void setSubsection(String subsection) {
        this.subsection = subsection;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }
}
