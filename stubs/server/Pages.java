// Stand-in for the app's backend: the H5 mall page, the shop hosts' shopro endpoints and the small web pages.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.Store.m;
import static server.Store.str;

final class Pages {
    private Pages() {}

    /** The H5 mall: one page that routes on location.hash and calls the app's NativeListener bridge. */
    static String h5(Store st) {
        Map<String, String> goods = new LinkedHashMap<>();
        synchronized (st) {
            for (JsonElement e : st.obj("shop").getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                goods.put(str(g, "id"), str(g, "title") + " ￥" + g.getAsJsonArray("price").get(0).getAsString());
            }
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>清泉商城</title></head><body>\n"
                + "<h3 id=\"title\"></h3><p id=\"route\"></p><p id=\"info\"></p>\n"
                + "<p><input id=\"account\" placeholder=\"手机号\"> <input id=\"password\" type=\"password\" placeholder=\"密码\">"
                + " <button onclick=\"login()\">登录</button> <button onclick=\"NativeListener.goValueApp()\">使用App账号</button>"
                + " <button onclick=\"NativeListener.forgetPwd()\">忘记密码</button> <button onclick=\"NativeListener.logoutApp()\">退出登录</button></p>\n"
                + "<p><button onclick=\"NativeListener.paySuccess(location.hash)\">支付完成</button>"
                + " <button onclick=\"NativeListener.wxPay(location.hash)\">微信支付</button>"
                + " <button onclick=\"NativeListener.shareWxChart()\">分享</button> <button onclick=\"NativeListener.shareUserCode()\">分享邀请码</button>"
                + " <button onclick=\"share()\">分享本页</button> <button onclick=\"NativeListener.shopTopTool('首页')\">首页</button>"
                + " <button onclick=\"NativeListener.shopTopTool('个人中心')\">个人中心</button> <button onclick=\"NativeListener.finishApp()\">关闭</button></p>\n"
                + "<p><a href=\"#/pages/index/search\">搜索</a> <a href=\"#/pages/index/cart\">购物车</a> <a href=\"#/pages/order/list?type=0\">订单</a>"
                + " <a href=\"#/pages/user/wallet/money\">钱包</a> <a href=\"#/pages/coupon/list?type=all\">优惠券</a>"
                + " <a href=\"#/pages/order/aftersale/list?type=0\">售后</a></p>\n"
                + "<script>\nvar GOODS=" + WaterServer.GSON.toJson(goods) + ";\n"
                + "var TITLES={'/pages/index/search':'搜索','/pages/goods/index':'商品详情','/pages/order/list':'我的订单','/pages/index/cart':'购物车',"
                + "'/pages/user/wallet/money':'我的钱包','/pages/coupon/list':'优惠券','/pages/order/aftersale/list':'售后',"
                + "'/pages/index/platformQualifications':'平台资质'};\n"
                + "function val(id){return document.getElementById(id).value;}\n"
                + "function show(){var h=location.hash.replace(/^#/,'')||'/';var p=h.split('?')[0];"
                + "document.getElementById('title').textContent=TITLES[p]||'清泉商城';document.getElementById('route').textContent=h;"
                + "var m=h.match(/[?&]id=(\\d+)/);document.getElementById('info').textContent=(p=='/pages/goods/index'&&m)?(GOODS[m[1]]||'商品不存在'):'';}\n"
                + "function login(){NativeListener.loginApp(JSON.stringify({account:val('account'),password:val('password')}));}\n"
                + "function loginNativeNew(a,p,from,auto){document.getElementById('account').value=a;document.getElementById('password').value=p;}\n"
                + "function share(){NativeListener.shareWxChartShop(JSON.stringify({currentPage:location.hash.substring(1),title:document.title,des:document.getElementById('info').textContent,image:''}));}\n"
                + "window.onhashchange=show;show();\n</script></body></html>\n";
    }

    /** shopro endpoints of the shop hosts: category, goods.goods, index/init. */
    static WaterServer.Reply shopro(Store st, WaterServer.Req r) {
        JsonObject shop = st.obj("shop");
        switch (r.path.toLowerCase(Locale.ROOT).replaceAll("/+$", "")) {
            case "category": {
                List<Object> children = new ArrayList<>();
                for (JsonElement e : shop.getAsJsonArray("categories")) {
                    JsonObject c = e.getAsJsonObject();
                    children.add(m("id", c.get("id").getAsInt(), "name", str(c, "name"), "pid", 0, "children", new ArrayList<>()));
                }
                return WaterServer.ok(m("id", 0, "name", "全部", "children", children));
            }
            case "goods.goods": {
                String cat = r.s("category_id");
                int rows = Math.max(1, r.i("list_rows", 10)), page = r.page();
                List<Object> all = new ArrayList<>();
                for (JsonElement e : shop.getAsJsonArray("goods")) {
                    JsonObject g = e.getAsJsonObject();
                    if (!cat.isEmpty() && !cat.equals(str(g, "category_id"))) continue;
                    JsonObject v = g.deepCopy();
                    v.addProperty("category_ids", str(g, "category_id"));
                    v.remove("category_id");
                    v.addProperty("original_price", v.getAsJsonArray("price").get(0).getAsString());
                    v.addProperty("status", "up");
                    all.add(v);
                }
                int from = Math.min(all.size(), (page - 1) * rows);
                return WaterServer.ok(m("total", all.size(), "per_page", String.valueOf(rows), "current_page", page,
                        "last_page", Math.max(1, (all.size() + rows - 1) / rows), "data", all.subList(from, Math.min(all.size(), from + rows))));
            }
            case "index/init": {
                List<Object> list = new ArrayList<>();
                for (JsonElement e : shop.getAsJsonArray("menu")) {
                    JsonObject it = e.getAsJsonObject();
                    list.add(m("title", m("text", str(it, "title"), "color", "#333333"), "url", str(it, "url"), "src", str(it, "src"),
                            "icon", 0, "locRes", false, "badge", m("show", 0, "text", "", "color", "#ffffff", "bgColor", "#ff0000"),
                            "tip", m("text", "", "color", "#999999")));
                }
                Map<String, Object> grid = m("type", "menuGrid", "data", m("col", 4, "list", list));
                return WaterServer.ok(m("template", m("user", m("data", List.of(grid)))));
            }
            default:
                return null;
        }
    }

    /** Lecture pages (lecture/ID), the task wall and the local-life page. */
    static String page(Store st, String path) {
        if (path.startsWith("lecture/")) {
            JsonObject l = st.find(st.arr("lectures"), "id", path.substring("lecture/".length()).replaceAll("\\D", ""));
            if (l == null) return null;
            return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + str(l, "title") + "</title></head><body>"
                    + str(l, "content") + "</body></html>";
        }
        String title = path.startsWith("taskwall") ? "任务墙" : "本地生活";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p id=\"q\"></p><script>document.getElementById('q').textContent=location.href;</script></body></html>";
    }
}
