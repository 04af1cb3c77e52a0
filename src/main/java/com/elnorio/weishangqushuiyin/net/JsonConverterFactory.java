/*
 * Plugs JSON handling into Retrofit: every request body parameter, whatever its declared type, is
 * encoded by a new JsonRequestBodyConverter, and every response body is decoded by a new
 * XResultConverter, so service methods are declared with XResult results.
 */
package com.elnorio.weishangqushuiyin.net;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class JsonConverterFactory extends Converter.Factory {

    private JsonConverterFactory() {
    }

    public static JsonConverterFactory create() {
        return new JsonConverterFactory();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                        Annotation[] parameterAnnotations,
                                                        Annotation[] methodAnnotations,
                                                        Retrofit retrofit) {
        return new JsonRequestBodyConverter();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                         Retrofit retrofit) {
        // The requested type is ignored, so calls get an XResult whatever they declare.
        return new XResultConverter();
    }
}
