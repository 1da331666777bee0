package com.neusoft.si.base.net;

public final class R {
    private R() {}

    public static final class string {
        private string() {}
        public static final int si_base_core_app_name = 2131820870;
        public static final int si_base_net_app_name = 2131820871;

        public static final int si_base_net_time_out_2_toast_msg = 2131820872;

        public static final int si_base_net_time_out_ping_dest = 2131820873;
    }
}
