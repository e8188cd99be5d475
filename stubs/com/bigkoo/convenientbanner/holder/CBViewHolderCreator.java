// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner.holder.CBViewHolderCreator): makes the holder of each banner page from the page's inflated layout.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    /** The layout each page inflates. */
    int getLayoutId();

    Holder createHolder(View itemView);
}
