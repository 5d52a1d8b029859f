package in.co.eko.ekopay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the Eko AEPS provider's screen, whose service is not rebuilt. It reads the
 * session that the app sends (product, user_code, partner_name, ...) and ends at once with
 * RESULT_CANCELED, StatusCode "1" and a Message that says no transaction was made.
 */
public class EkoPayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        String message = "No " + request.getStringExtra("product") + " transaction: the provider's service for "
                + request.getStringExtra("partner_name") + " user " + request.getStringExtra("user_code")
                + " is not available";
        setResult(RESULT_CANCELED, new Intent().putExtra("StatusCode", "1").putExtra("Message", message));
        finish();
    }
}
