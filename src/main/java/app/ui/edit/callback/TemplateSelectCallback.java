/*
 * Applies a template chosen in the template dialog to the fragment's current note, and does
 * nothing if there is no current note. With flag set, it only stores a template reference for the
 * notebook and position, on a new thread. Otherwise, in edit mode 1 with more than one day, it
 * fills tempRefList with one reference per day and queues DayTemplateRefRunnable. In every other
 * case it rebuilds childModelList from the template's children, builds a new note with location
 * and weather, and queues TemplateNoteSaveRunnable.
 */
package app.ui.edit.callback;

import android.text.TextUtils;

import app.diary.core.NoteBuilder;
import app.diary.core.ThreadPoolManager;
import app.diary.repository.NoteRepository;
import app.diary.repository.SaveTemplateRefRunnable;
import app.ui.dialog.TemplateChooseDialog.OnTemplateSelectedListener;
import com.rallarex.peltavik.db.entity.NoteTempRefTb;
import com.rallarex.peltavik.db.entity.TemplateChildTb;
import com.rallarex.peltavik.db.entity.TemplateTb;
import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import com.rallarex.peltavik.tool.UUIDTool;

public final class TemplateSelectCallback implements OnTemplateSelectedListener {

        public final BaseSwitchFragment1 fragment;

        public final boolean flag;

        public final int position;

        public final String[] days;

        public TemplateSelectCallback(BaseSwitchFragment1 fragment, boolean flag, int position, String[] days) {
            this.fragment = fragment;
            this.flag = flag;
            this.position = position;
            this.days = days;
        }

        @Override
        public final void onSelected(TemplateTb tb, int modelType) {
            List<TemplateChildTb> childTbList = tb.getChildTbList();
            NoteModel model = fragment.getCurrentNote();
            if (model != null) {
                if (flag) {
                    NoteRepository repository = fragment.noteRepository;
                    String notebookUuid = fragment.notebookUuid;
                    String tempUuid = tb.getTemp_uuid();
                    // This path runs on a new plain Thread, not the shared executor, and leaves
                    // the fragment's lists untouched.
                    new Thread(new SaveTemplateRefRunnable(repository, notebookUuid, position, tempUuid)).start();
                } else {
                    int editMode = fragment.editMode;
                    int i = 0;
                    ExecutorService executor;
                    Runnable runnable;
                    // A single selected day or a null days array falls through to the rebuild
                    // path, even in edit mode 1.
                    if (editMode == 1 && days != null && days.length > 1) {
                        // several days selected: store a template reference for each day
                        if (fragment.tempRefList == null) {
                            fragment.tempRefList = new ArrayList<>();
                        }
                        // The list is reused and cleared, so references from an earlier selection
                        // are dropped before the new ones are added.
                        if (fragment.tempRefList.size() > 0) {
                            fragment.tempRefList.clear();
                        }
                        int length = days.length;
                        // Each day gets its own reference with the same template uuid and
                        // notebook, and with position as the time type. Three days give three
                        // entries.
                        for (; i < length; i++) {
                            String day = days[i];
                            NoteTempRefTb refTb = new NoteTempRefTb();
                            refTb.setDay(day);
                            refTb.setTime_type(position);
                            refTb.setNotebook_uuid(fragment.notebookUuid);
                            refTb.setTemp_uuid(tb.getTemp_uuid());
                            fragment.tempRefList.add(refTb);
                        }
                        executor = ThreadPoolManager.getInstance().executor;
                        // Only the days array goes to the runnable; the references themselves stay
                        // in the fragment's tempRefList.
                        runnable = new DayTemplateRefRunnable(fragment, days);
                    } else {
                        if (fragment.childModelList == null) {
                            fragment.childModelList = new ArrayList<>();
                        }
                        // Clearing first keeps children from a previous template out of the new
                        // note.
                        if (fragment.childModelList.size() > 0) {
                            fragment.childModelList.clear();
                        }
                        for (; i < childTbList.size(); i++) {
                            TemplateChildTb childTb = childTbList.get(i);
                            NoteChildModel childModel = new NoteChildModel();
                            // Order follows the template's child order: the first child gets 0,
                            // the second gets 1, and so on.
                            childModel.setOrder_by(i);
                            childModel.setTempID(tb.getTemp_uuid());
                            childModel.setNote_uuid(model.getNote_uuid());
                            // Each child gets a fresh uuid from UUIDTool and is tied to the
                            // current note's uuid and the template uuid.
                            childModel.setNote_child_uuid(UUIDTool.createUUID());
                            childModel.setContent(childTb.getTemp_child_content());
                            childModel.setNote_child_title(childTb.getTemp_child_title());
                            childModel.setContent_h5(childTb.getTemp_child_content_h5());
                            childModel.setContent_h5_noimg(childTb.getTemp_child_content_h5_noimg());
                            childModel.setImgList(childTb.getImgList());
                            fragment.childModelList.add(childModel);
                        }
                        String latitude;
                        String longitude;
                        // As in the label path, coordinates are filled only when a location string
                        // is set, and are left empty otherwise.
                        if (!TextUtils.isEmpty(fragment.location)) {
                            latitude = String.valueOf(fragment.latitude);
                            longitude = String.valueOf(fragment.longitude);
                        } else {
                            latitude = "";
                            longitude = "";
                        }
                        // buildTemplateNote receives the fragment's own childModelList, which the
                        // next selection clears and refills.
                        NoteModel newModel = NoteBuilder.getInstance().buildTemplateNote(model, fragment.notebookUuid, fragment.childModelList, tb, fragment.location, fragment.address, fragment.weather, fragment.weatherIcon, latitude, longitude);
                        executor = ThreadPoolManager.getInstance().executor;
                        runnable = new TemplateNoteSaveRunnable(fragment, newModel);
                    }
                    // Both branches end here, so exactly one runnable is queued for each selection
                    // with a current note when flag is false.
                    executor.execute(runnable);
                }
            }
        }

    }
