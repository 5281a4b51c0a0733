/*
 * Handles the nickname dialog's confirm tap. With no listener set it does nothing, and an empty
 * field shows a toast and keeps the dialog open. Otherwise it sends a changeNickname request
 * through the activity's presenter with a NicknameCallback and dismisses the activity's nickname
 * dialog.
 */
package app.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import app.diary.presenter.ListPresenterProvider;
import app.diary.presenter.NicknameCallback;

import com.rallarex.peltavik.params.PhoneParams;
import com.rallarex.peltavik.ui.setting.UserInfoActivity;

import java.util.Objects;
import com.rallarex.peltavik.tool.ToastManager;

public class NicknameSaveClick implements View.OnClickListener {
    public final NicknameInputDialog host;

    public NicknameSaveClick(NicknameInputDialog host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        NicknameInputDialog.NicknameInputListener sureClickListener = host.sureListener;
        if (sureClickListener != null) {
            String newName = host.nicknameInput.getText().toString();
            UserInfoActivity.NicknameSureListener listener = (UserInfoActivity.NicknameSureListener) sureClickListener;
            if (TextUtils.isEmpty(newName)) {
                ToastManager.shortShow("请输入昵称");
            } else {
                ListPresenterProvider presenter = listener.outer.presenter;
                // Throws NullPointerException if the activity has no presenter, before any request
                // is built.
                Objects.requireNonNull(presenter);
                PhoneParams params = new PhoneParams();
                params.setNickname(newName);
                presenter.subscribe(presenter.api.changeNickname(params), new NicknameCallback(presenter, newName));
                // The dialog closes right after the request is handed to subscribe; this method
                // does not wait for the response.
                listener.outer.nickNameDialog.dismiss();
            }
        }
    }
}
