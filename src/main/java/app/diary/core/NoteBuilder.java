/*
 * Builds copies of notes for a target notebook and derives the date strings that identify and
 * order note periods. Period types used throughout are 1 day, 2 week ("yyyyWww"), 3 month
 * ("yyyy-MM") and 4 year ("yyyy"); week math follows the week start stored in AppPrefs. Each
 * copyNote variant chooses the label, template and child list, computes a sort key with periodEnd,
 * and ends in buildNote. buildNote clones the source, gives it and every child fresh UUIDs, and
 * fills missing location fields from the user's MMKV store. Children passed to buildNote are
 * changed in place; copyNoteWithChildren clones them first.
 */
package app.diary.core;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;

import app.note.repo.NoteQueryRepository;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.db.entity.NoteAudioTb;
import com.rallarex.peltavik.db.entity.NoteImageTb;
import com.rallarex.peltavik.db.entity.TemplateChildTb;
import com.rallarex.peltavik.db.entity.TemplateTb;
import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.model.TemplateModel;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import com.rallarex.peltavik.tool.UUIDTool;
import app.common.text.util.StringUtils;

/**
 * 笔记对象构造与定位缓存处理。
 */
public class NoteBuilder {

    public static NoteBuilder instance;

    /**
     * Two-slot result that normalizeDateRange reuses for day periods and also returns when it has
     * nothing to convert, so callers share one array.
     */
    public final String[] weekRange = new String[2];

    /**
     * Created from the first Context passed to buildChildrenFromTemplate and kept for later calls.
     */
    public NoteQueryRepository templateRepository;

    public static NoteBuilder getInstance() {
        if (instance == null) {
            instance = new NoteBuilder();
        }
        return instance;
    }

    /**
     * Passes the caller's children straight to buildNote, which renumbers and re-identifies those
     * same objects.
     */
    public NoteModel copyNote(NoteModel source, String targetNotebookUuid, List<NoteChildModel> children, String label, String labelUuid, String country, String province, String city, String address, String longitude, String latitude) {
        String day = source.getDay();
        int timeType = source.getTime_type();
        String dayOrder = periodEnd(timeType, day);

        return buildNote(source, "", targetNotebookUuid, timeType, day, dayOrder, country, province, city, address, longitude, latitude, label, labelUuid, children);
    }

    public NoteModel copyNoteWithChildren(NoteModel source, String targetNotebookUuid, List<NoteChildModel> children, String label, String labelUuid, String country, String province, String city, String address, String longitude, String latitude) {
        int timeType = source.getTime_type();
        String day = source.getDay();
        String dayOrder = periodEnd(timeType, day);

        // Each child is cloned, so the fields buildNote sets on each child land on the clones
        // rather than on the caller's child objects.
        ArrayList<NoteChildModel> subList = new ArrayList<>();
        for (int index = 0; index < children.size(); index++) {
            subList.add(children.get(index).clone());
        }

        return buildNote(source, "", targetNotebookUuid, timeType, day, dayOrder, country, province, city, address, longitude, latitude, label, labelUuid, subList);
    }

    public NoteModel copyNoteWithLocation(NoteModel source, String targetNotebookUuid, String country, String province, String city, String address, double longitude, double latitude) {
        String longitudeText = "";
        String latitudeText = "";
        // Coordinates are kept only when a country is given; otherwise both stay empty and
        // buildNote fills them from the stored location.
        if (!TextUtils.isEmpty(country)) {
            longitudeText = String.valueOf(longitude);
            latitudeText = String.valueOf(latitude);
        }

        // The copied list is shallow, so the children are the source note's own objects and get
        // rewritten by buildNote.
        ArrayList<NoteChildModel> subList = new ArrayList<>(source.getList());
        String label = source.getExpression();
        String labelUuid = source.getLabel_uuid();
        int timeType = source.getTime_type();
        String day = source.getDay();
        String dayOrder = periodEnd(timeType, day);

        return buildNote(source, "", targetNotebookUuid, timeType, day, dayOrder, country, province, city, address, longitudeText, latitudeText, label, labelUuid, subList);
    }

    /**
     * The label and expression come from the template rather than from the source note.
     */
    public NoteModel copyNoteWithTemplate(NoteModel source, String targetNotebookUuid, List<NoteChildModel> children, TemplateTb template, String country, String province, String city, String address, String longitude, String latitude) {
        String label = template.getTemp_expression();
        String labelUuid = template.getLabel_uuid();
        int timeType = source.getTime_type();
        String day = source.getDay();
        String dayOrder = periodEnd(timeType, day);

        return buildNote(source, "", targetNotebookUuid, timeType, day, dayOrder, country, province, city, address, longitude, latitude, label, labelUuid, children);
    }

    /**
     * The given tempUuid is used as-is; buildNote falls back to a child's template id only when it
     * is empty.
     */
    public NoteModel copyNoteWithList(NoteModel source, String targetNotebookUuid, List<NoteChildModel> children, String tempUuid, String country, String province, String city, String address, String longitude, String latitude) {
        String label = source.getExpression();
        String labelUuid = source.getLabel_uuid();
        int timeType = source.getTime_type();
        String day = source.getDay();
        String dayOrder = periodEnd(timeType, day);

        return buildNote(source, tempUuid, targetNotebookUuid, timeType, day, dayOrder, country, province, city, address, longitude, latitude, label, labelUuid, children);
    }

    /**
     * Turns template children into note children in template order. Only the first child carries
     * the template's label id, label title and expression. Every child is marked as a panel and
     * gets the images stored under its template child uuid.
     */
    public List<NoteChildModel> buildChildrenFromTemplate(Context context, List<TemplateChildTb> templateChildren, TemplateModel template) {
        if (templateRepository == null) {
            templateRepository = new NoteQueryRepository(context);
        }
        ArrayList<NoteChildModel> children = new ArrayList<>();
        for (int index = 0; index < templateChildren.size(); index++) {
            TemplateChildTb templateChild = templateChildren.get(index);
            NoteChildModel child = new NoteChildModel();
            child.setOrder_by(index);
            child.setTempID(template.getTemp_uuid());
            child.setContent(templateChild.getTemp_child_content());
            if (index == 0) {
                child.setLabelID(template.getLabel_uuid());
                child.setLabelTitle(template.getLabel_title());
                child.setExpression(template.getTemp_expression());
            }
            child.setPanel(true);
            child.setNote_child_title(templateChild.getTemp_child_title());
            child.setContent_h5(templateChild.getTemp_child_content_h5());
            child.setContent_h5_noimg(templateChild.getTemp_child_content_h5_noimg());
            child.setImgList(templateRepository.getNoteImages(templateChild.getTemp_child_uuid()));
            children.add(child);
        }
        return children;
    }

    /**
     * Parses a period key into dates. Month "2024-03" returns four strings: the first and last
     * week numbers, then the first and last day, e.g. "2024-03-01" and "2024-03-31". Week
     * "2024W05" returns two dates, the week-start day and the day six days later. Any other type
     * returns null.
     */
    public String[] parseWeekRange(int periodType, String periodValue) {
        Calendar calendar = Calendar.getInstance();
        if (periodType == 3) {
            String[] split = periodValue.split("-");
            String year = split[0];
            String month = split[1];

            calendar.set(Calendar.YEAR, Integer.parseInt(year));
            calendar.set(Calendar.MONTH, Integer.parseInt(month) - 1);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            // Setting the week start before WEEK_OF_YEAR is read makes the week numbers follow the
            // user's setting.
            calendar.setFirstDayOfWeek(AppPrefs.getWeekStart());

            int firstWeek = calendar.get(Calendar.WEEK_OF_YEAR);
            String firstDay = DateHelper.getInstance().formatMillis(calendar.getTimeInMillis(), "yyyy-MM-dd");

            // Moves to the month's last day, 31 for March or 29 for February 2024.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            int lastWeek = calendar.get(Calendar.WEEK_OF_YEAR);
            String lastDay = DateHelper.getInstance().formatMillis(calendar.getTimeInMillis(), "yyyy-MM-dd");

            return new String[]{String.valueOf(firstWeek), String.valueOf(lastWeek), firstDay, lastDay};
        }
        if (periodType != 2) {
            return null;
        }
        String[] split = periodValue.split("W");
        String year = split[0];
        String week = split[1];

        calendar.setFirstDayOfWeek(AppPrefs.getWeekStart());
        calendar.set(Calendar.YEAR, Integer.parseInt(year));
        calendar.set(Calendar.WEEK_OF_YEAR, Integer.parseInt(week));
        // Selecting the configured start weekday within the chosen week gives the start of the
        // range.
        calendar.set(Calendar.DAY_OF_WEEK, AppPrefs.getWeekStart());

        String start = DateHelper.getInstance().formatMillis(calendar.getTimeInMillis(), "yyyy-MM-dd");
        Calendar endCalendar = DateHelper.getInstance().addDaysCalendar(calendar.getTimeInMillis(), 6);
        String end = DateHelper.getInstance().formatMillis(endCalendar.getTimeInMillis(), "yyyy-MM-dd");
        return new String[]{start, end};
    }

    /**
     * Only day periods are converted. Index 2 holds a year prefix and index 0 a month-day text,
     * e.g. "2024年" + "3月5" parses as "yyyy年M月d" and becomes "2024/3/5", while index 1 turns "星期二"
     * into "周二". Week, month and year arrays come back unchanged. Null input, or any other type,
     * returns the shared field, which holds whatever the last day conversion left, or two nulls.
     */
    public String[] normalizeDateRange(int periodType, String[] weekRange) {
        if (weekRange == null) {
            return this.weekRange;
        }

        if (periodType == 1) {
            String normalized = weekRange[2] + weekRange[0];
            long millis = DateHelper.getInstance().parseMillis(normalized, "yyyy年M月d");
            String start = DateHelper.getInstance().formatMillis(millis, "yyyy/M/d");
            String end = weekRange[1].replace("星期", "周");
            // Writes into the shared field, so a later day call overwrites what an earlier caller
            // got back.
            this.weekRange[0] = start;
            this.weekRange[1] = end;
            return this.weekRange;
        }

        if (periodType == 2 || periodType == 3 || periodType == 4) {
            return weekRange;
        }

        return this.weekRange;
    }

    /**
     * Builds the day_order key that sorts a period note after the day notes inside it. Month
     * "2024-03" becomes "2024-03-32" and year "2024" becomes "2024-13"; both compare above any
     * real day as strings, e.g. "2024-03-32" > "2024-03-31". Day keys are returned unchanged, and
     * unknown types return "".
     */
    public String periodEnd(int periodType, String periodValue) {
        String suffix;
        if (periodType == 1) {
            return periodValue;
        }

        if (periodType == 2) {
            suffix = "W";
            String[] split = periodValue.split("W");
            String year = split[0];
            String week = split[1];

            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, Integer.parseInt(year));
            calendar.set(Calendar.WEEK_OF_YEAR, Integer.parseInt(week));
            calendar.set(Calendar.DAY_OF_WEEK, AppPrefs.getWeekStart());
            calendar.setFirstDayOfWeek(AppPrefs.getWeekStart());

            Calendar right = Calendar.getInstance();
            right.setTimeInMillis(calendar.getTimeInMillis());
            // Adding 7 minus the weekday always lands on Calendar day 7, Saturday; with Monday as
            // the week start it adds 5. The week key becomes that date plus "W".
            right.add(Calendar.DAY_OF_WEEK, 7 - calendar.get(Calendar.DAY_OF_WEEK));

            periodValue = DateHelper.getInstance().formatMillis(right.getTimeInMillis(), "yyyy-MM-dd");
        } else if (periodType == 3) {
            suffix = "-32";
        } else if (periodType == 4) {
            suffix = "-13";
        } else {
            return "";
        }
        return StringUtils.concat(periodValue, suffix);
    }

    /**
     * Human-readable period title in Chinese; a week reads e.g. "2024年5周", with no zero padding,
     * unlike formatPeriodKey.
     */
    public String formatPeriodTitle(int periodType, long timeMillis) {
        if (periodType == 1) {
            return DateHelper.getInstance().formatMillis(timeMillis, "yyyy年MM月dd日");
        }

        if (periodType == 2) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeMillis);
            calendar.setFirstDayOfWeek(AppPrefs.getWeekStart());
            return StringUtils.concat(calendar.get(Calendar.YEAR), "年", calendar.get(Calendar.WEEK_OF_YEAR), "周");
        }

        if (periodType == 3) {
            return DateHelper.getInstance().formatMillis(timeMillis, "yyyy年MM月");
        }

        if (periodType == 4) {
            return DateHelper.getInstance().formatMillis(timeMillis, "yyyy年");
        }

        return "";
    }

    /**
     * Produces the keys that parseWeekRange and periodEnd read back; week numbers below 10 get a
     * leading zero, e.g. week 5 of 2024 gives "2024W05".
     */
    public String formatPeriodKey(int periodType, long timeMillis) {
        if (periodType == 1) {
            return DateHelper.getInstance().formatMillis(timeMillis, "yyyy-MM-dd");
        }

        if (periodType == 2) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeMillis);
            calendar.setFirstDayOfWeek(AppPrefs.getWeekStart());

            int year = calendar.get(Calendar.YEAR);
            int week = calendar.get(Calendar.WEEK_OF_YEAR);
            return week < 10 ? year + "W0" + week : year + "W" + week;
        }

        if (periodType == 3) {
            return DateHelper.getInstance().formatMillis(timeMillis, "yyyy-MM");
        }

        if (periodType == 4) {
            return DateHelper.getInstance().formatMillis(timeMillis, "yyyy");
        }

        return "";
    }

    @DrawableRes
    public int weatherIcon(String weatherText) {
        if (weatherText.contains("雾")) {
            return R.mipmap.w53;
        }
        if (weatherText.contains("霾")) {
            return R.mipmap.w32;
        }
        if (weatherText.contains("雪")) {
            return R.mipmap.w17;
        }
        if (weatherText.contains("冰") || weatherText.contains("雨")) {
            return R.mipmap.w31;
        }
        if (weatherText.contains("晴")) {
            return R.mipmap.w3;
        }
        if (weatherText.contains("阴")) {
            return R.mipmap.w4;
        }
        return R.mipmap.w0;
    }

    /**
     * Splits the minutes into zero-padded hours and minutes for the time_hour string: 125 gives
     * "02" and "05". Hours are not capped, so 1500 gives "25".
     */
    public String formatDuration(Context context, int totalMinutes) {
        int hours = totalMinutes / 60;
        String hourText = hours < 10 ? StringUtils.concat("0", hours) : String.valueOf(hours);
        int minutes = totalMinutes % 60;
        String minuteText = minutes < 10 ? StringUtils.concat("0", minutes) : String.valueOf(minutes);
        return context.getString(R.string.time_hour, hourText, minuteText);
    }

    /**
     * management is cloned, not changed; the children are rewritten in place and become the
     * clone's list. Empty location fields, and coordinates equal to "0.0", fall back to values
     * saved under the current user's id in MMKV.
     */
    public NoteModel buildNote(NoteModel management, String tempUuid, String targetNotebookUuid, int timeType, String day, String dayOrder, String country, String province, String city, String address, String longitude, String latitude, String label, String labelUuid, List<NoteChildModel> children) {
        if (TextUtils.isEmpty(country)) {
            country = MMKV.mmkvWithID(AppPrefs.getUserId()).getString("country", "");
        }

        if (TextUtils.isEmpty(province)) {
            province = MMKV.mmkvWithID(AppPrefs.getUserId()).getString("province", "");
        }

        if (TextUtils.isEmpty(city)) {
            city = MMKV.mmkvWithID(AppPrefs.getUserId()).getString("city", "");
        }


        if (TextUtils.isEmpty(address)) {
            address = MMKV.mmkvWithID(AppPrefs.getUserId()).getString("locationdetail", "");
        }


        if (!TextUtils.isEmpty(longitude)) {
            if (TextUtils.equals(longitude, "0.0")) {
                longitude = MMKV.mmkvWithID(AppPrefs.getUserId()).getString("longitude", "");
            }
        } else {
            longitude = MMKV.mmkvWithID(AppPrefs.getUserId()).getString("longitude", "");
        }

        if (!TextUtils.isEmpty(latitude)) {
            if (TextUtils.equals(latitude, "0.0")) {
                latitude = MMKV.mmkvWithID(AppPrefs.getUserId()).getString("latitude", "");
            }
        } else {
            latitude = MMKV.mmkvWithID(AppPrefs.getUserId()).getString("latitude", "");
        }

        // One new note uuid is shared by every child, audio and image, and each child also gets
        // its own new uuid, so the copy stays linked together apart from the source.
        String noteUuid = UUIDTool.createUUID();
        NoteModel note = management.clone();
        note.setNote_uuid(noteUuid);
        note.setNotebook_uuid(targetNotebookUuid);

        String effectiveTempUuid = tempUuid;
        for (int index = 0; index < children.size(); index++) {
            NoteChildModel child = children.get(index);
            child.setOrder_by(index);
            child.setNote_uuid(noteUuid);
            child.setNote_child_uuid(UUIDTool.createUUID());
            String content = child.getContent();
            if (!TextUtils.isEmpty(content)) {
                child.setContent_length(content.length());
            } else {
                child.setContent_length(0);
            }

            List<NoteAudioTb> audioList = child.getAudioList();
            if (audioList != null && audioList.size() > 0) {
                for (NoteAudioTb audio : audioList) {
                    audio.setNote_uuid(child.getNote_uuid());
                    audio.setNote_child_uuid(child.getNote_child_uuid());
                }
            }

            List<NoteImageTb> imgList = child.getImgList();
            if (imgList != null && imgList.size() > 0) {
                for (NoteImageTb image : imgList) {
                    image.setImage_type(0);
                    image.setNote_uuid(child.getNote_uuid());
                    image.setNote_child_uuid(child.getNote_child_uuid());
                }
            }

            // The first child with a non-empty template id supplies the note's template id when
            // none was passed in; later children don't replace it.
            if (TextUtils.isEmpty(effectiveTempUuid)) {
                String childTempUuid = child.getTempID();
                if (!TextUtils.isEmpty(childTempUuid)) {
                    effectiveTempUuid = childTempUuid;
                }
            }
        }

        note.setTemp_uuid(effectiveTempUuid);
        note.setList(children);
        note.setDay(day);
        note.setTime_type(timeType);
        note.setCountry(country);
        note.setProvince(province);
        note.setCity(city);
        note.setLocaltion_detail(address);
        note.setLongitude(String.valueOf(longitude));
        note.setLatitude(String.valueOf(latitude));
        note.setDay_order(dayOrder);
        // Sunrise, sunset, weather and temperature are stamped from the current stored values only
        // for day notes; other types keep whatever the clone carried.
        if (note.getTime_type() == 1) {
            note.setSunrise(MMKV.mmkvWithID(AppPrefs.getUserId()).getString("sunrise", ""));
            note.setSunset(MMKV.mmkvWithID(AppPrefs.getUserId()).getString("sunset", ""));
            note.setWeather(AppPrefs.getWeather());
            note.setTemperature(MMKV.mmkvWithID(AppPrefs.getUserId()).getString("tempreture", ""));
        }

        // Null or empty label values are stored as empty strings.
        if (TextUtils.isEmpty(labelUuid)) {
            note.setLabel_uuid("");
        } else {
            note.setLabel_uuid(labelUuid);
        }

        if (TextUtils.isEmpty(label)) {
            note.setExpression("");
        } else {
            note.setExpression(label);
        }

        return note;
    }
}
