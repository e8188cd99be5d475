/*
 * Drives the app's screens under Robolectric to check read-only texts and the Settings screen. The
 * first test opens the agreement and privacy links from the login screen, opens a banner's text in
 * the same text screen, reads the version shown on About and checks the dial intent for the
 * platform phone. The second clears a cache file, checks the update prompt for both an up-to-date
 * and a newer version, and toggles personalised recommendation. Both tests use the shared test
 * server from AppTest; the update test changes the server's latest version and restores the
 * offered one in a finally block.
 */
package com.galneza.water;

import static com.galneza.water.AccountTest.confirm;
import static com.galneza.water.AccountTest.tapFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galneza.water.activity.AboutUsActivity;
import com.galneza.water.activity.LoginActivity;
import com.galneza.water.activity.SettingActivity;
import com.galneza.water.activity.XieyiActivity;
import com.galneza.water.utils.LoginUtils;
import com.galneza.water.utils.MmkvUtil;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

/** The agreement, privacy and banner texts, About, the platform's phone, and Settings. */
public class SettingsTest extends AppTest {

    /**
     * JUnit runs this after each test, whether it passed or failed, so replies forced on the
     * server by one test do not carry into the next.
     */
    @After
    public void clearServer() {
        server.clearForcedReplies();
    }

    /**
     * Returns the HTML last passed to the text screen's WebView through loadDataWithBaseURL, as
     * Robolectric's shadow records it; it throws a NullPointerException if nothing has been loaded
     * yet, so callers wait for a load first.
     */
    private static String page(XieyiActivity xieyi) {
        return shadowOf((WebView) xieyi.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void readAgreementPrivacyBannerAboutAndPlatformPhone() {
        LoginActivity login = open(LoginActivity.class, null);
        click(login.findViewById(R.id.btn_fuwuxieyi));
        XieyiActivity agreement = follow(login, XieyiActivity.class);
        waitFor("agreement", () -> shadowOf((WebView) agreement.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL() != null);
        assertTrue(page(agreement).contains("用户协议"));
        click(login.findViewById(R.id.btn_yinsizhengce));
        XieyiActivity privacy = follow(login, XieyiActivity.class);
        waitFor("privacy", () -> shadowOf((WebView) privacy.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL() != null);
        assertTrue(page(privacy).contains("隐私政策"));

        // The expected text is the content of the first advert in the server's index reply, so it
        // always matches what the server serves; with type "3" and that text as an extra, the text
        // screen must show it in its page.
        String banner = JsonParser.parseString(server.api("Index/index", null)).getAsJsonObject().getAsJsonObject("data")
                .getAsJsonArray("adv_list").get(0).getAsJsonObject().get("content").getAsString();
        XieyiActivity text = open(XieyiActivity.class, new Intent().putExtra("type", "3").putExtra("text", banner));
        assertTrue(page(text).contains(banner));

        SettingActivity about = open(SettingActivity.class, null);
        click(about.findViewById(R.id.btn_aboutus));
        AboutUsActivity us = follow(about, AboutUsActivity.class);
        // The expected line is the prefix plus LoginUtils.getAppVersion, so an app version of 1.2
        // must appear as "当前版本 V1.2".
        assertTrue(texts(us.getWindow().getDecorView()).contains("当前版本 V" + LoginUtils.getAppVersion(us)));
        click(about.findViewById(R.id.btn_lianxi_pingtai));
        // Peeking leaves the queued intent in place, and getNextStartedActivity then removes it
        // for the checks.
        waitFor("dialer", () -> shadowOf(about).peekNextStartedActivity() != null);
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getData().toString());
    }

    @Test
    public void settingsCacheUpdateAndRecommendation() throws IOException {
        // A 307200-byte (300 × 1024) file in the app cache directory means the size shown before
        // clearing cannot be 0kB.
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[300 * 1024]);
        }
        SettingActivity settings = open(SettingActivity.class, new Intent().putExtra("type", "setting"));
        TextView cache = settings.findViewById(R.id.tv_cache_num);
        assertNotEquals("0kB", cache.getText().toString());
        click(settings.findViewById(R.id.btn_clear_cache));
        // No wait follows the confirmation, so clearing and relabelling must be finished when the
        // checks below run.
        confirm();
        assertEquals("0kB", cache.getText().toString());
        assertFalse(junk.exists());

        // The version the server offers is read before it is changed, so the finally block can
        // restore it even when an assertion fails.
        String current = LoginUtils.getVersion(settings);
        String offered = JsonParser.parseString(server.api("Index/version", Map.of("version", "0"))).getAsJsonObject()
                .getAsJsonObject("data").get("newversion").getAsString();
        try {
            // When the latest version equals the installed one, the tap must give the up-to-date
            // message.
            server.setLatestVersion(current);
            tapFor(settings.findViewById(R.id.btn_tv_update), "已是最新版本");
            server.setLatestVersion("99.0");
            click(settings.findViewById(R.id.btn_tv_update));
            // The wait accepts only a showing popup that contains the update title, so another
            // popup cannot satisfy it.
            waitFor("update dialog", () -> {
                PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                return p != null && p.isShowing() && p.getContentView().findViewById(R.id.tv_update_title) != null;
            });
            // With shared storage mounted the apk is still fetched into the app's own cache, and
            // the installer is handed it from there.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            ShadowEnvironment.addExternalDir("sdcard");
            click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_update_confirm));
            waitFor("the installer", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            // The authority is the package name plus .fileprovider and the file is ruixue.apk, so
            // renaming either one breaks this check.
            assertEquals("content://com.galneza.water.fileprovider/cache/file/ruixue.apk",
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        } finally {
            server.setLatestVersion(offered);
        }

        // The flag is read first so the test works whichever way the switch starts: if it was
        // true, the toggle must turn it off and the toast must report that switching off
        // succeeded.
        boolean before = MmkvUtil.getBoolean("tuijian");
        click(settings.findViewById(R.id.ll_item_tuijian));
        // Toasts are reset after the click and before confirming, so an earlier toast cannot be
        // taken for the result.
        ShadowToast.reset();
        confirm();
        assertEquals(!before, MmkvUtil.getBoolean("tuijian"));
        assertEquals(before ? "关闭个性化推荐成功" : "开启个性化推荐成功", lastToast());
    }
}
