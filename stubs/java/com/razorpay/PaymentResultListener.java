package com.razorpay;

/** Stand-in for Razorpay's checkout answer, which the screen that opens the checkout takes. */
public interface PaymentResultListener {

    void onPaymentSuccess(String razorpayPaymentID);

    void onPaymentError(int code, String response);
}
