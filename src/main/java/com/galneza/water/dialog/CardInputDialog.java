/*
 * Builds the bind-card popup from dialog_card_input and wires its three buttons. Scan reports a
 * marker value, confirm reports the typed number after checking it, and cancel only closes. Every
 * reporting path calls the listener first and dismisses afterwards, so the listener still runs
 * while the popup is open.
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

import com.galneza.water.R;
import com.galneza.water.utils.ToastUtils;

/**
 * Bind-card popup that shows itself as soon as it is constructed. The listener gets "扫" when the
 * user chooses to scan the card, otherwise the card number as typed (trimmed, never empty).
 */
public class CardInputDialog extends PopupWindow {

    public CardInputDialog(Context context, OnInputListener listener) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_card_input, null);
        EditText etCardNumber = view.findViewById(R.id.et_card_number);

        view.findViewById(R.id.btn_card_scan).setOnClickListener(v -> {
            listener.onInput("扫");
            dismiss();
        });
        view.findViewById(R.id.btn_card_confirm).setOnClickListener(v -> {
            // The input is trimmed before the check, so "  " counts as empty: the toast shows and
            // the popup stays open for another try.
            String number = etCardNumber.getText().toString().trim();
            if (TextUtils.isEmpty(number)) {
                ToastUtils.showToast("请输入水卡卡号");
                return;
            }
            listener.onInput(number);
            dismiss();
        });
        // Cancel dismisses without calling the listener, so the caller gets no value at all.
        view.findViewById(R.id.btn_card_cancel).setOnClickListener(v -> dismiss());

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        setAnimationStyle(R.style.dialog_anim);
        showAtLocation(view, Gravity.CENTER, 0, 0);
        // Touches on the dimmed backdrop are consumed so a stray tap does not lose the typed number.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * value is either the scan marker or a non-empty trimmed number; the listener itself is not
     * null-checked.
     */
    public interface OnInputListener {
        void onInput(String value);
    }
}
