/*
 * Maps the string codes "0" to "3" onto four house types, each with a display text. getByValue
 * scans values() and falls back to COMMUNITY for an unknown or null code. isVillage and
 * checkVillageHouseStatus both treat codes "1" and "2" as village types.
 */
package com.fentaro.resident.bean.enums;

public enum RHouseTypeEnum {
    COMMUNITY("0", "小区(楼房)"),
    VILLAGE("1", "村庄(平房)"),
    VILLAGE_PLACE("2", "平房场所"),
    COMMUNITY_PLACE("3", "楼房场所");

    private String value;
    private String text;

    RHouseTypeEnum(String value, String text) {
        this.value = value;
        this.text = text;
    }

    public static RHouseTypeEnum getByValue(String value) {
        for (RHouseTypeEnum type : RHouseTypeEnum.values()) {
            if (type.getValue().equals(value)) {
                return type;
            }
        }
        return RHouseTypeEnum.COMMUNITY;
    }

    public String getValue() {
        return this.value;
    }

    public String getText() {
        return this.text;
    }

    public Boolean isVillage() {
        return value.equals(VILLAGE.getValue()) || value.equals(VILLAGE_PLACE.getValue());
    }

    public static boolean checkVillageHouseStatus(String value) {
        return VILLAGE.getValue().equals(value) || VILLAGE_PLACE.getValue().equals(value);
    }

}
