package com.payu.checkoutpro.models;

import com.payu.base.models.PaymentMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PayU's checkout screen settings. The checkout screen is not rebuilt (see
 * PayUCheckoutPro), so its look is taken and not kept.
 */
public class PayUCheckoutProConfig {

    public void setPaymentModesOrder(ArrayList<PaymentMode> paymentModesOrder) {
    }

    public void setMerchantName(String merchantName) {
    }

    public void setMerchantLogo(int merchantLogo) {
    }

    public void setCartDetails(List<?> cartDetails) {
    }
}
