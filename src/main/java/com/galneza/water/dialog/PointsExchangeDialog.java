/*
 * Fills dialog_points_exchange with the available points and the exchange ratio, then waits for
 * the number of points to convert. Confirm trims the field and, if anything is left, passes it on
 * and closes. Cancel only closes. The popup covers the whole screen over a translucent backdrop
 * and is focusable. It consumes stray touches, so only its buttons or the back key close it.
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
import android.widget.TextView;

import com.galneza.water.R;
import com.galneza.water.utils.ToastUtils;

/**
 * Points-to-balance popup that shows itself as soon as it is constructed. It shows the user's
 * points and the exchange ratio as the server sent them; the listener gets the typed number of
 * points (trimmed, never empty).
 */
public class PointsExchangeDialog extends PopupWindow {

    public PointsExchangeDialog(Context context, String scoreRatio, String score, OnExchangeListener listener) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_points_exchange, null);
        TextView tvScore = view.findViewById(R.id.tv_points_score);
        // score and scoreRatio are joined to their labels exactly as given, with no parsing or
        // formatting. A null argument shows as the text null.
        tvScore.setText("可用积分：" + score);
        TextView tvRatio = view.findViewById(R.id.tv_points_ratio);
        tvRatio.setText("兑换比例：" + scoreRatio);
        EditText etPoints = view.findViewById(R.id.et_points_input);

        view.findViewById(R.id.btn_points_confirm).setOnClickListener(v -> {
            // Only emptiness is checked here. The string is not parsed, so whatever is left after
            // trimming reaches the listener unchanged.
            String points = etPoints.getText().toString().trim();
            if (TextUtils.isEmpty(points)) {
                ToastUtils.showToast("请输入要转化的积分");
                return;
            }
            // The listener runs before dismiss, so the popup is still on screen while it runs.
            listener.onExchange(points);
            dismiss();
        });
        view.findViewById(R.id.btn_points_cancel).setOnClickListener(v -> dismiss());

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        setAnimationStyle(R.style.dialog_anim);
        showAtLocation(view, Gravity.CENTER, 0, 0);
        // Touches that reach the full-screen root are consumed, so tapping the dimmed area neither
        // closes the popup nor reaches the screen below.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    public interface OnExchangeListener {
        void onExchange(String points);
    }
}
