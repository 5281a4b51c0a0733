/*
 * Opens the app's screens: each static method builds an explicit Intent for one Activity, puts its
 * arguments in as string-keyed extras that the target screen reads back, and starts it either
 * plainly or for a result. Several targets are reached from more than one method, and an integer
 * "showType" extra tells them which entry point was used and which other extras to expect. A few
 * methods do work before navigating: the home launcher saves login data and seeds the database,
 * the diary writer hands its JSON over through MkvTool storage instead of the Intent, and the PDF
 * reader asks the server for export details and opens its screen only from the Retrofit callback.
 * The class itself keeps no state between calls.
 */
package com.rallarex.peltavik.tool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.rallarex.basisframe.http.RetrofitModel;
import com.rallarex.basisframe.http.bean.ResponseBean;
import com.rallarex.peltavik.db.tool.DBAddTool;
import com.rallarex.peltavik.model.BatchExportModel;
import com.rallarex.peltavik.model.LoginModel;
import com.rallarex.peltavik.ui.MainActivity;
import com.rallarex.peltavik.ui.WebViewActivity;
import com.rallarex.peltavik.ui.detail.DiaryDetailActivity;
import com.rallarex.peltavik.ui.find.FindListActivity;
import com.rallarex.peltavik.ui.find.NoteListActivity;
import com.rallarex.peltavik.ui.home.clock.ClockShareActivity;
import com.rallarex.peltavik.ui.home.edit.PreviewDiaryActivity;
import com.rallarex.peltavik.ui.home.edit.WriteDiaryActivity;
import com.rallarex.peltavik.ui.login.BindWxActivity;
import com.rallarex.peltavik.ui.login.EnterVerifyActivity;
import com.rallarex.peltavik.ui.login.ForgetPwdActivity;
import com.rallarex.peltavik.ui.login.SetNewPwdActivity;
import com.rallarex.peltavik.ui.notebook.ChooseTempActivity;
import com.rallarex.peltavik.ui.notebook.CreateNoteBookActivity;
import com.rallarex.peltavik.ui.notebook.EditTitleActivity;
import com.rallarex.peltavik.ui.setting.batchexport.PdfDownActivity;
import com.rallarex.peltavik.ui.template.CreateTemplateActivity;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 启动Activity界面的工具类
 */

public class JumpActivityTool {

    /**
     * 保存登录信息并启动首页
     */
    public static void startHomeActivity(Activity activity, LoginModel loginModel) {
        // With a null loginModel nothing is saved or seeded, but the home screen is still opened.
        if (loginModel != null) {
            // User info is saved first and the database seeding call runs second, both before
            // MainActivity is started.
            MkvTool.saveUserInfo(loginModel.getUserinfo());
            new DBAddTool(activity).initDataByFirstLogin(loginModel.getUserinfo());
        }
        Intent intent = new Intent(activity, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK finishes every activity already in the task, such as
        // the login screens, so pressing back from the home screen cannot return to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        // Must follow startActivity to affect this transition: the new screen appears with no
        // enter animation while the old one fades out.
        activity.overridePendingTransition(0, android.R.anim.fade_out);
    }

    /**
     * 跳转到忘记密码界面
     */
    public static void startForgetPwdActivity(Activity activity, String phonenum, String phoneArea, String code, int myshow_set_newpwd_addmobile, String wxInfo) {
        Intent intent = new Intent(activity, ForgetPwdActivity.class);
        // Keys here are the lowercase "phonenum" and "phonearea", unlike the camelCase "phoneNum"
        // and "phoneArea" used for BindWxActivity, so each receiver must read its own exact
        // spelling.
        intent.putExtra("show_set_newpwd_addmobile", myshow_set_newpwd_addmobile);
        intent.putExtra("phonenum", phonenum);
        intent.putExtra("phonearea", phoneArea);
        intent.putExtra("code", code);
        intent.putExtra("wxinfo", wxInfo);
        activity.startActivity(intent);
    }

    /**
     * 启动输入验证码界面
     */
    public static void startEnterVerifyActivity(Activity activity, String mPhone, String phoneArea, int systemType, String openid) {
        // The same five keys are used in the same way for SetNewPwdActivity below, and here too
        // the openid argument travels under "wxinfo".
        Intent intent = new Intent(activity, EnterVerifyActivity.class);
        intent.putExtra("phonenum", mPhone);
        intent.putExtra("phonearea", phoneArea);
        intent.putExtra("verify_type", systemType);
        intent.putExtra("wxinfo", openid);
        activity.startActivity(intent);
    }

    /**
     * 启动设置新密码界面
     */
    public static void startSetNewPwdActivity(Activity activity, String mPhone, String phoneArea, int systemType, String openid) {
        Intent intent = new Intent(activity, SetNewPwdActivity.class);
        intent.putExtra("phonenum", mPhone);
        intent.putExtra("phonearea", phoneArea);
        intent.putExtra("verify_type", systemType);
        intent.putExtra("wxinfo", openid);
        activity.startActivity(intent);
    }

    /**
     * 跳转到绑定微信账号界面
     */
    public static void startBindWxActivity(Activity activity, String phoneNum, String phoneArea, String verifyCode, int loginType) {
        Intent intent = new Intent(activity, BindWxActivity.class);
        // The login type goes under "isFromType" and the verifyCode argument under
        // "verifyCodeOrPassword".
        intent.putExtra("isFromType", loginType);
        intent.putExtra("phoneNum", phoneNum);
        intent.putExtra("phoneArea", phoneArea);
        intent.putExtra("verifyCodeOrPassword", verifyCode);
        activity.startActivity(intent);
    }

    /**
     * 跳转到webview界面
     */
    public static void startWebViewActivity(Activity activity, String titleStr, String loadUrl) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // Extras are matched by exact key, so the title must be read back as "webviewloadTille",
        // spelled as it stands here.
        intent.putExtra("webviewloadTille", titleStr);
        intent.putExtra("webviewloadUrl", loadUrl);
        activity.startActivity(intent);
    }

    /**
     * 跳转到创建新日记本界面
     */
    public static void startCreateNoteBookActivity(Activity activity, String noteBookId) {
        // 新建日记本（无id）需要会员权限
        if (TextUtils.isEmpty(noteBookId) && !AppTool.isvip(activity, "无限日记本")) {
            // TextUtils.isEmpty treats both null and "" as a new notebook, and only then is isvip
            // consulted; a false result leaves without starting anything, while any non-empty id
            // skips the check entirely.
            return;
        }
        Intent intent = new Intent(activity, CreateNoteBookActivity.class);
        intent.putExtra("noteBookId", noteBookId);
        // REORDER_TO_FRONT brings an existing CreateNoteBookActivity in this task to the front
        // instead of stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // The request code is fixed at 456 here rather than passed in, so the caller's
        // onActivityResult has to match on 456.
        activity.startActivityForResult(intent, 456);
    }

    /**
     * 跳转到日记本名称修改界面
     */
    public static void startEditTitleActivityForResult(Activity activity, int showType, String title, boolean isEdit, int requstCode) {
        Intent intent = new Intent(activity, EditTitleActivity.class);
        intent.putExtra("showType", showType);
        intent.putExtra("title", title);
        intent.putExtra("isEdit", isEdit);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivityForResult(intent, requstCode);
    }

    /**
     * 跳转到创建模板的页面
     */
    public static void startCreateTemplateActivityForResult(Activity activity, String noteBookId, int requstCode) {
        Intent intent = new Intent(activity, CreateTemplateActivity.class);
        // The noteBookId argument is sent under the key "templateId".
        intent.putExtra("templateId", noteBookId);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivityForResult(intent, requstCode);
    }

    /**
     * 跳转到模板复制的页面
     */
    public static void startCreateTemplateActivityForResultByCopy(Activity activity, String json, int requstCode) {
        Intent intent = new Intent(activity, CreateTemplateActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // The copy variant sends the whole template as JSON under "templateJson" and sets no
        // "templateId"; which of the two extras is present is the only difference between these
        // two methods.
        intent.putExtra("templateJson", json);
        activity.startActivityForResult(intent, requstCode);
    }


    /**
     * 跳转到写日记界面
     */
    public static void startWriteDiaryActivityForResult(Activity activity, String pageDate, String pagerDayOfSat,
                                                        int pageType, String noteBookId, String json, int item_type, int requestCode) {
        Intent intent = new Intent(activity, WriteDiaryActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // The item_type argument is sent under "pager_count".
        intent.putExtra("pager_count", item_type);
        // The diary JSON is written to MkvTool storage rather than to the Intent, and the temp
        // slot is overwritten with an empty string; both happen before the activity is started.
        MkvTool.saveDiaryDatas(json);
        MkvTool.saveDiaryTempDatas("");
        intent.putExtra("pager_date", pageDate);
        intent.putExtra("pager_day_of_sat", pagerDayOfSat);
        intent.putExtra("pager_type", pageType);
        intent.putExtra("notebook_id", noteBookId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转到日记本笔记列表
     */
    public static void startNoteListActivity(Context mContext, String pageTitle, int timeType, String isMonthDay, String monday, String sunday, String startTime, String endTime) {
        Intent intent = new Intent(mContext, NoteListActivity.class);
        intent.putExtra("pageTitle", pageTitle);
        // NoteListActivity is opened with one of four fixed showType values: 1 for this time-range
        // list, 2 for the find entry, 3 for grid history and 4 for footprints, each with its own
        // extra set.
        intent.putExtra("showType", 1);
        intent.putExtra("timeType", timeType);
        // isMonthDay goes under "day", monday and sunday under "startWeek" and "endWeek", and
        // startTime and endTime under "startDay" and "endDay"; the seven-argument
        // DiaryDetailActivity launcher uses the same keys.
        intent.putExtra("day", isMonthDay);
        intent.putExtra("startWeek", monday);
        intent.putExtra("endWeek", sunday);
        intent.putExtra("startDay", startTime);
        intent.putExtra("endDay", endTime);
        mContext.startActivity(intent);
    }

    /**
     * 跳转到笔记列表(发现页面入口)
     */
    public static void startNoteListActivityByFind(Context mContext, String pageTitle, int selectType, String selectValue) {
        Intent intent = new Intent(mContext, NoteListActivity.class);
        intent.putExtra("pageTitle", pageTitle);
        // Mode 2 carries only the selectType and selectValue filter in addition to the title.
        intent.putExtra("showType", 2);
        intent.putExtra("selectType", selectType);
        intent.putExtra("selectValue", selectValue);
        mContext.startActivity(intent);
    }

    /**
     * 跳转到笔记列表(格子本入口)
     */
    public static void startNoteListActivityForResultByGirdHistory(Activity activity, String pageTitle, String selectValue, String noteUuid,int requstCode) {
        Intent intent = new Intent(activity, NoteListActivity.class);
        intent.putExtra("pageTitle", pageTitle);
        intent.putExtra("showType", 3);
        intent.putExtra("selectValue", selectValue);
        // Mode 3 adds the grid note's uuid under "gridNoteUuid" and is the only NoteList entry
        // started for a result, with the caller's request code.
        intent.putExtra("gridNoteUuid", noteUuid);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivityForResult(intent, requstCode);
    }

    /**
     * 跳转到笔记列表-足迹界面
     */
    public static void startNoteListActivityByMap(Activity activity) {
        Intent intent = new Intent(activity, NoteListActivity.class);
        // Mode 4 needs no arguments, so its title is fixed at "足迹" and no other extras are set.
        intent.putExtra("pageTitle", "足迹");
        intent.putExtra("showType", 4);
        activity.startActivity(intent);
    }

    /**
     * 跳转到发现界面
     */
    public static void startFindListActivity(Context mContext, String titleName, int showType) {
        Intent intent = new Intent(mContext, FindListActivity.class);
        // Unlike the NoteList launchers, showType is passed straight through from the caller.
        intent.putExtra("pageTitle", titleName);
        intent.putExtra("showType", showType);
        mContext.startActivity(intent);
    }

    /**
     * 跳转到缩略图界面
     */
    public static void startPreviewDiaryActivity(Activity activity, String noteBookId, int pageType, String checknumId) {
        // This overload sets no showType extra, while the two below set 2 and 3; every one of the
        // three sends the note to show under "showNoteUuid".
        Intent intent = new Intent(activity, PreviewDiaryActivity.class);
        intent.putExtra("notebook_id", noteBookId);
        intent.putExtra("pager_type", pageType);
        intent.putExtra("showNoteUuid", checknumId);
        activity.startActivity(intent);
    }

    /**
     * 跳转到缩略图界面(来自于发现页面)
     */
    public static void startPreviewDiaryActivityByFind(Activity activity, int selectType, String selectValue, String checknumId) {
        Intent intent = new Intent(activity, PreviewDiaryActivity.class);
        // Mode 2 adds the find filter extras selectType and selectValue.
        intent.putExtra("showType", 2);
        intent.putExtra("selectType", selectType);
        intent.putExtra("selectValue", selectValue);
        intent.putExtra("showNoteUuid", checknumId);
        activity.startActivity(intent);
    }

    /**
     * 跳转到缩略图界面
     */
    public static void startPreviewDiaryActivity(Activity activity, String checknumId) {
        Intent intent = new Intent(activity, PreviewDiaryActivity.class);
        // Shares its name with the four-argument overload above; Java picks between them by
        // argument count and types.
        intent.putExtra("showType", 3);
        intent.putExtra("showNoteUuid", checknumId);
        activity.startActivity(intent);
    }


    /**
     * 跳转到日记本列表界面
     */
    public static void startDiaryDetailActivity(Activity activity, int showType, int timeType, String isMonthDay, String noteUuid, String checknumId) {
        Intent intent = new Intent(activity, DiaryDetailActivity.class);
        // Here showType comes from the caller, while the other DiaryDetailActivity launchers fix
        // it at 3 (date range), 4 (search), 5 (find) and 6 (grid).
        intent.putExtra("showType", showType);
        intent.putExtra("timeType", timeType);
        intent.putExtra("day", isMonthDay);
        intent.putExtra("notebookUuid", noteUuid);
        intent.putExtra("showNoteUuid", checknumId);
        activity.startActivity(intent);
    }

    /**
     * 跳转到搜索日记本界面
     */
    public static void startDiaryDetailActivityBySearch(Activity activity, String searchContent, String checknumId) {
        Intent intent = new Intent(activity, DiaryDetailActivity.class);
        // Mode 4 sends the search text under "searchContent".
        intent.putExtra("showType", 4);
        intent.putExtra("searchContent", searchContent);
        intent.putExtra("showNoteUuid", checknumId);
        activity.startActivity(intent);
    }

    /**
     * 跳转到日记本列表界面
     */
    public static void startDiaryDetailActivity(Activity activity, int timeType, String isMonthDay, String mondayTxt, String sundayTxt,
                                                String fristTxt, String lastTxt, String detailDate) {
        Intent intent = new Intent(activity, DiaryDetailActivity.class);
        intent.putExtra("showType", 3);
        intent.putExtra("timeType", timeType);
        intent.putExtra("day", isMonthDay);
        intent.putExtra("startWeek", mondayTxt);
        intent.putExtra("endWeek", sundayTxt);
        intent.putExtra("startDay", fristTxt);
        intent.putExtra("endDay", lastTxt);
        // detailDate is sent under "showNoteUuid", the same key that the other launchers use for a
        // note's uuid.
        intent.putExtra("showNoteUuid", detailDate);
        activity.startActivity(intent);
    }


    /**
     * 跳转到日记列表(来自于发现页面)
     */
    public static void startDiaryDetailActivityByFind(Activity activity, int selectType, String selectValue, String checknumId) {
        Intent intent = new Intent(activity, DiaryDetailActivity.class);
        // Mode 5 carries the find filter extras, the same pair that NoteList mode 2 and Preview
        // mode 2 use.
        intent.putExtra("showType", 5);
        intent.putExtra("selectType", selectType);
        intent.putExtra("selectValue", selectValue);
        intent.putExtra("showNoteUuid", checknumId);
        activity.startActivity(intent);
    }

    /**
     * 跳转到日记列表(来自于首页选择格子页面)
     */
    public static void startDiaryDetailActivity(Activity activity, String checknumId) {
        Intent intent = new Intent(activity, DiaryDetailActivity.class);
        // Mode 6 carries only the note id to show.
        intent.putExtra("showType", 6);
        intent.putExtra("showNoteUuid", checknumId);
        activity.startActivity(intent);
    }

    /**
     * 跳转到分享界面
     */
    public static void startShareActivity(Activity activity, int colorId, String time) {
        Intent intent = new Intent(activity, ClockShareActivity.class);
        // colorId is sent as "share_pic_id" and time as "share_date".
        intent.putExtra("share_pic_id", colorId);
        intent.putExtra("share_date", time);
        activity.startActivity(intent);
    }

    /**
     * 跳转到选择格子界面
     */
    public static void startChooseTempActivity(Activity activity, String selectTempUuid, int mCurrentTimeType, int requestId) {
        Intent intent = new Intent(activity, ChooseTempActivity.class);
        intent.putExtra("chooseTempUuid", selectTempUuid);
        intent.putExtra("chooseTimeType", mCurrentTimeType);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // The result comes back under the caller's requestId, and REORDER_TO_FRONT reuses an
        // existing ChooseTempActivity.
        activity.startActivityForResult(intent, requestId);
    }

    /**
     * 跳转到pdf阅读界面
     */
    public static void startPdfReaderActivity(Activity activity, String uuid, String filename, String fileUrl, int type) {
        // Returns at once; PdfDownActivity opens later, from the callback, and only if the lookup
        // by uuid returns values, with the URL and name taken from the response.
        RetrofitModel.getInstance().getExportPdfDataByUuid(uuid, new Callback<ResponseBean<BatchExportModel>>() {
            @Override
            public void onResponse(Call<ResponseBean<BatchExportModel>> call, Response<ResponseBean<BatchExportModel>> response) {
                // A missing body or missing values ends the callback with a toast, opening nothing.
                if (response.body() == null || response.body().getValues() == null) {
                    showExportFailed(activity);
                    return;
                }
                // The server's url and filename are put in as "pdfUrl" and "pdfName".
                BatchExportModel batchExportModel = response.body().getValues();
                Intent intent = new Intent(activity, PdfDownActivity.class);
                intent.putExtra("pdfUrl", batchExportModel.getUrl());
                intent.putExtra("pdfName", batchExportModel.getFilename());
                activity.startActivity(intent);
            }

            @Override
            public void onFailure(Call<ResponseBean<BatchExportModel>> call, Throwable throwable) {
                // A transport or conversion failure shows the same toast as an empty response, so
                // both cases look identical to the user.
                showExportFailed(activity);
            }
        });
    }

    // Retrofit may call back off the UI thread, so the toast is posted to it.
    private static void showExportFailed(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // LENGTH_SHORT keeps the failure notice brief; nothing is retried.
                Toast.makeText(activity, "获取导出数据失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 分享文件(PDF)
     */
    public static void startShareFileActivity(Activity activity, String fileName, String filePath) {
        // The authority must match a FileProvider declared in the manifest, and the file must lie
        // inside that provider's configured paths, otherwise getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, "com.example.notes.fileprovider", new File(filePath));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_SUBJECT, fileName);
        // Grants whichever app receives the share temporary read access to the content URI;
        // without it the recipient cannot open the PDF.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // createChooser shows the picker every time, titled with fileName, even if the user has
        // set a default app for sending.
        activity.startActivity(Intent.createChooser(intent, fileName));
    }

}
