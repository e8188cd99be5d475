/*
 * Builds a full-width strip from dialog_permission_note, puts the given message into its text view
 * and pins it to the top edge of the window with no offset and a transparent background.
 */
package com.galneza.water.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galneza.water.R;

/**
 * Permission-purpose note shown at the top of the screen while the system permission request is
 * open; it shows itself as soon as it is constructed and stays until the caller dismisses it. It
 * is not focusable, so taps still reach the permission request. Not the loading spinner in view/.
 */
public class LoadingDialog extends PopupWindow {

    public LoadingDialog(Context context, String message) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_permission_note, null);
        TextView tvContent = view.findViewById(R.id.tv_permission_note_content);
        tvContent.setText(message);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // WRAP_CONTENT keeps the strip only as tall as the note, so the rest of the screen stays
        // uncovered and usable.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(false);
        // Outside taps do not dismiss it either, so the only way to remove it is a dismiss call
        // from the caller.
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(0));
        showAtLocation(view, Gravity.TOP, 0, 0);
    }
}
