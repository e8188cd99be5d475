/*
 * Builds the shop tab's personal page: a header with the user's name, avatar and membership level,
 * fixed shortcut buttons that open web pages or screens, and a non-scrolling menu list filled from
 * the store's init response. When the view is created, three independent requests start: store
 * init fills iconList for the adapter, user info fills the header, and the share request stores
 * shareUrl for the share button. A "updateMyCenterActivity" event on LiveEventBus reruns the user
 * info request. Callbacks that touch views first check a bound view for null, because responses
 * can arrive after the view is unbound.
 */
package com.galneza.water.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.galneza.water.MyApplication;
import com.galneza.water.R;
import com.galneza.water.activity.FamilyGroupActivity;
import com.galneza.water.activity.JingXiaoShangActivity;
import com.galneza.water.activity.LoginActivity;
import com.galneza.water.activity.MineSmsActivity;
import com.galneza.water.activity.PersonalInfoActivity;
import com.galneza.water.activity.SettingActivity;
import com.galneza.water.activity.ShareErweimaActivity;
import com.galneza.water.activity.ShopActivity;
import com.galneza.water.activity.VipCenterActivity;
import com.galneza.water.activity.XieyiActivity;
import com.galneza.water.adapter.MineMoreIconAdapter;
import com.galneza.water.bean.MyCenterActivityBean;
import com.galneza.water.bean.ShareErweimaActivityBean;
import com.galneza.water.bean.ShopInitBean;
import com.galneza.water.bean.ShopInitUserBean;
import com.galneza.water.dialog.ConfirmDialog;
import com.galneza.water.utils.Glide.GlideUtil;
import com.galneza.water.utils.LoginUtils;
import com.galneza.water.utils.MmkvUtil;
import com.galneza.water.utils.StatusBarUtil;
import com.galneza.water.utils.ToastUtils;
import com.galneza.water.utils.AppManager;
import com.galneza.water.utils.ApiUrls;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.HttpUtils;
import com.galneza.water.utils.LogUtils;
import com.galneza.water.utils.WeChatHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment whose views are bound by ButterKnife in onCreateView and released in onDestroyView; all
 * data arrives through asynchronous string callbacks parsed with Gson.
 */
public class ShopFragment extends Fragment {

    @BindView(R.id.mine_rv)
    public RecyclerView mine_rv;
    @BindView(R.id.mine_exit_btn)
    public TextView mine_exit_btn;
    @BindView(R.id.mine_fragment_top)
    public RelativeLayout mine_fragment_top;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.btn_ic_pic)
    public ImageView btn_ic_pic;
    @BindView(R.id.tv_vip_jibie)
    public TextView tv_vip_jibie;
    @BindView(R.id.btn_tv_chakan)
    public TextView btn_tv_chakan;

    /**
     * Created in onViewCreated over iconList itself, so the rows it shows change whenever that
     * list is refilled and notifyDataSetChanged is called.
     */
    public MineMoreIconAdapter moreIconAdapter;

    /**
     * Shared by loadShopInit, which refills it, and onMenuItemClick, which reads the tapped row by
     * adapter position.
     */
    public List<ShopInitUserBean.DataShopInitUserDTO.DataDTO.ListDTO> iconList = new ArrayList<>();

    /**
     * Kept so onDestroyView can release the bound views.
     */
    public Unbinder unbinder;
    /**
     * Stays null until loadShareQrcode succeeds; a share tapped earlier passes null to the share
     * call.
     */
    public String shareUrl;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_shop, null, false);
        unbinder = ButterKnife.bind(this, view);
        // The top bar gets a fixed 50dp height and a top margin equal to the status bar height, so
        // with a 24px status bar the bar starts 24px down instead of under it.
        int height = StatusBarUtil.getStatusBarHeight(getActivity());
        LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LoginUtils.dp2px(50.0f, getActivity()));
        lp4.setMargins(0, height, 0, 0);
        mine_fragment_top.setLayoutParams(lp4);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife sets the bound fields back to null here, which is why the network callbacks
        // test tv_name, mine_rv and mine_exit_btn before using them.
        unbinder.unbind();
    }

    /**
     * Icon and label ids are paired so that tapping either one of a pair leads to the same
     * destination.
     */
    @OnClick({R.id.btn_tv_chakan, R.id.btn_ic_pic, R.id.tv_name, R.id.btn_vip_center, R.id.iv_dingdan, R.id.tv_dindan, R.id.iv_cart, R.id.tv_cart, R.id.iv_zhuanshi,R.id.tv_zhuanshi, R.id.iv_youhuiquan, R.id.tv_youhuiquan, R.id.iv_yijian, R.id.tv_yijian,R.id.mine_exit_btn,R.id.tv_fenxiang,R.id.iv_fenxiang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tv_chakan:
            case R.id.btn_ic_pic:
            case R.id.tv_name:
                startActivity(new Intent(getActivity(), PersonalInfoActivity.class));
                break;
            // VIP center entry
            case R.id.btn_vip_center:
                startActivity(new Intent(getActivity(), VipCenterActivity.class));
                break;
            case R.id.iv_dingdan:
            case R.id.tv_dindan:
                // ShopActivity is given the page to open through the "url" extra; the shortcuts
                // below differ only in which ApiUrls page they pass.
                startActivity(new Intent(getActivity(), ShopActivity.class)
                        .putExtra("url", ApiUrls.orderListPageUrl));
                break;
            case R.id.iv_cart:
            case R.id.tv_cart:
                startActivity(new Intent(getActivity(), ShopActivity.class)
                        .putExtra("url", ApiUrls.cartPageUrl));
                break;
            case R.id.iv_zhuanshi:
            case R.id.tv_zhuanshi:
                startActivity(new Intent(getActivity(), ShopActivity.class)
                        .putExtra("url", ApiUrls.walletPageUrl));
                break;
            case R.id.iv_youhuiquan:
            case R.id.tv_youhuiquan:
                startActivity(new Intent(getActivity(), ShopActivity.class)
                        .putExtra("url", ApiUrls.couponListPageUrl));
                break;
            case R.id.iv_yijian:
            case R.id.tv_yijian:
                startActivity(new Intent(getActivity(), ShopActivity.class)
                        .putExtra("url", ApiUrls.afterSaleListPageUrl));
                break;
            case R.id.iv_fenxiang:
            case R.id.tv_fenxiang:
                // Shares the stored shareUrl with a fixed title, description and an icon decoded
                // from app resources.
                WeChatHelper.init(getActivity())
                        .shareWebpage(shareUrl, "小伙伴儿社区免费你我他", BitmapFactory.decodeResource(getResources(), R.mipmap.shareicon), "小伙伴儿是社区直饮水售卖平台，使用先进的过滤系统满足社区直饮水的需求， 是一款性能流畅 功能人性化值得信赖的社区饮水app", 0);
                break;
            case R.id.mine_exit_btn:
                // Logout runs only after the user confirms in the dialog; cancelling leaves all
                // stored values intact.
                new ConfirmDialog(getActivity(), "确认", "是否确认退出？",  new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // Stored credentials are cleared by writing empty strings, so
                                // later reads see empty values and loadShareQrcode stops at its
                                // empty-token check.
                                MmkvUtil.putString(Constants.TOKEN_KEY, "");
                                MmkvUtil.putString(Constants.USER_ID_KEY, "");
                                MmkvUtil.putString("phone", "");
                                MmkvUtil.putString("password", "");

                                // The login screen is started before the tracked activities are
                                // finished, so a screen remains after the stack is closed.
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                                AppManager.getInstance().finishAllActivities();
                            } catch (Exception e) {

                            }
                        }
                });
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);



        // The posted String value is ignored; any event on the channel simply triggers a fresh
        // user info request.
        Observer<String> observer = new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {

                loadUserInfo();
            }
        };
        // Observing with the fragment as lifecycle owner removes the observer automatically when
        // the fragment is destroyed.
        LiveEventBus
                .get()
                .with("updateMyCenterActivity", String.class)
                .observe(this, observer);
        // Vertical scrolling of the menu list is turned off by overriding canScrollVertically.
        mine_rv.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        moreIconAdapter = new MineMoreIconAdapter(iconList, getActivity());
        mine_rv.setAdapter(moreIconAdapter);
        // Row taps are routed to onMenuItemClick with the adapter position.
        moreIconAdapter.setOnItemClickListener((view1, position) -> onMenuItemClick(view1, position));
        // The three requests run independently and may complete in any order, since each updates
        // separate state.
        loadShopInit();
        loadUserInfo();
        loadShareQrcode();
    }

    /**
     * 加载邀请码
     */
    public final void loadShareQrcode() {

        // Without a stored token no request is sent and shareUrl keeps its previous value.
        String token = MmkvUtil.getString(Constants.TOKEN_KEY);
        if (TextUtils.isEmpty(token)){
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        LogUtils.log("map", params.keySet().toString());
        // Three outcomes: a success code stores the share URL, the login-expired code sends the
        // user to login, and any other code shows the server's message.
        HttpUtils.postJson(ApiUrls.shareImageUrl, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                ToastUtils.showToast(MyApplication.getInstance().getResources().getString(R.string.net_err));


            }
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("取出分享图片",  response.body());
                ShareErweimaActivityBean bean = new Gson().fromJson(response.body(),
                        ShareErweimaActivityBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    shareUrl=bean.getData().getShareurl();
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    LoginUtils.goLogin(getActivity());
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * Titles are tested in a fixed order with contains, and the first match wins; for example a
     * title holding both "设置" and "家庭组" opens settings. "设置" and "关于平台" both open SettingActivity,
     * differing only in the "type" extra. A title matching no keyword opens h5BaseUrl joined with
     * the row's own url in ShopActivity.
     */
    private void onMenuItemClick(View view, int position) {
        //处理点击事件
        if (iconList.get(position).getTitle().getText().contains("设置")) {
            startActivity(new Intent(getActivity(), SettingActivity.class).putExtra("type", "setting"));
        } else if (iconList.get(position).getTitle().getText().contains("我的消息")) {
            startActivity(new Intent(getActivity(), MineSmsActivity.class));
        } else if (iconList.get(position).getTitle().getText().contains("关于平台")) {
            startActivity(new Intent(getActivity(), SettingActivity.class));
        } else if (iconList.get(position).getTitle().getText().contains("隐私协议")) {
            startActivity(new Intent(getActivity(), XieyiActivity.class).putExtra("type", "2"));
        } else if (iconList.get(position).getTitle().getText().contains("经销商")) {
            startActivity(new Intent(getActivity(), JingXiaoShangActivity.class));
        } else if (iconList.get(position).getTitle().getText().contains("家庭组")) {
            startActivity(new Intent(getActivity(), FamilyGroupActivity.class));
        } else if (iconList.get(position).getTitle().getText().contains("邀请好友")) {
            startActivity(new Intent(getActivity(), ShareErweimaActivity.class));
        } else {
            startActivity(new Intent(getActivity(), ShopActivity.class)
                    .putExtra("url", ApiUrls.h5BaseUrl+iconList.get(position).getUrl()));
        }

    }

    /**
     * 获取商店初始数据
     */
    public final void loadShopInit() {
        // The loading indicator shown here is dismissed in both onError and onSuccess, so it
        // cannot stay up after the request ends.
        LoginUtils.showLoading(getActivity(), "");

        HttpHeaders param = new HttpHeaders();
        param.put("Platform", "App");
        // The base URL comes from the system property water.storeUrl, with a built-in fallback
        // when it is unset; the request carries a Platform header of "App".
        HttpUtils.post(System.getProperty("water.storeUrl", "https://store.example") + "/addons/shopro/index/init", "shopInit", param, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The exit button is revealed once the init request finishes, whether it failed or
                // succeeded.
                if (mine_exit_btn != null) {
                    mine_exit_btn.setVisibility(View.VISIBLE);
                }
                LoginUtils.dismissLoading();
                ToastUtils.showToast(MyApplication.getInstance().getResources().getString(R.string.net_err));

            }

            @Override
            public void onSuccess(Response<String> response) {
                if (mine_exit_btn != null) {
                    mine_exit_btn.setVisibility(View.VISIBLE);
                }
                LoginUtils.dismissLoading();
                ShopInitBean initBean = new Gson().fromJson(response.body(), ShopInitBean.class);
                if (Constants.CODE_SUCCESS == initBean.getCode()) {
                    // If the view was already unbound, the response is dropped before the list or
                    // adapter is touched.
                    if (mine_rv == null) {
                        return;
                    }
                    // Clearing first keeps repeated loads from appending duplicate rows.
                    iconList.clear();
                    if (initBean.getData().getTemplate().getUser()==null){
                        return;
                    }
                    // Only sections whose type is "menuGrid" contribute rows; several such
                    // sections are appended in response order.
                    for (ShopInitUserBean.DataShopInitUserDTO userDTO:initBean.getData().getTemplate().getUser().getData()){
                        if (userDTO.getType().equals("menuGrid")){

                            iconList.addAll(userDTO.getData().getList());
                        }
                    }
                    moreIconAdapter.notifyDataSetChanged();
                    // Asks for a new layout pass after the row count changes.
                    mine_rv.requestLayout();
                } else {
                    ToastUtils.showToast(initBean.getMsg());
                }
            }

        });
    }

    /**
     * 加载用户信息
     */
    public final void loadUserInfo() {
        Map<String, String> params = new HashMap<>();
        // Unlike loadShareQrcode, this request is sent even when the stored token is empty, and
        // the server's reply decides the outcome.
        params.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        LogUtils.log("map", params.keySet().toString());
        HttpUtils.postJson(ApiUrls.userIndexUrl, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(MyApplication.getInstance().getResources().getString(R.string.net_err));
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("取出个人信息",  response.body());
                MyCenterActivityBean bean = new Gson().fromJson(response.body(),
                        MyCenterActivityBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    // tv_name stands in for all header views: if it is null the view is unbound
                    // and nothing is updated.
                    if (tv_name == null) {
                        return;
                    }
                    tv_name.setText(bean.getData().getUserinfo().getUsername());
                    GlideUtil.ShowCircleImg(getActivity(), bean.getData().getUserinfo().getAvatar(), btn_ic_pic);
                    String text=bean.getData().getUserinfo().getGroup();
                    // A missing or empty group is treated as "0", so an empty value shows "未开通";
                    // values other than 0, 1 or 2 leave the level text as it was.
                    if (TextUtils.isEmpty(text)){
                        text="0";
                    }
                    switch (text) {
                        case "0":
                            tv_vip_jibie.setText("未开通");
                            break;
                        case "1":
                            tv_vip_jibie.setText("永久会员");
                            break;
                        case "2":
                            tv_vip_jibie.setText("普通会员");
                            break;
                        default:
                            break;
                    }
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    // An expired session sends the user to login instead of showing a message.
                    LoginUtils.goLogin(getActivity());
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });
    }
}
