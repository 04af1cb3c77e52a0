package com.elnorio.weishangqushuiyin.f;

import g.b0;
import g.d0;
import g.v;
import g.y;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class ApiClient {


    private Retrofit retrofit;

    private void initRetrofit(String baseUrl) {
        y.b_2 clientBuilder = new y.b_2();
        // Both timeouts are 30 seconds.
        clientBuilder.b(30, TimeUnit.SECONDS);
        clientBuilder.a(30, TimeUnit.SECONDS);
        // Adds the JSON Content-type header to every request sent by this client.
        clientBuilder.a(new HeaderInterceptor());
        y client = clientBuilder.a();

        retrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(JsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
    }

    private ApiClient() {
        // Every service path is an absolute URL, which overrides this base; Retrofit still
        // requires one to build.
        initRetrofit("https://api.example");
    }

    /**
     * 创建Retrofit Service方法
     * <p>
     * <P> Generic T 服务类
     */
    public <T> T create(Class<T> service) {
        if (service == null) {
            throw new RuntimeException("Api service is null!");
        }
        return retrofit.create(service);
    }

    public static ApiClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * JVM class initialization creates the instance once, on the first getInstance call.
     */
    private static class SingletonHolder {
        private static final ApiClient INSTANCE = new ApiClient();
    }

    private class HeaderInterceptor implements v {
        @Override
        public d0 intercept(v.a_2 chain)
                throws IOException {
            b0 original = chain.request();

            b0.a_2 requestBuilder = original.f();

            requestBuilder.a("Content-type", "application/json; charset=utf-8");

            b0 request = requestBuilder.a();
            return chain.proceed(request);
        }
    }
}
