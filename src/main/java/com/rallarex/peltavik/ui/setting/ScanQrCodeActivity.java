/*
 * A QR scanning screen with two input paths. Live camera scanning runs through a CaptureHelper
 * over the surface and viewfinder, and its results pass via onResultCallback into
 * handleScanResult. The image-picking path needs storage permission, resolves the chosen image to
 * a file path in onActivityResult, and then runs a QrCodeDecoder on a new thread. The activity's
 * pause, resume and destroy calls are forwarded to the helper.
 */
package com.rallarex.peltavik.ui.setting;

import app.diary.core.FileUtils;
import app.ui.dialog.PermissionHintDialog;
import app.ui.flow.setting.QrCodeDecoder;
import app.ui.flow.setting.ScanQrPermissionAction;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.XXPermissions;
import com.king.zxing.CaptureHelper;
import com.king.zxing.OnCaptureCallback;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.peltavik.R;
import com.king.zxing.ViewfinderView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import com.rallarex.peltavik.tool.JumpActivityTool;
import com.rallarex.peltavik.tool.ToastManager;

/**
 扫描二维码界面
 */
public class ScanQrCodeActivity extends BaseActivity implements OnCaptureCallback {

    @BindView(R.id.surfaceView)
    public SurfaceView surfaceView;
    @BindView(R.id.viewfinderView)
    public ViewfinderView viewfinderView;
    /**
     * This is the subclass's own title field, separate from BaseActivity's. initData sets the text
     * through super.tvTitle and moves this view down below the status bar.
     */
    @BindView(R.id.tvTitle)
    public TextView tvTitle;


    /**
     * Null until initData runs, which is why the lifecycle overrides check it before use.
     */
    public CaptureHelper captureHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_qr_code;
    }

    @Override
    public void initData() {
        if(super.tvTitle!=null){
            super.tvTitle.setText("扫描二维码");
        }
        setStatusBar(false, android.R.color.transparent);
        //设置toolbar到安全区域
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tvTitle.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        tvTitle.setLayoutParams(layoutParams);

        // The result callback is registered before onCreate. Scanning is set up for full-screen,
        // beep, no vertical codes, inverted-luminance codes accepted, and single-shot rather than
        // continuous.
        captureHelper = new CaptureHelper(this, surfaceView, viewfinderView, null);
        //扫码结果回掉监听
        captureHelper.setOnCaptureCallback(this);
        captureHelper.onCreate();
        captureHelper.playBeep(true);
        captureHelper.fullScreenScan(true);
        captureHelper.supportVerticalCode(false);
        captureHelper.supportLuminanceInvert(true);
        captureHelper.continuousScan(false);

    }
    @OnClick({R.id.btnPickImage})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btnPickImage:
                //检查存储卡读写权限
                if(XXPermissions.isGranted(this,"android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE")){
                    Intent innerIntent0 = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    innerIntent0.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(innerIntent0, 1);
                    return;
                }
                // Without permission, nothing is opened yet; the dialog hands the continue action
                // to ScanQrPermissionAction.
                PermissionHintDialog permissionHintDialog=new PermissionHintDialog(this);
                permissionHintDialog.setHint("需要读取手机存储权限才能选择图片。");
                permissionHintDialog.onContinue=new ScanQrPermissionAction(this);
                permissionHintDialog.show();
                break;
            default:
                break;
        }
    }
    // 获取图像后的回掉方法
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Stays null unless one of the branches below resolves a path, and an empty or null path
        // skips decoding.
        String photo_path = null;

        if (resultCode == Activity.RESULT_OK && intent != null) {
            switch (requestCode) {
                case 1:
                    Uri u = intent.getData();
                    // The shared FileUtils instance is created on first use.
                    if(FileUtils.instance==null){
                        FileUtils.instance=new FileUtils();
                    }
                    FileUtils fileUtils = FileUtils.instance;
                    // From API 24 the picked image is copied into getFilesDir() under the last
                    // segment of the URI path, and that copy's path is used; for example, a path
                    // ending in "/media/42" gives a file named "42".
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //Android 7.0及以上先把图片复制到应用目录再读取
                        File filesDir = getFilesDir();
                        String fileName = null;
                        if (u != null) {
                            String path = u.getPath();
                            int lastIndexOf = path.lastIndexOf('/');
                            // A path with no '/' leaves fileName null, so photo_path stays null
                            // and nothing is decoded.
                            if (lastIndexOf != -1) {
                                fileName = path.substring(lastIndexOf + 1);
                            }
                        }
                        if (!TextUtils.isEmpty(fileName)) {
                            File file = new File(filesDir + File.separator + fileName);
                            try {
                                InputStream inputStream = getContentResolver().openInputStream(u);
                                if (inputStream != null) {
                                    // Try-with-resources closes both streams even if the copy
                                    // fails. Any exception deletes the partial file and returns
                                    // without decoding.
                                    try (InputStream in = inputStream; OutputStream outputStream = new FileOutputStream(file)) {
                                        fileUtils.copyStream(in, outputStream);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                file.delete();
                                return;
                            }
                            photo_path = file.getAbsolutePath();
                        }
                    } else if (DocumentsContract.isDocumentUri(this, u)) {
                        if ("com.android.externalstorage.documents".equals(u.getAuthority())) {
                            // Document ids look like "primary:DCIM/a.jpg", which maps to the
                            // external storage directory plus "/DCIM/a.jpg"; volumes other than
                            // primary leave the path null.
                            String[] split = DocumentsContract.getDocumentId(u).split(":");
                            if ("primary".equalsIgnoreCase(split[0])) {
                                photo_path = Environment.getExternalStorageDirectory() + "/" + split[1];
                            }
                        } else if ("com.android.providers.downloads.documents".equals(u.getAuthority())) {
                            // The download's document id is parsed as a long row id, appended to
                            // the public downloads URI, and that URI is queried for a path.
                            String documentId = DocumentsContract.getDocumentId(u);
                            u = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                                    Long.parseLong(documentId));
                            photo_path = fileUtils.getFilePathFromUri(this, u, null, null);
                        } else if ("com.android.providers.media.documents".equals(u.getAuthority())) {
                            // Media ids such as "image:42" are split into a type and a row id; the
                            // id becomes the "_id=?" argument, and an unrecognised type leaves
                            // contentUri null.
                            String[] split = DocumentsContract.getDocumentId(u).split(":");
                            String type = split[0];
                            Uri contentUri = null;
                            if ("image".equals(type)) {
                                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                            } else if ("video".equals(type)) {
                                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                            } else if ("audio".equals(type)) {
                                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                            }
                            photo_path = fileUtils.getFilePathFromUri(this, contentUri, "_id=?", new String[]{split[1]});
                        }
                    } else if ("content".equalsIgnoreCase(u.getScheme())) {
                        // A plain content URI is queried directly, while a file URI already holds
                        // its path.
                        photo_path = fileUtils.getFilePathFromUri(this, u, null, null);
                    } else if ("file".equalsIgnoreCase(u.getScheme())) {
                        photo_path = u.getPath();
                    }
                    if(!TextUtils.isEmpty(photo_path)){
                        QrCodeDecoder qrCodeDecoder = new QrCodeDecoder(ScanQrCodeActivity.this, photo_path);
                        // Decoding runs on a new thread for each picked image, off the UI thread.
                        new Thread(qrCodeDecoder).start();
                    }

                    break;
            }
        }
    }
    public static final int defaultIndex=0;
    public final void handleScanResult(String result){
        System.out.println("--=result=="+result);
        if(result==null){
            ToastManager.shortShow("图片中没找到二维码");
            return;
        }
        if(result.startsWith("{")){
            //以{开头的内容不做处理
        }else if(result.startsWith("http://")||result.startsWith("https://")){
            //jump to the destination page
            JumpActivityTool.startWebViewActivity(ScanQrCodeActivity.this,"",result);
            finish();
        }else{
            ToastManager.shortShow("无效的二维码");
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if(captureHelper!=null){
            captureHelper.onDestroy();
        }
    }

    @Override
    public boolean onResultCallback(String result) {
        // Live camera results take the same path as decoded images.
        handleScanResult(result);
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The helper follows the activity's lifecycle so it can stop and restart the camera along
        // with it.
        if(captureHelper!=null){
            captureHelper.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(captureHelper!=null){
            captureHelper.onResume();
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch events go to the helper first, then through normal handling, whose result is
        // returned.
        captureHelper.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
}
