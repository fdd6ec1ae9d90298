/*
 * Shows and replaces a doctor's signature image, acting as the view half of a presenter pair that
 * Dagger injects. On start it asks the presenter for the stored signature, and the presenter
 * answers through refreshSignature, which shows either a name-and-date placeholder or the image at
 * the given URL, loaded with Glide. Replacing a signature starts at the modify button and may pass
 * through a teaching dialog before the upload menu. From there a permission check and a cropped
 * picture pick lead to onActivityResult, then to presenter upload and modify calls whose callbacks
 * keep currentSign at the latest known URL. All three dialogs are created on first use and then
 * reused.
 */
package com.brivarex.doctor.service.mvp.ui.signature.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.PermissionUtil;
import com.brivarex.doctor.service.app.MainApp;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.app.utils.GlideEngine;
import com.brivarex.doctor.service.di.component.DaggerSignatureComponent;
import com.brivarex.doctor.service.mvp.contract.SignatureContract;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.presenter.SignaturePresenter;
import com.brivarex.doctor.service.mvp.ui.signature.dialog.SignPreviewDialog;
import com.brivarex.doctor.service.mvp.ui.signature.dialog.SignTeachingDialog;
import com.brivarex.doctor.service.mvp.ui.signature.dialog.UploadSignDialog;
import com.brivarex.doctor.service.utils.DateUtils;
import com.brivarex.doctor.service.utils.PermissionUtils;
import com.brivarex.doctor.service.utils.SharedPreferencesUtils;
import com.brivarex.doctor.service.utils.ToastUtils;
import com.brivarex.doctor.service.utils.ViewUtils;
import com.brivarex.doctor.service.yibao.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Date;
import java.util.List;

public class SignatureActivity extends YBaseActivity<SignaturePresenter> implements SignatureContract.View{

    @BindView(R.id.tv_titlebar_title)
    TextView vTitle;

    @BindView(R.id.tv_back)
    TextView vBack;

    @BindView(com.brivarex.doctor.service.R.id.ca_signature_view)
    View vCaSignatureView;

    @BindView(com.brivarex.doctor.service.R.id.name_tv)
    TextView vNameTv;

    @BindView(com.brivarex.doctor.service.R.id.date_tv)
    TextView vDateTv;

    @BindView(com.brivarex.doctor.service.R.id.writing_signature_iv)
    ImageView vWritingSignatureIv;

    @BindView(com.brivarex.doctor.service.R.id.preview_signature_btn)
    TextView vPreviewSignatureBtn;

    @BindView(com.brivarex.doctor.service.R.id.modify_signature_btn)
    TextView vModifySignatureBtn;

    /**
     * Preference key whose true value means the teaching dialog was left through its go-modify
     * button; the default false makes the first tap on the modify button show teaching first.
     */
    private static String KEY_HAS_SHOW_TEACHING = "key_has_show_teaching";

    /**
     * Request codes for the gallery pick and the camera capture; onActivityResult handles both the
     * same way.
     */
    private static int REQUEST_CHOOSE_IMAGE = 10001;
    private static int REQUEST_TAKE_PICTURE = 10002;

    /**
     * Latest signature URL known to this screen, set by refreshSignature when a URL exists, by
     * uploadPicSuccess and by onModifySignSuccess; it stays null until one of those runs, and the
     * preview button sends whatever it holds.
     */
    String currentSign;

    /**
     * Dialogs are built on first use and kept, so later taps reuse the same instance along with
     * its listeners.
     */
    UploadSignDialog uploadSignDialog = null;

    SignPreviewDialog signPreviewDialog = null;
    SignTeachingDialog teachingDialog = null;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Fills mPresenter, which initData dereferences, so injection has to run before initData.
        DaggerSignatureComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return com.brivarex.doctor.service.R.layout.activity_signature;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ViewUtils.text(vTitle, "签名设置");

        initClickListener();

        // Loads the stored signature; the answer comes back through refreshSignature.
        mPresenter.getDoctorSign();
    }

    private void initClickListener(){
        vBack.setOnClickListener(view -> {
            killMyself();
        });

        // 预览签名
        vPreviewSignatureBtn.setOnClickListener(view -> {
            mPresenter.getSignPreview(currentSign);
        });

        // 修改签名
        vModifySignatureBtn.setOnClickListener(view -> {
            // Teaching shows on every tap until its go-modify button stores true; closing it with
            // the other button leaves the flag false.
            if(!SharedPreferencesUtils.getBoolean(this, KEY_HAS_SHOW_TEACHING, false)){
                showSignTeachingDialog();
            }else{
                showUploadSignDialog();
            }
        });
    }

    @Override
    public void refreshSignature(String signUrl) {
        // A null or empty URL means no signature exists, so the placeholder with the doctor's name
        // and today's date is shown instead of an image, and currentSign is left as it was.
        if(TextUtils.isEmpty(signUrl)){
            ViewUtils.gone(vWritingSignatureIv);
            ViewUtils.show(vCaSignatureView);

            DoctorInfo doctorInfo = DoctorHelper.getInstance().getDoctorInfo();
            ViewUtils.text(vNameTv, doctorInfo.getDoctor_name());
            ViewUtils.text(vDateTv, DateUtils.getDateYmd(new Date()));
        }else{
            // Keeps the URL so the preview button has a value to send.
            currentSign = signUrl;

            ViewUtils.gone(vCaSignatureView);
            ViewUtils.show(vWritingSignatureIv);
            Glide.with(this).load(signUrl).into(vWritingSignatureIv);
        }
    }

    @Override
    public void renderSignaturePreview(String signUrl) {
        showSignPreview(signUrl);
    }

    @Override
    public void onModifySignSuccess(String url) {
        // 更新本地保存签名
        currentSign = url;
    }

    // 显示签名预览的dialog
    private void showSignPreview(String imgUrl){
        // Both branches set the URL and re-render before showing, so a reused dialog shows the
        // newest image rather than the one it was built with.
        if(signPreviewDialog == null){
            signPreviewDialog = new SignPreviewDialog(this);
            signPreviewDialog.setImgUrl(imgUrl);
            signPreviewDialog.renderPreviewImg();
            signPreviewDialog.show();
        }else{
            signPreviewDialog.setImgUrl(imgUrl);
            signPreviewDialog.renderPreviewImg();
            signPreviewDialog.show();
        }
    }

    private void showUploadSignDialog(){
        if(uploadSignDialog == null){
            uploadSignDialog = new UploadSignDialog(this, new UploadSignDialog.OnMenuClick() {
                @Override
                public void onUploadImageClick() {
                    // Storage permission guards the gallery; on success the picker opens for one
                    // image, cropped to a 2:1 frame, and the result comes back under
                    // REQUEST_CHOOSE_IMAGE.
                    PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
                        @Override
                        public void onRequestPermissionSuccess() {
                            // 调用相册
                            PictureSelector.create(SignatureActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .enableCrop(true)
                                    .maxSelectNum(1)
                                    .circleDimmedLayer(false)
                                    .withAspectRatio(2, 1)
                                    .showCropGrid(false)
                                    .showCropFrame(false)
                                    .compress(true)
                                    .rotateEnabled(false)
                                    .isCamera(false)
                                    .forResult(REQUEST_CHOOSE_IMAGE);
                        }

                        @Override
                        public void onRequestPermissionFailure(List<String> permissions) {
                            ToastUtils.showShort(getString(com.brivarex.doctor.service.R.string.msg_request_permissions_failure));
                        }

                        @Override
                        public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                            // When the user has chosen never to be asked again, the system prompt
                            // no longer appears, so the user is sent to the settings page instead.
                            PermissionUtils.showPermissionWarningAndGoToSettingPage(SignatureActivity.this, permissions, "请打开读写手机存储权限，否则无法使用相册功能");
                        }
                    }, new RxPermissions(SignatureActivity.this), MainApp.getMainErrorHandler());
                }

                @Override
                public void onOpenCameraClick() {
                    // The camera path asks for camera and storage permissions; a capture is
                    // cropped to 2:1 like a gallery pick and returns under REQUEST_TAKE_PICTURE.
                    PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
                        @Override
                        public void onRequestPermissionSuccess() {
                            // 唤起相机
                            PictureSelector.create(SignatureActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .enableCrop(true)
                                    .circleDimmedLayer(false)
                                    .withAspectRatio(2, 1)
                                    .showCropGrid(false)
                                    .compress(true)
                                    .showCropFrame(false)
                                    .rotateEnabled(false)
                                    .forResult(REQUEST_TAKE_PICTURE);
                        }

                        @Override
                        public void onRequestPermissionFailure(List<String> permissions) {
                            ToastUtils.showShort(getString(com.brivarex.doctor.service.R.string.msg_request_permissions_failure));
                        }

                        @Override
                        public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                            // The message depends on which permissions were permanently denied:
                            // two means both, one means whichever it names; any other list shows
                            // nothing.
                            if (permissions.size() == 2) {
                                PermissionUtils.showPermissionWarningAndGoToSettingPage(SignatureActivity.this, permissions, "请打开相机和读写手机存储权限，否则无法使用拍照功能");
                            } else if (permissions.size() == 1 && permissions.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                PermissionUtils.showPermissionWarningAndGoToSettingPage(SignatureActivity.this, permissions, "请打开读写手机存储权限，否则无法使用拍照功能");
                            } else if (permissions.size() == 1 && permissions.get(0).equals(Manifest.permission.CAMERA)) {
                                PermissionUtils.showPermissionWarningAndGoToSettingPage(SignatureActivity.this, permissions, "请打开相机权限，否则无法使用拍照功能");
                            }
                        }
                    }, new RxPermissions(SignatureActivity.this), MainApp.getMainErrorHandler());
                }
            });
            uploadSignDialog.show();
        }else{
            uploadSignDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick does nothing here and leaves the upload dialog open.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CHOOSE_IMAGE || requestCode == REQUEST_TAKE_PICTURE) {
                // Only the first item is uploaded, and the gallery limits the selection to one; an
                // empty list still closes the upload dialog.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    mPresenter.uploadPic(selectList.get(0));
                }
                uploadSignDialog.dismiss();
            }
        }
    }

    // 上传图片成功
    @Override
    public void uploadPicSuccess(String picUrl) {
        // Set before the server update finishes; onModifySignSuccess writes the confirmed URL
        // again afterwards.
        currentSign = picUrl;
        mPresenter.modifyDoctorSign(picUrl);
    }

    /**
     * 签名教学的弹框
     * */
    private void showSignTeachingDialog(){
        if(teachingDialog == null){
            teachingDialog = new SignTeachingDialog(this);
            // This button only closes the dialog and stores no flag, so teaching returns on the
            // next modify tap.
            teachingDialog.setIKnowListener(() -> {
                teachingDialog.dismiss();
            });
            teachingDialog.setGoModifyListener(() -> {
                teachingDialog.dismiss();

                // 修改存储
                SharedPreferencesUtils.putBoolean(this, KEY_HAS_SHOW_TEACHING, true);

                showUploadSignDialog();
            });
            teachingDialog.show();
        }else{
            teachingDialog.show();
        }
    }
}
