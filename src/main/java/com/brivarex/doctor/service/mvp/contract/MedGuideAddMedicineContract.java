/*
 * Supplies the medicine-picking screen. One call lists departments, and another pages medicines by
 * keyword for a consultation. The view gets each result, plus an end-of-load signal tied to the
 * refresh flag.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.brivarex.doctor.service.mvp.model.api.entity.medguide.Department;
import com.brivarex.doctor.service.mvp.model.api.entity.medguide.MedGuideMedicine;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface MedGuideAddMedicineContract {
    interface View extends IView {
        void showDepartments(List<Department> departments);

        void showMedicines(ListData<MedGuideMedicine> data, boolean isRefresh);

        void endLoadList(boolean isRefresh);
    }

    interface Model extends IModel {
        Observable<BaseResp<List<Department>>> getMedGuideDepartments();

        /**
         * Every numeric argument is boxed, so any of them may be null at the call.
         */
        Observable<BaseResp<ListData<MedGuideMedicine>>> queryMedGuidedMedicines(String key, Integer consultId, Integer page, Integer per);
    }
}
