/*
 * Gives the app one shared entry point for its HTTP calls. Most public methods read the current
 * user's values from UserInfoUtils, pick one of the ApiService instances built in the constructor,
 * and hand the returned LiveData to observe. observe goes through observeWithRetry, which posts to
 * the main thread, attaches a one-shot Observer and sends the first emitted value to
 * ResultCallback.onError if it is an ApiError, or to onNext otherwise. With a LifecycleOwner the
 * observer follows that owner's lifecycle; with null it stays attached until the first value
 * arrives. The lazily created mainHandler and the retryCount field are shared by every call, and
 * streamAiChat reuses that handler for a streaming request that bypasses LiveData.
 */
package app.api;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.List;

import nlwl.com.ui.App;
import nlwl.com.ui.http.AIChatStreamHelper;
import nlwl.com.ui.model.ActivityReponse;
import nlwl.com.ui.model.AddressBookListModel;
import nlwl.com.ui.model.AdvertTruckDownModel;
import nlwl.com.ui.model.AdvertisModel;
import nlwl.com.ui.model.AlertModel;
import nlwl.com.ui.model.AllEventModel;
import nlwl.com.ui.model.AppriseListResponse;
import nlwl.com.ui.model.AxxAuthInfo;
import nlwl.com.ui.model.BidListModel;
import nlwl.com.ui.model.BidModel;
import nlwl.com.ui.model.BrandNameModel;
import nlwl.com.ui.model.CallPhoneRecordDialogModel;
import nlwl.com.ui.model.CargoTypeInfoModel;
import nlwl.com.ui.model.CentificationReponse;
import nlwl.com.ui.model.CheckPhoneShareModel;
import nlwl.com.ui.model.CheckPopReponse;
import nlwl.com.ui.model.CheckReponse;
import nlwl.com.ui.model.CheckToDayShowPopModel;
import nlwl.com.ui.model.CoinDetailModel;
import nlwl.com.ui.model.CommonPopConfigModel;
import nlwl.com.ui.model.CommonRoutesModel;
import nlwl.com.ui.model.CommonTireBean;
import nlwl.com.ui.model.CompanyMsgModel;
import nlwl.com.ui.model.ComplaintDetailsModel;
import nlwl.com.ui.model.ComplaintReasonModel;
import nlwl.com.ui.model.ComplaintRecordsModel;
import nlwl.com.ui.model.CountCheckReponse;
import nlwl.com.ui.model.CountReponse;
import nlwl.com.ui.model.CouponCountReponse;
import nlwl.com.ui.model.CouponReponse;
import nlwl.com.ui.model.CreateGroupReponse;
import nlwl.com.ui.model.CreditAppealDetailModel;
import nlwl.com.ui.model.CreditListModel;
import nlwl.com.ui.model.CreditOrderModel;
import nlwl.com.ui.model.DepositAndCreditModel;
import nlwl.com.ui.model.DepositAndCreditTypeModel;
import nlwl.com.ui.model.DepositListModel;
import nlwl.com.ui.model.DepositPayModel;
import nlwl.com.ui.model.DepositUserModel;
import nlwl.com.ui.model.DialogShowClassModel;
import nlwl.com.ui.model.DictModel;
import nlwl.com.ui.model.DiscountResponse;
import nlwl.com.ui.model.DriverCardInfoModel;
import nlwl.com.ui.model.DriverCardStyleModel;
import nlwl.com.ui.model.DriverHomeFindAllDetailsModel;
import nlwl.com.ui.model.DriverHomeFindAllModel;
import nlwl.com.ui.model.DriverHomeModel;
import nlwl.com.ui.model.ForJobMsgModel;
import nlwl.com.ui.model.GaoDeAddressModel;
import nlwl.com.ui.model.GetUserIDsReponse;
import nlwl.com.ui.model.GroupAllReponse;
import nlwl.com.ui.model.GroupErCodeModel;
import nlwl.com.ui.model.GroupMemberModel;
import nlwl.com.ui.model.GroupMsgReponse;
import nlwl.com.ui.model.GroupUnmuteModel;
import nlwl.com.ui.model.GroupsListAllReponse;
import nlwl.com.ui.model.HhrAwardModel;
import nlwl.com.ui.model.HomeCarListModel;
import nlwl.com.ui.model.HomeShopDataModel;
import nlwl.com.ui.model.HomeTabReponse;
import nlwl.com.ui.model.IdeaRecordModel;
import nlwl.com.ui.model.ImgUploadModel;
import nlwl.com.ui.model.ListVipModel;
import nlwl.com.ui.model.LiveReponse;
import nlwl.com.ui.model.LogoffReponse;
import nlwl.com.ui.model.ModeraTionImgQuest;
import nlwl.com.ui.model.ModeraTionTextQuest;
import nlwl.com.ui.model.ModerationImageResponse;
import nlwl.com.ui.model.ModerationResponse;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.MyReviewModel;
import nlwl.com.ui.model.NewMsgListModel;
import nlwl.com.ui.model.NewMsgModel;
import nlwl.com.ui.model.NewQrCodeModel;
import nlwl.com.ui.model.NewVersionModel;
import nlwl.com.ui.model.NewestListModel;
import nlwl.com.ui.model.NscVipModel;
import nlwl.com.ui.model.OrderDetailModel;
import nlwl.com.ui.model.OrderRvModel;
import nlwl.com.ui.model.OrderUnpaidModel;
import nlwl.com.ui.model.PartnerZFBModel;
import nlwl.com.ui.model.PaySuccess;
import nlwl.com.ui.model.PayWXModel;
import nlwl.com.ui.model.QueryMyUsedCarNumResponse;
import nlwl.com.ui.model.RegistClear;
import nlwl.com.ui.model.ReportReasonModel;
import nlwl.com.ui.model.ResponseSuess;
import nlwl.com.ui.model.RightsReponse;
import nlwl.com.ui.model.SaveAuthFrReponse;
import nlwl.com.ui.model.SaveAuthNewReponse;
import nlwl.com.ui.model.SaveAuthReponse;
import nlwl.com.ui.model.SaveIdAuthReponse;
import nlwl.com.ui.model.SaveMaintenaceReponse;
import nlwl.com.ui.model.SaveShareResponse;
import nlwl.com.ui.model.SearchGoodsReponse;
import nlwl.com.ui.model.SecondCarDetailsModel;
import nlwl.com.ui.model.SecondCarSaveModel;
import nlwl.com.ui.model.SellCarListModel;
import nlwl.com.ui.model.SendPushModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.model.ShareActivityModel;
import nlwl.com.ui.model.ShareRedPacketClickModel;
import nlwl.com.ui.model.ShareRedPacketShareLogModel;
import nlwl.com.ui.model.ShieldUserMode;
import nlwl.com.ui.model.ShopAndDirverDialogContentModel;
import nlwl.com.ui.model.ShopAndDirverDialogModel;
import nlwl.com.ui.model.ShopMangerMsgModel;
import nlwl.com.ui.model.SupplyCarModel;
import nlwl.com.ui.model.SupplyCertificationModel;
import nlwl.com.ui.model.SupplyDriverUsersModel;
import nlwl.com.ui.model.SupplyInfoModel;
import nlwl.com.ui.model.SupplyOderDetailsModel;
import nlwl.com.ui.model.SupplyOrderLogsModel;
import nlwl.com.ui.model.SupplyPointListModel;
import nlwl.com.ui.model.SupplyResponse;
import nlwl.com.ui.model.SupplySharingInfoModel;
import nlwl.com.ui.model.SupplyTakeOrderModel;
import nlwl.com.ui.model.SystemHomepageModel;
import nlwl.com.ui.model.TakeRewardReponse;
import nlwl.com.ui.model.TaskAddReponse;
import nlwl.com.ui.model.TireBatchItem;
import nlwl.com.ui.model.TireListDataCountReponse;
import nlwl.com.ui.model.TireListDataReponse;
import nlwl.com.ui.model.TopicEditListModel;
import nlwl.com.ui.model.TopicInfoModel;
import nlwl.com.ui.model.TruckFriendContentListModel;
import nlwl.com.ui.model.TruckFriendNumberModel;
import nlwl.com.ui.model.TruckMsgModel;
import nlwl.com.ui.model.TruckTypeInfoModel;
import nlwl.com.ui.model.UnpaidCallServiceOrderModel;
import nlwl.com.ui.model.UnpaidFeedbackModel;
import nlwl.com.ui.model.UpdataCompanyStatusModel;
import nlwl.com.ui.model.UpdateCompanyModel;
import nlwl.com.ui.model.UserCarData;
import nlwl.com.ui.model.UserGetModel;
import nlwl.com.ui.model.UserLoginModel;
import nlwl.com.ui.model.UserPushVoiceConfigModel;
import nlwl.com.ui.model.UserSMSVerifyModel;
import nlwl.com.ui.model.UserStatusAndTaskInfosReponse;
import nlwl.com.ui.model.VersionModel;
import nlwl.com.ui.model.VipHintCountReponse;
import nlwl.com.ui.model.VipMainModel;
import nlwl.com.ui.model.VisitingCardModel;
import nlwl.com.ui.model.WaitCountModel;
import nlwl.com.ui.model.WeekResponse;
import nlwl.com.ui.model.WheelReponse;
import nlwl.com.ui.model.bean.BaseBean;
import nlwl.com.ui.model.bean.Dictionary;
import nlwl.com.ui.model.body.AIChatRequestBody;
import nlwl.com.ui.model.body.CommonBody;
import nlwl.com.ui.model.body.CommonPopConfigBody;
import nlwl.com.ui.model.body.PushClickReportBody;
import nlwl.com.ui.model.body.ShareActivityRequestBody;
import nlwl.com.ui.model.body.SupplyListBody;
import nlwl.com.ui.model.body.TakeRewardBody;
import nlwl.com.ui.model.body.TruckSaveBody;
import nlwl.com.ui.model.body.WatchVideoBody;
import nlwl.com.ui.model.im.ImSwitchModel;
import nlwl.com.ui.model.im.TokenMessageModel;
import nlwl.com.ui.model.im.TopMsgNumber;
import nlwl.com.ui.shoppingmall.model.reponse.AddCoinTaskUpPopup;
import nlwl.com.ui.shoppingmall.model.reponse.CallDateResponse;
import nlwl.com.ui.shoppingmall.model.reponse.CallRecoedResponse;
import nlwl.com.ui.shoppingmall.model.reponse.CoinBalanceResponse;
import nlwl.com.ui.shoppingmall.model.reponse.ComplainDetailBean;
import nlwl.com.ui.shoppingmall.model.reponse.GetTicktResponse;
import nlwl.com.ui.shoppingmall.model.reponse.NewMemberResponse;
import nlwl.com.ui.shoppingmall.model.reponse.RecoedResponse;
import nlwl.com.ui.shoppingmall.model.reponse.RepairResponse;
import nlwl.com.ui.shoppingmall.model.reponse.ShopAppraiseListResponse;
import nlwl.com.ui.shoppingmall.model.reponse.SignCalendResponse;
import nlwl.com.ui.shoppingmall.model.reponse.SignInResponse;
import nlwl.com.ui.shoppingmall.model.reponse.SignMsgResponse;
import nlwl.com.ui.shoppingmall.model.reponse.TaskNewResponse;
import nlwl.com.ui.shoppingmall.model.reponse.TaskPopupResponse;
import nlwl.com.ui.shoppingmall.model.reponse.VoiceUserSendResponse;
import nlwl.com.ui.utils.CacheUtils;
import nlwl.com.ui.utils.NetworkUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.UserInfoUtils;

/**
 * 统一的API客户端，负责创建和管理所有API服务
 */
public class ApiClient {
    /**
     * Holds the object built by getInstance. It is volatile so the double-checked locking there
     * hands other threads a fully constructed client, with every service field already assigned.
     */
    public static volatile ApiClient instance;

    // 不同类型的API服务
    public final ApiService defaultService;    // 默认服务
    /**
     * Built under the "coupon_service" name with both flags false. The coupon count, coupon list,
     * live-show, reward, wheel and task-status wrappers below send through it.
     */
    public final ApiService couponService;     // 优惠券服务
    /**
     * Built under the "activity_service" name with both flags false. The freight order, bid,
     * supply, address book, credit, deposit, share-config and popup-config wrappers send through
     * it.
     */
    public final ApiService activityService;   // 活动服务
    /**
     * Built under the "msg_service" name. Each of its wrappers in this class posts a CommonBody or
     * PushClickReportBody filled from UserInfoUtils instead of passing the key as a separate
     * argument.
     */
    public final ApiService messageService;    // 消息服务
    // 以下是不同参数的服务实例
    public final ApiService secureService;
    /**
     * Shares the "default_service" name with defaultService and secureService, but is created with
     * both flags false, while secureService gets true, true. Picking one of these three fields
     * therefore decides which RetrofitManager settings a request runs under.
     */
    public final ApiService noCacheService;

    /**
     * Builds every service eagerly, so the first getInstance call pays for all of them. Each call
     * goes through RetrofitManager.getInstance(), so that manager must be usable before this
     * client is first requested.
     */
    public ApiClient() {
        // 初始化默认服务
        defaultService = RetrofitManager.getInstance().createService("default_service");

        // 初始化优惠券服务
        couponService = RetrofitManager.getInstance().createServiceWithFlags("coupon_service", false, false);

        // 使用不同参数的服务
        secureService = RetrofitManager.getInstance().createServiceWithFlags("default_service", true, true);

        noCacheService = RetrofitManager.getInstance().createServiceWithFlags("default_service", false, false);

        RetrofitManager.getInstance().createServiceWithFlags("test_service", false, false);

        activityService = RetrofitManager.getInstance().createServiceWithFlags("activity_service", false, false);

        messageService = RetrofitManager.getInstance().createServiceWithFlags("msg_service", false, false);

        // 数据分析服务
        RetrofitManager.getInstance().createServiceWithFlags("data_service", false, false);
    }

    /**
     * Double-checked locking. The first, unsynchronized check keeps later calls lock-free. The
     * second check inside the lock stops two threads that both saw null from each building a
     * client. Example: threads A and B both read null; A takes the lock and builds; B then takes
     * the lock, sees A's object and returns it.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * Sends only the key, read from UserInfoUtils when this runs. The WeekResponse, or the message
     * of an ApiError, arrives once through observe.
     */
    public void getWeekData(LifecycleOwner owner, ResultCallback<WeekResponse> callback) {
        observe(owner, defaultService.getCompanyWeekly(UserInfoUtils.INSTANCE.getKey()), callback);
    }
    /**
     * Sends only the key. The calendar arrives as SignCalendResponse through the one-shot
     * observer, and later emissions are ignored.
     */
    public void getSignCalendar(LifecycleOwner owner, ResultCallback<SignCalendResponse> callback) {
        observe(owner, defaultService.getSignWeekCalendar(UserInfoUtils.INSTANCE.getKey()), callback);
    }
    /**
     * Goes through noCacheService and sends no user key, so the result depends only on code. A
     * null or empty code is forwarded unchanged.
     */
    public void getDictionary(LifecycleOwner owner, String code, ResultCallback<Dictionary> callback) {
        observe(owner, noCacheService.getDictionaryTypes(code), callback);
    }
    /**
     * Takes no input and sends no key, so every user sends the same request. The reply is read as
     * a MsgModel.
     */
    public void getSendSwitch(LifecycleOwner owner, ResultCallback<MsgModel> callback){
        observe(owner, activityService.getSendSwitch(), callback);
    }
    /**
     * Sends the key first and the caller's id second. The id is forwarded as given.
     */
    public void getEWayBillImage(LifecycleOwner owner,String id,ResultCallback<MsgModel> callback){
        observe(owner, activityService.getEWayBillImage(UserInfoUtils.INSTANCE.getKey(),id), callback);
    }
    /**
     * 获取智能货运任务列表
     */
    public void getTaskList(LifecycleOwner owner, ResultCallback<TaskNewResponse> callback) {
        // The only argument is the key read at call time. A call made after UserInfoUtils changes
        // user sends the new user's key.
        observe(owner, defaultService.getTaskList(UserInfoUtils.INSTANCE.getKey()), callback);
    }
    /**
     * Builds a fresh CommonBody on every call from the current user id, user type and province id.
     * CommonBody fields not set here keep their initial values.
     */
    public void getVipHintCount(LifecycleOwner owner, ResultCallback<VipHintCountReponse> callback) {
        CommonBody body = new CommonBody();
        body.userId = UserInfoUtils.INSTANCE.getUserId();
        body.userType = UserInfoUtils.INSTANCE.getType();
        body.provinceId = UserInfoUtils.INSTANCE.getProvinceId();

        observe(owner, messageService.getVipHintCount(body), callback);
    }

    /**
     * Sends the key alone. No tyre type, page or filter is part of this request.
     */
    public void getTyreCount(LifecycleOwner owner, ResultCallback<TireListDataCountReponse> callback){
        observe(owner, defaultService.getTyreCount(UserInfoUtils.INSTANCE.getKey()), callback);
    }

    /**
     * A lookup with no arguments through activityService. getCallReasonList, getComplaintReasons
     * and getCancelReasons also return ComplaintReasonModel, each from a different service method.
     */
    public void getCreditAppealTypes(LifecycleOwner owner, ResultCallback<ComplaintReasonModel> callback){
        observe(owner, activityService.getCreditAppealTypes(), callback);
    }
    //消息已读
    public void markFriendsRead(LifecycleOwner owner, ResultCallback<MsgModel> callback){
        // There is no id argument. The request applies to whoever getKey identifies, with no way
        // to name a single conversation.
        observe(owner, defaultService.markFriendsRead(UserInfoUtils.INSTANCE.getKey()), callback);
    }

    /**
     * Forwards imgUrl after the key as given, and expects an ImgUploadModel back, the same type
     * checkJobPublishExit yields.
     */
    public void processToken(LifecycleOwner owner, String imgUrl, ResultCallback<ImgUploadModel> callback) {
        observe(owner, defaultService.processToken(UserInfoUtils.INSTANCE.getKey(), imgUrl), callback);
    }
    //商家群群发
    public void getShopManagerCount(LifecycleOwner owner, ResultCallback<ShopMangerMsgModel> callback){
        // Key-only request. ShopMangerMsgModel is returned by no other wrapper in this class.
        observe(owner, defaultService.getShopManagerCount(UserInfoUtils.INSTANCE.getKey()), callback);
    }

    //获取企业通话数
    public void getCallDate(LifecycleOwner owner, ResultCallback<CallDateResponse> callback) {
        // Sends the key alone. Nothing in this class stores the CallDateResponse, so each call is
        // a new request.
        observe(owner, defaultService.getCallDate(UserInfoUtils.INSTANCE.getKey()), callback);
    }
    //二手车
    public void updateUsedCarPendingStatus(LifecycleOwner owner, ResultCallback<CheckReponse> callback) {
        // Changes state on the server, yet takes nothing beyond the key and reports back through a
        // CheckReponse.
        observe(owner, defaultService.updateUsedCarPendingStatus(UserInfoUtils.INSTANCE.getKey()), callback);
    }
    //获取小程序二维码
    public void getQrCode(LifecycleOwner owner,String path,ResultCallback<NewQrCodeModel> callback) {
        // Sends the key and the current user id, then the caller's path. path is the only value
        // the caller controls.
        observe(owner, defaultService.getQrCode(UserInfoUtils.INSTANCE.getKey(),UserInfoUtils.INSTANCE.getUserId(),path), callback);
    }
    /**
     * Goes through couponService. The form media type is passed as an explicit argument, the same
     * literal the group wrappers pass.
     */
    public void getUserStatusAndTaskInfos(LifecycleOwner owner, ResultCallback<UserStatusAndTaskInfosReponse> callback) {
        observe(owner, couponService.getUserStatusAndTaskInfos(UserInfoUtils.INSTANCE.getKey(),"application/x-www-form-urlencoded"), callback);
    }
    /**
     * Key-only request on activityService that returns a DepositPayModel. Nothing here
     * deduplicates, so two calls send two independent requests.
     */
    public void prepareAllinpayDeposit(LifecycleOwner owner,ResultCallback<DepositPayModel> callback) {
        observe(owner, activityService.prepareAllinpayDeposit(UserInfoUtils.INSTANCE.getKey()), callback);
    }
    /**
     * Carries no key. getScoreCauseTypeList yields the same DepositAndCreditTypeModel type from a
     * different activityService method.
     */
    public void getDepositCauseTypeList(LifecycleOwner owner,ResultCallback<DepositAndCreditTypeModel> callback){
        observe(owner, activityService.getDepositCauseTypeList(), callback);
    }
    /**
     * 获取编辑话题信息
     */
    public void getTopicEditList(LifecycleOwner owner,String id, ResultCallback<TopicEditListModel> callback) {
        // The topic id goes after the key. The TopicEditListModel is delivered once, then the
        // observer detaches itself.
        observe(owner, defaultService.getTopicEditList(UserInfoUtils.INSTANCE.getKey(),id), callback);
    }
    /**
     * 获取话题信息
     */

    public void getTopicInfo(LifecycleOwner owner,String id, ResultCallback<TopicInfoModel> callback) {
        // Same argument shape as getTopicEditList, key then id, but it calls a different service
        // method and yields a TopicInfoModel.
        observe(owner, defaultService.getTopicInfo(UserInfoUtils.INSTANCE.getKey(),id), callback);
    }

    /**
     * The caller's id goes second, after the key. The count arrives as a TruckFriendNumberModel.
     */
    public void getMessageTotal(LifecycleOwner owner,String id, ResultCallback<TruckFriendNumberModel> callback) {
        observe(owner, defaultService.getMessageTotal(UserInfoUtils.INSTANCE.getKey(),id), callback);
    }
    /**
     * Uses noCacheService and adds the current city id plus a constant false as the third
     * argument. Changing the city in UserInfoUtils changes the next request.
     */
    public void getHomeCarList(LifecycleOwner owner, ResultCallback<HomeCarListModel> callback) {
        observe(owner, noCacheService.getHomeCarList(UserInfoUtils.INSTANCE.getKey(),UserInfoUtils.INSTANCE.getCityId(),false), callback);
    }
    //车主端获取分享提示
    public void getShareGuide(LifecycleOwner owner,ResultCallback<ShopAndDirverDialogContentModel> callback) {
        // Key-only request on defaultService. It returns the dialog content model, not the
        // ShopAndDirverDialogModel that getShopAndDriverDialog returns.
        observe(owner, defaultService.getShareGuide(UserInfoUtils.INSTANCE.getKey()), callback);
    }
    /**
     * Fills the same three CommonBody fields as getVipHintCount and markAllMessagesRead, so the
     * server sees identical user data for all three.
     */
    public void getTemplateCenterCount(LifecycleOwner owner,ResultCallback<TopMsgNumber> callback) {
        CommonBody body = new CommonBody();

        body.userId = UserInfoUtils.INSTANCE.getUserId();
        body.userType = UserInfoUtils.INSTANCE.getType();
        body.provinceId = UserInfoUtils.INSTANCE.getProvinceId();

        observe(owner, messageService.getTemplateCenterCount(body), callback);
    }
    /**
     * Key-only request. If owner is destroyed before the ImSwitchModel arrives, the callback never
     * runs.
     */
    public void getImSwitch(LifecycleOwner owner,ResultCallback<ImSwitchModel> callback) {
        observe(owner, defaultService.getImSwitch(UserInfoUtils.INSTANCE.getKey()), callback);
    }
    /**
     * Key-only request. It is distinct from getTaskPopup, which calls another defaultService
     * method but yields the same TaskPopupResponse type.
     */
    public void getNewUserTaskPopup(LifecycleOwner owner,ResultCallback<TaskPopupResponse> callback) {
        observe(owner, defaultService.getNewUserTaskPopup(UserInfoUtils.INSTANCE.getKey()), callback);
    }
    /**
     * groupIds is sent as one string, so several ids must be joined before this call. The form
     * media type is passed last.
     */
    public void getGroupProfiles(LifecycleOwner owner,String groupIds,ResultCallback<GroupMsgReponse> callback) {
        observe(owner, defaultService.getGroupProfiles(UserInfoUtils.INSTANCE.getKey(),groupIds,"application/x-www-form-urlencoded"), callback);
    }

    //获取企业通话数
    public void getCompanyCallCount(LifecycleOwner owner,String dialedCompanyIds,ResultCallback<VipMainModel> callback) {
        // Argument order differs from most wrappers: dialedCompanyIds comes first, then the key
        // and the user id. The reply is read as a VipMainModel.
        observe(owner, defaultService.getCompanyCallCount(dialedCompanyIds,UserInfoUtils.INSTANCE.getKey(),UserInfoUtils.INSTANCE.getUserId()), callback);
    }
    //获取司机的常跑路线
    public void getDriverUsualRouteList(LifecycleOwner owner,ResultCallback<CommonRoutesModel> callback) {
        // Key-only request on activityService that returns a CommonRoutesModel.
        observe(owner, activityService.getDriverUsualRouteList(UserInfoUtils.INSTANCE.getKey()), callback);
    }
    //群成员禁言
    public void muteGroupMember(LifecycleOwner owner,String groupId,ResultCallback<GroupUnmuteModel> callback) {
        // Sends the current user's own id along with the key and groupId. There is no
        // target-member parameter, unlike removeGroupGag, which takes userIds.
        observe(owner, defaultService.muteGroupMember(UserInfoUtils.INSTANCE.getKey(),UserInfoUtils.INSTANCE.getUserId(),groupId,"application/x-www-form-urlencoded"), callback);
    }
    //查询当前的品牌筛选
    public void getAllCachedShaiXuan(LifecycleOwner owner, ResultCallback<ShaiXuanModel> callback) {
        // No key and no filter: the noCacheService call takes no arguments at all.
        observe(owner, noCacheService.getAllCachedShaiXuan(), callback);
    }
    //获取用户的屏蔽列表
    public void getShieldUserList(LifecycleOwner owner, ResultCallback<ShieldUserMode> callback){
        // Key-only request on defaultService that returns a ShieldUserMode.
        observe(owner, defaultService.getShieldUserList(UserInfoUtils.INSTANCE.getKey()), callback);
    }
    public void getShopDataV2(LifecycleOwner owner, ResultCallback<HomeShopDataModel> callback) {
        // Key-only request. Nothing is passed to pick a shop, so the result follows from getKey
        // alone.
        observe(owner, defaultService.getShopDataV2(UserInfoUtils.INSTANCE.getKey()), callback);
    }
    //查询车的列表
    public void getDriverTruckByUserId(LifecycleOwner owner, ResultCallback<SupplyCarModel> callback) {
        // Despite the name, no user id is sent. The user is whatever the key identifies.
        observe(owner, activityService.getDriverTruckByUserId(UserInfoUtils.INSTANCE.getKey()), callback);
    }
    //获取配置的首页布局
    public void getSystemHomepage(LifecycleOwner owner, ResultCallback<SystemHomepageModel> callback){
        // Sends the province from UserInfoUtils, not the province id the CommonBody wrappers use,
        // and no key, through noCacheService.
        observe(owner, noCacheService.getSystemHomepage(UserInfoUtils.INSTANCE.getProvince()), callback);
    }
    public void getCompanyRepairScopes(LifecycleOwner owner,String companyId,ResultCallback<RepairResponse> callback){
        // Sends only companyId with no key, so any company id the caller holds can be queried.
        observe(owner, defaultService.getCompanyRepairScopes(companyId), callback);
    }
    //获取微信二维码
    public void getWxQrCodeTemp(LifecycleOwner owner,ResultCallback<GetTicktResponse> callback){
        // Key-only request. getTicket also yields GetTicktResponse.
        observe(owner, defaultService.getWxQrCodeTemp(UserInfoUtils.INSTANCE.getKey()), callback);
    }
    /**
     * Paging values and both detail strings go through as strings. User type, key and friend
     * relation id come from UserInfoUtils, and the last three service arguments are always null.
     * The parameter endDetai fills the third slot.
     */
    public void getTarpsCompanyPage(LifecycleOwner owner,String pageNum,String pageSize,String endDetai,String startDetail,String havGoods,ResultCallback<DriverHomeFindAllModel> callback){
        observe(owner, defaultService.getTarpsCompanyPage(pageNum,pageSize,endDetai, UserInfoUtils.INSTANCE.getType(), UserInfoUtils.INSTANCE.getKey(),UserInfoUtils.INSTANCE.getFriendRelationId(),startDetail,havGoods,null,null,null), callback);
    }
    public void getAdvertTruckDown(LifecycleOwner owner,ResultCallback<AdvertTruckDownModel> callback){
        // Key-only request that returns an AdvertTruckDownModel.
        observe(owner, defaultService.getTruckDownAdvert(UserInfoUtils.INSTANCE.getKey()), callback);
    }
    /**
     * Runs on secureService. Besides the token and the two caller ids, it adds province and city
     * from UserInfoUtils, the "uuid" string read through CacheUtils and the App channel. If no
     * "uuid" entry was stored, whatever getAsString returns for a missing entry is sent.
     */
    public void loginAlipay(LifecycleOwner owner,String access_token,String companyId,String inviteUserInfoId,ResultCallback<UserLoginModel> callback){
        observe(owner, secureService.loginAlipay(access_token,UserInfoUtils.INSTANCE.getProvince(),UserInfoUtils.INSTANCE.getCity(),companyId,inviteUserInfoId,CacheUtils.get(App.getInstance()).getAsString("uuid"),App.getInstance().getChannel()), callback);
    }
    /**
     * No arguments. Truck lengths come from activityService and do not depend on the user.
     */
    public void getTruckLengthList(LifecycleOwner owner,ResultCallback<TruckTypeInfoModel> callback){
        observe(owner, activityService.getTruckLengthList(), callback);
    }
    //获取版本的升级
    public void inspectVersion(LifecycleOwner owner,String appId,String appVersion,ResultCallback<NewVersionModel> callback){
        // appId and appVersion come from the caller. The request goes through noCacheService with
        // no user data attached.
        observe(owner, noCacheService.inspectVersion(appId,appVersion), callback);
    }
    //分享成功
    public void shareTask(LifecycleOwner owner,String taskId,ResultCallback<PaySuccess> callback){
        // Sends taskId with the key. PaySuccess is also the reply type of getPayStatus and
        // reportVipPaySuccess.
        observe(owner, defaultService.shareTask(UserInfoUtils.INSTANCE.getKey(),taskId), callback);
    }
    /**
     * 处理过期的求职信息
     */
    public void refreshJobSeek(LifecycleOwner owner, String id, String type, String star, ResultCallback<BaseBean> callback) {
        // id, type and star go after the key in that order, all three forwarded as strings without
        // change.
        observe(owner, defaultService.refreshJobSeek(UserInfoUtils.INSTANCE.getKey(),id, type, star), callback);
    }
    public void getUnpaidCallServiceOrder(LifecycleOwner owner,ResultCallback<UnpaidCallServiceOrderModel> callback){
        // Key-only request. getUnpaidOrder calls checkUnpaidCallServiceOrderExist instead and
        // yields an OrderUnpaidModel.
        observe(owner, defaultService.getUnpaidCallServiceOrder(UserInfoUtils.INSTANCE.getKey()), callback);
    }

    public void getCompanyById(LifecycleOwner owner,String id,int userType,ResultCallback<CompanyMsgModel> callback){
        // userType comes from the caller as an int, not from UserInfoUtils, so a company can be
        // looked up under a user type other than the current one.
        observe(owner, defaultService.getCompanyById(UserInfoUtils.INSTANCE.getKey(),id,userType), callback);
    }
    public void getUnpaidFeedback(LifecycleOwner owner,ResultCallback<UnpaidFeedbackModel> callback){
        // Key-only request that returns an UnpaidFeedbackModel.
        observe(owner, defaultService.getUnpaidFeedback(UserInfoUtils.INSTANCE.getKey()), callback);
    }
    public void getBailianApiKey(LifecycleOwner owner,ResultCallback<MsgModel> callback){
        // Key-only request. The reply arrives wrapped in a MsgModel.
        observe(owner, defaultService.getBailianApiKey(UserInfoUtils.INSTANCE.getKey()), callback);
    }
    public void getUserInfo(LifecycleOwner owner, ResultCallback<UserGetModel> callback) {
        // Fetches the profile for the key. Nothing here writes the result back into UserInfoUtils;
        // a caller that needs that must do it in its callback.
        observe(owner,defaultService.getUserInfo(UserInfoUtils.INSTANCE.getKey()), callback);
    }
    public void getAlertList(LifecycleOwner owner, ResultCallback<AlertModel> callback) {
        // Key-only request that returns an AlertModel.
        observe(owner,defaultService.getAlertList(UserInfoUtils.INSTANCE.getKey()), callback);
    }
    //领取任务
    public void addTask(LifecycleOwner owner, String taskId, ResultCallback<TaskAddReponse> callback){
        // taskId goes after the key. The reply is a TaskAddReponse.
        observe(owner, defaultService.addTask(UserInfoUtils.INSTANCE.getKey(),taskId), callback);
    }
    public void logTouristUsage(LifecycleOwner owner, String codeId, ResultCallback<MsgModel> callback){
        // Sends only codeId through noCacheService, with no key, so no user identity is attached.
        observe(owner, noCacheService.logTouristUsage(codeId), callback);
    }
    public void saveIdea(LifecycleOwner owner,String param,ResultCallback<MsgModel> callback){
        // The param string comes first and the key second, the reverse of most wrappers in this
        // class.
        observe(owner, defaultService.saveIdea(param,UserInfoUtils.INSTANCE.getKey()), callback);
    }
    /**
     * Adds the clicked message id to the usual user id, user type and province id before posting
     * the body.
     */
    public void reportMessageClick(LifecycleOwner owner,String id,ResultCallback<MsgModel> callback){
        CommonBody body = new CommonBody();
        body.id = id;
        body.userId = UserInfoUtils.INSTANCE.getUserId();
        body.userType = UserInfoUtils.INSTANCE.getType();
        body.provinceId = UserInfoUtils.INSTANCE.getProvinceId();

        observe(owner, messageService.reportMessageClick(body), callback);
    }
    //解除屏蔽
    public void unmaskBlog(LifecycleOwner owner,String param,ResultCallback<MsgModel> callback) {
        // param goes after the key, unchanged.
        observe(owner, defaultService.unmaskBlog(UserInfoUtils.INSTANCE.getKey(),param), callback);
    }
    public void getSpeechToken(LifecycleOwner owner,ResultCallback<MsgModel> callback) {
        // No arguments: the activityService call takes nothing, so every caller sends the same
        // request.
        observe(owner, activityService.getSpeechToken(), callback);
    }
    public void getValidRightsGoodsNames(LifecycleOwner owner,ResultCallback<LogoffReponse> callback) {
        // Key-only request that returns a LogoffReponse.
        observe(owner, defaultService.getValidRightsGoodsNames(UserInfoUtils.INSTANCE.getKey()), callback);
    }
    public void getShareBehaviorList(LifecycleOwner owner,ResultCallback<AllEventModel> callback) {
        // Posts a new ShareActivityRequestBody with no field assigned, unlike the share-config
        // wrappers, which fill userId, codeId and the ext fields.
        observe(owner, activityService.getShareBehaviorList(new ShareActivityRequestBody()), callback);
    }
    public void isTruckVip(LifecycleOwner owner,ResultCallback<NscVipModel> callback){
        // Key-only request that returns an NscVipModel, the same type the tyre batch wrappers
        // return.
        observe(owner, defaultService.isTruckVip(UserInfoUtils.INSTANCE.getKey()), callback);
    }
    public void getRegistClear(LifecycleOwner owner,String param,ResultCallback<RegistClear> callback){
        // Runs on secureService and sends only param, with no key from UserInfoUtils.
        observe(owner, secureService.deleteCompanyInfo(param), callback);
    }

    public void getPendingEvaluationCount(LifecycleOwner owner,ResultCallback<WaitCountModel> callback){
        // Always sends the constant "1" after the key; callers cannot choose another value.
        observe(owner, defaultService.getPendingEvaluationCount(UserInfoUtils.INSTANCE.getKey(),"1"), callback);
    }
    public void getVersion(LifecycleOwner owner,ResultCallback<VersionModel> callback){
        // Sends the constant string "true" through noCacheService and no user data. inspectVersion
        // takes the app id and version instead.
        observe(owner, noCacheService.getVersionNum("true"), callback);
    }
    public void getUserRights(LifecycleOwner owner,ResultCallback<RightsReponse> callback){
        // Key-only request that returns a RightsReponse.
        observe(owner, defaultService.getMemberRights(UserInfoUtils.INSTANCE.getKey()), callback);
    }
    public void searchGoodsList(LifecycleOwner owner,ResultCallback<SearchGoodsReponse> callback){
        // Key-only request; no search text is passed from here.
        observe(owner, defaultService.searchGoodsList(UserInfoUtils.INSTANCE.getKey()), callback);
    }
    //一键登录
    public void verifyMobile(LifecycleOwner owner,String token,String companyId,ResultCallback<UserLoginModel> callback){
        // Sends the platform constant "android", the token, province and city, companyId and the
        // cached "uuid". Unlike loginWechat and loginAlipay, it sends no channel.
        observe(owner, secureService.verifyMobile("android",token,UserInfoUtils.INSTANCE.getProvince(),UserInfoUtils.INSTANCE.getCity(), companyId,CacheUtils.get(App.getInstance()).getAsString("uuid")), callback);
    }
    public void loginWechat(LifecycleOwner owner,String access_token,String companyId,ResultCallback<UserLoginModel> callback){
        // Sends the same extra values as loginAlipay except the invite id: province, city,
        // companyId, the cached "uuid" and the App channel.
        observe(owner, secureService.loginWechat(access_token,UserInfoUtils.INSTANCE.getProvince(),UserInfoUtils.INSTANCE.getCity(), companyId,CacheUtils.get(App.getInstance()).getAsString("uuid"),App.getInstance().getChannel()), callback);
    }
    //获取IDS
    public void getOperatorUserIds(LifecycleOwner owner,ResultCallback<GetUserIDsReponse> callback){
        // Key-only request apart from the form media type, which is passed as a plain argument.
        observe(owner, defaultService.getOperatorUserIds(UserInfoUtils.INSTANCE.getKey(),"application/x-www-form-urlencoded"), callback);
    }
    //是否允许修改
    public void checkJobPublishExit(LifecycleOwner owner,String id, ResultCallback<ImgUploadModel> callback){
        // id goes after the key. The answer comes back as an ImgUploadModel.
        observe(owner, defaultService.checkJobPublishExit(UserInfoUtils.INSTANCE.getKey(),id), callback);
    }
    public void getGuaranteeAmounts(LifecycleOwner owner, ResultCallback<MsgModel> callback){
        // No arguments through activityService. The amounts come back inside a MsgModel.
        observe(owner, activityService.getGuaranteeAmounts(), callback);
    }
    //获取通讯录
    public void getAddressBookList(LifecycleOwner owner,String type, ResultCallback<AddressBookListModel> callback){
        // type goes after the key. saveAddressBook and deleteAddressBook write to the same
        // activityService area.
        observe(owner, activityService.getAddressBookList(UserInfoUtils.INSTANCE.getKey(),type), callback);
    }
    /**
     * 获取二手车列表
     */
    public void getSeekUserList(LifecycleOwner owner, ResultCallback<SellCarListModel> callback){
        // Key-only request that returns a SellCarListModel.
        observe(owner, defaultService.getSeekUserList(UserInfoUtils.INSTANCE.getKey()), callback);
    }
    /**
     * Adds msgCodeIds to the three user fields. The string is posted as is, so several ids must
     * already be joined by the caller.
     */
    public void getTemplateViewCount(LifecycleOwner owner,String msgCodeIds, ResultCallback<CountReponse> callback) {
        CommonBody body = new CommonBody();
        body.userId = UserInfoUtils.INSTANCE.getUserId();
        body.userType = UserInfoUtils.INSTANCE.getType();
        body.provinceId = UserInfoUtils.INSTANCE.getProvinceId();
        body.msgCodeIds = msgCodeIds;
        observe(owner, messageService.getTemplateViewCount(body), callback);
    }
    //二手车刷新次数
    public void getUsedCarNum(LifecycleOwner owner, ResultCallback<NewMemberResponse> callback){
        // Always passes the int constant 1 after the key.
        observe(owner, defaultService.getNewMemberList(UserInfoUtils.INSTANCE.getKey(),1), callback);
    }
    //新的消息中心
    public void getNotificationCenterList(LifecycleOwner owner, ResultCallback<NewMsgListModel> callback) {
        // Sets the same three CommonBody fields as the other message wrappers; the order of the
        // assignments has no effect on the body.
        CommonBody body = new CommonBody();
        body.userType = UserInfoUtils.INSTANCE.getType();
        body.provinceId = UserInfoUtils.INSTANCE.getProvinceId();
        body.userId = UserInfoUtils.INSTANCE.getUserId();
        observe(owner, messageService.getNotificationCenterList(body), callback);
    }
    public void openAppSkipToSupplier(LifecycleOwner owner, ResultCallback<MsgModel> callback){
        // Key-only request that returns a MsgModel.
        observe(owner, defaultService.openAppSkipToSupplier(UserInfoUtils.INSTANCE.getKey()), callback);
    }
    //修改企业
    public void updateCompanyImages(LifecycleOwner owner, String id,String imgUrls, ResultCallback<ResponseSuess> callback){
        // Sends id and imgUrls only, with no key from UserInfoUtils.
        observe(owner, defaultService.updateCompanyImages(id,imgUrls), callback);
    }

    public void getMemberOrderList(LifecycleOwner owner,ResultCallback<ListVipModel> callback){
        // Key-only request that returns a ListVipModel.
        observe(owner, defaultService.getMemberOrderList(UserInfoUtils.INSTANCE.getKey()), callback);
    }

    public void sendLoginCode(LifecycleOwner owner, String userMobile,ResultCallback<MsgModel> callback){
        // Runs on secureService with the mobile number, the platform "android", province and city;
        // no key is sent.
        observe(owner, secureService.sendLoginCode(userMobile,"android",UserInfoUtils.INSTANCE.getProvince(),UserInfoUtils.INSTANCE.getCity()), callback);
    }
    public void savePrepare(LifecycleOwner owner, ResultCallback<MsgModel> callback){
        // Key-only request on activityService.
        observe(owner, activityService.savePrepare(UserInfoUtils.INSTANCE.getKey()), callback);
    }
    public void createBusinessCard(LifecycleOwner owner, ResultCallback<VisitingCardModel> callback){
       // Key-only request. The card data arrives as a VisitingCardModel.
       observe(owner, defaultService.createBusinessCard(UserInfoUtils.INSTANCE.getKey()), callback);
    }
    public void reportAppDau(LifecycleOwner owner, ResultCallback<TokenMessageModel> callback){
        // Sends the constant "1" plus IMEI and OAID, read through UmengTrackUtils from the App
        // instance each time this runs.
        observe(owner, defaultService.reportAppDau(UserInfoUtils.INSTANCE.getKey(),"1", UmengTrackUtils.getImei(App.getInstance()),UmengTrackUtils.getOAID(App.getInstance())), callback);
    }
    public void getCompanyInfo(LifecycleOwner owner,ResultCallback<CompanyMsgModel> callback){
        // Key-only request, unlike getCompanyById, which names the company and a user type.
        observe(owner, defaultService.getCompanyInfo(UserInfoUtils.INSTANCE.getKey()), callback);
    }
    public void signIn(LifecycleOwner owner,ResultCallback<SignInResponse> callback){
        // Key-only request. Calling it twice sends two requests; nothing here prevents a repeat.
        observe(owner, defaultService.signIn(UserInfoUtils.INSTANCE.getKey()), callback);
    }

    public void getCreditAppealDetail(LifecycleOwner owner,String id,ResultCallback<CreditAppealDetailModel> callback){
        // id comes before the key here, the reverse of getComplaintDetail.
        observe(owner, activityService.getCreditAppealDetail(id,UserInfoUtils.INSTANCE.getKey()), callback);
    }

    public void getLiveShow(LifecycleOwner owner, ResultCallback<LiveReponse> callback){
        // Goes through couponService and sends the key, not the user id.
        observe(owner, couponService.getLiveShow(UserInfoUtils.INSTANCE.getKey()), callback);
    }
    //获取有没有优惠券活动
    public void getConsumptionActivityList(LifecycleOwner owner, ResultCallback<ActivityReponse> callback){
        // Sends the user id rather than the key, as getCouponNotUsedCount, getCouponByGoodsId and
        // getCouponList also do.
        observe(owner, couponService.getConsumptionActivityList(UserInfoUtils.INSTANCE.getUserId()), callback);
    }
    //获取首页TAB配置
    public void getHomeTabConfig(LifecycleOwner owner,String provinceCode,ResultCallback<HomeTabReponse> callback){
        // provinceCode comes from the caller, not from UserInfoUtils, so any province's tab layout
        // can be requested.
        observe(owner, defaultService.getHomeTabConfig(UserInfoUtils.INSTANCE.getKey(),provinceCode), callback);
    }
    public void getScoreCauseTypeList(LifecycleOwner owner,ResultCallback<DepositAndCreditTypeModel> callback){
        // No arguments. It shares DepositAndCreditTypeModel with getDepositCauseTypeList.
        observe(owner, activityService.getScoreCauseTypeList(), callback);
    }
    public void getOrderDetail(LifecycleOwner owner,String id, ResultCallback<OrderDetailModel> callback){
        // id goes after the key and yields an OrderDetailModel.
        observe(owner, defaultService.getOrderDetail(UserInfoUtils.INSTANCE.getKey(),id), callback);
    }
    public void getDepositAndCreditDetail(LifecycleOwner owner, ResultCallback<DepositAndCreditModel> callback){
        // Key-only request on activityService.
        observe(owner, activityService.getDepositAndCreditDetail(UserInfoUtils.INSTANCE.getKey()), callback);
    }
    //查询资质信息
    public void getCertificationDetailByUserId(LifecycleOwner owner, String userId, ResultCallback<SupplyCertificationModel> callback){
        // The caller's userId goes after the key, so another user's certification can be queried.
        observe(owner, defaultService.getCertificationDetailByUserId(UserInfoUtils.INSTANCE.getKey(),userId), callback);
    }

    public void getCertificationByUserIdV2(LifecycleOwner owner,String userId, ResultCallback<SupplyResponse> callback){
        // Same arguments as getCertificationDetailByUserId but a different service method and a
        // SupplyResponse reply.
        observe(owner, defaultService.getCertificationByUserIdV2(UserInfoUtils.INSTANCE.getKey(),userId), callback);
    }

    public void getCertificationDetailUnmasked(LifecycleOwner owner, ResultCallback<CentificationReponse> callback){
        // Key-only request. getCertificationDetail calls a different method and returns the same
        // CentificationReponse type.
        observe(owner, defaultService.getCertificationDetailUnmasked(UserInfoUtils.INSTANCE.getKey()), callback);
    }
    public void getAlertTriggerPages(LifecycleOwner owner, ResultCallback<DialogShowClassModel> callback){
        // No arguments through activityService.
        observe(owner, activityService.getAlertTriggerPages(), callback);

    }

    public void getNewestBlogList(LifecycleOwner owner,ResultCallback<NewestListModel> callback){
        // Goes through noCacheService with the key.
        observe(owner, noCacheService.getNewestBlogList(UserInfoUtils.INSTANCE.getKey()), callback);

    }
    /**
     * 群禁言
     */
    public void banGroupAdd(LifecycleOwner owner,String groupId,ResultCallback<GroupAllReponse> callback){
        // groupId goes after the key, followed by the form media type, as in most group wrappers
        // here.
        observe(owner, defaultService.banGroupAdd(UserInfoUtils.INSTANCE.getKey(),groupId,"application/x-www-form-urlencoded"), callback);
    }
    /**
     * 解禁群消息
     */
    public void removeGroupBan(LifecycleOwner owner,String groupId,ResultCallback<GroupAllReponse> callback){
        // Same argument shape as banGroupAdd, calling the opposite service method.
        observe(owner, defaultService.removeGroupBan(UserInfoUtils.INSTANCE.getKey(),groupId,"application/x-www-form-urlencoded"), callback);
    }
    public void getJoinedGroups(LifecycleOwner owner, String userIds, ResultCallback<GroupAllReponse> callback){
        // userIds comes from the caller as one string and goes after the key.
        observe(owner, defaultService.getJoinedGroups(UserInfoUtils.INSTANCE.getKey(),userIds,"application/x-www-form-urlencoded"), callback);
    }
    public void getGroupMembers(LifecycleOwner owner,String groups, ResultCallback<GroupsListAllReponse> callback){
        // groups is forwarded as one string after the key.
        observe(owner, defaultService.getGroupMembers(UserInfoUtils.INSTANCE.getKey(),groups,"application/x-www-form-urlencoded"), callback);
    }
    /**
     * 获取优惠券数量
     */

    public void getCouponNotUsedCount(LifecycleOwner owner, ResultCallback<CouponCountReponse> callback){
        // Always uses the current user id; getCouponCount sends the same request for a user id the
        // caller chooses.
        observe(owner, couponService.getCouponNotUsedCount(UserInfoUtils.INSTANCE.getUserId()), callback);
    }

    public void getReportReasonList(LifecycleOwner owner, ResultCallback<ReportReasonModel> callback){
        // No arguments through activityService.
        observe(owner, activityService.getReportReasonList(), callback);
    }
    /**
     * 更新邀请码
     */
    public void saveInvitationCode(LifecycleOwner owner, String inviteCode, ResultCallback<CheckReponse> callback){
        // inviteCode goes after the key and is not checked here.
        observe(owner, defaultService.saveInvitationCode(UserInfoUtils.INSTANCE.getKey(),inviteCode), callback);
    }
    public void getCustomerMobile(LifecycleOwner owner,  ResultCallback<MsgModel> callback){
        // No arguments and no key, even though it goes through defaultService.
        observe(owner, defaultService.getCustomerMobile(), callback);
    }
    public void refundOrder(LifecycleOwner owner, String orderId, ResultCallback<DictModel> callback) {
        // orderId goes after the key. The reply is read as a DictModel.
        observe(owner,defaultService.refundOrder(UserInfoUtils.INSTANCE.getKey(),orderId), callback);
    }
    public void takeFreightOrderById(LifecycleOwner owner, String orderId, ResultCallback<MsgModel> callback) {
        // Key first, then orderId, whereas takeFreightOrder sends orderId first and the key
        // second.
        observe(owner,activityService.takeFreightOrderById(UserInfoUtils.INSTANCE.getKey(),orderId), callback);
    }
    public void getRewardCenterPending(LifecycleOwner owner,String userType,ResultCallback<HhrAwardModel> callback){
        // userType comes from the caller as a string and goes before the key.
        observe(owner, activityService.getRewardCenterPending(userType,UserInfoUtils.INSTANCE.getKey()), callback);
    }
    public void quitGroup(LifecycleOwner owner,String groupId,ResultCallback<GroupUnmuteModel> callback) {
        // Same argument shape as muteGroupMember: key, the current user id, groupId, then the
        // media type.
        observe(owner, defaultService.quitGroup(UserInfoUtils.INSTANCE.getKey(),UserInfoUtils.INSTANCE.getUserId(),groupId,"application/x-www-form-urlencoded"), callback);
    }
    public void rejectFreightOrder(LifecycleOwner owner, String orderId, ResultCallback<MsgModel> callback) {
        // Key then orderId, through activityService.
        observe(owner,activityService.rejectFreightOrder(UserInfoUtils.INSTANCE.getKey(),orderId), callback);
    }

    /**
     * 分页查询企业
     */
    public void getFinsCompanyList(LifecycleOwner owner,String pageNum,String pageSize,String endDetail,String startDetail,String isTopAlert,String province,ResultCallback<DriverHomeFindAllModel> callback) {
        // Slots 8 and 9 after the friend relation id receive isTopAlert and province, and the last
        // four slots are null. getFinsCompanyListAlt and getFinsCompanyListFiltered call the same
        // method with other slots filled.
        observe(owner,defaultService.getFinsCompanyList(pageNum,pageSize,endDetail,startDetail, UserInfoUtils.INSTANCE.getType(),UserInfoUtils.INSTANCE.getKey(),UserInfoUtils.INSTANCE.getFriendRelationId(),isTopAlert,province,null,null,null,null), callback);

    }

    //弹窗
    public void getTaskPopup(LifecycleOwner owner, ResultCallback<TaskPopupResponse> callback) {
        // Key-only request that returns the same TaskPopupResponse type as getNewUserTaskPopup.
        observe(owner,defaultService.getTaskPopup(UserInfoUtils.INSTANCE.getKey()), callback);
    }

    public void getFinsCompanyListAlt(LifecycleOwner owner,String pageNum,String pageSize,String endDetail,String startDetail,String tags,String province,ResultCallback<DriverHomeFindAllModel> callback){
        // Leaves slots 8 and 9 null and puts tags and province in slots 10 and 11, so here
        // province lands two slots later than in getFinsCompanyList.
        observe(owner,defaultService.getFinsCompanyList(pageNum,pageSize,endDetail,startDetail,UserInfoUtils.INSTANCE.getType(),UserInfoUtils.INSTANCE.getKey(),UserInfoUtils.INSTANCE.getFriendRelationId(),null,null,tags,province,null,null), callback);
    }

    public void getIdeaRecord(LifecycleOwner owner,String forJobid, ResultCallback<IdeaRecordModel> callback) {
        // forJobid goes after the key. The reply is an IdeaRecordModel.
        observe(owner,defaultService.getIdeaList(UserInfoUtils.INSTANCE.getKey(),forJobid), callback);
    }
    //车主推送的消息
    public void sendPushToDriver(LifecycleOwner owner, String orderId, ResultCallback<SendPushModel> callback){
        // orderId goes after the key. The reply is a SendPushModel.
        observe(owner,defaultService.sendPushToDriver(UserInfoUtils.INSTANCE.getKey(),orderId), callback);
    }
    public void setMessageRead(LifecycleOwner owner, String orderId, ResultCallback<MsgModel> callback){
        // The parameter named orderId is forwarded second, after the key.
        observe(owner,defaultService.setMessageRead(UserInfoUtils.INSTANCE.getKey(),orderId), callback);
    }

    public void updateCompanyTyre(LifecycleOwner owner, String addressProvince, String addressCity, String addressCounty, String addressProvinceCode, String addressCityCode, String addressCountyCode, String serviceCityId, String serviceCity, String serviceCityCode, String categorys, String id, String fittings, String purchaseMethods, String brands, String models, String priceRanges, String productionYearss, String typess, ResultCallback<UpdateCompanyModel> callback){
        // The service takes these values in its own order, not this method's: serviceCity and
        // serviceCityCode go right after addressProvinceCode, and addressCityCode,
        // addressCountyCode and serviceCityId follow id. A new parameter must be placed by the
        // service's order.
        observe(owner, defaultService.updateCompanyTyre(addressProvince, addressCity, addressCounty, addressProvinceCode, serviceCity, serviceCityCode, categorys, id, addressCityCode, addressCountyCode, serviceCityId, fittings, purchaseMethods, brands, models, priceRanges, productionYearss, typess), callback);
    }
    //获取二手车的开关
    public void getUserUsedCarModuleInfo(LifecycleOwner owner,ResultCallback<UserCarData> callback) {
        // Key-only request that returns a UserCarData.
        observe(owner,defaultService.getUserUsedCarModuleInfo(UserInfoUtils.INSTANCE.getKey()), callback);
    }
    public void payWeixin(LifecycleOwner owner, String taskId, String amount, String fee, String companyId, ResultCallback<PayWXModel> callback){
        // taskId, amount, fee and companyId go after the key as strings, unchanged.
        observe(owner,defaultService.payWeixin(UserInfoUtils.INSTANCE.getKey(),taskId,amount,fee,companyId), callback);
    }
    //接下运单
    public void acceptFreightOrder(LifecycleOwner owner, String bidId, ResultCallback<MsgModel> callback) {
        // bidId goes after the key through activityService.
        observe(owner,activityService.acceptFreightOrder(UserInfoUtils.INSTANCE.getKey(),bidId), callback);
    }
    public void verifyCompanyTruckCrane(LifecycleOwner owner, String userPhone, String carNumberHead, String carNumberBody, String sourceId, String carTruckCount, ResultCallback<MsgModel> callback){
        // The five caller strings follow the key in the order they are declared.
        observe(owner,defaultService.saveTruckCrane(UserInfoUtils.INSTANCE.getKey(),userPhone,carNumberHead,carNumberBody,sourceId,carTruckCount), callback);
    }
    public void takeFreightOrder(LifecycleOwner owner, String orderId, ResultCallback<MsgModel> callback) {
        // orderId comes before the key here, unlike takeFreightOrderById.
        observe(owner,activityService.takeFreightOrder(orderId,UserInfoUtils.INSTANCE.getKey()), callback);
   }
    public void saveCompanyErrorCorrection(LifecycleOwner owner, String weightUrl, String destinationUrls, String id, ResultCallback<MsgModel> callback){
        // weightUrl, destinationUrls and id follow the key in declared order.
        observe(owner,defaultService.saveCompanyErrorCorrection(UserInfoUtils.INSTANCE.getKey(),weightUrl,destinationUrls,id), callback);
    }
    public void takeReward(LifecycleOwner owner, String rewardId, ResultCallback<TakeRewardReponse> callback){
        // appSource is fixed to "1" on every call; only rewardId varies. The body travels through
        // couponService with the key as a separate argument.
        TakeRewardBody body = new TakeRewardBody();
        body.appSource = "1";
        body.rewardId = rewardId;
        observe(owner,couponService.takeReward(UserInfoUtils.INSTANCE.getKey(),body), callback);
    }
    public void getPayStatus(LifecycleOwner owner, String orderId, int orderType, ResultCallback<PaySuccess> callback){
        // orderType is an int passed unchanged. getOrderPayStatus sends the identical request.
        observe(owner,defaultService.getPayStatus(UserInfoUtils.INSTANCE.getKey(),orderId,orderType), callback);
    }
    public void getPushVoiceConfig(LifecycleOwner owner,ResultCallback<UserPushVoiceConfigModel> callback) {
        // Sends both the key and the user id. updatePushVoiceConfig sends only the key with a type
        // and status.
        observe(owner,defaultService.getPushVoiceConfig(UserInfoUtils.INSTANCE.getKey(),UserInfoUtils.INSTANCE.getUserId()), callback);
    }

    public void updateFreightResourceStatus(LifecycleOwner owner, String id, int status, ResultCallback<MsgModel> callback){
        // id comes before the key, and status is an int.
        observe(owner,activityService.updateFreightResourceStatus(id,UserInfoUtils.INSTANCE.getKey(),status), callback);
    }

    /**
     * 获取认证详情
     */
    public void getCertificationDetail(LifecycleOwner owner, ResultCallback<CentificationReponse> callback) {
       // Key-only request that returns the CentificationReponse type.
       observe(owner,defaultService.getCertificationDetail(UserInfoUtils.INSTANCE.getKey()), callback);
    }

    public void getUserSignInfo(LifecycleOwner owner,  ResultCallback<SignMsgResponse> callback){
        // Key-only request that returns a SignMsgResponse.
        observe(owner,defaultService.getUserSignInfo(UserInfoUtils.INSTANCE.getKey()), callback);
    }
    public void getComplaintDetail(LifecycleOwner owner, String id, ResultCallback<ComplaintDetailsModel> callback){
        // Key first, then id, through activityService.
        observe(owner,activityService.getComplaintDetail(UserInfoUtils.INSTANCE.getKey(),id), callback);
    }
    public void unmuteGroupMember(LifecycleOwner owner,String groupId,ResultCallback<GroupUnmuteModel> callback) {
        // Same argument shape as muteGroupMember and quitGroup.
        observe(owner,defaultService.unmuteGroupMember(UserInfoUtils.INSTANCE.getKey(),UserInfoUtils.INSTANCE.getUserId(),groupId,"application/x-www-form-urlencoded"), callback);
    }
    //删除通讯录
    public void deleteAddressBook(LifecycleOwner owner, String ids,ResultCallback<MsgModel> callback) {
        // ids comes before the key as one string, so several entries are deleted by joining their
        // ids first.
        observe(owner,activityService.deleteAddressBook(ids,UserInfoUtils.INSTANCE.getKey()), callback);
    }
    public void sendVoiceToUser(LifecycleOwner owner, String userId, ResultCallback<VoiceUserSendResponse> callback) {
        // userId from the caller goes after the key.
        observe(owner,defaultService.sendVoiceToUser( UserInfoUtils.INSTANCE.getKey(),userId), callback);
    }
    public void getAppSecret(LifecycleOwner owner, ResultCallback<MsgModel> callback) {
        // No arguments through activityService. The reply is wrapped in a MsgModel.
        observe(owner,activityService.getAppSecret(), callback);
    }


    /**
     * 上报看完广告及点击的ID
     * @param taskCode
     */

    public void reportWatchVideo(LifecycleOwner owner, String taskCode, ResultCallback<MsgModel> callback) {
        // taskCode becomes the body's codeId. Only the user id identifies the user; no key is
        // sent.
        WatchVideoBody body = new WatchVideoBody();
        body.userId = UserInfoUtils.INSTANCE.getUserId();
        body.codeId = taskCode;

        observe(owner,activityService.reportWatchVideo(body), callback);
    }
    public void deleteDriverUsualRoute(LifecycleOwner owner, String id, ResultCallback<MsgModel> callback) {
        // id comes before the key.
        observe(owner,activityService.deleteDriverUsualRoute(id,UserInfoUtils.INSTANCE.getKey()), callback);
    }

    /**
     * 获取期望回电
     */
    public void getCallReasonList(LifecycleOwner owner, ResultCallback<ComplaintReasonModel> callback) {
        // No arguments through activityService.
        observe(owner,activityService.getCallReasonList(), callback);
    }
    //拒绝报价
    public void rejectFreightBid(LifecycleOwner owner, String bidId, String companyId,ResultCallback<MsgModel> callback) {
        // bidId, then the key, then companyId.
        observe(owner,activityService.rejectFreightBid(bidId, UserInfoUtils.INSTANCE.getKey(),companyId), callback);
    }
    public void getSecondCarDetail(LifecycleOwner owner, String id,ResultCallback<SecondCarDetailsModel> callback) {
        // id goes after the key and yields a SecondCarDetailsModel.
        observe(owner,defaultService.getSecondCarDetail(UserInfoUtils.INSTANCE.getKey(),id), callback);
    }
    public void getCoinTaskUpPopup(LifecycleOwner owner,ResultCallback<AddCoinTaskUpPopup> callback) {
        // Key-only request that returns an AddCoinTaskUpPopup.
        observe(owner,defaultService.getCoinTaskUpPopup(UserInfoUtils.INSTANCE.getKey()), callback);
    }
    /**
     * 获取弹窗数据
     */
    public void getPopConfig(LifecycleOwner owner, String pageId, ResultCallback<CommonPopConfigModel> callback){
        // Fills pageId and five user fields: id, type, province id, city id and county code, the
        // last stored as countyId. Changing the location in UserInfoUtils changes the popup
        // request.
        CommonPopConfigBody body = new CommonPopConfigBody();
        body.pageId = pageId;
        body.userId = UserInfoUtils.INSTANCE.getUserId();
        body.userType = UserInfoUtils.INSTANCE.getType();
        body.provinceId = UserInfoUtils.INSTANCE.getProvinceId();
        body.cityId = UserInfoUtils.INSTANCE.getCityId();
        body.countyId = UserInfoUtils.INSTANCE.getCountyCode();

        observe(owner,activityService.getPopConfig(body), callback);
    }
    //获取商品的优惠券
    public void getCouponByGoodsId(LifecycleOwner owner,String goodsId, ResultCallback<CouponReponse> callback){
        // Sends the user id rather than the key, followed by goodsId.
        observe(owner, couponService.getCouponByGoodsId(UserInfoUtils.INSTANCE.getUserId(), goodsId), callback);
    }

    public void getShareActivityConfig(LifecycleOwner owner, String userId, String codeId, String extId, String extParam, String sceneParam, ResultCallback<ShareActivityModel> callback) {
        // userId comes from the caller, not UserInfoUtils. getShareActivityDetail and
        // reportShareActivity build the same body for other activityService methods.
        ShareActivityRequestBody body = new ShareActivityRequestBody();
        body.userId = userId;
        body.extId = extId;
        body.codeId = codeId;
        body.extParam = extParam;
        body.sceneParam = sceneParam;
        observe(owner,activityService.getShareActivityConfig(body), callback);
    }
    public void markFeedbackContacted(LifecycleOwner owner,String feedbackId, int feedbackType,ResultCallback<OrderRvModel> callback){
        // feedbackType is an int. The reply is an OrderRvModel.
        observe(owner,defaultService.markFeedbackContacted(UserInfoUtils.INSTANCE.getKey(),feedbackId,feedbackType), callback);
    }
    public void saveShare(LifecycleOwner owner,String userId,String orderId,String forJobId,String remark,ResultCallback<SaveShareResponse> callback){
        // Four caller strings follow the key; any may be null and is forwarded as such.
        observe(owner,defaultService.saveShare(UserInfoUtils.INSTANCE.getKey(),userId,orderId,forJobId,remark), callback);
    }
    //分页查询该资源池下的司机
    public void listDriversByResource(LifecycleOwner owner,String resourceId, String companyId, ResultCallback<SupplyDriverUsersModel> callback){
        // resourceId and companyId follow the key.
        observe(owner,activityService.listDriversByResource(UserInfoUtils.INSTANCE.getKey(),resourceId,companyId), callback);
    }
    /**
     * 获取群成员信息
     */
    public void getGroupMemberDetails(LifecycleOwner owner, String groupId,String userIds,ResultCallback<GroupMemberModel> callback){
        // groupId and userIds follow the key, then the media type.
        observe(owner,defaultService.getGroupMemberDetails(UserInfoUtils.INSTANCE.getKey(),groupId,userIds,"application/x-www-form-urlencoded"), callback);
    }
    /**
     * 群成员解禁
     */
    public void removeGroupGag(LifecycleOwner owner, String groupId,String userIds,ResultCallback<GroupAllReponse> callback){
        // The parameters arrive as groupId, userIds but are sent as userIds, groupId.
        observe(owner,defaultService.removeGroupGag(UserInfoUtils.INSTANCE.getKey(),userIds,groupId,"application/x-www-form-urlencoded"), callback);
    }

    public void updateTyreStatus(LifecycleOwner owner,String id,int type,ResultCallback<CommonTireBean> callback){
        // type is an int. The reply is a CommonTireBean, as from deleteTyre.
        observe(owner, defaultService.updateTyreStatus(UserInfoUtils.INSTANCE.getKey(),id,type), callback);
    }
    public void updateGroupPortrait(LifecycleOwner owner,String groupId,String filePorint,ResultCallback<GroupAllReponse> callback) {
        // The parameter filePorint is forwarded third, after the key and groupId.
        observe(owner,defaultService.updateGroupPortrait(UserInfoUtils.INSTANCE.getKey(),groupId,filePorint,"application/x-www-form-urlencoded"), callback);
    }
    public void updateGroupName(LifecycleOwner owner,String groupId,String name,ResultCallback<GroupAllReponse> callback) {
        // name goes after groupId, then the media type.
        observe(owner,defaultService.updateGroupName(UserInfoUtils.INSTANCE.getKey(),groupId,name,"application/x-www-form-urlencoded"), callback);
    }
    /**
     * 修改群公告
     */

    public void updateGroupAnnouncement(LifecycleOwner owner,String groupId,String notice,ResultCallback<GroupAllReponse> callback) {
        // notice goes after groupId; the shape matches updateGroupName.
        observe(owner,defaultService.updateGroupAnnouncement(UserInfoUtils.INSTANCE.getKey(),groupId,notice,"application/x-www-form-urlencoded"), callback);
    }

    public void reportVipPaySuccess(LifecycleOwner owner,String trade_no,String companyId,ResultCallback<PaySuccess> callback){
        // Order: province, city, key, "android", trade_no, user id, then companyId.
        observe(owner,defaultService.reportVipPaySuccess(UserInfoUtils.INSTANCE.getProvince(),UserInfoUtils.INSTANCE.getCity(),UserInfoUtils.INSTANCE.getKey(),"android",trade_no, UserInfoUtils.INSTANCE.getUserId(),companyId), callback);
    }
    /**
     * 业务员获取拨打弹窗
     */
    public void getCallPopUp(LifecycleOwner owner,ResultCallback<CallPhoneRecordDialogModel> callback){
        // Key-only request that returns a CallPhoneRecordDialogModel.
        observe(owner,defaultService.getCallPopUp(UserInfoUtils.INSTANCE.getKey()), callback);
    }

    /**
     * 获取余额
     */
    public void getCoinBalance(LifecycleOwner owner,ResultCallback<CoinBalanceResponse> callback) {
        // Key-only request. Every call asks the server again; no balance is kept here.
        observe(owner,defaultService.getCoinBalance(UserInfoUtils.INSTANCE.getKey()), callback);
    }

    public void uploadException(LifecycleOwner owner,String longitude,String latitude,ResultCallback<MsgModel> callback) {
        // Sends only the coordinates, with no key.
        observe(owner,defaultService.uploadException(longitude,latitude), callback);
    }
    public void getFinsCompanyListV1(LifecycleOwner owner,String pageNum,String pageSize,String endDetail,String startDetail,String isTop,String isVerify,String province,ResultCallback<DriverHomeFindAllModel> callback){
        // Leaves slots 8 and 9 null, puts isTop and isVerify in 10 and 11, nulls 12 and sends
        // province in slot 13.
        observe(owner,defaultService.getFinsCompanyListV1(pageNum,pageSize,endDetail,startDetail,UserInfoUtils.INSTANCE.getType(),UserInfoUtils.INSTANCE.getKey(),UserInfoUtils.INSTANCE.getFriendRelationId(),null,null,isTop,isVerify,null,province), callback);
    }
    public void updateCompanyMsg(LifecycleOwner owner,String address,String addressCode,String brands, String models,String businessTypeCode, String serviceTypeCode,String businessArea,String businessAreaId,String source, String sourceRareId,String toExamines,String transportVarietyCode,String purchaseMethodCode, String priceRanges,String certificationTypeCode, String invoiceTypeCode,String invoiceTaxNum,String id,ResultCallback<UpdateCompanyModel> callback) {
        // No key is added. All eighteen strings go through in declared order, with id last.
        observe(owner,defaultService.updateCompanyBrands(address, addressCode,brands, models,businessTypeCode, serviceTypeCode,businessArea,businessAreaId,source, sourceRareId,toExamines,transportVarietyCode,purchaseMethodCode, priceRanges,certificationTypeCode, invoiceTypeCode,invoiceTaxNum,id), callback);
    }
    public void updateFreightOrder(LifecycleOwner owner, String orderId, ResultCallback<MsgModel> callback) {
        // orderId goes after the key through activityService.
        observe(owner, activityService.applyReconcile(UserInfoUtils.INSTANCE.getKey(), orderId), callback);
    }
    public void getQrCodeConfig(LifecycleOwner owner, String groupId, String groupName, ResultCallback<GroupErCodeModel> callback) {
        // Unlike most group wrappers, this one passes no media type argument.
        observe(owner, defaultService.getQrCodeConfig(UserInfoUtils.INSTANCE.getKey(), groupId, groupName), callback);
    }
    public void submitFreightBid(LifecycleOwner owner, String orderId, String price, String remark, String truckId, ResultCallback<MsgModel> callback) {
        // The four caller strings follow the key in declared order.
        observe(owner, activityService.saveAdvertHitStatistic(UserInfoUtils.INSTANCE.getKey(), orderId, price, remark, truckId), callback);
    }
    public void getWheelInfo(LifecycleOwner owner, String code, ResultCallback<WheelReponse> callback) {
        // Sends only code, with no key, through couponService.
        observe(owner, couponService.checkWheelPull(code), callback);
    }
    public void getVisitorAuth(LifecycleOwner owner, ResultCallback<AxxAuthInfo> callback) {
        // Sends a fixed callback URI and no key, so the result does not depend on the logged-in
        // user.
        observe(owner, defaultService.getAnxinRegisterUrl("examplelogin://visitor/login"), callback);
    }
    public void addGroupMembers(LifecycleOwner owner, String groupId, String userIds, ResultCallback<CreateGroupReponse> callback) {
        // groupId and userIds follow the key, then the media type.
        observe(owner, defaultService.joinGroup(UserInfoUtils.INSTANCE.getKey(), groupId, userIds, "application/x-www-form-urlencoded"), callback);
    }
    public void getGaoDeAddress(LifecycleOwner owner, ResultCallback<GaoDeAddressModel> callback) {
        // No arguments. The area tree is the same for every user.
        observe(owner, defaultService.getAreaTree(), callback);
    }
    public void reportClientEvent(LifecycleOwner owner, String param, ResultCallback<MsgModel> callback) {
        // Sends only param through noCacheService.
        observe(owner, noCacheService.checkValueNoPermission(param), callback);
    }
    public void getCompanyDetailEnriched(LifecycleOwner owner, String companyId, int pageNo, int pageSize, String longitude, String latitude, ResultCallback<DriverHomeFindAllDetailsModel> callback) {
        // pageNo and pageSize stay ints; the coordinates stay strings.
        observe(owner, defaultService.getCompanyDetailEnriched(UserInfoUtils.INSTANCE.getKey(), companyId, pageNo, pageSize, longitude, latitude), callback);
    }
    public void getFinsCompanyListFiltered(LifecycleOwner owner, String pageNum, String pageSize, String endDetail, String startDetail, String filter, ResultCallback<DriverHomeFindAllModel> callback) {
        // Leaves slots 8 to 11 null, puts filter in slot 12 and nulls slot 13.
        observe(owner, defaultService.getFinsCompanyList(pageNum, pageSize, endDetail, startDetail, UserInfoUtils.INSTANCE.getType(), UserInfoUtils.INSTANCE.getKey(), UserInfoUtils.INSTANCE.getFriendRelationId(), null, null, null, null, filter, null), callback);
    }
    public void getShareActivityDetail(LifecycleOwner owner, String userId, String codeId, String extId, String extParam, String sceneParam, ResultCallback<ShareActivityModel> callback) {
        // Builds the same body as getShareActivityConfig but posts it to a different
        // activityService method.
        ShareActivityRequestBody body = new ShareActivityRequestBody();
        body.userId = userId;
        body.extId = extId;
        body.codeId = codeId;
        body.extParam = extParam;
        body.sceneParam = sceneParam;
        observe(owner, activityService.getShareConfig(body), callback);
    }
    public void updateBidPrice(LifecycleOwner owner, String bidId, String price, ResultCallback<MsgModel> callback) {
        // bidId and price follow the key.
        observe(owner, activityService.refreshBlog(UserInfoUtils.INSTANCE.getKey(), bidId, price), callback);
    }
    public void updateCompanyStatus(LifecycleOwner owner, int status, ResultCallback<UpdataCompanyStatusModel> callback) {
        // status is an int after the key.
        observe(owner, defaultService.updateWorkStatus(UserInfoUtils.INSTANCE.getKey(), status), callback);
    }
    public void saveFreightResource(LifecycleOwner owner, String originAddress, String destinationAddress, String truckLength, String truckType, String remark, ResultCallback<MsgModel> callback) {
        // Five strings follow the key in declared order.
        observe(owner, activityService.reportFreightLoading(UserInfoUtils.INSTANCE.getKey(), originAddress, destinationAddress, truckLength, truckType, remark), callback);
    }
    public void deleteTyre(LifecycleOwner owner, String id, ResultCallback<CommonTireBean> callback) {
        // id goes after the key.
        observe(owner, defaultService.deleteTyre(UserInfoUtils.INSTANCE.getKey(), id), callback);
    }
    public void getBrandNames(LifecycleOwner owner, ResultCallback<BrandNameModel> callback) {
        // No arguments and no key.
        observe(owner, defaultService.getHotBrands(), callback);
    }
    public void getDriverHome(LifecycleOwner owner, String cityId, ResultCallback<DriverHomeModel> callback) {
        // Uses the caller's cityId, not the UserInfoUtils city id that getHomeCarList reads,
        // together with the key and user type.
        observe(owner, noCacheService.getIndexAdverts(UserInfoUtils.INSTANCE.getKey(), UserInfoUtils.INSTANCE.getType(), cityId), callback);
    }
    public void dismissGroup(LifecycleOwner owner, String groupId, ResultCallback<GroupAllReponse> callback) {
        // groupId goes after the key, then the media type.
        observe(owner, defaultService.dismissGroup(UserInfoUtils.INSTANCE.getKey(), groupId, "application/x-www-form-urlencoded"), callback);
    }
    public void submitReport(LifecycleOwner owner, int reasonType, String content, ResultCallback<MsgModel> callback) {
        // Key, user id, user type and phone come from UserInfoUtils; reasonType and content come
        // from the caller.
        observe(owner, defaultService.saveShareShopDetail(UserInfoUtils.INSTANCE.getKey(), UserInfoUtils.INSTANCE.getUserId(), UserInfoUtils.INSTANCE.getType(), UserInfoUtils.INSTANCE.getPhone(), reasonType, content), callback);
    }
    public void saveAddressBook(LifecycleOwner owner, String name, String phone, String remark, String type, String id, ResultCallback<MsgModel> callback) {
        // Values are reordered: id goes right after the key, then name and phone, two nulls,
        // remark, another null and finally type.
        observe(owner, activityService.saveAddressBook(UserInfoUtils.INSTANCE.getKey(), id, name, phone, null, null, remark, null, type), callback);
    }
    public void saveShareRecord(LifecycleOwner owner, String shareType, String channel, String content, ResultCallback<MsgModel> callback) {
        // Order: key, shareType, user id, channel, content, province, city.
        observe(owner, defaultService.saveCallLogBrief(UserInfoUtils.INSTANCE.getKey(), shareType, UserInfoUtils.INSTANCE.getUserId(), channel, content, UserInfoUtils.INSTANCE.getProvince(), UserInfoUtils.INSTANCE.getCity()), callback);
    }
    public void getFreightOrderLogs(LifecycleOwner owner, String orderId, int pageNo, ResultCallback<SupplyOrderLogsModel> callback) {
        // orderId and the int pageNo only; no key is sent.
        observe(owner, activityService.getFreightOrderLogs(orderId, pageNo), callback);
    }
    public void getComplainDetail(LifecycleOwner owner, String id, ResultCallback<ComplainDetailBean> callback) {
        // id goes after the key and yields a ComplainDetailBean.
        observe(owner, defaultService.getAppealDetails(UserInfoUtils.INSTANCE.getKey(), id), callback);
    }
    public void getFinsCompanyListAlt2(LifecycleOwner owner,String pageNum,String pageSize,String endDetail,String startDetail,String orderId,String pageParam,ResultCallback<DriverHomeFindAllModel> callback){
        // Leaves slots 8 to 11 null, puts orderId in slot 12 and pageParam in slot 13.
        observe(owner,defaultService.getFinsCompanyListV1(pageNum,pageSize,endDetail,startDetail,UserInfoUtils.INSTANCE.getType(),UserInfoUtils.INSTANCE.getKey(),UserInfoUtils.INSTANCE.getFriendRelationId(),null,null,null,null,orderId,pageParam), callback);
    }
    public void getDiscount(LifecycleOwner owner, ResultCallback<DiscountResponse> callback) {
        // Always passes the int constant 1 after the key.
        observe(owner, defaultService.getTopDiscountList(UserInfoUtils.INSTANCE.getKey(), 1), callback);
    }
    public void getCountCheck(LifecycleOwner owner, String userId, ResultCallback<CountCheckReponse> callback) {
        // userId comes from the caller, with no key.
        observe(owner, couponService.checkCouponDiscountUsed(userId), callback);
    }
    public void getOrderPayStatus(LifecycleOwner owner, String orderId, int orderType, ResultCallback<PaySuccess> callback) {
        // Sends the same request as getPayStatus, with the same arguments in the same order.
        observe(owner, defaultService.getPayStatus(UserInfoUtils.INSTANCE.getKey(), orderId, orderType), callback);
    }
    public void updateSupplyStatus(LifecycleOwner owner, String id, String status, ResultCallback<MsgModel> callback) {
        // id and status follow the key, both strings.
        observe(owner, activityService.verifyFreightCall(UserInfoUtils.INSTANCE.getKey(), id, status), callback);
    }
    public void updateTruckStatus(LifecycleOwner owner, String id, String status, ResultCallback<MsgModel> callback) {
        // Same argument shape as updateSupplyStatus, key, id and status, sent to another
        // activityService method.
        observe(owner, activityService.getFreightDistance(UserInfoUtils.INSTANCE.getKey(), id, status), callback);
    }
    public void getAdvertList(LifecycleOwner owner, String position, String provinceCode, String cityCode, String countyCode, String userType, String appVersion, String platform, ResultCallback<AdvertisModel> callback) {
        // All seven values come from the caller and go through noCacheService with no key.
        observe(owner, noCacheService.getAdvertList(position, provinceCode, cityCode, countyCode, userType, appVersion, platform), callback);
    }
    public void queryMyUsedCarNum(LifecycleOwner owner, int type, ResultCallback<QueryMyUsedCarNumResponse> callback) {
        // type is an int after the key.
        observe(owner, defaultService.getUsedCarNum(UserInfoUtils.INSTANCE.getKey(), type), callback);
    }
    public void createGroup(LifecycleOwner owner, String groupName, String userIds, ResultCallback<CreateGroupReponse> callback) {
        // Puts null in slot 2 and groupName in slot 3, then four nulls before userIds.
        // createGroupWithInfo calls the same method with groupName in slot 2.
        observe(owner, defaultService.createGroup(UserInfoUtils.INSTANCE.getKey(), null, groupName, null, null, null, null, userIds, "application/x-www-form-urlencoded"), callback);
    }
    public void getCargoTypeList(LifecycleOwner owner, ResultCallback<CargoTypeInfoModel> callback) {
        // No arguments through activityService.
        observe(owner, activityService.getCargoTypeList(), callback);
    }

    /**
     * Every wrapper here comes through this method, and it always passes false for retry, so the
     * observer is attached on a later main-loop turn whatever the network state. The type T ties
     * the LiveData value type to the callback type at compile time.
     */
    public final <T> void observe(LifecycleOwner owner, LiveData<T> liveData, ResultCallback<T> callback) {
        observeWithRetry(owner, liveData, false, callback);
    }

    public void getShopAppraiseList(LifecycleOwner owner, String companyId, int pageNo, int pageSize, String type, ResultCallback<ShopAppraiseListResponse> callback) {
        // companyId, pageNo, pageSize and type follow the key.
        observe(owner, defaultService.getShopAppraiseList(UserInfoUtils.INSTANCE.getKey(), companyId, pageNo, pageSize, type), callback);
    }
    public void loginByCode(LifecycleOwner owner, String mobile, String smsCode, String companyId, String inviteUserInfoId, ResultCallback<UserLoginModel> callback) {
        // Order: mobile, smsCode, "android", companyId, province, city, inviteUserInfoId, IMEI,
        // OAID, the cached "uuid" and the App channel.
        observe(owner, secureService.loginBySms(mobile, smsCode, "android", companyId, UserInfoUtils.INSTANCE.getProvince(), UserInfoUtils.INSTANCE.getCity(), inviteUserInfoId,
                UmengTrackUtils.getImei(App.getInstance()), UmengTrackUtils.getOAID(App.getInstance()),
                CacheUtils.get(App.getInstance()).getAsString("uuid"), App.getInstance().getChannel()), callback);
    }
    public void getSupplyNotice(LifecycleOwner owner, ResultCallback<MsgModel> callback) {
        // Key-only request on activityService.
        observe(owner, activityService.isHaveTruck(UserInfoUtils.INSTANCE.getKey()), callback);
    }
    public void getCommonConfig(LifecycleOwner owner, ResultCallback<MsgModel> callback) {
        // No arguments. The reply is wrapped in a MsgModel.
        observe(owner, defaultService.getAlipayAuthInfo(), callback);
    }

    /**
     * Created on first use by observeWithRetry or streamAiChat and bound to the main Looper, so
     * everything posted to it runs on the UI thread whichever thread made the call.
     */
    public Handler mainHandler;
    /**
     * One counter for the whole client, not one per request: every retrying call increments and
     * resets this same field.
     */
    public int retryCount = 0;

    /**
     * Defers attaching the observer to the main thread. When useRetry is true it first polls
     * network availability every 500 ms, up to five times, then attaches anyway. The observer
     * handles one value and removes itself.
     */
    public final <T> void observeWithRetry(LifecycleOwner owner, LiveData<T> liveData, boolean useRetry, ResultCallback<T> callback) {
        // Check-then-create with no lock; the handler holds no state, so any instance built here
        // behaves the same.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        // Posting defers the attach to a later loop iteration even when the caller is already on
        // the main thread. LiveData.observe and observeForever must run on the main thread, and
        // the post guarantees that.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Worked case, offline with useRetry true: runs 1 to 5 raise retryCount to 5 and
                // each reposts 500 ms later; run 6 fails the retryCount < 5 test and attaches
                // about 2500 ms after the first run. Because the counter is shared, another
                // retrying call running at the same time draws on the same five attempts.
                if (useRetry && !NetworkUtils.checkNetworkAvailable(App.getInstance()) && retryCount < 5) {
                    retryCount++;
                    // 如果网络不可用，500ms后重新尝试
                    mainHandler.postDelayed(this, 500);
                    // Returns without observing. LiveData ignores an observe call whose owner is
                    // already DESTROYED, so if the owner dies during the wait, the callback never
                    // runs.
                    return;
                }

                // 网络可用或不需要重试，开始请求
                retryCount = 0; // 重置计数器

                // 观察LiveData
                Observer<T> observer = new Observer<T>() {
                    // Handles only the first value: both branches end at removeObserver, so later
                    // emissions of the same LiveData never reach this callback.
                    @Override
                    public void onChanged(T result) {
                        // A null callback still lets the observer detach, so passing null sends
                        // the request and discards the result.
                        if (callback != null) {
                            // Errors are recognized only by runtime type: the LiveData must emit
                            // an ApiError object in place of T. Its message goes to onError as is,
                            // null included.
                            if (result instanceof ApiError) {
                                // 处理错误
                                callback.onError(((ApiError) result).message);
                            } else {
                                // 处理成功
                                callback.onNext(result);
                            }
                        }
                        // 移除观察者，避免内存泄漏
                        liveData.removeObserver(this);
                    }
                };

                // 根据是否有lifecycle owner决定使用哪种观察方式
                if (owner != null) {
                    // Values are delivered only while owner is at least STARTED, and LiveData
                    // removes the observer itself when the owner reaches DESTROYED. A screen that
                    // closes before the reply arrives never gets a callback.
                    liveData.observe(owner, observer);
                } else {
                    // Without an owner, the observer stays registered until the first value. If
                    // the LiveData never emits, it stays attached as long as that LiveData is
                    // referenced.
                    liveData.observeForever(observer);
                }
            }
        });
    }

    public void submitFeedback(LifecycleOwner owner, String content, String imageUrls, String phone, String type, ResultCallback<MsgModel> callback) {
        // Sends content, imageUrls, phone, type, "android", province and city through
        // noCacheService, with no key.
        observe(owner, noCacheService.validSlideCode(content, imageUrls, phone, type, "android", UserInfoUtils.INSTANCE.getProvince(), UserInfoUtils.INSTANCE.getCity()), callback);
    }

    public void getMemberRights(LifecycleOwner owner,String companyId,int type, ResultCallback<CheckPhoneShareModel> callback) {
        // companyId and the int type follow the key; the reply is a CheckPhoneShareModel.
        observe(owner,defaultService.checkPhoneShare(UserInfoUtils.INSTANCE.getKey(),companyId,type), callback);
    }

    //获取群的二维码
    public void getGroupErCode(LifecycleOwner owner, String groupId, String companyId, String fileUrl, ResultCallback<BaseBean> callback) {
        // groupId, companyId and fileUrl follow the key; the reply is a plain BaseBean.
        observe(owner,defaultService.refreshJobInvite(UserInfoUtils.INSTANCE.getKey(),groupId,companyId,fileUrl), callback);
    }
    public void getCouponCount(LifecycleOwner owner, String userId, ResultCallback<CouponCountReponse> callback) {
        // Same couponService call as getCouponNotUsedCount, but with a userId the caller chooses.
        observe(owner, couponService.getCouponNotUsedCount(userId), callback);
    }
    public void getDictByType(LifecycleOwner owner, String typeCode, String attrCode, ResultCallback<DictModel> callback) {
        // typeCode and attrCode follow the key; the reply is a DictModel.
        observe(owner,defaultService.useCoupon(UserInfoUtils.INSTANCE.getKey(),typeCode,attrCode), callback);
    }
    public void saveRepairShop(LifecycleOwner owner, String companyName, String contactName, String contactPhone, String provinceCode, String provinceName, String cityCode, String cityName, String countyCode, String countyName, String address, String mapX, String mapY, String businessScope, String imageUrls, String logoUrl, String introduction, String serviceType, String openTime, String closeTime, ResultCallback<MsgModel> callback) {
        // No key is added. All nineteen strings go through in declared order.
        observe(owner, defaultService.saveCompanyTyreV1(companyName, contactName, contactPhone, provinceCode, provinceName, cityCode, cityName, countyCode, countyName, address, mapX, mapY, businessScope, imageUrls, logoUrl, introduction, serviceType, openTime, closeTime), callback);
    }
    public void updateRepairShop(LifecycleOwner owner, String companyName, String contactName, String contactPhone, String provinceCode, String provinceName, String cityCode, String cityName, String countyCode, String countyName, String address, String mapX, String mapY, String businessScope, String imageUrls, String logoUrl, String introduction, String serviceType, String openTime, String closeTime, ResultCallback<UpdateCompanyModel> callback) {
        // Takes the same nineteen strings as saveRepairShop and passes them in the same order to
        // an update method.
        observe(owner, defaultService.updateCompanyRepair(companyName, contactName, contactPhone, provinceCode, provinceName, cityCode, cityName, countyCode, countyName, address, mapX, mapY, businessScope, imageUrls, logoUrl, introduction, serviceType, openTime, closeTime), callback);
    }
    public void getPayWxOrder(LifecycleOwner owner,String orderId, String companyId, String amount, String friendRelationId, ResultCallback<PayWXModel> callback) {
        // orderId, companyId, amount and friendRelationId follow the key, all strings.
        observe(owner,defaultService.payWeixinOrder(UserInfoUtils.INSTANCE.getKey(),orderId,companyId,amount,friendRelationId), callback);
    }
    public void saveWashShop(LifecycleOwner owner, String companyName, String contactName, String contactPhone, String provinceCode, String provinceName, String cityCode, String cityName, String countyCode, String countyName, String address, String mapX, String mapY, String businessScope, String imageUrls, String logoUrl, ResultCallback<MsgModel> callback) {
        // No key is added. It takes fifteen strings; the introduction and service fields of the
        // larger saves are absent.
        observe(owner, defaultService.saveCompany(companyName, contactName, contactPhone, provinceCode, provinceName, cityCode, cityName, countyCode, countyName, address, mapX, mapY, businessScope, imageUrls, logoUrl), callback);
    }
    public void updateWashShop(LifecycleOwner owner, String companyName, String contactName, String contactPhone, String provinceCode, String provinceName, String cityCode, String cityName, String countyCode, String countyName, String address, String mapX, String mapY, String businessScope, String imageUrls, String logoUrl, String introduction, String serviceType, ResultCallback<UpdateCompanyModel> callback) {
        // Adds introduction and serviceType to the fifteen fields of saveWashShop, with no key.
        observe(owner, defaultService.updateCompany(companyName, contactName, contactPhone, provinceCode, provinceName, cityCode, cityName, countyCode, countyName, address, mapX, mapY, businessScope, imageUrls, logoUrl, introduction, serviceType), callback);
    }
    public void reportRedPacketClick(LifecycleOwner owner, String activityId, String shareUserId, ResultCallback<ShareRedPacketClickModel> callback) {
        // activityId and shareUserId follow the key.
        observe(owner,defaultService.getRedPacketClick(UserInfoUtils.INSTANCE.getKey(),activityId,shareUserId), callback);
    }
    public void cancelFreightResource(LifecycleOwner owner, String id, ResultCallback<MsgModel> callback) {
        // id comes before the key.
        observe(owner, activityService.cancelFreightComplaint(id, UserInfoUtils.INSTANCE.getKey()), callback);
    }
    public void getCompanyDetailEnrichedV1(LifecycleOwner owner, String companyId, int pageNo, int pageSize, String longitude, String latitude, ResultCallback<DriverHomeFindAllDetailsModel> callback) {
        // Same arguments as getCompanyDetailEnriched, sent to getCompanyDetailById instead.
        observe(owner, defaultService.getCompanyDetailById(UserInfoUtils.INSTANCE.getKey(), companyId, pageNo, pageSize, longitude, latitude), callback);
    }
    public void saveCompanyTyreAlt(LifecycleOwner owner, String brands,String cargoTypeCode, String cargoAreaId, String cargoArea, String priceRanges,String addressProvinceCode,String addressCityCode, String serviceCityId, String serviceCity, String models,String remarkCode, String businessAreaId, String business, String mapX, String mapY, String purchaseMethodCodes, String categorys, ResultCallback<MsgModel> callback) {
        // Reordered on the way: after brands and cargoTypeCode the service takes cargoAreaId,
        // addressCityCode, serviceCityId, serviceCity and models, then cargoArea, priceRanges and
        // addressProvinceCode; the rest keep declared order. No key is added.
        observe(owner,defaultService.saveCompanyTyre(brands,cargoTypeCode,cargoAreaId,addressCityCode,serviceCityId,serviceCity,models,cargoArea,priceRanges,addressProvinceCode,remarkCode,businessAreaId,business,mapX,mapY,purchaseMethodCodes,categorys), callback);
    }
    public void updateTyreShop(LifecycleOwner owner, String companyName, String contactName, String contactPhone, String provinceCode, String provinceName, String cityCode, String cityName, String countyCode, String countyName, String address, String mapX, String mapY, String businessScope, String imageUrls, String logoUrl, String introduction, String serviceType, String openTime, String closeTime, ResultCallback<UpdateCompanyModel> callback) {
        // Same nineteen strings as updateRepairShop, in the same order, to another update method.
        observe(owner, defaultService.updateCompanyLicense(companyName, contactName, contactPhone, provinceCode, provinceName, cityCode, cityName, countyCode, countyName, address, mapX, mapY, businessScope, imageUrls, logoUrl, introduction, serviceType, openTime, closeTime), callback);
    }
    public void updateJobMsg(LifecycleOwner owner, String jobType, String title, String truckType, String truckLength, String salaryMin, String salaryMax, String workProvince, String workCity, String workCounty, String experience, String age, String driverLicense, String welfare, String contactName, String contactPhone, String imageUrls, String videoUrl, String jobId, ResultCallback<ForJobMsgModel> callback) {
        // Inserts "Android", province and city between welfare and contactName. jobId goes last.
        observe(owner, defaultService.saveJobSeekWithTrucks(UserInfoUtils.INSTANCE.getKey(), jobType, title, truckType, truckLength, salaryMin, salaryMax, workProvince, workCity, workCounty, experience, age, driverLicense, welfare, "Android",
                UserInfoUtils.INSTANCE.getProvince(), UserInfoUtils.INSTANCE.getCity(), contactName, contactPhone, imageUrls, videoUrl, jobId), callback);
    }
    public void getDriverCardInfo(LifecycleOwner owner, int styleId, ResultCallback<DriverCardInfoModel> callback) {
        // styleId comes first, then the key and the user id.
        observe(owner, defaultService.getDriverCardInfo(styleId, UserInfoUtils.INSTANCE.getKey(), UserInfoUtils.INSTANCE.getUserId()), callback);
    }
    public void updateBidStatus(LifecycleOwner owner, String bidId, int status, ResultCallback<MsgModel> callback) {
        // bidId and the int status follow the key.
        observe(owner, activityService.disposeReconcile(UserInfoUtils.INSTANCE.getKey(), bidId, status), callback);
    }
    public void getAdvertByPosition(LifecycleOwner owner, String position, String provinceCode, String cityCode, ResultCallback<AdvertisModel> callback) {
        // Only position, province and city codes, with no key; getAdvertList sends four more
        // filters.
        observe(owner, noCacheService.getAdvertListBrief(position, provinceCode, cityCode), callback);
    }
    public void savePartsShop(LifecycleOwner owner, String companyName, String contactName, String contactPhone, String provinceCode, String provinceName, String cityCode, String cityName, String countyCode, String countyName, String address, String mapX, String mapY, String businessScope, String imageUrls, String logoUrl, String introduction, ResultCallback<MsgModel> callback) {
        // Sixteen strings in declared order, with no key.
        observe(owner, defaultService.saveCompanyBrands(companyName, contactName, contactPhone, provinceCode, provinceName, cityCode, cityName, countyCode, countyName, address, mapX, mapY, businessScope, imageUrls, logoUrl, introduction), callback);
    }
    public void updatePartsShop(LifecycleOwner owner, String companyName, String contactName, String contactPhone, String provinceCode, String provinceName, String cityCode, String cityName, String countyCode, String countyName, String address, String mapX, String mapY, String businessScope, String imageUrls, String logoUrl, String introduction, ResultCallback<UpdateCompanyModel> callback) {
        // Same sixteen strings as savePartsShop, in the same order, to an update method.
        observe(owner, defaultService.updateCompanyTonne(companyName, contactName, contactPhone, provinceCode, provinceName, cityCode, cityName, countyCode, countyName, address, mapX, mapY, businessScope, imageUrls, logoUrl, introduction), callback);
    }
    public void getShopAndDriverDialog(LifecycleOwner owner, ResultCallback<ShopAndDirverDialogModel> callback) {
        // Key-only request that returns a ShopAndDirverDialogModel.
        observe(owner, defaultService.getInteractiveDialog(UserInfoUtils.INSTANCE.getKey()), callback);
    }
    public void getSupplyReminder(LifecycleOwner owner, ResultCallback<MsgModel> callback) {
        // Key-only request on activityService.
        observe(owner, activityService.refundApply(UserInfoUtils.INSTANCE.getKey()), callback);
    }
    public void verifySmsCode(LifecycleOwner owner, String mobile, String smsCode, String companyId, String inviteUserInfoId, String deviceToken, String longitude, String latitude, int loginType, ResultCallback<UserSMSVerifyModel> callback) {
        // Order: province, city, mobile, "android", smsCode, "1", IMEI, companyId, invite id,
        // cached "uuid", deviceToken, device brand, model and system version from App, the
        // coordinates and loginType.
        observe(owner, secureService.registerUser(UserInfoUtils.INSTANCE.getProvince(), UserInfoUtils.INSTANCE.getCity(), mobile, "android", smsCode, "1",
                UmengTrackUtils.getImei(App.getInstance()), companyId, inviteUserInfoId, CacheUtils.get(App.getInstance()).getAsString("uuid"), deviceToken, App.getInstance().getDeviceBrand(),
                App.getInstance().getDeviceModel(), App.getInstance().getSystemVersion(), longitude, latitude, loginType), callback);
    }
    public void saveCompanyTyre(LifecycleOwner owner, String addressProvince, String addressCity, String addressCounty, String addressProvinceCode, String addressCityCode, String addressCountyCode, String serviceCityId, String serviceCity, String serviceCityCode, String categorys, String id, String fittings, String purchaseMethods, String brands, String models, String priceRanges, String productionYearss, String typess, ResultCallback<MsgModel> callback) {
        // Same parameters as updateCompanyTyre, passed in that method's order: serviceCity and
        // serviceCityCode after addressProvinceCode, and the city, county and service-city ids
        // after id.
        observe(owner, defaultService.convertDriverToTyreCompany(addressProvince, addressCity, addressCounty, addressProvinceCode, serviceCity, serviceCityCode, categorys, id, addressCityCode, addressCountyCode, serviceCityId, fittings, purchaseMethods, brands, models, priceRanges, productionYearss, typess), callback);
    }
    public void saveParkingLot(LifecycleOwner owner, String companyName, String contactName, String contactPhone, String provinceCode, String provinceName, String cityCode, String cityName, String countyCode, String countyName, String address, String mapX, String mapY, String businessScope, String imageUrls, String logoUrl, ResultCallback<MsgModel> callback) {
        // Fifteen strings in declared order, with no key.
        observe(owner, defaultService.convertDriverToCompanyV1(companyName, contactName, contactPhone, provinceCode, provinceName, cityCode, cityName, countyCode, countyName, address, mapX, mapY, businessScope, imageUrls, logoUrl), callback);
    }
    public void bindPartnerAlipay(LifecycleOwner owner, String account, String realName, String phone, String smsCode, ResultCallback<PartnerZFBModel> callback) {
        // account, realName, phone and smsCode follow the key.
        observe(owner, defaultService.payAlipayOrder(UserInfoUtils.INSTANCE.getKey(), account, realName, phone, smsCode), callback);
    }
    public void getComplaintReasons(LifecycleOwner owner, int type, ResultCallback<ComplaintReasonModel> callback) {
        // type is the only argument, with no key.
        observe(owner, activityService.getComplaintReasonList(type), callback);
    }
    public void reportShareActivity(LifecycleOwner owner, String userId, String codeId, String extId, String extParam, String sceneParam, ResultCallback<ShareActivityModel> callback) {
        // Builds the same share body as getShareActivityConfig and posts it to a third
        // activityService method.
        ShareActivityRequestBody body = new ShareActivityRequestBody();
        body.userId = userId;
        body.extId = extId;
        body.codeId = codeId;
        body.extParam = extParam;
        body.sceneParam = sceneParam;
        observe(owner, activityService.getShareStreamConfig(body), callback);
    }
    public void saveCompanyMsg(LifecycleOwner owner, String toExamine, String addressProvinceCode, String brands, String models, String cargoTypeCode, String priceRanges, String businessVarietyCode, String serviceVarietyCode, String businessAreaId, String business, String businessArea, String cargoAreaId, String cargoArea, String certificationTypeCode, String invoiceTypeCode, String invoiceTaxNum, String transportVarietyCode, ResultCallback<MsgModel> callback) {
        // Seventeen strings in declared order, with no key.
        observe(owner,defaultService.convertDriverToBrandCompany(toExamine, addressProvinceCode, brands,models,cargoTypeCode,priceRanges,businessVarietyCode,serviceVarietyCode, businessAreaId,business,businessArea,cargoAreaId, cargoArea,certificationTypeCode,invoiceTypeCode,invoiceTaxNum,transportVarietyCode), callback);
    }
    public void deleteTruck(LifecycleOwner owner, String id, ResultCallback<MsgModel> callback) {
        // id goes after the key.
        observe(owner, activityService.applyPlatformComplaint(UserInfoUtils.INSTANCE.getKey(), id), callback);
    }
    public void publishJobMsg(LifecycleOwner owner, String jobType, String title, String truckType, String truckLength, String salaryMin, String salaryMax, String workProvince, String workCity, String workCounty, String experience, String age, String driverLicense, String welfare, String contactName, String contactPhone, String imageUrls, String videoUrl, String jobId, ResultCallback<ForJobMsgModel> callback) {
        // Same arguments and inserted constants as updateJobMsg, sent to a different save method.
        observe(owner, defaultService.saveJobInvite(UserInfoUtils.INSTANCE.getKey(), jobType, title, truckType, truckLength, salaryMin, salaryMax, workProvince, workCity, workCounty, experience, age, driverLicense, welfare, "Android",
                UserInfoUtils.INSTANCE.getProvince(), UserInfoUtils.INSTANCE.getCity(), contactName, contactPhone, imageUrls, videoUrl, jobId), callback);
    }
    public void publishDriverJob(LifecycleOwner owner, String jobType, String title, String truckType, String truckLength, String salaryMin, String salaryMax, String workProvince, String workCity, String workCounty, String experience, String age, String contactName, String contactPhone, String imageUrls, String videoUrl, ResultCallback<ForJobMsgModel> callback) {
        // Like publishJobMsg without driverLicense, welfare or jobId; "Android", province and city
        // go after age.
        observe(owner, defaultService.saveJobSeek(UserInfoUtils.INSTANCE.getKey(), jobType, title, truckType, truckLength, salaryMin, salaryMax, workProvince, workCity, workCounty, experience, age, "Android",
                UserInfoUtils.INSTANCE.getProvince(), UserInfoUtils.INSTANCE.getCity(), contactName, contactPhone, imageUrls, videoUrl), callback);
    }
    public void saveDriverTruck(LifecycleOwner owner, String plateNumber, String truckType, String truckLength, String loadWeight, String imageUrls, String id, ResultCallback<MsgModel> callback) {
        // Six caller strings follow the key in declared order.
        observe(owner, activityService.saveDriverTruck(UserInfoUtils.INSTANCE.getKey(), plateNumber, truckType, truckLength, loadWeight, imageUrls, id), callback);
    }
    public void loginByPassword(LifecycleOwner owner, String mobile, String password, String companyId, String inviteUserInfoId, ResultCallback<UserLoginModel> callback) {
        // Order: province, city, mobile, "android", password, companyId, invite id, cached "uuid"
        // and channel.
        observe(owner, secureService.bindAlipayLogin(UserInfoUtils.INSTANCE.getProvince(), UserInfoUtils.INSTANCE.getCity(), mobile, "android", password, companyId, inviteUserInfoId,
                CacheUtils.get(App.getInstance()).getAsString("uuid"), App.getInstance().getChannel()), callback);
    }
    public void checkPublishLimit(LifecycleOwner owner, String id, int type, ResultCallback<CheckReponse> callback) {
        // type is sent before id, the reverse of the parameter order.
        observe(owner, defaultService.matchDriverIdentity(UserInfoUtils.INSTANCE.getKey(), type, id), callback);
    }
    public void createGroupWithInfo(LifecycleOwner owner, String groupName, String userIds, String portrait, String notice, String provinceCode, String cityCode, String groupType, ResultCallback<CreateGroupReponse> callback) {
        // Fills every slot of the createGroup service method, with groupName second and userIds
        // third.
        observe(owner, defaultService.createGroup(UserInfoUtils.INSTANCE.getKey(), groupName, userIds, portrait, notice, provinceCode, cityCode, groupType, "application/x-www-form-urlencoded"), callback);
    }
    public void markAllMessagesRead(LifecycleOwner owner, ResultCallback<MsgModel> callback) {
        // Same three CommonBody fields as getVipHintCount; nothing names which messages are
        // marked.
        CommonBody body = new CommonBody();
        body.userId = UserInfoUtils.INSTANCE.getUserId();
        body.userType = UserInfoUtils.INSTANCE.getType();
        body.provinceId = UserInfoUtils.INSTANCE.getProvinceId();
        observe(owner, messageService.markAllViewed(body), callback);
    }
    public void saveGasStation(LifecycleOwner owner, String companyName, String contactName, String contactPhone, String provinceCode, String provinceName, String cityCode, String cityName, String countyCode, String countyName, String address, String mapX, String mapY, String businessScope, String imageUrls, String logoUrl, ResultCallback<MsgModel> callback) {
        // Fifteen strings in declared order, with no key.
        observe(owner, defaultService.saveCompanyTonne(companyName, contactName, contactPhone, provinceCode, provinceName, cityCode, cityName, countyCode, countyName, address, mapX, mapY, businessScope, imageUrls, logoUrl), callback);
    }
    public void getTemplateMessageList(LifecycleOwner owner, String msgCodeIds, int pageNo, int pageSize, ResultCallback<NewMsgModel> callback) {
        // Paging lives inside the body here, as ints, along with msgCodeIds and the three user
        // fields.
        CommonBody body = new CommonBody();
        body.userId = UserInfoUtils.INSTANCE.getUserId();
        body.userType = UserInfoUtils.INSTANCE.getType();
        body.provinceId = UserInfoUtils.INSTANCE.getProvinceId();
        body.msgCodeIds = msgCodeIds;
        body.pageNo = pageNo;
        body.pageSize = pageSize;
        observe(owner, messageService.getKyjhPage(body), callback);
    }
    public void saveTrailerShop(LifecycleOwner owner, String companyName, String contactName, String contactPhone, String provinceCode, String provinceName, String cityCode, String cityName, String countyCode, String countyName, String address, String mapX, String mapY, String businessScope, String imageUrls, String logoUrl, String introduction, ResultCallback<MsgModel> callback) {
        // Sixteen strings in declared order, with no key.
        observe(owner, defaultService.convertDriverToCompany(companyName, contactName, contactPhone, provinceCode, provinceName, cityCode, cityName, countyCode, countyName, address, mapX, mapY, businessScope, imageUrls, logoUrl, introduction), callback);
    }
    public void saveRescueCompany(LifecycleOwner owner, String companyName, String contactName, String contactPhone, String provinceCode, String provinceName, String cityCode, String cityName, String countyCode, String countyName, String address, String mapX, String mapY, String businessScope, String imageUrls, String logoUrl, String introduction, String serviceType, ResultCallback<MsgModel> callback) {
        // Seventeen strings, adding serviceType to the sixteen of saveTrailerShop, with no key.
        observe(owner, defaultService.saveCompanyRepair(companyName, contactName, contactPhone, provinceCode, provinceName, cityCode, cityName, countyCode, countyName, address, mapX, mapY, businessScope, imageUrls, logoUrl, introduction, serviceType), callback);
    }
    public void getDriverCardStyle(LifecycleOwner owner, int type, ResultCallback<DriverCardStyleModel> callback) {
        // Goes through noCacheService with the key and the int type.
        observe(owner, noCacheService.getCustomCardTemplate(UserInfoUtils.INSTANCE.getKey(), type), callback);
    }
    public void saveLogisticsCompany(LifecycleOwner owner, String companyName, String contactName, String contactPhone, String provinceCode, String provinceName, String cityCode, String cityName, String countyCode, String countyName, String address, String mapX, String mapY, String businessScope, String imageUrls, String logoUrl, String introduction, String serviceType, String openTime, String closeTime, String companyId, ResultCallback<MsgModel> callback) {
        // Twenty strings in declared order, with companyId last and no key.
        observe(owner, defaultService.bindDriverCompanyDetail(companyName, contactName, contactPhone, provinceCode, provinceName, cityCode, cityName, countyCode, countyName, address, mapX, mapY, businessScope, imageUrls, logoUrl, introduction, serviceType, openTime, closeTime, companyId), callback);
    }
    public void saveContactRecord(LifecycleOwner owner, String companyId, String content, ResultCallback<MsgModel> callback) {
        // companyId, user id, user type and content follow the key.
        observe(owner, defaultService.saveAdvertHitStatistic(UserInfoUtils.INSTANCE.getKey(), companyId, UserInfoUtils.INSTANCE.getUserId(),
                UserInfoUtils.INSTANCE.getType(), content), callback);
    }
    public void saveTruckDealer(LifecycleOwner owner, String companyName, String contactName, String contactPhone, String provinceCode, String provinceName, String cityCode, String cityName, String countyCode, String countyName, String address, String mapX, String mapY, String businessScope, String imageUrls, String logoUrl, String introduction, String serviceType, String openTime, ResultCallback<MsgModel> callback) {
        // Eighteen strings in declared order, ending with openTime, with no key.
        observe(owner, defaultService.convertDriverToRepairCompany(companyName, contactName, contactPhone, provinceCode, provinceName, cityCode, cityName, countyCode, countyName, address, mapX, mapY, businessScope, imageUrls, logoUrl, introduction, serviceType, openTime), callback);
    }
    public void getCallRecordList(LifecycleOwner owner, int pageNo, int pageSize, String type, ResultCallback<CallRecoedResponse> callback) {
        // pageNo and pageSize stay ints, followed by type.
        observe(owner, defaultService.getIncomingCallRecords(UserInfoUtils.INSTANCE.getKey(), pageNo, pageSize, type), callback);
    }
    public void withdrawPartnerAlipay(LifecycleOwner owner, String account, String realName, String amount, String smsCode, ResultCallback<PartnerZFBModel> callback) {
        // Same shape as bindPartnerAlipay, with amount in place of phone.
        observe(owner, defaultService.payAlipayOrder2(UserInfoUtils.INSTANCE.getKey(), account, realName, amount, smsCode), callback);
    }
    public void getRedPacketShareLog(LifecycleOwner owner, String activityId, String shareUserId, ResultCallback<ShareRedPacketShareLogModel> callback) {
        // activityId and shareUserId follow the key.
        observe(owner, defaultService.addShareRedPacketLog(UserInfoUtils.INSTANCE.getKey(), activityId, shareUserId), callback);
    }
    public void getUnpaidOrder(LifecycleOwner owner, ResultCallback<OrderUnpaidModel> callback) {
        // Key-only request; getUnpaidCallServiceOrder queries a related method with a different
        // reply type.
        observe(owner, defaultService.checkUnpaidCallServiceOrderExist(UserInfoUtils.INSTANCE.getKey()), callback);
    }
    public void getSupplyOrderDetail(LifecycleOwner owner, String orderId, String longitude, String latitude, ResultCallback<SupplyOderDetailsModel> callback) {
        // orderId and the caller's coordinates follow the key.
        observe(owner, activityService.getFreightOrderDetail(UserInfoUtils.INSTANCE.getKey(), orderId, longitude, latitude), callback);
    }
    /**
     * Both branches send only the key and yield the same CheckToDayShowPopModel type, so callers
     * handle one result shape.
     */
    public void checkTodayShowPop(LifecycleOwner owner, int type, ResultCallback<CheckToDayShowPopModel> callback) {
        // type 为 0 与其它值分别查询不同的弹窗接口
        if (type == 0) {
            observe(owner, defaultService.checkJobInvitePopup(UserInfoUtils.INSTANCE.getKey()), callback);
        } else {
            // Any non-zero type lands here, negatives included: type 1 and type -1 both query
            // checkJobSeekPopup.
            observe(owner, defaultService.checkJobSeekPopup(UserInfoUtils.INSTANCE.getKey()), callback);
        }
    }
    public void getSupplySharingInfo(LifecycleOwner owner, String longitude, String latitude, int pageNo, int pageSize, ResultCallback<SupplySharingInfoModel> callback) {
        // pageNo and pageSize are turned into strings: 1 and 20 become "1" and "20".
        observe(owner, activityService.getUserSupplyResources(UserInfoUtils.INSTANCE.getKey(), longitude, latitude, String.valueOf(pageNo), String.valueOf(pageSize)), callback);
    }
    public void cancelSupply(LifecycleOwner owner, String id, ResultCallback<MsgModel> callback) {
        // Key then id.
        observe(owner, activityService.cancelFreightOrder(UserInfoUtils.INSTANCE.getKey(), id), callback);
    }
    public void getSupplyTakeOrders(LifecycleOwner owner, Integer status, String keyword, int type, String startTime, String endTime, int pageNo, int pageSize, ResultCallback<SupplyTakeOrderModel> callback) {
        // status is a boxed Integer, so null is possible and is forwarded as such. The paging ints
        // are turned into strings.
        observe(owner, activityService.getDriverOrderPage(UserInfoUtils.INSTANCE.getKey(), status, keyword, type, startTime, endTime, String.valueOf(pageNo), String.valueOf(pageSize)),
                callback);
    }
    public void getDepositUser(LifecycleOwner owner, int type, ResultCallback<DepositUserModel> callback) {
        // type is an int after the key.
        observe(owner, activityService.getPaidUserList(UserInfoUtils.INSTANCE.getKey(), type), callback);
    }
    public void reportShareResult(LifecycleOwner owner, int type, String content, ResultCallback<MsgModel> callback) {
        // Order: key, type, "Android", province, city, content.
        observe(owner, defaultService.saveCollection(UserInfoUtils.INSTANCE.getKey(), type, "Android", UserInfoUtils.INSTANCE.getProvince(),
                UserInfoUtils.INSTANCE.getCity(), content), callback);
    }
    public void cancelBid(LifecycleOwner owner, String bidId, ResultCallback<MsgModel> callback) {
        // Key then bidId.
        observe(owner, activityService.verifyFreightBid(UserInfoUtils.INSTANCE.getKey(), bidId), callback);
    }
    public void saveRemark(LifecycleOwner owner, String targetId, String remark, ResultCallback<MsgModel> callback) {
        // targetId and remark follow the key.
        observe(owner, defaultService.saveFreightCallLog(UserInfoUtils.INSTANCE.getKey(), targetId, remark), callback);
    }
    public void saveCompanyAuth(LifecycleOwner owner, String realName, String idCardNo, String idCardFront, String idCardBack, String businessLicense, String companyName, String provinceCode, String cityCode, String countyCode, int authType, String address, String id, ResultCallback<SaveAuthReponse> callback) {
        // Twelve caller values follow the key in declared order, with authType as an int.
        observe(owner, defaultService.saveDriverLicense(UserInfoUtils.INSTANCE.getKey(), realName, idCardNo, idCardFront, idCardBack, businessLicense, companyName, provinceCode, cityCode, countyCode, authType, address, id), callback);
    }
    public void publishRecruitMsg(LifecycleOwner owner, String jobType, String title, String truckType, String truckLength, String salaryMin, String salaryMax, String workProvince, String workCity, String workCounty, String experience, String age, String driverLicense, String welfare, String description, String contactName, String contactPhone, String imageUrls, String videoUrl, String jobId, ResultCallback<ForJobMsgModel> callback) {
        // Like publishJobMsg with description added after welfare, before "Android".
        observe(owner, defaultService.saveJobInviteWithTruck(UserInfoUtils.INSTANCE.getKey(), jobType, title, truckType, truckLength, salaryMin, salaryMax, workProvince, workCity, workCounty, experience, age, driverLicense, welfare, description,
                "Android", UserInfoUtils.INSTANCE.getProvince(), UserInfoUtils.INSTANCE.getCity(), contactName, contactPhone, imageUrls, videoUrl,
                jobId), callback);
    }
    public void saveEvaluation(LifecycleOwner owner, String orderId, int score, String content, String imageUrls, String tags, String anonymous, ResultCallback<MsgModel> callback) {
        // orderId, the int score and four strings follow the key.
        observe(owner, activityService.submitComplaint(UserInfoUtils.INSTANCE.getKey(), orderId, score, content, imageUrls, tags, anonymous), callback);
    }
    public void getOrderRecordList(LifecycleOwner owner, String status, int pageNo, int pageSize, String startTime, String endTime, ResultCallback<OrderRvModel> callback) {
        // pageNo and pageSize stay ints here, unlike the activityService list wrappers.
        observe(owner, defaultService.getOrderPage(UserInfoUtils.INSTANCE.getKey(), status, pageNo, pageSize, startTime, endTime), callback);
    }
    public void checkCompanyName(LifecycleOwner owner, String name, String type, ResultCallback<CheckReponse> callback) {
        // name and type follow the key.
        observe(owner, defaultService.checkIdBound(UserInfoUtils.INSTANCE.getKey(), name, type), callback);
    }
    public void getComplaintRecords(LifecycleOwner owner, String startTime, String endTime, int status, int pageNo, int pageSize, ResultCallback<ComplaintRecordsModel> callback) {
        // status stays an int; pageNo and pageSize become strings.
        observe(owner, activityService.getComplaintRecords(UserInfoUtils.INSTANCE.getKey(), startTime, endTime, status, String.valueOf(pageNo), String.valueOf(pageSize)), callback);
    }
    public void getSupplyInfo(LifecycleOwner owner, String id, String longitude, String latitude, ResultCallback<SupplyInfoModel> callback) {
        // id comes before the key, followed by the coordinates.
        observe(owner, activityService.getFreightResourceDetail(id, UserInfoUtils.INSTANCE.getKey(), longitude, latitude), callback);
    }
    public void getCreditOrders(LifecycleOwner owner, String type, int pageNo, int pageSize, ResultCallback<CreditOrderModel> callback) {
        // type, then paging as strings.
        observe(owner, activityService.getCreditAppealList(UserInfoUtils.INSTANCE.getKey(), type, String.valueOf(pageNo), String.valueOf(pageSize)), callback);
    }
    public void getCancelReasons(LifecycleOwner owner, int type, ResultCallback<ComplaintReasonModel> callback) {
        // type is the only argument, with no key.
        observe(owner, activityService.getCancelReasonList(type), callback);
    }
    public void getNotificationMessageList(LifecycleOwner owner, String typePid, String typeId, int pageNo, int pageSize, ResultCallback<NewMsgModel> callback) {
        // typePid, typeId and paging go into the body along with the three user fields.
        CommonBody body = new CommonBody();
        body.userId = UserInfoUtils.INSTANCE.getUserId();
        body.userType = UserInfoUtils.INSTANCE.getType();
        body.provinceId = UserInfoUtils.INSTANCE.getProvinceId();
        body.typePid = typePid;
        body.typeId = typeId;
        body.pageNo = pageNo;
        body.pageSize = pageSize;
        observe(owner, messageService.getNotificationPage(body), callback);
    }
    public void getSupplyPointList(LifecycleOwner owner, String id, String longitude, String latitude, ResultCallback<SupplyPointListModel> callback) {
        // id comes before the key, then the coordinates.
        observe(owner, activityService.getWaypointList(id, UserInfoUtils.INSTANCE.getKey(), longitude, latitude), callback);
    }
    public void getBid(LifecycleOwner owner, String orderId, int type, ResultCallback<BidModel> callback) {
        // orderId and the int type follow the key.
        observe(owner, activityService.saveFreightBid(UserInfoUtils.INSTANCE.getKey(), orderId, type), callback);
    }
    /**
     * After the key, the constants "1" and "android" come first; then all thirty-four caller
     * strings follow in declared order, with id last.
     */
    public void saveTyre(LifecycleOwner owner, String brandId, String brandName, String model, String specification, String pattern, String loadIndex, String speedLevel, String plyRating, String tireType, String quantity, String price, String unit, String productionDate, String provinceCode, String provinceName, String cityCode, String cityName, String countyCode, String countyName, String address, String contactName, String contactPhone, String description, String imageUrls, String videoUrl, String coverUrl, String stock, String condition, String depth, String usage, String origin, String warranty, String remark, String id,
            ResultCallback<CommonTireBean> callback) {
        observe(owner, defaultService.saveUsedCarDraftCache(UserInfoUtils.INSTANCE.getKey(), "1", "android", brandId, brandName, model, specification, pattern, loadIndex, speedLevel, plyRating, tireType, quantity, price,
                unit, productionDate, provinceCode, provinceName, cityCode, cityName, countyCode, countyName, address, contactName, contactPhone, description, imageUrls, videoUrl, coverUrl, stock, condition, depth, usage, origin, warranty, remark,
                id), callback);
    }
    public void confirmFreightOrder(LifecycleOwner owner, String orderId, ResultCallback<MsgModel> callback) {
        // Key then orderId.
        observe(owner, activityService.applyPlatformDispose(UserInfoUtils.INSTANCE.getKey(), orderId), callback);
    }
    /**
     * Appends the constant int 1 after address; saveFaceAuthWithAddress has the same fields but no
     * trailing constant.
     */
    public void saveIdAuth(LifecycleOwner owner, String realName, String idCardNo, String idCardFront, String idCardBack, String faceImage, String birthday, int sex, int age,
            String address, ResultCallback<SaveIdAuthReponse> callback) {
        observe(owner, defaultService.saveDriverIdentityV1(UserInfoUtils.INSTANCE.getKey(), realName, idCardNo, idCardFront, idCardBack, faceImage, birthday, sex, age, address, 1), callback);
    }
    public void updateCompanyAuth(LifecycleOwner owner, String realName, String idCardNo, String idCardFront, String idCardBack, String businessLicense, String companyName, String provinceCode, String cityCode, String countyCode, int authType, String address, String id, ResultCallback<SaveAuthReponse> callback) {
        // Same parameters and order as saveCompanyAuth, sent to another method.
        observe(owner, defaultService.saveDriverLicenseException(UserInfoUtils.INSTANCE.getKey(), realName, idCardNo, idCardFront, idCardBack, businessLicense, companyName, provinceCode, cityCode, countyCode, authType, address, id), callback);
    }
    public void savePersonalAuth(LifecycleOwner owner, String realName, String idCardNo, String idCardFront, String idCardBack, String businessLicense, String companyName, String provinceCode, String cityCode, String countyCode, int authType, String address, String id, ResultCallback<SaveAuthReponse> callback) {
        // address is sent before authType, the reverse of the parameter order.
        observe(owner, defaultService.saveVehicle(UserInfoUtils.INSTANCE.getKey(), realName, idCardNo, idCardFront, idCardBack, businessLicense, companyName, provinceCode, cityCode, countyCode, address, authType, id), callback);
    }
    public void getTyreList(LifecycleOwner owner, int type, int pageNo, int pageSize, ResultCallback<TireListDataReponse> callback) {
        // type, pageNo and pageSize stay ints after the key.
        observe(owner, defaultService.getTyrePage(UserInfoUtils.INSTANCE.getKey(), type, pageNo, pageSize), callback);
    }
    public void updateDriverAuth(LifecycleOwner owner, String realName, String idCardNo, String licenseImage, int authType, ResultCallback<SaveAuthReponse> callback) {
        // realName, idCardNo, licenseImage and the int authType follow the key.
        observe(owner, defaultService.saveDriverPhotoException(UserInfoUtils.INSTANCE.getKey(), realName, idCardNo, licenseImage, authType), callback);
    }
    public void checkPop(LifecycleOwner owner, ResultCallback<CheckPopReponse> callback) {
        // Key-only request that returns a CheckPopReponse.
        observe(owner, defaultService.checkUsedCarPopup(UserInfoUtils.INSTANCE.getKey()), callback);
    }
    /**
     * Inserts "1" and "android" between osVersion and appVersion.
     */
    public void reportLoginDevice(LifecycleOwner owner, String deviceId, String brand, String model, String osVersion, String appVersion, String longitude, String latitude,
            ResultCallback<MsgModel> callback) {
        observe(owner, defaultService.saveCallLog(UserInfoUtils.INSTANCE.getKey(), deviceId, brand, model, osVersion, "1", "android", appVersion, longitude, latitude), callback);
    }
    public void saveMaintenance(LifecycleOwner owner, String content, int type, ResultCallback<SaveMaintenaceReponse> callback) {
        // content and the int type follow the key.
        observe(owner, defaultService.saveMaintenanceQualification(UserInfoUtils.INSTANCE.getKey(), content, type), callback);
    }
    /**
     * Appends the constant int 2 after address, as saveAuthNew does.
     */
    public void updateAuthNew(LifecycleOwner owner, String realName, String idCardNo, String idCardFront, String idCardBack, String companyName, int authType, String businessLicense,
            String provinceCode, String cityCode, String address, ResultCallback<SaveAuthNewReponse> callback) {
        observe(owner, defaultService.saveOwnerBusinessException(UserInfoUtils.INSTANCE.getKey(), realName, idCardNo, idCardFront, idCardBack, companyName, authType, businessLicense, provinceCode, cityCode, address, 2), callback);
    }
    public void setGroupManager(LifecycleOwner owner, String groupId, String userId, int type, ResultCallback<GroupAllReponse> callback) {
        // Reordered: userId, then type, then groupId, then the media type.
        observe(owner, defaultService.addGroupGag(UserInfoUtils.INSTANCE.getKey(), userId, type, groupId, "application/x-www-form-urlencoded"), callback);
    }
    /**
     * Takes no owner and passes null, so the observer is attached forever until the reply, and the
     * callback runs whether or not any screen is alive.
     */
    public void reportPushClick(String msgBatchNo, ResultCallback<MsgModel> callback) {
        PushClickReportBody body = new PushClickReportBody();
        body.msgBatchNo = msgBatchNo;
        body.userId = UserInfoUtils.INSTANCE.getUserId();
        observe(null, messageService.reportPushClick(body), callback);
    }
    public void getCouponList(LifecycleOwner owner, int status, int pageNo, int pageSize, ResultCallback<CouponReponse> callback) {
        // The ints are boxed with Integer.valueOf before the call; the user id is sent, not the
        // key.
        observe(owner, couponService.getUserCoupons(UserInfoUtils.INSTANCE.getUserId(), Integer.valueOf(status), Integer.valueOf(pageNo), Integer.valueOf(pageSize)),
                callback);
    }
    public void updatePushVoiceConfig(LifecycleOwner owner, int type, int status, ResultCallback<MsgModel> callback) {
        // type and status follow the key as ints.
        observe(owner, defaultService.updatePushVoiceConfig(UserInfoUtils.INSTANCE.getKey(), type, status), callback);
    }
    public void getMyReviews(LifecycleOwner owner, int pageNo, int pageSize, ResultCallback<MyReviewModel> callback) {
        // Paging ints follow the key.
        observe(owner, defaultService.getMyEvaluationList(UserInfoUtils.INSTANCE.getKey(), pageNo, pageSize), callback);
    }
    public void reportCall(LifecycleOwner owner, String phone, String companyId, int type, ResultCallback<MsgModel> callback) {
        // phone and companyId come before the key, and type comes last.
        observe(owner, defaultService.deleteBlogEvaluation(phone, companyId, UserInfoUtils.INSTANCE.getKey(), type), callback);
    }
    public void saveComplaint(LifecycleOwner owner, String companyId, String orderId, int complaintType, String reasonId, String reason, String content, String imageUrls, String videoUrl,
            String contactPhone, String contactName, String provinceCode, String cityCode, ResultCallback<MsgModel> callback) {
        // Key and user id, then the twelve caller values in declared order.
        observe(owner, defaultService.saveDriverCard(UserInfoUtils.INSTANCE.getKey(), UserInfoUtils.INSTANCE.getUserId(), companyId, orderId, complaintType, reasonId, reason, content, imageUrls, videoUrl,
                contactPhone, contactName, provinceCode, cityCode), callback);
    }
    public void getAppraiseList(LifecycleOwner owner, String companyId, int pageNo, int pageSize, ResultCallback<AppriseListResponse> callback) {
        // companyId and paging ints follow the key.
        observe(owner, defaultService.getDriverAppraiseList(UserInfoUtils.INSTANCE.getKey(), companyId, pageNo, pageSize), callback);
    }
    public void getTruckFriendContentList(LifecycleOwner owner, int pageNo, String topicId, String userId, String type, ResultCallback<TruckFriendContentListModel> callback) {
        // pageNo is an int; topicId, userId and type are strings.
        observe(owner, defaultService.findTruckFriendContent(UserInfoUtils.INSTANCE.getKey(), pageNo, topicId, userId, type), callback);
    }
    public void getTruckMsg(LifecycleOwner owner, ResultCallback<TruckMsgModel> callback) {
        // Key-only request that returns a TruckMsgModel.
        observe(owner, defaultService.getBlogMessageCount(UserInfoUtils.INSTANCE.getKey()), callback);
    }
    public void getCoinRecords(LifecycleOwner owner, int pageNo, String startTime, String endTime, ResultCallback<RecoedResponse> callback) {
        // pageNo and the time range follow the key.
        observe(owner, defaultService.updateReplyStatus(UserInfoUtils.INSTANCE.getKey(), pageNo, startTime, endTime), callback);
    }
    public void getOrderList(LifecycleOwner owner, String status, int pageNo, int pageSize, String type, ResultCallback<OrderRvModel> callback) {
        // status, paging ints and type follow the key.
        observe(owner, defaultService.getRefundOrderList(UserInfoUtils.INSTANCE.getKey(), status, pageNo, pageSize, type), callback);
    }
    public void getTicket(LifecycleOwner owner, String companyId, String goodsId, String couponId, String phone, int type, String startTime, String endTime,
            ResultCallback<GetTicktResponse> callback) {
        // Seven caller values follow the key; type is an int.
        observe(owner, defaultService.addAppraiseAppeal(UserInfoUtils.INSTANCE.getKey(), companyId, goodsId, couponId, phone, type, startTime, endTime), callback);
    }
    public void saveTruckSupply(LifecycleOwner owner, TruckSaveBody body, ResultCallback<SupplyInfoModel> callback) {
        // Posts the caller's body as is; no key from UserInfoUtils is added here.
        observe(owner, activityService.saveFreightResourceV2(body), callback);
    }
    public void updateTruckSupply(LifecycleOwner owner, String id, TruckSaveBody body, ResultCallback<MsgModel> callback) {
        // The key comes from body.key, not from UserInfoUtils, so the caller must fill it; the
        // other values are read from body fields in this order.
        observe(owner, activityService.editFreightResource(body.key, id, body.type, body.urgentType, body.truckLength, body.truckType, body.originTime,
                body.originEndTime, body.destinationTime, body.destinationEndTime, body.remark), callback);
    }
    public void getSupplyList(LifecycleOwner owner, SupplyListBody body, ResultCallback<SupplySharingInfoModel> callback) {
        // All filters and paging come from body; only the key is read from UserInfoUtils.
        observe(owner, activityService.getFreightResourceList(UserInfoUtils.INSTANCE.getKey(), body.location, body.county, body.type, body.truckLength,
                body.truckType, body.cargoType, body.urgentType, body.shipperType, body.originTimeStart,
                body.originTimeEnd, body.originProvince, body.originCity, body.originCounty, body.destinationProvince,
                body.destinationCity, body.destinationCounty, body.targetDistanceMin, body.targetDistanceMax,
                body.sortType, body.pageNo, body.pageSize), callback);
    }
    public void getMySupplyList(LifecycleOwner owner, int pageNo, int pageSize, String status, int type, ResultCallback<SupplySharingInfoModel> callback) {
        // Paging becomes strings; status and the int type follow.
        observe(owner, activityService.getSupplyCallLogs(UserInfoUtils.INSTANCE.getKey(), String.valueOf(pageNo), String.valueOf(pageSize), status, type), callback);
    }
    public void getCoinDetail(LifecycleOwner owner, int type, int pageNo, int pageSize, ResultCallback<CoinDetailModel> callback) {
        // type and paging ints follow the key.
        observe(owner, defaultService.getCoinDetailList(UserInfoUtils.INSTANCE.getKey(), type, pageNo, pageSize), callback);
    }
    public void reportLocation(LifecycleOwner owner, double longitude, double latitude, String address, ResultCallback<MsgModel> callback) {
        // The coordinates stay doubles, unlike the string coordinates of the other wrappers.
        observe(owner, activityService.saveUserLocation(UserInfoUtils.INSTANCE.getKey(), longitude, latitude, address), callback);
    }
    public void getSupplyPublishOrders(LifecycleOwner owner, Integer status, String keyword, int type, String startTime, String endTime, int pageNo, int pageSize,
            ResultCallback<SupplyTakeOrderModel> callback) {
        // Same shape as getSupplyTakeOrders, with the nullable status, sent to the shipper page
        // method.
        observe(owner, activityService.getShipperOrderPage(UserInfoUtils.INSTANCE.getKey(), status, keyword, type, startTime, endTime, String.valueOf(pageNo), String.valueOf(pageSize)),
                callback);
    }
    public void saveFreightBid(LifecycleOwner owner, int type, String orderId, String price, String remark, int count, String truckId, String driverId, String phone,
            ResultCallback<MsgModel> callback) {
        // Eight values follow the key in declared order; type and count are ints.
        observe(owner, activityService.saveDenounce(UserInfoUtils.INSTANCE.getKey(), type, orderId, price, remark, count, truckId, driverId, phone), callback);
    }
    public void complainFreightOrder(LifecycleOwner owner, String orderId, String reasonId, String content, String imageUrls, String phone, ResultCallback<MsgModel> callback) {
        // Five strings follow the key in declared order.
        observe(owner, activityService.appealFreightComplaint(UserInfoUtils.INSTANCE.getKey(), orderId, reasonId, content, imageUrls, phone), callback);
    }
    public void appendEvaluation(LifecycleOwner owner, String orderId, int score, String content, String imageUrls, String tags, String anonymous, ResultCallback<MsgModel> callback) {
        // Same parameters as saveEvaluation, sent to another activityService method.
        observe(owner, activityService.applyScoreAppeal(UserInfoUtils.INSTANCE.getKey(), orderId, score, content, imageUrls, tags, anonymous), callback);
    }
    public void getCreditList(LifecycleOwner owner, int pageNo, int pageSize, String type, String status, String startTime, String endTime, String keyword,
            ResultCallback<CreditListModel> callback) {
        // Paging becomes strings; five filter strings follow.
        observe(owner, activityService.getCreditScoreLogs(UserInfoUtils.INSTANCE.getKey(), String.valueOf(pageNo), String.valueOf(pageSize), type, status, startTime, endTime, keyword), callback);
    }
    public void getDepositList(LifecycleOwner owner, int pageNo, int pageSize, String type, String startTime, String endTime, ResultCallback<DepositListModel> callback) {
        // Paging becomes strings, then type and the time range.
        observe(owner, activityService.getGuaranteeLogList(UserInfoUtils.INSTANCE.getKey(), String.valueOf(pageNo), String.valueOf(pageSize), type, startTime, endTime), callback);
    }
    public void deleteSupply(LifecycleOwner owner, String id, ResultCallback<MsgModel> callback) {
        // id comes before the key.
        observe(owner, activityService.agreeFreightBid(id, UserInfoUtils.INSTANCE.getKey()), callback);
    }
    public void getBidList(LifecycleOwner owner, String orderId, String status, int type, int pageNo, int pageSize, ResultCallback<BidListModel> callback) {
        // status and the int type come before the paging strings.
        observe(owner, activityService.getBidList(UserInfoUtils.INSTANCE.getKey(), orderId, status, type, String.valueOf(pageNo), String.valueOf(pageSize)), callback);
    }
    public void saveCreditAppeal(LifecycleOwner owner, String type, String reason, String content, String imageUrls, String phone, String orderId, ResultCallback<MsgModel> callback) {
        // Six strings follow the key in declared order.
        observe(owner, activityService.cancelByOrderNo(UserInfoUtils.INSTANCE.getKey(), type, reason, content, imageUrls, phone, orderId), callback);
    }
    public void disposeCancelOrder(LifecycleOwner owner, String orderId, int price, String remark, ResultCallback<MsgModel> callback) {
        // price is an int, with remark after it.
        observe(owner, activityService.disposeCancelOrder(UserInfoUtils.INSTANCE.getKey(), orderId, price, remark), callback);
    }
    public void saveSupplyPoint(LifecycleOwner owner, String name, String address, String longitude, String latitude, int type, int status, ResultCallback<MsgModel> callback) {
        // Name, address and coordinates as strings, then the int type and status.
        observe(owner, activityService.sendFreightOrder(UserInfoUtils.INSTANCE.getKey(), name, address, longitude, latitude, type, status), callback);
    }
    public void moderateText(LifecycleOwner owner, ModeraTionTextQuest quest, ResultCallback<ModerationResponse> callback) {
        // The whole request object goes after the key.
        observe(owner, defaultService.auditText(UserInfoUtils.INSTANCE.getKey(), quest), callback);
    }
    public void moderateImage(LifecycleOwner owner, ModeraTionImgQuest quest, ResultCallback<ModerationImageResponse> callback) {
        // Same shape as moderateText, with an image request.
        observe(owner, defaultService.auditImage(UserInfoUtils.INSTANCE.getKey(), quest), callback);
    }
    public void saveTyreBatch(LifecycleOwner owner, List<TireBatchItem> list, ResultCallback<NscVipModel> callback) {
        // The list is forwarded as given; an empty list is still sent.
        observe(owner, defaultService.saveTyreBatch(UserInfoUtils.INSTANCE.getKey(), list), callback);
    }
    public void updateTyreBatchItem(LifecycleOwner owner, String id, TireBatchItem item, ResultCallback<NscVipModel> callback) {
        // id and a single item follow the key.
        observe(owner, defaultService.updateTyre(UserInfoUtils.INSTANCE.getKey(), id, item), callback);
    }
    /**
     * After the key, "1" and "android" come first, then all thirty-four caller strings in declared
     * order.
     */
    public void saveSecondCar(LifecycleOwner owner, String title, String brandId, String brandName, String seriesId, String seriesName, String modelId, String modelName, String driveType, String emissionStandard, String horsepower, String fuelType, String mileage, String registerDate, String price, String provinceCode, String provinceName, String cityCode, String cityName, String countyCode, String countyName, String address, String contactName, String contactPhone, String description, String imageUrls, String videoUrl, String coverUrl, String truckType, String truckLength, String loadWeight, String transmission, String engineBrand, String color, String id,
            ResultCallback<SecondCarSaveModel> callback) {
        observe(owner, defaultService.saveUsedCar(UserInfoUtils.INSTANCE.getKey(), "1", "android", title, brandId, brandName, seriesId, seriesName, modelId, modelName, driveType, emissionStandard, horsepower, fuelType, mileage,
                registerDate, price, provinceCode, provinceName, cityCode, cityName, countyCode, countyName, address, contactName, contactPhone, description, imageUrls, videoUrl, coverUrl, truckType, truckLength, loadWeight, transmission, engineBrand, color,
                id), callback);
    }
    public void saveFaceAuth(LifecycleOwner owner, String realName, String idCardNo, String idCardFront, String idCardBack, String faceImage, String birthday, int sex, int age,
            ResultCallback<SaveAuthFrReponse> callback) {
        // Appends the constant int 1 and sends no address.
        observe(owner, defaultService.saveDriverIdentity(UserInfoUtils.INSTANCE.getKey(), realName, idCardNo, idCardFront, idCardBack, faceImage, birthday, sex, age, 1), callback);
    }
    public void saveFaceAuthWithAddress(LifecycleOwner owner, String realName, String idCardNo, String idCardFront, String idCardBack, String faceImage, String birthday, int sex, int age,
            String address, ResultCallback<SaveAuthFrReponse> callback) {
        // Sends address in place of the trailing constant that saveFaceAuth adds.
        observe(owner, defaultService.saveLegalIdentity(UserInfoUtils.INSTANCE.getKey(), realName, idCardNo, idCardFront, idCardBack, faceImage, birthday, sex, age, address), callback);
    }
    public void updatePersonalAuth(LifecycleOwner owner, String realName, String idCardNo, String idCardFront, String idCardBack, String businessLicense, String companyName, String provinceCode, String cityCode, String countyCode, int authType, String address, String id, ResultCallback<SaveAuthReponse> callback) {
        // Like savePersonalAuth, address goes before authType.
        observe(owner, defaultService.saveVehicleException(UserInfoUtils.INSTANCE.getKey(), realName, idCardNo, idCardFront, idCardBack, businessLicense, companyName, provinceCode, cityCode, countyCode, address, authType, id), callback);
    }
    public void saveDriverAuth(LifecycleOwner owner, String realName, String idCardNo, String licenseImage, int authType, ResultCallback<SaveAuthReponse> callback) {
        // Same parameters as updateDriverAuth, sent to the non-exception method.
        observe(owner, defaultService.saveDriverPhotoAuth(UserInfoUtils.INSTANCE.getKey(), realName, idCardNo, licenseImage, authType), callback);
    }
    public void saveAuthType(LifecycleOwner owner, String id, int type, ResultCallback<SaveAuthReponse> callback) {
        // id and the int type follow the key.
        observe(owner, defaultService.uploadTransportCert(UserInfoUtils.INSTANCE.getKey(), id, type), callback);
    }
    public void saveAuthNew(LifecycleOwner owner, String realName, String idCardNo, String idCardFront, String idCardBack, String companyName, int authType, String businessLicense,
            String provinceCode, String cityCode, String address, ResultCallback<SaveAuthNewReponse> callback) {
        // Appends the constant int 2, as updateAuthNew does.
        observe(owner, defaultService.saveOwnerBusinessAuth(UserInfoUtils.INSTANCE.getKey(), realName, idCardNo, idCardFront, idCardBack, companyName, authType, businessLicense, provinceCode, cityCode, address, 2), callback);
    }
    public void searchTyreList(LifecycleOwner owner, int type, int pageNo, int pageSize, String keyword, ResultCallback<TireListDataReponse> callback) {
        // No key: only type, paging and keyword.
        observe(owner, defaultService.getTyreList(type, pageNo, pageSize, keyword), callback);
    }
    public void getDictByTime(LifecycleOwner owner, String typeCode, long updateTime, ResultCallback<DictModel> callback) {
        // updateTime stays a long.
        observe(owner, defaultService.getDownloadSign(UserInfoUtils.INSTANCE.getKey(), typeCode, updateTime), callback);
    }
    public void loginBindPhone(LifecycleOwner owner, String openId, String unionId, String nickname, String avatar, String mobile, String smsCode, String companyId,
            ResultCallback<UserLoginModel> callback) {
        // Unlike the other logins, this one goes through defaultService rather than secureService,
        // and sends no uuid or channel.
        observe(owner, defaultService.bindWechatLogin(UserInfoUtils.INSTANCE.getProvince(), UserInfoUtils.INSTANCE.getCity(), openId, unionId, nickname, avatar, mobile, smsCode, companyId),
                callback);
    }
    public void reportTaskProgress(LifecycleOwner owner, int taskType, int count, String taskId, ResultCallback<MsgModel> callback) {
        // taskType and count are ints, followed by taskId.
        observe(owner, defaultService.createUserMobilePopLog(UserInfoUtils.INSTANCE.getKey(), taskType, count, taskId), callback);
    }
    public void bindPushToken(String type, String content, String version, String device, ResultCallback<MsgModel> callback) {
        // Passes a null owner and no key, so the reply is observed forever until it arrives.
        observe(null, defaultService.bindPushToken(type, content, version, device), callback);
    }

    /**
     * AI 助手流式对话
     */
    public void streamAiChat(
            LifecycleOwner owner,
            String prompt,
            String sessionId,
            ChatStreamListener listener) {
        // Shares the lazily created mainHandler with observeWithRetry, so stream events can be
        // posted to the UI thread.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        AIChatRequestBody body = new AIChatRequestBody();
        body.prompt = prompt;
        // A null sessionId becomes "", so the body never carries null here; any non-null id, empty
        // or not, is kept as is.
        body.sessionId = sessionId == null ? "" : sessionId;
        // Hands the raw stream call, owner, handler and listener to AIChatStreamHelper; unlike
        // every other wrapper here, no LiveData or ResultCallback is involved.
        AIChatStreamHelper.startStream(
                defaultService.streamAiChat(UserInfoUtils.INSTANCE.getKey(), body),
                owner,
                mainHandler,
                listener);
    }
}
