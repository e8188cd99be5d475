// Stand-in for Android-PickerView 3.x OptionsPickerView: a bottom dialog with up to three linked NumberPicker columns that reports the chosen indexes.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.model.PickerViewData;

import java.util.List;

public class OptionsPickerView {

    /** Told the index chosen in each column (0 for a column that is not shown). */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int contentTextSize = 18;
        private Integer textColor;
        private int submitColor = 0xFF057DFF;
        private int cancelColor = 0xFF057DFF;
        private int outsideColor = 0x60000000;
        private boolean cancelableOutside = true;
        private ViewGroup decorView;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Text size of the rows, in sp. */
        public Builder setContentTextSize(int sp) {
            contentTextSize = sp;
            return this;
        }

        /** Same as setContentTextSize. */
        public Builder 淼麤飝淼(int sp) {
            return setContentTextSize(sp);
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        /** Colour of the rows' text. */
        public Builder 麤馫馫靐靐馫(int color) {
            textColor = color;
            return this;
        }

        /** Colour laid over the screen behind the picker (its alpha is how much it dims). */
        public Builder 馫鱻馫朤麤(int color) {
            outsideColor = color;
            return this;
        }

        /** Whether a tap outside the picker closes it. */
        public Builder 淼飝鱻麤淼麤馫(boolean cancelable) {
            cancelableOutside = cancelable;
            return this;
        }

        /** The view the picker sits over; null means the activity's window. */
        public Builder 朤馫譶(ViewGroup decorView) {
            // show() never reads this field and always opens its own Dialog at the bottom of the
            // screen, whereas the library adds the picker into the given view.
            this.decorView = decorView;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }

        /** Same as build. */
        public OptionsPickerView 龘龘龘龘朤() {
            return build();
        }
    }

    private final Builder b;
    private List<?> options1;
    private List<? extends List<?>> options2;
    private List<? extends List<? extends List<?>>> options3;
    private Dialog dialog;

    OptionsPickerView(Builder builder) {
        b = builder;
    }

    /** One column. */
    public void setPicker(List<?> options1) {
        setPicker(options1, null, null);
    }

    /** Same as setPicker(List). */
    public void 灥龘(List<?> options1) {
        setPicker(options1);
    }

    /**
     * Linked columns: options2.get(i) are the rows under options1 row i, and options3.get(i).get(j)
     * the rows under options2.get(i) row j. Rows show getPickerViewText() when they are
     * PickerViewData, otherwise their toString().
     */
    public void setPicker(List<?> options1, List<? extends List<?>> options2,
                          List<? extends List<? extends List<?>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    public void show() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        Context context = b.context;
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = button(context, "取消", b.cancelColor, pad);
        View gap = new View(context);
        TextView submit = button(context, "确定", b.submitColor, pad);
        bar.addView(cancel);
        bar.addView(gap, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        final NumberPicker p1 = wheel(context);
        final NumberPicker p2 = wheel(context);
        final NumberPicker p3 = wheel(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        wheels.addView(p1, lp);
        if (options2 != null) {
            wheels.addView(p2, new LinearLayout.LayoutParams(lp));
        }
        if (options2 != null && options3 != null) {
            wheels.addView(p3, new LinearLayout.LayoutParams(lp));
        }
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        fill(p1, options1);
        fill(p2, level2(0));
        fill(p3, level3(0, 0));
        p1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            fill(p2, level2(newVal));
            fill(p3, level3(newVal, 0));
        });
        p2.setOnValueChangedListener((picker, oldVal, newVal) -> fill(p3, level3(p1.getValue(), newVal)));

        final Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(root);
        d.setCanceledOnTouchOutside(b.cancelableOutside);
        cancel.setOnClickListener(v -> d.dismiss());
        submit.setOnClickListener(v -> {
            int i1 = options1 == null || options1.isEmpty() ? 0 : p1.getValue();
            int i2 = level2(i1) == null || level2(i1).isEmpty() ? 0 : p2.getValue();
            int i3 = level3(i1, i2) == null || level3(i1, i2).isEmpty() ? 0 : p3.getValue();
            d.dismiss();
            if (b.listener != null) {
                b.listener.onOptionsSelect(i1, i2, i3, v);
            }
        });
        Window w = d.getWindow();
        if (w != null) {
            w.setGravity(Gravity.BOTTOM);
            w.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attrs = w.getAttributes();
            attrs.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Only the alpha of outsideColor is used here, as the window's dim amount, and its RGB
            // part is dropped; the library instead paints the whole colour behind the picker.
            attrs.dimAmount = Color.alpha(b.outsideColor) / 255f;
            w.setAttributes(attrs);
            if (Color.alpha(b.outsideColor) == 0) {
                w.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                w.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        dialog = d;
        d.show();
    }

    /** Same as show. */
    public void 朤灥靐馫馫龘麤鱻朤() {
        show();
    }

    private List<?> level2(int i1) {
        if (options2 == null || i1 < 0 || i1 >= options2.size()) {
            return null;
        }
        return options2.get(i1);
    }

    private List<?> level3(int i1, int i2) {
        if (options3 == null || i1 < 0 || i1 >= options3.size()) {
            return null;
        }
        List<? extends List<?>> l = options3.get(i1);
        if (l == null || i2 < 0 || i2 >= l.size()) {
            return null;
        }
        return l.get(i2);
    }

    private static TextView button(Context context, String text, int color, int pad) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setPadding(pad * 2, pad, pad * 2, pad);
        return tv;
    }

    private NumberPicker wheel(Context context) {
        NumberPicker p = new NumberPicker(context);
        p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Row text size and colour are applied only on API 29 and up, where NumberPicker has these
        // setters. Below that the rows keep the platform defaults, unlike the library's own wheel,
        // which applies them on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, b.contentTextSize,
                    context.getResources().getDisplayMetrics()));
            if (b.textColor != null) {
                p.setTextColor(b.textColor);
            }
        }
        return p;
    }

    private static void fill(NumberPicker p, List<?> rows) {
        int n = rows == null ? 0 : rows.size();
        String[] labels = new String[Math.max(1, n)];
        labels[0] = "";
        for (int i = 0; i < n; i++) {
            Object row = rows.get(i);
            String label = row instanceof PickerViewData ? ((PickerViewData) row).getPickerViewText()
                    : String.valueOf(row);
            labels[i] = label == null ? "" : label;
        }
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(labels.length - 1);
        p.setDisplayedValues(labels);
        p.setValue(0);
        p.setWrapSelectorWheel(false);
    }
}
