/*
 * Keeps the app's small persistent settings and cached data in MMKV key-value stores behind static
 * save/get pairs. Account and device values go to one shared instance opened by init. Most
 * preferences, filters, location, weather, lock settings and cached JSON lists go to a store whose
 * ID is the current user ID, which is read again from the shared instance on every call. Because
 * of that, saveUserId (usually through saveUserInfo) decides which per-user store later calls
 * reach, and init must run before any method here. clearout and cancellationAccount wipe stores,
 * reset the database and job manager, and send the user back to the login screen.
 */
package com.rallarex.peltavik.tool;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.peltavik.db.NoteDataBase;
import com.rallarex.peltavik.job.MyJobManager;
import com.rallarex.peltavik.model.JobFailmodel;
import com.rallarex.peltavik.model.NoteImageModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.model.UserInformationModel;
import com.rallarex.peltavik.ui.login.LoginActivity;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import skin.support.SkinCompatManager;

/**
 * Every member is static, so all state lives in the two static fields and in the MMKV files, never
 * in instances.
 */
public class MkvTool {

    /**
     * Key strings for values in the shared store. Changing one leaves values already saved under
     * the old key unread by the getters.
     */
    private static final String LISTINGID_INBOX = "user_listingid_inbox";
    private static final String USER_IS_LOGIN = "user_is_login";
    private static final String USER_IS_BINDWX = "user_is_bindwx";
    private static final String latelyImgnames = "lateimgnames";
    private static final String DEVICE_ID = "device_id";
    private static final String DEVICE_JPUSH_ID = "device_JPush_id";
    private static final String USER_ID = "user_id";
    private static final String USER_VIP_STATE = "user_is_vip_state";
    private static final String USER_VIP_END_DATE="user_vip_end_date";
    private static final String USER_HEADE_URL = "user_headimgurl";
    private static final String USER_NIKENAME = "user_nickname";
    private static final String USER_MOBILE = "user_mobile";
    private static final String USER_SESSION_ID = "user_session_id";
    private static final String USER_TOKEN_BYPTP = "user_token_BYPTP";
    private static final String USER_PF_STATUS = "user_savePf_status";
    private static final String USER_ISAUDIT_STATUS="user_isaudit_status";
    private static final String USER_AGENCY_TYPE = "user_agency_type";
    private static final String USER_CHECKGIFT = "user_checkgift";
    private static final String USER_PAYTYPE = "user_paytype";
    private static final String SAVE_WX_LOGINCODE = "savawx_logincode";
    private static final String SEARCH_HISTORY_CONTENT = "search_history_content";
    /**
     * Shared instance assigned by init. Each method that touches it directly throws a
     * NullPointerException if init has not run yet.
     */
    private static MMKV mmkv;
    private static final String SAVE_JOB_NUM = "save_jobnumorder";
    private static final String PULLDATA_LASTTIME = "pulldata_lasttime";
    private static final String SAVE_WEEK_START = "save_week_start";
    private static final String SAVE_CORNER_TYPE = "save_corner_type";
    private static final String SAVE_SPAN_COUNT = "save_span_count";
    private static final String DEFULT_CHOOSE_NOTEBOOK = "defult_choose_notebook";
    private static final String SHOW_NOTEBOOK = "show_notebook";
    private static final String SAVE_PLACEDTOP_NOTETITLE = "save_placedtop_notetitle";

    /**
     * Created lazily by whichever JSON method runs first, then reused by all later serializing and
     * parsing.
     */
    private static Gson gson;
    /**
     * Opens the default instance in multi-process mode so every process of the app reads the same
     * values. Call it once at startup, before any other method here.
     */
    public static void init(){
        mmkv= MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE,"user");
    }

    /**
     * Logs out by emptying only the shared store. The per-user store (filters, theme, lock
     * settings and the rest) is kept and is found again when the same user ID is saved at the next
     * login.
     */
    public static void clearout(Context context) {
        mmkv.clear();
        Intent intent=new Intent();
        intent.setClass(MyApplication.getInstance(), LoginActivity.class);
        // The activity is started from the application context, which requires
        // FLAG_ACTIVITY_NEW_TASK. FLAG_ACTIVITY_CLEAR_TASK drops the existing task, so Back cannot
        // return to signed-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MyApplication.getInstance().startActivity(intent);
        if(NoteDataBase.getInstance(context)!=null){
            NoteDataBase.getInstance(context).clearToDoDataBase();
        }
        if(MyJobManager.getInstance()!=null){
            MyJobManager.getInstance().clearMyJobManager();
        }
        // Reverts the skin library to its default theme. The per-user theme name saved by
        // saveAppTheme stays in storage.
        SkinCompatManager.getInstance().restoreDefaultTheme();
    }
    /**
     * 注销账号清楚所有数据
     */
    public static void cancellationAccount(Context context) {
        // Must run before mmkv.clear(). It relies on getUserId, which falls back to its default
        // once the shared store is emptied, and the current user's store would then no longer be
        // reached.
        MMKV.mmkvWithID(MkvTool.getUserId()).clear();
        mmkv.clear();
        // Unlike clearout, this also clears every database table, and it does not reset the skin
        // theme.
        NoteDataBase.getInstance(context).clearAllTables();
        Intent intent=new Intent();
        intent.setClass(MyApplication.getInstance(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MyApplication.getInstance().startActivity(intent);
        if(NoteDataBase.getInstance(context)!=null){
            NoteDataBase.getInstance(context).clearToDoDataBase();
        }
        if(MyJobManager.getInstance()!=null){
            MyJobManager.getInstance().clearMyJobManager();
        }
    }

    /**
     * Copies a signed-in account into the shared store and sets the login flag to 1. Because
     * saveUserId runs here, every later per-user call goes to this account's store.
     */
    public static void saveUserInfo(UserInformationModel userInformationModel) {
        saveUserIsLogin(1);
        saveUserId(userInformationModel.getId());
        saveUserMobile(userInformationModel.getMobile());
        saveUserHeadImgUrl(userInformationModel.getHeadimgurl());
        saveUserNikename(userInformationModel.getNickname());
        saveUserSessionId(userInformationModel.getSession_id());
        saveUserVIPState(userInformationModel.getUser_type());
        saveUserAgencyType(userInformationModel.getAgency_type());
        saveUserCheckGift(userInformationModel.getCheck_gift());
        saveUserVIPEndDate(userInformationModel.getVip_end_date());
        saveUserIsBindWX(userInformationModel.getHas_wx());
        saveUserShareToken(userInformationModel.getShare_token());
        savePf_status(userInformationModel.getPf_status());
        saveShowIsAudit_status(userInformationModel.isPm_status());
        saveShowIsShare_status(userInformationModel.isShare_status());
    }

    /**
     * Joins the names with '-', so [a.jpg, b.jpg] is stored as "a.jpg-b.jpg". Names must not
     * contain '-', or getLatelyImgNames returns them as several entries.
     */
    public static void saveLatelyImgNames(List<String> str){
        String s= TextUtils.join("-",str);
        mmkv.encode(latelyImgnames,s);
    }

    /**
     * Splits the stored text on '-' and copies the pieces into a new ArrayList, so the caller can
     * add or remove items. With nothing saved, TextUtils.split yields no elements and the list is
     * empty.
     */
    public static List<String> getLatelyImgNames(){
        String str =mmkv.getString(latelyImgnames,"");
        List<String> serverList  = new ArrayList<>(Arrays.asList(TextUtils.split(str, "-")));
        return serverList;
    }

    public static void saveDeviceId(String deviceId) {
        mmkv.encode(DEVICE_ID, deviceId);
    }
    /**
     * A saved device ID takes priority. Otherwise the Android ID read from settings is returned,
     * and that fallback is not written back.
     */
    public static String getDeviceId() {
        String android_id = Settings.System.getString(MyApplication.getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return mmkv.getString(DEVICE_ID, android_id);
    }

    public static void saveJPushId(String id) {
        System.out.println("-----jpushid----"+id);
        mmkv.encode(DEVICE_JPUSH_ID, id);
    }
    public static String getJPushId() {
        return mmkv.getString(DEVICE_JPUSH_ID, "");
    }

    public static void saveInboxListingId(String id) {
        mmkv.encode(LISTINGID_INBOX, id);
    }
    public static String getInBoxListingId() {
        return mmkv.getString(LISTINGID_INBOX, "");
    }
    /**
     * Login flag stored as an int. saveUserInfo writes 1, and getUserIsLogin returns 0 before that
     * or after the shared store is cleared.
     */
    public static void saveUserIsLogin(int b) {
        mmkv.encode(USER_IS_LOGIN, b);
    }
    public static int getUserIsLogin() {
        return mmkv.getInt(USER_IS_LOGIN, 0);
    }
    public static void saveUserIsBindWX(int b) {
        mmkv.encode(USER_IS_BINDWX, b);
    }
    public static int getUserIsBindWX() {
        return mmkv.getInt(USER_IS_BINDWX, 0);
    }
    public static void saveUserId(String id) {
        mmkv.encode(USER_ID, id);
    }
    /**
     * The per-user methods below use this value as their store ID, so it decides which store they
     * read and write.
     */
    public static String getUserId() {
        return mmkv.getString(USER_ID, "");
    }
    public static void saveUserVIPState(int id) {
        mmkv.encode(USER_VIP_STATE, id);
    }
    public static int getUserVIPState() {
        return mmkv.getInt(USER_VIP_STATE, 0);
    }

    public static void saveUserVIPEndDate(String endDate) {
        mmkv.encode(USER_VIP_END_DATE, endDate);
    }

    public static String getUserVIPEndDate() {
        return mmkv.getString(USER_VIP_END_DATE, "");
    }
    public static void saveUserHeadImgUrl(String id) {
        mmkv.encode(USER_HEADE_URL, id);
    }
    public static String getUserHeadImgUrl() {
        return mmkv.getString(USER_HEADE_URL, "");
    }

    public static void saveUserNikename(String nickename) {
        mmkv.encode(USER_NIKENAME, nickename);
    }
    public static String getUserNikename() {
        return mmkv.getString(USER_NIKENAME, "");
    }
    public static void saveUserMobile(String mobile) {
        mmkv.encode(USER_MOBILE, mobile);
    }
    public static String getUserMobile() {
        return mmkv.getString(USER_MOBILE, "");
    }
    public static void saveUserSessionId(String session_id) {
        mmkv.encode(USER_SESSION_ID, session_id);
    }
    public static String getUserSessionId() {
        return mmkv.getString(USER_SESSION_ID, "");
    }
    /**
     * Returns "cn" only when the locale's country code is exactly "CN". Any other country, such as
     * TW or US, gives "en". The saved localcenter value plays no part.
     */
    public static String getSystemLanguage(){
        String s="en";
        String country= MyApplication.getContext().getResources().getConfiguration().locale.getCountry();
        if(country.equals("CN")){
             s="cn";
        }

        return s;
    }
    public static void saveUserShareToken(String share_token) {
        mmkv.encode(USER_TOKEN_BYPTP, share_token);
    }
    public static String getUserShareToken() {
        return mmkv.getString(USER_TOKEN_BYPTP, "");
    }


    /**
     * Boolean copied from the account's pf status by saveUserInfo. It reads false when never
     * saved.
     */
    public static void savePf_status(boolean session_id) {
        mmkv.encode(USER_PF_STATUS, session_id);
    }
    public static boolean getPf_statusn() {
        return mmkv.getBoolean(USER_PF_STATUS, false);
    }

    public static void saveShowIsAudit_status(boolean isAudit_status) {
        mmkv.encode(USER_ISAUDIT_STATUS, isAudit_status);
    }
    public static boolean getShowIsAudit_status() {
        return mmkv.getBoolean(USER_ISAUDIT_STATUS, false);
    }

    /**
     * Declared beside its methods like the later keys. It still lives in the shared store, so
     * clearout erases it.
     */
    private static final String saveIsShare_status="saveShowIsShare_status";
    public static void saveShowIsShare_status(boolean isShare_status) {
        mmkv.encode(saveIsShare_status, isShare_status);
    }
    public static boolean getShowIsShare_status() {
        return mmkv.getBoolean(saveIsShare_status, false);
    }
    public static void saveUserAgencyType(int agency_type) {
        mmkv.encode(USER_AGENCY_TYPE, agency_type);
    }
    public static int getUserAgencyType() {
        return mmkv.getInt(USER_AGENCY_TYPE, 0);
    }

    public static void saveUserCheckGift(int isuser) {
        mmkv.encode(USER_CHECKGIFT, isuser);
    }
    public static int getUserCheckGift() {
        return mmkv.getInt(USER_CHECKGIFT, 0);
    }

    public static void savePayType(int isuser) {
        mmkv.encode(USER_PAYTYPE, isuser);
    }
    public static int getPayType() {
        return mmkv.getInt(USER_PAYTYPE, 0);
    }

    public static void saveWXLoginCode(String code) {
        mmkv.encode(SAVE_WX_LOGINCODE, code);
    }
    public static String getWXLoginCode() {
        return mmkv.getString(SAVE_WX_LOGINCODE, "");
    }

    private static final String saveLocalcenter="saveLocalcenter";
    public static void saveLocalcenter(String localcenter) {
        mmkv.encode(saveLocalcenter, localcenter);
    }
    public static String getLocalcenter() {
        return mmkv.getString(saveLocalcenter, "");
    }

    private static final String saveIsShowActivityDialog="saveIsShowActivityDialog";
    /**
     * Per-user timestamp, so each account keeps its own value. It reads 0 when this user has never
     * saved one.
     */
    public static void saveIsShowActivityDialogTime(long show){
        MMKV.mmkvWithID(MkvTool.getUserId()).encode(saveIsShowActivityDialog, show);
    }
    public static long getIsShowActivityDialogTime(){
        return MMKV.mmkvWithID(MkvTool.getUserId()).getLong(saveIsShowActivityDialog, 0);
    }

    private static final String saveisshowh5activityid="saveisshowh5activityid";
    public static void saveIsShowH5ActivityId(String  id){
        MMKV.mmkvWithID(MkvTool.getUserId()).encode(saveisshowh5activityid, id);
    }
    public static String  getIsShowH5ActivityId(){
        return MMKV.mmkvWithID(MkvTool.getUserId()).getString(saveisshowh5activityid, "");
    }

    private static final String saveLongBitmapByte="saveLongBitmapByte";
    /**
     * Stores the raw bytes in the current user's store. getLongBitmapByte returns a new empty
     * array, not null, when nothing is saved.
     */
    public static void saveLongBitmapByte(byte[] bytes){
        MMKV.mmkvWithID(MkvTool.getUserId()).encode(saveLongBitmapByte, bytes);
    }
    public static byte[]  getLongBitmapByte(){
        return MMKV.mmkvWithID(MkvTool.getUserId()).getBytes(saveLongBitmapByte, new byte[0]);
    }

    public static void saveJobOrderNum(int num){
        MMKV.mmkvWithID(MkvTool.getUserId()).encode(SAVE_JOB_NUM, num);
    }
    /**
     * Hands out a descending per-user counter. It reads the last value (9999999 if none), stores
     * one less and returns that number, so the first call gives 9999998 and the next 9999997.
     */
    public static int getJobOrderNum(){
        int num =MMKV.mmkvWithID(MkvTool.getUserId()).getInt(SAVE_JOB_NUM,9999999);
        saveJobOrderNum(num-1);
        return num-1;
    }

    private static final String savaJobFailData = "saveJobFailData_job";
    /**
     * Appends one failed request to the saved JSON list. It reads the current list, starts a new
     * one if nothing was stored, adds the entry and writes the whole list back as JSON.
     */
    public static void saveJobFailData(String url,String content){
        if(gson==null){
            gson=new Gson();
        }
        JobFailmodel model = new JobFailmodel();
        model.setUrl(url);
        model.setContent(content);
        List<JobFailmodel> models = getJobFailDataList();
        // getJobFailDataList returns null when no list is stored, because Gson returns null for
        // empty input.
        if(models==null){
            models =new ArrayList<>();
        }
        models.add(model);
        MMKV.mmkvWithID(MkvTool.getUserId()).encode(savaJobFailData, gson.toJson(models));
    }

    /**
     * Replaces the whole saved list with the given text as-is. The text must be a JSON array of
     * JobFailmodel objects, or getJobFailDataList cannot read it back.
     */
    public static void saveJobFailData(String models){
        if(gson==null){
            gson=new Gson();
        }
        MMKV.mmkvWithID(MkvTool.getUserId()).encode(savaJobFailData, models);
    }

    /**
     * Parses the saved JSON. For a List type Gson builds an ArrayList, which is why the result can
     * be returned as ArrayList. It returns null when nothing is saved.
     */
    public static ArrayList<JobFailmodel> getJobFailDataList(){
        if(gson==null){
            gson=new Gson();
        }
        String s=MMKV.mmkvWithID(MkvTool.getUserId()).getString(savaJobFailData, "");
        ArrayList<JobFailmodel> notes = gson.fromJson(s, new TypeToken<List<JobFailmodel>>() {}.getType());
        return notes;
    }
    /**
     * The same list's raw JSON text, returned without parsing.
     */
    public static String getJobFailDataString(){
        return MMKV.mmkvWithID(MkvTool.getUserId()).getString(savaJobFailData, "");
    }

    public static void savePullDataTime(String lastDataTime){
        MMKV.mmkvWithID(MkvTool.getUserId()).encode(PULLDATA_LASTTIME, lastDataTime);
    }

    /**
     * Defaults to the text "0", not an empty string, before any pull time is saved for this user.
     */
    public static String getPullDataTime(){
        return MMKV.mmkvWithID(MkvTool.getUserId()).getString(PULLDATA_LASTTIME, "0");
    }

    public static void saveWeekStart(int weekStart){
        MMKV.mmkvWithID(MkvTool.getUserId()).encode(SAVE_WEEK_START, weekStart);
    }

    /**
     * Per-user layout defaults when unset: week start 1, then cover corner type 1 and grid span
     * count 3 below.
     */
    public static int getWeekStart(){
        return MMKV.mmkvWithID(MkvTool.getUserId()).getInt(SAVE_WEEK_START, 1);
    }

    public static void saveCoverCornerType(int cornerType){
        MMKV.mmkvWithID(MkvTool.getUserId()).encode(SAVE_CORNER_TYPE, cornerType);
    }

    public static int getCoverCornerType(){
        return MMKV.mmkvWithID(MkvTool.getUserId()).getInt(SAVE_CORNER_TYPE, 1);
    }

    public static void saveGridSpanCount(int spanCount){
        MMKV.mmkvWithID(MkvTool.getUserId()).encode(SAVE_SPAN_COUNT, spanCount);
    }

    /**
     * Returns 3 until this user saves another span count.
     */
    public static int getGridSpanCount(){
        return MMKV.mmkvWithID(MkvTool.getUserId()).getInt(SAVE_SPAN_COUNT, 3);
    }

    /**
     * Sort keys from here on are inline strings, so they must stay identical in each save/get
     * pair. Order type defaults to 2 for grid, label and notebook lists. Descending defaults to
     * true for grid and label lists but false for notebooks.
     */
    public static void saveGridTitleOrderType(int ordertype){
        MMKV.mmkvWithID(MkvTool.getUserId()).encode("saveGridTitleOrderType", ordertype);
    }
    public static int getGridTitleOrderType(){
        return MMKV.mmkvWithID(MkvTool.getUserId()).getInt("saveGridTitleOrderType", 2);
    }

    public static void saveGridTitleOrderIsDesc(boolean ordertype){
        MMKV.mmkvWithID(MkvTool.getUserId()).encode("saveGridTitleOrderIsDesc", ordertype);
    }
    public static boolean getGridTitleOrderIsDesc(){
        return MMKV.mmkvWithID(MkvTool.getUserId()).getBoolean("saveGridTitleOrderIsDesc", true);
    }

    public static void saveLabelOrderType(int ordertype){
        MMKV.mmkvWithID(MkvTool.getUserId()).encode("saveLabelOrderType", ordertype);
    }
    public static int getLabelOrderType(){
        return MMKV.mmkvWithID(MkvTool.getUserId()).getInt("saveLabelOrderType", 2);
    }

    public static void saveLabelOrderIsDesc(boolean ordertype){
        MMKV.mmkvWithID(MkvTool.getUserId()).encode("saveLabelOrderIsDesc", ordertype);
    }
    public static boolean getLabelOrderIsDesc(){
        return MMKV.mmkvWithID(MkvTool.getUserId()).getBoolean("saveLabelOrderIsDesc", true);
    }

    public static void saveNoteBookOrderType(int ordertype){
        MMKV.mmkvWithID(MkvTool.getUserId()).encode("savenotebookordertype", ordertype);
    }
    public static int getNoteBookOrderType(){
        return MMKV.mmkvWithID(MkvTool.getUserId()).getInt("savenotebookordertype", 2);
    }

    public static void saveNoteBookOrderIsDesc(boolean ordertype){
        MMKV.mmkvWithID(MkvTool.getUserId()).encode("savenotebookorderisdesc", ordertype);
    }
    public static boolean getNoteBookOrderIsDesc(){
        return MMKV.mmkvWithID(MkvTool.getUserId()).getBoolean("savenotebookorderisdesc", false);
    }

    /**
     * Filter values are per user and read back as an empty string or 0 until set. IDs and display
     * names are stored under separate keys, so both need updating together to stay in step.
     */
    public static void saveFilterDiaryID(String diaryId){
        MMKV.mmkvWithID(MkvTool.getUserId()).encode("savefilterdiaryid", diaryId);
    }
    public static String getFilterDiaryID(){
        return MMKV.mmkvWithID(MkvTool.getUserId()).getString("savefilterdiaryid", "");
    }

    public static void saveFilterDiaryName(String diaryName){
        MMKV.mmkvWithID(MkvTool.getUserId()).encode("savefilterdiaryname", diaryName);
    }
    public static String getFilterDiaryName(){
        return MMKV.mmkvWithID(MkvTool.getUserId()).getString("savefilterdiaryname", "");
    }

    public static void saveFilterType(int ordertype){
        MMKV.mmkvWithID(MkvTool.getUserId()).encode("savefiltertype", ordertype);
    }
    public static int getFilterType(){
        return MMKV.mmkvWithID(MkvTool.getUserId()).getInt("savefiltertype", 0);
    }

    public static void saveFilterTypeName(String typeName){
        MMKV.mmkvWithID(MkvTool.getUserId()).encode("savefiltertypename", typeName);
    }
    public static String getFilterTypeName(){
        return MMKV.mmkvWithID(MkvTool.getUserId()).getString("savefiltertypename", "");
    }

    public static void saveFilterMood(String mood){
        MMKV.mmkvWithID(MkvTool.getUserId()).encode("savefiltermood", mood);
    }
    public static String getFilterMood(){
        return MMKV.mmkvWithID(MkvTool.getUserId()).getString("savefiltermood", "");
    }

    public static void saveFilterLabelID(String labelId){
        MMKV.mmkvWithID(MkvTool.getUserId()).encode("savefilterlabel", labelId);
    }
    public static String getFilterLabelID(){
        return MMKV.mmkvWithID(MkvTool.getUserId()).getString("savefilterlabel", "");
    }

    public static void saveFilterLabelName(String labelName){
        MMKV.mmkvWithID(MkvTool.getUserId()).encode("savefilterlabelname", labelName);
    }
    public static String getFilterLabelName(){
        return MMKV.mmkvWithID(MkvTool.getUserId()).getString("savefilterlabelname", "");
    }

    public static void saveFilterYear(String year){
        MMKV.mmkvWithID(MkvTool.getUserId()).encode("savefilteryear", year);
    }
    public static String getFilterYear(){
        return MMKV.mmkvWithID(MkvTool.getUserId()).getString("savefilteryear", "");
    }

    /**
     * Serializes the list to JSON in the current user's store. getPreviewImages parses it back and
     * returns null when nothing was saved.
     */
    public static void savePreviewImages(List<NoteImageModel> images){
        if(gson==null){
            gson=new Gson();
        }
        MMKV.mmkvWithID(MkvTool.getUserId()).encode("savePreviewImages", gson.toJson(images));
    }

    public static ArrayList<NoteImageModel> getPreviewImages(){
        if(gson==null){
            gson=new Gson();
        }
        String s=MMKV.mmkvWithID(MkvTool.getUserId()).getString("savePreviewImages", "");
        ArrayList<NoteImageModel> notes = gson.fromJson(s, new TypeToken<List<NoteImageModel>>() {}.getType());
        return notes;
    }

    /**
     * Stored the same way as the preview images. getMapNotes returns null until a list has been
     * saved for this user.
     */
    public static void saveMapNotes(List<NoteModel> noteModels){
        if(gson==null){
            gson=new Gson();
        }
        MMKV.mmkvWithID(MkvTool.getUserId()).encode("saveMapNotes", gson.toJson(noteModels));
    }

    public static ArrayList<NoteModel> getMapNotes(){
        if(gson==null){
            gson=new Gson();
        }
        String s=MMKV.mmkvWithID(MkvTool.getUserId()).getString("saveMapNotes", "");
        ArrayList<NoteModel> notes = gson.fromJson(s, new TypeToken<List<NoteModel>>() {}.getType());
        return notes;
    }

    public static void saveCountry(String country){
        MMKV.mmkvWithID(MkvTool.getUserId()).encode("country", country);
    }
    public static String getCountry(){
        return MMKV.mmkvWithID(MkvTool.getUserId()).getString("country", "");
    }

    public static void saveProvince(String province){
        MMKV.mmkvWithID(MkvTool.getUserId()).encode("province", province);
    }
    public static String getProvince(){
        return MMKV.mmkvWithID(MkvTool.getUserId()).getString("province", "");
    }

    public static void saveCity(String city){
        MMKV.mmkvWithID(MkvTool.getUserId()).encode("city", city);
    }
    public static String getCity(){
        return MMKV.mmkvWithID(MkvTool.getUserId()).getString("city", "");
    }

    /**
     * Coordinates are saved as text through String.valueOf, so 120.15 becomes "120.15". The
     * getters return strings, with an empty string when unset.
     */
    public static void saveLongitude(double d){
        MMKV.mmkvWithID(MkvTool.getUserId()).encode("longitude", String.valueOf(d));
    }
    public static String getLongitude(){
        return MMKV.mmkvWithID(MkvTool.getUserId()).getString("longitude", "");
    }

    public static void saveLatitude(double d){
        MMKV.mmkvWithID(MkvTool.getUserId()).encode("latitude", String.valueOf(d));
    }
    public static String getLatitude(){
        return MMKV.mmkvWithID(MkvTool.getUserId()).getString("latitude", "");
    }

    /**
     * String.valueOf on a null String stores the text "null". The same applies to sunrise, sunset,
     * weather, temperature, lock password and the diary data setters.
     */
    public static void saveLocationDetail(String locationdetail){
        MMKV.mmkvWithID(MkvTool.getUserId()).encode("locationdetail", String.valueOf(locationdetail));
    }
    public static String getLocationDetail(){
        return MMKV.mmkvWithID(MkvTool.getUserId()).getString("locationdetail", "");
    }

    public static void saveAppTheme(String theme){
        MMKV.mmkvWithID(MkvTool.getUserId()).encode("saveAppTheme", theme);
    }
    /**
     * The default theme name is "theme" when this user has not picked one.
     */
    public static String getAppTheme(){
        return MMKV.mmkvWithID(MkvTool.getUserId()).getString("saveAppTheme", "theme");
    }

    public static void saveSunrise(String sunrise){
        MMKV.mmkvWithID(MkvTool.getUserId()).encode("sunrise", String.valueOf(sunrise));
    }
    public static String getSunrise(){
        return MMKV.mmkvWithID(MkvTool.getUserId()).getString("sunrise", "");
    }
    public static void saveSunset(String sunset){
        MMKV.mmkvWithID(MkvTool.getUserId()).encode("sunset", String.valueOf(sunset));
    }
    public static String getSunset(){
        return MMKV.mmkvWithID(MkvTool.getUserId()).getString("sunset", "");
    }

    public static void saveWeather(String weather){
        MMKV.mmkvWithID(MkvTool.getUserId()).encode("weather", String.valueOf(weather));
    }
    public static String getWeather(){
        return MMKV.mmkvWithID(MkvTool.getUserId()).getString("weather", "");
    }

    public static void saveTempreture(String tempreture){
        MMKV.mmkvWithID(MkvTool.getUserId()).encode("tempreture", String.valueOf(tempreture));
    }
    public static String getTempreture(){
        return MMKV.mmkvWithID(MkvTool.getUserId()).getString("tempreture", "");
    }


    /**
     * Lock password, lock flag and lock time are per user, so each account on the device has its
     * own. isLock gives false and getLockTime 0 until they are saved.
     */
    public static void saveLockPassword(String str){
        MMKV.mmkvWithID(MkvTool.getUserId()).encode("savelockpassword", String.valueOf(str));
    }
    public static String getLockPassword(){
        return MMKV.mmkvWithID(MkvTool.getUserId()).getString("savelockpassword", "");
    }
    public static void saveIsLock(boolean isLock){
        MMKV.mmkvWithID(MkvTool.getUserId()).encode("saveislock", isLock);
    }
    public static boolean isLock(){
        return MMKV.mmkvWithID(MkvTool.getUserId()).getBoolean("saveislock", false);
    }
    public static void saveLockTime(long time){
        MMKV.mmkvWithID(MkvTool.getUserId()).encode("savelocktime", time);
    }
    public static long getLockTime(){
        return MMKV.mmkvWithID(MkvTool.getUserId()).getLong("savelocktime", 0);
    }
    /**
     * Kept per user, so it reads 0 for any account that has not saved a version code yet.
     */
    public static void saveAppVersionCode(int versionCode){
        MMKV.mmkvWithID(MkvTool.getUserId()).encode("saveAppVersionCode", versionCode);
    }
    public static int getAppVersionCode(){
        return MMKV.mmkvWithID(MkvTool.getUserId()).getInt("saveAppVersionCode",0);
    }
    /**
     * Diary data and its temp copy live under two separate keys, each holding one plain string.
     */
    public static void saveDiaryDatas(String datas){
        MMKV.mmkvWithID(MkvTool.getUserId()).encode("savediarydatas", String.valueOf(datas));
    }
    public static String getDiaryDatas(){
        return MMKV.mmkvWithID(MkvTool.getUserId()).getString("savediarydatas","");
    }

    public static void saveDiaryTempDatas(String datas){
        MMKV.mmkvWithID(MkvTool.getUserId()).encode("savediarytempdatas", String.valueOf(datas));
    }
    public static String getDiaryTempDatas(){
        return MMKV.mmkvWithID(MkvTool.getUserId()).getString("savediarytempdatas","");
    }

    /**
     * 加入企业微信对话框上次展示的时间
     */
    private static final String saveIsShowJoinQywxDialogTime = "saveIsShowJoinQywxDialogTime";

    /**
     * Per-user timestamp, reading 0 until saved for this account.
     */
    public static void saveIsShowJoinQywxDialogTime(long show) {
        MMKV.mmkvWithID(MkvTool.getUserId()).encode(saveIsShowJoinQywxDialogTime, show);
    }

    public static long getIsShowJoinQywxDialogTime() {
        return MMKV.mmkvWithID(MkvTool.getUserId()).getLong(saveIsShowJoinQywxDialogTime, 0);
    }

    private static final String saveUsedDialogIsShow = "saveUsedDialogIsShow";

    /**
     * Uses a fixed store named "UsedDialog", apart from both the shared and the per-user stores.
     * This flag survives user switches, and neither clearout nor cancellationAccount clears it.
     */
    public static void saveUsedDialogIsShow(boolean show) {
        MMKV.mmkvWithID("UsedDialog").encode(saveUsedDialogIsShow, show);
    }

    public static boolean getUsedDialogIsShow() {
        return MMKV.mmkvWithID("UsedDialog").getBoolean(saveUsedDialogIsShow, false);
    }
}
