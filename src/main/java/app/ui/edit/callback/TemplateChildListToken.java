/*
 * Gson TypeToken for List<TemplateChildTb>, so getType() keeps the element type for fromJson.
 */
package app.ui.edit.callback;

import com.google.gson.reflect.TypeToken;
import com.rallarex.peltavik.db.entity.TemplateChildTb;
import com.rallarex.peltavik.ui.home.edit.fragment.WeekFragment1;

import java.util.List;

public class TemplateChildListToken extends TypeToken<List<TemplateChildTb>>
{
    public TemplateChildListToken(WeekFragment1 weekFragment1) {
    }
}
