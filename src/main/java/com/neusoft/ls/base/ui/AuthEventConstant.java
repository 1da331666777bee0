package com.neusoft.ls.base.ui;

public class AuthEventConstant {
    public static final String ACTION_AUTH_GET = "NEU_LS_LY_AUTH_GET";
    public static final String ACTION_AUTH_LOST = "NEU_LS_LY_AUTH_LOST";
    public static final String ACTION_AUTH_REFRESH = "NEU_LS_LY_AUTH_REFRESH";
    // Signature-level permission (AndroidManifest.xml) that senders of the actions above must hold,
    // so only this app's own broadcasts reach the registered receivers.
    public static final String PERMISSION_AUTH_EVENT = "com.neusoft.ls.smart.city.permission.AUTH_EVENT";
}
