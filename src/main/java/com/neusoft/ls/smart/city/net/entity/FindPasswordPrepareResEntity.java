package com.neusoft.ls.smart.city.net.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of FindPasswordInf.prepare: the retrieve channels (the {rchannel} values of check) open to
 * the account, and its masked phone.
 */
public class FindPasswordPrepareResEntity implements Serializable {

    private List<String> channels;
    private String phone;

    public List<String> getChannels() {
        return channels;
    }

    public void setChannels(List<String> channels) {
        this.channels = channels;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
