package com.elnorio.weishangqushuiyin.net;

import com.elnorio.weishangqushuiyin.bean.XResult;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 统一API接口，未加密
 */
public interface ApiService {

    //基础接口
    @POST("https://api.example/standard/common/base")
    Call<XResult> commonBase(@Body RequestBody body);

//文件上传接口，folderType上传文件夹名称，appName应用标识
    @Multipart
    @POST("https://api.example/standard/common/uploadFile")
    Call<XResult> uploadFile(@Part MultipartBody.Part file, @Query("folderType") String folderType, @Query("appName") String appName);
//获取注销弹框信息
    @POST("https://api.example/standard/account/getCancelApplyInfo")
    Call<XResult> getCancelApplyInfo(@Body RequestBody body);
//取消账号注销
    @POST("https://api.example/standard/account/cancelAccountCancel")
    Call<XResult> cancelAccountCancel(@Body RequestBody body);
//获取新的account id
    @POST("https://api.example/standard/account/getNewAccountId")
    Call<XResult> getNewAccountId(@Body RequestBody body);
//创建订单
    @POST("https://api.example/standard/order/create")
    Call<XResult> createOrder(@Body RequestBody body);
//发送手机验证码
    @POST("https://api.example/standard/account/sendVerifyCode")
    Call<XResult> sendVerifyCode(@Body RequestBody body);
    //获取账号信息
    @POST("https://api.example/standard/account/getAccountInfo")
    Call<XResult> getAccountInfo(@Body RequestBody body);
    //登录
    @POST("https://api.example/standard/account/login")
    Call<XResult> login(@Body RequestBody body);
    //商品列表
    @POST("https://api.example/standard/product/productList")
    Call<XResult> productList(@Body RequestBody body);
    //提交订单
    @POST("https://api.example/standard/order/submitOrder")
    Call<XResult> submitOrder(@Body RequestBody body);
    //一键登录
    @POST("https://api.example/standard/account/quickLogin")
    Call<XResult> quickLogin(@Body RequestBody body);
//申请账号注销
    @POST("https://api.example/standard/account/applyAccountCancel")
    Call<XResult> applyAccountCancel(@Body RequestBody body);
//查询订单的支付状态
    @POST("https://api.example/standard/order/queryPayOrder")
    Call<XResult> queryPayOrder(@Body RequestBody body);
    //修改个人信息
    @POST("https://api.example/standard/account/editAccountInfo")
    Call<XResult> editAccountInfo(@Body RequestBody body);
    //支付渠道
    @POST("https://api.example/standard/product/payChannel")
    Call<XResult> payChannel(@Body RequestBody body);
//意见反馈
    @POST("https://api.example/standard/common/addFeedback")
    Call<XResult> addFeedback(@Body RequestBody body);

}
