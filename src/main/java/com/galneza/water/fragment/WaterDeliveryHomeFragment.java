/*
 * Shows the water delivery home screen. When the view is created, it posts the stored token to a
 * home endpoint and parses the JSON reply into a bean. It then fills an image banner from the
 * bean's banner list and renders its rich description in a WebView added to a frame. A
 * login-expired code sends the user to login, and any other failure code shows the server message
 * as a toast. Tapping the buy text forwards "buyWaterCard" to the listener set with
 * setBuyListener. View fields are bound in onCreateView and cleared in onDestroyView.
 */
package com.galneza.water.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.galneza.water.MyApplication;
import com.galneza.water.R;
import com.galneza.water.bean.WaterDeliveryHomeBean;
import com.galneza.water.utils.ToastUtils;
import com.galneza.water.utils.ImageHolderCreator;
import com.galneza.water.utils.MmkvUtil;
import com.galneza.water.utils.LoginUtils;
import com.galneza.water.utils.StringListener;
import com.galneza.water.utils.ImagePreviewUtils;
import com.galneza.water.utils.ApiUrls;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaterDeliveryHomeFragment extends Fragment {
    @BindView(R.id.water_delivery_home_buy)
    public TextView water_delivery_home_buy;
    @BindView(R.id.water_delivery_home_content)
    public FrameLayout water_delivery_home_content;
    @BindView(R.id.water_delivery_home_ban)
    public ConvenientBanner water_delivery_home_ban;

    public Unbinder unbinder;
    /**
     * Banner image URLs in server order, shared by the banner pages and the preview click handler
     * so both index the same list.
     */
    public List<String> mBanContainer = new ArrayList<>();
    public WebView webView;
    /**
     * Stays null until setBuyListener is called; until then, buy taps do nothing.
     */
    public StringListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to a parent; the fragment framework attaches the returned
        // view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_water_delivery_home, null, false);
        // Binding must run before the click listener is set, because it is what assigns
        // water_delivery_home_buy.
        unbinder = ButterKnife.bind(this, view);
        water_delivery_home_buy.setOnClickListener(this::onBuyClick);

        // The request starts on every view creation, so a recreated view fetches again.
        loadHomeData();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, so a network reply arriving later sees a null banner and
        // returns early.
        unbinder.unbind();
    }

    public final void loadHomeData() {
        Map<String, String> params = new HashMap<>();
        // The server answers with the login-expired code when this token is no longer accepted.
        params.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        params.put("position", "2");

        HttpUtils.postJson(ApiUrls.richHomeUrl, params, new StringCallback() {

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(MyApplication.getInstance().getResources().getString(R.string.network_error_text));
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaterDeliveryHomeBean mWaterDeliveryHomeBean = new Gson().fromJson(response.body(), WaterDeliveryHomeBean.class);
                // Success fills the UI, login-expired opens login, and any other code toasts the
                // server message.
                if (Constants.CODE_SUCCESS == mWaterDeliveryHomeBean.getCode()) {
                    // The reply arrived after onDestroyView unbound the views; using them would
                    // throw a NullPointerException.
                    if (water_delivery_home_ban == null) {
                        return;
                    }
                    // Cleared first so a repeated load replaces the images instead of appending
                    // them, e.g. two loads of three banners leave three entries, not six.
                    mBanContainer.clear();
                    for (WaterDeliveryHomeBean.DataDTO.BannerListDTO banner : mWaterDeliveryHomeBean.getData().getBannerList()
                    ) {
                        mBanContainer.add(banner.getImage());
                    }
                    initBanner();
                    // Each call adds another WebView to the content frame.
                    loadRichDesc(mWaterDeliveryHomeBean.getData().getRichDesc());
                } else if (Constants.CODE_LOGIN_EXPIRED == mWaterDeliveryHomeBean.getCode()) {
                    LoginUtils.goLogin(getActivity());
                } else {
                    ToastUtils.showToast(mWaterDeliveryHomeBean.getMsg());
                }
            }
        });

    }

    /**
     * @Description : 初始化banner
     */
    public final void initBanner() {
        // Builds the banner pages from mBanContainer with the unfocused and focused indicator
        // drawables; the final call gets true only with two or more images, e.g. a single image
        // passes false.
        water_delivery_home_ban.setPages(new ImageHolderCreator(), mBanContainer)
                .麤龘鱻馫飝灥(true)
                .setPageIndicator(new int[]{com.galneza.water.R.drawable.shape_index_indicator, com.galneza.water.R.drawable.shape_index_indicator_focus})
                .馫龘龘飍麤淼譶(3000L)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override//banner轮播图的点击事件
                    public void onItemClick(int POSITION) {
                        // Opens an image preview at the tapped index over the full banner list.
                        ImagePreviewUtils.previewImageByIndex(getActivity(), POSITION, mBanContainer);
                    }
                })
                .龘馫靐麤龘馫鱻(mBanContainer.size() > 1);
    }

    /**
     * @Description : 富文本展示
     */
    public final void loadRichDesc(String richDesc) {
        // A fresh WebView is created on each call, tied to the current activity.
        webView = new WebView(getActivity());

        water_delivery_home_content.addView(webView);

        WebSettings webSettings = webView.getSettings();
        ((WebSettings) webSettings).setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((WebSettings) webSettings).setMixedContentMode(2);
        }
        ((WebSettings) webSettings).setBlockNetworkImage(false);//下载图片
        // Zero is fully transparent, so the frame's background shows through.
        webView.setBackgroundColor(0);
        ((WebSettings) webSettings).setSupportZoom(true);
        ((WebSettings) webSettings).setDatabaseEnabled(true);
        ((WebSettings) webSettings).setAllowFileAccess(false);
        ((WebSettings) webSettings).setDomStorageEnabled(true);

        LoginUtils.loadRichContent(webView, richDesc);

        // Returning true consumes long presses, so no default long-press handling such as text
        // selection runs.
        webView.setOnLongClickListener(v -> true);
        // Returning true consumes every touch before the WebView handles it, so the user cannot
        // scroll, zoom or tap the page.
        webView.setOnTouchListener((v, event) -> {
            return true;
        });
    }

    private void onBuyClick(View view) {
        // The tap is ignored when no listener has been set.
        if (null != listener) {
            listener.onResult("buyWaterCard");
        }
    }

    public void setBuyListener(StringListener listener) {
        this.listener = listener;
    }
}
