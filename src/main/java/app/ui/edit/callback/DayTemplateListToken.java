/*
 * Gson type token whose generic superclass captures List<TemplateChildTb>, so getType can drive
 * typed deserialization of template child lists.
 */
package app.ui.edit.callback;

import com.google.gson.reflect.TypeToken;
import com.rallarex.peltavik.db.entity.TemplateChildTb;
import com.rallarex.peltavik.ui.home.edit.fragment.DayFragment;

import java.util.List;

public class DayTemplateListToken extends TypeToken<List<TemplateChildTb>>{
    public DayTemplateListToken(DayFragment dayFragment){
    }
}
