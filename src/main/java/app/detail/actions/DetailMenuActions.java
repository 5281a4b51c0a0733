/*
 * Handles the extra editor tools offered by a TimeInsertDialog on the list detail screen. Both
 * options return early unless AppTool.isvip passes. The first opens a note list screen for the
 * selected child's title and uuid. The second opens the system contact picker, asking for contacts
 * permission through a hint dialog when it is missing. A chosen time string is inserted into the
 * rich editor as a new paragraph.
 */
package app.detail.actions;

import android.content.Intent;
import android.provider.ContactsContract;

import app.ui.dialog.PermissionHintDialog;
import app.ui.dialog.TimeInsertDialog;

import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.ui.detail.fragment.DetailListFragment;

import com.hjq.permissions.XXPermissions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.rallarex.peltavik.tool.JumpActivityTool;
import com.rallarex.peltavik.tool.AppTool;

public class DetailMenuActions implements TimeInsertDialog.OptionListener {

    public final DetailListFragment fragment;

    public DetailMenuActions(DetailListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrimaryOption() {
        // Both editor options are gated by AppTool.isvip. When it returns false, nothing happens.
        if(!AppTool.isvip(fragment.diaryActivity, "更多日记编辑工具")) return;
        NoteChildModel stateB = DetailListFragment.getSelectedChild(fragment);
        String title = stateB.getNote_child_title();
        JumpActivityTool.startNoteListActivityForResultByGirdHistory(fragment.diaryActivity,title, title, stateB.getNote_uuid(), 1);
    }

    @Override
    public void onSecondaryOption() {
        if(!AppTool.isvip(fragment.diaryActivity, "更多日记编辑工具")) return;
        // With READ_CONTACTS already held, the picker opens at once with request code 291.
        // Otherwise the hint dialog's continue action requests the permission, and
        // ContactPermissionCallback opens the same picker with the same code on grant.
        if (XXPermissions.isGranted(fragment.getContext(), "android.permission.READ_CONTACTS")) {
            Intent i = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            fragment.startActivityForResult(i, 291);
        }
        else {
            PermissionHintDialog hintDialog = new PermissionHintDialog(fragment.getContext());
            hintDialog.setHint("需要读取通讯录权限才能读取联系人信息。");
            hintDialog.onContinue = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    XXPermissions permissionRequest = new XXPermissions(fragment.getContext());
                    permissionRequest.permission("android.permission.READ_CONTACTS");
                    permissionRequest.request(new ContactPermissionCallback(DetailMenuActions.this));
                    return null;
                }
            };
            hintDialog.show();
        }
    }

    @Override
    public void onDateChosen(String timeChosen) {
        // The paragraph goes into whichever editor getRichEditor returns at the moment the time is
        // chosen.
        fragment.getRichEditor().insertParagraph(timeChosen);
    }
}
