/*
 * Holds one transaction row that serves both the report and the status search, with every field,
 * the amount and discounts included, kept as a string behind plain getters and setters. Nothing
 * here parses or checks a value, so an unset field reads null, and any sum or date sort must parse
 * the text first.
 */
package com.norvalia.BeansLib;

/**
 * One transaction of the transaction report or status search.
 */
public class TrnReportStatusGeSe {

    /**
     * A string, so leading zeros and non-digit ids are kept as given.
     */
    private String trnNo;
    private String trnDate;
    private String customerMob;
    private String servicename;
    private String serviceId;
    private String serviceType;
    private String amount;
    /**
     * oPRID and oPRI are separate fields with their own accessors; getOPRID and getOPRI differ
     * only by the trailing D, so check which one a caller means.
     */
    private String oPRID;
    private String oPRI;
    /**
     * rTDiscountR and rTDiscountP are independent strings; nothing keeps them consistent with each
     * other or with the amount.
     */
    private String rTDiscountR;
    private String rTDiscountP;
    /**
     * statusText and statusMsg are set separately, and either one may be null.
     */
    private String statusText;
    private String statusMsg;

    public String getTrnNo() {
        return trnNo;
    }

    public void setTrnNo(String trnNo) {
        this.trnNo = trnNo;
    }

    public String getTrnDate() {
        return trnDate;
    }

    public void setTrnDate(String trnDate) {
        this.trnDate = trnDate;
    }

    public String getCustomerMob() {
        return customerMob;
    }

    public void setCustomerMob(String customerMob) {
        this.customerMob = customerMob;
    }

    public String getServicename() {
        return servicename;
    }

    public void setServicename(String servicename) {
        this.servicename = servicename;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOPRID() {
        return oPRID;
    }

    public void setOPRID(String oPRID) {
        this.oPRID = oPRID;
    }

    public String getOPRI() {
        return oPRI;
    }

    public void setOPRI(String oPRI) {
        this.oPRI = oPRI;
    }

    public String getRTDiscountR() {
        return rTDiscountR;
    }

    public void setRTDiscountR(String rTDiscountR) {
        this.rTDiscountR = rTDiscountR;
    }

    public String getRTDiscountP() {
        return rTDiscountP;
    }

    public void setRTDiscountP(String rTDiscountP) {
        this.rTDiscountP = rTDiscountP;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }
}
