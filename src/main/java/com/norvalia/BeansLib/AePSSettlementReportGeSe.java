/*
 * Plain holder for one report row: sixteen string fields, each with a getter and setter and no
 * logic or checks. The class does no parsing or formatting, so amounts, percentages and dates stay
 * in whatever text form the caller stored, and unset fields are null.
 */
package com.norvalia.BeansLib;

/**
 * One row of the AePS and PG settlement reports.
 */
public class AePSSettlementReportGeSe {

    private String trnId;
    private String trnDate;
    private String trnType;
    /**
     * The amount is kept as text. Sorting or summing rows needs parsing, and "100.00" and "100"
     * stay different strings.
     */
    private String trnsAmount;
    private String accountNo;
    private String bankname;
    /**
     * discPer and discRs are set independently; nothing checks that the rupee figure matches the
     * percentage of trnsAmount.
     */
    private String discPer;
    private String discRs;
    private String remarks;
    /**
     * statusCode and statusText are stored separately, and no method keeps the text in step with
     * the code.
     */
    private String statusCode;
    private String statusText;
    private String actionDate;
    private String actionRem;
    private String charge;
    private String mode;
    private String utr;

    public String getTrnId() {
        return trnId;
    }

    public void setTrnId(String trnId) {
        this.trnId = trnId;
    }

    public String getTrnDate() {
        return trnDate;
    }

    public void setTrnDate(String trnDate) {
        this.trnDate = trnDate;
    }

    public String getTrnType() {
        return trnType;
    }

    public void setTrnType(String trnType) {
        this.trnType = trnType;
    }

    public String getTrnsAmount() {
        return trnsAmount;
    }

    public void setTrnsAmount(String trnsAmount) {
        this.trnsAmount = trnsAmount;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getDiscPer() {
        return discPer;
    }

    public void setDiscPer(String discPer) {
        this.discPer = discPer;
    }

    public String getDiscRs() {
        return discRs;
    }

    public void setDiscRs(String discRs) {
        this.discRs = discRs;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getActionDate() {
        return actionDate;
    }

    public void setActionDate(String actionDate) {
        this.actionDate = actionDate;
    }

    public String getActionRem() {
        return actionRem;
    }

    public void setActionRem(String actionRem) {
        this.actionRem = actionRem;
    }

    /**
     * The accessors for charge, mode and utr are spelled all lowercase after get or set
     * (getcharge, setmode, getutr), unlike the camel-case accessors above.
     */
    public String getcharge() {
        return charge;
    }

    public void setcharge(String charge) {
        this.charge = charge;
    }

    public String getmode() {
        return mode;
    }

    public void setmode(String mode) {
        this.mode = mode;
    }

    public String getutr() {
        return utr;
    }

    public void setutr(String utr) {
        this.utr = utr;
    }
}
