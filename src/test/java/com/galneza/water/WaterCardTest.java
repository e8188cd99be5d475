/*
 * Tests of the water-card tab in TwoFragment against the fake server, each with a new user. They
 * cover the bind prompt, binding by number or by a QR code picked from the gallery, unbinding,
 * reporting a card lost, then the lost-card list and its details, refusals and an expired login,
 * and the consumption records. Balances are checked on screen with showsCard, and ownership and
 * the lost flag are checked on the server. Points are converted through Watercard/setscoreChange
 * to set a balance: 100 points add 1.00.
 */
package com.galneza.water;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.galneza.water.activity.LoginActivity;
import com.galneza.water.activity.WaterCardManageOldActivity;
import com.galneza.water.activity.WaterCardShixiaoListActivity;
import com.galneza.water.activity.XiaoFeiHistoryListActivity;
import com.galneza.water.fragment.TwoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


/** The water-card tab: the card or the bind prompt, binding, unbinding, reporting lost, lost cards, records. */
public class WaterCardTest extends CardTestBase {

    @Test
    public void cardTabShowsTheCardBalanceAndHistory_orThePromptToBindOne() {
        // A user with no card sees the prompt in llItem2; a second user with a bound card must
        // not.
        newUser();
        TwoFragment tab = cardTab(t -> t.llItem2.isShown());
        assertTrue(texts(tab.llItem2).contains("您还没有绑定水卡"));

        String mobile = newUser();
        String card = boundCard(mobile, "5.00");
        server.setScore(mobile, 300);
        // 200 of the 300 points are converted, adding 2.00: 5.00 becomes 7.00.
        call(mobile, "Watercard/setscoreChange", "score", "200");
        tab = cardTab(showsCard(card, "7.00", 1));
        assertFalse(tab.llItem2.isShown());
    }

    @Test
    public void bindsACardByItsNumber_emptyOrUnknownNumbersAreRefused() {
        String mobile = newUser();
        // The card exists on the server but is not bound yet, so the tab starts on the bind
        // prompt.
        String card = newCard("3.50");
        TwoFragment tab = cardTab(t -> t.llItem2.isShown());
        click(tab.btnAddWatercard);
        PopupWindow input = popup();
        tap(input, R.id.btn_card_confirm);
        assertEquals("请输入水卡卡号", lastToast());
        // An unknown number passes the empty check and is refused by the server with "水卡不存在".
        type(input, R.id.et_card_number, "99999999");
        tap(input, R.id.btn_card_confirm);
        waitFor("the refusal", () -> "水卡不存在".equals(lastToast()));

        click(tab.btnAddWatercard);
        input = popup();
        type(input, R.id.et_card_number, card);
        tap(input, R.id.btn_card_confirm);
        waitFor("the bound card", () -> showsCard(card, "3.50", 0).test(tab));
        assertEquals(mobile, server.cardOwner(card));
    }

    @Test
    public void bindsACardByItsQrCodePickedFromTheGallery() throws Exception {
        String mobile = newUser();
        String card = newCard("1.00");
        // The camera permission is granted first, so the scan button goes on to the confirm popup
        // and then to picking from the gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TwoFragment tab = cardTab(t -> t.llItem2.isShown());
        click(tab.btnAddWatercard);
        tap(popup(), R.id.btn_card_scan);
        tap(popup(), "确认");
        scanFromGallery(tab, card);
        tap(popup(), "确定");
        waitFor("the bound card", () -> showsCard(card, "1.00", 0).test(tab));
        assertEquals(mobile, server.cardOwner(card));
    }

    @Test
    public void unbindsOrReportsTheCardLost_thenTheLostCardAndItsHistoryShow() {
        String mobile = newUser();
        String first = boundCard(mobile, "2.00");
        TwoFragment tab = cardTab(showsCard(first, "2.00", 0));
        click(tab.btnJiebang);
        tap(popup(), "确认");
        waitFor("the bind prompt", () -> tab.llItem2.isShown());
        // Unbinding clears the owner on the server to an empty string and brings back the bind
        // prompt.
        assertEquals("", server.cardOwner(first));

        String second = boundCard(mobile, "4.00");
        server.setScore(mobile, 100);
        // 100 points add 1.00, so the second card shows 5.00, the figure later expected in its
        // history.
        call(mobile, "Watercard/setscoreChange", "score", "100");
        // The test taps btn_ly_1 and then btn_ly_2 before it expects the tab to show the second
        // card.
        click(tab.getActivity().findViewById(R.id.btn_ly_1));
        click(tab.getActivity().findViewById(R.id.btn_ly_2));
        waitFor("the second card", () -> showsCard(second, "5.00", 1).test(tab));
        click(tab.btnGuashi);
        tap(popup(), "确认");
        waitFor("the bind prompt", () -> tab.llItem2.isShown());
        // Reporting the card lost also brings back the bind prompt, and the server marks the card
        // lost.
        assertTrue(server.cardLost(second));

        click(tab.btnMoretext);
        WaterCardShixiaoListActivity lost = follow(tab.getActivity(), WaterCardShixiaoListActivity.class);
        waitFor("the lost card", () -> texts(lost.getWindow().getDecorView()).contains("卡号：" + second));
        click(((ViewGroup) lost.findViewById(R.id.recycleView)).getChildAt(0));
        WaterCardManageOldActivity detail = follow(lost, WaterCardManageOldActivity.class);
        // The lost card's detail page must list one history entry and show the 5.00 balance.
        waitFor("its details and history", () -> detail.recycleView.getAdapter().getItemCount() == 1
                && texts(detail.getWindow().getDecorView()).contains("5.00"));
    }

    @Test
    public void cardCallsShowTheServersRefusal_andAnExpiredLoginGoesToLogin() {
        String mobile = newUser();
        String card = boundCard(mobile, "2.00");
        TwoFragment tab = cardTab(showsCard(card, "2.00", 0));
        // A code-0 reply must surface as a toast, and a 401 on the loss report must open
        // LoginActivity; neither may change the card on the server.
        server.forceReply("Watercard/cancel", 0, "解绑失败");
        click(tab.btnJiebang);
        tap(popup(), "确认");
        waitFor("the refusal", () -> "解绑失败".equals(lastToast()));
        server.forceReply("Watercard/waterCardLossreport", 401, "请重新登录");
        click(tab.btnGuashi);
        tap(popup(), "确认");
        waitFor("the login screen", () -> shadowOf(tab.getActivity()).peekNextStartedActivity() != null);
        follow(tab.getActivity(), LoginActivity.class);
        assertEquals(mobile, server.cardOwner(card));
        assertFalse(server.cardLost(card));
    }

    @Test
    public void consumptionRecordsListTheAccountsRecharges() {
        String mobile = newUser();
        boundCard(mobile, "0.00");
        // The order is created and paid straight through the server, without the UI, and the
        // records screen must then list the 8.00 recharge.
        call(mobile, "Ali/createOrder", "type", "1", "money", "8", "pay_type", "2");
        server.payOrder(server.lastOrderNo());
        android.app.Activity records = Robolectric.buildActivity(XiaoFeiHistoryListActivity.class, new Intent()).setup().get();
        waitFor("the records", () -> texts(records.getWindow().getDecorView()).stream().anyMatch(s -> s.contains("8.00")));
        print(records);
    }
}
