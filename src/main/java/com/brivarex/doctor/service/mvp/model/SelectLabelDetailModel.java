/*
 * Lists a department's labels page by page and assigns labels to a patient. getDeptsLabels packs
 * its paging into a query map, and setPatientLabels forwards its SetPatientLabelReq body
 * unchanged, returning the resulting UserLabel.
 */
package com.brivarex.doctor.service.mvp.model;

import com.brivarex.doctor.service.mvp.contract.SelectLabelDetailContract;
import com.brivarex.doctor.service.mvp.model.api.entity.UserLabel;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.SetPatientLabelReq;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Observable;

public class SelectLabelDetailModel extends BaseModel implements SelectLabelDetailContract.Model {

    @Inject
    public SelectLabelDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp<ListData<UserLabel>>> getDeptsLabels(int deptId, int page, int per) {
        // A new map is built on every call, so values from an earlier request never carry over.
        // For page 2 and per 20 it holds "page" → 2 and "per" → 20 as autoboxed Integers; the key
        // strings must match what the service reads.
        Map<String, Object> options = new HashMap<>();
        options.put("page", page);
        options.put("per", per);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDeptsLabels(deptId, options);
    }

    @Override
    public Observable<BaseResp<UserLabel>> setPatientLabels(SetPatientLabelReq request) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setPatientLabels(request);
    }
}
