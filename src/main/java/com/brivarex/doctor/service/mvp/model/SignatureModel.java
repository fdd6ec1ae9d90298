/*
 * Four signature calls: read the current signature, get a preview for a signature string, upload a
 * file as a multipart part, and save a signature string. getDoctorSign, getSignPreview and
 * uploadFile return a String, and getSignPreview and modifyDoctorSign take one, so a caller can
 * pass one result into the next. The model holds no state between calls.
 */
package com.brivarex.doctor.service.mvp.model;

import com.brivarex.doctor.service.mvp.contract.SignatureContract;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;
import okhttp3.MultipartBody;

public class SignatureModel extends BaseModel implements SignatureContract.Model {

    @Inject
    public SignatureModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    private CommonService service() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class);
    }

    @Override
    public Observable<BaseResp<String>> getDoctorSign() {
        return service().getDoctorSign();
    }

    @Override
    public Observable<BaseResp<String>> getSignPreview(String sign) {
        return service().getSignPreview(sign);
    }

    @Override
    public Observable<BaseResp<String>> uploadFile(MultipartBody.Part file) {
        // The MultipartBody.Part must already carry its form field name and body; this method
        // wraps nothing.
        return service().uploadFile(file);
    }

    @Override
    public Observable<BaseResp> modifyDoctorSign(String sign) {
        return service().modifyDoctorSign(sign);
    }
}
