package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Color;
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
 * Sign-in and account calls of the backend stand-in. A packet carries MOBILENO and SMSPWD (the
 * member's mobile number and SMS PIN), which name and check the member, unless the table says
 * otherwise. Failures answer STCODE "1" with a text STMSG. Packets are built by
 * com.norvalia.sRequestClass (DL, VOTP, DLO, GSL, GSTL, MEQ, FP), BasePage (GSLOGO) and the
 * AsyncLib classes (GBAL: AsynctaskgetBalance, GMBL: AsynctaskMemberList, MDID: AsyncSendToken).
 * <pre>
 * REQTYPE SOAP method       fields                            reply (MRRESP)
 * DL      DoLogin           MOBILENO (login id), PASSWORD,    STMSG {the member: see login()},
 *                           MODEL, OSVER, APPVER, OTPF,       BDETAILS [{BNAME, ANAME, ANO,
 *                           LONG, LAT; no SMSPWD              BRNAME, IFSC, ACTYPE}]
 * VOTP    ValidateOTP*      OTP                               STMSG text
 * DLO     DoLogout*         LLID (the login's log id)         STMSG text
 * GSL     GetServiceList    -                                 STMSG [{SERVICEID, SERVICENAME,
 *                                                             SMSCODE, SERVICETYPE, OPERATORID,
 *                                                             SERVICEMODE, LINK, UB}]
 * GSTL    GetStateList      -                                 STMSG [{STID, STNM}]
 * GSLOGO  GetServiceLogo    SID                               STMSG {LOGO: Base64 JPEG}
 * GBAL    GetBalance        -                                 STMSG text, BALANCE, DISCOUNT
 * GMBL    GetMemberList     -                                 STMSG [{FIRMNAME, MEMBERNAME,
 *                                                             MOBILENO, COMMISSION, BALANCE,
 *                                                             MEMBERID, MEMBERCODE, DMRBAL}]: the
 *                                                             member's children
 * MDID    MapDeviceID       DID (the push token)              STMSG text; the login gives DID back
 * MEQ     MembershipEnquiry* MOBILENO (the enquirer's), FNAME, STMSG text; the enquiry is kept
 *                           LNAME, FIRM, EMAIL, REFMOB, CITY,
 *                           MTYPE ("1".."4"); no SMSPWD
 * FP      ForgotPassword*   MOBILENO (registered), EMAIL,     STMSG text; a new password goes
 *                           SMSPWD (both may be empty)        by SMS to the mobile
 * </pre>
 * * a form post to .../service.asmx/&lt;method&gt;. Service types (SERVICETYPE) of the seed, as the
 * app's *serviceid strings: 1 prepaid, 2 DTH, 3 postpaid, 4 electricity, 7 water; UB 1 marks a
 * bill payment service.
 */
public class Accounts implements Backend.Area {

    private final SecureRandom random = new SecureRandom();

    @Override
    public void addTo(Map<String, Backend.Call> calls) {
        calls.put("DL", this::login);
        calls.put("VOTP", this::validateOtp);
        calls.put("DLO", this::logout);
        calls.put("GSL", q -> {
            member(q);
            return ok(state().getJSONArray("services"));
        });
        calls.put("GSTL", q -> {
            member(q);
            return ok(state().getJSONArray("states"));
        });
        calls.put("GSLOGO", this::serviceLogo);
        calls.put("GBAL", this::balance);
        calls.put("GMBL", this::memberList);
        calls.put("MDID", this::mapDevice);
        calls.put("MEQ", this::enquiry);
        calls.put("FP", this::forgotPassword);
    }

    /**
     * Checks the login id (the mobile number) and password, opens a login log (LLID) and, when the
     * member logs in with an OTP and the device has not passed one yet (OTPF 1), sends an OTP by
     * SMS and answers OTPS 1. STMSG holds the member: MOBILENO, SMSPWD, SMSREQ, LLID, DID, OTPS,
     * MEMBERID, MEMBERCODE, MEMBERTYPE, RTLEVEL, FIRM, FNAME, LNAME, BDATE, EMAIL, ADDRESS, CITY,
     * STATEID, PINCODE, AADHARNO, PANNO, PATTERN, PARENTFIRM, BAL, COMMISSION, OUTSTANDING, DMR,
     * PGS, ATS, CHANNEL, RIGHTS (comma separated menu codes), and the company's VERSION, MVERSION,
     * PATH, CHATTITLE, CHATINTERVAL, CUEMAIL, CUSITE, CUCCN (see com.norvalia.LoginLib).
     */
    JSONObject login(Request q) throws Exception {
        JSONObject m = find("members", "mobile", q.get("MOBILENO"));
        if (m == null || !m.getString("password").equals(q.get("PASSWORD"))) {
            throw new Backend.Refused("Invalid login id or password");
        }
        int otp = 0;
        if (m.getBoolean("loginOtp") && q.get("OTPF").equals("1")) {
            m.put("otp", String.format("%06d", random.nextInt(1000000)));
            sms(m.getString("mobile"), "Your login OTP is " + m.getString("otp"));
            otp = 1;
        }
        int llid = state().getInt("lastLoginLogId") + 1;
        state().put("lastLoginLogId", llid);
        m.put("llid", String.valueOf(llid));
        JSONObject parent = find("members", "id", m.getInt("parent"));
        JSONObject company = state().getJSONObject("company");
        JSONObject member = new JSONObject()
                .put("MOBILENO", m.getString("mobile")).put("SMSPWD", m.getString("smsPin"))
                .put("SMSREQ", m.getString("smsRequired")).put("LLID", String.valueOf(llid))
                .put("DID", m.getString("deviceId")).put("OTPS", otp)
                .put("MEMBERID", String.valueOf(m.getInt("id"))).put("MEMBERCODE", m.getString("code"))
                .put("MEMBERTYPE", String.valueOf(m.getInt("type"))).put("RTLEVEL", String.valueOf(m.getInt("rtLevel")))
                .put("FIRM", m.getString("firm")).put("FNAME", m.getString("firstName"))
                .put("LNAME", m.getString("lastName")).put("BDATE", m.getString("birthDate"))
                .put("EMAIL", m.getString("email")).put("ADDRESS", m.getString("address"))
                .put("CITY", m.getString("city")).put("STATEID", m.getInt("stateId"))
                .put("PINCODE", m.getString("pincode")).put("AADHARNO", m.getString("aadharNo"))
                .put("PANNO", m.getString("panNo")).put("PATTERN", m.getString("pattern"))
                .put("PARENTFIRM", (parent == null ? company : parent).getString("firm"))
                .put("BAL", money(m.getDouble("balance"))).put("COMMISSION", money(m.getDouble("commission")))
                .put("OUTSTANDING", money(m.getDouble("outstanding"))).put("DMR", m.getInt("dmr"))
                .put("PGS", m.getString("pgs")).put("ATS", m.getString("ats")).put("CHANNEL", m.getInt("channel"))
                .put("RIGHTS", m.getString("rights"))
                .put("VERSION", company.getString("version")).put("MVERSION", company.getString("minVersion"))
                .put("PATH", company.getString("path")).put("CHATTITLE", company.getString("chatTitle"))
                .put("CHATINTERVAL", company.getString("chatInterval")).put("CUEMAIL", company.getString("email"))
                .put("CUSITE", company.getString("site")).put("CUCCN", company.getString("care"));
        return ok(member).put("BDETAILS", company.getJSONArray("accounts"));
    }

    JSONObject validateOtp(Request q) throws Exception {
        JSONObject m = member(q);
        if (q.get("OTP").isEmpty() || !q.get("OTP").equals(m.optString("otp"))) {
            throw new Backend.Refused("Invalid OTP");
        }
        m.remove("otp");
        return ok("OTP verified successfully");
    }

    JSONObject logout(Request q) throws Exception {
        JSONObject m = member(q);
        if (q.get("LLID").isEmpty() || !q.get("LLID").equals(m.getString("llid"))) {
            throw new Backend.Refused("No such login");
        }
        m.put("llid", "");
        return ok("Logout successfully");
    }

    JSONObject serviceLogo(Request q) throws Exception {
        member(q);
        JSONObject service = find("services", "SERVICEID", q.get("SID"));
        if (service == null) {
            throw new Backend.Refused("Logo not found");
        }
        return ok(new JSONObject().put("LOGO", Base64.getEncoder().encodeToString(logo(service))));
    }

    /** The service's logo (JPEG), a plain placeholder: one solid colour a service, told apart by its id. */
    static byte[] logo(JSONObject service) throws Exception {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[48 * 48];
        Arrays.fill(pixels, Color.HSBtoRGB(service.getInt("SERVICEID") * 0.137f, 0.7f, 0.8f));
        image.setRGB(0, 0, 48, 48, pixels, 0, 48);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", jpeg);
        return jpeg.toByteArray();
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
                        .put("MEMBERID", String.valueOf(c.getInt("id")))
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

    JSONObject enquiry(Request q) throws Exception {
        String mobile = q.get("MOBILENO");
        if (!mobile.matches("[0-9]{10}") || !q.get("MTYPE").matches("[1-4]")) {
            throw new Backend.Refused("Invalid enquiry");
        }
        if (find("members", "mobile", mobile) != null) {
            throw new Backend.Refused("Mobile number " + mobile + " is already registered");
        }
        if (find("enquiries", "MOBILENO", mobile) != null) {
            throw new Backend.Refused("An enquiry for " + mobile + " is already received");
        }
        JSONArray enquiries = state().getJSONArray("enquiries");
        JSONObject enquiry = new JSONObject().put("NO", enquiries.length() + 1);
        for (String field : new String[]{"MOBILENO", "FNAME", "LNAME", "FIRM", "EMAIL", "REFMOB", "CITY", "MTYPE"}) {
            enquiry.put(field, q.get(field));
        }
        enquiries.put(enquiry);
        return ok("Enquiry " + enquiry.getInt("NO") + " received. We will get back to you soon");
    }

    JSONObject forgotPassword(Request q) throws Exception {
        JSONObject m = find("members", "mobile", q.get("MOBILENO"));
        if (m == null) {
            throw new Backend.Refused("Mobile number is not registered");
        }
        m.put("password", "Pw" + String.format("%06d", random.nextInt(1000000)));
        sms(m.getString("mobile"), "Your login id is " + m.getString("mobile") + " and new password is " + m.getString("password"));
        return ok("Your password has been reset and sent to your registered mobile number");
    }
}
