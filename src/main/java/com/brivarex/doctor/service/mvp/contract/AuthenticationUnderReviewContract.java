/*
 * View-only contract with no callbacks of its own and no model.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.jess.arms.mvp.IView;

public interface AuthenticationUnderReviewContract {
    interface View extends IView {
    }
}
