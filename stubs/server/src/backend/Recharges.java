package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static backend.Backend.find;
import static backend.Backend.member;
import static backend.Backend.money;
import static backend.Backend.ok;
import static backend.Backend.state;

/**
 * Recharge calls of the backend stand-in. A recharge takes its amount from the member's regular
 * wallet, credits the discount of the member's pattern (the state's "patterns", discounts in
 * percent by SERVICETYPE) to the member's discount, and records a transaction in the state's
 * "transactions" (TRNNO, member, date, serviceId, customer, amount, status, oprRef: the operator's
 * reference, statusMsg, discountR, discountP), which the calls of {@link Reports} list. OPR is an
 * operator's SMSCODE of the service type the call is for. Packets by com.norvalia.sRequestClass,
 * sent by AsynctaskgetBalance (MRCH, DRCH, PBP), AsyncDTHActivationConnection (DABCL),
 * AsyncDTHOfferList (DAOL) and AsyncTaskCommon (DATR, SBAO).
 * <pre>
 * REQTYPE SOAP method           fields                        reply (MRRESP)
 * MRCH    MobileRecharge        CUSTNO (10 digits), AMT, RT   STMSG text (the transaction number),
 *                               ("0" top-up, "1" scheme), OPR BALANCE, DISCOUNT
 *                               (prepaid, SERVICETYPE 1)
 * DRCH    DTHRecharge           as MRCH; CUSTNO the DTH       as MRCH
 *                               customer id (SERVICETYPE 2)
 * PBP     PostPaidBillPay       as MRCH (SERVICETYPE 3)       as MRCH
 * DABCL   DA_GetBCLList         SID (a DTH service)           STMSG {BOXTYPES, CONNECTIONS, LANGUAGES:
 *                                                             [{ID, NAME}]}
 * DAOL    DA_GetOfferList       SID, BTID, CTID               STMSG [{OFFERID, OFFERNAME, AMOUNT,
 *                                                             DESCRIPTION}]
 * DATR    DA_TransactionRequest SID, BTID, CTID, OID, LID,    STMSG text: the offer's amount times
 *                               NOC, FNAME, LNAME, ADDRESS,   NOC is paid, and a Pending
 *                               PINCODE, CITY, STATEID (an    transaction to CUSTMOB is recorded
 *                               id of the app's stateID
 *                               array), CUSTMOB, EMAIL
 * SBAO    SaveBAOptionAmount    AMTS (AMTVALs, comma          STMSG text; the amounts are kept as the
 *                               separated), REQID             bill request's SELECTED
 * </pre>
 * The DTH activation choices are the state's "dthActivation" (boxTypes, connections, languages,
 * offers: SID, BTID, CTID and the reply's keys). A bill request of SBAO is an entry of the state's
 * "billRequests" (REQID, member, AMTOPT [{AMTNM, AMTVAL}]), which the bill fetch (UB_VerifyBill,
 * UBVB) keeps.
 */
public class Recharges implements Backend.Area {

    @Override
    public void addTo(Map<String, Backend.Call> calls) {
        calls.put("MRCH", q -> recharge(q, 1));
        calls.put("DRCH", q -> recharge(q, 2));
        calls.put("PBP", q -> recharge(q, 3));
        calls.put("DABCL", q -> {
            member(q);
            dthService(q);
            JSONObject lists = state().getJSONObject("dthActivation");
            return ok(new JSONObject().put("BOXTYPES", lists.getJSONArray("boxTypes"))
                    .put("CONNECTIONS", lists.getJSONArray("connections")).put("LANGUAGES", lists.getJSONArray("languages")));
        });
        calls.put("DAOL", q -> {
            member(q);
            JSONArray offers = new JSONArray();
            for (JSONObject o : offers(q)) {
                offers.put(new JSONObject().put("OFFERID", o.getString("OFFERID")).put("OFFERNAME", o.getString("OFFERNAME"))
                        .put("AMOUNT", money(o.getDouble("AMOUNT"))).put("DESCRIPTION", o.getString("DESCRIPTION")));
            }
            return Reports.list(offers);
        });
        calls.put("DATR", this::activation);
        calls.put("SBAO", this::billOptions);
    }

    JSONObject recharge(Request q, int serviceType) throws Exception {
        JSONObject m = member(q);
        JSONObject s = find("services", "SMSCODE", q.get("OPR"));
        if (s == null || s.getInt("SERVICETYPE") != serviceType) {
            throw new Backend.Refused("Invalid operator");
        }
        String customer = q.get("CUSTNO");
        if (serviceType == 2 ? !customer.matches("[0-9]{6,16}") : !customer.matches("[0-9]{10}")) {
            throw new Backend.Refused(serviceType == 2 ? "Invalid customer id" : "Invalid mobile number");
        }
        double amount = Funds.amount(q.get("AMT"));
        JSONObject t = pay(m, s, customer, amount, "Success", "Recharge successful");
        return Funds.balances(m, "Recharge of Rs " + money(amount) + " to " + customer + " (" + s.getString("SERVICENAME")
                + ") is successful. Transaction no. " + t.getString("TRNNO"));
    }

    JSONObject activation(Request q) throws Exception {
        JSONObject m = member(q);
        JSONObject s = dthService(q);
        JSONObject offer = null;
        for (JSONObject o : offers(q)) {
            if (o.getString("OFFERID").equals(q.get("OID"))) {
                offer = o;
            }
        }
        if (offer == null) {
            throw new Backend.Refused("Please select an offer");
        }
        if (!has("languages", q.get("LID"))) {
            throw new Backend.Refused("Please select a language");
        }
        if (q.get("FNAME").isEmpty() || q.get("LNAME").isEmpty() || q.get("ADDRESS").isEmpty() || q.get("CITY").isEmpty()
                || !q.get("PINCODE").matches("[0-9]{6}") || !q.get("STATEID").matches("[1-9][0-9]*")) {
            throw new Backend.Refused("Please fill the customer's name, address, city, pincode and state");
        }
        if (!q.get("CUSTMOB").matches("[0-9]{10}") || !q.get("NOC").matches("[1-9][0-9]?")) {
            throw new Backend.Refused("Invalid mobile number or number of connections");
        }
        double amount = offer.getDouble("AMOUNT") * Integer.parseInt(q.get("NOC"));
        JSONObject t = pay(m, s, q.get("CUSTMOB"), amount, "Pending",
                "Activation of " + offer.getString("OFFERNAME") + " for " + q.get("FNAME") + " " + q.get("LNAME"));
        t.put("customerName", q.get("FNAME") + " " + q.get("LNAME")).put("customerEmail", q.get("EMAIL"));
        return ok("Your request for a new " + s.getString("SERVICENAME") + " connection is booked. Transaction no. "
                + t.getString("TRNNO"));
    }

    JSONObject billOptions(Request q) throws Exception {
        JSONObject m = member(q);
        JSONObject bill = state().has("billRequests") ? find("billRequests", "REQID", q.get("REQID")) : null;
        if (bill == null || bill.getInt("member") != m.getInt("id")) {
            throw new Backend.Refused("Invalid request id");
        }
        JSONArray options = bill.getJSONArray("AMTOPT");
        List<String> amounts = Arrays.asList(q.get("AMTS").split(","));
        for (String amount : amounts) {
            boolean found = false;
            for (int i = 0; i < options.length(); i++) {
                found |= options.getJSONObject(i).getString("AMTVAL").equals(amount.trim());
            }
            if (!found) {
                throw new Backend.Refused("Invalid amount option " + amount);
            }
        }
        bill.put("SELECTED", q.get("AMTS"));
        return ok("Amount options saved");
    }

    /** Takes the amount from the regular wallet, credits the discount and records the transaction. */
    static JSONObject pay(JSONObject m, JSONObject s, String customer, double amount, String status,
                          String message) throws JSONException {
        if (amount > m.getDouble("balance")) {
            throw new Backend.Refused("Insufficient balance");
        }
        JSONObject pattern = find("patterns", "PATTERNNAME", m.getString("pattern"));
        double percent = pattern == null ? 0 : pattern.getJSONObject("discounts").optDouble(s.getString("SERVICETYPE"), 0);
        double discount = Math.round(amount * percent) / 100.0;
        String no = String.valueOf(Reports.next("lastTrnNo"));
        Funds.ledger(m, 1, s.getString("SERVICENAME") + " " + customer + " Trn " + no, 0, amount);
        if (discount > 0) {
            Funds.ledger(m, 0, "Discount on Trn " + no, discount, 0);
        }
        JSONObject t = new JSONObject().put("TRNNO", no).put("member", m.getInt("id")).put("date", Reports.now())
                .put("serviceId", s.getInt("SERVICEID")).put("customer", customer).put("amount", amount)
                .put("status", status).put("oprRef", s.getString("SMSCODE") + no).put("statusMsg", message)
                .put("discountR", discount).put("discountP", percent);
        state().getJSONArray("transactions").put(t);
        return t;
    }

    private static JSONObject dthService(Request q) throws JSONException {
        JSONObject s = find("services", "SERVICEID", q.get("SID"));
        if (s == null || s.getInt("SERVICETYPE") != 2) {
            throw new Backend.Refused("Invalid operator");
        }
        return s;
    }

    private static List<JSONObject> offers(Request q) throws JSONException {
        JSONArray all = state().getJSONObject("dthActivation").getJSONArray("offers");
        List<JSONObject> offers = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            JSONObject o = all.getJSONObject(i);
            if (o.getString("SID").equals(q.get("SID")) && o.getString("BTID").equals(q.get("BTID"))
                    && o.getString("CTID").equals(q.get("CTID"))) {
                offers.add(o);
            }
        }
        return offers;
    }

    private static boolean has(String list, String id) throws JSONException {
        JSONArray all = state().getJSONObject("dthActivation").getJSONArray(list);
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("ID").equals(id)) {
                return true;
            }
        }
        return false;
    }
}
