/*
 * Tests the H5 mall screen ShopActivity by calling its JavaScript bridge directly, as the page
 * would through window.NativeListener. It checks the URLs the web view loads, toasts, started
 * screens and the stored login. It also walks every entry of the mine tab, ShopFragment, to the
 * screen it opens. WeChat is not installed on the test device, so share calls are checked only for
 * the refusal toast.
 */
package com.galneza.water;

import static com.galneza.water.HomeTest.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galneza.water.activity.MainNew2Activity;
import com.galneza.water.activity.ShopActivity;
import com.galneza.water.fragment.HomeFragment;
import com.galneza.water.fragment.ShopFragment;
import com.galneza.water.utils.ApiUrls;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.MmkvUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The H5 mall (ShopActivity and its NativeListener bridge) and the mine tab (ShopFragment). */
public class MallTest extends AppTest {

    @After
    public void clearServer() {
        server.clearForcedReplies();
    }

    private static android.webkit.WebView page(ShopActivity shop) {
        // The actual WebView is the first child of the activity's webView container.
        return (android.webkit.WebView) shop.webView.getChildAt(0);
    }

    /** The object the page reaches as window.NativeListener. */
    private static ShopActivity.ShopJsInterface bridge(ShopActivity shop) {
        return (ShopActivity.ShopJsInterface) shadowOf(page(shop)).getJavascriptInterface("NativeListener");
    }

    /** No WeChat on this device: a share says so. */
    private static void wechatRefuses(Runnable share) {
        // Toasts are reset first, so an earlier identical toast cannot satisfy the check.
        ShadowToast.reset();
        share.run();
        idleFor(100);
        assertEquals("未安装微信，功能无法使用", lastToast());
    }

    @Test
    public void mallOpensAtItsAddressAndThePageCallsIntoTheApp() {
        String mobile = "13916199999";
        // The apostrophe in the password shows up unchanged inside the double-quoted argument of
        // the javascript: URL checked below.
        String password = "it's" + PASSWORD;
        server.addAccount(mobile, password);
        MmkvUtil.putString("newShop", "is");
        ActivityController<MainNew2Activity> controller = Robolectric.buildActivity(MainNew2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainNew2Activity.class)).setup();
        MainNew2Activity main = controller.get();
        click(HomeTest.waitForFragment(main, HomeFragment.class).main_home_search_ll);
        ShopActivity shop = follow(main, ShopActivity.class);
        assertEquals(ApiUrls.searchPageUrl, shadowOf(page(shop)).getLastLoadedUrl());
        ShopActivity.ShopJsInterface js = bridge(shop);

        // loginApp takes JSON with account and password and logs in asynchronously; a stored token
        // marks success.
        js.loginApp("{\"account\":\"" + mobile + "\",\"password\":\"" + password + "\"}");
        waitFor("the login", () -> !MmkvUtil.getString(Constants.TOKEN_KEY).isEmpty());
        // goValueApp passes the saved account and password back to the page as a javascript: call.
        js.goValueApp();
        assertEquals("javascript:loginNativeNew(\"" + mobile + "\",\"" + password + "\",'NativeApp',true)",
                shadowOf(page(shop)).getLastLoadedUrl());
        // A page outside the app's own addresses gets no credentials: its last URL stays the one
        // it opened with.
        ShopActivity foreign = open(ShopActivity.class, new Intent().putExtra("url", "https://elsewhere.example/"));
        bridge(foreign).goValueApp();
        assertEquals("https://elsewhere.example/", shadowOf(page(foreign)).getLastLoadedUrl());
        js.paySuccess("#/pages/order/list?type=0");
        idleFor(100);
        assertEquals("支付成功!!", lastToast());
        wechatRefuses(js::shareWxChart);
        wechatRefuses(js::shareUserCode);
        wechatRefuses(() -> js.shareWxChartShop("{\"currentPage\":\"/pages/goods/index?id=101\",\"title\":\"水\",\"des\":\"好水\",\"image\":\"\"}"));
        js.forgetPwd();
        // forgetPwd opens the password screen with type login.
        assertEquals("EditLoginPasswordActivity:login:null", started(shop));

        // This tool closes the mall; resuming the main screen then shows the mine tab.
        js.shopTopTool("个人中心");
        idleFor(100);
        assertTrue(shop.isFinishing());
        controller.pause().resume();
        waitFor("the mine tab", () -> main.currentFragment instanceof ShopFragment);

        ShopActivity other = open(ShopActivity.class, new Intent().putExtra("url", ApiUrls.cartPageUrl));
        bridge(other).finishApp();
        assertTrue(other.isFinishing());
        ShopActivity back = open(ShopActivity.class, new Intent().putExtra("url", ApiUrls.cartPageUrl));
        List<Uri[]> picked = new ArrayList<>();
        // The file chooser starts a picker for a result; a returned Uri with no MIME type must
        // reach the page's callback as a one-element array.
        shadowOf(page(back)).getWebChromeClient().onShowFileChooser(page(back), picked::add, null);
        Uri photo = Uri.parse("file:///sdcard/DCIM/photo.jpg");
        shadowOf(back).receiveResult(shadowOf(back).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(photo));
        assertArrayEquals("a picked file with no type goes to the page", new Uri[]{photo}, picked.get(0));
        // With two history entries, the first back tap goes back inside the page and the second
        // closes the screen.
        shadowOf(page(back)).pushEntryToHistory(ApiUrls.cartPageUrl);
        shadowOf(page(back)).pushEntryToHistory(ApiUrls.walletPageUrl);
        click(back.findViewById(R.id.shop_back_rl));
        assertFalse("the first tap goes back within the page", back.isFinishing());
        click(back.findViewById(R.id.shop_back_rl));
        assertTrue(back.isFinishing());
        ShopActivity last = open(ShopActivity.class, new Intent().putExtra("url", ApiUrls.walletPageUrl));
        // logoutApp clears both the token and the saved password and opens the login screen.
        bridge(last).logoutApp();
        assertEquals("", MmkvUtil.getString(Constants.TOKEN_KEY) + MmkvUtil.getString("password"));
        assertEquals("LoginActivity:null:null", started(last));
    }

    @Test
    public void mineTabShowsTheUserAndLeadsEachEntryToItsScreen() {
        HomeTest.newUser("139161", 0);
        MainNew2Activity main = HomeTest.launchMain();
        click(main.findViewById(R.id.btn_ly_4));
        ShopFragment mine = HomeTest.waitForFragment(main, ShopFragment.class);
        // The mine tab is ready once the VIP level, the 8 menu icons and the share URL have
        // loaded.
        waitFor("the user and the menu", () -> "未开通".equals(mine.tv_vip_jibie.getText().toString())
                && mine.iconList.size() == 8 && mine.shareUrl != null);
        assertTrue(mine.tv_name.getText().toString().startsWith("用户"));
        waitFor("the menu rows", () -> {
            HomeTest.layOut(main);
            return mine.mine_rv.getChildCount() == 8;
        });
        List<String> leads = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            // A RecyclerView only has views for positions on screen, so each row is scrolled to
            // and laid out before it is clicked.
            mine.mine_rv.scrollToPosition(i);
            HomeTest.layOut(main);
            View row = mine.mine_rv.getLayoutManager().findViewByPosition(i);
            click(row);
            leads.add(texts(row).get(0) + ">" + started(main));
        }
        View v = mine.getView();
        for (int id : new int[]{R.id.iv_dingdan, R.id.tv_cart, R.id.iv_zhuanshi, R.id.tv_youhuiquan, R.id.iv_yijian, R.id.btn_vip_center, R.id.tv_name, R.id.btn_ic_pic}) {
            click(v.findViewById(id));
            leads.add(started(main));
        }
        // The address row and five header entries open mall pages under h5BaseUrl; both the name
        // and the picture open personal info.
        String h5 = "ShopActivity:null:" + ApiUrls.h5BaseUrl;
        assertEquals(List.of("我的消息>MineSmsActivity:null:null", "设置>SettingActivity:setting:null",
                "关于平台>SettingActivity:null:null", "隐私协议>XieyiActivity:2:null", "经销商>JingXiaoShangActivity:null:null",
                "家庭组>FamilyGroupActivity:null:null", "邀请好友>ShareErweimaActivity:null:null",
                "收货地址>" + h5 + "/pages/user/address/list", h5 + "/pages/order/list?type=0", h5 + "/pages/index/cart",
                h5 + "/pages/user/wallet/money", h5 + "/pages/coupon/list?type=all", h5 + "/pages/order/aftersale/list?type=0",
                "VipCenterActivity:null:null", "PersonalInfoActivity:null:null",
                "PersonalInfoActivity:null:null"), leads);
        wechatRefuses(() -> click(v.findViewById(R.id.tv_fenxiang)));
    }

    @Test
    public void expiredLoginWrongPasswordAndMissingAddressAreHandled() {
        MmkvUtil.putString("newShop", "is");
        // With an expired token the mall's first request is answered as expired, so it clears the
        // token and opens the login screen.
        MmkvUtil.putString(Constants.TOKEN_KEY, "expired-token");
        ShopActivity shop = open(ShopActivity.class, new Intent().putExtra("url", ApiUrls.cartPageUrl));
        waitFor("the share answer", () -> shadowOf(shop).peekNextStartedActivity() != null);
        assertEquals("LoginActivity:null:null", started(shop));
        assertEquals("", MmkvUtil.getString(Constants.TOKEN_KEY));

        // A wrong password leaves the token empty and shows the server's refusal.
        bridge(shop).loginApp("{\"account\":\"13800000000\",\"password\":\"wrong-password\"}");
        waitFor("the refusal", () -> lastToast() != null && !lastToast().isEmpty());
        assertEquals("", MmkvUtil.getString(Constants.TOKEN_KEY));

        MmkvUtil.putString(Constants.TOKEN_KEY, "expired-token");
        // The mine tab reacts to an expired token the same way, by opening the login screen.
        MainNew2Activity main = HomeTest.launchMain();
        click(main.findViewById(R.id.btn_ly_4));
        HomeTest.waitForFragment(main, ShopFragment.class);
        waitFor("the login screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("LoginActivity:null:null", started(main));

        // Without a url extra the mall finishes during create.
        ShopActivity empty = Robolectric.buildActivity(ShopActivity.class, new Intent()).create().get();
        assertTrue(empty.isFinishing());
    }
}
