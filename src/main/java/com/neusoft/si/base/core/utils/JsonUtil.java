/*
 * Converts between Java objects and JSON text or JsonNode trees through one shared, statically
 * configured Jackson ObjectMapper. The static block sets the mapper up once, when the class loads,
 * before any call can use it. Every method catches its own exceptions and logs the message. encode
 * then returns an empty string and each decode returns null, so callers must check the result
 * rather than rely on an exception.
 */
package com.neusoft.si.base.core.utils;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.neusoft.ls.base.core.utils.LogUtil;

import java.text.SimpleDateFormat;

public class JsonUtil {

    /**
     * 初始化对象映射器
     */
    public static ObjectMapper om = new ObjectMapper();

    static {
        // All settings share one try, so if any call throws, the settings after it are skipped and
        // the mapper keeps partial configuration.
        try {
            om.setSerializationInclusion(JsonInclude.Include.NON_NULL); //只序列化非空值
            om.enable(SerializationFeature.WRITE_NULL_MAP_VALUES);                //当map类型，方法区域值为null时打印
            om.enable(SerializationFeature.INDENT_OUTPUT);                        //格式化打印json内容
            om.enable(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL);   //枚举类型如果提供不了，使用null值
            om.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);        //反序列化时屏蔽未识别的属性
            om.configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS ,false);  //序列化时屏蔽时间戳的表示
            // Because WRITE_DATES_AS_TIMESTAMPS is off, Date values are written as text in this
            // pattern instead of as epoch milliseconds.
            om.setDateFormat(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));        //格式化日期
            om.configure(JsonParser.Feature.ALLOW_UNQUOTED_CONTROL_CHARS, true);  //允许未转义的控制字符
        }catch (Exception e){
            LogUtil.e(JsonUtil.class.getSimpleName() , e.getMessage());
        }
    }

    /**
     * 将一个bean转换为json字符串
     */
    public static String encode(Object obj) throws Exception {
        // This empty string is what the caller gets back when serialization fails.
        String json = "";

        try {
            json = om.writeValueAsString(obj);
        } catch (Exception ex) {
            LogUtil.e(JsonUtil.class.getSimpleName() , ex.getMessage());
        }
        return json;
    }

    /**
     * 将一个json字符串转换为指定的bean
     */
    @SuppressWarnings("unchecked")
    public static <T> T decode(String json, Class<T> type) throws Exception {
        Object obj = null;

        try {
            // Unknown JSON properties are ignored and unknown enum values become null, following
            // the static configuration.
            obj = om.readValue(json, type);
        } catch (Exception ex) {
            LogUtil.e(JsonUtil.class.getSimpleName() , ex.getMessage());
        }

        return (T) obj;
    }

    /**
     * 将一个json字符串转换为指定的bean
     */
    @SuppressWarnings("unchecked")
    public static <T> T decode(String json, TypeReference<T> tr) throws Exception {
        Object obj = null;

        try {
            obj = om.readValue(json, tr);

        } catch (Exception ex) {
            LogUtil.e(JsonUtil.class.getSimpleName() , ex.getMessage());
        }

        return (T) obj;
    }

    /**
     * 将一个JsonNode转换为指定的bean
     */
    @SuppressWarnings("unchecked")
    public static <T> T decode(JsonNode json, Class<T> type) throws Exception {
        Object obj = null;

        try {
            // traverse() exposes the tree as a parser. A null node throws inside the try and ends
            // as a null result.
            obj = om.readValue(json.traverse(), type);
        } catch (Exception ex) {
            LogUtil.e(JsonUtil.class.getSimpleName() , ex.getMessage());

        }

        return (T) obj;
    }

    /**
     * 将一个JsonNode转换为指定的bean
     */
    @SuppressWarnings("unchecked")
    public static <T> T decode(JsonNode json, TypeReference<T> tr) throws Exception {
        Object obj = null;

        try {
            // This is the same as the Class-based node overload, but the TypeReference keeps
            // generic element types such as List<Foo>.
            obj = om.readValue(json.traverse(), tr);

        } catch (Exception ex) {
            LogUtil.e(JsonUtil.class.getSimpleName() , ex.getMessage());
        }

        return (T) obj;
    }


}
