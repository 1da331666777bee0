/*
 * Static helpers for reshaping card and SN strings and for reading login state. genRegexCardId
 * first strips whitespace through replaceBlank and then inserts dashes, the region flags return
 * fixed results, and the two login checks read the app and H5 login singletons.
 */
package com.neusoft.si.inspay.util;

import com.neusoft.si.base.core.utils.StrUtil;
import com.neusoft.si.h5loginUnit.singleton.H5Singleton;
import com.neusoft.si.inspay.global.Singleton;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {

    /**
     * 根据服务端的SN码获取到PDF中的SN码
     *
     * @param snStr   SN码
     */
    public static String getSnForPdf(String snStr) {
        if (StrUtil.isNotEmpty(snStr)) {
            // Keeps the first six and last eight characters, so a non-empty input shorter than
            // eight characters throws StringIndexOutOfBoundsException; for example
            // "12345678901234567890" becomes "12345634567890".
            String snTemp_1 = snStr.substring(0, 6);
            String snTemp_2 = snStr.substring(snStr.length() - 8,
                    snStr.length());
            snStr = snTemp_1 + snTemp_2;
        }
        return snStr;
    }
    /**
     * 判断是否是证件号或者小于等于6位的社保号码，而不进行处理
     * 大于6位按照社保号码处理
     * @param socialcard
     */
    public static String genRegexCardId(String socialcard){
        socialcard = replaceBlank(socialcard);
        String sbStr = null;
        int stringLength = socialcard.length();
         StringBuffer sb = new StringBuffer(socialcard);
        // Dashes go after the sixth character and, for lengths over 14, after the fourteenth
        // original character (index 15 once the first dash is in): "110101199001011234" becomes
        // "110101-19900101-1234", a 7-to-14 character value gets only the first dash, and six or
        // fewer stay unchanged; null becomes "" via replaceBlank.
        if(stringLength>14){
            sbStr = sb.insert(6, "-").insert(15, "-").toString();
        }else if(stringLength>6){
             sbStr = sb.insert(6, "-").toString();
        }else {
            sbStr = sb.toString();
        }
        return sbStr;
    }
    /**
     * 去掉所有空格换行符
     *
     * @param str
     */
    public static String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            // The \s* alternative already covers tabs and line breaks and also matches empty
            // positions, which replacing with "" leaves unchanged, so the net effect removes every
            // whitespace character.
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }
    /**
     *本溪和辽阳为false 默认为true
     */
    public static boolean  backWalkFuction(){
        boolean backFun = true;
        if("liaoyang".equals("benxi")){
            return  false;
        }
        // These compare two literals, so this check is always true and the method always returns
        // false; isBenxi, isPanjin and isHaiyan likewise always return true.
        if("liaoyang".equals("liaoyang")){
            return  false;
        }
         return  backFun;
    }
    /**
     *判断是否是本溪 默认为true
     */
    public static boolean isBenxi(){
        boolean  isBenxi = true;
        if("liaoyang".equals("benxi")){
           return false;
        }
         return  isBenxi;
    }
    /**
     *判断是否是盘锦 默认为true
     */
    public static boolean isPanjin(){
        boolean  isPanjin = true;
        if("liaoyang".equals("panjin")){
            return false;
        }
        return  isPanjin;
    }
    /**
     *判断是否是海燕 默认为true
     */
    public static boolean isHaiyan(){
        boolean  isHaiyan = true;
        if("liaoyang".equals("haiyan")){
            return false;
        }
        return  isHaiyan;
    }
    public static boolean isLogin(){
          // Logged in means the Singleton holds a non-null auth token; an empty token still
          // counts.
          return Singleton.getInstance().getAuthToken()==null?false:true;
    }
    public static boolean isH5Login(){
        return H5Singleton.getInstance().isLogin();
    }
}
