package com.galneza.water;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galneza.water.activity.MainNew2Activity;
import com.galneza.water.fragment.TwoFragment;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/** Helpers of the water-card tests: a fresh account and card each, the card tab, popups. */
public abstract class CardTestBase extends AppTest {
    /** The main screen that cardTab opened. */
    protected static org.robolectric.android.controller.ActivityController<MainNew2Activity> main;
    private static final AtomicInteger SCANS = new AtomicInteger();
    private static final AtomicInteger SEQ = new AtomicInteger((int) (System.nanoTime() % 100000));

    @After
    public void clearServer() {
        server.clearForcedReplies();
    }

    protected static String unique() {
        return String.format("%08d", SEQ.incrementAndGet() + 12000000);
    }

    /** A fresh account, logged in. */
    protected static String newUser() {
        String mobile = "139" + unique();
        server.addAccount(mobile, PASSWORD);
        logIn(mobile);
        return mobile;
    }

    /** A new card with the given balance, bound to the account on the server. */
    protected static String boundCard(String mobile, String money) {
        String number = newCard(money);
        call(mobile, "Watercard/add", "number", number);
        return number;
    }

    protected static String newCard(String money) {
        String number = "8" + unique();
        server.addCard(number, money);
        return number;
    }

    protected static String call(String mobile, String path, String... kv) {
        Map<String, String> p = new HashMap<>();
        p.put("token", server.tokenFor(mobile));
        for (int i = 0; i < kv.length; i += 2) p.put(kv[i], kv[i + 1]);
        return server.api(path, p);
    }

    /** The main screen with the water-card tab chosen, once it shows what the test expects. */
    protected static TwoFragment cardTab(java.util.function.Predicate<TwoFragment> shown) {
        main = Robolectric.buildActivity(MainNew2Activity.class).setup();
        MainNew2Activity activity = main.get();
        click(activity.findViewById(R.id.btn_ly_2));
        TwoFragment tab = (TwoFragment) activity.getSupportFragmentManager().findFragmentByTag("1");
        assertNotNull(tab);
        waitFor("the card tab", () -> shown.test(tab));
        return tab;
    }

    /** The tab shows the card with this balance and its history has the given rows. */
    protected static java.util.function.Predicate<TwoFragment> showsCard(String number, String money, int rows) {
        return t -> number.equals(t.tvCodeWater.getText().toString()) && money.equals(t.tvWaterMoney.getText().toString())
                && t.ll_item_1.getVisibility() == View.VISIBLE && t.recycleView.getAdapter().getItemCount() == rows;
    }

    /**
     * The card tab's scanner, started for its result, decodes a QR code of content picked from
     * the gallery; its result goes back to the main screen, as Android hands it on.
     */
    protected static void scanFromGallery(TwoFragment tab, String content) throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        java.io.File image = new java.io.File(app.getCacheDir(), unique() + ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(image)) {
            com.huawei.hms.hmsscankit.ScanUtil.buildBitmap(content, com.huawei.hms.ml.scan.HmsScanBase.QRCODE_SCAN_TYPE, 300, 300,
                    new com.huawei.hms.ml.scan.HmsBuildBitmapOption.Creator().create()).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        org.robolectric.shadows.ShadowActivity main = shadowOf(tab.getActivity());
        org.robolectric.shadows.ShadowActivity.IntentForResult scan = main.getNextStartedActivityForResult();
        assertNotNull("the scanner starts", scan);
        com.galneza.water.activity.SacnQCodeActivity scanner = Robolectric.buildActivity(com.galneza.water.activity.SacnQCodeActivity.class, scan.intent).setup().get();
        // The gallery ignores taps within 600 ms of its last one (on the device clock, which each test restarts).
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofDays(SCANS.incrementAndGet())
                .minusMillis(android.os.SystemClock.elapsedRealtime()));
        click(scanner.findViewById(R.id.select_image_button));
        com.luck.picture.lib.entity.LocalMedia picked = new com.luck.picture.lib.entity.LocalMedia();
        picked.setRealPath(image.getPath());
        java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> result = new java.util.ArrayList<>();
        result.add(picked);
        com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        assertTrue("the code is read", scanner.isFinishing());
        main.receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        idleFor(100);
    }

    /**
     * Robolectric's MediaStore answers every image with a blank bitmap; this reads the picked file
     * as the platform does (with real graphics), so the scanner sees the test's QR image.
     */
    @org.robolectric.annotation.Implements(android.provider.MediaStore.Images.Media.class)
    public static class GalleryImages {
        @org.robolectric.annotation.Implementation
        protected static android.graphics.Bitmap getBitmap(android.content.ContentResolver cr, android.net.Uri uri) throws java.io.IOException {
            try (java.io.InputStream in = cr.openInputStream(uri)) {
                return android.graphics.BitmapFactory.decodeStream(in);
            }
        }
    }

    protected static PopupWindow popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("a popup shows", p != null && p.isShowing());
        return p;
    }

    /** Taps the view of a popup that shows the text. */
    protected static void tap(PopupWindow p, String text) {
        View v = find(p.getContentView(), text);
        assertNotNull("no '" + text + "' in " + texts(p.getContentView()), v);
        click(v);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
