// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout.footer, footer view under its hidden name): the same load-more footer as FooterView.
package com.lcodecore.tkrefreshlayout.footer;

import android.content.Context;

public class u98cdu9c7bu8b76u9c7bu9f98u6dfcu6724 extends FooterView {

    public u98cdu9c7bu8b76u9c7bu9f98u6dfcu6724(Context context) {
        super(context);
    }
}
