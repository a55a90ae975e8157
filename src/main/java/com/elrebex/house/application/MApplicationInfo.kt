/*
 * Holds process-wide singletons for the app and sets up its third-party SDKs. The host calls init
 * first, which fills sApplication and sAppContext and configures the shared utility layer. After
 * that, otherInit runs each SDK setup in a fixed order, and many of those steps read the two
 * lateinit fields, so calling it before init throws. Along the way, the database step stores
 * daoSession, the OSS step stores oss, and the OkGo step builds the global HTTP client with common
 * headers. When oss is still null, its getter builds the client on demand.
 */
package com.elrebex.house.application

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log

import cn.jiguang.analytics.android.api.JAnalyticsInterface
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.VerifyListener
import cn.jpush.android.api.JPushInterface

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.OSSLog
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.interceptor.HttpLoggingInterceptor
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.tinker.entry.DefaultApplicationLike
import com.tencent.tinker.loader.shareutil.ShareConstants
import com.tencent.tinker.loader.shareutil.ShareIntentUtil
import com.elrebex.commonuimoudle.ext.setIdCtx
import com.elrebex.commonutils.CommonUtil
import com.elrebex.commonutils.Util
import com.elrebex.commonutils.annotations.Poko
import com.elrebex.commonutils.logcat.LoggerUtil
import com.elrebex.commonutils.utilconfig.Config
import com.elrebex.house.cockroach.Cockroach
import com.elrebex.house.cockroach.ExceptionHandler
import com.elrebex.house.common.ConstantValue
import com.elrebex.house.db.DaoMaster
import com.elrebex.house.db.DaoSession
import com.elrebex.house.manager.LoginEvent
import com.elrebex.house.manager.TinkerPlatformManager
import com.elrebex.house.network.APIACCOUNT
import com.elrebex.house.network.net.TrustAllCerts
import com.elrebex.house.provider.OSSAuthCredentialsProvider
import com.elrebex.house.utils.utils.FileUtils
import com.elrebex.prop.propuser.ui.chat.HuanXinUserStateUtil

import es.dmoral.toasty.Toasty

import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import java.util.logging.Level

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory

import kotlin.jvm.JvmStatic

import okhttp3.OkHttpClient

import util.HuanXinUtil

/**
 * Kotlin object, so all state here is one instance per process; Java code reaches it through
 * getInstance or the static init.
 */
@Poko
object MApplicationInfo {
    val TAG = "MApplicationInfo___"
    /**
     * Reading sApplication, sAppContext or daoSession before they are assigned throws
     * UninitializedPropertyAccessException; daoSession is assigned only by initDreenDao inside
     * otherInit.
     */
    lateinit var sApplication: Application
    lateinit var sAppContext: Context
    lateinit var daoSession: DaoSession
    //懒加载ok----network okhttp
    val sOkHttpClient by lazy { OkHttpClient() }
    /**
     * The getter calls aliOSSInit, which builds the client synchronously on the reading thread, so
     * the same read returns the new client; an exception thrown while building reaches the reader.
     */
    var oss: OSSClient? = null
        get() {
            if (field == null) {
                aliOSSInit()
            }
            return field
        }


    /** Screen size and density, set by the legacy main screen. */
    @JvmField var screenWidth = 0
    @JvmField var screenHeight = 0
    @JvmField var density = 0f

    /** The holder itself, for Java callers. */
    @JvmStatic
    fun getInstance(): MApplicationInfo = this

    fun getApplication(): Application = sApplication

    /**
     * Throws until init has assigned sAppContext.
     */
    fun getAppContext(): Context {
        return sAppContext
    }

    /**
     * The parameters are nullable for Java callers, but a null argument throws
     * NullPointerException from !!. If only context is null, sApplication and setIdCtx have
     * already been set while sAppContext stays unassigned.
     */
    @JvmStatic
    fun init(application: Application?, context: Context?) {
        sApplication = application!!
        setIdCtx(sApplication)
        sAppContext = context!!


        // Turns on logging under a fixed tag and enables toasts. Log files are written to the
        // directory returned by FileUtils.getAppCreashDir.
        CommonUtil.getInstance().init(
            application,
            Config().setLogOpen(true)
                .setLogTag("ZHENG_TU_SHU_CHUANG")
                .setToastOpen(true)
                .setLocalLogDir(FileUtils.getAppCreashDir())
        )
        initDebugInExplorer()
    }

    /**
     * Always returns true, so a failing SDK shows up as a thrown exception rather than false.
     * initCrash runs last, which means Cockroach handles nothing thrown by the earlier steps.
     * aliOSSInit runs here even if the getter already built a client, and it replaces that client.
     */
    fun otherInit(): Boolean {
        initEasenob()
        initOkGo()
        initSwipeBack()
        initPictureCompress()
        initJPush()
        initJpushLoginSdk()
        initJAnalytics()
        initDreenDao()
        SDKINIT()
        initBugly()
        initTinker()
        initToast()
        aliOSSInit()
        initCrash()
        return true
    }

    private fun initDebugInExplorer() {

    }

    private fun initJAnalytics() {
        //极光统计SDK需要
        JAnalyticsInterface.setDebugMode(true)
        // The channel is looked up twice, once for the log and once for the SDK, and both lookups
        // pass "zcsc" as the fallback argument.
        JAnalyticsInterface.init(sAppContext)
        LoggerUtil.e("___channel打印_______" + Util.getChannel(sAppContext, "zcsc"))
        JAnalyticsInterface.setChannel(
            sAppContext,
            Util.getChannel(sAppContext, "zcsc")
        )// 设置渠道参数

    }

    private fun initCrash() {
        // Uncaught exceptions are posted to the main looper and logged under the AndroidRuntime
        // tag. The try/catch keeps a failure in logging from throwing again inside the handler.
        Cockroach.install(sAppContext, object : ExceptionHandler() {
            override fun onUncaughtExceptionHappened(thread: Thread, throwable: Throwable) {
                Handler(
                    Looper
                        .getMainLooper()
                ).post(object : Runnable {
                    override fun run() {
                        try {
                            Log.e(
                                "AndroidRuntime",
                                "--->CockroachException:" + thread + "<---", throwable
                            )
                        } catch (e: Throwable) {
                            //ignore
                        }
                    }
                })
            }

            override fun onBandageExceptionHappened(throwable: Throwable) {
            }

            override fun onEnterSafeMode() {
            }
        })
    }

    private fun initToast() {
        // Global Toasty style, applied to every later Toasty call.
        Toasty.Config.getInstance()
            .tintIcon(true) // optional (apply textColor also to the icon)
            .setTextSize(16) // optional
            .allowQueue(
                false
            ) // optional (prevents several Toastys from queuing)
            .apply() // required

    }

    /**
     * Each call builds a new OSSClient and overwrites oss. With maxErrorRetry 2, a failing request
     * is tried at most 3 times, and each connect or socket wait is capped at 15 s.
     */
    fun aliOSSInit() {
        // runs on the calling thread, so oss is set once this returns
        Thread(object : Runnable {
            override fun run() {
                val stsServer = APIACCOUNT.ossInfo
                val credentialProvider = OSSAuthCredentialsProvider(
                    stsServer
                )

                val conf = ClientConfiguration()
                conf.connectionTimeout = 15 * 1000
                conf.socketTimeout = 15 * 1000
                conf.maxConcurrentRequest = 5
                conf.maxErrorRetry = 2

                oss =
                    OSSClient(sAppContext, ConstantValue.AliOSSconfig.endpoint, credentialProvider, conf)
                OSSLog.enableLog()
            }
        }).run()

    }

    /**
     * Opens or creates the database file synchronously on the calling thread, then stores the
     * session other code reads through daoSession.
     */
    private fun initDreenDao() {
        //该类只负责创建数据表，不负责操作数据
        //步骤：创建数据库-》创建表-》打开连接（可以操作数据）
        val helper = DaoMaster.DevOpenHelper(sAppContext, "zhengtu_property_app.db")
        //得到数据库（增删改查）
        val db = helper.writableDatabase
        val daoMaster = DaoMaster(db)//包含所有创建表结构的方法
        //建立会话
        daoSession = daoMaster.newSession()//创建会话，它操作的是数据表中的数据
    }

    /**
     * JPush only gets debug mode switched on here.
     */
    private fun initJPush() {
        //jpush SDK需要
        JPushInterface.setDebugMode(true)
    }

    private fun initSwipeBack() {
    }

    /** Hot patches: TinkerPatch on the app itself, which starts with no patch loaded (no patch directory yet). */
    private fun initTinker() {
        // The start times handed to DefaultApplicationLike are read at this call, so they count
        // from otherInit rather than from process start. The false argument is Tinker's
        // load-verify flag.
        val noPatchLoaded = Intent().also { ShareIntentUtil.setIntentReturnCode(it, ShareConstants.ERROR_LOAD_PATCH_DIRECTORY_NOT_EXIST) }
        TinkerPlatformManager.getInstance().initTinker(DefaultApplicationLike(sApplication, ShareConstants.TINKER_ENABLE_ALL,
            false, SystemClock.elapsedRealtime(), System.currentTimeMillis(), noPatchLoaded))
    }

    private fun initBugly() {
        CrashReport.initCrashReport(sAppContext)
        val context = sAppContext
        val packageName = context.packageName
        val processName = Util.getProcessName(android.os.Process.myPid())
        val strategy = CrashReport.UserStrategy(context)
        // Crash uploads are enabled only in the main process, whose name equals the package name,
        // or when the name could not be read. For example, a process named "com.app:push" compared
        // with "com.app" gives false.
        strategy.isUploadProcess = processName == null || processName == packageName
        // If reading the channel, version or Android ID throws, the error is printed and the
        // remaining fields in this block stay unset; the package name below is still applied.
        try {
            strategy.appChannel = Util.getChannel(sAppContext, "")
            strategy.appVersion = Util.getVersion(sAppContext)
            val android_id = DeviceUtils.getAndroidID()
            strategy.deviceID = if (TextUtils.isEmpty(android_id)) "123456" else android_id
        } catch (e: Exception) {
            e.printStackTrace()
        }
        strategy.appPackageName = packageName
        // The boolean argument is Bugly's debug flag, and the strategy built above is passed with
        // the app key from ConstantValue.
        CrashReport.initCrashReport(
            context,
            ConstantValue.BuylyConfig.buglyKey,
            true,
            strategy
        )
    }

    private fun getProcessName(pid: Int): String? {
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(FileReader("/proc/$pid/cmdline"))
            var processName = reader.readLine()
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim { it <= ' ' }
            }

            return processName
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        } finally {
            try {
                if (reader != null) {
                    reader.close()
                }
            } catch (exception: IOException) {
                exception.printStackTrace()
            }

        }
        return null
    }

    private fun initOkGo() {
        // params stays empty, so addCommonParams adds no common parameters.
        val params = HttpParams()
        val builder = OkHttpClient.Builder()
        //log打印
        val loggingInterceptor = HttpLoggingInterceptor("OkGo")
        //log打印级别，决定了log显示的详细程度
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY)
        //log颜色级别，决定了log在控制台显示的颜色
        loggingInterceptor.setColorLevel(Level.INFO)
        builder.addInterceptor(loggingInterceptor)
        //配置builder
        builder.readTimeout(30000L, TimeUnit.MILLISECONDS) //全局的读取超时时间
        builder.writeTimeout(30000L, TimeUnit.MILLISECONDS) //全局的写入超时时间
        builder.connectTimeout(30000L, TimeUnit.MILLISECONDS) //全局的连接超时时间

        // Because the global mode is NO_CACHE, the cache time of 108000000 ms (108000000 / 3600000
        // = 30 h) takes effect only for requests that choose another cache mode.
        OkGo.getInstance().init(sApplication) //必须调用初始化
            .setOkHttpClient(builder.build()) //建议设置OkHttpClient，不设置将使用默认的
            .setCacheMode(
                CacheMode.NO_CACHE
            ) //全局统一缓存模式，默认不使用缓存，可以不传
            .setCacheTime(108000000L)   //设置缓存数据的有效期，不设置会永不过期
            .setRetryCount(0) //全局统一超时重连次数，默认为三次，那么最差的情况会请求4次(一次原始请求，三次重连请求)，不需要可以设置为0
            .addCommonHeaders(setHeaders()) //全局公共头
            .addCommonParams(params) //全局公共参数
    }

    //设置全局公共头
    private fun setHeaders(): HttpHeaders {
        // Values are read once while OkGo is initialized and then fixed for the process. For
        // example, API 30 gives machineVersion "android_os_30" and version code 42 gives
        // appVersion "42".
        val headers = HttpHeaders()
        headers.put("machineId", DeviceUtils.getAndroidID())
        headers.put("machineName", DeviceUtils.getModel())
        headers.put(
            "machineVersion",
            "android_os_" + DeviceUtils.getSDKVersionCode()
        )
        headers.put("appVersion", AppUtils.getAppVersionCode().toString() + "")
        headers.put("clientType", "1")
        return headers
    }


    /**
     * From API 24 up, replaces the VM policy with one built without any detections or penalties
     * set; below that level nothing changes.
     */
    private fun initPictureCompress() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val builder = StrictMode.VmPolicy.Builder()
            StrictMode.setVmPolicy(builder.build())
        }
    }

    private fun SDKINIT() {
    }

    /**
     * The chat SDK is initialized before the login-state event is passed to HuanXinUserStateUtil,
     * so that util sees an already initialized client.
     */
    private fun initEasenob() {
        HuanXinUtil().init(sAppContext)
        //易推客户端的用户登录状态放入环信的状态util
        HuanXinUserStateUtil.onEvent(LoginEvent())
    }

    private fun getAppName(pID: Int): String? {
        var processName: String? = null
        val am = sApplication.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val l = am.runningAppProcesses
        val i = l.iterator()
        val pm = sAppContext.packageManager
        while (i.hasNext()) {
            val info = i.next()
            try {
                if (info.pid == pID) {
                    processName = info.processName
                    return processName
                }
            } catch (e: Exception) {
            }

        }
        return processName
    }

    private fun createSSLSocketFactory(): SSLSocketFactory {
        var ssfFactory: SSLSocketFactory? = null
        try {
            val sc = SSLContext.getInstance("TLS")
            sc.init(null, arrayOf(TrustAllCerts()), SecureRandom())
            ssfFactory = sc.socketFactory
        } catch (e: Exception) {
        }

        return ssfFactory!!
    }

    /**
     * Initializes verification, then asks whether the current network supports it. If not, the
     * method logs and returns without requesting a token.
     */
    private fun initJpushLoginSdk() {
        JVerificationInterface.setDebugMode(true)
        JVerificationInterface.init(sApplication)//极光认证。
        JVerificationInterface.isInitSuccess()
        val enable = JVerificationInterface.checkVerifyEnable(sApplication)
        if (enable == false) {
            Log.d("", "当前网络环境不支持认证");
            return;
        }
        // Requests a token with a 5000 ms timeout, and the result arrives in the callback. The
        // token is only logged, not stored, and code 2000 is the received case.
        JVerificationInterface.getToken(sApplication,5000,object :VerifyListener{
            override fun onResult(code: Int, content: String?, operator: String?) {
                if (code == 2000){
                    Log.d(TAG, "token received, operator=" + operator);
                } else {
                    Log.d(TAG, "code=" + code + ", message=" + content);

                }
            }

        })
    }

}
