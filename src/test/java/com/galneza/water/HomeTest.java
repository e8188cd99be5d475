package com.galneza.water;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galneza.water.activity.HydrogenEngineLeaseActivity;
import com.galneza.water.activity.IntegralCenterActivity;
import com.galneza.water.activity.MainNew2Activity;
import com.galneza.water.activity.ShopActivity;
import com.galneza.water.activity.TaskWallActivity;
import com.galneza.water.activity.WaterDeliveryActivity;
import com.galneza.water.activity.WaterPurifierLeaseActivity;
import com.galneza.water.activity.XieyiActivity;
import com.galneza.water.dialog.HomeDialog;
import com.galneza.water.fragment.HomeFragment;
import com.galneza.water.fragment.HomeTabFragment;
import com.galneza.water.fragment.OneFragment;
import com.galneza.water.fragment.ShopFragment;
import com.galneza.water.utils.ApiUrls;
import com.galneza.water.utils.MmkvUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The home tab: HomeFragment's header and category tabs, OneFragment's feed. */
public class HomeTest extends AppTest {
    private static int accounts;

    @After
    public void clearServer() {
        server.clearForcedReplies();
    }

    /** A fresh account with these points, logged in. */
    static String newUser(String prefix, int score) {
        String mobile = prefix + String.format("%05d", ++accounts);
        server.addAccount(mobile, PASSWORD);
        server.setScore(mobile, score);
        logIn(mobile);
        return mobile;
    }

    static MainNew2Activity launchMain() {
        return open(MainNew2Activity.class, new Intent(RuntimeEnvironment.getApplication(), MainNew2Activity.class));
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return (T) f;
            if (f.isAdded()) {
                T inner = fragment(f.getChildFragmentManager(), type);
                if (inner != null) return inner;
            }
        }
        return null;
    }

    static <T extends Fragment> T waitForFragment(MainNew2Activity main, Class<T> type) {
        waitFor(type.getSimpleName(), () -> {
            T f = fragment(main.getSupportFragmentManager(), type);
            return f != null && f.getView() != null;
        });
        return fragment(main.getSupportFragmentManager(), type);
    }

    /** Lays the screen out so lists and pagers make their rows. */
    static void layOut(MainNew2Activity main) {
        View root = main.getWindow().getDecorView();
        for (int pass = 0; pass < 2; pass++) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 4000);
            idleFor(100);
        }
    }

    static String startedClass(MainNew2Activity main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void homeFeedShowsTheUserAnnouncementBannerGoodsAndTiles() {
        String mobile = newUser("139160", 321);
        server.addNotice(mobile, "通知", "<p>内容</p>");
        MmkvUtil.putString("homeDialog", "0");
        MainNew2Activity main = launchMain();
        OneFragment one = waitForFragment(main, OneFragment.class);
        HomeFragment home = fragment(main.getSupportFragmentManager(), HomeFragment.class);
        waitFor("the points", () -> "321积分".equals(one.btnTvJifen.getText().toString())
                && "321积分".equals(home.home_jifen.getText().toString()));
        assertEquals(View.VISIBLE, one.mine_sms_item_status.getVisibility());

        HomeDialog dialog = (HomeDialog) one.getChildFragmentManager().findFragmentByTag("homeDialog");
        assertNotNull("the announcement pops up", dialog);
        assertTrue(texts(dialog.contentView).contains("平台公告"));
        click(dialog.contentView.findViewById(R.id.btn_wxapp_dialog_close));
        assertNull(one.getChildFragmentManager().findFragmentByTag("homeDialog"));
        assertEquals("1", MmkvUtil.getString("homeDialog"));

        waitFor("the goods", () -> one.shopList.size() > 0);
        layOut(main);
        View firstGoods = one.recycleViewJifen.getChildAt(0);
        assertTrue(texts(firstGoods).contains("天然矿泉水 18.9L"));
        click(firstGoods);
        Intent goods = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(ApiUrls.goodsPageUrl + "101", goods.getStringExtra("url"));

        ViewGroup pager = (ViewGroup) one.banner.getChildAt(0);
        click(pager.getChildAt(0));
        Intent banner = shadowOf(main).getNextStartedActivity();
        assertEquals(XieyiActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals("<p>每天八杯水，健康好生活。</p>", banner.getStringExtra("text"));

        View tiles = one.getView();
        click(tiles.findViewById(R.id.item_one_gopay));
        assertEquals(HydrogenEngineLeaseActivity.class.getName(), startedClass(main));
        click(tiles.findViewById(R.id.item_one_leg_group_buy));
        assertEquals(WaterPurifierLeaseActivity.class.getName(), startedClass(main));
        click(tiles.findViewById(R.id.item_one_shophigh));
        assertEquals(WaterDeliveryActivity.class.getName(), startedClass(main));
        click(tiles.findViewById(R.id.item_one_vip));
        Intent taskWall = shadowOf(main).getNextStartedActivity();
        assertEquals(TaskWallActivity.class.getName(), taskWall.getComponent().getClassName());
        assertEquals("localLife", taskWall.getStringExtra("type"));

        click(home.home_jifen);
        assertEquals(IntegralCenterActivity.class.getName(), startedClass(main));
        click(home.home_head);
        assertTrue("the avatar leads to the mine tab", main.currentFragment instanceof ShopFragment);
    }

    @Test
    public void eachCategoryTabShowsItsOwnGoods() {
        newUser("139160", 0);
        MainNew2Activity main = launchMain();
        HomeFragment home = waitForFragment(main, HomeFragment.class);
        waitFor("the category tabs", () -> home.water_purifier_lease_home_tab.getTabCount() == 4);
        assertEquals(List.of("发现", "饮用水", "净水设备", "生活用品"), home.titles);
        layOut(main);
        home.water_purifier_lease_home_tab.getTabAt(2).select();
        layOut(main);
        HomeTabFragment devices = (HomeTabFragment) home.fragments.get(2);
        RecyclerView list = devices.getView().findViewById(R.id.rvOrder);
        waitFor("the category's goods", () -> list.getAdapter().getItemCount() > 0);
        layOut(main);
        List<String> shown = texts(list);
        System.out.println("[category] " + shown);
        assertTrue(shown.contains("台式净饮机"));
        assertTrue(!shown.contains("天然矿泉水 18.9L"));
        click(list.getChildAt(0));
        assertEquals(ApiUrls.goodsPageUrl + "201", shadowOf(main).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void announcementShowsOncePerIdAndTheLoggedOutHeaderAsksToLogIn() {
        MmkvUtil.putString("homeDialog", "1");
        MainNew2Activity main = launchMain();
        OneFragment one = waitForFragment(main, OneFragment.class);
        waitFor("the feed", () -> one.shopList.size() > 0);
        assertNull("an announcement already seen stays closed", one.getChildFragmentManager().findFragmentByTag("homeDialog"));
        assertEquals(View.GONE, one.mine_sms_item_status.getVisibility());

        click(one.btnTvJifen);
        assertEquals("请先登录", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(main).getNextStartedActivity());

        layOut(main);
        ViewGroup pager = (ViewGroup) one.banner.getChildAt(0);
        assertEquals(2, pager.getChildCount());
        for (int i = 0; i < pager.getChildCount(); i++) click(pager.getChildAt(i));
        assertEquals("only the banner with text opens", XieyiActivity.class.getName(), startedClass(main));
        assertNull(startedClass(main));
    }

    @Test
    public void failedOrRefusedHomeDataShowsTheMessage() {
        newUser("139160", 5);
        server.forceReply("Index/index", 0, "服务维护中");
        MainNew2Activity main = launchMain();
        waitForFragment(main, OneFragment.class);
        waitFor("the message", () -> "服务维护中".equals(lastToast()));
        server.clearForcedReplies();
        server.failHttp("Index/index");
        MainNew2Activity again = launchMain();
        waitForFragment(again, OneFragment.class);
        waitFor("the network message", () -> ShadowToast.showedToast(again.getString(R.string.net_error)));
    }
}
