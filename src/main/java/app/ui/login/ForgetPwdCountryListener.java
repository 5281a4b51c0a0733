/*
 * Receives a country code picked in CountryCodeDialog and writes it into ForgetPwdActivity: the
 * prefix view shows the code as given, while phoneArea keeps it with every '+' removed.
 */
package app.ui.login;

import app.ui.dialog.CountryCodeDialog;

import com.rallarex.peltavik.ui.login.ForgetPwdActivity;

public final class ForgetPwdCountryListener implements CountryCodeDialog.CountryCodeSelectListener {
    public final ForgetPwdActivity activity;

    public ForgetPwdCountryListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCodeSelected(String code) {
        activity.findLoginPhonePrefix.setText(code);
        // For example "+86" is stored as "86".
        activity.phoneArea = code.replace("+", "");
    }
}
