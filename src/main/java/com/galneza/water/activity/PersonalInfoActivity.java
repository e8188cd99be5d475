/*
 * Shows the signed-in user's profile read-only by posting the stored token to the user-index
 * endpoint and filling the avatar, name, phone, gender and a list of checked hobbies from the
 * reply. The title bar's extra text opens the edit screen, and an "updatePersonalInfoActivity"
 * event reloads the profile. onCreate binds the views before it registers the observer and starts
 * the first load, because both fill those views. Other reply codes either hand off to login or
 * toast the server's message.
 */
package com.galneza.water.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galneza.water.BaseActivity;
import com.galneza.water.R;
import com.galneza.water.bean.MyCenterActivityBean;
import com.galneza.water.utils.ApiUrls;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.Glide.GlideUtil;
import com.galneza.water.utils.HttpUtils;
import com.galneza.water.utils.LogUtils;
import com.galneza.water.utils.LoginUtils;
import com.galneza.water.utils.MmkvUtil;
import com.galneza.water.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人信息：头像、昵称、手机号、性别、爱好；标题栏"编辑"进入编辑资料，保存后("updatePersonalInfoActivity")刷新
 */
public class PersonalInfoActivity extends BaseActivity {
    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.tv_sex)
    public TextView tvSex;
    @BindView(R.id.tv_hobby)
    public TextView tvHobby;

    @Override
    public int setBaseView() {
        return R.layout.activity_personal_info;
    }

    @Override
    public String setTitleText() {
        return "个人信息";
    }

    @Override
    public void moretextListener() {
        // Starts the editor without waiting for a result; the refresh comes back through the event
        // observer, not through this call.
        startActivity(new Intent(context, PersonalInfoEditActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come first, because the load callback writes straight into the bound
        // fields.
        ButterKnife.bind(this);
        setMoreText("编辑");
        //编辑资料保存后刷新
        LiveEventBus.get().with("updatePersonalInfoActivity", String.class).observe(this, s -> loadUserInfo());
        // This is the first load; later loads come only from the event, whose observer is tied to
        // this activity as lifecycle owner.
        loadUserInfo();
    }

    /**
     * 加载个人信息
     */
    public final void loadUserInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        // Only the key names are logged, so the token value itself never reaches the log.
        LogUtils.log("map", map.keySet().toString());
        HttpUtils.postJson(ApiUrls.userIndexUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a network failure the views keep whatever they showed before.
                ToastUtils.showToast(getResources().getString(R.string.net_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("取出个人信息", response.body());
                // The whole body is parsed into MyCenterActivityBean, and its code field alone
                // picks the branch below.
                MyCenterActivityBean bean = new Gson().fromJson(response.body(), MyCenterActivityBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    // The success branch relies on data and userinfo being present in the reply.
                    MyCenterActivityBean.DataBean.UserinfoBean userinfo = bean.getData().getUserinfo();
                    GlideUtil.ShowCircleImg(context, userinfo.getAvatar(), ivHead);
                    tvName.setText(userinfo.getUsername());
                    tvPhone.setText(userinfo.getMobile());
                    // "1" is male; anything else is shown as female, as on the edit screen.
                    tvSex.setText("1".equals(userinfo.getGender()) ? "男" : "女");
                    // Only the checked hobbies are listed, in server order.
                    StringBuilder hobbies = new StringBuilder();
                    // A missing hobby list leaves the hobby text empty rather than failing.
                    if (bean.getData().getHobby_list() != null) {
                        for (MyCenterActivityBean.DataBean.HobbyListBean hobby : bean.getData().getHobby_list()) {
                            if ("1".equals(hobby.getIs_check())) {
                                if (hobbies.length() > 0) {
                                    // The separator is added only before the second and later
                                    // checked names. Example: if A and C are checked out of A, B
                                    // and C, the text becomes A、C.
                                    hobbies.append("、");
                                }
                                hobbies.append(hobby.getName());
                            }
                        }
                    }
                    tvHobby.setText(hobbies.toString());
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    // An expired login is passed to LoginUtils.goLogin, and nothing on this screen
                    // changes.
                    LoginUtils.goLogin(context);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });
    }
}
