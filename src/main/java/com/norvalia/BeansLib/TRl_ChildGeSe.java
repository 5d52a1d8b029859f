/*
 * Holds one top-up request that is shown under its firm in the grouped request list, kept as plain
 * strings with getters and setters. Amounts, discounts and dates are all text, so no arithmetic or
 * format check happens here; a caller that compares or sums them must parse them first and handle
 * null or non-numeric values.
 */
package com.norvalia.BeansLib;

/**
 * One top-up request inside a firm's group of the top-up request list.
 */
public class TRl_ChildGeSe {

    private String orderId;
    private String orderDate;
    private String orderAmount;
    /**
     * Kept apart from orderAmount; nothing here derives one from the other or from the discount
     * fields.
     */
    private String topupAmount;
    private String memberCode;
    private String bankName;
    private String paymentMode;
    /**
     * discPer and discRs are independent strings; nothing keeps them consistent with each other or
     * with the amounts.
     */
    private String discPer;
    private String discRs;
    /**
     * wallet and walletName are set separately, so one can be null while the other is set.
     */
    private String wallet;
    private String walletName;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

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

    public String getTopupAmount() {
        return topupAmount;
    }

    public void setTopupAmount(String topupAmount) {
        this.topupAmount = topupAmount;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getDiscPer() {
        return discPer;
    }

    public void setDiscPer(String discPer) {
        this.discPer = discPer;
    }

    public String getDiscRs() {
        return discRs;
    }

    public void setDiscRs(String discRs) {
        this.discRs = discRs;
    }

    public String getWallet() {
        return wallet;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }

    public String getWalletName() {
        return walletName;
    }

    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }
}
