package com.neusoft.si.base.core;

public final class R {

    private R() { }

    public static final class string {

        private string() { }
        public static final int si_base_core_app_name = 2131820870;
    }

}
