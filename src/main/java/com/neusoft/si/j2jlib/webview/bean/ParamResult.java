package com.neusoft.si.j2jlib.webview.bean;

/**
 * A page's bridge argument with one text value, e.g. {"param":"helloworld"}.
 */
public class ParamResult {

    private String param;

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }
}
