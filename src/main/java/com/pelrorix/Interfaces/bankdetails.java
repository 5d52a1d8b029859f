package com.pelrorix.Interfaces;

/**
 * Hands the bank account picked in a list to the screen that edits it.
 */
public interface bankdetails {
    void onSelfbankdetails(String bankname, String branchname, String accountno, String accountholdername, String ifsccode, String acctype, int isdefault, String autono);
}
