/*
 * Describes one item in a login reward list: an id, a reward type and a value as strings, and two
 * booleans for whether the item is signed and whether signing is allowed.
 */
package com.zendatia.hxsdwx.Data.Entity;

public class AwardLoginListEntity {
    private int id;
    private String type;
    private String value;
    /**
     * The getters are named isIs_signed and isAllow_sign, formed directly from the field names.
     */
    private boolean is_signed;
    private boolean allow_sign;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isIs_signed() {
        return is_signed;
    }

    public void setIs_signed(boolean is_signed) {
        this.is_signed = is_signed;
    }

    public boolean isAllow_sign() {
        return allow_sign;
    }

    public void setAllow_sign(boolean allow_sign) {
        this.allow_sign = allow_sign;
    }
}
