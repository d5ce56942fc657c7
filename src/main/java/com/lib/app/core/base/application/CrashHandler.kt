/*
 * Installs itself as the process-wide handler for uncaught exceptions and keeps the handler that
 * was set before. On a crash it reports the error, with the device text and the stored company and
 * user names, to the analytics service and prints the stack trace. A null throwable goes to the
 * earlier handler when one exists. Any other case waits one second, calls the listener and kills
 * the process. Crashes are caught only after init has run.
 */
package com.lib.app.core.base.application

import android.app.Application
import android.os.Looper
import android.os.Process
import android.util.Log
import com.lib.app.core.util.MyLog
import com.orhanobut.hawk.Hawk
import com.umeng.analytics.MobclickAgent

class CrashHandler private constructor() : Thread.UncaughtExceptionHandler {
    /**
     * 系统默认的UncaughtException处理类
     */
    private var mDefaultHandler: Thread.UncaughtExceptionHandler? = null

    private var app: Application? = null
    private var crashListener: CrashListener? = null

    /**
     * Call once, because a second call would record this object as its own earlier handler.
     */
    fun init(application: Application, crashListener: CrashListener) {
        this.crashListener = crashListener
        app = application
        //获取系统默认的UncaughtException处理器
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        //设置该CrashHandler为程序的默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    /**
     * 当UncaughtException发生时会转入该函数来处理
     */
    override fun uncaughtException(thread: Thread, ex: Throwable?) {
        // Company and user names come from Hawk and are blank when unset.
        val deviceInformation = CoreApplication.DeviceInformation + " 账号:" + Hawk.get("CmpName", "") + " 用户:" + Hawk.get("UserName", "") + " "
        MobclickAgent.reportError(app, deviceInformation + "=" + ex)
        ex?.printStackTrace()
        // handleException returns false only for a null throwable, so only that case, with an
        // earlier handler saved, skips the kill path.
        if (!handleException(ex) && mDefaultHandler != null) {
            //如果系统没有处理，则交给系统处理
            mDefaultHandler?.uncaughtException(thread, ex)
        } else {
            try {
                // Pauses one second before the listener runs and the process is killed.
                Thread.sleep(1000)
            } catch (e: InterruptedException) {
                Log.e("", "error : ", e)
            }
            crashListener?.crash()
            //杀死该应用程序
            Process.killProcess(Process.myPid())
            System.exit(1)
        }
    }

    private fun handleException(ex: Throwable?): Boolean {
        MyLog.i("123", "很抱歉,程序出现异常,即将重新登录=$ex")
        if (ex == null) {
            return false
        }
        // Starts a thread that prepares its own Looper and loops on it. start() returns at once,
        // so the caller goes on to the kill path.
        object : Thread() {
            override fun run() {
                Looper.prepare()
                Looper.loop()
            }
        }.start()
        return true
    }

    /**
     * Called on the kill path, after the pause and just before the process is ended.
     */
    interface CrashListener {
        fun crash() //崩溃时调用
    }

    companion object {

        @JvmStatic
        val instance: CrashHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CrashHandler()
        }
    }
}
