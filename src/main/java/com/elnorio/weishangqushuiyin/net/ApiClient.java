/*
 * Builds one shared Retrofit instance, created lazily on the first getInstance call through a
 * holder class, and hands out service proxies from it through create. Every request passes two
 * interceptors in order: the first adds a JSON Content-type header, and the second can reroute the
 * placeholder host to a base read from a system property at request time. JsonRequestBodyConverter
 * encodes request bodies, XResultConverter decodes every response into an XResult, and calls can
 * be returned as plain Call objects or as RxJava observables.
 */
package com.elnorio.weishangqushuiyin.net;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class ApiClient {


    private Retrofit retrofit;

    private void initRetrofit(String baseUrl) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(30, TimeUnit.SECONDS);
        clientBuilder.readTimeout(30, TimeUnit.SECONDS);
        clientBuilder.addInterceptor(new HeaderInterceptor());
        // With the system property api.base set, requests for the placeholder host go to that base.
        clientBuilder.addInterceptor(chain -> {
            Request request = chain.request();
            // The property is read on every request, so it can be set after the client is built;
            // when it is unset or not a valid URL, parse returns null and the request goes through
            // unchanged.
            HttpUrl base = HttpUrl.parse(System.getProperty("api.base", ""));
            if (base != null && "api.example".equals(request.url().host())) {
                request = request.newBuilder().url(request.url().newBuilder()
                        .scheme(base.scheme()).host(base.host()).port(base.port()).build()).build();
            }
            return chain.proceed(request);
        });
        OkHttpClient client = clientBuilder.build();

        retrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(JsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
    }

    /**
     * Private, so the holder's INSTANCE is the only client; the absolute URLs in ApiService take
     * the place of this base URL.
     */
    private ApiClient() {
        initRetrofit("https://api.example");
    }

    /**
     * 创建Retrofit Service方法
     * <p>
     * <P> Generic T 服务类
     */
    public <T> T create(Class<T> service) {
        // A null service class fails here with a RuntimeException before Retrofit sees it.
        if (service == null) {
            throw new RuntimeException("Api service is null!");
        }
        return retrofit.create(service);
    }

    public static ApiClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The JVM initialises this class only when getInstance first reads INSTANCE, and class
     * initialisation runs once, so concurrent first calls still get a single client.
     */
    private static class SingletonHolder {
        private static final ApiClient INSTANCE = new ApiClient();
    }

    private class HeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain)
                throws IOException {
            Request original = chain.request();

            Request.Builder requestBuilder = original.newBuilder();

            // addHeader appends, so a request that already carries a Content-type header ends up
            // with two.
            requestBuilder.addHeader("Content-type", "application/json; charset=utf-8");

            Request request = requestBuilder.build();
            return chain.proceed(request);
        }
    }
}
