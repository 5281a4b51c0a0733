/*
 * Gson type token capturing List<TemplateChildTb> through its generic superclass, for typed Gson
 * deserialization through getType.
 */
package app.ui.edit.callback;

import com.google.gson.reflect.TypeToken;
import com.rallarex.peltavik.db.entity.TemplateChildTb;
import com.rallarex.peltavik.ui.home.edit.fragment.DayFragment1;

import java.util.List;

public class EditDayTemplateListToken extends TypeToken<List<TemplateChildTb>>{
    public EditDayTemplateListToken(DayFragment1 dayFragment1){
    }
}
