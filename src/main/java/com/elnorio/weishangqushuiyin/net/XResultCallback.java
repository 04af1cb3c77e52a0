/*
 * Adapts Retrofit's callback to two hooks, onSuccess and onError, by reading the XResult envelope
 * that XResultConverter decodes. Transport failures, a null body, an envelope with success false,
 * and any exception thrown while handling the reply all end in onError. Two error codes also
 * change login state: 9990 clears ACCOUNT_ID and asks LoginHelper for a new one, and 9991 clears
 * the id and token and reopens one-key login.
 */
package com.elnorio.weishangqushuiyin.net;

import android.util.Log;

import com.elnorio.weishangqushuiyin.bean.XResult;
import com.elnorio.weishangqushuiyin.helper.SpUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class XResultCallback<T extends XResult> implements Callback<T> {

    private static final String TAG = XResultCallback.class.getSimpleName();

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onError(t.getMessage());
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        try {
            T baseResult = response.body();

            if (baseResult == null) {
                // No envelope to read: report the HTTP status message.
                onError(response.message());
            } else if (baseResult.isSuccess()) {
                onSuccess(call, baseResult);
            } else {
                // Matched with contains, so any errorCode with 9990 inside it, e.g. E9990, takes
                // this branch; 9990 is checked before 9991.
                if (null != baseResult.errorCode && baseResult.errorCode.contains("9990")) {
                    SpUtils.getDefault().putString2("ACCOUNT_ID", "");
                    //重新获取account id
                    LoginHelper.refreshAccountId();
                    onError("9990");
                } else if (null != baseResult.errorCode && baseResult.errorCode.contains("9991")) {
                    //需要重新登录
                    onError("9991");
                    SpUtils.getDefault().putString2("ACCOUNT_ID", "");
                    SpUtils.getDefault().putString2("USER_TOKEN", "");
                    LoginHelper.startOneKeyLogin();
                } else {
                    onError(baseResult.errorMsg);
                }
            }
        } catch (Exception e) {
            // The catch also covers exceptions thrown by a subclass's onSuccess, which then report
            // 服务器异常 through onError.
            Log.e(TAG, "onResponse: " + e.getLocalizedMessage());
            onError("服务器异常");
            e.printStackTrace();
        }
    }

    public abstract void onSuccess(Call<T> call, T baseResult);

    public abstract void onError(String msg);

}
