/*
 * Displays a note's child entries as a draggable grid. Each cell shows a title, HTML content with
 * checklist markers drawn as icons, a horizontal strip of images and an audio indicator. The
 * constructor works out how many images fit in one cell from the screen width and the span count,
 * and bindItem gives that limit to each strip's ImgAdapter. Dragging is allowed only while
 * editMode is true. collectEditableIndexes records the empty children that applyTitles later
 * retitles, so it has to run first.
 */
package com.rallarex.peltavik.ui.home.edit.fragment.adapter;

import app.ui.edit.decoration.DiaryGridDecoration;
import app.ui.edit.decoration.GridDeleteClickListener;
import app.ui.edit.decoration.ViewHolderTouchListener;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.db.entity.NoteAudioTb;
import com.rallarex.peltavik.db.entity.NoteImageTb;
import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.ui.home.drag.DragAdapter;
import com.rallarex.peltavik.widget.DiaryGridLayout;

import java.util.ArrayList;
import java.util.List;
import com.rallarex.peltavik.tool.UUIDTool;
import com.rallarex.peltavik.tool.DensityTool;

public class GridDiaryAdapter extends DragAdapter<NoteChildModel, RecyclerView.ViewHolder> {
    /**
     * Static, so each new adapter overwrites the value for all instances.
     */
    public static int gridSpacing;

    public boolean editable;
    public int selectedPosition;
    public String[] tags;
    public String headerText;
    public List<NoteChildModel> childList;
    public ItemClickListener itemClickListener4;
    public DetailClickListener detailClickListener;
    public int itemCount;
    /**
     * Maximum number of image thumbnails shown in one cell's strip, computed in the constructor.
     */
    public int columnCount;
    /**
     * In dp; bindItem converts it to pixels for the cell divider.
     */
    public float dividerWidth = .5f;

    public int flags;
    public boolean editMode;

    public int spanCount;

    /**
     * i is the span count; one cell is taken to be the screen width divided by i.
     */
    public GridDiaryAdapter(Context context, List<NoteChildModel> noteChildModels, int i) {
        super(context, noteChildModels);
        this.spanCount = i;
        gridSpacing = context.getResources().getDimensionPixelSize(R.dimen.item1);

        int h = context
                .getResources()
                .getDimensionPixelSize(R.dimen.item_edit_image_width);
        final int screenWidth = context
                .getResources()
                .getDisplayMetrics()
                .widthPixels;

        // Cell width minus one image width; for example, screen 1080, span 2 and image 100 give
        // 440.
        final int wid = (int) ((float) screenWidth / i - h);

        // 计算一行能放下的图片数
        columnCount = wid / h;
        while (true) {
            // Shrinks the count until the images plus the gaps between them fit. With spacing 20,
            // 4 images need 460 > 440, so the count drops to 3, which needs 340. A cell narrower
            // than one image stops at 0.
            int d = wid - (h * this.columnCount + gridSpacing * (columnCount - 1));
            if (d >= 0) break;
            columnCount--;
        }
    }

    @Override
    public int getMovementFlags(RecyclerView.ViewHolder viewHolder) {
        // Reset on every call, so outside editMode the result is 0: no drag and, in all cases, no
        // swipe.
        this.flags = 0;

        if (editMode) {
            this.flags = ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END, 0);
        }

        return this.flags;
    }

    @Override
    public void bindItem(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof GridViewHolder) {
            GridViewHolder gridViewHolder = (GridViewHolder) holder;

            if (!editMode) {
                gridViewHolder.selectIcon.setVisibility(View.GONE);
            } else {
                gridViewHolder.selectIcon.setVisibility(View.VISIBLE);
            }

            if (gridViewHolder.itemView instanceof DiaryGridLayout) {
                DiaryGridLayout diaryGridLayout = (DiaryGridLayout) gridViewHolder.itemView;
                diaryGridLayout.setDividerHeight(DensityTool.dip2px(context, dividerWidth));
                // This is the count cached by the last getItemCount call.
                diaryGridLayout.setItemCount(itemCount);
                diaryGridLayout.setItemSpanCount(spanCount);
            }

            NoteChildModel gridDiaryEntry = items.get(position);

            List<NoteAudioTb> audioModelList = gridDiaryEntry.getAudioList();

            // The check icon appears only when the entry has at least one audio record.
            if (audioModelList != null && audioModelList.size() > 0) {
                gridViewHolder.checkIcon.setVisibility(View.VISIBLE);
            } else {
                gridViewHolder.checkIcon.setVisibility(View.GONE);
            }

            List<NoteImageTb> imgList = gridDiaryEntry.getImgList();
            // With no images, the existing ImgAdapter is emptied rather than replaced, so a
            // recycled cell shows none of its previous images.
            if (imgList == null || imgList.size() <= 0) {
                RecyclerView.Adapter gridViewAdapter = gridViewHolder.imageList.getAdapter();

                if (gridViewAdapter != null && gridViewAdapter instanceof ImgAdapter) {
                    ImgAdapter imgAdapter = (ImgAdapter) gridViewAdapter;
                    imgAdapter.items.clear();
                    imgAdapter.notifyDataSetChanged();
                }

                gridViewHolder.imageList.setVisibility(View.GONE);
            } else {
                List<NoteImageTb> clone = gridDiaryEntry.clone().getImgList();

                gridViewHolder.imageList.setVisibility(View.VISIBLE);

                RecyclerView recyclerView = gridViewHolder.imageList;

                recyclerView.setOnTouchListener(new ViewHolderTouchListener(holder));
                RecyclerView.Adapter adapter = recyclerView.getAdapter();

                // The adapter is null only on a strip's first bind, so the layout manager and the
                // decoration are added once and do not stack on later binds.
                if (adapter == null) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
                    recyclerView.addItemDecoration(new DiaryGridDecoration(this));

                    ImgAdapter imgAdapter = new ImgAdapter(this.context, clone);
                    imgAdapter.clickDisabled = true;
                    imgAdapter.maxVisible = columnCount;

                    recyclerView.setAdapter(imgAdapter);
                } else {
                    if (adapter instanceof ImgAdapter) {
                        ImgAdapter imgAdapter = (ImgAdapter) adapter;
                        // The limit is set again on every rebind, because the strip's adapter is
                        // reused.
                        imgAdapter.maxVisible = columnCount;
                        imgAdapter.setItems(clone);
                    }
                }
            }

            String title = gridDiaryEntry.getNote_child_title();

            gridViewHolder.titleView.setText(title);

            String contentCpy = gridDiaryEntry.getContent_h5_noimg();

            if (!TextUtils.isEmpty(contentCpy)) {
                // Turns the class markers into src values so that, on img tags, Html.fromHtml
                // passes the marker text to HtmlImageGetter as the image source.
                contentCpy = contentCpy.replace("class=\"noCheckMark\"", "src=\"noCheckMark\"")
                                       .replace("class=\"checkMark\"", "src=\"checkMark\"")
                                       .replace("class=\"liMark\"", "src=\"liMark\"");

                // The flags overload exists only from API 24; older versions use the two-argument
                // ImageGetter overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    gridViewHolder.contentView.setText(
                            Html.fromHtml(contentCpy, 63,
                                    new GridDiaryAdapter.HtmlImageGetter(null), null));
                } else {
                    gridViewHolder.contentView.setText(
                            Html.fromHtml(contentCpy,
                                    new GridDiaryAdapter.HtmlImageGetter(null), null));
                }
            } else {
                gridViewHolder.contentView.setText("");
            }

            // The select icon and the title are marked selected when the entry has content, using
            // the same test that collectEditableIndexes applies.
            boolean isSelect = hasContent(gridDiaryEntry, gridDiaryEntry.isPanel());
            gridViewHolder.selectIcon.setSelected(isSelect);
            gridViewHolder.titleView.setSelected(isSelect);

            gridViewHolder.selectIcon.setOnClickListener(new GridDeleteClickListener(this, gridViewHolder));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new GridViewHolder(this.generateView2(R.layout.rv_2, parent));
    }

    /**
     * Moves are ignored outside editMode, even when a drag is started.
     */
    @Override
    public void onItemMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        if (!editMode) return;

        super.onItemMove(source, target);
    }

    @Override
    public void onDragFinished() {
    }

    public ArrayList<Integer> selectedIndexes;

    @Override
    public void onItemSwiped(RecyclerView.ViewHolder viewHolder) {
        boolean editMode = this.editMode;
    }

    @Override
    public int getItemCount() {
        // Cached for bindItem.
        return itemCount = super.getItemCount();
    }

    /**
     * The new child's order_by is the current size, so with 3 items it gets order 3 and index 3.
     * It starts with zero content length and a fresh child uuid.
     */
    public NoteChildModel addNoteChild(String title, String uuid) {
        NoteChildModel model = new NoteChildModel();
        model.setOrder_by(items.size());
        model.setNote_child_title(title);
        model.setNote_uuid(uuid);
        model.setContent_length(0);
        model.setNote_child_uuid(UUIDTool.createUUID());

        items.add(model);

        notifyItemInserted(items.size() - 1);
        notifyDataSetChanged();
        return model;
    }

    /**
     * Rebuilds selectedIndexes with the positions of children that have no content, skipping
     * children whose note uuid is "-1". It returns how many were recorded, which equals the list
     * size.
     */
    public int collectEditableIndexes() {
        if (selectedIndexes == null) {
            selectedIndexes = new ArrayList<>();
        }

        if (selectedIndexes.size() > 0) {
            selectedIndexes.clear();
        }

        int count = 0;

        for (int i = 0; i < items.size(); i++) {
            NoteChildModel noteChildModel = items.get(i);
            boolean hasContent = hasContent(noteChildModel, noteChildModel.isPanel());

            if (hasContent) {
            } else {
                if (TextUtils.equals(noteChildModel.getNote_uuid(), "-1")) {

                } else {
                    selectedIndexes.add(i);

                    count++;
                }
            }
        }


        return count;
    }

    /**
     * A panel entry never counts as having content. Otherwise the image list must be non-null and
     * either non-empty or paired with non-empty text, so a null image list gives false even when
     * there is text.
     */
    public final boolean hasContent(NoteChildModel childModel, boolean isSelect) {
        if (isSelect) {
            return false;
        } else {
            List<NoteImageTb> imgList = childModel.getImgList();
            String content = childModel.getContent_h5_noimg();
            return imgList != null && (imgList.size() > 0 || !TextUtils.isEmpty(content));
        }
    }

    /**
     * Needs collectEditableIndexes to have run, since selectedIndexes is null before then, and
     * needs at least as many titles as recorded indexes. A title is set only while the entry's
     * content_h5 is empty and it has no audio, but every recorded index is refreshed.
     */
    public void applyTitles(List<String> title) {
        if (selectedIndexes.size() > 0) {
            for (int i = 0; i < selectedIndexes.size(); i++) {
                int index = selectedIndexes.get(i);
                String titleStr = title.get(i);

                if (TextUtils.isEmpty(items.get(index).getContent_h5())) {
                    if (items.get(index).getAudioList() == null || items.get(index).getAudioList().size() == 0) {
                        items.get(index).setNote_child_title(titleStr);
                    }
                }

                notifyItemChanged(index);
            }
        }
    }

    public static class GridViewHolder extends RecyclerView.ViewHolder {
        public final ImageView checkIcon;
        public final ImageView selectIcon;
        public final TextView titleView;
        public final RecyclerView imageList;
        public final TextView contentView;

        public GridViewHolder(@NonNull View itemView) {
            super(itemView);

            checkIcon = itemView.findViewById(2131362577);
            selectIcon = itemView.findViewById(2131362604);
            titleView = itemView.findViewById(2131363500);
            imageList = itemView.findViewById(2131363113);
            contentView = itemView.findViewById(2131363502);
        }
    }


    /**
     * Maps an image source string to a checklist icon. The "noCheckMark" test runs before
     * "checkMark" because the shorter marker is a substring of the longer one; a null source and
     * any other source both get the same fallback drawable.
     */
    public final class HtmlImageGetter implements Html.ImageGetter {
        public HtmlImageGetter(EmptyClickListener listener) {
        }

        @Override
        public Drawable getDrawable(String s) {
            if (s == null) {
                Drawable drawable = ContextCompat.getDrawable(context, 2131231188);
                // Bounds are set to the intrinsic size; without bounds the drawable would take up
                // no space in the text.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                return drawable;
            } else {
                Drawable drawable1;
                if (s.contains("noCheckMark")) {
                    drawable1 = ContextCompat.getDrawable(context, 2131231190);
                } else if (s.contains("checkMark")) {
                    drawable1 = ContextCompat.getDrawable(context, 2131231186);
                } else {
                    drawable1 = ContextCompat.getDrawable(context, 2131231188);
                }

                if (drawable1 != null) {
                    drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight());
                }

                return drawable1;
            }
        }
    }


    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void setOnPagerDetailItemClickListener(DetailClickListener listener) {
        this.detailClickListener = listener;
    }

    public interface ItemClickListener {
    }

    public interface DetailClickListener {
    }

    public void setOnPagerItemClickListener(ItemClickListener listener) {
        this.itemClickListener4 = listener;
    }
}
