/*
 * Logs each request and response for debugging. The method, URL, header names and body of each
 * request are logged just before it is sent. The response code, message and body are logged
 * without consuming the body. The encryption, decryption and IO-error hooks pass data through
 * unchanged or do nothing.
 */
package com.neusoft.ls.smart.city.net.interceptor;

import android.util.Log;

import com.neusoft.ls.base.net.interceptor.BaseCommonInterceptor;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class CustomInterceptor extends BaseCommonInterceptor {

    public static final String RECORD_KEY = "INTERCEPTOR_AUTHTOKEN_KEY";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Request beforeRequstSend(Request newRequest) {
        RequestBody requestBody = newRequest.body();
        String body = null;
        // Requests without a body log the body as "null".
        if (requestBody != null) {
            Buffer requestBuffer = new Buffer();
            try {
                // The body is copied into a separate buffer, so the request itself is left
                // unchanged; if writing fails, the log shows whatever was copied.
                requestBody.writeTo(requestBuffer);
            } catch (IOException e) {
                e.printStackTrace();
            }
            Charset charset = UTF8;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                // charset(UTF8) falls back to UTF-8 when the content type names no charset.
                charset = contentType.charset(UTF8);
            }

            body = requestBuffer.readString(charset);
        }

        // 只记录请求头名称，避免令牌写入日志
        Log.e("walnut", "=\n=======发送请求========\nmethod：" + newRequest.method() + "\nurl：" + newRequest.url() + "\nheaders:\n " + newRequest.headers().names() + "\nbody：\n" + body);
        return newRequest;
    }

    @Override
    public void afterRsponseReceived(Response javaResponse) {
        try {
            ResponseBody responseBody = javaResponse.body();
            //获得返回的数据
            BufferedSource source = responseBody.source();
            // Asks the source to load the whole body into its buffer without consuming it, so the
            // downstream reader still sees every byte.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();
            //获取content的字符集
            Charset charset = UTF8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                try {
                    charset = contentType.charset(UTF8);
                } catch (UnsupportedCharsetException e) {
                    // A charset the platform cannot decode skips logging instead of guessing.
                    return;
                }
            }
            //获取content的字符串
            String responseStr = buffer.clone().readString(charset);
            Log.e("walnut", String.format("=\n收到响应code: %s \nMessage:%s \n响应body：\n%s",
                    javaResponse.code(),
                    javaResponse.message(),
                    responseStr));
        } catch (Exception ex) {
            // Any failure here, such as a null body, is only printed, so logging never breaks the
            // response.
            ex.printStackTrace();
        }
    }

    @Override
    public Request encryptBody(Request newRequest) {
        // Returns the request unchanged.
        return newRequest;
    }

    @Override
    public void decryptBody(Response javaResponse) {

    }

    @Override
    public void onIOException(IOException e, Request newRequest) {

    }
}
