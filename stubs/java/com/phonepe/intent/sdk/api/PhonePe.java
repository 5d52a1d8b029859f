package com.phonepe.intent.sdk.api;

import android.content.Context;
import android.content.Intent;

import com.phonepe.intent.sdk.api.models.PhonePeEnvironment;

/**
 * Stand-in for the PhonePe payment SDK, a billing service that is not rebuilt. The checkout
 * Intent opens PhonePeCheckoutActivity, which takes the order and answers unpaid. Only a test
 * may set answerPaid (by reflection).
 */
public class PhonePe {

    static boolean answerPaid;
    private static boolean initialised;

    public static void init(Context context, PhonePeEnvironment environment, String merchantId, String appId) {
        initialised = true;
    }

    public static Intent getImplicitIntent(Context context, B2BPGRequest request, String packageName)
            throws PhonePeInitException {
        if (!initialised) {
            throw new PhonePeInitException("PhonePe.init was not called");
        }
        return new Intent(context, PhonePeCheckoutActivity.class).putExtra("data", request.data);
    }
}
