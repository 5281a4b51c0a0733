/*
 * Handles the edit-tools dialog options for a fragment. The primary and secondary options both
 * pass an AppTool.isvip check first. The primary option then opens the edit activity for the
 * current child. The secondary option requests the contacts permission, whose granted and denied
 * results go to ContactsGrantedAction and ContactsDeniedAction, both built with this callback. A
 * chosen date is inserted into the fragment's editor as text.
 */
package app.ui.edit.callback;

import app.diary.core.ActivityRouter;
import app.ui.dialog.EditToolsDialog.OptionListener;
import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;
import com.rallarex.peltavik.tool.AppTool;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.PermissionRequest;
import com.yanzhenjie.permission.runtime.option.RuntimeOption;

public class ContactsActionCallback implements OptionListener {

        public final BaseSwitchFragment1 fragment;

        public ContactsActionCallback(BaseSwitchFragment1 fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onPrimaryOption() {
            // A false result from isvip ends the option with nothing opened.
            if (!AppTool.isvip(fragment.activity, "\u66f4\u591a\u65e5\u8bb0\u7f16\u8f91\u5de5\u5177")) {
                return;
            }
            NoteChildModel model = BaseSwitchFragment1.getCurrentChild(fragment);
            String title = model.getNote_child_title();
            // The child title is passed as both the first and second text arguments, along with
            // the note uuid and a fixed mode of 1.
            ActivityRouter.startEditActivity(fragment.activity, title, title, model.getNote_uuid(), 1);
        }

        @Override
        public void onSecondaryOption() {
            if (!AppTool.isvip(fragment.activity, "\u66f4\u591a\u65e5\u8bb0\u7f16\u8f91\u5de5\u5177")) {
                return;
            }
            RuntimeOption option = AndPermission.with(fragment.activity).runtime();
            // Only READ_CONTACTS is requested. The grant and denial handlers are set
            // before start, so both exist when the result arrives.
            String[] permissions = {"android.permission.READ_CONTACTS"};
            PermissionRequest request = option.permission(permissions);
            ContactsGrantedAction granted = new ContactsGrantedAction(this);
            PermissionRequest runtimeRequest = request;
            runtimeRequest.onGranted(granted);
            runtimeRequest.onDenied(new ContactsDeniedAction(this));
            runtimeRequest.start();
        }

        @Override
        public void onDateChosen(String date) {
            // The date string is inserted exactly as received, with no formatting here.
            fragment.getEditor().insertText(date);
        }

    }
