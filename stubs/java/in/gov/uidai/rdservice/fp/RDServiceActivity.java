package in.gov.uidai.rdservice.fp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import java.security.SecureRandom;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for a fingerprint RD service app, a device that is not rebuilt. It answers the two
 * Intents the AEPS screens send: in.gov.uidai.rdservice.fp.INFO with a READY RD_SERVICE_INFO and
 * a DEVICE_INFO, and in.gov.uidai.rdservice.fp.CAPTURE with PID_DATA, a PID block for the finger
 * count and type asked for in PID_OPTIONS. Its key, HMAC and data are random bytes, not a
 * fingerprint.
 */
public class RDServiceActivity extends Activity {

    private static final String DEVICE_INFO = "<DeviceInfo dpId=\"STANDIN.RD\" rdsId=\"STANDIN.RD.001\""
            + " rdsVer=\"1.0\" mi=\"STANDIN\" mc=\"\" dc=\"00000000-0000-0000-0000-000000000000\">"
            + "<additional_info><Param name=\"srno\" value=\"STANDIN0001\"/></additional_info></DeviceInfo>";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent reply = new Intent();
        if ("in.gov.uidai.rdservice.fp.CAPTURE".equals(getIntent().getAction())) {
            String options = getIntent().getStringExtra("PID_OPTIONS");
            reply.putExtra("PID_DATA", "<PidData><Resp errCode=\"0\" errInfo=\"Capture Success\""
                    + " fCount=\"" + option(options, "fCount", "1") + "\" fType=\"" + option(options, "fType", "0")
                    + "\" nmPoints=\"30\" qScore=\"70\"/>" + DEVICE_INFO
                    + "<Skey ci=\"20250101\">" + random(256) + "</Skey><Hmac>" + random(32) + "</Hmac>"
                    + "<Data type=\"X\">" + random(512) + "</Data></PidData>");
        } else {
            reply.putExtra("RD_SERVICE_INFO", "<RDService status=\"READY\" info=\"Stand-in RD service\">"
                    + "<Interface id=\"CAPTURE\" path=\"in.gov.uidai.rdservice.fp.CAPTURE\"/>"
                    + "<Interface id=\"DEVICEINFO\" path=\"in.gov.uidai.rdservice.fp.INFO\"/></RDService>");
            reply.putExtra("DEVICE_INFO", DEVICE_INFO);
        }
        setResult(RESULT_OK, reply);
        finish();
    }

    private static String option(String options, String name, String fallback) {
        Matcher matcher = Pattern.compile(name + "=\"([^\"]*)\"").matcher(options == null ? "" : options);
        return matcher.find() ? matcher.group(1) : fallback;
    }

    private static String random(int bytes) {
        byte[] data = new byte[bytes];
        new SecureRandom().nextBytes(data);
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
