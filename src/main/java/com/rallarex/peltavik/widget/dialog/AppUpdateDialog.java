/*
 * Shows an app-update prompt with the new version text and, on request, downloads the installer
 * file and hands it to the system installer. The constructor keeps the version string and download
 * address, and onCreate wires the update button to startDownLoad. startDownLoad builds a download
 * job registered under the tag "xx" and reports progress back into the dialog's text views through
 * an AppProgressListener. When the download completes, the file is passed to AndPermission's
 * install flow, while installOther offers a direct install intent for any given file.
 */
package com.rallarex.peltavik.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.tool.SDCardUtil;
import com.rallarex.peltavik.tool.download.AppDownLoadHelper;
import com.rallarex.peltavik.tool.download.AppDownLoadManager;
import com.rallarex.peltavik.tool.download.AppProgressListener;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;

public class AppUpdateDialog extends Dialog {

    TextView dTxtUpdateVision, dTxtProgress, dTxtUpdate;
    LinearLayout dLinearupdateing;
    ImageView mImgClose;
    Context context;
    private String updateVision;
    private String url;

    /**
     * updateVision is both shown as the version text and embedded in the saved file name; url is
     * the download source.
     */
    public AppUpdateDialog(Context context, String updateVision, String url) {
        // 自定义的style
        super(context, R.style.LoadingDialog);
        this.context = context;
        this.url = url;
        this.updateVision = updateVision;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置内容区
        setContentView(R.layout.dialog_appupdate);
        dLinearupdateing = findViewById(R.id.dialog_appupdate_linear_updateing);
        dTxtProgress = findViewById(R.id.dialog_appupdate_txt_updateprogress);
        dTxtUpdate = findViewById(R.id.dialog_appupdate_txt_update);
        dTxtUpdateVision = findViewById(R.id.dialog_appupdate_txt_updatevision);
        mImgClose = findViewById(R.id.dialog_appupdate_img_close);
        dTxtUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the download, or cancels it if a job tagged "xx" already exists, then
                // swaps the button for the progress row.
                startDownLoad();
                dTxtUpdate.setVisibility(View.GONE);
                dLinearupdateing.setVisibility(View.VISIBLE);

            }
        });
        mImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dTxtUpdateVision.setText(updateVision);
    }


    /**
     * Hides the close icon so the user cannot dismiss the prompt that way; mImgClose is only set
     * in onCreate, so calling this before the dialog is first shown has no effect.
     */
    public void setMustUpdate() {
        if (mImgClose != null) {
            mImgClose.setVisibility(View.GONE);
        }

    }

    private void startDownLoad() {
        // The file name joins a fixed prefix, the version and ".apk"; onCompleted rebuilds the
        // same path, so both places must stay in step.
        final String appname = "日刻_" + updateVision + ".apk";
        final AppDownLoadHelper appDownLoadHelper = AppDownLoadManager.getInstance().getHelperByTag("xx");
        // A helper already registered under "xx" means a download is running: it is cancelled, the
        // progress text is reset, and no new job starts on this call.
        if (appDownLoadHelper != null) {
            AppDownLoadManager.getInstance().cancelHelperByTag("xx");
            dTxtProgress.setText("0");
            return;
        }
        new AppDownLoadHelper.Builder()
                .setPath(SDCardUtil.getLogCacheDir(MyApplication.getContext()) + "/" + appname)
                .setTag("xx")
                .setUrl(url)
                .setDownLoadListener(new AppProgressListener() {
                    @Override
                    public void onStart() {
                        Log.i("tag", "========开始");
                        dTxtProgress.setText("0%");

                    }

                    @Override
                    public void update(long current, long total, boolean done) {
                        // Float math keeps the ratio from truncating to zero before scaling: 512
                        // of 2048 bytes gives 51200f / 2048 = 25, shown as "25%".
                        int progress = (int) ((current * 100f) / total);
                        Log.i("tag", "========" + progress);
                        dTxtProgress.setText(progress + "%");
                    }


                    @Override
                    public void onCompleted() {
                        dTxtProgress.setText("100%");
                        Log.i("tag", "========" + Thread.currentThread().getName());
                        File file = new File(SDCardUtil.getLogCacheDir(MyApplication.getContext()) + "/" + appname);
                        AndPermission.with(context)
                                .install()
                                .file(file)
                                .start();
                    }

                    @Override
                    public void onError(String e) {
                        dTxtProgress.setText("失败");
                        // Brings the update button back so the user can start the download again.
                        dTxtUpdate.setVisibility(View.VISIBLE);
                        Log.i("tag", "========失败" + e);
                    }
                }).create().execute();
    }

    public void installOther(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From Android 7.0 a file URI cannot be handed to another app, so a FileProvider content
        // URI with the package name as authority is used together with a read grant; older
        // versions use the plain file URI and start the installer in a new task.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName(), file), "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);

    }

}
