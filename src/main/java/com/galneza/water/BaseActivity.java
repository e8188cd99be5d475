package com.galneza.water;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galneza.water.utils.StatusBarUtil;

/**
 * 页面基类：setBaseView() 给出页面布局，setTitleText() 给出标题(为空时不显示标题栏)。
 * 布局在 onCreate 中设置，子类在 super.onCreate 之后即可绑定控件。
 */
public abstract class BaseActivity extends AppCompatActivity {

    public Activity context;
    public Activity mContext;
    public Activity activityContext;

    /** 标题栏 */
    public View titleBar;
    public ImageView btnBack;
    public TextView tvTitle;
    public TextView btnMoretext;

    /**
     * 页面布局
     */
    public abstract int setBaseView();

    /**
     * 标题，null 或空字符串时不显示标题栏
     */
    public abstract String setTitleText();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        mContext = this;
        activityContext = this;

        setContentView(R.layout.activity_base);
        FrameLayout content = findViewById(R.id.base_content);
        LayoutInflater.from(this).inflate(setBaseView(), content, true);

        titleBar = findViewById(R.id.base_title_bar);
        String title = setTitleText();
        if (TextUtils.isEmpty(title)) {
            // 页面自带标题栏：移除基类标题栏，避免与页面自己的同名控件(btn_back 等)冲突
            ((ViewGroup) titleBar.getParent()).removeView(titleBar);
            titleBar = null;
        } else {
            btnBack = findViewById(R.id.btn_back);
            tvTitle = findViewById(R.id.tv_title);
            btnMoretext = findViewById(R.id.btn_moretext);
            btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            btnMoretext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    moretextListener();
                }
            });
            setTitle(title);
        }
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * 标题栏右侧文字按钮
     */
    public void setMoreText(String text) {
        if (btnMoretext != null) {
            btnMoretext.setText(text);
            btnMoretext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 标题栏右侧文字按钮点击，子类按需重写
     */
    public void moretextListener() {
    }

    /**
     * 透明状态栏(页面自己把顶部栏下移状态栏高度)
     */
    public void initStatusBar() {
        StatusBarUtil.resetStatusBar(this);
    }

    /**
     * 初始化控件，子类按需重写
     */
    public void initViews() {
    }

    /**
     * 初始化控件，子类按需重写
     */
    public void initView() {
    }
}
