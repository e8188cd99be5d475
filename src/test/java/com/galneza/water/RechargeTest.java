/*
 * Tests, under Robolectric, that drive the card tab's recharge and points dialogs and the
 * card-package page against the fake server, then read the outcome back from the screen and the
 * server. WeChat payment is simulated in two steps: the test marks the order paid on the server,
 * then hands WXPayEntryActivity the WeChat answer. Alipay is simulated with the next PayTask
 * result status, and the app only learns the order's real state when its screen resumes. Each test
 * starts from a new user whose bound card has a known balance, so the expected balances are plain
 * sums.
 */
package com.galneza.water;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.galneza.water.activity.PurchaseWaterCardPackageActivity;
import com.galneza.water.fragment.TwoFragment;
import com.galneza.water.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.Robolectric;

/** Recharging the card, buying a card package (WeChat or Alipay), turning points into balance. */
public class RechargeTest extends CardTestBase {

    /** The WeChat app answers the payment with errCode, as the SDK hands it to WXPayEntryActivity. */
    private static void weChatAnswers(int errCode) {
        // A fresh entry activity is built on each call, and onResp gets a PayResp with only
        // errCode set. In these tests 0 goes with the toast "支付完成" and -2 with "支付取消".
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
    }

    /**
     * Opens the recharge dialog and types the amount, but does not confirm, so a caller can first
     * pick Alipay or the package option. An empty amount leaves the field blank so the
     * empty-amount check can be tried.
     */
    private static PopupWindow rechargeDialog(TwoFragment tab, String amount) {
        click(tab.btnChongzhi);
        PopupWindow dialog = popup();
        type(dialog, R.id.et_text, amount);
        return dialog;
    }

    @Test
    public void rechargesByWeChat_theOrderStaysUnpaidUntilPaid_thenTheBalanceShowsIt() {
        String card = boundCard(newUser(), "1.00");
        TwoFragment tab = cardTab(showsCard(card, "1.00", 0));
        // The log size is taken before the tap, so waitForRequest only looks at requests made
        // after it and cannot be satisfied by an earlier Wechat/wxPay call.
        int from = server.requestLog().size();
        tap(rechargeDialog(tab, "20"), R.id.pw_dialog_confirm);
        waitForRequest(from, "Wechat/wxPay");
        String order = server.lastOrderNo();
        // Creating the WeChat payment does not credit anything: the order stays unpaid until the
        // test pays it.
        assertFalse(server.isPaid(order));

        // The order is paid before the WeChat answer arrives, so whatever the app does after the
        // answer finds a paid order.
        server.payOrder(order);
        weChatAnswers(0);
        assertEquals("支付完成", lastToast());
        // 1.00 + 20 = 21.00.
        waitFor("the new balance", () -> showsCard(card, "21.00", 1).test(tab));
    }

    @Test
    public void rechargesByAlipay_theAppChecksTheOrderWhenBackFromAlipay() {
        String card = boundCard(newUser(), "1.00");
        TwoFragment tab = cardTab(showsCard(card, "1.00", 0));
        // Set before confirming, so the Alipay task started by the confirm reports success.
        PayTask.setNextResultStatus("9000");
        PopupWindow dialog = rechargeDialog(tab, "10");
        tap(dialog, R.id.et_zhifubao);
        tap(dialog, R.id.pw_dialog_confirm);
        waitFor("Alipay's answer", () -> ShadowToast.showedToast("支付成功"));
        String order = server.lastOrderNo();
        // Alipay saying success does not pay the order; only the check the app makes on resume
        // decides.
        assertFalse(server.isPaid(order));
        // Pausing and resuming the main activity triggers the order check; with the order unpaid
        // the app shows "订单未支付" and the balance stays at 1.00.
        main.pause().resume();
        waitFor("the order check", () -> ShadowToast.showedToast("订单未支付"));
        assertEquals("1.00", tab.tvWaterMoney.getText().toString());

        server.payOrder(order);
        main.pause().resume();
        // After paying, a second resume credits the card: 1.00 + 10 = 11.00.
        waitFor("the new balance", () -> showsCard(card, "11.00", 1).test(tab));
    }

    @Test
    public void rechargeChecksTheAmount_andShowsRefusalsAndUnfinishedPayments() {
        String card = boundCard(newUser(), "1.00");
        TwoFragment tab = cardTab(showsCard(card, "1.00", 0));
        PopupWindow dialog = rechargeDialog(tab, "");
        tap(dialog, R.id.pw_dialog_confirm);
        assertEquals("请输入充值金额", lastToast());
        // "0" is not empty, so it gets past the first check and is refused by the
        // greater-than-zero check instead.
        type(dialog, R.id.et_text, "0");
        tap(dialog, R.id.pw_dialog_confirm);
        assertEquals("充值金额必须大于0元", lastToast());
        assertNotNull(((ImageView) dialog.getContentView().findViewById(R.id.et_close)).getDrawable());
        tap(dialog, R.id.et_close);
        assertFalse(dialog.isShowing());

        // The server answers createOrder with code 0, and the test expects the server's message to
        // be shown as the toast.
        server.forceReply("Wechat/createOrder", 0, "下单失败");
        dialog = rechargeDialog(tab, "5");
        tap(dialog, R.id.pw_dialog_confirm);
        waitFor("the refusal", () -> "下单失败".equals(lastToast()));

        // No result status is set before this Alipay attempt, and the test expects the Alipay
        // failure toast with the order left unpaid.
        dialog = rechargeDialog(tab, "5");
        tap(dialog, R.id.et_zhifubao);
        tap(dialog, R.id.pw_dialog_confirm);
        waitFor("Alipay's answer", () -> "支付宝支付失败".equals(lastToast()));
        assertFalse(server.isPaid(server.lastOrderNo()));

        weChatAnswers(-2);
        assertEquals("支付取消", lastToast());
        // None of the three attempts may touch the balance on the server.
        assertEquals("1.00", server.cardMoney(card));
    }

    @Test
    public void buysACardPackageByWeChat_thenTheCardHoldsItsMoneyAndVouchers() {
        String card = boundCard(newUser(), "1.00");
        TwoFragment tab = cardTab(showsCard(card, "1.00", 0));
        // The package option in the recharge dialog leads to the package shop instead of a
        // payment.
        tap(rechargeDialog(tab, ""), R.id.et_package);
        PurchaseWaterCardPackageActivity shop = follow(tab.getActivity(), PurchaseWaterCardPackageActivity.class);
        RecyclerView list = shop.findViewById(R.id.purchase_water_card_package_rv);
        waitFor("the packages", () -> list.getChildCount() > 0);
        int from = server.requestLog().size();
        click(list.getChildAt(0));
        // The pay button is found by its label, which carries the first package's price of 100.00.
        tap(popup(), "立即支付 (100.00元）");
        waitForRequest(from, "Wechat/wxPay");
        String order = server.lastOrderNo();
        assertFalse(server.isPaid(order));

        server.payOrder(order);
        weChatAnswers(0);
        // A successful WeChat answer closes the shop.
        assertTrue(shop.isFinishing());
        // The 100.00 package is expected to raise 1.00 to 111.00 and to add two delivery vouchers.
        waitFor("the new balance", () -> showsCard(card, "111.00", 1).test(tab));
        assertEquals("可用配送券2张", tab.two_fragment_delivery_voucher.getText().toString());
    }

    @Test
    public void buysAPackageByAlipay_thePageChecksTheOrderWhenBackFromAlipay() {
        String card = boundCard(newUser(), "0.00");
        TwoFragment tab = cardTab(showsCard(card, "0.00", 0));
        click(tab.btn_add_buy);
        // The page is built from the intent the tab started, rather than followed, so the test
        // holds its controller and can pause and resume it later.
        org.robolectric.android.controller.ActivityController<PurchaseWaterCardPackageActivity> page =
                Robolectric.buildActivity(PurchaseWaterCardPackageActivity.class, org.robolectric.Shadows.shadowOf(tab.getActivity()).getNextStartedActivity()).setup();
        RecyclerView list = page.get().findViewById(R.id.purchase_water_card_package_rv);
        waitFor("the packages", () -> list.getChildCount() == 2);
        click(list.getChildAt(1));
        PopupWindow payWay = popup();
        tap(payWay, R.id.pay_way_dialog_zhifubao);
        // Set after choosing Alipay but before the buy button starts the payment.
        PayTask.setNextResultStatus("9000");
        tap(payWay, R.id.pay_way_dialog_buy);
        waitFor("Alipay's answer", () -> "支付成功".equals(lastToast()));
        String order = server.lastOrderNo();
        // As with recharging, the page checks the order on resume and reports it unpaid until the
        // server marks it paid.
        page.pause().resume();
        waitFor("the order check", () -> ShadowToast.showedToast("订单未支付"));

        server.payOrder(order);
        page.pause().resume();
        waitFor("the paid order", () -> "支付成功".equals(lastToast()));
        // The second package takes the card from 0.00 to 53.00.
        waitFor("the new balance", () -> showsCard(card, "53.00", 1).test(tab));
    }

    @Test
    public void turnsPointsIntoCardBalance_emptyOrTooManyPointsAreRefused() {
        String mobile = newUser();
        String card = boundCard(mobile, "1.00");
        // With 500 points the dialog must show 500 available and a ratio of 100.
        server.setScore(mobile, 500);
        TwoFragment tab = cardTab(showsCard(card, "1.00", 0));
        click(tab.btnJifenZhuanhua);
        PopupWindow dialog = popup();
        assertTrue(texts(dialog.getContentView()).containsAll(java.util.List.of("可用积分：500", "兑换比例：100")));
        tap(dialog, R.id.btn_points_confirm);
        assertEquals("请输入要转化的积分", lastToast());
        // 900 is more than the 500 available, and the server refuses it.
        type(dialog, R.id.et_points_input, "900");
        tap(dialog, R.id.btn_points_confirm);
        waitFor("the refusal", () -> "积分不足".equals(lastToast()));

        // The dialog is opened again and the newest popup taken.
        click(tab.btnJifenZhuanhua);
        dialog = popup();
        type(dialog, R.id.et_points_input, "300");
        tap(dialog, R.id.btn_points_confirm);
        // 300 points at a ratio of 100 add 3.00, so 1.00 becomes 4.00, and the score falls from
        // 500 to 200.
        waitFor("the new balance", () -> showsCard(card, "4.00", 1).test(tab));
        assertEquals("兑换成功", lastToast());
        assertEquals(200, server.score(mobile));
    }
}
