/*
 * Holder for the parameter string that register/bind uses when it sends a verification code, built
 * through a nested builder and never changed afterwards, since it has no setter.
 * newBuilder(config) copies that string into a fresh builder, so a changed copy can be built while
 * the original stays as it is.
 */
package com.neusoft.si.lvlogin.lib.inspay.register.config;

/**
 * 注册/绑定运行参数类
 */
public class RegisterRunConfig {

    //注册/绑定发送验证码时需要的参数
    private String params;

    private RegisterRunConfig(Builder builder){
        this.params=builder.params;
    }

    public static Builder newBuilder(){
        return new Builder();
    }

    public static Builder newBuilder(final RegisterRunConfig objRegisterRunConfig){
        final Builder builder=new Builder();
        builder.withParams(objRegisterRunConfig.params);
        return builder;
    }

    public static final class Builder{

        private String params;

        private Builder(){}

        /**
         * 设置注册/绑定发送验证码时需要的参数
         * @param params    String
         * @return  Builder
         */
        public Builder withParams(String params){
            this.params=params;
            return this;
        }

        public RegisterRunConfig build(){
            return new RegisterRunConfig(this);
        }
    }
}
