/*
 * Bottom-sheet menu that lists actions in a vertical RecyclerView and reports the tapped one to an
 * OnListener before dismissing. With isDetail it shows five fixed diary actions. Otherwise it
 * shows three layout actions, and setHasMore can append or remove four extra entries: a divider,
 * copy, move and delete. setHasMore edits the adapter's list in place and notifies the changed
 * range. Clicks are mapped by position, so the order of the lists built in init must match the
 * positions in initView. setOnListener must be called before any item is tapped, because listener
 * is lateinit.
 */
package com.rallarex.peltavik.widget.dialog

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rallarex.peltavik.R
import com.rallarex.peltavik.model.DialogTextModel
import com.rallarex.peltavik.tool.DensityTool
import com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter
import com.rallarex.peltavik.widget.dialog.adapter.ManageGridAdapter

class ManagerGridDialog(act: Activity,private val isDetail: Boolean) :
    BaseBottomDialog(act) {

    private var mHasMore = false
    private var manageGridAdapter: ManageGridAdapter? = null
    private var datas = ArrayList<DialogTextModel>()
    /**
     * Extra entries used only outside detail mode; they follow the three base items at positions 3
     * to 6.
     */
    private var hasContentDatas = ArrayList<DialogTextModel>()

    init {
        if(isDetail){
            datas.add(DialogTextModel(R.drawable.ic_copy_diary_v2,"复制到…","",true))
            datas.add(DialogTextModel(R.drawable.ic_move_diary_v2,"移动到…","",true))
            datas.add(DialogTextModel(R.drawable.ic_delete_diary_v2,"删除日记","",false))
            datas.add(DialogTextModel(R.drawable.ic_diary_share_d,"分享日记","",false))
            datas.add(DialogTextModel(R.drawable.ic_diary_sharepdf,"导出PDF","",false))
        }else{
            datas.add(DialogTextModel(R.drawable.ic_add_grid_v2,"增加标题","",false))
            datas.add(DialogTextModel(R.drawable.ic_edit_order_v2,"编辑排版","",false))
            datas.add(DialogTextModel(R.drawable.ic_change_panel_v2,"更换模板","",true))

            // Icon 0 with this title is the divider entry; tapping it triggers no listener call.
            hasContentDatas.add(DialogTextModel(0,"分割线","",false))
            hasContentDatas.add(DialogTextModel(R.drawable.ic_copy_diary_v2,"复制到…","",true))
            hasContentDatas.add(DialogTextModel(R.drawable.ic_move_diary_v2,"移动到…","",true))
            hasContentDatas.add(DialogTextModel(R.drawable.ic_delete_diary_v2,"删除日记","",false))
        }
    }

    /**
     * Appends the extra entries to datas itself when mHasMore is set and returns that same list;
     * initView hands it to the adapter.
     */
    fun getShowDatas():ArrayList<DialogTextModel>{
        if(mHasMore){
            datas.addAll(hasContentDatas)
        }
        return datas
    }

    /**
     * Shows or hides the extra entries after the first three items.
     */
    fun setHasMore(hasMore:Boolean){
        if(mHasMore != hasMore){
            mHasMore = hasMore
        }

        // The size guards below act only from the collapsed state of 3 items or the expanded state
        // of 7 items. For example, hasMore true with 3 items inserts 4 at index 3, giving 7. In
        // detail mode the list has 5 items, so neither branch changes it.
        val mainDatas = manageGridAdapter?.getDatas()
        if(mHasMore){
            if(mainDatas == null || mainDatas.size !=3)return
            mainDatas.addAll(hasContentDatas)
            manageGridAdapter?.notifyItemRangeInserted(3,hasContentDatas.size)
        }else {
            if(mainDatas == null || mainDatas.size !=7)return
            val removedCount = mainDatas.size-3
            // Clearing the subList view removes positions 3 and later from the backing list in one
            // step.
            mainDatas.subList(3,mainDatas.size).clear()
            manageGridAdapter?.notifyItemRangeRemoved(3,removedCount)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_manager_grid
    }

    override fun initTitle(): String? = ""

    override fun isUseDialogPercent(): Boolean = false

    override fun getDialogHeightPercent(): Double {
        return 0.0
    }


    override fun initView(){
        val manageRecycler = findViewById<RecyclerView>(R.id.manageRecycler)
        DensityTool.dip2px(mContext, 27f)
        manageRecycler.layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false)
        manageGridAdapter = ManageGridAdapter(mContext, getShowDatas())
        findViewById<RecyclerView>(R.id.manageRecycler).adapter = manageGridAdapter
        manageGridAdapter?.setOnItemClickListener(object :
            BaseAdapter.OnItemClickListener<DialogTextModel> {
            override fun onItemClick(adapter: RecyclerView.Adapter<*>?, model: DialogTextModel, position: Int) {
                // Positions 0 to 2 depend on the mode. From 3 on, the detail list has share and
                // PDF; the other list has divider, copy, move and delete.
                when(position){
                    0 -> {
                        if(isDetail)
                            listener.onCopy()
                        else
                            listener.onAddGrid()
                    }
                    1-> {
                        if(isDetail)
                            listener.onMove()
                        else
                            listener.onEditOrder()
                    }
                    2 -> {
                        if(isDetail)
                            listener.onClearNote()
                        else
                            listener.onChangePanel()
                    }
                    // Outside detail mode position 3 is the divider, so no callback runs, but the
                    // dialog is still dismissed.
                    3 -> if(isDetail)
                        listener.onShare()
                    4-> {
                        if(isDetail){
                            listener.onSharePdf()
                        }else{
                            listener.onCopy()
                        }
                    }
                    5 -> listener.onMove()
                    6 -> listener.onClearNote()
                    7 -> listener.onShare()
                }
                // Every tap closes the dialog, including taps on the divider.
                dismiss()
            }
        })
    }

    /**
     * Must be set through setOnListener before the first click, or the access throws.
     */
    private lateinit var listener : OnListener

    fun setOnListener(listener: OnListener){
        this.listener = listener
    }

    interface OnListener{

        fun onCopy()
        fun onMove()
        fun onClearNote()
        fun onAddGrid()
        fun onEditOrder()
        fun onChangePanel()
        fun onShare()
        fun onSharePdf()
        fun onSharePoster()
    }

    /**
     * Gives empty defaults so subclasses override only what they need; onSharePdf and
     * onSharePoster are not implemented here and stay abstract.
     */
    abstract class GridSimpleImpl : OnListener{
        override fun onCopy() {}
        override fun onMove() {}
        override fun onClearNote() {}
        override fun onAddGrid() {}
        override fun onEditOrder() {}
        override fun onChangePanel() {}
        override fun onShare() {}
    }
}
