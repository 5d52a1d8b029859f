/*
 * Holds one name/value pair of strings in package-visible fields that are null until set; the
 * getters return them unchanged.
 */
package com.norvalia.BeansLib;

public class BillAvenueGeSe {
    String amtname;

    String amtvalue;

    public String getAmtname() {
        return amtname;
    }

    public void setAmtname(String amtname) {
        this.amtname = amtname;
    }

    public String getAmtvalue() {
        return amtvalue;
    }

    public void setAmtvalue(String amtvalue) {
        this.amtvalue = amtvalue;
    }
}
