/*
 * Gson TypeToken capturing List<CoverModel> so JSON arrays deserialize into cover models.
 */
package app.diary.core;

import com.google.gson.reflect.TypeToken;
import com.rallarex.peltavik.model.CoverModel;

import java.util.List;

public final class CoverListType extends TypeToken<List<CoverModel>> {}
