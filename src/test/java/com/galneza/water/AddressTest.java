/*
 * Exercises the address list and the add/edit form against the server. One test seeds a default
 * address through a direct API call, then adds, edits, re-defaults and deletes addresses while
 * checking each validation toast. The other covers a server refusal and a forced 401 that leads to
 * login. Row and popup lookups come from CardDeliveryTest.
 */
package com.galneza.water;

import static com.galneza.water.CardDeliveryTest.popup;
import static com.galneza.water.CardDeliveryTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.galneza.water.activity.AddOrEditAddressActivity;
import com.galneza.water.activity.AddressManageListActivity;
import com.galneza.water.activity.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The address list and the add/edit form with its city picker. */
public class AddressTest extends AppTest {

    @After
    public void clearServer() {
        // Forced replies persist on the shared server, so they are cleared after every test.
        server.clearForcedReplies();
    }

    private static void type(AddOrEditAddressActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private static void save(AddOrEditAddressActivity form) {
        click(form.findViewById(R.id.btn_comit));
    }

    /** Picks province, city and district by their rows in the city picker. */
    private static void pickCity(AddOrEditAddressActivity form, int... rows) {
        // Opens the picker dialog and collects every view under its window. It then sets the
        // NumberPickers in tree order to the given zero-based rows for province, city and
        // district, and taps the view labelled "确定".
        click(form.findViewById(R.id.btn_address_city));
        waitFor("the city picker", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        collectViews(picker.getWindow().getDecorView(), views);
        List<NumberPicker> wheels = new ArrayList<>();
        for (View v : views) if (v instanceof NumberPicker) wheels.add((NumberPicker) v);
        for (int i = 0; i < rows.length; i++) wheels.get(i).setValue(rows[i]);
        for (View v : views) if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) click(v);
    }

    private static void collectViews(View v, List<View> out) {
        // Depth-first walk that adds each view before its children, so the wheels come out in
        // layout order.
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectViews(((ViewGroup) v).getChildAt(i), out);
    }

    private static String rowText(AddressManageListActivity list, int position) {
        return ((TextView) row(list.address_manage_rv, position).findViewById(R.id.tv_address)).getText().toString();
    }

    @Test
    public void addEditSetDefaultAndDelete() {
        server.addAccount("13913030001", PASSWORD);
        // The first address is stored as the default directly through the API before the screens
        // open, so the list starts with one entry.
        CardDeliveryTest.call("User/addAddress", server.tokenFor("13913030001"), "name", "赵六", "mobile", "13913030002",
                "address", "北京市北京市朝阳区", "address_detail", "建国路1号", "is_default", "1");
        logIn("13913030001");
        AddressManageListActivity list = open(AddressManageListActivity.class, new Intent().putExtra("from", "IntegralConfirmOrderActivity"));
        waitFor("the addresses", () -> list.addressList.size() == 1);

        click(list.findViewById(R.id.address_manage_add));
        AddOrEditAddressActivity add = follow(list, AddOrEditAddressActivity.class);
        // Saving an incomplete form shows the validation messages one field at a time: name,
        // phone, region, then detail.
        save(add);
        assertEquals("请输入收货人", lastToast());
        type(add, R.id.tv_name, "王五");
        save(add);
        assertEquals("请输入手机号", lastToast());
        type(add, R.id.tv_phone, "13913030001");
        save(add);
        assertEquals("请选择省市区", lastToast());
        // Rows 0, 0, 1 pick the first province, its first city and its second district.
        pickCity(add, 0, 0, 1);
        assertEquals("广东省深圳市福田区", add.tvAddressCity.getText().toString());
        save(add);
        assertEquals("请输入详细地址", lastToast());
        type(add, R.id.tv_address_des, "福华路2号");
        save(add);
        // Success closes the form, and the list then reloads to two entries.
        waitFor("the save", add::isFinishing);
        assertEquals("添加成功", lastToast());

        waitFor("the list", () -> list.addressList.size() == 2);
        assertEquals("广东省深圳市福田区福华路2号", rowText(list, 0));
        // The newly added address comes first and shows the default marker.
        assertTrue(row(list.address_manage_rv, 0).findViewById(R.id.tv_moren).isShown());

        // make the second the default through its form
        click(row(list.address_manage_rv, 1).findViewById(R.id.btn_edit));
        AddOrEditAddressActivity edit = follow(list, AddOrEditAddressActivity.class);
        // The form loads the existing address asynchronously, so the test waits for its name
        // before changing anything.
        waitFor("the address", () -> "赵六".equals(edit.tvName.getText().toString()));
        assertEquals("编辑收货地址", edit.getTitle().toString());
        click(edit.btnIvSelect);
        save(edit);
        waitFor("the edit", edit::isFinishing);
        assertEquals("修改成功", lastToast());
        // The list reorders so the new default, 赵六, moves to the top.
        waitFor("the new default", () -> "1".equals(list.addressList.get(0).getIs_default()) && "赵六".equals(list.addressList.get(0).getName()));
        assertEquals("北京市北京市朝阳区建国路1号", rowText(list, 0));

        click(row(list.address_manage_rv, 1).findViewById(R.id.btn_Iv_del));
        // Deleting asks for confirmation in a popup first.
        click(popup().getContentView().findViewById(R.id.pw_dialog_confirm));
        waitFor("the deletion", () -> list.addressList.size() == 1);
        assertEquals("删除成功", lastToast());
    }

    @Test
    public void refusedSaveShowsTheServersMessage_expiredLoginGoesToLogin() {
        server.addAccount("13913030003", PASSWORD);
        logIn("13913030003");
        AddOrEditAddressActivity add = open(AddOrEditAddressActivity.class, new Intent());
        type(add, R.id.tv_name, "王五");
        // The phone "123" passes the form's own checks but is refused by the server, whose message
        // is shown while the form stays open.
        type(add, R.id.tv_phone, "123");
        pickCity(add, 0, 1, 0);
        assertEquals("广东省广州市天河区", add.tvAddressCity.getText().toString());
        type(add, R.id.tv_address_des, "天河路1号");
        save(add);
        waitFor("the answer", () -> "手机号不正确".equals(lastToast()));
        assertTrue(!add.isFinishing());

        // A forced 401 on the list request sends the user to the login screen.
        server.forceReply("User/addressList", 401, "请先登录");
        AddressManageListActivity list = open(AddressManageListActivity.class, new Intent());
        waitFor("the login screen", () -> shadowOf(list).peekNextStartedActivity() != null);
        follow(list, LoginActivity.class);
    }
}
