/*
 * Plain holder of five strings for one ledger line, with getters and setters and no arithmetic.
 */
package com.norvalia.BeansLib;

/**
 * One ledger entry.
 */
public class LedgerGeSe {

    private String trnDate;
    private String particulars;
    /**
     * credit, debit and balance are stored independently; balance is never computed from the other
     * two.
     */
    private String credit;
    private String debit;
    private String balance;

    public String getTrnDate() {
        return trnDate;
    }

    public void setTrnDate(String trnDate) {
        this.trnDate = trnDate;
    }

    public String getParticulars() {
        return particulars;
    }

    public void setParticulars(String particulars) {
        this.particulars = particulars;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getDebit() {
        return debit;
    }

    public void setDebit(String debit) {
        this.debit = debit;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
