/*
 * Base class for the app's Robolectric tests. Loading this class starts one server and points all
 * of the app's base URLs at it. Subclasses drive real screens with these helpers. open and follow
 * start activities, click taps a view and texts reads what a screen shows. waitFor turns the main
 * looper while the server answers on its own thread. After each test, settleRequests waits until
 * no HTTP call is still running, so a late answer cannot change the next test's screens.
 */
package com.galneza.water;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.WaterServer;

/**
 * Base of the app's tests: the app runs under Robolectric against the stand-in backend
 * (stubs/server), which the settings below point it at before any of its classes load.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String MOBILE = "13800000000";
    protected static final String PASSWORD = "123456";
    protected static WaterServer server;

    static {
        // A static block runs once, when AppTest is loaded, so every test class in the JVM shares
        // this one server and the accounts it holds. That is why the tests create a fresh account
        // each time rather than reusing one.
        server = WaterServer.start(0);
        String base = server.baseUrl();
        System.setProperty("water.apiBaseUrl", base + "xn_api.php/");
        System.setProperty("water.h5BaseUrl", base + "h5/#");
        System.setProperty("water.shopUrl", base + "shop");
        System.setProperty("water.mallUrl", base + "mall");
        System.setProperty("water.storeUrl", base + "store");
        System.setProperty("water.cdnUrl", base + "cdn");
        System.setProperty("water.cdnAppUrl", base + "cdn-app");
        System.setProperty("water.weixinUrl", base + "weixin");
        System.setProperty("water.taskWallUrl", base + "taskwall");
        System.setProperty("water.localLifeUrl", base + "locallife");
    }

    /**
     * Lets the requests a test started be answered within that test, so that no answer reaches
     * the next test's screens.
     */
    @After
    public void settleRequests() throws ReflectiveOperationException {
        // Reads the OkHttp client kept in PostRequest's static CLIENT field by reflection. Waiting
        // on that client's dispatcher covers every call made through it.
        java.lang.reflect.Field field = com.lzy.okgo.request.PostRequest.class.getDeclaredField("CLIENT");
        field.setAccessible(true);
        okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) field.get(null);
        // runningCallsCount only reaches zero once each call has finished. waitFor keeps running
        // the looper meanwhile, so any callback those calls post is handled inside this test.
        waitFor("the requests in flight", () -> client.dispatcher().runningCallsCount() == 0);
    }

    /** Runs the main looper (posted work, timers, the server's answers) until the condition holds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // The 15-second limit is measured on the wall clock, not on the looper's clock. Each loop
        // moves the looper 100 ms ahead but takes only about 10 ms of real time.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            // Moves the looper's clock ahead, so posted work and any timers due within those 100
            // ms run. That is how delays on the app's screens pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // The real sleep lets the server's thread answer. Advancing the looper alone never
                // lets wall-clock time pass for the network.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Runs whatever the last answer posted, so the screen is settled when the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the given time pass on the main looper. */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps a view and lets the main looper run, as between two taps of a user. */
    protected static void click(View view) {
        // Fails instead of tapping a hidden or detached view, which a real user could not tap.
        assertTrue("tapped view is shown", view.isShown());
        view.performClick();
        // Runs everything the tap posted before the next step, as if the user paused between taps.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Stores a login as the login screen does, so a screen opens as the logged-in user. */
    protected static void logIn(String mobile) {
        com.galneza.water.utils.MmkvUtil.putString(com.galneza.water.utils.Constants.TOKEN_KEY, server.tokenFor(mobile));
        com.galneza.water.utils.MmkvUtil.putString("newShop", "is");
    }

    /** Starts the activity the given one started last, as Android would. */
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent it returns, so each started activity can be
        // followed only once. Building from that same intent passes its extras on to the new
        // screen.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started from " + from, next != null);
        assertTrue("started " + next.getComponent() + ", not " + expected.getName(),
                next.getComponent().getClassName().equals(expected.getName()));
        // setup() takes the activity through create, start and resume, as opening it would.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** The texts that a screen shows, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is invisible or gone is skipped along with its whole subtree, so hidden
        // children never appear in the list.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // TextViews with null or empty text are left out, so empty labels do not shift the
            // positions of the other entries.
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children are visited depth-first in index order, which gives the layout order
                // that texts promises.
                collect(group.getChildAt(i), out);
            }
        }
    }

    protected static void print(Activity activity) {
        // Prints a screen's visible texts to standard output; this is a debugging aid that asserts
        // nothing.
        System.out.println("[screen] " + activity.getClass().getSimpleName() + ": "
                + texts(activity.getWindow().getDecorView()));
    }
}
