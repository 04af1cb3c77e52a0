/*
 * Turns each String parameter into a request body: the text is encoded through a writer into an
 * in-memory buffer, and the buffer's bytes become the body.
 */
package com.elnorio.weishangqushuiyin.net;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import retrofit2.Converter;

/**
 * 将字符串按UTF-8写成JSON请求体
 */
public class JsonRequestBodyConverter implements Converter<String, RequestBody> {

    /**
     * The charset named here matches UTF8 below, which encodes the bytes.
     */
    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Package-private, so only code in this package can create one.
     */
    JsonRequestBodyConverter() {

    }

    @Override
    public RequestBody convert(String value) throws IOException {
        Buffer buffer = new Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF8);
        writer.write(value);
        // Closing flushes the writer; without it the buffer may hold none or only part of the
        // text.
        writer.close();
        // readByteString drains the buffer, so the body holds exactly the written bytes.
        return RequestBody.create(JSON_MEDIA_TYPE, buffer.readByteString());
    }
}
