/*
 * Builds a centred loading dialog that a tap outside cannot dismiss. create keeps the newest
 * dialog in a static field, and setMessage always writes to that field.
 */
package com.galneza.water.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.galneza.water.R;

public class LoadingDialog extends Dialog {
    public Context context = null;
    public static LoadingDialog instance = null;

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Each call replaces the static instance, so calling setMessage on an older dialog changes the
     * text of the newest one.
     */
    public static LoadingDialog create(Context context) {
        instance = new LoadingDialog(context, R.style.LoadingDialog);
        instance.setCanceledOnTouchOutside(false);
        instance.setContentView(R.layout.loading_dialog);
        instance.getWindow().getAttributes().gravity = Gravity.CENTER;
        return instance;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (instance == null) return;
    }

    public LoadingDialog setMessage(String msg) {
        // If the layout has no such text view, the message is skipped without error.
        TextView textView = instance.findViewById(R.id.comm_loading_text);
        if (textView != null) {
            textView.setText(msg);
        }
        return instance;
    }
}
