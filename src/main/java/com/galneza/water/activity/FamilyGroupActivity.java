/*
 * Shows the signed-in user's family group and lets them create, quit or dissolve a group and
 * remove members, each by a POST carrying the stored token. loadGroupInfo fills the header and
 * member list, switches between the group view (llItem1) and the no-group view (llItem2), and sets
 * familyType, which picks the leader or member controls. Every other request reloads through
 * loadGroupInfo once it succeeds. Quitting and dissolving take two confirmations: the button's
 * dialog posts "1" or "2" on the "updateFamilyGroupActivity" bus key after 500 ms, and the
 * observer registered in onCreate asks again before sending the request.
 */
package com.galneza.water.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galneza.water.adapter.FamilyGroupAdapter;
import com.galneza.water.bean.FamilyGroupActivityBean;
import com.galneza.water.dialog.ConfirmDialog;
import com.galneza.water.dialog.InputDialog;
import com.galneza.water.dialog.SelectDialog;
import com.galneza.water.BaseActivity;
import com.galneza.water.R;
import com.galneza.water.utils.ToastUtils;
import com.galneza.water.utils.MmkvUtil;
import com.galneza.water.utils.HttpUtils;
import com.galneza.water.utils.LoginUtils;
import com.galneza.water.utils.ApiUrls;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.LogUtils;
import com.galneza.water.utils.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen for the family group; its layout and title come from setBaseView and setTitleText, and
 * views are bound by ButterKnife in onCreate.
 */
public class FamilyGroupActivity extends BaseActivity {

    @BindView(R.id.ll_item1)
    public LinearLayout llItem1;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_jifen)
    public TextView tvJifen;
    @BindView(R.id.tv_renshu)
    public TextView tvRenshu;
    @BindView(R.id.ll_add)
    public LinearLayout llAdd;
    @BindView(R.id.recycleView)
    public RecyclerView recycleView;
    @BindView(R.id.btn_add_watercard)
    public TextView btnAddWatercard;
    @BindView(R.id.btn_jiesan)
    public TextView btnJiesan;
    @BindView(R.id.ll_item2)
    public LinearLayout llItem2;
    @BindView(R.id.iv_no_data)
    public LinearLayout ivNoData;
    @BindView(R.id.btn_yaoqing)
    public TextView btnYaoqing;

    /**
     * Created in setupRecycler; loadGroupInfo calls it, so it must exist before any group response
     * arrives.
     */
    public FamilyGroupAdapter adapter;

    /**
     * Handed to the adapter in setupRecycler; loadGroupInfo clears and refills this same list
     * rather than replacing it, and the delete listener reads ids from it by row position.
     */
    public List<FamilyGroupActivityBean.DataBean.ListBean> dataList = new ArrayList<>();

    /**
     * Null until the first successful loadGroupInfo, and kept unchanged when a later response is
     * not a success.
     */
    public String familyType;//本人身份 1.组长

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Binding must run before setupRecycler and loadGroupInfo, because both touch the bound
        // views.
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        // Must come before loadGroupInfo so the adapter is not null when the response handler
        // calls setGroupRole on it.
        setupRecycler();

        loadGroupInfo();

        // Second step of the quit and dissolve flow; the observer is tied to this activity's
        // lifecycle, so events posted by the button dialogs reach it only while the screen is
        // active.
        LiveEventBus.get().with("updateFamilyGroupActivity", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String data1) {
                // "1" leads to dissolving and "2" to quitting; any other value posted on this key
                // does nothing.
                if ("1".equals(data1)) {
                    new ConfirmDialog(context, "确认", "您真的确认解散群组吗?", new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onClick(View view) {
                            dissolveGroup();
                        }
                    });
                } else if ("2".equals(data1)) {
                    new ConfirmDialog(context, "确认", "您真的确认退出群组吗?", new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onClick(View view) {
                            quitGroup();
                        }
                    });
                }

            }
        });

    }

    @Override
    public int setBaseView() {
        return R.layout.activity_family_group;
    }

    @Override
    public String setTitleText() {
        return "家庭组";
    }


    /**
     * Handles the three action buttons; the add and invite buttons sit inside llAdd, which
     * loadGroupInfo shows only to a leader.
     */
    @OnClick({R.id.btn_add_watercard, R.id.btn_jiesan, R.id.btn_yaoqing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_jiesan:
                // Only a leader (familyType "1") gets the dissolve path; any other value,
                // including null before the first load, gets the quit path.
                if ("1".equals(familyType)) {
                    new ConfirmDialog(context, "确认", "是否确认解散群组?", new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onClick(View view2) {
                            // Does not dissolve directly: it posts "1" after 500 ms, and the
                            // observer from onCreate then shows a second confirmation.
                            LiveEventBus.get()
                                    .with("updateFamilyGroupActivity")
                                    .postDelay("1", 500);
                        }
                    });
                } else {
                    new ConfirmDialog(context, "确认", "是否确认退出群组?", new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onClick(View view2) {
                            // Posts "2", which the onCreate observer turns into a second
                            // confirmation before quitGroup runs.
                            LiveEventBus.get()
                                    .with("updateFamilyGroupActivity")
                                    .postDelay("2", 500);

                        }
                    });
                }
                break;
            case R.id.btn_add_watercard:
                //创建群组
                new InputDialog(context, new InputDialog.InputListener() {
                    @Override
                    public void onInput(String data) {
                        // The typed name is passed on as is; no empty or length check happens
                        // here.
                        createGroup(data);
                    }
                });
                break;
            case R.id.btn_yaoqing:
                //邀请成员
                new SelectDialog(context, new SelectDialog.SelectListener() {
                    @Override
                    public void onSelect(String data1, String data2) {

                        // Nothing from the selection is sent from here; the screen just reloads
                        // the group info after the dialog reports a choice.
                        loadGroupInfo();
                    }
                });

                break;
        }
    }


    // 家庭组首页
    public final void loadGroupInfo() {
        // Only the token is sent; the log call prints the key set, not the token value.
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        LogUtils.log("map", map.keySet().toString());
        HttpUtils.postJson(ApiUrls.familyIndexUrl, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("家庭组首页数据", response.body());
                FamilyGroupActivityBean bean = new Gson().fromJson(response.body(), FamilyGroupActivityBean.class);
                // Three outcomes: success fills the group view, an expired login opens the login
                // screen, and any other code switches to the no-group view.
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    familyType = bean.getData().getInfo().getIs_family();

                    llItem1.setVisibility(View.VISIBLE);
                    llItem2.setVisibility(View.GONE);

                    // The server name gets a fixed suffix; for example, family_name "Li" gives the
                    // title "Li的家庭组".
                    tvTitle.setText(bean.getData().getInfo().getFamily_name() + "的家庭组");
                    tvJifen.setText(bean.getData().getInfo().getScore());
                    tvRenshu.setText(bean.getData().getInfo().getFamily_count());

                    // The list is refilled in place and the role is passed to the adapter before
                    // notifying it, so the redrawn rows use the new role.
                    dataList.clear();
                    dataList.addAll(bean.getData().getList());
                    adapter.setGroupRole(familyType);
                    adapter.notifyDataSetChanged();

                    // An empty member list leaves the group header visible but shows the ivNoData
                    // placeholder.
                    if (dataList.size() == 0) {
                        ivNoData.setVisibility(View.VISIBLE);
                    } else {
                        ivNoData.setVisibility(View.GONE);
                    }

                    // The leader sees the add and invite area and a dissolve label; members see a
                    // quit label, which matches the branch onViewClicked takes.
                    if ("1".equals(familyType)) {
                        //当前是组长
                        llAdd.setVisibility(View.VISIBLE);
                        btnJiesan.setText("解散组");
                    } else {
                        llAdd.setVisibility(View.GONE);
                        btnJiesan.setText("退出组");
                    }

                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    LoginUtils.goLogin(context);
                } else {
                    // On these codes familyType and dataList keep their earlier values; only the
                    // visible section changes.
                    llItem1.setVisibility(View.GONE);
                    llItem2.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Any transport failure shows the same generic network error text.
                ToastUtils.showToast(getResources().getString(R.string.network_err));
            }
        });
    }

    //创建家庭组
    public final void createGroup(String name) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        // The name is sent under "family_name" together with the token.
        map.put("family_name", name);
        LogUtils.log("map", map.keySet().toString());
        HttpUtils.postJson(ApiUrls.addFamilyUrl, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("创建家庭组", response.body());
                FamilyGroupActivityBean bean = new Gson().fromJson(response.body(), FamilyGroupActivityBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    // On success, other screens listening on "updateMyCenterActivity" are told to
                    // refresh before this screen reloads its own data.
                    LiveEventBus.get().with("updateMyCenterActivity").post("");
                    loadGroupInfo();
                    ToastUtils.showToast(bean.getMsg());
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    LoginUtils.goLogin(context);
                } else {
                    // On any other code the server's message is shown and nothing else changes.
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.network_err));
            }
        });
    }

    //退出家庭组
    public final void quitGroup() {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        LogUtils.log("map", map.keySet().toString());
        // Sends only the token; the server works out which group the user leaves.
        HttpUtils.postJson(ApiUrls.returnFamilyUrl, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("解散家庭组", response.body());
                FamilyGroupActivityBean bean = new Gson().fromJson(response.body(), FamilyGroupActivityBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    // Like create and dissolve, this notifies "updateMyCenterActivity" and then
                    // reloads, so the page moves to whichever view the new response selects.
                    LiveEventBus.get().with("updateMyCenterActivity").post("");
                    ToastUtils.showToast(bean.getMsg());
                    loadGroupInfo();
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    LoginUtils.goLogin(context);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.network_err));
            }
        });
    }

    //删除家庭组组员
    public final void removeMember(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        // The member id comes from the row chosen in the adapter's click listener set up in
        // setupRecycler.
        map.put("id", id);
        LogUtils.log("map", map.keySet().toString());
        HttpUtils.postJson(ApiUrls.deleteFamilyUrl, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("删除家庭组成员", response.body());
                FamilyGroupActivityBean bean = new Gson().fromJson(response.body(), FamilyGroupActivityBean.class);
                // Unlike the other actions, a removal does not post to "updateMyCenterActivity";
                // it only reloads this screen.
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    loadGroupInfo();
                    ToastUtils.showToast(bean.getMsg());
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    LoginUtils.goLogin(context);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.network_err));
            }
        });
    }

    public final void setupRecycler() {
        // The adapter gets dataList and context here, before any data is loaded.
        adapter = new FamilyGroupAdapter(dataList, context);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Every row tap asks for a delete confirmation before removeMember is called.
                new ConfirmDialog(context, "确认", "是否确认删除?", new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onClick(View view2) {
                        // The id is read from dataList when the user confirms, not when the row is
                        // tapped, so it uses the list's contents at that moment.
                        removeMember(dataList.get(position).getId());
                    }
                });
            }
        });
    }


    //解散家庭组
    public final void dissolveGroup() {
        // Reached only through the observer in onCreate, after both confirmations.
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        LogUtils.log("map", map.keySet().toString());
        HttpUtils.postJson(ApiUrls.destroyFamilyUrl, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("解散家庭组", response.body());
                FamilyGroupActivityBean bean = new Gson().fromJson(response.body(), FamilyGroupActivityBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    // After dissolving, the reload switches the screen to whichever view the new
                    // response selects, and other screens are notified first.
                    LiveEventBus.get().with("updateMyCenterActivity").post("");
                    loadGroupInfo();
                    ToastUtils.showToast(bean.getMsg());
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    LoginUtils.goLogin(context);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Same generic network error handling as the other requests.
                ToastUtils.showToast(getResources().getString(R.string.network_err));
            }
        });
    }

}
