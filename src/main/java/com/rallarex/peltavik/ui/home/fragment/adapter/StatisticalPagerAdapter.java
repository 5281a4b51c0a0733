/*
 * Binds a statistics list whose rows are either a nested list or a picture grid. For a type 0 row,
 * convert chooses the nested adapter, the layout manager and the decoration from the item's show
 * type. If a chip list has no labels, it fills the row's own empty icon and text instead. For a
 * type 1 row, convert hides six image views, then shows and weights the ones needed for the item's
 * picture count. Because the nested adapters are fields, every row with the same show type binds
 * the same adapter instance, and the last bind sets that adapter's list. All pictures load through
 * loadImage, which resolves keys with ImageFileHelper and hands the path to Glide.
 */
package com.rallarex.peltavik.ui.home.fragment.adapter;

import app.diary.core.ImageFileHelper;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.bumptech.glide.Glide;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.db.entity.NoteImageTb;
import com.rallarex.peltavik.model.StatisticalModl;
import com.rallarex.peltavik.tool.SpacesItemLinearLayoutManagerDecoration;
import com.rallarex.peltavik.ui.find.adapter.StatisticalAudioAdapter;

import java.util.List;
import com.rallarex.peltavik.tool.DensityTool;

/**
 * Adapter for the statistics page with two row types. Type 0 hosts a nested list whose content
 * depends on the item's show type. Type 1 lays out up to five pictures in a fixed grid. The nested
 * adapters, decoration and empty views are created once here and reused on every bind; each nested
 * list gets its own layout manager.
 */
public class StatisticalPagerAdapter extends BaseDelegateMultiAdapter<StatisticalModl, BaseViewHolder> {
    /**
     * Read by spaceDecoration on every offset pass, so changing this or verticalSpacing affects
     * later layouts. Both are truncated to whole pixels from the dimension resources in the
     * constructor.
     */
    public int horizontalSpacing;
    public int verticalSpacing;
    public final LinearLayoutManager noScrollLayoutManager;
    /**
     * One shared instance. useChipDecoration recognises it by reference, so the same object must
     * be added to every chip list.
     */
    public final RecyclerView.ItemDecoration spaceDecoration;

    /**
     * Each nested adapter exists once per page. Binding a second row of the same show type
     * replaces the data that an earlier row was showing through it.
     */
    public final FindTitleAdapter titleAdapter;
    public final FindLabelAdapter moodAdapter;//用来展示心情标签
    public final FindLabelAdapter labelAdapter;//用来展示普通标签
    public final FindLabelAdapter yearAdapter;//用来展示年份分类
    public final StatisticalAudioAdapter audioAdapter;

    /**
     * Inflated once and passed to the nested adapter's setEmptyView on each bind. The adapter
     * shows it when the list it is given is empty.
     */
    public final View titleEmptyView;
    public final View audioEmptyView;

    public StatisticalPagerAdapter(Context context) {
        //根据数据返回 item 的类型
        setMultiTypeDelegate(new BaseMultiTypeDelegate<StatisticalModl>() {
            @Override
            public int getItemType(List<? extends StatisticalModl> data, int position) {
                // The model decides the view type. It must be 0 or 1 to match the layouts
                // registered below.
                return data.get(position).getMultiType();
            }
        });
        //为每种类型注册布局
        getMultiTypeDelegate().addItemType(0, R.layout.item_statistical_view);
        getMultiTypeDelegate().addItemType(1, R.layout.item_statistical_img);

        // getDimension returns pixels as a float, so the cast drops any fraction.
        horizontalSpacing = (int) context.getResources().getDimension(R.dimen.dp_10);
        verticalSpacing = (int) context.getResources().getDimension(R.dimen.dp_3);
        noScrollLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        spaceDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every chip gets this padding on all four sides. Two neighbouring chips are
                // therefore separated by twice horizontalSpacing across and twice verticalSpacing
                // down.
                outRect.set(horizontalSpacing, verticalSpacing, horizontalSpacing, verticalSpacing);
            }
        };

        titleAdapter = new FindTitleAdapter();
        // labelStyle 2 marks the mood adapter and 1 the year adapter; the plain label adapter keeps
        // its default value.
        FindLabelAdapter moodLabelAdapter = new FindLabelAdapter();
        moodLabelAdapter.labelStyle = 2;
        moodAdapter = moodLabelAdapter;
        labelAdapter = new FindLabelAdapter();
        FindLabelAdapter yearLabelAdapter = new FindLabelAdapter();
        yearLabelAdapter.labelStyle = 1;
        yearAdapter = yearLabelAdapter;
        audioAdapter = new StatisticalAudioAdapter();

        // Clicks on this view in any row go to the adapter's child-click listener rather than the
        // row click.
        addChildClickViewIds(R.id.item_child_statistical_more);

        audioEmptyView = createEmptyView(context, "在日记中添加的语音会显示在这里", R.drawable.icon_empty_audio);
        titleEmptyView = createEmptyView(context, "在日记中写下你的第一个标题吧", R.drawable.icon_empty_title);
    }

    @Override
    public void convert(BaseViewHolder helper, StatisticalModl item) {
        // Layouts are registered only for view types 0 and 1. The default branch binds nothing.
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case 0:
                // A recycled holder may still carry the layout manager, adapter and decoration of
                // an earlier show type, so each case sets the layout manager and adapter again;
                // cases 4 to 6 also replace the decoration.
                RecyclerView subRv = helper.getView(R.id.item_child_statistical);
                // Show types 2 to 6 are handled. Any other value leaves the nested list with the
                // layout manager, adapter and data from its previous bind.
                switch (item.getShowType()) {
                    case 2://语音
                        // Each bind gets a new layout manager because one LayoutManager instance
                        // can be attached to only one RecyclerView at a time.
                        subRv.setLayoutManager(newNoScrollLayoutManager(getContext()));
                        subRv.setAdapter(audioAdapter);
                        // The linear spacing decoration is added only when the list has no
                        // decoration, so rebinding the same holder does not stack offsets.
                        if (subRv.getItemDecorationCount() == 0){
                            subRv.addItemDecoration(new SpacesItemLinearLayoutManagerDecoration(DensityTool.dip2px(getContext(), 4f)));
                        }
                        audioAdapter.setEmptyView(audioEmptyView);
                        subRv.setNestedScrollingEnabled(false);
                        subRv.setFocusableInTouchMode(false);
                        // setList replaces the adapter's data. An empty or null list makes the
                        // adapter show audioEmptyView.
                        audioAdapter.setList(item.getAudioList());
                        break;
                    case 3://标题
                        subRv.setLayoutManager(newNoScrollLayoutManager(getContext()));
                        subRv.setAdapter(titleAdapter);
                        if (subRv.getItemDecorationCount() == 0){
                            subRv.addItemDecoration(new SpacesItemLinearLayoutManagerDecoration(DensityTool.dip2px(getContext(), 4f)));
                        }
                        titleAdapter.setEmptyView(titleEmptyView);
                        subRv.setNestedScrollingEnabled(false);
                        subRv.setFocusableInTouchMode(false);
                        // The title rows come from the item's label list, the same getter the chip
                        // cases use.
                        titleAdapter.setList(item.getLabelList());
                        break;
                    case 4://心情
                        // Null and empty label lists both take the else branch. There the nested
                        // list is hidden, and the row layout's own iv_empty and tv_empty carry the
                        // message.
                        if (item.getLabelList() != null && item.getLabelList().size() > 0) {
                            subRv.setVisibility(View.VISIBLE);
                            // The flexbox manager wraps chips onto new lines instead of scrolling
                            // them in one row.
                            subRv.setLayoutManager(new FlexboxLayoutManager(getContext()));
                            subRv.setAdapter(moodAdapter);
                            // This swaps any linear spacing decoration left by an audio or title
                            // bind for the shared chip decoration.
                            useChipDecoration(subRv);
                            subRv.setNestedScrollingEnabled(false);
                            subRv.setFocusableInTouchMode(false);
                            subRv.requestFocus();
                            moodAdapter.setList(item.getLabelList());
                        }else {
                            subRv.setVisibility(View.GONE);
                            showEmptyView(helper, "在日记中添加的心情会显示在这里", R.drawable.icon_empty_mood);
                        }
                        break;
                    case 5://标签
                        if (item.getLabelList() != null && item.getLabelList().size() > 0) {
                            subRv.setVisibility(View.VISIBLE);
                            subRv.setLayoutManager(new FlexboxLayoutManager(getContext()));
                            subRv.setAdapter(labelAdapter);
                            useChipDecoration(subRv);
                            subRv.setNestedScrollingEnabled(false);
                            subRv.setFocusableInTouchMode(false);
                            subRv.requestFocus();
                            labelAdapter.setList(item.getLabelList());
                        }else {
                            subRv.setVisibility(View.GONE);
                            showEmptyView(helper, "在日记中添加的标签会显示在这里", R.drawable.icon_empty_label);
                        }
                        break;
                    case 6://年份
                        if (item.getLabelList() != null && item.getLabelList().size() > 0) {
                            subRv.setVisibility(View.VISIBLE);
                            subRv.setLayoutManager(new FlexboxLayoutManager(getContext()));
                            subRv.setAdapter(yearAdapter);
                            useChipDecoration(subRv);
                            subRv.setNestedScrollingEnabled(false);
                            subRv.setFocusableInTouchMode(false);
                            subRv.requestFocus();
                            yearAdapter.setList(item.getLabelList());
                        }else {
                            subRv.setVisibility(View.GONE);
                            showEmptyView(helper, "在日记中添加的年份会显示在这里", R.drawable.icon_empty_year);
                        }
                        break;
                }
                break;
            case 1:
                // Null, empty or unmatched counts fall through with all six views still hidden by
                // the resets below.
                List<NoteImageTb> imgUrls = item.getPicList();
                ImageView iv_1 = helper.getView(R.id.iv_l1);
                ImageView iv_2 = helper.getView(R.id.iv_l2);
                ImageView iv_r1 = helper.getView(R.id.iv_r1);
                ImageView iv_r2 = helper.getView(R.id.iv_r2);
                ImageView iv_center1 = helper.getView(R.id.iv_center1);
                ImageView iv_center2 = helper.getView(R.id.iv_center2);
                // All six views are hidden first because a recycled holder may still show views
                // made visible for a different picture count.
                iv_1.setVisibility(View.GONE);
                iv_2.setVisibility(View.GONE);
                iv_r1.setVisibility(View.GONE);
                iv_r2.setVisibility(View.GONE);
                iv_center1.setVisibility(View.GONE);
                iv_center2.setVisibility(View.GONE);
                if (imgUrls != null) {
                    if (imgUrls.size() == 1) {
                        //一个图片的样式，占满全行
                        iv_1.setVisibility(View.VISIBLE);
                        iv_2.setVisibility(View.GONE);
                        iv_r1.setVisibility(View.GONE);
                        iv_r2.setVisibility(View.GONE);
                        iv_center1.setVisibility(View.GONE);
                        iv_center2.setVisibility(View.GONE);
                        loadImage(imgUrls.get(0).getImage_url(), null, iv_1);
                    } else if (imgUrls.size() == 2) {
                        //两个图片的样式，左右各占一般的宽度
                        iv_1.setVisibility(View.VISIBLE);
                        iv_2.setVisibility(View.GONE);
                        iv_r1.setVisibility(View.VISIBLE);
                        iv_r2.setVisibility(View.GONE);
                        iv_center1.setVisibility(View.GONE);
                        iv_center2.setVisibility(View.GONE);
                        // Horizontal and vertical weights take effect only where the layout places
                        // these views in a weighted ConstraintLayout chain. Equal weights of 1
                        // give equal shares.
                        ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) iv_1.getLayoutParams();
                        layoutParams1.horizontalWeight = 1;
                        iv_1.setLayoutParams(layoutParams1);
                        ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) iv_r1.getLayoutParams();
                        layoutParams2.horizontalWeight = 1;
                        iv_r1.setLayoutParams(layoutParams2);
                        loadImage(imgUrls.get(0).getImage_url(), null, iv_1);
                        loadImage(imgUrls.get(1).getImage_url(), null, iv_r1);
                    } else if (imgUrls.size() == 3) {
                        //三个图片的样式，左侧占一半的宽度，右侧的图片上下各占一般的高度
                        iv_1.setVisibility(View.VISIBLE);
                        iv_2.setVisibility(View.GONE);
                        iv_r1.setVisibility(View.VISIBLE);
                        iv_r2.setVisibility(View.GONE);
                        iv_center1.setVisibility(View.VISIBLE);
                        iv_center2.setVisibility(View.GONE);
                        ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) iv_1.getLayoutParams();
                        layoutParams1.horizontalWeight = 1;
                        iv_1.setLayoutParams(layoutParams1);

                        ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) iv_r1.getLayoutParams();
                        layoutParams2.horizontalWeight = 1;
                        layoutParams2.verticalWeight = 1;
                        iv_r1.setLayoutParams(layoutParams2);

                        ConstraintLayout.LayoutParams layoutParams3 = (ConstraintLayout.LayoutParams) iv_center1.getLayoutParams();
                        layoutParams3.verticalWeight = 1;
                        iv_center1.setLayoutParams(layoutParams3);

                        // Pictures fill the left view, then the upper right, then the center view.
                        loadImage(imgUrls.get(0).getImage_url(), null, iv_1);
                        loadImage(imgUrls.get(1).getImage_url(), null, iv_r1);
                        loadImage(imgUrls.get(2).getImage_url(), null, iv_center1);
                    } else if (imgUrls.size() == 4) {
                        //四个图片的样式，显示在前两行的位置上
                        iv_1.setVisibility(View.VISIBLE);
                        iv_2.setVisibility(View.VISIBLE);
                        iv_r1.setVisibility(View.VISIBLE);
                        iv_r2.setVisibility(View.GONE);
                        iv_center1.setVisibility(View.VISIBLE);
                        iv_center2.setVisibility(View.GONE);

                        ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) iv_1.getLayoutParams();
                        layoutParams1.horizontalWeight = 1;
                        layoutParams1.verticalWeight = 1;
                        iv_1.setLayoutParams(layoutParams1);

                        ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) iv_2.getLayoutParams();
                        layoutParams2.horizontalWeight = 1;
                        layoutParams2.verticalWeight = 1;
                        iv_2.setLayoutParams(layoutParams2);

                        ConstraintLayout.LayoutParams layoutParams3 = (ConstraintLayout.LayoutParams) iv_r1.getLayoutParams();
                        layoutParams3.horizontalWeight = 1;
                        layoutParams3.verticalWeight = 1;
                        iv_r1.setLayoutParams(layoutParams3);

                        ConstraintLayout.LayoutParams layoutParams4 = (ConstraintLayout.LayoutParams) iv_center1.getLayoutParams();
                        layoutParams4.verticalWeight = 1;
                        iv_center1.setLayoutParams(layoutParams4);

                        // Order is left top, left bottom, right, then center. iv_r2 and iv_center2
                        // stay hidden.
                        loadImage(imgUrls.get(0).getImage_url(), null, iv_1);
                        loadImage(imgUrls.get(1).getImage_url(), null, iv_2);
                        loadImage(imgUrls.get(2).getImage_url(), null, iv_r1);
                        loadImage(imgUrls.get(3).getImage_url(), null, iv_center1);
                    } else if (imgUrls.size() >= 5) {
                        //五个及以上图片的情况，只显示前五个图片
                        iv_1.setVisibility(View.VISIBLE);
                        iv_2.setVisibility(View.GONE);
                        iv_r1.setVisibility(View.VISIBLE);
                        iv_r2.setVisibility(View.VISIBLE);
                        iv_center1.setVisibility(View.VISIBLE);
                        iv_center2.setVisibility(View.VISIBLE);


                        // With weight 2 against 1, iv_1 takes twice the width of each other
                        // weighted member sharing its horizontal chain.
                        ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) iv_1.getLayoutParams();
                        layoutParams1.horizontalWeight = 2;
                        iv_1.setLayoutParams(layoutParams1);

                        ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) iv_r1.getLayoutParams();
                        layoutParams2.horizontalWeight = 1;
                        layoutParams2.verticalWeight = 1;
                        iv_r1.setLayoutParams(layoutParams2);

                        ConstraintLayout.LayoutParams layoutParams3 = (ConstraintLayout.LayoutParams) iv_center1.getLayoutParams();
                        layoutParams3.horizontalWeight = 1;
                        layoutParams3.verticalWeight = 1;
                        iv_center1.setLayoutParams(layoutParams3);

                        ConstraintLayout.LayoutParams layoutParams4 = (ConstraintLayout.LayoutParams) iv_center2.getLayoutParams();
                        layoutParams4.horizontalWeight = 1;
                        layoutParams4.verticalWeight = 1;
                        iv_center2.setLayoutParams(layoutParams4);

                        ConstraintLayout.LayoutParams layoutParams5 = (ConstraintLayout.LayoutParams) iv_r2.getLayoutParams();
                        layoutParams5.horizontalWeight = 1;
                        layoutParams5.verticalWeight = 1;
                        iv_r2.setLayoutParams(layoutParams5);

                        // Only the first five pictures are used, placed left, right top, right
                        // bottom, center top and center bottom. iv_2 stays hidden and any extra
                        // pictures are not shown.
                        loadImage(imgUrls.get(0).getImage_url(), null, iv_1);
                        loadImage(imgUrls.get(1).getImage_url(), null, iv_r1);
                        loadImage(imgUrls.get(2).getImage_url(), null, iv_r2);
                        loadImage(imgUrls.get(3).getImage_url(), null, iv_center1);
                        loadImage(imgUrls.get(4).getImage_url(), null, iv_center2);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Inflated without a parent so the view can later be handed to a nested adapter as its empty
     * view.
     */
    public final View createEmptyView(Context context, String text, int drawableId){
        View emptyLayout = LayoutInflater.from(context).inflate(R.layout.common_search_viewempty, null);
        ImageView iconEmpty = emptyLayout.findViewById(R.id.iv_empty);
        TextView textEmpty = emptyLayout.findViewById(R.id.tv_empty);
        textEmpty.setText(text);
        iconEmpty.setImageResource(drawableId);
        return emptyLayout;
    }

    /**
     * Only the text and icon are changed. Their visibility is left to the row layout.
     */
    public final void showEmptyView(@NonNull BaseViewHolder helper, String text, int drawableId) {
        ImageView iconEmpty = helper.getView(R.id.iv_empty);
        TextView textEmpty = helper.getView(R.id.tv_empty);
        textEmpty.setText(text);
        iconEmpty.setImageResource(drawableId);
    }

    private LinearLayoutManager newNoScrollLayoutManager(Context context) {
        return new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
    }

    /**
     * When the shared decoration is already the only one, it returns early. Otherwise it removes
     * every decoration, such as the linear spacing added for audio or title lists, and then adds
     * the shared one. For example, a holder last bound as audio has one spacing decoration, which
     * fails the identity check and is replaced.
     */
    private void useChipDecoration(RecyclerView rv) {
        if (rv.getItemDecorationCount() == 1 && rv.getItemDecorationAt(0) == spaceDecoration) {
            return;
        }
        while (rv.getItemDecorationCount() > 0) {
            rv.removeItemDecorationAt(0);
        }
        rv.addItemDecoration(spaceDecoration);
    }

    /**
     * The image key is mapped to a local path by ImageFileHelper, and Glide then loads that path
     * into the view using the adapter's context.
     */
    public final void loadImage(String imgKey, RequestOptions imageOptions, ImageView imageView) {
        String realPath = ImageFileHelper.getInstance(getContext()).getImagePath(imgKey);

        Glide.with(getContext())
                .load(realPath)
                .into(imageView);
    }
}
