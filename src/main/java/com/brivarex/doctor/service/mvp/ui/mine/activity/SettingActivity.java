/*
 * Runs the settings screen for the signed-in doctor, which shows the per-doctor consultation cap,
 * a notification switch, the cache size, the app version with an update badge, and routes taps on
 * its rows to dialogs, web pages, the dialer or presenter calls. initData fills each view from
 * local sources: the cached doctor from DoctorHelper, DataHelper stored values, the cache
 * directory and package info. Only after that does it attach the switch listener. Work that needs
 * the server goes through mPresenter (logout, version check, setting the cap), which answers
 * through onLogoutSuccess and setMaxOrderNumberSuccess. The cap is shared state held in
 * maxOrderNumber and doctorInfo, read on start and written back after a confirmed change.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.NumberPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.DeviceUtils;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.MainApp;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerSettingComponent;
import com.brivarex.doctor.service.di.module.SettingModule;
import com.brivarex.doctor.service.mvp.contract.SettingContract;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.presenter.SettingPresenter;
import com.brivarex.doctor.service.mvp.ui.ActivityUtils;
import com.brivarex.doctor.service.utils.FileUtil;
import com.brivarex.doctor.service.utils.NotificationPermissionUtil;
import com.brivarex.doctor.service.utils.ViewUtils;
import com.brivarex.doctor.service.widget.TextDrawableView;
import com.brivarex.doctor.service.widget.dialog.DialogUtils;
import com.kyleduo.switchbutton.SwitchButton;

public class SettingActivity extends YBaseActivity<SettingPresenter> implements SettingContract.View {

    @BindView(com.brivarex.doctor.service.yibao.R.id.tv_back)
    TextDrawableView mTvBack;
    @BindView(com.brivarex.doctor.service.yibao.R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @BindView(R.id.rl_push_setting)
    RelativeLayout mRlPushSetting;
    @BindView(R.id.rl_clear_cache)
    RelativeLayout mRlClearCache;
    @BindView(R.id.version_state)
    ImageView mVersionState;
    @BindView(R.id.setting_version)
    TextView mSettingVersion;
    @BindView(R.id.rl_version)
    RelativeLayout mRlVersion;
    @BindView(R.id.setting_loginout)
    AppCompatButton mSettingLoginout;
    @BindView(R.id.tv_cache_size)
    TextView mTvCacheSize;
    @BindView(R.id.rl_notify_btn)
    SwitchButton mRlNotifyBtn;
    /**
     * Mirrors the switch; the initial true is replaced in showNotifyState before the screen is
     * shown.
     */
    boolean notifyState = true;
    @BindView(R.id.tv_max_orderNumber)
    TextView mTvMaxOrderNumber;
    @BindView(R.id.rl_max_order)
    RelativeLayout mRlMaxOrder;
    @BindView(R.id.rl_delete_account)
    View mDeleteAccount;

    /**
     * The default 10 survives only when no doctor is cached; otherwise showMaxOrderNumber replaces
     * it, with a null count becoming 0.
     */
    int maxOrderNumber = 10;
    /**
     * Cached doctor read in showMaxOrderNumber and reused by setMaxOrderNumberSuccess to persist a
     * new cap; stays null when nothing is cached.
     */
    DoctorInfo doctorInfo;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injection fills mPresenter with this activity as the view given to SettingModule; the
        // click handlers and the picker listener rely on it.
        DaggerSettingComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .settingModule(new SettingModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitlebarTitle.setText("设置");
        // Order matters: showNotifyState calls setChecked before setSwitchButtonListener attaches
        // the listener, so loading the stored state does not write it back.
        showMaxOrderNumber();
        showNotifyState();
        showCacheSize();
        // The version label is the installed version name with a "v" prefix.
        mSettingVersion.setText(String.format("v%s", DeviceUtils.getVersionName(this)));
        setSwitchButtonListener();
    }

    private void showMaxOrderNumber() {
        // With no cached doctor the label keeps its layout text and maxOrderNumber stays at 10.
        doctorInfo = DoctorHelper.getInstance().getDoctorInfo();
        if (doctorInfo != null) {
            maxOrderNumber = doctorInfo.getConsult_count() == null ? 0 : doctorInfo.getConsult_count();
            mTvMaxOrderNumber.setText("" + maxOrderNumber);
        }
    }

    private void showNotifyState() {
        // The switch is on when the stored value is 0 or -1 and off for anything else; the
        // listener below writes 1 for off.
        notifyState = DataHelper.getIntergerSF(MainApp.getInstance(), "notify_state") == 0 ||
                DataHelper.getIntergerSF(MainApp.getInstance(), "notify_state") == -1;
        mRlNotifyBtn.setChecked(notifyState);
    }

    private void showCacheSize() {
        // The cache directory's total size is formatted into a readable string for the label.
        String cacheSize = FileUtil.getFormatSize(FileUtil.getDirSize(DataHelper.getCacheFile(this)));
        ViewUtils.text(mTvCacheSize, cacheSize);

        // The update badge is also set here, so a cache refresh redraws it too. It is hidden when
        // the stored code is negative or the installed code is at least as high. It is shown only
        // when the stored code is greater, e.g. stored 42 and installed 40 makes it visible.
        int newVerCode = DataHelper.getIntergerSF(this, "new_version_code");
        if (newVerCode < 0) {
            mVersionState.setVisibility(View.GONE);
        } else {
            int localVerCode = DeviceUtils.getVersionCode(this);
            if (localVerCode >= newVerCode) {
                mVersionState.setVisibility(View.GONE);
            } else {
                mVersionState.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setSwitchButtonListener() {
        // Each toggle persists 0 for on and 1 for off, the same encoding showNotifyState reads.
        mRlNotifyBtn.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            notifyState = isChecked;
            DataHelper.setIntergerSF(MainApp.getInstance(), "notify_state", notifyState ? 0 : 1);
        });
    }

    @OnClick({R.id.rl_push_setting, R.id.rl_clear_cache, R.id.rl_version, R.id.setting_loginout,
            R.id.rl_protocol, R.id.rl_user_protocol, com.brivarex.doctor.service.yibao.R.id.tv_back,
            R.id.rl_inf_collect, R.id.rl_inf_share, R.id.rl_max_order, R.id.rl_delete_account})
    public void onViewClicked(View view) {
        // Dispatches on view id; every id handled here must also appear in the @OnClick list to
        // receive clicks.
        switch (view.getId()) {
            case com.brivarex.doctor.service.yibao.R.id.tv_back:
                finish();
                break;
            case R.id.rl_clear_cache:
                //清除缓存
                DialogUtils.showCommonDialog(this, "确定清除缓存吗？", () -> {
                    ActivityUtils.clearCache();
                    //清除缓存目录
                    if (DataHelper.deleteDir(DataHelper.getCacheFile(this))) {
                        showCacheSize();
                    }
                });
                break;
            case R.id.setting_loginout:
                // Logout is requested only after confirmation; the follow-up happens in
                // onLogoutSuccess.
                DialogUtils.showCommonDialog(this, "确定退出登录吗？", () -> mPresenter.userLogout());
                break;
            case R.id.rl_protocol:
                //隐私政策
                ActivityUtils.startWebActivity(this, "隐私政策", String.format("https://pub.medsite.example/protocol?plat=%s", "yibao"));
                break;
            case R.id.rl_user_protocol:
                //用户协议
                ActivityUtils.startWebActivity(this, "用户协议", String.format("https://pub.medsite.example/userProtocol?plat=%s", "yibao"));
                break;
            case R.id.rl_version:
                //检测版本更新
                mPresenter.checkVersion(this, getSupportFragmentManager());
                break;
            case R.id.rl_push_setting:
                //点击跳转至App的通知设置页
                NotificationPermissionUtil.openNotification(this);
                break;

            case R.id.rl_inf_collect:
                ActivityUtils.startWebActivity(this, "个人信息收集清单", "https://h5.medsite.example/#/static/infoCollectForAndroid");
                break;
            case R.id.rl_inf_share:
                ActivityUtils.startWebActivity(this, "个人信息共享清单", " https://h5.medsite.example/#/static/infoShareForAndroid");
                break;
            case R.id.rl_max_order:
                // The cap is not changed here; the picker hands the choice to the presenter.
                showMaxOrderNumberPicker();
                break;
            case R.id.rl_delete_account:
                // Confirming the dialog opens the dialer through goToCallPhone.
                DialogUtils.showCommonDialog(this, "请拨打4001234567进行注销账户，注销申请将在15个工作日内处理完成", this::goToCallPhone);
                break;
        }
    }

    @Override
    public void onLogoutSuccess() {
        // Closes the app's server connection before ActivityUtils.logout.
        MainApp.getInstance().getServerConnection().close();
        ActivityUtils.logout();
    }

    @Override
    public void setMaxOrderNumberSuccess(Integer maxNumber) {
        // The new cap is written into the cached doctor, when one is cached, because
        // showMaxOrderNumber reads it from DoctorHelper the next time this screen opens.
        maxOrderNumber = maxNumber;
        // The label and cap change only in this callback, not when the picker reports a choice.
        mTvMaxOrderNumber.setText("" + maxOrderNumber);
        if (doctorInfo != null) {
            doctorInfo.setConsult_count(maxNumber);
            DoctorHelper.getInstance().saveDoctor(doctorInfo);
        }
    }

    private void showMaxOrderNumberPicker() {
        // Bottom picker offering only the values 2, 5 and 10.
        NumberPicker picker = new NumberPicker(this);
        picker.setHeight(picker.getScreenHeightPixels() / 3);
        picker.setCycleDisable(true);
        picker.setDividerVisible(false);
        picker.setOffset(2);//偏移量
        picker.addItem(2);
        picker.addItem(5);
        picker.addItem(10);
        // A cap of 0 or below is passed as 0 for the preselected item; the current cap is passed
        // as the item value, not an index.
        int selectedNumber = maxOrderNumber>0?maxOrderNumber:0;
        picker.setSelectedItem(selectedNumber);//一般适用于"上次选择"
        picker.setLabel("个");
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        picker.setTextColor(ContextCompat.getColor(this, R.color.main_color));
        picker.setCancelTextColor(ContextCompat.getColor(this, R.color.gray_6));
        picker.setSubmitTextColor(ContextCompat.getColor(this, R.color.main_color));
        picker.setPressedTextColor(ContextCompat.getColor(this, R.color.main_color));
        picker.setTopHeight(50);
        picker.setTopLineColor(ContextCompat.getColor(this, R.color.gray_b));
        picker.setOnNumberPickListener(new NumberPicker.OnNumberPickListener() {
            @Override
            public void onNumberPicked(int index, Number item) {
                // The picked value, not its index, goes to the presenter; the screen updates later
                // in setMaxOrderNumberSuccess.
                Integer maxNumber = item.intValue();
                mPresenter.setMaxNumber(maxNumber);
            }
        });

        picker.show();
    }

    private void goToCallPhone(){
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:4001234567");
        intent.setData(data);
        startActivity(intent);
    }
}
