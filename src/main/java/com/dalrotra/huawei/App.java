/*
 * Sets up process-wide state when the application starts: it keeps a static reference to itself
 * and loosens the StrictMode VM policy on Android N and later. It then starts Bugly, makes sure a
 * target directory name is stored through SPUtils, and installs a Cockroach handler that reports
 * caught exceptions to Bugly and shows a toast on the main thread. MultiDex is installed in
 * attachBaseContext, which runs before onCreate.
 */
package com.dalrotra.huawei;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.support.multidex.MultiDex;

import com.dalrotra.huawei.utils.SPUtils;
import com.dalrotra.huawei.utils.ToastUtils;
import com.dalrotra.huawei.utils.cockroach.Cockroach;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;

public class App extends Application {
    /**
     * Assigned in onCreate, so getInstance returns null if it is called before that.
     */
    private static App instance;

    public static boolean needDoubleExit = false;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // An empty VmPolicy replaces the default policy, so no VM checks or penalties are active
        // from API 24 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }

        instance = this;

        Bugly.init(this, "YOUR_BUGLY_APP_ID", false);

        String dir = SPUtils.getString(Constants.TARGET_DIR_NAME);
        Logger.e("dir-name:" + dir);
        // Stores DEFAULT_DIR_NAME when the saved name is null or empty, so later reads of
        // TARGET_DIR_NAME get a non-empty value.
        if (null == SPUtils.getString(Constants.TARGET_DIR_NAME) || 0 == SPUtils.getString(Constants.TARGET_DIR_NAME).length()) {
            SPUtils.putString(Constants.TARGET_DIR_NAME, Constants.DEFAULT_DIR_NAME);
        }

        Cockroach.install(new Cockroach.ExceptionHandler() {

            // handlerException内部建议手动try{  你的异常处理逻辑  }catch(Throwable e){ } ，以防处理逻辑故障， 造成无限循环。

            @Override
            public void handlerException(final Thread thread, final Throwable throwable) {

                // 这里是拦截到系统错误 , 提示一下用户,更新日志等等。

                CrashReport.postCatchedException(throwable, thread);

                Logger.e("throwable:" + throwable.getMessage());

                // The exception may arrive on any thread, so the toast and the logging are posted
                // to the main looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ToastUtils.toastBottom("程序发生异常，建议重启");
                            Logger.e(thread + "\n" + throwable.toString());
                            throwable.printStackTrace();
                            Logger.e(throwable.getClass().getSimpleName());
                        } catch (Throwable e) {

                        }
                    }
                });
            }
        });

        // This runs after the earlier Logger calls in this method, so only logging from here on is
        // turned off.
        Logger.init().logLevel(LogLevel.NONE);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run before any class from a secondary dex is loaded.
        MultiDex.install(base);
    }
}
