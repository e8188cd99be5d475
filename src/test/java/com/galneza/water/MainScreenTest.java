/*
 * Tests the main screen and the splash screen: push registration and routing, the notification
 * question, the update offer, tab switching, leaving on a double back, and the splash's permission
 * path. restore() puts back the server's version, its forced replies and the device manufacturer,
 * which the tests change in shared static state. The tests steer the app through stored flags
 * (pushDialog, PUSH_FLAG, the token), the notification manager's enabled state and the permissions
 * the package manager knows.
 */
package com.galneza.water;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.graphics.Typeface;
import android.os.Build;
import android.view.KeyEvent;
import android.widget.PopupWindow;

import com.galneza.water.activity.MainNew2Activity;
import com.galneza.water.activity.SplashActivity;
import com.galneza.water.dialog.ConfirmDialog;
import com.galneza.water.dialog.UpdateDialog;
import com.galneza.water.fragment.HomeFragment;
import com.galneza.water.fragment.ShopFragment;
import com.galneza.water.fragment.TwoFragment;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.MmkvUtil;
import com.push.kit.PushClient;

import cn.jpush.android.api.JPushInterface;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.security.Permission;

/** The main screen MainNew2Activity and the other splash, SplashActivity. */
public class MainScreenTest extends AppTest {
    /**
     * Captured when the class loads, before any test overrides it by reflection, so that restore()
     * can put it back.
     */
    private static final String MANUFACTURER = Build.MANUFACTURER;

    @After
    public void restore() {
        server.clearForcedReplies();
        // Resets the version the server reports, so other tests see no newer version and get no
        // update offer.
        server.setLatestVersion("1.0");
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", MANUFACTURER);
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void notificationsEnabled(boolean enabled) {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(nm).setNotificationsEnabled(enabled);
    }

    private static long versionChecks() {
        return server.requestLog().stream().filter(l -> l.endsWith("Index/version")).count();
    }

    private static void back(MainNew2Activity main) {
        // One key-down event counts as one back press, as the toast after the first call shows.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void orderPushOpensRecordsAndMainScreenRegistersPushAsksOnceOffersUpdateSwitchesTabsAndLeavesOnDoubleBack() {
        // With user id 77 stored, push registration sets the alias "xhb_77", and the manufacturer
        // value adds the matching push channel. The "typePush" extra routes straight to the
        // delivery records screen.
        HomeTest.newUser("139162", 0);
        MmkvUtil.putString(Constants.USER_ID_KEY, "77");
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Xiaomi");
        notificationsEnabled(false);
        MainNew2Activity main = open(MainNew2Activity.class, new Intent(RuntimeEnvironment.getApplication(), MainNew2Activity.class)
                .putExtra("typePush", "订单"));
        assertEquals("DeliveryRecordsActivity:null:null", HomeTest.started(main));
        assertEquals("xhb_77", JPushInterface.getAlias());
        assertTrue(PushClient.getLast().getChannels().contains("xiaomi"));

        // The notification question appears after a delay, so the test idles 200 ms before reading
        // the latest popup. Cancelling it stores pushDialog, so the question is not asked again.
        idleFor(200);
        PopupWindow question = latestPopup();
        assertTrue(question instanceof ConfirmDialog && question.isShowing());
        assertTrue(texts(question.getContentView()).contains("没有开启通知权限，会错过福利活动！"));
        click(question.getContentView().findViewById(R.id.pw_dialog_cancel));
        assertTrue("asked once", MmkvUtil.getBoolean("pushDialog"));

        // A newer server version makes the next main screen offer the update together with the
        // server's notes.
        server.setLatestVersion("2.0");
        MainNew2Activity updated = open(MainNew2Activity.class, new Intent(RuntimeEnvironment.getApplication(), MainNew2Activity.class));
        waitFor("the update offer", () -> latestPopup() instanceof UpdateDialog);
        assertTrue(texts(latestPopup().getContentView()).contains("1. 修复已知问题\n2. 优化体验"));
        click(latestPopup().getContentView().findViewById(R.id.btn_update_cancel));

        click(updated.findViewById(R.id.btn_ly_2));
        waitFor("the card tab", () -> updated.currentFragment instanceof TwoFragment);
        // The selected tab's label turns bold.
        assertEquals(Typeface.BOLD, updated.tv2.getTypeface().getStyle());
        click(updated.findViewById(R.id.btn_ly_4));
        waitFor("the mine tab", () -> updated.currentFragment instanceof ShopFragment);
        click(updated.findViewById(R.id.btn_ly_1));
        assertTrue(updated.currentFragment instanceof HomeFragment);
        assertTrue(updated.currentFragment.isVisible());

        back(updated);
        assertEquals("再按一次退出程序", lastToast());
        assertFalse(updated.isFinishing());
        // The second back press ends the process with System.exit. This security manager allows
        // every other permission but turns exit into an exception, so the test survives and can
        // check the status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            back(updated);
            fail("the second back leaves the app");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Removed in finally, so that no manager is left behind for later tests even if the
            // assertion fails.
            System.setSecurityManager(null);
        }
        assertTrue(updated.isFinishing());
    }

    @Test
    public void loggedOutCardAndPointsTabsAskToLogInAndNoOfferOrQuestionWhenNotDue() {
        notificationsEnabled(false);
        // With pushDialog already true, notifications being off must not raise the question again.
        MmkvUtil.putBoolean("pushDialog", true);
        long checks = versionChecks();
        MainNew2Activity main = open(MainNew2Activity.class, new Intent(RuntimeEnvironment.getApplication(), MainNew2Activity.class));
        waitFor("the version check", () -> versionChecks() > checks);
        // Once the version request is seen, the test waits 300 ms of wall time for the answer,
        // because an update offer could only appear after it.
        long answered = System.currentTimeMillis() + 300;
        waitFor("its answer", () -> System.currentTimeMillis() > answered);
        assertFalse("same version, no offer", latestPopup() instanceof UpdateDialog);
        assertFalse("already asked", latestPopup() instanceof ConfirmDialog && latestPopup().isShowing());
        assertNull(HomeTest.started(main));

        click(main.findViewById(R.id.btn_ly_2));
        assertEquals("请先登录", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // While logged out, the points tab does not switch: the home fragment stays current at
        // index 0.
        click(main.findViewById(R.id.btn_ly_3));
        assertTrue(main.currentFragment instanceof HomeFragment);
        assertEquals(0, main.currentIndex);

        MmkvUtil.putBoolean("pushDialog", false);
        MmkvUtil.putString(Constants.PUSH_FLAG, "0");
        // A transport failure on the version check shows the internet-error toast. With pushDialog
        // false but PUSH_FLAG "0", the question stays off too.
        server.failHttp("Index/version");
        MainNew2Activity again = open(MainNew2Activity.class, new Intent(RuntimeEnvironment.getApplication(), MainNew2Activity.class));
        waitFor("the network message", () -> ShadowToast.showedToast(again.getString(R.string.internet_error)));
        assertFalse("push flag 0 turns the question off", latestPopup() instanceof ConfirmDialog && latestPopup().isShowing());
    }

    /** The device's dangerous permissions among those the app declares; granted or not. */
    private static void dangerousPermissions(boolean granted) {
        // Registers these three permissions as dangerous so that the splash's runtime checks apply
        // to them; they are granted only when granted is true.
        String[] dangerous = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        for (String name : dangerous) {
            PermissionInfo info = new PermissionInfo();
            info.name = name;
            info.protectionLevel = PermissionInfo.PROTECTION_DANGEROUS;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPermissionInfo(info);
        }
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(dangerous);
    }

    @Test
    public void splashWithPermissionsShowsItsAdThenTheMainScreen() {
        dangerousPermissions(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With every permission granted, the splash starts the main screen by itself and finishes.
        waitFor("the main screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        follow(splash, MainNew2Activity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashWithoutPermissionsAsksForThemAndWaits() {
        dangerousPermissions(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // After 5 seconds idle, the only started intent is the permission request for all three
        // permissions, and nothing follows it.
        idleFor(5000);
        assertEquals(3, shadowOf(splash).getLastRequestedPermission().requestedPermissions.length);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        assertNull("no ad, no main screen", shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
