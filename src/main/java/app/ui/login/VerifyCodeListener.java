/*
 * Stores the EnterVerifyActivity as a VerifyCodeLayout.OnInputOverListener; the class adds no
 * behaviour beyond keeping that reference.
 */
package app.ui.login;

import com.rallarex.peltavik.ui.login.EnterVerifyActivity;
import com.rallarex.peltavik.widget.VerifyCodeLayout;

public final class VerifyCodeListener implements VerifyCodeLayout.OnInputOverListener {
    public final EnterVerifyActivity activity;

    public VerifyCodeListener(EnterVerifyActivity activity) {
        this.activity = activity;
    }

}
