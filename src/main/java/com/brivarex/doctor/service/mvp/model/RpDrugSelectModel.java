/*
 * Searches medicines within one consultation: consultId, a search key and paging go straight to
 * CommonService.getMedicineList, returning a ListData of MedicineEntity.
 */
package com.brivarex.doctor.service.mvp.model;

import com.brivarex.doctor.service.mvp.contract.RpDrugSelectContract;
import com.brivarex.doctor.service.mvp.model.api.entity.MedicineEntity;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

public class RpDrugSelectModel extends BaseModel implements RpDrugSelectContract.Model {

    @Inject
    public RpDrugSelectModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp<ListData<MedicineEntity>>> getMedicineList(int consultId, String key, int page, int per) {
        // key is forwarded without trimming or null checks, so an empty or null key is left for
        // the server to interpret.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMedicineList(consultId, key, page, per);
    }
}
