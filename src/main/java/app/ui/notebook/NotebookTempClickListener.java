/*
 * Opens ChooseTempActivity when a child view in a template row of CreateNoteBookActivity is
 * tapped. The row's template uuid and time type go along as extras. The row's position is first
 * recorded in selectedTempIndex, and the launch expects a result under coverRequestCode.
 */
package app.ui.notebook;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.rallarex.peltavik.ui.notebook.ChooseTempActivity;
import com.rallarex.peltavik.ui.notebook.CreateNoteBookActivity;

public class NotebookTempClickListener implements OnItemChildClickListener {
    public final CreateNoteBookActivity activity;

    public NotebookTempClickListener(CreateNoteBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        activity.selectedTempIndex = position;
        // Data is read from activity.tempAdapter, not the adapter argument, so positions must
        // refer to that adapter.
        String chooseTempUuid = activity.tempAdapter.getData().get(position).getTemp_uuid();
        int chooseTimeType = activity.tempAdapter.getData().get(position).getTime_type();
        int requestCode = activity.coverRequestCode;
        Intent intent = new Intent(activity, ChooseTempActivity.class);
        intent.putExtra("chooseTempUuid", chooseTempUuid);
        intent.putExtra("chooseTimeType", chooseTimeType);
        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing ChooseTempActivity forward instead of
        // stacking another; the extras then arrive through onNewIntent.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivityForResult(intent, requestCode);
    }
}
