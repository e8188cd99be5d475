// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner.holder.Holder): one banner page: finds its views once, then shows an item.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public abstract class Holder<T> {

    /** Calls initView(itemView) at once, so subclasses find their views here. */
    public Holder(View itemView) {
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
