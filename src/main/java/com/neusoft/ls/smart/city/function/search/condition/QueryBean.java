package com.neusoft.ls.smart.city.function.search.condition;

/**
 * The service entries of assets/query.json.
 */
public class QueryBean {

    /**
     * One service: its name, its page or route, and how it opens.
     */
    public static class ModuleBean {
        private String service_name;
        private String service_url;
        /** A route path, or a kind that contains "h5" for a web page. */
        private String service_vc;
        /** 2: the page opens without the login check. */
        private int service_needLogin;
        /** 0: the page shows the action bar. */
        private int service_needHideNavigationBar;

        public String getService_name() {
            return service_name;
        }

        public void setService_name(String service_name) {
            this.service_name = service_name;
        }

        public String getService_url() {
            return service_url;
        }

        public void setService_url(String service_url) {
            this.service_url = service_url;
        }

        public String getService_vc() {
            return service_vc;
        }

        public void setService_vc(String service_vc) {
            this.service_vc = service_vc;
        }

        public int getService_needLogin() {
            return service_needLogin;
        }

        public void setService_needLogin(int service_needLogin) {
            this.service_needLogin = service_needLogin;
        }

        public int getService_needHideNavigationBar() {
            return service_needHideNavigationBar;
        }

        public void setService_needHideNavigationBar(int service_needHideNavigationBar) {
            this.service_needHideNavigationBar = service_needHideNavigationBar;
        }
    }
}
