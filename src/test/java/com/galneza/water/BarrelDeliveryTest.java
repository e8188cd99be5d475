/*
 * Drives the barrel delivery screens through Robolectric against the test server from AppTest.
 * Each test sets up an account, mostly through CardDeliveryTest.account, opens
 * WaterDeliveryActivity either from the main screen's home tile or directly, then clicks through
 * tabs, popups and the screens they start, checking titles, toasts and what the server recorded.
 * Alipay fails on the test machine, so a test marks the order paid on the server itself. It then
 * pauses and resumes the screen so the app checks the order again.
 */
package com.galneza.water;

import static com.galneza.water.CardDeliveryTest.call;
import static com.galneza.water.CardDeliveryTest.popup;
import static com.galneza.water.CardDeliveryTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galneza.water.activity.AddressManageListActivity;
import com.galneza.water.activity.KnowledgeLectureHallActivity;
import com.galneza.water.activity.MainNew2Activity;
import com.galneza.water.activity.WaterDeliveryActivity;
import com.galneza.water.activity.WaterDeliveryMinePayOrderActivity;
import com.galneza.water.fragment.WaterDeliveryMineFragment;
import com.google.gson.JsonParser;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Barrel delivery: its tabs, the introduction and buying a package, asking for a delivery, the lecture hall. */
public class BarrelDeliveryTest extends AppTest {

    /**
     * Undoes any forceReply a test made, so later tests get the server's normal answers.
     */
    @After
    public void clearServer() {
        server.clearForcedReplies();
    }

    /** The barrel delivery tile on the main screen's home tab. */
    private static ActivityController<WaterDeliveryActivity> openBarrelDelivery() {
        // Robolectric only records the intent a click starts, so the barrel screen is built from
        // the intent taken off the main screen's shadow.
        MainNew2Activity main = Robolectric.buildActivity(MainNew2Activity.class).setup().get();
        waitFor("the home tab", () -> main.findViewById(R.id.item_one_shophigh) != null && main.findViewById(R.id.item_one_shophigh).isShown());
        click(main.findViewById(R.id.item_one_shophigh));
        ActivityController<WaterDeliveryActivity> barrel = Robolectric.buildActivity(WaterDeliveryActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        // Waiting until currentTab is no longer -1 means the screen has picked its first tab and
        // is ready for tab clicks.
        waitFor("the first tab", () -> barrel.get().currentTab != -1);
        return barrel;
    }

    private static String title(WaterDeliveryActivity barrel) {
        return barrel.water_delivery_title.getText().toString();
    }

    @Test
    public void tabsIntroductionAndBuyingAPackage() {
        CardDeliveryTest.account(null);
        ActivityController<WaterDeliveryActivity> screen = openBarrelDelivery();
        WaterDeliveryActivity barrel = screen.get();
        // A new account has no paid package, so the screen opens on the home tab; in
        // askForDeliveryWithChosenAddressAndConfirmArrival a paid account opens on the mine tab.
        assertEquals("首页", title(barrel));
        // The introduction counts as ready once the home fragment has its web view and the package
        // list has loaded; its content area then holds exactly one child.
        waitFor("the introduction", () -> barrel.homeFragment.webView != null && barrel.packageList.size() > 0);
        assertEquals(1, barrel.homeFragment.water_delivery_home_content.getChildCount());
        // Switching to the lecture tab and back checks that the title follows the selected tab.
        click(barrel.findViewById(R.id.water_delivery_speak_ll));
        assertEquals("知识讲堂", title(barrel));
        click(barrel.findViewById(R.id.water_delivery_home_ll));
        click(barrel.homeFragment.water_delivery_home_buy);
        RecyclerView packages = popup().getContentView().findViewById(R.id.water_delivery_package_dialog_rv);
        // Row 0 of the package popup shows the package, the bonus, the price and the buy label, in
        // that order.
        assertEquals(List.of("10桶套餐", "赠送1桶", "150.00元", "购买"), texts(row(packages, 0)));
        // The order number recorded on the screen must match the one the server made for this
        // purchase.
        String order = payPackageByAlipay(packages);
        assertEquals(order, barrel.orderNum);
        // Pause and resume make the activity ask the server about orderNum; Alipay failed, so the
        // toast reports the order as unpaid and the server agrees.
        screen.pause().resume();
        waitFor("the order check", () -> "订单未支付".equals(lastToast()));
        assertFalse(server.isPaid(order));

        // Once the server marks the order paid, the next resume reports success.
        server.payOrder(order);
        screen.pause().resume();
        waitFor("the paid order", () -> "支付成功".equals(lastToast()));
        // The mine tab, first opened after the payment, shows the package.
        click(barrel.findViewById(R.id.water_delivery_mine_ll));
        assertEquals("我的", title(barrel));
        // The 10-barrel package plus the 1 barrel given with it makes the 11 barrels shown.
        waitFor("the package's barrels", () -> "11桶".equals(barrel.mineFragment.water_delivery_mine_water_number.getText().toString()));

        // Another new user buys from the mine tab; the barrels stay after a delivery request page is left.
        CardDeliveryTest.account(null);
        // A second new account, opened fresh, this time buys its package from the mine tab.
        ActivityController<WaterDeliveryActivity> second = openBarrelDelivery();
        WaterDeliveryActivity again = second.get();
        click(again.findViewById(R.id.water_delivery_mine_ll));
        WaterDeliveryMineFragment mine = again.mineFragment;
        // Without a package, the mine tab shows the buy-package row instead of the barrels panel.
        waitFor("no package yet", () -> mine.water_delivery_mine_buy_package_ll.isShown());
        click(mine.water_delivery_mine_buy_package);
        server.payOrder(payPackageByAlipay(popup().getContentView().findViewById(R.id.water_delivery_package_dialog_rv)));
        // Same pause and resume as above, so the mine tab reloads and shows the paid package.
        second.pause().resume();
        waitFor("the package's barrels", () -> "11桶".equals(mine.water_delivery_mine_water_number.getText().toString()));
        click(mine.water_delivery_mine_buy);
        // Buying starts the pay-order screen; the barrel screen is paused and stopped as it would
        // be when covered, so the restart below replays the return to it.
        second.pause().stop();
        WaterDeliveryMinePayOrderActivity pay = follow(again, WaterDeliveryMinePayOrderActivity.class);
        click(pay.findViewById(R.id.water_delivery_mine_pay_order_back));
        assertTrue(pay.isFinishing());
        // After the pay-order screen is closed with its back button, the barrel screen must still
        // show the barrels panel and not the buy-package row.
        second.restart().resume();
        assertTrue(mine.water_delivery_mine_main_rl.isShown());
        assertFalse(mine.water_delivery_mine_buy_package_ll.isShown());
    }

    @Test
    public void answersThatComeAfterTheScreenClosedLeaveItsViewsAlone() throws ReflectiveOperationException {
        CardDeliveryTest.account(null);
        ActivityController<WaterDeliveryActivity> screen = openBarrelDelivery();
        WaterDeliveryActivity barrel = screen.get();
        click(barrel.findViewById(R.id.water_delivery_mine_ll));
        waitFor("no package yet", () -> barrel.mineFragment.water_delivery_mine_buy_package_ll.isShown());
        // Both loaders are started by hand and the screen is destroyed before their answers are
        // applied; settleRequests then lets the callbacks run.
        barrel.homeFragment.loadHomeData();
        barrel.mineFragment.loadPage();
        screen.pause().stop().destroy();
        settleRequests();
        // ButterKnife's unbind nulls the bound fields on destroy; the test passes only if the late
        // callbacks ran without failing on them.
        assertNull(barrel.mineFragment.water_delivery_mine_buy_package_ll);
    }

    /** Picks the first package and pays with Alipay, which the test machine doesn't have; gives the order number. */
    private static String payPackageByAlipay(RecyclerView packages) {
        // Tapping the package opens the pay-way popup; popup() returns the latest popup, so the
        // next two clicks land on it.
        click(row(packages, 0));
        click(popup().getContentView().findViewById(R.id.pay_way_dialog_zhifubao));
        click(popup().getContentView().findViewById(R.id.pay_way_dialog_buy));
        // The failure toast comes after the order was placed, so the server's last order number is
        // the one just made.
        waitFor("Alipay's answer", () -> "支付宝支付失败".equals(lastToast()));
        return server.lastOrderNo();
    }

    @Test
    public void buyCheckWithoutLoginOrPackages_andMineTabNeedsLogin() {
        // An empty token counts as logged out.
        com.galneza.water.utils.MmkvUtil.putString(com.galneza.water.utils.Constants.TOKEN_KEY, "");
        // The package list request is forced to answer code 0 with a message, which the home tab
        // shows as a toast.
        server.forceReply("Rich/RichPackList", 0, "套餐维护中");
        WaterDeliveryActivity barrel = open(WaterDeliveryActivity.class, new Intent().putExtra("agentType", 1));
        waitFor("the home tab", () -> barrel.homeFragment != null && "套餐维护中".equals(lastToast()));
        // Logged out, tapping the mine tab keeps the home title and raises a dialog asking to log
        // in.
        click(barrel.findViewById(R.id.water_delivery_mine_ll));
        assertEquals("首页", title(barrel));
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertEquals("请先登录", ((TextView) tip.findViewById(android.R.id.message)).getText().toString());
        tip.dismiss();
        // Buying while logged out also raises a dialog.
        click(barrel.homeFragment.water_delivery_home_buy);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The forced reply still applies, so the package list stays empty and a logged-in buy is
        // refused with the no-package toast.
        CardDeliveryTest.account(null);
        WaterDeliveryActivity again = open(WaterDeliveryActivity.class, new Intent().putExtra("agentType", 1));
        waitFor("the home tab", () -> again.homeFragment != null);
        click(again.homeFragment.water_delivery_home_buy);
        assertEquals("暂无套餐", lastToast());
    }

    @Test
    public void askForDeliveryWithChosenAddressAndConfirmArrival() {
        String mobile = CardDeliveryTest.account(null);
        // The server is prepared by direct API calls with the user's token: a second address added
        // as non-default, a package bought with pay_type 1 and marked paid, and the barrel count
        // read back.
        String token = server.tokenFor(mobile);
        call("User/addAddress", token, "name", "李四", "mobile", "13900001111", "address", "北京市北京市朝阳区",
                "address_detail", "建国路8号", "is_default", "0");
        String order = JsonParser.parseString(call("Rich/richPay", token, "id", "1", "pay_type", "1"))
                .getAsJsonObject().getAsJsonObject("data").get("order_num").getAsString();
        server.payOrder(order);
        int barrels = JsonParser.parseString(call("Rich/richIndex", token, "page", "1")).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonObject("rich").get("barrel").getAsInt();

        // With a paid package the screen opens on the mine tab.
        WaterDeliveryActivity barrel = openBarrelDelivery().get();
        assertEquals("我的", title(barrel));
        WaterDeliveryMineFragment mine = barrel.mineFragment;
        assertEquals(barrels + "桶", mine.water_delivery_mine_water_number.getText().toString());
        click(mine.water_delivery_mine_buy);
        WaterDeliveryMinePayOrderActivity pay = follow(barrel, WaterDeliveryMinePayOrderActivity.class);
        // addressId is set once the default address has loaded; that is the account's own default,
        // not the address just added with is_default 0.
        waitFor("the default address", () -> pay.addressId != null);
        assertEquals("广东省深圳市南山区科技路1号", pay.water_delivery_mine_pay_order_address.getText().toString());

        click(pay.findViewById(R.id.water_delivery_mine_pay_order_order_address));
        AddressManageListActivity list = follow(pay, AddressManageListActivity.class);
        waitFor("the addresses", () -> list.addressList.size() == 2);
        // Row 1 is the added address; choosing it closes the list and hands the address back, and
        // the pay screen shows it after a short idle.
        click(row(list.address_manage_rv, 1));
        assertTrue(list.isFinishing());
        idleFor(100);
        assertEquals("北京市北京市朝阳区建国路8号", pay.water_delivery_mine_pay_order_address.getText().toString());
        // The count starts at 1 (the next test shows 1 is the minimum), so one tap on add makes it
        // 2.
        click(pay.findViewById(R.id.water_delivery_mine_pay_order_num_add));
        pay.water_delivery_mine_pay_order_remark.setText("放门口");
        click(pay.findViewById(R.id.water_delivery_mine_pay_order_submit));
        waitFor("the order", pay::isFinishing);
        assertEquals("下单成功", lastToast());

        // After the order the mine tab reloads: one order, and the barrel count drops by the 2
        // sent.
        waitFor("the list", () -> mine.orders.size() == 1 && mine.barrelCount == barrels - 2);
        assertEquals("接单中", status(mine));
        assertEquals("放门口", mine.orders.get(0).getRemark());
        // The row's button asks for arrival to be confirmed in a popup; once confirmed,
        // send_status becomes 2 and the row reads as received.
        click(row(mine.water_delivery_mine_recycleView, 0).findViewById(R.id.item_water_delivery_package_btn));
        click(popup().getContentView().findViewById(R.id.pw_dialog_confirm));
        waitFor("the confirmation", () -> "操作成功".equals(lastToast()) && mine.orders.get(0).getSend_status() == 2);
        assertEquals("已收货", status(mine));
    }

    private static String status(WaterDeliveryMineFragment mine) {
        return ((TextView) row(mine.water_delivery_mine_recycleView, 0).findViewById(R.id.item_water_delivery_package_status)).getText().toString();
    }

    @Test
    public void payOrderNeedsAnAddressAndAtLeastOneBarrel() {
        server.addAccount("13913020001", PASSWORD);
        logIn("13913020001");
        // The wait below looks only at requests after this point, so it sees this screen's
        // addressList call and not earlier ones.
        int asked = server.requestLog().size();
        WaterDeliveryMinePayOrderActivity pay = open(WaterDeliveryMinePayOrderActivity.class, new Intent());
        waitFor("the address list", () -> server.requestLog().subList(asked, server.requestLog().size()).stream().anyMatch(l -> l.endsWith("User/addressList")));
        // The extra idle lets the address answer be applied before the clicks.
        idleFor(500);
        // The count is already at its minimum of 1, so cut is refused with a toast.
        click(pay.findViewById(R.id.water_delivery_mine_pay_order_num_cut));
        assertEquals("最少配送数量为1", lastToast());
        // The account has no address, so submit is refused with a toast.
        click(pay.findViewById(R.id.water_delivery_mine_pay_order_submit));
        assertEquals("请选择收货地址", lastToast());
    }

    @Test
    public void lectureHallListsLecturesAndOpensOne() {
        // Opened directly, with no login, the lecture tab still lists lectures.
        WaterDeliveryActivity barrel = open(WaterDeliveryActivity.class, new Intent().putExtra("agentType", 1));
        waitFor("the first tab", () -> barrel.currentTab != -1);
        click(barrel.findViewById(R.id.water_delivery_speak_ll));
        waitFor("the lectures", () -> barrel.speakFragment.water_delivery_speak_list.getChildCount() > 0);
        // The lecture list's children are plain TextViews, one per lecture.
        TextView first = (TextView) barrel.speakFragment.water_delivery_speak_list.getChildAt(0);
        click(first);
        KnowledgeLectureHallActivity hall = follow(barrel, KnowledgeLectureHallActivity.class);
        // The hall's WebView is the first child of its container; the loaded URL must be a lecture
        // page on the test server.
        String url = shadowOf((android.webkit.WebView) hall.webView.getChildAt(0)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.baseUrl() + "lecture/"));
        click(hall.findViewById(R.id.knowledge_lecture_hall_back));
        assertTrue(hall.isFinishing());
    }
}
