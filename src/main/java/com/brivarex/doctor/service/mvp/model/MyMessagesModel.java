/*
 * Fetches one page of messages from a host other than the gateway. It builds a full URL from the
 * domain registered with RetrofitUrlManager under Api.JBT_FRONT_DOMAIN_NAME, then passes it to
 * CommonService.getMsgList along with a BaseRequestParams holding the page number. It uses the net
 * package types, BaseRequestParams and BaseResponse, not netv2.
 */
package com.brivarex.doctor.service.mvp.model;

import com.brivarex.doctor.service.mvp.contract.MyMessagesContract;
import com.brivarex.doctor.service.mvp.model.api.Api;
import com.brivarex.doctor.service.mvp.model.api.net.BaseRequestParams;
import com.brivarex.doctor.service.mvp.model.api.net.BaseResponse;
import com.brivarex.doctor.service.mvp.model.api.net.response.GetMsgListResponse;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public class MyMessagesModel extends BaseModel implements MyMessagesContract.Model {

    @Inject
    public MyMessagesModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<GetMsgListResponse>> getMsgList(int page) {
        BaseRequestParams params = new BaseRequestParams();
        params.put("page", page);
        // fetchDomain returns the base URL registered under that name, and resolve applies the
        // relative path GET_MSG_LIST to it. With a base ending in a slash, the path is appended.
        // Without the trailing slash, it would replace the base's last segment.
        String url = RetrofitUrlManager.getInstance().fetchDomain(Api.JBT_FRONT_DOMAIN_NAME).resolve(Api.GET_MSG_LIST).toString();
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMsgList(url, params);
    }
}
