/*
 * Login-module state object that adds a user-info field to AbsSingleton; its constructor is
 * private, so no other class can create it with new.
 */
package com.neusoft.si.lvlogin.lib.inspay.singleton;

import com.neusoft.si.lib.lvrip.base.singleton.AbsSingleton;
import com.neusoft.si.lvlogin.lib.inspay.bean.UserInfoDTO;

public class LoginSingleton extends AbsSingleton {

    private static final long serialVersionUID = -3684993956549877685L;

    private UserInfoDTO infoDTO;

    private LoginSingleton(){

    }

    public UserInfoDTO getInfoDTO() {
        return infoDTO;
    }

    public void setInfoDTO(UserInfoDTO infoDTO) {
        this.infoDTO = infoDTO;
    }
}
