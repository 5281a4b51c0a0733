/*
 * Renders one edit page from the children and weather fields that EditNoteLoader gathered and
 * posted to the UI thread. For each child, run concatenates a title block, an audio block and an
 * editable content block into the adapter's shared contentBuilder, then loads the result into the
 * holder's rich editor. It then sets the mood button, label title and weather row from the
 * adapter's pending fields and the weather strings. Last, it either sets up the page's
 * RecyclerView with a new GridDiaryAdapter or refreshes the GridDiaryAdapter already attached.
 */
package app.ui.edit.decoration;

import app.diary.core.AppPrefs;
import app.diary.core.NoteBuilder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.peltavik.db.entity.NoteAudioTb;
import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.ui.home.drag.ITHCallBack;
import com.rallarex.peltavik.ui.home.edit.fragment.adapter.EditListPagerAdapter;
import com.rallarex.peltavik.ui.home.edit.fragment.adapter.GridDiaryAdapter;
import com.rallarex.peltavik.widget.decoration.GridDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import com.rallarex.peltavik.tool.GlideTool;
import app.common.text.util.StringUtils;

/**
 * 负责构建并加载富文本/栅格内容。
 */
public final class EditPageRenderer implements Runnable {
    public final EditListPagerAdapter adapter;
    public final List list;
    public final EditListPagerAdapter.PageViewHolder holder;
    public final String weather;
    public final String city;
    public final String sunrise;
    public final String sunset;
    public final RecyclerView recyclerView;
    public final String[] dateStrArr;
    public final String day;
    public final boolean fromCache;
    public final int position;

    public EditPageRenderer(EditListPagerAdapter adapter,
                     List list,
                     EditListPagerAdapter.PageViewHolder holder,
                     String weather,
                     String city,
                     String sunrise,
                     String sunset,
                     RecyclerView recyclerView,
                     String[] dateStrArr,
                     String day,
                     boolean fromCache,
                     int position) {
        this.adapter = adapter;
        this.list = list;
        this.holder = holder;
        this.weather = weather;
        this.city = city;
        this.sunrise = sunrise;
        this.sunset = sunset;
        this.recyclerView = recyclerView;
        this.dateStrArr = dateStrArr;
        this.day = day;
        this.fromCache = fromCache;
        this.position = position;
    }

    @Override
    public final void run() {
        EditListPagerAdapter adapter = this.adapter;
        List cm = this.list;
        EditListPagerAdapter.PageViewHolder holder = this.holder;
        String weatherVal = this.weather;
        String cityVal = this.city;
        String sunriseVal = this.sunrise;
        String sunsetVal = this.sunset;
        RecyclerView recyclerView = this.recyclerView;
        String[] dateStrArr = this.dateStrArr;
        String day = this.day;
        int position = this.position;
        // contentBuilder belongs to the adapter and is reused by every page's renderer, so it is
        // emptied before this page's HTML is written.
        if (adapter.contentBuilder.length() > 0) {
            adapter.contentBuilder.setLength(0);
        }
        for (int i = 0; i < cm.size(); i++) {
            // titleBuilder collects only the current child's audio players, so it is emptied at
            // the start of each child; otherwise child 1 would repeat child 0's players.
            if (adapter.titleBuilder.length() > 0) {
                adapter.titleBuilder.setLength(0);
            }
            NoteChildModel child = (NoteChildModel) cm.get(i);
            // The title div carries gridkey=i, the child's index in cm. The audio-list div and the
            // content div of the same child carry the same key.
            String gridStart = new StringBuilder().append("<div class=\"grid-title\" style=\"padding-left: 20px;margin-bottom:12px;margin-top:16px;position:relative\" contenteditable=\"true\" gridkey=")
                    .append(i)
                    .append(" enterkeyhint=\"done\" onfocus=\"RE.onGridTitleFocus()\">")
                    .append(child.getNote_child_title())
                    .append("</div>").toString();
            // 添加音频标签
            String gridDiv = "<div class=\"audio-list\"" + " gridkey=" + i + ">";
            List<NoteAudioTb> audios = child.getAudioList();
            // A child whose audio list is null is treated as having no audio. It still gets the
            // audio-list wrapper and the hidden recording row.
            if (audios == null) {
                audios = new ArrayList<>();
            }
            for (int j = 0; j < audios.size(); j++) {
                NoteAudioTb audio = audios.get(j);
                String audio_url = audio.getAudio_url();
                StringBuilder sb01 = new StringBuilder();
                String audioDir = StringUtils.filesPath(MyApplication.instance,sb01,"/audio");
                File fileAudio = new File(audioDir, audio_url);
                String imgurl;
                if (fileAudio.exists() && fileAudio.isFile()) {
                    imgurl = "audio://" + audio_url;
                } else {
                    // 本地文件不存在时，用字符串资源格式化音频地址
                    imgurl = MyApplication.appContext.getString(2131886398, audio_url);
                }
                // 音频时长文本
                String allTime0 = NoteBuilder.getInstance().formatDuration(adapter.context, audio.getAudio_length());
                // Only the first player is visible, and each later one is emitted with
                // display:none. With three audios, for example, index 0 shows while indexes 1 and
                // 2 stay hidden behind the arrow row added below.
                if (j > 0) {
                    adapter.titleBuilder.append("<div class=\"audio-control\" style=\"display:none\">");
                } else {
                    if (audios.size() == 1) //如果只有一个音频，底部留一点空间
                    {
                        adapter.titleBuilder.append("<div class=\"audio-control\" style=\"margin-bottom:15px\">");
                    } else {
                        adapter.titleBuilder.append("<div class=\"audio-control\">");
                    }
                }
                String audio_container;
                audio_container = new StringBuilder()
                        .append("<div class=\"audio-container\">")
                        .append("<audio src=\"").append(imgurl).append("\">").append("</audio>\n")
                        .append("<div class=\"play-control\">\n")
                        .append("<img class=\"play-pause\" src=\"file:///android_asset/audio_play.png\" alt=\"\">\n")
                        .append("</div>\n")
                        .append("<div class=\"progress-container\">\n")
                        .append("<span class=\"time current-time\">")
                        .append("00:00")
                        .append("</span>\n")
                        .append("<div class=\"progress-touch\">\n")
                        .append("<div class=\"progress-box\">\n")
                        .append("<div class=\"progress-bar\">\n")
                        .append("<div class=\"progress-dragger\" id=\"drag\"></div>\n")
                        .append("</div>\n")
                        .append("</div>\n")
                        .append("</div>\n")
                        .append("<span class=\"time duration\">").append(allTime0).append("</span>\n").append("</div>\n")
                        .append("</div>\n")
                        .append("<img class=\"audio-delete\" src=\"file:///android_asset/audio_delete.png\">")
                        .append("</div>\n").toString();
                adapter.titleBuilder.append(audio_container);
            }
            // The recording row is emitted hidden, once for each child, inside the audio-list div.
            String audioRecord = "<div class=\"record-container\" style=\"display:none\">" + "<img class=\"record-dot\" src=\"file:///android_asset/audio_record.png\">" + "<span class=\"record-tips\">" + "正在录音  00:00" + "</span>" + "</div>";
            // 开始组装语音
            gridDiv = new StringBuilder().append(gridStart).append(gridDiv).append(audioRecord).toString();
            // The order is title div, then the opening audio-list div, then the recording row,
            // then the players, so the players sit inside the audio-list div that is closed
            // further down.
            String gridDiv0 = adapter.titleBuilder.toString();
            adapter.contentBuilder.append(gridDiv).append(gridDiv0);

            // The arrow row appears only with two or more audios and counts the hidden players;
            // with four audios it reads 还有3条语音.
            if (audios.size() > 1) {
                String moreTag = new StringBuilder()
                        .append("<div class=\"arrow-container\" isclose=\"true\">")
                        .append("<span class=\"aduio-num\">")
                        .append("还有").append(audios.size() - 1).append("条语音").append("</span>")
                        .append("<img class=\"audio-arrow\" src=\"file:///android_asset/arrow_down.png\">")
                        .append("</div>")
                        .toString();
                adapter.contentBuilder.append(moreTag);
            }
            adapter.contentBuilder.append("</div>");

            String content = child.getContent_h5();
            // The content div is editable and uses the same gridkey; content_h5 is inserted
            // unchanged as HTML.
            String gridContent = new StringBuilder().append("<div id=\"article_content\" class=\"grid\" style=\"min-height:48px;padding:1px 15px 1px 15px;\" contenteditable=\"true\" gridkey=")
                    .append(i).append(" onfocus=\"RE.onGridFocus()\">")
                    .toString();
            adapter.contentBuilder.append(gridContent);
            adapter.contentBuilder.append(content);
            adapter.contentBuilder.append("</div>");
        }
        String contents = adapter.contentBuilder.toString();
        // The whole page, with all children in index order, goes to the editor as one HTML
        // document.
        holder.richEditor.loadHtmlDocument(contents);
        // 加载完毕，初始化一下音频播放
        holder.richEditor.runScript("javascript:resetAllAudio();");
        // pendingContent, set by the loader, picks the mood button state. If it is empty, the
        // button shows the default image and is unselected; otherwise GlideTool loads it as a mood
        // image and the button is marked selected.
        if (TextUtils.isEmpty(adapter.pendingContent)) {
            holder.actionButton.setImageResource(2131230945);
            holder.actionButton.setSelected(false);
        } else {
            holder.actionButton.setSelected(true);
            GlideTool.loadMood(adapter.context, adapter.pendingContent, holder.actionButton);
        }
        // With no label title the text is cleared, so a reused holder does not keep another day's
        // label.
        if (!TextUtils.isEmpty(adapter.pendingTitle)) {
            holder.dateTitle.setSelected(true);
            holder.dateTitle.setText(adapter.pendingTitle);
        } else {
            holder.dateTitle.setSelected(false);
            holder.dateTitle.setText("");
        }
        // 显示天气信息
        if (!TextUtils.isEmpty(weatherVal)) {
            // Reached only when a weather string exists; city, sunrise and sunset then fill the
            // other three texts even if they are empty.
            holder.emptyGroup.setVisibility(View.VISIBLE);
            holder.weekTitle.setText(weatherVal);
            holder.subTitle.setText(cityVal);
            holder.countLabel.setText(sunriseVal);
            holder.countValue.setText(sunsetVal);
        } else {
            holder.emptyGroup.setVisibility(View.GONE);
        }
        // hasChanges from the loader becomes the grid adapter's editable flag. It is false for a
        // day with no stored note and true for a stored note with a uuid.
        boolean editable = adapter.hasChanges;
        RecyclerView.Adapter existing = recyclerView.getAdapter();
        // A RecyclerView without an adapter is set up here once. Layout manager, grid decoration
        // and drag helper are added only on this path, so later renders of the same view do not
        // stack decorations or touch helpers.
        if (null == existing) {
            Context ctx = recyclerView.getContext();
            recyclerView.setLayoutManager(new GridLayoutManager(ctx, AppPrefs.getSpanCount()));
            recyclerView.addItemDecoration(new GridDecoration(ctx, 0.5f, false));

            int size1 = cm.size();
            // 创建新的栅格适配器
            GridDiaryAdapter gridAdapter = new GridDiaryAdapter(adapter.context, cm, 1);
            adapter.gridAdapters.put(position, gridAdapter);
            gridAdapter.editable = editable;
            gridAdapter.selectedPosition = adapter.pageType;
            gridAdapter.tags = dateStrArr;
            // 当前加载的日期字符串
            gridAdapter.headerText = day;
            gridAdapter.noteChildren = adapter.noteChildren;
            // 为RecyclerView挂载ItemTouchHelper
            ItemTouchHelper.Callback callback = new ITHCallBack(gridAdapter);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(recyclerView);
            recyclerView.setAdapter(gridAdapter);
            gridAdapter.setOnPagerItemClickListener(new EditPagerItemListener(adapter));
        } else {
            // An attached adapter of any other type is left untouched.
            if (existing instanceof GridDiaryAdapter) {
                // 已有适配器，直接更新数据
                GridDiaryAdapter adapter0 = (GridDiaryAdapter) existing;
                adapter0.getItemCount();
                adapter0.editable = editable;
                adapter0.selectedPosition = adapter.pageType;
                String[] tags = dateStrArr;
                adapter0.tags = tags;
                adapter0.headerText = day;
                adapter0.noteChildren = adapter.noteChildren;
                // The existing adapter keeps its layout and touch helper. Only its flags, tags,
                // header day, shared child list and items are replaced with this page's values.
                adapter0.setItems(cm);
            }
        }
    }
}
