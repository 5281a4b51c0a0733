/*
 * Copies a code chosen in CountryCodeDialog into LoginActivity, showing it unchanged in
 * loginPhonePrefix and saving it without '+' signs in phoneArea.
 */
package app.ui.login;

import app.ui.dialog.CountryCodeDialog;

import com.rallarex.peltavik.ui.login.LoginActivity;

public final class LoginCountryListener implements CountryCodeDialog.CountryCodeSelectListener {
    public final LoginActivity activity;

    public LoginCountryListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCodeSelected(String code) {
        activity.loginPhonePrefix.setText(code);
        // For example "+44" becomes "44".
        activity.phoneArea = code.replace("+", "");
    }
}
