/*
 * Plain holder of four strings for one offer, with getters and setters only. No check relates the
 * amount to the discount.
 */
package com.norvalia.BeansLib;

/**
 * One DTH activation offer: id, name, amount and discount.
 */
public class DTHOffer {

    private String offerId;
    private String offerName;
    /**
     * The amount and discount are stored as text, so arithmetic on them needs parsing first.
     */
    private String offerAmount;
    private String offerDisc;

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public String getOfferName() {
        return offerName;
    }

    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }

    public String getOfferAmount() {
        return offerAmount;
    }

    public void setOfferAmount(String offerAmount) {
        this.offerAmount = offerAmount;
    }

    public String getOfferDisc() {
        return offerDisc;
    }

    public void setOfferDisc(String offerDisc) {
        this.offerDisc = offerDisc;
    }
}
