/*
 * Serializable request body bundling an identity number and its type, an optional Params capture
 * and an ext map of extra string pairs. LoginReqEntity reuses the nested Params type for its own
 * liveness data. The accessors only store and return fields.
 */
package com.neusoft.ls.smart.city.net.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Body of FindPasswordInf.check and ModifyMobileInf.getRequestId: the identity to check and, for
 * the FACE channel, the liveness capture as Base64 strings.
 */
public class FindPasswordCheckReqEntity implements Serializable {

    private String idno;
    /**
     * Kept as free text; nothing here ties it to the format of idno.
     */
    private String idtype;
    /**
     * Null until set; nothing here requires it.
     */
    private Params params;
    /**
     * The map is kept by reference, not copied, so edits made to it after setExt show in the body.
     */
    private Map<String, String> ext;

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

    public Params getParams() {
        return params;
    }

    public void setParams(Params params) {
        this.params = params;
    }

    public Map<String, String> getExt() {
        return ext;
    }

    public void setExt(Map<String, String> ext) {
        this.ext = ext;
    }

    /**
     * One-element lists of Base64 text: the liveness delta and the images it captured.
     */
    public static class Params implements Serializable {

        /**
         * Nothing here checks list sizes or Base64 form; each list is stored by reference, not
         * copied.
         */
        private List<String> delta;
        private List<String> imageAction;
        private List<String> imageBest;
        private List<String> imageEnv;

        public List<String> getDelta() {
            return delta;
        }

        public void setDelta(List<String> delta) {
            this.delta = delta;
        }

        public List<String> getImageAction() {
            return imageAction;
        }

        public void setImageAction(List<String> imageAction) {
            this.imageAction = imageAction;
        }

        public List<String> getImageBest() {
            return imageBest;
        }

        public void setImageBest(List<String> imageBest) {
            this.imageBest = imageBest;
        }

        public List<String> getImageEnv() {
            return imageEnv;
        }

        public void setImageEnv(List<String> imageEnv) {
            this.imageEnv = imageEnv;
        }
    }
}
