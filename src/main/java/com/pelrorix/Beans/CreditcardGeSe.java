/*
 * Ten string fields, each behind a get and set pair, carry one payment row; every value, the
 * amount included, stays text, so any sum or comparison must parse it first.
 */
package com.pelrorix.Beans;

/**
 * One credit card payment of the payout report.
 */
public class CreditcardGeSe {

    /**
     * Fields start null until set; nothing here checks or formats them.
     */
    private String trnno;
    private String trndate;
    private String mno;
    private String chname;
    private String amount;
    private String bankrefno;
    private String cno;
    private String bname;
    private String status;
    private String satustmsg;

    /**
     * Accessor names stay lower case after the get or set prefix, such as gettrnno and
     * setsatustmsg, and no bean-style variants such as getTrnno exist, so callers must use these
     * exact spellings.
     */
    public String gettrnno() {
        return trnno;
    }

    public void settrnno(String trnno) {
        this.trnno = trnno;
    }

    public String gettrndate() {
        return trndate;
    }

    public void settrndate(String trndate) {
        this.trndate = trndate;
    }

    public String getmno() {
        return mno;
    }

    public void setmno(String mno) {
        this.mno = mno;
    }

    public String getchname() {
        return chname;
    }

    public void setchname(String chname) {
        this.chname = chname;
    }

    public String getamount() {
        return amount;
    }

    public void setamount(String amount) {
        this.amount = amount;
    }

    public String getbankrefno() {
        return bankrefno;
    }

    public void setbankrefno(String bankrefno) {
        this.bankrefno = bankrefno;
    }

    public String getcno() {
        return cno;
    }

    public void setcno(String cno) {
        this.cno = cno;
    }

    public String getbname() {
        return bname;
    }

    public void setbname(String bname) {
        this.bname = bname;
    }

    public String getstatus() {
        return status;
    }

    public void setstatus(String status) {
        this.status = status;
    }

    public String getsatustmsg() {
        return satustmsg;
    }

    public void setsatustmsg(String satustmsg) {
        this.satustmsg = satustmsg;
    }
}
