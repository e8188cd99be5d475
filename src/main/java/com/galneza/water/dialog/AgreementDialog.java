/*
 * Builds the agreement popup's text from string resources and turns two pieces of it into tappable
 * links. It then wires three buttons to one shared handler and shows the popup full screen over a
 * translucent backdrop. Link taps open XieyiActivity through appendLink, while button taps go to
 * the caller's OnAgreeListener and then close the popup. All setup runs in the constructor, so a
 * caller only creates an instance.
 */
package com.galneza.water.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galneza.water.R;
import com.galneza.water.activity.XieyiActivity;
import com.galneza.water.utils.ClickableTextSpan;

/**
 * First-start agreement popup. It shows itself as soon as it is constructed. The two links open
 * the user agreement (type "1") and the privacy policy (type "2"); each of the three buttons
 * (btn_bind accept, btn_cancel decline, btn_agree close) is passed to the listener, which tells
 * them apart by view id, and then the popup closes.
 */
public class AgreementDialog extends PopupWindow {

    public AgreementDialog(Context context, OnAgreeListener listener) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_agreement, null);

        TextView tvContent = view.findViewById(R.id.tv_agreement_content);
        // The text is assembled in order: head, user agreement link, the joining word, privacy
        // link, tail. appendLink takes builder.length() as the span start, so each link must be
        // appended exactly at its place in this order.
        SpannableStringBuilder builder = new SpannableStringBuilder(context.getString(R.string.beans_agreement_head));
        appendLink(builder, context.getString(R.string.beans_user_agreement), context, "1");
        builder.append(context.getString(R.string.beans_and));
        appendLink(builder, context.getString(R.string.beans_privacy_policy), context, "2");
        builder.append(context.getString(R.string.beans_agreement_tail));
        tvContent.setText(builder);
        // Without a movement method the spans are drawn but never receive the tap.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        View.OnClickListener buttonListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it still sees the popup open.
                listener.onClick(v);
                dismiss();
            }
        };
        view.findViewById(R.id.btn_bind).setOnClickListener(buttonListener);
        view.findViewById(R.id.btn_cancel).setOnClickListener(buttonListener);
        view.findViewById(R.id.btn_agree).setOnClickListener(buttonListener);

        // Content and MATCH_PARENT size are set before showAtLocation, so the popup is laid out
        // full screen when shown. Being focusable, it takes key and touch input while open.
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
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

    /**
     * Appends text as a link that opens XieyiActivity with the given type.
     */
    private static void appendLink(SpannableStringBuilder builder, String text, Context context, String type) {
        // start is read before appending, so the span covers exactly text. For example, with a
        // 10-character builder and a 4-character link, the span runs from 10 to 14.
        int start = builder.length();
        builder.append(text);
        // SPAN_EXCLUSIVE_EXCLUSIVE stops later appends, such as the joining word and the tail,
        // from growing the link to cover them.
        builder.setSpan(new ClickableTextSpan() {
            @Override
            public void onClick(View view) {
                // type goes into the extra named "type" as a String. It is captured per call, so
                // the two links keep separate values.
                context.startActivity(new Intent(context, XieyiActivity.class).putExtra("type", type));
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Receives the tapped button view. The constructor does not check the listener for null, so a
     * null one throws on the first button tap.
     */
    public interface OnAgreeListener {
        void onClick(View view);
    }
}
