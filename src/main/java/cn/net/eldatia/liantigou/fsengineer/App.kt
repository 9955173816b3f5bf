/*
 * Sets up process-wide services when the application process starts. onCreate runs these steps in
 * order: it stores the application context in a static slot, gives WebView its own data directory
 * in non-main processes, registers a pretty-format logger, installs the default header, footer and
 * initializer for every SmartRefreshLayout, and registers the LoadSir state callbacks. getContext
 * only works after onCreate has assigned appContext.
 */
package cn.net.eldatia.liantigou.fsengineer

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process
import android.webkit.WebView

import androidx.multidex.MultiDexApplication

import cn.net.eldatia.liantigou.fsengineer.utils.theme.Theme
import cn.net.eldatia.liantigou.fsengineer.widget.RefreshFooter
import cn.net.eldatia.liantigou.fsengineer.widget.loadsir.EmptyCallback
import cn.net.eldatia.liantigou.fsengineer.widget.loadsir.LoadingCallback
import cn.net.eldatia.liantigou.fsengineer.widget.loadsir.TimeoutCallback

import com.kingja.loadsir.core.LoadSir
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator
import com.scwang.smart.refresh.layout.listener.DefaultRefreshInitializer
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 项目Application
 */
class App : MultiDexApplication() {

    companion object {
        /**
         * Being lateinit, reading it through getContext before onCreate assigns it throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var appContext: Context
        fun getContext(): Context {
            return appContext
        }
    }

    override fun onCreate() {
        super.onCreate()

        appContext = this

        // Runs first so the WebView data directory is fixed before any code in this process can
        // touch a WebView. Android rejects setDataDirectorySuffix once WebView is already loaded
        // in the process.
        initWebprocess()
        initLogger()
        initSmartRefresh()

        //加载框
        LoadSir.beginBuilder()
            .addCallback(EmptyCallback())//空数据
            .addCallback(LoadingCallback())//加载
            .addCallback(TimeoutCallback())//超时
            .commit()
    }

    /**
     * 初始化日志
     */
    private fun initLogger() {
        // Thread info is hidden, and every log line carries the fixed tag given below.
        val formatStrategy = PrettyFormatStrategy.newBuilder()
            .showThreadInfo(false)
            .tag("ykt")
            .build()
        // onCreate runs once per process, so each process registers exactly one adapter here.
        Logger.addLogAdapter(AndroidLogAdapter(formatStrategy))

    }

    private fun initSmartRefresh() {
        // 全局默认刷新参数
        SmartRefreshLayout.setDefaultRefreshInitializer(object : DefaultRefreshInitializer {
            // The library calls this for every SmartRefreshLayout, so these are the values each
            // list starts with. The footer height is set twice, and the later 100f is the one left
            // in effect.
            override fun initialize(context: Context, refreshLayout: RefreshLayout) {
                // 设置刷新回弹动画时间
                refreshLayout.setReboundDuration(300)
                refreshLayout.setHeaderHeight(80f)
                refreshLayout.setFooterHeight(50f)
                refreshLayout.setDragRate(0.4f)
                refreshLayout.setFooterHeight(100f)
            }
        })

        // 顶部刷新样式
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(object : DefaultRefreshHeaderCreator {
            // A new MaterialHeader is built for each layout. Its colours are read from Theme at
            // creation time, so a theme change only reaches headers created afterwards.
            override fun createRefreshHeader(context: Context, refreshLayout: RefreshLayout): RefreshHeader {
                // 全局设置（优先级最低）
                refreshLayout.setEnableHeaderTranslationContent(true)
                val header = MaterialHeader(context)
                header.setColorSchemeColors(
                    Theme.instance().color(R.color.primary),
                    Theme.instance().color(R.color.secondary)
                )
                header.setShowBezierWave(false)
                header.setSize(50)
                return header
            }
        })

        // 底部加载更多样式
        SmartRefreshLayout.setDefaultRefreshFooterCreator(object : DefaultRefreshFooterCreator {
            // Every layout gets the project's own RefreshFooter instead of a library footer.
            override fun createRefreshFooter(context: Context, refreshLayout: RefreshLayout): RefreshFooter {
                return RefreshFooter(context)
            }
        })
    }

    private fun initWebprocess() {

        // Android 9 及以上，非主进程使用WebView需设置独立的数据目录
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getProcessName(this)
            // The main process keeps the default WebView directory. Any other process of the app
            // gets a suffix equal to its process name, so no two processes share one data
            // directory.
            if ("cn.net.eldatia.liantigou.fsengineer" != processName) {
                WebView.setDataDirectorySuffix(processName!!)

            }
        }
    }

    /**
     * Scans the running app processes for the entry whose pid matches the current process. Returns
     * null when the context is null or no entry matches.
     */
    private fun getProcessName(context: Context?): String? {
        if (context == null) return null
        val manager = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (processInfo in manager.runningAppProcesses) {
            if (processInfo.pid == Process.myPid()) {
                return processInfo.processName
            }
        }
        return null
    }

}
