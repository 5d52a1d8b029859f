package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for Fast Android Networking's request. getAsString sends the request with
 * HttpURLConnection on a background thread (HTTPS with the platform's default trust store) and
 * hands the reply text, or an ANError, to the listener on the main thread. A reply status from
 * 200 to 299 counts as success.
 */
public class ANRequest {

    /** Requests sent whose listener has not run yet (tests wait on it, as on an idle network). */
    private static final AtomicInteger PENDING = new AtomicInteger();

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "AndroidNetworking");
        thread.setDaemon(true);
        return thread;
    });

    private final String url;
    private final String contentType;
    private final byte[] body;

    private ANRequest(PostRequestBuilder builder) {
        url = builder.url;
        contentType = builder.contentType;
        body = builder.body;
    }

    public void getAsString(final StringRequestListener listener) {
        final Handler mainThread = new Handler(Looper.getMainLooper());
        PENDING.incrementAndGet();
        EXECUTOR.execute(() -> {
            String reply = null;
            ANError error = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                if (contentType != null) {
                    connection.setRequestProperty("Content-Type", contentType);
                }
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
                int status = connection.getResponseCode();
                boolean ok = status >= 200 && status < 300;
                String text = read(ok ? connection.getInputStream() : connection.getErrorStream());
                connection.disconnect();
                if (ok) {
                    reply = text;
                } else {
                    error = new ANError(status, text);
                }
            } catch (IOException e) {
                error = new ANError(e);
            }
            final String response = reply;
            final ANError failure = error;
            mainThread.post(() -> {
                try {
                    if (failure == null) {
                        listener.onResponse(response);
                    } else {
                        listener.onError(failure);
                    }
                } finally {
                    PENDING.decrementAndGet();
                }
            });
        });
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try (InputStream stream = in) {
            for (int n; (n = stream.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Collects a POST request: URL, content type and body bytes. */
    public static class PostRequestBuilder {

        private final String url;
        private String contentType;
        private byte[] body = new byte[0];

        public PostRequestBuilder(String url) {
            this.url = url;
        }

        public PostRequestBuilder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public PostRequestBuilder addByteBody(byte[] bytes) {
            this.body = bytes;
            return this;
        }

        /** The tag names the call in the app's code; nothing cancels by tag here. */
        public PostRequestBuilder setTag(Object tag) {
            return this;
        }

        /** Every request gets its own thread at once, whatever its priority. */
        public PostRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
