/*
 * Walks the user down a tree of areas one level at a time and hands the picked chain back to the
 * calling screen. initData asks the presenter for the top level with parent id 0 and no area. Each
 * click below MAX_LEVEL asks for the children of the clicked area, and the presenter answers
 * through refreshData, which records that area, swaps the list and raises level. At MAX_LEVEL a
 * click adds the final item and returns a ChooseAreaData under CHOOSE_CITY with RESULT_OK, while
 * the back view returns RESULT_CANCELED.
 */
package com.brivarex.doctor.service.mvp.ui.choosecity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerChooseCityComponent;
import com.brivarex.doctor.service.mvp.contract.ChooseCityContract;
import com.brivarex.doctor.service.mvp.model.api.entity.Area;
import com.brivarex.doctor.service.mvp.presenter.ChooseCityPresenter;
import com.brivarex.doctor.service.mvp.ui.choosecity.adapter.AreaAdapter;
import com.brivarex.doctor.service.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseCityActivity extends YBaseActivity<ChooseCityPresenter> implements ChooseCityContract.View {

    @BindView(com.brivarex.doctor.service.yibao.R.id.tv_titlebar_title)
    TextView mTvTitle;
    @BindView(R.id.area_rv)
    RecyclerView areaRv;
    @BindView(com.brivarex.doctor.service.yibao.R.id.tv_back)
    View back;

    public final static String CHOOSE_CITY = "chosen_city";

    private AreaAdapter areaAdapter;
    private List<Area> areaList = new ArrayList<>();

    /**
     * Areas picked so far, in order from the top level down; refreshData appends the parent of
     * each newly shown list, and the final click appends the leaf.
     */
    private List<Area> chosenArea = new ArrayList<>();
    /**
     * Counts the lists loaded through refreshData, so it is 1 while the top level is showing.
     */
    private int level = 0;
    private static int MAX_LEVEL = 2;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerChooseCityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ArmsUtils.configRecyclerView(areaRv, new LinearLayoutManager(this));
        mTvTitle.setText("选择城市");
        areaAdapter = new AreaAdapter(areaList);
        areaRv.setAdapter(areaAdapter);
        areaAdapter.setOnItemClickListener((adapter, view, position) -> {
            // With MAX_LEVEL 2: the first load sets level to 1, a top-level click loads its
            // children and sets level to 2, and a click on a child then finishes with two areas in
            // chosenArea.
            if(level >= MAX_LEVEL){
                chosenArea.add(areaAdapter.getItem(position));
                Intent intent = new Intent();
                intent.putExtra(CHOOSE_CITY, getChooseAreaData(chosenArea));
                setResult(RESULT_OK, intent);
                finish();
            }else{
                Area area = ((AreaAdapter)adapter).getData().get(position);
                mPresenter.chooseNextLevel(area.getId(), area);
            }
        });
        // Parent id 0 with a null area loads the top level without adding anything to chosenArea.
        mPresenter.chooseNextLevel(0L, null);
        back.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_choose_city;
    }

    @Override
    public void refreshData(Area area, List<Area> data) {
        if(area != null){
            chosenArea.add(area);
        }
        areaAdapter.setNewData(data);
        ++level;
    }

    /**
     * Precondition: chosenArea is non-empty, which the click handler ensures by adding the leaf
     * first. The id and name come from the last area, and the full name joins every area's name
     * with single spaces; for example, names A and B give "A B".
     */
    private ChooseAreaData getChooseAreaData(List<Area> chosenArea){
        StringBuilder sb = new StringBuilder();
        for (Area area : chosenArea) {
            sb.append(TextUtil.safeText(area.getName()));
            sb.append(" ");
        }
        String fullName = sb.toString().trim();
        Area lastCity = chosenArea.get(chosenArea.size()-1);
        return new ChooseAreaData(lastCity.getId(), lastCity.getName(), fullName);
    }
}
