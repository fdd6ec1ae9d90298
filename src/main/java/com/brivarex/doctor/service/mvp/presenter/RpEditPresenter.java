/*
 * Backs the prescription edit screen with two steps. preview runs the drug safety check for the
 * listed drugs and shows the result. submit sends the prescription with a flag that decides
 * whether the server runs the same check, and what a refusal means depends on that flag.
 */
package com.brivarex.doctor.service.mvp.presenter;

import com.brivarex.doctor.service.mvp.contract.RpEditContract;
import com.brivarex.doctor.service.mvp.model.RpEditModel;
import com.brivarex.doctor.service.mvp.model.api.entity.MedicineEntity;
import com.brivarex.doctor.service.mvp.model.api.entity.PrescriptionInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.firewatch.FirewatchReqData;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class RpEditPresenter extends BasePresenter<RpEditContract.Model, RpEditContract.View> {

    @Inject
    public RpEditPresenter(RpEditModel model, RpEditContract.View rootView) {
        super(model, rootView);
    }

    /** Checks the western drugs for the patient (用药安全检查); herbs have no check. */
    public void preview(int consultId, PrescriptionInfo info) {
        // Only the ids from getMedicines are checked. If there are none, no request is made and
        // the view gets null, the same as a passed check.
        List<String> ids = new ArrayList<>();
        for (MedicineEntity drug : info.getMedicines()) {
            ids.add(drug.getId());
        }
        if (ids.isEmpty()) {
            mRootView.showPreview(null);
            return;
        }
        // showPreview gets null when the check passes and the server's warning text when it
        // refuses. A network failure shows the message instead of a preview.
        addDispose(mModel.firewatch(new FirewatchReqData(consultId, info.getAge(), info.getSex(), ids))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> mRootView.showPreview(resp.isSuccess() ? null : resp.getMsg()),
                        e -> mRootView.showMessage("网络请求失败")));
    }

    /** Submits with the check first; a refusal of the check goes to the view to confirm. */
    public void submit(int consultId, boolean fireWatchFlag, PrescriptionInfo info) {
        addDispose(mModel.modifyPrescription(consultId, fireWatchFlag, info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        mRootView.onSubmitted();
                    } else if (fireWatchFlag) {
                        // With the flag true, a refusal is the check's warning and goes to
                        // onSubmitWarning. With the flag false, the same refusal is a plain error
                        // passed to showMessage.
                        mRootView.onSubmitWarning(resp.getMsg());
                    } else {
                        mRootView.showMessage(resp.getMsg());
                    }
                }, e -> mRootView.showMessage("网络请求失败")));
    }
}
