/*
 * Drives the account screens end to end against the shared server from AppTest. Each test seeds or
 * creates accounts, types into the real views, taps buttons and waits for the resulting toast or
 * next activity. It then checks the server's records and the token and phone kept through
 * MmkvUtil. Numbers come from fresh so tests do not collide, and forced replies are cleared after
 * each test so a refusal set up in one test never reaches another.
 */
package com.galneza.water;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galneza.water.activity.AccountSafetyActivity;
import com.galneza.water.activity.EditLoginPasswordActivity;
import com.galneza.water.activity.EditPhoneActivity;
import com.galneza.water.activity.LoginActivity;
import com.galneza.water.activity.LoginCodeActivity;
import com.galneza.water.activity.MainNew2Activity;
import com.galneza.water.activity.RegistActivity;
import com.galneza.water.activity.ZhuxiaoAccountActivity;
import com.galneza.water.fragment.ShopFragment;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.MmkvUtil;
import com.galneza.water.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Log in (password, SMS), register, reset the password, change the phone, delete the account, log out, WeChat. */
public class AccountTest extends AppTest {
    /**
     * Counter mixed into fresh so calls within the same 10 ms still give different numbers.
     */
    private static int next;

    @After
    public void clearServer() {
        // Forced replies persist on the shared server, so they are dropped after every test.
        server.clearForcedReplies();
    }

    static String fresh() {
        // Builds an 11-digit number starting with 139 from the clock in 10 ms steps plus the
        // counter, keeping the last eight digits zero-padded; a sum ending in 00000012 gives
        // "13900000012".
        return String.format("139%08d", (System.currentTimeMillis() / 10 + next++) % 100000000);
    }

    static String user() {
        // Creates an account with password "pw1234" and logs it in, returning its number for later
        // server checks.
        String mobile = fresh();
        server.addAccount(mobile, "pw1234");
        logIn(mobile);
        return mobile;
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Taps and waits for the toast the tap leads to. */
    static void tapFor(View view, String toast) {
        // Clearing recorded toasts first means an earlier toast with the same text cannot satisfy
        // the wait.
        ShadowToast.reset();
        click(view);
        waitFor("toast " + toast, () -> toast.equals(lastToast()));
    }

    static void confirm() {
        // Confirmation dialogs on these screens are PopupWindows, so the newest one the
        // application has shown is taken and its confirm button tapped.
        PopupWindow dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(dialog.getContentView().findViewById(R.id.pw_dialog_confirm));
    }

    static void waitForStart(Activity from, Class<?> type) {
        // Waits for the activity to request any start, then requires that start to target the
        // given class; peeking leaves the intent in place.
        waitFor(type.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        assertEquals(type.getName(), shadowOf(from).peekNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logInWithPassword() {
        String mobile = fresh();
        server.addAccount(mobile, "pw1234");
        // Clears any stored token so the later non-empty check proves that this login stored one.
        MmkvUtil.putString(Constants.TOKEN_KEY, "");
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.et_name, mobile);
        type(login, R.id.et_code, "wrong1");
        // With the agreement box unticked, the login is refused before the password matters.
        tapFor(login.findViewById(R.id.btn_login), "请先阅读服务协议和隐私政策并勾选同意");
        click(login.findViewById(R.id.btn_iv_select));
        // Once the box is ticked, the wrong password is rejected on its own.
        tapFor(login.findViewById(R.id.btn_login), "密码错误");
        type(login, R.id.et_code, "pw1234");
        click(login.findViewById(R.id.btn_login));
        // A correct login opens the main screen and stores both a token and the phone number.
        waitForStart(login, MainNew2Activity.class);
        assertFalse(MmkvUtil.getString(Constants.TOKEN_KEY).isEmpty());
        assertEquals(mobile, MmkvUtil.getString("phone"));
    }

    @Test
    public void logInWithSmsCode() {
        String mobile = fresh();
        server.addAccount(mobile, "pw1234");
        LoginActivity login = open(LoginActivity.class, null);
        click(login.findViewById(R.id.btn_login_password));
        LoginCodeActivity code = follow(login, LoginCodeActivity.class);
        type(code, R.id.et_name, mobile);
        tapFor(code.findViewById(R.id.btn_getcode), "验证码已发送");
        // One second of looper time lets the resend countdown tick, so the button shows its
        // remaining seconds.
        idleFor(1000);
        assertTrue(((TextView) code.findViewById(R.id.btn_getcode)).getText().toString().endsWith("s后重新获取"));
        // Appending a digit to the issued code makes it wrong.
        type(code, R.id.et_code, server.smsCode(mobile, "mobilelogin") + "9");
        click(code.findViewById(R.id.btn_iv_select));
        tapFor(code.findViewById(R.id.btn_login), "验证码不正确");
        type(code, R.id.et_code, server.smsCode(mobile, "mobilelogin"));
        click(code.findViewById(R.id.btn_login));
        waitForStart(code, MainNew2Activity.class);
        assertFalse(MmkvUtil.getString(Constants.TOKEN_KEY).isEmpty());
    }

    @Test
    public void register() {
        String mobile = fresh();
        LoginActivity login = open(LoginActivity.class, null);
        click(login.findViewById(R.id.btn_zhuce));
        RegistActivity regist = follow(login, RegistActivity.class);
        // MOBILE is already registered, so requesting a code for it is refused.
        type(regist, R.id.et_name, MOBILE);
        tapFor(regist.findViewById(R.id.btn_getcode), "手机号已被注册");
        type(regist, R.id.et_name, mobile);
        tapFor(regist.findViewById(R.id.btn_getcode), "验证码已发送");
        type(regist, R.id.et_code, server.smsCode(mobile, "register"));
        type(regist, R.id.et_password, "new123");
        click(regist.findViewById(R.id.btn_iv_select));
        tapFor(regist.findViewById(R.id.btn_regist), "注册成功");
        waitForStart(regist, MainNew2Activity.class);
        // The new password is checked on the server, not just through the success toast.
        assertTrue(server.checkPassword(mobile, "new123"));
    }

    @Test
    public void resetPasswordFromLoginAndFromAccountSafety() {
        String mobile = fresh();
        server.addAccount(mobile, "old123");
        LoginActivity login = open(LoginActivity.class, null);
        click(login.findViewById(R.id.btn_forget_password));
        EditLoginPasswordActivity edit = follow(login, EditLoginPasswordActivity.class);
        type(edit, R.id.etPhone, mobile);
        tapFor(edit.findViewById(R.id.btnGetcode), "验证码已发送");
        type(edit, R.id.etCode, server.smsCode(mobile, "resetpwd"));
        type(edit, R.id.etPassword1, "new123");
        type(edit, R.id.etPassword2, "new123");
        tapFor(edit.findViewById(R.id.btnComit), "密码重置成功");
        assertTrue(edit.isFinishing());
        assertTrue(server.checkPassword(mobile, "new123"));

        // The second half logs in and opens the same form from account safety, where the number
        // must be pre-filled with the user's own and locked.
        logIn(mobile);
        AccountSafetyActivity safety = open(AccountSafetyActivity.class, null);
        click(safety.findViewById(R.id.btn_edit_password));
        EditLoginPasswordActivity fromSafety = follow(safety, EditLoginPasswordActivity.class);
        TextView phone = fromSafety.findViewById(R.id.etPhone);
        waitFor("own number", () -> mobile.equals(phone.getText().toString()));
        assertFalse(phone.isEnabled());
    }

    @Test
    public void changePhone() {
        String mobile = user(), newMobile = fresh();
        AccountSafetyActivity safety = open(AccountSafetyActivity.class, null);
        click(safety.findViewById(R.id.btn_edit_phone));
        EditPhoneActivity edit = follow(safety, EditPhoneActivity.class);
        // The current number loads asynchronously, so the test waits for it before requesting the
        // old number's code.
        waitFor("current number", () -> mobile.equals(((TextView) edit.findViewById(R.id.et_phone)).getText().toString()));
        tapFor(edit.findViewById(R.id.btn_getcode), "验证码已发送");
        type(edit, R.id.et_new_phone, newMobile);
        tapFor(edit.findViewById(R.id.btn_getcode2), "验证码已发送");
        // The old number's code is issued under "notice" and the new number's under
        // "changemobile".
        type(edit, R.id.et_code, server.smsCode(mobile, "notice"));
        type(edit, R.id.et_code2, server.smsCode(newMobile, "changemobile"));
        tapFor(edit.findViewById(R.id.btn_comit), "手机号修改成功");
        assertTrue(edit.isFinishing());
        // The account moves to the new number with its password kept, and the old number no longer
        // exists.
        assertTrue(server.checkPassword(newMobile, "pw1234"));
        assertFalse(server.hasAccount(mobile));
    }

    @Test
    public void deleteAccount() {
        String mobile = user();
        AccountSafetyActivity safety = open(AccountSafetyActivity.class, null);
        click(safety.findViewById(R.id.btn_zhuxiao));
        ZhuxiaoAccountActivity zhuxiao = follow(safety, ZhuxiaoAccountActivity.class);
        click(zhuxiao.findViewById(R.id.btn_comit));
        // Deletion needs the confirmation popup to be accepted.
        confirm();
        waitForStart(zhuxiao, LoginActivity.class);
        // The account is gone on the server and the local token is cleared.
        assertFalse(server.hasAccount(mobile));
        assertTrue(MmkvUtil.getString(Constants.TOKEN_KEY).isEmpty());
    }

    @Test
    public void logOutFromTheMineTab() {
        String mobile = user();
        MmkvUtil.putBoolean("oneAppFirst", true);
        MainNew2Activity main = open(MainNew2Activity.class, null);
        click(main.findViewById(R.id.btn_ly_4));
        // The wait ends once a ShopFragment is attached with a view, so the exit button can be
        // found.
        waitFor("mine tab", () -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ShopFragment && f.getView() != null));
        View exit = main.findViewById(R.id.mine_exit_btn);
        idleFor(1000);
        click(exit);
        // Logging out also needs confirmation, after which both the token and the stored phone are
        // empty.
        confirm();
        waitForStart(main, LoginActivity.class);
        assertTrue(MmkvUtil.getString(Constants.TOKEN_KEY).isEmpty());
        assertTrue(MmkvUtil.getString("phone").isEmpty());
    }

    @Test
    public void bindAndUnbindWeChat() {
        String mobile = user();
        AccountSafetyActivity safety = open(AccountSafetyActivity.class, null);
        TextView state = safety.findViewById(R.id.tv_wechat);
        // The bind state loads from the server, so the test waits for the unbound label first.
        waitFor("unbound", () -> "未绑定".equals(state.getText().toString()));
        click(safety.findViewById(R.id.btn_wechat));
        // WeChat answers the sign-in request with an auth code.
        WXEntryActivity entry = open(WXEntryActivity.class, new Intent());
        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode 0 is a successful WeChat response; the code is built from the number, for
        // example "wx13900000012".
        resp.errCode = 0;
        resp.code = "wx" + mobile;
        entry.onResp(resp);
        waitFor("bound", () -> state.getText().toString().startsWith("已绑定(微信用户"));
        assertEquals("绑定成功", lastToast());

        // Tapping again while bound asks for confirmation and then unbinds.
        click(safety.findViewById(R.id.btn_wechat));
        confirm();
        waitFor("unbound again", () -> "未绑定".equals(state.getText().toString()));
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        LoginActivity login = open(LoginActivity.class, null);
        // An empty phone is refused first, then a missing password once the phone is filled.
        tapFor(login.findViewById(R.id.btn_login), "请输入手机号");
        type(login, R.id.et_name, MOBILE);
        tapFor(login.findViewById(R.id.btn_login), "请输入密码");

        EditLoginPasswordActivity edit = open(EditLoginPasswordActivity.class, new Intent().putExtra("type", "login"));
        type(edit, R.id.etPhone, MOBILE);
        type(edit, R.id.etCode, "1234");
        type(edit, R.id.etPassword1, "abc123");
        // The two passwords differ only in the last character, which must still be caught as a
        // mismatch.
        type(edit, R.id.etPassword2, "abc124");
        tapFor(edit.findViewById(R.id.btnComit), "两次密码输入不一致，请重新输入");

        logIn(MOBILE);
        EditPhoneActivity phone = open(EditPhoneActivity.class, null);
        // With only the new number filled, the form asks for the old number's code.
        type(phone, R.id.et_new_phone, fresh());
        tapFor(phone.findViewById(R.id.btn_comit), "请输入旧手机号验证码");
    }

    @Test
    public void serverRefusalsShowTheirMessageAndAnExpiredLoginGoesToLogin() {
        String mobile = user();
        EditPhoneActivity phone = open(EditPhoneActivity.class, null);
        type(phone, R.id.et_new_phone, MOBILE);
        // MOBILE is already registered, so it is refused as a new number.
        tapFor(phone.findViewById(R.id.btn_getcode2), "手机号已被注册");
        // Codes "1" and "2" are wrong for both numbers; the old number's code is reported first
        // and the form stays open.
        type(phone, R.id.et_code, "1");
        type(phone, R.id.et_new_phone, fresh());
        type(phone, R.id.et_code2, "2");
        tapFor(phone.findViewById(R.id.btn_comit), "原手机号验证码不正确");
        assertFalse(phone.isFinishing());

        // Makes the server answer "User/logOff" with status 0 and this message, which must appear
        // as a toast while the account survives.
        server.forceReply("User/logOff", 0, "账号有未完成的订单");
        ZhuxiaoAccountActivity zhuxiao = open(ZhuxiaoAccountActivity.class, null);
        click(zhuxiao.findViewById(R.id.btn_comit));
        // Reset after opening the form and before confirming, so only the refusal's toast can
        // match.
        ShadowToast.reset();
        confirm();
        waitFor("refusal", () -> "账号有未完成的订单".equals(lastToast()));
        assertTrue(server.hasAccount(mobile));

        // A token the server never issued sends account safety straight to login and clears the
        // stored token.
        MmkvUtil.putString(Constants.TOKEN_KEY, "expired-token");
        AccountSafetyActivity safety = open(AccountSafetyActivity.class, null);
        waitForStart(safety, LoginActivity.class);
        assertTrue(MmkvUtil.getString(Constants.TOKEN_KEY).isEmpty());
    }
}
