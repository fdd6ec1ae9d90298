/*
 * Drives step-by-step area picking. Each getAreasList call fetches the areas under one parent id,
 * and refreshData shows them together with the parent they belong to.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.brivarex.doctor.service.mvp.model.api.entity.Area;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface ChooseCityContract {
    interface View extends IView {
        /**
         * area is the picked parent, null for the top level.
         */
        void refreshData(Area area, List<Area> data);
    }

    interface Model extends IModel {
        /**
         * Boxed Long, so a null parent can be passed, matching the null area the view accepts for
         * the top level.
         */
        Observable<BaseResp<List<Area>>> getAreasList(Long parentId);
    }
}
