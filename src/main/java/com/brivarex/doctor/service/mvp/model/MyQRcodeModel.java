/*
 * Empty model: it only hands the injected repository manager to BaseModel and declares no data
 * calls.
 */
package com.brivarex.doctor.service.mvp.model;

import com.brivarex.doctor.service.mvp.contract.MyQRcodeContract;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

public class MyQRcodeModel extends BaseModel implements MyQRcodeContract.Model {

    @Inject
    public MyQRcodeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
