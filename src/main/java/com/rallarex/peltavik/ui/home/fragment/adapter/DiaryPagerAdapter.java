/*
 * Feeds a two-page pager. Page 0 lists pull events through a nested SchemeAdapter or shows an
 * empty message, and page 1 shows a quote. The quote comes from todayWisdom when it is set;
 * otherwise it is a random entry of wisdomList, parsed from a JSON asset in the constructor, or a
 * built-in fallback line. Clicking the quote page triggers a DiaryPagerClickListener built with
 * the quote's id, text, author, image and date. pullEvents and todayWisdom are public fields read
 * at bind time, so new values appear only when a page is bound again.
 */
package com.rallarex.peltavik.ui.home.fragment.adapter;

import app.diary.core.WisdomListType;
import app.diary.core.DateHelper;
import app.home.listeners.DiaryPagerClickListener;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.PullEventModel;
import com.rallarex.peltavik.model.WisdomModel;

import java.util.List;
import java.util.Random;
import com.rallarex.peltavik.tool.AssetsTool;

public class DiaryPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<PullEventModel> pullEvents;

    public final List<WisdomModel> wisdomList;
    public WisdomModel todayWisdom;
    public final Context context;
    public final LayoutInflater inflater;

    public DiaryPagerAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        String jsonArray = AssetsTool.getJson(context, "json/FamousData.json");
        // The asset is read and parsed on every construction; WisdomListType supplies the generic
        // list type that Gson needs.
        wisdomList = new Gson().fromJson(jsonArray, new WisdomListType().getType());
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Each page has its own view type equal to its position, so onCreateViewHolder maps 0 to
        // the pull-event layout and 1 to the quote layout.
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View v = inflater.inflate(R.layout.item_diary_pager_remarks, parent, false);
            return new PullEventHolder(v);
        } else if (viewType == 1) {
            View v = inflater.inflate(R.layout.item_diary_pager_wisdom, parent, false);
            return new WisdomHolder(v);
        }
        return null;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof PullEventHolder) {
            PullEventHolder pullHolder = (PullEventHolder) holder;
            // A null or empty pullEvents list shows emptyView and hides the list.
            if (pullEvents != null && pullEvents.size() > 0) {
                pullHolder.emptyView.setVisibility(View.GONE);
                pullHolder.listView.setVisibility(View.VISIBLE);

                // The nested adapter is created on the first bind and reused afterwards, receiving
                // new data through setItems; an adapter of any other type is left as it is.
                RecyclerView.Adapter adapter = pullHolder.listView.getAdapter();
                if (adapter != null) {
                    if (adapter instanceof SchemeAdapter) {
                        ((SchemeAdapter) adapter).setItems(pullEvents);
                    }
                } else {
                    SchemeAdapter schemeAdapter = new SchemeAdapter(context, pullEvents);
                    pullHolder.listView.setAdapter(schemeAdapter);
                }
            } else {
                pullHolder.listView.setVisibility(View.GONE);
                pullHolder.emptyView.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof WisdomHolder) {

            WisdomHolder wisdomHolder = (WisdomHolder) holder;
            int id = -1;
            String content, author, contentImg, date;
            // todayWisdom's day is expected as yyyy-MM-dd and is re-rendered as yyyy/MM/dd for
            // display.
            if (todayWisdom != null) {

                content = todayWisdom.getContent();
                author = todayWisdom.getAuthor();
                contentImg = todayWisdom.getPic_url();
                id = todayWisdom.getId();
                String time = todayWisdom.getDay();
                DateHelper dHelper = DateHelper.getInstance();
                long millis = dHelper.parseMillis(time, "yyyy-MM-dd");
                date = DateHelper.getInstance().formatMillis(millis, "yyyy/MM/dd");
            } else {
                String data;
                if (wisdomList != null) {
                    // wisdomList must not be empty here, since Random.nextInt rejects a bound of
                    // zero.
                    Random RANDOM = new Random();
                    int index = RANDOM.nextInt(wisdomList.size());
                    WisdomModel famous = wisdomList.get(index);
                    String author1 = famous.getAuthor();
                    String convert = famous.getContent();
                    data = convert + " " + author1;

                } else {
                    data = "今天只是未来生命中的一天，但你的未来却取决于今天做了什么。 海明威";
                }
                // The entry was joined with a space and is split again here, so content becomes
                // the text before the first space and author the next space-separated piece.
                String[] arr = data.split(" ");
                content = arr[0];
                author = arr[1];
                // Without todayWisdom, the date shown is the current day, the id stays -1 and the
                // image is empty.
                date = DateHelper.getInstance().formatMillis(System.currentTimeMillis(), "yyyy/MM/dd");
                contentImg = "";
            }

            wisdomHolder.contentView.setText(content);
            // A null or empty author clears the label instead of formatting insert_author_text
            // with it.
            if (!TextUtils.isEmpty(author)) {
                wisdomHolder.authorView.setText(context.getString(R.string.insert_author_text, author));
            } else {
                wisdomHolder.authorView.setText("");
            }
            // A new listener is set on each bind so that it carries the quote now shown.
            wisdomHolder.itemView.setOnClickListener(new DiaryPagerClickListener(this, id, content, author, contentImg, date));
        }
    }

    /**
     * Declares no methods; setOnRemarkClickListener just stores the instance.
     */
    public interface RemarkClickListener {
    }

    public RemarkClickListener remarkClickListener;

    public void setOnRemarkClickListener(RemarkClickListener listener) {
        this.remarkClickListener = listener;
    }

    public static class PullEventHolder extends RecyclerView.ViewHolder {

        public final RecyclerView listView;
        public final TextView emptyView;


        public PullEventHolder(@NonNull View itemView) {
            super(itemView);
            // Spacing is read from dimension resources once per holder and captured by the
            // decoration below.
            int topSpace = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_12);
            int bottomSpace = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_8);
            emptyView = itemView.findViewById(R.id.tv_empty);
            listView = itemView.findViewById(R.id.rv_list_notice);
            listView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));

            // The decoration is added only when the list has none, so it is not stacked on a list
            // that already has one.
            if (listView.getItemDecorationCount() <= 0)
                listView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        int postion = parent.getChildLayoutPosition(view);
                        // The first row gets topSpace above it, the last row gets half of topSpace
                        // above and bottomSpace below, and the others get half above; with
                        // topSpace at 24 px, inner rows get 12 px. A single row counts as the
                        // first, so it gets no bottom space.
                        if (postion == 0) {
                            outRect.set(0, topSpace, 0, 0);
                        } else if (postion == parent.getAdapter().getItemCount() - 1) {
                            outRect.set(0, topSpace / 2, 0, bottomSpace);
                        } else {
                            outRect.set(0, topSpace / 2, 0, 0);
                        }

                    }
                });

        }
    }

    public static class WisdomHolder extends RecyclerView.ViewHolder {

        public final TextView contentView;
        public final TextView authorView;

        public WisdomHolder(@NonNull View itemView) {
            super(itemView);

            contentView = itemView.findViewById(R.id.tv_content);
            authorView = itemView.findViewById(R.id.tv_author);
        }
    }
}
