/*
 * Three status strings, one per gateway, each behind a get and set pair; values are kept as given
 * and are not read or interpreted here.
 */
package com.pelrorix.Beans;

/**
 * Which online top-up gateways are open (Razorpay, Cashfree, PayU).
 */
public class OnlinetopupGese {

    /**
     * Each starts null until set.
     */
    private String rZPStatus;
    private String cFStatus;
    private String pUStatus;

    public String getRZPStatus() {
        return rZPStatus;
    }

    public void setRZPStatus(String rZPStatus) {
        this.rZPStatus = rZPStatus;
    }

    public String getCFStatus() {
        return cFStatus;
    }

    public void setCFStatus(String cFStatus) {
        this.cFStatus = cFStatus;
    }

    public String getPUStatus() {
        return pUStatus;
    }

    public void setPUStatus(String pUStatus) {
        this.pUStatus = pUStatus;
    }
}
