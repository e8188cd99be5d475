/*
 * Covers leasing from the user's side: browsing purifiers and hydrogen engines from the home
 * tiles, choosing months on a detail screen, paying through WeChat or Alipay, then the lease
 * records and their maintenance items. Every screen is started through start(), which records its
 * controller, so clearServer() can destroy whatever is still alive after a test. next() moves from
 * a screen to the one it launched and puts the first in the background, so a later resume acts as
 * a return. Helpers wait with waitFor on the asynchronous server answers before they read lists,
 * texts, toasts or popups.
 */
package com.galneza.water;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.galneza.water.activity.HydrogenEngineLeaseActivity;
import com.galneza.water.activity.HydrogenEngineLeaseDetailedActivity;
import com.galneza.water.activity.HydrogenEngineLeaseMaintenanceRecordActivity;
import com.galneza.water.activity.LoginActivity;
import com.galneza.water.activity.MainNew2Activity;
import com.galneza.water.activity.WaterPurifierLeaseActivity;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.MmkvUtil;
import com.galneza.water.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Leases: browse purifiers and hydrogen engines, lease one and pay, the records and their maintenance. */
public class LeaseTest extends AppTest {
    /** What the app says on handing a payment to WeChat where WeChat is not installed, as under test. */
    private static final String WECHAT_MISSING = "未安装微信，功能无法使用";
    /**
     * Added to the time-based part of each new phone number, so two accounts made within the same
     * ten milliseconds still differ.
     */
    private static int serial;
    /**
     * The current test's account; newUser() sets it, and leased() uses it to get the user's token.
     */
    private String mobile;
    /** Every screen a test opens, closed after it so that no screen of one test hears the next one's events. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void clearServer() {
        server.clearForcedReplies();
        // Screens a test already destroyed are skipped; the rest go through pause, stop and
        // destroy in lifecycle order.
        for (ActivityController<?> c : opened) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        // Emptied after closing, so the static list only ever holds the current test's screens.
        opened.clear();
    }

    private static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume before it is recorded.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c;
    }

    private static int calls(String path) {
        // Counts logged requests whose line ends with the path. Tests read the count before an
        // action and wait for it to grow, so calls made earlier in the run are not counted.
        return (int) server.requestLog().stream().filter(l -> l.endsWith(path)).count();
    }

    /** A fresh account, logged in. */
    private String newUser() {
        // The time in tens of milliseconds plus the counter, reduced to its last seven digits and
        // zero-padded after "1391". A sum of 42 gives "13910000042"; the result always has eleven
        // characters.
        mobile = String.format("1391%07d", (System.currentTimeMillis() / 10 + serial++) % 10000000);
        server.addAccount(mobile, PASSWORD);
        logIn(mobile);
        return mobile;
    }

    /** The main screen's home tab, with its lease tiles. */
    private static MainNew2Activity main() {
        MainNew2Activity main = start(MainNew2Activity.class, null).get();
        waitFor("the home tiles", () -> main.findViewById(R.id.item_one_gopay) != null);
        return main;
    }

    /** Starts, as Android would, the activity that from started last; from goes to the background. */
    private static <T extends Activity> ActivityController<T> next(ActivityController<? extends Activity> from, Class<T> type) {
        // getNextStartedActivity consumes the intent, so each launch can be followed only once.
        Intent intent = shadowOf(from.get()).getNextStartedActivity();
        assertNotNull("nothing started from " + from.get(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Puts the launching screen in the background first, so a later start().resume() on it is
        // a real return to the foreground.
        from.pause().stop();
        // Reuses the launch intent so that any extras the launching screen added reach the new
        // screen.
        return start(type, intent);
    }

    /** Opens a lease host from its tile on the main screen. */
    private static <T extends Activity> ActivityController<T> host(int tile, Class<T> type) {
        // Builds a fresh main screen on every call, so two hosts in one test come from two
        // different main screens.
        MainNew2Activity main = main();
        click(main.findViewById(tile));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    private static RecyclerView list(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // Waits for adapter items and for laid-out child views, because callers go on to use
        // getChildAt(0).
        waitFor("the list", () -> rv.getAdapter().getItemCount() > 0 && rv.getChildCount() > 0);
        return rv;
    }

    private static String screen(Activity a) {
        // Returns the window's texts in order, printed in list form such as "[a, b]"; the exact
        // assertion on the maintenance screen depends on this order.
        return texts(a.getWindow().getDecorView()).toString();
    }

    private static PopupWindow popup() {
        // The lease dialogs are PopupWindows, which the application shadow records; the latest one
        // is the dialog that was just opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The detail screen of the first hydrogen engine, reached from the host's list. */
    private static ActivityController<HydrogenEngineLeaseDetailedActivity> detail(ActivityController<HydrogenEngineLeaseActivity> host) {
        click(list(host.get(), R.id.hydrogen_engine_lease_home_recycleView).getChildAt(0));
        ActivityController<HydrogenEngineLeaseDetailedActivity> d = next(host, HydrogenEngineLeaseDetailedActivity.class);
        // The sum stays empty until the detail answer arrives, so a non-empty sum shows that the
        // screen has loaded.
        waitFor("the detail", () -> text(d.get(), R.id.hydrogen_engine_lease_detailed_sum).length() > 0);
        return d;
    }

    /** The screen sent the user to log in again. */
    private static void sentToLogin(Activity a) {
        // Peeks first so that waiting does not consume the intent, then takes it to check that it
        // starts the login screen.
        waitFor("the login screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    private void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(lastToast()));
    }

    // ---- browse ----

    @Test
    public void browsePurifiersAndHydrogenEnginesFromTheHomeTiles() {
        newUser();
        ActivityController<WaterPurifierLeaseActivity> purifiers = host(R.id.item_one_leg_group_buy, WaterPurifierLeaseActivity.class);
        list(purifiers.get(), R.id.hydrogen_engine_lease_home_recycleView);
        String shown = screen(purifiers.get());
        // The purifier tile lists only purifiers with their monthly price, and the engine tile
        // lists only engines.
        assertTrue(shown, shown.contains("家用净水器P1") && shown.contains("39.00元") && shown.contains("商用净水器P2"));
        assertFalse(shown.contains("氢能发动机H1"));

        ActivityController<HydrogenEngineLeaseActivity> engines = host(R.id.item_one_gopay, HydrogenEngineLeaseActivity.class);
        list(engines.get(), R.id.hydrogen_engine_lease_home_recycleView);
        shown = screen(engines.get());
        assertTrue(shown, shown.contains("氢能发动机H1") && shown.contains("199.00元"));
        assertFalse(shown.contains("家用净水器P1"));
    }

    @Test
    public void recordTabNeedsLogin_listErrorsAreShown() {
        MmkvUtil.putString(Constants.TOKEN_KEY, "");
        WaterPurifierLeaseActivity purifiers = start(WaterPurifierLeaseActivity.class, null).get();
        click(purifiers.findViewById(R.id.water_purifier_lease_record));
        // While logged out, the record tab raises the login prompt and the host keeps its home
        // title.
        assertEquals("请先登录", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals("首页", text(purifiers, R.id.hydrogen_engine_lease_title));

        newUser();
        // A forced reply with code 0 fails the list call with the server's message, and the screen
        // shows that message as a toast.
        server.forceReply("Lease/lease_goods", 0, "暂停租赁");
        start(HydrogenEngineLeaseActivity.class, null);
        waitForToast("暂停租赁");

        // A transport failure has no server message, so the screen shows its generic system-error
        // string.
        server.failHttp("Lease/lease_goods");
        HydrogenEngineLeaseActivity unreachable = start(HydrogenEngineLeaseActivity.class, null).get();
        waitForToast(unreachable.getString(R.string.system_error));

        // Clears the transport failure so that the next request reaches the forced login-expired
        // reply.
        server.clearForcedReplies();
        server.forceReply("Lease/lease_goods", Constants.CODE_LOGIN_EXPIRED, "请登录");
        HydrogenEngineLeaseActivity engines = start(HydrogenEngineLeaseActivity.class, null).get();
        sentToLogin(engines);
    }

    // ---- details, months, paying ----

    @Test
    public void leaseAnEngine_unpaidUntilPaid_thenItShowsInTheRecords() {
        newUser();
        ActivityController<HydrogenEngineLeaseActivity> host = host(R.id.item_one_gopay, HydrogenEngineLeaseActivity.class);
        ActivityController<HydrogenEngineLeaseDetailedActivity> d = detail(host);
        HydrogenEngineLeaseDetailedActivity detail = d.get();
        assertEquals("氢能发动机H1", text(detail, R.id.hydrogen_engine_lease_detailed_price_title));
        // The detail opens at 3 months with a sum of 1597.0. One more month adds the 199.00
        // monthly price, giving 4 months and 1796.0.
        assertEquals("3", text(detail, R.id.hydrogen_engine_lease_detailed_num));
        assertEquals("1597.0", text(detail, R.id.hydrogen_engine_lease_detailed_sum));
        click(detail.findViewById(R.id.hydrogen_engine_lease_detailed_num_increase));
        assertEquals("4", text(detail, R.id.hydrogen_engine_lease_detailed_num));
        assertEquals("1796.0", text(detail, R.id.hydrogen_engine_lease_detailed_sum));

        // The last order number before buying, kept to prove that paying creates a new order.
        String before = server.lastOrderNo();
        int wxPays = calls("Wechat/wxPay");
        click(detail.findViewById(R.id.hydrogen_engine_lease_detailed_submit));
        PopupWindow dialog = popup();
        assertNotNull(((ImageView) dialog.getContentView().findViewById(R.id.lease_dialog_close)).getDrawable());
        // The close icon hides the dialog without ordering; a second submit opens a fresh dialog
        // showing the name, months and sum again.
        click(dialog.getContentView().findViewById(R.id.lease_dialog_close));
        assertFalse(dialog.isShowing());
        click(detail.findViewById(R.id.hydrogen_engine_lease_detailed_submit));
        dialog = popup();
        String shown = texts(dialog.getContentView()).toString();
        assertTrue(shown, shown.contains("氢能发动机H1") && shown.contains("4个月") && shown.contains("1796.0"));
        click(dialog.getContentView().findViewById(R.id.lease_dialog_buy));
        // The app requests the pay parameters from the server and then shows the not-installed
        // toast, so an order now exists but is unpaid.
        waitFor("the WeChat pay request", () -> calls("Wechat/wxPay") > wxPays);
        waitForToast(WECHAT_MISSING);
        String order = server.lastOrderNo();
        assertFalse(order.equals(before));

        // back from WeChat before the payment went through: the app asks about its own order
        d.pause().stop();
        // Resuming the detail stands for the return from WeChat. On resume the screen asks about
        // its order and shows the unpaid toast, because the server has not marked the order paid.
        d.start().resume();
        waitForToast("订单未支付");
        assertFalse(server.isPaid(order));

        // The order is marked paid on the server, then the WeChat callback is played with errCode
        // 0 through WXPayEntryActivity, which shows the completed toast.
        assertTrue(server.payOrder(order));
        d.pause().stop();
        ActivityController<WXPayEntryActivity> wx = start(WXPayEntryActivity.class, null);
        PayResp resp = new PayResp();
        resp.errCode = 0;
        wx.get().onResp(resp);
        assertEquals("支付完成", lastToast());
        wx.pause().stop().destroy();
        // Resumed after the callback, the detail finds its order paid, shows the paid toast and
        // finishes itself.
        d.start().resume();
        waitForToast("支付成功");
        assertTrue(detail.isFinishing());
        d.pause().stop().destroy();

        // The host was stopped by next(). When resumed, it switches itself to the record tab,
        // where the new lease shows its name, amount and active status.
        host.start().resume();
        waitFor("the record tab", () -> "租赁记录".equals(text(host.get(), R.id.hydrogen_engine_lease_title)));
        list(host.get(), R.id.hydrogen_engine_lease_record_recycleView);
        shown = screen(host.get());
        assertTrue(shown, shown.contains("设备名称：氢能发动机H1") && shown.contains("租赁金额：1796.00") && shown.contains("生效中"));
    }

    @Test
    public void monthsStayAtLeastTheMinimum_buyingNeedsLogin() {
        MmkvUtil.putString(Constants.TOKEN_KEY, "");
        // Logged out, the detail of goods "2" opens at its 6-month minimum with a sum of 434.0.
        HydrogenEngineLeaseDetailedActivity detail = start(HydrogenEngineLeaseDetailedActivity.class,
                new Intent().putExtra("ID", "2")).get();
        waitFor("the detail", () -> text(detail, R.id.hydrogen_engine_lease_detailed_sum).length() > 0);
        assertEquals("434.0", text(detail, R.id.hydrogen_engine_lease_detailed_sum));
        // Asking for fewer than 6 months is refused with a toast, and the count stays at 6.
        click(detail.findViewById(R.id.hydrogen_engine_lease_detailed_num_reduce));
        assertEquals("最短租赁时间6个月", lastToast());
        assertEquals("6", text(detail, R.id.hydrogen_engine_lease_detailed_num));
        click(detail.findViewById(R.id.hydrogen_engine_lease_detailed_submit));
        assertEquals("请先登录", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        ((EditText) detail.findViewById(R.id.hydrogen_engine_lease_detailed_num)).setText("");
        assertEquals("6", text(detail, R.id.hydrogen_engine_lease_detailed_num));
        ((EditText) detail.findViewById(R.id.hydrogen_engine_lease_detailed_num)).setText("8");
        assertEquals("512.0", text(detail, R.id.hydrogen_engine_lease_detailed_sum));

        // A forced code 0 on the detail call shows the server's message.
        server.forceReply("Lease/lease_goods_info", 0, "商品已下架");
        start(HydrogenEngineLeaseDetailedActivity.class, new Intent().putExtra("ID", "2"));
        waitForToast("商品已下架");
    }

    /** Opens an engine's detail as a logged-in user and taps buy, then pay in the dialog with the given way. */
    private ActivityController<HydrogenEngineLeaseDetailedActivity> buy(boolean alipay) {
        ActivityController<HydrogenEngineLeaseDetailedActivity> d = start(HydrogenEngineLeaseDetailedActivity.class,
                new Intent().putExtra("ID", "1"));
        waitFor("the detail", () -> text(d.get(), R.id.hydrogen_engine_lease_detailed_sum).length() > 0);
        click(d.get().findViewById(R.id.hydrogen_engine_lease_detailed_submit));
        View content = popup().getContentView();
        // Only the Alipay option is tapped; with false the dialog's default leads to the WeChat
        // pay request, as the tests that pass false show.
        if (alipay) {
            click(content.findViewById(R.id.lease_dialog_zhifubao_select));
        }
        click(content.findViewById(R.id.lease_dialog_buy));
        return d;
    }

    @Test
    public void alipayAnswers_wechatCancel_andOrderErrors() {
        newUser();
        // The status preset for the next PayTask result is treated as success: the success toast
        // shows and the screen finishes.
        PayTask.setNextResultStatus("9000");
        HydrogenEngineLeaseDetailedActivity paid = buy(true).get();
        waitFor("Alipay's answer", paid::isFinishing);
        assertEquals("支付成功", lastToast());
        // The app's own success toast does not change the server, so the order stays unpaid there.
        assertFalse("only the backend marks an order paid", server.isPaid(server.lastOrderNo()));

        // A second Alipay purchase, with no status preset, is treated as a failure and the screen
        // stays open.
        HydrogenEngineLeaseDetailedActivity unpaid = buy(true).get();
        waitForToast("支付宝支付失败");
        assertFalse(unpaid.isFinishing());

        int wxPays = calls("Wechat/wxPay");
        HydrogenEngineLeaseDetailedActivity cancelled = buy(false).get();
        waitFor("the WeChat pay request", () -> calls("Wechat/wxPay") > wxPays);
        waitForToast(WECHAT_MISSING);
        WXPayEntryActivity wx = start(WXPayEntryActivity.class, null).get();
        PayResp resp = new PayResp();
        // errCode -2 in the WeChat callback gives the cancelled toast, and the detail screen stays
        // open.
        resp.errCode = -2;
        wx.onResp(resp);
        assertEquals("支付取消", lastToast());
        assertFalse(cancelled.isFinishing());

        // Forced createOrder replies: code 0 shows the server's message, code 3 is shown as paid,
        // and the login-expired code sends the user to log in.
        server.forceReply("Wechat/createOrder", 0, "库存不足");
        buy(false);
        waitForToast("库存不足");
        server.forceReply("Wechat/createOrder", 3, "已支付");
        buy(false);
        waitForToast("支付成功");
        server.forceReply("Wechat/createOrder", Constants.CODE_LOGIN_EXPIRED, "请登录");
        HydrogenEngineLeaseDetailedActivity expired = buy(false).get();
        sentToLogin(expired);
    }

    // ---- records, maintenance, replacement ----

    /** A paid lease of goods for the current user, made as the payment flow makes it. */
    private void leased(String goodsId, String name, String months) {
        Map<String, String> p = new HashMap<>();
        // The order is created with the current user's token and with the months as a string, then
        // paid at once; if payOrder reports failure the test stops here.
        p.put("token", server.tokenFor(mobile));
        p.put("goods_id", goodsId);
        p.put("goods_name", name);
        p.put("num", months);
        p.put("pay_type", "1");
        p.put("type", "3");
        server.api("Wechat/createOrder", p);
        assertTrue(server.payOrder(server.lastOrderNo()));
    }

    @Test
    public void recordsOpenAnItemsMaintenance_andConfirmAReplacement() {
        newUser();
        leased("2", "家用净水器P1", "6");
        ActivityController<WaterPurifierLeaseActivity> host = host(R.id.item_one_leg_group_buy, WaterPurifierLeaseActivity.class);
        // The purifier host opens on its home tab; tapping record loads the paid lease created
        // above.
        click(host.get().findViewById(R.id.water_purifier_lease_record));
        RecyclerView records = list(host.get(), R.id.hydrogen_engine_lease_record_recycleView);
        String shown = screen(host.get());
        assertTrue(shown, shown.contains("设备名称：家用净水器P1") && shown.contains("查看更多维保记录"));

        click(records.getChildAt(0).findViewById(R.id.item_hydrogen_engine_lase_record_record_more));
        ActivityController<HydrogenEngineLeaseMaintenanceRecordActivity> m = next(host, HydrogenEngineLeaseMaintenanceRecordActivity.class);
        RecyclerView items = list(m.get(), R.id.hydrogen_engine_lease_maintenance_rv);
        shown = screen(m.get());
        assertTrue(shown, shown.contains("更换PP棉滤芯") && shown.contains("更换活性炭滤芯"));

        // The first maintenance item starts unconfirmed. Confirming it through the popup sends the
        // upkeep call.
        TextView first = items.getChildAt(0).findViewById(R.id.hydrogen_engine_lease_record_item_status);
        assertEquals("确认更换", first.getText().toString());
        click(first);
        click(popup().getContentView().findViewById(R.id.pw_dialog_confirm));
        waitForToast("确认成功");
        // Waits until both items are drawn again with the first one replaced; the exact text list
        // also fixes the order of the items.
        waitFor("the item redrawn", () -> items.getChildCount() == 2 && screen(m.get()).contains("已更换"));
        assertEquals("[维护记录, 更换PP棉滤芯, 已更换, 更换活性炭滤芯, 确认更换]", screen(m.get()));
        Map<String, String> p = new HashMap<>();
        p.put("token", server.tokenFor(mobile));
        p.put("type", "2");
        // Reads the server's lease orders directly, to show that the replacement was stored with
        // status 1 and not only redrawn.
        String held = server.api("lease/lease_order", p);
        assertTrue(held, held.contains("\"status\":1,\"title\":\"更换PP棉滤芯\""));

        // the records screen took the change too: its row opens with the item replaced
        m.pause().stop().destroy();
        host.start().resume();
        click(records.getChildAt(0).findViewById(R.id.item_hydrogen_engine_lase_record_record_more));
        ActivityController<HydrogenEngineLeaseMaintenanceRecordActivity> again = next(host, HydrogenEngineLeaseMaintenanceRecordActivity.class);
        shown = screen(again.get());
        assertTrue(shown, shown.contains("已更换") && shown.contains("确认更换"));
    }

    /** The engine lease host on its record tab. */
    private static ActivityController<HydrogenEngineLeaseActivity> engineRecords() {
        ActivityController<HydrogenEngineLeaseActivity> host = start(HydrogenEngineLeaseActivity.class, null);
        // The mine button switches the host to its record tab.
        click(host.get().findViewById(R.id.hydrogen_engine_lease_mine));
        return host;
    }

    @Test
    public void noRecordsShowsEmpty_recordAndConfirmErrorsAreShown() {
        newUser();
        HydrogenEngineLeaseActivity empty = engineRecords().get();
        // With no leases, the record tab shows its empty view instead of rows.
        waitFor("the empty records", () -> empty.findViewById(R.id.hydrogen_engine_lease_record_no_data).getVisibility() == View.VISIBLE);

        leased("1", "氢能发动机H1", "3");
        // A forced code 0 on the records call shows its message as a toast.
        server.forceReply("lease/lease_order", 0, "记录暂不可用");
        engineRecords();
        waitForToast("记录暂不可用");
        server.clearForcedReplies();

        ActivityController<HydrogenEngineLeaseActivity> host = engineRecords();
        RecyclerView records = list(host.get(), R.id.hydrogen_engine_lease_record_recycleView);
        click(records.getChildAt(0).findViewById(R.id.item_hydrogen_engine_lase_record_record_more));
        HydrogenEngineLeaseMaintenanceRecordActivity m = next(host, HydrogenEngineLeaseMaintenanceRecordActivity.class).get();
        View first = list(m, R.id.hydrogen_engine_lease_maintenance_rv).getChildAt(0).findViewById(R.id.hydrogen_engine_lease_record_item_status);
        // The same item is tapped twice because the failed confirm leaves it unconfirmed. Code 0
        // shows the server's message, and the login-expired code sends the user to log in.
        server.forceReply("Lease/lease_order_upkeep", 0, "已确认更换");
        click(first);
        click(popup().getContentView().findViewById(R.id.pw_dialog_confirm));
        waitForToast("已确认更换");
        server.forceReply("Lease/lease_order_upkeep", Constants.CODE_LOGIN_EXPIRED, "请登录");
        click(first);
        click(popup().getContentView().findViewById(R.id.pw_dialog_confirm));
        sentToLogin(m);
    }
}
