// Stand-in for the app's backend: water card, dispenser, payment, barrel delivery, card delivery and lease endpoints.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.Store.Card;
import server.Store.Delivery;
import server.Store.Lease;
import server.Store.Order;
import server.Store.Rich;
import server.Store.RichOrder;
import server.Store.User;
import server.WaterServer.Reply;
import server.WaterServer.Req;

import static server.Store.fmt;
import static server.Store.m;
import static server.Store.money;
import static server.Store.now;
import static server.Store.str;
import static server.WaterServer.fail;
import static server.WaterServer.ok;
import static server.WaterServer.paged;
import static server.WaterServer.reply;

final class CardApi {
    private final WaterServer srv;
    private final Store st;

    CardApi(WaterServer srv) { this.srv = srv; this.st = srv.store; }

    void register() {
        // water card
        srv.route("Watercard/index", true, this::cardIndex);
        srv.route("Watercard/waterOrderList", true, this::cardHistory);
        srv.route("Watercard/add", true, this::bindCard);
        srv.route("Watercard/cancel", true, r -> {
            Card c = ownCard(r);
            if (c == null) return fail("水卡不存在");
            c.ownerId = 0;
            return ok("解绑成功", null);
        });
        srv.route("Watercard/waterCardLossreport", true, r -> {
            Card c = ownCard(r);
            if (c == null) return fail("水卡不存在");
            c.lost = true;
            c.lostTime = now();
            return ok("挂失成功", null);
        });
        srv.route("Watercard/setscoreChange", true, this::scoreToMoney);
        srv.route("Watercard/lossList", true, this::lostCards);
        srv.route("Watercard/cardInfo", true, r -> {
            Card c = heldCard(r.user, r.s("number"));
            return c == null ? fail("水卡不存在") : ok(m("id", String.valueOf(c.id), "number", c.number, "money", money(c.money),
                    "avatar", r.user.avatar, "username", r.user.username, "createtime", fmt(c.bindTime), "loss_time", fmt(c.lostTime)));
        });
        srv.route("Watercard/getScanCodeWater", true, r -> {
            JsonObject d = device(r.any("device_id", "deviceNo"));
            return d == null ? fail("设备不存在") : ok(m("device_id", str(d, "device_id"), "device_type", str(d, "device_type"),
                    "device_name", str(d, "device_name"), "agent_phone", str(d, "agent_phone"), "price", str(d, "price"),
                    "score", String.valueOf(r.user.score), "water_list", d.get("water_list")));
        });
        srv.route("Watercard/exchange", true, this::exchangeWater);
        srv.route("Watercard/startScan", true, this::takeWater);
        srv.route("Watercard/waterPackList", false, r -> ok(paged(WaterServer.list(st.arr("card_packages")), r.page())));
        srv.route("Index/queryOrder", true, r -> {
            Order o = st.orders.get(r.s("order_num"));
            if (o == null || o.userId != r.user.id) return fail("订单不存在");
            return o.payStatus == 1 ? ok("支付成功", st.orderView(o)) : fail("订单未支付");
        });
        // payment
        srv.route("Wechat/createOrder", true, this::createOrder);
        srv.route("Ali/createOrder", true, this::createOrder);
        srv.route("Wechat/wxPay", true, r -> payParams(r, true));
        srv.route("Ali/AliPay", true, r -> payParams(r, false));
        // barrel delivery
        srv.route("Rich/index", false, r -> ok(m("bannerList", st.arr("rich_banners"), "richDesc", st.cat.get("rich_desc").getAsString())));
        srv.route("Rich/RichPackList", false, r -> ok(st.arr("rich_packages")));
        srv.route("Rich/richIndex", true, this::richIndex);
        srv.route("Rich/richPay", true, r -> {
            String id = r.any("id", "goods_id", "pack_id");
            JsonObject p = st.find(st.arr("rich_packages"), "id", id);
            if (p == null) return fail("套餐不存在");
            return ok("下单成功", st.orderView(st.newOrder(r.user, Store.T_RICH, id, str(p, "name"), Double.parseDouble(str(p, "price")), 1, "", r.s("pay_type"))));
        });
        srv.route("Rich/richSend", true, this::richSend);
        srv.route("Rich/confirmOrder", true, r -> {
            RichOrder o = richOrder(r.user, r.any("order_id", "id"));
            if (o == null) return fail("订单不存在");
            if (o.status == 2) return fail("订单已确认送达");
            o.status = 2;
            return ok("已确认送达", null);
        });
        srv.route("Rich/hallLink", false, this::hall);
        // card delivery
        srv.route("index/houseList", false, this::communities);
        srv.route("Watercard/waterCateList", false, r -> ok(paged(WaterServer.list(st.arr("water_cates")), r.page())));
        srv.route("Watercard/couponList", false, r -> ok(paged(WaterServer.list(st.arr("coupon_packages")), r.page())));
        srv.route("Watercard/pay_goods", true, r -> {
            String id = r.any("goods_id", "id", "coupon_id");
            JsonObject p = st.find(st.arr("coupon_packages"), "id", id);
            if (p == null) return fail("配送券不存在");
            int num = Math.max(1, r.i("num", 1));
            return ok("下单成功", st.orderView(st.newOrder(r.user, Store.T_COUPON, id, str(p, "name"), num * Double.parseDouble(str(p, "price")), num, "", r.s("pay_type"))));
        });
        srv.route("Watercard/waterDeliveryOrder", true, r -> deliveryOrder(r, "3"));
        srv.route("Wechat/deliveryOrder", true, r -> deliveryOrder(r, "1"));
        srv.route("Ali/deliveryOrder", true, r -> deliveryOrder(r, "2"));
        srv.route("Watercard/sendList", true, this::sendList);
        srv.route("Watercard/orderInfo", true, r -> {
            Delivery d = delivery(r.user, r.any("order_id", "id"));
            return d == null ? fail("订单不存在") : ok(deliveryView(d));
        });
        srv.route("Rich/orderComment", true, this::comment);
        // lease
        srv.route("Lease/lease_goods", false, this::leaseGoods);
        srv.route("Lease/lease_goods_info", false, this::leaseInfo);
        srv.route("lease/lease_order", true, this::leaseOrders);
        srv.route("Lease/confirm_up", true, this::confirmUpkeep);
        srv.route("Lease/lease_order_upkeep", true, this::confirmUpkeep);
    }

    // ================= water card =================

    /** The caller's unlost card with the number sent (or their card when none is sent). */
    private Card ownCard(Req r) {
        String n = r.s("number");
        Card c = n.isEmpty() ? st.activeCard(r.user) : st.cards.get(n);
        return c != null && c.ownerId == r.user.id && !c.lost ? c : null;
    }
    /** A card the user holds or reported lost. */
    private Card heldCard(User u, String number) {
        Card c = number.isEmpty() ? st.activeCard(u) : st.cards.get(number);
        return c != null && c.ownerId == u.id ? c : null;
    }

    private Reply cardIndex(Req r) {
        User u = r.user;
        Card c = st.activeCard(u);
        if (c == null) return reply(3, "您还没有绑定水卡", null);
        return ok(m("id", String.valueOf(c.id), "number", c.number, "money", money(c.money), "score", String.valueOf(u.score),
                "scoreratio", st.cat.get("scoreratio").getAsString(), "watercard_open", "1", "scan_open", "1",
                "user_coupon_num", u.coupons, "avatar", u.avatar, "username", u.username, "createtime", fmt(c.bindTime),
                "aging_type", c.agingType, "aging_money", money(c.agingMoney), "aging_end_time", c.agingEnd));
    }

    private Reply cardHistory(Req r) {
        Card c = heldCard(r.user, r.s("number"));
        if (c == null) return fail("水卡不存在");
        return ok(m("orde_list", WaterServer.page(c.ledger, r.page())));
    }

    private Reply bindCard(Req r) {
        String n = r.s("number");
        if (n.isEmpty()) return fail("请输入水卡卡号");
        Card c = st.cards.get(n);
        if (c == null) return fail("水卡不存在");
        if (c.ownerId == r.user.id && c.lost) return fail("该水卡已挂失");
        if (c.ownerId != 0) return fail(c.ownerId == r.user.id ? "您已绑定该水卡" : "该水卡已被绑定");
        if (st.activeCard(r.user) != null) return fail("您已绑定水卡，请先解绑");
        c.ownerId = r.user.id;
        c.bindTime = now();
        return ok("绑定成功", null);
    }

    private Reply scoreToMoney(Req r) {
        int score = r.i("score", 0);
        if (score <= 0) return fail("请输入要兑换的积分");
        if (score > r.user.score) return fail("积分不足");
        Card c = st.activeCard(r.user);
        if (c == null) return fail("请先绑定水卡");
        double add = score / Double.parseDouble(st.cat.get("scoreratio").getAsString());
        st.addScore(r.user, -score, "积分兑换水卡余额");
        st.cardMove(c, r.user, "积分兑换", add);
        return ok("兑换成功", null);
    }

    private Reply lostCards(Req r) {
        List<Object> l = new ArrayList<>();
        for (Card c : st.cards.values()) if (c.ownerId == r.user.id && c.lost)
            l.add(m("id", String.valueOf(c.id), "number", c.number, "money", money(c.money), "createtime", fmt(c.bindTime),
                    "loss_time", fmt(c.lostTime), "status_text", "已挂失"));
        return ok(m("card_list", WaterServer.page(l, r.page())));
    }

    private JsonObject device(String id) { return st.find(st.arr("devices"), "device_id", id); }

    private Reply exchangeWater(Req r) {
        JsonObject d = device(r.s("device_id"));
        if (d == null) return fail("设备不存在");
        int score = r.i("score", 0);
        boolean offered = false;
        for (JsonElement e : d.getAsJsonArray("water_list")) if (str(e.getAsJsonObject(), "price_score").equals(String.valueOf(score))) offered = true;
        if (!offered) return fail("兑换选项不存在");
        if (score > r.user.score) return fail("积分不足");
        st.addScore(r.user, -score, "积分兑换取水：" + str(d, "device_name"));
        return ok("兑换成功，请在设备上取水", null);
    }

    private Reply takeWater(Req r) {
        JsonObject d = device(r.any("deviceNo", "device_id"));
        if (d == null) return fail("设备不存在");
        Card c = st.activeCard(r.user);
        if (c == null || !String.valueOf(c.id).equals(r.s("card_id")) && !c.number.equals(r.s("card_id"))) return fail("水卡不可用");
        double price = Double.parseDouble(str(d, "price"));
        if (c.money < price) return fail("水卡余额不足");
        st.cardMove(c, r.user, "扫码取水：" + str(d, "device_name"), -price);
        return ok("开始取水", null);
    }

    // ================= payment =================

    private Reply createOrder(Req r) {
        User u = r.user;
        int type = r.i("type", -1), num = Math.max(1, r.i("num", 1));
        String goodsId = r.s("goods_id"), payType = r.s("pay_type"), cardNumber = r.s("card_number");
        Order o;
        switch (type) {
            case Store.T_RECHARGE: {
                double amount = r.d("money", 0);
                if (amount <= 0) return fail("请输入正确的充值金额");
                Card c = cardNumber.isEmpty() ? st.activeCard(u) : st.cards.get(cardNumber);
                if (c == null || c.ownerId != u.id || c.lost) return fail("请先绑定水卡");
                o = st.newOrder(u, type, "0", r.s("goods_name").isEmpty() ? "水卡充值" : r.s("goods_name"), amount, 1, c.number, payType);
                break;
            }
            case Store.T_PACKAGE: {
                JsonObject p = st.find(st.arr("card_packages"), "id", goodsId);
                if (p == null) return fail("套餐不存在");
                Card c = cardNumber.isEmpty() ? st.activeCard(u) : st.cards.get(cardNumber);
                if (c == null || c.ownerId != u.id || c.lost) return fail("请先绑定水卡");
                o = st.newOrder(u, type, goodsId, str(p, "name"), Double.parseDouble(str(p, "pay_money")), 1, c.number, payType);
                break;
            }
            case Store.T_LEASE: {
                JsonObject g = st.find(st.arr("lease_goods"), "id", goodsId);
                if (g == null) return fail("租赁商品不存在");
                if (num < g.get("min_duration").getAsInt()) return fail("最少租赁" + g.get("min_duration").getAsInt() + "个月");
                double total = Double.parseDouble(str(g, "money")) * num + Double.parseDouble(str(g, "deposit"));
                o = st.newOrder(u, type, goodsId, str(g, "name"), total, num, "", payType);
                break;
            }
            case Store.T_VIP: {
                JsonObject g = st.find(st.obj("vip").getAsJsonArray("groups"), "id", goodsId);
                if (g == null) return fail("会员类型不存在");
                o = st.newOrder(u, type, goodsId, str(g, "name"), Double.parseDouble(str(g, "money")), 1, "", payType);
                break;
            }
            default:
                return fail("订单类型不正确");
        }
        return ok("下单成功", st.orderView(o));
    }

    /** WeChat's prepay parameters, or Alipay's order string, for an unpaid order of the caller. */
    private Reply payParams(Req r, boolean wechat) {
        Order o = st.orders.get(r.any("orderNo", "order_num"));
        if (o == null || o.userId != r.user.id) return fail("订单不存在");
        if (o.payStatus == 1) return reply(3, "订单已支付", null);
        // This stub makes the prepay id and sign locally from the order number and a hash, with a
        // fixed app id and partner id. WeChat Pay's app payment needs a prepay id from its order
        // API and a signature made with the merchant key.
        if (wechat) {
            String nonce = Integer.toHexString(st.random.nextInt()) + Integer.toHexString(st.random.nextInt());
            return ok(m("appid", "YOUR_WECHAT_APP_ID", "partnerid", "1900000109", "prepayid", "wx" + o.orderNum, "package", "Sign=WXPay",
                    "noncestr", nonce, "timestamp", String.valueOf(now()), "sign", Integer.toHexString((o.orderNum + nonce).hashCode()).toUpperCase()));
        }
        // The sign here is only a hex hashCode of biz_content. Alipay checks an RSA2 signature
        // over the whole sorted parameter string.
        String biz = "{\"out_trade_no\":\"" + o.orderNum + "\",\"total_amount\":\"" + money(o.money) + "\",\"subject\":\"" + o.goodsName + "\"}";
        return ok("app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&timestamp=" + now()
                + "&biz_content=" + java.net.URLEncoder.encode(biz, java.nio.charset.StandardCharsets.UTF_8)
                + "&sign_type=RSA2&sign=" + Integer.toHexString(biz.hashCode()));
    }

    // ================= barrel delivery =================

    private Reply richIndex(Req r) {
        Rich rich = r.user.rich;
        if (rich == null) return reply(3, "您还没有购买送水套餐", null);
        List<Object> orders = new ArrayList<>();
        for (int i = rich.orders.size() - 1; i >= 0; i--) {
            RichOrder o = rich.orders.get(i);
            orders.add(m("id", o.id, "num", o.num, "order_sn", o.orderSn, "send_status", o.status, "createtime", o.createtime,
                    "send_status_text", o.status == 0 ? "接单中" : o.status == 1 ? "配送中" : "已收货", "remark", o.remark,
                    "user_name", o.name, "user_mobile", o.mobile, "user_address", o.address));
        }
        return ok(m("rich", m("id", rich.id, "user_id", r.user.id, "barrel", rich.barrel, "give_barrel", rich.giveBarrel,
                "createtime", rich.createtime, "create_time_text", fmt(rich.createtime),
                "user", m("id", r.user.id, "username", r.user.username, "mobile", r.user.mobile, "avatar", r.user.avatar)),
                "richOrder", WaterServer.page(orders, r.page())));
    }

    private Reply richSend(Req r) {
        Rich rich = r.user.rich;
        if (rich == null) return reply(3, "您还没有购买送水套餐", null);
        int num = r.i("num", 0);
        if (num < 1) return fail("请选择送水桶数");
        if (num > rich.barrel) return fail("剩余桶数不足");
        if (r.s("user_address").isEmpty() || r.s("user_mobile").isEmpty() || r.s("user_name").isEmpty()) return fail("请选择收货地址");
        RichOrder o = new RichOrder();
        o.id = st.id(); o.num = num; o.orderSn = st.sn("RS"); o.createtime = now();
        o.name = r.s("user_name"); o.mobile = r.s("user_mobile"); o.address = r.s("user_address"); o.remark = r.s("remark");
        rich.orders.add(o);
        rich.barrel -= num;
        return ok("下单成功", null);
    }

    private RichOrder richOrder(User u, String id) {
        if (u.rich != null) for (RichOrder o : u.rich.orders) if (String.valueOf(o.id).equals(id)) return o;
        return null;
    }

    private Reply hall(Req r) {
        List<Object> l = new ArrayList<>();
        for (JsonElement e : st.arr("lectures")) {
            JsonObject x = e.getAsJsonObject();
            l.add(m("id", str(x, "id"), "title", str(x, "title"), "image", str(x, "image"), "desc", str(x, "desc"),
                    "url", "{base}lecture/" + str(x, "id")));
        }
        return ok(m("url", l.isEmpty() ? "" : ((Map<?, ?>) l.get(0)).get("url"), "list", l));
    }

    // ================= card delivery =================

    private Reply communities(Req r) {
        String kw = r.s("keyword");
        List<Object> l = new ArrayList<>();
        for (JsonElement e : st.arr("communities")) {
            JsonObject c = e.getAsJsonObject();
            if (!kw.isEmpty() && !str(c, "village").contains(kw) && !str(c, "mergename").contains(kw)) continue;
            JsonObject v = c.deepCopy();
            v.remove("mergename");
            v.addProperty("status_text", "正常");
            JsonObject area = new JsonObject();
            area.addProperty("mergename", str(c, "mergename"));
            v.add("area", area);
            l.add(v);
        }
        return ok(WaterServer.page(l, r.page()));
    }

    /**
     * A delivery order. Params: water_id, num, deposit_num, is_coupon ("1" vouchers pay the delivery fee, one a barrel),
     * is_balance ("1" the card balance pays first), user_name, user_mobile, user_address, remark, send_time, type
     * ("1" self-pickup: no delivery fee, "2" delivery), card_number. Paid by the card/vouchers alone (pay_type "3") it is placed at
     * once; otherwise it waits for the WeChat/Alipay payment of data.order_num (code 3 when nothing is left to pay).
     */
    private Reply deliveryOrder(Req r, String payType) {
        User u = r.user;
        JsonObject w = st.find(st.arr("water_cates"), "id", r.any("water_id", "watercate_id", "goods_id"));
        if (w == null) return fail("请选择水种类");
        int num = r.i("num", 0), deposit = Math.max(0, r.i("deposit_num", 0));
        if (num < 1) return fail("请选择桶数");
        if (r.s("user_name").isEmpty() || r.s("user_mobile").isEmpty() || r.s("user_address").isEmpty()) return fail("请填写收货信息");
        JsonObject fees = st.obj("delivery");
        Delivery d = new Delivery();
        d.id = st.id(); d.userId = u.id; d.orderSn = st.sn("PS"); d.num = num; d.depositNum = deposit; d.waterId = w.get("id").getAsInt();
        d.type = "1".equals(r.s("type")) ? 1 : 2;
        d.name = r.s("user_name"); d.mobile = r.s("user_mobile"); d.address = r.s("user_address"); d.remark = r.s("remark");
        d.sendTime = r.s("send_time"); d.createtime = now(); d.payType = payType;
        d.confirmCode = String.valueOf(100000 + st.random.nextInt(900000));
        d.waterFee = num * Double.parseDouble(str(w, "price"));
        d.depositFee = deposit * Double.parseDouble(str(fees, "deposit_fee"));
        int feeBarrels = d.type == 1 ? 0 : num;
        if ("1".equals(r.s("is_coupon"))) d.payCoupon = Math.min(u.coupons, feeBarrels);
        d.sendFee = (feeBarrels - d.payCoupon) * Double.parseDouble(str(fees, "send_fee"));
        double total = d.waterFee + d.depositFee + d.sendFee;
        Card c = r.s("card_number").isEmpty() ? st.activeCard(u) : st.cards.get(r.s("card_number"));
        if (c != null && (c.ownerId != u.id || c.lost)) c = null;
        d.cardNumber = c == null ? null : c.number;
        if ("1".equals(r.s("is_balance")) || "3".equals(payType)) d.balanceFee = c == null ? 0 : Math.min(c.money, total);
        d.money = Math.round((total - d.balanceFee) * 100) / 100.0;
        if ("3".equals(payType) && d.money > 0) return fail("余额不足，请选择其他支付方式");
        st.deliveries.add(d);
        Order o = st.newOrder(u, Store.T_DELIVERY, String.valueOf(d.id), "送水订单", d.money, num, d.cardNumber, payType);
        o.deliveryId = d.id;
        if (d.money <= 0) {
            st.pay(o.orderNum);
            return "3".equals(payType) ? ok("下单成功", st.orderView(o)) : reply(3, "支付成功", st.orderView(o));
        }
        return ok("下单成功", st.orderView(o));
    }

    private Delivery delivery(User u, String id) {
        for (Delivery d : st.deliveries) if (d.userId == u.id && d.payStatus == 1 && String.valueOf(d.id).equals(id)) return d;
        return null;
    }

    private static final String[] SEND_TEXT = {"待配送", "配送中", "待评价", "已完成"};

    private Map<String, Object> deliveryView(Delivery d) {
        JsonObject w = st.find(st.arr("water_cates"), "id", String.valueOf(d.waterId));
        JsonObject p = d.deliveryIdx < 0 ? null : st.obj("delivery").getAsJsonArray("persons").get(d.deliveryIdx).getAsJsonObject();
        User u = st.users.get(d.userId);
        Map<String, Object> v = m("id", d.id, "order_sn", d.orderSn, "user_id", d.userId, "num", d.num, "deposit_num", d.depositNum,
                "send_status", d.sendStatus, "send_status_text", SEND_TEXT[Math.min(3, d.sendStatus)], "createtime", d.createtime,
                "user_name", d.name, "user_mobile", d.mobile, "user_address", d.address, "remark", d.remark, "send_time", d.sendTime,
                "water_id", d.waterId, "water_fee", money(d.waterFee), "send_fee", money(d.sendFee), "deposit_fee", money(d.depositFee),
                "balance_fee", money(d.balanceFee), "money", money(d.money), "pay_coupon", d.payCoupon, "is_coupon", d.payCoupon > 0 ? 1 : 0,
                "deposit_status", d.depositNum > 0 ? 1 : 0, "pay_status", d.payStatus, "pay_time", d.paytime, "type", d.type,
                "sendtime", d.sendtime, "confirmtime", d.confirmtime, "confirm_code", d.confirmCode,
                "watercate", m("name", w == null ? "" : str(w, "name"), "unit", w == null ? "" : str(w, "unit"),
                        "image", w == null ? "" : str(w, "image"), "status_text", "正常"),
                "delivery", m("name", p == null ? "" : str(p, "name"), "mobile", p == null ? "" : str(p, "mobile"), "status_text", ""),
                "card", m("number", d.cardNumber == null ? "" : d.cardNumber),
                "user", m("username", u == null ? "" : u.username, "mobile", u == null ? "" : u.mobile),
                "comment", d.comment);
        return v;
    }

    private Reply sendList(Req r) {
        String status = r.s("status");
        List<Object> l = new ArrayList<>();
        for (int i = st.deliveries.size() - 1; i >= 0; i--) {
            Delivery d = st.deliveries.get(i);
            if (d.userId != r.user.id || d.payStatus != 1) continue;
            if (status.matches("[012]") && d.sendStatus != Integer.parseInt(status)) continue;
            l.add(deliveryView(d));
        }
        return ok(paged(l, r.page()));
    }

    private Reply comment(Req r) {
        Delivery d = delivery(r.user, r.any("order_id", "id"));
        if (d == null) return fail("订单不存在");
        if (d.sendStatus != 2) return fail(d.sendStatus > 2 ? "订单已评价" : "订单尚未送达");
        int g = level(r.s("goods_level")), s = level(r.s("service_level")), t = level(r.s("send_level"));
        if (g < 1 || s < 1 || t < 1) return fail("请为每一项评分");
        d.comment = m("id", st.id(), "user_nickname", r.user.username, "createtime", now(), "goods_level", g, "service_level", s,
                "send_level", t, "content", r.s("content"), "status_text", "");
        d.sendStatus = 3;
        return ok("评价成功", null);
    }
    private static int level(String s) { try { return (int) Math.round(Double.parseDouble(s)); } catch (NumberFormatException e) { return 0; } }

    // ================= lease =================

    private Reply leaseGoods(Req r) {
        String type = r.s("type_id");
        List<Object> l = new ArrayList<>();
        for (JsonElement e : st.arr("lease_goods")) {
            JsonObject g = e.getAsJsonObject();
            if (!type.isEmpty() && !type.equals(str(g, "type_id"))) continue;
            l.add(m("id", g.get("id").getAsInt(), "name", str(g, "name"), "thumbnail", str(g, "thumbnail"), "money", str(g, "money"),
                    "type_id", str(g, "type_id")));
        }
        return ok(WaterServer.page(l, r.page()));
    }

    private Reply leaseInfo(Req r) {
        JsonObject g = st.find(st.arr("lease_goods"), "id", r.any("goods_id", "id"));
        if (g == null) return fail("租赁商品不存在");
        return ok(m("id", g.get("id").getAsInt(), "name", str(g, "name"), "min_duration", g.get("min_duration").getAsInt(),
                "money", str(g, "money"), "deposit", str(g, "deposit"), "content", str(g, "content"), "atlas", g.get("atlas"),
                "status", 1, "status_text", "可租赁", "createtime", 1700000000, "type_id", str(g, "type_id")));
    }

    private Reply leaseOrders(Req r) {
        String type = r.s("type");
        List<Object> l = new ArrayList<>();
        for (int i = st.leases.size() - 1; i >= 0; i--) {
            Lease x = st.leases.get(i);
            if (x.userId != r.user.id || !type.isEmpty() && !type.equals(x.typeId)) continue;
            JsonObject a = st.arr("agents").get(x.agentIdx).getAsJsonObject();
            JsonObject g = st.find(st.arr("lease_goods"), "id", String.valueOf(x.goodsId));
            long t = now();
            l.add(m("id", x.id, "order_sn", x.orderSn, "agent", m("username", str(a, "username"), "mobile", str(a, "mobile")),
                    "goods", m("name", g == null ? "" : str(g, "name"), "status_text", ""), "duration", x.duration, "money", x.money,
                    "deposit", x.deposit, "total_money", x.total, "status", t < x.start ? 0 : t < x.end ? 1 : 2,
                    "createtime", x.createtime, "updatetime", x.start, "endtime", x.end, "upkeep", x.upkeep));
        }
        return ok(WaterServer.page(l, r.page()));
    }

    private Reply confirmUpkeep(Req r) {
        String id = r.s("up_id");
        for (Lease x : st.leases) {
            if (x.userId != r.user.id) continue;
            for (Map<String, Object> up : x.upkeep) if (String.valueOf(up.get("id")).equals(id)) {
                if (Integer.valueOf(1).equals(up.get("status"))) return fail("已确认更换");
                up.put("status", 1);
                up.put("status_text", "已更换");
                return ok("确认成功", null);
            }
        }
        return fail("维护记录不存在");
    }
}
