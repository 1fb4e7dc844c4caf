/*
 * Holds the request URLs that the app's network code reads, as public static strings built once
 * when the class is first initialized. Most are a relative path appended to ip_server, which is
 * App.getBaseUrl() plus "app/api/". A later group, including the shop, order, appraise, sign-in
 * and task endpoints, appends to ip_server_shop, the bare base URL. A few hosts are fixed
 * literals. Fields are concatenated in declaration order during static initialization, so the base
 * prefixes must sit above their users, and reassigning a prefix afterwards leaves already-built
 * URLs unchanged. No field is final, so any code can overwrite any URL at runtime.
 */
package nlwl.com.ui.utils;

import nlwl.com.ui.App;

/**
 * Declares no constructor and no methods. Every member is a static field read as IP.NAME, so
 * nothing here needs an instance; the first read of any field triggers the initialization that
 * builds all of them.
 */
public class IP {

    /**
     * Evaluated once, when IP is first initialized, so it captures whatever App.getBaseUrl()
     * returns at that moment. A base URL that changes afterwards is not picked up here or in any
     * field built from this one. Nothing inserts a slash between the base and "app/api/", so the
     * base must end with its own slash. Example: a base of "B/" gives "B/app/api/", and
     * GOLD_NUMBER then reads "B/app/api/coin/find/userId".
     */
    public static String ip_server = App.getBaseUrl() + "app/api/";
    /**
     * Holds the same string as ip_server but is a separate field. ESSAY_SHARE is built from this
     * one, so reassigning ip_server_share before that line runs would move only the share URL, and
     * reassigning ip_server would not touch it.
     */
    public static String ip_server_share = App.getBaseUrl() + "app/api/";

    /**
     * The bare base URL with no "app/api/" suffix. Fields built on it carry their whole path,
     * which is why several of them repeat "app/api/" themselves. Example: SHOP_APPRAISE becomes
     * base + "app/api/appraise/add", which is the same prefix that ip_server would have supplied.
     */
    public static String ip_server_shop = App.getBaseUrl();
    /**
     * A fixed literal host that is not derived from App.getBaseUrl(). Whatever base URL the app
     * starts with, this endpoint stays where it is.
     */
    public static String ip_server_shop_activity = "https://activity.truckapp.example/";   //纳宝币
    /**
     * Ends with '?', so a query string can be appended directly to form the full page address.
     * Like the activity host, it is a literal and does not follow the base URL.
     */
    public static String ip_server_h5 = "https://h5.truckapp.example/oldUser/?";
    /**
     * Uses the same "oldUser/?" path and trailing '?' as ip_server_h5, but on a local-network host
     * over plain HTTP. Nothing in this class chooses between the two fields.
     */
    public static String ip_server_h5_Debug = "http://192.168.1.251:14008/oldUser/?";
    /**
     * A fixed prefix ending in a slash. Appending a relative image path such as "a/b.jpg" yields
     * this host followed by "a/b.jpg", with no extra separator needed.
     */
    public static String IP_IMAGE = "http://oss.truckapp.example/";// 图像前缀
    /**
     * Sits directly under the base prefixes rather than with the other friends/ endpoints. It can
     * only appear below ip_server, because a static initializer may not read a field by simple
     * name before that field is declared.
     */
    public static String DELETE_CUSTOMER = ip_server + "friends/deleteInviteFriendsByMobile";//删除好友


    //首页
    public static String GOLD_NUMBER = ip_server + "coin/find/userId";//金币数量


    //商品详情页
    //获取好物详情页信息
    public static String GOOD_DETAIL = ip_server + "goods/find/no";

    //评论区预警列表
    public static String ALERT_LIST = ip_server + "alert/list";

    //首页现金拉新（已领取无弹框）
    public static String PULL_NEW_REDPACHKET = ip_server + "activity/red/packet/exist";
    //首页现金拉新（点击领取）
    public static String PULL_NEW_OPEN = ip_server + "activity/red/packet/open";
   //首页现金拉新（埋点）
    public static String PULL_NEW_MAIDIAN = ip_server + "user/action/type/1";
    //首页现金拉新（判断是否关闭)
    public static String USER_CALL_COUNT = ip_server + "user/action/call/count";

    //积分商城首页地址
    public static String SHOOTJ5 = ip_server + "/advert/find/2/0";
    /**
     * SHOOTJ1 to SHOOTJ5 share the "/advert/find/2/" path and differ only in the final number: 0
     * for SHOOTJ5 and 2, 3, 4, 5 for SHOOTJ1 to SHOOTJ4. The number is the only thing that tells
     * these URLs apart.
     */
    public static String SHOOTJ1 = ip_server + "/advert/find/2/2";
    public static String SHOOTJ2 = ip_server + "/advert/find/2/3";
    public static String SHOOTJ3 = ip_server + "/advert/find/2/4";
    /**
     * The last of the numbered advert fields, ending in 5. Adding another slot means adding a
     * field, because nothing here builds the number dynamically.
     */
    public static String SHOOTJ4 = ip_server + "/advert/find/2/5";
    /**
     * Returns to the unslashed path style, so the result reads "…app/api/goods/find/type", with
     * one slash after "api".
     */
    public static String SHOOTGOODS = ip_server + "goods/find/type";
    public static String SHOOTMAIN = ip_server + "activity/index";
    /**
     * The segments "4/register" are baked into the string. Any other value would need its own
     * field, because no method here formats the path.
     */
    public static String NEW_USER = ip_server + "activity/coin/4/register";
    public static String SHOOT_RSNK = ip_server + "activity/ranking";
    public static String SHOOT_DUIHUAN = ip_server + "activity/goods/exchange";
    /**
     * UPLOAD_SHOP_LIST and UPLOAD_SHOP both sit under "activity/photo/" and differ only in the
     * last segment, "page" versus "upload".
     */
    public static String UPLOAD_SHOP_LIST = ip_server + "activity/photo/page";
    public static String UPLOAD_DRIVER_LIST = ip_server + "activity/invite/driver/page";
    public static String UPLOAD_SHOP = ip_server + "activity/photo/upload";
    /**
     * Equals SHOOT_DUIHUAN's path with "/page" appended, so the two constants point to distinct
     * endpoints even though their names and paths overlap.
     */
    public static String EXCHANGE_GOOD = ip_server + "activity/goods/exchange/page";
    public static String SHOOT_LABA = ip_server + "activity/virtual/broadcast";
    public static String SHOOT_VIDEO = ip_server + "activity/video/index";
    /**
     * Resolves to exactly the same string as GOLD_NUMBER ("coin/find/userId" on ip_server). Either
     * name reaches the same endpoint, but they are separate fields, so reassigning one does not
     * update the other.
     */
    public static String FIND_GOLD = ip_server + "coin/find/userId";
    // 货源中心标签
    public static String NSC_ADD_TAG = ip_server + "trucksellinfo/seek/save";
    /**
     * The trucksellinfo/seek group (save, user/list, delete, single/delete) is built on ip_server,
     * so all of it shares the base URL captured at initialization.
     */
    public static String NSC_TAG_LIST = ip_server + "trucksellinfo/seek/user/list";
    public static String NSC_TAG_DELETE = ip_server + "trucksellinfo/seek/delete";
    /**
     * Differs from NSC_TAG_DELETE only by the extra "single/" segment. The two are separate
     * endpoints and are not interchangeable.
     */
    public static String NSC_TAG_LABEL_DELETE = ip_server + "trucksellinfo/seek/single/delete";
    /**
     * Uses the interactive/ prefix instead of trucksellinfo/ like its NSC neighbours.
     * MY_COLLECTION_DELETE and RECEUITMENT_SHARE sit under the same interactive/ prefix.
     */
    public static String NSC_SOUCANG = ip_server + "interactive/collection";

    /**
     * Lists collections under trucksellinfo/, while the save call next to it goes to interactive/.
     * The paired calls therefore use two different path families.
     */
    public static String NSC_SOUCANG_LIST = ip_server + "trucksellinfo/collection/list";
    @Deprecated
    public static String NSC_QIUGOU_LIST = ip_server + "trucksellinfo/seek/match/list"; // 货源汇总 --> 求购推荐列表
    public static String NSC_MEMBER_CENTER = ip_server + "ticket/user/list"; // 货源汇总 --> 货源中心 --> 会员中心
    public static String NSC_SET_MEAL_PRICE = ip_server + "goods/truck/refresh/list"; // 货源中心 --> 套餐价格 --> 询价单独刷新
    /**
     * The v1 counterpart of NSC_SET_MEAL_PRICE. The only difference is the "v1/" segment before
     * "list", so both URLs exist side by side and callers choose one by name.
     */
    public static String NSC_SET_MEAL_PRICE2 = ip_server + "goods/truck/refresh/v1/list";//新的询价单独刷新价格接口
    public static String NSC_VIP_PRICE = ip_server + "goods/truck/vip/list"; // 货源中心 --> 套餐价格 --> vip价格
    /**
     * Mirrors the NSC_SET_MEAL_PRICE pair: NSC_VIP_PRICE and this field differ only by "v1/" in
     * "goods/truck/vip/v1/list".
     */
    public static String NSC_VIP_PRICE2 = ip_server + "goods/truck/vip/v1/list"; // 货源中心 --> 套餐价格 --> vip价格

    public static String NSC_MSG_NUMBER = ip_server + "message/count/truck/vip";
    /**
     * Holds the same value as MSG_DETAIL_LIST ("message/page"), and NSC_MSG_SET equals
     * MSG_SET_READLY ("message/viewed"). Each pair is two distinct fields, so overwriting one
     * leaves its twin unchanged.
     */
    public static String NSC_MSG_LIST = ip_server + "message/page";
    public static String NSC_MSG_SET = ip_server + "message/viewed";
    /**
     * Shares the "ticket/user/" prefix with NSC_MEMBER_CENTER and NSC_VIP_TRUE, all three resolved
     * against ip_server.
     */
    public static String NSC_MSG_REFRESH = ip_server + "ticket/user/truck/refresh/count";//刷新剩余次数
    public static String NSC_REFRESH_ZHIFU = ip_server + "order/pay/ticket";//币支付刷新次数
    public static String NSC_VIP_TRUE = ip_server + "ticket/user/is/truck/vip";//判断是否为vip
    public static String NSC_UUID = ip_server + "tourist/log/save";
    /**
     * Resolves to "…app/api/trucksellinfo/count/my". The segment order puts "my" last, unlike the
     * "user/list" style used by the seek endpoints.
     */
    public static String NSC_MY_NUMBER = ip_server + "trucksellinfo/count/my";
    /**
     *货车管家:找活儿刷新
     *
     */
    public static String FOR_JOB_REFRESH = ip_server + "mydriverjobs/refresh";
    /**
     *货车管家:我的修车
     *
     */
    public static String ONE_REPAIR = ip_server + "truckrepair/save";

    /**
     *   分享文章：信息详情H5地址
     */
    public static String ESSAY_SHARE =ip_server_share + "blog/articleShare";


    /**
     *  货车圈   上传我的名片
     */
    public static String SHARE_NOTES = ip_server + "friends/saveShareCardDetail";
    /**
     *  分享H5二维码
     */
    public static String shareQrCode = ip_server+"share/v2/qrcode";
    /**
     *@describe 货车圈   上传商超
     */
    public static String SHARE_SHOP_SELF = ip_server + "friends/saveShareShopDetail";

    /**
     *   招聘分享明细
     */
    public static String RECEUITMENT_SHARE = ip_server + "interactive/share";

    /**
     *  保存邀请好友记录
     */
    public static String SHARE_HUODONG = ip_server + "friends/saveInviteFriendsDetail";
    /**
     *  获取活动详情
     */
    public static String HUO_DONG = ip_server + "activeBlock/findActiveBlockDetail";

    /**
     *  货车圈   获取沟通回复数量
     */
    public static String TRUCK_MSG_COUNT = ip_server + "blogMessage/getCount";
    /**
     *  货车圈   获取沟通回复列表
     */
    public static String TRUCK_MSG_REPLY = ip_server + "blogMessage/list";

    /**
     *  修改备注(好友昵称)
     */
    public static String UPDATA_REMARK = ip_server + "friends/updateFriendsNickName";

    /**
     *  获取朋友圈消息未读数量
     */
    public static String TRUCK_FRIEND_NUMBER = ip_server + "blog/getMessageTotal";

    /**
     *  货车圈   获取客户列表
     */
    public static String CUSTOMER_LIST = ip_server + "friends/selectUserOfFriendListByUserId";

    /**
     *  获取电话记录列表
     */
    public static String PHONE_RECORD_LIST = ip_server + "calllog/getCalledPageList";
    /**
     *  修改司机求职状态
     */
    public static String UPDATA_COMPANY_STATUS = ip_server + "usercompany/updateWorkStatus";
    /**
     *  商超统计数字
     */
    public static String SHOP_STATUS = ip_server + "supply/chain/store/consumer/count";
    /**
     *  获取商超信息
     */
    public static String COMPANY_MSG_GET = ip_server + "usercompany/get";
    /**
     *  商超地址
     */
    public static String COMPANY_ADDRESS_GET = ip_server + "usercompany/area/get";
    /**
     *  修改商超信息
     */
    public static String COMPANY_MSG_ADD = ip_server + "usercompany/save";
    /**
     *  新的账号注册（商超）
     */
    public static String COMPANY_MSG_ADD_V3 = ip_server + "user/userRegister/v3";
    /**
     *  新的账号注册（司机入职）
     */
    public static String SMS_REGISTER2 = ip_server + "user/userRegister/v2";

    /**
     * 公用字典
     */
    public static String dict_list = ip_server + "dict/types/list";


    /**
     *  修改商超变为司机
     */
    public static String COMPANY_MSG_CHANGE = ip_server + "user/driver/2/company";
    /**
     *  完善商超信息
     */
    public static String COMPANY_MSG_UPDATE = ip_server + "usercompany/update";
    /**
     *  获取新人通告消息
     */
    public static String MARQUEE_LIST = ip_server + "friends/selectInviteFriendsMoneyList";
    /**
     *  获取邀约好友信息（标题， 图片，内容）
     */
    public static String GET_INVITE_MSG = ip_server + "system/selectShareByType";
    /**
     *  获取邀约好友记录
     */
    public static String INVITE_LIST = ip_server + "friends/selectInviteFriendsList";
    /**
     *  获取意见记录列表
     */
    public static String IDEA_RECORD = ip_server + "idea/selectIdeaListByUserId";

    /**
     *  站内信消息详情  列表获取
     */
    public static String MSG_DETAIL_LIST = ip_server + "message/page";
    /**
     *  站内信消息详情已读
     */
    public static String MSG_SET_READLY = ip_server + "message/viewed";


    /**
     *  添加意见反馈
     */
    public static String IDEA_ADD = ip_server + "idea/save";

    /**
     * 司机接活:  活儿广场 -- 立即发布  -->  上传司机发布的点点滴滴
     */
    public static String SAVE_FABU_FORJOB = ip_server + "mydriverjobs/save";
    /**
     * 货车管家:  招聘求职   -->   求职发布
     */
    public static String SAVE_FABU_FORJOB_TWO = ip_server + "job/seek/save";
    /**
     * 货车管家:  招聘求职   -->   招聘发布
     */
    public static String SAVE_RECRUIT_TWO = ip_server +"job/invite/save";
    /**
     * 司机接活: 活儿广场 -- 立即发布  -->  上传司机发布的点点滴滴状态(有状态和无状态)
     */
    public static String FORJOB_STATUS = ip_server + "mydriverjobs/isJobs";

    /**
     *  关闭司机招聘
     */
    public static String CLOSE_RECRUIT = ip_server + "driverjobs/updateStatus";

    /**
     *  发布司机招聘
     */
    public static String FABU_RECRUIT = ip_server + "driverjobs/save";

    /**
     *  招聘详情
     */
    public static String RECRUIT_DETAILS = ip_server + "driverjobs/getById";

    /**
     *  点点滴滴  -->  找活儿详情
     */
    public static String FORJOB_DETAILS = ip_server + "mydriverjobs/getById";

    /**
     *  分页查询招聘求职信息
     */
    public static String RECRUIT_DATA = ip_server + "driverjobs/list";

    /**
     * Pairs with RECRUIT_DATA: the same "list" action, but under mydriverjobs/ instead of
     * driverjobs/.
     */
    public static String FORJOB_DATA = ip_server + "mydriverjobs/list";

    /**
     *  点点滴滴  --> 修改找活儿状态
     */
    public static String FORJOB_STATE = ip_server + "mydriverjobs/updateStatus";

    /**
     *  点点滴滴  -->  查找司机找活儿的详情
     */
    public static String GET_FORJOB = ip_server + "mydriverjobs/get";

    /**
     *  删除司机招聘
     */
    public static String DELETE_RECRUIT = ip_server + "driverjobs/delete";

    /**
     *  分页查找我的招聘
     */
    public static String MY_RECRUIT = ip_server + "driverjobs/mylist";

    /**
     *  分页查找我的招聘,角色为商超
     */
    public static String RECRUIT_LIST = ip_server + "job/invite/list";

    /**
     * 货车管家  --> 列表  --> 找活儿
     */
    public static String SEEKJOB_LIST_THREE = ip_server + "job/seek/list";

    /**
     * 货车管家  --> 列表  --> 招聘司机
     */
    public static String RECRUIT_LIST_THREE = ip_server + "job/invite/list";

    /**
     *  货车管家  --> 分页查找司机找活儿   --> 角色为商超
     */
    public static String FORJOB_LIST = ip_server + "job/seek/list";

    /**
     * Resolves to the same "job/seek/detail" string as FORJOB_THREE_DETAILS. In the same way,
     * FORJOB_LIST equals SEEKJOB_LIST_THREE and RECRUIT_LIST equals RECRUIT_LIST_THREE.
     */
    public static String FORJOB_TWO_DETAILS = ip_server + "job/seek/detail";       //货车管家  --> 求职详情

    public static String FORJOB_THREE_DETAILS = ip_server + "job/seek/detail";       //货车管家  --> 司机找活儿详情

    /**
     * A sibling of the seek detail URL under job/seek/, ending in "recommend/list" instead of
     * "detail".
     */
    public static String FORJOB_THREE_DETAILS_RECOMMEND = ip_server + "job/seek/recommend/list";       //货车管家  --> 司机找活儿详情  --> 进入详情推荐求职列表

    /**
     * Resolves to the same "job/invite/detail" string as RECRUIT_THREE_DETAILS, so either name
     * reaches one endpoint.
     */
    public static String RECRUIT_TWO_DETAILS = ip_server + "job/invite/detail";                  //货车管家  --> 招聘详情

    public static String RECRUIT_THREE_DETAILS = ip_server + "job/invite/detail";        //货车管家  --> 招聘司机详情

    /**
     * Mirrors FORJOB_THREE_DETAILS_RECOMMEND with "invite" in place of "seek". Most job URLs come
     * in seek/invite pairs like this.
     */
    public static String RECRUIT_THREE_DETAILS_RECOMMEND = ip_server + "job/invite/recommend/list";        //货车管家  --> 招聘司机详情  --> 进入详情推荐招聘列表

    /**
     * MY_RECRUIT_TWO and OHTER_RECRUIT_TWO differ only by the "2" on their last segment ("list"
     * versus "list2"). MY_FORJOB and OHTER_FORJOB follow the same pattern under job/seek/.
     */
    public static String MY_RECRUIT_TWO = ip_server +"job/invite/user/list";                 //  我的  --> 我的招聘信息

    public static String OHTER_RECRUIT_TWO = ip_server +"job/invite/user/list2";           //  货车管家  --> ta的招聘求职信息携带userid

    public static String MY_FORJOB =  ip_server + "job/seek/user/list";                  //  我的  --> 我的求职信息

    public static String OHTER_FORJOB = ip_server + "job/seek/user/list2";            //  货车管家  --> ta的招聘求职信息携带userid

    /**
     * Uses "job/collection/list", a different prefix from NSC_SOUCANG_LIST's
     * "trucksellinfo/collection/list".
     */
    public static String MY_COLLECTION = ip_server + "job/collection/list";         //  我的  --> 我的收藏

    /**
     * MY_FORJOB_DELETE and MY_RECRUIT_DELETE again differ only by seek versus invite.
     */
    public static String MY_FORJOB_DELETE =  ip_server + "job/seek/delete";                 //  我的  -->  我的求职信息删除

    public static String MY_RECRUIT_DELETE =  ip_server + "job/invite/delete";               //  我的  -->  我的招聘信息删除

    /**
     * Sits under interactive/collect/ rather than job/, unlike the MY_ fields around it, and ends
     * in "batch".
     */
    public static String MY_COLLECTION_DELETE = ip_server + "interactive/collect/cancel/batch";         //  货车管家用--信息详情批量取消收藏（人车位）
    /**
     * The refresh and status fields come in mirrored pairs: replacing "seek" with "invite" in the
     * path gives the recruitment counterpart of each.
     */
    public static String MY_FORJOB_REFRESH_TIME =  ip_server + "job/seek/refresh";                  //  货车管家  -->  刷新时间(求职)
    public static String MY_RECRUIT_REFRESH_TIME =  ip_server + "job/invite/refresh";              //  货车管家  -->  刷新时间(招聘)
    /**
     * Uses "update/status", two segments, where the older FORJOB_STATE uses the single segment
     * "updateStatus".
     */
    public static String MY_FORJOB_STATUS =  ip_server + "job/seek/update/status";              //  货车管家  -->  改变求职状态
    public static String MY_RECRUIT_STATUS =  ip_server + "job/invite/update/status";              //  货车管家  -->  改变招聘状态


    /**
     * The base report path. JOB_REPORT_CHECK extends it with "/valid".
     */
    public static String JOB_REPORT =  ip_server + "job/report";      //  货车管家  -->  举报
    /**
     * Shares JOB_REPORT's path plus "/valid", so the two fields cannot be derived from each other
     * by name alone.
     */
    public static String JOB_REPORT_CHECK =  ip_server + "job/report/valid";      //  货车管家  -->  被举报  参数 --> 举报信息 id


    /**
     * The draft fields use "trucksellinfo/draft/" with "delete" and "list" as the last segment.
     */
    public static String CAR_SELL_DRAFT_DELETE = ip_server + "trucksellinfo/draft/delete";   //删除草稿箱
    public static String CAR_SELL_DRAFT_LIST = ip_server + "trucksellinfo/draft/list";   //获取草稿箱列表
    /**
     * Uses the camelCase segment "updateStatus", like CLOSE_RECRUIT and FORJOB_STATE.
     */
    public static String SELL_CAR_SHANGXIAJIA = ip_server + "trucksellinfo/updateStatus";   //发布车转让和退出的切换上下架接口
    public static String SELL_CAR_DELETE = ip_server + "trucksellinfo/delete";   //删除车转让
    public static String CAR_SELL_LIST = ip_server + "trucksellinfo/mytrucksell";   //查询车转让列表
    /**
     * Extends CAR_SELL_LIST's "trucksellinfo/mytrucksell" with "/list", giving a separate
     * endpoint.
     */
    public static String OTHER_CAR_SELL_LIST = ip_server + "trucksellinfo/mytrucksell/list";   //查询别人车的车转让列表

    /**
     * The trucks/ fields use "save", "list" and "delete" as their final segments, resolved against
     * ip_server.
     */
    public static String DRIVER_ADD_CAR = ip_server +"trucks/save";                          //  司机添加车牌号
    public static String DRIVER_CAR_MODEL = ip_server +"trucks/list";                          //  获取车型
    public static String DRIVER_CAR_DELETE = ip_server + "trucks/delete";        //删除用户车牌
    /**
     * Belongs to the friends/ family of paths together with GET_MONEY and ADD_BANK_CARD.
     */
    public static String GET_MONEY_CARD = ip_server + "friends/selectUserMoneyPackageByMobile";        //获取有没有邀请好友权限
    public static String GET_MONEY = ip_server + "friends/saveAccountDetail";        //申请提现
    public static String ADD_BANK_CARD  = ip_server + "friends/bindBankCard";        //添加银行卡
    public static String VISITING_CARD  = ip_server + "usercompany/createBusinessCard";        //生成名片
    public static String SHOP_FEELBACK  = ip_server + "userCompanyErrorCorrection/save";        //反馈信息
    /**
     * Resolves to "…app/api/exception/upload". Its value depends on ip_server having been set
     * during initialization, which happens before any read of this field.
     */
    public static String EXCEPTION_ADD = ip_server + "exception/upload";// 捕获异常
    // 筛选条件
    public static String SHAIXUAN=ip_server+"system/getAllCached";

    //   获取 高德区域
    public static String GAODEADDRESS =ip_server+"area/tree";
    //   获取 高德区域 新
    public static String GAODEADDRESS_V1 =ip_server+"area/tree/v1";

    // 获取app版本
    public static String VERSION_APP = ip_server + "system/getVersionNum";
    // 获取app版本  新
    public static String VERSION_APP_NEW = ip_server + "system/appVersion/inspect";

    // 上传位置
    public static String LOCATION_SET =ip_server +"location/set";
    //  腾讯 IM
    //  根据腾讯接口  ID 获取  信息
    public static String USER_NAME_TX =ip_server +"user/getChatById";

    //  腾讯 IM -- > 群聊
    //  根据腾讯接口  ID 获取  信息
    public static String USER_NAME_GROUP =ip_server +"friends/selectGroupChatDetailById";


    /**
     * SMS_LOGIN and SMS_LOGIN2 coexist, and so do LOGIN_VCODE/LOGIN_VCODE2 and
     * SMS_REGISTER/SMS_REGISTER2. Each pair splits into an unversioned path and one ending in
     * "/v2".
     */
    public static String SMS_LOGIN = ip_server + "user/smslogin"; // 短信登录
    public static String SMS_LOGIN2 = ip_server + "user/smslogin/v2"; // 短信登录 v2
    /**
     * The two WeChat fields differ by the trailing "/bind". WECHAT_PHONE_BIND uses
     * "user/login/one/bind" instead.
     */
    public static String WECHAT_LOGIN = ip_server + "user/login/wechat"; // 微信登录
    public static String WECHAT_BIND = ip_server + "user/login/wechat/bind"; // 微信绑定
    // 一键登录微信绑定
    public static String WECHAT_PHONE_BIND =ip_server +"user/login/one/bind";

    public static String LOGIN_VCODE = ip_server + "user/sendLoginValiCode"; // 登录发送验证码
    public static String LOGIN_VCODE2 = ip_server + "user/sendLoginValiCode/v2"; // 新的发送验证码接口
    /**
     * Uses "user/slideCode/valid", outside the sendLoginValiCode family despite its LOGIN_VCODE3
     * name.
     */
    public static String LOGIN_VCODE3 = ip_server + "user/slideCode/valid"; // 滑动验证码的验证
    public static String IS_INVITE = ip_server + "friends/selectUserIsInviteFriendsByToMobile"; // 是否被邀请
    public static String SMS_SEND = ip_server + "user/sendRegisterCode"; // 注册发送验证码
    /**
     * COMPANY_DRIVER and COMPANY_DRIVER_UPDATE_IMG sit under different prefixes (user/ and
     * usercompany/), even though their names share a stem.
     */
    public static String COMPANY_DRIVER = ip_server + "user/companyToDriver"; // 商超转司机
    public static String COMPANY_DRIVER_UPDATE_IMG = ip_server + "usercompany/update/images"; // 商超转司机  修改头像
    public static String CHECK_REGISTER = ip_server + "user/checkMobileIsRegister"; // 验证手机号是否注册
    public static String SMS_REGISTER = ip_server + "user/userRegister"; // 注册
    /**
     * USER_APPROVE_DRIVE and DRIVER_ATTEST both target user/validate, but DRIVER_ATTEST's value
     * carries a leading slash, so the two strings are not equal.
     */
    public static String USER_APPROVE_DRIVE = ip_server + "user/validate"; // 司机实名认证
    /**
     * Differs from USER_APPROVE_DRIVE only by the trailing "2".
     */
    public static String USER_APPROVE_SHOP = ip_server + "user/validate2"; // 商超实名认证
    public static String TOKEN_UPLOAD = ip_server + "system/processToken"; // 上传信鸽token
    /**
     * Built on "admin/processToken/noEncrypt" rather than the "system/" prefix used by the two
     * token fields beside it.
     */
    public static String TOKEN_UPLOAD_NOKEY = ip_server + "admin/processToken/noEncrypt"; // 上传极光token--新得不加密
    public static String TOKEN_PRIVACY_UPLOAD = ip_server + "system/processPrivacyToken"; // 上传极光隐私
    public static String TOKEN_BAIDU_FACE = ip_server + "system/baiDuAipFaceToken"; // 获取百度token
    public static String SECOND_CAR = ip_server + "trucksellinfo/list"; // 二手货车列表
    /**
     * Shares trucksellinfo/ with SECOND_CAR and SECOND_CAR_DETAILS but ends in "updateViewNum".
     */
    public static String SECOND_CAR_NUMBER = ip_server + "trucksellinfo/updateViewNum"; // 查看数量++
    /**
     * The unversioned detail path. SECOND_CAR_DETAILS_V1 puts "v1/" before "getById".
     */
    public static String SECOND_CAR_DETAILS = ip_server + "trucksellinfo/getById"; // 二手货车详情
    // 二手货车详情（二手货车元数据）
    public static String SECOND_CAR_DETAILS_V1 = ip_server + "trucksellinfo/v1/getById";
    //电话信息
    public static String TELL_PHONE_RECORD = ip_server + "calllog/save"; // 保存电话记录
    /**
     * TELL_PHONE_RECORD and PHONE_RECORD both go to calllog/ but end in different segments, so
     * they are separate endpoints.
     */
    public static String PHONE_RECORD = ip_server + "calllog/saveProductsBusinessCallLog"; // 保存拨打电话记录
    public static String ADVERT_RECORD = ip_server + "advert/saveAdvertHitStatistical"; // 广告点击统计

    /**
     * Shares the shareMiniPro/ prefix with SHOP_CALL_PHONE_SHARE and SHOP_CALL_PHONE_SHARE_LOG.
     */
    public static String SECOND_CAR_SHARE = ip_server + "shareMiniPro/shareInfo"; // 二手货车分享
    public static String UPLOAD_IMG = ip_server + "upload/member"; // 上传图片
    /**
     * CAR_SELL ends in "save/new", while CAR_SELL_TWO uses "v1/save". The version segment comes at
     * a different position in each.
     */
    public static String CAR_SELL = ip_server + "trucksellinfo/save/new"; // 车转让发布
    public static String CAR_SELL_TWO = ip_server + "trucksellinfo/v1/save"; //车转让发布 携带是否撞墙纸（后台传入数据）
    public static String DRIVER_HOME = ip_server + "advert/getIndexAllByUserType"; // 首页 司机 数据
    public static String ADVERT_TRUCK_DOWN_20 = ip_server + "advert/truckDown20"; // 首页 货车下20
    /**
     * Uses "usercompany/v2/get", the versioned sibling of COMPANY_MSG_GET's "usercompany/get".
     */
    public static String SHOP_HOME = ip_server + "usercompany/v2/get"; // 首页 商超
    public static String DRIVER_HOME_FINDE_ALL = ip_server + "usercompany/findCompanys"; // 司机首页 VIP商超  带有 首页广告
    /**
     * Shares the usercompany/ prefix with DRIVER_HOME_FINDE_ALL but has its own final segment, so
     * the two URLs differ.
     */
    public static String DRIVER_HOME_FINDE_ALL2 = ip_server + "usercompany/finsCompanyListAndVipCompany"; // 司机首页 VIP商超  带有 首页广告
    public static String DRIVER_CALL_RECORD = ip_server + "user/driver/calls"; // 司机首页 点击记录
    /**
     * DRIVER_HOME_FINDE_ALL_DEATILS_TWO adds "v1/" before "getById" to this path.
     */
    public static String DRIVER_HOME_FINDE_ALL_DEATILS = ip_server + "usercompany/getById"; // VIP商超  详情信息
    //司机首页进入商超详情页  依据之前数据判断条件 显示按钮
    public static String DRIVER_HOME_FINDE_ALL_DEATILS_TWO = ip_server + "usercompany/v1/getById"; // VIP商超  详情信息
    // 货车管家
    public static String ONE_CAR_NUMBER = ip_server + "trucks/getmyplatelist"; // 车牌
    /**
     * ONE_REFUEL, ONE_TYRR_REPAIR and ONE_CRANE each end in "/save" under their own prefix, as
     * ONE_REPAIR does.
     */
    public static String ONE_REFUEL = ip_server + "truckpullgasoline/save"; // 加油
    public static String ONE_TYRR_REPAIR = ip_server + "trucktyrerepair/save"; // 补胎
    public static String ONE_CRANE = ip_server + "truckcrane/save"; // 吊车

    /**
     * TRUCK_MEDIA_ADD and TRUCK_TEXT_ADD differ only in "saveMedia" versus "save" under blog/.
     */
    public static String TRUCK_MEDIA_ADD = ip_server + "blog/saveMedia"; // 货车圈  多媒体上传

    /**
     * Named in camelCase unlike the uppercase constants, but read the same way, as IP.blogUpdate.
     */
    public static String blogUpdate =ip_server +"blog/update";


    public static String TRUCK_TEXT_ADD = ip_server + "blog/save"; // 货车圈  纯文本上传
    public static String TRUCK_GET = ip_server + "blog/findEntitys"; // 货车圈  获取信息
    /**
     * Resolves to the same "blog/support" string as blogSupport further down; two names lead to
     * one endpoint.
     */
    public static String TRUCK_ZAN_YES = ip_server + "blog/support"; // 货车圈  点赞
    /**
     * Shares the blog/ prefix with TRUCK_ZAN_YES but ends in "cancelSupport".
     */
    public static String TRUCK_ZAN_NO = ip_server + "blog/cancelSupport"; // 货车圈  取消点赞
    public static String TRUCK_REPORT = ip_server + "blog/report"; // 货车圈  举报
    /**
     * TRUCK_NOTICE, TRUCK_NOTICE_LIST and TRUCK_NOTICE_CANCEL end in "noticing", "noticingList"
     * and "deleteNoticing", all under blog/.
     */
    public static String TRUCK_NOTICE = ip_server + "blog/noticing"; // 货车圈  订阅
    public static String TRUCK_REPLY = ip_server + "blog/saveBlogReplyComment"; // 货车圈  评论
    public static String TRUCK_DELETE_MY = ip_server + "blog/delete"; // 货车圈  删除自己的
    public static String TRUCK_NOT_LOOK = ip_server + "blog/notLookUserBlog"; // 货车圈  屏蔽好友
    public static String TRUCK_SHARE_SUCCESS = ip_server + "blog/shareSuccess"; // 货车圈  分享成功
    public static String TRUCK_ESSAY_LIST = ip_server + "blog/selectArticleListByUserType"; // 货车圈  文章列表
    public static String TRUCK_ESSAY = ip_server + "blog/selectArticleById"; // 货车圈  文章详情
    public static String TRUCK_ESSAY_REPLY = ip_server + "blog/saveArticleComment"; // 货车圈  文章评论
    /**
     * Resolves to "…app/api/blog/selectBlogReplyCommentByBlogId".
     */
    public static String TRUCK_GET_DETAILS_TWO = ip_server + "blog/selectBlogReplyCommentByBlogId"; // 货车圈  信息详情
    public static String TRUCK_ZAN_LIST = ip_server + "blog/getAllSupport"; // 货车圈  所有赞集合
    public static String JUDGE_NOTICE = ip_server + "blog/isNoticing"; // 货车圈  是否订阅
    public static String TRUCK_USER_NOCTION = ip_server + "blog/getCounts"; // 货车圈  自己订阅数量
    public static String TRUCK_NOTICE_LIST = ip_server + "blog/noticingList"; // 货车圈  订阅列表
    public static String TRUCK_GET_USER = ip_server + "blog/findMyEntitysByUser"; // 货车圈  特定用户发表数据，个人空间
    public static String TRUCK_NOTICE_CANCEL = ip_server + "blog/deleteNoticing"; // 货车圈  取消订阅
    /**
     * Uses "blog/selectMyCollection", separate from the "blog/saveMyCollection" and cancel paths
     * further down.
     */
    public static String TRUCK_NOTICE_COLLECT = ip_server + "blog/selectMyCollection"; // 货车圈  我的收藏

    //群聊
    public static String TRUCK_GROUP_LIST = ip_server + "friends/selectGroupChatList"; // 货车圈  群聊列表
    /**
     * The group-chat fields all sit under friends/, like TRUCK_GROUP_LIST above them.
     */
    public static String TRUCK_GROUP_JUDGE = ip_server + "friends/existGroupChatById"; // 货车圈  群聊判断
    public static String TRUCK_GROUP_JOIN = ip_server + "friends/saveGroupMember"; // 货车圈  群聊加入
    /**
     * Shares the friends/ prefix with the group-chat fields.
     */
    public static String GROUP_JINGYAN = ip_server + "friends/addBannedByUserId"; // 禁言    后台管理接口
    public static String GROUP_USER_INFO = ip_server + "friends/getUserInfo"; // 获取用户信息

    /**
     * TRUCK_GROUP_DETAIL and TRUCK_GROUP_JUDGE differ in their last segment ("selectGroupChatById"
     * versus "existGroupChatById").
     */
    public static String TRUCK_GROUP_DETAIL = ip_server + "friends/selectGroupChatById"; // 货车圈  群聊详情
    public static String TRUCK_GROUP_EXIT = ip_server + "friends/exitGroupChatByIdAndUserId"; // 货车圈  群聊退出

    /**
     * TRUCK_COLLECT saves and TRUCK_COLLECT_DELETE cancels, and both stay under blog/.
     */
    public static String TRUCK_COLLECT = ip_server + "blog/saveMyCollection"; // 货车圈  收藏
    public static String TRUCK_COLLECT_DELETE = ip_server + "blog/cancelMyCollectionByUserIdAndCollectId"; // 货车圈  取消收藏

    /**
     * Resolves to "…app/api/user/signin", while Signin is built on ip_server_shop as
     * "app/api/sign/signin". The paths differ, so the two fields are separate endpoints.
     */
    public static String SIGN_IN = ip_server + "user/signin"; // 签到
    public static String UPDATA_MSG = ip_server + "user/getLevelInfo"; // 获取更新信息
    /**
     * MSG_CENTER and MSG_CENTER_LIST share "message/center/" and end in "count" and "list".
     */
    public static String MSG_CENTER = ip_server + "message/center/count"; // 获取消息分类
    public static String MSG_CENTER_LIST = ip_server + "message/center/list"; // 获取消息列表
    /**
     * IDEA_MSG and SET_IDEA_MSG share the idea/ prefix with IDEA_ADD and IDEA_RECORD.
     */
    public static String IDEA_MSG = ip_server + "idea/unread/count"; // 意见反馈未读数量
    public static String SET_IDEA_MSG = ip_server + "idea/set/read"; // 意见反馈设为已读
    public static String GET_USER_APPROVE = ip_server + "user/getValidate"; // 获取司机账户认证信息
    /**
     * Shares the user/ prefix with USE_CANCELLATION further down, with "cancel/check" as its path.
     */
    public static String GET_USER_CANCEL_CHECK = ip_server + "user/cancel/check"; // 注销检查
    public static String UPLOAD_HEAD_IMG = ip_server + "user/setHeadImg"; // 上传用户头像
    public static String UPLOAD_NICK_NAME = ip_server + "user/setNickname"; // 修改用户名

    /**
     * GET_INDEX_DIALOG and GET_INDEX_DIALOG_SET both sit under advert/ with distinct camelCase
     * segments.
     */
    public static String GET_INDEX_DIALOG = ip_server + "advert/selectNoticeRemainByUserId"; // 获取首页 首次弹窗
    public static String GET_INDEX_DIALOG_SET = ip_server + "advert/updateNoticeRemainTotalCountByUserId"; //点击首页弹窗已读

    /**
     * The bank-card fields all use friends/, like ADD_BANK_CARD above.
     */
    public static String LIST_BANK_CARD = ip_server + "friends/selectUserBankCard"; // 获取银行卡列表
    public static String REMOVE_BANK_CARD = ip_server + "friends/deleteBankCard"; // 删除银行卡
    public static String GET_DRAW_LIST = ip_server + "friends/selectAccountDetailListByUserId"; // 获取提现记录

    public static String GET_EXPLAIN = ip_server + "system/selectFavourableActivityListByActivityType"; // 获取活动内容
    /**
     * Resolves to "…app/api/user/openYouZanLogin".
     */
    public static String GET_YOUZAN_TOKEN = ip_server + "user/openYouZanLogin"; // 有赞登录

    /**
     * TYRE_REPAIR_MSG and REPAIR_MSG mirror the save endpoints ONE_TYRR_REPAIR and ONE_REPAIR,
     * with "list" in place of "save".
     */
    public static String TYRE_REPAIR_MSG = ip_server + "trucktyrerepair/list"; //获取补胎报修信息
    public static String REPAIR_MSG = ip_server + "truckrepair/list"; //获取报修信息
    public static String VIP_DETAIL = ip_server + "usercompany/selectTopCompanyDetail"; //vip信息详情
    /**
     * VIP_DETAIL2 is a "goods/top/service/list" path. OPTIMIZATION_MAIN_NEW appends "/v1" to the
     * same path.
     */
    public static String VIP_DETAIL2 = ip_server + "goods/top/service/list"; //套餐形式
    /**
     * VIP_ZFB and VIP_WX share vipCustomerOrder/ and differ only in "aliPay" versus "weixinPay".
     * The PATNER and CPM payment pairs follow the same split.
     */
    public static String VIP_ZFB = ip_server + "vipCustomerOrder/aliPay";
    public static String VIP_WX = ip_server + "vipCustomerOrder/weixinPay";
    public static String VIP_SUCCESS = ip_server + "vipCustomerOrder/paySuccess";
    public static String VIP_ORDER_LIST = ip_server + "vipCustomerOrder/selectVipCustomerOrderListByUserId";
    public static String VIP_NOTICE = ip_server + "priceNotice/selectPriceNoticeListByUserType";
    /**
     * Resolves to "…app/api/usercompany/countCompanyAndCall".
     */
    public static String VIP_MAIN = ip_server + "usercompany/countCompanyAndCall";

    /**
     * Uses "user/cancellation", separate from GET_USER_CANCEL_CHECK's "user/cancel/check".
     */
    public static String USE_CANCELLATION = ip_server + "user/cancellation"; // 注销

    public static String PATNER_VIDEO = ip_server + "service/selectByUserId"; // 合作视频
    public static String PATNER_VIP_LIST = ip_server + "serviceOrder/virtual"; // 合作视频列表
    /**
     * PATNER_WX_PAY and PATNER_ZFB_PAY sit under serviceOrder/, a different prefix from VIP_WX and
     * VIP_ZFB.
     */
    public static String PATNER_WX_PAY = ip_server + "serviceOrder/weixinPay"; // 合作视频列表 微信支付
    public static String PATNER_ZFB_PAY = ip_server + "serviceOrder/aliPay"; // 合作视频列表 支付宝支付
    public static String PATNER_ORDER = ip_server + "serviceOrder/selectByUserId"; // 合作视频列表 订单列表
    public static String CPM_AGREE = ip_server + "user/agreement/save"; // 代驾上传协议
    /**
     * CPM_VX and CPM_ZFB use "order/pay/", the same prefix as NSC_REFRESH_ZHIFU and
     * CALLPHONE_PACKAGE_SUCCESS.
     */
    public static String CPM_VX = ip_server + "order/pay/weixin"; // 代驾注册费用
    public static String CPM_ZFB = ip_server + "order/pay/alipay";

    public static String GOODLIST = ip_server + "goods/list"; // 商品列表
    public static String ADVERTIS_ALL = ip_server + "advert/list"; // 广告
    /**
     * The three statistics fields share "advert/statistics/" and end in "call", "view" and
     * "share".
     */
    public static String ADVERTIS_PHONE = ip_server + "advert/statistics/call"; // 广告 电话统计
    public static String ADVERTIS_NUMBER = ip_server + "advert/statistics/view"; // 广告 查看统计
    public static String ADVERTIS_SHARE = ip_server + "advert/statistics/share"; // 广告 分享统计

    /**
     * ORDER_RV and ORDER_DETAIL are built on ip_server, whereas ORDER_LIST and SHOP_ORDER_DETAIL
     * are built on ip_server_shop with "app/shop/order/". These are separate path families.
     */
    public static String ORDER_RV = ip_server + "order/page"; // 获取虚拟币订单
    public static String ORDER_DETAIL = ip_server + "order/detail"; // 获取虚拟币订单详情
    public static String ORDER_TYPE = ip_server + "goods/type/list"; // 拨号、厂家传真套餐
    public static String CALLPHONE_PACKAGE = ip_server + "goods/call/packet/list"; // 电话套餐
    public static String CONSULT_PACKAGE  = ip_server + "goods/im/consulting/package/list"; // 厂家 咨询套餐
    /**
     * Uses "order/pay/query", under the same prefix as the CPM payment fields.
     */
    public static String CALLPHONE_PACKAGE_SUCCESS = ip_server + "order/pay/query"; // 通话套餐购买成功传参数


    //通话记录中判断
    public static String ORDER_UNPAID = ip_server +"order/call/service/unpaid/exist";


    //VIP活动
    public static String PARTNER_MAIN = ip_server +"goods/vip/company/list";// 合作伙伴价格
    /**
     * PARTNER_MAIN and OPTIMIZATION_MAIN share "goods/" and end in "company/list".
     */
    public static String OPTIMIZATION_MAIN = ip_server +"goods/preferred/company/list";// 优选商超推广展示价格
    /**
     * The same "goods/top/service/list" path as VIP_DETAIL2 with "/v1" appended.
     */
    public static String OPTIMIZATION_MAIN_NEW = ip_server +"goods/top/service/list/v1";// 新的商超推广展示价格
    //商超标签
    public static String SHOP_LABEL = ip_server +"label/list/1";//获取标签列表
    /**
     * Posts under usercompany/, while SHOP_LABEL reads from "label/list/1".
     */
    public static String UPDATA_SHOP_LABEL =  ip_server +"usercompany/update/label";//更新商超标签

    // 商超卖货分享
    public static String SHOP_CALL_PHONE_SHARE = ip_server +"shareMiniPro/enableForceShare";
    /**
     * Shares shareMiniPro/ with SHOP_CALL_PHONE_SHARE and differs only in the last segment.
     */
    public static String SHOP_CALL_PHONE_SHARE_LOG = ip_server +"shareMiniPro/addShareLog";

    //  司机和商超是否弹框 以及是否拨打电话
    public  static String SHOP_AND_DRIVER_DIALOG =  ip_server +"interactive/guide/dialog";

    // 司机和商超注册量的奖励
    public  static String SHOP_AND_DRIVER_CONTENT =  ip_server +"interactive/guide/share";

    // 商超分享记录和分享量的增加
    public  static String SHARE_LOG =  ip_server +"interactive/saveShareLog";

    // 启动页
    public  static String START_PAGE =  ip_server +"startup/get";
    // 实名认证
    public  static String MOBILE_AUTH =  ip_server +"user/mobile/verify";
    // 记录DAU
    public  static String DAY_ACTIVE =  ip_server +"system/app/dau";
    // 加群
    public  static String JOIN_GROUP =  ip_server +"system/guided/group/addition";
    // 加群关闭
    public  static String CLOSE_JOIN_GROUP =  ip_server +"system/guided/group/addition/close";

    // 绑定消息推送的token
    public  static String PUSH_BIND =  ip_server +"system/bindTencentPushToken";
    // 现金拉新活动接口
    public static String PULL_NEW_MAIN = ip_server +"card/coin/product/gift/exchange";
    //现金兑换活动  商品列表
    public static String PULL_NEW_DH = ip_server +"card/coin/product/gift/list";
    //现金兑换活动  添加收货地址
    public static String PULL_NEW_ADD_ADDRESS = ip_server +"card/coin/order/address/save";
    //现金兑换活动  获取收货地址列表
    public static String PULL_NEW_ADD_ADDRESS_LIST = ip_server +"card/coin/order/address/query";
    //现金兑换活动  删除收货地址
    public static String PULL_NEW_DELETE_ADDRESS = ip_server +"card/coin/order/address/remove";
    //现金兑换活动  修改收货地址
    public static String PULL_NEW_UPDATE_ADDRESS = ip_server +"card/coin/order/address/update";
    //现金兑换活动  现金兑换
    public static String PULL_NEW_DH_GIFT = ip_server +"card/coin/gift/coin/submit";
    //现金兑换活动  兑换记录
    public static String PULL_NEW_DH_LOG = ip_server +"card/coin/gift/coin/log";
    //现金兑换活动 我的好友
    public static String PULL_NEW_USERS = ip_server +"card/coin/invite/friends";
    //现金兑换活动 我的卡币
    public static String PULL_NEW_KB = ip_server +"card/coin/logs";
    /**
     * 获取商超类型
     */
    public static String SHOP_GOODS_TYPE_LIST = ip_server_shop + "app/shop/goods/category/list";
    /**
     * 商品搜索
     */
    public static String SHOP_GOODS_SEARCH = ip_server_shop + "app/shop/goods/spu/list";
    /**
     * 商品筛选
     */
    public static String SHOP_GOODS_SHAIXUAN = ip_server_shop + "app/shop/goods/filter/condition";
    /**
     * 商品获取商品信息
     */
    public static String SHOP_GOODS_DETAILS = ip_server_shop + "app/shop/goods/spu/detail/";
    /**
     * 添加购物车
     */
    public static String SHOP_GWC_ADD = ip_server_shop + "app/shop/goods/cart/add";
    /**
     * 减少购物车数量
     */
    public static String SHOP_GWC_SUB = ip_server_shop + "app/shop/goods/cart/subtract";
    /**
     * 购物车更新信息
     */
    public static String SHOP_GWC_UPDATE = ip_server_shop + "app/shop/goods/cart/update";
    /**
     * 购物车删除商品
     */
    public static String SHOP_GWC_DEL = ip_server_shop + "app/shop/goods/cart/delete";
    /**
     * 获取购物车商品数量
     */
    public static String SHOP_GWC_COUNT = ip_server_shop + "app/shop/goods/cart/count";

    /**
     * 关键词获取
     */
    public static String SHOP_GWC_PS = ip_server_shop + "app/shop/goods/filter/keywords";
    /**
     * 获取购物车商品
     */
    public static String SHOP_GWC_LIST = ip_server_shop + "app/shop/goods/cart/list";
    /**
     * 商品申请入驻
     */
    public static String SHOP_APPLY = ip_server_shop + "app/shop/goods/sku/submit/apply";
    /**
     * 加入订单信息
     */
    public static String SHOP_GWC_ADD_ORDER = ip_server_shop + "app/shop/order/prepare";
    /**
     * 商城下单
     */
    public static String SHOP_ORDER_PAY = ip_server_shop + "app/shop/order/submit";
    /**
     * 获取店铺信息
     */
    public static String SHOP_STORE_DETAIL = ip_server_shop + "app/shop/store/supplier/detail";
    /**
     * 获取店铺下商品列表
     */
    public static String SHOP_STORE_LIST = ip_server_shop + "app/shop/store/goods/list";

    /**
     * Built on ip_server_shop, so the path starts with "app/shop/". With base "B/" this becomes
     * "B/app/shop/store/goods/category".
     */
    public static String SHOP_STORE_TYPE_LIST = ip_server_shop + "app/shop/store/goods/category";
    /**
     * Extends SHOP_STORE_TYPE_LIST's path with "/list", which makes it a different URL.
     */
    public static String SHOP_STORE_TYPE_SEARCH = ip_server_shop + "app/shop/store/goods/category/list";

    /**
     * 获取物流选择
     */
    public static String SHOP_LOGISTICS = ip_server_shop + "app/shop/order/logistics/list";

    /**
     * 获取物流轨迹
     */
    public static String SHOP_LOGISTICS_SEARCH = ip_server_shop + "app/shop/order/logistics/query";
    /**
     * Adds "/aftersales" to SHOP_LOGISTICS_SEARCH's path.
     */
    public static String SHOP_LOGISTICS_SEARCH2 = ip_server_shop + "app/shop/order/logistics/query/aftersales";
    /**
     * 商家 获取订单物流
     */
    public static String SHOP_ED_LOGISTICS = ip_server_shop + "app/shop/order/setLogisticsNo";
    // 供应链部分
    //  管理中心 统计数字获取
    public static String SHOP_MANGER_MSG = ip_server +"supply/chain/personal/center/count";

    /**
     * 快手推广激活接口
     */
    public static String KUAISHOU_ACTIVATION = ip_server + "kuaishou/activation";

    /**
     * Has the same path as USER_APPROVE_DRIVE but with a leading slash, so the joined string has
     * two slashes after "api" and does not equal that field.
     */
    public static String DRIVER_ATTEST = ip_server + "/user/validate";

    /**
     * INVITE_CODE_SHOW inserts "show/" ahead of this field's "write/inviteCode".
     */
    public static String INVITE_CODE = ip_server + "/activity/write/inviteCode";

    public static String INVITE_CODE_SHOW = ip_server + "/activity/show/write/inviteCode";

    //  获取订单列表
    public static String ORDER_LIST = ip_server_shop + "app/shop/order/list";
    /**
     * The order fields use ip_server_shop plus "app/shop/order/". With base "B/", this one becomes
     * "B/app/shop/order/detail".
     */
    public static String SHOP_ORDER_DETAIL = ip_server_shop + "app/shop/order/detail"; //  获取订单详情
    public static String SHOP_ORDER_CANCEL = ip_server_shop + "app/shop/order/cancel"; //  取消订单
    /**
     * SHOP_ORDERlIST_PAY uses "app/shop/order/pay", while SHOP_ORDER_PAY uses
     * "app/shop/order/submit".
     */
    public static String SHOP_ORDERlIST_PAY = ip_server_shop + "app/shop/order/pay";        //  订单支付

    public static String SHOP_ORDERlIST_DELIVERY = ip_server_shop + "app/shop/order/delivery";    //   订单发货
    public static String  SHOP_ORDER_DELETE = ip_server_shop + "app/shop/order/delete";      //   订单删除

    /**
     * Uses "update/address" under app/shop/order/.
     */
    public static String  SHOP_UPDATE_ADDRESS = ip_server_shop + "app/shop/order/update/address";      //   更新订单收货地址



    /**
     * The refund fields mix camelCase segments under app/shop/order/, such as "submitRefundApply"
     * and "pageRefundApply".
     */
    public static String  SHOP_GETAPPLY_REASON = ip_server_shop + "app/shop/order/getApplyReason";       //   退款理由
    public static String  SHOP_SUBMIT_REFUNDAPPLY = ip_server_shop + "app/shop/order/submitRefundApply";       //   申请退款
    public static String  SHOP_LSIT_PAGE_REFUND_APPLY = ip_server_shop + "app/shop/order/pageRefundApply";       //   售后列表
    /**
     * Ends with '/', so an id is appended directly. For example, "…/refundApplyDetail/" plus "7"
     * gives "…/refundApplyDetail/7".
     */
    public static String  SHOP_LSIT_PAGE_REFUND_APPLY_DETAIL = ip_server_shop + "app/shop/order/refundApplyDetail/";       //   售后明细
    /**
     * Also ends with '/', so the id goes straight after it, as with the refund detail URL.
     */
    public static String  SHOP_LSIT_CANCLE_REFUND_APPLY = ip_server_shop + "app/shop/order/cancelRefundApply/";       //   售后卖家拒绝
    public static String  SHOP_REFUND_PLATFORM_INTER = ip_server_shop + "app/shop/order/applyPlatformIntervention";       //   售后平台介入
    /**
     * Built on ip_server_shop with an explicit "app/api/", giving the same prefix that ip_server
     * supplies. The resulting URL sits beside the ip_server family in value, but it is built from
     * the other field.
     */
    public static String  SHOP_APPRAISE = ip_server_shop + "app/api/appraise/add";       //   评价添加
    /**
     * Differs from SHOP_APPRAISE only by "/v1". The update and shop-list appraise fields come in
     * the same unversioned/v1 pairs.
     */
    public static String  SHOP_APPRAISE_V1 = ip_server_shop + "app/api/appraise/add/v1";       //   评价添加
    public static String  SHOP_APPRAISE_LIST = ip_server_shop + "app/api/appraise/my/list";       //  获取评价


    /**
     * Uses "appraise/del", while the update pair below uses "appraise/update".
     */
    public static String  SHOP_APPRAISE_DEL = ip_server_shop + "app/api/appraise/del";       //  删除评价
    public static String  SHOP_APPRAISE_UPDATE = ip_server_shop + "app/api/appraise/update";       //  修改评价
    /**
     * Adds "/v1" to SHOP_APPRAISE_UPDATE's path.
     */
    public static String  SHOP_APPRAISE_UPDATE_V1 = ip_server_shop + "app/api/appraise/update/v1";       //  修改评价
    public static String  SHOP_APPRAISE_SHOP_LIST = ip_server_shop + "app/api/appraise/shop/list";       //  获取店铺评价
    /**
     * Adds "/v1" to SHOP_APPRAISE_SHOP_LIST's path. Later, TOPIC_LIST_SEARCH and TOPIC_LIST_DATA
     * resolve to the same "dynamic/topic/list" string.
     */
    public static String  SHOP_APPRAISE_SHOP_LIST_V1 = ip_server_shop + "app/api/appraise/shop/list/v1";       //  获取店铺评价
    /**
     * 咨询厂家
     * 判断是否可以发起咨询
     */
    public  static String CONSULT_JUDGE = ip_server +"im/can/private/message";
    /**
     * Shares the "im/" prefix with CONSULT_JUDGE and SHOP_REPLY, all resolved against ip_server.
     */
    public  static String CONSULT_DEDUCT =  ip_server +"im/pay/publish";
    //是否商家
    public  static String SHOP_REPLY = ip_server +"im/merchantReply";
    /**
     * 最近未读消息数量
     */
    public static String SYSTEM_MES_NUMBER =ip_server + "message/recent/unread";

    /**
     *@describe 获取IM详情
     */
    public static String IM_DETAILS = ip_server + "im/chat/details";
    /**
     *  关闭im的接口
     */
    public static String IM_SWITCH_ALL = ip_server + "system/request/im/switch";
    /**
     *  IM服务 投诉接口（投诉对方）
     */
    public static String IM_COMPLAINT =ip_server + "im/user/complaint/save";


    /**
     *  获取一级类型消息列表 数量，总会员数
     */
    public static String TOP_MSG_NUMBER =ip_server +"message/center/type/count";
    /**
     *   清空我的消息下的未读消息
     */
    public static String CLEAR_UNREAD_MSG =ip_server +"message/viewed/all";

    /**
     *@describe 城市列表
     */
    public static String GET_CITY_ALL =ip_server +"hot/area/get";

    /**
     *@describe 邀请评价
     */
    public static String MERCHANT_INVITE_APPRAISE =ip_server +"im/merchantInviteAppraise";
    /**
     *@describe 评价详情
     */
    public static String  SHOP_APPRAISE_DETAIL = ip_server_shop + "app/api/appraise/get";
    //话题列表
    public static String  TOPIC_LIST_SEARCH = ip_server_shop + "app/api/dynamic/topic/list";
    /**
     *@describe  话题列表
     */
    public static String  TOPIC_LIST = ip_server_shop + "app/api/dynamic/topic/tree";
    /**
     *@describe  话题列表 数据
     */
    public static String  TOPIC_LIST_DATA  = ip_server_shop + "app/api/dynamic/topic/list";

    /**
     *@describe   获取多个日期的签到信息
     */
    public static String  SignCalendar  = ip_server_shop + "app/api/sign/signCalendar";

    /**
     *@describe      领取签到奖励
     */
    public static String  ReceiveReward  = ip_server_shop + "app/api/sign/receiveReward";


    /**
     *@describe      获取用户签到信息
     */
    public static String  UserSignInfo  = ip_server_shop + "app/api/sign/userSignInfo";

    /**
     *@describe   签到
     */
    public static String  Signin  = ip_server_shop + "app/api/sign/signin";

    /**
     *@describe    获取任务列表
     */
    public static String  FindTasksByType  = ip_server_shop + "app/api/task/findTasksByType";

    /**
     *@describe    领取任务奖励
     */
    public static String  MissionReward  = ip_server_shop + "app/api/task/receiveMissionReward";




    /**
     *@describe   获取本月领取明细
     */
    public static String  RECORDS_MONTH  = ip_server_shop + "app/api/cardano/coin/records/month";


    /**
     *@describe   获取领取明细
     */
    public static String  RECORDS_ALL  = ip_server_shop + "app/api/cardano/coin/records/all";

    /**
     *@describe   积分排名
     */
    public static String  USER_GET  = ip_server_shop + "app/api/user/selectAllLevel";

    /**
     *@describe 星球分享获取积分
     */
    public static String  SHARETASK  = ip_server_shop + "app/api/task/shareTask";

    /**
     *@describe 给用户发送微信消息
     */
    public static String  SendWxPush  = ip_server_shop + "app/api/im/user/send/wx/push";

    /**
     *@describe 群聊段位列表
     */
    public static String  MEMBER_LIST  = ip_server_shop + "app/api/ticket/new/member/list";


    /**
     *@describe 过期订单
     */
    public static String  NO_PALY  = ip_server_shop + "app/api/order/expire/order";

    /**
     *@describe 弹窗中心
     */
    public static String  POPUP_CENTER  = ip_server_shop + "app/api/pop/popup";

    /**
     *@describe 取消订单
     */
    public static String  CANCEL_ORDER  = ip_server_shop + "app/api/order/cancel/order";

    /**
     *@describe  会员到期提醒
     */
    public static String  NOTICE_HINT  = ip_server_shop + "app/api/ticket/user/have/near/expiration";

    /**
     *@describe  公众号绑定
     */
    public static String  FOLLOWWECHATOFFICIAL  = ip_server_shop + "app/api/system/followWechatOfficial";


    /**
     *@describe  分享H5详细工作人员页面信息
     */
    public static String  SHARE_DETAIL  = ip_server_shop + "app/api/share/activity/detail";
    /**
     *@describe  分享H5给分享者增加积分之和
     */
    public static String  SHARESUM  = ip_server_shop + "app/api/share/add/shareSum";

    /**
     *@describe   卖车动态信息新接口
     */
    public static String  SECOND_CAR_NEW  = ip_server + "trucksellinfo/v1/list";
    /**
     *@describe   卖车推送
     */
    public static String  SELL_CAR_PUSH  = ip_server + "trucksellinfo/sell-car/notify-on-exit";
    /**
     * A sibling of SELL_CAR_PUSH under "trucksellinfo/sell-car/", ending in
     * "notify-inactive-users" instead of "notify-on-exit". These paths use hyphens, unlike most
     * others here.
     */
    public static String  SELL_CAR_PUSH_ENTER  = ip_server + "trucksellinfo/sell-car/notify-inactive-users";


    /**
     * Built on ip_server_shop as "app/api/share/give/goods", next to SHARE_DETAIL and SHARESUM in
     * the same share/ family.
     */
    public static String  GIVE_GOODS  = ip_server_shop + "app/api/share/give/goods";
    //  投诉反馈接口
    public static String  FEEDBACK_CREAT  = ip_server + "evaluation/feedback/creat";
    //  投诉反馈修改接口  （点击司机已沟通按钮使用）
    public static String  FEEDBACK_UPDATE  = ip_server + "evaluation/feedback/update";
    //  投诉获取接口
    public static String  FEEDBACK_GET  = ip_server + "evaluation/feedback/get";


    /**
     * Resolves to "…app/api/usercompany/getCompanyWeekly".
     */
    public static String  GETCOMPANYWEEKLY  = ip_server + "usercompany/getCompanyWeekly";
    //  投诉司机列表
    public static String  DRIVER_LIST  = ip_server + "evaluation/feedback/driver/list";
    //  点评价司机列表  （商超）
    public static String  DRIVER_LIST_DPJ  = ip_server + "evaluation/feedback/status/pending/evaluation/count";
    //  通话记录接口  （商超）
    public static String  DRIVER_CALL_RECORD_NEW  = ip_server + "calllog/inquire/incoming/call/record";

    //好车位  --->  招工情况
    public static String  REPAIRSCOPELIST  = ip_server + "usercompany/repairScopeList";
    //我的  -->  段位等级
    public static String  MEMBERLIST  = ip_server + "ticket/new/member/list/v1";
    //好车位  --->  超车榜的查询
    public static String  GETCOMPANYROUNDRANKING  = ip_server + "usercompany/getCompanyRoundRanking";
    //我的  -->  删除我的信息
    public static String  DELETECOMPANYINFO  = ip_server + "user/deleteCompanyInfo";
    //我的  -->  司机记账 列表
    public static String  BOOKKEEPING  = ip_server + "bookkeeping/list";
    //我的  -->  司机记账 保存或更新
    public static String  SAVEORUPDATEBOOKKEEPING  = ip_server + "bookkeeping/saveOrUpdateBookkeeping";
    //我的  -->  司机记账 分类列表
    public static String  BOOKKEEPING_CATEGORY  = ip_server + "bookkeeping/category/list";
    //我的  -->  司机记账 删除
    public static String  BOOKKEEPING_DEL  = ip_server + "bookkeeping/del";
    //我的  -->  司机记账 上传文件 获取个人信息
    public static String  BOOKKEEPING_USER_GET  = ip_server + "user/get";
    //我的  -->  用户发布的招聘求职
    public static String  BOOKKEEPING_JOB_TYPE  = ip_server + "job/user/publish/page/exit";
    //我的  -->  删除用户发布的招聘求职
    public static String  BOOKKEEPING_JOB_DEL  = ip_server + "job/user/publish/del";
    //首页反馈弹窗
    public static String  FEEDBACKEPOPUP= ip_server +"advert/getIndexPagFeedbackePopup";

    //  司机招工 --- > 获取可刷新的找活儿列表
    public static String  INVITE_MATCHINGINFOLIST = ip_server + "job/invite/recruitment/matchinginfolist";
    //  货车管家 --- > 获取可刷新的招工列表
    public static String  SEEK_MATCHINGINFOLIST = ip_server + "job/seek/recruitment/matchinginfolist";
    //  司机记账数据新加字段接口
    public static String  BOOKKEEPINGNEW = ip_server + "bookkeeping/list/v1";
    //  司机记账数据新加获取一级二级标签接口
    public static String  BOOKKEEPINGNEW_CATEGORY = ip_server + "bookkeeping/category/list/v1";
    //  司机记账数据新加一级标签增加接口
    public static String  BOOKKEEPINGNEW_ADD_CATEGORY = ip_server + "bookkeeping/category/name/add/v1";
    //  司机记账数据新加二级标签增加接口
    public static String  BOOKKEEPINGNEW_ADD_NAME = ip_server + "bookkeeping/product/name/add/v1";
    //  司机记账数据获取标签记录接口
    public static String  BOOKKEEPINGNEW_NAME = ip_server + "bookkeeping/product/name/list/v1";
    //  保存二级标签接口
    public static String  BOOKKEEPINGNEW_SAVE = ip_server + "bookkeeping/saveOrUpdateBookkeeping/v1";


    /**
     *@describe   新分享接口 服务器创建好友
     */
    public static String  saveShare = ip_server + "share/v2/save";
    /* 货车圈 -- > 刷新 */
    public static String  blogRefresh = ip_server + "blog/refresh";
    /* 记账导出 */
    public static String  bookkeepingExport = ip_server +"bookkeeping/export";
    /* 货车圈 -- > 点赞 */
    public static String  blogSupport = ip_server +"blog/support";
    /* 货车圈 -- > 展示 */
    public static String  blogShow = ip_server +"blog/show";
    //  生成'微信小程序码生成ticket' 用于小程序码生成图片
    public static String  GENERATE_TICKET = ip_server + "wxminipro/generate/ticket";
    //  加急招人 --> 发送加急标签
    public static String  SEND_URGENT_LABEL = ip_server + "job/invite/urgent/label/send";
    //  加急招人 --> 已发布的招聘列表
    public static String  INVITE_ALREADY_LIST = ip_server + "job/invite/already/list";
    //  货车圈求助 --> 标签
    public static String  GET_QZ_TAB = ip_server + "system/dictionary/list";
}
