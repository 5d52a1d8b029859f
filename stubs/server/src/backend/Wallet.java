package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Base64;
import java.util.Map;

import static backend.Backend.find;
import static backend.Backend.member;
import static backend.Backend.money;
import static backend.Backend.ok;
import static backend.Backend.state;

/**
 * Top-up requests of the backend stand-in: a member asks its parent (or the company) for a
 * top-up, paid by one of the payment modes into one of the receiver's bank accounts, and the
 * parent accepts or rejects it. Requests are rows of the state's "topups" (see {@link Funds}),
 * status 0 until acted on, with refNo, chequeDate and receipt (file name) besides. The state's
 * "bankAccounts" are the accounts a top-up can be paid into (member: the owner, 0 the company;
 * AUTONO; bank: an id of "banks"; ACNO). Packets are built inline by TopupRequest (GBL, TPR) and
 * TRLCustomDialog (TRA).
 * <pre>
 * REQTYPE SOAP method          fields                        reply (MRRESP)
 * GBL     GetBankList          TYPE (2 the parent's          STMSG [{BANKID, BANKNAME, ACNO,
 *                              accounts, 3 the company's;    AUTONO}], the first a "Select" row;
 *                              12 the banks, see Profile;    TYPE 12: [{BANKID, BANKNAME}];
 *                              15 the member's settlement    TYPE 15: BANKID is the account's
 *                              accounts, see Gateways)       AccountID
 * TPR     TopupRequest         PAYMODE (a mode ID), AMOUNT,  STMSG text (order number, mode,
 *                              BID (an AUTONO of the         bank, receipt)
 *                              receiver's, 0 none), REM, WT,
 *                              OT (1 parent, 2 company),
 *                              ACNO, FN, FI (base64), FT,
 *                              REFNO, CHQD
 * TRA     TopupRequestAction   ORDERID (pending, to the      STMSG text, BALANCE (the member's)
 *                              member), AMOUNT, ACTION (1
 *                              accept: the amount moves from
 *                              the member to the requester;
 *                              9 reject), REM, WT
 * </pre>
 */
public class Wallet implements Backend.Area {

    @Override
    public void addTo(Map<String, Backend.Call> calls) {
        calls.put("GBL", this::bankList);
        calls.put("TPR", this::topupRequest);
        calls.put("TRA", this::requestAction);
    }

    JSONObject bankList(Request q) throws Exception {
        JSONObject m = member(q);
        if (q.get("TYPE").equals("12")) {
            return Profile.banks();
        }
        if (!q.get("TYPE").matches("2|3|15")) {
            throw new Backend.Refused("Invalid bank list type");
        }
        int owner = q.get("TYPE").equals("2") ? m.getInt("parent") : 0;
        JSONArray rows = new JSONArray().put(new JSONObject().put("BANKID", "0").put("BANKNAME", "Select")
                .put("ACNO", "").put("AUTONO", "0"));
        if (q.get("TYPE").equals("15")) {
            JSONArray settlement = state().getJSONArray("settlementAccounts");
            for (int i = 0; i < settlement.length(); i++) {
                JSONObject a = settlement.getJSONObject(i);
                if (a.getInt("member") == m.getInt("id")) {
                    rows.put(new JSONObject().put("BANKID", String.valueOf(a.getInt("AccountID")))
                            .put("BANKNAME", a.getString("BankName")).put("ACNO", a.getString("AccountNo")));
                }
            }
            return ok(rows);
        }
        JSONArray accounts = state().getJSONArray("bankAccounts");
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject a = accounts.getJSONObject(i);
            if (a.getInt("member") == owner) {
                rows.put(new JSONObject().put("BANKID", String.valueOf(a.getInt("bank")))
                        .put("BANKNAME", find("banks", "id", a.getInt("bank")).getString("name"))
                        .put("ACNO", a.getString("ACNO")).put("AUTONO", a.getString("AUTONO")));
            }
        }
        return ok(rows);
    }

    JSONObject topupRequest(Request q) throws Exception {
        JSONObject m = member(q);
        JSONObject mode = find("paymentModes", "ID", q.get("PAYMODE"));
        if (mode == null || mode.getInt("ID") == 0) {
            throw new Backend.Refused("Select Payment Mode");
        }
        double amount = Funds.amount(q.get("AMOUNT"));
        int wallet = Funds.wallet(q);
        int to = q.get("OT").equals("1") ? m.getInt("parent") : 0;
        String bank = "";
        if (!q.get("BID").equals("0")) {
            JSONObject account = find("bankAccounts", "AUTONO", q.get("BID"));
            if (account == null || account.getInt("member") != to) {
                throw new Backend.Refused("Invalid bank");
            }
            bank = find("banks", "id", account.getInt("bank")).getString("name");
        }
        try {
            Base64.getMimeDecoder().decode(q.get("FI"));
        } catch (IllegalArgumentException e) {
            throw new Backend.Refused("Invalid receipt image");
        }
        int order = Reports.next("lastOrderId");
        state().getJSONArray("topups").put(new JSONObject().put("ORDERID", String.valueOf(order))
                .put("member", m.getInt("id")).put("parent", to).put("orderDate", Reports.now())
                .put("orderAmount", amount).put("mode", mode.getInt("ID")).put("bank", bank).put("wallet", wallet)
                .put("status", 0).put("topupDate", "").put("topupAmount", 0.0).put("discPer", 0).put("discRs", 0)
                .put("remark", q.get("REM")).put("refNo", q.get("REFNO")).put("chequeDate", q.get("CHQD"))
                .put("receipt", q.get("FN")));
        JSONObject receiver = to == 0 ? state().getJSONObject("company") : find("members", "id", to);
        return ok("Topup request no. " + order + " of Rs " + money(amount) + " by " + mode.getString("NAME")
                + (bank.isEmpty() ? "" : " into " + bank) + " sent to " + receiver.getString("firm")
                + (q.get("FN").isEmpty() ? "" : " with receipt " + q.get("FN")));
    }

    JSONObject requestAction(Request q) throws Exception {
        JSONObject m = member(q);
        JSONObject t = find("topups", "ORDERID", q.get("ORDERID"));
        if (t == null || t.getInt("parent") != m.getInt("id") || t.getInt("status") != 0) {
            throw new Backend.Refused("Topup request " + q.get("ORDERID") + " not found");
        }
        JSONObject c = find("members", "id", t.getInt("member"));
        String text;
        if (q.get("ACTION").equals("1")) {
            double amount = Funds.amount(q.get("AMOUNT"));
            Funds.pay(m, c, t.getInt("wallet"), amount, "Topup to " + c.getString("code") + " for request " + q.get("ORDERID"),
                    "Topup from " + m.getString("code") + " for request " + q.get("ORDERID"));
            t.put("status", 1).put("topupAmount", amount);
            text = "Topup request " + q.get("ORDERID") + " accepted: Rs " + money(amount) + " transferred to " + c.getString("firm");
        } else if (q.get("ACTION").equals("9")) {
            t.put("status", 9);
            text = "Topup request " + q.get("ORDERID") + " rejected";
        } else {
            throw new Backend.Refused("Invalid action");
        }
        t.put("topupDate", Reports.now()).put("remark", q.get("REM"));
        return ok(text).put("BALANCE", money(m.getDouble("balance")));
    }
}
