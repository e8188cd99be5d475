package com.galneza.water.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneza.water.BaseActivity;
import com.galneza.water.R;
import com.galneza.water.utils.LoginUtils;

/**
 * 关于我们：应用名称和当前版本
 */
public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.tv_app_name)
    public TextView tvAppName;
    @BindView(R.id.tv_banben)
    public TextView tvBanben;

    @Override
    public int setBaseView() {
        return R.layout.activity_about_us;
    }

    @Override
    public String setTitleText() {
        return "关于我们";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        tvAppName.setText(getResources().getString(R.string.app_name));
        tvBanben.setText("当前版本 V" + LoginUtils.getAppVersion(context));
    }
}
