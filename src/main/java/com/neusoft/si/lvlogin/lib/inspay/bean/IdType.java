/*
 * Maps certificate type codes to their display names through enum constants, and looks a name up
 * from a code by scanning every constant.
 */
package com.neusoft.si.lvlogin.lib.inspay.bean;

/**
 * enum op idtype.
 */
public enum IdType {

    /**
     * Each constant pairs a string code with its name; the codes are strings, so a lookup must
     * pass "7" and not the number 7.
     */
    CARD_04("4", "香港特区护照/身份证明"), CARD_07("7", "外国人永久居留证"), CARD_08("8",
            "外国人护照"), CARD_99("99", "其他身份证件");

    private String idType;
    private String idName;

    IdType(String idType, String idName) {
        this.idType = idType;
        this.idName = idName;
    }

    public String getIdType() {
        return idType;
    }

    /**
     * A constant is shared process-wide, so these setters change the code or the name for every
     * caller.
     */
    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getIdName() {
        return idName;
    }

    public void setIdName(String idName) {
        this.idName = idName;
    }

    /**
     * 根据证件类型编号，返回证件名称。
     *
     * @param key 证件类型编号
     */
    public static String getName(String key) {
        // A linear scan over all constants: getName("8") returns CARD_08's name, while an unknown
        // code or a null key returns null.
        for (IdType type : values()) {
            if (type.getIdType().equals(key)) {
                return type.getIdName();
            }
        }
        return null;
    }
}
