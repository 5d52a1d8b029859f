package com.pelrorix;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.android.volley.RequestQueue;
import com.example.commonutils.SafeClickListener;
import com.norvalia.AppController;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * Drives the app as a user does, for the job tests: the backend stand-in from its seed, the app
 * from LoginActivity, taps and typing, and the screens that the app starts, each set up from the
 * Intent the app built. It waits for the app's server calls (Volley and AndroidNetworking) and
 * runs the main looper as Android would.
 */
public final class AppDriver {

    public static final String RETAILER = "9820000002";
    public static final String RETAILER_PASSWORD = "Retail@123";
    public static final String RETAILER_PIN = "1357";
    public static final String DISTRIBUTOR = "9810000001";
    public static final String DISTRIBUTOR_PASSWORD = "Dist@123";
    public static final String DISTRIBUTOR_PIN = "2468";

    private static final AtomicInteger volleyInFlight = new AtomicInteger();
    private static RequestQueue watchedQueue;

    private AppDriver() {
    }

    /** The backend stand-in, reseeded, and what Android provides before the app's first screen. */
    public static LoginActivity start() {
        try {
            Backend.start();
        } catch (Exception e) {
            throw new AssertionError("backend stand-in did not start", e);
        }
        Backend.reset();
        forgetLastClick();
        pendingAndroidNetworking().set(0); // replies of an earlier test's calls never come back
        Robolectric.setupContentProvider(PicassoProvider.class);
        fileProviderRoots().clear(); // as in a new process: each test has its own folders
        Robolectric.buildContentProvider(FileProvider.class).create(RuntimeEnvironment.getApplication().getPackageManager()
                .resolveContentProvider("com.pelrorix.provider", PackageManager.GET_META_DATA));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // as on a phone; files go to Robolectric's storage
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath()); // DCIM inside it, as on a phone
        watchVolley();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        settle();
        return login;
    }

    /** Logs in from the login screen and returns the screen it leads to (HomePage). */
    public static <T extends Activity> T login(String user, String password) {
        LoginActivity login = start();
        type(login.findViewById(R.id.username), user);
        type(login.findViewById(R.id.password), password);
        tap(login.findViewById(R.id.rl_login));
        return next(login);
    }

    public static void type(View field, String text) {
        ((EditText) field).setText(text);
        settle();
    }

    /** A tap, a second after the last one (SafeClickListener drops faster ones). */
    public static void tap(View view) {
        assertNotNull("no view to tap", view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        settle();
    }

    /**
     * The screen the app started last (from this screen or from the application), created and
     * shown from the app's own Intent, as Android would.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        settle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (intent == null) {
            fail("no screen was started; on screen: " + texts(from.getWindow().getDecorView())
                    + " dialog: " + dialogText());
        }
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            assertNotNull("nothing answers " + intent, info);
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
            T screen = (T) Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return screen;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands a finished screen's result back to the screen that started it for one. */
    public static void returnResult(Activity caller, Activity finished) {
        Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        settle();
    }

    /** Every text shown in the latest dialog, joined by " | ". */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || dialog.getWindow() == null ? "" : texts(dialog.getWindow().getDecorView());
    }

    /** Taps the view with this id in the latest dialog. */
    public static void tapInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        tap(dialog.findViewById(id));
    }

    /** Every text shown under this view, joined by " | ". */
    public static String texts(View root) {
        List<String> all = new ArrayList<>();
        collect(root, all);
        return String.join(" | ", all);
    }

    private static void collect(View view, List<String> all) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            all.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), all);
            }
        }
    }

    /**
     * Runs the main looper until the app's server calls have come back and been handled: Volley
     * requests (through AppController's queue) and AndroidNetworking requests.
     */
    public static void settle() {
        watchVolley();
        long deadline = System.currentTimeMillis() + 20_000;
        int quiet = 0;
        while (quiet < 3) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = volleyInFlight.get() > 0 || androidNetworkingBusy();
            quiet = busy ? 0 : quiet + 1;
            if (System.currentTimeMillis() > deadline) {
                fail("server calls still pending after 20 s");
            }
            sleep(busy ? 20 : 5);
        }
    }

    /** Waits, running the main looper, until the condition holds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            settle();
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            sleep(20);
        }
    }

    /**
     * SafeClickListener's last tap is static and outlives a test, while Robolectric's clock
     * starts over with each test: forget it, as a new process would.
     */
    private static void forgetLastClick() {
        try {
            Field last = SafeClickListener.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, -SafeClickListener.MIN_CLICK_INTERVAL);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void watchVolley() {
        AppController app = AppController.getInstance();
        if (app == null) {
            return;
        }
        RequestQueue queue = app.getRequestQueue();
        if (queue != watchedQueue) {
            watchedQueue = queue;
            volleyInFlight.set(0);
            queue.addRequestEventListener((request, event) -> {
                if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                    volleyInFlight.incrementAndGet();
                } else if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                    volleyInFlight.decrementAndGet();
                }
            });
        }
    }

    /** FileProvider's static cache of the folders it shares, kept by the JVM from one test to the next. */
    @SuppressWarnings("unchecked")
    private static Map<String, ?> fileProviderRoots() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            return (Map<String, ?>) cache.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static boolean androidNetworkingBusy() {
        return pendingAndroidNetworking().get() > 0;
    }

    /** ANRequest's count of requests sent whose listener has not run yet. */
    private static AtomicInteger pendingAndroidNetworking() {
        try {
            Field field = Class.forName("com.androidnetworking.common.ANRequest").getDeclaredField("PENDING");
            field.setAccessible(true);
            return (AtomicInteger) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
