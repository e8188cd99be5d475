/*
 * Marks text as clickable with ClickableSpan's default link styling, but its click handler does
 * nothing.
 */
package com.galneza.water.utils;

import android.text.style.ClickableSpan;
import android.view.View;

public class ClickableTextSpan extends ClickableSpan {

    /**
     * 构造方法
     */
    public ClickableTextSpan() {

    }

    @Override
    public void onClick(View view) {
    }
}
