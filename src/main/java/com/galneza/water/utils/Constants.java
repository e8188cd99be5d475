/*
 * Holds shared constants: integer result codes compared with server responses, string keys for the
 * MMKV key-value store, SDK and ad identifiers, and one mutable static for the order being paid.
 * Many names are aliases assigned from another constant, so an alias always equals its source and
 * a change to the source changes both. Two aliases of a key string read and write the same stored
 * entry.
 */
package com.galneza.water.utils;

/**
 * 常量：接口返回码、本地存储(MMKV)的键、广告/SDK的id
 */
public class Constants {

    // ==================== 接口返回码 ====================
    /** 请求成功 */
    public static final int CODE_SUCCESS = 1;
    /**
     * Alias of CODE_SUCCESS; comparing with either name tests for 1.
     */
    public static final int SUCCESS_CODE = CODE_SUCCESS;
    /** token失效/未登录，需重新登录 */
    public static final int CODE_LOGIN_EXPIRED = 401;
    public static final int TOKEN_INVALID_CODE = CODE_LOGIN_EXPIRED;

    // ==================== MMKV 键 ====================
    /** 登录token，接口以参数 token 传递 */
    public static final String TOKEN_KEY = "token";
    /**
     * The same key string as TOKEN_KEY, so reads and writes through either name reach one stored
     * entry.
     */
    public static final String TOKEN = TOKEN_KEY;
    /** 用户id */
    public static final String USER_ID_KEY = "user_id";
    public static final String userIdKey = USER_ID_KEY;
    /** 推送别名/统计用的用户id("xhb_" + 用户id)，与登录时保存的用户id是同一个值 */
    public static final String TPH_ID = USER_ID_KEY;
    /** 登录成功后写入的商城标记("newShop")，启动页据此决定是否校验token */
    public static final String SHOP_KEY = "newShop";
    /** 启动配置 Index/show 返回的字段 */
    public static final String SHOP_STATUS_KEY = "shop_status";
    /** 任务墙开关(Index/show 的 task)，积分页读取它决定是否显示任务墙 */
    public static final String TASK_KEY = "task";
    /**
     * The same stored entry as TASK_KEY.
     */
    public static final String TASK_SWITCH_KEY = TASK_KEY;
    public static final String IS_SHOW_KEY = "is_show";
    public static final String PINGTAI_VERSION_KEY = "pingtai_version";
    /** 首页配置 */
    public static final String NOTIFY_FLAG = "notify_flag";
    public static final String CONFIG_VALUE = "config_value";
    public static final String PUSH_FLAG = "push_flag";
    public static final String NEW_TAB_FLAG_KEY = "new_tab_flag";
    public static final String CACHED_VALUE_KEY = "cached_value";

    // ==================== SDK / 广告 id (占位) ====================
    public static final String APP_KEY = "YOUR_DUOT_APP_KEY";
    public static final String APP_SECRET = "YOUR_DUOT_APP_SECRET";
    /**
     * DUOT_APP_ID and DUOTSDK_APP_ID both equal APP_KEY, while DUOT_APP_KEY and DUOTSDK_APP_KEY
     * both equal APP_SECRET, so the names ending in _APP_KEY carry the secret value, not the key.
     */
    public static final String DUOT_APP_ID = APP_KEY;
    public static final String DUOT_APP_KEY = APP_SECRET;
    public static final String DUOTSDK_APP_ID = APP_KEY;
    public static final String DUOTSDK_APP_KEY = APP_SECRET;
    public static final String SPLASH_AD_ID = "YOUR_SPLASH_AD_ID";
    public static final String splashAdId = SPLASH_AD_ID;
    public static final String REWARD_VIDEO_SLOT_ID = "YOUR_REWARD_VIDEO_AD_ID";
    /**
     * REWARD_AD_ID and REWARD_VIDEO_AD_ID both resolve to the reward video slot id.
     */
    public static final String REWARD_AD_ID = REWARD_VIDEO_SLOT_ID;
    public static final String REWARD_VIDEO_AD_ID = REWARD_VIDEO_SLOT_ID;
    public static final String nativeExpressPosId = "YOUR_NATIVE_EXPRESS_AD_ID";

    // ==================== 运行时 ====================
    /** 当前支付中的订单号，微信支付回调(WXPayEntryActivity)读取 */
    public static String currentOrderId;
}
