package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import static backend.Backend.find;
import static backend.Backend.member;
import static backend.Backend.money;
import static backend.Backend.ok;
import static backend.Backend.state;

/**
 * More report calls of the backend stand-in: the member's earnings by service (from the state's
 * "transactions", see {@link Reports}), credit card payouts (the state's "creditCardPayouts":
 * TRNNO, member, date, bank, card: the masked number, holder, mobile, amount, charge, status,
 * bankRef) and insurance policies (the state's "insurancePolicies": TRNID, member, date, status,
 * the reply's keys REFID .. RTTDS, and details: the keys of GEPRD). Dates as in {@link Reports}.
 * Packets are built inline by EarningReport (with sRequestClass.getEarningRpt), CreditCardReort,
 * InsuranceReport and InsuranceReceievList.
 * <pre>
 * REQTYPE SOAP method                 fields                       reply (MRRESP)
 * GER     GetEarningReport            FDT, TDT                     STMSG [{SID, SNAME, TTRN, TAMT,
 *                                                                  DISC, CHG}]: the successful
 *                                                                  transactions by service; TAMT, TDISC,
 *                                                                  TCHG: their totals
 * CCBPTR  CCBPTR_TransactionReport    FDT, TDT, STATUS (status     STMSG [{TRNDATE, TRNNO, BREF, CNO,
 *                                     id, "0" all), MOBNO, CN      CHNAME, MNO, AMT, ST, STATUSMSG,
 *                                     (card number: its last four  BNAME}], newest first
 *                                     digits; "" or "null" for
 *                                     any)
 * GEPR    GetEasyPolicyReport         FDT, TDT, ST (status id,     STMSG [{REFID, PWREFID, POLICYNO,
 *                                     "" all)                      INSURER, CUSNM, CUSMOB, STATUS,
 *                                                                  REMARKS, TRNDATE, NOP, AMOUNT, RTDR,
 *                                                                  RTDN, RTTDS, TRNID}]
 * GEPRD   GetEasyPolicyReportDetails  TRNID                        STMSG {RSDATE, REDATE, SA, PF, PPT,
 *                                                                  PT, INSURERAGE, INSURERCITY,
 *                                                                  INSURERSTATE, INSURERADDRESS,
 *                                                                  INSURERPINCODE, NP, GST, TOTAL}
 * </pre>
 * Status ids as in {@link Reports}. A list with no row answers STCODE "1" "No record found".
 */
public class ReportsMore implements Backend.Area {

    @Override
    public void addTo(Map<String, Backend.Call> calls) {
        calls.put("GER", this::earnings);
        calls.put("CCBPTR", this::payouts);
        calls.put("GEPR", this::policies);
        calls.put("GEPRD", q -> {
            JSONObject m = member(q);
            JSONObject p = find("insurancePolicies", "TRNID", q.get("TRNID"));
            if (p == null || p.getInt("member") != m.getInt("id")) {
                throw new Backend.Refused("No record found");
            }
            return ok(p.getJSONObject("details"));
        });
    }

    JSONObject earnings(Request q) throws Exception {
        JSONObject m = member(q);
        Date[] range = Reports.range(q);
        Map<Integer, double[]> byService = new LinkedHashMap<>();
        JSONArray all = state().getJSONArray("transactions");
        for (int i = 0; i < all.length(); i++) {
            JSONObject t = all.getJSONObject(i);
            if (t.getInt("member") == m.getInt("id") && t.getString("status").equals("Success")
                    && Reports.within(t.getString("date"), range)) {
                double[] sums = byService.computeIfAbsent(t.getInt("serviceId"), k -> new double[4]);
                sums[0]++;
                sums[1] += t.getDouble("amount");
                sums[2] += t.getDouble("discountR");
                sums[3] += t.optDouble("charge", 0);
            }
        }
        JSONArray rows = new JSONArray();
        double[] total = new double[4];
        for (Map.Entry<Integer, double[]> e : byService.entrySet()) {
            double[] s = e.getValue();
            rows.put(new JSONObject().put("SID", e.getKey())
                    .put("SNAME", find("services", "SERVICEID", e.getKey()).getString("SERVICENAME"))
                    .put("TTRN", (long) s[0]).put("TAMT", money(s[1])).put("DISC", money(s[2])).put("CHG", money(s[3])));
            for (int k = 1; k < 4; k++) {
                total[k] += s[k];
            }
        }
        return Reports.list(rows).put("TAMT", money(total[1])).put("TDISC", money(total[2])).put("TCHG", money(total[3]));
    }

    JSONObject payouts(Request q) throws Exception {
        JSONObject m = member(q);
        Date[] range = Reports.range(q);
        String status = q.get("STATUS").matches("[1-5]") ? Reports.STATUS[Integer.parseInt(q.get("STATUS"))] : "";
        String mobile = q.get("MOBNO").equals("null") ? "" : q.get("MOBNO");
        String card = q.get("CN").replaceAll("[^0-9]", "");
        JSONArray rows = new JSONArray();
        JSONArray all = state().getJSONArray("creditCardPayouts");
        for (int i = all.length() - 1; i >= 0; i--) {
            JSONObject p = all.getJSONObject(i);
            if (p.getInt("member") == m.getInt("id") && Reports.within(p.getString("date"), range)
                    && (status.isEmpty() || status.equals(p.getString("status")))
                    && (mobile.isEmpty() || mobile.equals(p.getString("mobile")))
                    && (card.isEmpty() || card.endsWith(p.getString("card").substring(12)))) {
                rows.put(new JSONObject().put("TRNDATE", p.getString("date")).put("TRNNO", p.getString("TRNNO"))
                        .put("BREF", p.optString("bankRef")).put("CNO", p.getString("card")).put("CHNAME", p.getString("holder"))
                        .put("MNO", p.getString("mobile")).put("AMT", money(p.getDouble("amount")))
                        .put("ST", p.getString("status")).put("STATUSMSG", p.optString("statusMsg")).put("BNAME", p.getString("bank")));
            }
        }
        return Reports.list(rows);
    }

    JSONObject policies(Request q) throws Exception {
        JSONObject m = member(q);
        Date[] range = Reports.range(q);
        String status = q.get("ST").matches("[1-5]") ? Reports.STATUS[Integer.parseInt(q.get("ST"))] : "";
        String[] keys = {"REFID", "PWREFID", "POLICYNO", "INSURER", "CUSNM", "CUSMOB", "REMARKS", "NOP", "AMOUNT",
                "RTDR", "RTDN", "RTTDS", "TRNID"};
        JSONArray rows = new JSONArray();
        JSONArray all = state().getJSONArray("insurancePolicies");
        for (int i = all.length() - 1; i >= 0; i--) {
            JSONObject p = all.getJSONObject(i);
            if (p.getInt("member") == m.getInt("id") && Reports.within(p.getString("date"), range)
                    && (status.isEmpty() || status.equals(p.getString("status")))) {
                JSONObject row = new JSONObject(p, keys).put("STATUS", p.getString("status")).put("TRNDATE", p.getString("date"));
                rows.put(row);
            }
        }
        return Reports.list(rows);
    }
}
