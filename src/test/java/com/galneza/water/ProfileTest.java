/*
 * Drives the profile screens, the personal centre, notices and the VIP centre against the fake
 * server. It reads back the server's record and checks that the viewing screens refresh. For the
 * avatar, the test launches the gallery from the edit screen, then runs the app's crop engine with
 * CropHost as the host fragment. It feeds the result listener and waits for an uploaded URL. The
 * VIP purchase goes from the pay popup to an order the server marks paid, then to a successful
 * PayResp delivered to WXPayEntryActivity. AccountTest supplies the logged-in user, typing,
 * tap-and-wait-for-toast and wait-for-start helpers.
 */
package com.galneza.water;

import static com.galneza.water.AccountTest.user;
import static com.galneza.water.AccountTest.tapFor;
import static com.galneza.water.AccountTest.type;
import static com.galneza.water.AccountTest.waitForStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galneza.water.activity.LoginActivity;
import com.galneza.water.activity.MainNew2Activity;
import com.galneza.water.activity.MineSmsActivity;
import com.galneza.water.activity.MineSmsDetailedActivity;
import com.galneza.water.activity.MyCenterActivity;
import com.galneza.water.activity.PersonalInfoActivity;
import com.galneza.water.activity.PersonalInfoEditActivity;
import com.galneza.water.activity.VipCenterActivity;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.MmkvUtil;
import com.galneza.water.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

/** The profile (view, edit, avatar), the personal centre, notices and the VIP centre. */
public class ProfileTest extends AppTest {

    @After
    public void clearServer() {
        server.clearForcedReplies();
    }

    private static String text(Activity a, int id) {
        // The id must name a TextView on the activity, or the cast fails.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void tapRow(RecyclerView list, int position) {
        // Measuring exactly 1080 wide and at most 1920 tall, then laying out at that size, creates
        // holders for the visible rows. A position outside them has no holder, and the click would
        // throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Stands where PictureSelector's own screen hosts the crop. */
    public static class CropHost extends Fragment {
        /**
         * Filled by onActivityResult; data stays null until the crop delivers its result, which
         * the test polls for.
         */
        int resultCode;
        Intent data;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            this.resultCode = resultCode;
            this.data = data;
        }
    }

    @Test
    public void viewAndEditTheProfileWithAnAvatar() throws Exception {
        String mobile = user();
        PersonalInfoActivity info = open(PersonalInfoActivity.class, null);
        // The profile loads asynchronously; the phone number appearing shows the server answer has
        // been applied.
        waitFor("profile", () -> mobile.equals(text(info, R.id.tv_phone)));
        assertEquals("男", text(info, R.id.tv_sex));
        click(info.findViewById(R.id.btn_moretext));
        PersonalInfoEditActivity edit = follow(info, PersonalInfoEditActivity.class);
        ViewGroup hobbies = edit.findViewById(R.id.id_flowlayout);
        // Hobby tags are added to the flow layout only after the profile loads, and one is tapped
        // later.
        waitFor("hobbies", () -> hobbies.getChildCount() > 0);

        // The gallery: permissions granted, PictureSelector opens with the app's crop engine and result listener.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // The granted permissions and an external directory let the selector open from btn_head.
        ShadowEnvironment.addExternalDir("sdcard");
        // PictureSelector ignores a second open within 600 ms (its clock is static across tests).
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        // Moving the clock 1000 ms after the reset means this click counts as a first open.
        idleFor(1000);
        click(edit.findViewById(R.id.btn_head));
        // getNextStartedActivity consumes the gallery intent; only the selector config it left
        // behind is used afterwards.
        Intent gallery = shadowOf(edit).getNextStartedActivity();
        assertTrue(gallery.getComponent().getClassName().startsWith("com.luck.picture.lib"));
        SelectorConfig config = SelectorProviders.getInstance().getSelectorConfig();

        // The picked photo goes through the crop as PictureSelector hands it on.
        File photo = new File(edit.getCacheDir(), "photo.png");
        // A real 40x30 PNG gives the crop a decodable image; the cropped copy is written under the
        // cache's crop folder.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo);
        File cropped = new File(edit.getCacheDir(), "crop/photo_crop.png");
        CropHost host = new CropHost();
        // commitNow attaches the host at once, so the crop engine can start from it and return its
        // result to onActivityResult.
        edit.getSupportFragmentManager().beginTransaction().add(host, "crop").commitNow();
        config.cropFileEngine.onStartCrop(host, Uri.fromFile(photo), Uri.fromFile(cropped), new ArrayList<>(), 69);
        waitFor("crop", () -> host.data != null);
        assertEquals(Activity.RESULT_OK, host.resultCode);
        // A media item marked as cut with the cropped path is handed to the result listener. The
        // edit screen uploads it, and an avatar URL containing "/uploads/" is expected.
        LocalMedia media = LocalMedia.generateLocalMedia(photo.getPath(), "image/png");
        media.setCut(true);
        media.setCutPath(cropped.getPath());
        config.onResultCallListener.onResult(new ArrayList<>(java.util.List.of(media)));
        waitFor("upload", () -> edit.avatarUrl != null && edit.avatarUrl.contains("/uploads/"));

        type(edit, R.id.tv_name, "小明");
        click(edit.findViewById(R.id.btn_sex));
        // In the sex dialog, the container's child 1 wraps the NumberPicker and child 0 holds the
        // buttons. Value 1 plus the third button selects the female option.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((NumberPicker) ((ViewGroup) picker.getChildAt(1)).getChildAt(0)).setValue(1);
        click(((ViewGroup) picker.getChildAt(0)).getChildAt(2));
        assertEquals("女", text(edit, R.id.tv_sex));
        click(hobbies.getChildAt(1));
        tapFor(edit.findViewById(R.id.btn_comit), "修改成功");
        assertTrue(edit.isFinishing());

        // The record is read with the account's own token; the female choice is stored as gender
        // "2", and the avatar must equal the uploaded URL.
        JsonObject saved = JsonParser.parseString(server.api("User/index", Map.of("token", server.tokenFor(mobile))))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("userinfo");
        assertEquals("小明", saved.get("username").getAsString());
        assertEquals("2", saved.get("gender").getAsString());
        assertEquals(edit.avatarUrl, saved.get("avatar").getAsString());
        // The viewing screen refreshes itself once editing finishes, and its hobby text must match
        // the tapped tag.
        waitFor("refreshed", () -> "小明".equals(text(info, R.id.tv_name)));
        assertEquals("女", text(info, R.id.tv_sex));
        assertEquals(((TextView) hobbies.getChildAt(1)).getText().toString(), text(info, R.id.tv_hobby));
    }

    @Test
    public void personalCentreAndVipCentre() {
        String mobile = user();
        MmkvUtil.putBoolean("oneAppFirst", true);
        MainNew2Activity main = open(MainNew2Activity.class, null);
        // The header must be shown, not just inflated, before the click can reach it.
        waitFor("home", () -> main.findViewById(R.id.btn_iv_head) != null && main.findViewById(R.id.btn_iv_head).isShown());
        click(main.findViewById(R.id.btn_iv_head));
        MyCenterActivity centre = follow(main, MyCenterActivity.class);
        waitFor("centre", () -> mobile.equals(text(centre, R.id.tv_phone)));
        assertEquals("未开通", text(centre, R.id.tv_vip_jibie));
        click(centre.findViewById(R.id.ll_info));
        follow(centre, PersonalInfoActivity.class);

        click(centre.findViewById(R.id.btn_vip_center));
        VipCenterActivity vip = follow(centre, VipCenterActivity.class);
        RecyclerView groups = vip.findViewById(R.id.recycleView);
        // Two VIP groups load with the first selected at ¥99.00; tapping row 1 switches the price
        // to ¥299.00.
        waitFor("groups", () -> groups.getAdapter().getItemCount() == 2);
        assertEquals("¥99.00", text(vip, R.id.tv_price));
        assertEquals("立即开通", text(vip, R.id.btn_laitong));
        tapRow(groups, 1);
        assertEquals("¥299.00", text(vip, R.id.tv_price));
        // The request log is shared across tests, so counting Wechat/wxPay calls before the click
        // lets the wait detect just this order.
        long payCalls = server.requestLog().stream().filter(l -> l.contains("Wechat/wxPay")).count();
        click(vip.findViewById(R.id.btn_laitong));
        PopupWindow pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(pay.getContentView().findViewById(R.id.pay_way_dialog_buy));
        waitFor("order", () -> server.requestLog().stream().filter(l -> l.contains("Wechat/wxPay")).count() > payCalls);
        // The server marks the last order paid, then a PayResp with errCode 0 reaches
        // WXPayEntryActivity.
        assertTrue(server.payOrder(server.lastOrderNo()));
        PayResp paid = new PayResp();
        paid.errCode = 0;
        open(WXPayEntryActivity.class, new Intent()).onResp(paid);
        // Payment must turn the VIP screen to its permanent state, hide item_l and refresh the
        // personal centre too.
        waitFor("member", () -> "永久会员".equals(text(vip, R.id.tv_vip_state)));
        assertEquals(View.GONE, vip.findViewById(R.id.item_l).getVisibility());
        waitFor("centre refreshed", () -> "永久会员".equals(text(centre, R.id.tv_vip_jibie)));
    }

    @Test
    public void readNotices() {
        String mobile = user();
        // The notice body is HTML; the detail screen must show its text without the tags.
        server.addNotice(mobile, "停水通知", "<p>明日停水</p>");
        MineSmsActivity list = open(MineSmsActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.mine_sms_recycleView);
        waitFor("notices", () -> rows.getAdapter().getItemCount() > 0);
        tapRow(rows, 0);
        MineSmsDetailedActivity detail = follow(list, MineSmsDetailedActivity.class);
        assertEquals("停水通知", text(detail, R.id.tv_sms_title));
        assertEquals("明日停水", text(detail, R.id.tv_sms_content).trim());
        // Opening the notice marks it read on the server (readtime above 0), and the list then
        // reloads with that time.
        waitFor("marked read", () -> detail.isRead);
        JsonObject first = JsonParser.parseString(server.api("Notice/index", Map.of("token", server.tokenFor(mobile))))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("list").getAsJsonArray("data").get(0).getAsJsonObject();
        assertTrue(first.get("readtime").getAsLong() > 0);
        waitFor("list reloaded", () -> list.smsList.get(0).getReadtime() > 0);
    }

    @Test
    public void profileRulesAndRefusals() throws IOException {
        String mobile = user();
        PersonalInfoEditActivity edit = open(PersonalInfoEditActivity.class, null);
        waitFor("profile", () -> mobile.equals(text(edit, R.id.tv_phone)));
        // An empty name is refused by a toast before anything is saved.
        type(edit, R.id.tv_name, "");
        tapFor(edit.findViewById(R.id.btn_comit), "请输入名称");

        // Common/qiniu is forced to fail, and uploadAvatar is called directly with a tiny file.
        // The refusal toast appears and avatarUrl keeps its earlier value.
        server.forceReply("Common/qiniu", 0, "上传失败");
        String before = edit.avatarUrl;
        File photo = new File(edit.getCacheDir(), "refused.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        edit.uploadAvatar(photo.getPath());
        waitFor("refusal", () -> "上传失败".equals(lastToast()));
        assertEquals(before, edit.avatarUrl);

        // A refused User/recharge shows its message after the pay popup's buy button.
        server.forceReply("User/recharge", 0, "暂停开通");
        VipCenterActivity vip = open(VipCenterActivity.class, null);
        waitFor("groups", () -> vip.groupList.size() > 0);
        click(vip.findViewById(R.id.btn_laitong));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pay_way_dialog_buy));
        waitFor("refusal", () -> "暂停开通".equals(lastToast()));

        // Opening a notice already flagged isRead must send no Notice/mark request, so the count
        // after 500 ms equals the count before.
        long marks = server.requestLog().stream().filter(l -> l.contains("Notice/mark")).count();
        open(MineSmsDetailedActivity.class, new Intent().putExtra("isRead", true).putExtra("id", 1));
        idleFor(500);
        assertEquals(marks, server.requestLog().stream().filter(l -> l.contains("Notice/mark")).count());

        // An expired token makes both the profile and the personal centre start LoginActivity.
        MmkvUtil.putString(Constants.TOKEN_KEY, "expired-token");
        PersonalInfoActivity info = open(PersonalInfoActivity.class, null);
        waitForStart(info, LoginActivity.class);
        MyCenterActivity centre = open(MyCenterActivity.class, null);
        waitForStart(centre, LoginActivity.class);
    }
}
