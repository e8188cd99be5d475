/*
 * Routes all three buttons of dialog_privacy_confirm through one click listener that forwards the
 * tapped view and then dismisses, so the choice is decided entirely by the caller. The popup
 * covers the screen over a translucent backdrop and opens with ContextMenuAnimation.
 */
package com.galneza.water.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.galneza.water.R;

/**
 * Second confirmation shown when the agreement is declined. It shows itself as soon as it is
 * constructed; btn_bind accepts after all, btn_cancel and btn_agree leave. The listener gets the
 * tapped button and tells them apart by view id, then the popup closes.
 */
public class PrivacyConfirmDialog extends PopupWindow {

    public PrivacyConfirmDialog(Context context, OnConfirmListener listener) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_privacy_confirm, null);

        // One listener instance serves every button. Adding a button means registering it here and
        // handling its id in the caller's OnConfirmListener.
        View.OnClickListener buttonListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's handler runs while the popup is still showing; dismiss follows no
                // matter which button was tapped.
                listener.onClick(v);
                dismiss();
            }
        };
        view.findViewById(R.id.btn_bind).setOnClickListener(buttonListener);
        view.findViewById(R.id.btn_cancel).setOnClickListener(buttonListener);
        view.findViewById(R.id.btn_agree).setOnClickListener(buttonListener);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Being focusable lets the back key close the popup even though backdrop taps are
        // swallowed.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        setAnimationStyle(R.style.ContextMenuAnimation);
        showAtLocation(view, Gravity.CENTER, 0, 0);
        // Touches on the dimmed backdrop are consumed, so only a button closes the popup.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    public interface OnConfirmListener {
        void onClick(View view);
    }
}
