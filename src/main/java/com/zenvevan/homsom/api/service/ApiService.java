/*
 * Declares the HTTP contract that Retrofit turns into the app's client for the travel booking back
 * end. Each method maps one POST path to a call whose reply is parsed into a BaseResp wrapping a
 * typed payload, delivered as an RxJava Observable. Callers build each RequestBody themselves, so
 * field names and encoding live with the caller and not here. The interface keeps no state between
 * calls: any link between steps, such as a verification code later used for a reset, travels only
 * in the bodies the caller sends. Domestic and international variants often share entity types, so
 * one screen model can serve both.
 */
package com.zenvevan.homsom.api.service;

import com.google.gson.JsonArray;
import com.lib.app.core.net.base.BaseResp;
import com.zenvevan.homsom.business.data.entity.AboutEntity;
import com.zenvevan.homsom.business.data.entity.AdImgEntity;
import com.zenvevan.homsom.business.data.entity.AddTravelerResult;
import com.zenvevan.homsom.business.data.entity.CalendarInfoEntity;
import com.zenvevan.homsom.business.data.entity.CancelResult;
import com.zenvevan.homsom.business.data.entity.CheckRankResult;
import com.zenvevan.homsom.business.data.entity.CompanyInfoEntity;
import com.zenvevan.homsom.business.data.entity.CustomerServiceInitInfo;
import com.zenvevan.homsom.business.data.entity.HomeEntity;
import com.zenvevan.homsom.business.data.entity.LoginResult;
import com.zenvevan.homsom.business.data.entity.NationalityResult;
import com.zenvevan.homsom.business.data.entity.NoticeEntity;
import com.zenvevan.homsom.business.data.entity.OaLoginResult;
import com.zenvevan.homsom.business.data.entity.PrePaymentEntity;
import com.zenvevan.homsom.business.data.entity.TravelRankEntity;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.UserCenterInitEntity;
import com.zenvevan.homsom.business.data.entity.UserManageInitEntity;
import com.zenvevan.homsom.business.data.entity.VersionEntity;
import com.zenvevan.homsom.business.data.entity.VettingAndReasonResult;
import com.zenvevan.homsom.business.data.entity.VettingProcessResult;
import com.zenvevan.homsom.business.data.entity.VettingResult;
import com.zenvevan.homsom.business.data.entity.car.CarBookInitEntity;
import com.zenvevan.homsom.business.data.entity.car.CarCancelResult;
import com.zenvevan.homsom.business.data.entity.car.CarFlightEntity;
import com.zenvevan.homsom.business.data.entity.car.CarFlightNoEntity;
import com.zenvevan.homsom.business.data.entity.car.CarOrderDetails;
import com.zenvevan.homsom.business.data.entity.car.CarOrderItemEntity;
import com.zenvevan.homsom.business.data.entity.car.CarSaveResult;
import com.zenvevan.homsom.business.data.entity.car.CarTypeEntity;
import com.zenvevan.homsom.business.data.entity.city.CityCarResult;
import com.zenvevan.homsom.business.data.entity.city.CityEntity;
import com.zenvevan.homsom.business.data.entity.city.CityFlightResult;
import com.zenvevan.homsom.business.data.entity.city.CityHotelResult;
import com.zenvevan.homsom.business.data.entity.city.CityTrainResult;
import com.zenvevan.homsom.business.data.entity.flight.AirFlightSeatEntity;
import com.zenvevan.homsom.business.data.entity.flight.AirOnlineEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightBookInit;
import com.zenvevan.homsom.business.data.entity.flight.FlightCabinResult;
import com.zenvevan.homsom.business.data.entity.flight.FlightCabinRuleEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightChangeBookInit;
import com.zenvevan.homsom.business.data.entity.flight.FlightChangeInitEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightCheckCabinResult;
import com.zenvevan.homsom.business.data.entity.flight.FlightCheckOrderRepeatResult;
import com.zenvevan.homsom.business.data.entity.flight.FlightOrderDetails;
import com.zenvevan.homsom.business.data.entity.flight.FlightOrderListResult;
import com.zenvevan.homsom.business.data.entity.flight.FlightQueryInit;
import com.zenvevan.homsom.business.data.entity.flight.FlightQueryResult;
import com.zenvevan.homsom.business.data.entity.flight.FlightRefundInitEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightRefundOrderDetails;
import com.zenvevan.homsom.business.data.entity.flight.FlightRefundOrderListResult;
import com.zenvevan.homsom.business.data.entity.flight.FlightRefundVettingResult;
import com.zenvevan.homsom.business.data.entity.flight.FlightSaveResult;
import com.zenvevan.homsom.business.data.entity.flight.StaticPageInfoResult;
import com.zenvevan.homsom.business.data.entity.hotel.GetHotelInfoResult;
import com.zenvevan.homsom.business.data.entity.hotel.HotelBookInitEntity;
import com.zenvevan.homsom.business.data.entity.hotel.HotelChargeInfoEntity;
import com.zenvevan.homsom.business.data.entity.hotel.HotelCheckOrderRepeatResult;
import com.zenvevan.homsom.business.data.entity.hotel.HotelCheckVettingResult;
import com.zenvevan.homsom.business.data.entity.hotel.HotelFilterConditionEntity;
import com.zenvevan.homsom.business.data.entity.hotel.HotelInfoEntity;
import com.zenvevan.homsom.business.data.entity.hotel.HotelOrderDetails;
import com.zenvevan.homsom.business.data.entity.hotel.HotelOrderListResult;
import com.zenvevan.homsom.business.data.entity.hotel.HotelSaveResult;
import com.zenvevan.homsom.business.data.entity.intlFlight.IntlCablinResult;
import com.zenvevan.homsom.business.data.entity.intlFlight.IntlFlightBookInit;
import com.zenvevan.homsom.business.data.entity.intlFlight.IntlFlightCabinRuleEntity;
import com.zenvevan.homsom.business.data.entity.intlFlight.IntlFlightCheckOrderRepeatResult;
import com.zenvevan.homsom.business.data.entity.intlFlight.IntlFlightOrderDetails;
import com.zenvevan.homsom.business.data.entity.intlFlight.IntlFlightOrderListResult;
import com.zenvevan.homsom.business.data.entity.intlFlight.IntlFlightQueryInit;
import com.zenvevan.homsom.business.data.entity.intlFlight.IntlFlightQueryResult;
import com.zenvevan.homsom.business.data.entity.intlHotel.GetIntlHotelInfoResult;
import com.zenvevan.homsom.business.data.entity.intlHotel.IntlHotelInfoEntity;
import com.zenvevan.homsom.business.data.entity.manage.InitStaffDetailsEntity;
import com.zenvevan.homsom.business.data.entity.manage.InvoiceResult;
import com.zenvevan.homsom.business.data.entity.manage.RankItemResult;
import com.zenvevan.homsom.business.data.entity.manage.RcItemResult;
import com.zenvevan.homsom.business.data.entity.manage.RoleDetailEntity;
import com.zenvevan.homsom.business.data.entity.manage.RoleResult;
import com.zenvevan.homsom.business.data.entity.manage.StaffAddResult;
import com.zenvevan.homsom.business.data.entity.manage.StaffResult;
import com.zenvevan.homsom.business.data.entity.manage.TreeItemEntity;
import com.zenvevan.homsom.business.data.entity.manage.TreeItemResult;
import com.zenvevan.homsom.business.data.entity.manage.approval.ApprovalSettingResult;
import com.zenvevan.homsom.business.data.entity.manage.approval.BindResult;
import com.zenvevan.homsom.business.data.entity.manage.approval.TemplatesDetailsResult;
import com.zenvevan.homsom.business.data.entity.manage.approval.TemplatesResult;
import com.zenvevan.homsom.business.data.entity.oa.AuthHandleEntity;
import com.zenvevan.homsom.business.data.entity.oa.AuthOrderListResult;
import com.zenvevan.homsom.business.data.entity.oa.OAFlightQueryInit;
import com.zenvevan.homsom.business.data.entity.oa.OAHotelQueryInit;
import com.zenvevan.homsom.business.data.entity.oa.OATrainQueryInit;
import com.zenvevan.homsom.business.data.entity.oa.OaDetailsEntity;
import com.zenvevan.homsom.business.data.entity.permissions.PermissionsEntity;
import com.zenvevan.homsom.business.data.entity.qa.AnswerEntity;
import com.zenvevan.homsom.business.data.entity.qa.RecommendQAEntity;
import com.zenvevan.homsom.business.data.entity.remid.RemidResult;
import com.zenvevan.homsom.business.data.entity.setting.SettingEntity;
import com.zenvevan.homsom.business.data.entity.train.StopInfosResult;
import com.zenvevan.homsom.business.data.entity.train.TrainBookInitEntity;
import com.zenvevan.homsom.business.data.entity.train.TrainOrderDetails;
import com.zenvevan.homsom.business.data.entity.train.TrainOrderListResult;
import com.zenvevan.homsom.business.data.entity.train.TrainQueryInitResult;
import com.zenvevan.homsom.business.data.entity.train.TrainQueryResult;
import com.zenvevan.homsom.business.data.entity.train.TrainRefundOrChangeInitEntity;
import com.zenvevan.homsom.business.data.entity.train.TrainRefundResult;
import com.zenvevan.homsom.business.data.entity.train.TrainSaveResult;
import com.zenvevan.homsom.business.data.entity.train.TrainVerifyPassengerResult;
import com.zenvevan.homsom.business.data.entity.user.AirLinesCompanyEntity;
import com.zenvevan.homsom.business.data.entity.user.BusinessItemEntity;
import com.zenvevan.homsom.business.data.entity.user.ContactEntity;
import com.zenvevan.homsom.business.data.entity.user.ContactResultEntity;
import com.zenvevan.homsom.business.data.entity.user.EmployeeEntity;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.business.data.entity.user.TravelerResult;
import com.zenvevan.homsom.module.picker.entity.SectionResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit generates the implementation from these annotations. Every method is a POST, and no
 * path starts with a slash, so each path is resolved relative to the base URL and keeps that URL's
 * own path. Retrofit requires the base URL to end in a slash; with a base ending in /api/, login
 * posts to /api/Login/UserLogin. Paths are sent exactly as written, so mixed casing such as Login
 * versus login is not normalized. Each Observable sends nothing until subscribed, issues a fresh
 * request on every subscription, emits one BaseResp and completes. A transport failure or non-2xx
 * status arrives through onError instead.
 */
public interface ApiService {
    //--------------------------登录-----------------------------//
    @POST("Login/UserLogin")
    Observable<BaseResp<LoginResult>> login(@Body RequestBody body);

    /**
     * With no parameter, Retrofit still sends a POST, but with an empty body. The server has only
     * the URL and headers to work from, so the result depends on whatever identity the client
     * setup attaches outside this interface.
     */
    @POST("user/getCustomerServiceInitInfo")
    Observable<BaseResp<CustomerServiceInitInfo>> getCustomerServiceInitInfo();

    /**
     * A false payload and an onError are different failures. Callers need to handle both a
     * BaseResp carrying false and a request that never produced a BaseResp.
     */
    @POST("user/modifyPassword")
    Observable<BaseResp<Boolean>> modifyPassword(@Body RequestBody body);

    /**
     * This posts to a different path from modifyPassword and returns the same Boolean wrapper.
     * Which one applies is decided by the caller, and the choice shows only in the URL.
     */
    @POST("user/modifyPasswordByEmail")
    Observable<BaseResp<Boolean>> modifyPasswordByEmail(@Body RequestBody body);

    /**
     * Requesting the code stores nothing on the client. Whatever identifies the account, such as
     * an email or phone, must be sent again in the bodies of checkVerificationCode and
     * resetPassword.
     */
    @POST("user/getForgotPasswordCode")
    Observable<BaseResp<Boolean>> getForgotPasswordCode(@Body RequestBody body);

    /**
     * Checking the code is a separate request from the reset. A true result here does not carry
     * over to resetPassword unless the caller puts the same code or identifier in that later body.
     */
    @POST("user/checkVerificationCode")
    Observable<BaseResp<Boolean>> checkVerificationCode(@Body RequestBody body);

    /**
     * The reset is judged only on the body it receives. Nothing from the two earlier calls is
     * attached automatically, because the interface keeps no memory between requests.
     */
    @POST("user/resetPassword")
    Observable<BaseResp<Boolean>> resetPassword(@Body RequestBody body);

    /**
     * This pairs with bindMobile below. The two are independent requests, so the number and the
     * code the user received must both be placed in the bindMobile body by the caller.
     */
    @POST("user/sendBindMobileValidCode")
    Observable<BaseResp<Boolean>> sendBindMobileValidCode(@Body RequestBody body);

    /**
     * The Boolean payload reports whether the binding succeeded. Transport errors arrive
     * separately through onError, so a missing result and a false result are different cases.
     */
    @POST("user/bindMobile")
    Observable<BaseResp<Boolean>> bindMobile(@Body RequestBody body);

    /**
     * This uses a lowercase login path and a separate OaLoginResult type, unlike login above. The
     * two sign-in calls cannot share a result parser.
     */
    @POST("login/oaLogin")
    Observable<BaseResp<OaLoginResult>> oaLogin(@Body RequestBody body);

    /**
     * The Java name differs from the path: loginExit posts to user/logout. When searching by URL,
     * look for the path string rather than the method name.
     */
    @POST("user/logout")
    Observable<BaseResp<Boolean>> loginExit(@Body RequestBody body);

    //----------------------------------公共接口--------------------------------//

    @POST("customer/getSettings")
    Observable<BaseResp<SettingEntity>> geInitSetting();

    /**
     * The four picker lists here, business units, cost centers, departments and custom items, all
     * return List of BusinessItemEntity. One list adapter can therefore render any of them, and
     * getHotelRankCitys returns the same type.
     */
    @POST("user/getBusinessUnits")
    Observable<BaseResp<List<BusinessItemEntity>>> getBusinessUnits(@Body RequestBody body);

    /**
     * An empty list is a valid payload and means there are no entries to choose from. Callers
     * should tell this apart from a null data field inside BaseResp.
     */
    @POST("user/getCostCenters")
    Observable<BaseResp<List<BusinessItemEntity>>> getCostCenters(@Body RequestBody body);

    /**
     * This returns the single created BusinessItemEntity rather than a refreshed list. It is also
     * a different endpoint from the admin costcenter/addCostCenter call further down, which
     * returns a TreeItemEntity.
     */
    @POST("user/addCostCenter")
    Observable<BaseResp<BusinessItemEntity>> addCostCenter(@Body RequestBody body);

    /**
     * The request and result shape match getCostCenters. Only the path differs, so the same
     * body-building code can be reused with a different target.
     */
    @POST("user/getDepartments")
    Observable<BaseResp<List<BusinessItemEntity>>> getDepartments(@Body RequestBody body);

    /**
     * This shares its result type with the other picker lists. Its matching add call,
     * addCustomItem, returns a single item in the same way addCostCenter does.
     */
    @POST("user/getCustomItems")
    Observable<BaseResp<List<BusinessItemEntity>>> getCustomItems(@Body RequestBody body);

    /**
     * The created custom item comes back as one BusinessItemEntity, so a caller can add it to an
     * existing list without reloading the whole list.
     */
    @POST("user/addCustomItem")
    Observable<BaseResp<BusinessItemEntity>> addCustomItem(@Body RequestBody body);

    /**
     * This returns employees as EmployeeEntity rather than BusinessItemEntity, so its list cannot
     * go through the picker code used for the calls above.
     */
    @POST("user/getBookPersons")
    Observable<BaseResp<List<EmployeeEntity>>> getBookPersons(@Body RequestBody body);

    //----------------------------------首页接口获取----------------------------------//
    @POST("home/gethomeinitinfo")
    Observable<BaseResp<HomeEntity>> getHomeInitInfo();

    /**
     * The path segment GetVersionInfo is capitalized, unlike its sibling gethomeinitinfo. Both are
     * sent exactly as written, since Retrofit does not normalize case.
     */
    @POST("home/GetVersionInfo")
    Observable<BaseResp<VersionEntity>> getVersionInfo();

    /**
     * The ad images come back as a list. An empty list is a valid reply and means there is nothing
     * to show.
     */
    @POST("ad/list")
    Observable<BaseResp<List<AdImgEntity>>> getAdImgList(@Body RequestBody body);

    /**
     * This shares List of CalendarInfoEntity with getRouteLowestPrice, so one calendar view can be
     * filled from either endpoint.
     */
    @POST("calendar/get")
    Observable<BaseResp<List<CalendarInfoEntity>>> getCalendar(@Body RequestBody body);

    /**
     * There are no parameters, so this POST carries an empty body.
     */
    @POST("user/getAboutUsContent")
    Observable<BaseResp<AboutEntity>> getAboutUsContent();

    /**
     * The result type lives in the flight entity package, but it is fetched from a user path and
     * sent with an empty body.
     */
    @POST("user/getStaticPageInfo")
    Observable<BaseResp<StaticPageInfoResult>> getStaticPageInfo();

    /**
     * The list query and the checkKefu call both return AnswerEntity. Callers reading either one
     * must expect the same payload structure.
     */
    @POST("qa/list")
    Observable<BaseResp<AnswerEntity>> queryQAList(@Body RequestBody requestBody);

    /**
     * This returns RecommendQAEntity, a different type from the list call above. A single item
     * cannot be parsed with the list's model.
     */
    @POST("qa/get")
    Observable<BaseResp<RecommendQAEntity>> queryQAGet(@Body RequestBody requestBody);

    /**
     * This takes no body and reuses AnswerEntity for what is only an availability check. The
     * fields that carry the answer are those of AnswerEntity.
     */
    @POST("qa/checkEnable")
    Observable<BaseResp<AnswerEntity>> checkKefu();

    //-----------------------------消息中心接口---------------------------//

    @POST("notice/list")
    Observable<BaseResp<NoticeEntity>> getNoticeList(@Body RequestBody body);

    /**
     * The detail payload is NoticeEntity.NoticesBean, the same nested type used inside the list
     * result. A tapped list item and its fetched detail share one model.
     */
    @POST("notice/get")
    Observable<BaseResp<NoticeEntity.NoticesBean>> getNoticeDetails(@Body RequestBody body);

    /**
     * This sits under the home path but returns authorization items as AuthHandleEntity. It is
     * sent with no body.
     */
    @POST("home/getUnHandleAuthCodeInfos")
    Observable<BaseResp<List<AuthHandleEntity>>> getAuthUnHandleList();

    //----------------------------审批--------------------------//
    @POST("vetting/get")
    Observable<BaseResp<VettingResult>> getVettingList(@Body RequestBody body);

    /**
     * This only asks the server to resend the approval message. The Boolean says whether that
     * request was accepted.
     */
    @POST("vetting/reSendVettingMessage")
    Observable<BaseResp<Boolean>> reSendVettingMessage(@Body RequestBody body);

    /**
     * An approval decision is submitted here. What gets approved or rejected is defined only by
     * the fields the caller puts in the body.
     */
    @POST("vetting/vettingHandleOrder")
    Observable<BaseResp<Boolean>> vettingHandleOrder(@Body RequestBody body);

    //----------------------------酒店----------------------------//
    @POST("hotel/getHotelCityByKeyword")
    Observable<BaseResp<JsonArray>> getHotelCityByKeyword(@Body RequestBody body);

    /**
     * The method name is spelled getHotleCityList. The international version,
     * getIntlHotleCityList, returns the same CityHotelResult list type.
     */
    @POST("hotel/getHotelCityList")
    Observable<BaseResp<List<CityHotelResult>>> getHotleCityList();

    /**
     * This returns HotelFilterConditionEntity, the same type as the international filter call, so
     * one filter UI can serve both.
     */
    @POST("hotel/getHotelFilterCondition")
    Observable<BaseResp<HotelFilterConditionEntity>> getHotelFilterCondition(@Body RequestBody body);


    /**
     * Domestic and international hotel lists use different result types: GetHotelInfoResult here
     * and GetIntlHotelInfoResult there.
     */
    @POST("hotel/getHotelList")
    Observable<BaseResp<GetHotelInfoResult>> getHotelList(@Body RequestBody body);

    /**
     * The detail type HotelInfoEntity differs from the international IntlHotelInfoEntity, even
     * though the two order detail calls share one type.
     */
    @POST("hotel/getHotelDetail")
    Observable<BaseResp<HotelInfoEntity>> getHotelDetail(@Body RequestBody body);

    /**
     * The v2 segment is part of the URL. Changing it changes which server endpoint answers the
     * request.
     */
    @POST("hotel/getOrderList/v2")
    Observable<BaseResp<HotelOrderListResult>> getHotelOrderList(@Body RequestBody body);

    /**
     * This returns one TravelRankEntity. The plural getHotelRanks below returns a RankItemResult
     * list model instead.
     */
    @POST("hotelrank/getHotelRank")
    Observable<BaseResp<TravelRankEntity>> getHotelRankDetails(@Body RequestBody body);


    /**
     * This shares RankItemResult with the flight, train and international hotel rank lists.
     */
    @POST("hotelrank/getHotelRanks")
    Observable<BaseResp<RankItemResult>> getHotelRanks(@Body RequestBody body);

    /**
     * The rank city detail comes back as a BusinessItemEntity list, the same type the picker lists
     * use.
     */
    @POST("hotelrank/getCityDetail")
    Observable<BaseResp<List<BusinessItemEntity>>> getHotelRankCitys(@Body RequestBody body);

    /**
     * This is one of four travel-standard calls under the homsomRank path: hotel, intlHotel,
     * flight and train. All four return TravelRankResult.
     */
    @POST("homsomRank/hotel")
    Observable<BaseResp<TravelRankResult>> getHotelTravelStandard(@Body RequestBody body);

    /**
     * This returns HotelOrderDetails, which the international detail call also returns, so one
     * detail screen model fits both.
     */
    @POST("hotel/getOrderDetail")
    Observable<BaseResp<HotelOrderDetails>> getHotelOrderDetail(@Body RequestBody body);

    /**
     * This returns CheckRankResult, as the international reason-code check does. The body decides
     * which booking is being checked.
     */
    @POST("hotel/checkReasonCode")
    Observable<BaseResp<CheckRankResult>> checkHotelReasonCode(@Body RequestBody body);

    /**
     * The vetting check returns HotelCheckVettingResult, the same type as the international check.
     */
    @POST("hotel/checkVetting")
    Observable<BaseResp<HotelCheckVettingResult>> checkHotelVetting(@Body RequestBody body);

    /**
     * The booking init payload is HotelBookInitEntity, which the international init call also
     * returns.
     */
    @POST("hotel/getBookInitInfo")
    Observable<BaseResp<HotelBookInitEntity>> getHotelBookInitInfo(@Body RequestBody body);

    /**
     * Fees are recalculated on the server. The returned HotelChargeInfoEntity reflects only the
     * body sent with this request.
     */
    @POST("hotel/reCalculateFee")
    Observable<BaseResp<HotelChargeInfoEntity>> reCalculateFeeHotel(@Body RequestBody body);

    /**
     * The repeat-order check returns HotelCheckOrderRepeatResult. The body must describe the
     * booking being compared.
     */
    @POST("hotel/checkOrderRepeat")
    Observable<BaseResp<HotelCheckOrderRepeatResult>> checkOrderHotelRepeat(@Body RequestBody body);

    //----------------------------国际酒店----------------------------//
    @POST("intlhotel/getIntlHotelCityByKeyword")
    Observable<BaseResp<JsonArray>> getIntlHotelCityByKeyword(@Body RequestBody body);

    /**
     * This returns the same CityHotelResult list as the domestic city call and takes no body.
     */
    @POST("intlhotel/getIntlHotelCityList")
    Observable<BaseResp<List<CityHotelResult>>> getIntlHotleCityList();

    /**
     * This returns the same filter entity as the domestic call, so the filter state built by the
     * caller can share one model.
     */
    @POST("intlhotel/getIntlHotelFilterCondition")
    Observable<BaseResp<HotelFilterConditionEntity>> getIntlHotelFilterCondition(@Body RequestBody body);


    /**
     * The international list has its own GetIntlHotelInfoResult type. Parsing code cannot be
     * shared with the domestic list.
     */
    @POST("intlhotel/getIntlHotelList")
    Observable<BaseResp<GetIntlHotelInfoResult>> getIntlHotelList(@Body RequestBody body);

    /**
     * This returns IntlHotelInfoEntity, a separate detail model from the domestic HotelInfoEntity.
     */
    @POST("intlhotel/getIntlHotelDetail")
    Observable<BaseResp<IntlHotelInfoEntity>> getIntlHotelDetail(@Body RequestBody body);

    /**
     * Although the path is international, the payload is HotelOrderListResult, the same type as
     * the domestic order list and both hotel vetting lists.
     */
    @POST("intlhotel/getIntlOrderList/v2")
    Observable<BaseResp<HotelOrderListResult>> getIntlHotelOrderList(@Body RequestBody body);

    /**
     * The path segment intlHotelRank is camel case, while the domestic one, hotelrank, is all
     * lower case. Both are sent exactly as written.
     */
    @POST("intlHotelRank/getIntlHotelRank")
    Observable<BaseResp<TravelRankEntity>> getIntlHotelRankDetails(@Body RequestBody body);

    /**
     * This shares RankItemResult with every other rank list call.
     */
    @POST("intlHotelRank/getIntlHotelRanks")
    Observable<BaseResp<RankItemResult>> getIntlHotelRanks(@Body RequestBody body);

    /**
     * This is one of the four travel-standard calls that return TravelRankResult.
     */
    @POST("homsomRank/intlHotel")
    Observable<BaseResp<TravelRankResult>> getIntlHotelTravelStandard(@Body RequestBody body);

    /**
     * This returns HotelOrderDetails, the same type as the domestic order detail.
     */
    @POST("intlhotel/getOrderDetail")
    Observable<BaseResp<HotelOrderDetails>> getIntlHotelOrderDetail(@Body RequestBody body);

    /**
     * The result type CheckRankResult matches the domestic reason-code check.
     */
    @POST("intlhotel/checkReasonCode")
    Observable<BaseResp<CheckRankResult>> checkIntlHotelReasonCode(@Body RequestBody body);

    /**
     * The result type HotelCheckVettingResult matches the domestic vetting check.
     */
    @POST("intlhotel/checkVetting")
    Observable<BaseResp<HotelCheckVettingResult>> checkIntlHotelVetting(@Body RequestBody body);

    /**
     * The path uses getIntlBookInitInfo, while the payload type HotelBookInitEntity matches the
     * domestic init.
     */
    @POST("intlhotel/getIntlBookInitInfo")
    Observable<BaseResp<HotelBookInitEntity>> getIntlHotelBookInitInfo(@Body RequestBody body);

    /**
     * Fees are recomputed on the server from the body alone. The result type matches the domestic
     * fee call.
     */
    @POST("intlhotel/reCalculateFee")
    Observable<BaseResp<HotelChargeInfoEntity>> reCalculateFeeIntlHotel(@Body RequestBody body);

    @POST("hotel/checkOrderRepeat")
    Observable<BaseResp<HotelCheckOrderRepeatResult>> checkOrderIntlHotelRepeat(@Body RequestBody body);

    //------------------------------------------------保存普通酒店成功------------------------------------------//

    @POST("hotel/saveOrder")
    Observable<BaseResp<HotelSaveResult>> saveHotelOrder(@Body RequestBody body);

    /**
     * The hotel cancel calls return CancelResult, while the flight, train and international flight
     * cancels return only a Boolean.
     */
    @POST("hotel/cancelOrder")
    Observable<BaseResp<CancelResult>> cancelHotelOrder(@Body RequestBody body);

    //------------------------------------------------保存国际酒店成功-----------------------------------------//
    @POST("intlhotel/saveOrder")
    Observable<BaseResp<HotelSaveResult>> saveIntlHotelOrder(@Body RequestBody body);

    /**
     * The international cancel uses the intlhotel path and returns the same CancelResult as the
     * domestic cancel.
     */
    @POST("intlhotel/cancelOrder")
    Observable<BaseResp<CancelResult>> cancelIntlHotelOrder(@Body RequestBody body);

    /**
     * The approval list for hotels comes back as HotelOrderListResult, so it can be shown with the
     * order list model.
     */
    @POST("vetting/getHotelVettingList")
    Observable<BaseResp<HotelOrderListResult>> getHotelVettingList(@Body RequestBody body);

    /**
     * The international hotel approval list also returns HotelOrderListResult.
     */
    @POST("vetting/getIntlHotelVettingList")
    Observable<BaseResp<HotelOrderListResult>> getIntlHotelVettingList(@Body RequestBody body);

    //-------------------------------------机票-----------------------------------//

    @POST("flight/getFlightIndexInitInfo")
    Observable<BaseResp<FlightQueryInit>> getFlightIndexInitInfo();

    /**
     * The flight city list shares List of CityFlightResult with the international flight city
     * call.
     */
    @POST("flight/getFlightCityList")
    Observable<BaseResp<List<CityFlightResult>>> getFlightCityList();

    /**
     * This returns a raw Gson JsonArray instead of a typed list, so no entity mapping happens
     * here. The caller walks the array itself, and any change in element shape surfaces only in
     * that code.
     */
    @POST("flight/searchAirportCity")
    Observable<BaseResp<JsonArray>> searchAirportCity(@Body RequestBody body);

    /**
     * The full search and filtFlights both return FlightQueryResult. A filtered result can replace
     * the search result in the same model.
     */
    @POST("flight/getFlightList")
    Observable<BaseResp<FlightQueryResult>> getFlightList(@Body RequestBody body);

    /**
     * The filter runs on the server. The returned FlightQueryResult contains only what matches the
     * conditions in the body.
     */
    @POST("flight/filtFlights")
    Observable<BaseResp<FlightQueryResult>> filtFlights(@Body RequestBody body);

    /**
     * The order list and the flight approval list both return FlightOrderListResult.
     */
    @POST("flight/getOrderList/v2")
    Observable<BaseResp<FlightOrderListResult>> getFlightOrderList(@Body RequestBody body);

    /**
     * This lives under the vetting path but returns the flight order list type, so order list
     * views can display it.
     */
    @POST("vetting/getFlightVettingList")
    Observable<BaseResp<FlightOrderListResult>> getFlightVettingList(@Body RequestBody body);

    /**
     * This returns FlightOrderDetails. Refund orders use a separate detail type,
     * FlightRefundOrderDetails.
     */
    @POST("flight/getOrderDetail")
    Observable<BaseResp<FlightOrderDetails>> getFlightOrderDetail(@Body RequestBody body);

    /**
     * The v2 segment is part of this cabin path. Dropping it would call a different endpoint.
     */
    @POST("flight/getCabins/v2")
    Observable<BaseResp<FlightCabinResult>> getFlightCabins(@Body RequestBody body);

    /**
     * The cabin rule comes back as FlightCabinRuleEntity. The international rule call has its own
     * IntlFlightCabinRuleEntity.
     */
    @POST("flight/getFlightCabinRule")
    Observable<BaseResp<FlightCabinRuleEntity>> getFlightCabinRule(@Body RequestBody body);

    /**
     * This returns FlightBookInit, the same type as getFlightBookInitInfo at the end of the
     * interface, though the two post to different paths.
     */
    @POST("flight/loadBookingInfo")
    Observable<BaseResp<FlightBookInit>> loadFlightBookingInfo(@Body RequestBody body);

    /**
     * The seat check and checkLeftSeatAndLowestPrice both return FlightCheckCabinResult, so
     * callers read either one the same way.
     */
    @POST("flight/checkLeftSeat")
    Observable<BaseResp<FlightCheckCabinResult>> checkLeftSeat(@Body RequestBody body);

    /**
     * The refund detail type is separate from the normal flight order detail.
     */
    @POST("flight/getRefundOrderDetail")
    Observable<BaseResp<FlightRefundOrderDetails>> getFlightRefundOrderDetail(@Body RequestBody body);

    /**
     * Like the other order lists, the refund list path ends in v2.
     */
    @POST("flight/getRefundOrderList/v2")
    Observable<BaseResp<FlightRefundOrderListResult>> getFlightRefundOrderList(@Body RequestBody body);

    /**
     * The refund init payload is FlightRefundInitEntity. What goes into the saveFlightRefundOrder
     * body is up to the caller.
     */
    @POST("flight/getFlightRefundInitInfo")
    Observable<BaseResp<FlightRefundInitEntity>> getFlightRefundInitInfo(@Body RequestBody body);

    /**
     * The payload is typed as Object, so no entity mapping happens and its shape is whatever the
     * converter produces. Callers should rely on the BaseResp wrapper and not on the payload's
     * structure.
     */
    @POST("flight/saveRefundOrder")
    Observable<BaseResp<Object>> saveFlightRefundOrder(@Body RequestBody body);

    /**
     * Cancelling a refund order returns only a Boolean.
     */
    @POST("flight/cancelRefundOrder")
    Observable<BaseResp<Boolean>> cancelFlightRefundOrder(@Body RequestBody body);

    /**
     * This shares RankItemResult with the other rank list calls.
     */
    @POST("flightrank/getFlightRanks")
    Observable<BaseResp<RankItemResult>> getFlightRanks(@Body RequestBody body);

    /**
     * This returns one TravelRankEntity, as the hotel and train rank detail calls do.
     */
    @POST("flightrank/getFlightRank")
    Observable<BaseResp<TravelRankEntity>> getFlightRankDetails(@Body RequestBody body);

    /**
     * This is one of the four travel-standard calls that return TravelRankResult.
     */
    @POST("homsomRank/flight")
    Observable<BaseResp<TravelRankResult>> getFlightTravelStandard(@Body RequestBody body);

    /**
     * This shares FlightCheckCabinResult with checkLeftSeat. It posts to a separate path that also
     * covers lowest-price checking.
     */
    @POST("flight/checkLeftSeatAndLowestPrice")
    Observable<BaseResp<FlightCheckCabinResult>> checkLeftSeatAndLowestPrice(@Body RequestBody body);

    /**
     * The v2 segment sits in the middle of this path, after flight, unlike the order list paths
     * where it comes last.
     */
    @POST("flight/v2/checkInOnline")
    Observable<BaseResp<AirOnlineEntity>> checkInOnline(@Body RequestBody body);

    /**
     * The seat map init result, AirFlightSeatEntity, is what the caller has to pick from before
     * calling submitChooseSeat.
     */
    @POST("flight/getChooseSeatMapInitInfo")
    Observable<BaseResp<AirFlightSeatEntity>> getChooseSeatMapInitInfo(@Body RequestBody body);

    /**
     * A seat choice is submitted here. The server sees only the seat and order data that the
     * caller puts in the body.
     */
    @POST("flight/submitChooseSeat")
    Observable<BaseResp<Boolean>> submitChooseSeat(@Body RequestBody body);

    /**
     * The refund approval init returns FlightRefundVettingResult, a separate type from the
     * booking-side VettingAndReasonResult.
     */
    @POST("flight/getFlightRefundApprovalInitInfo")
    Observable<BaseResp<FlightRefundVettingResult>> getFlightRefundApprovalInitInfo(@Body RequestBody body);

    /**
     * This shares VettingAndReasonResult with the train check, so one handler can process approval
     * and reason-code results for both.
     */
    @POST("flight/checkVettingAndReasonCode")
    Observable<BaseResp<VettingAndReasonResult>> checkFlightVettingAndReasonCode(@Body RequestBody body);

    /**
     * This returns FlightSaveResult. Domestic flights use submitBooking, while international
     * flights use saveIntlOrder and then a separate confirm call.
     */
    @POST("flight/submitBooking")
    Observable<BaseResp<FlightSaveResult>> submitFlightBook(@Body RequestBody body);

    /**
     * Cancelling a domestic flight order returns only a Boolean.
     */
    @POST("flight/cancelOrder")
    Observable<BaseResp<Boolean>> cancelFlightOrder(@Body RequestBody body);

    /**
     * The repeat check returns FlightCheckOrderRepeatResult. The hotel and international flight
     * checks each have their own result types.
     */
    @POST("flight/checkRepeatBooking")
    Observable<BaseResp<FlightCheckOrderRepeatResult>> checkRepeatBooking(@Body RequestBody body);

    //--------------------------国际机票--------------------------//
    @POST("intlflight/get")
    Observable<BaseResp<IntlFlightQueryInit>> getIntlFlightQueryInit();

    /**
     * The international city list reuses CityFlightResult, so the same city picker can show both
     * lists.
     */
    @POST("intlflight/getIntlFlightCityList")
    Observable<BaseResp<List<CityFlightResult>>> getIntlFlightCityList();

    /**
     * The filter and the full list both return IntlFlightQueryResult.
     */
    @POST("intlflight/filt")
    Observable<BaseResp<IntlFlightQueryResult>> filtIntlFlightList(@Body RequestBody body);

    /**
     * A search returns IntlFlightQueryResult, which filtIntlFlightList then narrows on the server.
     */
    @POST("intlflight/list")
    Observable<BaseResp<IntlFlightQueryResult>> getIntlFlightList(@Body RequestBody body);

    /**
     * The path is written in lowercase as orderlist/v2 and is sent exactly as written.
     */
    @POST("intlflight/orderlist/v2")
    Observable<BaseResp<IntlFlightOrderListResult>> getIntlFlightOrderList(@Body RequestBody body);

    /**
     * The international detail type is IntlFlightOrderDetails, separate from the domestic flight
     * detail.
     */
    @POST("intlflight/orderdetail")
    Observable<BaseResp<IntlFlightOrderDetails>> getIntlFlightOrderDetail(@Body RequestBody body);

    /**
     * The init payload is IntlFlightBookInit, a separate type from the domestic FlightBookInit.
     */
    @POST("intlflight/getBookInitInfo")
    Observable<BaseResp<IntlFlightBookInit>> getIntlFlightBookInitInfo(@Body RequestBody body);

    /**
     * The international cabin rule has its own entity type, separate from the domestic
     * FlightCabinRuleEntity.
     */
    @POST("intlflight/getIntlFlightCabinRule")
    Observable<BaseResp<IntlFlightCabinRuleEntity>> getIntlFlightCabinRule(@Body RequestBody body);

    /**
     * This posts to getCabinMorePrice and returns IntlCablinResult; the name is spelled as it
     * stands.
     */
    @POST("intlflight/getCabinMorePrice")
    Observable<BaseResp<IntlCablinResult>> getIntlFlightCabins(@Body RequestBody body);

    /**
     * Cancelling an international flight order returns only a Boolean.
     */
    @POST("intlflight/cancelOrder")
    Observable<BaseResp<Boolean>> cancelIntlFlightOrder(@Body RequestBody body);

    /**
     * The method name is spelled checkIntlFlighOrderRepeat. It returns its own repeat-result type.
     */
    @POST("intlflight/checkOrderRepeat")
    Observable<BaseResp<IntlFlightCheckOrderRepeatResult>> checkIntlFlighOrderRepeat(@Body RequestBody body);

    /**
     * Saving returns a VettingProcessResult rather than a save entity, unlike the other product
     * save calls.
     */
    @POST("intlflight/saveIntlOrder")
    Observable<BaseResp<VettingProcessResult>> saveIntlFlightOrder(@Body RequestBody body);

    /**
     * Confirmation is its own request with a Boolean result. The interface itself does not enforce
     * any order between saving and confirming.
     */
    @POST("intlflight/confirmIntlOrder")
    Observable<BaseResp<Boolean>> confirmIntlFlightOrder(@Body RequestBody body);

    /**
     * This takes no body and returns a list of NationalityResult.
     */
    @POST("intlflight/getNationList")
    Observable<BaseResp<List<NationalityResult>>> getNationList();

    //--------------------------更改航班----------------------------------//
    @POST("flight/getFlightChangeBookInitInfo")
    Observable<BaseResp<FlightChangeBookInit>> getFlightChangeBookInitInfo(@Body RequestBody body);

    /**
     * This returns FlightChangeInitEntity. getFlightChangeBookInitInfo above returns a separate
     * FlightChangeBookInit.
     */
    @POST("flight/getChangeSelectInitInfo")
    Observable<BaseResp<FlightChangeInitEntity>> getChangeSelectInitInfo(@Body RequestBody body);

    /**
     * Change searches return FlightQueryResult, the same type as ordinary flight searches, so the
     * same list model can show them.
     */
    @POST("flight/getFlightChangeList")
    Observable<BaseResp<FlightQueryResult>> getFlightChangeList(@Body RequestBody body);

    //---------------------------------------用车-------------------------//
    @POST("car/City/AvailableList")
    Observable<BaseResp<List<CityCarResult>>> getCarCity();

    /**
     * The car paths use capitalized segments such as Order/OrderSubmit, which are sent exactly as
     * written.
     */
    @POST("car/Order/OrderSubmit")
    Observable<BaseResp<CarSaveResult>> saveCarOrder(@Body RequestBody body);

    /**
     * This returns List of SectionResult from the picker module. Train stations come back in the
     * same structure.
     */
    @POST("car/Query/QueryAirport")
    Observable<BaseResp<List<SectionResult>>> queryAirport(@Body RequestBody body);

    /**
     * This shares SectionResult with queryAirport, so one sectioned picker can show either list.
     */
    @POST("car/Query/QueryTrainStation")
    Observable<BaseResp<List<SectionResult>>> queryTrainStation(@Body RequestBody body);

    /**
     * The keyword city search returns CityEntity items, while the available-city list returns
     * CityCarResult.
     */
    @POST("car/City/Query")
    Observable<BaseResp<List<CityEntity>>> searchCarCity(@Body RequestBody body);

    /**
     * The flight query for cars returns CarFlightEntity items. The flight-number lookup below
     * returns CarFlightNoEntity instead.
     */
    @POST("car/Query/FlightQuery")
    Observable<BaseResp<List<CarFlightEntity>>> queryCarFlight(@Body RequestBody body);

    /**
     * The flight-number lookup has its own result type, separate from the flight query above.
     */
    @POST("car/Query/QueryByFlightNo")
    Observable<BaseResp<List<CarFlightNoEntity>>> queryCarFlightNo(@Body RequestBody body);

    /**
     * The car booking init payload is CarBookInitEntity.
     */
    @POST("car/Order/Init")
    Observable<BaseResp<CarBookInitEntity>> loadCarBookInit(@Body RequestBody body);

    /**
     * The price estimate returns a list of CarTypeEntity. An empty list means no car types came
     * back for that request.
     */
    @POST("car/Order/EstimatePrice")
    Observable<BaseResp<List<CarTypeEntity>>> queryCarPrice(@Body RequestBody body);

    /**
     * Car orders come back as a plain list rather than a paged list result type.
     */
    @POST("car/Order/List")
    Observable<BaseResp<List<CarOrderItemEntity>>> getCarOrderList(@Body RequestBody body);

    /**
     * The car order detail type is CarOrderDetails.
     */
    @POST("car/Order/OrderDetail")
    Observable<BaseResp<CarOrderDetails>> getCarOrderDetail(@Body RequestBody body);

    /**
     * A car cancellation returns CarCancelResult, not a Boolean.
     */
    @POST("car/Order/OrderCancel")
    Observable<BaseResp<CarCancelResult>> cancelCarOrder(@Body RequestBody body);
    //----------------------------我的--------------------------------------//


    @POST("user/getUserCenterInitInfo")
    Observable<BaseResp<UserCenterInitEntity>> getUserCenterInitInfo();

    /**
     * This takes no body, like getUserCenterInitInfo.
     */
    @POST("user/getUserManageInfo")
    Observable<BaseResp<UserManageInitEntity>> getUserManageInfo();


    /**
     * Default contacts come back as a list of ContactEntity.
     */
    @POST("user/getDefaultContacts")
    Observable<BaseResp<List<ContactEntity>>> getDefaultContacts(@Body RequestBody body);

    /**
     * Adding a default contact returns ContactResultEntity, a different type from the list items.
     */
    @POST("user/addDefaultContact")
    Observable<BaseResp<ContactResultEntity>> addDefaultContact(@Body RequestBody body);

    /**
     * Setting the default returns the same ContactResultEntity type as adding one.
     */
    @POST("user/setDefaultContact")
    Observable<BaseResp<ContactResultEntity>> setDefaultContact(@Body RequestBody body);


    /**
     * Deleting a default contact returns only a Boolean.
     */
    @POST("user/deleteDefaultContact")
    Observable<BaseResp<Boolean>> deleteDefaultContact(@Body RequestBody body);

    /**
     * The full list and quickFrequentTraveler both return TravelerResult.
     */
    @POST("frequentTraveler/list")
    Observable<BaseResp<TravelerResult>> getFrequentTraveler(@Body RequestBody body);

    /**
     * Adding a frequent traveler returns the created TravelerEntity. importFrequentTraveler
     * returns the same type.
     */
    @POST("frequentTraveler/add")
    Observable<BaseResp<TravelerEntity>> addFrequentTraveler(@Body RequestBody body);

    /**
     * This hits a separate quicklist path and returns the same TravelerResult type as the full
     * list.
     */
    @POST("frequentTraveler/quicklist")
    Observable<BaseResp<TravelerResult>> quickFrequentTraveler(@Body RequestBody body);

    /**
     * The import call returns one TravelerEntity, as the add call does.
     */
    @POST("frequentTraveler/import")
    Observable<BaseResp<TravelerEntity>> importFrequentTraveler(@Body RequestBody body);

    /**
     * This edits a traveler through the user path. modifyFrequentTraveler below posts to
     * frequentTraveler/put instead.
     */
    @POST("user/modifyTraveler")
    Observable<BaseResp<Boolean>> modifyTraveler(@Body RequestBody body);

    /**
     * The frequentTraveler edit uses a put path segment, but the request is still sent as a POST.
     */
    @POST("frequentTraveler/put")
    Observable<BaseResp<Boolean>> modifyFrequentTraveler(@Body RequestBody body);

    /**
     * Deleting a frequent traveler returns only a Boolean.
     */
    @POST("frequentTraveler/delete")
    Observable<BaseResp<Boolean>> deleteFrequentTraveler(@Body RequestBody body);

    /**
     * This adds a traveler through the user path and returns AddTravelerResult, not
     * TravelerEntity.
     */
    @POST("user/addTraveler")
    Observable<BaseResp<AddTravelerResult>> addTraveler(@Body RequestBody body);

    @Multipart
    @POST("companybaseinfo/uploadCompanyLogo")
    Observable<BaseResp<CompanyInfoEntity>> updateLogo(@Part MultipartBody.Part file);

    /**
     * Prepayment record details come back as PrePaymentEntity.
     */
    @POST("user/getPrePaymentRecordDetails")
    Observable<BaseResp<PrePaymentEntity>> getPrePaymentRecordDetails(@Body RequestBody body);

    //-----------------------------------火车------------------------------------//

    @POST("train/getTrainIndexInitInfo")
    Observable<BaseResp<TrainQueryInitResult>> getTrainQueryInit();

    /**
     * This takes no body and returns a list of CityTrainResult.
     */
    @POST("train/getTrainCityList")
    Observable<BaseResp<List<CityTrainResult>>> getTrainCityList();

    /**
     * The filter and the full route list both return TrainQueryResult.
     */
    @POST("train/filtTrainRouteList")
    Observable<BaseResp<TrainQueryResult>> filtTrainRouteList(@Body RequestBody body);

    /**
     * Route search returns TrainQueryResult, which filtTrainRouteList narrows on the server.
     */
    @POST("train/getTrainRouteList")
    Observable<BaseResp<TrainQueryResult>> getTrainRouteList(@Body RequestBody body);

    /**
     * Like the other order lists, the train order list path ends in v2.
     */
    @POST("train/getTrainOrderList/v2")
    Observable<BaseResp<TrainOrderListResult>> getTrainOrderList(@Body RequestBody body);

    /**
     * The train booking init payload is TrainBookInitEntity.
     */
    @POST("train/getTrainBookInitInfo")
    Observable<BaseResp<TrainBookInitEntity>> getTrainBookInitInfo(@Body RequestBody body);

    /**
     * Stop information comes back as StopInfosResult for the train given in the body.
     */
    @POST("train/getTrainStopInfo")
    Observable<BaseResp<StopInfosResult>> getTrainStopInfo(@Body RequestBody body);

    /**
     * Passenger verification returns TrainVerifyPassengerResult for the passengers the caller
     * sends.
     */
    @POST("train/verifyPassenger")
    Observable<BaseResp<TrainVerifyPassengerResult>> verifyTrainPassenger(@Body RequestBody body);

    /**
     * The refund init and the change init share TrainRefundOrChangeInitEntity.
     */
    @POST("train/getRefundTicketInitInfo")
    Observable<BaseResp<TrainRefundOrChangeInitEntity>> getTrainRefundTicketInitInfo(@Body RequestBody body);

    /**
     * This returns a raw JsonArray, so the caller maps station entries itself.
     */
    @POST("train/searchTrainStations")
    Observable<BaseResp<JsonArray>> searchTrainStations(@Body RequestBody body);

    /**
     * This shares TrainRefundOrChangeInitEntity with the refund init.
     */
    @POST("train/getChangeInitInfo")
    Observable<BaseResp<TrainRefundOrChangeInitEntity>> getTrainChangeInitInfo(@Body RequestBody body);


    /**
     * The save and submitTrainChange both return TrainSaveResult.
     */
    @POST("train/saveOrder")
    Observable<BaseResp<TrainSaveResult>> saveTrainOrder(@Body RequestBody body);

    /**
     * A refund returns TrainRefundResult, separate from the save result type.
     */
    @POST("train/submitRefund")
    Observable<BaseResp<TrainRefundResult>> submitTrainRefund(@Body RequestBody body);

    /**
     * A change returns TrainSaveResult, the same type as a new save.
     */
    @POST("train/submitChange")
    Observable<BaseResp<TrainSaveResult>> submitTrainChange(@Body RequestBody body);

    /**
     * Cancelling a train order returns only a Boolean.
     */
    @POST("train/cancelOrder")
    Observable<BaseResp<Boolean>> cancelTrainOrder(@Body RequestBody body);

    /**
     * The train order detail type is TrainOrderDetails.
     */
    @POST("train/getTrainOrderDetail")
    Observable<BaseResp<TrainOrderDetails>> getTrainOrderDetail(@Body RequestBody body);


    /**
     * This returns one TravelRankEntity.
     */
    @POST("trainrank/getTrainRank")
    Observable<BaseResp<TravelRankEntity>> getTrainRankDetails(@Body RequestBody body);

    /**
     * This shares RankItemResult with the other rank list calls.
     */
    @POST("trainrank/getTrainRanks")
    Observable<BaseResp<RankItemResult>> getTrainRanks(@Body RequestBody body);

    /**
     * This is one of the four travel-standard calls that return TravelRankResult.
     */
    @POST("homsomRank/train")
    Observable<BaseResp<TravelRankResult>> getTrainTravelStandard(@Body RequestBody body);

    /**
     * This shares VettingAndReasonResult with the domestic flight check.
     */
    @POST("train/checkVettingAndReasonCode")
    Observable<BaseResp<VettingAndReasonResult>> checkVettingAndReasonCode(@Body RequestBody body);

    /**
     * This shares List of CalendarInfoEntity with getCalendar.
     */
    @POST("routeLowestPrice/get")
    Observable<BaseResp<List<CalendarInfoEntity>>> getRouteLowestPrice(@Body RequestBody body);

    //-------------------------------我的-------------------------//
    @POST("user/getPermissions")
    Observable<BaseResp<PermissionsEntity>> getPermissions();

    //管理员权限
    @POST("nupemployee/addNupEmployee")
    Observable<BaseResp<StaffAddResult>> addUnStaff(@Body RequestBody body);

    /**
     * The nupemployee calls follow the same pattern as the employee calls: add returns
     * StaffAddResult, edit and delete return a Boolean, and the list returns StaffResult.
     */
    @POST("nupemployee/deleteNup")
    Observable<BaseResp<Boolean>> deleteUnStaff(@Body RequestBody body);

    /**
     * Editing a nup employee returns only a Boolean.
     */
    @POST("nupemployee/editNupEmployee")
    Observable<BaseResp<Boolean>> editUnStaff(@Body RequestBody body);

    /**
     * This returns StaffResult, the same type as getStaffList.
     */
    @POST("nupemployee/getNupEmployees")
    Observable<BaseResp<StaffResult>> getUnStaff(@Body RequestBody body);

    /**
     * Adding an employee returns StaffAddResult, the same type as addUnStaff.
     */
    @POST("employee/addEmployee")
    Observable<BaseResp<StaffAddResult>> addStaff(@Body RequestBody body);

    /**
     * Deleting an employee returns only a Boolean.
     */
    @POST("employee/deleteEmployee")
    Observable<BaseResp<Boolean>> deleteStaff(@Body RequestBody body);

    /**
     * Editing an employee returns only a Boolean.
     */
    @POST("employee/editEmployee")
    Observable<BaseResp<Boolean>> editStaff(@Body RequestBody body);

    /**
     * This returns StaffResult, the same type as getUnStaff.
     */
    @POST("employee/getEmployees")
    Observable<BaseResp<StaffResult>> getStaffList(@Body RequestBody body);

    /**
     * The staff detail init payload is InitStaffDetailsEntity.
     */
    @POST("employee/getEmployeeInitData")
    Observable<BaseResp<InitStaffDetailsEntity>> getStaffDetailsInit(@Body RequestBody body);

    //-----------------------管理员-通讯录----------------------//
    @POST("department/getDepartmentDetailList")
    Observable<BaseResp<TreeItemResult>> getMgDepartments(@Body RequestBody body);

    /**
     * Departments, business units, cost centers and customizations share one pattern: the list
     * returns TreeItemResult, add returns the created TreeItemEntity, and edit and delete return a
     * Boolean.
     */
    @POST("department/addDepartment")
    Observable<BaseResp<TreeItemEntity>> addDepartment(@Body RequestBody body);

    /**
     * Editing a department returns only a Boolean, so a caller that wants to show the change must
     * either update its own tree or fetch the list again.
     */
    @POST("department/editDepartment")
    Observable<BaseResp<Boolean>> editDepartment(@Body RequestBody body);

    /**
     * Deleting a department returns only a Boolean.
     */
    @POST("department/deleteDepartment")
    Observable<BaseResp<Boolean>> deleteDepartment(@Body RequestBody body);

    /**
     * The business unit list comes back as TreeItemResult.
     */
    @POST("bu/getBus")
    Observable<BaseResp<TreeItemResult>> getMgBus(@Body RequestBody body);

    /**
     * Adding a business unit returns the created TreeItemEntity.
     */
    @POST("bu/addBu")
    Observable<BaseResp<TreeItemEntity>> addBu(@Body RequestBody body);

    /**
     * Editing a business unit returns only a Boolean.
     */
    @POST("bu/editBu")
    Observable<BaseResp<Boolean>> editBu(@Body RequestBody body);

    /**
     * Deleting a business unit returns only a Boolean.
     */
    @POST("bu/deleteBu")
    Observable<BaseResp<Boolean>> deleteBu(@Body RequestBody body);

    /**
     * This admin cost-center list returns TreeItemResult, unlike the picker call getCostCenters,
     * which returns a BusinessItemEntity list.
     */
    @POST("costcenter/getCostCenterDetailList")
    Observable<BaseResp<TreeItemResult>> getMgCostCenters(@Body RequestBody body);

    /**
     * Adding a cost center here returns a TreeItemEntity, unlike the picker add call
     * addCostCenter.
     */
    @POST("costcenter/addCostCenter")
    Observable<BaseResp<TreeItemEntity>> addCostCenters(@Body RequestBody body);

    /**
     * Editing a cost center returns only a Boolean.
     */
    @POST("costcenter/editCostCenter")
    Observable<BaseResp<Boolean>> editCostCenters(@Body RequestBody body);

    /**
     * Deleting a cost center returns only a Boolean.
     */
    @POST("costcenter/deleteCostCenter")
    Observable<BaseResp<Boolean>> deleteCostCenters(@Body RequestBody body);

    /**
     * The customization list comes back as TreeItemResult.
     */
    @POST("customization/getCustomizations")
    Observable<BaseResp<TreeItemResult>> getMgCustomizations(@Body RequestBody body);

    /**
     * Adding a customization returns the created TreeItemEntity.
     */
    @POST("customization/addCustomization")
    Observable<BaseResp<TreeItemEntity>> addCustomizations(@Body RequestBody body);

    /**
     * Editing a customization returns only a Boolean.
     */
    @POST("customization/editCustomization")
    Observable<BaseResp<Boolean>> editCustomizations(@Body RequestBody body);

    /**
     * Deleting a customization returns only a Boolean.
     */
    @POST("customization/deleteCustomization")
    Observable<BaseResp<Boolean>> deleteCustomizations(@Body RequestBody body);

    //------------------------审批设置---------//
    @POST("role/getRoles")
    Observable<BaseResp<RoleResult>> getRoleList(@Body RequestBody body);

    /**
     * The role detail type is RoleDetailEntity.
     */
    @POST("role/getRoleDetail")
    Observable<BaseResp<RoleDetailEntity>> getRoleDetails(@Body RequestBody body);

    /**
     * This returns BindResult, the same type that every bound and unbound list in the vetting
     * settings returns.
     */
    @POST("role/getRoleBindUnitPerson")
    Observable<BaseResp<BindResult>> getRoleBindPerson(@Body RequestBody body);

    /**
     * This takes no body and returns ApprovalSettingResult.
     */
    @POST("vettingsetting/getVettingInitInfo")
    Observable<BaseResp<ApprovalSettingResult>> getVettingInitInfo();

    /**
     * This returns the template list as TemplatesResult.
     */
    @POST("vettingsetting/getVettingTemplates")
    Observable<BaseResp<TemplatesResult>> getVettingTemplates(@Body RequestBody body);

    /**
     * The template detail type is TemplatesDetailsResult.
     */
    @POST("vettingsetting/getVettingTemplateDetail")
    Observable<BaseResp<TemplatesDetailsResult>> getVettingTemplateDetail(@Body RequestBody body);


    /**
     * The vetting settings work in pairs: one call gets the bound list, one gets the unbound
     * candidates, and add and remove calls move entries between them. All the lists return
     * BindResult.
     */
    @POST("vettingsetting/getVettingTemplateBindUnitPersons")
    Observable<BaseResp<BindResult>> getTemplateBindPersons(@Body RequestBody body);

    /**
     * This returns the unbound candidates that addBindPerson can take from.
     */
    @POST("vettingsetting/getVettingTemplateUnBindUnitPersons")
    Observable<BaseResp<BindResult>> getVettingSelectPersons(@Body RequestBody body);

    /**
     * Binding persons to a template returns only a Boolean.
     */
    @POST("vettingsetting/bindUnitPersonsToVettingTemplate")
    Observable<BaseResp<Boolean>> addBindPerson(@Body RequestBody body);

    /**
     * The method name romoveBindPerson is spelled as it stands. It undoes addBindPerson and
     * returns a Boolean.
     */
    @POST("vettingsetting/unBindUnitPersonsToVettingTemplate")
    Observable<BaseResp<Boolean>> romoveBindPerson(@Body RequestBody body);

    /**
     * This returns the custom items bound to a template.
     */
    @POST("vettingsetting/getVettingTemplateBindCustomItems")
    Observable<BaseResp<BindResult>> getVettingCustomList(@Body RequestBody body);

    /**
     * This returns the unbound custom items that addVettingCustom can take from.
     */
    @POST("vettingsetting/getVettingTemplateUnBindCustomItems")
    Observable<BaseResp<BindResult>> getVettingCustomSelectPersons(@Body RequestBody body);

    /**
     * Binding custom items to a template returns only a Boolean.
     */
    @POST("vettingsetting/bindCustomItemsToVettingTemplate")
    Observable<BaseResp<Boolean>> addVettingCustom(@Body RequestBody body);


    /**
     * This is the removal counterpart to addVettingCustom and returns a Boolean.
     */
    @POST("vettingsetting/unBindCustomItemsToVettingTemplate")
    Observable<BaseResp<Boolean>> romoveVettingCustom(@Body RequestBody body);

    /**
     * The whitelist comes back as BindResult.
     */
    @POST("vettingsetting/getVettingWhiteListers")
    Observable<BaseResp<BindResult>> getVettingWhiteList(@Body RequestBody body);

    /**
     * This returns the unbound persons available to add to the whitelist.
     */
    @POST("vettingsetting/getWhiteListUnBindUnitPersons")
    Observable<BaseResp<BindResult>> getVettingWhiteSelectPersons(@Body RequestBody body);

    /**
     * Adding to the whitelist returns only a Boolean.
     */
    @POST("vettingsetting/addVettingWhiteListers")
    Observable<BaseResp<Boolean>> addVettingWhite(@Body RequestBody body);

    /**
     * Removing from the whitelist returns only a Boolean.
     */
    @POST("vettingsetting/deleteVettingWhiteListers")
    Observable<BaseResp<Boolean>> romoveVettingWhite(@Body RequestBody body);

    /**
     * The designee list comes back as BindResult.
     */
    @POST("vettingsetting/getAppointVettingPersons")
    Observable<BaseResp<BindResult>> getDesigneeList(@Body RequestBody body);

    /**
     * This returns the unbound persons available to add as designees.
     */
    @POST("vettingsetting/getAppointVettingPersonUnBindUnitPersons")
    Observable<BaseResp<BindResult>> getDesigneeSelectPersons(@Body RequestBody body);

    /**
     * Adding designees returns only a Boolean.
     */
    @POST("vettingsetting/addAppointVettingPersons")
    Observable<BaseResp<Boolean>> addDesignee(@Body RequestBody body);

    /**
     * Removing designees returns only a Boolean.
     */
    @POST("vettingsetting/deleteAppointVettingPersons")
    Observable<BaseResp<Boolean>> romoveDesignee(@Body RequestBody body);

    //-------------------------------场景设置-------------//
    @POST("travelTips/hotel")
    Observable<BaseResp<RemidResult>> remidhotel(@Body RequestBody body);

    /**
     * All four travelTips calls return RemidResult and differ only in their path.
     */
    @POST("travelTips/flight")
    Observable<BaseResp<RemidResult>> remidflight(@Body RequestBody body);

    /**
     * The path segment is intlFlight in camel case and is sent exactly as written.
     */
    @POST("travelTips/intlFlight")
    Observable<BaseResp<RemidResult>> remidintlflight(@Body RequestBody body);

    /**
     * The train travel tips come back as RemidResult, like the other three.
     */
    @POST("travelTips/train")
    Observable<BaseResp<RemidResult>> remidtrain(@Body RequestBody body);

    //----------------可编辑原因码-----------//
    @POST("reasoncode/getReasonCodes")
    Observable<BaseResp<RcItemResult>> getReasonCodes(@Body RequestBody body);

    /**
     * The reason code list returns RcItemResult. Adding one returns only a Boolean, so the new
     * code does not come back in the reply.
     */
    @POST("reasoncode/addReasonCode")
    Observable<BaseResp<Boolean>> addReasonCode(@Body RequestBody body);

    /**
     * Editing a reason code returns only a Boolean.
     */
    @POST("reasoncode/editReasonCode")
    Observable<BaseResp<Boolean>> editReasonCode(@Body RequestBody body);

    /**
     * Deleting a reason code returns only a Boolean.
     */
    @POST("reasoncode/deleteReasonCode")
    Observable<BaseResp<Boolean>> deleteReasonCode(@Body RequestBody body);

    //-----------------OA审核--------------//
    @POST("oa/oaAuthList")
    Observable<BaseResp<AuthOrderListResult>> getOaAuthList(@Body RequestBody body);

    /**
     * The OA detail type is OaDetailsEntity.
     */
    @POST("oa/oaAuthDetail")
    Observable<BaseResp<OaDetailsEntity>> getOADetails(@Body RequestBody body);

    /**
     * The domestic and international flight authorization calls both return OAFlightQueryInit.
     */
    @POST("flight/getAuthorizationInfo")
    Observable<BaseResp<OAFlightQueryInit>> getOAFlightQueryInit(@Body RequestBody body);

    /**
     * This uses the intlflight path and returns the same type as the domestic call.
     */
    @POST("intlflight/getAuthorizationInfo")
    Observable<BaseResp<OAFlightQueryInit>> getOAIntlFlightQueryInit(@Body RequestBody body);

    /**
     * The hotel authorization calls, domestic and international, both return OAHotelQueryInit.
     */
    @POST("hotel/getHotelAuthorizationInfo")
    Observable<BaseResp<OAHotelQueryInit>> getOAHotelQueryInit(@Body RequestBody body);

    /**
     * The international hotel authorization path keeps the segment getHotelAuthorizationInfo, the
     * same name the domestic path uses.
     */
    @POST("intlhotel/getHotelAuthorizationInfo")
    Observable<BaseResp<OAHotelQueryInit>> getOAIntlHotelQueryInit(@Body RequestBody body);

    /**
     * The method name getOATrianQueryInit is spelled as it stands. It returns OATrainQueryInit.
     */
    @POST("train/getTrainAuthorizationInfo")
    Observable<BaseResp<OATrainQueryInit>> getOATrianQueryInit(@Body RequestBody body);

    //-----------------------发票管理----------------//

    @POST("invoice/getInvoices")
    Observable<BaseResp<InvoiceResult>> getInvoices();

    /**
     * This takes no body and returns a list of AirLinesCompanyEntity.
     */
    @POST("flight/getAllAirLines")
    Observable<BaseResp<List<AirLinesCompanyEntity>>> getAllAirLines();

    /**
     * This returns FlightBookInit, the same type as loadFlightBookingInfo, through a different
     * path.
     */
    @POST("flight/getFlightBookInitInfo")
    Observable<BaseResp<FlightBookInit>> getFlightBookInitInfo(@Body RequestBody body);
}
