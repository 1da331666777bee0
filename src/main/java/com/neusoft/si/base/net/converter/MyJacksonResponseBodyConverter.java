/*
 * Converts a Retrofit response body into T. It reads all of the body's text, passes that text
 * through EncryptionHelper.decode, and parses the decoded string with the supplied Jackson reader.
 */
package com.neusoft.si.base.net.converter;

import com.fasterxml.jackson.databind.ObjectReader;
import com.neusoft.si.base.net.helper.EncryptionHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 解密转换器
 * 继承自Converter重写convert方法
 * @param <T>
 */
final class MyJacksonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    /**
     * Reader already bound to T, which fixes the target type of every parse.
     */
    private final ObjectReader adapter;

    MyJacksonResponseBodyConverter(ObjectReader adapter) {
        this.adapter = adapter;
    }

    @Override public T convert(ResponseBody value) throws IOException {
        try {
            //use char stream
            Reader reader = value.charStream();
            BufferedReader bufferReader = new BufferedReader(reader);

            StringBuffer stringBuffer = new StringBuffer();
            String result = "";
            // Lines are joined with no separator, so line breaks are dropped: a body of the lines
            // ab and cd reaches decode as abcd.
            while((result = bufferReader.readLine()) != null){
                stringBuffer.append(result);
            }

            //对这个信息进行解密
            String info = EncryptionHelper.decode(stringBuffer.toString());
            reader = new StringReader(info);

            // Errors from decode or parsing propagate to Retrofit, and the finally block still
            // closes the body.
            return adapter.readValue(reader);
        } finally {
            value.close();
        }
    }
}
