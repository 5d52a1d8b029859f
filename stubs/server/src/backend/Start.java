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

/**
 * The GETs of the backend stand-in: the login screen's banner slides, which the app loads by URL
 * with Picasso.
 * <pre>
 * GET /Admin/Images/Front/slider/&lt;group&gt;/&lt;name&gt;.jpg   a plain placeholder PNG, 480 x 160,
 *                                                    one solid colour a slide, told apart by
 *                                                    the digits of its name
 * </pre>
 * Any other GET answers 404.
 */
public class Start {

    private static final Pattern SLIDE = Pattern.compile("/Admin/Images/Front/slider/\\d+/(\\d+)\\.jpg");

    static void get(HttpExchange x) throws IOException {
        Matcher slide = SLIDE.matcher(x.getRequestURI().getPath());
        byte[] body = new byte[0];
        if (slide.matches()) {
            BufferedImage image = new BufferedImage(480, 160, BufferedImage.TYPE_INT_RGB);
            int[] pixels = new int[480 * 160];
            Arrays.fill(pixels, slideColour(Integer.parseInt(slide.group(1))));
            image.setRGB(0, 0, 480, 160, pixels, 0, 480);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            body = png.toByteArray();
            x.getResponseHeaders().set("Content-Type", "image/png");
        }
        System.out.println("backend: " + x.getRequestHeaders().getFirst("Host") + x.getRequestURI().getPath()
                + " GET -> " + (slide.matches() ? 200 : 404));
        x.sendResponseHeaders(slide.matches() ? 200 : 404, body.length == 0 ? -1 : body.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(body);
        }
    }

    /** The colour of slide number n (RGB). */
    public static int slideColour(int n) {
        return Color.HSBtoRGB(n * 0.15f, 0.6f, 0.85f) & 0xFFFFFF;
    }
}
