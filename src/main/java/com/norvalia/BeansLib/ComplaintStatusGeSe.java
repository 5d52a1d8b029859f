/*
 * Plain holder for one complaint row: six strings, each with a getter and setter, with no checks.
 * Unset fields, such as reply, stay null.
 */
package com.norvalia.BeansLib;

/**
 * One complaint with its reply and status.
 */
public class ComplaintStatusGeSe {

    private String cid;
    private String ctype;
    private String cdescription;
    private String cdate;
    private String reply;
    /**
     * The status is free text as stored; nothing here limits it to a fixed set of values.
     */
    private String cstatus;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCtype() {
        return ctype;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }

    public String getCdescription() {
        return cdescription;
    }

    public void setCdescription(String cdescription) {
        this.cdescription = cdescription;
    }

    public String getCdate() {
        return cdate;
    }

    public void setCdate(String cdate) {
        this.cdate = cdate;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getCstatus() {
        return cstatus;
    }

    public void setCstatus(String cstatus) {
        this.cstatus = cstatus;
    }
}
