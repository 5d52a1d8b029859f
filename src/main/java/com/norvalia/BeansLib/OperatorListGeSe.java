/*
 * Plain holder of one operator entry: seven strings and two ints, each with a getter and setter
 * and no logic. The int fields read 0 until set, and the string fields read null.
 */
package com.norvalia.BeansLib;

/**
 * One operator or service of the local operator table.
 */
public class OperatorListGeSe {

    private String serviceId;
    private String serviceName;
    /**
     * The accessors for sMSCode are getSMSCode and setSMSCode.
     */
    private String sMSCode;
    private String oprID;
    private String servicetype;
    private String servicemode;
    private String plansLink;
    /**
     * uBFlag is an int. The class gives no meaning to its values, and it defaults to 0.
     */
    private int uBFlag;
    /**
     * oprImage is an int, so it holds a resource id rather than a text path.
     */
    private int oprImage;

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getSMSCode() {
        return sMSCode;
    }

    public void setSMSCode(String sMSCode) {
        this.sMSCode = sMSCode;
    }

    public String getOprID() {
        return oprID;
    }

    public void setOprID(String oprID) {
        this.oprID = oprID;
    }

    public String getServicetype() {
        return servicetype;
    }

    public void setServicetype(String servicetype) {
        this.servicetype = servicetype;
    }

    public String getServicemode() {
        return servicemode;
    }

    public void setServicemode(String servicemode) {
        this.servicemode = servicemode;
    }

    public String getPlansLink() {
        return plansLink;
    }

    public void setPlansLink(String plansLink) {
        this.plansLink = plansLink;
    }

    public int getUBFlag() {
        return uBFlag;
    }

    public void setUBFlag(int uBFlag) {
        this.uBFlag = uBFlag;
    }

    public int getOprImage() {
        return oprImage;
    }

    public void setOprImage(int oprImage) {
        this.oprImage = oprImage;
    }
}
