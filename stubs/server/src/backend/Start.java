package backend;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static backend.Backend.find;
import static backend.Backend.money;
import static backend.Backend.state;

/**
 * The GETs of the backend stand-in: the login screen's banner slides and CheckOperator's operator
 * logo, which the app loads by URL with Picasso, and the receipts that the Print of the micro ATM
 * report (AdapterFinoMATMRpt) and TrnReportRceipt ask for: they read the first line of a SETR
 * answer as a path, load .../fronttest/&lt;path&gt; and print that page.
 * <pre>
 * GET path                                          answer
 * /Admin/Images/Front/slider/&lt;group&gt;/&lt;name&gt;.jpg     a plain placeholder PNG, 480 x 160,
 *                                                   one solid colour a slide, told apart by
 *                                                   the digits of its name
 * /Web/Images/companylogo/&lt;SERVICEID&gt;.jpg            the service's logo: the JPEG of
 *                                                   GetServiceLogo (GSLOGO, {@link Accounts})
 * /fronttest/FMATMTrnRep.aspx?Call=SETR&amp;TID=..&amp;MID=..   text: the path of the receipt of member
 *                                                   MID's micro ATM transaction whose tid is
 *                                                   TID ("matmTransactions", {@link Banking}):
 *                                                   FMATMTrnRep.aspx?Call=RCPT&amp;TID=..&amp;MID=..
 * /fronttest/CommonTrnRep.aspx?Call=SETR&amp;TID=..&amp;MID=..  the same for member MID's AEPS
 *                                                   transaction whose TRNNO is TID
 *                                                   ("aepsTransactions"): CommonTrnRep.aspx?Call=RCPT&amp;..
 * /fronttest/&lt;either&gt;.aspx?Call=RCPT&amp;TID=..&amp;MID=..    that transaction's receipt: an HTML page
 *                                                   with the member's firm and a table of the
 *                                                   transaction's fields
 * </pre>
 * Any other GET, and one for a service or transaction that the state does not hold, answers 404.
 */
public class Start {

    private static final Pattern SLIDE = Pattern.compile("/Admin/Images/Front/slider/\\d+/(\\d+)\\.jpg");
    private static final Pattern LOGO = Pattern.compile("/Web/Images/companylogo/(\\d+)\\.jpg");
    private static final Pattern RECEIPT = Pattern.compile("/fronttest/(FMATMTrnRep|CommonTrnRep)\\.aspx");

    static void get(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath();
        Map<String, String> query = query(x.getRequestURI().getRawQuery());
        Matcher slide = SLIDE.matcher(path);
        Matcher logo = LOGO.matcher(path);
        Matcher receipt = RECEIPT.matcher(path);
        String type = "text/plain";
        byte[] body = null;
        try {
            synchronized (Backend.class) { // the state's lock, as the calls take it
                if (slide.matches()) {
                    type = "image/png";
                    body = slide(Integer.parseInt(slide.group(1)));
                } else if (logo.matches() && find("services", "SERVICEID", logo.group(1)) != null) {
                    type = "image/jpeg";
                    body = Accounts.logo(find("services", "SERVICEID", logo.group(1)));
                } else if (receipt.matches()) {
                    boolean matm = receipt.group(1).equals("FMATMTrnRep");
                    JSONObject t = transaction(matm ? "matmTransactions" : "aepsTransactions", matm ? "tid" : "TRNNO",
                            query.get("TID"), query.get("MID"));
                    if (t != null && "SETR".equals(query.get("Call"))) {
                        body = (receipt.group(1) + ".aspx?Call=RCPT&TID=" + query.get("TID") + "&MID=" + query.get("MID"))
                                .getBytes(StandardCharsets.UTF_8);
                    } else if (t != null && "RCPT".equals(query.get("Call"))) {
                        type = "text/html";
                        body = receipt(t, matm).getBytes(StandardCharsets.UTF_8);
                    }
                }
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
        int status = body == null ? 404 : 200;
        System.out.println("backend: " + x.getRequestHeaders().getFirst("Host") + path + " GET -> " + status);
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, body == null ? -1 : body.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(body == null ? new byte[0] : body);
        }
    }

    /** The colour of slide number n (RGB). */
    public static int slideColour(int n) {
        return Color.HSBtoRGB(n * 0.15f, 0.6f, 0.85f) & 0xFFFFFF;
    }

    private static byte[] slide(int n) throws IOException {
        BufferedImage image = new BufferedImage(480, 160, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[480 * 160];
        Arrays.fill(pixels, slideColour(n));
        image.setRGB(0, 0, 480, 160, pixels, 0, 480);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /** Member MID's transaction of the list whose key is TID, or null. */
    private static JSONObject transaction(String list, String key, String tid, String mid) throws JSONException {
        JSONArray all = state().getJSONArray(list);
        for (int i = 0; i < all.length(); i++) {
            JSONObject t = all.getJSONObject(i);
            if (t.getString(key).equals(tid) && String.valueOf(t.getInt("member")).equals(mid)) {
                return t;
            }
        }
        return null;
    }

    /** The receipt page: the member's firm and a table of the transaction's fields. */
    private static String receipt(JSONObject t, boolean matm) throws JSONException {
        String[][] rows = matm
                ? new String[][]{{"Trn ID", t.getString("TRNNO")}, {"Date", t.getString("date")}, {"Mode", t.getString("mode")},
                        {"Card No", t.getString("cardNo")}, {"RRN", t.getString("rrn")}, {"Mobile", t.getString("mobile")},
                        {"Amount", money(t.getDouble("amount"))}, {"Balance", money(t.getDouble("balance"))},
                        {"Status", t.getString("status")}}
                : new String[][]{{"Trn ID", t.getString("TRNNO")}, {"Date", t.getString("date")}, {"Type", t.getString("type")},
                        {"Bank", t.getString("bank")}, {"Aadhaar", t.getString("aadhaar")}, {"Customer", t.getString("name")},
                        {"RRN", t.getString("rrn")}, {"Amount", money(t.getDouble("amount"))},
                        {"Balance", money(t.getDouble("balance"))}, {"Status", t.getString("status")}};
        StringBuilder html = new StringBuilder("<html><body><h3>" + find("members", "id", t.getInt("member")).getString("firm")
                + "</h3><h4>" + (matm ? "Micro ATM" : "AEPS") + " receipt</h4><table>");
        for (String[] row : rows) {
            html.append("<tr><td>").append(row[0]).append("</td><td>").append(row[1]).append("</td></tr>");
        }
        return html.append("</table></body></html>").toString();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            fields.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return fields;
    }
}
