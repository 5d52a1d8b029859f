package com.payu.ui.model.listeners;

import android.webkit.WebView;

import com.payu.base.models.ErrorResponse;

import java.util.HashMap;

/** Stand-in for PayU's checkout listener (see PayUCheckoutPro for which calls it gets). */
public interface PayUCheckoutProListener {

    void onPaymentSuccess(Object response);

    void onPaymentFailure(Object response);

    void onPaymentCancel(boolean isTxnInitiated);

    void onError(ErrorResponse errorResponse);

    void setWebViewProperties(WebView webView, Object payUHashes);

    void generateHash(HashMap<String, String> valueMap, PayUHashGenerationListener hashGenerationListener);
}
