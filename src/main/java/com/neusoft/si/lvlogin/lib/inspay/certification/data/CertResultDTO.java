/*
 * Serializable result of the real-name check, mapped by Jackson. It holds whether the ID is
 * already registered, hashed and masked forms of the ID number, phone and name, and a security
 * level. CertFragment reads exist to choose between starting liveness capture and showing a rebind
 * prompt with phoneMask.
 */
package com.neusoft.si.lvlogin.lib.inspay.certification.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class CertResultDTO implements Serializable {
    /**
     * The fixed serialVersionUID keeps serialized instances readable as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = -6723103062024147219L;
    /**
     * 是否实名
     */
    private boolean exist;
    /**
     * 身份证哈希值
     */
    @JsonProperty("idnoHash")
    private String idNoHash;
    /**
     * 身份证脱敏信息
     */
    @JsonProperty("idnoMask")
    private String idNoMask;
    /**
     * 手机号哈希值
     */
    private String phoneHash;
    /**
     * 手机号脱敏信息
     */
    private String phoneMask;
    /**
     * 姓名哈希值
     */
    private String nameHash;
    /**
     * 姓名脱敏信息
     */
    private String nameMask;
    /**
     * 安全等级
     */
    private int level;

    public boolean isExist() {
        return exist;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }

    /**
     * The annotations set the JSON keys for the ID fields to idnoHash and idnoMask, while the Java
     * names use idNo.
     */
    public String getIdNoHash() {
        return idNoHash;
    }

    public void setIdNoHash(String idNoHash) {
        this.idNoHash = idNoHash;
    }

    public String getIdNoMask() {
        return idNoMask;
    }

    public void setIdNoMask(String idNoMask) {
        this.idNoMask = idNoMask;
    }

    public Object getPhoneHash() {
        return phoneHash;
    }

    public void setPhoneHash(String phoneHash) {
        this.phoneHash = phoneHash;
    }

    public String getPhoneMask() {
        return phoneMask;
    }

    public void setPhoneMask(String phoneMask) {
        this.phoneMask = phoneMask;
    }

    public Object getNameHash() {
        return nameHash;
    }

    public void setNameHash(String nameHash) {
        this.nameHash = nameHash;
    }

    public String getNameMask() {
        return nameMask;
    }

    public void setNameMask(String nameMask) {
        this.nameMask = nameMask;
    }

    /**
     * The int stays 0 when the response omits the level.
     */
    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
