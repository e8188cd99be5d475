/*
 * Accumulates text into one SpannableStringBuilder, with lastStart marking where the latest append
 * began so styling covers only that piece. create then puts the whole text into the TextView.
 */
package com.galneza.water.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * 给 TextView 拼接带样式的文字：append 一段，随后的样式方法作用于最后追加的那一段，create 时设置到 TextView
 */
public class TextStyleBuilder {

    public final TextView textView;
    public final SpannableStringBuilder builder = new SpannableStringBuilder();
    public int lastStart;

    public TextStyleBuilder(TextView textView) {
        this.textView = textView;
    }

    public static TextStyleBuilder with(TextView textView) {
        return new TextStyleBuilder(textView);
    }

    public TextStyleBuilder append(String text) {
        lastStart = builder.length();
        builder.append(text);
        return this;
    }

    public TextStyleBuilder foregroundColor(int color) {
        // For example, after append("余额 ") and append("12"), lastStart is 3, so only "12" is
        // coloured; the exclusive bounds keep later appends uncoloured.
        builder.setSpan(new ForegroundColorSpan(color), lastStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder create() {
        textView.setText(builder);
        return builder;
    }
}
