/*
 * Loads areas one level at a time: each call asks CommonService for the areas under the given
 * parent id and returns the list wrapped in the server response.
 */
package com.brivarex.doctor.service.mvp.model;

import com.brivarex.doctor.service.mvp.contract.ChooseCityContract;
import com.brivarex.doctor.service.mvp.model.api.entity.Area;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;

public class ChooseCityModel extends BaseModel implements ChooseCityContract.Model {

    @Inject
    public ChooseCityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp<List<Area>>> getAreasList(Long parentId) {
        // The boxed parent id is forwarded as is, with no null check here.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAreasList(parentId);
    }
}
