/*
 * Tests the family group screen on the fake server with two accounts. In the first test the leader
 * creates a group, invites the other account by mobile, removes it and dissolves the group. In the
 * second a member leaves a group made through the API, and the empty-input prompts, a refused
 * invite and an expired login are checked. Popups and confirmations come from PointsTest. noGroup
 * is the screen's empty state: the create section visible and the group section gone.
 */
package com.galneza.water;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.galneza.water.activity.FamilyGroupActivity;
import com.galneza.water.activity.LoginActivity;
import com.galneza.water.activity.MainNew2Activity;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.MmkvUtil;

import org.junit.After;
import org.junit.Test;


/** The family group: create, invite, remove, dissolve; a member leaves. */
public class FamilyTest extends AppTest {

    /**
     * Clears forced replies such as the 401 below, so they never outlast the test that set them.
     */
    @After
    public void clearServer() {
        server.clearForcedReplies();
    }

    private static View popup() {
        return PointsTest.popup().getContentView();
    }

    private static void confirm() {
        PointsTest.confirm();
    }

    private static boolean noGroup(FamilyGroupActivity family) {
        return family.llItem2.getVisibility() == View.VISIBLE && family.llItem1.getVisibility() == View.GONE;
    }

    @Test
    public void leaderCreatesInvitesRemovesAndDissolves() {
        String member = PointsTest.newUser();
        // Created second, so its account is the one whose token the screens use.
        String leader = PointsTest.newUser();
        MainNew2Activity main = PointsTest.main();
        click(PointsTest.pointsTab(main).integralFamilyState);
        FamilyGroupActivity family = follow(main, FamilyGroupActivity.class);
        waitFor("no group yet", () -> noGroup(family));

        click(family.btnAddWatercard);
        ((EditText) popup().findViewById(R.id.et_input_text)).setText("幸福一家");
        click(popup().findViewById(R.id.btn_input_confirm));
        waitFor("the group", () -> "幸福一家的家庭组".equals(family.tvTitle.getText().toString()));
        assertEquals("创建成功", lastToast());
        assertEquals("解散组", family.btnJiesan.getText().toString());

        click(family.btnYaoqing);
        ((EditText) popup().findViewById(R.id.et_select_mobile)).setText(member);
        click(popup().findViewById(R.id.btn_select_confirm));
        // Both the list and the member count text must show two before moving on.
        waitFor("two members", () -> family.dataList.size() == 2 && "2".equals(family.tvRenshu.getText().toString()));

        // Only the other member's row shows a visible delete button; the filter picks that row.
        View memberRow = PointsTest.rows(family.recycleView).stream()
                .filter(r -> r.findViewById(R.id.btn_iv_del).getVisibility() == View.VISIBLE).findFirst().get();
        click(memberRow.findViewById(R.id.btn_iv_del));
        confirm();
        waitFor("one member", () -> family.dataList.size() == 1);

        // Dissolving needs two confirmations, with 600 ms of idling between them.
        click(family.btnJiesan);
        confirm();
        idleFor(600);
        confirm();
        waitFor("no group", () -> noGroup(family));
        assertEquals("家庭组已解散", lastToast());
    }

    @Test
    public void memberLeaves_emptyNameAndMobileAsked_refusalsShown() {
        String member = PointsTest.newUser();
        // The first account's token is read before the second account replaces it in MMKV, so the
        // test can switch back to it later.
        String memberToken = MmkvUtil.getString(Constants.TOKEN_KEY);
        PointsTest.newUser();
        // The second account creates the group and adds the first one directly through the API,
        // skipping the screen.
        PointsTest.api("User/addFamily", "family_name", "邻居家");
        PointsTest.api("User/addFamilyUser", "mobile", member);

        FamilyGroupActivity leader = open(FamilyGroupActivity.class, new Intent());
        waitFor("the group", () -> leader.dataList.size() == 2);
        click(leader.btnYaoqing);
        // With the mobile field empty, the screen only shows a toast.
        click(popup().findViewById(R.id.btn_select_confirm));
        assertEquals("请输入成员手机号", lastToast());
        ((EditText) popup().findViewById(R.id.et_select_mobile)).setText("13000000000");
        click(popup().findViewById(R.id.btn_select_confirm));
        // Any toast other than the empty-field prompt means the server's refusal arrived; the
        // invite popup must still be showing.
        waitFor("the refusal", () -> !"请输入成员手机号".equals(lastToast()));
        assertTrue(popup().isShown());

        // Restores the member's token, so the screen opened next loads the group as that member.
        MmkvUtil.putString(Constants.TOKEN_KEY, memberToken);
        FamilyGroupActivity family = open(FamilyGroupActivity.class, new Intent());
        waitFor("the group", () -> "退出组".equals(family.btnJiesan.getText().toString()));
        // A member sees the leave button and no add section.
        assertEquals(View.GONE, family.llAdd.getVisibility());
        click(family.btnJiesan);
        confirm();
        idleFor(600);
        confirm();
        waitFor("left", () -> noGroup(family));
        assertEquals("已退出家庭组", lastToast());

        click(family.btnAddWatercard);
        click(popup().findViewById(R.id.btn_input_confirm));
        assertEquals("请输入家庭组名称", lastToast());

        // A forced 401 on the group's index makes a newly opened screen start the login screen.
        server.forceReply("User/familyIndex", 401, "请先登录");
        FamilyGroupActivity expired = open(FamilyGroupActivity.class, new Intent());
        waitFor("the login screen", () -> PointsTest.peek(expired) != null);
        follow(expired, LoginActivity.class);
    }
}
