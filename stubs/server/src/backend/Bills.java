package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import static backend.Backend.find;
import static backend.Backend.member;
import static backend.Backend.money;
import static backend.Backend.ok;
import static backend.Backend.state;

/**
 * Bill payment calls of the backend stand-in: BBPS bills (com.norvalia.OSerDynamicDetail), credit
 * card bill payouts (CreditCardActivity) and the insurance partner's portal (Insurance). Packets are
 * built inline by those screens. A bill paid online goes through PayU's order and its failure report
 * (PGP, PGTF) of the Gateways calls first.
 * <pre>
 * REQTYPE   SOAP method                fields                        reply (MRRESP)
 * UBGFL     UB_GetFieldList            SID (a bill payment service)  STMSG [{FLDID, FLDNAME, FLDTYPE
 *                                                                    ("Numeric", "Text", "master"),
 *                                                                    MAXLEN, ISPF, ISAF, ISMND}], ISVBE
 *                                                                    (0 pay only, 1 fetch and pay)
 * UBGML     UB_GetMasterList           FID (a master field)          STMSG [{DF, VF}]
 * UBVB      UB_VerifyBill              SID, DATA ("FLDID|value$..."; the unpaid bill of the primary field's
 *                                      the amount field is "1"),     value. A BillAvenue biller: STMSG
 *                                      LO, LA, GA                    {BILLRESP {Biller-Name, Customer-Name,
 *                                                                    Bill-Date, Bill-Period, Bill-Number,
 *                                                                    DueDate, BAMT (whole rupees)}, AMTOPT
 *                                                                    [{AMTNM, AMTVAL}], REQID}, the request
 *                                                                    kept in "billRequests" for SBAO (see
 *                                                                    {@link Recharges}); others: STMSG
 *                                                                    {Customer-Name, Bill-Number, Bill-Date,
 *                                                                    Bill-Period, Due-Date}, BAMT
 * UBBP      UB_BillPayment             as UBVB, the amount field     STMSG text, BALANCE, DISCOUNT: the
 *                                      with the amount paid          amount is paid from the wallet as a
 *                                                                    recharge is, the transaction (customer
 *                                                                    name, bill no.) recorded, the bill paid
 * CCBPPOGBL CCBPPO_GetBankList         -                             STMSG [{BANKID, BANKNAME, BANKLOGO}]:
 *                                                                    the state's "banks"
 * CCBPPOTR  CCBPPO_TransactionRequest  BKID, CRDNO (16 digits),      STMSG text: the amount and the charges
 *                                      CRDNM, CSTMNO (10 digits), AMT ("creditCardCharges": percent, at
 *                                                                    least minimum) are taken from the
 *                                                                    wallet, the payout is kept in
 *                                                                    "creditCardPayouts"
 * GEP       GetEasyPolicy              -                             STMSG {APIUSERNAME, APIPASSWORD,
 *                                                                    APIAGENTID, APIURL}: the member's agent
 *                                                                    login at "insurancePortal"
 * </pre>
 * A biller's form is its entry of "billForms" (serviceId, ISVBE, billAvenue, fields; a master
 * field holds its list); its entry of "billers" names the primary field and its pattern. "bills"
 * holds each biller's bills (serviceId, customer: the primary field's value, customerName, billNo,
 * billDate, period, dueDate, amount, paid, options: the BillAvenue amount options).
 */
public class Bills implements Backend.Area {

    @Override
    public void addTo(Map<String, Backend.Call> calls) {
        calls.put("UBGFL", this::fields);
        calls.put("UBGML", this::masterList);
        calls.put("UBVB", this::verify);
        calls.put("UBBP", this::payBill);
        calls.put("CCBPPOGBL", q -> {
            member(q);
            JSONArray banks = state().getJSONArray("banks");
            JSONArray rows = new JSONArray();
            for (int i = 0; i < banks.length(); i++) {
                JSONObject b = banks.getJSONObject(i);
                rows.put(new JSONObject().put("BANKID", b.getString("id")).put("BANKNAME", b.getString("name")).put("BANKLOGO", ""));
            }
            return ok(rows);
        });
        calls.put("CCBPPOTR", this::cardPayout);
        calls.put("GEP", q -> {
            JSONObject m = member(q);
            JSONObject portal = state().getJSONObject("insurancePortal");
            JSONArray agents = portal.getJSONArray("agents");
            for (int i = 0; i < agents.length(); i++) {
                JSONObject a = agents.getJSONObject(i);
                if (a.getInt("member") == m.getInt("id")) {
                    return ok(new JSONObject().put("APIUSERNAME", a.getString("APIUSERNAME"))
                            .put("APIPASSWORD", a.getString("APIPASSWORD")).put("APIAGENTID", a.getString("APIAGENTID"))
                            .put("APIURL", portal.getString("APIURL")));
                }
            }
            throw new Backend.Refused("Insurance is not activated for your account");
        });
    }

    JSONObject fields(Request q) throws Exception {
        member(q);
        JSONObject form = form(q.get("SID"));
        String primary = find("billers", "serviceId", q.get("SID")).getString("field");
        JSONArray fields = form.getJSONArray("fields");
        JSONArray rows = new JSONArray();
        for (int i = 0; i < fields.length(); i++) {
            JSONObject f = fields.getJSONObject(i);
            rows.put(new JSONObject().put("FLDID", f.getString("FLDID")).put("FLDNAME", f.getString("FLDNAME"))
                    .put("FLDTYPE", f.getString("FLDTYPE")).put("MAXLEN", f.getInt("MAXLEN"))
                    .put("ISPF", f.getString("FLDNAME").equals(primary) ? 1 : 0).put("ISAF", f.getInt("ISAF"))
                    .put("ISMND", f.getInt("ISMND")));
        }
        return ok(rows).put("ISVBE", form.getInt("ISVBE"));
    }

    JSONObject masterList(Request q) throws Exception {
        member(q);
        JSONArray forms = state().getJSONArray("billForms");
        for (int i = 0; i < forms.length(); i++) {
            JSONArray fields = forms.getJSONObject(i).getJSONArray("fields");
            for (int k = 0; k < fields.length(); k++) {
                JSONObject f = fields.getJSONObject(k);
                if (f.getString("FLDID").equals(q.get("FID")) && f.has("master")) {
                    return ok(f.getJSONArray("master"));
                }
            }
        }
        throw new Backend.Refused("No list for this field");
    }

    JSONObject verify(Request q) throws Exception {
        JSONObject m = member(q);
        JSONObject form = form(q.get("SID"));
        JSONObject bill = bill(form, q, false);
        JSONObject s = find("services", "SERVICEID", q.get("SID"));
        if (!form.getBoolean("billAvenue")) {
            return ok(new JSONObject().put("Customer-Name", bill.getString("customerName"))
                    .put("Bill-Number", bill.getString("billNo")).put("Bill-Date", bill.getString("billDate"))
                    .put("Bill-Period", bill.getString("period")).put("Due-Date", bill.getString("dueDate")))
                    .put("BAMT", money(bill.getDouble("amount")));
        }
        JSONArray options = bill.optJSONArray("options");
        String id = String.valueOf(Reports.next("lastBillRequestId"));
        state().getJSONArray("billRequests").put(new JSONObject().put("REQID", id).put("member", m.getInt("id"))
                .put("AMTOPT", options == null ? new JSONArray() : options));
        return ok(new JSONObject().put("BILLRESP", new JSONObject().put("Biller-Name", s.getString("SERVICENAME"))
                .put("Customer-Name", bill.getString("customerName")).put("Bill-Date", bill.getString("billDate"))
                .put("Bill-Period", bill.getString("period")).put("Bill-Number", bill.getString("billNo"))
                .put("DueDate", bill.getString("dueDate")).put("BAMT", String.valueOf(bill.getLong("amount"))))
                .put("AMTOPT", options == null ? new JSONArray() : options).put("REQID", id));
    }

    JSONObject payBill(Request q) throws Exception {
        JSONObject m = member(q);
        JSONObject form = form(q.get("SID"));
        JSONObject bill = bill(form, q, true);
        JSONObject s = find("services", "SERVICEID", q.get("SID"));
        double amount = Funds.amount(data(q).get(field(form, "ISAF").getString("FLDID")));
        String primary = field(form, null).getString("FLDNAME");
        JSONObject t = Recharges.pay(m, s, bill.getString("customer"), amount, "Success", "Bill paid");
        t.put("customerName", bill.getString("customerName")).put("billNo", bill.getString("billNo"));
        bill.put("paid", true);
        return Funds.balances(m, "Bill of Rs " + money(amount) + " for " + primary + " " + bill.getString("customer") + " ("
                + s.getString("SERVICENAME") + ") is paid. Transaction no. " + t.getString("TRNNO") + ". Balance Rs "
                + money(m.getDouble("balance")));
    }

    JSONObject cardPayout(Request q) throws Exception {
        JSONObject m = member(q);
        JSONObject bank = find("banks", "id", q.get("BKID"));
        if (bank == null) {
            throw new Backend.Refused("Please select a bank");
        }
        String card = q.get("CRDNO");
        if (!card.matches("[0-9]{16}")) {
            throw new Backend.Refused("Invalid card number");
        }
        if (q.get("CRDNM").isEmpty() || !q.get("CSTMNO").matches("[0-9]{10}")) {
            throw new Backend.Refused("Invalid card holder name or mobile number");
        }
        double amount = Funds.amount(q.get("AMT"));
        JSONObject rate = state().getJSONObject("creditCardCharges");
        double charge = Math.max(rate.getDouble("minimum"), Math.round(amount * rate.getDouble("percent")) / 100.0);
        if (amount + charge > m.getDouble("balance")) {
            throw new Backend.Refused("Insufficient balance");
        }
        String no = String.valueOf(Reports.next("lastTrnNo"));
        String masked = "XXXXXXXXXXXX" + card.substring(12);
        Funds.ledger(m, 1, "Credit card bill " + masked + " Trn " + no, 0, amount);
        Funds.ledger(m, 1, "Charges on Trn " + no, 0, charge);
        state().getJSONArray("creditCardPayouts").put(new JSONObject().put("TRNNO", no).put("member", m.getInt("id"))
                .put("date", Reports.now()).put("bank", bank.getString("name")).put("card", masked)
                .put("holder", q.get("CRDNM")).put("mobile", q.get("CSTMNO")).put("amount", amount).put("charge", charge)
                .put("status", "Success"));
        return ok("Credit card bill payment of Rs " + money(amount) + " to card " + masked + " (" + bank.getString("name")
                + ") is successful, charges Rs " + money(charge) + ". Transaction no. " + no + ". Balance Rs "
                + money(m.getDouble("balance")));
    }

    /** The service's bill form; refuses a service that has none. */
    private static JSONObject form(String sid) throws JSONException {
        JSONObject form = find("billForms", "serviceId", sid);
        if (form == null) {
            throw new Backend.Refused("Bill payment is not available for this biller");
        }
        return form;
    }

    /** The form's field with this flag set (ISAF), or its primary field (null). */
    private static JSONObject field(JSONObject form, String flag) throws JSONException {
        String primary = find("billers", "serviceId", form.getString("serviceId")).getString("field");
        JSONArray fields = form.getJSONArray("fields");
        for (int i = 0; i < fields.length(); i++) {
            JSONObject f = fields.getJSONObject(i);
            if (flag == null ? f.getString("FLDNAME").equals(primary) : f.getInt(flag) == 1) {
                return f;
            }
        }
        throw new IllegalStateException("form of " + form.getString("serviceId") + " has no such field");
    }

    /** DATA's values by field id. */
    private static Map<String, String> data(Request q) {
        Map<String, String> values = new HashMap<>();
        for (String pair : q.get("DATA").split("\\$")) {
            String[] parts = pair.split("\\|", 2);
            values.put(parts[0], parts.length > 1 ? parts[1].trim() : "");
        }
        return values;
    }

    /**
     * Checks DATA against the form (mandatory fields, master values, the primary field's pattern;
     * the amount only when paying) and returns the unpaid bill of the primary field's value.
     */
    private static JSONObject bill(JSONObject form, Request q, boolean paying) throws JSONException {
        Map<String, String> values = data(q);
        JSONArray fields = form.getJSONArray("fields");
        for (int i = 0; i < fields.length(); i++) {
            JSONObject f = fields.getJSONObject(i);
            String value = values.getOrDefault(f.getString("FLDID"), "");
            boolean master = f.has("master");
            if (f.getInt("ISMND") == 1 && value.isEmpty() && (paying || f.getInt("ISAF") == 0)) {
                throw new Backend.Refused((master ? "Select " : "Enter ") + f.getString("FLDNAME"));
            }
            if (master && !value.isEmpty()) {
                boolean listed = false;
                for (int k = 0; k < f.getJSONArray("master").length(); k++) {
                    listed |= f.getJSONArray("master").getJSONObject(k).getString("VF").equals(value);
                }
                if (!listed) {
                    throw new Backend.Refused("Invalid " + f.getString("FLDNAME"));
                }
            }
        }
        JSONObject biller = find("billers", "serviceId", form.getString("serviceId"));
        String customer = values.getOrDefault(field(form, null).getString("FLDID"), "");
        if (!customer.matches(biller.getString("pattern"))) {
            throw new Backend.Refused("Invalid " + biller.getString("field"));
        }
        JSONArray bills = state().getJSONArray("bills");
        for (int i = 0; i < bills.length(); i++) {
            JSONObject b = bills.getJSONObject(i);
            if (b.getString("serviceId").equals(form.getString("serviceId")) && b.getString("customer").equals(customer)
                    && !b.getBoolean("paid")) {
                return b;
            }
        }
        throw new Backend.Refused("No bill is due for " + biller.getString("field") + " " + customer);
    }
}
