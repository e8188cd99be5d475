/*
 * Tests the dealer screen, reached both through the mine-tab menu and directly. A scan is faked by
 * taking the scanner intent the screen started for a result and sending back an HmsScan under
 * "SCAN_RESULT". The screen then shows the dealer's name from the server in a popup, and
 * confirming binds the dealer. A second scan replaces the bound dealer. The account, main screen,
 * popup and confirm steps come from PointsTest. settle waits until the HTTP client has no running
 * calls, so a confirmation is never tapped while the screen is still loading.
 */
package com.galneza.water;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galneza.water.activity.JingXiaoShangActivity;
import com.galneza.water.activity.MainNew2Activity;
import com.galneza.water.activity.SacnQCodeActivity;
import com.galneza.water.fragment.ShopFragment;
import com.huawei.hms.ml.scan.HmsScan;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Binding a dealer: scan the dealer's code, see who it is, confirm. */
public class DealerTest extends AppTest {

    /** Scans a code: the scanner screen returns it as Android hands back an activity result. */
    private static void scan(JingXiaoShangActivity dealer, int result, String code) {
        // Taps the bind button while the unbound section is visible; otherwise it taps the rebind
        // button. Either one must start the scanner.
        click(dealer.llItem1.getVisibility() == View.VISIBLE ? dealer.btnBang : dealer.btnHuanbang);
        ShadowActivity.IntentForResult scanner = shadowOf(dealer).getNextStartedActivityForResult();
        // Fails if the click started anything other than the scanner, so the result below answers
        // the scanner request.
        assertEquals(SacnQCodeActivity.class.getName(), scanner.intent.getComponent().getClassName());
        // The code is sent even with RESULT_CANCELED, so a test can check that the screen ignores
        // a cancelled result that still carries a code.
        shadowOf(dealer).receiveResult(scanner.intent, result, new Intent().putExtra("SCAN_RESULT", new HmsScan(code)));
    }

    /** Lets the screen's requests in flight answer (the dealer screen reloads as it asks to confirm). */
    private static void settle() {
        // Reads PostRequest's static "CLIENT" field by reflection; this throws if that field is
        // missing.
        okhttp3.OkHttpClient client = org.robolectric.util.ReflectionHelpers.getStaticField(
                com.lzy.okgo.request.PostRequest.class, "CLIENT");
        // runningCallsCount counts only executing calls; calls still queued in the dispatcher are
        // not counted.
        waitFor("the answers", () -> client.dispatcher().runningCallsCount() == 0);
    }

    private static PopupWindow popup() {
        return PointsTest.popup();
    }

    @Test
    public void scannedDealerShownAndBoundOnConfirm() {
        PointsTest.newUser();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainNew2Activity main = PointsTest.main();
        click(main.findViewById(R.id.btn_ly_4));
        // Waits until the mine tab exists and its menu list has items, so the row search below has
        // rows to look at.
        waitFor("the menu", () -> PointsTest.tab(main, ShopFragment.class) != null && !PointsTest.tab(main, ShopFragment.class).iconList.isEmpty());
        // Picks the menu row by its text; get() throws NoSuchElementException if no row matches.
        View item = PointsTest.rows(PointsTest.tab(main, ShopFragment.class).mine_rv).stream()
                .filter(r -> texts(r).contains("经销商")).findFirst().get();
        click(item);
        JingXiaoShangActivity dealer = follow(main, JingXiaoShangActivity.class);
        waitFor("no dealer yet", () -> dealer.llItem1.getVisibility() == View.VISIBLE);

        // No dealer is bound yet, so scan taps the bind button.
        scan(dealer, Activity.RESULT_OK, "AGENT001");
        waitFor("who it is", () -> popup() != null && popup().isShowing());
        assertEquals("南山水站", ((TextView) popup().getContentView().findViewById(R.id.pw_dialog_content)).getText().toString());
        settle();
        PointsTest.confirm();
        waitFor("the bound dealer", () -> dealer.llItem2.getVisibility() == View.VISIBLE);
        assertEquals("南山水站", dealer.tvName.getText().toString());
        assertTrue(dealer.tvDes.getText().toString().contains("绑定经销商后"));

        // A dealer is bound now, so the unbound section is hidden and scan taps the rebind button.
        scan(dealer, Activity.RESULT_OK, "AGENT002");
        waitFor("the other dealer", () -> popup().isShowing());
        settle();
        // As in the first round, settle runs before confirm, so the reload the popup triggered has
        // answered first.
        PointsTest.confirm();
        waitFor("the new dealer", () -> "福田水站".equals(dealer.tvName.getText().toString()));
    }

    @Test
    public void unknownCodeRefused_cancelledScanDoesNothing() {
        PointsTest.newUser();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        JingXiaoShangActivity dealer = open(JingXiaoShangActivity.class, new Intent());
        waitFor("no dealer yet", () -> dealer.llItem1.getVisibility() == View.VISIBLE);
        scan(dealer, Activity.RESULT_OK, "NOSUCH");
        waitFor("the refusal", () -> "经销商不存在".equals(lastToast()));
        // Takes the log size after the refusal. The cancelled scan must then add no request within
        // 500 ms of idling.
        int requests = server.requestLog().size();
        scan(dealer, Activity.RESULT_CANCELED, "AGENT002");
        idleFor(500);
        assertEquals(requests, server.requestLog().size());
    }
}
