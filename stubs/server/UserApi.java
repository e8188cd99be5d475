// Stand-in for the app's backend: start-up, account, profile, notices, points, addresses, family group, dealer and VIP endpoints.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.Store.Address;
import server.Store.Family;
import server.Store.Notice;
import server.Store.User;
import server.WaterServer.Reply;
import server.WaterServer.Req;

import static server.Store.fmt;
import static server.Store.m;
import static server.Store.now;
import static server.Store.str;
import static server.WaterServer.fail;
import static server.WaterServer.ok;
import static server.WaterServer.paged;
import static server.WaterServer.reply;

final class UserApi {
    private final WaterServer srv;
    private final Store st;

    UserApi(WaterServer srv) { this.srv = srv; this.st = srv.store; }

    void register() {
        // start-up and texts
        srv.route("Index/show", false, r -> ok(st.obj("show")));
        srv.route("Checktoken/check", false, r -> r.user == null ? reply(401, "登录已失效，请重新登录", null) : ok("token有效", null));
        srv.route("Index/version", false, this::version);
        srv.route("User/getAgreement", false, r -> ok(st.obj("agreement")));
        // account
        srv.route("User/login", false, this::login);
        srv.route("User/mobilelogin", false, this::mobileLogin);
        srv.route("User/register", false, this::register);
        srv.route("Sms/send", false, this::sendSms);
        srv.route("User/changemobile", true, this::changeMobile);
        srv.route("User/resetpwd", false, this::resetPwd);
        srv.route("User/logOff", true, r -> { st.deleteUser(r.user); return ok("账号已注销", null); });
        srv.route("User/index", true, r -> ok(m("userinfo", userinfo(r.user), "hobby_list", hobbies(r.user))));
        srv.route("User/profile", true, this::profile);
        srv.route("Common/qiniu", false, this::upload);
        srv.route("User/shareImage", true, r -> ok(share(r.user)));
        srv.route("User/rewardLoglist", true, r -> ok(m("reward_log_list", WaterServer.page(r.user.rewardLog, r.page()))));
        srv.route("User/rechargeList", true, r -> ok(m("recharge_list", WaterServer.page(r.user.rechargeLog, r.page()))));
        srv.route("User/bindWechat", true, this::bindWechat);
        srv.route("User/unbindWechat", true, r -> {
            if (r.user.openid.isEmpty()) return fail("尚未绑定微信");
            r.user.openid = ""; r.user.wxNickname = "";
            return ok("解绑成功", null);
        });
        srv.route("User/userInfo", true, this::vipInfo);
        srv.route("User/recharge", true, this::vipOrder);
        // home, notices, points
        srv.route("Index/index", false, this::home);
        srv.route("Notice/index", true, this::notices);
        srv.route("Notice/mark", true, this::markNotice);
        srv.route("Video/index", true, this::videoIndex);
        srv.route("Advert/advList", true, this::advList);
        srv.route("Advert/checkVideo", true, this::checkVideo);
        srv.route("Advert/addScore", true, this::addScore);
        srv.route("User/scoreIndex", true, r -> ok(m("score", String.valueOf(r.user.score), "userinfo", userinfo(r.user))));
        srv.route("User/scoreList", true, r -> ok(m("score", String.valueOf(r.user.score), "score_list", WaterServer.page(r.user.scoreLog, r.page()))));
        srv.route("Index/goodsList", false, r -> ok(m("goods_list", WaterServer.page(pointsGoods(), r.page()))));
        srv.route("Index/goodsinfo", false, r -> {
            Map<String, Object> g = goods(r.any("id", "goods_id"));
            return g == null ? fail("商品不存在") : ok(g);
        });
        srv.route("Index/payDetail", true, this::payDetail);
        srv.route("Index/pay", true, this::payGoods);
        srv.route("User/orderList", true, r -> ok(m("order_list", WaterServer.page(r.user.shopOrders, r.page()))));
        // addresses
        srv.route("User/addressList", true, r -> ok(m("address_list", WaterServer.page(addresses(r.user), r.page()))));
        srv.route("User/editAddress", true, r -> {
            Address a = address(r.user, r.s("id"));
            return a == null ? fail("地址不存在") : ok(m("info", view(a)));
        });
        srv.route("User/addAddress", true, r -> saveAddress(r, null));
        srv.route("User/updateAddress", true, r -> {
            Address a = address(r.user, r.s("id"));
            return a == null ? fail("地址不存在") : saveAddress(r, a);
        });
        srv.route("User/delAddress", true, this::deleteAddress);
        srv.route("User/getCity", true, r -> ok(m("list", st.arr("regions"))));
        // family group
        srv.route("User/familyIndex", true, this::familyIndex);
        srv.route("User/addFamily", true, this::addFamily);
        srv.route("User/returnFamily", true, this::quitFamily);
        srv.route("User/destroyFamily", true, this::destroyFamily);
        srv.route("User/delFamily", true, this::removeMember);
        srv.route("User/addFamilyUser", true, this::addMember);
        // dealer
        srv.route("User/agentInfo", true, r -> ok(m("agent_info", r.user.agentId == null ? null : agentView(agentById(r.user.agentId)),
                "msg", st.cat.get("agent_desc").getAsString())));
        srv.route("User/setAgentInfo", true, r -> {
            JsonObject a = agentByCode(r.s("code"));
            return a == null ? fail("经销商不存在") : ok(m("agent_info", agentView(a)));
        });
        srv.route("User/setAgent", true, this::setAgent);
    }

    // ================= views =================

    Map<String, Object> userinfo(User u) {
        boolean unread = false;
        for (Notice n : u.notices) if (n.readtime == 0) unread = true;
        Family f = st.familyOf(u);
        return m("id", u.id, "user_id", String.valueOf(u.id), "username", u.username, "nickname", u.username, "mobile", u.mobile,
                "avatar", u.avatar, "gender", u.gender, "group", u.group, "user_group", groupName(u.group), "endtime", vipEnd(u),
                "score", String.valueOf(u.score), "share_code", st.shareCode(u), "agent_type", u.agentType,
                "have_unread", unread, "haveUnread", unread, "is_wechat", u.openid.isEmpty() ? "0" : "1", "openid", u.openid,
                "wechat_nickname", u.wxNickname, "family_name", f == null ? "" : f.name, "jointime", fmt(u.jointime));
    }
    static String groupName(String g) { return "1".equals(g) ? "永久会员" : "2".equals(g) ? "普通会员" : "未开通"; }
    static String vipEnd(User u) { return "1".equals(u.group) ? "永久" : "2".equals(u.group) ? Store.day(u.vipEnd) : ""; }

    List<Object> hobbies(User u) {
        List<Object> l = new ArrayList<>();
        JsonArray all = st.arr("hobbies");
        for (int i = 0; i < all.size(); i++) {
            String name = all.get(i).getAsString();
            l.add(m("id", String.valueOf(i + 1), "name", name, "is_check", u.hobbies.contains(name) ? "1" : "0"));
        }
        return l;
    }

    Map<String, Object> loginData(User u, String token) {
        Map<String, Object> info = userinfo(u);
        info.put("token", token);
        return m("userinfo", info);
    }

    Map<String, Object> share(User u) {
        JsonObject s = st.obj("share");
        return m("shareurl", str(s, "shareurl").replace("{code}", st.shareCode(u)), "image", str(s, "image"), "share_code", st.shareCode(u));
    }

    // ================= start-up =================

    private Reply version(Req r) {
        JsonObject v = st.obj("version");
        String latest = str(v, "version");
        if (compare(latest, r.s("version")) <= 0) return fail("已是最新版本");
        return ok("发现新版本", m("id", str(v, "id"), "version", r.s("version"), "newversion", latest, "downloadurl", str(v, "downloadurl"),
                "content", str(v, "content"), "enforce", str(v, "enforce")));
    }
    /** Compares dotted versions ("1.0" == "1", "1.10" > "1.9"); non-numbers count as 0. */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(num(i < x.length ? x[i] : "0"), num(i < y.length ? y[i] : "0"));
            if (c != 0) return c;
        }
        return 0;
    }
    private static int num(String s) { try { return Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return 0; } }

    // ================= account =================

    static boolean isMobile(String s) { return s.matches("1\\d{10}"); }

    private Reply login(Req r) {
        String account = r.any("account", "mobile"), password = r.s("password");
        if (account.isEmpty() || password.isEmpty()) return fail("请输入账号和密码");
        User u = st.byMobile(account);
        if (u == null) for (User x : st.users.values()) if (x.username.equals(account)) u = x;
        if (u == null) return fail("账号不存在");
        if (!u.password.equals(password)) return fail("密码错误");
        return ok("登录成功", loginData(u, st.issueToken(u)));
    }

    private Reply mobileLogin(Req r) {
        String mobile = r.s("mobile"), captcha = r.any("captcha", "code");
        if (!isMobile(mobile)) return fail("手机号不正确");
        if (!st.useSms(mobile, "mobilelogin", captcha) && !st.useSms(mobile, "login", captcha)) return fail("验证码不正确");
        User u = st.byMobile(mobile);
        if (u == null) u = st.newUser(mobile, "");
        return ok("登录成功", loginData(u, st.issueToken(u)));
    }

    private Reply register(Req r) {
        String mobile = r.any("mobile", "account"), password = r.s("password"), captcha = r.any("captcha", "code", "smscode", "sms_code");
        if (!isMobile(mobile)) return fail("手机号不正确");
        if (password.length() < 6 || password.length() > 30) return fail("密码长度必须在6-30位之间");
        String again = r.any("passwordtwo", "repassword", "password2");
        if (!again.isEmpty() && !again.equals(password)) return fail("两次输入的密码不一致");
        if (st.byMobile(mobile) != null) return fail("手机号已被注册");
        if (!st.useSms(mobile, "register", captcha)) return fail("验证码不正确");
        User u = st.newUser(mobile, password);
        String invite = r.any("invite_code", "share_code", "invite", "pid");
        for (User inviter : st.users.values()) {
            if (invite.isEmpty() || inviter == u || !st.shareCode(inviter).equals(invite) && !String.valueOf(inviter.id).equals(invite)) continue;
            u.inviterId = inviter.id;
            int reward = Integer.parseInt(st.cat.get("invite_reward").getAsString());
            st.addScore(inviter, reward, "邀请好友注册奖励");
            inviter.rewardLog.add(0, m("id", String.valueOf(st.id()), "user_id", String.valueOf(inviter.id), "user_reward_id", "1",
                    "user_reward_type", "1", "invite_user_id", String.valueOf(u.id), "num", String.valueOf(reward),
                    "memo", "邀请好友注册奖励", "createtime", fmt(now()), "username", u.username));
            break;
        }
        return ok("注册成功", loginData(u, st.issueToken(u)));
    }

    private Reply sendSms(Req r) {
        String mobile = r.s("mobile"), event = r.s("event").isEmpty() ? "register" : r.s("event");
        if (!isMobile(mobile)) return fail("手机号不正确");
        User u = st.byMobile(mobile);
        if (("register".equals(event) || "changemobile".equals(event)) && u != null) return fail("手机号已被注册");
        if ("resetpwd".equals(event) && u == null) return fail("手机号未注册");
        if ("notice".equals(event) && (r.user == null || !r.user.mobile.equals(mobile))) return fail("请使用当前绑定的手机号");
        st.newSms(mobile, event);
        return ok("验证码已发送", null);
    }

    private Reply changeMobile(Req r) {
        String mobile = r.s("mobile");
        if (!isMobile(mobile)) return fail("手机号不正确");
        if (st.byMobile(mobile) != null) return fail("手机号已被占用");
        String oldKey = r.user.mobile + "|notice", newKey = mobile + "|changemobile";
        if (!r.s("captcha1").equals(st.smsCodes.get(oldKey))) return fail("原手机号验证码不正确");
        if (!r.s("captcha2").equals(st.smsCodes.get(newKey))) return fail("新手机号验证码不正确");
        st.smsCodes.remove(oldKey);
        st.smsCodes.remove(newKey);
        r.user.mobile = mobile;
        return ok("手机号修改成功", null);
    }

    private Reply resetPwd(Req r) {
        String mobile = r.s("mobile"), pw = r.s("newpassword"), pw2 = r.s("passwordtwo");
        User u = st.byMobile(mobile);
        if (u == null) return fail("手机号未注册");
        if (pw.length() < 6 || pw.length() > 30) return fail("密码长度必须在6-30位之间");
        if (!pw2.isEmpty() && !pw.equals(pw2)) return fail("两次输入的密码不一致");
        if (!st.useSms(mobile, "resetpwd", r.s("captcha"))) return fail("验证码不正确");
        u.password = pw;
        st.dropTokens(u);
        return ok("密码重置成功", null);
    }

    private Reply profile(Req r) {
        User u = r.user;
        if (!r.s("username").isEmpty()) u.username = r.s("username");
        if (r.p.containsKey("avatar")) u.avatar = r.s("avatar");
        if (!r.s("gender").isEmpty()) u.gender = r.s("gender");
        if (!r.s("hobby_list").isEmpty()) {
            try {
                JsonArray list = JsonParser.parseString(r.s("hobby_list")).getAsJsonArray();
                u.hobbies.clear();
                for (JsonElement e : list) {
                    JsonObject h = e.getAsJsonObject();
                    if ("1".equals(str(h, "is_check"))) u.hobbies.add(str(h, "name"));
                }
            } catch (RuntimeException e) {
                return fail("爱好格式不正确");
            }
        }
        return ok("修改成功", m("userinfo", userinfo(u)));
    }

    private Reply upload(Req r) {
        byte[] b = r.files.get("file");
        if (b == null && !r.files.isEmpty()) b = r.files.values().iterator().next();
        if (b == null || b.length == 0) return fail("没有上传文件");
        String fn = r.fileNames.getOrDefault("file", "");
        String ext = fn.toLowerCase().matches(".*\\.(png|jpg|jpeg|gif|webp)$") ? fn.substring(fn.lastIndexOf('.')) : ".jpg";
        String name = "u" + st.id() + ext;
        st.uploads.put(name, b);
        return ok("上传成功", m("url", "/uploads/" + name, "fullurl", "{base}uploads/" + name));
    }

    private Reply bindWechat(Req r) {
        String openid = r.any("openid", "unionid", "code");
        if (openid.isEmpty()) return fail("微信授权失败");
        for (User x : st.users.values()) if (x != r.user && openid.equals(x.openid)) return fail("该微信已绑定其他账号");
        r.user.openid = openid;
        r.user.wxNickname = r.any("nickname", "wx_nickname");
        return ok("绑定成功", null);
    }

    private Reply vipInfo(Req r) {
        JsonObject vip = st.obj("vip");
        List<Object> groups = new ArrayList<>();
        for (JsonElement e : vip.getAsJsonArray("groups")) {
            JsonObject g = e.getAsJsonObject();
            groups.add(m("id", str(g, "id"), "name", str(g, "name"), "money", str(g, "money"), "origin_money", str(g, "origin_money"),
                    "num", str(g, "num"), "agent_id", str(g, "agent_id")));
        }
        User u = r.user;
        return ok(m("buy_notice", str(vip, "buy_notice"), "group_list", groups,
                "userinfo", m("avatar", u.avatar, "username", u.username, "group", u.group, "user_group", groupName(u.group), "endtime", vipEnd(u))));
    }

    private Reply vipOrder(Req r) {
        String id = r.any("group_id", "id", "goods_id");
        JsonObject g = st.find(st.obj("vip").getAsJsonArray("groups"), "id", id);
        if (g == null) return fail("会员类型不存在");
        Store.Order o = st.newOrder(r.user, Store.T_VIP, id, str(g, "name"), Double.parseDouble(str(g, "money")), 1, "", r.any("pay_type"));
        return ok("下单成功", st.orderView(o));
    }

    // ================= home, notices, points =================

    private Reply home(Req r) {
        List<Object> adv = new ArrayList<>();
        for (JsonElement e : st.arr("banners")) adv.add(e);
        List<Object> goods = pointsGoods();
        return ok(m("userinfo", r.user == null ? null : userinfo(r.user), "pop_up", st.cat.get("pop_up"), "adv_list", adv,
                "goods_list", goods.subList(0, Math.min(4, goods.size()))));
    }

    private Reply notices(Req r) {
        List<Object> all = new ArrayList<>();
        for (Notice n : r.user.notices)
            all.add(m("id", n.id, "name", n.name, "content", n.content, "readtime", n.readtime, "createtime", n.createtime));
        return ok(m("list", paged(all, r.page())));
    }

    private Reply markNotice(Req r) {
        String id = r.any("id", "notice_id");
        boolean found = false;
        for (Notice n : r.user.notices) if (id.isEmpty() || id.equals(String.valueOf(n.id))) {
            if (n.readtime == 0) n.readtime = now();
            found = true;
        }
        return found ? ok("已读", null) : fail("消息不存在");
    }

    private JsonObject video() { return st.obj("video"); }
    private void newDay(User u) {
        String d = Store.day(now());
        if (!d.equals(u.videoDay)) { u.videoDay = d; u.videosDone.clear(); u.advDone.clear(); u.watchedSinceRest = 0; }
    }
    private long restLeft(User u) { return Math.max(0, u.restEnd - now()); }
    private int videoScore() {
        int s = Integer.parseInt(str(video(), "video_score"));
        return "1".equals(str(video(), "is_shuang")) ? s * 2 : s;
    }

    private Reply videoIndex(Req r) {
        User u = r.user;
        newDay(u);
        JsonObject v = video();
        List<Object> list = new ArrayList<>();
        for (int i = 1; i <= v.get("count").getAsInt(); i++)
            list.add(m("id", String.valueOf(i), "name", "观看视频" + i, "video_score", String.valueOf(videoScore()), "notes", "",
                    "checked", u.videosDone.contains(i) ? "1" : "0"));
        return ok(m("is_shuang", str(v, "is_shuang"), "begin", str(v, "begin"), "end", str(v, "end"), "endtime", String.valueOf(restLeft(u)),
                "agentminute", str(v, "agentminute"), "agentnum", str(v, "agentnum"), "video_score", String.valueOf(videoScore()),
                "adv_num", String.valueOf(u.videosDone.size()), "score_list", list));
    }

    private Reply advList(Req r) {
        User u = r.user;
        newDay(u);
        JsonObject v = video();
        List<Object> list = new ArrayList<>();
        for (JsonElement e : st.arr("adverts")) {
            JsonObject a = e.getAsJsonObject();
            list.add(m("id", str(a, "id"), "appid", str(a, "appid"), "name", str(a, "name"), "advnum", a.get("advnum").getAsInt(),
                    "check_num", String.valueOf(u.advDone.getOrDefault(str(a, "id"), 0))));
        }
        return ok(m("is_shuang", str(v, "is_shuang"), "begin", str(v, "begin"), "end", str(v, "end"),
                "user_reward_num", st.cat.get("invite_reward").getAsString(), "video_score", String.valueOf(videoScore()), "advList", list));
    }

    /** Why the next video can't be watched, or null if it can. */
    private String blocked(User u, String advId) {
        newDay(u);
        if (!advId.isEmpty()) {
            JsonObject a = st.find(st.arr("adverts"), "id", advId);
            if (a == null) return "广告不存在";
            if (u.advDone.getOrDefault(advId, 0) >= a.get("advnum").getAsInt()) return "今日该任务已完成";
            return null;
        }
        if (restLeft(u) > 0) return "看累了，休息" + ((restLeft(u) + 59) / 60) + "分钟再来吧";
        if (u.videosDone.size() >= video().get("count").getAsInt()) return "今日视频任务已完成";
        return null;
    }

    private Reply checkVideo(Req r) {
        String why = blocked(r.user, r.s("adv_id"));
        return why == null ? ok("可以观看", null) : fail(why);
    }

    private Reply addScore(Req r) {
        User u = r.user;
        String advId = r.s("adv_id");
        String why = blocked(u, advId);
        if (why != null) return fail(why);
        if (advId.isEmpty()) {
            int idx = r.i("video_id", -1);
            if (idx < 1 || idx > video().get("count").getAsInt()) return fail("视频不存在");
            if (u.videosDone.contains(idx)) return fail("该视频已观看");
            u.videosDone.add(idx);
            if (++u.watchedSinceRest >= Integer.parseInt(str(video(), "agentnum"))) {
                u.watchedSinceRest = 0;
                u.restEnd = now() + Long.parseLong(str(video(), "agentminute"));
            }
        } else {
            u.advDone.merge(advId, 1, Integer::sum);
        }
        int got = videoScore();
        st.addScore(u, got, "观看视频奖励");
        return ok("领取成功", m("score", String.valueOf(got), "total_score", String.valueOf(u.score)));
    }

    List<Object> pointsGoods() {
        List<Object> l = new ArrayList<>();
        for (JsonElement e : st.arr("points_goods")) {
            JsonObject g = e.getAsJsonObject();
            l.add(m("id", str(g, "id"), "name", str(g, "name"), "image", str(g, "image"), "score", str(g, "score")));
        }
        return l;
    }
    private int stock(JsonObject g) { return st.goodsStock.getOrDefault(g.get("id").getAsInt(), g.get("stock").getAsInt()); }
    Map<String, Object> goods(String id) {
        JsonObject g = st.find(st.arr("points_goods"), "id", id);
        if (g == null) return null;
        return m("id", str(g, "id"), "name", str(g, "name"), "image", str(g, "image"), "images", List.of(str(g, "image")),
                "score", str(g, "score"), "stock", String.valueOf(stock(g)), "content", str(g, "content"));
    }

    private Reply payDetail(Req r) {
        Map<String, Object> g = goods(r.any("goods_id", "id"));
        if (g == null) return fail("商品不存在");
        int num = Math.max(1, r.i("num", 1));
        List<Map<String, Object>> addr = addresses(r.user);
        return ok(m("goods", g, "num", String.valueOf(num), "total_score", String.valueOf(num * Integer.parseInt((String) g.get("score"))),
                "user_score", String.valueOf(r.user.score), "address", addr.isEmpty() ? null : addr.get(0)));
    }

    private Reply payGoods(Req r) {
        String id = r.any("goods_id", "id");
        JsonObject g = st.find(st.arr("points_goods"), "id", id);
        if (g == null) return fail("商品不存在");
        int num = Math.max(1, r.i("num", 1));
        Address a = r.s("address_id").isEmpty() ? null : address(r.user, r.s("address_id"));
        if (a == null) for (Address x : r.user.addresses) if (x.isDefault) a = x;
        if (a == null) return fail("请选择收货地址");
        if (stock(g) < num) return fail("库存不足");
        int cost = num * Integer.parseInt(str(g, "score"));
        if (r.user.score < cost) return fail("积分不足");
        st.goodsStock.put(g.get("id").getAsInt(), stock(g) - num);
        st.addScore(r.user, -cost, "积分商城兑换：" + str(g, "name"));
        String sn = st.sn("JF");
        r.user.shopOrders.add(0, m("id", String.valueOf(st.id()), "order_sn", sn, "goods_id", str(g, "id"), "goods_name", str(g, "name"),
                "goods_image", str(g, "image"), "goods_num", String.valueOf(num), "goods_score", String.valueOf(cost), "createtime", fmt(now()),
                "send_status", "0", "shipping_name", "", "shipping_code", "", "shipping_time", "",
                "address", a.address + a.detail, "name", a.name, "mobile", a.mobile));
        return ok("兑换成功", m("order_sn", sn, "score", String.valueOf(r.user.score)));
    }

    // ================= addresses =================

    Address address(User u, String id) {
        for (Address a : u.addresses) if (String.valueOf(a.id).equals(id)) return a;
        return null;
    }
    static Map<String, Object> view(Address a) {
        return m("id", String.valueOf(a.id), "name", a.name, "mobile", a.mobile, "address", a.address, "address_detail", a.detail,
                "is_default", a.isDefault ? "1" : "0");
    }
    /** Default first, then newest first. */
    List<Map<String, Object>> addresses(User u) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Address a : u.addresses) if (a.isDefault) l.add(view(a));
        for (int i = u.addresses.size() - 1; i >= 0; i--) if (!u.addresses.get(i).isDefault) l.add(view(u.addresses.get(i)));
        return l;
    }

    private Reply saveAddress(Req r, Address a) {
        String name = r.s("name"), mobile = r.s("mobile"), address = r.s("address"), detail = r.s("address_detail");
        if (name.isEmpty()) return fail("请填写收货人");
        if (!isMobile(mobile)) return fail("手机号不正确");
        if (address.isEmpty() || detail.isEmpty()) return fail("请填写完整地址");
        boolean added = a == null;
        if (added) { a = new Address(); a.id = st.id(); r.user.addresses.add(a); }
        a.name = name; a.mobile = mobile; a.address = address; a.detail = detail;
        boolean def = !"0".equals(r.s("is_default")) || r.user.addresses.size() == 1;
        if (def) for (Address x : r.user.addresses) x.isDefault = x == a;
        else if (a.isDefault) { a.isDefault = false; fixDefault(r.user); }
        return ok(added ? "添加成功" : "修改成功", m("info", view(a)));
    }
    private void fixDefault(User u) {
        for (Address x : u.addresses) if (x.isDefault) return;
        if (!u.addresses.isEmpty()) u.addresses.get(u.addresses.size() - 1).isDefault = true;
    }
    private Reply deleteAddress(Req r) {
        Address a = address(r.user, r.s("id"));
        if (a == null) return fail("地址不存在");
        r.user.addresses.remove(a);
        fixDefault(r.user);
        return ok("删除成功", null);
    }

    // ================= family group =================

    private Reply familyIndex(Req r) {
        Family f = st.familyOf(r.user);
        if (f == null) return fail("您还没有加入家庭组");
        int total = 0;
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, Long> e : f.members.entrySet()) {
            User m = st.users.get(e.getKey());
            if (m == null) continue;
            total += m.score;
            list.add(m("id", String.valueOf(m.id), "username", m.username, "avatar", m.avatar, "mobile", m.mobile,
                    "total_score", String.valueOf(m.score), "family_time", fmt(e.getValue()), "is_family", m.id == f.leaderId ? "1" : "0"));
        }
        return ok(m("info", m("family_name", f.name, "score", String.valueOf(total), "family_count", String.valueOf(list.size()),
                "is_family", f.leaderId == r.user.id ? "1" : "0"), "list", list));
    }
    private Reply addFamily(Req r) {
        String name = r.s("family_name");
        if (name.isEmpty()) return fail("请输入家庭组名称");
        if (st.familyOf(r.user) != null) return fail("您已加入家庭组");
        Family f = new Family();
        f.id = st.id(); f.name = name; f.leaderId = r.user.id; f.members.put(r.user.id, now());
        st.families.put(f.id, f);
        r.user.familyId = f.id;
        return ok("创建成功", null);
    }
    private Reply quitFamily(Req r) {
        Family f = st.familyOf(r.user);
        if (f == null) return fail("您还没有加入家庭组");
        if (f.leaderId == r.user.id) return fail("组长不能退出，请解散家庭组");
        f.members.remove(r.user.id);
        r.user.familyId = null;
        return ok("已退出家庭组", null);
    }
    private Reply destroyFamily(Req r) {
        Family f = st.familyOf(r.user);
        if (f == null) return fail("您还没有加入家庭组");
        if (f.leaderId != r.user.id) return fail("只有组长可以解散家庭组");
        st.dissolve(f);
        return ok("家庭组已解散", null);
    }
    private Reply removeMember(Req r) {
        Family f = st.familyOf(r.user);
        if (f == null || f.leaderId != r.user.id) return fail("只有组长可以移除成员");
        int id = r.i("id", -1);
        if (id == r.user.id) return fail("不能移除自己");
        if (!f.members.containsKey(id)) return fail("成员不存在");
        f.members.remove(id);
        User m = st.users.get(id);
        if (m != null) m.familyId = null;
        return ok("移除成功", null);
    }
    private Reply addMember(Req r) {
        Family f = st.familyOf(r.user);
        if (f == null || f.leaderId != r.user.id) return fail("只有组长可以邀请成员");
        String who = r.any("mobile", "account", "phone");
        User m = who.isEmpty() ? st.users.get(r.i("user_id", -1)) : st.byMobile(who);
        if (m == null) return fail("该用户不存在");
        if (m.familyId != null) return fail("该用户已加入家庭组");
        f.members.put(m.id, now());
        m.familyId = f.id;
        return ok("邀请成功", null);
    }

    // ================= dealer =================

    JsonObject agentById(int id) { return st.find(st.arr("agents"), "id", String.valueOf(id)); }
    /** A scanned dealer code: the code itself, or a link ending in code=XXX. */
    JsonObject agentByCode(String text) {
        String code = text.replaceAll("(?s).*[?&](?:code|agent_code)=([^&#]+).*", "$1").trim();
        return code.isEmpty() ? null : st.find(st.arr("agents"), "code", code);
    }
    static Map<String, Object> agentView(JsonObject a) {
        return a == null ? null : m("id", str(a, "id"), "username", str(a, "username"), "mobile", str(a, "mobile"), "code", str(a, "code"));
    }
    private Reply setAgent(Req r) {
        JsonObject a = agentByCode(r.s("code"));
        if (a == null) return fail("经销商不存在");
        r.user.agentId = a.get("id").getAsInt();
        r.user.agentType = a.get("agent_type").getAsInt();
        return ok("绑定成功", m("agent_info", agentView(a)));
    }
}
