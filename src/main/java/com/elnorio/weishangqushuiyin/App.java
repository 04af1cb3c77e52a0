package com.elnorio.weishangqushuiyin;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.elnorio.weishangqushuiyin.helper.SpUtils;
import com.elnorio.weishangqushuiyin.util.login.LoginConfigFactory;
import com.chuanglan.shanyan_sdk.a_2;
import com.chuanglan.shanyan_sdk.g.c_2;
import com.chuanglan.shanyan_sdk.g.d_2;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import org.litepal.LitePal;

public class App extends Application {

    private static App instance;
    public static final String TAG = App.class.getSimpleName();

    /**
     * instance is assigned in onCreate. Callers should only use this after the framework has
     * created the Application.
     */
    public static synchronized App getInstance() {
        if (instance == null) {
            instance = new App();
        }
        return instance;
    }

    private void initShanyanSdk() {
        a_2.b().a(true);
        a_2.b().a(getApplicationContext(), "YOUR_SHANYAN_APP_ID", new d_2() {

            @Override
            public void a(int code, String result) {

            }


        });

        // Prefetch phone info only when no user is logged in yet
        if (TextUtils.isEmpty(SpUtils.getDefault().getString("USER_PHONE"))) {
            a_2.b().a(new c_2() {
                @Override
                public void a(int code, String result) {

                }
            });
        }

        // instance comes from onCreate, so initSdk must not run before onCreate.
        a_2.b().a(LoginConfigFactory.buildLoginConfig(instance));
    }

    /**
     * This is not called from onCreate, so the caller chooses when analytics and the one-key login
     * SDK start.
     */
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
