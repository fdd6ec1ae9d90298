package com.brivarex.doctor.service.app.utils;

import com.brivarex.doctor.service.app.Constants.OrderState;

/**
 * The labels of the order status filter and the states they stand for: consult orders (订单完成,
 * 超时未接, 订单取消) and prescription orders (服务中, 已完成, 已关闭, 已超时). No state means all.
 */
public class OrderStateUtils {
    private static final String ALL = "全部状态";
    private static final String[] LABELS = {"订单完成", "超时未接", "订单取消", "服务中", "已完成", "已关闭", "已超时"};
    private static final int[] STATES = {OrderState.CONSULT_COMPLETED, OrderState.CONSULT_TIMEOUT, OrderState.CONSULT_CANCEL,
            OrderState.CONSULTING, OrderState.COMPLETED, OrderState.CLOSED, OrderState.TIMEOUT};

    public static String getCurrentStateStr(Integer state) {
        if (state == null) {
            return ALL;
        }
        for (int i = 0; i < STATES.length; i++) {
            if (STATES[i] == state) {
                return LABELS[i];
            }
        }
        return "";
    }

    /**
     * The state of a label; null for "全部" and any label that is not a state.
     */
    public static Integer getCurrentStatus(String label) {
        for (int i = 0; i < LABELS.length; i++) {
            if (LABELS[i].equals(label)) {
                return STATES[i];
            }
        }
        return null;
    }
}
