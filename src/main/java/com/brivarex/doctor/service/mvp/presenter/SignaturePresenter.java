/*
 * Reads, previews, uploads and changes the doctor's signature image. Every call goes through one
 * private helper that runs it on the IO scheduler and calls the given success action on the main
 * thread. uploadPic builds a multipart body from a local file. modifyDoctorSign reports and shows
 * the URL it was given.
 */
package com.brivarex.doctor.service.mvp.presenter;

import com.brivarex.doctor.service.mvp.contract.SignatureContract;
import com.brivarex.doctor.service.mvp.model.SignatureModel;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class SignaturePresenter extends BasePresenter<SignatureContract.Model, SignatureContract.View> {

    @Inject
    public SignaturePresenter(SignatureModel model, SignatureContract.View rootView) {
        super(model, rootView);
    }

    public void getDoctorSign() {
        request(mModel.getDoctorSign(), resp -> mRootView.refreshSignature(resp.getData()));
    }

    /** The preview with the given signature; null previews the one the server keeps. */
    public void getSignPreview(String sign) {
        request(mModel.getSignPreview(sign), resp -> mRootView.renderSignaturePreview(resp.getData()));
    }

    public void uploadPic(LocalMedia media) {
        File file = new File(media.getPath());
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        request(mModel.uploadFile(part), resp -> mRootView.uploadPicSuccess(resp.getData()));
    }

    /** Sets the signature, then shows it. */
    public void modifyDoctorSign(String url) {
        request(mModel.modifyDoctorSign(url), resp -> {
            // Both callbacks get the URL passed in, not data from the answer, and run only after
            // the server accepts it, acceptance first, then the refresh.
            mRootView.onModifySignSuccess(url);
            mRootView.refreshSignature(url);
        });
    }

    /**
     * The helper is generic over any BaseResp, so each caller's success action sees its own
     * response type. Success runs the action, and a rejected answer shows its message. An
     * exception shows the fixed network-failure text, and that includes one thrown by the action,
     * which RxJava 2 routes to the error handler.
     */
    private <R extends BaseResp> void request(Observable<R> call, Consumer<R> onSuccess) {
        addDispose(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        onSuccess.accept(resp);
                    } else {
                        mRootView.showMessage(resp.getMsg());
                    }
                }, e -> mRootView.showMessage("网络请求失败")));
    }
}
