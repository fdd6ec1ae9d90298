/*
 * Holds no data calls; its only work is passing the injected repository manager up to BaseModel.
 */
package com.brivarex.doctor.service.mvp.model;

import com.brivarex.doctor.service.mvp.contract.MyWorkbenchContract;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

public class MyWorkbenchModel extends BaseModel implements MyWorkbenchContract.Model {

    @Inject
    public MyWorkbenchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
