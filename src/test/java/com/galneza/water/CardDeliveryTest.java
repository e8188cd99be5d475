/*
 * Exercises the card delivery form and the delivery records against the shared server. account()
 * makes each test a fresh logged-in user with a default address, plus a bound card when an amount
 * is given. Tests open the form from the main screen's card tab. They fill in the form through its
 * popups, then answer payments by marking orders paid on the server and by faking the WeChat and
 * Alipay results. Deliveries appear on the server only after their order is paid there. The static
 * helpers account, call, row and popup are also used by BarrelDeliveryTest.
 */
package com.galneza.water;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.galneza.water.activity.DeliveryRecordsActivity;
import com.galneza.water.activity.DeliveryRecordsDetailedActivity;
import com.galneza.water.activity.DeliveryRecordsEvaluateActivity;
import com.galneza.water.activity.DeliveryWaterCommunityActivity;
import com.galneza.water.activity.DeliveryWaterServiceActivity;
import com.galneza.water.activity.LoginActivity;
import com.galneza.water.activity.MainNew2Activity;
import com.galneza.water.fragment.DeliveryRecordsFragment;
import com.galneza.water.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import per.wsj.library.AndRatingBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/** Card delivery: the application form (community, vouchers, summary, payment) and the delivery records. */
public class CardDeliveryTest extends AppTest {
    /**
     * The counter is shared by every test in the JVM, so each call to account() gets a phone
     * number no earlier test used on the shared server.
     */
    private static final AtomicInteger SEQ = new AtomicInteger();

    @After
    public void clearServer() {
        server.clearForcedReplies();
    }

    /** A fresh logged-in account with a default address and, if money is given, a bound card. */
    static String account(String cardMoney) {
        // The counter is padded to four digits; the first call gives 13913010001 and the second
        // 13913010002.
        String mobile = "1391301" + String.format("%04d", SEQ.incrementAndGet());
        server.addAccount(mobile, PASSWORD);
        String token = server.tokenFor(mobile);
        // is_default 1 makes this the address the forms load as the user's own.
        call("User/addAddress", token, "name", "张三", "mobile", mobile, "address", "广东省深圳市南山区",
                "address_detail", "科技路1号", "is_default", "1");
        if (cardMoney != null) {
            // The card is first created on the server with the given balance, then bound to the
            // user through the same API call the app would make.
            server.addCard("C" + mobile, cardMoney);
            call("Watercard/add", token, "number", "C" + mobile);
        }
        logIn(mobile);
        return mobile;
    }

    static String call(String path, String token, String... kv) {
        // The token is put first, so a token pair in kv would replace it. Duplicate keys keep the
        // later value.
        Map<String, String> p = new HashMap<>();
        p.put("token", token);
        // kv alternates key and value and must have an even length. An odd count throws
        // ArrayIndexOutOfBoundsException on kv[i + 1].
        for (int i = 0; i < kv.length; i += 2) p.put(kv[i], kv[i + 1]);
        return server.api(path, p);
    }

    static View row(RecyclerView rv, int position) {
        // Measuring and laying out at a phone-sized width makes the RecyclerView bind its rows.
        // Without this, findViewHolderForAdapterPosition finds no holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        // Returns only rows that fit within the 1920-pixel height. A position beyond that has no
        // holder, and the call throws NullPointerException.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static PopupWindow popup() {
        // Returns the most recently shown popup in the whole app, so callers must read it right
        // after the tap that opens it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void tapInPopup(int id) {
        click(popup().getContentView().findViewById(id));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The main screen's card tab, and one of its buttons. */
    private static MainNew2Activity cardTab(int button) {
        MainNew2Activity main = Robolectric.buildActivity(MainNew2Activity.class).setup().get();
        // btn_ly_2 switches the main screen to the card tab; the wanted button appears once that
        // tab has loaded.
        click(main.findViewById(R.id.btn_ly_2));
        waitFor("the card tab", () -> main.findViewById(button) != null && main.findViewById(button).isShown());
        click(main.findViewById(button));
        return main;
    }

    private static DeliveryWaterServiceActivity openForm(int button) {
        DeliveryWaterServiceActivity form = follow(cardTab(button), DeliveryWaterServiceActivity.class);
        // The form is usable once the water kinds have loaded and userName has been filled from
        // the default address.
        waitFor("water kinds and address", () -> !form.waterList.isEmpty() && form.userName != null);
        return form;
    }

    private static WXPayEntryActivity weChatAnswers(int errCode) {
        WXPayEntryActivity wx = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // Calls the WeChat callback directly, as the WeChat SDK would on return. An errCode of 0
        // means success and -2 means the user cancelled.
        wx.onResp(resp);
        idleFor(100);
        return wx;
    }

    private static String lastPath() {
        List<String> log = server.requestLog();
        // Returns the newest request on the shared log, so it reflects whatever request the app
        // sent last.
        return log.get(log.size() - 1);
    }

    @Test
    public void applyWithCardCommunityVouchersAndDeposit_paidByAlipay() {
        String mobile = account("10.00");
        DeliveryWaterServiceActivity form = openForm(R.id.two_fragment_delivery_water);
        // cardNumber is filled once the bound card has loaded, which makes the balance available
        // to pay with.
        waitFor("the card", () -> form.cardNumber.length() > 0);

        click(form.findViewById(R.id.delivery_water_service_not_reach));
        Intent toCommunity = shadowOf(form).getNextStartedActivity();
        DeliveryWaterCommunityActivity community = Robolectric.buildActivity(DeliveryWaterCommunityActivity.class, toCommunity).setup().get();
        // The community list starts with three entries, and searching for the typed text narrows
        // it to one.
        waitFor("communities", () -> community.dataList.size() == 3);
        ((EditText) community.findViewById(R.id.delivery_water_community_content)).setText("福田");
        click(community.findViewById(R.id.delivery_water_community_search));
        waitFor("the search", () -> community.dataList.size() == 1);
        click(row(community.delivery_water_community_rv, 0));
        assertTrue(community.isFinishing());
        // The result is passed to the form by hand because the two activities were built
        // separately. The chosen community then shows as the form's address.
        shadowOf(form).receiveResult(toCommunity, Activity.RESULT_OK, shadowOf(community).getResultIntent());
        assertEquals("广东省,深圳市,福田区福田新村", form.delivery_water_service_address.getText().toString());

        // a voucher pack paid with WeChat
        click(form.findViewById(R.id.water_delivery_money_content_buy));
        waitFor("the voucher packs", () -> popup() != null && popup().getContentView().findViewById(R.id.water_delivery_package_dialog_rv) != null);
        click(row(popup().getContentView().findViewById(R.id.water_delivery_package_dialog_rv), 0));
        // Buying without picking a pay way goes through WeChat, as the logged wxPay request
        // confirms.
        tapInPopup(R.id.pay_way_dialog_buy);
        waitFor("the voucher order", () -> lastPath().endsWith("Wechat/wxPay"));
        // The server only pays an order that exists, so a true result also shows the voucher order
        // was created.
        assertTrue(server.payOrder(server.lastOrderNo()));
        weChatAnswers(0);
        // The vouchers show on the form only after both the server payment and the WeChat success
        // callback.
        waitFor("the vouchers", () -> "5张".equals(form.water_delivery_money.getText().toString()));

        // 2 barrels of the 12.00 kind, one deposit barrel, vouchers and the card balance
        click(row(form.delivery_water_service_rv, 1));
        click(form.findViewById(R.id.delivery_service_add));
        click(form.findViewById(R.id.water_delivery_deposit_change_select));
        click(form.findViewById(R.id.water_delivery_deposit_num_add));
        click(form.findViewById(R.id.water_delivery_money_content_buy_select));
        click(form.findViewById(R.id.item_purchase_water_card_package_select));
        // The total of 54.00 counts the two barrels, the deposit barrel and the voucher choice,
        // but not the card balance.
        assertEquals("54.00元", form.delivery_water_service_sum.getText().toString());

        click(form.findViewById(R.id.delivery_water_service_add_num));
        tapInPopup(R.id.dialog_type_send);
        tapInPopup(R.id.pw_dialog_confirm);
        // The amount to pay is 44.0, which is the 54.00 total minus the card's 10.00 balance. That
        // is why the card reads 0.00 at the end.
        assertEquals("44.0", text(popup().getContentView(), R.id.delivery_water_service_order_dialog_actual_money));
        tapInPopup(R.id.delivery_water_service_order_dialog_zhifubao_select);
        // Makes the next Alipay PayTask call return status 9000, Alipay's success code, so the
        // form finishes as paid.
        PayTask.setNextResultStatus("9000");
        tapInPopup(R.id.delivery_water_service_order_dialog_buy);
        waitFor("the payment", form::isFinishing);
        assertEquals("支付成功", lastToast());
        // Even after the app reports success, no delivery exists on the server until the order is
        // marked paid there.
        assertTrue(server.deliveryIds(mobile).isEmpty());
        assertTrue(server.payOrder(server.lastOrderNo()));
        assertEquals(1, server.deliveryIds(mobile).size());
        assertEquals("0.00", server.cardMoney("C" + mobile));
    }

    @Test
    public void applyWithoutCardForSelfPickup_paidByWeChat_andTheFormsChecks() {
        String mobile = account(null);
        DeliveryWaterServiceActivity form = openForm(R.id.btn_add_service);
        // A user without a bound card never sees the balance section.
        assertFalse(form.delivery_water_service_balance_cl.isShown());
        click(form.findViewById(R.id.delivery_water_service_add_num));
        // Each of these taps is refused with a toast before any water kind has been picked.
        assertEquals("请选择水种类", lastToast());
        click(form.findViewById(R.id.delivery_service_cut));
        assertEquals("最少配送数量为1", lastToast());
        click(form.findViewById(R.id.delivery_water_service_day_pre));
        assertEquals("配送日期不能早于今天", lastToast());

        click(row(form.delivery_water_service_rv, 0));
        click(form.findViewById(R.id.delivery_water_service_add_num));
        tapInPopup(R.id.dialog_type_self_pick);
        tapInPopup(R.id.pw_dialog_confirm);
        // Choosing self-pickup sets the delivery fee to 0.00 in the order dialog.
        assertEquals("0.00", text(popup().getContentView(), R.id.delivery_water_service_order_dialog_delivery));
        assertEquals("18.0", text(popup().getContentView(), R.id.delivery_water_service_order_dialog_actual_money));
        tapInPopup(R.id.delivery_water_service_order_dialog_buy);
        waitFor("WeChat", () -> lastPath().endsWith("Wechat/wxPay"));
        // A cancelled WeChat payment (-2) leaves the form open, so the user can try again.
        weChatAnswers(-2);
        assertFalse(form.isFinishing());
        weChatAnswers(0);
        waitFor("the payment", form::isFinishing);
        assertTrue(server.deliveryIds(mobile).isEmpty());
        server.payOrder(server.lastOrderNo());
        int id = server.deliveryIds(mobile).get(0);
        // Reads the stored order back through the API to confirm it matches the dialog: type 1, no
        // send fee, and 18.00.
        JsonObject order = JsonParser.parseString(call("Watercard/orderInfo", server.tokenFor(mobile), "order_id", "" + id))
                .getAsJsonObject().getAsJsonObject("data");
        assertEquals(1, order.get("type").getAsInt());
        assertEquals("0.00", order.get("send_fee").getAsString());
        assertEquals("18.00", order.get("money").getAsString());
    }

    @Test
    public void expiredLoginGoesToLogin_failedAnswerShowsItsMessage() {
        account(null);
        // Forces a 401 answer to the water kind list. The form reacts to the expired login by
        // starting the login screen.
        server.forceReply("Watercard/waterCateList", 401, "请先登录");
        DeliveryWaterServiceActivity form = open(DeliveryWaterServiceActivity.class, new Intent().putExtra("type", "noCard"));
        waitFor("the login screen", () -> shadowOf(form).peekNextStartedActivity() != null);
        follow(form, LoginActivity.class);
        account(null);
        server.clearForcedReplies();
        // The forced answer has code 0 and a message. The form must show that message when the
        // user taps to buy vouchers.
        server.forceReply("Watercard/couponList", 0, "暂停销售");
        DeliveryWaterServiceActivity again = open(DeliveryWaterServiceActivity.class, new Intent().putExtra("type", "noCard"));
        click(again.findViewById(R.id.water_delivery_money_content_buy));
        waitFor("the message", () -> "暂停销售".equals(lastToast()));
    }

    @Test
    public void recordsByStatus_details_andEvaluatingADeliveredOne() {
        String mobile = account("100.00");
        for (int i = 0; i < 3; i++) {
            // Three delivery orders are placed straight through the API, all paid from the card's
            // 100.00 balance.
            call("Watercard/waterDeliveryOrder", server.tokenFor(mobile), "water_id", "2", "num", "1", "user_name", "张三",
                    "user_mobile", mobile, "user_address", "科技路1号", "type", "2", "send_time", "2026-12-20");
        }
        List<Integer> ids = server.deliveryIds(mobile);
        // Order 0 is left waiting and order 1 is advanced once. Order 2 is advanced twice, which
        // makes it the only order awaiting evaluation.
        server.advanceDelivery(ids.get(1));
        server.advanceDelivery(ids.get(2));
        server.advanceDelivery(ids.get(2));

        MainNew2Activity main = cardTab(R.id.two_fragment_delivery_voucher);
        DeliveryRecordsActivity records = follow(main, DeliveryRecordsActivity.class);
        waitFor("all records", () -> page(records, 0) != null && page(records, 0).records.size() == 3);
        // Tab 3 lists the orders awaiting evaluation. Its page is created only after the tab is
        // selected, so page() keeps returning null until then.
        records.delivery_records_tab.getTabAt(3).select();
        waitFor("those to evaluate", () -> page(records, 3) != null && page(records, 3).records.size() == 1);
        DeliveryRecordsFragment toEvaluate = page(records, 3);
        View first = row(toEvaluate.fragment_delivery_records_rv, 0);
        assertEquals("待评价", text(first, R.id.item_delivery_records_status));

        click(first.findViewById(R.id.item_delivery_records_cl));
        DeliveryRecordsDetailedActivity detail = follow(records, DeliveryRecordsDetailedActivity.class);
        waitFor("the details", () -> detail.detail != null);
        assertEquals("配送详情 (待评价)", detail.delivery_records_detailed_detailed_title.getText().toString());
        click(detail.delivery_records_detailed_evaluate_evaluate);
        DeliveryRecordsEvaluateActivity evaluate = follow(detail, DeliveryRecordsEvaluateActivity.class);
        // Submitting with no comment is refused with a toast, even before any rating has been set.
        click(evaluate.findViewById(R.id.tv_Submit));
        assertEquals("请输入评语", lastToast());
        evaluate.delivery_records_evaluate_water_rating.setRating(5);
        evaluate.delivery_records_evaluate_service_rating.setRating(4);
        evaluate.delivery_records_evaluate_time_rating.setRating(3);
        evaluate.delivery_records_evaluate_comment.setText("送得很快");
        click(evaluate.findViewById(R.id.tv_Submit));
        waitFor("the evaluation", evaluate::isFinishing);
        assertEquals("评价成功", lastToast());
        // After the evaluation, the details screen reloads and shows the comment, the courier's
        // name and the ratings.
        waitFor("the details again", () -> detail.delivery_records_detailed_evaluate_cl.isShown());
        assertEquals("配送详情 (已完成)", detail.delivery_records_detailed_detailed_title.getText().toString());
        assertEquals("送得很快", detail.delivery_records_detailed_evaluate_comment.getText().toString());
        assertTrue(detail.delivery_records_detailed_delivery_name.isShown());
        assertTrue(detail.delivery_records_detailed_delivery_name.getText().toString().startsWith("配送员："));
        assertTrue(texts(detail.delivery_records_detailed_evaluate_cl).containsAll(List.of("水质", "配送时效", "服务态度")));
        for (AndRatingBar stars : List.of(detail.delivery_records_detailed_evaluate_water_rating,
                detail.delivery_records_detailed_evaluate_time_rating, detail.delivery_records_detailed_evaluate_service_rating)) {
            assertTrue(stars.isShown());
            assertEquals(5, stars.getNumStars());
            // Each rating bar must lie within its parent's width and start to the right of its
            // parent's left edge, so it sits beside its label.
            assertTrue("the stars fit beside their label", stars.getLeft() > 0 && stars.getRight() <= ((View) stars.getParent()).getWidth());
        }
        // The evaluated order then leaves the list of orders awaiting evaluation.
        waitFor("the list again", () -> toEvaluate.records.isEmpty());

        DeliveryRecordsDetailedActivity waiting = open(DeliveryRecordsDetailedActivity.class, new Intent().putExtra("id", ids.get(0) + ""));
        waitFor("the waiting order", () -> waiting.detail != null);
        // The order still waiting for delivery has no courier name and no ratings to show.
        assertEquals("配送详情 (待配送)", waiting.delivery_records_detailed_detailed_title.getText().toString());
        assertFalse(waiting.delivery_records_detailed_delivery_name.isShown());
        assertFalse(waiting.delivery_records_detailed_evaluate_water_rating.isShown());
    }

    private static DeliveryRecordsFragment page(DeliveryRecordsActivity records, int position) {
        for (Fragment f : records.getSupportFragmentManager().getFragments()) {
            // A page is matched by its tab title and counts only once its adapter exists. Until
            // then null is returned, which lets waitFor keep polling.
            if (f instanceof DeliveryRecordsFragment && records.titles[position].equals(((DeliveryRecordsFragment) f).mParam1)
                    && ((DeliveryRecordsFragment) f).adapter != null) {
                return (DeliveryRecordsFragment) f;
            }
        }
        return null;
    }
}
