/*
 * Reads and writes service types together with quick settings as one ServerTypeWithQuickData. Both
 * calls use that same type, so an object read by getServerTypesWithQuick can be edited and sent
 * back whole.
 */
package com.brivarex.doctor.service.mvp.model;

import com.brivarex.doctor.service.mvp.contract.ServerTypeContract;
import com.brivarex.doctor.service.mvp.model.api.entity.ServerTypeWithQuickData;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

public class ServerTypeModel extends BaseModel implements ServerTypeContract.Model {

    @Inject
    public ServerTypeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp<ServerTypeWithQuickData>> getServerTypesWithQuick() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getServerTypesWithQuick();
    }

    @Override
    public Observable<BaseResp> setServerTypesWithQuick(ServerTypeWithQuickData data) {
        // The reply is an untyped BaseResp, so no updated object is returned; seeing the stored
        // state again takes another getServerTypesWithQuick call.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setServerTypesWithQuick(data);
    }
}
