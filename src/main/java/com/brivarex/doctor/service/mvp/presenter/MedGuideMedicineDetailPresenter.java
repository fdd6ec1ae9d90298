/*
 * Checks a medicine the doctor is about to add to a medication guide against the medicines already
 * chosen. The ids go to the model's firewatch call on the io scheduler, and the answer arrives on
 * the main thread as either a pass or a warning for that same candidate.
 */
package com.brivarex.doctor.service.mvp.presenter;

import com.brivarex.doctor.service.mvp.contract.MedGuideMedicineDetailContract;
import com.brivarex.doctor.service.mvp.model.MedGuideMedicineDetailModel;
import com.brivarex.doctor.service.mvp.model.api.entity.firewatch.FirewatchReqData;
import com.brivarex.doctor.service.mvp.model.api.entity.medguide.MedGuideMedicine;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class MedGuideMedicineDetailPresenter extends BasePresenter<MedGuideMedicineDetailContract.Model, MedGuideMedicineDetailContract.View> {

    @Inject
    public MedGuideMedicineDetailPresenter(MedGuideMedicineDetailModel model, MedGuideMedicineDetailContract.View rootView) {
        super(model, rootView);
    }

    /** Checks the medicine together with those already chosen; a refusal comes back as a warning. */
    public void medFireWatch(Integer consultId, Integer patientAge, Integer patientSex, MedGuideMedicine medicine, List<MedGuideMedicine> alreadySelected) {
        // Ids keep list order with the candidate last, so selected [A, B] and candidate C send [A,
        // B, C]. A candidate already in the list is sent twice, and alreadySelected must not be
        // null because the loop walks it directly.
        List<String> ids = new ArrayList<>();
        for (MedGuideMedicine selected : alreadySelected) {
            ids.add(selected.getMedicine_id());
        }
        ids.add(medicine.getMedicine_id());
        addDispose(mModel.firewatch(new FirewatchReqData(consultId, patientAge, patientSex, ids))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        mRootView.onMedicineFireWatchPassed(medicine);
                    } else {
                        // The server's refusal text and the candidate go back together, so the
                        // view knows which medicine the warning is about.
                        mRootView.onMedicineFireWatchWarning(resp.getMsg(), medicine);
                    }
                }, e -> mRootView.showMessage("网络请求失败")));
    }
}
