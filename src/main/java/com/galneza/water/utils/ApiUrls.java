/*
 * Holds the H5 page links and server API endpoints as static strings, each built by joining one of
 * two base addresses with a fixed path. Both bases are read from JVM system properties when the
 * class is initialised, and fall back to built-in defaults when a property is absent. Every
 * derived constant is computed in that same pass, so callers get fully formed URLs and never join
 * paths themselves. Any override of a base must be set before the first access to any member of
 * this class.
 */
package com.galneza.water.utils;

/**
 * 包含项目所有API接口地址和H5页面地址的常量类
 */
public class ApiUrls {
    
    // 基础地址配置
    public static  String h5BaseUrl = System.getProperty("water.h5BaseUrl", "https://shoph5.water-app.example/#");
    /**
     * Both bases are declared above every derived constant because static initialisers run in text
     * order; a derived field placed above them would join a null and start with "null". The bases
     * are not final, but reassigning one later changes nothing already built, since the derived
     * strings are fixed at class load. The API base ends with a slash and the API paths below
     * start without one. The H5 base has no trailing slash and the page paths start with one. An
     * override must keep the same convention, or the joins gain or lose a separator.
     */
    public static  String apiBaseUrl = System.getProperty("water.apiBaseUrl", "https://water-app.example/xn_api.php/");
    
    // H5页面基础地址
    public static final String searchPageUrl = h5BaseUrl + "/pages/index/search";
    /**
     * Ends with an empty id= parameter, so this is only a prefix: with a goods id of 42 appended
     * it becomes h5BaseUrl + "/pages/goods/index?id=42".
     */
    public static final String goodsPageUrl = h5BaseUrl + "/pages/goods/index?id=";
    /**
     * These page links have their query values, such as type=0 and type=all, fixed in the string,
     * so every caller gets the same query.
     */
    public static final String orderListPageUrl = h5BaseUrl + "/pages/order/list?type=0";
    public static final String couponListPageUrl = h5BaseUrl + "/pages/coupon/list?type=all";
    public static final String walletPageUrl = h5BaseUrl+"/pages/user/wallet/money";
    public static final String afterSaleListPageUrl = h5BaseUrl + "/pages/order/aftersale/list?type=0";
    public static final String cartPageUrl = h5BaseUrl + "/pages/index/cart";
    public static final String platformQualificationsPageUrl = h5BaseUrl + "/pages/index/platformQualifications";
    
    
    // 登录相关接口
    public static final String loginUrl = apiBaseUrl + "User/login";
    public static final String mobileLoginUrl = apiBaseUrl + "User/mobilelogin";
    public static final String registerUrl = apiBaseUrl + "User/register";
    public static final String agreementUrl = apiBaseUrl + "User/getAgreement";
    public static final String sendSmsUrl = apiBaseUrl + "Sms/send";
    
    // 首页相关接口
    public static final String indexUrl = apiBaseUrl + "Index/index";
    public static final String userIndexUrl = apiBaseUrl + "User/index";
    public static final String profileUrl = apiBaseUrl + "User/profile";
    
    // 地址管理相关接口
    public static final String addressListUrl = apiBaseUrl + "User/addressList";
    public static final String editAddressUrl = apiBaseUrl + "User/editAddress";
    public static final String updateAddressUrl = apiBaseUrl + "User/updateAddress";
    public static final String addAddressUrl = apiBaseUrl + "User/addAddress";
    public static final String deleteAddressUrl = apiBaseUrl + "User/delAddress";
    public static final String cityListUrl = apiBaseUrl + "User/getCity";
    
    // 上传文件接口
    public static final String qiniuUploadUrl = apiBaseUrl + "Common/qiniu";
    
    // 钱包相关接口
    public static final String userInfoUrl = apiBaseUrl + "User/userInfo";
    public static final String rechargeUrl = apiBaseUrl + "User/recharge";
    public static final String rechargeListUrl = apiBaseUrl + "User/rechargeList";
    
    // 家庭成员相关接口
    public static final String familyIndexUrl = apiBaseUrl + "User/familyIndex";
    public static final String addFamilyUrl = apiBaseUrl + "User/addFamily";
    public static final String destroyFamilyUrl = apiBaseUrl + "User/destroyFamily";
    public static final String returnFamilyUrl = apiBaseUrl + "User/returnFamily";
    public static final String addFamilyUserUrl = apiBaseUrl + "User/addFamilyUser";
    public static final String deleteFamilyUrl = apiBaseUrl + "User/delFamily";
    
    // 积分相关接口
    public static final String scoreIndexUrl = apiBaseUrl + "User/scoreIndex";
    public static final String scoreListUrl = apiBaseUrl + "User/scoreList";
    public static final String shareImageUrl = apiBaseUrl + "User/shareImage";
    public static final String rewardLogListUrl = apiBaseUrl + "User/rewardLoglist";
    
    // 水卡相关接口
    public static final String waterCardIndexUrl = apiBaseUrl + "Watercard/index";
    public static final String waterOrderListUrl = apiBaseUrl + "Watercard/waterOrderList";
    public static final String waterCardAddUrl = apiBaseUrl + "Watercard/add";
    public static final String waterCardLossListUrl = apiBaseUrl + "Watercard/lossList";
    public static final String waterCardInfoUrl = apiBaseUrl + "Watercard/cardInfo";
    public static final String waterCardLossReportUrl = apiBaseUrl + "Watercard/waterCardLossreport";
    public static final String scanCodeWaterUrl = apiBaseUrl + "Watercard/getScanCodeWater";
    public static final String waterExchangeUrl = apiBaseUrl + "Watercard/exchange";
    public static final String setScoreChangeUrl = apiBaseUrl + "Watercard/setscoreChange";
    public static final String waterCardCancelUrl = apiBaseUrl + "Watercard/cancel";
    public static final String startScanUrl = apiBaseUrl + "Watercard/startScan";
    public static final String endScanUrl = apiBaseUrl + "Watercard/endScan";
    
    // 视频相关接口
    public static final String videoIndexUrl = apiBaseUrl + "Video/index";
    /**
     * These three endpoints sit under the video heading but resolve under the Advert segment; only
     * videoIndexUrl uses Video.
     */
    public static final String advListUrl = apiBaseUrl + "Advert/advList"; // 获取广告列表
    public static final String checkVideoUrl = apiBaseUrl + "Advert/checkVideo"; // 检测广告视频
    public static final String addScoreUrl = apiBaseUrl + "Advert/addScore"; // 添加积分
    
    // 账户相关接口
    public static final String resetPwdUrl = apiBaseUrl + "User/resetpwd";
    public static final String changeMobileUrl = apiBaseUrl + "User/changemobile";
    public static final String logOffUrl = apiBaseUrl + "User/logOff";
    public static final String versionUrl = apiBaseUrl + "Index/version";
    public static final String goodsListUrl = apiBaseUrl + "Index/goodsList";
    public static final String goodsInfoUrl = apiBaseUrl + "Index/goodsinfo";
    public static final String payDetailUrl = apiBaseUrl + "Index/payDetail";
    public static final String payUrl = apiBaseUrl + "Index/pay";
    public static final String showUrl = apiBaseUrl + "Index/show";
    public static final String checkTokenUrl = apiBaseUrl + "Checktoken/check";
    public static final String agentInfoUrl = apiBaseUrl + "User/agentInfo";
    public static final String setAgentInfoUrl = apiBaseUrl + "User/setAgentInfo";
    public static final String setAgentUrl = apiBaseUrl + "User/setAgent";
    public static final String queryOrderUrl = apiBaseUrl + "Index/queryOrder";
    public static final String waterCardRechargeUrl = apiBaseUrl + "Watercard/waterCardRecharge";
    public static final String userOrderListUrl = apiBaseUrl + "User/orderList";
    public static final String richIndexUrl = apiBaseUrl + "Rich/richIndex";
    public static final String richPackListUrl = apiBaseUrl + "Rich/RichPackList";
    public static final String bannerListUrl = apiBaseUrl + "index/bannerList";
    // Rich 相关接口
    public static final String richHomeUrl = apiBaseUrl + "Rich/index";
    public static final String hallLinkUrl = apiBaseUrl + "Rich/hallLink"; // 大厅链接
    public static final String richPayUrl = apiBaseUrl + "Rich/richPay"; // 购买套餐
    public static final String richSendUrl = apiBaseUrl + "Rich/richSend"; // 下发
    public static final String confirmOrderUrl = apiBaseUrl + "Rich/confirmOrder"; // 确认下单

    // 公告相关接口
    public static final String noticeIndexUrl = apiBaseUrl + "Notice/index"; // 公告列表
    public static final String noticeMarkUrl = apiBaseUrl + "Notice/mark"; // 标记公告
    
    // 租赁相关接口
    public static final String leaseTypeUrl = apiBaseUrl + "Lease/lease_type"; // 租赁类型
    public static final String leaseGoodsUrl = apiBaseUrl + "Lease/lease_goods"; // 租赁商品列表
    public static final String leaseGoodsInfoUrl = apiBaseUrl + "Lease/lease_goods_info"; // 租赁商品详情
    public static final String leaseOrderUrl = apiBaseUrl + "lease/lease_order"; // 租赁订单
    public static final String leaseOrderUpkeepUrl = apiBaseUrl + "Lease/lease_order_upkeep"; // 租赁订单维护
    public static final String leasePayUrl = apiBaseUrl + "Lease/lease_pay"; // 租赁支付
    public static final String confirmUpUrl = apiBaseUrl + "Lease/confirm_up"; // 租赁确认上架
    

    //获取商品列表
    public static final String shopGoodsUrl = apiBaseUrl + "Index/shopGoods";
    //获取水票列表
    public static final String waterPackListUrl = apiBaseUrl + "Watercard/waterPackList";
    public static final String waterCouponListUrl = apiBaseUrl + "Watercard/couponList";
    public static final String waterCateListUrl = apiBaseUrl + "Watercard/waterCateList";
    public static final String sendListUrl = apiBaseUrl + "Watercard/sendList";
    //获取水票订单详情
    public static final String orderInfoUrl = apiBaseUrl + "Watercard/orderInfo";
    public static final String payGoodsUrl = apiBaseUrl + "Watercard/pay_goods";
    //水票配送订单
    public static final String waterDeliveryOrderUrl = apiBaseUrl + "Watercard/waterDeliveryOrder";
    //微信配送订单
    public static final String wechatDeliveryOrderUrl = apiBaseUrl + "Wechat/deliveryOrder";
    //支付宝配送订单
    public static final String aliDeliveryOrderUrl = apiBaseUrl + "Ali/deliveryOrder";
    //微信支付信息
    public static final String wxPayUrl = apiBaseUrl + "Wechat/wxPay";
    //支付宝支付
    public static final String aliPayUrl = apiBaseUrl + "Ali/AliPay";
    // 微信创建订单
    public static final String wechatCreateOrderUrl = apiBaseUrl + "Wechat/createOrder";
    // 阿里创建订单
    public static final String aliCreateOrderUrl = apiBaseUrl + "Ali/createOrder";
    // 房屋列表
    public static final String houseListUrl = apiBaseUrl + "index/houseList";
    // 订单评价
    public static final String orderCommentUrl = apiBaseUrl + "Rich/orderComment";

    // 账户相关接口
    public static final String bindWechatUrl = apiBaseUrl + "User/bindWechat"; // 绑定微信
    /**
     * Built from apiBaseUrl at class load like every other endpoint; it differs from bindWechatUrl
     * only in the action name.
     */
    public static final String unbindWechatUrl = apiBaseUrl + "User/unbindWechat"; // 解绑微信

}
