package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.Map;

import static backend.Backend.find;
import static backend.Backend.member;
import static backend.Backend.ok;
import static backend.Backend.sms;
import static backend.Backend.state;

/**
 * Member calls of the backend stand-in: the lists a distributor registers a child member with,
 * the registration, and the changes a member makes to its own account. A child member's type is
 * its parent's type plus 1. Patterns are the state's "patterns" (PATTERNID, PATTERNNAME,
 * memberType: the type they are for, discounts: percent by SERVICETYPE), groups its "groups"
 * (GROUPID, GROUPNAME), schemes its "schemes" (SCMID, SCMNAME). Packets by com.norvalia.sRequestClass,
 * sent by AsynctaskPatternList (GPL), AsynctaskGroupList (GGL), AsynctaskSchemeList (GMSL) and
 * AsyncTaskCommon (MREG, EMP, CPW, CSP, CMNO).
 * <pre>
 * REQTYPE SOAP method             fields                        reply (MRRESP)
 * GPL     GetPatternList          TYPE (0 for a child member,   STMSG [{PATTERNID, PATTERNNAME}]
 *                                 1 also the member's own type)
 * GGL     GetGroupList            -                             STMSG [{GROUPID, GROUPNAME}]
 * GMSL    GetMembershipSchemeList -                             STMSG [{SCMID, SCMNAME}]
 * MREG    MemberRegistration      FNAME, FIRM, MNAME, LNAME,    STMSG text (the new member code); the
 *                                 MOB, EMAIL, GID, PID, SCMID   login id (MOB), password and SMS PIN
 *                                 (may be empty), PANNO,        go by SMS to MOB
 *                                 AADHARNO, STATEID, PINCODE,
 *                                 ADDRESS, CITY, DOB
 * EMP     EditMyProfile           FIRM, FNAME, LNAME, ADDRESS,  STMSG text
 *                                 AADHARNO, PANNO, PINCODE,
 *                                 STATEID, CITY
 * CPW     ChangePassword          OLD, NEW (the password)       STMSG text
 * CSP     ChangeSMSPin            OLD, NEW (4 digits)           STMSG text; later packets carry NEW
 * CMNO    ChangeMobileNo          OLD, NEW (10 digits, not      STMSG text; NEW is then the login id
 *                                 registered)                   and the packets' MOBILENO
 * </pre>
 */
public class Members implements Backend.Area {

    private final SecureRandom random = new SecureRandom();

    @Override
    public void addTo(Map<String, Backend.Call> calls) {
        calls.put("GPL", this::patterns);
        calls.put("GGL", q -> {
            member(q);
            return Reports.list(state().getJSONArray("groups"));
        });
        calls.put("GMSL", q -> {
            member(q);
            return Reports.list(state().getJSONArray("schemes"));
        });
        calls.put("MREG", this::register);
        calls.put("EMP", this::editProfile);
        calls.put("CPW", q -> change(q, "password", "Password", ".+"));
        calls.put("CSP", q -> change(q, "smsPin", "SMS PIN", "[0-9]{4}"));
        calls.put("CMNO", q -> change(q, "mobile", "Mobile number", "[0-9]{10}"));
    }

    JSONObject patterns(Request q) throws Exception {
        JSONObject m = member(q);
        int type = m.getInt("type");
        JSONArray all = state().getJSONArray("patterns");
        JSONArray rows = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject p = all.getJSONObject(i);
            if (p.getInt("memberType") == type + 1 || q.get("TYPE").equals("1") && p.getInt("memberType") == type) {
                rows.put(new JSONObject().put("PATTERNID", p.getString("PATTERNID")).put("PATTERNNAME", p.getString("PATTERNNAME")));
            }
        }
        return Reports.list(rows);
    }

    JSONObject register(Request q) throws Exception {
        JSONObject m = member(q);
        String mobile = q.get("MOB");
        JSONObject pattern = find("patterns", "PATTERNID", q.get("PID"));
        if (q.get("FIRM").isEmpty() || q.get("FNAME").isEmpty() || q.get("LNAME").isEmpty() || !mobile.matches("[0-9]{10}")) {
            throw new Backend.Refused("Please fill the firm, name and a 10 digit mobile number");
        }
        if (find("members", "mobile", mobile) != null) {
            throw new Backend.Refused("Mobile number " + mobile + " is already registered");
        }
        if (pattern == null || pattern.getInt("memberType") != m.getInt("type") + 1
                || find("groups", "GROUPID", q.get("GID")) == null
                || !q.get("SCMID").isEmpty() && find("schemes", "SCMID", q.get("SCMID")) == null
                || find("states", "STID", q.get("STATEID")) == null) {
            throw new Backend.Refused("Invalid pattern, group, scheme or state");
        }
        JSONArray members = state().getJSONArray("members");
        int id = 0;
        for (int i = 0; i < members.length(); i++) {
            id = Math.max(id, members.getJSONObject(i).getInt("id"));
        }
        id++;
        int type = m.getInt("type") + 1;
        String code = (type >= m.getInt("rtLevel") ? "RT" : "DT") + id;
        String password = "Pw" + (100000 + random.nextInt(900000));
        String pin = String.format("%04d", random.nextInt(10000));
        members.put(new JSONObject().put("id", id).put("code", code).put("mobile", mobile).put("password", password)
                .put("smsPin", pin).put("smsRequired", "0").put("loginOtp", false).put("type", type)
                .put("rtLevel", m.getInt("rtLevel")).put("parent", m.getInt("id"))
                .put("rights", state().getJSONObject("company").getJSONObject("rights").getString(String.valueOf(type)))
                .put("firm", q.get("FIRM")).put("firstName", q.get("FNAME")).put("lastName", q.get("LNAME"))
                .put("birthDate", q.get("DOB")).put("email", q.get("EMAIL")).put("address", q.get("ADDRESS"))
                .put("city", q.get("CITY")).put("stateId", Integer.parseInt(q.get("STATEID"))).put("pincode", q.get("PINCODE"))
                .put("aadharNo", q.get("AADHARNO")).put("panNo", q.get("PANNO")).put("pattern", pattern.getString("PATTERNNAME"))
                .put("group", q.get("GID")).put("scheme", q.get("SCMID")).put("balance", 0.0).put("commission", 0.0)
                .put("dmrBalance", 0.0).put("outstanding", 0.0).put("dmr", m.getInt("dmr")).put("pgs", "0").put("ats", "0")
                .put("channel", 1).put("deviceId", "").put("llid", ""));
        sms(mobile, "Welcome to " + m.getString("firm") + ". Your login id is " + mobile + ", password " + password
                + " and SMS PIN " + pin);
        return ok("Member " + code + " registered. The login details are sent to " + mobile);
    }

    JSONObject editProfile(Request q) throws Exception {
        JSONObject m = member(q);
        if (q.get("FIRM").isEmpty() || q.get("FNAME").isEmpty() || q.get("LNAME").isEmpty()
                || !q.get("PINCODE").matches("[0-9]{6}") || find("states", "STID", q.get("STATEID")) == null) {
            throw new Backend.Refused("Please fill the firm, name, a 6 digit pincode and the state");
        }
        m.put("firm", q.get("FIRM")).put("firstName", q.get("FNAME")).put("lastName", q.get("LNAME"))
                .put("address", q.get("ADDRESS")).put("aadharNo", q.get("AADHARNO")).put("panNo", q.get("PANNO"))
                .put("pincode", q.get("PINCODE")).put("stateId", Integer.parseInt(q.get("STATEID"))).put("city", q.get("CITY"));
        return ok("Profile updated successfully");
    }

    /** Changes a field of the member from OLD, which must be its value, to NEW, which must match the pattern. */
    JSONObject change(Request q, String field, String name, String pattern) throws Exception {
        JSONObject m = member(q);
        if (!m.getString(field).equals(q.get("OLD"))) {
            throw new Backend.Refused("Current " + name + " is wrong");
        }
        if (!q.get("NEW").matches(pattern) || q.get("NEW").equals(q.get("OLD"))) {
            throw new Backend.Refused("Invalid new " + name);
        }
        if (field.equals("mobile") && find("members", "mobile", q.get("NEW")) != null) {
            throw new Backend.Refused("Mobile number " + q.get("NEW") + " is already registered");
        }
        m.put(field, q.get("NEW"));
        return ok(name + " changed successfully");
    }
}
