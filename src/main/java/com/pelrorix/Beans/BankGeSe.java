/*
 * Holds six string fields, each set and read through its own accessor pair; values are stored
 * exactly as given, with no trimming, parsing or checks, and a field never set reads as null.
 */
package com.pelrorix.Beans;

/**
 * One company bank account for deposits.
 */
public class BankGeSe {

    /**
     * Field casing follows the accessors, such as aCName behind getACName and setACName, so
     * callers use those exact names.
     */
    private String bankName;
    private String aCName;
    private String bankcode;
    private String branchName;
    private String masterIFSC;
    private String aCType;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getACName() {
        return aCName;
    }

    public void setACName(String aCName) {
        this.aCName = aCName;
    }

    public String getBankcode() {
        return bankcode;
    }

    public void setBankcode(String bankcode) {
        this.bankcode = bankcode;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getMasterIFSC() {
        return masterIFSC;
    }

    public void setMasterIFSC(String masterIFSC) {
        this.masterIFSC = masterIFSC;
    }

    public String getACType() {
        return aCType;
    }

    public void setACType(String aCType) {
        this.aCType = aCType;
    }
}
