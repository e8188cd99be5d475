/*
 * Fills dialog_update with a title and body text and shows it full-screen over a translucent
 * backdrop. Confirm passes its view to the listener and then closes; cancel closes without calling
 * the listener. Backdrop touches are swallowed, so a choice has to come from a button.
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

/**
 * New-version popup that shows itself as soon as it is constructed. The fourth argument is the
 * server's enforce flag (UpdateManager passes it on under the name versionName): "1" hides the
 * cancel button, so the only way on is to update. Tapping update calls the listener and closes
 * the popup.
 */
public class UpdateDialog extends PopupWindow {

    public UpdateDialog(Context context, String title, String content, String enforce, OnUpdateClickListener listener) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_update, null);
        TextView tvTitle = view.findViewById(R.id.tv_update_title);
        tvTitle.setText(title);
        TextView tvContent = view.findViewById(R.id.tv_update_content);
        tvContent.setText(content);

        // The listener receives the btn_update_confirm view itself, and the popup closes only
        // after the listener returns.
        view.findViewById(R.id.btn_update_confirm).setOnClickListener(v -> {
            listener.onClick(v);
            dismiss();
        });
        View btnCancel = view.findViewById(R.id.btn_update_cancel);
        btnCancel.setOnClickListener(v -> dismiss());
        // Only the exact string "1" hides cancel. null, "0" or any other value keep it visible,
        // and calling equals on the literal means a null argument cannot throw.
        if ("1".equals(enforce)) {
            btnCancel.setVisibility(View.GONE);
        }

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Being focusable sends key input to the popup rather than to the screen below.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        setAnimationStyle(R.style.ContextMenuAnimation);
        showAtLocation(view, Gravity.CENTER, 0, 0);
        // The root fills the screen, so touches outside the buttons end here and are consumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    public interface OnUpdateClickListener {
        void onClick(View view);
    }
}
