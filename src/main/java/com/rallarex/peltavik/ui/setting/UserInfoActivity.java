/*
 * Shows and edits the signed-in user's profile: initData fills the views from AppPrefs, and each
 * clickable item in onClick starts one flow. An avatar change goes picker, then crop, then an
 * OssUploader upload, then a changeCover request, with loadingDialog2 open from the pick until
 * onFail or showMessage closes it. WeChat binding is split across two calls: onClick sends the
 * auth request and sets waitingWxAuth, and onResume later reads the code saved in AppPrefs and
 * posts bindWx. The MessageView callbacks act on AppPrefs rather than on values taken from a
 * reply.
 */
package com.rallarex.peltavik.ui.setting;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import app.view2.MessageView;
import app.diary.presenter.ListPresenterProvider;
import app.diary.presenter.NamedEmptyCallback;
import app.diary.presenter.NamedListCallback;
import app.diary.presenter.ResetCallback;
import app.ui.dialog.ChooseDialog;
import app.ui.dialog.NicknameInputDialog;
import app.dialog.SimpleDialog;
import app.diary.core.AppPrefs;
import app.diary.core.OssUploader;
import com.diary.app.util.image.PictureImageEngine;
import app.inject.provider.GlobalAppComponentHolder;
import app.inject.component.DaggerActivityComponent;
import app.ui.holder.ActivityHolder;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.params.PhoneParams;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import com.rallarex.peltavik.tool.ToastManager;
import app.common.text.util.StringUtils;

public class UserInfoActivity extends RxBaseActivity<ListPresenterProvider> implements MessageView {

    @BindView(R.id.img_user_head)
    public ImageView mImgUserHead;

    @BindView(R.id.txt_nickname)
    public TextView mTxtNickName;

    @BindView(R.id.txt_mobile_num)
    public TextView mTxtMobileNum;

    @BindView(R.id.txt_wx_bind)
    public TextView mTxtBindWX;

    @BindView(R.id.txt_user_id)
    public TextView mTxtUID;

    @BindView(R.id.txt_vip_end_date)
    public TextView mTxtEndDate;

    @BindView(R.id.group_end_date)
    public LinearLayout mGroupEndDate;

    public ChooseDialog headPickerDialog;

    public IWXAPI wxApi;
    /**
     * Set only while a WeChat auth request is outstanding; onResume clears it on the first resume
     * after the request, so the stored code is checked once per request.
     */
    public boolean waitingWxAuth = false;
    public RequestOptions requestOptions;
    public String mobile;
    public String nickName;
    /**
     * 0 means not bound; any other value counts as bound, both for the label in initData and for
     * the bind click in onClick.
     */
    public int wxBindState;

    public static final int DEFAULT_FLAG = 0;
    /**
     * Shared progress dialog: shown when a picked image starts uploading, dismissed by onFail or
     * by showMessage.
     */
    public SimpleDialog loadingDialog2;
    public NicknameInputDialog nickNameDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    /**
     * Builds the Dagger component from an ActivityHolder wrapping this screen plus the app-wide
     * component, then injects this activity's members.
     */
    @Override
    public void initPresenter() {
        DaggerActivityComponent.ActivityComponentBuilder builder = DaggerActivityComponent.builder();
        builder.setActivityModule(new ActivityHolder(this));
        builder.setAppComponent(GlobalAppComponentHolder.getAppComponent());
        ((DaggerActivityComponent) builder.build()).userInfoActivityInjector.injectMembers(this);
    }

    @Override
    public void initData() {
        if (tvTitle != null) {
            tvTitle.setText("个人信息");
        }
        setTopLineVisible(false);

        String headUrl = AppPrefs.getHeadImgUrl();
        mobile = AppPrefs.getUserMobile();
        nickName = AppPrefs.getUserNickname();

        // Read straight from the key-value store with 0 as the default, so a missing key shows the
        // unbound state.
        wxBindState = AppPrefs.kv.getInt("user_is_bindwx", 0);

        loadingDialog2 = new SimpleDialog(this);
        // Touching outside cannot close the dialog, so it stays up for the whole upload.
        loadingDialog2.setCanceledOnTouchOutside(false);

        // The app is registered under the same id it was created with; this must happen before
        // sendReq in onClick.
        wxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        wxApi.registerApp("WX_APP_ID_PLACEHOLDER");

        // A 36-pixel corner radius, kept in a field so showMessage loads the avatar with the same
        // rounding.
        requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(36));

        // An empty stored URL skips loading and leaves the ImageView as the layout set it.
        if (!"".equals(headUrl)) {
            Glide.with(this)
                    .load(AppPrefs.getHeadImgUrl())
                    .apply(requestOptions)
                    .into(mImgUserHead);
        }

        mTxtNickName.setText(nickName);
        // Values shorter than 11 characters are shown raw, because maskMobile reads from index 7
        // onward; 11 characters or more are masked.
        if (mobile.length() < 11) {
            mTxtMobileNum.setText(mobile);
        } else {
            mTxtMobileNum.setText(maskMobile(mobile));
        }
        // left-pad the user id with zeros to ten digits
        StringBuffer sBuffer = new StringBuffer("0000000000");
        // Appending to ten zeros and keeping the last ten characters pads and truncates at once:
        // id 12345 gives 000000000012345, whose last ten are 0000012345; an id longer than ten
        // digits keeps only its last ten.
        sBuffer.append(AppPrefs.getUserId());
        mTxtUID.setText(sBuffer.substring(sBuffer.length() - 10, sBuffer.length()));

        // Only the unbound state gets the main colour; the bound text keeps the colour from the
        // layout.
        if (wxBindState == 0) {
            mTxtBindWX.setText("绑定");
            mTxtBindWX.setTextColor(getResources().getColor(R.color.mainColor));
        } else {
            mTxtBindWX.setText("已绑定");
        }
        // VIP state 4 shows fixed lifetime text in place of an end date.
        if (AppPrefs.getVipState() == 4) {
            mTxtEndDate.setText("终身会员");
        } else {
            mTxtEndDate.setText(AppPrefs.getVipEndDate());
        }
        headPickerDialog = new ChooseDialog(this);
        // The left choice opens the camera and the right one the gallery; cancel does nothing
        // here.
        headPickerDialog.setOnChooseItemClickListener(new OptionListener(this, new ChooseDialog.ChooseListener() {
            @Override
            public void leftSelect() {
                openCamera();
            }

            @Override
            public void rightSelect() {
                openGallery();
            }

            @Override
            public void cancel() {

            }
        }));
        // The end-date row appears for every VIP state except 0, including lifetime state 4.
        if (AppPrefs.getVipState() != 0) {
            mGroupEndDate.setVisibility(View.VISIBLE);
        } else {
            mGroupEndDate.setVisibility(View.GONE);
        }

        nickNameDialog = new NicknameInputDialog(this);
        nickNameDialog.setOnSureClickListener(new NicknameSureListener(this));

    }

    @OnClick({R.id.change_avatar, R.id.nick_name, R.id.bind_wx, R.id.change_phone, R.id.cancel_account, R.id.logout})
    public void onClick(View it) {
        // Only the change-phone and cancel-account cases set an intent; every other case leaves it
        // null, so no screen is started.
        Intent intent = null;
        switch (it.getId()) {
            case R.id.change_avatar:
                // show() runs first so the dialog's views can exist; where a view is still null,
                // the text is put into the dialog's matching plain field instead.
                headPickerDialog.show();
                if (headPickerDialog.titleView != null) {
                    headPickerDialog.titleView.setText("更换头像");
                } else {
                    headPickerDialog.titleText = "更换头像";
                }
                if (headPickerDialog.cameraView != null) {
                    headPickerDialog.cameraView.setVisibility(View.VISIBLE);
                    headPickerDialog.cameraView.setText("拍照");
                } else {
                    headPickerDialog.leftText = "拍照";
                }
                if (headPickerDialog.galleryView != null) {
                    headPickerDialog.galleryView.setVisibility(View.VISIBLE);
                    headPickerDialog.galleryView.setText("从手机相册选择");
                } else {
                    headPickerDialog.rightText = "从手机相册选择";
                }
                break;
            case R.id.bind_wx:
                // A user who is already bound gets no action from this item.
                if (wxBindState == 0) {
                    if (!wxApi.isWXAppInstalled()) {
                        ToastManager.shortShow("你的设备没有安装微信，请先下载微信");
                        return;
                    }
                    // Clearing the stored code first means onResume finds a non-empty code only if
                    // one was saved after this request.
                    AppPrefs.setWxLoginCode("");
                    waitingWxAuth = true;
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "test_login";
                    wxApi.sendReq(req);
                }
                break;
            case R.id.change_phone:
                intent = new Intent(this, ChangePhoneActivity.class);
                break;
            case R.id.nick_name:
                nickNameDialog.show();
                if (nickNameDialog.titleView != null) {
                    nickNameDialog.titleView.setText("编辑昵称");
                }
                // The dialog is prefilled from prefs, not from the nickName field, with the cursor
                // at the end; an empty name skips setSelection.
                String nickName = AppPrefs.getUserNickname();
                EditText nameInput = nickNameDialog.nicknameInput;
                if (nameInput != null) {
                    nameInput.setText(nickName);
                    if (!TextUtils.isEmpty(nickName)) {
                        nickNameDialog.nicknameInput.setSelection(nickName.length());
                    }
                }
                if (nickNameDialog.nicknameInput != null) {
                    nickNameDialog.nicknameInput.setHint("请输入昵称");
                }
                if (nickNameDialog.confirmView != null) {
                    nickNameDialog.confirmView.setText("确定");
                }

                break;
            case R.id.cancel_account:
                intent = new Intent(this, CancellationActivity.class);
                break;
            case R.id.logout:
                // The request carries the session it ends: local prefs are cleared on its answer (onRetry).
                presenter.subscribe(presenter.api.logout(), new ResetCallback(presenter));
                break;
            default:
                break;
        }
        if (intent != null)
            startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each request is handled on the first resume after it, which comes when the user returns
        // from the WeChat auth screen.
        if (waitingWxAuth) {
            waitingWxAuth = false;
            String code = AppPrefs.getWxLoginCode();
            // If no code was saved, no bind request is sent.
            if (!"".equals(code)) {
                PhoneParams params = new PhoneParams();
                params.setCode(code);
                presenter.subscribe(presenter.api.bindWx(params), new NamedEmptyCallback(presenter));
            }
        }
        // Nickname and mobile are re-read on every resume, so changes made while this screen was
        // hidden show up; the masking rule matches initData's.
        mTxtNickName.setText(AppPrefs.getUserNickname());
        mobile = AppPrefs.getUserMobile();
        if (mobile.length() < 11) {
            mTxtMobileNum.setText(mobile);
        } else {
            mTxtMobileNum.setText(maskMobile(mobile));
        }


    }

    @Override
    public void onRetry() {
        AppPrefs.logout(this);
    }

    /**
     * Refreshes only the nickname text from prefs.
     */
    @Override
    public void onClear() {
        mTxtNickName.setText(AppPrefs.getUserNickname());
    }

    /**
     * Ignores msg. It reloads the avatar from prefs, which onUploadSuccess updated before sending
     * changeCover, and closes the loading dialog opened in onResult.
     */
    @Override
    public void showMessage(String msg) {
        Glide.with(this)
                .load(AppPrefs.getHeadImgUrl())
                .apply(requestOptions)
                .into(mImgUserHead);
        loadingDialog2.dismiss();
    }

    /**
     * Needs at least 8 characters, and the callers in this class pass only 11 or more. It keeps
     * the first 3 characters and everything from index 7, so 13812345678 gives 138****5678.
     */
    public final String maskMobile(String mobile) {
        StringBuffer sb = new StringBuffer();
        sb.append(mobile.substring(0, 3));
        sb.append("****");
        sb.append(mobile.substring(7, mobile.length()));
        return sb.toString();
    }

    /**
     * Opens a gallery picker for one image, with no camera entry and a 1:1 crop, then uploads the
     * pick the same way as openCamera.
     */
    public void openGallery() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(1)
                .isCamera(false)
                .imageEngine(PictureImageEngine.getInstance())
                .isEnableCrop(true)// 是否裁剪
                .withAspectRatio(1, 1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        loadingDialog2.show();
                        String path = "";
                        // Android Q and later use the copied file path; older versions use the
                        // crop output path.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            path = result.get(0).getAndroidQToPath();
                        } else {
                            path = result.get(0).getCutPath();
                        }
                        // The upload key is "think/upload" followed directly by the local path.
                        String url = StringUtils.concat("think/upload", path);
                        OssUploader.getInstance().uploadImage(url, path, 0, new OssUploader.UploadCallback() {
                            @Override
                            public void onUploadSuccess(int duration, String cover, String videoUrl, Long size) {
                                // The new URL is saved locally before the server is told, and it
                                // is passed to NamedListCallback along with the request.
                                AppPrefs.setHeadImgUrl(videoUrl);
                                PhoneParams params = new PhoneParams();
                                params.setCover(videoUrl);
                                presenter.subscribe(presenter.api.changeCover(params), new NamedListCallback(presenter, videoUrl));
                            }

                            @Override
                            public void onProgress2(int currentSize) {

                            }

                            @Override
                            public void onFail() {
                                // Only failure closes the dialog here; on success it stays open
                                // past the upload.
                                loadingDialog2.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * The same crop and upload flow as openGallery, starting from the camera instead.
     */
    public void openCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(PictureImageEngine.getInstance())
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        loadingDialog2.show();
                        String path = "";
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            path = result.get(0).getAndroidQToPath();
                        } else {
                            path = result.get(0).getCutPath();
                        }
                        String url = StringUtils.concat("think/upload", path);
                        OssUploader.getInstance().uploadImage(url, path, 0, new OssUploader.UploadCallback() {
                            @Override
                            public void onUploadSuccess(int duration, String cover, String videoUrl, Long size) {
                                AppPrefs.setHeadImgUrl(videoUrl);
                                PhoneParams params = new PhoneParams();
                                params.setCover(videoUrl);
                                presenter.subscribe(presenter.api.changeCover(params), new NamedListCallback(presenter, videoUrl));
                            }

                            @Override
                            public void onProgress2(int currentSize) {

                            }

                            @Override
                            public void onFail() {
                                loadingDialog2.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


    /**
     * Runs when the permission tip is confirmed: asks for the camera and storage permissions, then
     * opens the camera.
     */
    public void runFirstAction() {
        // The camera opens only when every requested permission is granted; a partial grant does
        // nothing.
        new XXPermissions(this).permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                if (allGranted) {
                    openCamera();
                }
            }
        });
    }

    /**
     * Same as runFirstAction for the gallery, which needs only the storage permissions.
     */
    public void runSecondAction() {
        // As above, the gallery opens only if both storage permissions are granted.
        new XXPermissions(this).permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                if (allGranted) {
                    openGallery();
                }
            }
        });
    }

    /**
     * The avatar dialog's listener. ChooseDialog reads the screen through this$0; the choices go on
     * to the screen's listener.
     */
    public static class OptionListener implements ChooseDialog.ChooseListener {
        public final UserInfoActivity this$0;
        /**
         * Receives each choice unchanged; this class adds no logic of its own.
         */
        public final ChooseDialog.ChooseListener choice;

        public OptionListener(UserInfoActivity activity, ChooseDialog.ChooseListener choice) {
            this$0 = activity;
            this.choice = choice;
        }

        @Override
        public void leftSelect() {
            choice.leftSelect();
        }

        @Override
        public void rightSelect() {
            choice.rightSelect();
        }

        @Override
        public void cancel() {
            choice.cancel();
        }
    }

    /**
     * The nickname dialog's listener. NicknameSaveClick reads the screen through outer.
     */
    public static class NicknameSureListener implements NicknameInputDialog.NicknameInputListener {
        public final UserInfoActivity outer;

        public NicknameSureListener(UserInfoActivity activity) {
            outer = activity;
        }
    }
}
