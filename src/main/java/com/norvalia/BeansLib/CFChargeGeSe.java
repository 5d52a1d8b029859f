/*
 * Plain holder for one charge slab, stored as six strings with a getter and setter each and no
 * logic. Picking the slab for an amount, by checking minamt and maxamt, is left entirely to the
 * caller.
 */
package com.norvalia.BeansLib;

/**
 * One charge slab of the money transfer: type, sub type, amount range and charge.
 */
public class CFChargeGeSe {

    private String type;
    private String subtype;
    /**
     * The bounds are text, so comparing them as strings would order "900" after "1000". They must
     * be parsed to numbers before comparing.
     */
    private String minamt;
    private String maxamt;
    private String chgtype;
    private String chgamt;

    public String gettype() {
        return type;
    }

    public void settype(String type) {
        this.type = type;
    }

    public String getsubtype() {
        return subtype;
    }

    public void setsubtype(String subtype) {
        this.subtype = subtype;
    }

    public String getminamt() {
        return minamt;
    }

    public void setminamt(String minamt) {
        this.minamt = minamt;
    }

    /**
     * The getter alone is spelled getMaxamt; the setter and the other accessors start lowercase,
     * as in setmaxamt.
     */
    public String getMaxamt() {
        return maxamt;
    }

    public void setmaxamt(String maxamt) {
        this.maxamt = maxamt;
    }

    public String getchgtype() {
        return chgtype;
    }

    public void setchgtype(String chgtype) {
        this.chgtype = chgtype;
    }

    public String getchgamt() {
        return chgamt;
    }

    public void setchgamt(String chgamt) {
        this.chgamt = chgamt;
    }
}
