/*
 * Renders each NoteModel as a full rich-text page, or as a no-data page when the note has no uuid.
 * For a note page, bindItem builds a date heading that depends on the note's time type (day, week,
 * month or a raw value) and fills the mood, label, notebook and weather views. It then fills the
 * DiaryDetailRichEditor with HTML from buildContentHtml. If the note's child list is not yet
 * loaded, a ContentCallback loads it on the CPU executor, caches it on the item and posts the HTML
 * to the editor's thread, where LoadListHtmlTask applies it; otherwise the cached list is rendered
 * at once. buildContentHtml reuses two shared StringBuilders under the adapter's lock.
 */
package com.rallarex.peltavik.ui.detail.fragment.adapter;

import app.net.ServerHost;
import app.detail.actions.pager.LoadListHtmlTask;
import app.detail.actions.pager.EmptyEditorListener;
import app.detail.actions.pager.ToolbarStateListener;
import app.diary.core.AppPrefs;
import app.diary.core.DateHelper;
import app.diary.core.NoteBuilder;
import app.diary.core.ThreadPoolManager;
import app.note.repo.NoteQueryRepository;


import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.db.entity.NoteAudioTb;
import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter;
import com.rallarex.peltavik.widget.DiaryDetailRichEditor;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import com.rallarex.peltavik.tool.GlideTool;
import app.common.text.util.StringUtils;

public class DetailListPagerAdapter extends BaseAdapter<NoteModel, RecyclerView.ViewHolder> {

    public final NoteQueryRepository dbHelper;

    /**
     * Scratch buffers reused by every buildContentHtml call. They are only touched inside that
     * synchronized method, which runs both on executor threads and during bind, so concurrent
     * builds cannot interleave.
     */
    public final StringBuilder audioHtmlBuilder = new StringBuilder();
    public final StringBuilder contentHtmlBuilder = new StringBuilder();

    public DetailListPagerAdapter(Context context, List<NoteModel> items) {
        super(context, items);
        dbHelper = new NoteQueryRepository(context);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // -1 is the value getItemViewType returns for a note without a uuid; every other type gets
        // the full page layout.
        if (viewType == -1) {
            return new NoDataHolder(generateView2(R.layout.item_list_no_data, parent));
        }
        return new Holder(generateView2(R.layout.item_detail, parent));
    }


    @Override
    public int getItemViewType(int position) {
        String note_uuid = items.get(position)
                                .getNote_uuid();
        // A null or empty uuid marks a placeholder page.
        boolean isEmpty = TextUtils.isEmpty(note_uuid);
        return isEmpty ? -1 : 0;
    }

    @Override
    public void bindItem(@NonNull final RecyclerView.ViewHolder holder,
                                  final int position) {
        // NoDataHolder pages have nothing to bind, so only a Holder is filled.
        if (holder instanceof Holder) {
            final Holder h = (Holder) holder;
            final NoteModel item = items.get(position);
            int time_type = item.getTime_type();
            String day = item.getDay();
            String[] timeDatas = null;
            // Time type 1: day is parsed with the yyyy-MM-dd pattern. Calendar.MONTH counts from
            // 0, so 1 is added and month index 2 is shown as 3.
            if (time_type == 1) {
                long timeMilles = DateHelper.getInstance().parseMillis(day, "yyyy-MM-dd");
                Calendar gC = Calendar.getInstance();
                gC.setTimeInMillis(timeMilles);
                int year = gC.get(Calendar.YEAR);
                int month = gC.get(Calendar.MONTH) + 1;
                int date = gC.get(Calendar.DATE);
                Calendar weekCalendar = Calendar.getInstance();
                // weekStart receives weekCalendar and the note's millis. The weekday is then read
                // from weekCalendar, not gC, and subtracting 1 turns Calendar's 1-based
                // DAY_OF_WEEK into a 0 to 6 array index.
                int firstDayWeek = StringUtils.weekStart(weekCalendar, timeMilles);
                int day_of_week = weekCalendar.get(Calendar.DAY_OF_WEEK) - 1;
                String[] weekDays = context.getResources()
                                           .getStringArray(R.array.weekdays);
                // Shift the weekday label according to the configured first day of the week
                String tempDay;
                // With firstDayWeek 2 the index moves one place forward and 6 wraps to 0. With any
                // value other than 1 or 2 it moves one place back and 0 wraps to 6. So day_of_week
                // 6 reads weekDays[0] in the first case and weekDays[5] in the second.
                if (firstDayWeek == 1) {
                    tempDay = weekDays[day_of_week];
                } else if (firstDayWeek == 2) {
                    if (day_of_week == 6) {
                        tempDay = weekDays[0];
                    } else {
                        tempDay = weekDays[day_of_week + 1];
                    }
                } else {
                    if (day_of_week == 0) {
                        tempDay = weekDays[6];
                    } else {
                        tempDay = weekDays[day_of_week - 1];
                    }
                }
                // Three parts: the day of the month, the weekday label, and the year and month
                // joined with 年 and 月.
                timeDatas = new String[] {
                    String.valueOf(date),
                    tempDay,
                    year + "年" + month + "月"
                };
            } else if (time_type == 2) {
                // Time type 2: day holds a year and a week number separated by W, and both parts
                // must parse as integers.
                String[] tempDays = day.split("W");
                String newYear = tempDays[0];
                String newWeek = tempDays[1];
                Calendar calendar = Calendar.getInstance();
                // The calendar is moved to the configured first day of the requested week, and
                // that day becomes the start date.
                calendar.setFirstDayOfWeek(AppPrefs.getWeekStart());
                calendar.set(Calendar.YEAR, Integer.parseInt(newYear));
                calendar.set(Calendar.WEEK_OF_YEAR, Integer.parseInt(newWeek));
                calendar.set(Calendar.DAY_OF_WEEK, AppPrefs.getWeekStart());
                String startDate = DateHelper.getInstance()
                                             .formatMillis(calendar.getTimeInMillis(), "yyyy/M/d");
                // The receiver lastOf(...) is evaluated before its argument, so
                // calendar.getTimeInMillis() is read after lastOf has run on calendar.
                String endDate = StringUtils.lastOf(7, calendar, Calendar.DAY_OF_MONTH)
                                            .formatMillis(calendar.getTimeInMillis(), "yyyy/M/d");
                // Parts: the week number with 周, the start-end range, and the raw day value.
                timeDatas = new String[] {
                    newWeek + "周",
                    startDate + "-" + endDate,
                    day
                };
            } else if (time_type == 3) {
                // Time type 3: only the first two dash-separated parts are used. Parsing the month
                // drops a leading zero, so 03 becomes 3, and the rebuilt "3月 year" is split back
                // into two parts on the space.
                String[] tempDays = day.split("-");
                String newYear = tempDays[0];
                int newMonth = Integer.parseInt(tempDays[1]);
                day = newMonth + "月" + " " + newYear;
                timeDatas = day.split(" ");
            } else if (time_type == 4) {
                // Time type 4 shows the day value unchanged as a single part.
                timeDatas = new String[] {
                    day,
                };
            }
            // Each branch's parts pass through normalizeDateRange with the time type before they
            // are displayed.
            timeDatas = NoteBuilder.getInstance()
                                               .normalizeDateRange(time_type,
                                                                   timeDatas);
            h.dateText.setText(timeDatas[0]);
            // A single-part result clears the sub-date; a second part replaces the text only when
            // it is non-empty.
            if (timeDatas.length > 1) {
                String dayNum = timeDatas[1];
                if (!TextUtils.isEmpty(dayNum)) {
                    h.subDateText.setText(dayNum);
                }
            } else {
                h.subDateText.setText("");
            }
            // This tag is the identity the posted runnable below checks. It is set before any
            // background load starts, so a result for a page that was rebound meanwhile can be
            // detected.
            h.itemView.setTag(item);
            String title = item.getLabel_title();
            String expression_url = item.getExpression();
            String notebook_name = item.getNotebook_name();
            h.notebookNameText.setText(notebook_name);
            // The selected state tracks whether a mood image URL exists; without one a gray
            // placeholder drawable is shown.
            if (!TextUtils.isEmpty(expression_url)) {
                GlideTool.loadMood(context, expression_url, h.expressionImage);
                h.expressionImage.setSelected(true);
            } else {
                h.expressionImage.setImageResource(R.drawable.ic_note_path_label_gray);
                h.expressionImage.setSelected(false);
            }
            // The label view is likewise selected only when a title exists, and is cleared
            // otherwise so a recycled view does not keep an old title.
            if (!TextUtils.isEmpty(title)) {
                h.labelText.setSelected(true);
                h.labelText.setText(title);
            } else {
                h.labelText.setSelected(false);
                h.labelText.setText("");
            }
            // Weather is shown only for time type 1 with a non-empty weather string;
            // temperatureText receives the city.
            if (!TextUtils.isEmpty(item.getWeather())
                && item.getTime_type() == 1) {
                h.weatherGroup.setVisibility(View.VISIBLE);
                h.weatherText.setText(item.getWeather()
                                          + "  "
                                          + item.getTemperature()
                                          + "°C");
                h.temperatureText.setText(item.getCity());
                h.sunriseText.setText(item.getSunrise());
                h.sunsetText.setText(item.getSunset());
            } else {
                h.weatherGroup.setVisibility(View.GONE);
            }

            h.notebookNameText.setText(notebook_name);

            String uuid = item.getNote_uuid();
            List<NoteChildModel> list = item.getList();
            // Loads the note's children with media off the main thread and stores them on the
            // item, so the next bind takes the cached branch. The HTML is also built on that
            // thread; only applying it to the editor is posted to the editor's thread.
            Runnable action = new ContentCallback() {
                @Override
                public void run() {
                    synchronized (this) {
                        List<NoteChildModel> childModelList = dbHelper.getChildrenWithMedia(uuid);
                        item.setList(childModelList);
                        String content = buildContentHtml(childModelList);
                        // The callback itself is handed to LoadListHtmlTask, which reaches the
                        // adapter through ContentCallback.
                        ContentCallback callback = this;
                        h.contentEditor.post(new Runnable() {
                            @Override
                            public void run() {
                                // Skipped when the page has been rebound to another note meanwhile.
                                if (h.itemView.getTag() == item) {
                                    new LoadListHtmlTask(callback, h, content).run();
                                }
                            }
                        });
                    }
                }
            };
            // A null list means the children were never loaded. A non-null list, even an empty
            // one, is rendered at once on the bind thread, and an empty list yields empty HTML.
            if (list == null) {
                ThreadPoolManager.getInstance()
                                 .cpuExecutor
                                 .execute(action);
            } else {
                String content = buildContentHtml(list);
                // useJsUpdate, true by default, selects loadHtmlDocument; otherwise the editor's
                // root HTML is replaced.
                if (useJsUpdate) {
                    h.contentEditor.loadHtmlDocument(content);
                } else {
                    h.contentEditor.setRootHtml(content);
                }
                // The audio reset script runs once, on the first cached bind after the flag is
                // set.
                if (needResetAudio) {
                    h.contentEditor.runScript("javascript:resetAllAudio();");
                    needResetAudio = false;
                }
            }

        }
    }

    /**
     * Builds one audio block and one editable grid div per child, both carrying the child's index
     * as gridkey so they can be matched. For two children the output is title, audio list with
     * gridkey=0, grid with gridkey=0, then the same with gridkey=1. An empty list returns an empty
     * string.
     */
    public final synchronized String buildContentHtml(List<NoteChildModel> list) {
        if (contentHtmlBuilder.length() > 0) {
            contentHtmlBuilder.setLength(0);
        }
        for (int i = 0; i < list.size(); i++) {

            // The audio buffer is cleared for each child, so each child's audio list holds only
            // its own recordings.
            if (audioHtmlBuilder.length() > 0) {
                audioHtmlBuilder.setLength(0);
            }
            NoteChildModel noteChild = list.get(i);
            String childTitle = "<p class=\"grid-title\">" + noteChild.getNote_child_title() + "</p>";
            // This audio-list div is left open here and is closed after the audio controls and the
            // optional arrow are appended.
            String s = "<div class=\"audio-list\" " + "gridkey=" + i + ">" + "";
            List<NoteAudioTb> childAudio = noteChild.getAudioList();
            for (int di = 0; di < childAudio.size(); di++) {
                NoteAudioTb audioTb = childAudio.get(di);
                String audio_url = audioTb.getAudio_url();
                StringBuilder builder = new StringBuilder();
                String audioDir = StringUtils.filesPath(MyApplication.instance, builder, "/audio");
                File audioFile = new File(audioDir, audio_url);
                String urlNumber = "";
                if (audioFile.exists() && audioFile.isFile()) {
                    urlNumber = "audio://" + audio_url;
                } else {
                    urlNumber =
                        ServerHost.url(MyApplication.appContext.getString(R.string.html_constant_null_value,
                                                           audio_url));
                }
                String formatDuration = NoteBuilder.getInstance()
                                                   .formatDuration(context,
                                                                   audioTb.getAudio_length());
                // Only the first recording is visible and later ones are hidden; a lone recording
                // gets a 15px bottom margin.
                if (di > 0) {
                    audioHtmlBuilder.append("<div class=\"audio-control\" style=\"display:none\">");
                } else {
                    if (childAudio.size() == 1) {
                        audioHtmlBuilder.append("<div class=\"audio-control\" style=\"margin-bottom:15px\">");
                    } else {
                        audioHtmlBuilder.append("<div class=\"audio-control\">");
                    }
                }
                String audioData =
                    "<div class=\"audio-container\"><audio src=\""
                    + urlNumber
                    + "\"></audio>\n"
                    +
                    "<div class=\"play-control\">\n"
                    +
                    "<img class=\"play-pause\" src=\"file:///android_asset/audio_play.png\" alt=\"\">\n"
                    +
                    "</div>\n"
                    +
                    "<div class=\"progress-container\">\n"
                    +
                    "<span class=\"time current-time\">00:00</span>\n"
                    +
                    "<div class=\"progress-touch\">\n"
                    +
                    "<div class=\"progress-box\">\n"
                    +
                    "<div class=\"progress-bar\">\n"
                    +
                    "<div class=\"progress-dragger\" id=\"drag\"></div>\n"
                    +
                    "</div>\n"
                    +
                    "</div>\n"
                    +
                    "</div>\n"
                    +
                    "<span class=\"time duration\">"
                    + formatDuration
                    + "</span>\n"
                    +
                    "</div>\n"
                    +
                    "</div>\n"
                    +
                    "<img class=\"audio-delete\" src=\"file:///android_asset/audio_delete.png\"></div>\n";
                audioHtmlBuilder.append(audioData);
            }
            String recordView =
                "<div class=\"record-container\" style=\"display:none\">"
                +
                "<img class=\"record-dot\" src=\"file:///android_asset/audio_record.png\">"
                +
                "<span class=\"record-tips\">正在录音  00:00</span>"
                +
                "</div>";

            // Order: the title paragraph comes before the audio-list div, and inside that div the
            // hidden recording indicator precedes the audio controls.
            childTitle = childTitle + s + recordView;
            String content_audio = audioHtmlBuilder.toString();
            contentHtmlBuilder.append(childTitle)
                              .append(content_audio);
            // With several recordings, an arrow row reports how many are hidden: 3 recordings give
            // 还有2条语音, the size minus the one visible recording.
            if (childAudio.size() > 1) {
                String arrow = "<div class=\"arrow-container\" isclose=\"true\">"
                               +
                               "<span class=\"aduio-num\">"
                               + "还有"
                               + (childAudio.size() - 1)
                               + "条语音"
                               + "</span>"
                               +
                               "<img class=\"audio-arrow\" src=\"file:///android_asset/arrow_down.png\">"
                               +
                               "</div>";
                contentHtmlBuilder.append(arrow);
            }
            contentHtmlBuilder.append("</div>");
            // Each grid is an editable div that calls RE.onGridFocus when focused. A null
            // content_h5 yields an empty grid, which is still 48px tall.
            String content_h5 = noteChild.getContent_h5();
            String root = "<div id=\"article_content\" "
                          + "class=\"grid\" "
                          + "style=\"min-height:48px;"
                          + "padding:1px 15px 1px 15px;\" "
                          + "contenteditable=\"true\" " + "gridkey=" + i + " onfocus=\"RE.onGridFocus()\">";
            contentHtmlBuilder.append(root);
            contentHtmlBuilder.append(content_h5 == null ? "" : content_h5);
            contentHtmlBuilder.append("</div>");
        }
        return contentHtmlBuilder.toString();
    }

    /**
     * Holder for the -1 view type; it binds nothing.
     */
    public static class NoDataHolder extends RecyclerView.ViewHolder {

        public NoDataHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * needResetAudio is read and cleared only in the cached branch of bindItem.
     */
    public boolean needResetAudio;
    /**
     * Selects loadHtmlDocument over setRootHtml in the cached branch of bindItem.
     */
    public boolean useJsUpdate = true;

    public static class Holder extends RecyclerView.ViewHolder {
        /**
         * Equals the view type getItemViewType returns for a note with a uuid.
         */
        public static final int defaultType = 0;
        public final DiaryDetailRichEditor contentEditor;
        public final ImageView expressionImage;

        public final TextView labelText;

        public final TextView notebookNameText;

        public final TextView dateText;
        public final TextView subDateText;
        public final TextView weatherText;
        public final TextView temperatureText;
        public final TextView sunriseText;
        public final TextView sunsetText;
        public final Group weatherGroup;

        public final View headerView;
        public final View dividerView;
        public final View bottomView;

        public Holder(@NonNull View itemView) {
            super(itemView);
            Group headerLayout = itemView.findViewById(R.id.headerLayout);
            headerView = itemView.findViewById(R.id.headerView);
            TextView headerDateText = (TextView) itemView.findViewById(R.id.headerDateText);
            TextView headerSubDateText = (TextView) itemView.findViewById(R.id.headerSubDateText);

            TextView wll = (TextView) itemView.findViewById(R.id.noteWll);
            Group sloganLayout = (Group) itemView.findViewById(R.id.sloganLayout);
            dividerView = itemView.findViewById(R.id.dividerView);
            TextView titleText = (TextView) itemView.findViewById((R.id.sloganTitleText));
            TextView  sloganText = itemView.findViewById(R.id.sloganText);
            Group bottomLayout = (Group) itemView.findViewById(R.id.bottomLayout);
            bottomView = itemView.findViewById(R.id.bottomView);
            TextView timeText = (TextView) itemView.findViewById(R.id.timeText);
            TextView locationText = (TextView) itemView.findViewById(R.id.locationText);
            Group labelLayout = (Group) itemView.findViewById(R.id.labelLayout);
            TextView labelBtn = (TextView) itemView.findViewById(R.id.labelBtn);
            expressionImage = (ImageView) itemView.findViewById(R.id.expressionImage);
            labelText = (TextView) itemView.findViewById(R.id.labelText);
            notebookNameText = itemView.findViewById(R.id.notebookNameText);
            dateText = (TextView) itemView.findViewById(R.id.dateText);
            subDateText = (TextView) itemView.findViewById(R.id.subDateText);

            weatherText= itemView.findViewById(R.id.weatherText);
            temperatureText= itemView.findViewById(R.id.temperatureText);
            sunriseText= itemView.findViewById(R.id.sunriseText);
            sunsetText= itemView.findViewById(R.id.sunsetText);
            weatherGroup = itemView.findViewById(R.id.weatherGroup);

            // The editor gets the shared singleton listeners once per created holder, not on every
            // bind.
            contentEditor = (DiaryDetailRichEditor) itemView.findViewById(R.id.editor_detail);
            contentEditor.setOnTextChangeListener(EmptyEditorListener.instance);
            contentEditor.setOnDecorationChangeListener(ToolbarStateListener.instance);

        }
    }

    public interface OnEditorChangeListener {
    }

    /** The background load of a page's children; LoadListHtmlTask reaches the adapter through it. */
    public abstract class ContentCallback implements Runnable {
        /**
         * Reference to the enclosing adapter instance that created the callback.
         */
        public final DetailListPagerAdapter adapter = DetailListPagerAdapter.this;
    }

    /**
     * Static, so setOnEditorChangeListener on any instance replaces the listener for every
     * instance of this adapter class.
     */
    public static OnEditorChangeListener editorChangeListener;

    public void setOnEditorChangeListener(OnEditorChangeListener editorChangeListener) {
        DetailListPagerAdapter.editorChangeListener = editorChangeListener;
    }

}
