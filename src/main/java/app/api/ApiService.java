package app.api;

import androidx.lifecycle.LiveData;

import hq.d_2;

import java.util.List;

import app.net.annotation.a_2;
import app.net.annotation.e_2;
import app.net.annotation.h;
import app.net.annotation.i;
import app.net.annotation.l;
import app.net.annotation.p_2;
import app.net.annotation.q_2;
import app.net.annotation.t;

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

import okhttp3.ResponseBody;

/**
 * Every endpoint the app calls is declared here as one abstract method. The route string sits on
 * the method annotation, and every argument carries the name it is bound to. Renaming a Java
 * parameter leaves that name unchanged; editing the annotation string changes it. Several routes
 * are declared more than once with different argument lists, so editing one declaration never
 * updates its siblings.
 */
public interface ApiService {
    /**
     * The token is given to h here and in the delete call, but to q_2 in saveDriverUsualRoute on
     * the same route prefix. Each method keeps the binding it was declared with.
     */
    @e_2("api/app-transport/front/driverUsualRoute/list")
    LiveData<CommonRoutesModel> getDriverUsualRouteList(@h("key") String key);

    /**
     * Both arguments are plain strings. page is bound next to key and is not checked on this side.
     */
    @l("app/home/page/config/get-by-user-key")
    LiveData<HomeTabReponse> getHomeTabConfig(@q_2("key") String key, @q_2("page") String page);

    @l("sign/userSignInfo")
    LiveData<SignMsgResponse> getUserSignInfo(@q_2("key") String key);

    @l("dynamic/topic/edit/list")
    LiveData<TopicEditListModel> getTopicEditList(@q_2("key") String key, @q_2("topicType") String topicType);

    /**
     * Returns the same CentificationReponse type as getCertificationDetail. Only the route
     * differs, so callers choose the detail variant by which method they call.
     */
    @l("user/certification/getDetailUnmasked")
    LiveData<CentificationReponse> getCertificationDetailUnmasked(@q_2("key") String key);

    /**
     * This mixes bindings in one call: the token goes through h and orderCancelId through q_2.
     */
    @l("api/app-transport/front/freightOrderCancel/applyPlatformDispose")
    LiveData<MsgModel> applyPlatformDispose(@h("key") String key, @q_2("orderCancelId") String orderCancelId);

    /**
     * Compare getUnpaidCallServiceOrder, which takes the same single key but uses a different
     * route and returns UnpaidCallServiceOrderModel.
     */
    @l("order/call/service/unpaid/exist")
    LiveData<OrderUnpaidModel> checkUnpaidCallServiceOrderExist(@q_2("key") String key);

    @l("user/save/saveInvitationCode")
    LiveData<CheckReponse> saveInvitationCode(@q_2("key") String key, @q_2("invitationCode") String invitationCode);

    @l("blog/newest/list")
    LiveData<NewestListModel> getNewestBlogList(@q_2("key") String key);

    /**
     * id fills the {id} placeholder in the route, so the placeholder and the p_2 name must stay
     * the same string. id comes first and the token second, the reverse of most methods here.
     */
    @l("/api/app-transport/front/driverUsualRoute/delete/{id}")
    LiveData<MsgModel> deleteDriverUsualRoute(@p_2("id") String id, @h("key") String key);

    @l("sign/signWeekCalendar")
    LiveData<SignCalendResponse> getSignWeekCalendar(@h("key") String key);

    /**
     * The {id} placeholder and the p_2 name are the same string; keep them in step if either
     * changes. The token goes through h.
     */
    @l("api/kxkd-common/front/userCreditScoreAppeal/v1/detail/{id}")
    LiveData<CreditAppealDetailModel> getCreditAppealDetail(@p_2("id") String id, @h("key") String key);

    /**
     * Takes only the token, bound through h.
     */
    @e_2("api/kxkd-common/front/userCredit/v1/detail")
    LiveData<DepositAndCreditModel> getDepositAndCreditDetail(@h("key") String key);

    /**
     * toUserId is a q_2 argument while the token goes through h. Compare sendVoiceToUser, which
     * has the same argument shape on another route.
     */
    @l("calllog/driver/incoming/call/sendPush")
    LiveData<SendPushModel> sendPushToDriver(@h("key") String key, @q_2("toUserId") String toUserId);

    @l("api/kxkd-common/front/userCredit/v1/prepareAllinpay")
    LiveData<DepositPayModel> prepareAllinpayDeposit(@h("key") String key);

    @l("hu-yi/voiceUserSend")
    LiveData<VoiceUserSendResponse> sendVoiceToUser(@h("key") String key, @q_2("toUserId") String toUserId);

    @l("usercompany/get")
    LiveData<CompanyMsgModel> getCompanyInfo(@q_2("key") String key);

    /**
     * Callers pass the Content-Type value on every call as a second h argument. The method
     * declares no body argument.
     */
    @e_2("pub-activity/front/partnerUserTask/userStatusAndTaskInfos")
    LiveData<UserStatusAndTaskInfosReponse> getUserStatusAndTaskInfos(@h("key")String key, @h("Content-Type")String Content_Type);

    @l("job/invite/check/popup")
    LiveData<CheckToDayShowPopModel> checkJobInvitePopup(@q_2("key") String key);

    @l("idea/set/read")
    LiveData<MsgModel> setMessageRead(@q_2("key") String key, @q_2("id") String id);

    @e_2("api/app-transport/front/driverTruck/isHaveTruck")
    LiveData<MsgModel> isHaveTruck(@h("key") String key);

    /**
     * The token comes before the path value here, the reverse of deleteDriverUsualRoute and
     * getCreditAppealDetail. Positional callers must follow this order.
     */
    @e_2("api/app-transport/front/freightOrderComplaint/detail/{complaintNo}")
    LiveData<ComplaintDetailsModel> getComplaintDetail(@h("key") String key, @p_2("complaintNo") String complaintNo);

    /**
     * There is no key argument. The coupon calls under pub-activity identify the user by userId or
     * ids instead of the token.
     */
    @l("pub-activity/front/coupon/checkDiscountIsUsed")
    LiveData<CountCheckReponse> checkCouponDiscountUsed(@q_2("id") String id);

    @l("trucksellinfo/v1/getById")
    LiveData<SecondCarDetailsModel> getSecondCarDetail(@q_2("key") String key, @q_2("id") String id);

    @l("blog/mask/list")
    LiveData<ShieldUserMode> getShieldUserList(@q_2("key") String key);

    @l("blog/getMessageTotal")
    LiveData<TruckFriendNumberModel> getMessageTotal(@q_2("key") String key, @q_2("time") String time);

    @l("interactive/guide/share")
    LiveData<ShopAndDirverDialogContentModel> getShareGuide(@q_2("key") String key);

    /**
     * images is one string. Callers join several entries themselves before passing them in.
     */
    @l("usercompany/update/images")
    LiveData<ResponseSuess> updateCompanyImages(@q_2("key") String key,@q_2("images") String images);

    /**
     * No token is bound. types is a single string, and the result is the Dictionary bean rather
     * than a model class.
     */
    @l("dict/types/list")
    LiveData<Dictionary> getDictionaryTypes(@q_2("types") String types);

    /**
     * Takes the bid id through the path. takeFreightOrderById uses a different route and binds
     * freightResourceId as a query argument instead.
     */
    @l("api/app-transport/front/freightBid/takeOrder/{id}")
    LiveData<MsgModel> takeFreightOrder(@p_2("id") String id, @h("key") String key);

    @l("blogMessage/getCount")
    LiveData<TruckMsgModel> getBlogMessageCount(@q_2("key") String key);

    /**
     * Matches acceptFreightOrder in shape: key and orderNo, both bound through q_2.
     */
    @l("api/app-transport/front/freightOrder/rejecting")
    LiveData<MsgModel> rejectFreightOrder(@q_2("key") String key, @q_2("orderNo") String orderNo);

    @l("usercompany/openAppSkipToSupplier")
    LiveData<MsgModel> openAppSkipToSupplier(@q_2("key") String key);

    @l("api/app-transport/front/freightBid/verify")
    LiveData<MsgModel> verifyFreightBid(@q_2("key") String key, @q_2("freightId") String freightId);

    @l("user/deleteCompanyInfo")
    LiveData<RegistClear> deleteCompanyInfo(@q_2("key") String key);

    @l("idea/selectIdeaListByUserId")
    LiveData<IdeaRecordModel> getIdeaList(@q_2("key") String key, @q_2("pageId") String pageId);

    /**
     * The route segment is spelled noperimission. Keep it exactly as written, because the route
     * string is matched as given.
     */
    @l("dict/value/noperimission")
    LiveData<MsgModel> checkValueNoPermission(@q_2("type") String type);

    /**
     * No token is bound, so this call does not depend on a stored key.
     */
    @l("exception/upload")
    LiveData<MsgModel> uploadException(@q_2("content") String content, @q_2("source") String source);

    /**
     * Same return type as getCertificationDetailUnmasked on a different route.
     */
    @l("user/certification/detail")
    LiveData<CentificationReponse> getCertificationDetail(@q_2("key") String key);

    /**
     * The same route is declared again as getCertificationByUserIdV2, which returns SupplyResponse
     * instead of SupplyCertificationModel. The argument names match but the response type differs.
     */
    @l("user/certification/detailByUserId")
    LiveData<SupplyCertificationModel> getCertificationDetailByUserId(@q_2("key") String key,@q_2("targetUserId") String targetUserId);

    @l("ticket/user/is/truck/vip")
    LiveData<NscVipModel> isTruckVip(@q_2("key") String key);

    @l("task/shareTask")
    LiveData<PaySuccess> shareTask(@q_2("key") String key, @q_2("type") String type);

    @l("usercompany/createBusinessCard")
    LiveData<VisitingCardModel> createBusinessCard(@q_2("key") String key);

    /**
     * fileNames is one string for all files. The response is typed as ImgUploadModel.
     */
    @l("system/processToken")
    LiveData<ImgUploadModel> processToken(@q_2("key") String key, @q_2("fileNames") String fileNames);

    /**
     * The Java name is appToken, but it is bound under the h name key, like the other taskPop
     * calls.
     */
    @l("taskPop/getNewUserTaskPopup")
    LiveData<TaskPopupResponse> getNewUserTaskPopup(@h("key") String appToken);

    /**
     * The token is the only argument. The target user is not passed explicitly here.
     */
    @e_2("api/app-transport/front/driverTruck/detailByUserId")
    LiveData<SupplyCarModel> getDriverTruckByUserId(@h("key") String key);

    @l("advert/truckDown20")
    LiveData<AdvertTruckDownModel> getTruckDownAdvert(@q_2("key") String key);

    @l("supply/chain/personal/center/count")
    LiveData<ShopMangerMsgModel> getShopManagerCount(@q_2("key") String key);

    /**
     * Takes no arguments and binds no token.
     */
    @e_2("api/app-transport/front/truckLengthModel/list")
    LiveData<TruckTypeInfoModel> getTruckLengthList();

    /**
     * userRole is a primitive int, so a value is always sent. getComplaintReasonList has the same
     * shape on the complaint route.
     */
    @e_2("api/app-transport/front/freightOrderCancel/getReasonList")
    LiveData<ComplaintReasonModel> getCancelReasonList(@q_2("userRole") int userRole);

    /**
     * The order is status, pageId, pageSize, userId, with no token. getTyrePage covers a similar
     * list but binds the token through h.
     */
    @l("merchant/tyre/tyreList")
    LiveData<TireListDataReponse> getTyreList(@q_2("status") int status, @q_2("pageId") int pageId, @q_2("pageSize") int pageSize, @q_2("userId") String userId);

    /**
     * cardType comes first, ahead of key, unlike most methods where key leads.
     */
    @l("custom/card/user/show")
    LiveData<DriverCardInfoModel> getDriverCardInfo(@q_2("cardType") int cardType, @q_2("key") String key, @q_2("userId") String userId);

    @l("pub-activity/front/life/liveShow")
    LiveData<LiveReponse> getLiveShow(@h("key") String key);

    /**
     * The parameter named lng is bound to locationX, lat to locationY, and code to county. Both
     * coordinates are doubles here, while most other location arguments in this interface are
     * strings.
     */
    @l("api/kxkd-common/front/userLocationRecord/save")
    LiveData<MsgModel> saveUserLocation(@q_2("key") String key, @q_2("locationX") double lng, @q_2("locationY") double lat, @q_2("county") String code);

    /**
     * appToken is bound under key. type is an int, so callers always supply a value.
     */
    @l("trucksellinfo/queryMyUsedCarNum")
    LiveData<QueryMyUsedCarNumResponse> getUsedCarNum(@q_2("key") String appToken, @q_2("type") int type);

    /**
     * Both switches are ints and are bound independently. The token goes through h.
     */
    @l("voice/updateUserPushVoiceConfig")
    LiveData<MsgModel> updatePushVoiceConfig(@h("key") String key, @q_2("callAudioSwitch") int callAudioSwitch, @q_2("nightCallAudioSwitch") int nightCallAudioSwitch);

    /**
     * The Java parameter pageNo is bound to the name pageId. The token goes through h while the
     * paging values go through q_2.
     */
    @l("coin/detail/list")
    LiveData<CoinDetailModel> getCoinDetailList(@h("key") String key, @q_2("type") int type, @q_2("pageId") int pageNo, @q_2("pageSize") int pageSize);

    /**
     * appToken goes through h. The two counters are ints, and popRemark is a free string.
     */
    @l("advert/createUserMobilePopLog")
    LiveData<MsgModel> createUserMobilePopLog(@h("key") String appToken,@q_2("localPopNum") int localPopNum, @q_2("remainCallQuota") int remainCallQuota, @q_2("popRemark") String popRemark);

    /**
     * role is an int here, but checkIdBound passes its role as a String under identityType.
     */
    @l("user/certification/match/v1")
    LiveData<CheckReponse> matchDriverIdentity(@q_2("key") String key, @q_2("role") int role, @q_2("idCardNumber") String idCardNumber);

    /**
     * mobile and toMobile are adjacent strings, so swapping them compiles without error.
     * replyStatus is an int placed between key and the two numbers.
     */
    @l("calllog/incoming/call/record/update/replyStatus")
    LiveData<RecoedResponse> updateReplyStatus(@q_2("key") String appToken,@q_2("replyStatus") int replyStatus,@q_2("mobile") String mobile,@q_2("toMobile") String toMobile);

    /**
     * pageId is a primitive int sitting between key and the string filters. Callers always send a
     * page value.
     */
    @l("blog/findEntitys")
    LiveData<TruckFriendContentListModel> findTruckFriendContent(@q_2("key") String key,@q_2("pageId") int pageId, @q_2("titleId") String titleId,@q_2("location") String location,@q_2("appType") String appType);

    /**
     * type and reason are ints. The remaining seven values are strings, and images is one joined
     * string.
     */
    @l("api/kxkd-common/front/userDenounce/save")
    LiveData<MsgModel> saveDenounce(@q_2("key") String key, @q_2("type") int type, @q_2("targetId") String targetId, @q_2("targetUserId") String targetUserId, @q_2("targetUserMobile") String targetUserMobile, @q_2("reason") int reason, @q_2("content") String content, @q_2("targetNo") String targetNo, @q_2("images") String images);

    /**
     * collectType is the only int. The area arguments province and city follow platformType.
     */
    @l("interactive/collection")
    LiveData<MsgModel> saveCollection(@q_2("key") String key, @q_2("collectType") int collectType, @q_2("platformType") String platformType, @q_2("province") String province, @q_2("city") String city, @q_2("collectId") String collectId);

    /**
     * status, pageNum and pageSize are boxed Integer, so a caller can pass null, which int
     * parameters elsewhere do not allow. No token is bound; userId identifies the user.
     */
    @l("pub-activity/front/coupon/getCouponUserByStatus")
    LiveData<CouponReponse> getUserCoupons(@q_2("userId") String userId, @q_2("status") Integer status, @q_2("pageNum") Integer pageNum, @q_2("pageSize") Integer pageSize);

    /**
     * getDriverOrderPage has the same argument list on the driver route. type is a boxed Integer,
     * listType a primitive int, and pageNo and pageSize are strings.
     */
    @l("api/app-transport/front/freightOrder/shipper/page")
    LiveData<SupplyTakeOrderModel> getShipperOrderPage(@q_2("key") String key, @q_2("type") Integer type, @q_2("status") String status, @q_2("listType") int listType,  @q_2("cargoName") String cargoName, @q_2("mobile") String mobile,  @q_2("pageNo") String pageNo, @q_2("pageSize") String pageSize);

    /**
     * The token goes through h. taskType is a string.
     */
    @l("taskNew/add")
    LiveData<TaskAddReponse> addTask(@h("key") String key,@q_2("taskType") String taskType);

    /**
     * truckLength is a double here, while every other truckLength argument in this interface is a
     * String. The nine dimension and spec fields after it are all strings.
     */
    @l("api/app-transport/front/driverTruck/save")
    LiveData<MsgModel> saveDriverTruck(@q_2("key") String key,@q_2("truckType") String truckType,
                                       @q_2("truckLength") double truckLength,
                                       @q_2("insideLength") String insideLength,
                                       @q_2("insideWidth") String insideWidth,
                                       @q_2("insideHeight") String insideHeight,
                                       @q_2("truckload") String truckload,
                                       @q_2("volume") String volume,
                                       @q_2("axles") String axles,
                                       @q_2("emissionStandard") String emissionStandard);

    /**
     * maintenanceQualificationLevel is an int. The picture is passed as one string.
     */
    @l("user/certification/maintenance/qualifications/save")
    LiveData<SaveMaintenaceReponse> saveMaintenanceQualification(@q_2("key") String key,@q_2("maintenanceQualificationPicture") String maintenanceQualificationPicture,@q_2("maintenanceQualificationLevel") int maintenanceQualificationLevel);

    /**
     * The Java parameter pageNo is bound to the name pageId.
     */
    @l("evaluation/feedback/driver/v1/list")
    LiveData<AppriseListResponse> getDriverAppraiseList(@q_2("key") String key, @q_2("status") String status, @q_2("pageId") int pageNo, @q_2("pageSize") int pageSize);

    /**
     * starLevelType comes last, after the int paging values.
     */
    @l("appraise/shop/list/v1")
    LiveData<ShopAppraiseListResponse> getShopAppraiseList(@q_2("key") String key, @q_2("companyId") String companyId, @q_2("pageId") int pageId, @q_2("pageSize") int pageSize, @q_2("starLevelType") String starLevelType);

    /**
     * getCompanyDetailById declares the same argument list and return type under
     * usercompany/v1/getById. The two methods differ only in route.
     */
    @l("usercompany/enrichDetailInfo")
    LiveData<DriverHomeFindAllDetailsModel> getCompanyDetailEnriched(@q_2("key") String key, @q_2("id") String id,@q_2("companyType") int companyType,@q_2("tentRecommendation") int tentRecommendation,@q_2("locationX") String locationX,@q_2("locationY") String locationY);
    /**
     * type and urgentType are ints. The four time values are strings and are passed through
     * unchanged.
     */
    @l("api/app-transport/front/freightResource/edit")
    LiveData<MsgModel> editFreightResource(@q_2("key") String key, @q_2("id") String id,
                                           @q_2("type") int type,
                                           @q_2("urgentType") int urgentType,
                                           @q_2("truckLength") String truckLength,
                                           @q_2("truckType") String truckType,
                                           @q_2("originTime") String originTime,
                                           @q_2("originEndTime") String originEndTime,
                                           @q_2("destinationTime") String destinationTime,
                                           @q_2("destinationEndTime") String destinationEndTime,
                                           @q_2("remark") String remark);


    /**
     * disposeStatus is an int placed between orderNo and content.
     */
    @l("api/app-transport/front/freightOrderCancel/disposeCancelOrder")
    LiveData<MsgModel> disposeCancelOrder(@q_2("key") String key, @q_2("orderNo") String orderNo,
                                          @q_2("disposeStatus") int disposeStatus,
                                          @q_2("content") String content);

    /**
     * minute is an int. members is one string. The Content-Type value is supplied by the caller,
     * as in the other entrust/group calls.
     */
    @l("entrust/group/gag/add")
    LiveData<GroupAllReponse> addGroupGag(@q_2("key") String key,
                                             @q_2("members") String members,
                                          @q_2("minute") int minute,
                                             @q_2("groupId") String groupId,
                                          @h("Content-Type") String Content_Type);

    /**
     * The Java parameter record is bound to the name tape, which matches submitComplaint and
     * appealFreightComplaint.
     */
    @l("api/kxkd-common/front/userCreditScoreAppeal/v1/score/apply")
    LiveData<MsgModel> applyScoreAppeal(@q_2("key") String key, @q_2("scoreLogId") String scoreLogId,
                                        @q_2("type") int type,
                                        @q_2("content") String content,
                                        @q_2("images") String images,
                                        @q_2("video") String video,
                                        @q_2("tape") String record);


    /**
     * id is bound together with the route fields, so the same call serves both new and existing
     * routes depending on what the caller passes. Origin and destination each take province, city,
     * county and area name.
     */
    @l("api/app-transport/front/driverUsualRoute/save")
    LiveData<MsgModel> saveDriverUsualRoute(@q_2("key") String key, @q_2("id") String id,
                                            @q_2("type") int type,
                                            @q_2("originProvince") String originProvince,
                                            @q_2("originCity") String originCity,
                                            @q_2("originCounty") String originCounty,
                                            @q_2("originAreaName") String originAreaName,
                                            @q_2("destinationProvince") String destinationProvince,
                                            @q_2("destinationCity") String destinationCity,
                                            @q_2("destinationCounty") String destinationCounty,
                                            @q_2("destinationAreaName") String destinationAreaName,
                                            @q_2("truckLength") String truckLength,
                                            @q_2("truckType") String truckType);

    /**
     * expires is a long taken from the parameter named time.
     */
    @l("qiniu/download/sign")
    LiveData<DictModel> getDownloadSign(@q_2("key") String key,@q_2("baseUrl") String baseUrl,@q_2("expires") long time);

    /**
     * The Content-Type value is passed in by the caller on each call and bound through h.
     */
    @l("entrust/group/members/page/v1")
    LiveData<GroupsListAllReponse> getGroupMembers(@q_2("key") String key, @q_2("groupId") String groupId, @h("Content-Type") String Content_Type);

    /**
     * key comes third here, after blogId and evaId. rootFlag is an int.
     */
    @l("blog/delete/evaluation")
    LiveData<MsgModel> deleteBlogEvaluation(@q_2("blogId") String blogId, @q_2("evaId") String evaId, @q_2("key") String key, @q_2("rootFlag") int rootFlag);

    /**
     * listType is a primitive int between status and the string paging values.
     */
    @l("api/app-transport/front/freightBid/list")
    LiveData<BidListModel> getBidList(@q_2("key") String key, @q_2("freightId") String freightId,
                                  @q_2("status") String status,
                                  @q_2("listType") int listType,
                                  @q_2("pageNo") String pageNo,
                                  @q_2("pageSize") String pageSize);

    /**
     * There are 22 arguments. urgentType, shipperType, sortType and the two distance bounds are
     * primitive ints, so they can never be omitted as null. The string filters can be null.
     */
    @l("api/app-transport/front/freightResource/list")
    LiveData<SupplySharingInfoModel> getFreightResourceList(@q_2("key") String key,@q_2("location") String location,
                                       @q_2("county") String county,
                                       @q_2("type") int type,
                                       @q_2("truckLength") String truckLength,
                                       @q_2("truckType") String truckType,
                                       @q_2("cargoType") String cargoType,
                                       @q_2("urgentType") int urgentType,
                                       @q_2("shipperType") int shipperType,
                                       @q_2("originTimeStart") String originTimeStart,
                                       @q_2("originTimeEnd") String originTimeEnd,
                                       @q_2("originProvince") String originProvince,
                                       @q_2("originCity") String originCity,
                                       @q_2("originCounty") String originCounty,
                                       @q_2("destinationProvince") String destinationProvince,
                                       @q_2("destinationCity") String destinationCity,
                                       @q_2("destinationCounty") String destinationCounty,
                                       @q_2("targetDistanceMin") int targetDistanceMin,
                                       @q_2("targetDistanceMax") int targetDistanceMax,
                                       @q_2("sortType") int sortType,
                                       @q_2("pageNo") String pageNo,
                                       @q_2("pageSize") String pageSize);

    /**
     * reason and remark are both free strings.
     */
    @l("userCompanyErrorCorrection/save")
    LiveData<MsgModel> saveCompanyErrorCorrection(@q_2("key") String key, @q_2("companyId") String companyId,
                                           @q_2("reason") String reason,
                                           @q_2("remark") String remark);

    /**
     * saveDriverPhotoException takes the identical argument list on its exception-save route.
     */
    @l("user/certification/driver/photo")
    LiveData<SaveAuthReponse> saveDriverPhotoAuth(@q_2("key") String key, @q_2("carFrontPhoto") String carFrontPhoto,
                                                  @q_2("personCarPhoto") String personCarPhoto,
                                                  @q_2("plateNumber") String plateNumber,
                                                  @q_2("targetRole") int targetRole);

    /**
     * shopType is the only int.
     */
    @l("friends/saveShareShopDetail")
    LiveData<MsgModel> saveShareShopDetail(@q_2("key") String key, @q_2("userId") String userId,
                                           @q_2("userType") String userType,
                                           @q_2("mobile") String mobile,
                                           @q_2("shopType") int shopType,
                                           @q_2("entranceFlag") String entranceFlag);

    /**
     * id and cardTempId are bound alongside the card fields. cardType is an int.
     */
    @l("custom/card/save")
    LiveData<MsgModel> saveDriverCard(@q_2("key") String key, @q_2("userId") String userId,
                                      @q_2("id") String id,
                                      @q_2("cardTempId") String cardTempId,
                                      @q_2("cardType") int cardType,
                                      @q_2("mobile") String mobile,
                                      @q_2("userName") String userName,
                                      @q_2("companyName") String companyName,
                                      @q_2("truckType") String truckType,
                                      @q_2("driveCardImage") String driveCardImage,
                                      @q_2("certificationImage") String certificationImage,
                                      @q_2("otherImages") String otherImages,
                                      @q_2("remark") String remark,
                                      @q_2("driveCard") String driveCard);


    /**
     * All four filters and the paging values are strings.
     */
    @l("api/app-transport/front/freightResource/user/page")
    LiveData<SupplySharingInfoModel> getUserSupplyResources(@q_2("key") String key, @q_2("status") String status,
                                                            @q_2("acceptingState") String acceptingState,
                                                            @q_2("pageNo") String pageNo,
                                                            @q_2("pageSize") String pageSize);

    /**
     * priceType and price are ints.
     */
    @l("api/app-transport/front/freightOrder/sendOrder")
    LiveData<MsgModel> sendFreightOrder(@q_2("key") String key, @q_2("freightResourceId") String freightResourceId,
                                        @q_2("driverUserId") String driverUserId,
                                        @q_2("freightCallId") String freightCallId,
                                        @q_2("driverMobile") String driverMobile,
                                        @q_2("priceType") int priceType,
                                        @q_2("price") int price);

    /**
     * The response type is GetTicktResponse, the same one getWxQrCodeTemp returns. type is the
     * only int.
     */
    @l("appraise/addAppeal")
    LiveData<GetTicktResponse> addAppraiseAppeal(@q_2("key") String key, @q_2("appraiseId") String appraiseId,
                                                              @q_2("audio") String audio,
                                                              @q_2("content") String content,
                                                              @q_2("images") String images,
                                                              @q_2("type") int type,
                                                              @q_2("video") String video,
                                                              @q_2("videoCover") String videoCover);

    /**
     * No token is bound, since the call identifies the user by openid and touristId.
     */
    @l("user/login/wechat")
    LiveData<UserLoginModel> loginWechat(@q_2("appVersions") String appVersions, @q_2("province") String province, @q_2("city") String city, @q_2("openid") String openid, @q_2("touristId") String touristId,@q_2("location") String location);

    /**
     * saveOwnerBusinessException takes the identical argument list on an exception-save route.
     * compatibleVersion is an int.
     */
    @l("user/certification/owner/business")
    LiveData<SaveAuthNewReponse> saveOwnerBusinessAuth(@q_2("key") String key,@q_2("businessLicenseImage") String businessLicenseImage,
                                                       @q_2("companyName") String companyName,
                                                       @q_2("legalPersonName") String legalPersonName,
                                                       @q_2("unifiedSocialCreditCode") String unifiedSocialCreditCode,
                                                       @q_2("businessLicenseOcrExtra") String businessLicenseOcrExtra,
                                                       @q_2("targetRole") int targetRole,
                                                       @q_2("companyType") String companyType,
                                                       @q_2("businessTerm") String businessTerm,
                                                       @q_2("companyAddress") String companyAddress,
                                                       @q_2("businessScope") String businessScope,
                                                       @q_2("compatibleVersion") int compatibleVersion);

    /**
     * key is the third argument, after province and city.
     */
    @l("vipCustomerOrder/paySuccess")
    LiveData<PaySuccess> reportVipPaySuccess(@q_2("province") String province,@q_2("city") String city,@q_2("key") String key,@q_2("platformType") String platformType,@q_2("orderNo") String orderNo,@q_2("userId") String userId,@q_2("payType") String payType);

    /**
     * saveDriverIdentity, saveLegalIdentity and saveDriverIdentityV1 share the reuse and
     * targetRole ints but differ in their trailing fields and return types.
     */
    @l("user/certification/driver/identity")
    LiveData<SaveAuthFrReponse> saveDriverIdentity(@q_2("key") String key,@q_2("idCardName") String idCardName,
                                       @q_2("idCardNumber") String idCardNumber,
                                       @q_2("idCardValidStart") String idCardValidStart,
                                       @q_2("idCardValidEnd") String idCardValidEnd,
                                       @q_2("idCardFrontImage") String idCardFrontImage,
                                       @q_2("idCardBackImage") String idCardBackImage,
                                       @q_2("reuse") int reuse,
                                       @q_2("targetRole") int targetRole,
                                       @q_2("compatibleVersion") int compatibleVersion);

    /**
     * The legalId fields sit in the same positions as the idCard fields of saveDriverIdentity, and
     * legalIdOcrExtra is last.
     */
    @l("user/certification/driver/legal-identity")
    LiveData<SaveAuthFrReponse> saveLegalIdentity(@q_2("key") String key,@q_2("legalIdName") String legalIdName,
                                       @q_2("legalIdNumber") String legalIdNumber,
                                       @q_2("legalIdValidStart") String legalIdValidStart,
                                       @q_2("legalIdValidEnd") String legalIdValidEnd,
                                       @q_2("legalIdFrontImage") String legalIdFrontImage,
                                       @q_2("legalIdBackImage") String legalIdBackImage,
                                       @q_2("reuse") int reuse,
                                       @q_2("targetRole") int targetRole,
                                       @q_2("legalIdOcrExtra") String legalIdOcrExtra);

    /**
     * This one adds idCardOcrExtra before compatibleVersion and returns SaveIdAuthReponse.
     */
    @l("user/certification/driver/identity/v1")
    LiveData<SaveIdAuthReponse> saveDriverIdentityV1(@q_2("key") String key,@q_2("idCardName") String idCardName,
                                                 @q_2("idCardNumber") String idCardNumber,
                                                 @q_2("idCardValidStart") String idCardValidStart,
                                                 @q_2("idCardValidEnd") String idCardValidEnd,
                                                 @q_2("idCardFrontImage") String idCardFrontImage,
                                                 @q_2("idCardBackImage") String idCardBackImage,
                                                 @q_2("reuse") int reuse,
                                                 @q_2("targetRole") int targetRole,
                                                 @q_2("idCardOcrExtra") String idCardOcrExtra,
                                                 @q_2("compatibleVersion") int compatibleVersion);

    /**
     * All arguments are strings, and month comes before year. getGuaranteeLogList takes year
     * before month.
     */
    @e_2("api/kxkd-common/front/userCredit/v1/score/log/list")
    LiveData<CreditListModel> getCreditScoreLogs(@q_2("key") String key,
                                           @q_2("pageNo") String pageNo,
                                           @q_2("pageSize") String pageSize,
                                           @q_2("type") String type,
                                           @q_2("appealStatus") String appealStatus,
                                           @q_2("month") String month,
                                           @q_2("year") String year,
                                           @q_2("causeType") String causeType);

    /**
     * The Java parameter outRegisterCode is bound to outRegisterNo, and loginPlatform is bound to
     * sourceType.
     */
    @l("user/login/alipay/bind")
    LiveData<UserLoginModel> bindAlipayLogin(@q_2("province") String province, @q_2("city") String city, @q_2("authCode") String authCode, @q_2("outRegisterNo") String outRegisterCode, @q_2("mobile") String mobile,@q_2("code") String code, @q_2("sourceType") String loginPlatform, @q_2("touristId") String touristId,@q_2("location") String location);

    /**
     * The same route is declared as saveCallLogBrief with fewer fields. infoId is bound to
     * dataSourceId.
     */
    @l("calllog/save")
    LiveData<MsgModel> saveCallLog(@q_2("key") String key,@q_2("type") String type,@q_2("userId") String userId,@q_2("toUserId") String toUserId,@q_2("toMobile") String toMobile,@q_2("callMethod") String callMethod, @q_2("platformType") String platformType, @q_2("province") String province, @q_2("city") String city, @q_2("dataSourceId") String infoId);

    /**
     * saveDriverLicense uses the same argument list on the non-exception route.
     */
    @l("user/certification/driver/license/exception-save")
    LiveData<SaveAuthReponse> saveDriverLicenseException(@q_2("key") String key,@q_2("driverLicenseFrontImage") String driverLicenseFrontImage,
                                               @q_2("driverLicenseBackImage") String driverLicenseBackImage,
                                               @q_2("driverLicenseName") String driverLicenseName,
                                               @q_2("driverLicenseIdNumber") String driverLicenseIdNumber,
                                               @q_2("driverLicenseType") String driverLicenseType,
                                               @q_2("driverLicenseArchiveNo") String driverLicenseArchiveNo,
                                               @q_2("driverLicenseValidStart") String driverLicenseValidStart,
                                               @q_2("driverLicenseValidEnd") String driverLicenseValidEnd,
                                               @q_2("driverLicenseOcrExtra") String driverLicenseOcrExtra,
                                               @q_2("targetRole") int targetRole,
                                               @q_2("driverLicenseAccumulatedPoints") String driverLicenseAccumulatedPoints,
                                               @q_2("drivingLicenseStatus") String drivingLicenseStatus);

    /**
     * key is the sixth argument. The parameter named id is bound to friendRelationId.
     */
    @l("usercompany/tarps/page")
    LiveData<DriverHomeFindAllModel> getTarpsCompanyPage(@q_2("locationX") String locationX, @q_2("locationY") String locationY, @q_2("pageId") String pageId, @q_2("oneselfType") String oneselfType, @q_2("key") String key, @q_2("friendRelationId") String id, @q_2("brandIds") String brandIds, @q_2("scopeIds") String scopeIds, @q_2("repairTypeId") String repairTypeId ,@q_2("repairScopeId") String repairScopeId, @q_2("tyreBrandId") String tyreBrandId);

    /**
     * saveVehicle uses the same argument list on the non-exception route.
     */
    @l("user/certification/driver/vehicle/exception-save")
    LiveData<SaveAuthReponse> saveVehicleException(@q_2("key") String key,@q_2("vehicleLicenseFrontImage") String vehicleLicenseFrontImage,
                                         @q_2("vehicleLicenseBackImage") String vehicleLicenseBackImage,
                                         @q_2("plateNumber") String plateNumber,
                                         @q_2("vehicleType") String vehicleType,
                                         @q_2("brandModel") String brandModel,
                                         @q_2("vinCode") String vinCode,
                                         @q_2("engineNumber") String engineNumber,
                                         @q_2("vehicleArchiveNo") String vehicleArchiveNo,
                                         @q_2("loadCapacity") String loadCapacity,
                                         @q_2("vehicleOcrExtra") String vehicleOcrExtra,
                                         @q_2("targetRole") int targetRole,
                                         @q_2("vehicleRegistrationName") String vehicleRegistrationName);

    /**
     * getFinsCompanyListV1 has the same argument list on the v1 route.
     */
    @l("usercompany/finsCompanyListAndVipCompany")
    LiveData<DriverHomeFindAllModel> getFinsCompanyList(@q_2("locationX") String locationX, @q_2("locationY") String locationY, @q_2("pageId") String pageId, @q_2("userType") String userType, @q_2("oneselfType") String oneselfType, @q_2("key") String key, @q_2("friendRelationId") String id, @q_2("brandIds") String brandIds, @q_2("scopeIds") String scopeIds, @q_2("repairTypeId") String repairTypeId ,@q_2("repairScopeId") String repairScopeId, @q_2("tyreBrandId") String tyreBrandId, @q_2("mobile") String mobile);

    /**
     * usercompany/save is also declared as saveCompanyBrands, saveCompanyTonne, saveCompanyRepair,
     * saveCompanyTyre and saveCompanyTyreV1, each with its own field set. scopeIds is bound to
     * checkScopeId, and amobile2 and amobile3 to mobile2 and mobile3.
     */
    @l("usercompany/save")
    LiveData<MsgModel> saveCompany(@q_2("key") String key, @q_2("type") String type, @q_2("name") String name, @q_2("checkScopeId") String scopeIds, @q_2("checkScopeName") String scopeName, @q_2("desc") String desc, @q_2("source") String source, @q_2("contacts") String contacts, @q_2("mobile") String mobile, @q_2("mobile2") String amobile2, @q_2("mobile3") String amobile3, @q_2("images") String images, @q_2("locationX") String locationX, @q_2("locationY") String locationY, @q_2("address") String address);

    /**
     * user/driver/2/company is also declared as convertDriverToTyreCompany,
     * bindDriverCompanyDetail, convertDriverToCompanyV1, convertDriverToBrandCompany and
     * convertDriverToRepairCompany. Each of them takes code ahead of key.
     */
    @l("user/driver/2/company")
    LiveData<MsgModel> convertDriverToCompany(@q_2("code") String code,@q_2("key") String key, @q_2("type") String type, @q_2("name") String name, @q_2("checkScopeId") String scopeIds, @q_2("checkScopeName") String scopeName, @q_2("desc") String desc, @q_2("source") String source, @q_2("contacts") String contacts, @q_2("mobile") String mobile, @q_2("mobile2") String amobile2, @q_2("mobile3") String amobile3, @q_2("images") String images, @q_2("locationX") String locationX, @q_2("locationY") String locationY, @q_2("address") String address);

    /**
     * There are 17 arguments. shipperRegistration is the only int, and no token is bound.
     */
    @l("user/userRegister/v2")
    LiveData<UserSMSVerifyModel> registerUser(@q_2("province") String province, @q_2("city") String city, @q_2("mobile") String mobile, @q_2("platformType") String platformType, @q_2("source") String source, @q_2("releaseChannel") String releaseChannel, @q_2("imei") String imei, @q_2("type") String type, @q_2("sourceType") String sourceType, @q_2("touristId") String touristId, @q_2("openid") String openid, @q_2("address") String address, @q_2("locationX") String locationX, @q_2("locationY") String locationY, @q_2("subUserType") String subUserType, @q_2("bindMethod") String bindMethod, @q_2("shipperRegistration") int shipperRegistration);

    /**
     * usercompany/update also appears as updateCompanyTyre, updateCompanyTonne,
     * updateCompanyBrands, updateCompanyRepair and updateCompanyLicense. Each binds version and
     * the company id.
     */
    @l("usercompany/update")
    LiveData<UpdateCompanyModel> updateCompany(@q_2("key") String key, @q_2("id") String id, @q_2("type") String type, @q_2("name") String name, @q_2("checkScopeId") String scopeIds, @q_2("checkScopeName") String scopeName, @q_2("desc") String desc, @q_2("source") String source, @q_2("version") String version, @q_2("contacts") String contacts, @q_2("mobile") String mobile, @q_2("mobile2") String amobile2, @q_2("mobile3") String amobile3, @q_2("images") String images, @q_2("locationX") String locationX, @q_2("locationY") String locationY, @q_2("address") String address);

    /**
     * It binds version, the tyreBrand fields and models, which the other driver-to-company
     * variants do not.
     */
    @l("user/driver/2/company")
    LiveData<MsgModel> convertDriverToTyreCompany(@q_2("code") String code,@q_2("key") String key, @q_2("type") String type, @q_2("name") String name,  @q_2("desc") String desc, @q_2("source") String source, @q_2("version") String version, @q_2("contacts") String contacts, @q_2("tyreBrandId") String tyreBrandId, @q_2("tyreBrandName") String tyreBrandName, @q_2("models") String models, @q_2("mobile") String mobile, @q_2("mobile2") String amobile2, @q_2("mobile3") String amobile3, @q_2("images") String images, @q_2("locationX") String locationX, @q_2("locationY") String locationY, @q_2("address") String address);

    /**
     * job/seek/save is also declared as saveJobSeekWithTrucks with truck and certificate fields.
     * The parameter named ID is bound to id.
     */
    @l("job/seek/save")
    LiveData<ForJobMsgModel> saveJobSeek(@q_2("key") String key,  @q_2("cityId") String cityId, @q_2("cityName") String cityName, @q_2("contacts") String contacts, @q_2("mobile") String mobile, @q_2("provinceId") String provinceId, @q_2("provinceName") String provinceName, @q_2("salary") String salary, @q_2("type") String type, @q_2("workExperience") String workExperience,@q_2("hasDriverCard") String hasDriverCard, @q_2("driveCardTypeName") String driveCardTypeName,@q_2("platformType") String platformType,@q_2("province") String province,@q_2("city") String city,@q_2("countyId") String countyId,@q_2("countyName") String countyName,@q_2("remark") String remark,@q_2("id") String ID);

    @l("user/driver/2/company")
    LiveData<MsgModel> bindDriverCompanyDetail(@q_2("code") String code, @q_2("key") String key, @q_2("id") String id, @q_2("type") String type, @q_2("name") String name, @q_2("source") String source, @q_2("desc") String desc, @q_2("businessLicense") String businessLicense, @q_2("authorizationCertificate") String authorizationCertificate, @q_2("legalPersonImg") String legalPersonImg, @q_2("contacts") String contacts,  @q_2("mobile") String mobile, @q_2("mobile2") String amobile2, @q_2("mobile3") String amobile3, @q_2("parkingArea") String parkingArea, @q_2("images") String images, @q_2("locationX") String locationX, @q_2("locationY") String locationY, @q_2("subUserType") String subUserType, @q_2("address") String address);

    /**
     * job/invite/save is also declared as saveJobInviteWithTruck. The order of the arguments
     * differs between the two declarations.
     */
    @l("job/invite/save")
    LiveData<ForJobMsgModel> saveJobInvite(@q_2("key") String key, @q_2("provinceId") String cityId, @q_2("provinceName") String cityName, @q_2("cityId") String proVinceId, @q_2("cityName") String proVinceName, @q_2("contacts") String contacts, @q_2("mobile") String mobile, @q_2("salary") String salary, @q_2("type") String type, @q_2("number") String number, @q_2("skillIds") String skillIds, @q_2("welfareLabelIds") String welfareLabelIds, @q_2("workExperience") String workExperience, @q_2("driveCardTypeName") String driveCardTypeName,@q_2("platformType") String platformType,@q_2("province") String province,@q_2("city") String city,@q_2("hasDriverCard") String hasDriverCard,@q_2("countyId") String countyId,@q_2("countyName") String countyName,@q_2("remark") String remark,@q_2("id") String ID);

    @l("job/invite/save")
    LiveData<ForJobMsgModel> saveJobInviteWithTruck(@q_2("key") String key,  @q_2("cityId") String cityId, @q_2("cityName") String cityName, @q_2("contacts") String contacts, @q_2("mobile") String mobile, @q_2("provinceId") String provinceId, @q_2("provinceName") String provinceName, @q_2("salary") String salary, @q_2("type") String type, @q_2("number") String number, @q_2("welfareLabelIds") String welfareLabelIds, @q_2("driveCardTypeId") String driveCardTypeId, @q_2("driveCardTypeName") String driveCardTypeName, @q_2("truckPhotos") String truckPhotos, @q_2("truckTypeIds") String truckTypeIds, @q_2("platformType") String platformType, @q_2("province") String province, @q_2("city") String city, @q_2("truckTypeNames") String truckTypeNames,@q_2("countyId") String countyId,@q_2("countyName") String countyName,@q_2("remark") String remark,@q_2("id") String ID);

    /**
     * saveUsedCar has the same argument list on trucksellinfo/v1/save. cover is bound to photo,
     * images to runCardPhoto, and addressDetail to address.
     */
    @l("trucksellinfo/v1/saveOrUpdateUsedCarDraftCache")
    LiveData<CommonTireBean> saveUsedCarDraftCache(@q_2("key") String key,
                                                           @q_2("appSource") String appSource,
                                                           @q_2("platformType") String platformType,
                                                           @q_2("truckTypeId") String truckTypeId,
                                                           @q_2("truckTypeName") String truckTypeName,
                                                           @q_2("photo") String cover,
                                                           @q_2("contacts") String contacts,
                                                           @q_2("mobile") String mobile,
                                                           @q_2("province") String province,
                                                           @q_2("provinceName") String provinceName,
                                                           @q_2("city") String city,
                                                           @q_2("cityName") String cityName,
                                                           @q_2("address") String addressDetail,
                                                           @q_2("parentBrandId") String parentBrandId,
                                                           @q_2("brandName")  String brandName,
                                                           @q_2("registeDate") String registeDate,
                                                           @q_2("registrationAgeInYears") String registrationAgeInYears,
                                                           @q_2("mileageRange") String mileageRange,
                                                           @q_2("id") String id,
                                                           @q_2("price") String price,
                                                           @q_2("runCardPhoto") String images,
                                                           @q_2("remark") String remark,
                                                           @q_2("fuelType") String fuelType,
                                                           @q_2("driverType") String driverType,
                                                           @q_2("horsepower") String horsepower,
                                                           @q_2("engineBrandId")  String engineBrandId,
                                                           @q_2("engineBrandName")  String engineBrandName,
                                                           @q_2("driveType") String driveType,
                                                           @q_2("reside") String reside,
                                                           @q_2("emissionStandard") String emissionStandard,
                                                           @q_2("length") String length,
                                                           @q_2("width") String width,
                                                           @q_2("height") String height,
                                                           @q_2("tonne") String tonne,
                                                           @q_2("volume") String volume,
                                                           @q_2("truckId") String truckId,
                                                           @q_2("backupMobile")String backupMobile);
    /**
     * Mixes all three bindings: the token through h, the Java parameter tireId bound to id through
     * q_2, and one TireBatchItem through a_2.
     */
    @l("merchant/tyre/update")
    LiveData<NscVipModel> updateTyre(@h("key") String key, @q_2("id") String tireId, @a_2 TireBatchItem params);

    /**
     * isIos is a boolean, the only boolean argument in this interface.
     */
    @l("advert/getHomeSystemTruckSellInfoList")
    LiveData<HomeCarListModel> getHomeCarList(@q_2("key") String key,@q_2("currentCityId") String currentCityId,@q_2("isIos") boolean isIos);

    /**
     * Sends a whole List of TireBatchItem through a_2. The single-item update is updateTyre.
     */
    @l("merchant/tyre/batchSave")
    LiveData<NscVipModel> saveTyreBatch(@h("key") String key, @a_2 List<TireBatchItem> params);

    /**
     * The request object goes through a_2 and the token through h. auditText has the same shape.
     */
    @l("moderation/audit/image")
    LiveData<ModerationImageResponse> auditImage(@h("key") String key, @a_2 ModeraTionImgQuest body);

    @l("moderation/audit/text")
    LiveData<ModerationResponse> auditText(@h("key") String key, @a_2 ModeraTionTextQuest body);

    @l("pub-activity/front/partnerReward/takeReward")
    LiveData<TakeRewardReponse> takeReward(@h("key")String key, @a_2 TakeRewardBody body);

    /**
     * CommonBody is shared by many notification routes. This call binds no token separately.
     */
    @l("front/msg/notification/record/count/truck/vip")
    LiveData<VipHintCountReponse> getVipHintCount(@a_2 CommonBody body);

    /**
     * Only the body object is passed; there are no other arguments.
     */
    @l("api/pub-alert/front/alert/config/get")
    LiveData<CommonPopConfigModel> getPopConfig(@a_2 CommonPopConfigBody body);

    @l("front/push/click/report")
    LiveData<MsgModel> reportPushClick(@a_2 PushClickReportBody body);

    @l("api/pub-share/front/operation/share/codeId/config")
    LiveData<ShareActivityModel> getShareActivityConfig(@a_2 ShareActivityRequestBody body);

    @l("api/app-transport/front/freightResource/saveV2ToDetailVO")
    LiveData<SupplyInfoModel> saveFreightResourceV2(@a_2 TruckSaveBody body);

    @l("api/pub-alert/front/alert/config/watch/merchant/video")
    LiveData<MsgModel> reportWatchVideo(@a_2 WatchVideoBody body);

    /**
     * This is the only method here that does not return LiveData. It returns d_2 wrapping the raw
     * okhttp ResponseBody, and the fixed i string names text/event-stream, so reading the stream
     * is left to the caller. An okhttp ResponseBody keeps its connection until it is closed.
     */
    @l("ai/bailian/agent/chat")
    @i("Accept: text/event-stream")
    @t
    d_2<ResponseBody> streamAiChat(@h("key") String key, @a_2 AIChatRequestBody body);

    @l("pub-activity/front/consumptionActivity/getConsumptionActivityList")
    LiveData<ActivityReponse> getConsumptionActivityList(@q_2("userId") String userId);

    /**
     * Takes no arguments and no token.
     */
    @l("api/kxkd-common/front/userCredit/v1/guaranteeAmounts")
    LiveData<MsgModel> getGuaranteeAmounts();

    @l("api/app-transport/front/freightOrderComplaint/reason/list")
    LiveData<ComplaintReasonModel> getComplaintReasonList(@q_2("userRole") int userRole);

    @l("user/getValidRightsGoodsNames")
    LiveData<LogoffReponse> getValidRightsGoodsNames(@q_2("key") String key);

    /**
     * The Java parameter type is bound to appSource as an int.
     */
    @l("goods/preferred/top/discount/list")
    LiveData<DiscountResponse> getTopDiscountList(@q_2("key") String key, @q_2("appSource") int type);

    @l("blog/my/evaluation/list")
    LiveData<MyReviewModel> getMyEvaluationList(@q_2("key") String key, @q_2("pageId") int pageId, @q_2("pageSize") int pageSize);

    /**
     * The token goes through h. The Java parameter page is bound to pageId.
     */
    @l("merchant/tyre/page")
    LiveData<TireListDataReponse> getTyrePage(@h("key") String key, @q_2("status") int status, @q_2("pageId") int page, @q_2("pageSize") int pageSize);

    /**
     * pageSize comes before page here, the reverse of the other paged calls. page is bound to
     * pageId.
     */
    @l("calllog/incoming/call/record/v1")
    LiveData<CallRecoedResponse> getIncomingCallRecords(@q_2("key") String key, @q_2("pageSize") int pageSize, @q_2("pageId") int page, @q_2("dateType") String dateType);

    /**
     * Same argument list as getShipperOrderPage on the driver route.
     */
    @l("api/app-transport/front/freightOrder/driver/page")
    LiveData<SupplyTakeOrderModel> getDriverOrderPage(@q_2("key") String key, @q_2("type") Integer type, @q_2("status") String status, @q_2("listType") int listType,  @q_2("cargoName") String cargoName, @q_2("mobile") String mobile,  @q_2("pageNo") String pageNo, @q_2("pageSize") String pageSize);

    /**
     * rejectFreightBid shares this route shape and adds a remark.
     */
    @l("api/app-transport/front/freightBid/agree/{id}")
    LiveData<MsgModel> agreeFreightBid(@p_2("id") String id, @h("key") String key);

    /**
     * disposeStatus is an int. The token goes through h.
     */
    @l("api/app-transport/front/freightOrderComplaint/disposeReconcile")
    LiveData<MsgModel> disposeReconcile(@h("key") String key, @q_2("complaintNo") String complaintNo, @q_2("disposeStatus") int disposeStatus);

    /**
     * pageNo is an int here, while the freight list calls take pageNo as a String.
     */
    @l("order/refund/list")
    LiveData<OrderRvModel> getRefundOrderList(@q_2("key") String key, @q_2("type") String type, @q_2("pageNo") int pageNo, @q_2("pageSize") int pageSize, @q_2("appSource") String appSource);

    /**
     * goodsType is last, after appSource.
     */
    @l("order/page")
    LiveData<OrderRvModel> getOrderPage(@q_2("key") String key, @q_2("status") String status, @q_2("pageNo") int pageNo, @q_2("pageSize") int pageSize, @q_2("appSource") String appSource,@q_2("goodsType") String goodsType);

    /**
     * type is an int. images, video and tape are strings.
     */
    @l("api/app-transport/front/freightOrderComplaint/complaint")
    LiveData<MsgModel> submitComplaint(@q_2("key") String key, @q_2("orderNo") String orderNo, @q_2("type") int type, @q_2("content") String content, @q_2("images") String images, @q_2("video") String video, @q_2("tape") String tape);

    /**
     * The Content-Type value is supplied by the caller.
     */
    @l("entrust/group/dismiss")
    LiveData<GroupAllReponse> dismissGroup(@q_2("key") String key, @q_2("groupId") String groupId,@h("Content-Type") String Content_Type);

    /**
     * listType is a primitive int. The other filters and the paging values are strings.
     */
    @e_2("api/app-transport/front/freightOrderComplaint/list")
    LiveData<ComplaintRecordsModel> getComplaintRecords(@q_2("key") String key,
                                                @q_2("status") String status,
                                                @q_2("appealStatus") String appealStatus,
                                                @q_2("listType") int listType,
                                                @q_2("pageNo") String pageNo,
                                                @q_2("pageSize") String pageSize);

    /**
     * userIds is one string listing every member to remove.
     */
    @l("entrust/group/kickout")
    LiveData<GroupAllReponse> kickGroupMembers(@q_2("key") String key, @q_2("userIds") String userIds, @q_2("groupId") String groupId,@h("Content-Type") String Content_Type);

    /**
     * The query name is spelled lisType and is bound from the Java parameter listType. Renaming
     * the Java parameter leaves the bound name as it is.
     */
    @l("api/app-transport/front/freightResource/callLog/page")
    LiveData<SupplySharingInfoModel> getSupplyCallLogs(@q_2("key") String key, @q_2("pageNo") String pageNo,
                                                       @q_2("pageSize") String pageSize,
                                                       @q_2("mobile") String mobile,
                                                       @q_2("lisType") int listType);

    /**
     * The Java parameter orderNo is bound to orderNos here. payWeixinOrder binds the same Java
     * name to orderNo on the same route.
     */
    @l("order/pay/weixin")
    LiveData<PayWXModel> payWeixin(@q_2("key") String key, @q_2("orderNos") String orderNo, @q_2("province") String province, @q_2("city") String city,@q_2("appSource") String source);

    /**
     * accessToken is the credential here, and no key is bound.
     */
    @l("user/mobile/verify")
    LiveData<UserLoginModel> verifyMobile(@q_2("platformType") String platformType, @q_2("appVersions") String appVersions, @q_2("province") String province, @q_2("city") String city, @q_2("accessToken") String accessToken,@q_2("touristId") String touristId);

    @l("user/certification/owner/business/exception-save")
    LiveData<SaveAuthNewReponse> saveOwnerBusinessException(@q_2("key") String key,@q_2("businessLicenseImage") String businessLicenseImage,
                                                       @q_2("companyName") String companyName,
                                                       @q_2("legalPersonName") String legalPersonName,
                                                       @q_2("unifiedSocialCreditCode") String unifiedSocialCreditCode,
                                                       @q_2("businessLicenseOcrExtra") String businessLicenseOcrExtra,
                                                       @q_2("targetRole") int targetRole,
                                                       @q_2("companyType") String companyType,
                                                       @q_2("businessTerm") String businessTerm,
                                                       @q_2("companyAddress") String companyAddress,
                                                       @q_2("businessScope") String businessScope,
                                                       @q_2("compatibleVersion") int compatibleVersion);


    /**
     * Same route as saveCallLog, but without callMethod, platformType or dataSourceId.
     */
    @l("calllog/save")
    LiveData<MsgModel> saveCallLogBrief(@q_2("key") String key,@q_2("type") String type,@q_2("userId") String userId,@q_2("toUserId") String toUserId,@q_2("toMobile") String toMobile,  @q_2("province") String province, @q_2("city") String city);

    @l("api/app-transport/front/addressBook/save")
    LiveData<MsgModel> saveAddressBook(@q_2("key") String key,@q_2("id") String id,
                                       @q_2("contacts") String contacts,
                                       @q_2("mobile") String mobile,
                                       @q_2("location") String location,
                                       @q_2("address") String address,
                                       @q_2("detailAddress") String detailAddress,
                                       @q_2("county") String county,
                                       @q_2("label") String label);

    @l("user/certification/driver/license")
    LiveData<SaveAuthReponse> saveDriverLicense(@q_2("key") String key,@q_2("driverLicenseFrontImage") String driverLicenseFrontImage,
                                               @q_2("driverLicenseBackImage") String driverLicenseBackImage,
                                               @q_2("driverLicenseName") String driverLicenseName,
                                               @q_2("driverLicenseIdNumber") String driverLicenseIdNumber,
                                               @q_2("driverLicenseType") String driverLicenseType,
                                               @q_2("driverLicenseArchiveNo") String driverLicenseArchiveNo,
                                               @q_2("driverLicenseValidStart") String driverLicenseValidStart,
                                               @q_2("driverLicenseValidEnd") String driverLicenseValidEnd,
                                               @q_2("driverLicenseOcrExtra") String driverLicenseOcrExtra,
                                               @q_2("targetRole") int targetRole,
                                               @q_2("driverLicenseAccumulatedPoints") String driverLicenseAccumulatedPoints,
                                               @q_2("drivingLicenseStatus") String drivingLicenseStatus);

    /**
     * There are 11 arguments, all strings, and no key.
     */
    @l("user/smslogin/v2")
    LiveData<UserLoginModel> loginBySms(@q_2("mobile") String mobile, @q_2("code") String code, @q_2("platformType") String platformType, @q_2("appVersions") String appVersions, @q_2("province") String province, @q_2("city") String city, @q_2("source") String source, @q_2("imei") String imei, @q_2("oaid") String oaid, @q_2("touristId") String touristId,@q_2("location") String location);

    @l("user/certification/driver/vehicle")
    LiveData<SaveAuthReponse> saveVehicle(@q_2("key") String key,@q_2("vehicleLicenseFrontImage") String vehicleLicenseFrontImage,
                                         @q_2("vehicleLicenseBackImage") String vehicleLicenseBackImage,
                                         @q_2("plateNumber") String plateNumber,
                                         @q_2("vehicleType") String vehicleType,
                                         @q_2("brandModel") String brandModel,
                                         @q_2("vinCode") String vinCode,
                                         @q_2("engineNumber") String engineNumber,
                                         @q_2("vehicleArchiveNo") String vehicleArchiveNo,
                                         @q_2("loadCapacity") String loadCapacity,
                                         @q_2("vehicleOcrExtra") String vehicleOcrExtra,
                                         @q_2("targetRole") int targetRole,
                                         @q_2("vehicleRegistrationName") String vehicleRegistrationName);

    /**
     * Same argument list as getFinsCompanyList on the v1 route.
     */
    @l("usercompany/finsCompanyListAndVipCompany/v1")
    LiveData<DriverHomeFindAllModel> getFinsCompanyListV1(@q_2("locationX") String locationX, @q_2("locationY") String locationY, @q_2("pageId") String pageId, @q_2("userType") String userType, @q_2("oneselfType") String oneselfType, @q_2("key") String key, @q_2("friendRelationId") String id, @q_2("brandIds") String brandIds, @q_2("scopeIds") String scopeIds, @q_2("repairTypeId") String repairTypeId ,@q_2("repairScopeId") String repairScopeId, @q_2("tyreBrandId") String tyreBrandId, @q_2("mobile") String mobile);

    /**
     * Binds tonne and omits the scope fields of convertDriverToCompany.
     */
    @l("user/driver/2/company")
    LiveData<MsgModel> convertDriverToCompanyV1(@q_2("code") String code,@q_2("key") String key, @q_2("type") String type, @q_2("name") String name, @q_2("desc") String desc, @q_2("source") String source, @q_2("contacts") String contacts, @q_2("mobile") String mobile, @q_2("mobile2") String amobile2, @q_2("mobile3") String amobile3, @q_2("images") String images, @q_2("locationX") String locationX, @q_2("locationY") String locationY, @q_2("tonne") String tonne,@q_2("address") String address);


    /**
     * Binds brandIds, brandName, scopeIds and scopeName instead of the checkScope fields.
     */
    @l("usercompany/save")
    LiveData<MsgModel> saveCompanyBrands(@q_2("key") String key, @q_2("type") String type, @q_2("name") String name, @q_2("brandIds") String brandIds, @q_2("desc") String desc,  @q_2("brandName") String brandName, @q_2("scopeIds") String scopeIds, @q_2("scopeName") String scopeName, @q_2("contacts") String contacts, @q_2("mobile") String mobile, @q_2("mobile2") String amobile2, @q_2("mobile3") String amobile3, @q_2("images") String images, @q_2("locationX") String locationX, @q_2("locationY") String locationY, @q_2("address") String address);

    @l("user/driver/2/company")
    LiveData<MsgModel> convertDriverToBrandCompany(@q_2("code") String code,@q_2("key") String key, @q_2("type") String type, @q_2("name") String name,   @q_2("brandIds") String brandIds, @q_2("desc") String desc, @q_2("brandName") String brandName, @q_2("scopeIds") String scopeIds, @q_2("scopeName") String scopeName,  @q_2("contacts") String contacts, @q_2("mobile") String mobile, @q_2("mobile2") String amobile2, @q_2("mobile3") String amobile3, @q_2("images") String images, @q_2("locationX") String locationX, @q_2("locationY") String locationY, @q_2("address") String address);

    @l("usercompany/update")
    LiveData<UpdateCompanyModel> updateCompanyTyre(@q_2("key") String key, @q_2("id") String id, @q_2("type") String type, @q_2("name") String name,  @q_2("desc") String desc, @q_2("source") String source, @q_2("version") String version, @q_2("contacts") String contacts, @q_2("tyreBrandId") String tyreBrandId, @q_2("tyreBrandName") String tyreBrandName, @q_2("models") String models, @q_2("mobile") String mobile, @q_2("mobile2") String amobile2, @q_2("mobile3") String amobile3, @q_2("images") String images, @q_2("locationX") String locationX, @q_2("locationY") String locationY, @q_2("address") String address);

    /**
     * Unlike the other usercompany/save declarations, this one binds id along with the license and
     * parkingArea fields.
     */
    @l("usercompany/save")
    LiveData<MsgModel> saveCompanyTyreV1(@q_2("key") String key, @q_2("id") String id, @q_2("type") String type, @q_2("name") String name, @q_2("source") String source, @q_2("desc") String desc, @q_2("businessLicense") String businessLicense, @q_2("authorizationCertificate") String authorizationCertificate, @q_2("legalPersonImg") String legalPersonImg, @q_2("contacts") String contacts, @q_2("mobile") String mobile, @q_2("mobile2") String amobile2, @q_2("mobile3") String amobile3, @q_2("parkingArea") String parkingArea, @q_2("images") String images, @q_2("locationX") String locationX, @q_2("locationY") String locationY, @q_2("subUserType") String subUserType, @q_2("address") String address);

    @l("job/seek/save")
    LiveData<ForJobMsgModel> saveJobSeekWithTrucks(@q_2("key") String key, @q_2("cityId") String cityId, @q_2("cityName") String cityName, @q_2("contacts") String contacts, @q_2("mobile") String mobile, @q_2("provinceId") String provinceId, @q_2("provinceName") String provinceName, @q_2("salary") String salary, @q_2("type") String type, @q_2("workExperience") String workExperience, @q_2("certificateLabelIds") String certificateLabelIds, @q_2("driveCardTypeId") String driveCardTypeId, @q_2("driveCardTypeName") String driveCardTypeName, @q_2("truckTypeIds") String truckTypeIds,@q_2("platformType") String platformType,@q_2("province") String province,@q_2("city") String city, @q_2("truckTypeNames") String truckTypeNames,@q_2("countyId") String countyId,@q_2("countyName") String countyName,@q_2("remark") String remark,@q_2("id") String ID);

    /**
     * Same argument list as saveUsedCarDraftCache, but it returns SecondCarSaveModel.
     */
    @l("trucksellinfo/v1/save")
    LiveData<SecondCarSaveModel> saveUsedCar(@q_2("key") String key,
                                                           @q_2("appSource") String appSource,
                                                           @q_2("platformType") String platformType,
                                                           @q_2("truckTypeId") String truckTypeId,
                                                           @q_2("truckTypeName") String truckTypeName,
                                                           @q_2("photo") String cover,
                                                           @q_2("contacts") String contacts,
                                                           @q_2("mobile") String mobile,
                                                           @q_2("province") String province,
                                                           @q_2("provinceName") String provinceName,
                                                           @q_2("city") String city,
                                                           @q_2("cityName") String cityName,
                                                           @q_2("address") String addressDetail,
                                                           @q_2("parentBrandId") String parentBrandId,
                                                           @q_2("brandName")  String brandName,
                                                           @q_2("registeDate") String registeDate,
                                                           @q_2("registrationAgeInYears") String registrationAgeInYears,
                                                           @q_2("mileageRange") String mileageRange,
                                                           @q_2("id") String id,
                                                           @q_2("price") String price,
                                                           @q_2("runCardPhoto") String images,
                                                           @q_2("remark") String remark,
                                                           @q_2("fuelType") String fuelType,
                                                           @q_2("driverType") String driverType,
                                                           @q_2("horsepower") String horsepower,
                                                           @q_2("engineBrandId")  String engineBrandId,
                                                           @q_2("engineBrandName")  String engineBrandName,
                                                           @q_2("driveType") String driveType,
                                                           @q_2("reside") String reside,
                                                           @q_2("emissionStandard") String emissionStandard,
                                                           @q_2("length") String length,
                                                           @q_2("width") String width,
                                                           @q_2("height") String height,
                                                           @q_2("tonne") String tonne,
                                                           @q_2("volume") String volume,
                                                           @q_2("truckId") String truckId,
                                                           @q_2("backupMobile")String backupMobile);

    /**
     * Uses the shared CommonBody like the other notification record calls.
     */
    @l("front/msg/notification/record/click/report")
    LiveData<MsgModel> reportMessageClick(@a_2 CommonBody body);

    @l("api/pub-share/front/operation/share/config")
    LiveData<ShareActivityModel> getShareConfig(@a_2 ShareActivityRequestBody body);

    /**
     * goodsNo is the only argument, and no token is bound.
     */
    @l("pub-activity/front/wheel/checkIsPullWheel")
    LiveData<WheelReponse> checkWheelPull(@q_2("goodsNo") String goodsNo);

    /**
     * Takes no arguments. getScoreCauseTypeList returns the same type from the score route.
     */
    @e_2("api/kxkd-common/front/userCredit/v1/guarantee/causeType/list")
    LiveData<DepositAndCreditTypeModel> getDepositCauseTypeList();

    /**
     * appToken is bound under key.
     */
    @l("alert/list")
    LiveData<AlertModel> getAlertList(@q_2("key") String appToken);

    @l("custom/card/template")
    LiveData<DriverCardStyleModel> getCustomCardTemplate(@q_2("key") String key, @q_2("cardType") int cardType);

    @l("order/detail")
    LiveData<OrderDetailModel> getOrderDetail(@q_2("key") String appToken, @q_2("orderNo") String orderNo);

    /**
     * getCompanyDetailById uses the same route but declares more arguments and returns a different
     * model.
     */
    @l("usercompany/v1/getById")
    LiveData<CompanyMsgModel> getCompanyById(@q_2("key") String key, @q_2("id") String id,@q_2("companyType") int companyType);

    /**
     * The route is shared with getCompanyById, whose shorter argument list returns
     * CompanyMsgModel.
     */
    @l("usercompany/v1/getById")
    LiveData<DriverHomeFindAllDetailsModel> getCompanyDetailById(@q_2("key") String key, @q_2("id") String id,@q_2("companyType") int companyType,@q_2("tentRecommendation") int tentRecommendation,@q_2("locationX") String locationX,@q_2("locationY") String locationY);

    @l("blog/refresh")
    LiveData<MsgModel> refreshBlog(@q_2("key") String key, @q_2("id") String id, @q_2("shareId") String shareId);

    @l("api/app-transport/front/freightOrder/detail")
    LiveData<SupplyOderDetailsModel> getFreightOrderDetail(@q_2("key") String key, @q_2("orderNo") String orderNo,
                                                        @q_2("location") String location,
                                                        @q_2("county") String county);

    @l("user/certification/driver/photo/exception-save")
    LiveData<SaveAuthReponse> saveDriverPhotoException(@q_2("key") String key,@q_2("carFrontPhoto") String carFrontPhoto,
                                                  @q_2("personCarPhoto") String personCarPhoto,
                                                  @q_2("plateNumber") String plateNumber,
                                                  @q_2("targetRole") int targetRole);

    @l("advert/saveAdvertHitStatistical")
    LiveData<MsgModel> saveAdvertHitStatistic(@q_2("key") String appToken, @q_2("advertId") String advertId, @q_2("userId") String userId, @q_2("userType") String userType, @q_2("channel") String channel);

    /**
     * location is bound to locationX and location2 to locationY.
     */
    @l("truckcrane/save")
    LiveData<MsgModel> saveTruckCrane(@q_2("key") String appToken, @q_2("locationX") String location,@q_2("locationY") String location2,@q_2("address") String address,@q_2("craneObject") String craneObject,@q_2("tonne") String tonne);

    /**
     * waypointId and images follow the four location arguments.
     */
    @l("api/app-transport/front/freightOrder/waypointCheckin")
    LiveData<MsgModel> checkInWaypoint(@q_2("key") String appToken, @q_2("orderNo") String orderNo,
                                                      @q_2("location") String location,
                                                      @q_2("address") String address,
                                                      @q_2("county") String county,
                                                      @q_2("waypointId") String waypointId,
                                                      @q_2("images") String images);

    /**
     * openId is bound to openid, and loginPlatform is bound to sourceType.
     */
    @l("user/login/wechat/bind")
    LiveData<UserLoginModel> bindWechatLogin(@q_2("province") String province, @q_2("city") String city, @q_2("openid") String openId, @q_2("platformType") String platformType, @q_2("mobile") String mobile,@q_2("code") String code, @q_2("sourceType") String loginPlatform,@q_2("touristId") String touristId,@q_2("location") String location);

    /**
     * Binds version and tonne.
     */
    @l("usercompany/save")
    LiveData<MsgModel> saveCompanyTonne(@q_2("key") String key, @q_2("type") String type, @q_2("name") String name, @q_2("source") String source, @q_2("desc") String desc,   @q_2("version") String version, @q_2("tonne") String tonne,  @q_2("contacts") String contacts, @q_2("mobile") String mobile, @q_2("mobile2") String amobile2, @q_2("mobile3") String amobile3, @q_2("images") String images, @q_2("locationX") String locationX, @q_2("locationY") String locationY, @q_2("address") String address);

    @l("usercompany/update")
    LiveData<UpdateCompanyModel> updateCompanyTonne(@q_2("key") String key, @q_2("id") String id, @q_2("type") String type, @q_2("name") String name,  @q_2("source") String source,@q_2("desc") String desc, @q_2("version") String version, @q_2("tonne") String tonne, @q_2("contacts") String contacts, @q_2("mobile") String mobile, @q_2("mobile2") String amobile2, @q_2("mobile3") String amobile3, @q_2("images") String images, @q_2("locationX") String locationX, @q_2("locationY") String locationY, @q_2("address") String address);

    /**
     * The repair scope and type each come as an id and a name pair.
     */
    @l("usercompany/save")
    LiveData<MsgModel> saveCompanyRepair(@q_2("key") String key, @q_2("type") String type, @q_2("name") String name,  @q_2("desc") String desc, @q_2("models") String models, @q_2("repairScopeId") String repairScopeId, @q_2("repairTypeId") String repairTypeId, @q_2("repairScopeName") String repairScopeName, @q_2("repairTypeName") String repairTypeName, @q_2("contacts") String contacts, @q_2("mobile") String mobile, @q_2("mobile2") String amobile2, @q_2("mobile3") String amobile3, @q_2("images") String images, @q_2("locationX") String locationX, @q_2("locationY") String locationY, @q_2("address") String address);


    @l("usercompany/update")
    LiveData<UpdateCompanyModel> updateCompanyBrands(@q_2("key") String key, @q_2("id") String id, @q_2("type") String type, @q_2("name") String name, @q_2("brandIds") String brandIds, @q_2("desc") String desc, @q_2("brandName") String brandName,@q_2("scopeIds") String scopeIds, @q_2("scopeName") String scopeName,@q_2("version") String version,  @q_2("contacts") String contacts, @q_2("mobile") String mobile, @q_2("mobile2") String amobile2, @q_2("mobile3") String amobile3, @q_2("images") String images, @q_2("locationX") String locationX, @q_2("locationY") String locationY, @q_2("address") String address);

    @l("usercompany/update")
    LiveData<UpdateCompanyModel> updateCompanyRepair(@q_2("key") String key, @q_2("id") String id, @q_2("type") String type, @q_2("name") String name,   @q_2("desc") String desc, @q_2("models") String models, @q_2("repairScopeId") String repairScopeId, @q_2("repairTypeId") String repairTypeId, @q_2("repairScopeName") String repairScopeName, @q_2("repairTypeName") String repairTypeName, @q_2("version") String version, @q_2("contacts") String contacts, @q_2("mobile") String mobile, @q_2("mobile2") String amobile2, @q_2("mobile3") String amobile3, @q_2("images") String images, @q_2("locationX") String locationX, @q_2("locationY") String locationY, @q_2("address") String address);

    /**
     * Uses the shared CommonBody.
     */
    @l("front/msg/notification/record/viewed/template/all")
    LiveData<CountReponse> getTemplateViewCount(@a_2 CommonBody body);

    @l("api/pub-share/front/operation/share/stream/codeId/config")
    LiveData<ShareActivityModel> getShareStreamConfig(@a_2 ShareActivityRequestBody body);

    /**
     * appToken goes through h.
     */
    @l("taskPop/getCoinTaskUpPop")
    LiveData<AddCoinTaskUpPopup> getCoinTaskUpPopup(@h("key") String appToken);

    /**
     * Takes no arguments.
     */
    @e_2("user/login/alipay/authInfo")
    LiveData<MsgModel> getAlipayAuthInfo();

    @l("wxminipro/account/qrCode/temporary")
    LiveData<GetTicktResponse> getWxQrCodeTemp(@q_2("key") String key);

    @l("ticket/new/member/list/v1")
    LiveData<NewMemberResponse> getNewMemberList(@q_2("key") String key, @q_2("appSource") int appSource);

    /**
     * idea comes before the token.
     */
    @l("idea/save")
    LiveData<MsgModel> saveIdea(@q_2("idea") String idea,@q_2("key") String appToken);

    /**
     * payType is an int here, while reportVipPaySuccess takes payType as a String.
     */
    @l("order/query/order/payStatus")
    LiveData<PaySuccess> getPayStatus(@q_2("key") String key, @q_2("orderNo") String orderNo,@q_2("payType") int payType);

    /**
     * banGroupAdd is the matching add call with the same arguments.
     */
    @l("entrust/group/ban/remove")
    LiveData<GroupAllReponse> removeGroupBan(@q_2("key") String key,@q_2("groupIds") String groupIds,@h("Content-Type") String Content_Type);

    /**
     * unmuteGroupMember has the same arguments and return type.
     */
    @l("entrust/group/mute")
    LiveData<GroupUnmuteModel> muteGroupMember(@q_2("key") String key,@q_2("userId") String userId,@q_2("targetId") String targetId,@h("Content-Type") String Content_Type);

    /**
     * orderNos is bound here. payAlipayOrder2 binds orderNo on the same route.
     */
    @l("order/pay/alipay")
    LiveData<PartnerZFBModel> payAlipayOrder(@q_2("key") String key, @q_2("orderNos") String orderNo, @q_2("province") String province, @q_2("city") String city,@q_2("appSource") String source);

    /**
     * reportFreightUnloading has the same argument list.
     */
    @l("api/app-transport/front/freightOrder/loading")
    LiveData<MsgModel> reportFreightLoading(@q_2("key") String appToken, @q_2("orderNo") String orderNo,
                                                      @q_2("location") String location,
                                                      @q_2("address") String address,
                                                      @q_2("county") String county,
                                                      @q_2("images") String images);

    /**
     * advertList is also declared as getAdvertListBrief with only type, appVersions and areaName,
     * and no key.
     */
    @l("advert/list")
    LiveData<AdvertisModel> getAdvertList(@q_2("key") String appToken, @q_2("type") String type, @q_2("appType") String appType, @q_2("appVersions") String appVersions, @q_2("actionType") String actionType,@q_2("userId") String userId, @q_2("areaName") String areaName);

    /**
     * userIds is one string. groupExtProfile and groupProfile are passed as strings.
     */
    @l("entrust/group/create")
    LiveData<CreateGroupReponse> createGroup(@q_2("key") String key,@q_2("groupId") String groupId,@q_2("name") String name,
                                           @q_2("owner") String owner,@q_2("blogId") String blogId,
                                           @q_2("groupExtProfile") String groupExtProfile,
                                           @q_2("groupProfile") String groupProfile,
                                             @q_2("userIds") String userIds,
                                           @h("Content-Type") String Content_Type);

    /**
     * Binds the tyreBrand fields and models.
     */
    @l("usercompany/save")
    LiveData<MsgModel> saveCompanyTyre(@q_2("key") String key, @q_2("type") String type, @q_2("name") String name, @q_2("desc") String desc, @q_2("source") String source, @q_2("version") String version, @q_2("contacts") String contacts, @q_2("tyreBrandId") String tyreBrandId, @q_2("tyreBrandName") String tyreBrandName, @q_2("models") String models, @q_2("mobile") String mobile, @q_2("mobile2") String amobile2, @q_2("mobile3") String amobile3, @q_2("images") String images, @q_2("locationX") String locationX, @q_2("locationY") String locationY, @q_2("address") String address);

    /**
     * Binds the repair id and name pairs after models.
     */
    @l("user/driver/2/company")
    LiveData<MsgModel> convertDriverToRepairCompany(@q_2("code") String code,@q_2("key") String key, @q_2("type") String type, @q_2("name") String name,  @q_2("desc") String desc, @q_2("models") String models, @q_2("repairScopeId") String repairScopeId, @q_2("repairTypeId") String repairTypeId, @q_2("repairScopeName") String repairScopeName, @q_2("repairTypeName") String repairTypeName, @q_2("contacts") String contacts, @q_2("mobile") String mobile, @q_2("mobile2") String amobile2, @q_2("mobile3") String amobile3, @q_2("images") String images, @q_2("locationX") String locationX, @q_2("locationY") String locationY, @q_2("address") String address);

    /**
     * Binds the license and parkingArea fields.
     */
    @l("usercompany/update")
    LiveData<UpdateCompanyModel> updateCompanyLicense(@q_2("key") String key, @q_2("id") String id, @q_2("type") String type, @q_2("name") String name  , @q_2("source") String source, @q_2("desc") String desc, @q_2("businessLicense") String businessLicense, @q_2("authorizationCertificate") String authorizationCertificate, @q_2("legalPersonImg") String legalPersonImg, @q_2("contacts") String contacts, @q_2("mobile") String mobile, @q_2("mobile2") String amobile2, @q_2("mobile3") String amobile3, @q_2("parkingArea") String parkingArea, @q_2("images") String images, @q_2("locationX") String locationX, @q_2("locationY") String locationY, @q_2("subUserType") String subUserType, @q_2("address") String address);

    @l("front/msg/notification/record/center/template/count")
    LiveData<TopMsgNumber> getTemplateCenterCount(@a_2 CommonBody body);

    /**
     * The body type is shared with the other pub-share calls.
     */
    @l("api/pub-share/front/operation/share/behavior/list")
    LiveData<AllEventModel> getShareBehaviorList(@a_2 ShareActivityRequestBody body);

    @l("job/seek/check/popup")
    LiveData<CheckToDayShowPopModel> checkJobSeekPopup(@q_2("key") String key);

    @e_2("api/kxkd-common/front/userCredit/v1/score/causeType/list")
    LiveData<DepositAndCreditTypeModel> getScoreCauseTypeList();

    /**
     * name is the only argument, and no token is bound.
     */
    @l("usercompany/repairScopeList")
    LiveData<RepairResponse> getCompanyRepairScopes(@q_2("name") String name);

    /**
     * No token is bound. logType is an int.
     */
    @l("api/app-transport/front/freightOrder/log/list")
    LiveData<SupplyOrderLogsModel> getFreightOrderLogs(@q_2("orderNo") String orderNo, @q_2("logType") int logType);

    /**
     * The Java parameter id is bound to freightResourceId.
     */
    @l("api/app-transport/front/freightOrder/cancelOrder")
    LiveData<MsgModel> cancelFreightOrder(@q_2("key") String key, @q_2("freightResourceId") String id);

    /**
     * The Java parameter id is bound to freightId. price is an int.
     */
    @l("api/app-transport/front/freightBid/save")
    LiveData<BidModel> saveFreightBid(@q_2("key") String key, @q_2("freightId") String id, @q_2("price") int price);

    /**
     * The Java parameter role is bound to identityType as a String.
     */
    @l("user/certification/check-id-bound")
    LiveData<CheckReponse> checkIdBound(@q_2("key") String key, @q_2("idCardNumber") String idCardNumber, @q_2("identityType") String role);

    /**
     * No key is bound.
     */
    @l("user/sendLoginValiCode/v2")
    LiveData<MsgModel> sendLoginCode(@q_2("mobile") String mobile, @q_2("platformType") String platformType, @q_2("province") String province, @q_2("city") String city);

    /**
     * The Java parameter id is bound to sceneId.
     */
    @l("share/v2/save")
    LiveData<SaveShareResponse> saveShare(@q_2("key") String key, @q_2("module") String module, @q_2("sceneId") String id, @q_2("shareNo") String shareNo,@q_2("shareCodeId") String shareCodeId);

    /**
     * year comes before month, the reverse of getCreditScoreLogs.
     */
    @l("api/kxkd-common/front/userCredit/v1/guaranteeAmounts/log/list")
    LiveData<DepositListModel> getGuaranteeLogList(@q_2("key") String key, @q_2("pageNo") String pageNo, @q_2("pageSize") String pageSize, @q_2("year") String year, @q_2("month") String month, @q_2("causeType") String causeType);

    /**
     * reason and reasonName are bound side by side.
     */
    @l("api/app-transport/front/freightOrderCancel/cancelByOrderNo")
    LiveData<MsgModel> cancelByOrderNo(@q_2("key") String key, @q_2("orderNo") String orderNo,
                                     @q_2("reason") String reason,
                                     @q_2("reasonName") String reasonName,
                                     @q_2("content") String content,
                                     @q_2("images") String images,
                                     @q_2("video") String video);

    /**
     * Uses the shared CommonBody.
     */
    @l("front/msg/notification/record/page")
    LiveData<NewMsgModel> getNotificationPage(@a_2 CommonBody body);

    @l("usercompany/getCompanyWeekly")
    LiveData<WeekResponse> getCompanyWeekly(@q_2("key") String key);

    /**
     * Takes no arguments and no token.
     */
    @l("api/kxkd-common/front/sign/getAppSecret")
    LiveData<MsgModel> getAppSecret();

    @l("user/member/remote-search/rights/orderList")
    LiveData<ListVipModel> getMemberOrderList(@q_2("key") String key);

    /**
     * num is an int filling the {num} placeholder. The token goes through h.
     */
    @e_2("api/kxkd-common/front/userCredit/v1/paidUserList/{num}")
    LiveData<DepositUserModel> getPaidUserList(@h("key") String key,@p_2("num") int num);

    @l("evaluation/feedback/status/pending/evaluation/count")
    LiveData<WaitCountModel> getPendingEvaluationCount(@q_2("key") String key, @q_2("status") String status);

    /**
     * The Java parameter id is bound to toUserId. type is an int.
     */
    @l("force/share/task/check")
    LiveData<CheckPhoneShareModel> checkPhoneShare(@q_2("key") String key, @q_2("toUserId") String id,@q_2("type") int type);

    @l("entrust/group/ban/add")
    LiveData<GroupAllReponse> banGroupAdd(@q_2("key") String key,@q_2("groupIds") String groupIds,@h("Content-Type") String Content_Type);

    /**
     * source, imei and oaid follow the key.
     */
    @l("system/app/dau")
    LiveData<TokenMessageModel> reportAppDau(@q_2("key") String key, @q_2("source") String source, @q_2("imei") String imei, @q_2("oaid") String oaid);

    /**
     * Same route as payAlipayOrder, but it binds orderNo instead of orderNos.
     */
    @l("order/pay/alipay")
    LiveData<PartnerZFBModel> payAlipayOrder2(@q_2("key") String key, @q_2("orderNo") String orderNo,@q_2("province") String province, @q_2("city") String city,@q_2("appSource") String source);

    /**
     * Same argument list as reportFreightLoading.
     */
    @l("api/app-transport/front/freightOrder/unloading")
    LiveData<MsgModel> reportFreightUnloading(@q_2("key") String appToken, @q_2("orderNo") String orderNo,
                                            @q_2("location") String location,
                                            @q_2("address") String address,
                                            @q_2("county") String county,
                                            @q_2("images") String images);

    /**
     * outRegisterCode is bound to outRegisterNo. No mobile or code is passed, unlike
     * bindAlipayLogin.
     */
    @l("user/login/alipay")
    LiveData<UserLoginModel> loginAlipay(@q_2("appVersions") String appVersions, @q_2("province") String province, @q_2("city") String city, @q_2("authCode") String authCode, @q_2("outRegisterNo") String outRegisterCode, @q_2("touristId") String touristId,@q_2("location") String location);


    @l("front/msg/notification/record/center/list")
    LiveData<NewMsgListModel> getNotificationCenterList(@a_2 CommonBody body);

    @l("taskPop/getTaskPopup")
    LiveData<TaskPopupResponse> getTaskPopup(@h("key") String appToken);

    @l("api/kxkd-common/front/userDenounce/reason/list")
    LiveData<ReportReasonModel> getReportReasonList();

    @l("calllog/incoming/call/user/date")
    LiveData<CallDateResponse> getCallDate(@q_2("key") String key);

    /**
     * The parameter named preferentialPopup is bound to workStatus as an int.
     */
    @l("usercompany/updateWorkStatus")
    LiveData<UpdataCompanyStatusModel> updateWorkStatus(@q_2("key") String key, @q_2("workStatus") int preferentialPopup);

    @l("dynamic/topic/show")
    LiveData<TopicInfoModel> getTopicInfo(@q_2("key") String key, @q_2("topicId") String topicId);

    /**
     * status is an int. The token goes through h.
     */
    @l("merchant/tyre/updateStatus")
    LiveData<CommonTireBean> updateTyreStatus(@h("key") String key, @q_2("id") String id, @q_2("status") int status);

    /**
     * deviceId goes through h here, while addShareRedPacketLog binds deviceId through q_2.
     */
    @l("share/redPacket/click")
    LiveData<ShareRedPacketClickModel> getRedPacketClick(@q_2("key") String key, @q_2("bannerId") String bannerId,@h("deviceId") String deviceId);

    /**
     * The path value is bound through p_2, and the token and location through q_2.
     */
    @l("api/app-transport/front/freightResource/v2/detail/{id}")
    LiveData<SupplyInfoModel> getFreightResourceDetail(@p_2("id") String id, @q_2("key") String key,
                                                       @q_2("location") String location,
                                                       @q_2("county") String county);

    /**
     * Takes the same location fields as loading and unloading, without images.
     */
    @l("api/app-transport/front/freightOrder/locationPush")
    LiveData<MsgModel>pushFreightLocation(@q_2("key") String appToken, @q_2("orderNo") String orderNo,
                                                 @q_2("location") String location,
                                                 @q_2("address") String address,
                                          @q_2("county") String county);

    /**
     * record fields content, images, video and tape match submitComplaint.
     */
    @l("api/app-transport/front/freightOrderComplaint/appeal")
    LiveData<MsgModel> appealFreightComplaint(@q_2("key") String appToken,@q_2("complaintNo") String complaintNo,
                                              @q_2("content") String content,
                                              @q_2("images") String images,
                                              @q_2("video") String video,
                                              @q_2("tape") String tape);

    /**
     * No key is bound. The slide check fields come first.
     */
    @l("user/slideCode/valid")
    LiveData<MsgModel> validSlideCode(@q_2("mobile") String mobile, @q_2("randstr") String randstr, @q_2("ticket") String ticket, @q_2("userIp") String userIp, @q_2("platformType") String platformType, @q_2("province") String province, @q_2("city") String city);

    @l("front/msg/notification/record/viewed/all")
    LiveData<MsgModel> markAllViewed(@a_2 CommonBody body);

    /**
     * Only newVersion is bound.
     */
    @l("system/getVersionNum")
    LiveData<VersionModel> getVersionNum( @q_2("newVersion") String newVersion);

    @l("user/get")
    LiveData<UserGetModel> getUserInfo(@q_2("key") String appToken);

    @l("trucksellinfo/hot/brand")
    LiveData<BrandNameModel> getHotBrands();

    @l("coin/getCoinBalance")
    LiveData<CoinBalanceResponse> getCoinBalance(@h("key") String appToken);

    /**
     * The Java parameter id is bound to orderNo.
     */
    @l("api/app-transport/front/freightOrder/accepting")
    LiveData<MsgModel> acceptFreightOrder(@q_2("key") String key, @q_2("orderNo") String id);

    /**
     * The Java parameter carFrontPhoto is bound to transportCertFront.
     */
    @l("user/certification/driver/transport")
    LiveData<SaveAuthReponse> uploadTransportCert(@q_2("key") String key, @q_2("transportCertFront") String carFrontPhoto,
                                                  @q_2("targetRole") int targetRole);

    /**
     * deviceId is bound through q_2 here.
     */
    @l("share/redPacket/add/share/log")
    LiveData<ShareRedPacketShareLogModel> addShareRedPacketLog(@q_2("key") String key, @q_2("bannerId") String bannerId,@q_2("deviceId") String deviceId);

    /**
     * addGroupGag adds minute. This removal call takes members and groupId only.
     */
    @l("entrust/group/gag/remove")
    LiveData<GroupAllReponse> removeGroupGag(@q_2("key") String key,@q_2("members") String members,@q_2("groupId") String groupId,@h("Content-Type") String Content_Type);

    /**
     * Same route as payWeixin, but it binds orderNo instead of orderNos.
     */
    @l("order/pay/weixin")
    LiveData<PayWXModel> payWeixinOrder(@q_2("key") String key, @q_2("orderNo") String orderNo, @q_2("province") String province, @q_2("city") String city,@q_2("appSource") String source);

    @l("front/msg/notification/record/kyjh/page")
    LiveData<NewMsgModel> getKyjhPage(@a_2 CommonBody body);

    @l("job/seek/user/list")
    LiveData<SellCarListModel> getSeekUserList(@q_2("key") String key);

    @e_2("user/dictionary/getCustomerMobile")
    LiveData<MsgModel> getCustomerMobile();

    @l("sign/signIn/v1")
    LiveData<SignInResponse> signIn(@h("key") String key);

    /**
     * The path value is taken from the first argument, and the token from the second through h.
     */
    @l("api/app-transport/front/freightOrderComplaint/cancel/{complaintNo}")
    LiveData<MsgModel> cancelFreightComplaint(@p_2("complaintNo") String appToken,@h("key") String key);

    /**
     * status is an int. The path value comes first.
     */
    @l("api/app-transport/front/freightResource/updateStatus/{id}")
    LiveData<MsgModel> updateFreightResourceStatus(@p_2("id") String id, @q_2("key") String key, @q_2("status") int status);

    @l("qr/code/config/show")
    LiveData<GroupErCodeModel> getQrCodeConfig(@q_2("key") String key, @q_2("lineCode") String lineCode,@q_2("moduleCode") String moduleCode);

    /**
     * userIds is one string.
     */
    @l("entrust/group/join")
    LiveData<CreateGroupReponse> joinGroup(@q_2("key") String key, @q_2("groupId") String groupId,@q_2("userIds") String userIds,@h("Content-Type") String Content_Type);

    @l("trucksellinfo/getUserUsedCarModuleInformation")
    LiveData<UserCarData> getUserUsedCarModuleInfo(@q_2("key") String appToken);

    @e_2("api/app-transport/front/freightResource/system/send/switch")
    LiveData<MsgModel> getSendSwitch();

    @l("ticket/member/remote-search/goods/list")
    LiveData<SearchGoodsReponse> searchGoodsList(@q_2("key") String appToken);

    @l("voice/getUserPushVoiceConfig")
    LiveData<UserPushVoiceConfigModel> getPushVoiceConfig(@h("key") String key, @q_2("userId") String userId);

    /**
     * The response is typed as OrderRvModel. contacted is an int.
     */
    @l("evaluation/feedback/merchant/contact")
    LiveData<OrderRvModel> markFeedbackContacted(@q_2("key") String key, @q_2("feedbackId") String feedbackId, @q_2("contacted") int contacted);

    @l("entrust/group/groups/page/joined")
    LiveData<GroupAllReponse> getJoinedGroups(@q_2("key") String key,@q_2("userId") String userId,@h("Content-Type") String Content_Type);

    /**
     * The Content-Type value is supplied by the caller, as in the other entrust/group calls.
     */
    @l("entrust/group/quit")//退出群组
    LiveData<GroupUnmuteModel> quitGroup(@q_2("key") String key,@q_2("userIds") String userIds,@q_2("groupId") String groupId,@h("Content-Type") String Content_Type);

    @l("user/member/remote-search/rights")
    LiveData<RightsReponse> getMemberRights(@q_2("key") String appToken);

    @l("api/kxkd-common/front/userCreditScoreAppeal/type/list")
    LiveData<ComplaintReasonModel> getCreditAppealTypes();

    @l("trucksellinfo/updateUsedCarPendingStatus")
    LiveData<CheckReponse> updateUsedCarPendingStatus(@q_2("key") String appToken);

    /**
     * Compare getVersionNum, which binds newVersion and returns VersionModel.
     */
    @l("system/appVersion/inspect")
    LiveData<NewVersionModel> inspectVersion(@q_2("version") String version, @q_2("platformType") String platformType);

    /**
     * The Java parameter infoId is bound to id. mobileStatus is an int.
     */
    @l("calllog/update/mobileStatus")
    LiveData<PaySuccess> updateMobileStatus(@q_2("key") String appToken, @q_2("id") String infoId,@q_2("mobileStatus") int mobileStatus);

    /**
     * remark is the only extra argument compared with agreeFreightBid.
     */
    @l("api/app-transport/front/freightBid/reject/{id}")
    LiveData<MsgModel> rejectFreightBid(@p_2("id") String id, @h("key") String key,
                                        @q_2("remark") String remark);

    /**
     * entrust/group/update is also declared for announcement and portraitUrl. Each declaration
     * binds exactly one changed field.
     */
    @l("entrust/group/update")
    LiveData<GroupAllReponse> updateGroupName(@q_2("key") String key,@q_2("groupId") String groupId,@q_2("name") String name,@h("Content-Type") String Content_Type);

    @l("trucksellinfo/checkStatusPopup")
    LiveData<CheckPopReponse> checkUsedCarPopup(@q_2("key") String appToken);

    @l("api/pub-alert/front/alert/config/trigger/pages")
    LiveData<DialogShowClassModel> getAlertTriggerPages();

    @l("api/app-transport/front/freightResource/savePrepare")
    LiveData<MsgModel> savePrepare(@h("key") String appToken);

    @l("appraise/appeal/details")
    LiveData<ComplainDetailBean> getAppealDetails(@q_2("key") String key, @q_2("appealId") String appealId);

    /**
     * Same route as getAdvertList without key, userId, appType or actionType.
     */
    @l("advert/list")
    LiveData<AdvertisModel> getAdvertListBrief(@q_2("type") String type, @q_2("appVersions") String appVersions, @q_2("areaName") String areaName);

    /**
     * The token goes through h. The filters and paging values are strings.
     */
    @l("api/kxkd-common/front/userCreditScoreAppeal/v1/list")
    LiveData<CreditOrderModel> getCreditAppealList(@h("key") String key,
                                             @q_2("status") String status,
                                             @q_2("pageNo") String pageNo,
                                             @q_2("pageSize") String pageSize);

    @l("order/unpaid/call/service/order")
    LiveData<UnpaidCallServiceOrderModel> getUnpaidCallServiceOrder(@q_2("key") String appToken);

    @e_2("api/app-transport/front/freightResource/cargoTypeAll")
    LiveData<CargoTypeInfoModel> getCargoTypeList();

    @l("order/unpaid/feedback")
    LiveData<UnpaidFeedbackModel> getUnpaidFeedback(@q_2("key") String appToken);

    /**
     * The parameter named pseakCar is bound to jobType.
     */
    @l("job/user/publish/page/exit")
    LiveData<ImgUploadModel> checkJobPublishExit(@q_2("key") String key, @q_2("jobType") String pseakCar);

    /**
     * groupIds is one string.
     */
    @l("entrust/group/profiles")
    LiveData<GroupMsgReponse> getGroupProfiles(@q_2("key") String key,@q_2("groupIds") String groupIds,@h("Content-Type") String Content_Type);

    @l("entrust/group/update")
    LiveData<GroupAllReponse> updateGroupAnnouncement(@q_2("key") String key,@q_2("groupId") String groupId,@q_2("announcement") String announcement,@h("Content-Type") String Content_Type);

    /**
     * No token is bound; userId identifies the user.
     */
    @l("pub-activity/front/coupon/getNotUsedCountByUserId")
    LiveData<CouponCountReponse> getCouponNotUsedCount(@q_2("userId") String userId);

    @l("system/getAllCached")
    LiveData<ShaiXuanModel> getAllCachedShaiXuan();

    /**
     * appToken goes through h.
     */
    @l("calllog/driver/incoming/call/getPopUp")
    LiveData<CallPhoneRecordDialogModel> getCallPopUp(@h("key")String appToken);

    @l("entrust/group/getOperatorUserIds")
    LiveData<GetUserIDsReponse> getOperatorUserIds(@q_2("key") String key,@h("Content-Type") String Content_Type);

    /**
     * shareContent is bound to userId, and qrCodeId to shareCodeId.
     */
    @l("wxminipro/qrcode")
    LiveData<NewQrCodeModel> getQrCode(@q_2("key") String appToken, @q_2("userId") String shareContent, @q_2("shareCodeId") String qrCodeId);

    /**
     * refreshJobSeek declares the same arguments on the seek route.
     */
    @l("job/refresh/invite")
    LiveData<BaseBean> refreshJobInvite(@q_2("key") String key,@q_2("sceneId") String sceneId,@q_2("shareId") String shareId,@q_2("inviteId") String inviteId);

    @l("api/kxkd-common/front/speechTranscriber/token")
    LiveData<MsgModel> getSpeechToken();

    @l("usercompany/friend/all/read")
    LiveData<MsgModel> markFriendsRead(@q_2("key") String key);

    @l("merchant/tyre/delete")
    LiveData<CommonTireBean> deleteTyre(@h("key") String key, @q_2("id") String id);

    @l("usercompany/countCompanyAndCall")
    LiveData<VipMainModel> getCompanyCallCount(@q_2("appSource") String appSource, @q_2("key") String key, @q_2("userId") String userId);

    @l("job/refresh/seek")
    LiveData<BaseBean> refreshJobSeek(@q_2("key") String key,@q_2("sceneId") String sceneId,@q_2("shareId") String shareId,@q_2("inviteId") String inviteId);

    @l("api/kxkd-common/front/userDenounce/callLog/reason/list")
    LiveData<ComplaintReasonModel> getCallReasonList();

    @e_2("user/getSystemHomepage")
    LiveData<SystemHomepageModel> getSystemHomepage(@q_2("provinceName") String provinceName);

    /**
     * Same route as getCertificationDetailByUserId, but it returns SupplyResponse.
     */
    @l("user/certification/detailByUserId")
    LiveData<SupplyResponse> getCertificationByUserIdV2(@q_2("key") String key, @q_2("targetUserId") String userId);

    /**
     * Both locations are passed as strings.
     */
    @l("api/app-transport/front/freightResource/getDistance")
    LiveData<MsgModel> getFreightDistance(@h("key") String key, @q_2("originLocation") String originLocation, @q_2("destinationLocation") String destinationLocation);

    /**
     * mobileType, pushToken and deviceId follow the token, which goes through h.
     */
    @l("user/push/bind/token")
    LiveData<MsgModel> bindPushToken(@h("key") String key, @q_2("mobileType") String mobileType, @q_2("pushToken") String pushToken, @q_2("deviceId") String deviceId);

    @l("area/tree/v1")
    LiveData<GaoDeAddressModel> getAreaTree();

    /**
     * The Java parameter schema is bound to thirdPartSchema.
     */
    @e_2("alipay/anxin/registerUrl")
    LiveData<AxxAuthInfo> getAnxinRegisterUrl(@q_2("thirdPartSchema") String schema);

    @l("api/app-transport/front/freightOrderComplaint/applyPlatform")
    LiveData<MsgModel> applyPlatformComplaint(@h("key") String appToken,@q_2("complaintNo") String complaintNo);

    /**
     * id is bound to couponId, and registerNo to couponRecordId.
     */
    @l("user/experience-coupons/use")
    LiveData<DictModel> useCoupon(@q_2("key") String key, @q_2("couponId") String id, @q_2("couponRecordId") String registerNo);

    /**
     * orderNo comes before key here.
     */
    @l("api/app-transport/front/freightOrder/waypointList")
    LiveData<SupplyPointListModel> getWaypointList(@q_2("orderNo") String orderNo, @q_2("key") String key, @q_2("location") String location,@q_2("county") String county);

    @l("taskNew/list")
    LiveData<TaskNewResponse> getTaskList(@h("key") String appToken);

    @l("api/app-transport/front/freightOrderComplaint/applyReconcile")
    LiveData<MsgModel> applyReconcile(@h("key") String appToken,@q_2("complaintNo") String complaintNo);

    /**
     * mobile follows freightResourceId. saveFreightCallLog has the same argument shape.
     */
    @l("api/app-transport/front/freightResource/call/verify")
    LiveData<MsgModel> verifyFreightCall(@q_2("key") String key, @q_2("freightResourceId") String freightResourceId,
                                         @q_2("mobile") String mobile);

    /**
     * Same arguments as muteGroupMember.
     */
    @l("entrust/group/unmute")
    LiveData<GroupUnmuteModel> unmuteGroupMember(@q_2("key") String key,@q_2("userId") String userId,@q_2("targetId") String targetId,@h("Content-Type") String Content_Type);

    /**
     * ids is one string, and no token is bound.
     */
    @l("pub-activity/front/coupon/changeIsRead")
    LiveData<CouponCountReponse> changeCouponIsRead(@q_2("ids") String ids);

    @l("order/refund")
    LiveData<DictModel> refundOrder(@q_2("key") String key, @q_2("orderNo") String orderNo);

    /**
     * Same argument shape as verifyFreightCall on the callLog route.
     */
    @l("api/app-transport/front/freightResource/callLog/save")
    LiveData<MsgModel> saveFreightCallLog(@q_2("key") String appToken, @q_2("freightResourceId") String freightResourceId, @q_2("mobile") String mobile);


    /**
     * This declaration binds portraitUrl.
     */
    @l("entrust/group/update")
    LiveData<GroupAllReponse> updateGroupPortrait(@q_2("key") String key,@q_2("groupId") String groupId,@q_2("portraitUrl") String portraitUrl,@h("Content-Type") String Content_Type);

    @l("merchant/tyre/count")
    LiveData<TireListDataCountReponse> getTyreCount(@h("key") String key);

    /**
     * The Java parameter appSource is bound to goodId.
     */
    @l("pub-activity/front/coupon/getCouponUserByGoodsId")
    LiveData<CouponReponse> getCouponByGoodsId(@q_2("userId") String userId, @q_2("goodId") String appSource);

    /**
     * mobile is bound after freightResourceId.
     */
    @l("api/app-transport/front/freightOrder/listDriverByFreightResourceId")
    LiveData<SupplyDriverUsersModel> listDriversByResource(@q_2("key") String appToken,@q_2("freightResourceId") String freightResourceId, @q_2("mobile") String mobile);

    @l("entrust/group/group-members")
    LiveData<GroupMemberModel> getGroupMemberDetails(@q_2("key") String key,@q_2("groupId") String groupId,@q_2("userIds") String userIds,@h("Content-Type") String Content_Type);

    /**
     * The token goes through h.
     */
    @e_2("ai/bailian/config/api-key")
    LiveData<MsgModel> getBailianApiKey(@h("key") String appToken);

    /**
     * scene comes before the token, which goes through h.
     */
    @l("api/pub-activity/front/rewardCenter/pending")
    LiveData<HhrAwardModel> getRewardCenterPending(@q_2("scene")String scene, @h("key") String appToken);

    /**
     * userType and currentCityId follow the token.
     */
    @l("advert/getIndexAllByUserType")
    LiveData<DriverHomeModel> getIndexAdverts(@q_2("key") String appToken,@q_2("userType") String userType, @q_2("currentCityId") String currentCityId);

    @l("system/request/im/switch")
    LiveData<ImSwitchModel> getImSwitch(@q_2("key") String appToken);

    @e_2("api/app-transport/front/freightOrder/getEWayBillImage")
    LiveData<MsgModel> getEWayBillImage(@h("key") String key,@q_2("orderNo") String orderNo);

    /**
     * touristId is the only argument, and no key is bound.
     */
    @l("tourist/log/save")
    LiveData<MsgModel> logTouristUsage(@q_2("touristId") String touristId);

    /**
     * The {id} placeholder and the p_2 name are the same string.
     */
    @l("api/app-transport/front/addressBook/delete/{id}")
    LiveData<MsgModel> deleteAddressBook(@p_2("id") String id, @h("key") String key);

    @l("interactive/guide/dialog")
    LiveData<ShopAndDirverDialogModel> getInteractiveDialog(@q_2("key") String appToken);

    /**
     * takeFreightOrder covers the bid-based path; this one binds freightResourceId.
     */
    @l("api/app-transport/front/freightOrder/takeOrder")
    LiveData<MsgModel> takeFreightOrderById(@q_2("key") String key,@q_2("freightResourceId") String freightResourceId);

    @l("usercompany/v2/get")
    LiveData<HomeShopDataModel> getShopDataV2(@q_2("key") String key);

    @l("blog/unmask")
    LiveData<MsgModel> unmaskBlog(@q_2("key") String appToken, @q_2("toUserId") String toUserId);

    @l("api/kxkd-common/front/userCredit/v1/refundApply")
    LiveData<MsgModel> refundApply(@h("key") String key);

    /**
     * The token goes through h, and text through q_2.
     */
    @l("api/app-transport/front/addressBook/list")
    LiveData<AddressBookListModel> getAddressBookList(@h("key") String appToken,@q_2("text") String text);
}
