/*
 * Its View and Model add nothing beyond what IView and IModel declare.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface PersonalCenterContract {
    interface View extends IView {
    }

    interface Model extends IModel {
    }
}
