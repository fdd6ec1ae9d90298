/*
 * Shows a QR code of the doctor's invite URL and shares an invite through CommonShare. initData
 * reads the stored profile, builds a default share title and text, asks the presenter for custom
 * invite text when the doctor type is 2, and draws the QR code. onRenderDoctorInvite may later
 * replace the title and text. showShare reads title, text and inviteUrl when the share view is
 * clicked, so whatever values are current then are shared.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.MainApp;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.app.share.CommonShare;
import com.brivarex.doctor.service.app.share.ShareContent;
import com.brivarex.doctor.service.di.component.DaggerInviteDownloadComponent;
import com.brivarex.doctor.service.di.module.InviteDownloadModule;
import com.brivarex.doctor.service.mvp.contract.InviteDownloadContract;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInvite;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.presenter.InviteDownloadPresenter;
import com.brivarex.doctor.service.widget.TextDrawableView;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

/**
 * Name：InviteDownload
 * Description：邀请下载
 */

public class InviteDownloadActivity extends YBaseActivity<InviteDownloadPresenter> implements InviteDownloadContract.View {
    @BindView(com.brivarex.doctor.service.yibao.R.id.tv_back)
    TextDrawableView mTvBack;
    @BindView(com.brivarex.doctor.service.yibao.R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @BindView(R.id.ivQrcodeDown)
    ImageView ivQrcodeDown;

    /**
     * Set in initData and used both for the QR image and as the share link.
     */
    private String inviteUrl;
    private String title;
    private String text;

    @Override
    public int initView(final Bundle savedInstanceState) {
        return R.layout.activity_invite_download;
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerInviteDownloadComponent
                .builder()
                .appComponent(appComponent)
                .inviteDownloadModule(new InviteDownloadModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitlebarTitle.setText("邀请入驻");
        DoctorInfo doctorInfo = DoctorHelper.getInstance().getDoctorInfo();
        // Without a stored profile the screen closes before any view is filled.
        if (doctorInfo == null) {
            finish();
            return;
        }
        inviteUrl = doctorInfo.getInvite_url();
        String doctor_name = doctorInfo.getDoctor_name();
        // An empty invite URL leaves the title, text and QR image unset and skips the invite
        // request.
        if (TextUtils.isEmpty(inviteUrl)) {
            return;
        }
        String invite_statement = MainApp.getInstance().getString(R.string.invite_statement);
        // The string resource is a format pattern whose placeholder receives the doctor name,
        // formatted with the CHINA locale.
        title = String.format(Locale.CHINA,invite_statement,doctor_name);
        text = getActivity().getResources().getString(R.string.share_invited_desc);

        Integer doctor_type = doctorInfo.getDoctor_type();
        // Objects.equals accepts a null doctor type, which simply skips the request; only type 2
        // fetches custom invite text.
        if(Objects.equals(2,doctor_type)){
            mPresenter.getDoctorInvite();
        }
        // Drawn right away rather than after the invite request, since the QR content depends only
        // on inviteUrl.
        setQrCodeImg(inviteUrl);
    }

    /**
     * 创建二维码图片
     **/
    private void setQrCodeImg(String inviteUrl) {
        // Encodes the URL at 400 by 400 pixels with the launcher icon as the centre logo; a null
        // result leaves the image view unchanged.
        Bitmap bitmap = CodeUtils.createImage(inviteUrl, 400, 400, BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher));
        if (bitmap != null) {
            ivQrcodeDown.setImageBitmap(bitmap);
        }
    }



    @OnClick({com.brivarex.doctor.service.yibao.R.id.tv_back, R.id.tvShowShare})
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == com.brivarex.doctor.service.yibao.R.id.tv_back) {
            killMyself();
        } else if (id == R.id.tvShowShare) {
            showShare();
        }
    }

    /**
     * 获取分享文本内容
     */
    @Override
    public void onRenderDoctorInvite(DoctorInvite invite) {
        // Each field is replaced on its own, so a response that carries only a title keeps the
        // default text.
        if (invite==null)
            return;
       if (!TextUtils.isEmpty(invite.getTitle())){
           title = invite.getTitle();
       }
       if (!TextUtils.isEmpty(invite.getContent())){
           text = invite.getContent();
       }
    }

    private void showShare() {
        final PlatformActionListener listener = new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                showMessage("分享成功");
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                showMessage("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                showMessage("分享成功");
            }
        };
        String iconPath = "http://img.share-assets.example/website/share_icon.png";
        ShareContent content = new ShareContent(title, text, iconPath, inviteUrl);
        CommonShare commonShare = new CommonShare();
        commonShare.share(InviteDownloadActivity.this, content, listener);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
