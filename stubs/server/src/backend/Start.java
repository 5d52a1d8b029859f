package backend;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static backend.Backend.find;

/**
 * The GETs of the backend stand-in: the login screen's banner slides and CheckOperator's operator
 * logo, which the app loads by URL with Picasso.
 * <pre>
 * GET path                                          answer
 * /Admin/Images/Front/slider/&lt;group&gt;/&lt;name&gt;.jpg     a plain placeholder PNG, 480 x 160,
 *                                                   one solid colour a slide, told apart by
 *                                                   the digits of its name
 * /Web/Images/companylogo/&lt;SERVICEID&gt;.jpg            the service's logo: the JPEG of
 *                                                   GetServiceLogo (GSLOGO, {@link Accounts})
 * </pre>
 * Any other GET, and one for a service that the state does not hold, answers 404.
 */
public class Start {

    private static final Pattern SLIDE = Pattern.compile("/Admin/Images/Front/slider/\\d+/(\\d+)\\.jpg");
    private static final Pattern LOGO = Pattern.compile("/Web/Images/companylogo/(\\d+)\\.jpg");

    static void get(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath();
        Matcher slide = SLIDE.matcher(path);
        Matcher logo = LOGO.matcher(path);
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
}
