package com.brivarex.doctor.service.mvp.model.api.constant;

import com.brivarex.doctor.service.app.Constants;

/**
 * The doctor's rest state, sent as "rest_state": NORMAL takes orders.
 */
public enum RestStateConstant {
    NORMAL(Constants.DoctorState.Online);

    private final int restState;

    RestStateConstant(int restState) {
        this.restState = restState;
    }

    public int getRestState() {
        return restState;
    }
}
