// Stand-in for YCWebView's page-state listener interface (u6dfcu7065u6dfcu9f98u98cdu99abu8b76), with the method names its callers override.
package com.ycbjie.webviewlib.inter;

public interface u6dfcu7065u6dfcu9f98u98cdu99abu8b76 {
    void 淼灥淼龘飍馫譶(int i);

    void 飍鱻譶鱻龘淼朤(String s);

    void 飝靐灥鱻龘(int i);

    void 鱻龘龘();
}
