/*
 * Constants holding endpoint paths for the passport2 service, each starting with a slash and
 * carrying no scheme or host. They cover face detection and checking, the pre-login existence
 * check, face and token authentication, face and phone registration, password change, bind, reset
 * and recovery, and phone-number change and binding. The last three paths contain {scope}, {idno}
 * and {idtype} segments in the brace syntax that Retrofit fills from path parameters, so the
 * caller must supply those values. The fields are public static final Strings and hold no state.
 */
package com.neusoft.si.lvlogin.lib.inspay.urls;

public class Urls {
    //人脸检测
    public static final String fReal = "/passport2/api/real/face";
    //人脸核验
    public static final String fCheck = "/passport2/api/real/check";
    //用户登录/注册前置认证检测
    public static final String exist = "/passport2/pub/exist";
    //人脸认证
    public static final String fAuth = "/passport2/pub/fauth";
    //令牌认证
    public static final String tokenAuth = "/passport2/api/fauth";
    //用户注册活体人脸
    public static final String fReg = "/passport2/pub/reg/face";
    //用户绑定手机号获取验证码
    public static final String pSms = "/passport2/pub/reg/phone/sms";
    //用户提交手机绑定注册
    public static final String pReg = "/passport2/pub/reg/phone/submit";
    //手机+密码认证
    public static final String pAuth = "/passport2/pub/auth";
    //修改密码（通过旧密码）
    public static final String passChange = "/passport2/api/pass/change";
    //新建密码（未设置过密码）
    public static final String passNew = "/passport2/api/pass/bind";
    //重置密码（手机短信）
    public static final String passReset = "/passport2/api/pass/reset";
    //修改手机号（校验旧手机）
    public static final String pSmsOld = "/passport2/api/phone/change/smsold";
    //修改手机号（校验新手机）
    public static final String pSmsNew = "/passport2/api/phone/change/smsnew";
    //修改手机号（提交手机绑定）
    public static final String pSmsSub = "/passport2/api/phone/change/submit";
    //修改手机号（绑定初始化）
    public static final String pSmsBind = "/passport2/api/phone/bind/sms";
    //绑定手机号（提交手机绑定）
    public static final String pSmsBindSub = "/passport2/api/phone/bind/submit";
    //找回密码短信
    public static final String pFindSms = "/passport2/pub/pass/find/sms";
    //找回密码检验短信
    public static final String pFindVerifySms = "/passport2/pub/pass/find/verify/sms";
    //找回密码获取人脸
    public static final String pFindFace = "/passport2/pub/pass/find/verify/face";
    //找回密码人脸核验
    public static final String pFindCheck = "/passport2/pub/pass/find/verify/check";
    //找回密码提交重置
    public static final String pFindSubmit = "/passport2/pub/pass/find/submit";


    //短息验证码获取
    public static final String userSendSms = "/passport2/reg/active/{scope}/{idno}/{idtype}/sms";
    //验证码校验
    public static final String smsVerify = "/passport2/reg/active/{scope}/{idno}/{idtype}/verify";
    //用户激活短信or注册短信提交
    public static final String userSubmit = "/passport2/reg/active/{scope}/{idno}/{idtype}/submit";
}
