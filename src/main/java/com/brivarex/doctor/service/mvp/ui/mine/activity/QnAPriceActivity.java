/*
 * Lets the doctor set the price for picture-and-text Q&A. The field is prefilled from the cached
 * DoctorInfo, and each edit updates mPrice through a PriceTextWatcher. Save sends mPrice to the
 * presenter. On confirmPriceSuccess the price is posted on EventBus, written back into the cached
 * DoctorInfo and saved, and the screen closes.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerQnAPriceComponent;
import com.brivarex.doctor.service.di.module.QnAPriceModule;
import com.brivarex.doctor.service.mvp.contract.QnAPriceContract;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.presenter.QnAPricePresenter;
import com.brivarex.doctor.service.utils.DigitalUtils;
import com.brivarex.doctor.service.widget.PriceTextWatcher;
import com.brivarex.doctor.service.widget.TextDrawableView;

import org.simple.eventbus.EventBus;

public class QnAPriceActivity extends YBaseActivity<QnAPricePresenter> implements QnAPriceContract.View {

    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    @BindView(com.brivarex.doctor.service.yibao.R.id.tv_back)
    TextDrawableView mTvBack;
    @BindView(com.brivarex.doctor.service.yibao.R.id.tv_titlebar_title)
    TextView mTvTitle;
    @BindView(R.id.edt_custom_price)
    AppCompatEditText mEdtCustomPrice;
    @BindView(R.id.btn_save)
    AppCompatButton mBtnSave;

    /**
     * The field's price as a number. 0 stands for an empty field as well as a typed zero, so the
     * save check also looks at the text.
     */
    private double mPrice = 0;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerQnAPriceComponent
                .builder()
                .appComponent(appComponent)
                .qnAPriceModule(new QnAPriceModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_qna_price;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTvTitle.setText("图文问答定价");
        // The callback gets the field's text, and a trailing dot is cut off before parsing. For
        // example, "12." gives 12.0, and "." becomes empty and sets 0.
        PriceTextWatcher priceTextWatcher = new PriceTextWatcher(mEdtCustomPrice, 6, 2, price -> {
            if (price.endsWith(".")) {
                price = price.substring(0, price.length() - 1);
            }
            if (TextUtils.isEmpty(price)) {
                mPrice = 0;
            } else {
                mPrice = Double.valueOf(price);
            }
        });
        mEdtCustomPrice.addTextChangedListener(priceTextWatcher);

        // Prefill runs after the watcher is attached, so the field starts with the stored price.
        updatePriceState();
    }

    /**
     * mPrice is taken straight from the cached DoctorInfo, so it holds the stored value before any
     * edit; formatMoney gives the text shown.
     */
    private void updatePriceState() {
        DoctorHelper doctorHelper = DoctorHelper.getInstance();

        // Fills the field with the doctor's current price, and the caret is placed after it.
        mPrice = doctorHelper.getDoctorInfo().getPrice();
        String price = DigitalUtils.formatMoney(mPrice);
        mEdtCustomPrice.setText(price);
        mEdtCustomPrice.setSelection(price.length());
    }

    @OnClick({com.brivarex.doctor.service.yibao.R.id.tv_back, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // Blocks saving only when mPrice is 0 and the trimmed text is empty. Typing "0"
                // leaves text in the field, so a price of 0 is still sent.
                if (mPrice == 0
                        && TextUtils.isEmpty(mEdtCustomPrice.getText().toString().trim())) {
                    ArmsUtils.makeText(QnAPriceActivity.this, "请输入价格");
                    return;
                }
                // The presenter reports success through confirmPriceSuccess; no cached data
                // changes before that.
                mPresenter.confirmPrice(mPrice);
                break;
            case com.brivarex.doctor.service.yibao.R.id.tv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void confirmPriceSuccess() {
        ArmsUtils.makeText(QnAPriceActivity.this, "修改成功");
        // mPrice is boxed to a Double and posted under the tag_refresh_price tag, so subscribers
        // to that tag receive the new value.
        EventBus.getDefault().post(mPrice, "tag_refresh_price");

        // The cached doctor is updated and saved, so the next prefill shows the new price.
        final DoctorInfo doctorInfo = DoctorHelper.getInstance().getDoctorInfo();
        doctorInfo.setPrice(mPrice);
        DoctorHelper.getInstance().saveDoctor(doctorInfo);
        finish();
    }
}
