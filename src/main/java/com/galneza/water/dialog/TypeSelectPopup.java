/*
 * Shows a full-screen popup, displayed as soon as it is constructed, that lets the user choose one
 * of two options. The choice is tracked in selectedType as "1" for the self-pick view or "2" for
 * the send view, and starts at "1". Clicking an option stores its code and swaps the two views'
 * styles, so the chosen one gets bg_main_round with white text and the other gets bg_gray_stroke
 * with color_666666. Confirm passes the current code to the listener and dismisses the popup.
 * Touches elsewhere on the root are swallowed, so they do not close it.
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

public class TypeSelectPopup extends PopupWindow {
    public Context context;
    /**
     * Sent on confirm if the user never taps an option; it is the same value the self-pick click
     * sets.
     */
    public String selectedType = "1";

    public TypeSelectPopup(Context context, OnSelectListener listener) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pw_type_select, null);

        this.context = context;
        
        TextView tvSelfPick = view.findViewById(R.id.dialog_type_self_pick);
        TextView tvDelivery = view.findViewById(R.id.dialog_type_send);
        TextView tvConfirm = view.findViewById(R.id.pw_dialog_confirm);

        tvSelfPick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler stores its code and then restyles both views, so exactly one view
                // looks selected after any click.
                selectedType = "1";
                tvSelfPick.setBackground(context.getResources().getDrawable(R.drawable.bg_main_round));
                tvSelfPick.setTextColor(context.getResources().getColor(R.color.white));
                tvDelivery.setBackground(context.getResources().getDrawable(R.drawable.bg_gray_stroke));
                tvDelivery.setTextColor(context.getResources().getColor(R.color.color_666666));
            }
        });
        
        tvDelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the self-pick handler with the two styles exchanged.
                selectedType = "2";
                tvSelfPick.setBackground(context.getResources().getDrawable(R.drawable.bg_gray_stroke));
                tvSelfPick.setTextColor(context.getResources().getColor(R.color.color_666666));
                tvDelivery.setBackground(context.getResources().getDrawable(R.drawable.bg_main_round));
                tvDelivery.setTextColor(context.getResources().getColor(R.color.white));
            }
        });
        
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives "1" or "2" and runs before dismiss(); it must be non-null.
                listener.onSelect(selectedType);
                dismiss();
            }
        });

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        setAnimationStyle(R.style.dialog_anim);
        showAtLocation(view, Gravity.CENTER, 0, 0);
        // This returns true without dismissing, so every touch that reaches the root is consumed
        // and the popup stays open.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    public interface OnSelectListener {
        void onSelect(String type);
    }
}
