package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Backend stand-in: a small working replacement for the app's SOAP backend, which can't be had.
 * It serves http on port 80 and https on 443 of the loopback address given by -Dbackend.ip
 * (127.0.0.1 by default) for every host the app names (the
 * JVM that runs the app gets a hosts file and a trust store, see test-network-fixtures.sh).
 * <p>
 * Requests: a SOAP 1.2 POST to any .../*.asmx, whose body element is the SOAP method with the
 * child sRequest, or a form POST to .../*.asmx/&lt;Method&gt; with the field sRequest. Either way
 * sRequest holds the URL-encoded packet "&lt;MRREQ&gt;&lt;REQTYPE&gt;..&lt;/REQTYPE&gt;...&lt;/MRREQ&gt;".
 * The REQTYPE picks the call. The reply is {"MRRESP":{"STCODE":"0","STMSG":...}} (STCODE "1" and
 * a text STMSG on failure) inside a SOAP envelope, or inside the ASMX &lt;string&gt; for a form
 * post; in the JSON, &lt;, &gt; and &amp; are written as \u003c, \u003e and \u0026 (as a .NET
 * service's JSON serializer does), so that the app, which cuts the JSON out of the XML, reads them
 * as they are. Each request logs one line: host and path, method, REQTYPE, STCODE. A GET (an image
 * or a receipt page the app loads by URL) is answered by {@link Start}. Each exchange runs on a
 * thread of its own; the calls take turns on the state.
 * <p>
 * Calls: every class of this package that implements {@link Area} is a group of calls; its
 * javadoc is the table of its REQTYPE codes, fields and reply keys. State: seed.json and the
 * seed-*.json files of the groups of calls (beside
 * the sources), changed by the calls, kept in memory for the run.
 * <p>
 * Start alone: {@code mvn -q -B test-compile exec:java} (README). Tests: {@link #start()} once,
 * {@link #reset()} before each test.
 */
public class Backend {

    /** One call: reads the request and the state, returns the MRRESP object. */
    public interface Call {
        JSONObject run(Request q) throws Exception;
    }

    /** A group of calls; it puts each call under its REQTYPE. */
    public interface Area {
        void addTo(Map<String, Call> calls);
    }

    /** Thrown by a call to answer STCODE "1" with this message. */
    public static class Refused extends RuntimeException {
        public Refused(String message) {
            super(message);
        }
    }

    /**
     * The running server's hook, kept in the system properties so that every class loader
     * (each Robolectric sandbox loads this class again) reaches the one server: null reseeds the
     * state, a mobile number gives the last SMS sent to it.
     */
    private static final String HOOK = "backend.stand-in";
    private static final Pattern FORM = Pattern.compile("(?i).*\\.asmx/(\\w+)");
    private static final Pattern SOAP_METHOD = Pattern.compile("<(?:\\w+:)?Body[^>]*>\\s*<(?:\\w+:)?(\\w+)");
    private static final Pattern SREQUEST = Pattern.compile("<sRequest>(.*?)</sRequest>", Pattern.DOTALL);

    private static final Map<String, Call> calls = new HashMap<>();
    private static JSONObject state;

    public static void main(String[] args) throws Exception {
        start();
        Thread.currentThread().join();
    }

    /** Starts the server with the seeded state, unless it already runs in this JVM. */
    public static void start() throws Exception {
        synchronized (System.getProperties()) {
            if (System.getProperties().get(HOOK) != null) {
                return;
            }
            addCalls();
            reseed();
            String dir = System.getProperty("test.net.dir", "target/test-net");
            String ip = System.getProperty("backend.ip", "127.0.0.1");
            char[] pass = "changeit".toCharArray();
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(new File(dir, "server.p12"))) {
                keys.load(in, pass);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            kmf.init(keys, pass);
            SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
            tls.init(kmf.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create(new InetSocketAddress(ip, 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
            HttpServer http = HttpServer.create(new InetSocketAddress(ip, 80), 0);
            for (HttpServer server : new HttpServer[]{http, https}) {
                server.createContext("/", Backend::answer);
                server.setExecutor(Executors.newCachedThreadPool()); // an idle connection holds up no other
                server.start();
            }
            System.out.println("backend: serving http://" + ip + ":80 and https://" + ip + ":443");
            System.getProperties().put(HOOK, (Function<String, String>) Backend::hook);
        }
    }

    /** Puts the running server back to the seeded state. */
    public static void reset() {
        hook().apply(null);
    }

    /** The last SMS the running server sent to this mobile number (an OTP, a password), or null. */
    public static String lastSms(String mobile) {
        return hook().apply(mobile);
    }

    @SuppressWarnings("unchecked")
    private static Function<String, String> hook() {
        return (Function<String, String>) System.getProperties().get(HOOK);
    }

    private static synchronized String hook(String mobile) {
        if (mobile == null) {
            reseed();
            return null;
        }
        JSONObject sms = state.optJSONObject("sms");
        return sms == null ? null : sms.optString(mobile, null);
    }

    /**
     * The state from seed.json, then from each seed-*.json beside it (one a group of calls, in
     * name order): a list there adds its rows to the list of that name, anything else is put.
     */
    private static synchronized void reseed() {
        try {
            state = read("seed.json");
            String[] files = new File(Backend.class.getResource("seed.json").toURI()).getParentFile().list();
            Arrays.sort(files);
            for (String file : files) {
                if (!file.startsWith("seed-") || !file.endsWith(".json")) {
                    continue;
                }
                JSONObject more = read(file);
                for (String key : more.keySet()) {
                    JSONArray rows = more.optJSONArray(key);
                    if (rows != null && state.optJSONArray(key) != null) {
                        for (int i = 0; i < rows.length(); i++) {
                            state.getJSONArray(key).put(rows.get(i));
                        }
                    } else {
                        state.put(key, more.get(key));
                    }
                }
            }
        } catch (IOException | JSONException | URISyntaxException e) {
            throw new IllegalStateException("backend: cannot read the seed", e);
        }
    }

    private static JSONObject read(String file) throws IOException, JSONException {
        try (InputStream in = Backend.class.getResourceAsStream(file)) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Registers the calls of every Area class found beside this one; a REQTYPE may come once. */
    private static void addCalls() throws Exception {
        calls.clear();
        String[] files = new File(Backend.class.getResource("Backend.class").toURI()).getParentFile().list();
        Arrays.sort(files);
        for (String file : files) {
            if (!file.endsWith(".class") || file.contains("$")) {
                continue;
            }
            Class<?> type = Class.forName("backend." + file.replace(".class", ""), true, Backend.class.getClassLoader());
            if (Area.class.isAssignableFrom(type)) {
                Map<String, Call> area = new HashMap<>();
                ((Area) type.getDeclaredConstructor().newInstance()).addTo(area);
                for (Map.Entry<String, Call> call : area.entrySet()) {
                    if (calls.put(call.getKey(), call.getValue()) != null) {
                        throw new IllegalStateException("backend: REQTYPE " + call.getKey() + " registered twice");
                    }
                }
            }
        }
    }

    private static void answer(HttpExchange x) throws IOException {
        String where = x.getRequestHeaders().getFirst("Host") + x.getRequestURI().getPath();
        if (x.getRequestMethod().equals("GET")) {
            Start.get(x);
            return;
        }
        try {
            String body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Matcher form = FORM.matcher(x.getRequestURI().getPath());
            boolean isForm = form.matches();
            String method = isForm ? form.group(1) : match(SOAP_METHOD, body);
            String packet = isForm ? formField(body, "sRequest") : match(SREQUEST, body);
            Request q = new Request(method, URLDecoder.decode(packet, StandardCharsets.UTF_8));
            JSONObject resp = dispatch(q);
            System.out.println("backend: " + where + " " + method + " " + q.reqtype + " -> " + resp.optString("STCODE"));
            String json = escape(new JSONObject().put("MRRESP", resp).toString());
            String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>" + (isForm
                    ? "<string xmlns=\"http://tempuri.org/\">" + json + "</string>"
                    : "<soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\""
                    + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">"
                    + "<soap:Body><" + method + "Response xmlns=\"http://tempuri.org/\"><" + method + "Result>" + json
                    + "</" + method + "Result></" + method + "Response></soap:Body></soap:Envelope>");
            send(x, 200, isForm ? "text/xml" : "application/soap+xml", xml);
        } catch (Exception e) {
            System.out.println("backend: " + where + " failed: " + e);
            e.printStackTrace();
            send(x, 500, "text/plain", String.valueOf(e));
        }
    }

    private static synchronized JSONObject dispatch(Request q) throws Exception {
        Call call = calls.get(q.reqtype);
        try {
            if (call == null) {
                throw new Refused("Invalid request type " + q.reqtype);
            }
            return call.run(q);
        } catch (Refused r) {
            return new JSONObject().put("STCODE", "1").put("STMSG", r.getMessage());
        }
    }

    private static void send(HttpExchange x, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        x.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String match(Pattern p, String text) {
        Matcher m = p.matcher(text);
        if (!m.find()) {
            throw new IllegalArgumentException("no " + p.pattern() + " in the request");
        }
        return m.group(1);
    }

    private static String formField(String body, String name) {
        for (String pair : body.split("&")) {
            if (pair.startsWith(name + "=")) {
                return pair.substring(name.length() + 1);
            }
        }
        throw new IllegalArgumentException("no form field " + name);
    }

    /** The JSON with &lt;, &gt; and &amp; (only found inside its strings) as JSON escapes, for the XML. */
    private static String escape(String json) {
        return json.replace("&", "\\u0026").replace("<", "\\u003c").replace(">", "\\u003e");
    }

    // ---- for the calls: state, members, answers ----

    /** The state: the seed's lists ("members", "services", "states", ...), changed by the calls. */
    public static JSONObject state() {
        return state;
    }

    /** The entry of the state's list whose key has this value (compared as text), or null. */
    public static JSONObject find(String list, String key, Object value) throws JSONException {
        JSONArray all = state.getJSONArray(list);
        for (int i = 0; i < all.length(); i++) {
            JSONObject item = all.getJSONObject(i);
            if (item.optString(key).equals(String.valueOf(value))) {
                return item;
            }
        }
        return null;
    }

    /** The member that the packet's MOBILENO and SMSPWD name; refuses a wrong pair. */
    public static JSONObject member(Request q) throws JSONException {
        JSONObject m = find("members", "mobile", q.get("MOBILENO"));
        if (m == null || !m.getString("smsPin").equals(q.get("SMSPWD"))) {
            throw new Refused("Invalid mobile number or SMS PIN");
        }
        return m;
    }

    /** Records an SMS to this mobile number (the log shows it; {@link #lastSms} returns it). */
    public static void sms(String mobile, String text) throws JSONException {
        if (!state.has("sms")) {
            state.put("sms", new JSONObject());
        }
        state.getJSONObject("sms").put(mobile, text);
        System.out.println("backend: SMS to " + mobile + ": " + text);
    }

    /** A successful MRRESP: STCODE "0" and this STMSG (text, object or array). */
    public static JSONObject ok(Object stmsg) throws JSONException {
        return new JSONObject().put("STCODE", "0").put("STMSG", stmsg);
    }

    /** An amount as the backend writes it, with two decimals. */
    public static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }
}
