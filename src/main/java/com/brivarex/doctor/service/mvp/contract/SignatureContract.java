/*
 * Pairs a view and a model for the doctor's signature: the model fetches the current signature, a
 * preview for a given signature, uploads a multipart file and saves a new signature, and the view
 * receives the matching URL strings for each step.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;
import okhttp3.MultipartBody;

public interface SignatureContract {
    interface View extends IView {
        void refreshSignature(String signUrl);

        void renderSignaturePreview(String signUrl);

        void onModifySignSuccess(String url);

        void uploadPicSuccess(String picUrl);
    }

    interface Model extends IModel {
        Observable<BaseResp<String>> getDoctorSign();

        Observable<BaseResp<String>> getSignPreview(String sign);

        Observable<BaseResp<String>> uploadFile(MultipartBody.Part file);

        Observable<BaseResp> modifyDoctorSign(String sign);
    }
}
