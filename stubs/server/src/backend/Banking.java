package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static backend.Backend.find;
import static backend.Backend.member;
import static backend.Backend.money;
import static backend.Backend.ok;
import static backend.Backend.state;

/**
 * Banking calls of the backend stand-in: AEPS over a fingerprint device, Aadhaar Pay, the AEPS
 * providers' sessions, micro ATM and AEPS reports, UPI scan and pay, and the KYC gateway's
 * session. The state (seed-banking.json): "aepsAgents" (member, aadhaar: the agent's own,
 * registered: the one-time biometric registration done, authDate: the day of the last daily
 * authentication, ekoUserCode), "aepsBanks" (IIN, BANKNAME), "aepsAccounts" (the customers' bank
 * accounts: aadhaar, IIN, name, balance), "aepsTransactions" (TRNNO, member, date, sertype 25
 * AEPS or 52 Aadhaar Pay, provider FINO for this app's own screens or EKO as the provider
 * reported them, type, aadhaar, mobile, IIN, bank, amount, balance: the account's after, rrn,
 * status, statusMsg, charge, discountR, discountP), "matmTransactions" (the micro ATM device's,
 * as reported: TRNNO, member, date, mode, mobile, rrn, tid: the backend's own id of the
 * transaction, by which its receipt is asked (see {@link Start}), chd, cardNo, fac, balance,
 * amount, status, statusMsg, discountR, discountP), "upiAccounts" (id, vpa, name, ifsc, bank, mobile),
 * "upiPayouts", "upiFee", "kycRequests" and "providers" (eko, novity, kyc: their keys and
 * addresses). A withdrawal or an Aadhaar Pay takes the amount from the customer's account and
 * credits the member's AEPS wallet (wallet 2, see {@link Funds#ledger}); a UPI payout takes the
 * amount and fee from the regular wallet. A PID block (RDCI) must be a successful capture
 * (errCode "0"); FNACO's MT 10 and 11 carry the agent's Aadhaar, the others need that day's
 * authentication and a customer's Aadhaar linked at the bank BIIN. Packets are built inline by AdapterHomeTopIcon (FNAG2FAS), FNAeps, FNAadharPay
 * and DailyRegistration_Activity (FNAGBL, FNACO), the report screens (FNMR, CTR, AER), HomePage
 * (AEP, NWGAK, GDKP, DKRU) and ScanQRBarcodeActivity / ScanQRPayReportInput (PEAPOUV, PEAPOUTR).
 * <pre>
 * REQTYPE  SOAP method            fields                          reply (MRRESP)
 * FNAG2FAS FNAEPS_Get2FAStatus    -                               STMSG text, TFAS ("1": register
 *                                                                 first, "2": authenticate today,
 *                                                                 "0": done today), AANO (the
 *                                                                 agent's Aadhaar)
 * FNAGBL   FNAEPS_GetBankList     -                               STMSG [{IIN, BANKNAME}]
 * FNACO    FNAEPS_Checkout        MT (10 register, 11 daily       MT 10, 11: STMSG text; 15, 16, 5:
 *                                 authentication, 15 withdrawal,  STMSG {MSG, TRID, TRDATE, RRN,
 *                                 16 balance enquiry, 4 mini      AAB: the account's balance}; 4:
 *                                 statement, 5 Aadhaar Pay), UID, STMSG text, the statement as an
 *                                 BIIN, BNM, AMT, RDCI (PID XML), HTML table
 *                                 LAT, LNG, CUMOBILENO
 * FNMR     FNMATM_MATMReport      FDT, TDT, STATUS (0 all, 1      STMSG [{TRNNO, TRNDATE, MODE, CMN,
 *                                 Success, 2 Reversed, 3 Failed,  RRN, TID, CHD, FCN, FAC, ABBAL,
 *                                 4 Hold), MODE (0 all, 1         AMT, STATUSTEXT, STATUSMSG, DP,
 *                                 Balance Enquiry, 2 Cash         DR}]
 *                                 Withdrawal)
 * CTR      CommonTrnReport        FDT, TDT, STATUS (-1 all, 1     STMSG [{TRNNO, TRNDATE, CMN, RRN,
 *                                 Success, 2 Failed, 4 Hold),     BKNM, UDF1 (type), UDF2 ("UID:"
 *                                 SERTYP (25, 43, 52); this       Aadhaar), UDF3 (customer), AMT,
 *                                 app's AEPS rows                 UDF4 ("ACC Bal:" balance), DP, DR,
 *                                                                 CHARGE, REF, STATUSTEXT}]
 * AER      AEPSReport             FDT, TDT, STATUS (-1 all, 0     STMSG [{TRNNO, TRNDATE, CID, AMT,
 *                                 Pending, 1 Success, 2 Reversed, STATUSTEXT, STATUSMSG, ST (type),
 *                                 3 Failed, 4 Hold), CN, AADHR    BREF (RRN), BC (bank), AADHANO}]:
 *                                 (either may be empty); the      the provider's AEPS rows
 *                                 provider's rows
 * AEP      AEPSParameter          -                               STMSG {SKT, SK, DK, IID, ACBU, UC,
 *                                                                 ILU, SN, LNG}: the Eko session
 * NWGAK    NWLA_GetAccessKey      DID (the push token, may be     STMSG text, SESSIONID, ACCESSKEY,
 *                                 empty)                          ACCESSTO (minutes)
 * GDKP     GetDigoKYCParameters   WAMN (10 digits)                STMSG {REQID, IDENTIFIER, LOGOURL,
 *                                                                 TOKENID}: a new KYC request
 * DKRU     GetDKYC_ResponseUpdate REQID (the member's), STATUS    STMSG text; the request keeps the
 *                                 (1 success, 2 failure), MSG     status and message
 * PEAPOUV  PEAPO_UPIVerify        BN, UPIID                       STMSG text, RNM, IFSC
 * PEAPOUTR PEAPO_UPITransaction   AMT, UPIID, LG, LT, GAC, CUMOB, STMSG text, BALANCE
 *                                 CUNM, BNM
 *          PEAPO_UPITranReport    FDT, TDT, ST (-1 all, 1         STMSG [{TID, TD, CN, CM, RN, RM,
 *                                 Success, 0 Pending, 2 Failed),  BN, AC (the UPI id), AMT, UTR, FEE,
 *                                 TRNID (a transaction or UPI     CH, ST (status), STC (its id),
 *                                 id, or empty), ACNO             REM, RNO}]
 * </pre>
 * PEAPOUTR stands for two SOAP methods (both the app's); the method tells them apart. A list with
 * no row answers STCODE "1" "No record found".
 */
public class Banking implements Backend.Area {

    private static final String DAY = "dd/MM/yyyy";

    @Override
    public void addTo(Map<String, Backend.Call> calls) {
        calls.put("FNAG2FAS", this::twoFactorStatus);
        calls.put("FNAGBL", q -> {
            member(q);
            return ok(state().getJSONArray("aepsBanks"));
        });
        calls.put("FNACO", this::checkout);
        calls.put("FNMR", this::matmReport);
        calls.put("CTR", this::commonReport);
        calls.put("AER", this::providerReport);
        calls.put("AEP", this::ekoSession);
        calls.put("NWGAK", this::novitySession);
        calls.put("GDKP", this::kycRequest);
        calls.put("DKRU", this::kycUpdate);
        calls.put("PEAPOUV", this::upiVerify);
        calls.put("PEAPOUTR", q -> q.method.equals("PEAPO_UPITranReport") ? upiReport(q) : upiPay(q));
    }

    JSONObject twoFactorStatus(Request q) throws Exception {
        JSONObject a = agent(member(q));
        String tfas = !a.getBoolean("registered") ? "1" : today().equals(a.getString("authDate")) ? "0" : "2";
        return ok(tfas.equals("0") ? "Authenticated today" : "Biometric authentication required")
                .put("TFAS", tfas).put("AANO", a.getString("aadhaar"));
    }

    JSONObject checkout(Request q) throws Exception {
        JSONObject m = member(q);
        JSONObject a = agent(m);
        String mt = q.get("MT");
        if (!q.get("RDCI").contains("<PidData") || !q.get("RDCI").contains("errCode=\"0\"")) {
            throw new Backend.Refused("Fingerprint data is not valid, please capture again");
        }
        if (mt.equals("10") || mt.equals("11")) {
            if (!q.get("UID").equals(a.getString("aadhaar"))) {
                throw new Backend.Refused("Aadhaar number does not match the agent's");
            }
            if (mt.equals("10")) {
                a.put("registered", true);
                return ok("Biometric registration successful");
            }
            if (!a.getBoolean("registered")) {
                throw new Backend.Refused("Biometric registration is pending");
            }
            a.put("authDate", today());
            return ok("Daily authentication successful");
        }
        if (!today().equals(a.getString("authDate"))) {
            throw new Backend.Refused("Daily authentication is pending, please authenticate again");
        }
        JSONObject account = null;
        for (JSONObject c : items("aepsAccounts")) {
            if (c.getString("aadhaar").equals(q.get("UID")) && c.optString("IIN").equals(q.get("BIIN"))) {
                account = c;
            }
        }
        JSONObject bank = find("aepsBanks", "IIN", q.get("BIIN"));
        if (account == null || bank == null) {
            throw new Backend.Refused("Aadhaar number is not linked with " + q.get("BNM"));
        }
        if (mt.equals("4")) {
            return ok(statement(account));
        }
        double amount = 0;
        String type = "Balance Enquiry";
        if (mt.equals("15") || mt.equals("5")) {
            amount = Funds.amount(q.get("AMT"));
            if (amount > account.getDouble("balance")) {
                throw new Backend.Refused("Insufficient balance in the customer's account");
            }
            type = mt.equals("5") ? "Aadhaar Pay" : "Cash Withdrawal";
        } else if (!mt.equals("16")) {
            throw new Backend.Refused("Invalid transaction type " + mt);
        }
        String trno = String.valueOf(Reports.next("lastTrnNo"));
        String rrn = String.format(Locale.ROOT, "31%010d", Long.parseLong(trno));
        account.put("balance", Math.round((account.getDouble("balance") - amount) * 100) / 100.0);
        if (amount > 0) {
            Funds.ledger(m, 2, type + " " + trno, amount, 0);
        }
        String now = Reports.now();
        state().getJSONArray("aepsTransactions").put(new JSONObject().put("TRNNO", trno).put("member", m.getInt("id"))
                .put("date", now).put("sertype", mt.equals("5") ? 52 : 25).put("provider", "FINO").put("type", type)
                .put("aadhaar", q.get("UID")).put("mobile", q.get("CUMOBILENO")).put("IIN", q.get("BIIN"))
                .put("bank", bank.getString("BANKNAME")).put("name", account.getString("name")).put("amount", amount)
                .put("balance", account.getDouble("balance")).put("rrn", rrn).put("status", "Success")
                .put("statusMsg", type + " successful").put("charge", 0.0).put("discountR", 0.0).put("discountP", 0.0));
        return ok(new JSONObject().put("MSG", type + " successful").put("TRID", trno).put("TRDATE", now)
                .put("RRN", rrn).put("AAB", money(account.getDouble("balance"))));
    }

    /** The account's last five AEPS transactions, as the HTML table the app prints. */
    private static String statement(JSONObject account) throws JSONException {
        StringBuilder html = new StringBuilder("<table><tr><th>Date</th><th>Type</th><th>Amount</th></tr>");
        JSONArray all = state().getJSONArray("aepsTransactions");
        int shown = 0;
        for (int i = all.length() - 1; i >= 0 && shown < 5; i--) {
            JSONObject t = all.getJSONObject(i);
            if (t.getString("aadhaar").equals(account.getString("aadhaar")) && t.getDouble("amount") > 0
                    && t.getString("IIN").equals(account.optString("IIN"))) {
                html.append("<tr><td>").append(t.getString("date")).append("</td><td>").append(t.getString("type"))
                        .append("</td><td>").append(money(t.getDouble("amount"))).append(" DR</td></tr>");
                shown++;
            }
        }
        return html.append("<tr><td colspan=\"3\">").append(account.getString("name")).append(", balance ")
                .append(money(account.getDouble("balance"))).append("</td></tr></table>").toString();
    }

    JSONObject matmReport(Request q) throws Exception {
        JSONObject m = member(q);
        Date[] range = Reports.range(q);
        String[] statuses = {"", "Success", "Reversed", "Failed", "Hold"};
        String[] modes = {"", "Balance Enquiry", "Cash Withdrawal"};
        String status = statuses[index(q.get("STATUS"), statuses.length)];
        String mode = modes[index(q.get("MODE"), modes.length)];
        JSONArray rows = new JSONArray();
        for (JSONObject t : items("matmTransactions")) {
            if (t.getInt("member") == m.getInt("id") && Reports.within(t.getString("date"), range)
                    && (status.isEmpty() || status.equals(t.getString("status")))
                    && (mode.isEmpty() || mode.equals(t.getString("mode")))) {
                rows.put(new JSONObject().put("TRNNO", t.getString("TRNNO")).put("TRNDATE", t.getString("date"))
                        .put("MODE", t.getString("mode")).put("CMN", t.getString("mobile")).put("RRN", t.getString("rrn"))
                        .put("TID", t.getString("tid")).put("CHD", t.getString("chd")).put("FCN", t.getString("cardNo"))
                        .put("FAC", t.getString("fac")).put("ABBAL", money(t.getDouble("balance")))
                        .put("AMT", money(t.getDouble("amount"))).put("STATUSTEXT", t.getString("status"))
                        .put("STATUSMSG", t.getString("statusMsg")).put("DP", money(t.getDouble("discountP")))
                        .put("DR", money(t.getDouble("discountR"))));
            }
        }
        return Reports.list(rows);
    }

    JSONObject commonReport(Request q) throws Exception {
        String status = status(q.get("STATUS"), null, "Success", "Failed", null, "Hold");
        JSONArray rows = new JSONArray();
        for (JSONObject t : aepsRows(q, "FINO", status)) {
            if (q.get("SERTYP").equals(t.optString("sertype"))) {
                rows.put(new JSONObject().put("TRNNO", t.getString("TRNNO")).put("TRNDATE", t.getString("date"))
                        .put("CMN", t.getString("mobile")).put("RRN", t.getString("rrn")).put("BKNM", t.getString("bank"))
                        .put("UDF1", t.getString("type")).put("UDF2", "UID:" + t.getString("aadhaar"))
                        .put("UDF3", t.getString("name")).put("AMT", money(t.getDouble("amount")))
                        .put("UDF4", "ACC Bal:" + money(t.getDouble("balance"))).put("DP", money(t.getDouble("discountP")))
                        .put("DR", money(t.getDouble("discountR"))).put("CHARGE", money(t.getDouble("charge")))
                        .put("REF", t.getString("TRNNO")).put("STATUSTEXT", t.getString("status")));
            }
        }
        return Reports.list(rows);
    }

    JSONObject providerReport(Request q) throws Exception {
        String status = status(q.get("STATUS"), "Pending", "Success", "Reversed", "Failed", "Hold");
        JSONArray rows = new JSONArray();
        for (JSONObject t : aepsRows(q, "EKO", status)) {
            if ((q.get("CN").isEmpty() || q.get("CN").equals(t.getString("mobile")))
                    && (q.get("AADHR").isEmpty() || t.getString("aadhaar").endsWith(q.get("AADHR")))) {
                rows.put(new JSONObject().put("TRNNO", t.getString("TRNNO")).put("TRNDATE", t.getString("date"))
                        .put("CID", t.getString("mobile")).put("AMT", money(t.getDouble("amount")))
                        .put("STATUSTEXT", t.getString("status")).put("STATUSMSG", t.getString("statusMsg"))
                        .put("ST", t.getString("type")).put("BREF", t.getString("rrn")).put("BC", t.getString("bank"))
                        .put("AADHANO", t.getString("aadhaar")));
            }
        }
        return Reports.list(rows);
    }

    /** The member's AEPS rows of the provider in the FDT..TDT range with the status ("" any), newest first. */
    private static List<JSONObject> aepsRows(Request q, String provider, String status) throws Exception {
        JSONObject m = member(q);
        Date[] range = Reports.range(q);
        List<JSONObject> rows = new ArrayList<>();
        JSONArray all = state().getJSONArray("aepsTransactions");
        for (int i = all.length() - 1; i >= 0; i--) {
            JSONObject t = all.getJSONObject(i);
            if (t.getInt("member") == m.getInt("id") && t.getString("provider").equals(provider)
                    && Reports.within(t.getString("date"), range) && (status.isEmpty() || status.equals(t.getString("status")))) {
                rows.add(t);
            }
        }
        return rows;
    }

    JSONObject ekoSession(Request q) throws Exception {
        JSONObject m = member(q);
        JSONObject a = agent(m);
        if (a.getString("ekoUserCode").isEmpty()) {
            throw new Backend.Refused("AEPS is not activated for your account");
        }
        JSONObject eko = state().getJSONObject("providers").getJSONObject("eko");
        String timestamp = String.valueOf(System.currentTimeMillis());
        String key = Base64.getEncoder().encodeToString(eko.getString("accessKey").getBytes(StandardCharsets.UTF_8));
        return ok(new JSONObject().put("SKT", timestamp).put("SK", hmac(key, timestamp))
                .put("DK", eko.getString("developerKey")).put("IID", eko.getString("initiatorId"))
                .put("ACBU", eko.getString("callbackUrl")).put("UC", a.getString("ekoUserCode"))
                .put("ILU", eko.getString("logoUrl")).put("SN", m.getString("firm")).put("LNG", eko.getString("language")));
    }

    JSONObject novitySession(Request q) throws Exception {
        JSONObject m = member(q);
        agent(m);
        JSONObject novity = state().getJSONObject("providers").getJSONObject("novity");
        String session = UUID.randomUUID().toString();
        return ok("Access key generated").put("SESSIONID", session)
                .put("ACCESSKEY", hmac(novity.getString("secret"), session + "|" + m.getString("code") + "|" + q.get("DID")))
                .put("ACCESSTO", novity.getString("timeoutMinutes"));
    }

    JSONObject kycRequest(Request q) throws Exception {
        JSONObject m = member(q);
        if (!q.get("WAMN").matches("\\d{10}")) {
            throw new Backend.Refused("Enter a valid 10 digit mobile number");
        }
        JSONObject kyc = state().getJSONObject("providers").getJSONObject("kyc");
        String id = "KYC" + Reports.next("lastTrnNo");
        String token = UUID.randomUUID().toString().replace("-", "");
        state().getJSONArray("kycRequests").put(new JSONObject().put("REQID", id).put("member", m.getInt("id"))
                .put("identifier", q.get("WAMN")).put("token", token).put("status", 0).put("message", ""));
        return ok(new JSONObject().put("REQID", id).put("IDENTIFIER", q.get("WAMN"))
                .put("LOGOURL", kyc.getString("logoUrl")).put("TOKENID", token));
    }

    JSONObject kycUpdate(Request q) throws Exception {
        JSONObject m = member(q);
        JSONObject r = find("kycRequests", "REQID", q.get("REQID"));
        if (r == null || r.getInt("member") != m.getInt("id")) {
            throw new Backend.Refused("KYC request " + q.get("REQID") + " not found");
        }
        r.put("status", index(q.get("STATUS"), 3)).put("message", q.get("MSG"));
        return ok(r.getInt("status") == 1 ? "KYC completed for request " + r.getString("REQID")
                : "KYC not completed: " + q.get("MSG"));
    }

    JSONObject upiVerify(Request q) throws Exception {
        member(q);
        JSONObject payee = payee(q.get("UPIID"));
        return ok("UPI ID " + payee.getString("vpa") + " belongs to " + payee.getString("name"))
                .put("RNM", payee.getString("name")).put("IFSC", payee.getString("ifsc"));
    }

    JSONObject upiPay(Request q) throws Exception {
        JSONObject m = member(q);
        JSONObject payee = payee(q.get("UPIID"));
        double amount = Funds.amount(q.get("AMT"));
        double fee = state().getDouble("upiFee");
        if (amount + fee > m.getDouble("balance")) {
            throw new Backend.Refused("Insufficient balance: Rs " + money(amount + fee) + " with the fee");
        }
        String tid = String.valueOf(Reports.next("lastTrnNo"));
        String utr = String.format(Locale.ROOT, "4%011d", Long.parseLong(tid));
        Funds.ledger(m, 1, "UPI payment to " + payee.getString("vpa") + " " + tid, 0, amount + fee);
        state().getJSONArray("upiPayouts").put(new JSONObject().put("TID", tid).put("member", m.getInt("id"))
                .put("date", Reports.now()).put("customer", q.get("CUNM")).put("customerMobile", q.get("CUMOB"))
                .put("payee", q.get("BNM")).put("vpa", payee.getString("vpa")).put("amount", amount).put("fee", fee)
                .put("utr", utr).put("status", 1).put("payeeId", payee.getLong("id")));
        return ok("Rs " + money(amount) + " paid to " + q.get("BNM") + " (" + payee.getString("vpa") + "), UTR " + utr)
                .put("BALANCE", money(m.getDouble("balance")));
    }

    JSONObject upiReport(Request q) throws Exception {
        JSONObject m = member(q);
        Date[] range = Reports.range(q);
        String[] names = {"Pending", "Success", "Failed"};
        int status = q.get("ST").equals("-1") ? -1 : index(q.get("ST"), names.length);
        JSONArray rows = new JSONArray();
        JSONArray all = state().getJSONArray("upiPayouts");
        for (int i = all.length() - 1; i >= 0; i--) {
            JSONObject p = all.getJSONObject(i);
            JSONObject payee = find("upiAccounts", "vpa", p.getString("vpa"));
            if (p.getInt("member") == m.getInt("id") && Reports.within(p.getString("date"), range)
                    && (status == -1 || status == p.getInt("status"))
                    && (q.get("TRNID").isEmpty() || q.get("TRNID").equals(p.getString("TID"))
                    || q.get("TRNID").equalsIgnoreCase(p.getString("vpa")))) {
                rows.put(new JSONObject().put("TID", p.getString("TID")).put("TD", p.getString("date"))
                        .put("CN", p.getString("customer")).put("CM", p.getString("customerMobile"))
                        .put("RN", p.getString("payee")).put("RM", payee.getString("mobile")).put("BN", payee.getString("bank"))
                        .put("AC", p.getString("vpa")).put("AMT", money(p.getDouble("amount"))).put("UTR", p.getString("utr"))
                        .put("FEE", money(p.getDouble("fee"))).put("CH", "UPI").put("ST", names[p.getInt("status")])
                        .put("STC", String.valueOf(p.getInt("status"))).put("REM", "Scan and pay")
                        .put("RNO", p.getLong("payeeId")));
            }
        }
        return Reports.list(rows);
    }

    /** The member's AEPS agent entry; refuses a member that is not an agent. */
    private static JSONObject agent(JSONObject m) throws JSONException {
        JSONObject a = find("aepsAgents", "member", m.getInt("id"));
        if (a == null) {
            throw new Backend.Refused("AEPS is not activated for your account");
        }
        return a;
    }

    private static JSONObject payee(String vpa) throws JSONException {
        for (JSONObject u : items("upiAccounts")) {
            if (u.getString("vpa").equalsIgnoreCase(vpa.trim())) {
                return u;
            }
        }
        throw new Backend.Refused("Invalid UPI ID " + vpa);
    }

    /** The status name a report asks for by its id: "" for "-1" (all), else namesById[id]; refuses one with no name. */
    private static String status(String id, String... namesById) {
        String name = id.equals("-1") ? "" : namesById[index(id, namesById.length)];
        if (name == null) {
            throw new Backend.Refused("Invalid option " + id);
        }
        return name;
    }

    private static List<JSONObject> items(String list) throws JSONException {
        JSONArray all = state().getJSONArray(list);
        List<JSONObject> items = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            items.add(all.getJSONObject(i));
        }
        return items;
    }

    /** A number from 0 to below count; refuses any other text. */
    private static int index(String text, int count) {
        if (!text.matches("\\d+") || Integer.parseInt(text) >= count) {
            throw new Backend.Refused("Invalid option " + text);
        }
        return Integer.parseInt(text);
    }

    private static String today() {
        return new SimpleDateFormat(DAY, Locale.ROOT).format(new Date());
    }

    private static String hmac(String key, String text) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }
}
