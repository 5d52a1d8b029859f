/*
 * Holds one voucher's number, date, firm, amount and remarks as strings with plain getters and
 * setters, each null until set.
 */
package com.norvalia.BeansLib;

/**
 * One voucher entry.
 */
public class VoucherGeSe {

    private String voucheNo;
    /**
     * Kept as given; nothing here parses the date, so sorting by this field sorts the text.
     */
    private String voucherDate;
    private String firmName;
    /**
     * Text, so callers must parse it before any sum and handle null or non-numeric values.
     */
    private String amount;
    private String remarks;

    public String getVoucheNo() {
        return voucheNo;
    }

    public void setVoucheNo(String voucheNo) {
        this.voucheNo = voucheNo;
    }

    public String getVoucherDate() {
        return voucherDate;
    }

    public void setVoucherDate(String voucherDate) {
        this.voucherDate = voucherDate;
    }

    public String getFirmName() {
        return firmName;
    }

    public void setFirmName(String firmName) {
        this.firmName = firmName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
