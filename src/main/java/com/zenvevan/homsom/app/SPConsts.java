/*
 * Lists the keys under which values are saved to local storage, as HSApplication does with Hawk
 * for the permission keys. It extends CoreSPConsts, so the base keys are reachable through this
 * interface too. Keys are plain strings, and two pairs share a value, so each pair reads and
 * writes the same entry.
 */
package com.zenvevan.homsom.app;

import com.lib.app.core.constant.CoreSPConsts;

public interface SPConsts extends CoreSPConsts {
    String CabinType = "CabinType";//舱位类型
    String IntlCabinType = "IntlCabinType";
    String TrainCanBookDays = "TrainCanBookDays";

    String AdultCount = "AdultCount";                         //成人数量
    String TravelType = "TravelType";
    String FlightDepartCity = "FlightDepartCity";
    String FlightArriveCity = "FlightArriveCity";
    String FlightGoDate = "FlightGoDate";
    String FlightBackDate = "FlightBackDate";

    String HotelCity = "HotelCity";                           // 酒店城市名称
    String HotelCityID = "HotelCityID";                    // 酒店城市ID
    String CheckInDate = "CheckInDate";                    // 酒店入住时间
    String CheckOutDate = "CheckOutDate";               // 酒店离店时间
    String CmpName = "CmpName";                           // 公司名称
    String HotelLoadingTips = "HotelLoadingTips";

    String TrainDepartCity = "TrainDepartCity";
    String TrainArriveCity = "TrainArriveCity";
    String TrainGoDate = "TrainGoDate";
    String TrainBackDate = "TrainBackDate";

    String IntlAdultAmount = "IntlAdultAmount";               // 国际机票航班成人数量
    String IntlFlightLoadingTips = "IntlFlightLoadingTips";

    /*搜索的时候保存信息*/
    String FlightQuery = "FlightQuery";
    String TrainQuery = "TrainQuery";
    String IntlFlightQueryInfo = "IntlFlightQueryInfo";

    String QueryMulti = "QueryMulti";
    String FlightLoadingTips = "FlightLoadingTips";
    String TrainLoadingTips = "TrainLoadingTips";

    //记录历史记录
    String HistoryFlight = "HistoryFlight";                   //飞机搜索记录
    String HistoryTrain = "HistoryTrain";                   //火车搜索记录
    String HistoryHotel = "HistoryHotel";
    String HistoryIntlFlight = "HistoryIntlFlight";

    String RecommendAd = "RecommendAd";

    String HotelCityName = "HotelCityName";

    String TrainChangeOrderID = "TrainChangeOrderID";
    String TrainChangeTrainCode = "TrainChangeTrainCode";
    String JPushTagInfo = "JPushTagInfo";// 极光标签别名信息

    String IsShowWelcome = "IsShowWelcome";// 是否显示欢迎页
    String IsHomeHelp = "IsHomeHelp";// 首页是否显示新手引导图
    String IsFirstStart = "IsFirstStart";// 首次启动

    String UserName = "UserName";
    String UserPwd = "UserPwd";
    String Fingerprint = "Fingerprint";

    String PnrID = "PnrID";
    String ItktID = "ItktID";
    String SegmentIDList = "SegmentIDList";

    /**
     * These six keys are written together by HSApplication.setPermissionsInfo, either from the
     * permission set or from defaults when it is null.
     */
    String IsAllowAddCustomItem = "IsAllowAddCustomItem";
    String EnablePrivate = "EnablePrivate";
    String IsEnableBusinessEdit = "IsEnableBusinessEdit";
    String TravelerManagePermission = "TravelerManagePermission";
    String ContactManagePermission = "ContactManagePermission";
    String BookPermission = "BookPermission";

    String BeforeTravelerList = "BeforeTravelerList";
    String BeforeIntlGuestList = "BeforeIntlGuestList";

    String Gender = "Gender";
    String Mobile = "Mobile";
    String IsFlightChange = "IsFlightChange";

    /**
     * Each Last/Cur pair stores two versions of the same city or nationality list under separate
     * keys, one marked last and one current.
     */
    String LastFlightVersion = "LastFlightVersion";                 // 最后一次国内机票城市更新版本
    String CurFlightVersion = "CurFlightVersion";                   // 当前国内机票城市更新版本
    String LastHotelVersion = "LastHotelVersion";                   // 最后一次国内酒店城市更新版本
    String CurHotelVersion = "CurHotelVersion";                     // 当前国内酒店城市更新版本

    String LastTrainVersion = "LastTrainVersion";                   // 最后一次火车城市更新版本
    String CurTrainVersion = "CurTrainVersion";                     // 当前火车城市更新版本

    String LastCarVersion = "LastCarVersion";                       // 最后一次租车城市更新版本
    String CurCarVersion = "CurCarVersion";                         // 当前租车城市更新版本

    String LastIntlFlightVersion = "LastIntlFlightVersion";               // 最后一次国际机票城市更新版本
    String CurIntlFlightVersion = "CurIntlFlightVersion";                 // 当前国际机票城市更新版本
    String LastIntlHotelVersion = "LastIntlHotelVersion";                 // 最后一次国际酒店城市更新版本
    String CurIntlHotelVersion = "CurIntlHotelVersion";                   // 当前国际酒店城市更新版本

    String LastNationVersion = "LastNationVersion";                 // 最后一次国籍更新版本
    String CurNationVersion = "CurNationVersion";                   // 当前国籍更新版本

    String HistoryCar = "HistoryCar";                               // 租车搜索记录
    String HistoryCarAddress = "HistoryCarAddress";                 // 租车地点搜索记录

    String Latitude = "Latitude";
    String Longitude = "Longitude";
    String LocationCityName = "LocationCityName";


    String IntlhotelNation = "IntlhotelNation";

    String IntlHotelCity = "IntlHotelCity";                            // 国际酒店城市名称
    /**
     * Same string as HotelCityID, so the domestic and international hotel city ID share one stored
     * entry; likewise IntlHotelCityName matches HotelCityName.
     */
    String IntlHotelCityID = "HotelCityID";                     // 国际酒店城市ID
    String IntlHotelCityName = "HotelCityName";                 // 查询酒店城市名称
    String HistoryIntlHotel = "HistoryIntlHotel";

    String IntlRoomAmount = "IntlRoomAmount";                         // 国际酒店房间数量
    String IntlHotelLoadingTips = "IntlHotelLoadingTips";

}
