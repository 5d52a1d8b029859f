package backend;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Date;
import java.util.Map;

import javax.imageio.ImageIO;

import static backend.Backend.find;
import static backend.Backend.member;
import static backend.Backend.money;
import static backend.Backend.ok;
import static backend.Backend.state;

/**
 * Online top-ups through the payment gateways, UPI QR codes and virtual accounts, and the
 * settlements of the PG and AEPS balances, for the backend stand-in. The gateways themselves
 * (PayU, Cashfree, PhonePe, Razorpay) are stand-ins in the app that answer unpaid; this side
 * makes their orders from the state's "gateways" settings and keeps them in "pgOrders" (ORDERID,
 * gateway PU/CF/CFQR/PP/RZP, member, date, amount, charge, mode, customer, wallet, status Pending,
 * Success or Failed, remark). A paid order credits amount less charge: PayU, QR and Razorpay
 * top-ups to the wallet WT, the orders a customer pays (Cashfree, PhonePe) to the member's PG
 * balance ("pgWallets"). Charges come from the slabs of "pgCharges" (gateway, MODE, TYPE, SUBT,
 * MINAMT, MAXAMT, CHGTYPE Flat or Percent, CHGAMT); an amount outside the gateway's slabs is
 * refused. A settlement moves the PG balance or the AEPS wallet (Funds' wallet 2) to the regular
 * wallet (STYPE 1, no charge) or to one of the member's "settlementAccounts" (STYPE 2, BID its
 * AccountID, the bank charge of "settlementCharges"); "settlements" keeps them for the reports
 * (kind PG or AEPS, STC 0 Pending, 1 Success, 2 Reversed, 3 Failed, 4 Hold). QR codes are PNG
 * images of the UPI text, in Base64.
 * <pre>
 * REQTYPE  SOAP method                  fields                    reply (MRRESP)
 * PGP      PGPaymentProcess             AMT, TYPE (1 charges,     TYPE 1: STMSG {CHGDET [slabs]};
 *                                       0 an order)               TYPE 0: STMSG text, PGTRNID, PINFO,
 *                                                                 MID, MKEY, MSALT, HASH (PayU's
 *                                                                 SHA-512), SURL, FURL, CURL
 * PGTF     PGTransactionFail            PGTRNID, STATUSMSG        STMSG text; the order fails
 * CFPGTRN  CFPG_Transaction             AMT, WT, CUMOBILE, MODE   CHG 2: STMSG {CHGDET [slabs of
 *                                       (nb, dc, upi...), CHG     MODE, all for another MODE]};
 *                                                                 CHG 3: STMSG {ORDID, NOTURL,
 *                                                                 APPID, EMAIL, TOKEN}
 * CFPGTRNU CFPG_TransactionUpdate       REQ, REC ("Sucess" or     STMSG text
 *                                       the failure), ORDID
 * CFPGQRC  CFPG_QRCode                  AMT, WT                   STMSG {QRCODE, ORDERID}
 * CFPGQCTU CFPG_QRCodeTrnUpdate         ORDERID                   STMSG text; an unpaid order fails
 * PPPGTRN  PhonePePG_Transaction        AMT, WT, CUMOBILE, CHG 3, STMSG {MID, ENQB (Base64 JSON),
 *                                       PMODE                     AEP, CHK, REFID}
 * PPPGTU   PhonePePG_TrnUpdate          REC (PhonePe's status     STMSG text
 *                                       code), REFID
 * RPPGTRN  RPPG_Transaction             TOPUPAMT, WTYPE, REM      STMSG {KEYID, AMT, CHG, CUR,
 *                                                                 ORDID, MRNM, DESC, PRFNM, PRFEML,
 *                                                                 PRFCNT, NTADD, THCOL, IMGURL,
 *                                                                 CBURL}
 * RPPGTSU  RPPG_TransactionStatusUpdate RESPARA (the payment id,  STMSG text, BALANCE, DISCOUNT; the
 *                                       "pay_" + ORDID)           member's pending order is paid
 * GPGS     GetPGstatus                  -                         STMSG {RZPSTATUS, CFSTATUS,
 *                                                                 PUSTAUS} ("1" offered)
 * GQC      GetQRCode                    -                         STMSG {UPI ("$$" for "&", empty
 *                                                                 am=), QRC}
 * GCFVQC   GetCFVPAQRCode               WT                        STMSG {VIS (1 QR, 0 account), VA,
 *                                                                 QRC, VIFSC, MINAMT, MAXAMT, VUH,
 *                                                                 UPI}
 * ICECGAL  ICEC_GetAccountList          -                         STMSG {BKNM, ACNO, IFSC}
 * PGSR     PG_SettlementRequest         STYPE, SAMOUNT, BID,      STMSG {STYPE, CHG, TAMT}
 *                                       ACNO, PAYMODE
 * PGSR     PG_SettlementReport          FDT, TDT, ST (-1 all)     STMSG [report rows]
 * PGSCR    PG_SettlementConfirmRequest  as PGSR, REMARKS          STMSG text, BAL (wallet|PG)
 * EFSGA    EKO_FSGetAccountList         -                         STMSG [{AccountID, BankName,
 *                                                                 AccountName, AccountNo, IFSCCode}]
 * ASR      AEPSSettlementRequest        STYPE, SAMOUNT, BID, ACNO STMSG {STYPE, CHG, TAMT}
 * ASCR     AEPSSettlementConfirmRequest as ASR, REMARKS, PAYMODE  STMSG text, BAL (AEPS wallet)
 * ASRR     AEPSSettlementReport         FDT, TDT, ST (-1 all)     STMSG [report rows]
 * </pre>
 * Slabs: {TYPE, SUBT, MINAMT, MAXAMT, CHGTYPE, CHGAMT}. Report rows: {TID, TD, TT, BN, ACNO, REM,
 * ACD, ACR, DPER, DRS, TAMT, STT, STC, MODE, CHARGE, UTR}. PAYMODE: 4 NEFT, 5 IMPS, 13 RTGS. The
 * app sends PGSR for both the PG settlement quote and its report: the SOAP method tells them apart.
 */
public class Gateways implements Backend.Area {

    private static final String[] STATUS = {"Pending", "Success", "Reversed", "Failed", "Hold"};

    @Override
    public void addTo(Map<String, Backend.Call> calls) {
        calls.put("PGP", this::payuOrder);
        calls.put("PGTF", q -> close(order(q, "PGTRNID"), false, q.get("STATUSMSG")));
        calls.put("CFPGTRN", this::cashfreeOrder);
        calls.put("CFPGTRNU", q -> close(order(q, "ORDID"), q.get("REC").equals("Sucess"), q.get("REC")));
        calls.put("CFPGQRC", this::qrOrder);
        calls.put("CFPGQCTU", q -> q.get("ORDERID").isEmpty() ? ok("No QR order to update")
                : close(order(q, "ORDERID"), false, "QR code not paid"));
        calls.put("PPPGTRN", this::phonepeOrder);
        calls.put("PPPGTU", q -> close(order(q, "REFID"), q.get("REC").equals("PAYMENT_SUCCESS"), q.get("REC")));
        calls.put("RPPGTRN", this::razorpayOrder);
        calls.put("RPPGTSU", this::razorpayPaid);
        calls.put("GPGS", q -> {
            member(q);
            JSONObject g = gateways();
            return ok(new JSONObject().put("RZPSTATUS", g.getString("RZPSTATUS"))
                    .put("CFSTATUS", g.getString("CFSTATUS")).put("PUSTAUS", g.getString("PUSTAUS")));
        });
        calls.put("GQC", q -> {
            JSONObject va = virtualAccount(member(q));
            return ok(new JSONObject().put("UPI", upi(va).replace("&", "$$")).put("QRC", qr(upi(va))));
        });
        calls.put("GCFVQC", this::virtualQr);
        calls.put("ICECGAL", q -> {
            JSONObject va = virtualAccount(member(q));
            return ok(new JSONObject().put("BKNM", va.getString("BANK")).put("ACNO", va.getString("ACNO"))
                    .put("IFSC", va.getString("IFSC")));
        });
        calls.put("PGSR", q -> q.method.equals("PG_SettlementReport") ? report(q, "PG") : settle(q, "PG", false));
        calls.put("PGSCR", q -> settle(q, "PG", true));
        calls.put("EFSGA", this::accounts);
        calls.put("ASR", q -> settle(q, "AEPS", false));
        calls.put("ASCR", q -> settle(q, "AEPS", true));
        calls.put("ASRR", q -> report(q, "AEPS"));
    }

    JSONObject payuOrder(Request q) throws Exception {
        JSONObject m = member(q);
        if (q.get("TYPE").equals("1")) {
            return ok(new JSONObject().put("CHGDET", slabs("PU", "")));
        }
        if (!q.get("TYPE").equals("0")) {
            throw new Backend.Refused("Invalid type");
        }
        JSONObject o = newOrder(m, "PU", Funds.amount(q.get("AMT")), "", "", 1);
        JSONObject payu = gateways().getJSONObject("payu");
        String id = o.getString("ORDERID");
        String amount = money(o.getDouble("amount"));
        String hash = hex("SHA-512", String.join("|", payu.getString("MKEY"), id, amount, "Wallet Topup",
                m.getString("firstName"), m.getString("email"), String.valueOf(m.getInt("id")), m.getString("code"),
                "", "", "", "", "", "", "", "", payu.getString("MSALT")));
        return ok("Order " + id + " of Rs " + amount + " created").put("PGTRNID", id).put("PINFO", "Wallet Topup")
                .put("MID", payu.getString("MID")).put("MKEY", payu.getString("MKEY"))
                .put("MSALT", payu.getString("MSALT")).put("HASH", hash).put("SURL", payu.getString("SURL"))
                .put("FURL", payu.getString("FURL")).put("CURL", payu.getString("CURL"));
    }

    JSONObject cashfreeOrder(Request q) throws Exception {
        JSONObject m = member(q);
        if (q.get("CHG").equals("2")) {
            JSONArray slabs = slabs("CF", q.get("MODE"));
            return ok(new JSONObject().put("CHGDET", slabs.length() > 0 ? slabs : slabs("CF", null)));
        }
        if (!q.get("CHG").equals("3")) {
            throw new Backend.Refused("Invalid request");
        }
        JSONObject o = newOrder(m, "CF", Funds.amount(q.get("AMT")), q.get("MODE"), customer(q), Funds.wallet(q));
        JSONObject cf = gateways().getJSONObject("cashfree");
        String token = "session_" + hex("SHA-256", o.getString("ORDERID") + "|" + money(o.getDouble("amount"))
                + "|" + cf.getString("APPID"));
        return ok(new JSONObject().put("ORDID", o.getString("ORDERID")).put("NOTURL", cf.getString("NOTURL"))
                .put("APPID", cf.getString("APPID")).put("EMAIL", m.getString("email")).put("TOKEN", token));
    }

    JSONObject qrOrder(Request q) throws Exception {
        JSONObject m = member(q);
        JSONObject o = newOrder(m, "CFQR", Funds.amount(q.get("AMT")), "", "", Funds.wallet(q));
        JSONObject company = state().getJSONObject("company");
        String upi = "upi://pay?pa=" + gateways().getString("collectVpa") + "&pn=" + company.getString("firm")
                + "&am=" + money(o.getDouble("amount")) + "&tr=" + o.getString("ORDERID") + "&cu=INR";
        return ok(new JSONObject().put("QRCODE", qr(upi)).put("ORDERID", o.getString("ORDERID")));
    }

    JSONObject phonepeOrder(Request q) throws Exception {
        JSONObject m = member(q);
        if (!q.get("CHG").equals("3")) {
            throw new Backend.Refused("Invalid request");
        }
        JSONObject o = newOrder(m, "PP", Funds.amount(q.get("AMT")), q.get("PMODE"), customer(q), Funds.wallet(q));
        JSONObject pp = gateways().getJSONObject("phonepe");
        String payload = new JSONObject().put("merchantId", pp.getString("MID"))
                .put("merchantTransactionId", o.getString("ORDERID")).put("amount", Math.round(o.getDouble("amount") * 100))
                .put("mobileNumber", o.getString("customer")).put("callbackUrl", pp.getString("CALLBACK")).toString();
        String body = Base64.getEncoder().encodeToString(payload.getBytes(StandardCharsets.UTF_8));
        String checksum = hex("SHA-256", body + pp.getString("AEP") + pp.getString("SALTKEY")) + "###" + pp.getString("SALTINDEX");
        return ok(new JSONObject().put("MID", pp.getString("MID")).put("ENQB", body).put("AEP", pp.getString("AEP"))
                .put("CHK", checksum).put("REFID", o.getString("ORDERID")));
    }

    JSONObject razorpayOrder(Request q) throws Exception {
        JSONObject m = member(q);
        JSONObject o = newOrder(m, "RZP", Funds.amount(q.get("TOPUPAMT")), "", "", Integer.parseInt(q.get("WTYPE")));
        o.put("remark", q.get("REM"));
        JSONObject rz = gateways().getJSONObject("razorpay");
        return ok(new JSONObject().put("KEYID", rz.getString("KEYID")).put("AMT", money(o.getDouble("amount")))
                .put("CHG", money(o.getDouble("charge"))).put("CUR", "INR").put("ORDID", o.getString("ORDERID"))
                .put("MRNM", state().getJSONObject("company").getString("firm")).put("DESC", "Wallet Topup")
                .put("PRFNM", m.getString("firstName") + " " + m.getString("lastName"))
                .put("PRFEML", m.getString("email")).put("PRFCNT", m.getString("mobile"))
                .put("NTADD", m.getString("address")).put("THCOL", rz.getString("THCOL"))
                .put("IMGURL", rz.getString("IMGURL")).put("CBURL", rz.getString("CBURL")));
    }

    /** Razorpay's payment id names its order ("pay_" + ORDID): that pending order is paid. */
    JSONObject razorpayPaid(Request q) throws Exception {
        JSONObject m = member(q);
        String payment = q.get("RESPARA");
        JSONObject o = payment.startsWith("pay_") ? find("pgOrders", "ORDERID", payment.substring(4)) : null;
        if (o == null || !o.getString("gateway").equals("RZP") || o.getInt("member") != m.getInt("id")
                || !o.getString("status").equals("Pending")) {
            throw new Backend.Refused("No pending Razorpay order for payment " + payment);
        }
        return close(o, true, "Razorpay payment " + payment).put("BALANCE", money(m.getDouble("balance")))
                .put("DISCOUNT", money(m.getDouble("commission")));
    }

    JSONObject virtualQr(Request q) throws Exception {
        JSONObject m = member(q);
        Funds.wallet(q);
        JSONObject va = virtualAccount(m);
        return ok(new JSONObject().put("VIS", va.getString("VIS")).put("VA", va.getString("ACNO"))
                .put("QRC", qr(upi(va))).put("VIFSC", va.getString("IFSC")).put("MINAMT", money(va.getDouble("MINAMT")))
                .put("MAXAMT", money(va.getDouble("MAXAMT"))).put("VUH", va.getString("HOLDER"))
                .put("UPI", upi(va).replace("&", "$$")));
    }

    JSONObject accounts(Request q) throws Exception {
        JSONObject m = member(q);
        JSONArray rows = new JSONArray();
        JSONArray all = state().getJSONArray("settlementAccounts");
        for (int i = 0; i < all.length(); i++) {
            JSONObject a = all.getJSONObject(i);
            if (a.getInt("member") == m.getInt("id")) {
                rows.put(pick(a, "AccountID", "BankName", "AccountName", "AccountNo", "IFSCCode"));
            }
        }
        return ok(rows.length() == 0 ? "No settlement account added" : rows);
    }

    /**
     * The quote (confirm false) or the settlement itself of the PG balance or the AEPS wallet: to
     * the regular wallet (STYPE 1) or to a settlement account (STYPE 2).
     */
    JSONObject settle(Request q, String kind, boolean confirm) throws Exception {
        JSONObject m = member(q);
        boolean toBank = q.get("STYPE").equals("2");
        if (!toBank && !q.get("STYPE").equals("1")) {
            throw new Backend.Refused("Invalid settlement type");
        }
        double amount = Funds.amount(q.get("SAMOUNT"));
        JSONObject pg = kind.equals("PG") ? pgWallet(m) : null;
        double available = pg != null ? pg.getDouble("balance") : m.getDouble("dmrBalance");
        if (amount > available) {
            throw new Backend.Refused("Insufficient " + (pg != null ? "PG" : "AEPS wallet") + " balance: Rs "
                    + money(available));
        }
        JSONObject account = null;
        if (toBank) {
            account = find("settlementAccounts", "AccountID", q.get("BID"));
            if (account == null || account.getInt("member") != m.getInt("id")) {
                throw new Backend.Refused("Please select a settlement bank account");
            }
        }
        double charge = state().getJSONObject("settlementCharges").getDouble(toBank ? "2" : "1");
        if (charge >= amount) {
            throw new Backend.Refused("Amount must be more than the charge of Rs " + money(charge));
        }
        double transfer = Math.round((amount - charge) * 100) / 100.0;
        String type = toBank ? "Bank" : "Wallet";
        if (!confirm) {
            return ok(new JSONObject().put("STYPE", type).put("CHG", money(charge)).put("TAMT", money(transfer)));
        }
        String mode = !toBank ? "Wallet" : q.get("PAYMODE").equals("4") ? "NEFT" : q.get("PAYMODE").equals("5") ? "IMPS"
                : q.get("PAYMODE").equals("13") ? "RTGS" : "";
        if (mode.isEmpty()) {
            throw new Backend.Refused("Please select a payment mode");
        }
        int id = Reports.next("lastSettlementId");
        String utr = toBank ? "UTR" + id + String.valueOf(new Date().getTime()).substring(7) : "";
        String text = kind + " settlement " + id + ": Rs " + money(transfer);
        if (pg != null) {
            pg.put("balance", Math.round((available - amount) * 100) / 100.0);
        } else {
            Funds.ledger(m, 2, text + " settled", 0, amount);
        }
        if (toBank) {
            text += " sent to " + account.getString("BankName") + " a/c " + account.getString("AccountNo") + " by " + mode
                    + ", UTR " + utr;
        } else {
            Funds.ledger(m, 1, text + " from the " + kind + " balance", transfer, 0);
            text += " added to your wallet";
        }
        String now = Reports.now();
        state().getJSONArray("settlements").put(new JSONObject().put("TID", String.valueOf(id)).put("member", m.getInt("id"))
                .put("kind", kind).put("TD", now).put("TT", type).put("BN", toBank ? account.getString("BankName") : "")
                .put("ACNO", toBank ? account.getString("AccountNo") : "").put("REM", q.get("REMARKS")).put("ACD", now)
                .put("ACR", toBank ? "Transferred" : "Credited to wallet").put("TAMT", money(transfer)).put("STC", 1)
                .put("MODE", mode).put("CHARGE", money(charge)).put("UTR", utr));
        String bal = pg != null ? money(m.getDouble("balance")) + "|" + money(pg.getDouble("balance"))
                : money(m.getDouble("dmrBalance"));
        return ok(text).put("BAL", bal);
    }

    JSONObject report(Request q, String kind) throws Exception {
        JSONObject m = member(q);
        Date[] range = Reports.range(q);
        int status = Integer.parseInt(q.get("ST"));
        JSONArray rows = new JSONArray();
        JSONArray all = state().getJSONArray("settlements");
        for (int i = 0; i < all.length(); i++) {
            JSONObject s = all.getJSONObject(i);
            if (s.getInt("member") == m.getInt("id") && s.getString("kind").equals(kind)
                    && (status == -1 || status == s.getInt("STC")) && Reports.within(s.getString("TD"), range)) {
                rows.put(pick(s, "TID", "TD", "TT", "BN", "ACNO", "REM", "ACD", "ACR", "TAMT", "MODE",
                        "CHARGE", "UTR").put("DPER", "0.00").put("DRS", "0.00").put("STC", String.valueOf(s.getInt("STC")))
                        .put("STT", STATUS[s.getInt("STC")]));
            }
        }
        return Reports.list(rows);
    }

    /** A new pending order of the member, with the charge of the gateway's slab for the amount. */
    private static JSONObject newOrder(JSONObject m, String gateway, double amount, String mode, String customer,
                                       int wallet) throws JSONException {
        double charge = -1;
        JSONArray slabs = state().getJSONArray("pgCharges");
        for (int i = 0; i < slabs.length(); i++) {
            JSONObject s = slabs.getJSONObject(i);
            if (s.getString("gateway").equals(gateway) && (s.getString("MODE").isEmpty() || s.getString("MODE").equals(mode))
                    && amount >= s.getDouble("MINAMT") && amount <= s.getDouble("MAXAMT")) {
                charge = s.getString("CHGTYPE").equals("Flat") ? s.getDouble("CHGAMT") : amount * s.getDouble("CHGAMT") / 100;
                break;
            }
        }
        if (charge < 0) {
            throw new Backend.Refused("No charge slab for Rs " + money(amount) + (mode.isEmpty() ? "" : " by " + mode));
        }
        JSONObject o = new JSONObject().put("ORDERID", String.valueOf(Reports.next("lastPgOrderId")))
                .put("gateway", gateway).put("member", m.getInt("id")).put("date", Reports.now()).put("amount", amount)
                .put("charge", Math.round(charge * 100) / 100.0).put("mode", mode).put("customer", customer)
                .put("wallet", wallet).put("status", "Pending").put("remark", "");
        state().getJSONArray("pgOrders").put(o);
        return o;
    }

    /** The member's pending order named by the packet's field. */
    private static JSONObject order(Request q, String field) throws JSONException {
        JSONObject m = member(q);
        JSONObject o = find("pgOrders", "ORDERID", q.get(field));
        if (o == null || o.getInt("member") != m.getInt("id")) {
            throw new Backend.Refused("Order " + q.get(field) + " not found");
        }
        if (!o.getString("status").equals("Pending")) {
            throw new Backend.Refused("Order " + q.get(field) + " is already " + o.getString("status"));
        }
        return o;
    }

    /** Ends an order as the gateway answered: a paid one credits amount less charge. */
    private static JSONObject close(JSONObject o, boolean paid, String reason) throws JSONException {
        String id = o.getString("ORDERID");
        String amount = money(o.getDouble("amount"));
        o.put("status", paid ? "Success" : "Failed").put("remark", reason);
        if (!paid) {
            return ok("Payment of Rs " + amount + " for order " + id + " not received (" + reason + "); nothing is added");
        }
        JSONObject m = find("members", "id", o.getInt("member"));
        double credit = Math.round((o.getDouble("amount") - o.getDouble("charge")) * 100) / 100.0;
        if (o.getString("customer").isEmpty()) {
            Funds.ledger(m, o.getInt("wallet"), "Online topup " + id, credit, 0);
            return ok("Rs " + money(credit) + " of order " + id + " added to your wallet");
        }
        JSONObject pg = pgWallet(m);
        pg.put("balance", pg.getDouble("balance") + credit);
        return ok("Rs " + money(credit) + " of order " + id + " added to your PG balance");
    }

    private static JSONArray slabs(String gateway, String mode) throws JSONException {
        JSONArray rows = new JSONArray();
        JSONArray all = state().getJSONArray("pgCharges");
        for (int i = 0; i < all.length(); i++) {
            JSONObject s = all.getJSONObject(i);
            if (s.getString("gateway").equals(gateway) && (mode == null || s.getString("MODE").equals(mode))) {
                rows.put(pick(s, "TYPE", "SUBT", "MINAMT", "MAXAMT", "CHGTYPE", "CHGAMT"));
            }
        }
        return rows;
    }

    /** The member's PG balance, made at 0 on first use. */
    private static JSONObject pgWallet(JSONObject m) throws JSONException {
        JSONObject pg = find("pgWallets", "member", m.getInt("id"));
        if (pg == null) {
            pg = new JSONObject().put("member", m.getInt("id")).put("balance", 0.0);
            state().getJSONArray("pgWallets").put(pg);
        }
        return pg;
    }

    private static JSONObject pick(JSONObject from, String... names) throws JSONException {
        return new JSONObject(from, names);
    }

    private static String customer(Request q) {
        if (!q.get("CUMOBILE").matches("[6-9][0-9]{9}")) {
            throw new Backend.Refused("Invalid customer mobile number");
        }
        return q.get("CUMOBILE");
    }

    private static JSONObject gateways() throws JSONException {
        return state().getJSONObject("gateways");
    }

    private static JSONObject virtualAccount(JSONObject m) throws JSONException {
        JSONObject va = find("virtualAccounts", "member", m.getInt("id"));
        if (va == null) {
            throw new Backend.Refused("No virtual account for " + m.getString("firm"));
        }
        return va;
    }

    /** The UPI text that pays the member's collect VPA, with the amount left empty. */
    private static String upi(JSONObject va) throws JSONException {
        return "upi://pay?pa=" + va.getString("VPA") + "&pn=" + va.getString("HOLDER") + "&am=&cu=INR";
    }

    /** A QR code of the text, as a Base64 PNG. */
    private static String qr(String text) throws WriterException, IOException {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }

    private static String hex(String algorithm, String text) throws NoSuchAlgorithmException {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
