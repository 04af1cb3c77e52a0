/*
 * Reads the whole response body as text and copies nine known keys of its JSON object into a new
 * XResult. Text that does not parse is logged and replaced by an empty object, so every field then
 * takes its opt default, an empty string or false. The finally block closes the body whether or
 * not reading succeeds.
 */
package com.elnorio.weishangqushuiyin.net;

import com.elnorio.weishangqushuiyin.bean.XResult;

import okhttp3.ResponseBody;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**
 * 将响应体解析为XResult
 */
public class XResultConverter implements Converter<ResponseBody, XResult> {

    @Override
    public XResult convert(ResponseBody value) throws IOException {
        try {
            String body = value.string();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject = new JSONObject(body);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            XResult entity = new XResult();
            // A missing key yields an empty string rather than null.
            entity.errorCode = jsonObject.optString("errorCode");
            entity.errorMsg = jsonObject.optString("errorMsg");
            entity.errorStack = jsonObject.optString("errorStack");
            entity.returnCode = jsonObject.optString("returnCode");
            entity.success = jsonObject.optBoolean("success");
            entity.timeOut = jsonObject.optBoolean("timeOut");
            entity.result = jsonObject.optString("result");
            entity.err_msg = jsonObject.optString("err_msg");
            entity.err_no = jsonObject.optString("err_no");

            return entity;
        } finally {
            value.close();
        }
    }
}
