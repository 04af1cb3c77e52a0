/*
 * Application class that stores itself as a static instance and initializes LitePal in onCreate.
 * initSdk, called separately, starts UMConfigure, requests the OAID, and then sets up one-click
 * login through OneKeyLoginManager. In that setup, phone info is prefetched only when SpUtils
 * holds no saved USER_PHONE, and the login screen theme is built from the stored instance.
 */
package com.elnorio.weishangqushuiyin;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.elnorio.weishangqushuiyin.helper.SpUtils;
import com.elnorio.weishangqushuiyin.util.login.LoginConfigFactory;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import org.litepal.LitePal;

public class App extends Application {

    private static App instance;
    public static final String TAG = App.class.getSimpleName();

    /**
     * Returns the instance set in onCreate, and creates a bare App only if called before onCreate
     * has run.
     */
    public static synchronized App getInstance() {
        if (instance == null) {
            instance = new App();
        }
        return instance;
    }

    private void initShanyanSdk() {
        OneKeyLoginManager.getInstance().setDebug(true);
        // The init status here and the phone info result below both go to empty listeners, so
        // neither outcome is acted on in this class.
        OneKeyLoginManager.getInstance().init(getApplicationContext(), "YOUR_SHANYAN_APP_ID", new InitListener() {

            @Override
            public void getInitStatus(int code, String result) {

            }


        });

        // Prefetch phone info only when no user is logged in yet
        if (TextUtils.isEmpty(SpUtils.getDefault().getString("USER_PHONE"))) {
            OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
                @Override
                public void getPhoneInfoStatus(int code, String result) {

                }
            });
        }

        // Reads the static instance set by onCreate, so initSdk must run after the application has
        // been created.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(LoginConfigFactory.buildLoginConfig(instance));
    }

    public void initSdk() {
        UMConfigure.init(this, 1, null);
        UMConfigure.getOaid(this, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                Log.e(TAG, "onGetOaid: " + oaid);
            }
        });
        initShanyanSdk();

    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LitePal.initialize(this);
    }
}
