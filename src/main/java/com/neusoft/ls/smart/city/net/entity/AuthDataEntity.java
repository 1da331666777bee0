/*
 * Serializable model of an authentication result: user-existence steps, token data, and account
 * info with a property block. Every login check derives from account info alone, and nothing here
 * reads the token data. A login counts as successful once property.realname is a non-null list.
 * isLoginNoPhone combines that with hasPhone to flag accounts without a phone, and UserAuthManager
 * uses it to decide whether to open the set-phone prompt. noESCCardRealName tests whether the
 * realname list lacks the RSBSICARD entry.
 */
package com.neusoft.ls.smart.city.net.entity;

import com.neusoft.ls.base.core.utils.StrUtil;

import java.io.Serializable;
import java.util.List;

public class AuthDataEntity implements Serializable {

    private UserExistBean user_exist;
    private AuthInfoBean auth_info;
    /**
     * Source of every login check below. Null means not logged in and no phone.
     */
    private AccoutInfoBean accout_info;

    public UserExistBean getUser_exist() {
        return user_exist;
    }

    public void setUser_exist(UserExistBean user_exist) {
        this.user_exist = user_exist;
    }

    public AuthInfoBean getAuth_info() {
        return auth_info;
    }

    public void setAuth_info(AuthInfoBean auth_info) {
        this.auth_info = auth_info;
    }

    public AccoutInfoBean getAccout_info() {
        return accout_info;
    }

    public void setAccout_info(AccoutInfoBean accout_info) {
        this.accout_info = accout_info;
    }


    /**
     * 判定是否登录成功
     *
     * @return 标记
     */
    public boolean isLoginSuccess() {
        // Only nullness is checked, so an empty realname list still counts as logged in. For
        // example, realname = [] gives true, while property = null gives false.
        return accout_info != null && accout_info.getProperty() != null && accout_info.getProperty().getRealname() != null;
    }

    /**
     * 是否有手机号
     *
     * @return 标记
     */
    public boolean hasPhone() {
        // A phone that is null or empty, as judged by StrUtil.isEmpty, counts as missing.
        return accout_info != null && !StrUtil.isEmpty(accout_info.getPhone());
    }

    /**
     * Returns false whenever accout_info is null. Otherwise it returns true when property or
     * realname is null, when realname is empty, or when realname has no element exactly equal to
     * RSBSICARD. For example, ["RSBSICARD"] gives false and ["OTHER"] gives true. The || chain
     * short-circuits, so each later getRealname call runs only after the earlier null checks have
     * passed.
     */
    public boolean noESCCardRealName() {
        return accout_info != null &&
                ((accout_info.getProperty() == null)
                ||
                (accout_info.getProperty().getRealname() == null)
                        || (accout_info.getProperty().getRealname().isEmpty())
                        ||
                        (!accout_info.getProperty().getRealname().contains("RSBSICARD")));
    }

    /**
     * 是否登录成功但是没有手机号
     */
    public boolean isLoginNoPhone() {
        // True only for a logged-in record with a null or empty phone. For example, a realname
        // list present with phone "" gives true.
        return isLoginSuccess() && !hasPhone();
    }

    public static class UserExistBean implements Serializable {

        private List<String> steps;

        public List<String> getSteps() {
            return steps;
        }

        public void setSteps(List<String> steps) {
            this.steps = steps;
        }
    }

    public static class AuthInfoBean implements Serializable {

        private String access_token;
        private int access_token_level;
        private String access_token_type;
        private int access_token_expire;
        private String refresh_token;
        private int refresh_token_expire;

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public int getAccess_token_level() {
            return access_token_level;
        }

        public void setAccess_token_level(int access_token_level) {
            this.access_token_level = access_token_level;
        }

        public String getAccess_token_type() {
            return access_token_type;
        }

        public void setAccess_token_type(String access_token_type) {
            this.access_token_type = access_token_type;
        }

        public int getAccess_token_expire() {
            return access_token_expire;
        }

        public void setAccess_token_expire(int access_token_expire) {
            this.access_token_expire = access_token_expire;
        }

        public String getRefresh_token() {
            return refresh_token;
        }

        public void setRefresh_token(String refresh_token) {
            this.refresh_token = refresh_token;
        }

        public int getRefresh_token_expire() {
            return refresh_token_expire;
        }

        public void setRefresh_token_expire(int refresh_token_expire) {
            this.refresh_token_expire = refresh_token_expire;
        }
    }

    public static class AccoutInfoBean implements Serializable {

        private String username;
        private String name;
        private String idno;
        private String idtype;
        /**
         * Holds only a boolean flag, not password text.
         */
        private boolean password;
        private PropertyBean property;
        private int level;
        private String phone;

        public PropertyBean getProperty() {
            return property;
        }

        public void setProperty(PropertyBean property) {
            this.property = property;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIdno() {
            return idno;
        }

        public void setIdno(String idno) {
            this.idno = idno;
        }

        public String getIdtype() {
            return idtype;
        }

        public void setIdtype(String idtype) {
            this.idtype = idtype;
        }

        public boolean isPassword() {
            return password;
        }

        public void setPassword(boolean password) {
            this.password = password;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }

    public static class PropertyBean implements Serializable {

        private boolean si;
        /**
         * A list of strings rather than a name. Whether it exists decides login success, and
         * whether it contains RSBSICARD decides noESCCardRealName.
         */
        private List<String> realname;

        public boolean isSi() {
            return si;
        }

        public void setSi(boolean si) {
            this.si = si;
        }

        public List<String> getRealname() {
            return realname;
        }

        public void setRealname(List<String> realname) {
            this.realname = realname;
        }
    }
}
