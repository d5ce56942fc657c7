/*
 * Holds page and API addresses built once on first use; the host comes from the system property
 * api.host, or a built-in default when it is unset.
 */
package com.lib.app.core.api

/**
 * 环境路由
 */
object ApiHost {
    private val WebURL: String = System.getProperty("api.host", "https://wap.corptravel.example")
    @JvmField val NameExplainURL = "$WebURL/static/html/nameExplain.html"
    @JvmField val TrainRefundURL = "$WebURL/static/html/trainRefund.html"
    @JvmField val TrainChangeURL = "$WebURL/static/html/trainChange.html"
    @JvmField val TrainBookInstructionsURL = "$WebURL/static/html/train_notice.html"
    /**
     * These two use a fixed host and ignore api.host.
     */
    @JvmField val FWXYURL = "http://www.corptravel.example/public/fwxy.html"
    @JvmField val YSZCURL = "http://www.corptravel.example/public/yszc.html"
    @JvmField val IntlHotelMap = "$WebURL/#/inter-hotel/interHotelInforMap4App"
    @JvmField val BaseHttp = "$WebURL/api/"
}
