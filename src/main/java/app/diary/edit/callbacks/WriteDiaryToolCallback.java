/*
 * Handles the options of a TimeInsertDialog for WriteDiaryActivity. A chosen date is inserted as
 * text into the rich editor. The primary option opens a note list for the current child page. The
 * secondary option opens the contacts picker, asking for the contacts permission first when it is
 * missing.
 */
package app.diary.edit.callbacks;

import app.ui.dialog.PermissionHintDialog;
import app.ui.dialog.TimeInsertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.Intent;
import android.provider.ContactsContract;

import com.hjq.permissions.XXPermissions;
import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.ui.home.edit.WriteDiaryActivity;
import com.rallarex.peltavik.tool.JumpActivityTool;
import com.rallarex.peltavik.tool.AppTool;

public class WriteDiaryToolCallback implements TimeInsertDialog.OptionListener {
    public final WriteDiaryActivity activity;

    public WriteDiaryToolCallback(WriteDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateChosen(String date) {
        activity.richEditor.insertText(date);
    }

    @Override
    public void onPrimaryOption() {
        // Both options return here, doing nothing, when AppTool.isvip refuses this feature
        // name.
        if (!AppTool.isvip(activity, "更多日记编辑工具")) {
            return;
        }
        // pageIndex must be a valid index into childModels, or this line throws.
        NoteChildModel child =
                activity.childModels.get(activity.pageIndex);
        String childTitle = child.getNote_child_title();
        // The child's title is passed as both title arguments, with 1 as the request code.
        JumpActivityTool.startNoteListActivityForResultByGirdHistory(activity, childTitle, childTitle, child.getNote_uuid(), 1);
    }

    @Override
    public void onSecondaryOption() {
        if (!AppTool.isvip(activity, "更多日记编辑工具")) {
            return;
        }
        // When READ_CONTACTS is already granted, the picker opens at once, and its result comes
        // back with request code 291.
        if (XXPermissions.isGranted(activity, "android.permission.READ_CONTACTS")) {
            WriteDiaryActivity act = activity;
            int i = WriteDiaryActivity.DEFAULT_INDEX;
            act.startActivityForResult(new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI),
                    291);
        } else {
            PermissionHintDialog dialog = new PermissionHintDialog(activity);
            dialog.setHint("需要读取通讯录权限才能读取联系人信息。");
            // The permission is requested only after the user continues past the hint, and
            // ContactPermissionCallback receives the outcome; returning null satisfies the Unit
            // return type.
            dialog.onContinue = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    XXPermissions req = new XXPermissions(activity);
                    req.permission(new String[]{"android.permission.READ_CONTACTS"});
                    req.request(new ContactPermissionCallback(activity));
                    return null;
                }
            };
            dialog.show();
        }
    }
}
