/*
 * Loads the membership page from the user-info endpoint, showing the member's state, expiry date,
 * the groups on sale and a buying notice, and lets the user pick one group and pay for it. Paying
 * runs createOrder, then requestWxPay or requestAliPay depending on the chosen pay type, and every
 * success path ends in onPaid. onPaid reloads the page and posts "updateMyCenterActivity". WeChat
 * results arrive later through the "wxPay" event, matched against PAY_CONTENT, while Alipay
 * reports through the callback given to PayUtils. groupList and selectedIndex are shared by the
 * page and the inner adapter.
 */
package com.galneza.water.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galneza.water.BaseActivity;
import com.galneza.water.R;
import com.galneza.water.bean.ALiPayBean;
import com.galneza.water.bean.CreateOrderBean;
import com.galneza.water.bean.VipCenterActivityBean;
import com.galneza.water.bean.WxPayBean;
import com.galneza.water.dialog.DialogPayWay;
import com.galneza.water.utils.ApiUrls;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.Glide.GlideUtil;
import com.galneza.water.utils.HttpUtils;
import com.galneza.water.utils.LogUtils;
import com.galneza.water.utils.LoginUtils;
import com.galneza.water.utils.MmkvUtil;
import com.galneza.water.utils.PayUtils;
import com.galneza.water.utils.StatusBarUtil;
import com.galneza.water.utils.ToastUtils;
import com.galneza.water.utils.WeChatHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会员中心：当前会员状态、可开通的会员类型(User/userInfo)和购买须知；
 * 选一种会员类型后开通：下单(User/recharge) -> 微信/支付宝支付，支付成功后刷新。
 * btnBack / btnMoretext 是 BaseActivity 的字段，由 VipCenterActivity_ViewBinding 绑到本页自带的顶部栏。
 */
public class VipCenterActivity extends BaseActivity {
    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_vip_state)
    public TextView tvVipState;
    @BindView(R.id.tv_vip_time)
    public TextView tvVipTime;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.btn_laitong)
    public TextView btnLaitong;
    @BindView(R.id.item_l)
    public LinearLayout itemL;
    @BindView(R.id.recycleView)
    public RecyclerView recycleView;
    @BindView(R.id.item2)
    public LinearLayout item2;
    @BindView(R.id.tv_des)
    public TextView tvDes;
    @BindView(R.id.iv_kaitonghuiyuan)
    public ImageView ivKaitonghuiyuan;
    @BindView(R.id.vip_center_top)
    public RelativeLayout vip_center_top;

    /**
     * The label stored in Constants.currentOrderId while paying, so the "wxPay" result can be
     * matched to this page.
     */
    public static final String PAY_CONTENT = "开通会员";

    /**
     * Backing list for GroupAdapter; every load clears and refills it in place, so the adapter
     * always sees the same list object.
     */
    public List<VipCenterActivityBean.DataBean.GroupListBean> groupList = new ArrayList<>();
    public GroupAdapter adapter;
    /**
     * Index of the chosen group in groupList, -1 while none is chosen.
     */
    public int selectedIndex = -1;

    @Override
    public int setBaseView() {
        return R.layout.activity_vip_center;
    }

    @Override
    public String setTitleText() {
        // No title text is set; the page draws its own top bar instead.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        //重置状态栏，顶部栏下移状态栏高度
        StatusBarUtil.resetStatusBar(this);
        // Example: with a 24 px status bar on a 3x screen, the bar is 150 px tall (50 dp) and
        // starts 24 px from the top.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LoginUtils.dp2px(50.0F, this));
        // Only the top margin is set. The new params are LinearLayout ones, matching the type the
        // bar's parent has to be.
        params.setMargins(0, statusBarHeight, 0, 0);
        vip_center_top.setLayoutParams(params);

        // The adapter is attached before any load, so selectGroup's notifyDataSetChanged always
        // has an adapter to notify.
        adapter = new GroupAdapter();
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);

        //微信支付结果
        LiveEventBus.get().with("wxPay", String.class).observe(this, s -> {
            // Results carrying any other label are ignored by this page.
            if (TextUtils.equals(s, PAY_CONTENT)) {
                onPaid();
            }
        });
        loadVipInfo();
    }

    @OnClick({R.id.btn_back, R.id.btn_moretext, R.id.btn_laitong})
    public void onViewClicked(View view) {
        // btn_moretext is listed in @OnClick but has no case here, so tapping it does nothing.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_laitong:
                // The bounds check also covers the case where groupList shrank on a reload.
                if (selectedIndex < 0 || selectedIndex >= groupList.size()) {
                    ToastUtils.showToast("请选择会员类型");
                    return;
                }
                VipCenterActivityBean.DataBean.GroupListBean group = groupList.get(selectedIndex);
                // The dialog gets the group's price and calls back with the pay type; its other
                // two callback arguments are ignored.
                new DialogPayWay(this, group.getMoney(), (payType, pl1, pl2) -> createOrder(group.getId(), payType));
                break;
        }
    }

    /**
     * 会员信息和可开通的会员类型
     */
    public final void loadVipInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        LogUtils.log("map", map.keySet().toString());
        HttpUtils.postJson(ApiUrls.userInfoUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.net_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("会员中心", response.body());
                VipCenterActivityBean bean = new Gson().fromJson(response.body(), VipCenterActivityBean.class);
                // Success fills the page, an expired login goes to LoginUtils.goLogin, and any
                // other code toasts the server's message.
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    showVipInfo(bean.getData());
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    LoginUtils.goLogin(context);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });
    }

    public final void showVipInfo(VipCenterActivityBean.DataBean data) {
        VipCenterActivityBean.DataBean.UserinfoBean userinfo = data.getUserinfo();
        // group stays "0" when userinfo or its group is missing, which leads to the 立即开通 button
        // below.
        String group = "0";
        if (userinfo != null) {
            GlideUtil.ShowCircleImg(context, userinfo.getAvatar(), ivHead);
            tvName.setText(userinfo.getUsername());
            // An empty user_group is shown as 未开通 instead of a blank.
            tvVipState.setText(TextUtils.isEmpty(userinfo.getUser_group()) ? "未开通" : userinfo.getUser_group());
            // The expiry row is hidden when no end time is sent and shown again when one is.
            if (TextUtils.isEmpty(userinfo.getEndtime())) {
                tvVipTime.setVisibility(View.GONE);
            } else {
                tvVipTime.setVisibility(View.VISIBLE);
                tvVipTime.setText("到期时间：" + userinfo.getEndtime());
            }
            if (!TextUtils.isEmpty(userinfo.getGroup())) {
                group = userinfo.getGroup();
            }
        }
        // A permanent member ("1") has nothing left to buy; an ordinary member ("2") renews.
        if ("1".equals(group)) {
            itemL.setVisibility(View.GONE);
        } else {
            itemL.setVisibility(View.VISIBLE);
            btnLaitong.setText("2".equals(group) ? "立即续费" : "立即开通");
        }

        // The list is rebuilt in place; a missing group_list leaves it empty, and the selection
        // below then becomes -1.
        groupList.clear();
        if (data.getGroup_list() != null) {
            groupList.addAll(data.getGroup_list());
        }
        // The first group is chosen by default so the price shows at once.
        selectGroup(groupList.isEmpty() ? -1 : 0);

        // Without a buying notice the whole notice section is hidden.
        if (TextUtils.isEmpty(data.getBuy_notice())) {
            item2.setVisibility(View.GONE);
        } else {
            item2.setVisibility(View.VISIBLE);
            // Html.fromHtml turns the notice's markup into styled text for the TextView.
            tvDes.setText(Html.fromHtml(data.getBuy_notice()));
        }
    }

    public final void selectGroup(int index) {
        // Sets the shared selection and redraws every row, so both the old and the new choice
        // repaint. Index -1 clears the price; any other index must be valid for groupList.
        // Example: choosing a group whose money is "98" shows ¥98.
        selectedIndex = index;
        adapter.notifyDataSetChanged();
        if (index < 0) {
            tvPrice.setText("");
        } else {
            tvPrice.setText("¥" + groupList.get(index).getMoney());
        }
    }

    /**
     * 开通会员下单，成功后按所选方式支付
     */
    public final void createOrder(String groupId, String payType) {
        // The loading dialog is shown here and dismissed first in both callbacks.
        LoginUtils.showLoading(context, "");
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("group_id", groupId);
        map.put("pay_type", payType);
        LogUtils.log("map", map.keySet().toString());
        HttpUtils.postJson(ApiUrls.rechargeUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LoginUtils.dismissLoading();
                ToastUtils.showToast(getResources().getString(R.string.net_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                LoginUtils.dismissLoading();
                CreateOrderBean orderBean = new Gson().fromJson(response.body(), CreateOrderBean.class);
                if (Constants.CODE_SUCCESS == orderBean.getCode()) {
                    // The label is stored before paying so that the observer set up in onCreate
                    // can match the later "wxPay" event.
                    Constants.currentOrderId = PAY_CONTENT;
                    // Pay type "1" goes to WeChat and every other value goes to Alipay; the "1"
                    // passed on is a separate type field of the pay request.
                    if (TextUtils.equals(payType, "1")) {
                        requestWxPay(orderBean.getData().getOrder_num(), "1");
                    } else {
                        requestAliPay(orderBean.getData().getOrder_num(), "1");
                    }
                } else if (Constants.CODE_LOGIN_EXPIRED == orderBean.getCode()) {
                    LoginUtils.goLogin(context);
                } else if (3 == orderBean.getCode()) {
                    // A reply with code 3 takes the same path as a completed payment, here and in
                    // both pay requests.
                    onPaid();
                } else {
                    ToastUtils.showToast(orderBean.getMsg());
                }
            }
        });
    }

    /**
     * 获取微信支付参数并调起支付，结果由 "wxPay" 返回
     */
    public final void requestWxPay(String orderNo, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("orderNo", orderNo);
        map.put("type", type);
        LogUtils.log("map", map.keySet().toString());
        HttpUtils.postJson(ApiUrls.wxPayUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.net_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                WxPayBean wxPayBean = new Gson().fromJson(response.body(), WxPayBean.class);
                if (Constants.CODE_SUCCESS == wxPayBean.getCode()) {
                    WxPayBean.DataDTO dataDTO = wxPayBean.getData();
                    // The timestamp is converted to a string for the helper; the payment's outcome
                    // comes back through the "wxPay" event, not through this callback.
                    WeChatHelper.init(context).pay(dataDTO.getPartnerid(), dataDTO.getPrepayid(),
                            dataDTO.getNoncestr(), dataDTO.getTimestamp() + "", dataDTO.getSign());
                } else if (Constants.CODE_LOGIN_EXPIRED == wxPayBean.getCode()) {
                    LoginUtils.goLogin(context);
                } else if (3 == wxPayBean.getCode()) {
                    onPaid();
                } else {
                    ToastUtils.showToast(wxPayBean.getMsg());
                }
            }
        });
    }

    /**
     * 获取支付宝订单串并调起支付
     */
    public final void requestAliPay(String orderNo, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("orderNo", orderNo);
        map.put("type", type);
        LogUtils.log("map", map.keySet().toString());
        HttpUtils.postJson(ApiUrls.aliPayUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.net_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ALiPayBean aLiPayBean = new Gson().fromJson(response.body(), ALiPayBean.class);
                if (Constants.CODE_SUCCESS == aLiPayBean.getCode()) {
                    // PayUtils runs the payment with this activity and the order string from the
                    // server; the lambda gets the result and decides between onPaid and a failure
                    // toast.
                    PayUtils.getInstance().pay(VipCenterActivity.this, aLiPayBean.getData(), true, payResult -> {
                        // "9000" is Alipay's status for a completed payment.
                        if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                            onPaid();
                        } else {
                            ToastUtils.showToast("支付宝支付失败");
                        }
                    });
                } else if (Constants.CODE_LOGIN_EXPIRED == aLiPayBean.getCode()) {
                    LoginUtils.goLogin(context);
                } else if (3 == aLiPayBean.getCode()) {
                    onPaid();
                } else {
                    ToastUtils.showToast(aLiPayBean.getMsg());
                }
            }
        });
    }

    /**
     * 支付成功：刷新本页，通知个人中心刷新会员等级
     */
    public final void onPaid() {
        // Reloading recomputes the button text. Example: after buying a permanent membership the
        // server returns group "1", so the buy row is hidden.
        ToastUtils.showToast("支付成功");
        loadVipInfo();
        // The post carries an empty string; it only wakes the listeners.
        LiveEventBus.get().with("updateMyCenterActivity").post("");
    }

    /**
     * 会员类型列表，点一项即选中它
     */
    public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.ViewHolder> {

        @Override
        public int getItemCount() {
            return groupList.size();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row is a plain TextView built in code, with 12 dp padding and 15 sp text, so no
            // item layout is inflated.
            TextView textView = new TextView(parent.getContext());
            int padding = LoginUtils.dp2px(12.0F, parent.getContext());
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextSize(15);
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(textView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            VipCenterActivityBean.DataBean.GroupListBean group = groupList.get(position);
            // Example: name Gold, money 98 and origin money 128 give "Gold  ¥98  原价¥128"; with no
            // origin price the last part is left off.
            String text = group.getName() + "  ¥" + group.getMoney();
            if (!TextUtils.isEmpty(group.getOrigin_money())) {
                text += "  原价¥" + group.getOrigin_money();
            }
            holder.textView.setText(text);
            // The chosen row is drawn in the theme colour on white text.
            if (position == selectedIndex) {
                holder.textView.setBackgroundColor(getResources().getColor(R.color.theme_color));
                holder.textView.setTextColor(Color.WHITE);
            } else {
                holder.textView.setBackgroundColor(Color.WHITE);
                holder.textView.setTextColor(getResources().getColor(R.color.color_666666));
            }
            // The position is read at tap time, so a moved row selects its current place; a row
            // being removed returns -1, which selectGroup treats as clearing the choice.
            holder.textView.setOnClickListener(v -> selectGroup(holder.getAdapterPosition()));
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView textView;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                // The cast always holds, because onCreateViewHolder passes in the TextView it
                // built.
                textView = (TextView) itemView;
            }
        }
    }
}
