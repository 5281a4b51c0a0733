/*
 * Gson type token for List<TemplateChildTb>; the subclass captures the generic type so that Gson
 * can parse JSON into that list. The fragment argument is not used.
 */
package app.ui.edit.callback;

import com.google.gson.reflect.TypeToken;
import com.rallarex.peltavik.db.entity.TemplateChildTb;
import com.rallarex.peltavik.ui.home.edit.fragment.MonthFragment1;

import java.util.List;

public class MonthTemplateTypeToken extends TypeToken<List<TemplateChildTb>> {
    public MonthTemplateTypeToken(final MonthFragment1 arg1) {
        super();
    }
}
