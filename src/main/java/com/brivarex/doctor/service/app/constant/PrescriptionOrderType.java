/*
 * Prescription order types, each with the special flag the server uses and its display name.
 */
package com.brivarex.doctor.service.app.constant;

/**
 * Prescription order types by their special flag.
 */
public enum PrescriptionOrderType {
    QuickPrescription(0, "快速开方"),
    SpecialistPrescription(1, "专科开方");

    public final Integer specialFlag;
    public final String typeName;

    PrescriptionOrderType(Integer specialFlag, String typeName) {
        this.specialFlag = specialFlag;
        this.typeName = typeName;
    }

    /**
     * Linear search over the values; an unknown or null flag gives "".
     */
    public static String getOrderTypeNameBySpecialFlag(Integer specialFlag) {
        for (PrescriptionOrderType type : values()) {
            if (type.specialFlag.equals(specialFlag)) {
                return type.typeName;
            }
        }
        return "";
    }
}
