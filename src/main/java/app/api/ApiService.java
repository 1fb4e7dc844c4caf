/*
 * Declares the Retrofit contract for the app's backend: each abstract method maps one route and
 * its arguments to an HTTP request, and Retrofit builds the implementation at runtime from the
 * annotations. Arguments travel in one of four ways: as URL query values (@Query), as route
 * segments (@Path), as headers (@Header, mostly the user token under the name key, sometimes
 * Content-Type or deviceId), or as a body serialized by the Retrofit instance's converter (@Body).
 * All but one method return LiveData, so the Retrofit instance must carry a call adapter for
 * LiveData; the streaming chat method returns a plain Call instead. Several routes are declared
 * more than once with different argument sets or response models, and the caller picks the method
 * whose query names it needs. The interface holds no state, so the token has to be passed on every
 * call.
 */
package app.api;

import androidx.lifecycle.LiveData;

import retrofit2.Call;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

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

public interface ApiService {
    /**
     * The token is given to @Header here and in the delete call, but to @Query in saveDriverUsualRoute on
     * the same route prefix. Each method keeps the binding it was declared with.
     */
    @GET("api/app-transport/front/driverUsualRoute/list")
    LiveData<CommonRoutesModel> getDriverUsualRouteList(@Header("key") String key);

    /**
     * A POST with every value in the query string, so Retrofit sends an empty body. For key t and
     * page home the URL ends get-by-user-key?key=t&page=home. If page is null it is dropped and
     * only key is sent.
     */
    @POST("app/home/page/config/get-by-user-key")
    LiveData<HomeTabReponse> getHomeTabConfig(@Query("key") String key, @Query("page") String page);

    /**
     * The token is a query value here, while the sign calls getSignWeekCalendar and signIn send it
     * as a key header. Changing the annotation moves the token between the URL and the headers.
     */
    @POST("sign/userSignInfo")
    LiveData<SignMsgResponse> getUserSignInfo(@Query("key") String key);

    /**
     * topicType is a String, so a numeric type is passed as text, for example "2", which gives
     * topicType=2 in the URL.
     */
    @POST("dynamic/topic/edit/list")
    LiveData<TopicEditListModel> getTopicEditList(@Query("key") String key, @Query("topicType") String topicType);

    /**
     * Takes the same single query value as getCertificationDetail, and both responses are parsed
     * into CentificationReponse, so one observer type handles either route.
     */
    @POST("user/certification/getDetailUnmasked")
    LiveData<CentificationReponse> getCertificationDetailUnmasked(@Query("key") String key);

    /**
     * This mixes bindings in one call: the token goes through @Header and orderCancelId through @Query.
     */
    @POST("api/app-transport/front/freightOrderCancel/applyPlatformDispose")
    LiveData<MsgModel> applyPlatformDispose(@Header("key") String key, @Query("orderCancelId") String orderCancelId);

    /**
     * Takes only the token and returns OrderUnpaidModel. getUnpaidCallServiceOrder, a similar call
     * on another route, returns UnpaidCallServiceOrderModel instead.
     */
    @POST("order/call/service/unpaid/exist")
    LiveData<OrderUnpaidModel> checkUnpaidCallServiceOrderExist(@Query("key") String key);

    /**
     * invitationCode is sent as given. Retrofit percent-encodes query values, so spaces or symbols
     * in the code are escaped, not stripped.
     */
    @POST("user/save/saveInvitationCode")
    LiveData<CheckReponse> saveInvitationCode(@Query("key") String key, @Query("invitationCode") String invitationCode);

    /**
     * No paging value is declared, so each call sends just the token.
     */
    @POST("blog/newest/list")
    LiveData<NewestListModel> getNewestBlogList(@Query("key") String key);

    /**
     * id fills the {id} placeholder in the route, so the placeholder and the @Path name must stay
     * the same string. id comes first and the token second, the reverse of most methods here.
     */
    @POST("/api/app-transport/front/driverUsualRoute/delete/{id}")
    LiveData<MsgModel> deleteDriverUsualRoute(@Path("id") String id, @Header("key") String key);

    /**
     * A null token makes Retrofit leave the key header out entirely instead of sending it empty.
     */
    @POST("sign/signWeekCalendar")
    LiveData<SignCalendResponse> getSignWeekCalendar(@Header("key") String key);

    /**
     * The {id} placeholder and the @Path name are the same string; keep them in step if either
     * changes. The token goes through @Header.
     */
    @POST("api/kxkd-common/front/userCreditScoreAppeal/v1/detail/{id}")
    LiveData<CreditAppealDetailModel> getCreditAppealDetail(@Path("id") String id, @Header("key") String key);

    /**
     * Takes only the token, bound through @Header.
     */
    @GET("api/kxkd-common/front/userCredit/v1/detail")
    LiveData<DepositAndCreditModel> getDepositAndCreditDetail(@Header("key") String key);

    /**
     * toUserId is a @Query argument while the token goes through @Header. Compare sendVoiceToUser, which
     * has the same argument shape on another route.
     */
    @POST("calllog/driver/incoming/call/sendPush")
    LiveData<SendPushModel> sendPushToDriver(@Header("key") String key, @Query("toUserId") String toUserId);

    /**
     * The token header is the only argument; no amount or order value is declared, and the POST
     * body is empty.
     */
    @POST("api/kxkd-common/front/userCredit/v1/prepareAllinpay")
    LiveData<DepositPayModel> prepareAllinpayDeposit(@Header("key") String key);

    /**
     * Returns VoiceUserSendResponse rather than SendPushModel, so observers of this call and of
     * sendPushToDriver read different response types.
     */
    @POST("hu-yi/voiceUserSend")
    LiveData<VoiceUserSendResponse> sendVoiceToUser(@Header("key") String key, @Query("toUserId") String toUserId);

    /**
     * Parsed into CompanyMsgModel, the same model getCompanyById returns for the
     * usercompany/v1/getById route.
     */
    @POST("usercompany/get")
    LiveData<CompanyMsgModel> getCompanyInfo(@Query("key") String key);

    /**
     * Callers pass the Content-Type value on every call as a second @Header argument. The method
     * declares no body argument.
     */
    @GET("pub-activity/front/partnerUserTask/userStatusAndTaskInfos")
    LiveData<UserStatusAndTaskInfosReponse> getUserStatusAndTaskInfos(@Header("key")String key, @Header("Content-Type")String Content_Type);

    /**
     * Shares CheckToDayShowPopModel with checkJobSeekPopup; the two calls differ only in route.
     */
    @POST("job/invite/check/popup")
    LiveData<CheckToDayShowPopModel> checkJobInvitePopup(@Query("key") String key);

    /**
     * id is sent as text. For key t and id 42 the URL ends idea/set/read?key=t&id=42.
     */
    @POST("idea/set/read")
    LiveData<MsgModel> setMessageRead(@Query("key") String key, @Query("id") String id);

    /**
     * A GET whose only argument is the key header, so the request URL carries no user data.
     */
    @GET("api/app-transport/front/driverTruck/isHaveTruck")
    LiveData<MsgModel> isHaveTruck(@Header("key") String key);

    /**
     * complaintNo fills the {complaintNo} segment, and Retrofit percent-encodes it. A null
     * complaintNo makes Retrofit throw an IllegalArgumentException when the request is built,
     * because path values may not be null.
     */
    @GET("api/app-transport/front/freightOrderComplaint/detail/{complaintNo}")
    LiveData<ComplaintDetailsModel> getComplaintDetail(@Header("key") String key, @Path("complaintNo") String complaintNo);

    /**
     * No token is declared; the coupon id is the single argument.
     */
    @POST("pub-activity/front/coupon/checkDiscountIsUsed")
    LiveData<CountCheckReponse> checkCouponDiscountUsed(@Query("id") String id);

    /**
     * Both id and token travel in the query string; a null id is dropped from the URL.
     */
    @POST("trucksellinfo/v1/getById")
    LiveData<SecondCarDetailsModel> getSecondCarDetail(@Query("key") String key, @Query("id") String id);

    /**
     * Takes only the token as a query value.
     */
    @POST("blog/mask/list")
    LiveData<ShieldUserMode> getShieldUserList(@Query("key") String key);

    /**
     * time is a String, so whatever format the caller builds is sent as is, only percent-encoded.
     */
    @POST("blog/getMessageTotal")
    LiveData<TruckFriendNumberModel> getMessageTotal(@Query("key") String key, @Query("time") String time);

    /**
     * The response model is ShopAndDirverDialogContentModel; getInteractiveDialog, on the
     * guide/dialog route, returns ShopAndDirverDialogModel.
     */
    @POST("interactive/guide/share")
    LiveData<ShopAndDirverDialogContentModel> getShareGuide(@Query("key") String key);

    /**
     * images is a single String, so several image references must be joined into one value by the
     * caller before the call.
     */
    @POST("usercompany/update/images")
    LiveData<ResponseSuess> updateCompanyImages(@Query("key") String key,@Query("images") String images);

    /**
     * No token is declared. types is one string, so several dictionary types must be combined by
     * the caller.
     */
    @POST("dict/types/list")
    LiveData<Dictionary> getDictionaryTypes(@Query("types") String types);

    /**
     * The freight id fills {id} and the token goes in the key header. agreeFreightBid and
     * rejectFreightBid use the same path-then-header order.
     */
    @POST("api/app-transport/front/freightBid/takeOrder/{id}")
    LiveData<MsgModel> takeFreightOrder(@Path("id") String id, @Header("key") String key);

    /**
     * Takes only the token, bound as a query value.
     */
    @POST("blogMessage/getCount")
    LiveData<TruckMsgModel> getBlogMessageCount(@Query("key") String key);

    /**
     * Matches acceptFreightOrder in shape: key and orderNo, both bound through @Query.
     */
    @POST("api/app-transport/front/freightOrder/rejecting")
    LiveData<MsgModel> rejectFreightOrder(@Query("key") String key, @Query("orderNo") String orderNo);

    /**
     * The token is the only argument and is sent in the query string.
     */
    @POST("usercompany/openAppSkipToSupplier")
    LiveData<MsgModel> openAppSkipToSupplier(@Query("key") String key);

    /**
     * freightId is the same query name that getBidList and saveFreightBid use for the freight
     * resource.
     */
    @POST("api/app-transport/front/freightBid/verify")
    LiveData<MsgModel> verifyFreightBid(@Query("key") String key, @Query("freightId") String freightId);

    /**
     * The token is the only argument; the response is parsed into RegistClear.
     */
    @POST("user/deleteCompanyInfo")
    LiveData<RegistClear> deleteCompanyInfo(@Query("key") String key);

    /**
     * pageId is a String here, while getMyEvaluationList takes an int. For page 2 both produce
     * pageId=2 in the URL.
     */
    @POST("idea/selectIdeaListByUserId")
    LiveData<IdeaRecordModel> getIdeaList(@Query("key") String key, @Query("pageId") String pageId);

    /**
     * No token is declared; type is the only value sent.
     */
    @POST("dict/value/noperimission")
    LiveData<MsgModel> checkValueNoPermission(@Query("type") String type);

    /**
     * content and source both go into the query string, so the full exception text becomes part of
     * the URL and grows it with its length; the POST body stays empty.
     */
    @POST("exception/upload")
    LiveData<MsgModel> uploadException(@Query("content") String content, @Query("source") String source);

    /**
     * Same single-token query as getCertificationDetailUnmasked, with the same response model.
     */
    @POST("user/certification/detail")
    LiveData<CentificationReponse> getCertificationDetail(@Query("key") String key);

    /**
     * Posts to the same route as getCertificationByUserIdV2 with the same two query names, but
     * parses into SupplyCertificationModel instead of SupplyResponse.
     */
    @POST("user/certification/detailByUserId")
    LiveData<SupplyCertificationModel> getCertificationDetailByUserId(@Query("key") String key,@Query("targetUserId") String targetUserId);

    /**
     * Takes only the token and parses into NscVipModel, which updateTyre and saveTyreBatch also
     * return.
     */
    @POST("ticket/user/is/truck/vip")
    LiveData<NscVipModel> isTruckVip(@Query("key") String key);

    /**
     * type is a String and is dropped when null, leaving only key in the URL.
     */
    @POST("task/shareTask")
    LiveData<PaySuccess> shareTask(@Query("key") String key, @Query("type") String type);

    /**
     * The token is the only argument; the response is parsed into VisitingCardModel.
     */
    @POST("usercompany/createBusinessCard")
    LiveData<VisitingCardModel> createBusinessCard(@Query("key") String key);

    /**
     * fileNames is one string, so several file names must be combined by the caller. The response
     * shares ImgUploadModel with checkJobPublishExit.
     */
    @POST("system/processToken")
    LiveData<ImgUploadModel> processToken(@Query("key") String key, @Query("fileNames") String fileNames);

    /**
     * The Java name is appToken, but it is bound under the @Header name key, like the other taskPop
     * calls.
     */
    @POST("taskPop/getNewUserTaskPopup")
    LiveData<TaskPopupResponse> getNewUserTaskPopup(@Header("key") String appToken);

    /**
     * A GET that identifies the user through the key header alone.
     */
    @GET("api/app-transport/front/driverTruck/detailByUserId")
    LiveData<SupplyCarModel> getDriverTruckByUserId(@Header("key") String key);

    /**
     * The token is the only query value.
     */
    @POST("advert/truckDown20")
    LiveData<AdvertTruckDownModel> getTruckDownAdvert(@Query("key") String key);

    /**
     * The token is the only query value; the response is ShopMangerMsgModel.
     */
    @POST("supply/chain/personal/center/count")
    LiveData<ShopMangerMsgModel> getShopManagerCount(@Query("key") String key);

    /**
     * Takes no argument at all, so the request carries neither token nor query string.
     */
    @GET("api/app-transport/front/truckLengthModel/list")
    LiveData<TruckTypeInfoModel> getTruckLengthList();

    /**
     * userRole is a primitive int, so it is always present: 0 is sent as userRole=0, never
     * omitted. getComplaintReasonList sends the same value to another route with POST.
     */
    @GET("api/app-transport/front/freightOrderCancel/getReasonList")
    LiveData<ComplaintReasonModel> getCancelReasonList(@Query("userRole") int userRole);

    /**
     * The order is status, pageId, pageSize, userId, with no token. getTyrePage covers a similar
     * list but binds the token through @Header.
     */
    @POST("merchant/tyre/tyreList")
    LiveData<TireListDataReponse> getTyreList(@Query("status") int status, @Query("pageId") int pageId, @Query("pageSize") int pageSize, @Query("userId") String userId);

    /**
     * cardType is the first argument, ahead of the token, and as an int it is always sent; userId
     * is left out when null.
     */
    @POST("custom/card/user/show")
    LiveData<DriverCardInfoModel> getDriverCardInfo(@Query("cardType") int cardType, @Query("key") String key, @Query("userId") String userId);

    /**
     * The token in the key header is the only argument.
     */
    @POST("pub-activity/front/life/liveShow")
    LiveData<LiveReponse> getLiveShow(@Header("key") String key);

    /**
     * The Java names lng, lat and code go out as locationX, locationY and county. The doubles
     * become text through Retrofit's default conversion, so 113.25 gives locationX=113.25, while
     * magnitudes below 0.001 print in exponent form, for example 1.0E-4.
     */
    @POST("api/kxkd-common/front/userLocationRecord/save")
    LiveData<MsgModel> saveUserLocation(@Query("key") String key, @Query("locationX") double lng, @Query("locationY") double lat, @Query("county") String code);

    /**
     * appToken is sent under the query name key; type is an int and is always present.
     */
    @POST("trucksellinfo/queryMyUsedCarNum")
    LiveData<QueryMyUsedCarNumResponse> getUsedCarNum(@Query("key") String appToken, @Query("type") int type);

    /**
     * Both switches are ints and are bound independently. The token goes through @Header.
     */
    @POST("voice/updateUserPushVoiceConfig")
    LiveData<MsgModel> updatePushVoiceConfig(@Header("key") String key, @Query("callAudioSwitch") int callAudioSwitch, @Query("nightCallAudioSwitch") int nightCallAudioSwitch);

    /**
     * The Java parameter pageNo is bound to the name pageId. The token goes through @Header while the
     * paging values go through @Query.
     */
    @POST("coin/detail/list")
    LiveData<CoinDetailModel> getCoinDetailList(@Header("key") String key, @Query("type") int type, @Query("pageId") int pageNo, @Query("pageSize") int pageSize);

    /**
     * appToken goes through @Header. The two counters are ints, and popRemark is a free string.
     */
    @POST("advert/createUserMobilePopLog")
    LiveData<MsgModel> createUserMobilePopLog(@Header("key") String appToken,@Query("localPopNum") int localPopNum, @Query("remainCallQuota") int remainCallQuota, @Query("popRemark") String popRemark);

    /**
     * role is an int and always sent; idCardNumber goes into the query string as given.
     */
    @POST("user/certification/match/v1")
    LiveData<CheckReponse> matchDriverIdentity(@Query("key") String key, @Query("role") int role, @Query("idCardNumber") String idCardNumber);

    /**
     * appToken is sent as key, and replyStatus is an int that is always present. mobile and
     * toMobile are dropped from the URL when null.
     */
    @POST("calllog/incoming/call/record/update/replyStatus")
    LiveData<RecoedResponse> updateReplyStatus(@Query("key") String appToken,@Query("replyStatus") int replyStatus,@Query("mobile") String mobile,@Query("toMobile") String toMobile);

    /**
     * pageId is an int. For pageId 1 with a null titleId the URL carries key, pageId=1, location
     * and appType but no titleId.
     */
    @POST("blog/findEntitys")
    LiveData<TruckFriendContentListModel> findTruckFriendContent(@Query("key") String key,@Query("pageId") int pageId, @Query("titleId") String titleId,@Query("location") String location,@Query("appType") String appType);

    /**
     * Nine query values; type and reason are ints and always sent, the seven strings are dropped
     * when null. images is one string, so several images must be joined by the caller.
     */
    @POST("api/kxkd-common/front/userDenounce/save")
    LiveData<MsgModel> saveDenounce(@Query("key") String key, @Query("type") int type, @Query("targetId") String targetId, @Query("targetUserId") String targetUserId, @Query("targetUserMobile") String targetUserMobile, @Query("reason") int reason, @Query("content") String content, @Query("targetNo") String targetNo, @Query("images") String images);

    /**
     * collectType is an int; the other five values are strings and are dropped when null.
     */
    @POST("interactive/collection")
    LiveData<MsgModel> saveCollection(@Query("key") String key, @Query("collectType") int collectType, @Query("platformType") String platformType, @Query("province") String province, @Query("city") String city, @Query("collectId") String collectId);

    /**
     * status, pageNum and pageSize are boxed Integer, so a null skips that value:
     * getUserCoupons(u, null, 1, 10) sends userId, pageNum=1 and pageSize=10 with no status.
     */
    @POST("pub-activity/front/coupon/getCouponUserByStatus")
    LiveData<CouponReponse> getUserCoupons(@Query("userId") String userId, @Query("status") Integer status, @Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);

    /**
     * type is an Integer and may be null, listType is an int and always sent, and pageNo and
     * pageSize are Strings. getDriverOrderPage declares the same parameter list on the driver
     * route.
     */
    @POST("api/app-transport/front/freightOrder/shipper/page")
    LiveData<SupplyTakeOrderModel> getShipperOrderPage(@Query("key") String key, @Query("type") Integer type, @Query("status") String status, @Query("listType") int listType,  @Query("cargoName") String cargoName, @Query("mobile") String mobile,  @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    /**
     * The token goes through @Header. taskType is a string.
     */
    @POST("taskNew/add")
    LiveData<TaskAddReponse> addTask(@Header("key") String key,@Query("taskType") String taskType);

    /**
     * One of two saveDriverTruck overloads on the same route; Java picks between them by argument
     * count and types at compile time. This ten-argument form sends truckLength as a double, so
     * 12.5 gives truckLength=12.5, plus the inside dimensions, load, volume, axles and emission
     * standard, but no plate, images or id.
     */
    @POST("api/app-transport/front/driverTruck/save")
    LiveData<MsgModel> saveDriverTruck(@Query("key") String key,@Query("truckType") String truckType,
                                       @Query("truckLength") double truckLength,
                                       @Query("insideLength") String insideLength,
                                       @Query("insideWidth") String insideWidth,
                                       @Query("insideHeight") String insideHeight,
                                       @Query("truckload") String truckload,
                                       @Query("volume") String volume,
                                       @Query("axles") String axles,
                                       @Query("emissionStandard") String emissionStandard);

    /**
     * The form ApiClient uses to save or edit one truck: plate, images and the id of a truck to
     * edit go with it, and truckLength is sent as the user typed it.
     */
    @POST("api/app-transport/front/driverTruck/save")
    LiveData<MsgModel> saveDriverTruck(@Query("key") String key, @Query("plateNumber") String plateNumber,
                                       @Query("truckType") String truckType, @Query("truckLength") String truckLength,
                                       @Query("truckload") String truckload, @Query("imageUrls") String imageUrls,
                                       @Query("id") String id);

    /**
     * maintenanceQualificationLevel is an int and always sent; the picture value is one string.
     */
    @POST("user/certification/maintenance/qualifications/save")
    LiveData<SaveMaintenaceReponse> saveMaintenanceQualification(@Query("key") String key,@Query("maintenanceQualificationPicture") String maintenanceQualificationPicture,@Query("maintenanceQualificationLevel") int maintenanceQualificationLevel);

    /**
     * The Java parameter pageNo is sent as pageId; status is a String and is dropped when null.
     */
    @POST("evaluation/feedback/driver/v1/list")
    LiveData<AppriseListResponse> getDriverAppraiseList(@Query("key") String key, @Query("status") String status, @Query("pageId") int pageNo, @Query("pageSize") int pageSize);

    /**
     * The paging values are ints; starLevelType is the last argument and a String.
     */
    @POST("appraise/shop/list/v1")
    LiveData<ShopAppraiseListResponse> getShopAppraiseList(@Query("key") String key, @Query("companyId") String companyId, @Query("pageId") int pageId, @Query("pageSize") int pageSize, @Query("starLevelType") String starLevelType);

    /**
     * Sends the same query names as getCompanyDetailById, which posts to usercompany/v1/getById,
     * and both parse into DriverHomeFindAllDetailsModel. locationX and locationY are Strings here,
     * unlike the doubles of saveUserLocation.
     */
    @POST("usercompany/enrichDetailInfo")
    LiveData<DriverHomeFindAllDetailsModel> getCompanyDetailEnriched(@Query("key") String key, @Query("id") String id,@Query("companyType") int companyType,@Query("tentRecommendation") int tentRecommendation,@Query("locationX") String locationX,@Query("locationY") String locationY);
    /**
     * type and urgentType are ints and always present; the four time values are strings sent as
     * given, and any null one is dropped.
     */
    @POST("api/app-transport/front/freightResource/edit")
    LiveData<MsgModel> editFreightResource(@Query("key") String key, @Query("id") String id,
                                           @Query("type") int type,
                                           @Query("urgentType") int urgentType,
                                           @Query("truckLength") String truckLength,
                                           @Query("truckType") String truckType,
                                           @Query("originTime") String originTime,
                                           @Query("originEndTime") String originEndTime,
                                           @Query("destinationTime") String destinationTime,
                                           @Query("destinationEndTime") String destinationEndTime,
                                           @Query("remark") String remark);


    /**
     * disposeStatus is an int and always sent; content is dropped when null.
     */
    @POST("api/app-transport/front/freightOrderCancel/disposeCancelOrder")
    LiveData<MsgModel> disposeCancelOrder(@Query("key") String key, @Query("orderNo") String orderNo,
                                          @Query("disposeStatus") int disposeStatus,
                                          @Query("content") String content);

    /**
     * minute is an int, so 0 is still sent as minute=0. members is one string. The Content-Type
     * value is supplied by the caller and bound as a header, as in the other entrust/group calls.
     */
    @POST("entrust/group/gag/add")
    LiveData<GroupAllReponse> addGroupGag(@Query("key") String key,
                                             @Query("members") String members,
                                          @Query("minute") int minute,
                                             @Query("groupId") String groupId,
                                          @Header("Content-Type") String Content_Type);

    /**
     * The Java parameter record is sent under the query name tape. type is an int; images, video
     * and tape are separate strings.
     */
    @POST("api/kxkd-common/front/userCreditScoreAppeal/v1/score/apply")
    LiveData<MsgModel> applyScoreAppeal(@Query("key") String key, @Query("scoreLogId") String scoreLogId,
                                        @Query("type") int type,
                                        @Query("content") String content,
                                        @Query("images") String images,
                                        @Query("video") String video,
                                        @Query("tape") String record);


    /**
     * id is dropped from the URL when null; type is an int and always sent. Origin and destination
     * each carry province, city, county and area name as strings, thirteen query values in all.
     */
    @POST("api/app-transport/front/driverUsualRoute/save")
    LiveData<MsgModel> saveDriverUsualRoute(@Query("key") String key, @Query("id") String id,
                                            @Query("type") int type,
                                            @Query("originProvince") String originProvince,
                                            @Query("originCity") String originCity,
                                            @Query("originCounty") String originCounty,
                                            @Query("originAreaName") String originAreaName,
                                            @Query("destinationProvince") String destinationProvince,
                                            @Query("destinationCity") String destinationCity,
                                            @Query("destinationCounty") String destinationCounty,
                                            @Query("destinationAreaName") String destinationAreaName,
                                            @Query("truckLength") String truckLength,
                                            @Query("truckType") String truckType);

    /**
     * The long time is written in decimal as expires; for 3600 the URL has expires=3600. Retrofit
     * does no unit conversion.
     */
    @POST("qiniu/download/sign")
    LiveData<DictModel> getDownloadSign(@Query("key") String key,@Query("baseUrl") String baseUrl,@Query("expires") long time);

    /**
     * The Content-Type value is passed in by the caller on each call and bound through @Header.
     */
    @POST("entrust/group/members/page/v1")
    LiveData<GroupsListAllReponse> getGroupMembers(@Query("key") String key, @Query("groupId") String groupId, @Header("Content-Type") String Content_Type);

    /**
     * The token is the third argument here, after blogId and evaId. rootFlag is an int and is
     * always sent.
     */
    @POST("blog/delete/evaluation")
    LiveData<MsgModel> deleteBlogEvaluation(@Query("blogId") String blogId, @Query("evaId") String evaId, @Query("key") String key, @Query("rootFlag") int rootFlag);

    /**
     * listType is an int, while pageNo and pageSize are Strings, so page 1 with size 20 is passed
     * as "1" and "20".
     */
    @POST("api/app-transport/front/freightBid/list")
    LiveData<BidListModel> getBidList(@Query("key") String key, @Query("freightId") String freightId,
                                  @Query("status") String status,
                                  @Query("listType") int listType,
                                  @Query("pageNo") String pageNo,
                                  @Query("pageSize") String pageSize);

    /**
     * Twenty-two query values in fixed order. type, urgentType, shipperType, targetDistanceMin,
     * targetDistanceMax and sortType are ints and always sent, so 0 appears as
     * targetDistanceMin=0; the string filters drop out when null. Binding is by position, so
     * swapping two String arguments still compiles and sends each value under the other's name.
     */
    @POST("api/app-transport/front/freightResource/list")
    LiveData<SupplySharingInfoModel> getFreightResourceList(@Query("key") String key,@Query("location") String location,
                                       @Query("county") String county,
                                       @Query("type") int type,
                                       @Query("truckLength") String truckLength,
                                       @Query("truckType") String truckType,
                                       @Query("cargoType") String cargoType,
                                       @Query("urgentType") int urgentType,
                                       @Query("shipperType") int shipperType,
                                       @Query("originTimeStart") String originTimeStart,
                                       @Query("originTimeEnd") String originTimeEnd,
                                       @Query("originProvince") String originProvince,
                                       @Query("originCity") String originCity,
                                       @Query("originCounty") String originCounty,
                                       @Query("destinationProvince") String destinationProvince,
                                       @Query("destinationCity") String destinationCity,
                                       @Query("destinationCounty") String destinationCounty,
                                       @Query("targetDistanceMin") int targetDistanceMin,
                                       @Query("targetDistanceMax") int targetDistanceMax,
                                       @Query("sortType") int sortType,
                                       @Query("pageNo") String pageNo,
                                       @Query("pageSize") String pageSize);

    /**
     * companyId, reason and remark are strings and are dropped when null.
     */
    @POST("userCompanyErrorCorrection/save")
    LiveData<MsgModel> saveCompanyErrorCorrection(@Query("key") String key, @Query("companyId") String companyId,
                                           @Query("reason") String reason,
                                           @Query("remark") String remark);

    /**
     * targetRole is an int. saveDriverPhotoException takes the same five arguments and posts them
     * to the exception-save route.
     */
    @POST("user/certification/driver/photo")
    LiveData<SaveAuthReponse> saveDriverPhotoAuth(@Query("key") String key, @Query("carFrontPhoto") String carFrontPhoto,
                                                  @Query("personCarPhoto") String personCarPhoto,
                                                  @Query("plateNumber") String plateNumber,
                                                  @Query("targetRole") int targetRole);

    /**
     * shopType is an int and always sent; userType and entranceFlag are strings.
     */
    @POST("friends/saveShareShopDetail")
    LiveData<MsgModel> saveShareShopDetail(@Query("key") String key, @Query("userId") String userId,
                                           @Query("userType") String userType,
                                           @Query("mobile") String mobile,
                                           @Query("shopType") int shopType,
                                           @Query("entranceFlag") String entranceFlag);

    /**
     * Fourteen query values. cardType is an int and always sent, and id is dropped when null.
     * Image fields are single strings, so several images must be joined by the caller.
     */
    @POST("custom/card/save")
    LiveData<MsgModel> saveDriverCard(@Query("key") String key, @Query("userId") String userId,
                                      @Query("id") String id,
                                      @Query("cardTempId") String cardTempId,
                                      @Query("cardType") int cardType,
                                      @Query("mobile") String mobile,
                                      @Query("userName") String userName,
                                      @Query("companyName") String companyName,
                                      @Query("truckType") String truckType,
                                      @Query("driveCardImage") String driveCardImage,
                                      @Query("certificationImage") String certificationImage,
                                      @Query("otherImages") String otherImages,
                                      @Query("remark") String remark,
                                      @Query("driveCard") String driveCard);


    /**
     * status, acceptingState and the paging values are all Strings here.
     */
    @POST("api/app-transport/front/freightResource/user/page")
    LiveData<SupplySharingInfoModel> getUserSupplyResources(@Query("key") String key, @Query("status") String status,
                                                            @Query("acceptingState") String acceptingState,
                                                            @Query("pageNo") String pageNo,
                                                            @Query("pageSize") String pageSize);

    /**
     * priceType and price are ints and always sent. Since price is an int, a fractional amount
     * cannot be passed as is.
     */
    @POST("api/app-transport/front/freightOrder/sendOrder")
    LiveData<MsgModel> sendFreightOrder(@Query("key") String key, @Query("freightResourceId") String freightResourceId,
                                        @Query("driverUserId") String driverUserId,
                                        @Query("freightCallId") String freightCallId,
                                        @Query("driverMobile") String driverMobile,
                                        @Query("priceType") int priceType,
                                        @Query("price") int price);

    /**
     * type is an int; audio, video and videoCover are separate strings, each dropped when null.
     */
    @POST("appraise/addAppeal")
    LiveData<GetTicktResponse> addAppraiseAppeal(@Query("key") String key, @Query("appraiseId") String appraiseId,
                                                              @Query("audio") String audio,
                                                              @Query("content") String content,
                                                              @Query("images") String images,
                                                              @Query("type") int type,
                                                              @Query("video") String video,
                                                              @Query("videoCover") String videoCover);

    /**
     * No token is declared; the caller is identified by openid and touristId, and a null touristId
     * is left out of the URL.
     */
    @POST("user/login/wechat")
    LiveData<UserLoginModel> loginWechat(@Query("appVersions") String appVersions, @Query("province") String province, @Query("city") String city, @Query("openid") String openid, @Query("touristId") String touristId,@Query("location") String location);

    /**
     * Declares the same argument list as saveOwnerBusinessException, which posts to the
     * exception-save route. targetRole and compatibleVersion are ints and always sent.
     */
    @POST("user/certification/owner/business")
    LiveData<SaveAuthNewReponse> saveOwnerBusinessAuth(@Query("key") String key,@Query("businessLicenseImage") String businessLicenseImage,
                                                       @Query("companyName") String companyName,
                                                       @Query("legalPersonName") String legalPersonName,
                                                       @Query("unifiedSocialCreditCode") String unifiedSocialCreditCode,
                                                       @Query("businessLicenseOcrExtra") String businessLicenseOcrExtra,
                                                       @Query("targetRole") int targetRole,
                                                       @Query("companyType") String companyType,
                                                       @Query("businessTerm") String businessTerm,
                                                       @Query("companyAddress") String companyAddress,
                                                       @Query("businessScope") String businessScope,
                                                       @Query("compatibleVersion") int compatibleVersion);

    /**
     * The token is the third argument, after province and city; the result shares PaySuccess with
     * shareTask and getPayStatus.
     */
    @POST("vipCustomerOrder/paySuccess")
    LiveData<PaySuccess> reportVipPaySuccess(@Query("province") String province,@Query("city") String city,@Query("key") String key,@Query("platformType") String platformType,@Query("orderNo") String orderNo,@Query("userId") String userId,@Query("payType") String payType);

    /**
     * reuse, targetRole and compatibleVersion are ints and always sent. saveDriverIdentityV1 adds
     * idCardOcrExtra on the /v1 route and returns SaveIdAuthReponse.
     */
    @POST("user/certification/driver/identity")
    LiveData<SaveAuthFrReponse> saveDriverIdentity(@Query("key") String key,@Query("idCardName") String idCardName,
                                       @Query("idCardNumber") String idCardNumber,
                                       @Query("idCardValidStart") String idCardValidStart,
                                       @Query("idCardValidEnd") String idCardValidEnd,
                                       @Query("idCardFrontImage") String idCardFrontImage,
                                       @Query("idCardBackImage") String idCardBackImage,
                                       @Query("reuse") int reuse,
                                       @Query("targetRole") int targetRole,
                                       @Query("compatibleVersion") int compatibleVersion);

    /**
     * Follows saveDriverIdentity's layout with legalId names, but legalIdOcrExtra takes the last
     * slot in place of compatibleVersion.
     */
    @POST("user/certification/driver/legal-identity")
    LiveData<SaveAuthFrReponse> saveLegalIdentity(@Query("key") String key,@Query("legalIdName") String legalIdName,
                                       @Query("legalIdNumber") String legalIdNumber,
                                       @Query("legalIdValidStart") String legalIdValidStart,
                                       @Query("legalIdValidEnd") String legalIdValidEnd,
                                       @Query("legalIdFrontImage") String legalIdFrontImage,
                                       @Query("legalIdBackImage") String legalIdBackImage,
                                       @Query("reuse") int reuse,
                                       @Query("targetRole") int targetRole,
                                       @Query("legalIdOcrExtra") String legalIdOcrExtra);

    /**
     * Eleven arguments; reuse, targetRole and compatibleVersion are ints, and idCardOcrExtra sits
     * before compatibleVersion.
     */
    @POST("user/certification/driver/identity/v1")
    LiveData<SaveIdAuthReponse> saveDriverIdentityV1(@Query("key") String key,@Query("idCardName") String idCardName,
                                                 @Query("idCardNumber") String idCardNumber,
                                                 @Query("idCardValidStart") String idCardValidStart,
                                                 @Query("idCardValidEnd") String idCardValidEnd,
                                                 @Query("idCardFrontImage") String idCardFrontImage,
                                                 @Query("idCardBackImage") String idCardBackImage,
                                                 @Query("reuse") int reuse,
                                                 @Query("targetRole") int targetRole,
                                                 @Query("idCardOcrExtra") String idCardOcrExtra,
                                                 @Query("compatibleVersion") int compatibleVersion);

    /**
     * A GET with eight query values, all Strings, so page, month and year are sent as text, for
     * example pageNo=1&month=3.
     */
    @GET("api/kxkd-common/front/userCredit/v1/score/log/list")
    LiveData<CreditListModel> getCreditScoreLogs(@Query("key") String key,
                                           @Query("pageNo") String pageNo,
                                           @Query("pageSize") String pageSize,
                                           @Query("type") String type,
                                           @Query("appealStatus") String appealStatus,
                                           @Query("month") String month,
                                           @Query("year") String year,
                                           @Query("causeType") String causeType);

    /**
     * The Java parameter outRegisterCode is sent as outRegisterNo and loginPlatform as sourceType.
     * No token is declared.
     */
    @POST("user/login/alipay/bind")
    LiveData<UserLoginModel> bindAlipayLogin(@Query("province") String province, @Query("city") String city, @Query("authCode") String authCode, @Query("outRegisterNo") String outRegisterCode, @Query("mobile") String mobile,@Query("code") String code, @Query("sourceType") String loginPlatform, @Query("touristId") String touristId,@Query("location") String location);

    /**
     * infoId is sent as dataSourceId. saveCallLogBrief posts to the same calllog/save route
     * without callMethod, platformType and dataSourceId.
     */
    @POST("calllog/save")
    LiveData<MsgModel> saveCallLog(@Query("key") String key,@Query("type") String type,@Query("userId") String userId,@Query("toUserId") String toUserId,@Query("toMobile") String toMobile,@Query("callMethod") String callMethod, @Query("platformType") String platformType, @Query("province") String province, @Query("city") String city, @Query("dataSourceId") String infoId);

    /**
     * Takes the same argument list as saveDriverLicense and posts to the exception-save route;
     * targetRole is the only int.
     */
    @POST("user/certification/driver/license/exception-save")
    LiveData<SaveAuthReponse> saveDriverLicenseException(@Query("key") String key,@Query("driverLicenseFrontImage") String driverLicenseFrontImage,
                                               @Query("driverLicenseBackImage") String driverLicenseBackImage,
                                               @Query("driverLicenseName") String driverLicenseName,
                                               @Query("driverLicenseIdNumber") String driverLicenseIdNumber,
                                               @Query("driverLicenseType") String driverLicenseType,
                                               @Query("driverLicenseArchiveNo") String driverLicenseArchiveNo,
                                               @Query("driverLicenseValidStart") String driverLicenseValidStart,
                                               @Query("driverLicenseValidEnd") String driverLicenseValidEnd,
                                               @Query("driverLicenseOcrExtra") String driverLicenseOcrExtra,
                                               @Query("targetRole") int targetRole,
                                               @Query("driverLicenseAccumulatedPoints") String driverLicenseAccumulatedPoints,
                                               @Query("drivingLicenseStatus") String drivingLicenseStatus);

    /**
     * The Java id is sent as friendRelationId, and the token is the fifth argument, not the first.
     */
    @POST("usercompany/tarps/page")
    LiveData<DriverHomeFindAllModel> getTarpsCompanyPage(@Query("locationX") String locationX, @Query("locationY") String locationY, @Query("pageId") String pageId, @Query("oneselfType") String oneselfType, @Query("key") String key, @Query("friendRelationId") String id, @Query("brandIds") String brandIds, @Query("scopeIds") String scopeIds, @Query("repairTypeId") String repairTypeId ,@Query("repairScopeId") String repairScopeId, @Query("tyreBrandId") String tyreBrandId);

    /**
     * Takes the same argument list as saveVehicle and posts to the exception-save route.
     */
    @POST("user/certification/driver/vehicle/exception-save")
    LiveData<SaveAuthReponse> saveVehicleException(@Query("key") String key,@Query("vehicleLicenseFrontImage") String vehicleLicenseFrontImage,
                                         @Query("vehicleLicenseBackImage") String vehicleLicenseBackImage,
                                         @Query("plateNumber") String plateNumber,
                                         @Query("vehicleType") String vehicleType,
                                         @Query("brandModel") String brandModel,
                                         @Query("vinCode") String vinCode,
                                         @Query("engineNumber") String engineNumber,
                                         @Query("vehicleArchiveNo") String vehicleArchiveNo,
                                         @Query("loadCapacity") String loadCapacity,
                                         @Query("vehicleOcrExtra") String vehicleOcrExtra,
                                         @Query("targetRole") int targetRole,
                                         @Query("vehicleRegistrationName") String vehicleRegistrationName);

    /**
     * Sends thirteen query values in the same order as getFinsCompanyListV1 on the /v1 route, and
     * both parse into DriverHomeFindAllModel. The Java id is sent as friendRelationId.
     */
    @POST("usercompany/finsCompanyListAndVipCompany")
    LiveData<DriverHomeFindAllModel> getFinsCompanyList(@Query("locationX") String locationX, @Query("locationY") String locationY, @Query("pageId") String pageId, @Query("userType") String userType, @Query("oneselfType") String oneselfType, @Query("key") String key, @Query("friendRelationId") String id, @Query("brandIds") String brandIds, @Query("scopeIds") String scopeIds, @Query("repairTypeId") String repairTypeId ,@Query("repairScopeId") String repairScopeId, @Query("tyreBrandId") String tyreBrandId, @Query("mobile") String mobile);

    /**
     * scopeIds and scopeName are sent as checkScopeId and checkScopeName, and amobile2 and
     * amobile3 as mobile2 and mobile3. saveCompanyBrands, saveCompanyTyre, saveCompanyTyreV1,
     * saveCompanyTonne and saveCompanyRepair post other field sets to the same usercompany/save
     * route.
     */
    @POST("usercompany/save")
    LiveData<MsgModel> saveCompany(@Query("key") String key, @Query("type") String type, @Query("name") String name, @Query("checkScopeId") String scopeIds, @Query("checkScopeName") String scopeName, @Query("desc") String desc, @Query("source") String source, @Query("contacts") String contacts, @Query("mobile") String mobile, @Query("mobile2") String amobile2, @Query("mobile3") String amobile3, @Query("images") String images, @Query("locationX") String locationX, @Query("locationY") String locationY, @Query("address") String address);

    /**
     * Sends saveCompany's fields with a leading code, posted to user/driver/2/company.
     * convertDriverToTyreCompany, bindDriverCompanyDetail, convertDriverToCompanyV1,
     * convertDriverToBrandCompany and convertDriverToRepairCompany use the same route with other
     * fields.
     */
    @POST("user/driver/2/company")
    LiveData<MsgModel> convertDriverToCompany(@Query("code") String code,@Query("key") String key, @Query("type") String type, @Query("name") String name, @Query("checkScopeId") String scopeIds, @Query("checkScopeName") String scopeName, @Query("desc") String desc, @Query("source") String source, @Query("contacts") String contacts, @Query("mobile") String mobile, @Query("mobile2") String amobile2, @Query("mobile3") String amobile3, @Query("images") String images, @Query("locationX") String locationX, @Query("locationY") String locationY, @Query("address") String address);

    /**
     * shipperRegistration is the only int and is always sent; the sixteen strings before it are
     * dropped when null.
     */
    @POST("user/userRegister/v2")
    LiveData<UserSMSVerifyModel> registerUser(@Query("province") String province, @Query("city") String city, @Query("mobile") String mobile, @Query("platformType") String platformType, @Query("source") String source, @Query("releaseChannel") String releaseChannel, @Query("imei") String imei, @Query("type") String type, @Query("sourceType") String sourceType, @Query("touristId") String touristId, @Query("openid") String openid, @Query("address") String address, @Query("locationX") String locationX, @Query("locationY") String locationY, @Query("subUserType") String subUserType, @Query("bindMethod") String bindMethod, @Query("shipperRegistration") int shipperRegistration);

    /**
     * Matches saveCompany's fields plus id and version, posted to usercompany/update and parsed
     * into UpdateCompanyModel. updateCompanyTyre, updateCompanyTonne, updateCompanyBrands,
     * updateCompanyRepair and updateCompanyLicense use the same route.
     */
    @POST("usercompany/update")
    LiveData<UpdateCompanyModel> updateCompany(@Query("key") String key, @Query("id") String id, @Query("type") String type, @Query("name") String name, @Query("checkScopeId") String scopeIds, @Query("checkScopeName") String scopeName, @Query("desc") String desc, @Query("source") String source, @Query("version") String version, @Query("contacts") String contacts, @Query("mobile") String mobile, @Query("mobile2") String amobile2, @Query("mobile3") String amobile3, @Query("images") String images, @Query("locationX") String locationX, @Query("locationY") String locationY, @Query("address") String address);

    /**
     * The tyre variant of the driver-to-company call: tyreBrandId, tyreBrandName and models
     * replace the scope fields, and version is added.
     */
    @POST("user/driver/2/company")
    LiveData<MsgModel> convertDriverToTyreCompany(@Query("code") String code,@Query("key") String key, @Query("type") String type, @Query("name") String name,  @Query("desc") String desc, @Query("source") String source, @Query("version") String version, @Query("contacts") String contacts, @Query("tyreBrandId") String tyreBrandId, @Query("tyreBrandName") String tyreBrandName, @Query("models") String models, @Query("mobile") String mobile, @Query("mobile2") String amobile2, @Query("mobile3") String amobile3, @Query("images") String images, @Query("locationX") String locationX, @Query("locationY") String locationY, @Query("address") String address);

    /**
     * The Java parameter ID is sent as id; when it is null the id value is left out of the URL.
     */
    @POST("job/seek/save")
    LiveData<ForJobMsgModel> saveJobSeek(@Query("key") String key,  @Query("cityId") String cityId, @Query("cityName") String cityName, @Query("contacts") String contacts, @Query("mobile") String mobile, @Query("provinceId") String provinceId, @Query("provinceName") String provinceName, @Query("salary") String salary, @Query("type") String type, @Query("workExperience") String workExperience,@Query("hasDriverCard") String hasDriverCard, @Query("driveCardTypeName") String driveCardTypeName,@Query("platformType") String platformType,@Query("province") String province,@Query("city") String city,@Query("countyId") String countyId,@Query("countyName") String countyName,@Query("remark") String remark,@Query("id") String ID);

    /**
     * Adds businessLicense, authorizationCertificate, legalPersonImg, parkingArea and subUserType,
     * the same extra fields saveCompanyTyreV1 sends to usercompany/save.
     */
    @POST("user/driver/2/company")
    LiveData<MsgModel> bindDriverCompanyDetail(@Query("code") String code, @Query("key") String key, @Query("id") String id, @Query("type") String type, @Query("name") String name, @Query("source") String source, @Query("desc") String desc, @Query("businessLicense") String businessLicense, @Query("authorizationCertificate") String authorizationCertificate, @Query("legalPersonImg") String legalPersonImg, @Query("contacts") String contacts,  @Query("mobile") String mobile, @Query("mobile2") String amobile2, @Query("mobile3") String amobile3, @Query("parkingArea") String parkingArea, @Query("images") String images, @Query("locationX") String locationX, @Query("locationY") String locationY, @Query("subUserType") String subUserType, @Query("address") String address);

    /**
     * Binding is by position, not by Java name: the argument named cityId goes out as provinceId,
     * cityName as provinceName, proVinceId as cityId and proVinceName as cityName. Province values
     * therefore belong in the second and third positions.
     */
    @POST("job/invite/save")
    LiveData<ForJobMsgModel> saveJobInvite(@Query("key") String key, @Query("provinceId") String cityId, @Query("provinceName") String cityName, @Query("cityId") String proVinceId, @Query("cityName") String proVinceName, @Query("contacts") String contacts, @Query("mobile") String mobile, @Query("salary") String salary, @Query("type") String type, @Query("number") String number, @Query("skillIds") String skillIds, @Query("welfareLabelIds") String welfareLabelIds, @Query("workExperience") String workExperience, @Query("driveCardTypeName") String driveCardTypeName,@Query("platformType") String platformType,@Query("province") String province,@Query("city") String city,@Query("hasDriverCard") String hasDriverCard,@Query("countyId") String countyId,@Query("countyName") String countyName,@Query("remark") String remark,@Query("id") String ID);

    /**
     * Posts to job/invite/save like saveJobInvite, but here cityId and provinceId go out under
     * their own names, and truckPhotos, truckTypeIds, truckTypeNames and driveCardTypeId are
     * added.
     */
    @POST("job/invite/save")
    LiveData<ForJobMsgModel> saveJobInviteWithTruck(@Query("key") String key,  @Query("cityId") String cityId, @Query("cityName") String cityName, @Query("contacts") String contacts, @Query("mobile") String mobile, @Query("provinceId") String provinceId, @Query("provinceName") String provinceName, @Query("salary") String salary, @Query("type") String type, @Query("number") String number, @Query("welfareLabelIds") String welfareLabelIds, @Query("driveCardTypeId") String driveCardTypeId, @Query("driveCardTypeName") String driveCardTypeName, @Query("truckPhotos") String truckPhotos, @Query("truckTypeIds") String truckTypeIds, @Query("platformType") String platformType, @Query("province") String province, @Query("city") String city, @Query("truckTypeNames") String truckTypeNames,@Query("countyId") String countyId,@Query("countyName") String countyName,@Query("remark") String remark,@Query("id") String ID);

    /**
     * The Java cover is sent as photo, addressDetail as address and images as runCardPhoto.
     * saveUsedCar has the same parameter list, posts to trucksellinfo/v1/save and returns
     * SecondCarSaveModel instead of CommonTireBean.
     */
    @POST("trucksellinfo/v1/saveOrUpdateUsedCarDraftCache")
    LiveData<CommonTireBean> saveUsedCarDraftCache(@Query("key") String key,
                                                           @Query("appSource") String appSource,
                                                           @Query("platformType") String platformType,
                                                           @Query("truckTypeId") String truckTypeId,
                                                           @Query("truckTypeName") String truckTypeName,
                                                           @Query("photo") String cover,
                                                           @Query("contacts") String contacts,
                                                           @Query("mobile") String mobile,
                                                           @Query("province") String province,
                                                           @Query("provinceName") String provinceName,
                                                           @Query("city") String city,
                                                           @Query("cityName") String cityName,
                                                           @Query("address") String addressDetail,
                                                           @Query("parentBrandId") String parentBrandId,
                                                           @Query("brandName")  String brandName,
                                                           @Query("registeDate") String registeDate,
                                                           @Query("registrationAgeInYears") String registrationAgeInYears,
                                                           @Query("mileageRange") String mileageRange,
                                                           @Query("id") String id,
                                                           @Query("price") String price,
                                                           @Query("runCardPhoto") String images,
                                                           @Query("remark") String remark,
                                                           @Query("fuelType") String fuelType,
                                                           @Query("driverType") String driverType,
                                                           @Query("horsepower") String horsepower,
                                                           @Query("engineBrandId")  String engineBrandId,
                                                           @Query("engineBrandName")  String engineBrandName,
                                                           @Query("driveType") String driveType,
                                                           @Query("reside") String reside,
                                                           @Query("emissionStandard") String emissionStandard,
                                                           @Query("length") String length,
                                                           @Query("width") String width,
                                                           @Query("height") String height,
                                                           @Query("tonne") String tonne,
                                                           @Query("volume") String volume,
                                                           @Query("truckId") String truckId,
                                                           @Query("backupMobile")String backupMobile);
    /**
     * Mixes all three bindings: the token through @Header, the Java parameter tireId bound to id
     * through @Query, and one TireBatchItem through @Body.
     */
    @POST("merchant/tyre/update")
    LiveData<NscVipModel> updateTyre(@Header("key") String key, @Query("id") String tireId, @Body TireBatchItem params);

    /**
     * isIos is a primitive boolean, sent as isIos=true or isIos=false and never omitted.
     */
    @POST("advert/getHomeSystemTruckSellInfoList")
    LiveData<HomeCarListModel> getHomeCarList(@Query("key") String key,@Query("currentCityId") String currentCityId,@Query("isIos") boolean isIos);

    /**
     * Sends a whole List of TireBatchItem through @Body. The single-item update is updateTyre.
     */
    @POST("merchant/tyre/batchSave")
    LiveData<NscVipModel> saveTyreBatch(@Header("key") String key, @Body List<TireBatchItem> params);

    /**
     * The request object goes through @Body and the token through @Header. auditText has the same shape.
     */
    @POST("moderation/audit/image")
    LiveData<ModerationImageResponse> auditImage(@Header("key") String key, @Body ModeraTionImgQuest body);

    /**
     * ModeraTionTextQuest is written into the request body by the converter; the response is
     * ModerationResponse, not ModerationImageResponse.
     */
    @POST("moderation/audit/text")
    LiveData<ModerationResponse> auditText(@Header("key") String key, @Body ModeraTionTextQuest body);

    /**
     * The token goes in the key header and TakeRewardBody in the body, leaving the query string
     * empty.
     */
    @POST("pub-activity/front/partnerReward/takeReward")
    LiveData<TakeRewardReponse> takeReward(@Header("key")String key, @Body TakeRewardBody body);

    /**
     * No key header or query value is declared, so any user identity has to be carried in
     * CommonBody. CommonBody is also the body type of the other front/msg/notification routes
     * here.
     */
    @POST("front/msg/notification/record/count/truck/vip")
    LiveData<VipHintCountReponse> getVipHintCount(@Body CommonBody body);

    /**
     * The body is the only argument; no token is declared.
     */
    @POST("api/pub-alert/front/alert/config/get")
    LiveData<CommonPopConfigModel> getPopConfig(@Body CommonPopConfigBody body);

    /**
     * Sends a PushClickReportBody with no token or query values.
     */
    @POST("front/push/click/report")
    LiveData<MsgModel> reportPushClick(@Body PushClickReportBody body);

    /**
     * getShareConfig and getShareStreamConfig take the same body type on neighbouring share routes
     * and return the same ShareActivityModel.
     */
    @POST("api/pub-share/front/operation/share/codeId/config")
    LiveData<ShareActivityModel> getShareActivityConfig(@Body ShareActivityRequestBody body);

    /**
     * Parsed into SupplyInfoModel, the same model getFreightResourceDetail returns.
     */
    @POST("api/app-transport/front/freightResource/saveV2ToDetailVO")
    LiveData<SupplyInfoModel> saveFreightResourceV2(@Body TruckSaveBody body);

    /**
     * The body is the only argument, and the result is a plain MsgModel.
     */
    @POST("api/pub-alert/front/alert/config/watch/merchant/video")
    LiveData<MsgModel> reportWatchVideo(@Body WatchVideoBody body);

    /**
     * This is the only method here that does not return LiveData. It returns Call wrapping the raw
     * okhttp ResponseBody, and the fixed @Headers string names text/event-stream, so reading the stream
     * is left to the caller. An okhttp ResponseBody keeps its connection until it is closed.
     */
    @POST("ai/bailian/agent/chat")
    @Headers("Accept: text/event-stream")
    @Streaming
    Call<ResponseBody> streamAiChat(@Header("key") String key, @Body AIChatRequestBody body);

    /**
     * userId, not the token, identifies the user here.
     */
    @POST("pub-activity/front/consumptionActivity/getConsumptionActivityList")
    LiveData<ActivityReponse> getConsumptionActivityList(@Query("userId") String userId);

    /**
     * No arguments: no token, no query and no body.
     */
    @POST("api/kxkd-common/front/userCredit/v1/guaranteeAmounts")
    LiveData<MsgModel> getGuaranteeAmounts();

    /**
     * Takes the same userRole int as getCancelReasonList, but posts it to another route. Both
     * parse into ComplaintReasonModel, as do getCreditAppealTypes and getCallReasonList.
     */
    @POST("api/app-transport/front/freightOrderComplaint/reason/list")
    LiveData<ComplaintReasonModel> getComplaintReasonList(@Query("userRole") int userRole);

    /**
     * The token is the only query value.
     */
    @POST("user/getValidRightsGoodsNames")
    LiveData<LogoffReponse> getValidRightsGoodsNames(@Query("key") String key);

    /**
     * The Java parameter type is sent as appSource and, as an int, is always present.
     */
    @POST("goods/preferred/top/discount/list")
    LiveData<DiscountResponse> getTopDiscountList(@Query("key") String key, @Query("appSource") int type);

    /**
     * pageId and pageSize are ints and always sent.
     */
    @POST("blog/my/evaluation/list")
    LiveData<MyReviewModel> getMyEvaluationList(@Query("key") String key, @Query("pageId") int pageId, @Query("pageSize") int pageSize);

    /**
     * The token goes through @Header. The Java parameter page is bound to pageId.
     */
    @POST("merchant/tyre/page")
    LiveData<TireListDataReponse> getTyrePage(@Header("key") String key, @Query("status") int status, @Query("pageId") int page, @Query("pageSize") int pageSize);

    /**
     * pageSize comes before page here, and page is sent as pageId: getIncomingCallRecords(t, 20,
     * 1, d) gives key=t&pageSize=20&pageId=1&dateType=d.
     */
    @POST("calllog/incoming/call/record/v1")
    LiveData<CallRecoedResponse> getIncomingCallRecords(@Query("key") String key, @Query("pageSize") int pageSize, @Query("pageId") int page, @Query("dateType") String dateType);

    /**
     * Same parameter list as getShipperOrderPage; the two differ only in route.
     */
    @POST("api/app-transport/front/freightOrder/driver/page")
    LiveData<SupplyTakeOrderModel> getDriverOrderPage(@Query("key") String key, @Query("type") Integer type, @Query("status") String status, @Query("listType") int listType,  @Query("cargoName") String cargoName, @Query("mobile") String mobile,  @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    /**
     * The bid id fills {id}; a null id throws when the request is built.
     */
    @POST("api/app-transport/front/freightBid/agree/{id}")
    LiveData<MsgModel> agreeFreightBid(@Path("id") String id, @Header("key") String key);

    /**
     * disposeStatus is an int. The token goes through @Header.
     */
    @POST("api/app-transport/front/freightOrderComplaint/disposeReconcile")
    LiveData<MsgModel> disposeReconcile(@Header("key") String key, @Query("complaintNo") String complaintNo, @Query("disposeStatus") int disposeStatus);

    /**
     * pageNo and pageSize are ints; getOrderPage uses the same names, swaps type for status and
     * adds goodsType.
     */
    @POST("order/refund/list")
    LiveData<OrderRvModel> getRefundOrderList(@Query("key") String key, @Query("type") String type, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("appSource") String appSource);

    /**
     * goodsType is the last value and is dropped when null.
     */
    @POST("order/page")
    LiveData<OrderRvModel> getOrderPage(@Query("key") String key, @Query("status") String status, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("appSource") String appSource,@Query("goodsType") String goodsType);

    /**
     * type is an int; images, video and tape are separate strings, each dropped when null.
     */
    @POST("api/app-transport/front/freightOrderComplaint/complaint")
    LiveData<MsgModel> submitComplaint(@Query("key") String key, @Query("orderNo") String orderNo, @Query("type") int type, @Query("content") String content, @Query("images") String images, @Query("video") String video, @Query("tape") String tape);

    /**
     * The caller supplies the Content-Type header value on each call.
     */
    @POST("entrust/group/dismiss")
    LiveData<GroupAllReponse> dismissGroup(@Query("key") String key, @Query("groupId") String groupId,@Header("Content-Type") String Content_Type);

    /**
     * A GET with six query values; listType is the only int.
     */
    @GET("api/app-transport/front/freightOrderComplaint/list")
    LiveData<ComplaintRecordsModel> getComplaintRecords(@Query("key") String key,
                                                @Query("status") String status,
                                                @Query("appealStatus") String appealStatus,
                                                @Query("listType") int listType,
                                                @Query("pageNo") String pageNo,
                                                @Query("pageSize") String pageSize);

    /**
     * userIds is one string, so several ids must be joined by the caller; userIds comes before
     * groupId.
     */
    @POST("entrust/group/kickout")
    LiveData<GroupAllReponse> kickGroupMembers(@Query("key") String key, @Query("userIds") String userIds, @Query("groupId") String groupId,@Header("Content-Type") String Content_Type);

    /**
     * The Java parameter listType is sent under the query name lisType, and that spelling is what
     * appears in the URL.
     */
    @POST("api/app-transport/front/freightResource/callLog/page")
    LiveData<SupplySharingInfoModel> getSupplyCallLogs(@Query("key") String key, @Query("pageNo") String pageNo,
                                                       @Query("pageSize") String pageSize,
                                                       @Query("mobile") String mobile,
                                                       @Query("lisType") int listType);

    /**
     * The Java orderNo is sent under the plural name orderNos, and source as appSource.
     * payWeixinOrder posts to the same route but sends orderNo; payAlipayOrder and payAlipayOrder2
     * are split the same way.
     */
    @POST("order/pay/weixin")
    LiveData<PayWXModel> payWeixin(@Query("key") String key, @Query("orderNos") String orderNo, @Query("province") String province, @Query("city") String city,@Query("appSource") String source);

    /**
     * No token is declared; the caller is identified by accessToken and touristId.
     */
    @POST("user/mobile/verify")
    LiveData<UserLoginModel> verifyMobile(@Query("platformType") String platformType, @Query("appVersions") String appVersions, @Query("province") String province, @Query("city") String city, @Query("accessToken") String accessToken,@Query("touristId") String touristId);

    /**
     * Twelve arguments with the same names as saveOwnerBusinessAuth; targetRole and
     * compatibleVersion are the ints.
     */
    @POST("user/certification/owner/business/exception-save")
    LiveData<SaveAuthNewReponse> saveOwnerBusinessException(@Query("key") String key,@Query("businessLicenseImage") String businessLicenseImage,
                                                       @Query("companyName") String companyName,
                                                       @Query("legalPersonName") String legalPersonName,
                                                       @Query("unifiedSocialCreditCode") String unifiedSocialCreditCode,
                                                       @Query("businessLicenseOcrExtra") String businessLicenseOcrExtra,
                                                       @Query("targetRole") int targetRole,
                                                       @Query("companyType") String companyType,
                                                       @Query("businessTerm") String businessTerm,
                                                       @Query("companyAddress") String companyAddress,
                                                       @Query("businessScope") String businessScope,
                                                       @Query("compatibleVersion") int compatibleVersion);


    /**
     * Posts to calllog/save like saveCallLog but without callMethod, platformType and
     * dataSourceId.
     */
    @POST("calllog/save")
    LiveData<MsgModel> saveCallLogBrief(@Query("key") String key,@Query("type") String type,@Query("userId") String userId,@Query("toUserId") String toUserId,@Query("toMobile") String toMobile,  @Query("province") String province, @Query("city") String city);

    /**
     * id is dropped from the URL when null. deleteAddressBook and getAddressBookList send the
     * token as a header, but this save sends it as a query value.
     */
    @POST("api/app-transport/front/addressBook/save")
    LiveData<MsgModel> saveAddressBook(@Query("key") String key,@Query("id") String id,
                                       @Query("contacts") String contacts,
                                       @Query("mobile") String mobile,
                                       @Query("location") String location,
                                       @Query("address") String address,
                                       @Query("detailAddress") String detailAddress,
                                       @Query("county") String county,
                                       @Query("label") String label);

    /**
     * targetRole is the only int; the other arguments are strings whose order must line up with
     * the annotation names when a field is added.
     */
    @POST("user/certification/driver/license")
    LiveData<SaveAuthReponse> saveDriverLicense(@Query("key") String key,@Query("driverLicenseFrontImage") String driverLicenseFrontImage,
                                               @Query("driverLicenseBackImage") String driverLicenseBackImage,
                                               @Query("driverLicenseName") String driverLicenseName,
                                               @Query("driverLicenseIdNumber") String driverLicenseIdNumber,
                                               @Query("driverLicenseType") String driverLicenseType,
                                               @Query("driverLicenseArchiveNo") String driverLicenseArchiveNo,
                                               @Query("driverLicenseValidStart") String driverLicenseValidStart,
                                               @Query("driverLicenseValidEnd") String driverLicenseValidEnd,
                                               @Query("driverLicenseOcrExtra") String driverLicenseOcrExtra,
                                               @Query("targetRole") int targetRole,
                                               @Query("driverLicenseAccumulatedPoints") String driverLicenseAccumulatedPoints,
                                               @Query("drivingLicenseStatus") String drivingLicenseStatus);

    /**
     * No token is declared; mobile and code come first, and imei, oaid and touristId are dropped
     * when null.
     */
    @POST("user/smslogin/v2")
    LiveData<UserLoginModel> loginBySms(@Query("mobile") String mobile, @Query("code") String code, @Query("platformType") String platformType, @Query("appVersions") String appVersions, @Query("province") String province, @Query("city") String city, @Query("source") String source, @Query("imei") String imei, @Query("oaid") String oaid, @Query("touristId") String touristId,@Query("location") String location);

    /**
     * Twelve query arguments; targetRole is the only int and is always sent.
     */
    @POST("user/certification/driver/vehicle")
    LiveData<SaveAuthReponse> saveVehicle(@Query("key") String key,@Query("vehicleLicenseFrontImage") String vehicleLicenseFrontImage,
                                         @Query("vehicleLicenseBackImage") String vehicleLicenseBackImage,
                                         @Query("plateNumber") String plateNumber,
                                         @Query("vehicleType") String vehicleType,
                                         @Query("brandModel") String brandModel,
                                         @Query("vinCode") String vinCode,
                                         @Query("engineNumber") String engineNumber,
                                         @Query("vehicleArchiveNo") String vehicleArchiveNo,
                                         @Query("loadCapacity") String loadCapacity,
                                         @Query("vehicleOcrExtra") String vehicleOcrExtra,
                                         @Query("targetRole") int targetRole,
                                         @Query("vehicleRegistrationName") String vehicleRegistrationName);

    /**
     * Same thirteen values as getFinsCompanyList, posted to the /v1 route.
     */
    @POST("usercompany/finsCompanyListAndVipCompany/v1")
    LiveData<DriverHomeFindAllModel> getFinsCompanyListV1(@Query("locationX") String locationX, @Query("locationY") String locationY, @Query("pageId") String pageId, @Query("userType") String userType, @Query("oneselfType") String oneselfType, @Query("key") String key, @Query("friendRelationId") String id, @Query("brandIds") String brandIds, @Query("scopeIds") String scopeIds, @Query("repairTypeId") String repairTypeId ,@Query("repairScopeId") String repairScopeId, @Query("tyreBrandId") String tyreBrandId, @Query("mobile") String mobile);

    /**
     * Compared with convertDriverToCompany it adds tonne and drops checkScopeId and
     * checkScopeName.
     */
    @POST("user/driver/2/company")
    LiveData<MsgModel> convertDriverToCompanyV1(@Query("code") String code,@Query("key") String key, @Query("type") String type, @Query("name") String name, @Query("desc") String desc, @Query("source") String source, @Query("contacts") String contacts, @Query("mobile") String mobile, @Query("mobile2") String amobile2, @Query("mobile3") String amobile3, @Query("images") String images, @Query("locationX") String locationX, @Query("locationY") String locationY, @Query("tonne") String tonne,@Query("address") String address);


    /**
     * Here brandIds, brandName, scopeIds and scopeName go out under their own names, unlike
     * saveCompany, which maps scope to checkScopeId and checkScopeName.
     */
    @POST("usercompany/save")
    LiveData<MsgModel> saveCompanyBrands(@Query("key") String key, @Query("type") String type, @Query("name") String name, @Query("brandIds") String brandIds, @Query("desc") String desc,  @Query("brandName") String brandName, @Query("scopeIds") String scopeIds, @Query("scopeName") String scopeName, @Query("contacts") String contacts, @Query("mobile") String mobile, @Query("mobile2") String amobile2, @Query("mobile3") String amobile3, @Query("images") String images, @Query("locationX") String locationX, @Query("locationY") String locationY, @Query("address") String address);

    /**
     * The brand variant of user/driver/2/company: code first, then the same brand and scope fields
     * as saveCompanyBrands.
     */
    @POST("user/driver/2/company")
    LiveData<MsgModel> convertDriverToBrandCompany(@Query("code") String code,@Query("key") String key, @Query("type") String type, @Query("name") String name,   @Query("brandIds") String brandIds, @Query("desc") String desc, @Query("brandName") String brandName, @Query("scopeIds") String scopeIds, @Query("scopeName") String scopeName,  @Query("contacts") String contacts, @Query("mobile") String mobile, @Query("mobile2") String amobile2, @Query("mobile3") String amobile3, @Query("images") String images, @Query("locationX") String locationX, @Query("locationY") String locationY, @Query("address") String address);

    /**
     * Sends tyreBrandId, tyreBrandName and models to usercompany/update along with id and version.
     */
    @POST("usercompany/update")
    LiveData<UpdateCompanyModel> updateCompanyTyre(@Query("key") String key, @Query("id") String id, @Query("type") String type, @Query("name") String name,  @Query("desc") String desc, @Query("source") String source, @Query("version") String version, @Query("contacts") String contacts, @Query("tyreBrandId") String tyreBrandId, @Query("tyreBrandName") String tyreBrandName, @Query("models") String models, @Query("mobile") String mobile, @Query("mobile2") String amobile2, @Query("mobile3") String amobile3, @Query("images") String images, @Query("locationX") String locationX, @Query("locationY") String locationY, @Query("address") String address);

    /**
     * Posts to usercompany/save with id, licence images, parkingArea and subUserType; id is
     * dropped when null.
     */
    @POST("usercompany/save")
    LiveData<MsgModel> saveCompanyTyreV1(@Query("key") String key, @Query("id") String id, @Query("type") String type, @Query("name") String name, @Query("source") String source, @Query("desc") String desc, @Query("businessLicense") String businessLicense, @Query("authorizationCertificate") String authorizationCertificate, @Query("legalPersonImg") String legalPersonImg, @Query("contacts") String contacts, @Query("mobile") String mobile, @Query("mobile2") String amobile2, @Query("mobile3") String amobile3, @Query("parkingArea") String parkingArea, @Query("images") String images, @Query("locationX") String locationX, @Query("locationY") String locationY, @Query("subUserType") String subUserType, @Query("address") String address);

    /**
     * Adds certificateLabelIds, driveCardTypeId, truckTypeIds and truckTypeNames compared with
     * saveJobSeek; ID is sent as id.
     */
    @POST("job/seek/save")
    LiveData<ForJobMsgModel> saveJobSeekWithTrucks(@Query("key") String key, @Query("cityId") String cityId, @Query("cityName") String cityName, @Query("contacts") String contacts, @Query("mobile") String mobile, @Query("provinceId") String provinceId, @Query("provinceName") String provinceName, @Query("salary") String salary, @Query("type") String type, @Query("workExperience") String workExperience, @Query("certificateLabelIds") String certificateLabelIds, @Query("driveCardTypeId") String driveCardTypeId, @Query("driveCardTypeName") String driveCardTypeName, @Query("truckTypeIds") String truckTypeIds,@Query("platformType") String platformType,@Query("province") String province,@Query("city") String city, @Query("truckTypeNames") String truckTypeNames,@Query("countyId") String countyId,@Query("countyName") String countyName,@Query("remark") String remark,@Query("id") String ID);

    /**
     * The same thirty-seven arguments as saveUsedCarDraftCache, with cover sent as photo,
     * addressDetail as address and images as runCardPhoto.
     */
    @POST("trucksellinfo/v1/save")
    LiveData<SecondCarSaveModel> saveUsedCar(@Query("key") String key,
                                                           @Query("appSource") String appSource,
                                                           @Query("platformType") String platformType,
                                                           @Query("truckTypeId") String truckTypeId,
                                                           @Query("truckTypeName") String truckTypeName,
                                                           @Query("photo") String cover,
                                                           @Query("contacts") String contacts,
                                                           @Query("mobile") String mobile,
                                                           @Query("province") String province,
                                                           @Query("provinceName") String provinceName,
                                                           @Query("city") String city,
                                                           @Query("cityName") String cityName,
                                                           @Query("address") String addressDetail,
                                                           @Query("parentBrandId") String parentBrandId,
                                                           @Query("brandName")  String brandName,
                                                           @Query("registeDate") String registeDate,
                                                           @Query("registrationAgeInYears") String registrationAgeInYears,
                                                           @Query("mileageRange") String mileageRange,
                                                           @Query("id") String id,
                                                           @Query("price") String price,
                                                           @Query("runCardPhoto") String images,
                                                           @Query("remark") String remark,
                                                           @Query("fuelType") String fuelType,
                                                           @Query("driverType") String driverType,
                                                           @Query("horsepower") String horsepower,
                                                           @Query("engineBrandId")  String engineBrandId,
                                                           @Query("engineBrandName")  String engineBrandName,
                                                           @Query("driveType") String driveType,
                                                           @Query("reside") String reside,
                                                           @Query("emissionStandard") String emissionStandard,
                                                           @Query("length") String length,
                                                           @Query("width") String width,
                                                           @Query("height") String height,
                                                           @Query("tonne") String tonne,
                                                           @Query("volume") String volume,
                                                           @Query("truckId") String truckId,
                                                           @Query("backupMobile")String backupMobile);

    /**
     * Takes only a CommonBody; no token is declared.
     */
    @POST("front/msg/notification/record/click/report")
    LiveData<MsgModel> reportMessageClick(@Body CommonBody body);

    /**
     * ShareActivityRequestBody is also sent by getShareActivityConfig, getShareStreamConfig and
     * getShareBehaviorList.
     */
    @POST("api/pub-share/front/operation/share/config")
    LiveData<ShareActivityModel> getShareConfig(@Body ShareActivityRequestBody body);

    /**
     * goodsNo is the only argument; no token is declared.
     */
    @POST("pub-activity/front/wheel/checkIsPullWheel")
    LiveData<WheelReponse> checkWheelPull(@Query("goodsNo") String goodsNo);

    /**
     * A GET with no arguments; getScoreCauseTypeList returns the same DepositAndCreditTypeModel
     * from a sibling route.
     */
    @GET("api/kxkd-common/front/userCredit/v1/guarantee/causeType/list")
    LiveData<DepositAndCreditTypeModel> getDepositCauseTypeList();

    /**
     * appToken is sent under the query name key.
     */
    @POST("alert/list")
    LiveData<AlertModel> getAlertList(@Query("key") String appToken);

    /**
     * cardType is an int and always sent.
     */
    @POST("custom/card/template")
    LiveData<DriverCardStyleModel> getCustomCardTemplate(@Query("key") String key, @Query("cardType") int cardType);

    /**
     * appToken is sent as key, followed by orderNo.
     */
    @POST("order/detail")
    LiveData<OrderDetailModel> getOrderDetail(@Query("key") String appToken, @Query("orderNo") String orderNo);

    /**
     * Posts to the same route as getCompanyDetailById with only key, id and companyType, and
     * parses into CompanyMsgModel instead.
     */
    @POST("usercompany/v1/getById")
    LiveData<CompanyMsgModel> getCompanyById(@Query("key") String key, @Query("id") String id,@Query("companyType") int companyType);

    /**
     * Adds tentRecommendation and location to getCompanyById's arguments; companyType and
     * tentRecommendation are ints and always sent.
     */
    @POST("usercompany/v1/getById")
    LiveData<DriverHomeFindAllDetailsModel> getCompanyDetailById(@Query("key") String key, @Query("id") String id,@Query("companyType") int companyType,@Query("tentRecommendation") int tentRecommendation,@Query("locationX") String locationX,@Query("locationY") String locationY);

    /**
     * shareId is dropped from the URL when null.
     */
    @POST("blog/refresh")
    LiveData<MsgModel> refreshBlog(@Query("key") String key, @Query("id") String id, @Query("shareId") String shareId);

    /**
     * Four strings; location and county follow orderNo.
     */
    @POST("api/app-transport/front/freightOrder/detail")
    LiveData<SupplyOderDetailsModel> getFreightOrderDetail(@Query("key") String key, @Query("orderNo") String orderNo,
                                                        @Query("location") String location,
                                                        @Query("county") String county);

    /**
     * Takes the same five arguments as saveDriverPhotoAuth; targetRole is an int.
     */
    @POST("user/certification/driver/photo/exception-save")
    LiveData<SaveAuthReponse> saveDriverPhotoException(@Query("key") String key,@Query("carFrontPhoto") String carFrontPhoto,
                                                  @Query("personCarPhoto") String personCarPhoto,
                                                  @Query("plateNumber") String plateNumber,
                                                  @Query("targetRole") int targetRole);

    /**
     * appToken is sent as key; all five values are strings.
     */
    @POST("advert/saveAdvertHitStatistical")
    LiveData<MsgModel> saveAdvertHitStatistic(@Query("key") String appToken, @Query("advertId") String advertId, @Query("userId") String userId, @Query("userType") String userType, @Query("channel") String channel);

    /**
     * The Java location is sent as locationX and location2 as locationY.
     */
    @POST("truckcrane/save")
    LiveData<MsgModel> saveTruckCrane(@Query("key") String appToken, @Query("locationX") String location,@Query("locationY") String location2,@Query("address") String address,@Query("craneObject") String craneObject,@Query("tonne") String tonne);

    /**
     * waypointId and images follow the location fields; images is one string.
     */
    @POST("api/app-transport/front/freightOrder/waypointCheckin")
    LiveData<MsgModel> checkInWaypoint(@Query("key") String appToken, @Query("orderNo") String orderNo,
                                                      @Query("location") String location,
                                                      @Query("address") String address,
                                                      @Query("county") String county,
                                                      @Query("waypointId") String waypointId,
                                                      @Query("images") String images);

    /**
     * The Java openId is sent as openid and loginPlatform as sourceType.
     */
    @POST("user/login/wechat/bind")
    LiveData<UserLoginModel> bindWechatLogin(@Query("province") String province, @Query("city") String city, @Query("openid") String openId, @Query("platformType") String platformType, @Query("mobile") String mobile,@Query("code") String code, @Query("sourceType") String loginPlatform,@Query("touristId") String touristId,@Query("location") String location);

    /**
     * Sends version and tonne to usercompany/save; amobile2 and amobile3 go out as mobile2 and
     * mobile3.
     */
    @POST("usercompany/save")
    LiveData<MsgModel> saveCompanyTonne(@Query("key") String key, @Query("type") String type, @Query("name") String name, @Query("source") String source, @Query("desc") String desc,   @Query("version") String version, @Query("tonne") String tonne,  @Query("contacts") String contacts, @Query("mobile") String mobile, @Query("mobile2") String amobile2, @Query("mobile3") String amobile3, @Query("images") String images, @Query("locationX") String locationX, @Query("locationY") String locationY, @Query("address") String address);

    /**
     * The tonne variant of usercompany/update, with id first after the token.
     */
    @POST("usercompany/update")
    LiveData<UpdateCompanyModel> updateCompanyTonne(@Query("key") String key, @Query("id") String id, @Query("type") String type, @Query("name") String name,  @Query("source") String source,@Query("desc") String desc, @Query("version") String version, @Query("tonne") String tonne, @Query("contacts") String contacts, @Query("mobile") String mobile, @Query("mobile2") String amobile2, @Query("mobile3") String amobile3, @Query("images") String images, @Query("locationX") String locationX, @Query("locationY") String locationY, @Query("address") String address);

    /**
     * Sends the repair fields models, repairScopeId, repairTypeId, repairScopeName and
     * repairTypeName to usercompany/save.
     */
    @POST("usercompany/save")
    LiveData<MsgModel> saveCompanyRepair(@Query("key") String key, @Query("type") String type, @Query("name") String name,  @Query("desc") String desc, @Query("models") String models, @Query("repairScopeId") String repairScopeId, @Query("repairTypeId") String repairTypeId, @Query("repairScopeName") String repairScopeName, @Query("repairTypeName") String repairTypeName, @Query("contacts") String contacts, @Query("mobile") String mobile, @Query("mobile2") String amobile2, @Query("mobile3") String amobile3, @Query("images") String images, @Query("locationX") String locationX, @Query("locationY") String locationY, @Query("address") String address);


    /**
     * The brand variant of usercompany/update; version comes after scopeName.
     */
    @POST("usercompany/update")
    LiveData<UpdateCompanyModel> updateCompanyBrands(@Query("key") String key, @Query("id") String id, @Query("type") String type, @Query("name") String name, @Query("brandIds") String brandIds, @Query("desc") String desc, @Query("brandName") String brandName,@Query("scopeIds") String scopeIds, @Query("scopeName") String scopeName,@Query("version") String version,  @Query("contacts") String contacts, @Query("mobile") String mobile, @Query("mobile2") String amobile2, @Query("mobile3") String amobile3, @Query("images") String images, @Query("locationX") String locationX, @Query("locationY") String locationY, @Query("address") String address);

    /**
     * The repair variant of usercompany/update, with version after repairTypeName.
     */
    @POST("usercompany/update")
    LiveData<UpdateCompanyModel> updateCompanyRepair(@Query("key") String key, @Query("id") String id, @Query("type") String type, @Query("name") String name,   @Query("desc") String desc, @Query("models") String models, @Query("repairScopeId") String repairScopeId, @Query("repairTypeId") String repairTypeId, @Query("repairScopeName") String repairScopeName, @Query("repairTypeName") String repairTypeName, @Query("version") String version, @Query("contacts") String contacts, @Query("mobile") String mobile, @Query("mobile2") String amobile2, @Query("mobile3") String amobile3, @Query("images") String images, @Query("locationX") String locationX, @Query("locationY") String locationY, @Query("address") String address);

    /**
     * Takes only a CommonBody and parses into CountReponse.
     */
    @POST("front/msg/notification/record/viewed/template/all")
    LiveData<CountReponse> getTemplateViewCount(@Body CommonBody body);

    /**
     * Same body type as getShareActivityConfig, on the stream route.
     */
    @POST("api/pub-share/front/operation/share/stream/codeId/config")
    LiveData<ShareActivityModel> getShareStreamConfig(@Body ShareActivityRequestBody body);

    /**
     * appToken goes through @Header.
     */
    @POST("taskPop/getCoinTaskUpPop")
    LiveData<AddCoinTaskUpPopup> getCoinTaskUpPopup(@Header("key") String appToken);

    /**
     * A GET with no arguments.
     */
    @GET("user/login/alipay/authInfo")
    LiveData<MsgModel> getAlipayAuthInfo();

    /**
     * The token is the only query value; the result shares GetTicktResponse with
     * addAppraiseAppeal.
     */
    @POST("wxminipro/account/qrCode/temporary")
    LiveData<GetTicktResponse> getWxQrCodeTemp(@Query("key") String key);

    /**
     * appSource is an int and always sent.
     */
    @POST("ticket/new/member/list/v1")
    LiveData<NewMemberResponse> getNewMemberList(@Query("key") String key, @Query("appSource") int appSource);

    /**
     * idea comes before the token, which goes out as key, and the whole idea text travels in the
     * query string.
     */
    @POST("idea/save")
    LiveData<MsgModel> saveIdea(@Query("idea") String idea,@Query("key") String appToken);

    /**
     * payType is an int and always sent.
     */
    @POST("order/query/order/payStatus")
    LiveData<PaySuccess> getPayStatus(@Query("key") String key, @Query("orderNo") String orderNo,@Query("payType") int payType);

    /**
     * groupIds is one string covering every group to clear; banGroupAdd takes the same arguments.
     */
    @POST("entrust/group/ban/remove")
    LiveData<GroupAllReponse> removeGroupBan(@Query("key") String key,@Query("groupIds") String groupIds,@Header("Content-Type") String Content_Type);

    /**
     * unmuteGroupMember takes the same four arguments on the unmute route and also returns
     * GroupUnmuteModel.
     */
    @POST("entrust/group/mute")
    LiveData<GroupUnmuteModel> muteGroupMember(@Query("key") String key,@Query("userId") String userId,@Query("targetId") String targetId,@Header("Content-Type") String Content_Type);

    /**
     * The Java orderNo is sent under the plural name orderNos; payAlipayOrder2 posts to the same
     * route with orderNo.
     */
    @POST("order/pay/alipay")
    LiveData<PartnerZFBModel> payAlipayOrder(@Query("key") String key, @Query("orderNos") String orderNo, @Query("province") String province, @Query("city") String city,@Query("appSource") String source);

    /**
     * Same arguments as reportFreightUnloading; appToken goes out as key.
     */
    @POST("api/app-transport/front/freightOrder/loading")
    LiveData<MsgModel> reportFreightLoading(@Query("key") String appToken, @Query("orderNo") String orderNo,
                                                      @Query("location") String location,
                                                      @Query("address") String address,
                                                      @Query("county") String county,
                                                      @Query("images") String images);

    /**
     * Seven query values; getAdvertListBrief posts to the same route with only type, appVersions
     * and areaName.
     */
    @POST("advert/list")
    LiveData<AdvertisModel> getAdvertList(@Query("key") String appToken, @Query("type") String type, @Query("appType") String appType, @Query("appVersions") String appVersions, @Query("actionType") String actionType,@Query("userId") String userId, @Query("areaName") String areaName);

    /**
     * Eight query values plus a caller-supplied Content-Type header. groupId is one of the
     * caller's arguments.
     */
    @POST("entrust/group/create")
    LiveData<CreateGroupReponse> createGroup(@Query("key") String key,@Query("groupId") String groupId,@Query("name") String name,
                                           @Query("owner") String owner,@Query("blogId") String blogId,
                                           @Query("groupExtProfile") String groupExtProfile,
                                           @Query("groupProfile") String groupProfile,
                                             @Query("userIds") String userIds,
                                           @Header("Content-Type") String Content_Type);

    /**
     * Sends version and the tyre fields to usercompany/save; no id is declared.
     */
    @POST("usercompany/save")
    LiveData<MsgModel> saveCompanyTyre(@Query("key") String key, @Query("type") String type, @Query("name") String name, @Query("desc") String desc, @Query("source") String source, @Query("version") String version, @Query("contacts") String contacts, @Query("tyreBrandId") String tyreBrandId, @Query("tyreBrandName") String tyreBrandName, @Query("models") String models, @Query("mobile") String mobile, @Query("mobile2") String amobile2, @Query("mobile3") String amobile3, @Query("images") String images, @Query("locationX") String locationX, @Query("locationY") String locationY, @Query("address") String address);

    /**
     * The repair variant of user/driver/2/company, with code first.
     */
    @POST("user/driver/2/company")
    LiveData<MsgModel> convertDriverToRepairCompany(@Query("code") String code,@Query("key") String key, @Query("type") String type, @Query("name") String name,  @Query("desc") String desc, @Query("models") String models, @Query("repairScopeId") String repairScopeId, @Query("repairTypeId") String repairTypeId, @Query("repairScopeName") String repairScopeName, @Query("repairTypeName") String repairTypeName, @Query("contacts") String contacts, @Query("mobile") String mobile, @Query("mobile2") String amobile2, @Query("mobile3") String amobile3, @Query("images") String images, @Query("locationX") String locationX, @Query("locationY") String locationY, @Query("address") String address);

    /**
     * Sends the licence image fields, parkingArea and subUserType to usercompany/update.
     */
    @POST("usercompany/update")
    LiveData<UpdateCompanyModel> updateCompanyLicense(@Query("key") String key, @Query("id") String id, @Query("type") String type, @Query("name") String name  , @Query("source") String source, @Query("desc") String desc, @Query("businessLicense") String businessLicense, @Query("authorizationCertificate") String authorizationCertificate, @Query("legalPersonImg") String legalPersonImg, @Query("contacts") String contacts, @Query("mobile") String mobile, @Query("mobile2") String amobile2, @Query("mobile3") String amobile3, @Query("parkingArea") String parkingArea, @Query("images") String images, @Query("locationX") String locationX, @Query("locationY") String locationY, @Query("subUserType") String subUserType, @Query("address") String address);

    /**
     * CommonBody in, TopMsgNumber out.
     */
    @POST("front/msg/notification/record/center/template/count")
    LiveData<TopMsgNumber> getTemplateCenterCount(@Body CommonBody body);

    /**
     * Same body type as the other share routes; the result is AllEventModel.
     */
    @POST("api/pub-share/front/operation/share/behavior/list")
    LiveData<AllEventModel> getShareBehaviorList(@Body ShareActivityRequestBody body);

    /**
     * Shares CheckToDayShowPopModel with checkJobInvitePopup.
     */
    @POST("job/seek/check/popup")
    LiveData<CheckToDayShowPopModel> checkJobSeekPopup(@Query("key") String key);

    /**
     * A GET with no arguments, parsed into the same model as getDepositCauseTypeList.
     */
    @GET("api/kxkd-common/front/userCredit/v1/score/causeType/list")
    LiveData<DepositAndCreditTypeModel> getScoreCauseTypeList();

    /**
     * name is the only argument; no token is declared.
     */
    @POST("usercompany/repairScopeList")
    LiveData<RepairResponse> getCompanyRepairScopes(@Query("name") String name);

    /**
     * No token is declared; logType is an int and always sent.
     */
    @POST("api/app-transport/front/freightOrder/log/list")
    LiveData<SupplyOrderLogsModel> getFreightOrderLogs(@Query("orderNo") String orderNo, @Query("logType") int logType);

    /**
     * The Java id is sent as freightResourceId.
     */
    @POST("api/app-transport/front/freightOrder/cancelOrder")
    LiveData<MsgModel> cancelFreightOrder(@Query("key") String key, @Query("freightResourceId") String id);

    /**
     * The Java id is sent as freightId; price is an int and always sent.
     */
    @POST("api/app-transport/front/freightBid/save")
    LiveData<BidModel> saveFreightBid(@Query("key") String key, @Query("freightId") String id, @Query("price") int price);

    /**
     * The Java role is sent as identityType.
     */
    @POST("user/certification/check-id-bound")
    LiveData<CheckReponse> checkIdBound(@Query("key") String key, @Query("idCardNumber") String idCardNumber, @Query("identityType") String role);

    /**
     * No token is declared; the four values are strings.
     */
    @POST("user/sendLoginValiCode/v2")
    LiveData<MsgModel> sendLoginCode(@Query("mobile") String mobile, @Query("platformType") String platformType, @Query("province") String province, @Query("city") String city);

    /**
     * The Java id is sent as sceneId; shareNo and shareCodeId follow.
     */
    @POST("share/v2/save")
    LiveData<SaveShareResponse> saveShare(@Query("key") String key, @Query("module") String module, @Query("sceneId") String id, @Query("shareNo") String shareNo,@Query("shareCodeId") String shareCodeId);

    /**
     * All six values are Strings, including the page, year and month.
     */
    @POST("api/kxkd-common/front/userCredit/v1/guaranteeAmounts/log/list")
    LiveData<DepositListModel> getGuaranteeLogList(@Query("key") String key, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize, @Query("year") String year, @Query("month") String month, @Query("causeType") String causeType);

    /**
     * reason and reasonName are both sent; images and video are single strings.
     */
    @POST("api/app-transport/front/freightOrderCancel/cancelByOrderNo")
    LiveData<MsgModel> cancelByOrderNo(@Query("key") String key, @Query("orderNo") String orderNo,
                                     @Query("reason") String reason,
                                     @Query("reasonName") String reasonName,
                                     @Query("content") String content,
                                     @Query("images") String images,
                                     @Query("video") String video);

    /**
     * CommonBody in, NewMsgModel out; getKyjhPage returns the same model from another route.
     */
    @POST("front/msg/notification/record/page")
    LiveData<NewMsgModel> getNotificationPage(@Body CommonBody body);

    /**
     * The token is the only query value.
     */
    @POST("usercompany/getCompanyWeekly")
    LiveData<WeekResponse> getCompanyWeekly(@Query("key") String key);

    /**
     * No arguments.
     */
    @POST("api/kxkd-common/front/sign/getAppSecret")
    LiveData<MsgModel> getAppSecret();

    /**
     * The token is the only query value.
     */
    @POST("user/member/remote-search/rights/orderList")
    LiveData<ListVipModel> getMemberOrderList(@Query("key") String key);

    /**
     * num is an int filling the {num} placeholder. The token goes through @Header.
     */
    @GET("api/kxkd-common/front/userCredit/v1/paidUserList/{num}")
    LiveData<DepositUserModel> getPaidUserList(@Header("key") String key,@Path("num") int num);

    /**
     * status is a String and is dropped when null.
     */
    @POST("evaluation/feedback/status/pending/evaluation/count")
    LiveData<WaitCountModel> getPendingEvaluationCount(@Query("key") String key, @Query("status") String status);

    /**
     * The Java id is sent as toUserId; type is an int.
     */
    @POST("force/share/task/check")
    LiveData<CheckPhoneShareModel> checkPhoneShare(@Query("key") String key, @Query("toUserId") String id,@Query("type") int type);

    /**
     * Takes the same arguments as removeGroupBan; groupIds is one string.
     */
    @POST("entrust/group/ban/add")
    LiveData<GroupAllReponse> banGroupAdd(@Query("key") String key,@Query("groupIds") String groupIds,@Header("Content-Type") String Content_Type);

    /**
     * imei and oaid are dropped from the URL when null.
     */
    @POST("system/app/dau")
    LiveData<TokenMessageModel> reportAppDau(@Query("key") String key, @Query("source") String source, @Query("imei") String imei, @Query("oaid") String oaid);

    /**
     * Sends orderNo under its own name, while payAlipayOrder uses orderNos on the same route.
     */
    @POST("order/pay/alipay")
    LiveData<PartnerZFBModel> payAlipayOrder2(@Query("key") String key, @Query("orderNo") String orderNo,@Query("province") String province, @Query("city") String city,@Query("appSource") String source);

    /**
     * Same arguments as reportFreightLoading; appToken goes out as key.
     */
    @POST("api/app-transport/front/freightOrder/unloading")
    LiveData<MsgModel> reportFreightUnloading(@Query("key") String appToken, @Query("orderNo") String orderNo,
                                            @Query("location") String location,
                                            @Query("address") String address,
                                            @Query("county") String county,
                                            @Query("images") String images);

    /**
     * The Java outRegisterCode is sent as outRegisterNo; no token is declared.
     */
    @POST("user/login/alipay")
    LiveData<UserLoginModel> loginAlipay(@Query("appVersions") String appVersions, @Query("province") String province, @Query("city") String city, @Query("authCode") String authCode, @Query("outRegisterNo") String outRegisterCode, @Query("touristId") String touristId,@Query("location") String location);


    /**
     * CommonBody in, NewMsgListModel out.
     */
    @POST("front/msg/notification/record/center/list")
    LiveData<NewMsgListModel> getNotificationCenterList(@Body CommonBody body);

    /**
     * appToken goes in the key header; getNewUserTaskPopup returns the same TaskPopupResponse.
     */
    @POST("taskPop/getTaskPopup")
    LiveData<TaskPopupResponse> getTaskPopup(@Header("key") String appToken);

    /**
     * No arguments.
     */
    @POST("api/kxkd-common/front/userDenounce/reason/list")
    LiveData<ReportReasonModel> getReportReasonList();

    /**
     * The token is the only query value.
     */
    @POST("calllog/incoming/call/user/date")
    LiveData<CallDateResponse> getCallDate(@Query("key") String key);

    /**
     * The Java parameter preferentialPopup is sent as workStatus and, as an int, is always
     * present.
     */
    @POST("usercompany/updateWorkStatus")
    LiveData<UpdataCompanyStatusModel> updateWorkStatus(@Query("key") String key, @Query("workStatus") int preferentialPopup);

    /**
     * topicId is dropped when null.
     */
    @POST("dynamic/topic/show")
    LiveData<TopicInfoModel> getTopicInfo(@Query("key") String key, @Query("topicId") String topicId);

    /**
     * status is an int. The token goes through @Header.
     */
    @POST("merchant/tyre/updateStatus")
    LiveData<CommonTireBean> updateTyreStatus(@Header("key") String key, @Query("id") String id, @Query("status") int status);

    /**
     * deviceId goes through @Header here, while addShareRedPacketLog binds deviceId through @Query.
     */
    @POST("share/redPacket/click")
    LiveData<ShareRedPacketClickModel> getRedPacketClick(@Query("key") String key, @Query("bannerId") String bannerId,@Header("deviceId") String deviceId);

    /**
     * The path value is bound through @Path, and the token and location through @Query.
     */
    @POST("api/app-transport/front/freightResource/v2/detail/{id}")
    LiveData<SupplyInfoModel> getFreightResourceDetail(@Path("id") String id, @Query("key") String key,
                                                       @Query("location") String location,
                                                       @Query("county") String county);

    /**
     * appToken is sent as key; the four other values are strings.
     */
    @POST("api/app-transport/front/freightOrder/locationPush")
    LiveData<MsgModel>pushFreightLocation(@Query("key") String appToken, @Query("orderNo") String orderNo,
                                                 @Query("location") String location,
                                                 @Query("address") String address,
                                          @Query("county") String county);

    /**
     * appToken is sent as key; images, video and tape are separate strings.
     */
    @POST("api/app-transport/front/freightOrderComplaint/appeal")
    LiveData<MsgModel> appealFreightComplaint(@Query("key") String appToken,@Query("complaintNo") String complaintNo,
                                              @Query("content") String content,
                                              @Query("images") String images,
                                              @Query("video") String video,
                                              @Query("tape") String tape);

    /**
     * No token is declared; the seven values are strings and are dropped when null.
     */
    @POST("user/slideCode/valid")
    LiveData<MsgModel> validSlideCode(@Query("mobile") String mobile, @Query("randstr") String randstr, @Query("ticket") String ticket, @Query("userIp") String userIp, @Query("platformType") String platformType, @Query("province") String province, @Query("city") String city);

    /**
     * CommonBody in, MsgModel out.
     */
    @POST("front/msg/notification/record/viewed/all")
    LiveData<MsgModel> markAllViewed(@Body CommonBody body);

    /**
     * newVersion is the only argument.
     */
    @POST("system/getVersionNum")
    LiveData<VersionModel> getVersionNum( @Query("newVersion") String newVersion);

    /**
     * appToken is sent as key.
     */
    @POST("user/get")
    LiveData<UserGetModel> getUserInfo(@Query("key") String appToken);

    /**
     * No arguments.
     */
    @POST("trucksellinfo/hot/brand")
    LiveData<BrandNameModel> getHotBrands();

    /**
     * appToken goes in the key header.
     */
    @POST("coin/getCoinBalance")
    LiveData<CoinBalanceResponse> getCoinBalance(@Header("key") String appToken);

    /**
     * The Java id is sent as orderNo; rejectFreightOrder takes the same key and orderNo names.
     */
    @POST("api/app-transport/front/freightOrder/accepting")
    LiveData<MsgModel> acceptFreightOrder(@Query("key") String key, @Query("orderNo") String id);

    /**
     * The Java carFrontPhoto is sent as transportCertFront; targetRole is an int.
     */
    @POST("user/certification/driver/transport")
    LiveData<SaveAuthReponse> uploadTransportCert(@Query("key") String key, @Query("transportCertFront") String carFrontPhoto,
                                                  @Query("targetRole") int targetRole);

    /**
     * deviceId is bound through @Query here.
     */
    @POST("share/redPacket/add/share/log")
    LiveData<ShareRedPacketShareLogModel> addShareRedPacketLog(@Query("key") String key, @Query("bannerId") String bannerId,@Query("deviceId") String deviceId);

    /**
     * Same names as addGroupGag but without minute; members is one string.
     */
    @POST("entrust/group/gag/remove")
    LiveData<GroupAllReponse> removeGroupGag(@Query("key") String key,@Query("members") String members,@Query("groupId") String groupId,@Header("Content-Type") String Content_Type);

    /**
     * Sends orderNo, while payWeixin sends the same value under orderNos on this route.
     */
    @POST("order/pay/weixin")
    LiveData<PayWXModel> payWeixinOrder(@Query("key") String key, @Query("orderNo") String orderNo, @Query("province") String province, @Query("city") String city,@Query("appSource") String source);

    /**
     * CommonBody in, NewMsgModel out.
     */
    @POST("front/msg/notification/record/kyjh/page")
    LiveData<NewMsgModel> getKyjhPage(@Body CommonBody body);

    /**
     * The token is the only query value; the result is SellCarListModel.
     */
    @POST("job/seek/user/list")
    LiveData<SellCarListModel> getSeekUserList(@Query("key") String key);

    /**
     * A GET with no arguments.
     */
    @GET("user/dictionary/getCustomerMobile")
    LiveData<MsgModel> getCustomerMobile();

    /**
     * The token goes in the key header.
     */
    @POST("sign/signIn/v1")
    LiveData<SignInResponse> signIn(@Header("key") String key);

    /**
     * The path value is taken from the first argument, and the token from the second through @Header.
     */
    @POST("api/app-transport/front/freightOrderComplaint/cancel/{complaintNo}")
    LiveData<MsgModel> cancelFreightComplaint(@Path("complaintNo") String appToken,@Header("key") String key);

    /**
     * The freight id fills {id} while the token goes in the query string, unlike takeFreightOrder
     * and agreeFreightBid, which send it as a header; status is an int.
     */
    @POST("api/app-transport/front/freightResource/updateStatus/{id}")
    LiveData<MsgModel> updateFreightResourceStatus(@Path("id") String id, @Query("key") String key, @Query("status") int status);

    /**
     * lineCode and moduleCode are dropped when null.
     */
    @POST("qr/code/config/show")
    LiveData<GroupErCodeModel> getQrCodeConfig(@Query("key") String key, @Query("lineCode") String lineCode,@Query("moduleCode") String moduleCode);

    /**
     * groupId comes before userIds here, the reverse of kickGroupMembers and quitGroup.
     */
    @POST("entrust/group/join")
    LiveData<CreateGroupReponse> joinGroup(@Query("key") String key, @Query("groupId") String groupId,@Query("userIds") String userIds,@Header("Content-Type") String Content_Type);

    /**
     * appToken is sent as key.
     */
    @POST("trucksellinfo/getUserUsedCarModuleInformation")
    LiveData<UserCarData> getUserUsedCarModuleInfo(@Query("key") String appToken);

    /**
     * A GET with no arguments.
     */
    @GET("api/app-transport/front/freightResource/system/send/switch")
    LiveData<MsgModel> getSendSwitch();

    /**
     * appToken is sent as key.
     */
    @POST("ticket/member/remote-search/goods/list")
    LiveData<SearchGoodsReponse> searchGoodsList(@Query("key") String appToken);

    /**
     * The token goes in the key header, and userId in the query; updatePushVoiceConfig writes the
     * two switches this call reads back.
     */
    @POST("voice/getUserPushVoiceConfig")
    LiveData<UserPushVoiceConfigModel> getPushVoiceConfig(@Header("key") String key, @Query("userId") String userId);

    /**
     * contacted is an int and always sent; the result is OrderRvModel.
     */
    @POST("evaluation/feedback/merchant/contact")
    LiveData<OrderRvModel> markFeedbackContacted(@Query("key") String key, @Query("feedbackId") String feedbackId, @Query("contacted") int contacted);

    /**
     * userId and the caller-supplied Content-Type header follow the token.
     */
    @POST("entrust/group/groups/page/joined")
    LiveData<GroupAllReponse> getJoinedGroups(@Query("key") String key,@Query("userId") String userId,@Header("Content-Type") String Content_Type);

    /**
     * userIds precedes groupId, as in kickGroupMembers.
     */
    @POST("entrust/group/quit")//退出群组
    LiveData<GroupUnmuteModel> quitGroup(@Query("key") String key,@Query("userIds") String userIds,@Query("groupId") String groupId,@Header("Content-Type") String Content_Type);

    /**
     * appToken is sent as key.
     */
    @POST("user/member/remote-search/rights")
    LiveData<RightsReponse> getMemberRights(@Query("key") String appToken);

    /**
     * No arguments.
     */
    @POST("api/kxkd-common/front/userCreditScoreAppeal/type/list")
    LiveData<ComplaintReasonModel> getCreditAppealTypes();

    /**
     * appToken is sent as key.
     */
    @POST("trucksellinfo/updateUsedCarPendingStatus")
    LiveData<CheckReponse> updateUsedCarPendingStatus(@Query("key") String appToken);

    /**
     * No token is declared; version and platformType are strings.
     */
    @POST("system/appVersion/inspect")
    LiveData<NewVersionModel> inspectVersion(@Query("version") String version, @Query("platformType") String platformType);

    /**
     * The Java infoId is sent as id; mobileStatus is an int.
     */
    @POST("calllog/update/mobileStatus")
    LiveData<PaySuccess> updateMobileStatus(@Query("key") String appToken, @Query("id") String infoId,@Query("mobileStatus") int mobileStatus);

    /**
     * The bid id fills {id}, the token goes in the key header, and remark in the query string,
     * dropped when null.
     */
    @POST("api/app-transport/front/freightBid/reject/{id}")
    LiveData<MsgModel> rejectFreightBid(@Path("id") String id, @Header("key") String key,
                                        @Query("remark") String remark);

    /**
     * One of three entrust/group/update calls; each sends one changed field (name, announcement or
     * portraitUrl) beside key and groupId.
     */
    @POST("entrust/group/update")
    LiveData<GroupAllReponse> updateGroupName(@Query("key") String key,@Query("groupId") String groupId,@Query("name") String name,@Header("Content-Type") String Content_Type);

    /**
     * appToken is sent as key.
     */
    @POST("trucksellinfo/checkStatusPopup")
    LiveData<CheckPopReponse> checkUsedCarPopup(@Query("key") String appToken);

    /**
     * No arguments.
     */
    @POST("api/pub-alert/front/alert/config/trigger/pages")
    LiveData<DialogShowClassModel> getAlertTriggerPages();

    /**
     * appToken goes in the key header.
     */
    @POST("api/app-transport/front/freightResource/savePrepare")
    LiveData<MsgModel> savePrepare(@Header("key") String appToken);

    /**
     * appealId is the only value besides the token.
     */
    @POST("appraise/appeal/details")
    LiveData<ComplainDetailBean> getAppealDetails(@Query("key") String key, @Query("appealId") String appealId);

    /**
     * Posts to advert/list like getAdvertList, but without token, appType, actionType or userId.
     */
    @POST("advert/list")
    LiveData<AdvertisModel> getAdvertListBrief(@Query("type") String type, @Query("appVersions") String appVersions, @Query("areaName") String areaName);

    /**
     * The token goes through @Header. The filters and paging values are strings.
     */
    @POST("api/kxkd-common/front/userCreditScoreAppeal/v1/list")
    LiveData<CreditOrderModel> getCreditAppealList(@Header("key") String key,
                                             @Query("status") String status,
                                             @Query("pageNo") String pageNo,
                                             @Query("pageSize") String pageSize);

    /**
     * appToken is sent as key.
     */
    @POST("order/unpaid/call/service/order")
    LiveData<UnpaidCallServiceOrderModel> getUnpaidCallServiceOrder(@Query("key") String appToken);

    /**
     * A GET with no arguments.
     */
    @GET("api/app-transport/front/freightResource/cargoTypeAll")
    LiveData<CargoTypeInfoModel> getCargoTypeList();

    /**
     * appToken is sent as key.
     */
    @POST("order/unpaid/feedback")
    LiveData<UnpaidFeedbackModel> getUnpaidFeedback(@Query("key") String appToken);

    /**
     * The Java pseakCar is sent as jobType.
     */
    @POST("job/user/publish/page/exit")
    LiveData<ImgUploadModel> checkJobPublishExit(@Query("key") String key, @Query("jobType") String pseakCar);

    /**
     * groupIds is one string; the Content-Type value comes from the caller.
     */
    @POST("entrust/group/profiles")
    LiveData<GroupMsgReponse> getGroupProfiles(@Query("key") String key,@Query("groupIds") String groupIds,@Header("Content-Type") String Content_Type);

    /**
     * Sends announcement as the changed field on entrust/group/update.
     */
    @POST("entrust/group/update")
    LiveData<GroupAllReponse> updateGroupAnnouncement(@Query("key") String key,@Query("groupId") String groupId,@Query("announcement") String announcement,@Header("Content-Type") String Content_Type);

    /**
     * userId, not the token, identifies the user.
     */
    @POST("pub-activity/front/coupon/getNotUsedCountByUserId")
    LiveData<CouponCountReponse> getCouponNotUsedCount(@Query("userId") String userId);

    /**
     * No arguments.
     */
    @POST("system/getAllCached")
    LiveData<ShaiXuanModel> getAllCachedShaiXuan();

    /**
     * appToken goes through @Header.
     */
    @POST("calllog/driver/incoming/call/getPopUp")
    LiveData<CallPhoneRecordDialogModel> getCallPopUp(@Header("key")String appToken);

    /**
     * Only the token and the Content-Type header are sent.
     */
    @POST("entrust/group/getOperatorUserIds")
    LiveData<GetUserIDsReponse> getOperatorUserIds(@Query("key") String key,@Header("Content-Type") String Content_Type);

    /**
     * The Java shareContent is sent as userId and qrCodeId as shareCodeId.
     */
    @POST("wxminipro/qrcode")
    LiveData<NewQrCodeModel> getQrCode(@Query("key") String appToken, @Query("userId") String shareContent, @Query("shareCodeId") String qrCodeId);

    /**
     * refreshJobSeek takes the same four arguments on the seek route.
     */
    @POST("job/refresh/invite")
    LiveData<BaseBean> refreshJobInvite(@Query("key") String key,@Query("sceneId") String sceneId,@Query("shareId") String shareId,@Query("inviteId") String inviteId);

    /**
     * No arguments.
     */
    @POST("api/kxkd-common/front/speechTranscriber/token")
    LiveData<MsgModel> getSpeechToken();

    /**
     * The token is the only query value.
     */
    @POST("usercompany/friend/all/read")
    LiveData<MsgModel> markFriendsRead(@Query("key") String key);

    /**
     * The token goes in the key header and id in the query string.
     */
    @POST("merchant/tyre/delete")
    LiveData<CommonTireBean> deleteTyre(@Header("key") String key, @Query("id") String id);

    /**
     * appSource comes first, ahead of the token.
     */
    @POST("usercompany/countCompanyAndCall")
    LiveData<VipMainModel> getCompanyCallCount(@Query("appSource") String appSource, @Query("key") String key, @Query("userId") String userId);

    /**
     * Same arguments as refreshJobInvite; all four are strings.
     */
    @POST("job/refresh/seek")
    LiveData<BaseBean> refreshJobSeek(@Query("key") String key,@Query("sceneId") String sceneId,@Query("shareId") String shareId,@Query("inviteId") String inviteId);

    /**
     * No arguments.
     */
    @POST("api/kxkd-common/front/userDenounce/callLog/reason/list")
    LiveData<ComplaintReasonModel> getCallReasonList();

    /**
     * A GET with provinceName as its only value; no token is declared.
     */
    @GET("user/getSystemHomepage")
    LiveData<SystemHomepageModel> getSystemHomepage(@Query("provinceName") String provinceName);

    /**
     * Posts to the same route as getCertificationDetailByUserId; the Java userId is sent as
     * targetUserId, and the response is parsed into SupplyResponse.
     */
    @POST("user/certification/detailByUserId")
    LiveData<SupplyResponse> getCertificationByUserIdV2(@Query("key") String key, @Query("targetUserId") String userId);

    /**
     * The token goes in the key header; origin and destination are strings.
     */
    @POST("api/app-transport/front/freightResource/getDistance")
    LiveData<MsgModel> getFreightDistance(@Header("key") String key, @Query("originLocation") String originLocation, @Query("destinationLocation") String destinationLocation);

    /**
     * mobileType, pushToken and deviceId follow the token, which goes through @Header.
     */
    @POST("user/push/bind/token")
    LiveData<MsgModel> bindPushToken(@Header("key") String key, @Query("mobileType") String mobileType, @Query("pushToken") String pushToken, @Query("deviceId") String deviceId);

    /**
     * No arguments.
     */
    @POST("area/tree/v1")
    LiveData<GaoDeAddressModel> getAreaTree();

    /**
     * The Java schema is sent as thirdPartSchema.
     */
    @GET("alipay/anxin/registerUrl")
    LiveData<AxxAuthInfo> getAnxinRegisterUrl(@Query("thirdPartSchema") String schema);

    /**
     * appToken goes in the key header and complaintNo in the query.
     */
    @POST("api/app-transport/front/freightOrderComplaint/applyPlatform")
    LiveData<MsgModel> applyPlatformComplaint(@Header("key") String appToken,@Query("complaintNo") String complaintNo);

    /**
     * The Java id is sent as couponId and registerNo as couponRecordId.
     */
    @POST("user/experience-coupons/use")
    LiveData<DictModel> useCoupon(@Query("key") String key, @Query("couponId") String id, @Query("couponRecordId") String registerNo);

    /**
     * orderNo comes before the token here.
     */
    @POST("api/app-transport/front/freightOrder/waypointList")
    LiveData<SupplyPointListModel> getWaypointList(@Query("orderNo") String orderNo, @Query("key") String key, @Query("location") String location,@Query("county") String county);

    /**
     * appToken goes in the key header.
     */
    @POST("taskNew/list")
    LiveData<TaskNewResponse> getTaskList(@Header("key") String appToken);

    /**
     * appToken goes in the key header and complaintNo in the query.
     */
    @POST("api/app-transport/front/freightOrderComplaint/applyReconcile")
    LiveData<MsgModel> applyReconcile(@Header("key") String appToken,@Query("complaintNo") String complaintNo);

    /**
     * freightResourceId and mobile follow the token.
     */
    @POST("api/app-transport/front/freightResource/call/verify")
    LiveData<MsgModel> verifyFreightCall(@Query("key") String key, @Query("freightResourceId") String freightResourceId,
                                         @Query("mobile") String mobile);

    /**
     * Same four arguments as muteGroupMember.
     */
    @POST("entrust/group/unmute")
    LiveData<GroupUnmuteModel> unmuteGroupMember(@Query("key") String key,@Query("userId") String userId,@Query("targetId") String targetId,@Header("Content-Type") String Content_Type);

    /**
     * ids is one string; no token is declared.
     */
    @POST("pub-activity/front/coupon/changeIsRead")
    LiveData<CouponCountReponse> changeCouponIsRead(@Query("ids") String ids);

    /**
     * orderNo is the only value besides the token.
     */
    @POST("order/refund")
    LiveData<DictModel> refundOrder(@Query("key") String key, @Query("orderNo") String orderNo);

    /**
     * appToken is sent as key.
     */
    @POST("api/app-transport/front/freightResource/callLog/save")
    LiveData<MsgModel> saveFreightCallLog(@Query("key") String appToken, @Query("freightResourceId") String freightResourceId, @Query("mobile") String mobile);


    /**
     * Sends portraitUrl as the changed field on entrust/group/update.
     */
    @POST("entrust/group/update")
    LiveData<GroupAllReponse> updateGroupPortrait(@Query("key") String key,@Query("groupId") String groupId,@Query("portraitUrl") String portraitUrl,@Header("Content-Type") String Content_Type);

    /**
     * The token goes in the key header.
     */
    @POST("merchant/tyre/count")
    LiveData<TireListDataCountReponse> getTyreCount(@Header("key") String key);

    /**
     * The Java parameter appSource is sent as goodId.
     */
    @POST("pub-activity/front/coupon/getCouponUserByGoodsId")
    LiveData<CouponReponse> getCouponByGoodsId(@Query("userId") String userId, @Query("goodId") String appSource);

    /**
     * appToken is sent as key; mobile is dropped when null.
     */
    @POST("api/app-transport/front/freightOrder/listDriverByFreightResourceId")
    LiveData<SupplyDriverUsersModel> listDriversByResource(@Query("key") String appToken,@Query("freightResourceId") String freightResourceId, @Query("mobile") String mobile);

    /**
     * userIds is one string; the Content-Type value comes from the caller.
     */
    @POST("entrust/group/group-members")
    LiveData<GroupMemberModel> getGroupMemberDetails(@Query("key") String key,@Query("groupId") String groupId,@Query("userIds") String userIds,@Header("Content-Type") String Content_Type);

    /**
     * The token goes through @Header.
     */
    @GET("ai/bailian/config/api-key")
    LiveData<MsgModel> getBailianApiKey(@Header("key") String appToken);

    /**
     * scene comes before the token, which goes through @Header.
     */
    @POST("api/pub-activity/front/rewardCenter/pending")
    LiveData<HhrAwardModel> getRewardCenterPending(@Query("scene")String scene, @Header("key") String appToken);

    /**
     * appToken is sent as key, followed by userType and currentCityId.
     */
    @POST("advert/getIndexAllByUserType")
    LiveData<DriverHomeModel> getIndexAdverts(@Query("key") String appToken,@Query("userType") String userType, @Query("currentCityId") String currentCityId);

    /**
     * appToken is sent as key.
     */
    @POST("system/request/im/switch")
    LiveData<ImSwitchModel> getImSwitch(@Query("key") String appToken);

    /**
     * A GET with the token in the key header and orderNo in the query.
     */
    @GET("api/app-transport/front/freightOrder/getEWayBillImage")
    LiveData<MsgModel> getEWayBillImage(@Header("key") String key,@Query("orderNo") String orderNo);

    /**
     * touristId is the only argument.
     */
    @POST("tourist/log/save")
    LiveData<MsgModel> logTouristUsage(@Query("touristId") String touristId);

    /**
     * The {id} placeholder and the @Path name are the same string.
     */
    @POST("api/app-transport/front/addressBook/delete/{id}")
    LiveData<MsgModel> deleteAddressBook(@Path("id") String id, @Header("key") String key);

    /**
     * appToken is sent as key.
     */
    @POST("interactive/guide/dialog")
    LiveData<ShopAndDirverDialogModel> getInteractiveDialog(@Query("key") String appToken);

    /**
     * Sends freightResourceId in the query string, while takeFreightOrder puts the id in the route
     * and the token in a header.
     */
    @POST("api/app-transport/front/freightOrder/takeOrder")
    LiveData<MsgModel> takeFreightOrderById(@Query("key") String key,@Query("freightResourceId") String freightResourceId);

    /**
     * The token is the only query value.
     */
    @POST("usercompany/v2/get")
    LiveData<HomeShopDataModel> getShopDataV2(@Query("key") String key);

    /**
     * appToken is sent as key.
     */
    @POST("blog/unmask")
    LiveData<MsgModel> unmaskBlog(@Query("key") String appToken, @Query("toUserId") String toUserId);

    /**
     * The token goes in the key header and is the only argument.
     */
    @POST("api/kxkd-common/front/userCredit/v1/refundApply")
    LiveData<MsgModel> refundApply(@Header("key") String key);

    /**
     * The token goes through @Header, and text through @Query.
     */
    @POST("api/app-transport/front/addressBook/list")
    LiveData<AddressBookListModel> getAddressBookList(@Header("key") String appToken,@Query("text") String text);
}
