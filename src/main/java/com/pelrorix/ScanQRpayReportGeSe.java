/*
 * Holds one row of the transaction report: the report screen fills it through its setters from the
 * reply keys, and its getters read the values back, with no other logic. Every String field starts
 * empty and the long field starts at zero, so a row that was never filled returns those defaults.
 */
package com.pelrorix;

public class ScanQRpayReportGeSe {

    /**
     * String fields start as empty strings, so a getter returns null only if its setter was given
     * null.
     */
    private String TransactionID="";
    private String TransactionDate="";
    private String CustomerName="";
    private String CustomerMobileNo="";
    private String RecipientName="";
    private String RecipientMobileNo="";

    /**
     * The report parsing in ScanQRPayReportInput never sets the batch fields, so rows built there
     * keep these empty defaults.
     */
    private String batch_no= "";
    private String batch_amount = "";
    private String batch_id= "";
    private String batch_refno= "";



    private String BankName="";
    private String AccountNo="";
    /**
     * A primitive long, so it is 0 until setRecipientNo is called; the report parsing fills it
     * from the RNO key.
     */
    private long RecipientNo;

    /**
     * Filled from the FEE key, kept as text.
     */
    private String TransactionFee="";
    private String Channel="";
    /**
     * Status holds a row's STC value, while StatusMsg holds its ST value.
     */
    private String Status="";
    private String Remarks="";
    /**
     * Amount holds the AMT text as received and is not parsed as a number.
     */
    private String Amount="";
    /**
     * Filled from the UTR key of a row.
     */
    private String BankRefNo="";
    private String StatusMsg="";

    public String getTransactionID() {
        return TransactionID;
    }

    public void setTransactionID(String transactionID) {
        TransactionID = transactionID;
    }

    public String getTransactionDate() {
        return TransactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        TransactionDate = transactionDate;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getCustomerMobileNo() {
        return CustomerMobileNo;
    }

    public void setCustomerMobileNo(String customerMobileNo) {
        CustomerMobileNo = customerMobileNo;
    }

    public String getRecipientName() {
        return RecipientName;
    }

    public void setRecipientName(String recipientName) {
        RecipientName = recipientName;
    }

    public String getRecipientMobileNo() {
        return RecipientMobileNo;
    }

    public void setRecipientMobileNo(String recipientMobileNo) {
        RecipientMobileNo = recipientMobileNo;
    }

    public String getBatch_no() {
        return batch_no;
    }

    public void setBatch_no(String batch_no) {
        this.batch_no = batch_no;
    }

    public String getBatch_amount() {
        return batch_amount;
    }

    public void setBatch_amount(String batch_amount) {
        this.batch_amount = batch_amount;
    }

    public String getBatch_id() {
        return batch_id;
    }

    public void setBatch_id(String batch_id) {
        this.batch_id = batch_id;
    }

    public String getBatch_refno() {
        return batch_refno;
    }

    public void setBatch_refno(String batch_refno) {
        this.batch_refno = batch_refno;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public String getAccountNo() {
        return AccountNo;
    }

    public void setAccountNo(String accountNo) {
        AccountNo = accountNo;
    }

    public String getTransactionFee() {
        return TransactionFee;
    }

    public void setTransactionFee(String transactionFee) {
        TransactionFee = transactionFee;
    }

    public String getChannel() {
        return Channel;
    }

    public void setChannel(String channel) {
        Channel = channel;
    }

    /**
     * Returns the STC value; getStatusMsg returns the ST text.
     */
    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getBankRefNo() {
        return BankRefNo;
    }

    public void setBankRefNo(String bankRefNo) {
        BankRefNo = bankRefNo;
    }

    public String getStatusMsg() {
        return StatusMsg;
    }

    public void setStatusMsg(String statusMsg) {
        StatusMsg = statusMsg;
    }

    /**
     * Returns 0 for rows whose setRecipientNo was never called.
     */
    public long getRecipientNo() {
        return RecipientNo;
    }

    public void setRecipientNo(long recipientNo) {
        RecipientNo = recipientNo;
    }


}
