/*
 * Feeds the order pool screen with three things: a paged list of orders waiting to be taken, a
 * header made of the latest announcement and the doctor's status, and taking an order. page moves
 * only when a list answer succeeds. Taking an order chains two requests, reading the consultation
 * and then accepting, and the view hears back once with either the consultation or the server's
 * message.
 */
package com.brivarex.doctor.service.mvp.presenter;

import com.brivarex.doctor.service.app.Constants;
import com.brivarex.doctor.service.mvp.contract.OrderPoolContract;
import com.brivarex.doctor.service.mvp.model.OrderPoolModel;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.Order;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@FragmentScope
public class OrderPoolPresenter extends BasePresenter<OrderPoolContract.Model, OrderPoolContract.View> {
    /**
     * The next page to load: the one after the page that answered last; a refresh loads page 1.
     */
    private int page = 1;

    @Inject
    public OrderPoolPresenter(OrderPoolModel model, OrderPoolContract.View rootView) {
        super(model, rootView);
    }

    public void loadOrders(boolean isRefresh, Integer consultType, int sort) {
        // A refresh asks for page 1 without touching page, and its success then sets page to 2. A
        // failed load-more leaves page as it was, so the same page is asked for again.
        int requested = isRefresh ? 1 : page;
        addDispose(mModel.getPoolOrders(consultType, sort, requested, Constants.PER_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        page = requested + 1;
                        mRootView.showOrders(resp.getData(), isRefresh);
                    } else {
                        mRootView.showMessage(resp.getMsg());
                    }
                    mRootView.endLoadList(isRefresh);
                }, e -> {
                    mRootView.showMessage("网络请求失败");
                    mRootView.endLoadList(isRefresh);
                }));
    }

    /**
     * The latest announcement and the doctor's status bar.
     */
    public void loadHeader() {
        // The announcement's data goes to the view without a success check. A failure passes null
        // instead of showing a message, so the header is simply left without an announcement.
        addDispose(mModel.getAnnouncement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> mRootView.showAnnouncement(resp.getData()), e -> mRootView.showAnnouncement(null)));
        addDispose(mModel.getDoctorStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    // A refused status answer leaves the status bar as it was, with no message.
                    if (resp.isSuccess()) {
                        mRootView.showDoctorStatus(resp.getData());
                    }
                }, e -> mRootView.showMessage("网络请求失败")));
    }

    /**
     * Takes the order. The consultation is read first, so the accept_order that follows carries it
     * as the lists held it while it waited.
     */
    public void acceptOrder(Order order) {
        addDispose(mModel.getConsultation(order.getId())
                .flatMap(detail -> mModel.acceptOrder(order).map(resp -> resp.isSuccess() ? detail.getData() : resp.getMsg()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The chain yields an Object: the consultation when the accept succeeded, or
                    // the server's message when it was refused. The type test picks the branch,
                    // and a failure of either request shows the network message.
                    if (result instanceof ConsultInfo) {
                        mRootView.onAcceptSuccess(order, (ConsultInfo) result);
                    } else {
                        mRootView.showMessage(String.valueOf(result));
                    }
                }, e -> mRootView.showMessage("网络请求失败")));
    }
}
