package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import static backend.Backend.find;
import static backend.Backend.member;
import static backend.Backend.money;
import static backend.Backend.ok;
import static backend.Backend.state;

/**
 * Plan and lookup calls of the recharge screens: the circles and plans of Prepaid (state's
 * "circles", "plans": SERID, CIRCLE, RS, VALIDITY, DESC), its R-offers ("rOffers": SERID, RS,
 * DESC), the DTH customer info of DTH ("dthCustomers": SERID, CUSTNO, NAME, PLAN, AMT, BALANCE,
 * NEXTDATE, STATUS) and the bill fetch of Postpaid ("postpaidBills": SERID, MOBILE, BILLNO, CNM,
 * BILLDATE, DUEDATE, AMT) and the number prefixes of CheckOperator's lookup ("operatorPrefixes":
 * PREFIX, SERID, CIRCLE), seeded by seed-plans.json. SERID is a SERVICEID of the state's
 * "services"; a plan, offer or prefix belongs to a prepaid operator, a DTH customer to a DTH one,
 * a bill to a postpaid one. Packets built inline by the screens (GCRL by
 * com.norvalia.sRequestClass; MOPRCH, DOPRCH by CheckOperator; GDREF by DTHRefresh).
 * <pre>
 * REQTYPE SOAP method               fields          reply (MRRESP)
 * GCRL    GetMplanCircleList        -               STMSG [{CIRNM}]
 * GSPLAN  GetSimplePlan             SERID, CIRCLE   STMSG text: Base64 of an HTML table of the
 *                                   (a CIRNM)       operator's plans in that circle (Rs, validity,
 *                                                   benefits)
 * GPROD   GetPrepaidROffer_Dynamic  SERID, MOBILE   STMSG [{RS, DESC}]: the operator's offers
 *                                   (10 digits,
 *                                   6-9 first)
 * GDID    GetDTHInfo_Dynamic        SERID, MOBILE   STMSG {AMT (the monthly amount), F1..F6: name,
 *                                   (customer id)   plan, monthly amount, balance, next recharge
 *                                                   date, status as "label : value"}
 * GPBI    GetPostpaidBillInfo       SERID, MOBILE   STMSG {BILLNO, CNM, BILLDATE, DUEDATE as
 *                                                   "label : value", AMT}: that number's bill
 * MOPRCH  MobileOperatorCheck       MOBNO (10       STMSG {OPER (the operator's SERVICENAME),
 *                                   digits, 6-9     CIRC}: of the first entry of
 *                                   first)          "operatorPrefixes" that starts the number
 * DOPRCH  DTHOperatorCheck          MOBNO (a DTH    STMSG {OPER (SERVICENAME)}: the operator of
 *                                   customer id)    that DTH customer
 * GDREF   GetDTHRefresh             SERID, MOBILE   STMSG {CSTNO, OPR (SERVICENAME), DESC}: a
 *                                   (customer id)   refresh of that DTH customer's box
 * </pre>
 * Amounts that go into an amount field (RS, AMT) are whole rupees without decimals (the screens
 * take them with Integer.parseInt). A lookup that finds nothing answers STCODE "1" with a text
 * STMSG.
 */
public class Plans implements Backend.Area {

    @Override
    public void addTo(Map<String, Backend.Call> calls) {
        calls.put("GCRL", q -> {
            member(q);
            JSONArray circles = new JSONArray();
            JSONArray names = state().getJSONArray("circles");
            for (int i = 0; i < names.length(); i++) {
                circles.put(new JSONObject().put("CIRNM", names.getString(i)));
            }
            return ok(circles);
        });
        calls.put("GSPLAN", this::plans);
        calls.put("GPROD", q -> {
            member(q);
            service(q, 1);
            if (!q.get("MOBILE").matches("[6-9][0-9]{9}")) {
                throw new Backend.Refused("Invalid mobile number");
            }
            JSONArray offers = new JSONArray();
            for (JSONObject o : rows("rOffers", q)) {
                offers.put(new JSONObject().put("RS", rupees(o.getDouble("RS"))).put("DESC", o.getString("DESC")));
            }
            if (offers.length() == 0) {
                throw new Backend.Refused("No offer found for " + q.get("MOBILE"));
            }
            return ok(offers);
        });
        calls.put("GDID", this::dthInfo);
        calls.put("MOPRCH", this::mobileOperator);
        calls.put("DOPRCH", q -> {
            member(q);
            JSONObject c = find("dthCustomers", "CUSTNO", q.get("MOBNO"));
            if (c == null) {
                throw new Backend.Refused("Customer id " + q.get("MOBNO") + " not found");
            }
            return ok(new JSONObject().put("OPER", find("services", "SERVICEID", c.getInt("SERID")).getString("SERVICENAME")));
        });
        calls.put("GDREF", q -> {
            JSONObject c = dthCustomer(q);
            return ok(new JSONObject().put("CSTNO", c.getString("CUSTNO"))
                    .put("OPR", find("services", "SERVICEID", q.get("SERID")).getString("SERVICENAME"))
                    .put("DESC", "Refresh sent to the box of " + c.getString("NAME") + " (" + c.getString("PLAN") + ", "
                            + c.getString("STATUS") + ")"));
        });
        calls.put("GPBI", q -> {
            member(q);
            service(q, 3);
            for (JSONObject b : rows("postpaidBills", q)) {
                if (b.getString("MOBILE").equals(q.get("MOBILE"))) {
                    return ok(new JSONObject().put("BILLNO", "Bill No : " + b.getString("BILLNO"))
                            .put("CNM", "Name : " + b.getString("CNM")).put("BILLDATE", "Bill Date : " + b.getString("BILLDATE"))
                            .put("DUEDATE", "Due Date : " + b.getString("DUEDATE")).put("AMT", rupees(b.getDouble("AMT"))));
                }
            }
            throw new Backend.Refused("No bill due for " + q.get("MOBILE"));
        });
    }

    JSONObject plans(Request q) throws Exception {
        member(q);
        JSONObject s = service(q, 1);
        StringBuilder html = new StringBuilder("<html><body><h3>" + s.getString("SERVICENAME") + " plans, " + q.get("CIRCLE")
                + "</h3><table><tr><th>Rs</th><th>Validity</th><th>Benefits</th></tr>");
        int found = 0;
        for (JSONObject p : rows("plans", q)) {
            if (p.getString("CIRCLE").equals(q.get("CIRCLE"))) {
                html.append("<tr><td>").append(money(p.getDouble("RS"))).append("</td><td>").append(p.getString("VALIDITY"))
                        .append("</td><td>").append(p.getString("DESC")).append("</td></tr>");
                found++;
            }
        }
        if (found == 0) {
            throw new Backend.Refused("No plans found for " + s.getString("SERVICENAME") + " in " + q.get("CIRCLE"));
        }
        html.append("</table></body></html>");
        return ok(Base64.getEncoder().encodeToString(html.toString().getBytes(StandardCharsets.UTF_8)));
    }

    JSONObject dthInfo(Request q) throws Exception {
        JSONObject c = dthCustomer(q);
        return ok(new JSONObject().put("AMT", rupees(c.getDouble("AMT"))).put("F1", "Name : " + c.getString("NAME"))
                .put("F2", "Plan : " + c.getString("PLAN")).put("F3", "Monthly : Rs " + money(c.getDouble("AMT")))
                .put("F4", "Balance : Rs " + money(c.getDouble("BALANCE")))
                .put("F5", "Next Recharge : " + c.getString("NEXTDATE")).put("F6", "Status : " + c.getString("STATUS")));
    }

    /** The customer MOBILE of the DTH operator SERID; refuses an unknown one. */
    private static JSONObject dthCustomer(Request q) throws JSONException {
        member(q);
        service(q, 2);
        for (JSONObject c : rows("dthCustomers", q)) {
            if (c.getString("CUSTNO").equals(q.get("MOBILE"))) {
                return c;
            }
        }
        throw new Backend.Refused("Customer id " + q.get("MOBILE") + " not found");
    }

    JSONObject mobileOperator(Request q) throws Exception {
        member(q);
        String mobile = q.get("MOBNO");
        if (!mobile.matches("[6-9][0-9]{9}")) {
            throw new Backend.Refused("Invalid mobile number");
        }
        JSONArray all = state().getJSONArray("operatorPrefixes");
        for (int i = 0; i < all.length(); i++) {
            JSONObject p = all.getJSONObject(i);
            if (mobile.startsWith(p.getString("PREFIX"))) {
                return ok(new JSONObject().put("OPER", find("services", "SERVICEID", p.getInt("SERID")).getString("SERVICENAME"))
                        .put("CIRC", p.getString("CIRCLE")));
            }
        }
        throw new Backend.Refused("No operator found for " + mobile);
    }

    /** An amount as the screens take it into their amount field: whole rupees without decimals. */
    private static String rupees(double amount) {
        return money(amount).replaceAll("\\.00$", "");
    }

    /** The service SERID names, of this SERVICETYPE; refuses any other. */
    private static JSONObject service(Request q, int serviceType) throws JSONException {
        JSONObject s = find("services", "SERVICEID", q.get("SERID"));
        if (s == null || s.getInt("SERVICETYPE") != serviceType) {
            throw new Backend.Refused("Please select an operator");
        }
        return s;
    }

    /** The rows of the state's list whose SERID is the packet's. */
    private static List<JSONObject> rows(String list, Request q) throws JSONException {
        List<JSONObject> rows = new ArrayList<>();
        JSONArray all = state().getJSONArray(list);
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("SERID").equals(q.get("SERID"))) {
                rows.add(all.getJSONObject(i));
            }
        }
        return rows;
    }
}
