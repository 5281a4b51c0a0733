/*
 * Stores app settings in MMKV through static accessors that use two stores. The shared kv field
 * holds login and account data. MMKV.mmkvWithID(getUserId()) opens a store named by the current
 * user id, which holds per-user settings such as filters, ordering, location, weather and lock
 * state. Every per-user accessor looks up the id again on each call, so user_id must reach kv
 * before any per-user value is written; saveUserInfo keeps that order. The failed-job list and the
 * map notes are stored as Gson JSON text inside the per-user store.
 */
package app.diary.core;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.peltavik.db.NoteDataBase;
import com.rallarex.peltavik.model.JobFailmodel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.model.UserInformationModel;
import com.rallarex.peltavik.ui.login.LoginActivity;
import com.tencent.mmkv.MMKV;

import app.peltavik.sync.JobQueueHolder;
import skin.support.SkinCompatManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AppPrefs
{
    /**
     * Account-wide store that must be assigned before any accessor runs. logout clears only this
     * store, so the per-user stores named by a user id keep their values.
     */
    public static MMKV kv;
    /**
     * Created on first use by appendJobFail or getMapNotes if it is still null.
     */
    public static Gson gson;

    /**
     * Copies the login response into the stores. The id is written before setDefaultNoteBookUuid
     * and setNoteBookOrder run, so those two per-user writes land in the new user's store. Moving
     * them above the id write would send them to the store of the previously saved id.
     */
    public static void saveUserInfo ( UserInformationModel model )
    {
        // The login flag is stored as 1 and read back by getLoginState, which returns 0 when the
        // flag is absent.
        kv.encode ( "user_is_login", 1 );
        kv.encode ( "user_id", model.getId ( ) );
        kv.encode ( "user_mobile", model.getMobile ( ) );
        setHeadImgUrl ( model.getHeadimgurl ( ) );
        kv.encode ( "user_nickname", model.getNickname ( ) );
        kv.encode ( "user_session_id", model.getSession_id ( ) );
        kv.encode ( "user_is_vip_state", model.getUser_type ( ) );
        kv.encode ( "user_agency_type", model.getAgency_type ( ) );
        kv.encode ( "user_checkgift", model.getCheck_gift ( ) );
        kv.encode ( "user_vip_end_date", model.getVip_end_date ( ) );
        kv.encode ( "user_is_bindwx", model.getHas_wx ( ) );
        kv.encode ( "user_token_BYPTP", model.getShare_token ( ) );
        setDefaultNoteBookUuid ( model.getDefault_uuid ( ) );
        setNoteBookOrder ( model.getOrder_setting ( ) );
        kv.encode ( "user_savePf_status", model.getPf_status ( ) );
        kv.encode ( "user_isaudit_status", model.isPm_status ( ) );
        kv.encode ( "saveShowIsShare_status", model.isShare_status ( ) );
    }

    /**
     * Signs the user out in this order: wipe kv, start LoginActivity in a fresh task, close and
     * release the shared database, shut down the job queue if one exists, then restore the default
     * skin. FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
     * object rather than an Activity. CLEAR_TASK removes the existing back stack.
     */
    public static void logout ( Context context )
    {
        kv.clear ( );
        Intent intent = new Intent ( );
        intent.setClass ( MyApplication.instance, LoginActivity.class );
        intent.setFlags ( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK );
        MyApplication.instance.startActivity (
            intent );

        // The shared instance field is nulled after closing, so the closed database is no longer
        // held there.
        if ( NoteDataBase.getDatabase ( context ) != null )
        {
            Objects.requireNonNull ( NoteDataBase.getDatabase ( context ) ).close ( );
            NoteDataBase.instance = null;
        }
        if ( JobQueueHolder.getInstance ( ) != null )
            JobQueueHolder.getInstance ( ).shutdown ( );

        SkinCompatManager.getInstance ( ).restoreDefaultTheme ( );
    }

    /**
     * Reads the lock flag from the current user's store and returns false if it was never set.
     */
    public static boolean isLocked()//是否锁屏
    {
        boolean islock = MMKV.mmkvWithID ( getUserId ( ) ).getBoolean ( "saveislock", false );
        return islock;
    }

    public static String getUserId ( )
    {
        return kv.getString ( "user_id", "" );
    }

    public static String getUserMobile ( )
    {
        return kv.getString ( "user_mobile", "" );
    }

    public static String getUserNickname ( )
    {
        return kv.getString ( "user_nickname", "" );
    }

    public static int getVipState ( )
    {
        return kv.getInt ( "user_is_vip_state", 0 );
    }

    public static String getVipEndDate ( )
    {
        return kv.getString ( "user_vip_end_date", "" );
    }

    public static int getLoginState ( )
    {
        return kv.getInt ( "user_is_login", 0 );
    }

    public static String getWeather ( )
    {
        return MMKV.mmkvWithID ( getUserId ( ) ).getString ( "weather", "" );
    }

    /**
     * Returns 3 when no value has been saved for this user.
     */
    public static int getSpanCount ( )
    {
        return MMKV.mmkvWithID ( getUserId ( ) ).getInt ( "save_span_count", 3 );
    }

    /**
     * The filter keys that follow (diary id and name, label and label name, mood, type and type
     * name, year) each pair a setter with a getter on the per-user store. The string getters
     * return an empty string when nothing is saved, and getFilterType returns 0.
     */
    public static void setFilterDiaryName ( String uuid )
    {
        MMKV.mmkvWithID ( getUserId ( ) ).encode ( "savefilterdiaryname", uuid );
    }

    public static void setWeather ( String weather )
    {

        // String.valueOf stores a null argument as the text "null"; it does not remove the key.
        MMKV.mmkvWithID ( getUserId ( ) ).encode ( "weather", String.valueOf ( weather ) );
    }

    public static void setFilterDiaryId ( String type )
    {
        MMKV.mmkvWithID ( getUserId ( ) ).encode ( "savefilterdiaryid", type );
    }

    public static String getFilterDiaryId ( )
    {
        return MMKV.mmkvWithID ( getUserId ( ) ).getString ( "savefilterdiaryid", "" );
    }

    public static String getFilterDiaryName ( )
    {
        return MMKV.mmkvWithID ( getUserId ( ) ).getString ( "savefilterdiaryname", "" );
    }

    public static void setShowH5ActivityId ( String str )
    {
        MMKV.mmkvWithID ( getUserId ( ) ).encode ( "saveisshowh5activityid", str );
    }

    public static void setSpanCount ( int spanCount )
    {
        MMKV.mmkvWithID ( getUserId ( ) ).encode ( "save_span_count", spanCount );
    }

    public static String getFilterLabel ( )
    {
        return MMKV.mmkvWithID ( getUserId ( ) ).getString ( "savefilterlabel", "" );
    }

    public static void setFilterLabel ( String filterLabel )
    {
        MMKV.mmkvWithID ( getUserId ( ) ).encode ( "savefilterlabel", filterLabel );
    }

    public static String getFilterLabelName ( )
    {
        return MMKV.mmkvWithID ( getUserId ( ) ).getString ( "savefilterlabelname", "" );
    }

    public static void setFilterLabelName ( String labelName )
    {
        MMKV.mmkvWithID ( getUserId ( ) ).encode ( "savefilterlabelname", labelName );
    }

    public static void setFilterMood ( String mood )
    {
        MMKV.mmkvWithID ( getUserId ( ) ).encode ( "savefiltermood", mood );
    }

    public static String getFilterMood ( )
    {
        return MMKV.mmkvWithID ( getUserId ( ) ).getString ( "savefiltermood", "" );
    }

    public static void setFilterType ( int filterType )
    {
        MMKV.mmkvWithID ( getUserId ( ) ).encode ( "savefiltertype", filterType );
    }

    public static int getFilterType ( )
    {
        return MMKV.mmkvWithID ( getUserId ( ) ).getInt ( "savefiltertype", 0 );
    }

    public static void setFilterTypeName ( String filterTypeName )
    {
        MMKV.mmkvWithID ( getUserId ( ) ).encode ( "savefiltertypename", filterTypeName );
    }

    public static String getFilterTypeName ( )
    {
        return MMKV.mmkvWithID ( getUserId ( ) ).getString ( "savefiltertypename", "" );
    }

    public static void setFilterYear ( String year )
    {
        MMKV.mmkvWithID ( getUserId ( ) ).encode ( "savefilteryear", year );
    }

    public static String getFilterYear ( )
    {
        return MMKV.mmkvWithID ( getUserId ( ) ).getString ( "savefilteryear", "" );
    }

    /**
     * Also called from saveUserInfo with the default notebook uuid from the login response.
     */
    public static void setDefaultNoteBookUuid ( String uuid )
    {
        MMKV.mmkvWithID ( getUserId ( ) ).encode ( "saveDefaultNoteBookUuid", uuid );
    }

    public static String getDefaultNoteBookUuid ( )
    {
        return MMKV.mmkvWithID ( getUserId ( ) ).getString ( "saveDefaultNoteBookUuid", "" );
    }

    /**
     * Coordinates are stored as text, so 31.23 is saved as "31.23"; any reader must parse the
     * value back to a double.
     */
    public static void setLatitude ( double latitude )
    {
        MMKV.mmkvWithID ( getUserId ( ) ).encode ( "latitude", String.valueOf ( latitude ) );
    }

    public static void setLongitude ( double longitude )
    {
        MMKV.mmkvWithID ( getUserId ( ) ).encode ( "longitude", String.valueOf ( longitude ) );
    }


    public static void setCity ( String city )
    {
        MMKV.mmkvWithID ( getUserId ( ) ).encode ( "city", city );
    }

    public static void setCountry ( String country )
    {
        MMKV.mmkvWithID ( getUserId ( ) ).encode ( "country", country );
    }

    public static void setProvince ( String province )
    {
        MMKV.mmkvWithID ( getUserId ( ) ).encode ( "province", province );
    }

    public static void setSunrise ( String sunrise )
    {

        MMKV.mmkvWithID ( getUserId ( ) ).encode ( "sunrise", String.valueOf ( sunrise ) );
    }

    public static void setSunset ( String sunset )
    {

        MMKV.mmkvWithID ( getUserId ( ) ).encode ( "sunset", String.valueOf ( sunset ) );
    }

    /**
     * The value is saved under the key "tempreture", spelled that way, so any reader must use that
     * exact key.
     */
    public static void setTemperature ( String Prature )
    {

        MMKV.mmkvWithID ( getUserId ( ) ).encode ( "tempreture", String.valueOf ( Prature ) );
    }

    public static String getHeadImgUrl ( )
    {
        return kv.getString ( "user_headimgurl", "" );
    }

    /**
     * Kept in the account-wide kv, so logout removes it.
     */
    public static void setHeadImgUrl ( String headImgUrl )
    {
        kv.encode ( "user_headimgurl", headImgUrl );
    }


    /**
     * Prints the token to standard output, then stores it in kv.
     */
    public static void setJPushId ( String deviceToken )
    {
        System.out.println ( "-----jpushid----" + deviceToken );
        kv.encode ( "device_JPush_id", deviceToken );

    }

    public static String getUserToken ( )
    {
        return kv.getString ( "user_token_BYPTP", "" );
    }

    /**
     * Reads the flag that saveUserInfo stored from isPm_status; returns false if it was never
     * stored.
     */
    public static boolean isAuditPassed ( )
    {
        return kv.getBoolean ( "user_isaudit_status", false );
    }

    /**
     * Holds comma-separated notebook uuids, which NoteBookOrderComparator.sortBySavedOrder splits
     * on commas to sort notebooks.
     */
    public static void setNoteBookOrder ( String order )
    {
        MMKV.mmkvWithID ( getUserId ( ) ).encode ( "saveNoteBookOrder", order );
    }

    public static String getNoteBookOrder ( )
    {
        return MMKV.mmkvWithID ( getUserId ( ) ).getString ( "saveNoteBookOrder", "" );
    }

    public static void setNoteBookOrderType ( int type )
    {
        MMKV.mmkvWithID ( getUserId ( ) ).encode ( "savenotebookordertype", type );
    }

    public static boolean isNoteBookOrderDesc ( )
    {
        // Returns false when the key is unset.
        return MMKV.mmkvWithID ( getUserId ( ) ).getBoolean ( "savenotebookorderisdesc", false );
    }

    public static int getNoteBookOrderType ( )
    {
        // Returns 2 when no order type has been saved.
        return MMKV.mmkvWithID ( getUserId ( ) ).getInt ( "savenotebookordertype", 2 );
    }

    public static int getAgencyType ( )
    {
        return kv.getInt ( "user_agency_type", 0 );
    }

    /**
     * Adds one failed request to a JSON list in the per-user store. It reads the stored text,
     * parses it with JobFailListType, and starts a new list if parsing yields null. It then adds
     * the entry and writes the whole list back as JSON.
     */
    public static void appendJobFail ( String url, String param )
    {
        if ( gson == null )
            gson = new Gson ( );
        JobFailmodel model = new JobFailmodel ( );
        model.setUrl ( url );
        model.setContent ( param );
        if ( gson == null )
            gson = new Gson ( );
        String str = MMKV.mmkvWithID ( getUserId ( ) ).getString ( "saveJobFailData_job", "" );
        List < JobFailmodel > list = gson.fromJson ( str, new JobFailListType ( ).getType ( ) );
        if ( list == null )
            list = new ArrayList <> ( );
        list.add ( model );
        MMKV.mmkvWithID ( getUserId ( ) ).encode ( "saveJobFailData_job", gson.toJson ( list ) );

    }

    /**
     * Returns Gson's result directly with no fallback list, so callers must handle a null result.
     */
    public static ArrayList < NoteModel > getMapNotes ( )
    {
        if ( gson == null )
            gson = new Gson ( );
        String notesJson = MMKV.mmkvWithID ( getUserId ( ) ).getString ( "saveMapNotes", "" );
        return gson.fromJson ( notesJson, new TypeToken < List < NoteModel > > ( ) { }.getType ( ) );
    }

    /**
     * Unlike the other location values, the map center is written to kv, not the per-user store,
     * so logout clears it.
     */
    public static void setLocalCenter ( String centerPoint )
    {
        kv.encode ( "saveLocalcenter", centerPoint );
    }

    public static void setLocationDetail ( String locationDetail )
    {
        MMKV.mmkvWithID ( getUserId ( ) ).encode ( "locationdetail", String.valueOf ( locationDetail ) );
    }

    public static String getWxLoginCode ( )
    {
        return kv.getString ( "savawx_logincode", "" );
    }

    /**
     * The login code is kept in the account-wide kv, so logout clears it.
     */
    public static void setWxLoginCode ( String code )
    {
        kv.encode ( "savawx_logincode", code );
    }

    public static void setLockTime ( long time )
    {
        MMKV.mmkvWithID ( getUserId ( ) ).encode ( "savelocktime", time );
    }

    public static long getLockTime ( )
    {
        // Returns 0 when no lock time has been saved.
        return MMKV.mmkvWithID ( getUserId ( ) ).getLong ( "savelocktime", 0 );
    }


    public static void setPayType(int type){
        kv.encode("user_paytype", type);
    }

    public static int getLabelOrderType ( )
    {
        // When unset, the label order type is 2 and the descending flag (next method) is true.
        return MMKV.mmkvWithID ( getUserId ( ) ).getInt ( "saveLabelOrderType", 2 );
    }

    public static boolean isLabelOrderDesc ( )
    {
        return MMKV.mmkvWithID ( getUserId ( ) ).getBoolean ( "saveLabelOrderIsDesc", true );
    }

    public static String getLockPassword ( )
    {
        return MMKV.mmkvWithID ( getUserId ( ) ).getString ( "savelockpassword", "" );
    }

    public static int getCornerType ( )
    {
        return MMKV.mmkvWithID ( getUserId ( ) ).getInt ( "save_corner_type", 1 );
    }

    /**
     * The key is the prefix plus type: type "camera" gives "saveIsApplyPermissioncamera". Each
     * type therefore has its own flag, which reads false until it is set.
     */
    public static void setApplyPermission ( String type, boolean isApply )
    {
        MMKV.mmkvWithID ( getUserId ( ) ).encode ( "saveIsApplyPermission" + type, isApply );
    }

    public static boolean isPermissionApplied ( String type )
    {
        return MMKV.mmkvWithID ( getUserId ( ) ).getBoolean ( "saveIsApplyPermission" + type, false );
    }

    // Counts down from the stored value and returns the new, stored number
    public static int nextJobNumber ( )
    {
        // Starts from 9999999 when unset. The first call returns and stores 9999998, the next call
        // 9999997, and so on.
        int orderNumber = MMKV.mmkvWithID ( getUserId ( ) ).getInt ( "save_jobnumorder", 9999999 ) - 1;
        MMKV.mmkvWithID ( getUserId ( ) ).encode ( "save_jobnumorder", orderNumber );
        return orderNumber;
    }

    public static int getWeekStart ( )
    {
        // Returns 1 when no week start has been saved.
        return MMKV.mmkvWithID ( getUserId ( ) ).getInt ( "save_week_start", 1 );
    }

    // The per-user store is named by the user id
    public static String getMmkvId ( )
    {
        return getUserId ( );
    }

    /**
     * The Notebook-spelled methods forward to the NoteBook-spelled ones, so both spellings read
     * and write the same keys.
     */
    public static void setNotebookOrderType ( int type )
    {
        setNoteBookOrderType ( type );
    }

    public static int getNotebookOrderType ( )
    {
        return getNoteBookOrderType ( );
    }

    public static boolean isNotebookOrderDesc ( )
    {
        return isNoteBookOrderDesc ( );
    }
}
