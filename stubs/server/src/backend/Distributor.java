package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

import static backend.Backend.find;
import static backend.Backend.member;
import static backend.Backend.money;
import static backend.Backend.ok;
import static backend.Backend.state;

/**
 * Calls of the backend stand-in for a member's own downline: the PAN check of a new member's form
 * and the discount matrix. The PAN register is the state's "panHolders" (PANNO, FNAME, MNAME,
 * LNAME), seeded from seed-distributor.json. The discount matrix of a pattern (see {@link Members})
 * for recharges and bill payments is its discount for each service's SERVICETYPE; for money
 * transfer (TYPE 1) and AePS (TYPE 2) it is the state's "slabs" of that pattern (PATTERNID, TYPE,
 * SN: the slab, DP: the figure, DT: what it is: "Charge", "Commission", "%" or "Rs"). A member may
 * read its own pattern (PID 0) and the patterns GetPatternList TYPE 1 gives it: those of its own
 * type and of its children's. Packets by Registration (PANVER, a SOAP post to Service.asmx) and
 * com.norvalia.sRequestClass.getDiscMatrix, sent by DiscountMatrix (GDM).
 * <pre>
 * REQTYPE SOAP method        fields                      reply (MRRESP)
 * PANVER  PanVerify          PANNO (ABCDE1234F)          STMSG {FNAME, MNAME, LNAME}: the holder
 * GDM     GetDiscountMatrix  PID (0: the member's own),  STMSG [{SN, DP, DT}]: TYPE 0 a row a
 *                            TYPE ("0" recharge and bill service that has a discount (DP with
 *                            payment, "1" money          two decimals, DT "%"), TYPE 1 and 2
 *                            transfer, "2" AePS)         the pattern's slabs of that TYPE
 * </pre>
 */
public class Distributor implements Backend.Area {

    @Override
    public void addTo(Map<String, Backend.Call> calls) {
        calls.put("PANVER", this::panVerify);
        calls.put("GDM", this::discountMatrix);
    }

    JSONObject panVerify(Request q) throws Exception {
        member(q);
        String pan = q.get("PANNO");
        if (!pan.matches("[A-Z]{5}[0-9]{4}[A-Z]")) {
            throw new Backend.Refused("Invalid PAN number " + pan);
        }
        JSONObject holder = find("panHolders", "PANNO", pan);
        if (holder == null) {
            throw new Backend.Refused("PAN " + pan + " is not found in the register");
        }
        return ok(new JSONObject().put("FNAME", holder.getString("FNAME")).put("MNAME", holder.getString("MNAME"))
                .put("LNAME", holder.getString("LNAME")));
    }

    JSONObject discountMatrix(Request q) throws Exception {
        JSONObject m = member(q);
        String type = q.get("TYPE");
        JSONObject pattern = q.get("PID").equals("0") ? find("patterns", "PATTERNNAME", m.getString("pattern"))
                : find("patterns", "PATTERNID", q.get("PID"));
        if (pattern == null || pattern.getInt("memberType") != m.getInt("type")
                && pattern.getInt("memberType") != m.getInt("type") + 1) {
            throw new Backend.Refused("Invalid pattern");
        }
        JSONArray rows = new JSONArray();
        if (type.equals("0")) {
            JSONObject discounts = pattern.getJSONObject("discounts");
            JSONArray services = state().getJSONArray("services");
            for (int i = 0; i < services.length(); i++) {
                JSONObject s = services.getJSONObject(i);
                if (discounts.has(s.getString("SERVICETYPE"))) {
                    rows.put(new JSONObject().put("SN", s.getString("SERVICENAME"))
                            .put("DP", money(discounts.getDouble(s.getString("SERVICETYPE")))).put("DT", "%"));
                }
            }
        } else if (type.equals("1") || type.equals("2")) {
            JSONArray slabs = state().getJSONArray("slabs");
            for (int i = 0; i < slabs.length(); i++) {
                JSONObject s = slabs.getJSONObject(i);
                if (s.getString("PATTERNID").equals(pattern.getString("PATTERNID")) && s.getString("TYPE").equals(type)) {
                    rows.put(new JSONObject().put("SN", s.getString("SN")).put("DP", s.getString("DP")).put("DT", s.getString("DT")));
                }
            }
        } else {
            throw new Backend.Refused("Invalid type " + type);
        }
        return Reports.list(rows);
    }
}
