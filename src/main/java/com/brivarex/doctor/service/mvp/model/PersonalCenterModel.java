/*
 * No data calls are declared; the constructor only gives the injected repository manager to
 * BaseModel.
 */
package com.brivarex.doctor.service.mvp.model;

import com.brivarex.doctor.service.mvp.contract.PersonalCenterContract;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

public class PersonalCenterModel extends BaseModel implements PersonalCenterContract.Model {

    @Inject
    public PersonalCenterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
