/*
 * Binds notebook models into manage rows and lets the user reorder them by dragging. convert loads
 * the cover with a rounded-corner transform and shows the name, the per-type note counts and
 * whether the notebook is the stored default. During a drag, onItemMove moves entries in the
 * backing list one step at a time. When the drag ends, onDragFinished joins all notebook uuids in
 * the new order, stores the result in AppPrefs and sends it through ServerSync.
 */
package com.rallarex.peltavik.ui.setting.adapter;

import app.peltavik.sync.ServerSync;
import app.ui.common.drag.DragActionCallback;
import app.pelvaro.listener.DeleteNoteBookClickListener;
import app.diary.core.AppPrefs;
import app.ui.widget.helpers.RoundedCornersTransform;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.NoteBookModel;
import com.rallarex.peltavik.model.NoteNumByTimeTypeModel;

import java.util.List;
import com.rallarex.peltavik.tool.GlideTool;

/**
 * The cornerTransform field is built once per adapter and reused for every cover load.
 */
public class PelvaRoAdapter extends BaseQuickAdapter<NoteBookModel, BaseViewHolder> implements DragActionCallback {

    //圆角化处理
    public final RequestOptions cornerTransform = RequestOptions
            .bitmapTransform(new RoundedCornersTransform(MyApplication.appContext,3,8,8,3,-1f ,RoundedCornersTransform.CornerType.CORNER_DIFFERENCE));

    public PelvaRoAdapter(){
        super(R.layout.item_manage_diary,null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NoteBookModel data) {
        ImageView cover = helper.findView(R.id.iv_cover);
        GlideTool.loadCover(MyApplication.appContext,data.getCover_url(),cover,cornerTransform);
        helper.setText(R.id.textview_notebook_name, data.getNotebook_name());


        //设置类型的数量
        helper.setGone(R.id.tv_common_sum, true);
        helper.setGone(R.id.tv_daily_sum, true);
        helper.setGone(R.id.tv_travel_sum, true);
        helper.setGone(R.id.tv_life_sum, true);
        //处理日记分类数量
        List<NoteNumByTimeTypeModel> typeList = data.getTypeList();
        // All four count views are hidden first, and only the types present in the list are shown,
        // so a recycled row never keeps another notebook's counts. A null list leaves all four
        // hidden.
        if(null != typeList){
            for (NoteNumByTimeTypeModel da:typeList) {
                // Time types 1 to 4 each own one count view. Other values are ignored, and if a
                // type repeats, the later entry's count wins.
                switch (da.getTime_type()){
                    case 1:{
                        helper.setGone(R.id.tv_common_sum, false);
                        helper.setText(R.id.tv_common_sum, da.getNoteNum() + "");
                        break;
                    }

                    case 2:{
                        helper.setGone(R.id.tv_daily_sum, false);
                        helper.setText(R.id.tv_daily_sum, da.getNoteNum()+"");
                        break;
                    }
                    case 3:{
                        helper.setGone(R.id.tv_travel_sum, false);
                        helper.setText(R.id.tv_travel_sum, da.getNoteNum()+"");
                        break;
                    }
                    case 4:{
                        helper.setGone(R.id.tv_life_sum, false);
                        helper.setText(R.id.tv_life_sum, da.getNoteNum()+"");
                        break;
                    }
                }
            }
        }
        
        View notebook_default_iv = helper.getView(R.id.notebook_default_iv);
        View notebook_change_name_iv = helper.getView(R.id.notebook_change_name_iv);

        // Default button state
        notebook_default_iv.setOnClickListener(new DeleteNoteBookClickListener(this,data));
        
        // The view found above is used again as a TextView for the default label; its click
        // listener receives this adapter and the row's model.
        TextView default_notebook_tv = (TextView) helper.getView(R.id.notebook_default_iv);
        String defaultNoteBookUuid = AppPrefs.getDefaultNoteBookUuid();
        // TextUtils.equals is null-safe, so a missing stored uuid matches only a notebook whose
        // uuid is also null.
        if (TextUtils.equals(AppPrefs.getDefaultNoteBookUuid(), data.getNotebook_uuid())) {
            // 设置默认
            default_notebook_tv.setText("已设为默认");
            default_notebook_tv.setTextColor(Color.parseColor("#FFF7B501"));
            default_notebook_tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.manage_set_default_slect, 0, 0,0);
        } else {
            default_notebook_tv.setText("默认");
            default_notebook_tv.setTextColor(Color.parseColor("#FFA6A6B5"));
            default_notebook_tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.manage_set_default, 0, 0,0);
        }


    }

    @Override
    public void onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
        // Layout positions are used, and both must fall inside the data list; otherwise the move
        // is ignored.
        int fromPos = srcHolder.getLayoutPosition();
        int toPos = targetHolder.getLayoutPosition();
        if (fromPos < getData().size() && toPos < getData().size()) {
            // Removing and then inserting shifts the items in between. For example, moving from 1
            // to 3 in [A,B,C,D] gives [A,C,D,B], which matches what notifyItemMoved animates.
            getData().add(toPos, getData().remove(fromPos));
            notifyItemMoved(fromPos, toPos);
        }
    }

    @Override
    public void onDragFinished() {
        StringBuilder sb = new StringBuilder();
        for (NoteBookModel model : getData()) {
            sb.append(model.getNotebook_uuid()).append(",");
        }
        // Drops the trailing comma, so uuids a and b give "a,b". This needs at least one notebook,
        // because for an empty list the index would be -1.
        sb.deleteCharAt(sb.length() - 1);
        AppPrefs.setNoteBookOrder(sb.toString());
        ServerSync.getInstance().setNotebookOrder(sb.toString(),"");
    }

    @Override
    public int getMovementFlags(RecyclerView.ViewHolder viewHolder) {
        // this view type can be neither dragged nor swiped
        if (viewHolder.getItemViewType() == 268436275) {
            return ItemTouchHelper.Callback.makeMovementFlags(0, 0);
        }
        // All other rows may be dragged up or down and swiped to the left.
        return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                ItemTouchHelper.LEFT);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder) {
    }

    @Override
    public void onItemSwiped(RecyclerView.ViewHolder viewHolder) {
    }
}
