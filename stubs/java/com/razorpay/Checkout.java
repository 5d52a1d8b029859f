package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

/**
 * Stand-in for the Razorpay standard checkout, a billing service that is not rebuilt. open takes
 * the order's options and answers the opening screen (a PaymentResultListener) unpaid:
 * onPaymentError with PAYMENT_CANCELLED and a message, as when the payer leaves before paying.
 * Only a test may set answerPaid (by reflection); the order then comes back through
 * onPaymentSuccess with a payment id that names the order ("pay_" + order_id).
 */
public class Checkout {

    public static final int PAYMENT_CANCELLED = 0;

    static boolean answerPaid;

    private String keyId;

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    public void open(Activity activity, JSONObject options) {
        final PaymentResultListener listener = (PaymentResultListener) activity;
        final String orderId = options.optString("order_id");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (keyId == null || keyId.isEmpty() || orderId.isEmpty()) {
                listener.onPaymentError(PAYMENT_CANCELLED, "Checkout opened without a key or an order");
            } else if (answerPaid) {
                listener.onPaymentSuccess("pay_" + orderId);
            } else {
                listener.onPaymentError(PAYMENT_CANCELLED, "Payment cancelled by user");
            }
        });
    }
}
