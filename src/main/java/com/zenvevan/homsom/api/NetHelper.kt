/*
 * Holds one lazily created ApiService for the base HTTP host and exposes static helpers that
 * return its request Observables. Callers subscribe to these Observables to run the requests.
 */
package com.zenvevan.homsom.api

import com.lib.app.core.api.ApiHost
import com.lib.app.core.api.NetRetrofit
import com.lib.app.core.net.base.BaseResp
import com.zenvevan.homsom.api.service.ApiService
import com.zenvevan.homsom.business.data.entity.permissions.PermissionsEntity
import com.zenvevan.homsom.business.data.entity.setting.SettingEntity
import com.zenvevan.homsom.business.data.entity.user.TravelerResult
import com.zenvevan.homsom.util.HsUtil
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class NetHelper private constructor() {

    /**
     * Built once, because the constructor is private and only the lazy instance below calls it.
     */
    private val apiService: ApiService =
        NetRetrofit.instance
            .retrofit(ApiHost.BaseHttp, ApiService::class.java)

    fun api(): ApiService {
        return apiService
    }

    companion object {

        /**
         * SYNCHRONIZED lazy init means concurrent first callers share one NetHelper and so one
         * Retrofit service.
         */
        @JvmStatic
        val instance: NetHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            NetHelper()
        }


        @JvmStatic
        fun getInitSetting(): Observable<BaseResp<SettingEntity>> {
            // subscribeOn(Schedulers.io()) moves the request off the subscribing thread; the
            // caller still chooses where results are observed.
            return instance.api().geInitSetting()
                .subscribeOn(Schedulers.io())
        }


        /**
         * 获取企业权限及产品权限
         */
        @JvmStatic
        fun getPermissions(): Observable<BaseResp<PermissionsEntity>> {
            return instance.api().getPermissions()
                .subscribeOn(Schedulers.io())
        }

        /**
         * 快速查询常用差旅人
         */
        @JvmStatic
        fun quickTraveler(travelType: Int, businessType: Int):
                Observable<BaseResp<TravelerResult>> {

            // Asks for page 1 with five entries; travel and business types are forwarded unchanged
            // into the JSON-like map.
            val map = mutableMapOf<String, Any>()
            map["KeyWord"] = ""
            map["PageIndex"] = 1
            map["PageSize"] = 5
            map["TravelType"] = travelType
            map["OrderBusinessType"] = businessType
            // No subscribeOn here, so the request runs on whichever thread the caller subscribes
            // or schedules it on.
            return instance.api().quickFrequentTraveler(HsUtil.getRequestBody(map))
        }

    }

}
