/*
 * Tests the dispenser flow from the card tab with a bound card. scanDispenser taps the take-water
 * button, feeds a QR code through the gallery scanner, and follows the main screen to the
 * dispenser screen it opens. The tests check the card balance and points on the fake server after
 * taking water or exchanging points. They also check the refusals for an empty balance, an unknown
 * device and an expired login.
 */
package com.galneza.water;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.galneza.water.activity.LoginActivity;
import com.galneza.water.activity.SaoWaterDesActivity;
import com.galneza.water.fragment.TwoFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Scanning a dispenser from the card tab: taking water with the card, or exchanging points for water. */
public class DispenserTest extends CardTestBase {

    private static SaoWaterDesActivity scanDispenser(TwoFragment tab, String code) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(tab.btnDashui);
        scanFromGallery(tab, code);
        // The dispenser screen is started from the main activity that hosts the tab, so it is
        // followed from there.
        return follow(tab.getActivity(), SaoWaterDesActivity.class);
    }

    @Test
    public void takesWaterWithTheCard_theResultShowsInAPopup() throws Exception {
        String card = boundCard(newUser(), "5.00");
        TwoFragment tab = cardTab(showsCard(card, "5.00", 0));
        // The scanned code is a whole URL; the device id travels in its query.
        SaoWaterDesActivity dispenser = scanDispenser(tab, "https://water.example/scan?device=D1001&k=1");
        waitFor("the dispenser", () -> "南山花园1号机".equals(dispenser.tvShebeiName.getText().toString()));
        assertEquals("5.00", dispenser.tvJifenNum.getText().toString());
        click(dispenser.sao_water_start_water);
        waitFor("the result", () -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() && texts(p.getContentView()).contains("扫码取水成功！");
        });
        // One take costs 1.00 on the server, so the balance goes from 5.00 to 4.00.
        assertEquals("4.00", server.cardMoney(card));
        PopupWindow result = popup();
        tap(result, R.id.tvPWTipConfirm);
        assertFalse(result.isShowing());
    }

    @Test
    public void exchangesPointsForWaterFromTheDispensersOptions() throws Exception {
        String mobile = newUser();
        String card = boundCard(mobile, "5.00");
        server.setScore(mobile, 30);
        TwoFragment tab = cardTab(showsCard(card, "5.00", 0));
        SaoWaterDesActivity dispenser = scanDispenser(tab, "https://water.example/scan?deviceId=D1001");
        RecyclerView options = dispenser.recycleView;
        // Waits until the options list has laid out three rows.
        waitFor("the exchange options", () -> options.getChildCount() == 3);
        // The third option costs more than 30 points and is refused. The second is accepted and
        // takes 25 points, so the score goes from 30 to 5 while the card balance stays 5.00.
        click(options.getChildAt(2));
        tap(popup(), "确认");
        waitFor("the refusal", () -> "积分不足".equals(lastToast()));
        click(options.getChildAt(1));
        tap(popup(), "确认");
        waitFor("the exchange", () -> "兑换成功，请在设备上取水".equals(lastToast()));
        assertEquals(5, server.score(mobile));
        assertEquals("5.00", server.cardMoney(card));
    }

    @Test
    public void noBalanceBlocksTheScan_unknownDevicesCloseAndAnExpiredLoginGoesToLogin() throws Exception {
        String mobile = newUser();
        String empty = boundCard(mobile, "0.00");
        TwoFragment tab = cardTab(showsCard(empty, "0.00", 0));
        // With a zero balance the button only shows a toast; no scanner is started.
        click(tab.btnDashui);
        assertEquals("余额为0，请充值或者积分转化", lastToast());
        assertNull(shadowOf(tab.getActivity()).getNextStartedActivityForResult());

        // Cancels the empty card before binding a new one, and cardTab builds a new main screen
        // for it.
        call(mobile, "Watercard/cancel", "number", empty);
        String card = boundCard(mobile, "5.00");
        tab = cardTab(showsCard(card, "5.00", 0));
        SaoWaterDesActivity unknown = scanDispenser(tab, "https://water.example/scan?device=X9");
        // The screen closes itself when the server does not know the device.
        waitFor("the refusal", () -> unknown.isFinishing());
        assertEquals("设备不存在", lastToast());

        SaoWaterDesActivity dispenser = scanDispenser(tab, "https://water.example/scan?device=D1001");
        waitFor("the dispenser", () -> dispenser.tvShebeiName.length() > 0);
        // Empties the queue of screens this dispenser started, so the peek below can only see what
        // the forced 401 starts.
        while (shadowOf(dispenser).getNextStartedActivity() != null) {
            // screens the scans started before
        }
        // With the 401 forced, taking water must send the user to the login screen and leave the
        // balance at 5.00.
        server.forceReply("Watercard/startScan", 401, "请重新登录");
        click(dispenser.sao_water_start_water);
        waitFor("the login screen", () -> shadowOf(dispenser).peekNextStartedActivity() != null);
        follow(dispenser, LoginActivity.class);
        assertEquals("5.00", server.cardMoney(card));
    }
}
