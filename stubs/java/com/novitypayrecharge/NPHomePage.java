package com.novitypayrecharge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the NovityPay AEPS provider's screen, whose service is not rebuilt. It reads the
 * session that the app sends (app_name, sesionkey, accesskey, URL, location) and ends at once
 * with RESULT_CANCELED, StatusCode "1" and a Message that says no transaction was made.
 */
public class NPHomePage extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        String message = "No transaction for " + request.getStringExtra("app_name") + ": the provider's service at "
                + request.getStringExtra("URL") + " is not available";
        setResult(RESULT_CANCELED, new Intent().putExtra("StatusCode", "1").putExtra("Message", message));
        finish();
    }
}
