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

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.galneza.water.activity.DeliveryRecordsActivity;
import com.galneza.water.activity.DeliveryRecordsDetailedActivity;
import com.galneza.water.activity.DeliveryRecordsEvaluateActivity;
import com.galneza.water.activity.DeliveryWaterCommunityActivity;
import com.galneza.water.activity.LoginActivity;
import com.galneza.water.fragment.DeliveryRecordsFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.galneza.water.activity.DeliveryWaterServiceActivity;
import com.galneza.water.activity.MainNew2Activity;
import com.galneza.water.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/** Card delivery: the application form, its community search, vouchers, the order summary and its payment. */
public class CardDeliveryTest extends AppTest {
    private static final AtomicInteger SEQ = new AtomicInteger();

    @After
    public void clearServer() {
        server.clearForcedReplies();
    }

    /** A fresh account with an address and, if money is given, a bound card; logged in. */
    static String account(String cardMoney) {
        String mobile = "1391301" + String.format("%04d", SEQ.incrementAndGet());
        server.addAccount(mobile, PASSWORD);
        String token = server.tokenFor(mobile);
        call("User/addAddress", token, "name", "张三", "mobile", mobile, "address", "广东省深圳市南山区",
                "address_detail", "科技路1号", "is_default", "1");
        if (cardMoney != null) {
            server.addCard("C" + mobile, cardMoney);
            call("Watercard/add", token, "number", "C" + mobile);
        }
        logIn(mobile);
        return mobile;
    }

    static String call(String path, String token, String... kv) {
        Map<String, String> p = new HashMap<>();
        p.put("token", token);
        for (int i = 0; i < kv.length; i += 2) p.put(kv[i], kv[i + 1]);
        return server.api(path, p);
    }

    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The card tab of the main screen, and the button on it that opens the form. */
    private static DeliveryWaterServiceActivity openForm(boolean haveCard) {
        MainNew2Activity main = Robolectric.buildActivity(MainNew2Activity.class).setup().get();
        click(main.findViewById(R.id.btn_ly_2));
        int button = haveCard ? R.id.two_fragment_delivery_water : R.id.btn_add_service;
        waitFor("the card tab", () -> main.findViewById(button) != null && main.findViewById(button).isShown());
        click(main.findViewById(button));
        DeliveryWaterServiceActivity form = follow(main, DeliveryWaterServiceActivity.class);
        waitFor("water kinds and address", () -> !form.waterList.isEmpty() && form.userName != null);
        return form;
    }

    @Test
    public void applyWithCardCommunityVouchersAndDeposit_paidByAlipay() {
        String mobile = account("10.00");
        DeliveryWaterServiceActivity form = openForm(true);
        waitFor("the card", () -> form.cardNumber.length() > 0);
        print(form);

        // community, searched
        click(form.findViewById(R.id.delivery_water_service_not_reach));
        Intent toCommunity = shadowOf(form).getNextStartedActivity();
        DeliveryWaterCommunityActivity community = Robolectric.buildActivity(DeliveryWaterCommunityActivity.class, toCommunity).setup().get();
        waitFor("communities", () -> community.dataList.size() == 3);
        ((EditText) community.findViewById(R.id.delivery_water_community_content)).setText("福田");
        click(community.findViewById(R.id.delivery_water_community_search));
        waitFor("the search", () -> community.dataList.size() == 1);
        click(row(community.delivery_water_community_rv, 0));
        assertTrue(community.isFinishing());
        shadowOf(form).receiveResult(toCommunity, Activity.RESULT_OK, shadowOf(community).getResultIntent());
        assertEquals("广东省,深圳市,福田区福田新村", form.delivery_water_service_address.getText().toString());

        // buy a voucher pack with WeChat; WeChat's answer comes back through WXPayEntryActivity
        click(form.findViewById(R.id.water_delivery_money_content_buy));
        waitFor("the voucher packs", () -> popup() != null && popup().getContentView().findViewById(R.id.water_delivery_package_dialog_rv) != null);
        click(row(popup().getContentView().findViewById(R.id.water_delivery_package_dialog_rv), 0));
        click(popup().getContentView().findViewById(R.id.pay_way_dialog_buy));
        waitFor("the voucher order", () -> server.requestLog().stream().anyMatch(l -> l.endsWith("Wechat/wxPay")));
        idleFor(500);
        String voucherOrder = server.lastOrderNo();
        assertTrue(server.payOrder(voucherOrder));
        WXPayEntryActivity wx = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp paid = new PayResp();
        paid.errCode = 0;
        wx.onResp(paid);
        waitFor("the vouchers", () -> "5张".equals(form.water_delivery_money.getText().toString()));

        // water kind, two barrels, one deposit barrel, vouchers, card balance
        click(row(form.delivery_water_service_rv, 1));
        click(form.findViewById(R.id.delivery_service_add));
        click(form.findViewById(R.id.water_delivery_deposit_change_select));
        click(form.findViewById(R.id.water_delivery_deposit_num_add));
        click(form.findViewById(R.id.water_delivery_money_content_buy_select));
        click(form.findViewById(R.id.item_purchase_water_card_package_select));
        // 2 x 12.00 + 30.00 deposit + 2 x 2.00 delivery - 2 vouchers
        assertEquals("54.00元", form.delivery_water_service_sum.getText().toString());

        click(form.findViewById(R.id.delivery_water_service_add_num));
        click(popup().getContentView().findViewById(R.id.dialog_type_send));
        click(popup().getContentView().findViewById(R.id.pw_dialog_confirm));
        View summary = popup().getContentView();
        System.out.println("[summary] " + texts(summary));
        assertEquals("44.0", ((TextView) summary.findViewById(R.id.delivery_water_service_order_dialog_actual_money)).getText().toString());
        click(summary.findViewById(R.id.delivery_water_service_order_dialog_zhifubao_select));
        PayTask.setNextResultStatus("9000");
        click(summary.findViewById(R.id.delivery_water_service_order_dialog_buy));
        waitFor("the payment", form::isFinishing);
        assertEquals("支付成功", lastToast());
        assertTrue(server.deliveryIds(mobile).isEmpty());
        assertTrue(server.payOrder(server.lastOrderNo()));
        assertEquals(1, server.deliveryIds(mobile).size());
        assertEquals("0.00", server.cardMoney("C" + mobile));
    }

    @Test
    public void applyWithoutCardForSelfPickup_paidByWeChat_andTheFormsChecks() {
        String mobile = account(null);
        DeliveryWaterServiceActivity form = openForm(false);
        assertFalse(form.delivery_water_service_balance_cl.isShown());
        click(form.findViewById(R.id.delivery_water_service_add_num));
        assertEquals("请选择水种类", lastToast());
        click(form.findViewById(R.id.delivery_service_cut));
        assertEquals("最少配送数量为1", lastToast());
        click(form.findViewById(R.id.delivery_water_service_day_pre));
        assertEquals("配送日期不能早于今天", lastToast());

        click(row(form.delivery_water_service_rv, 0));
        click(form.findViewById(R.id.delivery_water_service_add_num));
        click(popup().getContentView().findViewById(R.id.dialog_type_self_pick));
        click(popup().getContentView().findViewById(R.id.pw_dialog_confirm));
        View summary = popup().getContentView();
        assertEquals("0.00", ((TextView) summary.findViewById(R.id.delivery_water_service_order_dialog_delivery)).getText().toString());
        assertEquals("18.0", ((TextView) summary.findViewById(R.id.delivery_water_service_order_dialog_actual_money)).getText().toString());
        click(summary.findViewById(R.id.delivery_water_service_order_dialog_buy));
        waitFor("WeChat", () -> lastPath().endsWith("Wechat/wxPay"));
        idleFor(500);
        WXPayEntryActivity wx = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp cancelled = new PayResp();
        cancelled.errCode = -2;
        wx.onResp(cancelled);
        idleFor(100);
        assertFalse(form.isFinishing());
        PayResp paid = new PayResp();
        paid.errCode = 0;
        wx.onResp(paid);
        waitFor("the payment", form::isFinishing);
        assertTrue(server.deliveryIds(mobile).isEmpty());
        server.payOrder(server.lastOrderNo());
        int id = server.deliveryIds(mobile).get(0);
        JsonObject order = JsonParser.parseString(call("Watercard/orderInfo", server.tokenFor(mobile), "order_id", "" + id))
                .getAsJsonObject().getAsJsonObject("data");
        assertEquals(1, order.get("type").getAsInt());
        assertEquals("0.00", order.get("send_fee").getAsString());
        assertEquals("18.00", order.get("money").getAsString());
    }

    @Test
    public void expiredLoginGoesToLogin_failedAnswerShowsItsMessage() {
        account(null);
        server.forceReply("Watercard/waterCateList", 401, "请先登录");
        DeliveryWaterServiceActivity form = open(DeliveryWaterServiceActivity.class, new Intent().putExtra("type", "noCard"));
        waitFor("the login screen", () -> shadowOf(form).peekNextStartedActivity() != null);
        follow(form, LoginActivity.class);
        account(null);
        server.clearForcedReplies();
        server.forceReply("Watercard/couponList", 0, "暂停销售");
        DeliveryWaterServiceActivity again = open(DeliveryWaterServiceActivity.class, new Intent().putExtra("type", "noCard"));
        click(again.findViewById(R.id.water_delivery_money_content_buy));
        waitFor("the message", () -> "暂停销售".equals(lastToast()));
    }

    private static String lastPath() {
        java.util.List<String> log = server.requestLog();
        return log.isEmpty() ? "" : log.get(log.size() - 1);
    }

    @Test
    public void recordsByStatus_details_andEvaluatingADeliveredOne() {
        String mobile = account("100.00");
        String token = server.tokenFor(mobile);
        for (int i = 0; i < 3; i++) {
            call("Watercard/waterDeliveryOrder", token, "water_id", "2", "num", "1", "deposit_num", "0", "user_name", "张三",
                    "user_mobile", mobile, "user_address", "科技路1号", "type", "2", "send_time", "2026-12-20");
        }
        java.util.List<Integer> ids = server.deliveryIds(mobile);
        server.advanceDelivery(ids.get(1));
        server.advanceDelivery(ids.get(2));
        server.advanceDelivery(ids.get(2));

        MainNew2Activity main = Robolectric.buildActivity(MainNew2Activity.class).setup().get();
        click(main.findViewById(R.id.btn_ly_2));
        waitFor("the card tab", () -> main.findViewById(R.id.two_fragment_delivery_voucher) != null
                && main.findViewById(R.id.two_fragment_delivery_voucher).isShown());
        click(main.findViewById(R.id.two_fragment_delivery_voucher));
        DeliveryRecordsActivity records = follow(main, DeliveryRecordsActivity.class);
        waitFor("all records", () -> page(records, 0) != null && page(records, 0).records.size() == 3);
        records.delivery_records_tab.getTabAt(3).select();
        waitFor("those to evaluate", () -> page(records, 3) != null && page(records, 3).records.size() == 1);
        DeliveryRecordsFragment toEvaluate = page(records, 3);
        View first = row(toEvaluate.fragment_delivery_records_rv, 0);
        assertEquals("待评价", ((TextView) first.findViewById(R.id.item_delivery_records_status)).getText().toString());

        click(first.findViewById(R.id.item_delivery_records_cl));
        DeliveryRecordsDetailedActivity detail = follow(records, DeliveryRecordsDetailedActivity.class);
        waitFor("the details", () -> detail.detail != null);
        assertEquals("配送详情 (待评价)", detail.delivery_records_detailed_detailed_title.getText().toString());
        click(detail.delivery_records_detailed_evaluate_evaluate);
        DeliveryRecordsEvaluateActivity evaluate = follow(detail, DeliveryRecordsEvaluateActivity.class);
        click(evaluate.findViewById(R.id.tv_Submit));
        assertEquals("请输入评语", lastToast());
        evaluate.delivery_records_evaluate_water_rating.setRating(5);
        evaluate.delivery_records_evaluate_service_rating.setRating(4);
        evaluate.delivery_records_evaluate_time_rating.setRating(3);
        evaluate.delivery_records_evaluate_comment.setText("送得很快");
        click(evaluate.findViewById(R.id.tv_Submit));
        waitFor("the evaluation", evaluate::isFinishing);
        assertEquals("评价成功", lastToast());
        waitFor("the details again", () -> detail.delivery_records_detailed_evaluate_cl.isShown());
        assertEquals("配送详情 (已完成)", detail.delivery_records_detailed_detailed_title.getText().toString());
        assertEquals("送得很快", detail.delivery_records_detailed_evaluate_comment.getText().toString());
        waitFor("the list again", () -> toEvaluate.records.isEmpty());
    }

    private static DeliveryRecordsFragment page(DeliveryRecordsActivity records, int position) {
        for (androidx.fragment.app.Fragment f : records.getSupportFragmentManager().getFragments()) {
            if (f instanceof DeliveryRecordsFragment && records.titles[position].equals(((DeliveryRecordsFragment) f).mParam1)
                    && ((DeliveryRecordsFragment) f).adapter != null) {
                return (DeliveryRecordsFragment) f;
            }
        }
        return null;
    }
}
