/*
 * Gson type token for List<TemplateChildTb>, used to parse JSON into that list type. The
 * WeekFragment argument is not used.
 */
package app.ui.edit.callback;

import com.google.gson.reflect.TypeToken;
import com.rallarex.peltavik.db.entity.TemplateChildTb;
import com.rallarex.peltavik.ui.home.edit.fragment.WeekFragment;

import java.util.List;

public class WeekTemplateTypeToken extends TypeToken<List<TemplateChildTb>> {
    public WeekTemplateTypeToken(final WeekFragment arg1) {
        super();
    }
}
