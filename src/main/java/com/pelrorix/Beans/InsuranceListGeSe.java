/*
 * Carries one policy row as fifteen strings and flattens it into a Parcel and back, so a screen
 * can put an ArrayList of them into an Intent extra and another can rebuild it; the Parcel
 * constructor, CREATOR and writeToParcel must agree on field order, while the get and set pairs
 * only store and return the strings.
 */
package com.pelrorix.Beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One insurance policy of the insurance report; Parcelable, so a list of them travels in an Intent.
 */
public class InsuranceListGeSe implements Parcelable {

    /**
     * Every field is a String; a new field must be written in writeToParcel and read in the Parcel
     * constructor at the same place in the sequence.
     */
    private String refid;
    private String pwrefid;
    private String policyno;
    private String insure;
    private String custname;
    private String custmono;
    private String remarks;
    private String trdate;
    private String nop;
    private String amount;
    private String rtdr;
    private String rtdn;
    private String rttds;
    private String status;
    private String trid;

    /**
     * Leaves every field null; callers fill it through the setters.
     */
    public InsuranceListGeSe() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a Parcel carries no field
     * names, so reading out of order would put each later value into the wrong field, for example
     * swapping custname and custmono.
     */
    protected InsuranceListGeSe(Parcel in) {
        refid = in.readString();
        pwrefid = in.readString();
        policyno = in.readString();
        insure = in.readString();
        custname = in.readString();
        custmono = in.readString();
        remarks = in.readString();
        trdate = in.readString();
        nop = in.readString();
        amount = in.readString();
        rtdr = in.readString();
        rtdn = in.readString();
        rttds = in.readString();
        status = in.readString();
        trid = in.readString();
    }

    /**
     * Android looks up this public static CREATOR when it rebuilds objects from a Parcel, as
     * getParcelableArrayListExtra does; without it unparcelling fails.
     */
    public static final Creator<InsuranceListGeSe> CREATOR = new Creator<InsuranceListGeSe>() {
        @Override
        public InsuranceListGeSe createFromParcel(Parcel in) {
            return new InsuranceListGeSe(in);
        }

        @Override
        public InsuranceListGeSe[] newArray(int size) {
            // Only allocates an array of nulls of the asked size; the framework fills it.
            return new InsuranceListGeSe[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero: no file descriptors or other special objects are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString then gives null back, so unset fields survive
        // the trip.
        dest.writeString(refid);
        dest.writeString(pwrefid);
        dest.writeString(policyno);
        dest.writeString(insure);
        dest.writeString(custname);
        dest.writeString(custmono);
        dest.writeString(remarks);
        dest.writeString(trdate);
        dest.writeString(nop);
        dest.writeString(amount);
        dest.writeString(rtdr);
        dest.writeString(rtdn);
        dest.writeString(rttds);
        dest.writeString(status);
        dest.writeString(trid);
    }

    /**
     * Plain accessors with no trimming or checks, so a value comes back exactly as set.
     */
    public String getRefid() {
        return refid;
    }

    public void setRefid(String refid) {
        this.refid = refid;
    }

    public String getPwrefid() {
        return pwrefid;
    }

    public void setPwrefid(String pwrefid) {
        this.pwrefid = pwrefid;
    }

    public String getPolicyno() {
        return policyno;
    }

    public void setPolicyno(String policyno) {
        this.policyno = policyno;
    }

    public String getInsure() {
        return insure;
    }

    public void setInsure(String insure) {
        this.insure = insure;
    }

    public String getCustname() {
        return custname;
    }

    public void setCustname(String custname) {
        this.custname = custname;
    }

    public String getCustmono() {
        return custmono;
    }

    public void setCustmono(String custmono) {
        this.custmono = custmono;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getTrdate() {
        return trdate;
    }

    public void setTrdate(String trdate) {
        this.trdate = trdate;
    }

    public String getNop() {
        return nop;
    }

    public void setNop(String nop) {
        this.nop = nop;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRtdr() {
        return rtdr;
    }

    public void setRtdr(String rtdr) {
        this.rtdr = rtdr;
    }

    public String getRtdn() {
        return rtdn;
    }

    public void setRtdn(String rtdn) {
        this.rtdn = rtdn;
    }

    public String getRttds() {
        return rttds;
    }

    public void setRttds(String rttds) {
        this.rttds = rttds;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTrid() {
        return trid;
    }

    public void setTrid(String trid) {
        this.trid = trid;
    }
}
