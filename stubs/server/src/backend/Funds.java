package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.Backend.find;
import static backend.Backend.member;
import static backend.Backend.money;
import static backend.Backend.ok;
import static backend.Backend.state;

/**
 * Wallet and top-up calls of the backend stand-in. A member has a regular wallet (wallet 1, the
 * member's "balance"), an AEPS wallet (wallet 2, "dmrBalance") and its discount (the ledger's
 * wallet 0, "commission"); each change adds a row to the state's "ledger" (member, wallet, date,
 * particulars, credit, debit, balance after). A distributor funds its child members: the state's
 * "topups" holds the top-up orders (ORDERID, member: who gets it, parent: who gives it, orderDate,
 * orderAmount, mode: a payment mode ID, 0 for a direct transfer, bank, wallet, status: 0 pending,
 * 1 accepted, 9 rejected, topupDate, topupAmount, discPer, discRs, remark); "vouchers" the
 * payments a parent received from a child (VOUCHERNO, parent, member, date, amount, remarks,
 * wallet, REFNO); "debits" the money a parent took back (parent, member, date, amount, wallet,
 * reason). A child's "outstanding" is what it owes its parent: a top-up without voucher adds to it,
 * a voucher or a debit takes from it. MCODE names a child of the member (a member code); an amount
 * must be above 0. Packets by com.norvalia.sRequestClass, sent by AsynctaskgetBalance (RDM, TPT,
 * MDB), AsynctaskMemberOutstanding (GMO), AsynctaskTopupList (GTL), AsynctaskTopupRequestList
 * (GTRQ), AsynctaskTopupReceiveList (GTRL), AsynctaskPaymentMode (GPM), AsynctaskVoucher (GVR) and
 * AsyncTaskCommon (MVE, DVE).
 * <pre>
 * REQTYPE SOAP method          fields                       reply (MRRESP)
 * RDM     RedeemDiscount       AMT (at most the discount)   STMSG text, BALANCE, DISCOUNT
 * TPT     TopupTransfer        MCODE, AMT, WT, VCH ("1":    STMSG text, BALANCE, DISCOUNT (the
 *                              a voucher for it too), REM   giver's)
 * MDB     MemberDebit          MCODE, AMT, WT, REM          STMSG text, BALANCE, DISCOUNT
 * GMO     GetMemberOutstanding MCODE ("" all), WT           STMSG [{MEMBERID, MEMBERCODE, FIRMNAME,
 *                                                           REFILL, RECEIVED, DEBIT, OUTSTANDING,
 *                                                           BALANCE}] (sums in wallet WT; BALANCE
 *                                                           the child's in WT), TOTAL (outstanding)
 * GTL     GetTopupList         MCODE ("" all), FDT, TDT     STMSG [{FIRMNAME, MEMBERCODE, ORDERDATE,
 *                                                           ORDERAMT, PAYMENTMODE, TOPUPDATE,
 *                                                           TOPUPAMT}]: the accepted top-ups given,
 *                                                           by top-up date; TOTAL (of TOPUPAMT)
 * GTRQ    GetTopupRequestList  -                            STMSG [{FIRMNAME, ORDERID, ORDERAMT,
 *                                                           MEMBERCODE, TOPUPAMT, BANKNAME,
 *                                                           PAYMENTMODE, DISCPER, DISCRS, ORDERDATE,
 *                                                           WT, WTN}]: the pending orders to the
 *                                                           member
 * GTRL    GetTopupReceiveList  FDT, TDT, ST (-1 all, 0, 1,  STMSG [{ORDERDATE, ORDERAMT, PAYMENTMODE,
 *                              9), PM (mode ID, 0 all)      TOPUPDATE, TOPUPAMT, TOPUPBY, STATUS,
 *                                                           WTN}]: the member's own orders, by
 *                                                           order date; TOTAL (of TOPUPAMT)
 * GPM     GetPaymentMode       -                            STMSG [{ID, NAME}]
 * MVE     MemberVoucherEntry   MCODE, AMT, VDATE (d/M/yyyy), STMSG text (the voucher number)
 *                              REM, WT
 * DVE     DeleteVoucherEntry   VNO (one of the member's)    STMSG text
 * GVR     GetVoucherReport     FDT, TDT, MCODE ("" all), WT STMSG [{VOUCHERNO, MEMBERCODE, FIRMNAME,
 *                                                           VOUCHERDATE, REFNO, AMOUNT, REMARKS}]
 * </pre>
 */
public class Funds implements Backend.Area {

    private static final String[] WALLET = {"Discount", "Regular Wallet", "AEPS Wallet"};
    private static final String[] BALANCE = {"commission", "balance", "dmrBalance"};

    @Override
    public void addTo(Map<String, Backend.Call> calls) {
        calls.put("RDM", this::redeem);
        calls.put("TPT", this::topupTransfer);
        calls.put("MDB", this::memberDebit);
        calls.put("GMO", this::outstanding);
        calls.put("GTL", this::topupList);
        calls.put("GTRQ", this::topupRequests);
        calls.put("GTRL", this::topupReceived);
        calls.put("GPM", q -> {
            member(q);
            return ok(state().getJSONArray("paymentModes"));
        });
        calls.put("MVE", this::voucherEntry);
        calls.put("DVE", this::deleteVoucher);
        calls.put("GVR", this::vouchers);
    }

    JSONObject redeem(Request q) throws Exception {
        JSONObject m = member(q);
        double amount = amount(q.get("AMT"));
        if (amount > m.getDouble("commission")) {
            throw new Backend.Refused("Amount is more than your discount " + money(m.getDouble("commission")));
        }
        ledger(m, 0, "Discount redeemed to the balance", 0, amount);
        ledger(m, 1, "Discount redeemed", amount, 0);
        return balances(m, "Rs " + money(amount) + " of your discount is added to your balance");
    }

    JSONObject topupTransfer(Request q) throws Exception {
        JSONObject m = member(q);
        JSONObject c = child(m, q.get("MCODE"));
        int wallet = wallet(q);
        double amount = amount(q.get("AMT"));
        pay(m, c, wallet, amount, "Topup to " + c.getString("code"), "Topup from " + m.getString("code"));
        int order = Reports.next("lastOrderId");
        String now = Reports.now();
        state().getJSONArray("topups").put(new JSONObject().put("ORDERID", String.valueOf(order))
                .put("member", c.getInt("id")).put("parent", m.getInt("id")).put("orderDate", now)
                .put("orderAmount", amount).put("mode", 0).put("bank", "").put("wallet", wallet).put("status", 1)
                .put("topupDate", now).put("topupAmount", amount).put("discPer", 0).put("discRs", 0)
                .put("remark", q.get("REM")));
        String text = "Rs " + money(amount) + " transferred to " + c.getString("firm") + " (" + c.getString("code") + ")";
        if (q.get("VCH").equals("1")) {
            text += ", voucher no. " + voucher(m, c, now.substring(0, 10), amount, q.get("REM"), wallet, "Topup " + order);
        } else {
            c.put("outstanding", c.getDouble("outstanding") + amount);
        }
        return balances(m, text);
    }

    JSONObject memberDebit(Request q) throws Exception {
        JSONObject m = member(q);
        JSONObject c = child(m, q.get("MCODE"));
        int wallet = wallet(q);
        double amount = amount(q.get("AMT"));
        pay(c, m, wallet, amount, "Debited by " + m.getString("code") + ": " + q.get("REM"),
                "Debit from " + c.getString("code") + ": " + q.get("REM"));
        state().getJSONArray("debits").put(new JSONObject().put("parent", m.getInt("id")).put("member", c.getInt("id"))
                .put("date", Reports.now()).put("amount", amount).put("wallet", wallet).put("reason", q.get("REM")));
        c.put("outstanding", c.getDouble("outstanding") - amount);
        return balances(m, "Rs " + money(amount) + " debited from " + c.getString("firm") + " (" + c.getString("code") + ")");
    }

    JSONObject outstanding(Request q) throws Exception {
        JSONObject m = member(q);
        int wallet = wallet(q);
        JSONArray rows = new JSONArray();
        double total = 0;
        for (JSONObject c : children(m, q.get("MCODE"))) {
            double refill = sum("topups", "topupAmount", m, c, wallet, 1);
            double received = sum("vouchers", "amount", m, c, wallet, -1);
            double debit = sum("debits", "amount", m, c, wallet, -1);
            rows.put(new JSONObject().put("MEMBERID", String.valueOf(c.getInt("id"))).put("MEMBERCODE", c.getString("code"))
                    .put("FIRMNAME", c.getString("firm")).put("REFILL", money(refill)).put("RECEIVED", money(received))
                    .put("DEBIT", money(debit)).put("OUTSTANDING", money(c.getDouble("outstanding")))
                    .put("BALANCE", money(c.getDouble(BALANCE[wallet]))));
            total += c.getDouble("outstanding");
        }
        return Reports.list(rows).put("TOTAL", money(total));
    }

    JSONObject topupList(Request q) throws Exception {
        JSONObject m = member(q);
        Date[] range = Reports.range(q);
        JSONArray rows = new JSONArray();
        double total = 0;
        for (JSONObject t : items("topups")) {
            JSONObject c = find("members", "id", t.getInt("member"));
            if (t.getInt("parent") == m.getInt("id") && t.getInt("status") == 1
                    && (q.get("MCODE").isEmpty() || q.get("MCODE").equals(c.getString("code")))
                    && Reports.within(t.getString("topupDate"), range)) {
                rows.put(new JSONObject().put("FIRMNAME", c.getString("firm")).put("MEMBERCODE", c.getString("code"))
                        .put("ORDERDATE", t.getString("orderDate")).put("ORDERAMT", money(t.getDouble("orderAmount")))
                        .put("PAYMENTMODE", mode(t)).put("TOPUPDATE", t.getString("topupDate"))
                        .put("TOPUPAMT", money(t.getDouble("topupAmount"))));
                total += t.getDouble("topupAmount");
            }
        }
        return Reports.list(rows).put("TOTAL", money(total));
    }

    JSONObject topupRequests(Request q) throws Exception {
        JSONObject m = member(q);
        JSONArray rows = new JSONArray();
        for (JSONObject t : items("topups")) {
            if (t.getInt("parent") == m.getInt("id") && t.getInt("status") == 0) {
                JSONObject c = find("members", "id", t.getInt("member"));
                rows.put(new JSONObject().put("FIRMNAME", c.getString("firm")).put("ORDERID", t.getString("ORDERID"))
                        .put("ORDERAMT", money(t.getDouble("orderAmount"))).put("MEMBERCODE", c.getString("code"))
                        .put("TOPUPAMT", money(t.getDouble("orderAmount") + t.getDouble("discRs")))
                        .put("BANKNAME", t.getString("bank")).put("PAYMENTMODE", mode(t))
                        .put("DISCPER", money(t.getDouble("discPer"))).put("DISCRS", money(t.getDouble("discRs")))
                        .put("ORDERDATE", t.getString("orderDate")).put("WT", String.valueOf(t.getInt("wallet")))
                        .put("WTN", WALLET[t.getInt("wallet")]));
            }
        }
        return Reports.list(rows);
    }

    JSONObject topupReceived(Request q) throws Exception {
        JSONObject m = member(q);
        Date[] range = Reports.range(q);
        int status = Integer.parseInt(q.get("ST"));
        int mode = Integer.parseInt(q.get("PM"));
        JSONArray rows = new JSONArray();
        double total = 0;
        for (JSONObject t : items("topups")) {
            if (t.getInt("member") == m.getInt("id") && (status == -1 || status == t.getInt("status"))
                    && (mode == 0 || mode == t.getInt("mode")) && Reports.within(t.getString("orderDate"), range)) {
                JSONObject giver = find("members", "id", t.getInt("parent"));
                rows.put(new JSONObject().put("ORDERDATE", t.getString("orderDate"))
                        .put("ORDERAMT", money(t.getDouble("orderAmount"))).put("PAYMENTMODE", mode(t))
                        .put("TOPUPDATE", t.getString("topupDate")).put("TOPUPAMT", money(t.getDouble("topupAmount")))
                        .put("TOPUPBY", (giver == null ? state().getJSONObject("company") : giver).getString("firm"))
                        .put("STATUS", t.getInt("status") == 0 ? "Pending" : t.getInt("status") == 1 ? "Accepted" : "Rejected")
                        .put("WTN", WALLET[t.getInt("wallet")]));
                total += t.getDouble("topupAmount");
            }
        }
        return Reports.list(rows).put("TOTAL", money(total));
    }

    JSONObject voucherEntry(Request q) throws Exception {
        JSONObject m = member(q);
        JSONObject c = child(m, q.get("MCODE"));
        double amount = amount(q.get("AMT"));
        String date = new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).format(Reports.day(q.get("VDATE")));
        int no = voucher(m, c, date, amount, q.get("REM"), wallet(q), "");
        c.put("outstanding", c.getDouble("outstanding") - amount);
        return ok("Voucher no. " + no + " of Rs " + money(amount) + " entered for " + c.getString("firm"));
    }

    JSONObject deleteVoucher(Request q) throws Exception {
        JSONObject m = member(q);
        JSONArray vouchers = state().getJSONArray("vouchers");
        for (int i = 0; i < vouchers.length(); i++) {
            JSONObject v = vouchers.getJSONObject(i);
            if (v.getString("VOUCHERNO").equals(q.get("VNO")) && v.getInt("parent") == m.getInt("id")) {
                vouchers.remove(i);
                JSONObject c = find("members", "id", v.getInt("member"));
                c.put("outstanding", c.getDouble("outstanding") + v.getDouble("amount"));
                return ok("Voucher no. " + q.get("VNO") + " deleted");
            }
        }
        throw new Backend.Refused("Voucher not found");
    }

    JSONObject vouchers(Request q) throws Exception {
        JSONObject m = member(q);
        Date[] range = Reports.range(q);
        int wallet = wallet(q);
        JSONArray rows = new JSONArray();
        for (JSONObject v : items("vouchers")) {
            JSONObject c = find("members", "id", v.getInt("member"));
            if (v.getInt("parent") == m.getInt("id") && v.getInt("wallet") == wallet
                    && (q.get("MCODE").isEmpty() || q.get("MCODE").equals(c.getString("code")))
                    && Reports.within(v.getString("date"), range)) {
                rows.put(new JSONObject().put("VOUCHERNO", v.getString("VOUCHERNO")).put("MEMBERCODE", c.getString("code"))
                        .put("FIRMNAME", c.getString("firm")).put("VOUCHERDATE", v.getString("date"))
                        .put("REFNO", v.getString("REFNO")).put("AMOUNT", money(v.getDouble("amount")))
                        .put("REMARKS", v.getString("remarks")));
            }
        }
        return Reports.list(rows);
    }

    /** Moves an amount between two members' same wallet, with a ledger row each. */
    static void pay(JSONObject from, JSONObject to, int wallet, double amount, String fromText, String toText)
            throws JSONException {
        if (amount > from.getDouble(BALANCE[wallet])) {
            throw new Backend.Refused("Insufficient balance in " + from.getString("firm") + "'s " + WALLET[wallet]);
        }
        ledger(from, wallet, fromText, 0, amount);
        ledger(to, wallet, toText, amount, 0);
    }

    private static int voucher(JSONObject m, JSONObject c, String date, double amount, String remarks, int wallet,
                               String refNo) throws JSONException {
        int no = Reports.next("lastVoucherNo");
        state().getJSONArray("vouchers").put(new JSONObject().put("VOUCHERNO", String.valueOf(no))
                .put("parent", m.getInt("id")).put("member", c.getInt("id")).put("date", date).put("amount", amount)
                .put("remarks", remarks).put("wallet", wallet).put("REFNO", refNo));
        return no;
    }

    /** The sum of a list's field over the rows from m to c in the wallet (and of the status, unless -1). */
    private static double sum(String list, String field, JSONObject m, JSONObject c, int wallet, int status)
            throws JSONException {
        double sum = 0;
        for (JSONObject r : items(list)) {
            if (r.getInt("parent") == m.getInt("id") && r.getInt("member") == c.getInt("id")
                    && r.getInt("wallet") == wallet && (status == -1 || r.getInt("status") == status)) {
                sum += r.getDouble(field);
            }
        }
        return sum;
    }

    private static String mode(JSONObject topup) throws JSONException {
        JSONObject mode = find("paymentModes", "ID", topup.getInt("mode"));
        return topup.getInt("mode") == 0 || mode == null ? "Direct Transfer" : mode.getString("NAME");
    }

    private static List<JSONObject> items(String list) throws JSONException {
        JSONArray all = state().getJSONArray(list);
        List<JSONObject> items = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            items.add(all.getJSONObject(i));
        }
        return items;
    }

    private static List<JSONObject> children(JSONObject m, String code) throws JSONException {
        List<JSONObject> children = new ArrayList<>();
        for (JSONObject c : items("members")) {
            if (c.getInt("parent") == m.getInt("id") && (code.isEmpty() || code.equals(c.getString("code")))) {
                children.add(c);
            }
        }
        return children;
    }

    /** The member's answer with its regular balance and discount. */
    static JSONObject balances(JSONObject m, String text) throws JSONException {
        return ok(text).put("BALANCE", money(m.getDouble("balance"))).put("DISCOUNT", money(m.getDouble("commission")));
    }

    /** The child member of m with this member code; refuses any other. */
    static JSONObject child(JSONObject m, String code) throws JSONException {
        JSONObject c = find("members", "code", code);
        if (c == null || c.getInt("parent") != m.getInt("id")) {
            throw new Backend.Refused("Member " + code + " not found");
        }
        return c;
    }

    /** The packet's WT: 1 or 2. */
    static int wallet(Request q) {
        if (!q.get("WT").matches("[12]")) {
            throw new Backend.Refused("Invalid wallet");
        }
        return Integer.parseInt(q.get("WT"));
    }

    /** An amount above 0; refuses any other text. */
    static double amount(String text) {
        try {
            double amount = Double.parseDouble(text);
            if (amount > 0) {
                return Math.round(amount * 100) / 100.0;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new Backend.Refused("Invalid amount");
    }

    /** Adds a row to the ledger and changes the member's wallet (0 discount, 1 regular, 2 AEPS) by credit less debit. */
    static void ledger(JSONObject m, int wallet, String particulars, double credit, double debit) throws JSONException {
        double balance = m.getDouble(BALANCE[wallet]) + credit - debit;
        m.put(BALANCE[wallet], Math.round(balance * 100) / 100.0);
        state().getJSONArray("ledger").put(new JSONObject().put("member", m.getInt("id")).put("wallet", wallet)
                .put("date", Reports.now()).put("particulars", particulars).put("credit", credit).put("debit", debit)
                .put("balance", m.getDouble(BALANCE[wallet])));
    }
}
