/*
 * One view callback for a successful rest action; the model adds nothing to IModel.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface MyWorkbenchContract {
    interface View extends IView {
        void restSuccess();
    }

    interface Model extends IModel {
    }
}
