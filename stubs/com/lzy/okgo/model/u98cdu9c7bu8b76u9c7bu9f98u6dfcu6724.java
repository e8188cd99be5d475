// Stand-in for OkGo (com.lzy.okgo.model, class under its hidden name): request form fields as WeChatHelper and HomeFragment build them, i.e. HttpParams with its put.
package com.lzy.okgo.model;

public class u98cdu9c7bu8b76u9c7bu9f98u6dfcu6724 extends HttpParams {

    /** Same as put(String, String). */
    public void 馫龘龘飍麤淼譶(String key, String value) {
        put(key, value);
    }
}
