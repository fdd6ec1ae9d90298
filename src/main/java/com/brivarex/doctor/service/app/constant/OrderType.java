package com.brivarex.doctor.service.app.constant;

/**
 * Consult order types by their special flag.
 */
public enum OrderType {
    QuickConsult(0, "快速问诊"),
    SpecialistConsult(1, "专科问诊");

    public final Integer specialFlag;
    public final String typeName;

    OrderType(Integer specialFlag, String typeName) {
        this.specialFlag = specialFlag;
        this.typeName = typeName;
    }

    public static String getOrderTypeNameBySpecialFlag(Integer specialFlag) {
        for (OrderType type : values()) {
            if (type.specialFlag.equals(specialFlag)) {
                return type.typeName;
            }
        }
        return "";
    }

    /**
     * The special flag of a type name; null (no type filter) for "全部" or an unknown name.
     */
    public static Integer getSpecialFlagByOrderTypeName(String typeName) {
        for (OrderType type : values()) {
            if (type.typeName.equals(typeName)) {
                return type.specialFlag;
            }
        }
        return null;
    }
}
