/*
 * Handles child-view clicks in TemplateChooseDialog's template list. A tap on either of two child
 * views reports the tapped TemplateTb and the dialog's dateType to the dialog's listener, then
 * closes the dialog.
 */
package app.ui.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.rallarex.peltavik.db.entity.TemplateTb;

public class ItemActionListener implements OnItemChildClickListener {
    public final TemplateChooseDialog owner;

    public ItemActionListener(TemplateChooseDialog templateChooseDialog) {
        this.owner = templateChooseDialog;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        // The adapter's data must hold a TemplateTb at position i, or the cast fails.
        TemplateTb templateTb = (TemplateTb) baseQuickAdapter.getData().get(i);
        // Clicks on other child views are ignored and leave the dialog open.
        if (view.getId() == 2131362428 || view.getId() == 2131362433) {
            if (this.owner.listener != null) {
                this.owner.listener.onSelected(templateTb, this.owner.dateType);
            }
            // Closes the dialog even when no listener is set.
            this.owner.dismiss();
        }
    }
}
