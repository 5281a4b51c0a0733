/*
 * Binds a list of notes into preview rows: a note with no uuid gets an empty-state row, and any
 * other note gets a date heading, a weather line, a mood image, a label, the notebook name and an
 * HTML body shown in a web view. The body comes from buildHtml, which joins the note's child
 * entries into one HTML string. When a note's children are not loaded yet, bindItem fetches them
 * on the CPU executor, stores them on the note, and posts back to the web view's thread. The HTML
 * is shown there only if the row's tag still points at that note. audioHtml and contentHtml are
 * buffers shared by every buildHtml call, which is why that method is synchronized.
 */
package com.rallarex.peltavik.ui.detail.fragment.adapter;

import app.net.ServerHost;
import app.note.repo.NoteQueryRepository;
import app.diary.core.AppPrefs;
import app.diary.core.DateHelper;
import app.diary.core.NoteBuilder;
import app.diary.core.ThreadPoolManager;
import app.detail.actions.pager.LoadPreviewHtmlTask;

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
import com.rallarex.peltavik.db.entity.NoteAudioTb;
import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter;
import com.rallarex.peltavik.widget.NoteShowWebView;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import com.rallarex.peltavik.tool.GlideTool;
import app.common.text.util.StringUtils;

public class PreviewAdapter extends BaseAdapter<NoteModel, RecyclerView.ViewHolder> {
    /**
     * Holds the audio players for one child entry at a time; buildHtml empties it at the start of
     * each loop pass.
     */
    public final StringBuilder audioHtml = new StringBuilder();
    /**
     * Holds the whole page being built. buildHtml runs both on the executor and on the bind
     * thread, so its synchronized modifier keeps two builds from writing here at once.
     */
    public final StringBuilder contentHtml = new StringBuilder();

    public PreviewAdapter(Context context, List<NoteModel> items) {
        super(context, items);
        noteRepository = new NoteQueryRepository(context);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // -1 comes from getItemViewType for notes whose uuid is empty, so those rows get the
        // layout with no note views.
        if (viewType == -1)
            return new NoDataHolder(generateView2(2131558613, parent));
        return new Holder(generateView2(2131558668, parent));
    }


    @Override
    public int getItemViewType(int position) {
        // TextUtils.isEmpty is true for both null and "", so either one marks a placeholder item.
        if (TextUtils.isEmpty(items.get(position).getNote_uuid())) {
            return -1;
        }
        return 0;
    }

    /**
     * Caches the views that bindItem writes to, so binding does not repeat the findViewById
     * lookups.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final Group weatherGroup;
        public final TextView weatherView;
        public final TextView cityView;
        public final TextView sunriseView;
        public final TextView sunsetView;
        public final View headerView;
        public final ImageView expressionImage;
        public final TextView labelView;
        public final TextView dateView;
        public final TextView subDateView;
        public final TextView notebookNameView;
        public final NoteShowWebView contentWebView;

        public final View footerView;

        public final View dividerView;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // some views are only looked up here and not used afterwards
            Group headerGroup = itemView.findViewById(2131362319);
            headerView = itemView.findViewById(2131363646);
            TextView headerTextStart = itemView.findViewById(2131363439);
            TextView headerTextMiddle = itemView.findViewById(2131363440);
            TextView headerTextEnd = itemView.findViewById(2131363441);
            Group footerGroup = itemView.findViewById(2131362346);
            footerView = itemView.findViewById(2131363680);
            TextView startView = itemView.findViewById(2131363605);
            TextView endView = itemView.findViewById(2131363603);
            Group wordCountGroup = itemView.findViewById(2131362332);
            dividerView = itemView.findViewById(2131363660);
            TextView wordCountView = itemView.findViewById(2131363522);
            TextView imageCountView = itemView.findViewById(2131363523);
            Group bottomGroup = itemView.findViewById(2131362348);
            TextView bottomTextView = itemView.findViewById(2131363612);
            expressionImage = itemView.findViewById(2131362612);
            labelView = itemView.findViewById(2131363448);
            notebookNameView = itemView.findViewById(2131363447);
            dateView = itemView.findViewById(2131363460);
            subDateView = itemView.findViewById(2131363462);
            contentWebView = itemView.findViewById(2131362096);
            weatherView = itemView.findViewById(2131362445);
            cityView = itemView.findViewById(2131362444);
            sunriseView = itemView.findViewById(2131363593);
            sunsetView = itemView.findViewById(2131363594);
            weatherGroup = itemView.findViewById(2131362442);
        }
    }

    public static class NoDataHolder extends RecyclerView.ViewHolder {
        public NoDataHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public final NoteQueryRepository noteRepository;
    /**
     * A one-shot flag: bindItem runs resetAllAudio in the web view and sets this back to false,
     * but only on the path where the children are already loaded.
     */
    public boolean resetAudioPending;

    /** The background load of a page's children; LoadPreviewHtmlTask reaches the adapter through it. */
    public abstract class ContentCallback implements Runnable {
        /**
         * Captures the enclosing adapter, so code that holds only the callback, such as
         * LoadPreviewHtmlTask, can still reach the adapter.
         */
        public final PreviewAdapter adapter = PreviewAdapter.this;
    }

    @Override
    public void bindItem(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Holder) {
            Holder noteHolder = (Holder) holder;
            NoteModel n = items.get(position);
            {


                // time_type selects how day is parsed: 1 as yyyy-MM-dd, 2 as "<year>W<week>", 3 as
                // "<year>-<month>", and 4 shown as is. Any other value leaves parts null when it
                // reaches normalizeDateRange.
                int timeType = n.getTime_type();
                String day = n.getDay();
                String[] parts = null;

                if (timeType == 1) {
                    long timeInMills = DateHelper.getInstance().parseMillis(day, "yyyy-MM-dd");
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(timeInMills);

                    int year = calendar.get(Calendar.YEAR);
                    // Calendar.MONTH counts from 0, so month index 2 becomes 3.
                    int month = calendar.get(Calendar.MONTH) + 1;

                    int monthDay = calendar.get(Calendar.DAY_OF_MONTH);
                    calendar = Calendar.getInstance();
                    // The result of weekStart, diff, picks the rotation below. weekDay is
                    // DAY_OF_WEEK minus 1 (Sunday is 0) and is read from the fresh calendar passed
                    // to weekStart, not from the parsed date.
                    int diff = StringUtils.weekStart(calendar, timeInMills);

                    int weekDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                    String[] weeks = context.getResources().getStringArray(2130903065);
                    String week;
                    // diff 1 uses weekDay as is, diff 2 shifts it forward with 6 wrapping to 0,
                    // and any other value shifts it back with 0 wrapping to 6; for example,
                    // weekDay 0 with diff 3 gives index 6.
                    if (diff == 1) {
                        week = weeks[weekDay];
                    } else if (diff == 2) {
                        week = weeks[weekDay == 6 ? 0 : weekDay + 1];
                    } else {
                        week = weeks[weekDay == 0 ? 6 : weekDay - 1];

                    }
                    // parts becomes [day of month, weekday name, "<year>年<month>月"]; a day of 5 in
                    // month index 2 gives "5" and "<year>年3月".
                    parts = new String[3];
                    parts[0] = monthDay + "";
                    parts[1] = week;
                    parts[2] = StringUtils.concat(year, "年", month, "月");

                } else if (timeType == 2) {
                    parts = new String[3];
                    // A day with no "W" leaves split with one element, and split[1] then throws
                    // ArrayIndexOutOfBoundsException.
                    String[] split = day.split("W");

                    String yearStr = split[0];
                    String weekStr = split[1];

                    Calendar calendar = Calendar.getInstance();
                    // The first day of the week is set before WEEK_OF_YEAR and DAY_OF_WEEK, so the
                    // week number and the jump to the week's first day both follow the user's
                    // week-start setting.
                    calendar.setFirstDayOfWeek(AppPrefs.getWeekStart());
                    calendar.set(Calendar.YEAR, Integer.parseInt(yearStr));
                    calendar.set(Calendar.WEEK_OF_YEAR, Integer.parseInt(weekStr));
                    calendar.set(Calendar.DAY_OF_WEEK, AppPrefs.getWeekStart());
                    String start = DateHelper.getInstance().formatMillis(calendar.getTimeInMillis(),
                            "yyyy/M/d");
                    // Java evaluates the lastOf call before its argument list, so
                    // calendar.getTimeInMillis() reads the calendar after lastOf has been given
                    // it.
                    String end = StringUtils.lastOf(7, calendar, Calendar.DAY_OF_MONTH)
                            .formatMillis(calendar.getTimeInMillis(), "yyyy/M/d");
                    // parts becomes [week number + "周", "start-end" range, the original day
                    // string].
                    parts[0] = StringUtils.concat(weekStr, "周");
                    parts[1] = StringUtils.concat(start, "-", end);
                    parts[2] = day;


                } else if (timeType == 3) {
                    String[] split = day.split("-");
                    String year = split[0];
                    // parseInt drops the leading zero, so month "03" becomes "3月". Joining with a
                    // space and splitting again gives ["3月", year].
                    String month = Integer.parseInt(split[1]) + "月";
                    parts = (month + " " + year).split(" ");
                } else if (timeType == 4) {
                    parts = new String[1];
                    parts[0] = day;
                }


                // normalizeDateRange turns parts into display text: element 0 goes to dateView,
                // and element 1, if present, goes to subDateView.
                String[] xx = NoteBuilder.getInstance().normalizeDateRange(timeType, parts);

                noteHolder.dateView.setText(xx[0]);
                if (xx.length > 1) {
                    String subDateText = xx[1];
                    if (!TextUtils.isEmpty(subDateText)) {
                        noteHolder.subDateView.setText(subDateText);
                    } else {
                        // An empty sub date clears the view, so a recycled row does not keep an old one.
                        noteHolder.subDateView.setText("");
                    }
                } else {
                    // A result with only one element also clears the sub date, for the same reason
                    // as the empty case above.
                    noteHolder.subDateView.setText("");
                }
                // The tag records which note this row shows; the async callback compares against
                // it before loading HTML.
                noteHolder.itemView.setTag(n);
            }


            {
                // Weather is shown only for time_type 1 with non-empty weather. Otherwise the
                // group is hidden, so a recycled row cannot keep another note's weather.
                if (TextUtils.isEmpty(n.getWeather()) || n.getTime_type() != 1) {
                    noteHolder.weatherGroup.setVisibility(View.GONE);
                } else {
                    noteHolder.weatherGroup.setVisibility(View.VISIBLE);
                    noteHolder.weatherView.setText(n.getWeather() + "  " + n.getTemperature() + "°C");
                    noteHolder.cityView.setText(n.getCity());
                    noteHolder.sunriseView.setText(n.getSunrise());
                    noteHolder.sunsetView.setText(n.getSunset());


                }


            }
            {


                String labelTitle = n.getLabel_title();
                String notebookExpression = n.getExpression();
                String notebookName = n.getNotebook_name();

                if (TextUtils.isEmpty(notebookName)) {
                    // INVISIBLE rather than GONE keeps the view's space in the layout when there
                    // is no notebook name.
                    noteHolder.notebookNameView.setVisibility(View.INVISIBLE);
                } else {
                    noteHolder.notebookNameView.setVisibility(View.VISIBLE);
                    noteHolder.notebookNameView.setText(notebookName);
                }

                // GlideTool loads the mood image from the expression value; with no expression, a
                // fixed drawable resource is used.
                if (!TextUtils.isEmpty(notebookExpression)) {
                    GlideTool.loadMood(context, notebookExpression, noteHolder.expressionImage);
                } else
                    noteHolder.expressionImage.setImageResource(2131231319);

                // labelView stays visible in both branches; its selected state is what tells
                // whether the note has a label.
                if (!TextUtils.isEmpty(labelTitle)) {
                    noteHolder.labelView.setSelected(true);
                    noteHolder.labelView.setVisibility(View.VISIBLE);
                    noteHolder.labelView.setText(labelTitle);
                } else {
                    noteHolder.labelView.setVisibility(View.VISIBLE);
                    noteHolder.labelView.setSelected(false);
                    noteHolder.labelView.setText("");
                }
                noteHolder.notebookNameView.setText(notebookName);
            }


            String noteUuid = n.getNote_uuid();
            List<NoteChildModel> list = n.getList();
            // A null list means the children were never loaded. A non-null empty list counts as
            // loaded and renders an empty body.
            if (list == null) {
                ThreadPoolManager.getInstance().cpuExecutor.execute(new ContentCallback() {
                    @Override
                    public void run() {
                        synchronized (this) {
                            // Runs on the executor. n.setList caches the result, so a later bind
                            // of the same note takes the synchronous branch below.
                            List<NoteChildModel> tmp = noteRepository.getChildrenWithMedia(noteUuid);
                            n.setList(tmp);
                            String html = buildHtml(tmp);
                            ContentCallback callback = this;
                            // The query and the HTML build finish off the main thread; post moves
                            // the web view update onto the view's own thread.
                            noteHolder.contentWebView.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Skipped when the row has been rebound to another note meanwhile.
                                    if (noteHolder.itemView.getTag() == n) {
                                        new LoadPreviewHtmlTask(callback, noteHolder, html).run();
                                    }
                                }
                            });
                        }
                    }
                });
            } else {
                // The children are already cached, so the HTML is built and loaded right away on
                // the bind thread.
                String html = buildHtml(list);
                noteHolder.contentWebView.loadHtml(html);
                if (resetAudioPending) {
                    noteHolder.contentWebView.evaluateScript("javascript:resetAllAudio();");
                    resetAudioPending = false;
                }
            }
        }
    }

    /**
     * For each child, builds a title paragraph, then one audio player block per audio, then
     * content_h5, then "<br>". A child with empty content and no audio is left out completely,
     * title included.
     */
    public final synchronized String buildHtml(List<NoteChildModel> list) {
        if (contentHtml.length() > 0) {
            contentHtml.setLength(0);
        }
        for (int i = 0; i < list.size(); i++) {
            // Empties the audio buffer for each child, so one entry's players are not repeated
            // under the next one.
            if (audioHtml.length() > 0)
                audioHtml.setLength(0);
            NoteChildModel model = list.get(i);
            //子主题标题
            String childTitle = "<p id=\"detail_title\">" + model.getNote_child_title() + "</p>";
            //子主题音频
            List<NoteAudioTb> audioTbList = model.getAudioList();
            boolean haveAudio = false;
            if (audioTbList != null && audioTbList.size() > 0) {
                haveAudio = true;
                for (NoteAudioTb audioTb : audioTbList) {
                    String audioUrl = audioTb.getAudio_url();

                    String audioPath = StringUtils.filesPath(MyApplication.instance, new StringBuilder(), "/audio");
                    File file = new File(audioPath, audioUrl);
                    String path;
                    if (!file.exists() || !file.isFile()) {
                        path = ServerHost.url(MyApplication.appContext.getString(2131886398, audioUrl));
                    } else {
                        path = StringUtils.concat("audio://", audioUrl);
                    }
                    String audioDivHtml = StringUtils.concat("<div class=\"audio-container\"><audio src=\"", path, "\"></audio><div class=\"play-control\"><img class=\"play-pause\" src=\"file:///android_asset/audio_play.png\" alt=\"\"></div><div class=\"progress-container\"><span class=\"time current-time\">00:00</span><div class=\"progress-touch\"><div class=\"progress-box\"><div class=\"progress-bar\"><div class=\"progress-dragger\" id=\"drag\"></div></div></div></div><span class=\"time duration\">00:00</span></div></div>");
                    audioHtml.append(audioDivHtml);

                }
            }

            String content = model.getContent_h5();
            if (TextUtils.isEmpty(content) && !haveAudio) continue;
            // Null content adds nothing, so a child with audio but no text still shows its title
            // and players.
            String html = childTitle + audioHtml.toString() + (content == null ? "" : content) + "<br>";
            contentHtml.append(html);
        }
        if (contentHtml.length() > 0) System.out.println("-00---");
        System.out.println("999----" + contentHtml.toString());
        // toString copies the buffer into a new String, so clearing contentHtml on the next call
        // does not change what this call returned.
        return contentHtml.toString();
    }

}
