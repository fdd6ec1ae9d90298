/*
 * Pages through announcements of Constants.PER_SIZE items. refresh asks for page 1 and loadMore
 * for the stored next page. A successful answer advances the next page and goes to the view's
 * refresh or load-more handler. Every outcome ends the matching indicator.
 */
package com.brivarex.doctor.service.mvp.presenter;

import com.brivarex.doctor.service.app.Constants;
import com.brivarex.doctor.service.mvp.contract.AnnouncementListContract;
import com.brivarex.doctor.service.mvp.model.AnnouncementListModel;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class AnnouncementListPresenter extends BasePresenter<AnnouncementListContract.Model, AnnouncementListContract.View> {
    /**
     * The next page to load: the one after the page that answered last; a refresh loads page 1.
     */
    private int page = 1;

    @Inject
    public AnnouncementListPresenter(AnnouncementListModel model, AnnouncementListContract.View rootView) {
        super(model, rootView);
    }

    public void refresh() {
        load(true);
    }

    public void loadMore() {
        load(false);
    }

    private void load(boolean refresh) {
        // requested is captured per call, so the callback advances from the page that was asked
        // for. For example, after pages 1 and 2 have loaded, page is 3. A refresh then asks for
        // page 1 and, on success, resets page to 2.
        int requested = refresh ? 1 : page;
        addDispose(mModel.getAnnouncementList(requested, Constants.PER_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    // A failing code leaves page unchanged, so the next loadMore asks for the same
                    // page again.
                    if (!resp.isSuccess()) {
                        mRootView.showMessage(resp.getMsg());
                    } else {
                        page = requested + 1;
                        if (refresh) {
                            mRootView.onRefreshData(resp.getData());
                        } else {
                            mRootView.onLoadMoreData(resp.getData());
                        }
                    }
                    // end runs after success and after a failing code, and the error branch calls
                    // it too, so the indicator always stops.
                    end(refresh);
                }, e -> {
                    mRootView.showMessage("网络请求失败");
                    end(refresh);
                }));
    }

    private void end(boolean refresh) {
        if (refresh) {
            mRootView.endRefresh();
        } else {
            mRootView.endLoadMore();
        }
    }
}
