/*
 * Holds one report record as sixteen String fields with getters and setters; it has no logic, and
 * the constructor starts every field as an empty string.
 */
package com.pelrorix;

public class FinoMATMReportGeSe {
    private String trno,trndate,rrn,cardno,abbal,amount,disc_p,disc_r,status,statusmsg,mode, tid, chd;
    private String fcn, fac;

    public String getTrndate() {
        return trndate;
    }

    public void setTrndate(String trndate) {
        this.trndate = trndate;
    }

    /**
     * Every field, including mobno declared below, starts as an empty string, so a getter returns
     * null only after a setter has been given null.
     */
    public FinoMATMReportGeSe() {
        this.trno = "";
        this.trndate = "";
        this.rrn = "";
        this.cardno = "";
        this.abbal = "";
        this.amount = "";
        this.disc_p = "";
        this.disc_r = "";
        this.status = "";
        this.statusmsg = "";
        this.mode = "";
        this.tid = "";
        this.chd = "";
        this.fcn = "";
        this.fac = "";
        this.mobno = "";
    }

    /**
     * Declared after the constructor but still set by it, since field order does not affect
     * assignments made in the constructor.
     */
    private String mobno;

    public String getRrn() {
        return rrn;
    }

    public void setRrn(String rrn) {
        this.rrn = rrn;
    }

    /**
     * gettrnid and settrnid read and write the field tid; the setter's parameter is named bankid.
     */
    public String gettrnid() {
        return tid;
    }

    public void settrnid(String bankid) {
        this.tid = bankid;
    }

    public String getmobno() {
        return mobno;
    }

    /**
     * Stores its argument, named accno, into mobno, which getmobno returns.
     */
    public void setMobno(String accno) {
        this.mobno = accno;
    }

    /**
     * Accessor names here use the lower-case field names fcn and fac, unlike the getX style used
     * for most other fields.
     */
    public String getfcn() {
        return fcn;
    }

    public void setfcn(String fcn) {
        this.fcn = fcn;
    }

    public String getfac() {
        return fac;
    }

    public void setfac(String fac) {
        this.fac = fac;
    }

    public String getChd() {
        return chd;
    }

    public void setChd(String chd) {
        this.chd = chd;
    }

    public String getCardno() {
        return cardno;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

    public String getAbbal() {
        return abbal;
    }

    public void setAbbal(String abbal) {
        this.abbal = abbal;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDisc_p() {
        return disc_p;
    }

    public void setDisc_p(String disc_p) {
        this.disc_p = disc_p;
    }

    public String getDisc_r() {
        return disc_r;
    }

    public void setDisc_r(String disc_r) {
        this.disc_r = disc_r;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusmsg() {
        return statusmsg;
    }

    public void setStatusmsg(String statusmsg) {
        this.statusmsg = statusmsg;
    }

    public String getTrno() {
        return trno;
    }

    public void setTrno(String trno) {
        this.trno = trno;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }
}
