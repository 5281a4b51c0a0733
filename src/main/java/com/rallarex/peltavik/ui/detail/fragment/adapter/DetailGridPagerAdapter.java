/*
 * Shows one pager page per NoteModel in a grid-style detail layout. Each bind fills the weather
 * block, which is visible only for notes whose time type is 1 and whose weather text is non-empty.
 * It also attaches previous and next click listeners that receive this adapter. When the note has
 * a uuid, the child list is shown and a LoadPagerNoteTask is queued on the shared CPU executor
 * with the adapter, uuid, item and holder; with no uuid an empty-state text replaces the list.
 */
package com.rallarex.peltavik.ui.detail.fragment.adapter;

import app.detail.actions.pager.LoadPagerNoteTask;
import app.detail.actions.pager.NextClickListener;
import app.detail.actions.pager.PreviousClickListener;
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

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter;

import java.util.List;

public class DetailGridPagerAdapter extends BaseAdapter<NoteModel, RecyclerView.ViewHolder> {

    public final NoteQueryRepository dbHelper;

    public final Object lock = new Object();

    public int currentIndex;

    public DetailGridPagerAdapter(Context mContext, List<NoteModel> items) {
        super(mContext, items);
        dbHelper = new NoteQueryRepository(mContext);
        currentIndex = currentIndex;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every page uses the same item_detail_grid layout and holder
        // type.
        return createHolder(parent);
    }

    @Override
    public void bindItem(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because createItemViewHolder here only ever returns a Holder.
        final Holder h = (Holder) holder;
        final NoteModel item = items.get(position);
        item.getDay();
        item.getNotebook_uuid();
        item.getTime_type();
        String note_uuid = item.getNote_uuid();
        // Any note that is not time type 1, or has an empty weather string, hides the whole group,
        // so a recycled holder does not keep a previous note's weather.
        if (!TextUtils.isEmpty(item.getWeather())
            && item.getTime_type() == 1) {
            h.weatherGroup.setVisibility(View.VISIBLE);
            // Weather, two spaces, temperature and °C: weather Sunny with temperature 21 reads
            // "Sunny  21°C".
            h.weatherText.setText(item.getWeather()
                                      + "  "
                                      + item.getTemperature()
                                      + "°C");
            // temperatureText is given the city name, not a temperature.
            h.temperatureText.setText(item.getCity());
            h.sunriseText.setText(item.getSunrise());
            h.sunsetText.setText(item.getSunset());
        } else {
            h.weatherGroup.setVisibility(View.GONE);
        }

        // New listeners are attached on every bind and replace those left by the holder's previous
        // page; both get the adapter rather than a position.
        h.expandImage.setOnClickListener(new PreviousClickListener(this));
        h.actionText.setOnClickListener(new NextClickListener(this));
        if (TextUtils.isEmpty(note_uuid)) {
            h.childRecycler.setVisibility(View.GONE);
            h.emptyText.setVisibility(View.VISIBLE);
        } else {
            h.emptyText.setVisibility(View.GONE);
            h.childRecycler.setVisibility(View.VISIBLE);
            // Visibility is switched before the task is queued. The task gets the holder itself,
            // which RecyclerView can rebind to another position before the task finishes.
            ThreadPoolManager.getInstance()
                             .cpuExecutor
                             .execute(new LoadPagerNoteTask(this,
                                                            note_uuid,
                                                            item,
                                                            h));
        }
    }


    /**
     * Stores the listener in the public pagerItemClickListener field, which stays null until this
     * is called.
     */
    public void setOnPagerItemClickListener(OnPagerItemClickListener onPagerItemClickListener) {
        this.pagerItemClickListener = onPagerItemClickListener;
    }

    public Holder createHolder(ViewGroup parent) {
        return new Holder(generateView2(R.layout.item_detail_grid, parent));
    }

    public interface OnPagerItemClickListener {
        void onLabelClick();

        void onExpressionClick();
    }

    public OnPagerItemClickListener pagerItemClickListener;

    /**
     * Every child view is looked up once when the holder is created, so each bind only sets
     * values.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView expandImage;
        public RecyclerView childRecycler;

        public final TextView emptyText;

        public final TextView actionText;

        public final TextView titleText;
        public final TextView weatherText;
        public final TextView temperatureText;
        public final TextView sunriseText;
        public final TextView sunsetText;
        public final Group weatherGroup;

        public Holder(@NonNull View itemView) {
            super(itemView);
            childRecycler = itemView.findViewById(R.id.childRecycler);
            emptyText = itemView.findViewById(R.id.emptyText);
            expandImage = itemView.findViewById(R.id.expandImage);
            actionText = itemView.findViewById(R.id.actionText);
            titleText = itemView.findViewById(R.id.titleText);
            weatherText = itemView.findViewById(R.id.weatherText);
            temperatureText = itemView.findViewById(R.id.temperatureText);
            sunriseText = itemView.findViewById(R.id.sunriseText);
            sunsetText = itemView.findViewById(R.id.sunsetText);
            weatherGroup = itemView.findViewById(R.id.weatherGroup);
        }
    }
}
