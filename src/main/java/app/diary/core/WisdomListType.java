/*
 * Gson TypeToken capturing List<WisdomModel> so JSON arrays deserialize into typed lists.
 */
package app.diary.core;

import com.google.gson.reflect.TypeToken;
import com.rallarex.peltavik.model.WisdomModel;

import java.util.List;

public final class WisdomListType extends TypeToken<List<WisdomModel>> {}
