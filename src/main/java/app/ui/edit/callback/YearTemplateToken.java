/*
 * Gson type token for a List of TemplateChildTb tied to YearFragment; the constructor ignores its
 * fragment argument.
 */
package app.ui.edit.callback;

import com.google.gson.reflect.TypeToken;
import com.rallarex.peltavik.db.entity.TemplateChildTb;
import com.rallarex.peltavik.ui.home.edit.fragment.YearFragment;

import java.util.List;

public class YearTemplateToken extends TypeToken<List<TemplateChildTb>> {
    public YearTemplateToken(YearFragment fragment) {}
}
