/*
 * Covers the points features against the shared fake server: reward videos on the points tab, the
 * video list, the tip dialog, the task wall, the points centre and the points shop. newUser
 * registers a unique account, logs in and stores the user id read back through api. api sends any
 * call with the stored token, so tests can shape server state, such as crediting points or adding
 * an address, before opening a screen. The static helpers launch the main screen, switch tabs, lay
 * out list rows and reach the latest popup or started intent. Other test classes in the package
 * can call them too.
 */
package com.galneza.water;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galneza.water.activity.IntegralCenterActivity;
import com.galneza.water.activity.IntegralGetListActivity;
import com.galneza.water.activity.IntegralGoodsDesActivity;
import com.galneza.water.activity.IntegralShopActivity;
import com.galneza.water.activity.OrderListActivity;
import com.galneza.water.activity.LoginActivity;
import com.galneza.water.activity.MainNew2Activity;
import com.galneza.water.activity.TaskWallActivity;
import com.galneza.water.dialog.NativeExpressDialogActivity;
import com.galneza.water.dialog.TipDialogActivity;
import com.galneza.water.fragment.IntegralFragment;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.MmkvUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Points: reward videos, the task wall, the points centre. */
public class PointsTest extends AppTest {
    /**
     * Seeded from the clock and shared by every newUser call, so each call in a run gets a new
     * number.
     */
    private static int next = (int) (System.nanoTime() % 1000000);

    @After
    public void clearServer() {
        server.clearForcedReplies();
    }

    /** A fresh account, logged in as the login screen leaves it (token and user id). */
    static String newUser() {
        // The counter is reduced modulo 100,000,000 and padded to eight digits after "139"; a
        // counter of 42 gives "13900000042".
        String mobile = "139" + String.format("%08d", next++ % 100000000);
        server.addAccount(mobile, PASSWORD);
        logIn(mobile);
        // The user id is read from User/index with the token logIn stored, as the login screen
        // keeps it; the task wall URL depends on it.
        MmkvUtil.putString(Constants.USER_ID_KEY, api("User/index").getAsJsonObject("userinfo").get("user_id").getAsString());
        return mobile;
    }

    /** The data of the server's answer to a call as the logged-in user. */
    static JsonObject api(String path, String... kv) {
        Map<String, String> p = new HashMap<>();
        // The token goes in first, so a "token" key in kv would replace it.
        p.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        // kv is read as key, value pairs; an odd count would throw when reading the missing value.
        for (int i = 0; i < kv.length; i += 2) p.put(kv[i], kv[i + 1]);
        JsonElement data = JsonParser.parseString(server.api(path, p)).getAsJsonObject().get("data");
        // A "data" that is an array, a primitive or JSON null gives null, so calls made only for
        // their effect can ignore the result.
        return data.isJsonObject() ? data.getAsJsonObject() : null;
    }

    static MainNew2Activity main() {
        MainNew2Activity main = Robolectric.buildActivity(MainNew2Activity.class).setup().get();
        // setup() does not mean a fragment is attached yet; the wait holds until the fragment
        // manager lists one.
        waitFor("the home tab", () -> main.getSupportFragmentManager().getFragments().size() > 0);
        return main;
    }

    static IntegralFragment pointsTab(MainNew2Activity main) {
        click(main.findViewById(R.id.btn_ly_3));
        // The tab counts as ready only when the video state shows one of its two labels, so
        // callers never click before the task state is known.
        waitFor("the tasks", () -> tab(main, IntegralFragment.class) != null
                && tab(main, IntegralFragment.class).integralVideoState.getText().toString().matches("去完成|已完成"));
        return tab(main, IntegralFragment.class);
    }

    static <T extends Fragment> T tab(MainNew2Activity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // A fragment whose view is not yet created is skipped, leaving the caller's wait to
            // poll again.
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        }
        return null;
    }

    static PopupWindow popup() {
        // The application shadow records the most recent popup shown; confirm asserts it is still
        // showing before pressing its confirm button.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static void confirm() {
        assertTrue(popup().isShowing());
        click(popup().getContentView().findViewById(R.id.pw_dialog_confirm));
    }

    static List<View> rows(RecyclerView list) {
        // measure(0, 0) passes unspecified specs, and the fixed 1080 by 4000 bounds give every row
        // of these short lists a child view. The result holds laid-out children, not adapter
        // positions.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    static Intent peek(Activity from) {
        // Peeking leaves the intent queued, so a later follow can still consume it.
        return shadowOf(from).peekNextStartedActivity();
    }

    @Test
    public void rewardVideoGivesPointsThenOffersToGoOn() {
        String mobile = newUser();
        MainNew2Activity main = main();
        IntegralFragment tab = pointsTab(main);
        // One watched video is worth 5 points on the server, after which the app offers to
        // continue in NativeExpressDialogActivity.
        click(tab.integralVideoState);
        waitFor("the points", () -> server.score(mobile) == 5);
        waitFor("the offer to go on", () -> peek(main) != null);
        NativeExpressDialogActivity offer = follow(main, NativeExpressDialogActivity.class);
        assertEquals("*恭喜获得积分，继续观看吧！", offer.rewardText.getText().toString());
        click(offer.continueButton);
        assertTrue(offer.isFinishing());
        waitFor("the next ad", () -> "开始加载广告".equals(lastToast()));

        // A second watch takes the total to 10, confirming 5 points per video.
        click(tab.integralVideoState);
        waitFor("the second points", () -> server.score(mobile) == 10);
    }

    @Test
    public void duotVideosUntilDone_refusedAndExpiredAnswers() {
        String mobile = newUser();
        // Three videos are credited through the API first (3 × 5 = 15), so this watch reaches 20
        // and the continued one 25.
        for (int i = 0; i < 3; i++) api("Advert/addScore", "adv_id", "1");
        MainNew2Activity main = main();
        IntegralFragment tab = pointsTab(main);

        click(tab.integralVideoState);
        waitFor("the points", () -> server.score(mobile) == 20);
        waitFor("the offer to go on", () -> peek(main) != null);
        NativeExpressDialogActivity offer = follow(main, NativeExpressDialogActivity.class);
        assertEquals("YOU", offer.adType);
        click(offer.continueButton);
        waitFor("the last points", () -> server.score(mobile) == 25);
        // After that fifth video the state reads done, no continue offer is started, and another
        // tap only raises the finished toast.
        waitFor("all done", () -> "已完成".equals(tab.integralVideoState.getText().toString()));
        assertNull("no offer when all are watched", peek(main));
        click(tab.integralVideoState);
        assertEquals("视频观看完成，请明天再来！", lastToast());

        newUser();
        // Advert/checkVideo is forced to answer code 0 with a message, and the tab must show that
        // message as a toast.
        server.forceReply("Advert/checkVideo", 0, "看累了，休息10分钟再来吧");
        IntegralFragment other = pointsTab(main());
        click(other.integralVideoState);
        waitFor("the refusal", () -> "看累了，休息10分钟再来吧".equals(lastToast()));

        // A 401 answer to the ad list when the tab opens must send the user to LoginActivity.
        server.forceReply("Advert/advList", 401, "请先登录");
        MainNew2Activity expired = main();
        click(expired.findViewById(R.id.btn_ly_3));
        waitFor("the login screen", () -> peek(expired) != null);
        follow(expired, LoginActivity.class);
    }

    @Test
    public void videoListClaimsPointsPerVideo() {
        String mobile = newUser();
        IntegralGetListActivity list = open(IntegralGetListActivity.class, new Intent());
        waitFor("the videos", () -> list.scoreList.size() == 6);
        // Six videos are listed; clicking row 1 credits 5 points and marks its entry as checked
        // "1".
        List<View> rows = rows(list.recycleView);
        assertTrue(texts(rows.get(0)).contains("完成观看视频可得5积分"));
        rows.get(1).findViewById(R.id.ll_item).performClick();
        waitFor("the points", () -> "恭喜获得5积分".equals(lastToast()));
        assertEquals(5, server.score(mobile));
        waitFor("the row done", () -> "1".equals(list.scoreList.get(1).getChecked()));
        idleFor(3100);
        // Rows are fetched again so the click lands on the row's current view; a second claim on
        // the same video only toasts that it is done.
        rows(list.recycleView).get(1).findViewById(R.id.ll_item).performClick();
        assertEquals("已经完成", lastToast());
    }

    @Test
    public void tipClosesAfterTwoSecondsAndPostsLy_otherTipsCloseOnTouch() {
        List<String> posted = new ArrayList<>();
        TipDialogActivity tip = open(TipDialogActivity.class,
                new Intent().putExtra("tip", "积分已到账").putExtra("adType", "LY"));
        // The tip is the lifecycle owner, so the observer receives "lookAdEnd" posts while the tip
        // is active.
        LiveEventBus.get().with("lookAdEnd", String.class).observe(tip, posted::add);
        assertEquals("积分已到账", tip.tipText.getText().toString());
        // The tip is still open at 1000 ms and finished at 2500 ms; closing posts its adType "LY".
        idleFor(1000);
        assertFalse(tip.isFinishing());
        idleFor(1500);
        assertTrue(tip.isFinishing());
        assertTrue(posted.contains("LY"));

        TipDialogActivity other = open(TipDialogActivity.class, new Intent());
        // A tip opened with no extras must finish on the first touch-down on its window.
        other.getWindow().getDecorView().dispatchTouchEvent(
                android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(other.isFinishing());
    }

    @Test
    public void taskWallCarriesTheSignedUser_localLifeOpensItsPage() {
        newUser();
        MainNew2Activity main = main();
        click(pointsTab(main).getView().findViewById(R.id.integralRecord));
        String url = shadowOf(follow(main, TaskWallActivity.class).webView).getLastLoadedUrl();
        // The task wall URL joins the server base, channelId 870 and the stored user id, followed
        // by a sign parameter whose value is not checked.
        assertTrue(url, url.startsWith(server.baseUrl() + "taskwall/#/?channelId=870&userId="
                + MmkvUtil.getString(Constants.USER_ID_KEY) + "&sign="));

        MainNew2Activity home = main();
        waitFor("the home page", () -> home.findViewById(R.id.item_one_vip) != null);
        // The home item opens the same TaskWallActivity with the local-life page address.
        click(home.findViewById(R.id.item_one_vip));
        assertEquals(server.baseUrl() + "locallife/#/discount/index?channel=XHB",
                shadowOf(follow(home, TaskWallActivity.class).webView).getLastLoadedUrl());
    }

    @Test
    public void pointsCentreShowsBalanceAndHistory() {
        String mobile = newUser();
        // Crediting adv_id 2 gives a balance of 5 and one history row.
        api("Advert/addScore", "adv_id", "2");
        MainNew2Activity main = main();
        waitFor("the home page", () -> main.findViewById(R.id.btn_tv_jifen_one) != null);
        click(main.findViewById(R.id.btn_tv_jifen_one));
        IntegralCenterActivity centre = follow(main, IntegralCenterActivity.class);
        waitFor("the balance", () -> "5".equals(centre.tvJifen.getText().toString()));
        waitFor("the history", () -> centre.scoreList.size() == 1);
        assertTrue(texts(rows(centre.recycleView).get(0)).contains("观看视频奖励"));

        // A 401 answer leads to the login screen, and a code-0 answer is shown as its message.
        // Neither changes the score.
        server.forceReply("User/scoreIndex", 401, "请先登录");
        IntegralCenterActivity expired = open(IntegralCenterActivity.class, new Intent());
        waitFor("the login screen", () -> peek(expired) != null);
        follow(expired, LoginActivity.class);
        server.forceReply("User/scoreIndex", 0, "系统繁忙");
        open(IntegralCenterActivity.class, new Intent());
        waitFor("the message", () -> "系统繁忙".equals(lastToast()));
        assertEquals(5, server.score(mobile));
    }

    @Test
    public void shopItemExchangedAndListedInTheOrders() {
        String mobile = newUser();
        // With 500 points and an address set on the server, row 1's exchange lowers the score to
        // 420, so that item costs 80.
        server.setScore(mobile, 500);
        api("User/addAddress", "name", "张三", "mobile", mobile, "address", "广东省深圳市南山区", "address_detail", "1栋101");
        IntegralShopActivity shop = open(IntegralShopActivity.class, new Intent());
        waitFor("the goods", () -> shop.goodsList.size() == 3);
        click(rows(shop.rvOrder).get(1));
        IntegralGoodsDesActivity item = follow(shop, IntegralGoodsDesActivity.class);
        waitFor("the item", () -> "纸巾一提".equals(item.tvGoodsName.getText().toString()));
        waitFor("the address", () -> item.tvAddress.getText().toString().contains("1栋101"));
        assertEquals("我的积分：500", item.tvUserScore.getText().toString());
        // The exchange goes through only after the confirmation popup is accepted, and the item
        // screen then shows the new balance.
        click(item.btnDuihuan);
        confirm();
        waitFor("the exchange", () -> "兑换成功".equals(lastToast()));
        assertEquals(420, server.score(mobile));
        waitFor("the new balance", () -> "我的积分：420".equals(item.tvUserScore.getText().toString()));

        // The orders list must then hold exactly the one exchange.
        click(shop.findViewById(R.id.btn_moretext));
        OrderListActivity orders = follow(shop, OrderListActivity.class);
        waitFor("the order", () -> orders.orderList.size() == 1);
        assertTrue(texts(rows(orders.rvOrder).get(0)).contains("纸巾一提"));
    }

    @Test
    public void exchangeNeedsAnAddressAndEnoughPoints() {
        String mobile = newUser();
        // Item "3" is opened directly. Without an address the click only toasts and never asks for
        // confirmation.
        IntegralGoodsDesActivity item = open(IntegralGoodsDesActivity.class, new Intent().putExtra("id", "3"));
        waitFor("the item", () -> "净水滤芯".equals(item.tvGoodsName.getText().toString()));
        click(item.btnDuihuan);
        assertEquals("请选择收货地址", lastToast());

        api("User/addAddress", "name", "李四", "mobile", mobile, "address", "广东省", "address_detail", "2栋");
        IntegralGoodsDesActivity again = open(IntegralGoodsDesActivity.class, new Intent().putExtra("id", "3"));
        waitFor("the address", () -> again.tvAddress.getText().toString().contains("2栋"));
        click(again.btnDuihuan);
        // With an address but 0 points, the server refuses after confirmation and the score stays
        // 0.
        confirm();
        waitFor("the refusal", () -> "积分不足".equals(lastToast()));
        assertEquals(0, server.score(mobile));

        // A 401 answer to the order list must send the user to LoginActivity.
        server.forceReply("User/orderList", 401, "请先登录");
        OrderListActivity orders = open(OrderListActivity.class, new Intent());
        waitFor("the login screen", () -> peek(orders) != null);
        follow(orders, LoginActivity.class);
    }
}
