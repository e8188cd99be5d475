/*
 * Collects a member's mobile number and posts it, together with the stored login token, to
 * addFamilyUserUrl. The confirm button only checks for empty input and starts the request; the
 * response callback decides what happens to the popup. On success it shows a toast, notifies the
 * listener and closes. An expired login closes the popup and opens the login flow. Any other code,
 * or a network error, shows a toast and leaves the popup open for another try.
 */
package com.galneza.water.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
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
 * Invite-member popup for the family group; it shows itself as soon as it is constructed. It sends
 * the typed mobile number to addFamilyUserUrl itself, and only after a success does it close and
 * pass the number and the server message to the listener.
 */
public class SelectDialog extends PopupWindow {

    public SelectDialog(Context context, SelectListener listener) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_select, null);
        EditText etMobile = view.findViewById(R.id.et_select_mobile);

        view.findViewById(R.id.btn_select_confirm).setOnClickListener(v -> {
            String mobile = etMobile.getText().toString().trim();
            if (TextUtils.isEmpty(mobile)) {
                ToastUtils.showToast("请输入成员手机号");
                return;
            }
            // Each tap sends its own request, and the button stays enabled while a request is
            // pending.
            inviteMember(context, mobile, listener);
        });
        view.findViewById(R.id.btn_select_cancel).setOnClickListener(v -> dismiss());

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        setAnimationStyle(R.style.dialog_anim);
        showAtLocation(view, Gravity.CENTER, 0, 0);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * 邀请成员
     */
    public final void inviteMember(Context context, String mobile, SelectListener listener) {
        Map<String, String> map = new HashMap<>();
        // The token is read from MmkvUtil on every call, so a login that happens between taps is
        // picked up by the next request.
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("mobile", mobile);
        // Only the key names are logged, so neither the token nor the number reaches the log.
        LogUtils.log("map", map.keySet().toString());
        HttpUtils.postJson(ApiUrls.addFamilyUserUrl, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("邀请成员", response.body());
                // The body is parsed straight into PublicBean, and its code alone picks one of the
                // three branches below.
                PublicBean bean = new Gson().fromJson(response.body(), PublicBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    ToastUtils.showToast(bean.getMsg());
                    // The listener gets the trimmed number and the server's message, and runs
                    // before dismiss.
                    listener.onSelect(mobile, bean.getMsg());
                    dismiss();
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    // The popup is closed before login opens, so it is not left over the login
                    // screen.
                    dismiss();
                    LoginUtils.goLogin(context);
                } else {
                    // The popup stays open so the number can be corrected.
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A transport failure only shows a toast; the popup stays open with the number
                // still in the field.
                ToastUtils.showToast(context.getResources().getString(R.string.network_err));
            }
        });
    }

    public interface SelectListener {
        void onSelect(String data1, String data2);
    }
}
