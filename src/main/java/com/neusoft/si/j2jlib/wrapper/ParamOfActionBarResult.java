/*
 * Bean filled from the page's action-bar JSON: one nested param object holding three flags, for
 * the back, close and refresh buttons.
 */
package com.neusoft.si.j2jlib.wrapper;

/**
 * The argument of Native.setShowActionBar, e.g.
 * {"param":{"isShowBackBtn":true,"isShowCloseBtn":false,"isShowRefreshBtn":true}}.
 */
public class ParamOfActionBarResult {

    /**
     * Null when the JSON has no param object, so callers check it before reading the flags.
     */
    private ParamBean param;

    public ParamBean getParam() {
        return param;
    }

    public void setParam(ParamBean param) {
        this.param = param;
    }

    /**
     * Static nested, so it can be created without an outer instance. A flag absent from the JSON
     * stays at the boolean default, false.
     */
    public static class ParamBean {
        private boolean isShowBackBtn;
        private boolean isShowCloseBtn;
        private boolean isShowRefreshBtn;

        public boolean isIsShowBackBtn() {
            return isShowBackBtn;
        }

        public void setIsShowBackBtn(boolean isShowBackBtn) {
            this.isShowBackBtn = isShowBackBtn;
        }

        public boolean isIsShowCloseBtn() {
            return isShowCloseBtn;
        }

        public void setIsShowCloseBtn(boolean isShowCloseBtn) {
            this.isShowCloseBtn = isShowCloseBtn;
        }

        public boolean isIsShowRefreshBtn() {
            return isShowRefreshBtn;
        }

        public void setIsShowRefreshBtn(boolean isShowRefreshBtn) {
            this.isShowRefreshBtn = isShowRefreshBtn;
        }
    }
}
