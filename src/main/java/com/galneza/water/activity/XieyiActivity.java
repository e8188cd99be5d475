/*
 * Shows one of three texts in the web view, chosen by the "type" intent extra. For "1" (service
 * agreement) and "2" (privacy policy), onCreate calls loadContent, which posts to the agreement
 * endpoint and renders the matching field of the reply. For "3", it renders the "text" extra
 * directly, with no request. The type field is set in onCreate and read again later in the success
 * callback, so both steps must see the same value.
 */
package com.galneza.water.activity;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneza.water.R;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galneza.water.bean.XieyiActivityBean;
import com.galneza.water.BaseActivity;
import com.galneza.water.utils.ToastUtils;
import com.galneza.water.utils.HttpUtils;
import com.galneza.water.utils.LoginUtils;
import com.galneza.water.utils.ApiUrls;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 阅读协议界面
 */
public class XieyiActivity extends BaseActivity {


    @BindView(R.id.web_view)
    public WebView webView;

    @Override
    public String setTitleText() {
        return "服务协议";
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_xieyi;
    }

    /**
     * Starts as "1", but onCreate always overwrites it with the intent extra before anything reads
     * it.
     */
    public String type = "1"; //1代表服务协议 2代表隐私政策 3代表详情

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


        // The caller must pass "type"; any value other than "1", "2" or "3" matches no case and
        // leaves the page empty.
        type = getIntent().getStringExtra("type");
        switch (type){
            case "1": //协议
                setTitle("服务协议");
                // Cases "1" and "2" send the same request and differ only in title; the type field
                // later picks which field of the reply is shown.
                loadContent();
                break;
            case "2": //隐私政策
                setTitle("隐私政策");
                loadContent();
                break;
            case "3": //本地加载
                setTitle("详情");
                // Local mode: the caller supplies the HTML in the "text" extra, so no network call
                // is made.
                LoginUtils.loadHtml(webView,getIntent().getStringExtra("text"));
                break;


        }

    }

    public final void loadContent() {

        // The body is an empty map, because one reply carries both the agreement and the privacy
        // texts.
        Map<String, String> map = new HashMap();
        LogUtils.log("map", map.toString());
        HttpUtils.postJson(ApiUrls.agreementUrl, map,  new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("协议", response.body());
                final XieyiActivityBean bean = new Gson().fromJson(response.body(), XieyiActivityBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    // Reads type again here because the request is asynchronous; only "1" and "2"
                    // load anything.
                    switch (type){
                        case "1":
                            LoginUtils.loadHtml(webView,bean.getData().getAgreement());
                            break;
                        case "2":
                            LoginUtils.loadHtml(webView,bean.getData().getPrivacy());
                            break;
                    }

                } else {
                    // Any code other than CODE_SUCCESS shows the server's message, and the web
                    // view stays unchanged.
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.network_error));
            }
        });
    }




}
