/*
 * Models one expandable group: a firm name, an amount kept as a string, and a list of
 * TRl_ChildGeSe items, plus an expand flag that callers toggle through setExpanded.
 */
package com.norvalia.BeansLib;

import java.util.ArrayList;

public class TRLDefaultGeSe {

    private String firmName;
    private String amount;
    private ArrayList<TRl_ChildGeSe> items;

    /**
     * Leaves every field null and isExpanded false, so callers fill the values in through the
     * setters.
     */
    public TRLDefaultGeSe()
    {

    }

    /**
     * Keeps the given list reference rather than a copy, and starts the group collapsed.
     */
    public TRLDefaultGeSe(String firmName,String amount,ArrayList<TRl_ChildGeSe> items)
    {
        this.firmName=firmName;
        this.amount=amount;
        this.items=items;
        this.isExpanded=false;
    }

    public void setFirmName(String firmName)
    {
        this.firmName=firmName;
    }
    public void setAmount(String amount)
    {
        this.amount=amount;
    }
    public void setItems(ArrayList<TRl_ChildGeSe> items)
    {
        this.items=items;
    }

    public String getFirmName()
    {
        return firmName;
    }
    public String getAmount()
    {
        return amount;
    }
    /**
     * Returns the stored list itself, so additions made through it change this group's items.
     */
    public ArrayList<TRl_ChildGeSe> getItems()
    {
        return items;
    }

    //we are going to use them to save some state
    //about the section expand or not
    private boolean isExpanded;
    public boolean isExpanded() {
        return isExpanded;
    }
    public void setExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }
}
