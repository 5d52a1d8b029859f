package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import static backend.Backend.find;
import static backend.Backend.member;
import static backend.Backend.money;
import static backend.Backend.ok;
import static backend.Backend.state;

/**
 * Profile and support calls of the backend stand-in that the screens build inline: KYC documents
 * (the state's "kyc": member, date, PANNO and the other numbers, and per document its image's
 * extension and size in bytes), the member's own bank accounts ("selfBanks": AUTONO, member,
 * bank: an id of "banks", BRNM, ACNO, ACNM, IFSC, ACTY, ISD, and per image its extension and
 * size), the support team's chat messages to a member ("chatMessages": MSGID, member, MSGDATE,
 * MSGTEXT, delivered) and the day's summary of a wallet, from the state's "ledger" and
 * "transactions" (see {@link Funds}, {@link Reports}). Images come as Base64 with their extension
 * (jpg or png). Packets by New_KYCUpload (MKU), SelfBankMaster (GBL, AMSB, GSBL), SelfBanklist
 * (GSBL), com.norvalia.sRequestClass for AsynctaskOldChat (GWM) and SummaryFragment (GMSR).
 * <pre>
 * REQTYPE SOAP method            fields                          reply (MRRESP)
 * MKU     MemberKYCUpload        MCODE (the member's or a        STMSG text
 *                                child's code), PANNO, PANIMG,
 *                                PANEXT, AADHARNO, AADHARIMG,
 *                                AADHAREXT, AADHARBIMG (back),
 *                                AADHARBEXT, DLNO, DLIMG, DLEXT,
 *                                ELNO, ELIMG, ELEXT, GSTNO,
 *                                GSTIMG, GSTEXT: the PAN and at
 *                                least one other document, each
 *                                given number with its image(s)
 * GBL     GetBankList            TYPE 12 (the banks; the call    STMSG [{BANKID, BANKNAME}]
 *                                is {@link Wallet}'s)
 * AMSB    AddMemberSelfBank      BKID, BRNM, ACNO, ACNM, IFSC,   STMSG text; ISD 1 makes it the only
 *                                ACTP, ISD, CCE/CCI, BPE/BPI,    default; an AUTONO of the member's
 *                                BSE/BSI (cheque, passbook,      edits that account
 *                                statement images, may be
 *                                empty), AUTONO (may be absent)
 * GSBL    GetMemberSelfBank      -                               STMSG [{AUTONO, BNM, BRNM, ACNO, ACNM,
 *                                                                IFSC, ACTY, ISD}]
 * GWM     GetWhatsAppMessages    -                               STMSG [{MSGID, MSGTEXT, MSGDATE
 *                                                                (dd-MM-yyyy HH:mm:ss)}]: the messages
 *                                                                not yet delivered, now delivered
 * GMSR    GetMemberSummaryReport FDT (d/M/yyyy, not after        STMSG {OPENBAL, CLOSEBAL, TCAMT,
 *                                today), WT (1 regular, 2        TDAMT, TRNAMT, TMD, REDAMT, OLDADJ,
 *                                AEPS), MT (the member type)     NEWADJ, AEPSWITAMT, WSAMT, CHARGE}
 * </pre>
 * The summary of a day: the wallet's balance before and after it, and its ledger rows by kind:
 * transactions (a row naming one of the member's transaction numbers, TRNAMT, with TMD their
 * discount), refunds ("Refund" and the number; OLDADJ for an earlier day's transaction, NEWADJ
 * for that day's), redeemed discount (REDAMT), charges (CHARGE); the other credits and debits are
 * TCAMT and TDAMT, and in the AEPS wallet AEPSWITAMT and WSAMT (withdrawals and settlements).
 */
public class Profile implements Backend.Area {

    private static final String PAN = "[A-Z]{5}[0-9]{4}[A-Z]";

    @Override
    public void addTo(Map<String, Backend.Call> calls) {
        calls.put("MKU", this::kycUpload);
        calls.put("AMSB", this::addSelfBank);
        calls.put("GSBL", this::selfBanks);
        calls.put("GWM", this::chatMessages);
        calls.put("GMSR", this::summary);
    }

    JSONObject kycUpload(Request q) throws Exception {
        JSONObject m = member(q);
        JSONObject of = q.get("MCODE").equals(m.getString("code")) ? m : Funds.child(m, q.get("MCODE"));
        if (!q.get("PANNO").matches(PAN)) {
            throw new Backend.Refused("Invalid PAN number " + q.get("PANNO"));
        }
        JSONObject kyc = new JSONObject().put("member", of.getInt("id")).put("date", Reports.now());
        String[][] documents = {{"PANNO", "the PAN card", "PAN"}, {"AADHARNO", "both sides of the Aadhaar card", "AADHAR", "AADHARB"},
                {"DLNO", "the driving licence", "DL"}, {"ELNO", "the election card", "EL"}, {"GSTNO", "the GST certificate", "GST"}};
        for (String[] document : documents) {
            if (!q.get(document[0]).isEmpty()) {
                kyc.put(document[0], q.get(document[0]));
                for (int i = 2; i < document.length; i++) {
                    kyc.put(document[i], image(q, document[i] + "EXT", document[i] + "IMG", "Please upload " + document[1]));
                }
            }
        }
        if (kyc.length() == 4) {
            throw new Backend.Refused("Please give the Aadhaar card, driving licence, election card or GST number");
        }
        state().getJSONArray("kyc").put(kyc);
        return ok("KYC documents of " + of.getString("code") + " received. They will be verified within 2 working days");
    }

    /** GBL with TYPE 12, answered by {@link Wallet}: every bank. */
    static JSONObject banks() throws JSONException {
        JSONArray banks = state().getJSONArray("banks");
        JSONArray rows = new JSONArray();
        for (int i = 0; i < banks.length(); i++) {
            rows.put(new JSONObject().put("BANKID", banks.getJSONObject(i).getInt("id"))
                    .put("BANKNAME", banks.getJSONObject(i).getString("name")));
        }
        return ok(rows);
    }

    JSONObject addSelfBank(Request q) throws Exception {
        JSONObject m = member(q);
        JSONObject bank = find("banks", "id", q.get("BKID"));
        if (bank == null) {
            throw new Backend.Refused("Please Select Bank");
        }
        if (q.get("BRNM").isEmpty() || !q.get("ACNO").matches("[0-9]{9,18}") || q.get("ACNM").isEmpty()) {
            throw new Backend.Refused("Please fill the branch, a 9 to 18 digit account number and the holder's name");
        }
        if (!q.get("IFSC").matches("[A-Z]{4}0[A-Z0-9]{6}")) {
            throw new Backend.Refused("Invalid IFSC code " + q.get("IFSC"));
        }
        JSONArray all = state().getJSONArray("selfBanks");
        JSONObject account = null;
        if (!q.get("AUTONO").isEmpty()) {
            account = find("selfBanks", "AUTONO", q.get("AUTONO"));
            if (account == null || account.getInt("member") != m.getInt("id")) {
                throw new Backend.Refused("Bank account " + q.get("AUTONO") + " not found");
            }
        }
        for (int i = 0; i < all.length(); i++) {
            JSONObject a = all.getJSONObject(i);
            if (a.getInt("member") == m.getInt("id") && a != account && a.getString("ACNO").equals(q.get("ACNO"))) {
                throw new Backend.Refused("Account number " + q.get("ACNO") + " is already added");
            }
            if (a.getInt("member") == m.getInt("id") && q.get("ISD").equals("1")) {
                a.put("ISD", 0);
            }
        }
        if (account == null) {
            account = new JSONObject().put("AUTONO", String.valueOf(Reports.next("lastSelfBankNo"))).put("member", m.getInt("id"));
            all.put(account);
        }
        account.put("bank", bank.getInt("id")).put("BRNM", q.get("BRNM")).put("ACNO", q.get("ACNO"))
                .put("ACNM", q.get("ACNM")).put("IFSC", q.get("IFSC")).put("ACTY", q.get("ACTP"))
                .put("ISD", q.get("ISD").equals("1") ? 1 : 0);
        String[][] images = {{"CCE", "CCI", "cheque"}, {"BPE", "BPI", "passbook"}, {"BSE", "BSI", "statement"}};
        for (String[] image : images) {
            if (!q.get(image[1]).isEmpty()) {
                account.put(image[2], image(q, image[0], image[1], "Invalid image"));
            }
        }
        return ok("Bank account " + q.get("ACNO") + " of " + bank.getString("name") + " saved");
    }

    JSONObject selfBanks(Request q) throws Exception {
        JSONObject m = member(q);
        JSONArray all = state().getJSONArray("selfBanks");
        JSONArray rows = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject a = all.getJSONObject(i);
            if (a.getInt("member") == m.getInt("id")) {
                rows.put(new JSONObject().put("AUTONO", a.getString("AUTONO"))
                        .put("BNM", find("banks", "id", a.getInt("bank")).getString("name")).put("BRNM", a.getString("BRNM"))
                        .put("ACNO", a.getString("ACNO")).put("ACNM", a.getString("ACNM")).put("IFSC", a.getString("IFSC"))
                        .put("ACTY", a.getString("ACTY")).put("ISD", a.getInt("ISD")));
            }
        }
        return Reports.list(rows);
    }

    JSONObject chatMessages(Request q) throws Exception {
        JSONObject m = member(q);
        JSONArray all = state().getJSONArray("chatMessages");
        JSONArray rows = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject c = all.getJSONObject(i);
            if (c.getInt("member") == m.getInt("id") && !c.getBoolean("delivered")) {
                rows.put(new JSONObject().put("MSGID", c.getString("MSGID")).put("MSGTEXT", c.getString("MSGTEXT"))
                        .put("MSGDATE", c.getString("MSGDATE")));
                c.put("delivered", true);
            }
        }
        if (rows.length() == 0) {
            throw new Backend.Refused("No new message");
        }
        return ok(rows);
    }

    JSONObject summary(Request q) throws Exception {
        JSONObject m = member(q);
        int wallet = Funds.wallet(q);
        Date day = Reports.day(q.get("FDT"));
        if (day.after(new Date())) {
            throw new Backend.Refused("The summary of a later day is not ready");
        }
        Date[] before = {new Date(0), day};
        Date[] during = {day, new Date(day.getTime() + 24 * 3600 * 1000L)};
        JSONArray transactions = state().getJSONArray("transactions");
        JSONArray ledger = state().getJSONArray("ledger");
        double open = Double.NaN;
        double close = Double.NaN;
        double later = Double.NaN;
        Map<String, Double> sums = new HashMap<>();
        for (String key : new String[]{"TCAMT", "TDAMT", "TRNAMT", "TMD", "REDAMT", "OLDADJ", "NEWADJ", "AEPSWITAMT",
                "WSAMT", "CHARGE"}) {
            sums.put(key, 0.0);
        }
        for (int i = 0; i < ledger.length(); i++) {
            JSONObject l = ledger.getJSONObject(i);
            if (l.getInt("member") != m.getInt("id") || l.getInt("wallet") != wallet) {
                continue;
            }
            double credit = l.getDouble("credit");
            double debit = l.getDouble("debit");
            boolean isBefore = Reports.within(l.getString("date"), before);
            if (!isBefore && !Reports.within(l.getString("date"), during)) {
                later = Double.isNaN(later) ? l.getDouble("balance") - credit + debit : later;
                continue;
            }
            close = l.getDouble("balance");
            if (isBefore) {
                continue;
            }
            open = Double.isNaN(open) ? close - credit + debit : open;
            String text = l.getString("particulars");
            JSONObject t = transaction(transactions, m, text);
            String kind = t != null && text.startsWith("Refund") ? (Reports.within(t.getString("date"), during) ? "NEWADJ" : "OLDADJ")
                    : t != null ? "TRNAMT" : text.startsWith("Discount redeemed") ? "REDAMT" : text.startsWith("Charges") ? "CHARGE"
                    : credit > 0 ? (wallet == 2 ? "AEPSWITAMT" : "TCAMT") : wallet == 2 ? "WSAMT" : "TDAMT";
            sums.put(kind, sums.get(kind) + credit + debit);
            if (kind.equals("TRNAMT")) {
                sums.put("TMD", sums.get("TMD") + t.getDouble("discountR"));
            }
        }
        if (Double.isNaN(close)) {
            close = Double.isNaN(later) ? m.getDouble(wallet == 1 ? "balance" : "dmrBalance") : later;
        }
        JSONObject figures = new JSONObject().put("OPENBAL", money(Double.isNaN(open) ? close : open)).put("CLOSEBAL", money(close));
        for (Map.Entry<String, Double> sum : sums.entrySet()) {
            figures.put(sum.getKey(), money(sum.getValue()));
        }
        return ok(figures);
    }

    /** The member's transaction whose number the ledger text names, or null. */
    private static JSONObject transaction(JSONArray transactions, JSONObject m, String text) throws JSONException {
        for (String word : text.split("\\s+")) {
            for (int i = 0; i < transactions.length(); i++) {
                JSONObject t = transactions.getJSONObject(i);
                if (t.getInt("member") == m.getInt("id") && t.getString("TRNNO").equals(word)) {
                    return t;
                }
            }
        }
        return null;
    }

    /** An image field's extension and size ("jpg, 1234 bytes"); refuses a missing or bad one. */
    private static String image(Request q, String ext, String img, String refusal) {
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(q.get(img));
            if (bytes.length > 0 && q.get(ext).matches("jpg|jpeg|png")) {
                return q.get(ext) + ", " + bytes.length + " bytes";
            }
        } catch (IllegalArgumentException e) {
            // refused below
        }
        throw new Backend.Refused(refusal);
    }
}
