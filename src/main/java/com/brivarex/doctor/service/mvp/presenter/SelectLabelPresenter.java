/*
 * Loads departments page by page for an invite code and search key and hands each page to the view
 * with the refresh flag. Requests run on the IO scheduler and report on the main thread. A refresh
 * asks for page 1, and only a successful answer moves the next-page counter forward.
 */
package com.brivarex.doctor.service.mvp.presenter;

import com.brivarex.doctor.service.app.Constants;
import com.brivarex.doctor.service.mvp.contract.SelectLabelContract;
import com.brivarex.doctor.service.mvp.model.SelectLabelModel;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class SelectLabelPresenter extends BasePresenter<SelectLabelContract.Model, SelectLabelContract.View> {
    /**
     * The next page to load: the one after the page that answered last; a refresh loads page 1.
     */
    private int page = 1;

    @Inject
    public SelectLabelPresenter(SelectLabelModel model, SelectLabelContract.View rootView) {
        super(model, rootView);
    }

    public void getDeptList(String inviteCode, String key, boolean refresh) {
        // The page is captured before the request, so a refresh that answers page 1 sets the
        // counter to 2, however far load-more had gone.
        int requested = refresh ? 1 : page;
        addDispose(mModel.getDepts(inviteCode, key, requested, Constants.PER_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        page = requested + 1;
                        mRootView.showRootDeptList(resp.getData(), refresh);
                    } else {
                        mRootView.showMessage(resp.getMsg());
                    }
                    // Loading ends after success and rejection, and the error path ends it too.
                    mRootView.endLoadList(refresh);
                }, e -> {
                    mRootView.showMessage("网络请求失败");
                    mRootView.endLoadList(refresh);
                }));
    }
}
