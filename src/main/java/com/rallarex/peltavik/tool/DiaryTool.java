/*
 * Helper for diary notes, keyed by a time type (1 day, 2 week, 3 month, 4 year), that turns times
 * into storage keys, display text, sort keys and date ranges, numbering weeks from the week start
 * stored in MkvTool. Several wrappers read the time type, day, expression and label from a model
 * or template, compute the sort key with getDayOrder, and pass everything to addNote. addNote
 * fills in missing location and weather from stored values and links every child panel, audio and
 * image to a fresh note uuid. The class also builds panels from template children, loading their
 * images through a lazily created DBSelectTool, and formats audio lengths, date labels and weather
 * icons.
 */
package com.rallarex.peltavik.tool;

import android.content.Context;
import android.text.TextUtils;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.db.entity.NoteAudioTb;
import com.rallarex.peltavik.db.entity.NoteImageTb;
import com.rallarex.peltavik.db.entity.TemplateChildTb;
import com.rallarex.peltavik.db.entity.TemplateTb;
import com.rallarex.peltavik.db.tool.DBSelectTool;
import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.model.TemplateModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 日记处理工具
 */

public class DiaryTool {

    /**
     * Two-slot array that getDateStrArr fills and returns; each call overwrites this same array,
     * so an array returned earlier changes with later calls.
     */
    private final String[] newDateArr = new String[2];
    private static DiaryTool instance;
    /**
     * Created on the first generatePanels call with that call's context and reused for all later
     * calls.
     */
    private DBSelectTool selectTool;

    private DiaryTool() {
    }

    /**
     * Returns the one shared instance, creating it on the first call.
     */
    public static DiaryTool getInstance() {
        if (instance == null) {
            instance = new DiaryTool();
        }
        return instance;
    }

    /**
     * 获取date
     *
     * @param time_type 时间类型：1.日；2.周；3.月；4.年
     * @param time      时间毫秒数
     * @return 时间字符串
     */
    public String getTypeDate(int time_type, long time) {
        // Builds the key stored for a note's period; any time type outside 1–4 yields an empty
        // string.
        switch (time_type) {
            case 1:
                return DateTool.getInstance().formatDate(time, "yyyy-MM-dd");
            case 2:
                Calendar instance = Calendar.getInstance();
                instance.setTimeInMillis(time);
                //取用户设置的周起始
                instance.setFirstDayOfWeek(MkvTool.getWeekStart());
                // YEAR is the calendar year, not the week-based year, so a late-December date that
                // Calendar counts as week 1 gets the December year here, while getDateString adds
                // one to it.
                int year = instance.get(Calendar.YEAR);
                int weekOfYear = instance.get(Calendar.WEEK_OF_YEAR);
                // Pads the week to two digits so keys in a year sort as text: week 5 of 2022 gives
                // "2022W05", week 20 gives "2022W20".
                return weekOfYear < 10 ? year + "W" + "0" + weekOfYear
                        : year + "W" + weekOfYear;
            case 3:
                return DateTool.getInstance().formatDate(time, "yyyy-MM");
            case 4:
                return DateTool.getInstance().formatDate(time, "yyyy");
            default:
                return "";
        }
    }

    /**
     * 获取显示的时间
     *
     * @param time_type 时间类型：1.日；2.周；3.月；4.年
     * @param time      时间毫秒数
     * @return 时间字符串
     */
    public String getDateString(int time_type, long time) {
        switch (time_type) {
            case 1:
                return DateTool.getInstance().formatDate(time, "yyyy年MM月dd日");
            case 2:
                Calendar instance = Calendar.getInstance();
                instance.setTimeInMillis(time);
                //取user中保存的周起始
                instance.setFirstDayOfWeek(MkvTool.getWeekStart());
                int year = instance.get(Calendar.YEAR);
                int weekOfYear = instance.get(Calendar.WEEK_OF_YEAR);
                // A December date reported as week 1 belongs to the first week of the next year,
                // so the shown year goes up by one, e.g. a late-December 2022 date in week 1 shows
                // as "2023年1周".
                if (weekOfYear == 1 && instance.get(Calendar.MONTH) == Calendar.DECEMBER) {
                    year++;
                }
                // Unlike getTypeDate, the week number is not zero-padded here.
                return year + "年" + weekOfYear + "周";
            case 3:
                return DateTool.getInstance().formatDate(time, "yyyy年MM月");
            case 4:
                return DateTool.getInstance().formatDate(time, "yyyy年");
            default:
                return "";
        }
    }

    /**
     * 获取排序的时间戳
     *
     * @param time_type 时间类型：1.日；2.周；3.月；4.年
     * @param day       年月日
     * @return 时间戳
     */
    public String getDayOrder(int time_type, String day) {
        // Builds a sort key that orders periods among day keys "yyyy-MM-dd": a month or year key
        // always follows every day in it, and a week key follows its end day.
        switch (time_type) {
            case 1:
                return day;
            case 2:
                // Expects the "yyyyWww" form made by getTypeDate; a string without "W" gives a
                // one-element array and ysr[1] throws ArrayIndexOutOfBoundsException.
                String[] ysr = day.split("W");
                String y = ysr[0];
                String r = ysr[1];
                Calendar instance1 = Calendar.getInstance();
                instance1.set(Calendar.YEAR, Integer.parseInt(y));
                instance1.set(Calendar.WEEK_OF_YEAR, Integer.parseInt(r));
                // Moves to the week's first day, as set by the stored week start.
                instance1.set(Calendar.DAY_OF_WEEK, MkvTool.getWeekStart());
                instance1.setFirstDayOfWeek(MkvTool.getWeekStart());
                Calendar instance2 = Calendar.getInstance();
                instance2.setTimeInMillis(instance1.getTimeInMillis());
                // Adding 7 minus the start's DAY_OF_WEEK lands on DAY_OF_WEEK 7 (Saturday): a
                // Sunday start (1) adds 6 days and a Monday start (2) adds 5.
                instance2.add(Calendar.DAY_OF_WEEK, 7 - instance1.get(Calendar.DAY_OF_WEEK));
                // The trailing "W" makes "2023-02-11W" sort directly after the day key
                // "2023-02-11".
                return DateTool.getInstance().formatDate(instance2.getTimeInMillis(), "yyyy-MM-dd") + "W";
            case 3:
                // No day has the number 32, so "2023-02" becomes "2023-02-32" and sorts after
                // every day key of that month.
                return day + "-32";
            case 4:
                // No month has the number 13, so "2023" becomes "2023-13" and sorts after the
                // month key "2023-12-32".
                return day + "-13";
            default:
                return "";
        }
    }

    /**
     * 获取时间范围
     *
     * @param time_type 类型
     * @param typedate  时间(2022W20)
     * @return 周：String[0]：起始日；String[1]：结束日。月：String[0]：第几周；String[1]：第几周；String[2]：日；String[3]：日；
     */
    public String[] getDateRange(int time_type, String typedate) {
        // Starts from the current time, so fields that are not set below (such as the time of day)
        // keep the current values.
        Calendar instance = Calendar.getInstance();
        switch (time_type) {
            case 2:
                String[] split1 = typedate.split("W");
                // The week start is set before the year and week fields so that the week number is
                // read under the user's numbering.
                instance.setFirstDayOfWeek(MkvTool.getWeekStart());
                instance.set(Calendar.YEAR, Integer.parseInt(split1[0]));
                instance.set(Calendar.WEEK_OF_YEAR, Integer.parseInt(split1[1]));
                instance.set(Calendar.DAY_OF_WEEK, MkvTool.getWeekStart());
                String startTime = DateTool.getInstance().formatDate(instance.getTimeInMillis(), "yyyy-MM-dd");
                // The end date is taken from DateTool.getNextDayDate with an offset of 6 from the
                // start day, which gives a seven-day range.
                Calendar nextDayDate = DateTool.getInstance().getNextDayDate(instance.getTimeInMillis(), 6);
                String endTime = DateTool.getInstance().formatDate(nextDayDate.getTimeInMillis(), "yyyy-MM-dd");
                return new String[]{
                        startTime,
                        endTime
                };
            case 3:
                String[] split2 = typedate.split("-");
                String yearStr = split2[0];
                String monthStr = split2[1];
                instance.set(Calendar.YEAR, Integer.parseInt(yearStr));
                // Calendar months start at 0, so "2023-02" sets month index 1.
                instance.set(Calendar.MONTH, Integer.parseInt(monthStr) - 1);
                instance.set(Calendar.DAY_OF_MONTH, 1);
                instance.setFirstDayOfWeek(MkvTool.getWeekStart()); // 修改默认周起始
                // Week number of the month's first day; for December the last day can fall in the
                // next year's week 1, so maxWeek may be smaller than minWeek.
                int minWeek = instance.get(Calendar.WEEK_OF_YEAR);
                String minTime = DateTool.getInstance().formatDate(instance.getTimeInMillis(), "yyyy-MM-dd");
                // getActualMaximum uses the real month length, e.g. 28 or 29 for February and 31
                // for January.
                instance.set(Calendar.DAY_OF_MONTH, instance.getActualMaximum(Calendar.DAY_OF_MONTH)); // 取当前月的最大天
                int maxWeek = instance.get(Calendar.WEEK_OF_YEAR);
                String maxTime = DateTool.getInstance().formatDate(instance.getTimeInMillis(), "yyyy-MM-dd");
                return new String[]{
                        String.valueOf(minWeek),
                        String.valueOf(maxWeek),
                        minTime,
                        maxTime
                };
            default:
                // Types other than week and month return null, so callers must check the result.
                return null;
        }
    }

    /**
     * 新建  日记
     *
     * @param notebookUuid 日记本uuid
     * @param time_type    时间类型：1.日；2.周；3.月；4.年
     * @param day          2023-02-05
     * @param dayOrder     排序时间戳
     */
    public NoteModel addNote(NoteModel noteModel, String tempUuid, String notebookUuid, int time_type, String day, String dayOrder, String country, String province, String city, String locationDetail, String longitude, String latitude, String expression, String labelUuid, List<NoteChildModel> list) {
        //地址相关参数为空时取本地设置
        String newCountry = TextUtils.isEmpty(country) ? MkvTool.getCountry() : country;
        // Each location part falls back to the stored value only when the given one is null or
        // empty.
        String newProvince = TextUtils.isEmpty(province) ? MkvTool.getProvince() : province;
        String newCity = TextUtils.isEmpty(city) ? MkvTool.getCity() : city;
        String newLocationDetail = TextUtils.isEmpty(locationDetail) ? MkvTool.getLocationDetail() : locationDetail;
        String newLongitude;
        // Longitude falls back to the stored value when it is empty or exactly "0.0", the text
        // that String.valueOf(0.0) produces for an unset double.
        if (TextUtils.isEmpty(longitude)) {
            newLongitude = MkvTool.getLongitude();
        } else {
            newLongitude = longitude;
            if (TextUtils.equals(longitude, "0.0")) {
                newLongitude = MkvTool.getLongitude();
            }
        }
        String newLatitude;
        // Same fallback rule as longitude: empty or "0.0" uses the stored latitude.
        if (TextUtils.isEmpty(latitude)) {
            newLatitude = MkvTool.getLatitude();
        } else {
            newLatitude = latitude;
            if (TextUtils.equals(latitude, "0.0")) {
                newLatitude = MkvTool.getLatitude();
            }
        }
        // Every call makes a new note uuid, including the edit and new-cell paths.
        String noteUuid = UUIDTool.createUUID();
        // The setters below act on the clone; the child models in list are not copied and are
        // changed in place, then that same list is attached.
        NoteModel newModel = noteModel.clone();
        newModel.setNote_uuid(noteUuid);
        newModel.setNotebook_uuid(notebookUuid);
        String tempIDTemp = tempUuid;
        // Each child gets its position as order_by, the new note uuid and its own new child uuid;
        // content_length is the String length, or 0 for null or empty content.
        for (int i = 0; i < list.size(); i++) {
            NoteChildModel childModel = list.get(i);
            childModel.setOrder_by(i);
            childModel.setNote_uuid(noteUuid);
            childModel.setNote_child_uuid(UUIDTool.createUUID());
            String content = childModel.getContent();
            if (!TextUtils.isEmpty(content)) {
                childModel.setContent_length(content.length());
            }else {
                childModel.setContent_length(0);
            }

            //音频处理
            List<NoteAudioTb> audioList = childModel.getAudioList();
            // Audio and image rows are tied to their panel through the child uuid set just above,
            // so those uuids must be set before this step.
            if (audioList != null && audioList.size() > 0) {
                for (NoteAudioTb audio : audioList) {
                    audio.setNote_uuid(childModel.getNote_uuid());
                    audio.setNote_child_uuid(childModel.getNote_child_uuid());
                }
            }
            //图片处理
            List<NoteImageTb> imgList = childModel.getImgList();
            if (imgList != null && imgList.size() > 0) {
                for (NoteImageTb img : imgList) {
                    // Every image is set to type 0, whatever type it had before.
                    img.setImage_type(0);
                    img.setNote_uuid(childModel.getNote_uuid());
                    img.setNote_child_uuid(childModel.getNote_child_uuid());
                }
            }
            // A non-empty tempUuid argument wins; otherwise the first child with a non-empty
            // tempID in list order is used, e.g. tempUuid "" and child tempIDs [null, "a", "b"]
            // give "a".
            if (TextUtils.isEmpty(tempIDTemp)) {
                String tempID = childModel.getTempID();
                if (!TextUtils.isEmpty(tempID)) {
                    tempIDTemp = tempID;
                }
            }
        }
        newModel.setTemp_uuid(tempIDTemp);
        newModel.setList(list);
        newModel.setDay(day);
        newModel.setTime_type(time_type);
        newModel.setCountry(newCountry);
        newModel.setProvince(newProvince);
        newModel.setCity(newCity);
        newModel.setLocaltion_detail(newLocationDetail);
        newModel.setLongitude(String.valueOf(newLongitude));
        newModel.setLatitude(String.valueOf(newLatitude));
        newModel.setDay_order(dayOrder);
        // Sunrise, sunset, weather and temperature are always taken from the stored values at
        // creation time, never from the input model.
        newModel.setSunrise(MkvTool.getSunrise());
        newModel.setSunset(MkvTool.getSunset());
        newModel.setWeather(MkvTool.getWeather());
        newModel.setTemperature(MkvTool.getTempreture());
        // A null label or expression is stored as an empty string.
        if (TextUtils.isEmpty(labelUuid)) {
            newModel.setLabel_uuid("");
        } else {
            newModel.setLabel_uuid(labelUuid);
        }
        if (TextUtils.isEmpty(expression)) {
            newModel.setExpression("");
        } else {
            newModel.setExpression(expression);
        }
        return newModel;
    }

    /**
     * 新建带心情/标签模式  笔记
     *
     * @param notebookUuid 日记本uuid
     * @param list         子面板模型
     * @param moodUuid     心情uuid
     * @param labelUuid    标签uuid
     * @return 笔记模型
     */
    public NoteModel addNoteWithMoodOrLabel(NoteModel noteModel, String notebookUuid, List<NoteChildModel> list,
                                            String moodUuid, String labelUuid, String country, String province,
                                            String city, String locationDetail, String longitude, String latitude) {
        // Time type and day come from the model, and the sort key is worked out from them.
        int time_type = noteModel.getTime_type();
        String day = noteModel.getDay();
        // moodUuid is passed in the expression position of addNote, and the template uuid is
        // empty.
        return addNote(noteModel, "", notebookUuid, time_type, day, DiaryTool.getInstance().getDayOrder(time_type, day), country, province, city,
                locationDetail, longitude, latitude, moodUuid, labelUuid, list);
    }

    /**
     * 新建带模版  笔记
     *
     * @param notebookUuid 日记本uuid
     * @param childModels  子面板模型
     * @return 笔记模型
     */
    public NoteModel addNoteWithSelectNewPanel(NoteModel noteModel, String notebookUuid, List<NoteChildModel> childModels,
                                               TemplateTb info, String country, String province, String city,
                                               String locationDetail, String longitude, String latitude) {
        // Expression and label come from the template; since tempUuid is "", the template uuid is
        // taken from the first child with a tempID, which generatePanels sets on each panel.
        String expression = info.getTemp_expression();
        String labelUuid = info.getLabel_uuid();
        int time_type = noteModel.getTime_type();
        String day = noteModel.getDay();
        return addNote(noteModel, "", notebookUuid, time_type, day, DiaryTool.getInstance().getDayOrder(time_type, day), country, province,
                city, locationDetail, longitude, latitude, expression, labelUuid, childModels);
    }

    /**
     * 编辑笔记
     *
     * @param noteModel    笔记模型
     * @param notebookUuid 日记本id
     * @param childModels  子面板
     * @param tempUuid     模版uuid
     */
    public NoteModel addNoteWithEdit(NoteModel noteModel, String notebookUuid, List<NoteChildModel> childModels,
                                     String tempUuid, String country, String province, String city, String locationDetail,
                                     String longitude, String latitude) {
        // Expression and label are kept from the edited model; the result still gets a new note
        // uuid and new child uuids from addNote.
        String expression = noteModel.getExpression();
        String labelUuid = noteModel.getLabel_uuid();
        int time_type = noteModel.getTime_type();
        String day = noteModel.getDay();
        return addNote(noteModel, tempUuid, notebookUuid, time_type, day, DiaryTool.getInstance().getDayOrder(time_type, day),
                country, province, city, locationDetail, longitude, latitude, expression, labelUuid, childModels);
    }

    /**
     * 笔记本新建笔记
     *
     * @param preNoteModel 前一条笔记模型
     * @param notebookUuid 日记本uuid
     */
    public NoteModel addNoteWithNewCell(NoteModel preNoteModel, String notebookUuid, String country, String province, String city, String locationDetail,
                                        double longitude, double latitude) {
        // Coordinates are used only when a country is given; otherwise the empty strings make
        // addNote use the stored coordinates.
        String newLatitude = "", newLongitude = "";
        if (!TextUtils.isEmpty(country)) {
            newLongitude = String.valueOf(longitude);
            newLatitude = String.valueOf(latitude);
        }

        // Copies every child except the first into a new list, so the previous note needs at least
        // one child; the copied child objects are shared and get the new note's uuids.
        List<NoteChildModel> childList = new ArrayList<>(preNoteModel.getList().subList(1, preNoteModel.getList().size()));
        String expression = preNoteModel.getExpression();
        String labelUuid = preNoteModel.getLabel_uuid();
        int time_type = preNoteModel.getTime_type();
        String day = preNoteModel.getDay();
        return addNote(preNoteModel, "", notebookUuid, time_type, day,
                DiaryTool.getInstance().getDayOrder(time_type, day),
                country, province, city, locationDetail, newLongitude, newLatitude, expression, labelUuid, childList);
    }

    /**
     * 生成子面板
     *
     * @param context 上下文
     * @param list    所有子面板
     * @param temp    选中模版模型
     */
    public List<NoteChildModel> generatePanels(Context context, List<TemplateChildTb> list, TemplateModel temp) {
        // The DBSelectTool is made once with the first context passed and then reused.
        if (selectTool == null) {
            selectTool = new DBSelectTool(context);
        }
        List<NoteChildModel> panels = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            TemplateChildTb panel = list.get(i);
            NoteChildModel childModel = new NoteChildModel();
            childModel.setOrder_by(i);
            // Each panel carries the template uuid, which addNote reads when it gets no explicit
            // template uuid.
            childModel.setTempID(temp.getTemp_uuid());
            childModel.setContent(panel.getTemp_child_content());
            // Only the panel at index 0 takes the template's label and expression.
            if (i == 0) {
                //第一个面板信息特殊，根据选中模版生成
                childModel.setLabelID(temp.getLabel_uuid());
                childModel.setLabelTitle(temp.getLabel_title());
                childModel.setExpression(temp.getTemp_expression());
            }
            childModel.setPanel(true);
            childModel.setNote_child_title(panel.getTemp_child_title());
            childModel.setContent_h5(panel.getTemp_child_content_h5());
            childModel.setContent_h5_noimg(panel.getTemp_child_content_h5_noimg());
            // Images are looked up by the template child's uuid; addNote later moves them onto the
            // note's child uuids.
            List<NoteImageTb> noteImages = selectTool.selectNoteImgs(panel.getTemp_child_uuid());
            childModel.setImgList(noteImages);
            panels.add(childModel);
        }
        return panels;
    }

    /**
     * 获取音频时长展示
     *
     * @param duration 时长（单位：秒）
     * @return mm:ss
     */
    public String getAudioTimeStr(Context context, int duration) {
        // Splits seconds into zero-padded minutes and seconds, e.g. 125 gives "02" and "05";
        // minutes are not capped, so 6000 gives "100".
        int m = duration / 60;
        String model = "";
        if (m < 10) {
            model = "0" + m;
        } else {
            model = String.valueOf(m);
        }

        int s = duration % 60;
        String secondStr = "";
        if (s < 10) {
            secondStr = "0" + s;
        } else {
            secondStr = String.valueOf(s);
        }
        // The two parts are put into the recording_time string resource as its two format
        // arguments.
        return context.getString(R.string.recording_time, model, secondStr);
    }

    /**
     * 获取日期展示
     *
     * @return {年/月/日 X周几}
     */
    public String[] getDateStrArr(int time_type, String[] dateStrArr) {
        // A null input returns the shared array with whatever an earlier call left in it, or two
        // nulls if there has been none.
        if (dateStrArr == null) {
            return newDateArr;
        }
        switch (time_type) {
            case 1:
                // Joins element 2 and then element 0, so the result must parse with the pattern
                // "yyyy年M月d"; e.g. "2023年2月5" becomes "2023/2/5".
                String dateStr = dateStrArr[2] + dateStrArr[0];
                String currentData = DateTool.getInstance()
                        .formatDate(DateTool.getInstance().formatDate(dateStr, "yyyy年M月d"), "yyyy/M/d");
                // Shortens the weekday word, e.g. "星期三" becomes "周三".
                String weekStr = dateStrArr[1].replace("星期", "周");
                newDateArr[0] = currentData;
                newDateArr[1] = weekStr;
                break;
            case 2:
            case 3:
            case 4:
                // For week, month and year the input array itself is returned, not newDateArr.
                return dateStrArr;
            default:
                break;
        }
        return newDateArr;
    }

    /**
     * 获取天气图标
     *
     * @param weather 天气
     * @return 图标位置
     */
    public int getWeatherRes(String weather) {
        // Checks run in order and the first match wins, so "雨夹雪" maps to snow because 雪 is tested
        // before 雨; a null weather throws NullPointerException.
        if (weather.contains("雾")) {
            return R.drawable.ic_fog;
        } else if (weather.contains("霾")) {
            return R.drawable.ic_haze;
        } else if (weather.contains("雪")) {
            return R.drawable.ic_snow;
        } else if (weather.contains("冰") || weather.contains("雨")) {
            return R.drawable.ic_rain;
        } else if (weather.contains("晴")) {
            return R.drawable.ic_sunny;
        } else if (weather.contains("阴")) {
            return R.drawable.ic_overcast;
        } else {
            // Any text with none of the keywords, including an empty string, gets the cloudy icon.
            return R.drawable.ic_cloudy;
        }
    }
}
