package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import static backend.Backend.find;
import static backend.Backend.member;
import static backend.Backend.money;
import static backend.Backend.ok;
import static backend.Backend.state;

/**
 * Report calls of the backend stand-in: the member's transactions (kept in the state's
 * "transactions" by the recharge calls, see {@link Recharges}) and ledgers (the state's "ledger",
 * one row a wallet change, see {@link Funds#ledger}). Dates are asked as d/M/yyyy; a row counts
 * when its date lies in the range, both days included. A list with no row answers STCODE "1"
 * "No record found". Packets by com.norvalia.sRequestClass, sent by the AsyncLib classes
 * AsynctaskTrnReports (GTR), AsynctaskTrnStatus (GTS), AsyncOfflineReport (GOTR),
 * AsynctaskLastRecharge (LASTRECH, also Postpaid and ROfferRecharge) and AsynctaskLedger (GML, also
 * MyLedger; GMDL).
 * <pre>
 * REQTYPE  SOAP method                  fields                  reply (MRRESP)
 * GTR      GetTransactionReport         FDT, TDT, OPR (SMS code STMSG [{TRNNO, TRNDATE,
 *                                       or "", "0" for all), ST CUSTOMERMOBILE, AMOUNT, STATUSTEXT,
 *                                       (status id or "", "0")  SERVICENAME, SERVICEID, SERVICETYPE,
 *                                                               OPRID (operator's reference),
 *                                                               STATUSMSG, OPRI (operator id),
 *                                                               RTDISCR, RTDISCP (discount Rs, %)}],
 *                                                               newest first
 * GTS      GetTransactionStatus         TRNNO or CUSTMOB        STMSG as GTR: that transaction, or
 *                                                               those to that customer
 * GOTR     GetOfflineTransactionReport  as GTR; bill payment    STMSG [{TRNNO, TRNDATE, SERVICENAME,
 *                                       services (UB 1) only    SERVICETYPE, CUSTOMERNAME,
 *                                                               CUSTOMERMOBILE, CUSTOMEREMAIL, BILLNO,
 *                                                               AMOUNT, STATUSTEXT}]
 * LASTRECH GetLastRecharge              -                       STMSG [{TRNNO, SERNAME, CUSTNO, AMT,
 *                                                               STATUS, TRNDATE, OPRID, STATUSMSG,
 *                                                               SERID, SERTYPE, OPRI, RTDISCR,
 *                                                               RTDISCP}]: the last 10, newest first
 * GML      GetMemberLedger              FDT, TDT, MCODE (a child STMSG [{TRNDATE, PARTICULARS, CRAMT,
 *                                       member, "" for self),   DRAMT, BALANCE}]: the wallet's rows
 *                                       WT (1 regular, 2 AEPS)
 * GMDL     GetMemberDiscLedger          FDT, TDT                STMSG as GML: the discount's rows
 * </pre>
 * Status ids (ST, the app's statusID array): 1 Success, 2 Failed, 3 Pending, 4 Hold, 5 Refunded.
 */
public class Reports implements Backend.Area {

    static final String[] STATUS = {"", "Success", "Failed", "Pending", "Hold", "Refunded"};
    private static final String STAMP = "dd/MM/yyyy HH:mm:ss";

    @Override
    public void addTo(Map<String, Backend.Call> calls) {
        calls.put("GTR", q -> transactions(q, false));
        calls.put("GOTR", q -> transactions(q, true));
        calls.put("GTS", this::status);
        calls.put("LASTRECH", this::lastRecharge);
        calls.put("GML", q -> {
            JSONObject m = member(q);
            JSONObject of = q.get("MCODE").isEmpty() ? m : Funds.child(m, q.get("MCODE"));
            return ledger(of, Funds.wallet(q), range(q));
        });
        calls.put("GMDL", q -> ledger(member(q), 0, range(q)));
    }

    JSONObject transactions(Request q, boolean offline) throws Exception {
        JSONObject m = member(q);
        Date[] range = range(q);
        String operator = q.get("OPR").equals("0") ? "" : q.get("OPR");
        String status = q.get("ST").equals("0") ? "" : q.get("ST");
        JSONArray rows = new JSONArray();
        JSONArray all = state().getJSONArray("transactions");
        for (int i = all.length() - 1; i >= 0; i--) {
            JSONObject t = all.getJSONObject(i);
            JSONObject s = find("services", "SERVICEID", t.getInt("serviceId"));
            if (t.getInt("member") == m.getInt("id") && within(t.getString("date"), range)
                    && (s.getInt("UB") == 1 || !offline)
                    && (operator.isEmpty() || operator.equals(s.getString("SMSCODE")))
                    && (status.isEmpty() || STATUS[Integer.parseInt(status)].equals(t.getString("status")))) {
                rows.put(offline ? offlineRow(t, s) : row(t, s));
            }
        }
        return list(rows);
    }

    JSONObject status(Request q) throws Exception {
        JSONObject m = member(q);
        JSONArray rows = new JSONArray();
        JSONArray all = state().getJSONArray("transactions");
        for (int i = all.length() - 1; i >= 0; i--) {
            JSONObject t = all.getJSONObject(i);
            if (t.getInt("member") == m.getInt("id") && (q.get("TRNNO").isEmpty()
                    ? t.getString("customer").equals(q.get("CUSTMOB")) : t.getString("TRNNO").equals(q.get("TRNNO")))) {
                rows.put(row(t, find("services", "SERVICEID", t.getInt("serviceId"))));
            }
        }
        return list(rows);
    }

    JSONObject lastRecharge(Request q) throws Exception {
        JSONObject m = member(q);
        JSONArray rows = new JSONArray();
        JSONArray all = state().getJSONArray("transactions");
        for (int i = all.length() - 1; i >= 0 && rows.length() < 10; i--) {
            JSONObject t = all.getJSONObject(i);
            if (t.getInt("member") == m.getInt("id")) {
                JSONObject r = row(t, find("services", "SERVICEID", t.getInt("serviceId")));
                rows.put(new JSONObject().put("TRNNO", r.get("TRNNO")).put("SERNAME", r.get("SERVICENAME"))
                        .put("CUSTNO", r.get("CUSTOMERMOBILE")).put("AMT", r.get("AMOUNT"))
                        .put("STATUS", r.get("STATUSTEXT")).put("TRNDATE", r.get("TRNDATE"))
                        .put("OPRID", r.get("OPRID")).put("STATUSMSG", r.get("STATUSMSG"))
                        .put("SERID", r.get("SERVICEID")).put("SERTYPE", r.get("SERVICETYPE"))
                        .put("OPRI", r.get("OPRI")).put("RTDISCR", r.get("RTDISCR")).put("RTDISCP", r.get("RTDISCP")));
            }
        }
        return list(rows);
    }

    JSONObject ledger(JSONObject of, int wallet, Date[] range) throws Exception {
        JSONArray rows = new JSONArray();
        JSONArray all = state().getJSONArray("ledger");
        for (int i = 0; i < all.length(); i++) {
            JSONObject l = all.getJSONObject(i);
            if (l.getInt("member") == of.getInt("id") && l.getInt("wallet") == wallet && within(l.getString("date"), range)) {
                rows.put(new JSONObject().put("TRNDATE", l.getString("date")).put("PARTICULARS", l.getString("particulars"))
                        .put("CRAMT", money(l.getDouble("credit"))).put("DRAMT", money(l.getDouble("debit")))
                        .put("BALANCE", money(l.getDouble("balance"))));
            }
        }
        return list(rows);
    }

    private static JSONObject row(JSONObject t, JSONObject s) throws JSONException {
        return new JSONObject().put("TRNNO", t.getString("TRNNO")).put("TRNDATE", t.getString("date"))
                .put("CUSTOMERMOBILE", t.getString("customer")).put("AMOUNT", money(t.getDouble("amount")))
                .put("STATUSTEXT", t.getString("status")).put("SERVICENAME", s.getString("SERVICENAME"))
                .put("SERVICEID", s.getString("SERVICEID")).put("SERVICETYPE", s.getString("SERVICETYPE"))
                .put("OPRID", t.getString("oprRef")).put("STATUSMSG", t.getString("statusMsg"))
                .put("OPRI", s.getString("OPERATORID")).put("RTDISCR", money(t.getDouble("discountR")))
                .put("RTDISCP", money(t.getDouble("discountP")));
    }

    private static JSONObject offlineRow(JSONObject t, JSONObject s) throws JSONException {
        return new JSONObject().put("TRNNO", t.getString("TRNNO")).put("TRNDATE", t.getString("date"))
                .put("SERVICENAME", s.getString("SERVICENAME")).put("SERVICETYPE", s.getString("SERVICETYPE"))
                .put("CUSTOMERNAME", t.optString("customerName")).put("CUSTOMERMOBILE", t.getString("customer"))
                .put("CUSTOMEREMAIL", t.optString("customerEmail")).put("BILLNO", t.optString("billNo"))
                .put("AMOUNT", money(t.getDouble("amount"))).put("STATUSTEXT", t.getString("status"));
    }

    /** The rows found, or STCODE "1" "No record found". */
    static JSONObject list(JSONArray rows) throws JSONException {
        if (rows.length() == 0) {
            throw new Backend.Refused("No record found");
        }
        return ok(rows);
    }

    /** Now, as the stand-in writes dates: dd/MM/yyyy HH:mm:ss. */
    static String now() {
        return new SimpleDateFormat(STAMP, Locale.ROOT).format(new Date());
    }

    /** A day asked as d/M/yyyy (trimmed); refuses any other text. */
    static Date day(String text) {
        SimpleDateFormat format = new SimpleDateFormat("d/M/yyyy", Locale.ROOT);
        format.setLenient(false);
        try {
            return format.parse(text.trim());
        } catch (ParseException e) {
            throw new Backend.Refused("Invalid date " + text);
        }
    }

    /** FDT's start and the end of TDT's day. */
    static Date[] range(Request q) {
        Date from = day(q.get("FDT"));
        Date to = day(q.get("TDT"));
        if (to.before(from)) {
            throw new Backend.Refused("From date is after to date");
        }
        return new Date[]{from, new Date(to.getTime() + 24 * 3600 * 1000L)};
    }

    /** Whether a date written by the stand-in (dd/MM/yyyy, with or without its time) lies in range. */
    static boolean within(String stamp, Date[] range) throws ParseException {
        Date date = new SimpleDateFormat(stamp.length() > 10 ? STAMP : "dd/MM/yyyy", Locale.ROOT).parse(stamp);
        return !date.before(range[0]) && date.before(range[1]);
    }

    /** The next number of a counter kept in the state (seeded with the last number given). */
    static int next(String counter) throws JSONException {
        int n = state().getInt(counter) + 1;
        state().put(counter, n);
        return n;
    }
}
