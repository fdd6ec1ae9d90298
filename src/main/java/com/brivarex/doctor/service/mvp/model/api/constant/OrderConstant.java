package com.brivarex.doctor.service.mvp.model.api.constant;

/**
 * Sort order of the order lists, sent as the "sort" query.
 */
public enum OrderConstant {
    ASC(0), DESC(1);

    public final int index;

    OrderConstant(int index) {
        this.index = index;
    }
}
