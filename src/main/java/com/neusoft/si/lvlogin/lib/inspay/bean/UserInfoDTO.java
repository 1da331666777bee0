/*
 * Describes a user's account state: the authentication level, whether a phone number is bound, a
 * face login is registered and a password is set, plus the name and phone number. It is a
 * serializable bean with Jackson mapping and a toString that lists every field.
 */
package com.neusoft.si.lvlogin.lib.inspay.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 用户信息
 */
public class UserInfoDTO implements Serializable {
    /**
     * Fixed so that serialized copies stay compatible across builds while the fields stay the
     * same.
     */
    private static final long serialVersionUID = -98451147739299L;

    /**
     * 认证的层次
     */
    private int level;
    /**
     * 是否绑定手机号
     */
    private boolean phone;
    /**
     * 是否登录面部识别
     */
    private boolean face;

    /**
     * 姓名
     */
    private String name;

    /**
     * 手机号
     */
    private String phoneNo;

    /**
     * 是否设置密码
     */
    @JsonProperty("passwd")
    private boolean password;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isPhone() {
        return phone;
    }

    public void setPhone(boolean phone) {
        this.phone = phone;
    }

    public boolean isFace() {
        return face;
    }

    public void setFace(boolean face) {
        this.face = face;
    }

    /**
     * The field is annotated to read the JSON key passwd; it reports only whether a password is
     * set and never holds the password itself.
     */
    public boolean isPassword() {
        return password;
    }

    public void setPassword(boolean password) {
        this.password = password;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    /**
     * Prints every field, the name and phone number included, in declaration order.
     */
    @Override
    public String toString() {
        return "UserInfoDTO{" +
                "level=" + level +
                ", phone=" + phone +
                ", face=" + face +
                ", name=" + name +
                ", phoneNo=" + phoneNo +
                ", password=" + password +
                '}';
    }
}
