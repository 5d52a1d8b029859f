package com.phonepe.intent.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for PhonePe's checkout screen (see PhonePe). It gets the order from PhonePe's Intent
 * and ends at once: RESULT_CANCELED with no data, as when the payer backs out, or, when a test
 * set PhonePe.answerPaid, RESULT_OK with a key_txn_result of status PAYMENT_SUCCESS.
 */
public class PhonePeCheckoutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (PhonePe.answerPaid && getIntent().hasExtra("data")) {
            setResult(RESULT_OK, new Intent().putExtra("key_txn_result", "{\"statusCode\":\"PAYMENT_SUCCESS\"}"));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
