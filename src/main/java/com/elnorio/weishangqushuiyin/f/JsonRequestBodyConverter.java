package com.elnorio.weishangqushuiyin.f;

import g.c0;
import g.w;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import retrofit2.Converter;

/**
 * 将字符串按UTF-8写成JSON请求体
 */
public class JsonRequestBodyConverter implements Converter<String, c0> {

    private static final w JSON_MEDIA_TYPE = w.b("application/json; charset=UTF-8");
    private static final Charset UTF8 = Charset.forName("UTF-8");

    JsonRequestBodyConverter() {

    }

    @Override
    public c0 convert(String value) throws IOException {
        h.c_2 buffer = new h.c_2();
        Writer writer = new OutputStreamWriter(buffer.c(), UTF8);
        writer.write(value);
        // Closing flushes the writer; without it the buffer may hold none or only part of the
        // text.
        writer.close();
        return c0.create(JSON_MEDIA_TYPE, buffer.d());
    }
}
