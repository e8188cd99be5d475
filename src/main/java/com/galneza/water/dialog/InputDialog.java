/*
 * Shows a full-screen, focusable popup with one text field and confirm and cancel buttons, centred
 * over a translucent dark backdrop. It appears from inside the constructor. Confirm trims the
 * text, shows a prompt toast and stays open when nothing is left; otherwise it passes the text on
 * and closes. Cancel only closes.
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
 * Popup that asks for a family group name; it shows itself as soon as it is constructed. The
 * listener gets the trimmed name, never an empty one.
 */
public class InputDialog extends PopupWindow {

    public InputDialog(Context context, InputListener listener) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_input, null);
        EditText etInput = view.findViewById(R.id.et_input_text);

        view.findViewById(R.id.btn_input_confirm).setOnClickListener(v -> {
            String text = etInput.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                ToastUtils.showToast("请输入家庭组名称");
                return;
            }
            // The listener runs before dismiss, so the popup is still showing while it runs, and
            // an exception from the listener skips the dismiss.
            listener.onInput(text);
            dismiss();
        });
        view.findViewById(R.id.btn_input_cancel).setOnClickListener(v -> dismiss());

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Being focusable lets the EditText take keyboard input and lets the back key close the
        // popup.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        setAnimationStyle(R.style.dialog_anim);
        showAtLocation(view, Gravity.CENTER, 0, 0);
        // The root fills the screen, so any touch the buttons and field do not take lands here and
        // is consumed. A tap on the backdrop therefore neither closes the popup nor reaches the
        // screen below.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    public interface InputListener {
        void onInput(String data);
    }
}
