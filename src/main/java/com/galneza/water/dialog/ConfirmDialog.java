/*
 * Builds a full-screen confirmation popup from pw_confirm_dialog and shows it as soon as it is
 * constructed, with the caller's message and confirm-button text. Confirm calls the listener and
 * then dismisses. Cancel, or a touch that reaches the root view, dismisses without calling the
 * listener.
 */
package com.galneza.water.dialog;

import com.galneza.water.R;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class ConfirmDialog extends PopupWindow {

    public ConfirmDialog(Context context, String confirmStr, String contentStr, OnConfirmListener listener) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pw_confirm_dialog, null);
        TextView tvContent = view.findViewById(R.id.pw_dialog_content);
        tvContent.setText(contentStr);
        TextView tvConfirm = view.findViewById(R.id.pw_dialog_confirm);
        tvConfirm.setText(confirmStr);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be non-null and runs before dismiss(), so it sees the popup
                // still showing.
                listener.onClick(v);
                dismiss();
            }
        });
        view.findViewById(R.id.pw_dialog_cancel).setOnClickListener(v -> dismiss());

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // Translucent black background that fills the screen, because width and height both match
        // the parent.
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        setAnimationStyle(R.style.dialog_anim);
        // The constructor shows the popup itself, so creating an instance is enough to display it.
        showAtLocation(view, Gravity.CENTER, 0, 0);
        // The buttons' own click listeners consume their taps, so this only handles touches
        // elsewhere on the root; returning true consumes them after dismissing.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });
    }

    public interface OnConfirmListener {
        void onClick(View v);
    }
}
