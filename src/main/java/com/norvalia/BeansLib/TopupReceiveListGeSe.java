/*
 * Holds one received top-up for display, with the order and top-up dates and amounts kept as
 * separate strings set through plain setters. Nothing here parses, formats or compares them, so an
 * unset field reads null and the caller decides how to show it.
 */
package com.norvalia.BeansLib;

/**
 * One received top-up.
 */
public class TopupReceiveListGeSe {

    /**
     * The order and top-up values are independent pairs; nothing here requires the top-up date to
     * follow the order date or the two amounts to match.
     */
    private String orderDate;
    private String orderAmount;
    private String payMethod;
    private String topupDate;
    private String topupAmount;
    private String firmName;
    private String walletName;

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getTopupDate() {
        return topupDate;
    }

    public void setTopupDate(String topupDate) {
        this.topupDate = topupDate;
    }

    public String getTopupAmount() {
        return topupAmount;
    }

    public void setTopupAmount(String topupAmount) {
        this.topupAmount = topupAmount;
    }

    public String getFirmName() {
        return firmName;
    }

    public void setFirmName(String firmName) {
        this.firmName = firmName;
    }

    public String getWalletName() {
        return walletName;
    }

    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }
}
