/*
 * Covers the main screen's home tab: HomeFragment's header with points and category tabs, and
 * OneFragment's feed with its announcement, banner, goods and tiles. Also covers logged-out use,
 * failed home data and answers that come after the screen is gone. Static helpers create numbered
 * accounts, launch MainNew2Activity, find a fragment at any nesting depth, lay a screen out so
 * lists make rows, and read the last started screen as a string; MallTest reuses several of them.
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
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galneza.water.activity.MainNew2Activity;
import com.galneza.water.dialog.HomeDialog;
import com.galneza.water.fragment.HomeFragment;
import com.galneza.water.fragment.IntegralFragment;
import com.galneza.water.fragment.OneFragment;
import com.galneza.water.fragment.ShopFragment;
import com.galneza.water.fragment.TwoFragment;
import com.galneza.water.utils.ApiUrls;
import com.galneza.water.utils.MmkvUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The home tab: HomeFragment's header and category tabs, OneFragment's feed. */
public class HomeTest extends AppTest {
    /**
     * Counts accounts made by newUser; it is static and never reset, so every account in a run
     * gets a new number.
     */
    private static int accounts;

    @After
    public void clearServer() {
        server.clearForcedReplies();
    }

    /** A fresh account with these points, logged in. */
    static String newUser(String prefix, int score) {
        // Example: prefix 139160 on the third call gives 13916000003.
        String mobile = prefix + String.format("%05d", ++accounts);
        server.addAccount(mobile, PASSWORD);
        // The score is set before login, so the first load already shows it.
        server.setScore(mobile, score);
        logIn(mobile);
        return mobile;
    }

    static MainNew2Activity launchMain() {
        return open(MainNew2Activity.class, new Intent(RuntimeEnvironment.getApplication(), MainNew2Activity.class));
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        // Depth-first search that returns the first fragment of the type, or null. It only
        // descends into fragments that are added, since asking one that is not attached for its
        // child manager throws.
        for (Fragment f : fm.getFragments()) {
            T found = type.isInstance(f) ? (T) f : f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (found != null) return found;
        }
        return null;
    }

    static <T extends Fragment> T waitForFragment(MainNew2Activity main, Class<T> type) {
        FragmentManager fm = main.getSupportFragmentManager();
        // Waits for the fragment's view as well, so callers can use its bound views at once.
        waitFor(type.getSimpleName(), () -> fragment(fm, type) != null && fragment(fm, type).getView() != null);
        return fragment(fm, type);
    }

    /** Lays the screen out (twice, as lists filled meanwhile ask again) so lists and pagers make their rows. */
    static void layOut(Activity activity) {
        // Measures and lays out the whole window at a fixed 1080 by 4000 pixels; idling between
        // passes lets posted work and newly filled lists run before the second pass.
        View root = activity.getWindow().getDecorView();
        for (int pass = 0; pass < 2; pass++) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 4000);
            idleFor(100);
        }
    }

    /** The screen started last from this one, as "Class:type:url", or null. */
    static String started(Activity from) {
        // Takes the next started intent off the shadow, so each call uses one up and a second call
        // with nothing new gives null.
        Intent n = shadowOf(from).getNextStartedActivity();
        // Example: ShopActivity started with url U and no type gives "ShopActivity:null:U", with
        // the ".activity." prefix of the short class name removed.
        return n == null ? null : n.getComponent().getShortClassName().replace(".activity.", "")
                + ":" + n.getStringExtra("type") + ":" + n.getStringExtra("url");
    }

    @Test
    public void homeFeedShowsTheUserAnnouncementBannerGoodsAndTiles() {
        String mobile = newUser("139160", 321);
        server.addNotice(mobile, "通知", "<p>内容</p>");
        // homeDialog stores which announcement was last seen: "0" lets the popup show, and closing
        // it stores "1", which the third test uses to keep it closed.
        MmkvUtil.putString("homeDialog", "0");
        MainNew2Activity main = launchMain();
        OneFragment one = waitForFragment(main, OneFragment.class);
        HomeFragment home = fragment(main.getSupportFragmentManager(), HomeFragment.class);
        // The points appear both in the feed and in the header, so both are waited for along with
        // the goods.
        waitFor("the points", () -> "321积分".equals(one.btnTvJifen.getText().toString())
                && "321积分".equals(home.home_jifen.getText().toString()) && one.shopList.size() > 0);
        // The notice added for this user turns on the unread marker.
        assertEquals(View.VISIBLE, one.mine_sms_item_status.getVisibility());

        HomeDialog dialog = (HomeDialog) one.getChildFragmentManager().findFragmentByTag("homeDialog");
        assertTrue("the announcement pops up", texts(dialog.contentView).contains("平台公告"));
        click(dialog.contentView.findViewById(R.id.btn_wxapp_dialog_close));
        assertNull(one.getChildFragmentManager().findFragmentByTag("homeDialog"));
        assertEquals("1", MmkvUtil.getString("homeDialog"));

        layOut(main);
        View firstGoods = one.recycleViewJifen.getChildAt(0);
        assertTrue(texts(firstGoods).contains("天然矿泉水 18.9L"));
        click(firstGoods);
        // A goods row opens the mall at goodsPageUrl with the goods id, here 101, appended.
        assertEquals("ShopActivity:null:" + ApiUrls.goodsPageUrl + "101", started(main));
        click(((ViewGroup) one.banner.getChildAt(0)).getChildAt(0));
        assertEquals("<p>每天八杯水，健康好生活。</p>", shadowOf(main).getNextStartedActivity().getStringExtra("text"));

        // Each tile and the header's points open their own screens; only the vip tile passes a
        // type.
        List<String> leads = new ArrayList<>();
        for (int id : new int[]{R.id.item_one_gopay, R.id.item_one_leg_group_buy, R.id.item_one_shophigh, R.id.item_one_vip}) {
            click(one.getView().findViewById(id));
            leads.add(started(main));
        }
        click(home.home_jifen);
        leads.add(started(main));
        assertEquals(List.of("HydrogenEngineLeaseActivity:null:null", "WaterPurifierLeaseActivity:null:null",
                "WaterDeliveryActivity:null:null", "TaskWallActivity:localLife:null", "IntegralCenterActivity:null:null"), leads);
        click(home.home_head);
        // The avatar switches the main screen to the mine tab instead of starting a screen.
        assertTrue("the avatar leads to the mine tab", main.currentFragment instanceof ShopFragment);
    }

    @Test
    public void eachCategoryTabShowsItsOwnGoods() {
        newUser("139160", 0);
        MainNew2Activity main = launchMain();
        HomeFragment home = waitForFragment(main, HomeFragment.class);
        // Four category tabs come from the server, and their titles are kept in order.
        waitFor("the category tabs", () -> home.water_purifier_lease_home_tab.getTabCount() == 4);
        assertEquals(List.of("发现", "饮用水", "净水设备", "生活用品"), home.titles);
        layOut(main);
        // Selecting a tab and laying out creates its page; its list then loads on its own, hence
        // the wait and another layout before reading rows.
        home.water_purifier_lease_home_tab.getTabAt(2).select();
        layOut(main);
        RecyclerView list = home.fragments.get(2).getView().findViewById(R.id.rvOrder);
        waitFor("the category's goods", () -> list.getAdapter().getItemCount() > 0);
        layOut(main);
        // The category's list has its own goods and not the feed's.
        assertTrue(texts(list).contains("台式净饮机"));
        assertFalse(texts(list).contains("天然矿泉水 18.9L"));
        click(list.getChildAt(0));
        assertEquals("ShopActivity:null:" + ApiUrls.goodsPageUrl + "201", started(main));
    }

    @Test
    public void announcementShowsOncePerIdAndTheLoggedOutHeaderAsksToLogIn() {
        MmkvUtil.putString("homeDialog", "1");
        MainNew2Activity main = launchMain();
        OneFragment one = waitForFragment(main, OneFragment.class);
        waitFor("the feed", () -> one.shopList.size() > 0);
        assertNull("an announcement already seen stays closed", one.getChildFragmentManager().findFragmentByTag("homeDialog"));
        // Logged out, the unread marker is hidden.
        assertEquals(View.GONE, one.mine_sms_item_status.getVisibility());

        // Tapping the points while logged out asks to log in and starts no screen.
        click(one.btnTvJifen);
        assertEquals("请先登录", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(started(main));

        layOut(main);
        ViewGroup pager = (ViewGroup) one.banner.getChildAt(0);
        // The banner has two pages but only one carries text, so clicking both starts exactly one
        // screen and a second started() is null.
        assertEquals(2, pager.getChildCount());
        for (int i = 0; i < pager.getChildCount(); i++) click(pager.getChildAt(i));
        assertEquals("only the banner with text opens", "XieyiActivity:3:null", started(main));
        assertNull(started(main));
    }

    @Test
    public void failedOrRefusedHomeDataShowsTheMessage() {
        newUser("139160", 5);
        // Code 0 with a message shows that message; in the second part, a failed HTTP call shows
        // the net_error string instead.
        server.forceReply("Index/index", 0, "服务维护中");
        waitForFragment(launchMain(), OneFragment.class);
        waitFor("the message", () -> "服务维护中".equals(lastToast()));
        server.clearForcedReplies();
        server.failHttp("Index/index");
        MainNew2Activity again = launchMain();
        waitForFragment(again, OneFragment.class);
        waitFor("the network message", () -> ShadowToast.showedToast(again.getString(R.string.net_error)));
    }

    @Test
    public void answersThatComeAfterTheMainScreenClosedLeaveItsViewsAlone() throws ReflectiveOperationException {
        newUser("139163", 5);
        ActivityController<MainNew2Activity> controller = Robolectric.buildActivity(MainNew2Activity.class).setup();
        MainNew2Activity main = controller.get();
        HomeFragment home = waitForFragment(main, HomeFragment.class);
        OneFragment one = waitForFragment(main, OneFragment.class);
        // Each tab is opened so its fragment and views exist, then every loader is started and the
        // activity destroyed before the answers are applied.
        IntegralFragment points = PointsTest.pointsTab(main);
        click(main.findViewById(R.id.btn_ly_2));
        TwoFragment card = (TwoFragment) main.getSupportFragmentManager().findFragmentByTag("1");
        waitFor("the card tab", () -> card.getView() != null);
        click(main.findViewById(R.id.btn_ly_4));
        ShopFragment mine = waitForFragment(main, ShopFragment.class);
        home.loadHomeData();
        home.loadCategories();
        one.requestHomeData(0);
        points.loadTaskData();
        mine.loadShopInit();
        mine.loadUserInfo();
        card.loadWaterCardInfo();
        controller.pause().stop().destroy();
        settleRequests();
        // tv_name is null after unbind; passing means the late callbacks ran without failing on
        // unbound views.
        assertNull(mine.tv_name);
    }
}
