/*
 * Carries one settlement account's details through plain getters and setters with no validation.
 * The bank id is the only number; every other value, the account number and IFSC included, is kept
 * as text, so leading zeros survive and nothing checks format or length.
 */
package com.norvalia.BeansLib;

/**
 * One settlement bank account.
 */
public class STACCGESE {

    /**
     * An int, so it reads 0 until set, while the string fields read null.
     */
    private int bankId;
    private String bankName;
    private String accountname;
    private String accountno;
    private String masterIFSC;
    private String recipientID;
    private String upiid;
    private String upiAuto;

    public int getBankId() {
        return bankId;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAccountname() {
        return accountname;
    }

    public void setAccountname(String accountname) {
        this.accountname = accountname;
    }

    public String getAccountno() {
        return accountno;
    }

    public void setAccountno(String accountno) {
        this.accountno = accountno;
    }

    public String getMasterIFSC() {
        return masterIFSC;
    }

    public void setMasterIFSC(String masterIFSC) {
        this.masterIFSC = masterIFSC;
    }

    public String getRecipientID() {
        return recipientID;
    }

    public void setRecipientID(String recipientID) {
        this.recipientID = recipientID;
    }

    public String getUpiid() {
        return upiid;
    }

    public void setUpiid(String upiid) {
        this.upiid = upiid;
    }

    public String getUpiAuto() {
        return upiAuto;
    }

    public void setUpiAuto(String upiAuto) {
        this.upiAuto = upiAuto;
    }
}
