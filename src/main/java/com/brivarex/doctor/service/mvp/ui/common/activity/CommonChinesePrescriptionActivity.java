/*
 * Lists saved common Chinese prescriptions with a name filter and serves one of two purposes read
 * from the intent. With PURPOSE_CHOOSE, a tap returns that prescription's medicines to the caller.
 * With PURPOSE_MODIFY, the screen offers add, edit and delete, opening AddChineseMedActivity for
 * the first two and reloading the list when it comes back with RESULT_OK. Every load, whether the
 * first one, one after a filter change or one after an edit, goes through the presenter and lands
 * in onCommonChinesePrescriptionsGet, which replaces the list and updates the empty view.
 */
package com.brivarex.doctor.service.mvp.ui.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.brivarex.doctor.service.app.utils.RouterNav;
import com.brivarex.doctor.service.di.component.DaggerCommonChinesePrescriptionComponent;
import com.brivarex.doctor.service.mvp.contract.CommonChinesePrescriptionContract;
import com.brivarex.doctor.service.mvp.model.api.entity.CommonChinesePrescription;
import com.brivarex.doctor.service.mvp.presenter.CommonChinesePrescriptionPresenter;
import com.brivarex.doctor.service.mvp.ui.common.CommonChinesePrescriptionAdapter;
import com.brivarex.doctor.service.utils.ToastUtils;
import com.brivarex.doctor.service.utils.ViewUtils;
import com.brivarex.doctor.service.widget.dialog.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class CommonChinesePrescriptionActivity extends YBaseActivity<CommonChinesePrescriptionPresenter> implements
        CommonChinesePrescriptionContract.View {
    @BindView(com.brivarex.doctor.service.yibao.R.id.tv_back)
    View vBack;
    @BindView(com.brivarex.doctor.service.yibao.R.id.tv_titlebar_title)
    TextView vTitle;
    @BindView(R.id.tv_right)
    TextView vRightBtn;
    @BindView(R.id.list_empty_wrapper)
    View vEmpty;
    @BindView(R.id.common_chinese_prescription_rv)
    RecyclerView vCommonChinesePrescriptionRv;
    CommonChinesePrescriptionAdapter commonChinesePrescriptionAdapter;
    @BindView(R.id.prescription_name_et)
    EditText editText;

    public final static String KEY_RET_MEDICINE = "RETURN_MEDICINES";
    public final static String KEY_PRESCRIPTION_MEDICINES = "prescription_medicines";
    public final static String KEY_PURPOSE = "purpose";
    public final static int PURPOSE_MODIFY = 1;
    public final static int PURPOSE_CHOOSE = 2;
    public static final int REQUEST_ADD_COMMON_PRESCRIPTION = 1002;
    public static final int REQUEST_MODIFY_COMMON_PRESCRIPTION = 1003;

    /**
     * Boxed Integer set from the intent; it is compared with the int constants by unboxing, and -1
     * means the caller gave none.
     */
    Integer purpose;
    /**
     * The list handed to the adapter; click handlers index it by adapter position, so it must hold
     * exactly what the adapter shows.
     */
    List<CommonChinesePrescription> prescriptions = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommonChinesePrescriptionComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_common_chinese_prescription;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        this.purpose = getIntent().getIntExtra(KEY_PURPOSE, -1);
        // finish() only schedules closing, so the rest of initData still runs with purpose -1; in
        // that case neither purpose branch below attaches click listeners.
        if (purpose == -1) {
            ToastUtils.showShort("请设置选择目的");
            finish();
        }
        ViewUtils.text(vTitle, "常用处方");

        vBack.setOnClickListener(v -> onBackPressed());

        // The adapter is told whether this is modify mode before any data arrives.
        commonChinesePrescriptionAdapter = new CommonChinesePrescriptionAdapter(prescriptions, purpose == PURPOSE_MODIFY);
        ArmsUtils.configRecyclerView(vCommonChinesePrescriptionRv, new LinearLayoutManager(this));
        this.vCommonChinesePrescriptionRv.setAdapter(commonChinesePrescriptionAdapter);
        // A null query asks the presenter for all prescriptions; this is the same call used to
        // reload after an edit.
        mPresenter.searchCommonChinesePrescriptions(null);
        if (purpose == PURPOSE_CHOOSE) {
            commonChinesePrescriptionAdapter.setOnItemClickListener((adapter, view, position) -> {
                Intent intent = new Intent();
                // The medicines are copied into an ArrayList because the Parcelable list extra
                // requires that type.
                intent.putParcelableArrayListExtra(KEY_PRESCRIPTION_MEDICINES,
                        new ArrayList<>(prescriptions.get(position).getMedicines()));
                setResult(RESULT_OK, intent);
                finish();
            });
            ViewUtils.gone(vRightBtn);
        } else if (purpose == PURPOSE_MODIFY) {
            ViewUtils.show(vRightBtn);
            vRightBtn.setText("添加");
            vRightBtn.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putInt("add_chinese_med_purpose", AddChineseMedActivity.PURPOSE_ADD);
                RouterNav.goForResult(this, "/app/AddChineseMedActivity", bundle, REQUEST_ADD_COMMON_PRESCRIPTION);
            });
            commonChinesePrescriptionAdapter.setOnItemClickListener((adapter, view, position) -> {
                Bundle bundle = new Bundle();
                // The whole prescription, not just its id, goes under this key, and the purpose
                // tells AddChineseMedActivity to edit rather than create.
                bundle.putParcelable("common_prescription_id", prescriptions.get(position));
                bundle.putInt("add_chinese_med_purpose", AddChineseMedActivity.PURPOSE_MODIFY);
                // Editing also uses the add request code; onActivityResult reloads for either
                // code, so both paths refresh the list.
                RouterNav.goForResult(this, "/app/AddChineseMedActivity", bundle, REQUEST_ADD_COMMON_PRESCRIPTION);
            });
            commonChinesePrescriptionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                int id = view.getId();
                if (id == R.id.delete_btn) {
                    // Both the position and the server id are passed: the id is for the delete
                    // request, and the position comes back in onDeleteCommonPrescriptionsSuccess
                    // to remove that row.
                    deleteCommonPrescriptions(position, prescriptions.get(position).getId());
                }
            });
        }

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit searches again with the trimmed text, so typing three characters
                // issues three searches; clearing the box searches with an empty string, not null.
                mPresenter.searchCommonChinesePrescriptions(s.toString().trim());
            }
        });
    }

    private void renderEmpty() {
        // Shows or hides the empty view according to whether prescriptions is empty, so it must
        // run after every change to the list.
        ViewUtils.toggle(prescriptions.size() == 0, vEmpty);
    }

    @Override
    public void onCommonChinesePrescriptionsGet(List<CommonChinesePrescription> data) {
        // Clearing before addData makes each result replace what is shown instead of appending to
        // it.
        this.prescriptions.clear();
        this.commonChinesePrescriptionAdapter.addData(data);
        renderEmpty();
    }

    @Override
    public void onDeleteCommonPrescriptionsSuccess(Integer chosen, Integer id) {
        commonChinesePrescriptionAdapter.remove(chosen);
        renderEmpty();
    }

    private void deleteCommonPrescriptions(Integer chosen, Integer id) {
        // The delete request is sent only if the user confirms the dialog.
        DialogUtils.showCommonDialog(this, "确认删除该药方吗？", () -> mPresenter.deleteCommonChinesePrescriptions(chosen, id));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == REQUEST_ADD_COMMON_PRESCRIPTION || requestCode == REQUEST_MODIFY_COMMON_PRESCRIPTION) && resultCode == RESULT_OK) {
            mPresenter.searchCommonChinesePrescriptions(null);
        }
    }
}
