/*
 * Plain holder of seven strings for one member's figures, each with a getter and setter and no
 * logic. The amounts remain text, so totals across members require parsing.
 */
package com.norvalia.BeansLib;

/**
 * One child member's outstanding: received, refill, debit, outstanding and balance.
 */
public class MOutstandingGeSe {

    private String memberCode;
    private String firmName;
    private String received;
    private String refill;
    private String debit;
    /**
     * outstanding is stored as given. No method derives it from received, refill and debit, or
     * checks it against balance.
     */
    private String outstanding;
    private String balance;

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getFirmName() {
        return firmName;
    }

    public void setFirmName(String firmName) {
        this.firmName = firmName;
    }

    public String getReceived() {
        return received;
    }

    public void setReceived(String received) {
        this.received = received;
    }

    public String getRefill() {
        return refill;
    }

    public void setRefill(String refill) {
        this.refill = refill;
    }

    public String getDebit() {
        return debit;
    }

    public void setDebit(String debit) {
        this.debit = debit;
    }

    public String getOutstanding() {
        return outstanding;
    }

    public void setOutstanding(String outstanding) {
        this.outstanding = outstanding;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
