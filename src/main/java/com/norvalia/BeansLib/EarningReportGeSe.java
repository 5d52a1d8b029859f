/*
 * Plain holder for one report row. Unlike most holders in the package, it keeps numbers: the id
 * and the transaction count as long, and the amounts as double. Fields never set read as 0, not
 * null.
 */
package com.norvalia.BeansLib;

/**
 * One service row of the earning report: transactions, amount, discount and charge.
 */
public class EarningReportGeSe {

    private long serviceID;
    private String serviceName;
    private long totalTrn;
    /**
     * As doubles, the amounts use binary floating point. Totals of many rows can carry small
     * rounding errors; for example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double totalAmt;
    private double discount;
    private double charge;

    public long getServiceID() {
        return serviceID;
    }

    public void setServiceID(long serviceID) {
        this.serviceID = serviceID;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public long getTotalTrn() {
        return totalTrn;
    }

    public void setTotalTrn(long totalTrn) {
        this.totalTrn = totalTrn;
    }

    public double getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(double totalAmt) {
        this.totalAmt = totalAmt;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getCharge() {
        return charge;
    }

    public void setCharge(double charge) {
        this.charge = charge;
    }
}
