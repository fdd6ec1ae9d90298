/*
 * Fetches message lists page by page through the net BaseResponse wrapper, not the netv2 BaseResp
 * used elsewhere here.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.brivarex.doctor.service.mvp.model.api.net.BaseResponse;
import com.brivarex.doctor.service.mvp.model.api.net.response.GetMsgListResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface MyMessagesContract {
    interface View extends IView {
        void getMsgListSuccess(GetMsgListResponse getMsgListResponse);

        /**
         * Called when a request ends, answered or not.
         */
        void endLoadList();
    }

    interface Model extends IModel {
        /**
         * Takes only a page number; the page size is not a parameter.
         */
        Observable<BaseResponse<GetMsgListResponse>> getMsgList(int page);
    }
}
