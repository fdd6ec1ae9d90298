/*
 * Loads one level of the area hierarchy at a time for a city picker. chooseNextLevel asks the
 * model for the children of parentId on the io scheduler, then gives them to the view on the main
 * thread together with the area that was picked. A failed response shows its message; a thrown
 * error shows a fixed network-failure text.
 */
package com.brivarex.doctor.service.mvp.presenter;

import com.brivarex.doctor.service.mvp.contract.ChooseCityContract;
import com.brivarex.doctor.service.mvp.model.ChooseCityModel;
import com.brivarex.doctor.service.mvp.model.api.entity.Area;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class ChooseCityPresenter extends BasePresenter<ChooseCityContract.Model, ChooseCityContract.View> {

    @Inject
    public ChooseCityPresenter(ChooseCityModel model, ChooseCityContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads the areas under parentId and shows them as the level below area.
     */
    public void chooseNextLevel(long parentId, Area area) {
        addDispose(mModel.getAreasList(parentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        // area is never sent to the server; it is passed back unchanged so the
                        // view knows which entry the new list belongs under.
                        mRootView.refreshData(area, resp.getData());
                    } else {
                        mRootView.showMessage(resp.getMsg());
                    }
                }, e -> mRootView.showMessage("网络请求失败")));
    }
}
