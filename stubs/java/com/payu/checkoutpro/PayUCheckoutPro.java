package com.payu.checkoutpro;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.payu.base.models.PayUPaymentParams;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;
import com.payu.ui.model.listeners.PayUCheckoutProListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Stand-in for the PayU CheckoutPro payment gateway, a billing service that is not rebuilt. It
 * takes the order and answers unpaid: onPaymentCancel(false), as when the payer leaves before
 * paying. Only a test may set answerPaid (by reflection); the order then comes back paid through
 * onPaymentSuccess, with a response that holds its transaction id, amount and product.
 */
public class PayUCheckoutPro {

    static boolean answerPaid;

    public static void open(Activity activity, PayUPaymentParams params, PayUCheckoutProConfig config,
                            PayUCheckoutProListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!answerPaid) {
                listener.onPaymentCancel(false);
                return;
            }
            HashMap<String, Object> response = new HashMap<>();
            try {
                response.put("payuResponse", new JSONObject()
                        .put("txnid", params.getTransactionId())
                        .put("amount", params.getAmount())
                        .put("productinfo", params.getProductInfo())
                        .put("status", "success").toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            response.put("merchantResponse", "");
            listener.onPaymentSuccess(response);
        });
    }
}
