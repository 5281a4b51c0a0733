package app.ui.login;

import app.diary.core.ImageLoader;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.rallarex.peltavik.ui.login.LoginActivity;

/**
 * A clickable span without underline. Tapping it opens the privacy policy page inside this
 * activity.
 */
public class PrivacyPolicyClickListener extends LoginActivity.NoUnderlineSpan {
    public final LoginActivity activity;

    public PrivacyPolicyClickListener(LoginActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    /**
     * The title and address are passed to ImageLoader.openWebPage together, so the page shows
     * under this label.
     */
    @Override
    public void onClick(@NonNull View widget) {
        ImageLoader.openWebPage(activity, "隐私条款", "https://www.app.example/privacy.html");
    }
}
