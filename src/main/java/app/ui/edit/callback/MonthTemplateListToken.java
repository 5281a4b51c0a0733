/*
 * Gson type token capturing List<TemplateChildTb> through its generic superclass, so getType
 * yields that list type for deserialization.
 */
package app.ui.edit.callback;

import com.google.gson.reflect.TypeToken;
import com.rallarex.peltavik.db.entity.TemplateChildTb;
import com.rallarex.peltavik.ui.home.edit.fragment.MonthFragment;

import java.util.List;

public class MonthTemplateListToken extends TypeToken<List<TemplateChildTb>>{
    public MonthTemplateListToken(MonthFragment monthFragment){
    }
}
