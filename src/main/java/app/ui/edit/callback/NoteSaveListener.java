/*
 * Applies a label picked in the label dialog to the note on the fragment's current page. An
 * unsaved note, one without a uuid, is copied with the constructor's label string, the picked
 * label uuid and the fragment's location, then saved by LabelNoteSaveTask on the CPU executor. A
 * saved note has its label uuid changed through the update repository, and the page is refreshed
 * on the calling thread.
 */
package app.ui.edit.callback;

import android.text.TextUtils;

import app.diary.core.NoteBuilder;
import app.diary.core.ThreadPoolManager;
import app.ui.dialog.LabelDialog;
import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment;

import java.util.List;

/**
 * Applies a picked label: a new note is created and saved, an existing one gets the label toggled.
 */
public final class NoteSaveListener implements LabelDialog.LabelPickListener {
    
    public final BaseSwitchFragment fragment;
    public final String label;

   public NoteSaveListener(BaseSwitchFragment fragmentin, String labelin) {
      this.fragment = fragmentin;
      this.label = labelin;
   }

   @Override
   public final void onLabelSelected(String labelUuid, String labelName, int labelType) {
       NoteModel noteModel = fragment.getCurrentNote();
       // When there is no current note, the pick is ignored.
       if (noteModel != null) {
           String noteUuid = noteModel.getNote_uuid();
           if (TextUtils.isEmpty(noteUuid)) {
               // While the pager adapter is missing, an unsaved note is left alone.
               if (fragment.pagerAdapter != null) {
                   String longitudeStr;
                   String latitudeStr;
                   // Coordinates are included only when there is a country; without one, both are
                   // empty strings.
                   if (TextUtils.isEmpty(fragment.country)) {
                       longitudeStr = "";
                       latitudeStr = "";
                   } else {
                       longitudeStr = String.valueOf(fragment.longitude);
                       latitudeStr = String.valueOf(fragment.latitude);
                   }

                   // View mode 1 copies the note's own children; other modes take the pager
                   // adapter's child models.
                   List<NoteChildModel> list1 = fragment.viewMode == 1 ? noteModel.getList() : fragment.pagerAdapter.childModels;
                   NoteModel newNote = NoteBuilder.getInstance().copyNote(noteModel, fragment.notebookUuid, list1, label, labelUuid, fragment.country, fragment.province, fragment.city, fragment.address, longitudeStr, latitudeStr);
                   ThreadPoolManager.getInstance().cpuExecutor.execute(new LabelNoteSaveTask(fragment, newNote));
               }
           } else {
               // picking the label already set removes it
               if (TextUtils.equals(noteModel.getLabel_uuid(), labelUuid)) {
                   // Example: a note already labelled with uuid A ends up unlabelled when A is
                   // picked again, while picking B stores B.
                   labelUuid = "";
               }

               fragment.noteUpdateRepository.updateLabel(noteUuid, labelUuid);
               fragment.refreshCurrentPage();
           }
       }
   }
}
