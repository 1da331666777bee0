package com.neusoft.si.j2jlib.webview;

public class J2JConstant {

    public static class UrlLoadConstant {
        /**
         * Matched with case-sensitive startsWith, so both "tel:" and "tel://" links match.
         */
        public static final String TEL = "tel:";

    }


}
