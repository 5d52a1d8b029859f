/*
 * Holds ten strings for one row and implements Parcelable by hand. writeToParcel writes the fields
 * in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order. Any field added or moved must be changed in both places in the same position.
 * Otherwise the values shift into the wrong fields when the object is rebuilt.
 */
package com.norvalia.BeansLib;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One offline service request; Parcelable, so a list of them travels in an Intent.
 */
public class OfflineReportGeSe implements Parcelable {

    private String trnNo;
    private String trnDate;
    private String service;
    private String serviceType;
    private String customerName;
    private String customerMob;
    private String customerEmail;
    private String billNo;
    private String amount;
    private String statusText;

    /**
     * Used when building a row through the setters; every field starts as null.
     */
    public OfflineReportGeSe() {
    }

    /**
     * The reads follow the order of writeToParcel exactly. Because each value is positional,
     * swapping two lines here would put, for example, trnDate into trnNo.
     */
    protected OfflineReportGeSe(Parcel in) {
        trnNo = in.readString();
        trnDate = in.readString();
        service = in.readString();
        serviceType = in.readString();
        customerName = in.readString();
        customerMob = in.readString();
        customerEmail = in.readString();
        billNo = in.readString();
        amount = in.readString();
        statusText = in.readString();
    }

    /**
     * Android finds the Parcelable creator through a public static field named CREATOR, so this
     * field's name cannot change.
     */
    public static final Creator<OfflineReportGeSe> CREATOR = new Creator<OfflineReportGeSe>() {
        @Override
        public OfflineReportGeSe createFromParcel(Parcel in) {
            return new OfflineReportGeSe(in);
        }

        @Override
        public OfflineReportGeSe[] newArray(int size) {
            // Returns an array of the requested size filled with nulls; the framework fills the
            // elements.
            return new OfflineReportGeSe[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 states that the parcel holds no file descriptors, which fits a class with only string
        // fields.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so unset fields travel as null and read back as null.
        dest.writeString(trnNo);
        dest.writeString(trnDate);
        dest.writeString(service);
        dest.writeString(serviceType);
        dest.writeString(customerName);
        dest.writeString(customerMob);
        dest.writeString(customerEmail);
        dest.writeString(billNo);
        dest.writeString(amount);
        dest.writeString(statusText);
    }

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

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerMob() {
        return customerMob;
    }

    public void setCustomerMob(String customerMob) {
        this.customerMob = customerMob;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }
}
