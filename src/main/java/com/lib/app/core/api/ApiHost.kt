package com.lib.app.core.api

/**
 * 环境路由
 */
object ApiHost {
    /**
     * Every HTTPS page and BaseHttp derive from this host, so changing it moves them all together.
     */
    private const val WebURL = "https://wap.corptravel.example"
    const val NameExplainURL = "$WebURL/static/html/nameExplain.html"
    const val TrainRefundURL = "$WebURL/static/html/trainRefund.html"
    const val TrainChangeURL = "$WebURL/static/html/trainChange.html"
    const val TrainBookInstructionsURL = "$WebURL/static/html/train_notice.html"
    const val FWXYURL = "http://www.corptravel.example/public/fwxy.html"
    const val YSZCURL = "http://www.corptravel.example/public/yszc.html"
    const val IntlHotelMap = "$WebURL/#/inter-hotel/interHotelInforMap4App"
    /**
     * Retrofit needs a base URL ending in "/", so keep the trailing slash on this value.
     */
    const val BaseHttp = "$WebURL/api/"
}
