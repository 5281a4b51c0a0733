/*
 * Builds a bottom sheet menu of note actions as a vertical list and maps taps to ManageListener
 * calls. The constructor fills basicItems with five diary-mode entries, or with three editing
 * entries plus six extraItems for the other mode. initContent creates the adapter, appending the
 * extras when isExpanded is already set, and toggleExtra later adds or removes them in place. A
 * tapped position picks the callback, so the order of the lists in the constructor must match the
 * switch cases; each tap then dismisses the sheet.
 */
package app.ui.dialog;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.DialogTextModel;
import com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter;
import com.rallarex.peltavik.widget.dialog.adapter.ManageGridAdapter;

import java.util.ArrayList;
import java.util.List;
import com.rallarex.peltavik.tool.DensityTool;

public final class ManageDialog extends BaseBottomDialog {

    /**
     * Fixed at construction; it chooses both the item lists and how tap positions 0 to 4 are read.
     */
    public final boolean isDiaryMode;
    /**
     * The rows handed to the adapter; in the non-diary mode initContent may append the extras to
     * this list.
     */
    public ArrayList<DialogTextModel> basicItems;
    public ArrayList<DialogTextModel> extraItems;
    public ManageGridAdapter adapter;
    public ManageListener listener;
    /**
     * initContent reads this once; toggleExtra keeps the adapter's list in step with later
     * changes.
     */
    public boolean isExpanded;

    /**
     * Static accessor used by the anonymous click handler; it returns whatever listener is set at
     * tap time, which may be null.
     */
    public static final ManageListener getListener(ManageDialog owner) {
        return owner.listener;
    }

    public ManageDialog(final Activity activity, boolean isDiaryMode) {
        super(activity);
        this.isDiaryMode = isDiaryMode;
        basicItems = new ArrayList<>();
        extraItems = new ArrayList<>();
        if (isDiaryMode) {
            basicItems.add(new DialogTextModel(R.drawable.ic_dialog_copy_to, "复制到…", "", true));
            basicItems.add(new DialogTextModel(R.drawable.ic_dialog_move_to, "移动到…", "", true));
            basicItems.add(new DialogTextModel(R.drawable.ic_dialog_delete, "删除日记", "", false));
            basicItems.add(new DialogTextModel(R.drawable.ic_dialog_share, "分享日记", "", false));
            basicItems.add(new DialogTextModel(R.drawable.ic_dialog_export, "导出PDF", "", false));
        } else {
            basicItems.add(new DialogTextModel(R.drawable.ic_dialog_add_title,"增加标题", "", false));
            basicItems.add(new DialogTextModel(R.drawable.ic_dialog_edit_layout,"编辑排版", "", false));
            basicItems.add(new DialogTextModel(R.drawable.ic_dialog_change_template,"更换模板", "", true));

            // Once appended, this divider row sits at position 3.
            extraItems.add(new DialogTextModel(0, "分割线", "", false));
            extraItems.add(new DialogTextModel(R.drawable.ic_dialog_copy_to, "复制到…", "", true));
            extraItems.add(new DialogTextModel(R.drawable.ic_dialog_move_to, "移动到…", "", true));
            extraItems.add(new DialogTextModel(R.drawable.ic_dialog_share, "分享日记", "", false));
            extraItems.add(new DialogTextModel(R.drawable.ic_dialog_export, "导出PDF", "", false));
            extraItems.add(new DialogTextModel(R.drawable.ic_dialog_delete, "删除日记", "", false));
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_manage_only;
    }

    @Override
    public String getTitleText() {
        return "";
    }

    @Override
    public double getHeightRatio() {
        return 0;
    }

    @Override
    public boolean isFullHeight() {
        return false;
    }

    @Override
    public void initContent() {
        DensityTool.dip2px(activity, 27f);
        ((RecyclerView) findViewById(R.id.manageRecycler)).setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        Activity context = activity;
        // Calling toggleExtra(true) before the dialog is built only sets the flag, so the extras
        // are appended here instead.
        if (isExpanded) {
            basicItems.addAll(extraItems);
        }
        adapter = new ManageGridAdapter(context, basicItems);
        ((RecyclerView) findViewById(R.id.manageRecycler)).setAdapter(adapter);
        if (adapter != null) {
            adapter.setOnItemClickListener(new BaseAdapter.ItemClickListener() {

                @Override
                public void onItemClick(RecyclerView.Adapter adapter1, Object item, int i) {
                    // Positions 0 to 4 mean different actions per mode; 5 to 8 exist only once the
                    // non-diary extras are appended, for example position 8 is the ninth row,
                    // delete.
                    switch (i) {
                        case 0: { //复制到/增加标题
                            if (isDiaryMode) {
                                getListener(ManageDialog.this).onCopy();
                            } else {
                                getListener(ManageDialog.this).onAddTitle();
                            }
                            break;
                        }
                        case 1: { //移动到/编辑排版
                            if (isDiaryMode) {
                                getListener(ManageDialog.this).onMove();
                            } else {
                                getListener(ManageDialog.this).onEditLayout();
                            }
                            break;
                        }
                        case 2: { //删除日记/更换模板
                            if (isDiaryMode) {
                                getListener(ManageDialog.this).onDelete();
                            } else {
                                getListener(ManageDialog.this).onChangeTemplate();
                            }
                            break;
                        }
                        // In the non-diary mode position 3 is the divider, so no callback runs but
                        // the sheet still closes.
                        case 3: { //分享日记/分割线
                            if (isDiaryMode) {
                                getListener(ManageDialog.this).onShare();
                            }
                            break;
                        }
                        case 4: { //导出PDF/复制到
                            if (isDiaryMode) {
                                getListener(ManageDialog.this).onExportPdf();
                            } else {
                                getListener(ManageDialog.this).onCopy();
                            }
                            break;
                        }
                        case 5: { //移动到
                            getListener(ManageDialog.this).onMove();
                            break;
                        }
                        case 6: { //分享日记
                            getListener(ManageDialog.this).onShare();
                            break;
                        }
                        case 7: { //导出PDF
                            getListener(ManageDialog.this).onExportPdf();
                            break;
                        }
                        case 8: { //删除日记
                            getListener(ManageDialog.this).onDelete();
                            break;
                        }
                    }
                    dismiss();
                }
            });
        }
    }

    /**
     * Sets the expanded flag, then edits the adapter's list only in the two sizes it expects: 3
     * rows grow to 9 by appending the six extras with an insert notice at 3, and 9 rows shrink to
     * 3 with a removal notice for 6. Other sizes, such as the five diary rows or a list already in
     * the target state, are left alone, and before initContent there is no adapter, so only the
     * flag changes.
     */
    public final void toggleExtra(boolean isExpanded) {
        if (this.isExpanded != isExpanded) {
            this.isExpanded = isExpanded;
        }
        List<DialogTextModel> currentData = adapter != null ? adapter.items : null;
        if (this.isExpanded) {
            if (currentData != null && currentData.size() == 3) {
                currentData.addAll(extraItems);
                if (adapter != null) {
                    adapter.notifyItemRangeInserted(3, extraItems.size());
                }
            }
        } else if (currentData != null && currentData.size() == 9) {
            // Computed before clearing, because clearing the sublist shrinks currentData to 3
            // rows.
            int removedCount = currentData.size() - 3;
            currentData.subList(3, currentData.size()).clear();
            if (adapter != null) {
                adapter.notifyItemRangeRemoved(3, removedCount);
            }
        }
    }

    public final void setOnListener(ManageListener listener) {
        this.listener = listener;
    }

    /**
     * Supplies empty bodies for the three callbacks that only the non-diary mode calls, so a
     * diary-mode listener needs to implement only the other five.
     */
    public static abstract class ManageListenerAdapter implements ManageListener {
        @Override
        public void onAddTitle() {}

        @Override
        public void onEditLayout() {}

        @Override
        public void onChangeTemplate() {}
    }

    public interface ManageListener {

        void onShare();
        void onAddTitle();
        void onCopy();
        void onExportPdf();
        void onMove();
        void onEditLayout();
        void onDelete();
        void onChangeTemplate();
    }
}
