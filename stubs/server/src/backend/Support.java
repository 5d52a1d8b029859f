package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Date;
import java.util.Locale;
import java.util.Map;

import static backend.Backend.member;
import static backend.Backend.money;
import static backend.Backend.ok;
import static backend.Backend.state;

/**
 * Support calls of the backend stand-in: complaints (the state's "complaints": COMPLAINTID,
 * member, date, type, description, status PENDING, COMPLETED or REJECTED, reply), the chat, news
 * and notifications (the state's "news" [{NEWS}] and "notifications" [{member: an id, 0 for
 * all, NOTIFICATION}]). Packets by com.norvalia.sRequestClass, sent by AsyncTaskCommon (CMPR),
 * AsyncTaskComplaintStatus (GCS), AsynctaskChat (WAR), AsynctaskNewsTicker (GNL) and
 * AsyncNotification (GNTL). The support team's chat messages to a member (GWM) are in {@link Profile}.
 * <pre>
 * REQTYPE SOAP method          fields                       reply (MRRESP)
 * CMPR    ComplaintRegister    CTYPE (1.. of the state's    STMSG text (the complaint id)
 *                              "complaintTypes", 0 is
 *                              "Select"), DESC
 * GCS     GetComplaintStatus   CID or CDATE (d/M/yyyy), or  STMSG [{COMPLAINTID, COMPLAINTDATE,
 *                              neither for all              COMPLAINTTYPE, DESCRIPTION, STATUS,
 *                                                           REPLY}]
 * WAR     WhatsAppRequest      QUERY: FORMATS, BAL,         STMSG text: the answer, or for any
 *                              STATUS trnno, LAST           other text the number it is kept under
 *                                                           in the state's "chats"
 * GNL     GetNewsList          -                            STMSG [{NEWS}]
 * GNTL    GetNotificationsList -                            STMSG [{NOTIFICATION}]
 * </pre>
 */
public class Support implements Backend.Area {

    @Override
    public void addTo(Map<String, Backend.Call> calls) {
        calls.put("CMPR", this::register);
        calls.put("GCS", this::complaints);
        calls.put("WAR", this::chat);
        calls.put("GNL", q -> {
            member(q);
            return Reports.list(state().getJSONArray("news"));
        });
        calls.put("GNTL", this::notifications);
    }

    JSONObject register(Request q) throws Exception {
        JSONObject m = member(q);
        JSONArray types = state().getJSONArray("complaintTypes");
        if (!q.get("CTYPE").matches("[0-9]+") || Integer.parseInt(q.get("CTYPE")) < 1
                || Integer.parseInt(q.get("CTYPE")) >= types.length() || q.get("DESC").isEmpty()) {
            throw new Backend.Refused("Please select the complaint type and describe the complaint");
        }
        int id = Reports.next("lastComplaintId");
        state().getJSONArray("complaints").put(new JSONObject().put("COMPLAINTID", String.valueOf(id))
                .put("member", m.getInt("id")).put("date", Reports.now())
                .put("type", types.getString(Integer.parseInt(q.get("CTYPE")))).put("description", q.get("DESC"))
                .put("status", "PENDING").put("reply", ""));
        return ok("Your complaint is registered. Complaint ID: " + id);
    }

    JSONObject complaints(Request q) throws Exception {
        JSONObject m = member(q);
        Date[] day = null;
        if (!q.get("CDATE").isEmpty()) {
            Date date = Reports.day(q.get("CDATE"));
            day = new Date[]{date, new Date(date.getTime() + 24 * 3600 * 1000L)};
        }
        JSONArray all = state().getJSONArray("complaints");
        JSONArray rows = new JSONArray();
        for (int i = all.length() - 1; i >= 0; i--) {
            JSONObject c = all.getJSONObject(i);
            if (c.getInt("member") == m.getInt("id") && (q.get("CID").isEmpty() || q.get("CID").equals(c.getString("COMPLAINTID")))
                    && (day == null || Reports.within(c.getString("date"), day))) {
                rows.put(new JSONObject().put("COMPLAINTID", c.getString("COMPLAINTID")).put("COMPLAINTDATE", c.getString("date"))
                        .put("COMPLAINTTYPE", c.getString("type")).put("DESCRIPTION", c.getString("description"))
                        .put("STATUS", c.getString("status")).put("REPLY", c.getString("reply")));
            }
        }
        return Reports.list(rows);
    }

    JSONObject chat(Request q) throws Exception {
        JSONObject m = member(q);
        String[] words = q.get("QUERY").trim().toUpperCase(Locale.ROOT).split("\\s+");
        JSONArray transactions = state().getJSONArray("transactions");
        switch (words[0]) {
            case "FORMATS":
                return ok("BAL: your balance\nSTATUS <transaction no>: a transaction's status\nLAST: your last transaction");
            case "BAL":
                return ok("Your balance is Rs " + money(m.getDouble("balance")) + ", discount Rs " + money(m.getDouble("commission")));
            case "STATUS":
            case "LAST":
                for (int i = transactions.length() - 1; i >= 0; i--) {
                    JSONObject t = transactions.getJSONObject(i);
                    if (t.getInt("member") == m.getInt("id")
                            && (words[0].equals("LAST") || words.length > 1 && words[1].equals(t.getString("TRNNO")))) {
                        return ok("Transaction " + t.getString("TRNNO") + " of " + t.getString("date") + ": Rs "
                                + money(t.getDouble("amount")) + " to " + t.getString("customer") + " is " + t.getString("status"));
                    }
                }
                return ok("No such transaction found");
            default:
                JSONArray chats = state().getJSONArray("chats");
                chats.put(new JSONObject().put("member", m.getInt("id")).put("date", Reports.now()).put("text", q.get("QUERY")));
                return ok("Thank you, your message no. " + chats.length() + " has reached our support team. Send FORMATS for the commands");
        }
    }

    JSONObject notifications(Request q) throws Exception {
        JSONObject m = member(q);
        JSONArray all = state().getJSONArray("notifications");
        JSONArray rows = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject n = all.getJSONObject(i);
            if (n.getInt("member") == 0 || n.getInt("member") == m.getInt("id")) {
                rows.put(new JSONObject().put("NOTIFICATION", n.getString("NOTIFICATION")));
            }
        }
        return Reports.list(rows);
    }
}
