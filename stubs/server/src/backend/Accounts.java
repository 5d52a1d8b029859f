package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;

import javax.imageio.ImageIO;

import static backend.Backend.find;
import static backend.Backend.member;
import static backend.Backend.money;
import static backend.Backend.ok;
import static backend.Backend.sms;
import static backend.Backend.state;

/**
 * Sign-in and account calls of the backend stand-in. Every packet also carries MOBILENO and
 * SMSPWD (the member's mobile number and SMS PIN), which name and check the member, except where
 * the table says otherwise. Failures answer STCODE "1" with a text STMSG.
 * <pre>
 * REQTYPE  SOAP method        fields                       reply (MRRESP)
 * GSTL     GetStateList       -                            STMSG [{STID, STNM}]
 * GSLOGO   GetServiceLogo     SID                          STMSG {LOGO: Base64 JPEG}
 * GBAL     GetBalance         -                            STMSG text, BALANCE, DISCOUNT
 * GML      GetMemberList      -                            STMSG [{FIRMNAME, MEMBERNAME, MOBILENO,
 *                                                          COMMISSION, BALANCE, MEMBERID,
 *                                                          MEMBERCODE, DMRBAL}], the member's
 *                                                          children; "No record found" if none
 * MDID     MapDeviceID        DID (the push token)         STMSG text; the login reply gives DID back
 * </pre>
 */
public class Accounts implements Backend.Area {

    private final SecureRandom random = new SecureRandom();

    @Override
    public void addTo(Map<String, Backend.Call> calls) {
        calls.put("GSTL", this::stateList);
        calls.put("GSLOGO", this::serviceLogo);
        calls.put("GBAL", this::balance);
        calls.put("GML", this::memberList);
        calls.put("MDID", this::mapDevice);
    }

    JSONObject stateList(Request q) throws Exception {
        member(q);
        return ok(state().getJSONArray("states"));
    }

    /** The logo is a plain placeholder: one solid colour a service, told apart by its id. */
    JSONObject serviceLogo(Request q) throws Exception {
        member(q);
        JSONObject service = find("services", "SERVICEID", q.get("SID"));
        if (service == null) {
            throw new Backend.Refused("Logo not found");
        }
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[48 * 48];
        Arrays.fill(pixels, java.awt.Color.HSBtoRGB(service.getInt("SERVICEID") * 0.137f, 0.7f, 0.8f));
        image.setRGB(0, 0, 48, 48, pixels, 0, 48);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", jpeg);
        return ok(new JSONObject().put("LOGO", Base64.getEncoder().encodeToString(jpeg.toByteArray())));
    }

    JSONObject balance(Request q) throws Exception {
        JSONObject m = member(q);
        String balance = money(m.getDouble("balance"));
        return ok("Your current balance is " + balance).put("BALANCE", balance)
                .put("DISCOUNT", money(m.getDouble("commission")));
    }

    JSONObject memberList(Request q) throws Exception {
        JSONObject m = member(q);
        JSONArray members = state().getJSONArray("members");
        JSONArray children = new JSONArray();
        for (int i = 0; i < members.length(); i++) {
            JSONObject c = members.getJSONObject(i);
            if (c.getInt("parent") == m.getInt("id")) {
                children.put(new JSONObject()
                        .put("FIRMNAME", c.getString("firm"))
                        .put("MEMBERNAME", c.getString("firstName") + " " + c.getString("lastName"))
                        .put("MOBILENO", c.getString("mobile"))
                        .put("COMMISSION", money(c.getDouble("commission")))
                        .put("BALANCE", money(c.getDouble("balance")))
                        .put("MEMBERID", c.getInt("id"))
                        .put("MEMBERCODE", c.getString("code"))
                        .put("DMRBAL", money(c.getDouble("dmrBalance"))));
            }
        }
        if (children.length() == 0) {
            throw new Backend.Refused("No record found");
        }
        return ok(children);
    }

    JSONObject mapDevice(Request q) throws Exception {
        JSONObject m = member(q);
        if (q.get("DID").isEmpty()) {
            throw new Backend.Refused("Invalid device id");
        }
        m.put("deviceId", q.get("DID"));
        return ok("Device registered successfully");
    }
}
