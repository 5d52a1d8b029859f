/*
 * Plain holder of five strings for one payment row, each with a getter and setter. There is no
 * checking, and no limit on how many rows a caller keeps.
 */
package com.norvalia.BeansLib;

/**
 * One of the last three bill payments of a service.
 */
public class LastThreeRechargeGeSe {

    private String serviceName;
    private String customerno;
    /**
     * amount and status stay as text exactly as set; unset fields are null.
     */
    private String amount;
    private String status;
    private String serviceType;

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getCustomerno() {
        return customerno;
    }

    public void setCustomerno(String customerno) {
        this.customerno = customerno;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }
}
