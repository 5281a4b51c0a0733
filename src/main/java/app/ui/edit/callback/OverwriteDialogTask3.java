/*
 * Runs on the UI thread after OverwriteCheckTask finds an existing note. It reuses the fragment's
 * confirm dialog, binds an OverwriteConfirmListener that carries this kind, key and timestamp, and
 * sets the button text. It then builds the message from the title and the period text and shows
 * the dialog. Confirming goes on to copyNoteToDay; cancelling does nothing.
 */
package app.ui.edit.callback;

import android.widget.TextView;

import app.diary.core.NoteBuilder;
import app.ui.dialog.DeleteConfirmDialog;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;
import app.common.text.util.StringUtils;

/**
 * Shows the dialog warning that an existing note will be overwritten.
 */
public final class OverwriteDialogTask3 implements Runnable {
    
    public final BaseSwitchFragment1 fragment;
    public final int kind;
    public final String key;
    public final long timestamp;
    public final String title;

   public OverwriteDialogTask3(BaseSwitchFragment1 fragmentin, int kindin, String keyin, long timestamp, String titlein) {
      this.fragment = fragmentin;
      this.kind = kindin;
      this.key = keyin;
      this.timestamp = timestamp;
      this.title = titlein;
   }

   @Override
   public final void run() {
       BaseSwitchFragment1 fragment = this.fragment;
       int kind = this.kind;
       String key = this.key;
       long timestamp = this.timestamp;
       String title = this.title;
       // The dialog is created once and reused. Every call binds its listener for this kind, key
       // and timestamp.
       if (fragment.deleteConfirmDialog == null) {
           fragment.deleteConfirmDialog = new DeleteConfirmDialog(fragment.activity, "你是否确认", "");
       }
       DeleteConfirmDialog newDialog = fragment.deleteConfirmDialog;
       DeleteConfirmDialog.OnDeleteConfirmListener confirmListener = new OverwriteConfirmListener(fragment, kind, key, timestamp);
       newDialog.setOnListener(confirmListener);

       // The period text is derived from the same kind and timestamp that the copy will use, so
       // the message names the period that will be overwritten.
       String periodStr = NoteBuilder.getInstance().formatPeriod(kind, timestamp);
       DeleteConfirmDialog confirmDialog = fragment.deleteConfirmDialog;
       // The text is stored in deleteTip and is also written directly to cancelView3 when that
       // view already exists; a null view is skipped.
       confirmDialog.deleteTip = "确定";
       TextView confirmView = confirmDialog.cancelView3;
       if (confirmView != null) {
           confirmView.setText("确定");
       }

       confirmDialog = fragment.deleteConfirmDialog;
       // The title and the period text are joined with fixed text around them, with the period in
       // parentheses.
       String confirmMessage = StringUtils.concat("日记", title, "(", periodStr, ")将会被覆盖，此操作无法撤销");
       confirmDialog.setMessage(confirmMessage);
       fragment.deleteConfirmDialog.show();
   }
}
