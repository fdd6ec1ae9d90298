/*
 * Handles the settings screen's server calls: logout, checking for a newer app version and
 * changing the most consultations the doctor takes. Each request runs on the IO scheduler and
 * reports to the view on the main thread. A rejected answer shows the server's message, and an
 * exception shows a fixed network-failure text. The presenter has no fields, so no call depends on
 * an earlier one.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentManager;

import com.brivarex.doctor.service.BuildConfig;
import com.brivarex.doctor.service.mvp.contract.SettingContract;
import com.brivarex.doctor.service.mvp.model.SettingModel;
import com.brivarex.doctor.service.mvp.model.api.entity.AppVersionEntity;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.EditProfileReq;
import com.brivarex.doctor.service.widget.dialog.DialogUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.DeviceUtils;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class SettingPresenter extends BasePresenter<SettingContract.Model, SettingContract.View> {

    @Inject
    public SettingPresenter(SettingModel model, SettingContract.View rootView) {
        super(model, rootView);
    }

    public void userLogout() {
        addDispose(mModel.logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        mRootView.onLogoutSuccess();
                    } else {
                        mRootView.showMessage(resp.getMsg());
                    }
                }, e -> mRootView.showMessage("网络请求失败")));
    }

    /**
     * Stores the newest version code as "new_version_code" and offers the download when it is
     * above the installed one; the dialog shows over the activity.
     */
    public void checkVersion(Activity activity, FragmentManager fragmentManager) {
        // BuildConfig.VERSION_PLAT is sent as the platform whose version is asked for.
        addDispose(mModel.getAppVer(BuildConfig.VERSION_PLAT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (!resp.isSuccess()) {
                        mRootView.showMessage(resp.getMsg());
                        return;
                    }
                    AppVersionEntity version = resp.getData();
                    // The code is stored before the comparison, so it is saved even when no update
                    // is offered. A rejected answer returns above and stores nothing.
                    DataHelper.setIntergerSF(activity, "new_version_code", version.getVersion_code());
                    // The server's code is compared with the installed one. A server code of 12
                    // against an installed 11 opens the dialog; 11 against 11 shows the up-to-date
                    // message.
                    if (version.getVersion_code() > DeviceUtils.getVersionCode(activity)) {
                        // The message puts the version name after a 'v' and the description on the
                        // next line. Confirming opens the download URL with ACTION_VIEW, and the
                        // system picks the app that handles it.
                        DialogUtils.showCommonDialog(activity, String.format("发现新版本v%s\n%s", version.getVersion_name(), version.getDescription()),
                                () -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.getDownload_url()))));
                    } else {
                        mRootView.showMessage("已是最新版本");
                    }
                }, e -> mRootView.showMessage("网络请求失败")));
    }

    public void setMaxNumber(Integer maxNumber) {
        EditProfileReq req = new EditProfileReq();
        // Only the consultation count is set on the request, and on success the view gets back the
        // value the caller passed, not one read from the answer.
        req.setConsult_count(maxNumber);
        addDispose(mModel.putDoctorProfile(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        mRootView.setMaxOrderNumberSuccess(maxNumber);
                    } else {
                        mRootView.showMessage(resp.getMsg());
                    }
                }, e -> mRootView.showMessage("网络请求失败")));
    }
}
