/*
 * Builds and shows, in one step, a full-screen dimmed popup that asks for a top-up amount and a
 * pay option. The two option views act as a toggle pair that writes payType. The confirm button
 * checks the typed amount and hands payType and the amount to RechargeCallback. A separate package
 * button skips the amount entirely and reports a fixed marker instead. Every path that reports
 * back also dismisses the popup.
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
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneza.water.R;

import com.galneza.water.utils.LoginUtils;
import com.galneza.water.utils.ToastUtils;

public class DialogChongzhiHint extends PopupWindow {
    @BindView(R.id.et_text)
    public EditText etText;
    @BindView(R.id.et_weixin)
    public TextView etWeixin;
    @BindView(R.id.et_zhifubao)
    public TextView etZhifubao;
    @BindView(R.id.et_package)
    public TextView et_package;
    @BindView(R.id.et_close)
    public ImageView et_close;
    @BindView(R.id.pw_dialog_confirm)
    public TextView pwDialogConfirm;
    /**
     * Current option code passed on confirm; it starts at "1", so confirming without tapping an
     * option reports "1".
     */
    public String payType = "1";

    /**
     * The caller never calls show, because the constructor ends with showAtLocation and the popup
     * appears as soon as it is built.
     */
    public DialogChongzhiHint(Context context, RechargeCallback callback) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.dialog_chongzhi, null);
        //绑定
        ButterKnife.bind(this, rootView);
        // This and every listener below rely on the bind call above having filled the view fields.
        LoginUtils.configureEditText(etText);
        et_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Each option click sets payType and swaps backgrounds and text colors, so only the chosen
        // view carries the highlight drawable and white text.
        etWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = "1";
                etWeixin.setBackground(context.getResources().getDrawable(R.drawable.shape_redeeming));
                etWeixin.setTextColor(context.getResources().getColor(R.color.white));
                etZhifubao.setBackground(context.getResources().getDrawable(R.drawable.shape_go));
                etZhifubao.setTextColor(context.getResources().getColor(R.color.gray1));
            }
        });
        etZhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = "2";
                etWeixin.setBackground(context.getResources().getDrawable(R.drawable.shape_go));
                etWeixin.setTextColor(context.getResources().getColor(R.color.gray1));
                etZhifubao.setBackground(context.getResources().getDrawable(R.drawable.shape_redeeming));
                etZhifubao.setTextColor(context.getResources().getColor(R.color.white));
            }
        });
        // Package path skips amount checks and reports the literal "套餐" with an empty amount, so
        // the callback must tell it apart from the codes "1" and "2".
        et_package.setOnClickListener(v -> {
            callback.onConfirm("套餐", "");
            dismiss();
        });
        pwDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String money = etText.getText().toString();
                if (TextUtils.isEmpty(money)) {
                    ToastUtils.showToast("请输入充值金额");
                    return;
                }
                // Amount must parse to a value above zero; e.g. "0" or "0.00" gets a toast and the
                // popup stays open.
                if (Float.parseFloat(money) <= 0) {
                    ToastUtils.showToast("充值金额必须大于0元");
                    return;
                }
                // The typed string is passed, not the parsed float, so "1.50" arrives exactly as
                // entered.
                callback.onConfirm(payType, money);
                dismiss();
            }
        });

        //设置布局
        this.setContentView(rootView);
        //设置宽高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so the amount field inside the popup can take keyboard input.
        this.setFocusable(true);
        //设置背景透明
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        //动画
        this.setAnimationStyle(R.style.dialog_anim);
        //设置显示位置
        this.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        // Consuming every touch on the root keeps taps on the dimmed area from reaching the views
        // underneath.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Receives either an option code with the entered amount, or the package marker with an empty
     * amount.
     */
    public interface RechargeCallback{
        void onConfirm(String rechargeType, String rechargeAmount);
    }
}
