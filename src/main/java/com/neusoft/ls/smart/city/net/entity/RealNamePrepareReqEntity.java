package com.neusoft.ls.smart.city.net.entity;

import java.io.Serializable;

/**
 * Body of RealNameInf.prepare: the identity to check.
 */
public class RealNamePrepareReqEntity implements Serializable {

    private String name;
    private String idno;
    private String idtype;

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
}
