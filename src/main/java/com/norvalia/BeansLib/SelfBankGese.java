/*
 * Holds one bank account row, or just an id and a name when it stands for a bank of a bank list,
 * with getters and setters and no checks. Any field that a bank-list entry leaves unset reads
 * null, or 0 for the bank id and the default flag.
 */
package com.norvalia.BeansLib;

/**
 * One of the member's own bank accounts, or a bank of a bank list (id and name only).
 */
public class SelfBankGese {

    /**
     * A long, unlike STACCGESE's int bank id, so values need not fit in 32 bits.
     */
    private long bankId;
    private String bankName;
    private String branchName;
    private String accountNo;
    private String accoutHoldName;
    private String iFSCode;
    private String accoutType;
    /**
     * An int flag rather than a boolean; it reads 0 until set, and nothing here limits it to 0 or
     * 1.
     */
    private int isDefault;
    private String autono;

    public long getBankId() {
        return bankId;
    }

    public void setBankId(long bankId) {
        this.bankId = bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getAccoutHoldName() {
        return accoutHoldName;
    }

    public void setAccoutHoldName(String accoutHoldName) {
        this.accoutHoldName = accoutHoldName;
    }

    public String getIFSCode() {
        return iFSCode;
    }

    public void setIFSCode(String iFSCode) {
        this.iFSCode = iFSCode;
    }

    public String getAccoutType() {
        return accoutType;
    }

    public void setAccoutType(String accoutType) {
        this.accoutType = accoutType;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public String getAutono() {
        return autono;
    }

    public void setAutono(String autono) {
        this.autono = autono;
    }
}
