/*
 * Carries a server result; in this document UserFragment deserializes it from the user-exist check
 * and reads only the test flag, which decides whether the login scope gets the "test" prefix. The
 * other fields hold the exist, face, pass and level outcomes, an overall result string and an
 * error message, and all of them appear in toString.
 */
package com.neusoft.si.lvlogin.lib.inspay.bean;

import java.io.Serializable;

/**
 * result bean
 */
public class ResultDTO implements Serializable {
    /**
     * The explicit value keeps serialized instances compatible as long as the fields stay
     * unchanged.
     */
    private static final long serialVersionUID = 9067449961843962609L;

    /**
     * 进行所有处理的结果
     */
    private String res;

    /**
     * 是否存在用户的结果
     */
    private boolean exist;

    /**
     * 是否登录面部识别
     */
    private boolean face;

    /**
     * 是否为测试用户
     */
    private boolean test;

    /**
     * 错误消息
     */
    private String info;

    /**
     * 验证结果
     */
    private boolean pass;

    /**
     * 用户级别
     */
    private int level;

    public String getRes() {
        return res;
    }

    public void setRes(String res) {
        this.res = res;
    }

    public boolean isExist() {
        return exist;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }

    public boolean isFace() {
        return face;
    }

    public void setFace(boolean face) {
        this.face = face;
    }

    /**
     * When true, UserFragment prefixes the login scope with "test", so a configured scope of "abc"
     * is sent as "testabc".
     */
    public boolean isTest() {
        return test;
    }

    public void setTest(boolean test) {
        this.test = test;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public boolean isPass() {
        return pass;
    }

    public void setPass(boolean pass) {
        this.pass = pass;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Lists every field in declaration order, with res, info and pass wrapped in single quotes,
     * which makes a whole reply readable in a single log line.
     */
    @Override
    public String toString() {
        return "ResultDTO{" +
                "res='" + res + '\'' +
                ", exist=" + exist +
                ", face=" + face +
                ", test=" + test +
                ", info='" + info + '\'' +
                ", pass='" + pass + '\'' +
                ", level=" + level +
                '}';
    }
}
