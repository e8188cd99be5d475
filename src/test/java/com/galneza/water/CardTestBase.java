/*
 * Shared helpers for the card tests, built on AppTest. Each test makes its own account and card on
 * the fake server, opens the main screen on the card tab, and waits for a predicate over that tab.
 * It then drives the gallery scanner, popups and the server's request log. Phone numbers, card
 * numbers and image names all draw from the one counter SEQ, so every draw gets a different value.
 * The main field holds the controller that cardTab built last, and forced server replies are
 * cleared after every test. scanFromGallery must follow a click that makes the tab start the
 * scanner for a result, and the GalleryImages shadow lets the picked PNG decode into a real
 * bitmap.
 */
package com.galneza.water;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galneza.water.activity.MainNew2Activity;
import com.galneza.water.activity.SacnQCodeActivity;
import com.galneza.water.fragment.TwoFragment;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

/** Helpers of the water-card tests: a fresh account and card each, the card tab, the scanner, popups. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CardTestBase.GalleryImages.class)
public abstract class CardTestBase extends AppTest {
    /** The main screen that cardTab opened. */
    protected static ActivityController<MainNew2Activity> main;
    /**
     * Counts the scans made in this run. scanFromGallery moves the clock to this count in whole
     * days, so each scan happens later than the one before.
     */
    private static final AtomicInteger SCANS = new AtomicInteger();
    /**
     * Shared by newUser, newCard and scanFromGallery. Every incrementAndGet returns a new value,
     * so no account, card or image name is reused within a run.
     */
    private static final AtomicInteger SEQ = new AtomicInteger((int) (System.nanoTime() % 500000));

    /**
     * Forced replies live on the shared server. Clearing them after each test stops one test's
     * forced error from reaching the next.
     */
    @After
    public void clearServer() {
        server.clearForcedReplies();
    }

    /** A fresh account, logged in. */
    protected static String newUser() {
        // The mobile is "13912" followed by the counter padded to six digits. For example, counter
        // 1234 gives 13912001234.
        String mobile = "13912" + String.format("%06d", SEQ.incrementAndGet());
        server.addAccount(mobile, PASSWORD);
        // The account is added to the server first, with the shared PASSWORD, so logIn has an
        // account to sign into.
        logIn(mobile);
        return mobile;
    }

    /** A new card with the given balance, bound to the account on the server. */
    protected static String boundCard(String mobile, String money) {
        String number = newCard(money);
        // Binds the card through the API with the account's own token, the same way the app's
        // requests reach the server.
        call(mobile, "Watercard/add", "number", number);
        return number;
    }

    /**
     * The card number is "8" followed by the counter padded to seven digits. For example, counter
     * 1234 gives 80001234. The card belongs to no account until it is bound.
     */
    protected static String newCard(String money) {
        String number = "8" + String.format("%07d", SEQ.incrementAndGet());
        server.addCard(number, money);
        return number;
    }

    /**
     * Sends a request straight to the server as the given account and returns the server's reply.
     * kv holds keys and values in turn and is added after the token, so a "token" key in kv would
     * replace it. An odd number of entries throws ArrayIndexOutOfBoundsException.
     */
    protected static String call(String mobile, String path, String... kv) {
        Map<String, String> p = new HashMap<>();
        p.put("token", server.tokenFor(mobile));
        for (int i = 0; i < kv.length; i += 2) p.put(kv[i], kv[i + 1]);
        return server.api(path, p);
    }

    /** The main screen with the water-card tab chosen, once it shows what the test expects. */
    protected static TwoFragment cardTab(Predicate<TwoFragment> shown) {
        // Every call sets up a new main screen and replaces main, so a test that calls cardTab
        // again works on the new screen.
        main = Robolectric.buildActivity(MainNew2Activity.class).setup();
        click(main.get().findViewById(R.id.btn_ly_2));
        // The tab is looked up by tag only after the bottom button is tapped, because that tap is
        // what brings the card tab in.
        TwoFragment tab = (TwoFragment) main.get().getSupportFragmentManager().findFragmentByTag("1");
        assertNotNull(tab);
        // waitFor repeats the predicate until it holds, so the views are checked as they update
        // rather than once.
        waitFor("the card tab", () -> shown.test(tab));
        return tab;
    }

    /** The tab shows the card with this balance and its history has the given rows. */
    protected static Predicate<TwoFragment> showsCard(String number, String money, int rows) {
        // All four checks must hold. The number and balance texts must match exactly, so "5.00" is
        // not met by "5". The card row must be shown, and the history adapter must have exactly
        // rows items.
        return t -> number.equals(t.tvCodeWater.getText().toString()) && money.equals(t.tvWaterMoney.getText().toString())
                && t.ll_item_1.isShown() && t.recycleView.getAdapter().getItemCount() == rows;
    }

    /**
     * The scanner the card tab started for its result reads a QR code of content from an image
     * picked in the gallery; its result goes back to the main screen, as Android hands it on.
     */
    protected static void scanFromGallery(TwoFragment tab, String content) throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), SEQ.incrementAndGet() + ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // Builds a 300×300 QR bitmap of content with the scan kit and writes it as a lossless
            // PNG. The stream is closed before the scanner reads the file.
            ScanUtil.buildBitmap(content, HmsScanBase.QRCODE_SCAN_TYPE, 300, 300, new HmsBuildBitmapOption.Creator().create())
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Grants the storage permission and adds an external storage directory before the gallery
        // button is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir("sdcard");
        ShadowActivity main = shadowOf(tab.getActivity());
        // A click on the tab must already have started the scanner for a result; otherwise this is
        // null and the assertion fails. The same intent then builds the scanner, so the scanner
        // gets its extras.
        ShadowActivity.IntentForResult scan = main.getNextStartedActivityForResult();
        assertNotNull("the scanner starts", scan);
        SacnQCodeActivity scanner = Robolectric.buildActivity(SacnQCodeActivity.class, scan.intent).setup().get();
        // The gallery ignores taps within 600 ms of its last one (device clock, restarted by each test).
        ShadowSystemClock.advanceBy(Duration.ofDays(SCANS.incrementAndGet()).minusMillis(SystemClock.elapsedRealtime()));
        click(scanner.findViewById(R.id.select_image_button));
        LocalMedia picked = new LocalMedia();
        picked.setRealPath(image.getPath());
        // Calls the selector's result listener directly, with one LocalMedia that points at the
        // PNG. The list is wrapped in an ArrayList so the listener gets a mutable list.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(picked)));
        assertTrue("the code is read", scanner.isFinishing());
        // Hands the scanner's result code and intent back to the main screen under the original
        // request intent, then idles so the main screen can handle them.
        main.receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        idleFor(100);
    }

    /** Reads the picked file as Android does (Robolectric's MediaStore gives a blank image). */
    @Implements(MediaStore.Images.Media.class)
    public static class GalleryImages {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver cr, Uri uri) throws IOException {
            // The stream is closed after decoding. BitmapFactory returns null if the file is not
            // an image it can read.
            try (InputStream in = cr.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    protected static PopupWindow popup() {
        // Takes the latest popup of the whole application and fails unless it is still showing.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("a popup shows", p != null && p.isShowing());
        return p;
    }

    /** Waits until the app has sent path to the server since the log had from entries. */
    protected static void waitForRequest(int from, String path) {
        // Only log entries from index from onward are searched, so callers read
        // requestLog().size() before they act. Any entry ending with path counts as a match.
        waitFor(path, () -> server.requestLog().subList(from, server.requestLog().size()).stream().anyMatch(l -> l.endsWith(path)));
    }

    /**
     * Sets the text directly on the field; the view with that id must be an EditText, or the cast
     * fails.
     */
    protected static void type(PopupWindow p, int id, String text) {
        ((android.widget.EditText) p.getContentView().findViewById(id)).setText(text);
    }

    protected static void tap(PopupWindow p, int id) {
        click(p.getContentView().findViewById(id));
    }

    /** Taps the view of a popup that shows the text. */
    protected static void tap(PopupWindow p, String text) {
        // The failure message lists every text in the popup, so a wrong label is easy to spot.
        View v = find(p.getContentView(), text);
        assertNotNull("no '" + text + "' in " + texts(p.getContentView()), v);
        click(v);
    }

    /**
     * Depth-first search that returns the first TextView, or any subclass such as Button, whose
     * whole text equals text. It returns null when there is none.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        // The instanceof check sits in the loop condition, so a view that is not a ViewGroup runs
        // no iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
