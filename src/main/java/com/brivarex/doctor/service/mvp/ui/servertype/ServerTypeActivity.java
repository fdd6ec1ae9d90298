/*
 * Loads the doctor's consultation types through the presenter, lists each with name, price and an
 * on/off switch, and sends them back from the save button. showServerTypes keeps the whole
 * response in mData and copies its entries into mTypes. The switches write is_open onto those
 * entries and the save sends mData, so saving relies on mTypes holding the same objects that mData
 * returns.
 */
package com.brivarex.doctor.service.mvp.ui.servertype;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerServerTypeComponent;
import com.brivarex.doctor.service.mvp.contract.ServerTypeContract;
import com.brivarex.doctor.service.mvp.model.api.entity.ServerType;
import com.brivarex.doctor.service.mvp.model.api.entity.ServerTypeWithQuickData;
import com.brivarex.doctor.service.mvp.presenter.ServerTypePresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The doctor's consultation types with their prices and switches, the quick consultation last;
 * "保存" sends the switches back.
 */
public class ServerTypeActivity extends YBaseActivity<ServerTypePresenter> implements ServerTypeContract.View {
    /**
     * Rows shown by the adapter: the consult types first, then the quick consultation when
     * present.
     */
    private final List<ServerType> mTypes = new ArrayList<>();
    private BaseQuickAdapter<ServerType, BaseViewHolder> mAdapter;
    /**
     * The last loaded response; it stays null until showServerTypes runs, and save does nothing
     * while it is null.
     */
    private ServerTypeWithQuickData mData;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerServerTypeComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_server_type;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(com.brivarex.doctor.service.yibao.R.id.tv_titlebar_title)).setText("服务类型设置");
        findViewById(com.brivarex.doctor.service.yibao.R.id.tv_back).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.rv_server_type);
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<ServerType, BaseViewHolder>(R.layout.item_server_type, mTypes) {
            @Override
            protected void convert(BaseViewHolder helper, ServerType item) {
                helper.setText(R.id.tv_name, item.getName());
                // Two decimals with a yuan sign in the CHINA locale, so a price of 30 shows as
                // ¥30.00/次.
                helper.setText(R.id.tv_price, String.format(Locale.CHINA, "¥%.2f/次", item.getPrice()));
                SwitchCompat switchOpen = helper.getView(R.id.sw_open);
                // The old listener is removed before setChecked. Otherwise a recycled row's
                // listener would write this item's checked state onto the item it was last bound
                // to.
                switchOpen.setOnCheckedChangeListener(null);
                switchOpen.setChecked(item.isIs_open());
                switchOpen.setOnCheckedChangeListener((button, checked) -> item.setIs_open(checked));
            }
        };
        recyclerView.setAdapter(mAdapter);
        findViewById(R.id.btn_save).setOnClickListener(v -> {
            if (mData != null) {
                mPresenter.saveServerTypes(mData);
            }
        });
        // The list fills when the presenter answers through showServerTypes.
        mPresenter.getServerTypes();
    }

    @Override
    public void showServerTypes(ServerTypeWithQuickData data) {
        mData = data;
        mTypes.clear();
        mTypes.addAll(data.getConsult_types());
        if (data.getQuick_consult() != null) {
            // The quick consultation goes last, and only when the response has one.
            mTypes.add(data.getQuick_consult());
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSaveSuccess() {
        showMessage("保存成功");
        finish();
    }
}
