package com.neusoft.si.base.net.converter;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Jackson转换器工厂：请求体照常编码，返回体先解密再解析(MyJacksonResponseBodyConverter)
 */
public final class MyJacksonConverterFactory extends Converter.Factory {

    private final ObjectMapper mapper;
    private final JacksonConverterFactory requestFactory;

    private MyJacksonConverterFactory(ObjectMapper mapper) {
        this.mapper = mapper;
        this.requestFactory = JacksonConverterFactory.create(mapper);
    }

    public static MyJacksonConverterFactory create(ObjectMapper mapper) {
        if (mapper == null) throw new NullPointerException("mapper == null");
        return new MyJacksonConverterFactory(mapper);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new MyJacksonResponseBodyConverter<>(mapper.readerFor(mapper.getTypeFactory().constructType(type)));
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return requestFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
