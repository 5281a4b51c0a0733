/*
 * Holds app-wide constants: asset and server URL roots, a PDF folder on external storage and
 * third-party app identifiers. It also holds the string keys and int codes that screens use to
 * pass data through intents, bundles and results. There is no logic here. Every value is a
 * compile-time constant except the PDF folder path, which is computed when the class is first
 * loaded.
 */
package com.rallarex.peltavik.constants;

import android.os.Environment;

public class Constant {

    public static final String PATH_COVER = "file:///android_asset/cover/";
    public static final String ASSET_MOOD = "file:///android_asset/mood/";

    /**
     * Keep the trailing slash so that a relative path joined to this root lands under it.
     */
    public static final String BASE_URL = "https://api.example/index.php/";

    /**
     * Evaluated once, when Constant is initialized, by asking Environment for the external storage
     * root at that moment. The result is an absolute path ending in rike/pdf, and the folder is
     * not created here.
     */
    public static final String PATH_PDFFOLDER = Environment.getExternalStorageDirectory().getAbsolutePath() + "/rike/pdf";

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_APP_SECRET = "";

    public static final String QYWX_APPID = "YOUR_QYWX_APP_ID";
    public static final String QYWX_AGENTID = "YOUR_QYWX_AGENT_ID";
    public static final String QYWX_SCHEMA = "YOUR_QYWX_SCHEMA";

    public static final String PRIVACYSTATEMENT = "https://www.site.example/app-privacy.html";
    public static final String USER_AGREEMENT = "https://www.site.example/app-vip.html";

    /**
     * Intent extra keys: sender and receiver must use the same constant. If the string changes on
     * only one side, the receiver silently reads null or a default.
     */
    public static final String INTENT_VERIFY_TYPE = "verify_type";
    public static final String INTENT_WEBVIEW_URL = "webviewloadUrl";
    public static final String INTENT_WEBVIEW_TITLE = "webviewloadTille";
    public static final String INTENT_FORGETP_SHOW_TYPE = "show_set_newpwd_addmobile";
    public static final String INTENT_FORGETP_MOBIlE_AREA = "phonearea";
    public static final String INTENT_FORGETP_MOBIlE_NUM = "phonenum";
    public static final String INTENT_FORGETP_VERIFY_CODE = "code";
    public static final String INTENT_FORGETP_WXINFO = "wxinfo";

    public static final String TYPE_DATE = "type_date";
    public static final String DAY_OF_WEEK_MILLIS = "day_of_week_millis";

    public static final String IS_JUMP = "is_jump";
    public static final String IS_SET_DEFAULT_NOTE = "is_set_default_note";
    public static final String IS_CHECK_PASSWORD = "is_check_password";
    public static final String IS_UPDATE_PASSWORD = "is_update_password";
    public static final String IS_REFRESH_HOME_DIARY = "is_refresh_home_diary";


    public static final String SHARE_PIC = "share_pic";
    public static final String SHARE_PIC_ID = "share_pic_id";
    public static final String SHARE_DATE = "share_date";
    public static final String SHARE_REMARK = "share_remark";
    public static final String SHARE_AUTHOR = "share_author";

    public static final String NOTEBOOK_ID = "notebook_id";
    public static final String NOTEBOOK_NAME = "notebook_name";
    public static final String NOTEBOOK_COVER = "notebook_cover";
    public static final String NOTEBOOK_COUNT = "notebook_count";

    public static final String DIARY_ID = "diary_id";
    public static final String NOTE_ID = "note_id";
    public static final String NOTE_INFO = "note_info";

    public static final String LABEL_IDS = "label_ids";

    public static final String PARAM_HTML = "param_html";
    public static final String PARAM_HTML_TITLE = "param_html_title";

    public static final String YEAR = "year";
    public static final String MONTH = "month";
    public static final String WEEK = "week";
    public static final String MONTH_YEAR = "month_year";
    public static final String WEEK_YEAR = "week_year";


    /**
     * Request codes. They must differ from each other, or a result handler comparing against them
     * cannot tell which request a result answers.
     */
    public static final int REQUEST_APPEARNCE = 123;
    public static final int REQUEST_CREATE_NOTE = 456;

    public static final String RESULT_SHARE_DATA_JSON = "result_share_data_json";
    public static final String RESULT_SHARE_DATA_PAGE = "result_share_data_page";
    public static final String RESULT_SHARE_PIC_SELECTED_INDEX = "result_share_pic_selected";
    public static final String RESULT_CELL_HISTORY = "result_cell_history";
    public static final String RESULT_LABELIDS = "result_labelids";
    public static final String RESULT_LABELIDS_SIZE = "result_labelids_size";


    public static final String PAGER_DATE = "pager_date";
    public static final String PAGER_HTML = "pager_html";
    public static final String PAGER_TYPE = "pager_type";
    public static final String PAGER_TITLE = "pager_title";
    public static final String PAGER_DAY_OF_SAT = "pager_day_of_sat";
    /**
     * The key string is "pager_count", not "pager_index", so use the constant rather than typing
     * the literal.
     */
    public static final String PAGER_INDEX = "pager_count";
    public static final String PAGER_GRID_DATA_JSON = "pager_grid_data_json";

    public static final String ACTION_PAYSUCCESS = "action_paysuccess";
    public static final String ACTION_CHANGEATTENTIONSTATE = "action_changeattentionstate";

    /**
     * Year bounds from 0 to 3000; nothing in this class enforces them.
     */
    public static final int MAX_YEAR = 3000;
    public static final int MIN_YEAR = 0;


    //获取诺记的标志
    public static final String attentionNote = "attention";//获取关注信息
    public static final String mycollectNote = "mycollect";//获取收藏信息
    public static final String mypraiseNote = "mypraise";//获取点赞信息
    public static final String lastestNote = "lastest";//刷新记录

    public static final String IS_NOT_NOTIFY = "is_not_notify";
}
