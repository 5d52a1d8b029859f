/*
 * Plain holder of eight strings describing one member, with a getter and setter each and no
 * checks. Unset fields stay null.
 */
package com.norvalia.BeansLib;

/**
 * One child member. setMemebrName and getMemberName keep the same name.
 */
public class MemebrListGeSe {

    private String memberName;
    private String memberCode;
    private String memberId;
    private String firmName;
    private String mobileNo;
    /**
     * commision keeps that spelling in its accessors, getCommision and setCommision.
     */
    private String commision;
    private String balance;
    /**
     * dMRBal is a second balance string kept apart from balance. Its accessors are getDMRBal and
     * setDMRBal.
     */
    private String dMRBal;

    public String getMemberName() {
        return memberName;
    }

    /**
     * There is no setMemberName, so callers must write setMemebrName.
     */
    public void setMemebrName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getFirmName() {
        return firmName;
    }

    public void setFirmName(String firmName) {
        this.firmName = firmName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getCommision() {
        return commision;
    }

    public void setCommision(String commision) {
        this.commision = commision;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getDMRBal() {
        return dMRBal;
    }

    public void setDMRBal(String dMRBal) {
        this.dMRBal = dMRBal;
    }
}
