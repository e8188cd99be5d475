/*
 * Shows one message passed in by intent and, when the intent marks it unread, reports it as read
 * to the server. onCreate fills the title and the HTML content from the extras and then calls
 * markRead. On success, isRead is set and an empty event is posted on MineSmsUpdate so listeners
 * can refresh. An expired session sends the user to login, and any other code shows the server
 * message.
 */
package com.galneza.water.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galneza.water.BaseActivity;
import com.galneza.water.R;
import com.galneza.water.bean.PublicBean;
import com.galneza.water.utils.ApiUrls;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.HttpUtils;
import com.galneza.water.utils.LogUtils;
import com.galneza.water.utils.LoginUtils;
import com.galneza.water.utils.MmkvUtil;
import com.galneza.water.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息详情：显示 MineSmsActivity 传来的标题和内容(HTML)；未读的消息标记为已读并通知列表刷新("MineSmsUpdate")
 */
public class MineSmsDetailedActivity extends BaseActivity {
    @BindView(R.id.tv_sms_title)
    public TextView tvSmsTitle;
    @BindView(R.id.tv_sms_content)
    public TextView tvSmsContent;

    /**
     * Taken from the isRead extra with a default of false, so an intent without it triggers
     * markRead.
     */
    public boolean isRead;
    /**
     * Defaults to 0 when the extra is missing, and 0 is then sent as the id.
     */
    public int id;

    @Override
    public int setBaseView() {
        return R.layout.activity_mine_sms_detailed;
    }

    @Override
    public String setTitleText() {
        return "消息详情";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        isRead = getIntent().getBooleanExtra("isRead", false);
        id = getIntent().getIntExtra("id", 0);
        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");
        tvSmsTitle.setText(title);
        // A null or empty string is shown as blank text; anything else is parsed as HTML.
        tvSmsContent.setText(TextUtils.isEmpty(content) ? "" : Html.fromHtml(content));
        if (!isRead) {
            markRead();
        }
    }

    /**
     * 标记已读，成功后通知消息列表刷新
     */
    public final void markRead() {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        // The int is sent as its decimal string, for example 42 becomes "42".
        map.put("id", id + "");
        LogUtils.log("map", map.keySet().toString());
        HttpUtils.postJson(ApiUrls.noticeMarkUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.net_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("标记已读", response.body());
                PublicBean bean = new Gson().fromJson(response.body(), PublicBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    isRead = true;
                    // The payload is empty; the event name alone tells listeners to reload.
                    LiveEventBus.get().with("MineSmsUpdate").post("");
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    LoginUtils.goLogin(context);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });
    }
}
