/*
 * Process-wide holder of the current register/bind run config, created lazily by a nested holder
 * class on the first getInstance call. The config stays null until setRunConfig is called, which
 * RegisterManager.run does.
 */
package com.neusoft.si.lvlogin.lib.inspay.register.config.proxy;

import com.neusoft.si.lvlogin.lib.inspay.register.config.RegisterRunConfig;

/**
 * 注册/绑定运行参数代理类
 */
public class RegisterConfigProxy {

    private RegisterRunConfig runConfig;

    private RegisterConfigProxy(){}

    public static RegisterConfigProxy getInstance(){
        return RegisterConfigProxyHolder.instance;
    }

    public RegisterRunConfig getRunConfig() {
        return runConfig;
    }

    public void setRunConfig(RegisterRunConfig runConfig) {
        this.runConfig = runConfig;
    }

    private static class RegisterConfigProxyHolder{
        private static RegisterConfigProxy instance=new RegisterConfigProxy();
    }
}
