/*
 * Binds a timeline of notes using three row layouts: full note entries, group headers that show a
 * notebook name, and a third type that binds only the view tag. For a note entry, convert fills
 * the notebook, label and mood views, then chooses the time icon and texts from the time type and
 * the day string. If the note's children are already loaded, bindChildren summarises their text,
 * images and audio into the row. If the child list is still null, the adapter, note, time view and
 * holder are passed to a TimeLineLoadTask on the shared CPU executor. filterTitle narrows the
 * summary to children whose title matches it.
 */
package com.rallarex.peltavik.ui.home.fragment.adapter;

import app.ui.widget.helpers.RoundedCornersTransform;
import app.note.repo.NoteQueryRepository;
import app.diary.core.ImageFileHelper;
import app.diary.core.ThreadPoolManager;
import app.home.listeners.TimeLineLoadTask;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.db.entity.NoteImageTb;
import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.NoteModel;

import java.util.ArrayList;
import java.util.List;
import com.rallarex.peltavik.tool.GlideTool;

public class TimeLineAdapter extends BaseDelegateMultiAdapter<NoteModel, BaseViewHolder> {
    /**
     * When empty or null, every child with content contributes to the summary. Otherwise only
     * children whose title equals this value contribute.
     */
    public String filterTitle;
    public final NoteQueryRepository noteCache;
    /**
     * A rounded-corner transform with radius 4 on all corners, built once and applied to both
     * thumbnails.
     */
    public final RequestOptions imageOptions;


    public TimeLineAdapter(Context context) {
        noteCache = new NoteQueryRepository(context);
        imageOptions = RequestOptions.bitmapTransform(new RoundedCornersTransform(context, 4, RoundedCornersTransform.CornerType.ALL));
        setMultiTypeDelegate(new BaseMultiTypeDelegate<NoteModel>() {
            @Override
            public int getItemType(List<? extends NoteModel> data, int position) {
                return data.get(position).getMultiType();
            }
        });
        //为每种类型注册布局
        getMultiTypeDelegate().addItemType(0, R.layout.item_note_timeline);
        getMultiTypeDelegate().addItemType(1, R.layout.item_note_timeline_group);
        getMultiTypeDelegate().addItemType(2, R.layout.item_note_timeline_typeday);
    }

    @Override
    public void convert(BaseViewHolder helper, NoteModel item) {
        // The bound note is stored as the row view's tag and replaced on every rebind.
        helper.itemView.setTag(item);
        if (helper.getItemViewType() == 1) {
           // Group header rows put the notebook name into the tv_year view.
           helper.setText(R.id.tv_year, item.getNotebook_name());
        } else if (helper.getItemViewType() == 2) {
         } else {
            helper.setText(R.id.tv_book_right, item.getNotebook_name())
                    .setText(R.id.tv_tag_right, item.getLabel_title());
            // The tag view is removed from layout when the label is empty, and restored otherwise.
            if (TextUtils.isEmpty(item.getLabel_title())) {
                helper.setGone(R.id.tv_tag_right, true);
            } else {
                helper.setGone(R.id.tv_tag_right, false);
            }

            ImageView iv_emotion = helper.getView(R.id.iv_emotion);

            String emotionImg = item.getExpression();
            // The mood icon is loaded only when an expression value is present. Otherwise the view
            // is removed from layout.
            if (!TextUtils.isEmpty(emotionImg)) {
                iv_emotion.setVisibility(View.VISIBLE);
                GlideTool.loadMood(getContext(), item.getExpression(), iv_emotion);
            }else {
                iv_emotion.setVisibility(View.GONE);
            }

            TextView tv_time = helper.getView(R.id.tv_time);


            int timeType = item.getTime_type();
            // Time types 1 to 4 select day, week, month and year styles. Any other value leaves
            // the time views as the previous bind set them.
            if (timeType == 1) {
                helper.setImageResource(R.id.iv_time_left, R.drawable.timeline_icon_day);

                String time = item.getDay();
                // Day strings shorter than five characters end the bind here, so neither the time
                // texts nor the children are set for this row.
                if (time.length() < 5) return;
                // A seven-character value gets "-01" appended, so substring(8, 10) yields "01". A
                // value of 8 or 9 characters also gets the suffix, so what it reads depends on the
                // input's format.
                if (time.length() < 10) time = time + "-01";
                String day = time.substring(8, 10);
                // The month is read from the unpadded day string at characters 5 to 7. Parsing
                // drops a leading zero, so "07" is shown as "7", and a non-numeric pair throws
                // NumberFormatException.
                String month = Integer.parseInt(item.getDay().substring(5, 7)) + "";

                helper.setVisible(R.id.tv_day_right, true)
                        .setVisible(R.id.tv_week_right, false)
                        .setVisible(R.id.tv_month_right, false)
                        .setText(R.id.tv_time, day)
                        .setText(R.id.tv_time2, month);
            } else if (timeType == 2) {
                helper.setImageResource(R.id.iv_time_left, R.drawable.timeline_icon_week);
                // Week and month rows share the tv_week views. Only the suffix text and the icon
                // differ, and both show characters 5 to 7 of the day string.
                helper.setVisible(R.id.tv_day_right, false)
                        .setVisible(R.id.tv_week_right, true)
                        .setVisible(R.id.tv_month_right, false)
                        .setText(R.id.tv_week2, item.getDay().substring(5, 7))
                        .setText(R.id.tv_week1, "周");

            } else if (timeType == 3) {
                helper.setImageResource(R.id.iv_time_left, R.drawable.timeline_icon_month);
                helper.setVisible(R.id.tv_day_right, false)
                        .setVisible(R.id.tv_week_right, true)
                        .setVisible(R.id.tv_month_right, false)
                        .setText(R.id.tv_week2, item.getDay().substring(5, 7))
                        .setText(R.id.tv_week1, "月");

            } else if (timeType == 4) {
                helper.setImageResource(R.id.iv_time_left, R.drawable.timeline_icon_year);
                // Year rows show the whole day string in tv_month_right.
                helper.setVisible(R.id.tv_day_right, false)
                        .setVisible(R.id.tv_week_right, false)
                        .setVisible(R.id.tv_month_right, true)
                        .setText(R.id.tv_month_right, item.getDay());
            }

            //子项尚未加载时放到线程池中加载
            if (item.getList() == null) {
                System.out.println("----"+helper.getLayoutPosition());
                ThreadPoolManager.getInstance().cpuExecutor.execute(new TimeLineLoadTask(this, item, tv_time, helper));
            } else {
                System.out.println("----99999"+helper.getLayoutPosition());
                bindChildren(helper, item.getList());
            }
        }
    }

    //填充主题和图片
    public final void bindChildren(BaseViewHolder helper, List<NoteChildModel> children) {
        // The loop gathers every child's audio and images and builds "title content " pairs for
        // the summary. For example, children titled A and B with contents x and y give "A x B y "
        // when there is no filter, and "B y " when filterTitle is "B".
        StringBuilder sbResult = new StringBuilder();

        List<NoteImageTb> imgPaths = new ArrayList<>();
        List<Object> audios = new ArrayList<>();
        for (int i = 0; i < children.size(); i++) {
            NoteChildModel noteChild = children.get(i);
            // addAll throws NullPointerException on a null list, so each child must return
            // non-null audio and image lists.
            audios.addAll(noteChild.getAudioList());
            imgPaths.addAll(noteChild.getImgList());
            if (TextUtils.isEmpty(filterTitle)) {
                // Children with empty content are skipped, even when their title matches the
                // filter.
                if (!TextUtils.isEmpty(noteChild.getContent())) {
                    sbResult.append(noteChild.getNote_child_title());
                    sbResult.append(" ");
                    sbResult.append(noteChild.getContent());
                    sbResult.append(" ");
                }
            } else {
                if (!TextUtils.isEmpty(noteChild.getContent()) && TextUtils.equals(filterTitle, noteChild.getNote_child_title())) {
                    sbResult.append(noteChild.getNote_child_title());
                    sbResult.append(" ");
                    sbResult.append(noteChild.getContent());
                    sbResult.append(" ");
                }
            }

        }


        ImageView iv_audio = helper.getView(R.id.iv_audio);
        // Only the presence of audio is shown, not a count.
        if (audios.size() > 0) {
            iv_audio.setVisibility(View.VISIBLE);
        } else {
            iv_audio.setVisibility(View.GONE);
        }

        ImageView iv_img_list_left = helper.getView(R.id.iv_img_list_left);
        ImageView iv_img_list_right = helper.getView(R.id.iv_img_list_right);
        TextView tv_more = helper.getView(R.id.tv_more);

        int imgSize = imgPaths.size();

        // With one image the right view is INVISIBLE rather than GONE, so it keeps its space and
        // the left thumbnail keeps its position.
        if (imgSize == 1) {
            iv_img_list_left.setVisibility(View.VISIBLE);
            iv_img_list_right.setVisibility(View.INVISIBLE);
            tv_more.setVisibility(View.GONE);

            String realPath = ImageFileHelper.getInstance(getContext()).getImagePath(imgPaths.get(0).getImage_url());

            Glide.with(getContext())
                    .load(realPath)
                    .apply(imageOptions)
                    .into(iv_img_list_left);
        } else if (imgSize >= 2) {
            iv_img_list_left.setVisibility(View.VISIBLE);
            iv_img_list_right.setVisibility(View.VISIBLE);
            // tv_more is reset before the count check because a recycled holder may still show a
            // count from a previous note.
            tv_more.setVisibility(View.GONE);

            if (imgSize > 2) {
                tv_more.setVisibility(View.VISIBLE);
                // Shows how many images lie beyond the two thumbnails. For example, 5 images give
                // "3".
                tv_more.setText(imgSize - 2 + "");
            }

            String realPath = ImageFileHelper.getInstance(getContext()).getImagePath(imgPaths.get(0).getImage_url());
            String realPath1 = ImageFileHelper.getInstance(getContext()).getImagePath(imgPaths.get(1).getImage_url());
            Glide.with(getContext())
                    .load(realPath)
                    .apply(imageOptions)
                    .into(iv_img_list_left);


            Glide.with(getContext())
                    .load(realPath1)
                    .apply(imageOptions)
                    .into(iv_img_list_right);

        } else {
            iv_img_list_left.setVisibility(View.GONE);
            iv_img_list_right.setVisibility(View.GONE);
            tv_more.setVisibility(View.GONE);
        }

        TextView tv_content = helper.getView(R.id.tv_content);
        String resultStr;
        // With no matching content the row shows a placeholder in the grey color. Real content
        // uses the dark text color.
        if (TextUtils.isEmpty(sbResult.toString())) {
            tv_content.setTextColor(getContext().getResources().getColor(R.color.black959F06));
            resultStr = "无内容";
        } else {
            tv_content.setTextColor(getContext().getResources().getColor(R.color.black333));
            resultStr = sbResult.toString();
        }
        tv_content.setText(resultStr);
    }




}
