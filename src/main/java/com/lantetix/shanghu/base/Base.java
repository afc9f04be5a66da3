/*
 * Keeps the app's server endpoint addresses and a few process-wide variables together as static
 * members. Each endpoint except two is built by appending a relative path to one of two root
 * addresses: the portal root, used only for the certificate upload, or the business root, used by
 * every other derived entry. Callers read the fields by class name, so no instance is needed. The
 * non-final fields at the end are plain shared statics: any code can read or overwrite them at any
 * time, and every reader sees the one current value.
 */
package com.lantetix.shanghu.base;

/**
 * All members are static. The fields hold no per-object state and are meant to be reached through
 * the class itself.
 */
public class Base {


      /**
       * Portal root, ending in a slash so that appended paths are written without a leading one.
       * Dropping either slash would give a missing or doubled separator in every derived address.
       * It must be declared above its users, because a static initializer cannot name a later
       * field by its simple name.
       */
      public static final String shopUpLoadUrl="https://www.merchant-api.example/kc-portal/";//门户接口根地址
    /**
     * Portal root plus "pic/upload/cert" gives ".../kc-portal/pic/upload/cert". This is the only
     * entry built on the portal root.
     */
    public  static  final String upLoadCretFileUrl = shopUpLoadUrl+"pic/upload/cert"; //营业执照上传接口

  /**
   * Business root, also slash-terminated. These String fields are static final and initialised
   * from constant expressions, so they are compile-time constants. Java inlines their values into
   * the classes that reference them, so changing a root means recompiling those classes as well.
   */
  public static final String shopZJurl="https://www.merchant-api.example/kc-business-web/";//商户接口根地址

    /**
     * Business root plus "memCardImg/cardbg/upload" gives
     * ".../kc-business-web/memCardImg/cardbg/upload". Every entry below follows the same pattern.
     */
    public  static  final String upLoadFileUrl = shopZJurl+"memCardImg/cardbg/upload"; //卡片背景图上传接口
    public  static  final String cardShelfUpOrDownUrl = shopZJurl+"mem/card/memShow"; //卡片上下架
    public  static  final String upLoadPersonFileUrl = shopZJurl+"pic/upload/personal"; //头像上传接口
    public  static  final String registerUrl = shopZJurl+"businessRegister"; //注册
    public  static  final String loginUrl = shopZJurl+"partnerlogin"; //登陆
    /**
     * The relative path has two segments, and the second joins with a plain slash. The root's
     * trailing slash covers only the join between the root and the path.
     */
    public  static  final String  loginconfirmUrl= shopZJurl+"partnerscan/loginconfirm";//扫码登陆
    public  static  final String securitySettingUrl = shopZJurl+"usercontroller/securitySetting";//查看密保问题
    public  static  final String securityupdateUrl = shopZJurl+"usercontroller/securityupdate";//修改密保问题
    public  static  final String securityvalidationUrl = shopZJurl+"usercontroller/securityvalidation";//校验密保问题答案
    public  static  final String upLogoUrl = shopZJurl+"ptPartner/updateLogoUrl";//修改头像
    public  static  final String unLoginUrl = shopZJurl+"partnerlogout"; //退出登陆
    public  static  final String randomcodeUrl = shopZJurl+"sendSMSCode"; //获取验证码
    public  static  final String validationUrl = shopZJurl+"checkSMSCode"; //验证验证码
    public  static  final String forgetPSWUrl = shopZJurl+"ptAccount/passWord/forget"; //忘记密码
    public  static  final String updatePSWUrl = shopZJurl+"ptAccount/passWord/update"; //通过原密码修改密码
    public  static  final String getMemberInfoUrl = shopZJurl+"memUser/detail";//获取会员详情
    public  static  final String replaceMobileUrl = shopZJurl+"memRandomCodeListController/replaceMobile";//根据原手机号修改主手机号
    public  static  final String suggestUrl = shopZJurl+"suggest/add";//提意见
    public  static  final String checkAccountExistUrl = shopZJurl+"ptAccount/checkAccountExist";//验证码登陆、密码登陆时判断账号是否存在
    public  static  final String chekVersionUrl = shopZJurl+"ptApkVersion/chekVersion";//检查版本接口
    public  static  final String statisticaluserUrl = shopZJurl+"statistic/memNumber";//用户统计

    public  static  final String getAfteSaleListUrl = shopZJurl+"afterSale/list";//获取售后列表
    /**
     * Ends in a slash, so a segment appended later becomes the final path part. Appending "12"
     * gives ".../kc-business-web/afterSale/12".
     */
    public  static  final String getAfterSaleDetailUrl = shopZJurl+"afterSale/";//获取售后详情
    /**
     * Slash-terminated like the detail addresses. Appending a segment yields
     * ".../food/lstSku/<segment>" with no extra separator needed.
     */
    public  static  final String getFoodSkuUrl = shopZJurl+"food/lstSku/";//获取商品规格信息（菜包）
    public  static  final String getQuestionUrl = shopZJurl+"usercontroller/getQuestion"; //查看问题
    public  static  final String rejectRefundUrl = shopZJurl+"order/rejectRefund";//商家驳回仅退款
    public  static  final String acceptRefundUrl = shopZJurl+"order/acceptRefund";//商家同意仅退款
    public  static  final String rootPartnerListUrl = shopZJurl+"ptPartner/parentCompanyId";//查询总公司信息
    public  static  final String getcontactUrl = shopZJurl+"contact/getcontact";//查询客服电话
    public  static  final String consumptionUrl = shopZJurl+"statistic/consumeStoreRate";//消费概况
    public  static  final String getFreightTmplateUrl = shopZJurl+"logistic/getFreightTmplate";//获取运费模板
    public  static  final String getUserCroupListURL = shopZJurl+"memUserCardcoupon/list";//卡包列表
    public  static  final String getUnConfirmCashListUrl = shopZJurl+"memUserCards/unconfirmCash";//提现列表
    public  static  final String confirmCashUrl = shopZJurl+"memUserCards/confirmCash";//确定提现
    public  static  final String cancelCashUrl = shopZJurl+"memUserCards/cancelCash";//拒绝提现
    public  static  final String replaceSIMUrl = shopZJurl+"ptPartnerDevice/simOrDevice/change";//修改sim或是交易码

    public  static  final String getUserMeetsConditionsCardCouponsUrl = shopZJurl+"memUserCardcoupon/userConditions/list";//会员满足条件的卡券列表

    /**
     * Resolves to exactly the same string as searchUserUrl further down. Both names reach the same
     * server path, so changing one does not change the other.
     */
    public  static  final String UsersListUrl = shopZJurl+"memUser/list";//会员列表
    public  static  final String addCardUrl = shopZJurl+"mem/card/add";//会员卡添加
    public  static  final String updateCardUrl = shopZJurl+"mem/card/update";//会员卡修改
    public  static  final String addGoodsUrl = shopZJurl+"partner/goods/save";//新增商品
    public  static  final String addCardCouponUrl = shopZJurl+"memCardCoupon/add";//添加优惠券
    public  static  final String updateCouponUrl = shopZJurl+"memCardCoupon/update";//修改优惠券
    public  static  final String deleteGoodsUrl = shopZJurl+"partner/goods/delete";//删除商品
    public  static  final String deleteCardCouponUrl = shopZJurl+"memCardCoupon/delete";//删除优惠券
    public  static  final String deleteCardsUrl = shopZJurl+"mem/card/delete";//删除会员卡

    public  static  final String listCardsUrl = shopZJurl+"mem/card/list";//会员卡列表
    /**
     * Slash-terminated, so appending a segment gives ".../mem/card/<segment>". Without a segment,
     * the address is the bare "mem/card/" path.
     */
    public  static  final String getCardDetailUrl = shopZJurl+"mem/card/"; //获取会员卡详情
    public  static  final String getImgBgUrl = shopZJurl+"memCardImg/getCardBgImg";//获取背景图
    public  static  final String getPtSettingUrl = shopZJurl+"food/foodPartner";//获取商家设置
    public  static  final String savePtSettingUrl = shopZJurl+"food/foodPartner/save";//保存商家设置
    public  static  final String foodImgUpLoadUrl = shopZJurl+"food/imgUpload";//图片商品上传
    /**
     * Holds the same value as upLoadGoodsFileUrl on the next line. Both resolve to
     * ".../partner/goods/imgUpload".
     */
    public  static  final String goodImaUploadUrl = shopZJurl+"partner/goods/imgUpload";//图片商品上传
    public  static  final String upLoadGoodsFileUrl = shopZJurl+"partner/goods/imgUpload";//商品图片上传/平台
    public  static  final String saveFoodUrl = shopZJurl+"food/save";//保存菜肴
    public  static  final String saveFoodSkuUrl = shopZJurl+"food/skuSave";//保存菜包
    public  static  final String deleteFoodUrl = shopZJurl+"food/delete";//删除菜肴
    public  static  final String deleteGoodTypeUrl = shopZJurl+"memPartnerGoodsType/delete";//删除商品类别
    /**
     * Already carries a query string ("?act=listCards"). Any further parameters added to this
     * address must be joined with '&', not '?'.
     */
    public  static  final String listCardsForIdUrl = shopZJurl+"shopmobile.do?act=listCards";//获取会员卡列表（用于计费）
    public  static  final String listUserscardsUrl = shopZJurl+"audit/waitCardlist";//待审核会员卡列表
    /**
     * Unlike the slash-terminated detail addresses, this one ends at "food". A segment appended
     * directly would fuse with it, for example "food12", so a '/' has to be put in between.
     */
    public  static  final String getFoodDetailUrl = shopZJurl+"food";//获取菜肴详情
    public  static  final String getTeamDetailUrl = shopZJurl+"mallActivityConttrller/viewTeam";//获取拼团详情
    public  static  final String getOrderDetailUrl = shopZJurl+"order/getDeital";//获取订单详情
    public  static  final String getShopDetailFoeAfterSaleUrl = shopZJurl+"afterSale/getAddress";//获取售后收货地址
    public  static  final String getOrderCommentInfoUrl = shopZJurl+"order/getEvalDetail";//获取订单评价
    public  static  final String getGoodCommentInfoUrl = shopZJurl+"partner/goods/getUserEval";//获取评价信息
    public  static  final String getPartnerInfoUrl = shopZJurl+"ptPartner/partnerSet";//获取企业信息
    public  static  final String upPartnerInfoUrl = shopZJurl+"ptPartner/partnerSet/update";//维护企业信息
    public  static  final String upUsersCardsAudisUrl = shopZJurl+"audit/auditingYES";//审核通过
    public  static  final String sendUsersCardsAudisUrl = shopZJurl+"audit/auditingNO";//审核不通过
    public  static  final String listTradingWebUrl = shopZJurl+"statistic/KCConsume";//列表查询:实体卡，虚拟卡，消费次数,绑定交易码
    public  static  final String selectByTransUrl = shopZJurl+"statistic/consume";//消费统计
    public  static  final String selectByCouTitleWebUrl = shopZJurl+"statistic/grantCoupons";// 发出卡券统计
    public  static  final String listGrantCardsWebUrl = shopZJurl+"statistic/grantCards";//发出会员卡统计列表
    /**
     * Path is under "memUserCardsController", not the "memUserCards" prefix that the neighbouring
     * card entries use.
     */
    public  static  final String listGrantCardsNumUrl = shopZJurl+"memUserCardsController/listGrantCardsNumWeb_other";//扣费记录
    public  static  final String rechargeCardsUrl = shopZJurl+"memUserCards/recharge";//会员卡充值
    public  static  final String upCardInfoUrl = shopZJurl+"memUserCards/update";//更改会员卡信息
    public  static  final String grantCardUrl = shopZJurl+"memUserCards/grantCard";//推送会员卡
    public  static  final String grantCardsUrl = shopZJurl+"memUserCardsController/grantCards";//多会员送多会员卡
    public  static  final String verifyCard = shopZJurl+"memUserCards/verifyCard";//获取验证码
    public  static  final String getUserConsumeUrl = shopZJurl+"userConsume/userCardConsume";//获取会员卡消费记录
    public  static  final String getMemberConsumeListUrl = shopZJurl+"userConsume/user";//获取会员消费记录
    public  static  final String getInvoiceInfoUrl =  shopZJurl+"invoice/info";//获取发票信息
    public  static  final String upInvoiceInfoUrl =shopZJurl+"invoice/save";//修改发票信息

    public  static  final String getInvoiceOrderListUrl = shopZJurl+"invoiceorder/list";//发票订单列表
    public  static  final String getInvoiceOrderDetailUrl = shopZJurl+"invoiceorder/invoicedetail";//发票订单详情
    public  static  final String savePdfPathUrl = shopZJurl+"invoiceorder/invoiceSave";//保存PDF
    public  static  final String upLoadPdfFileUrl = shopZJurl+"invoiceorder/invoiceUpload";//上传PDF
    public  static  final String putOnShelvesUrl = shopZJurl+"food/putOnShelves";//菜肴上架
    public  static  final String putOffShelvesUrl = shopZJurl+"food/putOffShelves";//菜肴下架
    public  static  final String deleteFoodTypeUrl =shopZJurl+"food/foodListType/delete";//后台删除菜肴类型
    public  static  final String addFoodsTypeUrl = shopZJurl+"food/foodListType/add";//后台新增菜肴类型
    public  static  final String updateFoodsTypeUrl = shopZJurl+"food/foodListType/update";//后台修改菜肴类型名称
    public  static  final String getFoodTypeListUrl = shopZJurl+"food/foodListType/list";//商品类别列表
    public  static  final String getFoodTypeForLantetixUrl = shopZJurl+"food/foodType";//平台后台商品类型
    /**
     * Same value as UsersListUrl: ".../kc-business-web/memUser/list".
     */
    public  static  final String searchUserUrl = shopZJurl+"memUser/list";//搜索用户
    public  static  final String getGoodsInfoUrl = shopZJurl+"usercontroller/getGoodsInfo";//获取后台商品信息
    /**
     * Contains "?act=sendUserCardCoupon4All". Extra parameters continue with '&'.
     */
    public  static  final String sendUserCardCoupon4AllUrl = shopZJurl+"shopmobile.do?act=sendUserCardCoupon4All";//群发卡券
    public  static  final String sendUserCardCoupon41Url = shopZJurl+"memUserCardcoupon/grant/one";//单条给会员发送卡券
    public  static  final String sendUserCardCoupon4selfUrl = shopZJurl+"memUserCardcoupon/grant";//单条给多会员发送卡券
    public  static  final String replyEvalUrl = shopZJurl+"order/replyEval";//回复评论
    public  static  final String getPtGoodsTypeListUrl = shopZJurl+"partner/goods/goodsType";//获取商品类别
    public  static  final String addGoodsTypeUrl = shopZJurl+"memPartnerGoodsType/add";//添加商品类别
    public  static  final String updateGoodsTypeUrl = shopZJurl+"memPartnerGoodsType/update";//修改商品类别名称
    public  static  final String listBookUrl = shopZJurl+"statistic/orderCount";//订单数量统计
    public  static  final String listGoodsBookUrl = shopZJurl+"order/list";//获取订单列表数据
    public  static  final String listGoodsByTypeUrl = shopZJurl+"partner/goods/list";//获取商品列表数据
    public  static  final String initCreateTypeUrl = shopZJurl+"partner/goods/initCreate";//获取商品类别
    public  static  final String getGoodsTypeUrl = shopZJurl+"memPartnerGoodsType/list";//获取商品类别
    public  static  final String putGoodOnShelvesUrl = shopZJurl+"partner/goods/putOnShelves";//商品上架
    public  static  final String putGoodOffShelvesUrl = shopZJurl+"partner/goods/putOffShelves";//商品下架
    public  static  final String getUsersCardsUrl = shopZJurl+"memUserCards/list";//发出卡列表
    public  static  final String getInvoiceDeitalUrl = shopZJurl+"order/getInvoiceDeital";//获取发票订单详情
    public  static  final String getEntryMarketListUrl = shopZJurl+"ptPartner/enterMarket/list";//商超获取入驻列表
    public  static  final String getFoodsListForTypeUrl = shopZJurl+"food/list";//获取菜包列表
    public  static  final String getStatisticsUrl = shopZJurl+"memFlowingWaterList/statistics";//获取流水统计信息
    /**
     * Value is ".../memFlowingWaterList/list". The add endpoint on the next line shares the same
     * "memFlowingWaterList/" prefix.
     */
    public  static  final String FlowingWaterByHandUrl = shopZJurl+"memFlowingWaterList/list";//查询支付商除外的流水记录
    public  static  final String addFlowingWaterByHandUrl = shopZJurl+"memFlowingWaterList/add";//支付商除外的流水录入

    public  static  final String confirmAfterSaleUrl = shopZJurl+"afterSale/confirm";//确认售后完成
    public  static  final String dealWithAfterSaleUrl = shopZJurl+"afterSale/agree";//同意售后
    public  static  final String getStatisticsOrderUrl = shopZJurl+"order/statisticsOrder";//订单统计信息
    /**
     * Slash-terminated, so appending "7" gives ".../kc-business-web/memCardCoupon/7". The sibling
     * add, update, delete and list entries use fixed sub-paths instead.
     */
    public  static  final String getCouponDetailUrl = shopZJurl+"memCardCoupon/";//获取优惠券详情
    public  static  final String readNoticeUrl = shopZJurl+"memNotice/read";//标记通知已读
    public  static  final String listNoticeUrl = shopZJurl+"ptNotice";//通知列表
    public  static  final String updateGroupPartnerDeviceUrl = shopZJurl+"ptPartnerDevice/branch/update";//修改设备分组
    public  static  final String addGroupPartnerDeviceUrl = shopZJurl+"ptPartnerDevice/branch/add";//添加设备分组
    public  static  final String updatePartnerDeviceUrl = shopZJurl+"ptPartnerDevice/node/update";//修改设备
    public  static  final String addPartnerDeviceUrl = shopZJurl+"ptPartnerDevice/node/add";//添加设备
    public  static  final String getPartPermissionListUrl = shopZJurl+"devicePermission/listPermission";//获取离线权限列表
    public  static  final String savePermissionListUrl = shopZJurl+"devicePermission/appSavePermission";//保存离线权限列表
    public  static  final String addPartnerUrlUrl = shopZJurl+"PtPartnerUrls/add";//添加网址链接
    /**
     * Includes "?act=addPartnerGestures", so any additional parameters are appended with '&'.
     */
    public  static  final String addPartnerGesturesUrl = shopZJurl+"shopmobile.do?act=addPartnerGestures";//添加手势密码
    public  static  final String deletePtUrl = shopZJurl+"PtPartnerUrls/delete";//删除网址链接
    public  static  final String updatePtUrl = shopZJurl+"PtPartnerUrls/update";//修改网址链接
    public  static  final String urlListUrl = shopZJurl+"PtPartnerUrls/list";//网址链接列表
    public  static  final String deleteTeamDetailUrl = shopZJurl+"mall/activity/delete";//删除活动
    public  static  final String addTeamUrl = shopZJurl+"mall/activity/add";//添加活动
    public  static  final String getListTeamUrl =shopZJurl+"mall/activity/list";//获取活动列表
    public  static  final String updateTeamUrl = shopZJurl+"mall/activity/update";//编辑活动
    public  static  final String upLoadActivityFileUrl = shopZJurl+"mall/activity/imgUpload";//活动图片上传
    public  static  final String saveSkuStockUrl = shopZJurl+"partner/goods/skuSave";//保存sku和库存
    public  static  final String saveServiceSkuUrl = shopZJurl+"partner/goods/services/skuSave";//保存服务类商品sku信息
    public  static  final String initEditUrl = shopZJurl+"partner/goods/initEdit";//获取编辑界面信息
    public  static  final String saveFreightTmplateUrl = shopZJurl+"logistic/saveFreightTmplate";//保存运费模板
    public  static  final String listCardCouponUrl = shopZJurl+"memCardCoupon/list";//优惠券列表
    public  static  final String adduseraddressUrl = shopZJurl+"usercontroller/adduseraddress";//选择自己的收货地址
    public  static  final String addServiceGoodsUrl = shopZJurl+"partner/goods/services/save";//保存口袋优惠的商品列表
    public  static  final String getGoodSkuDetailUrl = shopZJurl+"partner/goods/lstSku";//口袋优惠商品详情，编辑界面
    public  static  final String getCheckConsumeListUrl = shopZJurl+"statistic/KCConsume/detail";//获取对账消费列表
    public  static  final String CityUrl = shopZJurl+"usercontroller/City";//获取城市列表
    public  static  final String CountyUrl = shopZJurl+"usercontroller/County";//获取区域列表
    /**
     * Not final, so it is a runtime flag starting as true. A change made anywhere is seen by every
     * later reader in the same thread. It is not volatile, so Java gives no ordering guarantee for
     * readers on other threads.
     */
    public  static  boolean O_LOG=true;//是否打印日志

    /**
     * Written out in full instead of being derived from shopZJurl. Today it equals shopZJurl +
     * "memCategory/list", but a change to the root would not reach it.
     */
    public  static  final String categoryListUrl="https://www.merchant-api.example/kc-business-web/memCategory/list"; //获取行业分类列表
    /**
     * Also a full literal, equal today to shopZJurl + "systemProvinceCity". It must be edited by
     * hand if the business root moves.
     */
    public  static  final String ProvinceCityUrl="https://www.merchant-api.example/kc-business-web/systemProvinceCity"; //获取省市列表
    /**
     * Path begins with "logistics/", while the shipping-related entries below use the singular
     * "logistic/" or "order/" prefixes.
     */
    public  static  final String placetheorderUrl= shopZJurl+"logistics/placetheorder";//下单
    public  static  final String shipUrl= shopZJurl+"order/ship";//发货
    public  static  final String getLogisticUrl= shopZJurl+"order/logistic";//获取收货信息
    /**
     * Lives under "foodOrder/", separate from the "order/ship" entry above. Each of these two
     * addresses is its own server path.
     */
    public  static  final String shipFoodUrl= shopZJurl+"foodOrder/ShipOrder";//外卖发货
    public  static  final String shipFoodBySelfUrl= shopZJurl+"foodOrder/ShipOrderBySelf";//派送
    public  static  final String getcourierUrl= shopZJurl+"logistic/expresslist";//获取快递列表
    public  static  final String pushCashMoneyUrl= shopZJurl+"memUserCards/pushCash";//提现
    /**
     * Group list under "ptPartnerDevice/group/list". The device add and update entries above use
     * "branch/" and "node/" under the same prefix.
     */
    public  static  final String PartnerDeviceListUrl = shopZJurl+"ptPartnerDevice/group/list";//设备列表
    public  static  final String rejectOrderUrl = shopZJurl+"order/reject";//拒绝订单
    public  static  final String confirmOrderUrl = shopZJurl+"order/confirm";//接受订单
    public  static  final String pushMoneyUrl = shopZJurl+"memUserCards/push";//退款

    /**
     * Shared, mutable and null until some code assigns it. Every reader must cope with null, and
     * an assignment replaces the value for all readers.
     */
    public static UserState userState;
    /**
     * Defaults to 0.0 until assigned. An unset value therefore looks the same as a real coordinate
     * of zero.
     */
    public static double latitude;
    /**
     * Defaults to 0.0 like latitude. The pair reads as (0, 0) until both are written.
     */
    public static double longitude;
    /**
     * Starts as true and is not final. Any code can flip it, and all readers then see the new
     * value.
     */
    public static boolean isShow=true;
    /**
     * Defaults to 0 until assigned. As a shared static, it holds only one value for the whole
     * process at a time.
     */
    public static int typePosition;
    /**
     * Defaults to 0 and is overwritable from anywhere. A read returns whatever was assigned last,
     * not a value tied to any one call.
     */
    public static int code;
}
