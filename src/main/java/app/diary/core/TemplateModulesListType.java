/*
 * Gson TypeToken capturing List<TemplateModulesModel> so JSON arrays deserialize into typed lists.
 */
package app.diary.core;

import com.google.gson.reflect.TypeToken;
import com.rallarex.peltavik.model.TemplateModulesModel;

import java.util.List;

public final class TemplateModulesListType
    extends TypeToken<List<TemplateModulesModel>> {
}
