/*
 * Builds and immediately shows a full-screen popup with a title, a message, a confirm action and a
 * cancel action. The constructor inflates the layout, fills in the three texts and wires the
 * buttons, then shows the window centred as soon as it is constructed. The caller hears about
 * confirm clicks only through the nested listener interface. Cancel, confirm and any touch that
 * reaches the root view all dismiss the popup.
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
import android.widget.TextView;

import com.galneza.water.R;

public class MessagePopupWindow extends PopupWindow {
    public MessagePopupWindow(Context context, String confirmText, String content, String title, ConfirmClickListener listener) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_pw_message, null);
        TextView contentText = view.findViewById(R.id.tvPWTipContent);
        TextView titleText = view.findViewById(R.id.tvPWTipTitle);
        contentText.setText(content);
        TextView confirmButton = view.findViewById(R.id.tvPWTipConfirm);
        confirmButton.setText(confirmText);
        titleText.setText(title);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it sees the popup still showing. The
                // listener must be non-null, and it is only invoked on click, not at construction.
                listener.onClick(v);
                dismiss();
            }
        });
        view.findViewById(R.id.tvPWTipCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        // Matching the parent in both dimensions, together with the translucent dark background
        // set below, makes the popup cover the whole screen as a dimmed overlay.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the popup take key input, such as the back key, while it is shown.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        setAnimationStyle(R.style.ContextMenuAnimation);
        showAtLocation(view, Gravity.CENTER, 0, 0);

        // This touch listener consumes every touch that the root view receives and dismisses the
        // popup. Touches consumed by a child, such as the two buttons, never reach it.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });
    }

    /**
     * Callback for the confirm button. It receives the clicked view.
     */
    public interface ConfirmClickListener {
        void onClick(View v);
    }
}
