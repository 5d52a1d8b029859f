/*
 * Holds one report record as plain strings: each field has a getter that returns it and a setter
 * that overwrites it, with no checks or conversion. Amounts, balance, discounts and dates stay as
 * text, so any parsing or formatting is up to the caller. A field that was never set reads back as
 * null.
 */
package com.pelrorix;

public class AepsreportGese {
    public String getTRNRef() {
        return TRNRef;
    }

    public void setTRNRef(String TRNRef) {
        this.TRNRef = TRNRef;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public String getUdf1() {
        return Udf1;
    }

    /**
     * The parameter differs from the field only in case, so the bare assignment reaches the field
     * without this; the other setters written this way work the same.
     */
    public void setUdf1(String udf1) {
        Udf1 = udf1;
    }

    public String getUdf3() {
        return Udf3;
    }

    public void setUdf3(String udf3) {
        Udf3 = udf3;
    }

    public String getTrnID() {
        return TrnID;
    }

    public void setTrnID(String trnID) {
        TrnID = trnID;
    }

    public String getTrnDate() {
        return TrnDate;
    }

    public void setTrnDate(String trnDate) {
        TrnDate = trnDate;
    }

    public String getCustMobile() {
        return CustMobile;
    }

    public void setCustMobile(String custMobile) {
        CustMobile = custMobile;
    }

    public String getRrn() {
        return Rrn;
    }

    public void setRrn(String rrn) {
        Rrn = rrn;
    }

    public String getBankname() {
        return Bankname;
    }

    public void setBankname(String bankname) {
        Bankname = bankname;
    }

    public String getAadharNo() {
        return AadharNo;
    }

    public void setAadharNo(String aadharNo) {
        AadharNo = aadharNo;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getAcBal() {
        return AcBal;
    }

    public void setAcBal(String acBal) {
        AcBal = acBal;
    }

    public String getStatusText() {
        return StatusText;
    }

    public void setStatusText(String statusText) {
        StatusText = statusText;
    }

    public String getDiscount_P() {
        return Discount_P;
    }

    public void setDiscount_P(String discount_P) {
        Discount_P = discount_P;
    }

    public String getDiscount_R() {
        return Discount_R;
    }

    public void setDiscount_R(String discount_R) {
        Discount_R = discount_R;
    }

    /**
     * These fields have package access, so code in com.pelrorix can read or write them directly
     * and skip the accessors; nothing keeps the two paths apart.
     */
    String TrnID, TrnDate, CustMobile, Rrn, Bankname;
String AadharNo,Amount,AcBal,StatusText;
String Discount_P,Discount_R,Udf1;
String TRNRef,charge,Udf3;
}
