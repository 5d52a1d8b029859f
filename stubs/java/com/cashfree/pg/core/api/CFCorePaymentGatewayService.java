package com.cashfree.pg.core.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.exception.CFException;
import com.cashfree.pg.core.api.utils.CFErrorResponse;

/**
 * Stand-in for the Cashfree payment gateway, a billing service that is not rebuilt. doPayment
 * takes the order (any checkout: net banking, drop, web or UPI intent) and answers unpaid: the
 * checkout callback's onPaymentFailure with the order id. Only a test may set answerPaid (by
 * reflection); the order then comes back through onPaymentVerify.
 */
public class CFCorePaymentGatewayService {

    private static final CFCorePaymentGatewayService INSTANCE = new CFCorePaymentGatewayService();

    static boolean answerPaid;
    static CFCheckoutResponseCallback checkoutCallback;

    public static CFCorePaymentGatewayService getInstance() {
        return INSTANCE;
    }

    public void setCheckoutCallback(CFCheckoutResponseCallback callback) throws CFException {
        checkoutCallback = callback;
    }

    public void doPayment(Activity activity, CFPayment payment) throws CFException {
        final CFCheckoutResponseCallback callback = checkoutCallback;
        if (callback == null) {
            throw new CFException("checkout callback not set");
        }
        final String orderId = payment.getSession().getOrderId();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (answerPaid) {
                callback.onPaymentVerify(orderId);
            } else {
                callback.onPaymentFailure(new CFErrorResponse("Payment not completed"), orderId);
            }
        });
    }
}
