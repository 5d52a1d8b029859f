/*
 * Plain holder of five strings for one bank entry, each with a getter and setter, with no checks.
 * Fields never set stay null.
 */
package com.norvalia.BeansLib;

/**
 * One bank of a bank list: id, name, code, auto number and logo.
 */
public class EKOBankGeSe {

    private String bankId;
    private String bankName;
    private String bankcode;
    private String autonNumber;
    /**
     * The logo is held as a string, not as an int drawable id.
     */
    private String banklogo;

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankcode() {
        return bankcode;
    }

    public void setBankcode(String bankcode) {
        this.bankcode = bankcode;
    }

    public String getAutonNumber() {
        return autonNumber;
    }

    public void setAutonNumber(String autonNumber) {
        this.autonNumber = autonNumber;
    }

    public String getBanklogo() {
        return banklogo;
    }

    public void setBanklogo(String banklogo) {
        this.banklogo = banklogo;
    }
}
