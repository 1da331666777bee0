package com.neusoft.si.j2jlib.webview.bean;

import java.util.HashMap;

/**
 * A page's entries to keep on the device, e.g. {"param":{"key":"value"}}.
 */
public class ParamResultOfStorage {

    private HashMap<String, String> param;

    public HashMap<String, String> getParam() {
        return param;
    }

    public void setParam(HashMap<String, String> param) {
        this.param = param;
    }
}
