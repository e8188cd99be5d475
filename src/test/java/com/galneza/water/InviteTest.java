/*
 * Drives the invite-friends poster end to end. poster() goes from the main screen's points tab to
 * the poster screen and waits for its QR code, and decode() reads that code back into the invite
 * link. The first test checks the link, saving the image, the sharing attempt, a friend
 * registering with the share code and the reward shown in the history. The second checks a refused
 * save and an expired login. Forced server replies are cleared after every test so none reaches
 * the next.
 */
package com.galneza.water;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;

import com.galneza.water.activity.MainNew2Activity;
import com.galneza.water.activity.ShareErweimaActivity;
import com.galneza.water.activity.ShareHistoryListActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;
import java.util.Map;

/** Invite friends: the poster with its QR code, saving it, sharing it to WeChat, the invite history. */
public class InviteTest extends AppTest {

    @After
    public void clearServer() {
        server.clearForcedReplies();
    }

    /**
     * Copies the bitmap's ARGB pixels row by row, wraps them as a ZXing luminance source,
     * binarizes it and reads it as a QR code; when no code is found the reader throws and the test
     * fails.
     */
    private static String decode(Bitmap qr) throws Exception {
        int w = qr.getWidth(), h = qr.getHeight();
        int[] px = new int[w * h];
        qr.getPixels(px, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px)))).getText();
    }

    private static ShareErweimaActivity poster() {
        // As on a device, there is shared storage (all-files access is asked about it).
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        MainNew2Activity main = PointsTest.main();
        click(PointsTest.pointsTab(main).integralInviteState);
        ShareErweimaActivity poster = follow(main, ShareErweimaActivity.class);
        // The QR image arrives after the screen opens, so the poster is returned only once its
        // drawable exists.
        waitFor("the QR code", () -> poster.ivErweiam.getDrawable() != null);
        return poster;
    }

    @Test
    public void posterSavedAndSharedAndFriendsListed() throws Exception {
        String mobile = PointsTest.newUser();
        // Read from the API first so that the link inside the QR code can be compared with it.
        String shareCode = PointsTest.api("User/shareImage").get("share_code").getAsString();
        ShareErweimaActivity poster = poster();
        String url = decode(((BitmapDrawable) poster.ivErweiam.getDrawable()).getBitmap());
        assertTrue(url, url.startsWith(server.baseUrl()) && url.endsWith("invite=" + shareCode));

        click(poster.btnComit);
        // Saving goes through the content resolver; the first recorded insert holds the image's
        // display name and relative path.
        android.content.ContentValues saved = shadowOf(poster.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertTrue(saved.getAsString(MediaStore.Images.Media.DISPLAY_NAME).startsWith("IMG_"));
        assertEquals("Pictures", saved.getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        assertEquals("保存成功", lastToast());

        // The real WeChat SDK finds no WeChat app installed here: the app says so and sends nothing.
        click(poster.findViewById(R.id.back));
        assertEquals("未安装微信，功能无法使用", lastToast());
        assertNull(shadowOf(poster).peekNextStartedActivity());

        // Replaces the inviter's first three characters with "137", giving a second number of the
        // same length.
        String friend = "137" + mobile.substring(3);
        Map<String, String> p = new HashMap<>();
        p.put("mobile", friend);
        p.put("event", "register");
        server.api("Sms/send", p);
        // The captcha is taken from the server's record of the code just sent for this number and
        // the "register" event, so the registration passes verification.
        p.put("captcha", server.smsCode(friend, "register"));
        p.put("password", PASSWORD);
        p.put("invite_code", shareCode);
        server.api("User/register", p);
        // Registering with the inviter's share code credits the inviter; one invite must give
        // exactly 20 points.
        assertEquals(20, server.score(mobile));

        click(poster.findViewById(R.id.btn_moretext));
        ShareHistoryListActivity history = follow(poster, ShareHistoryListActivity.class);
        // The history loads asynchronously; it must hold exactly one reward log, and its first row
        // must show the +20 credited above.
        waitFor("the invite", () -> history.rewardLogs.size() == 1);
        assertTrue(texts(PointsTest.rows(history.findViewById(R.id.recycleView)).get(0)).contains("+20"));
    }

    @Test
    public void deniedStorageSavesNothing_expiredLoginGoesToLogin() {
        PointsTest.newUser();
        ShareErweimaActivity poster = poster();
        // All-files access not given to the app (the system's app op refuses it).
        android.app.AppOpsManager ops = poster.getSystemService(android.app.AppOpsManager.class);
        // setMode is hidden from apps, so it is called by reflection; MODE_ERRORED on all-files
        // access for this uid and package makes saving ask for a runtime permission instead.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(ops, "setMode",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(String.class, android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, android.os.Process.myUid()),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(String.class, poster.getPackageName()),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, android.app.AppOpsManager.MODE_ERRORED));
        click(poster.btnComit);
        ShadowActivity.PermissionsRequest asked = shadowOf(poster).getLastRequestedPermission();
        // Answers that request as the system would, with a denial, so the failure toast shows and
        // nothing is inserted.
        poster.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("开启读写文件权限失败,无法保存。", lastToast());
        assertTrue(shadowOf(poster.getContentResolver()).getInsertStatements().isEmpty());

        // The poster data call is answered with 401; a newly opened poster must then start the
        // login screen.
        server.forceReply("User/shareImage", 401, "请先登录");
        ShareErweimaActivity expired = open(ShareErweimaActivity.class, new android.content.Intent());
        waitFor("the login screen", () -> shadowOf(expired).peekNextStartedActivity() != null);
        follow(expired, com.galneza.water.activity.LoginActivity.class);
    }
}
