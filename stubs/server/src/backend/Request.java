package backend;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** One request to the backend stand-in: its SOAP method and the fields of its MRREQ packet. */
public class Request {

    private static final Pattern FIELD = Pattern.compile("<(\\w+)>(.*?)</\\1>", Pattern.DOTALL);

    /** The SOAP method (body element) or, for a form post, the last part of the path. */
    public final String method;
    /** The packet's REQTYPE, "" when it has none. */
    public final String reqtype;
    private final Map<String, String> fields = new HashMap<>();

    Request(String method, String packet) {
        this.method = method;
        Matcher mrreq = Pattern.compile("<MRREQ>(.*)</MRREQ>", Pattern.DOTALL).matcher(packet);
        Matcher m = FIELD.matcher(mrreq.find() ? mrreq.group(1) : "");
        while (m.find()) {
            fields.put(m.group(1), m.group(2).replace("&lt;", "<").replace("&gt;", ">")
                    .replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&").trim());
        }
        reqtype = get("REQTYPE");
    }

    /** The packet's field, trimmed, or "" when the packet has no such field. */
    public String get(String name) {
        String value = fields.get(name);
        return value == null ? "" : value;
    }
}
