/*
 * Gson TypeToken for List<CoverModel>, the same element type as CoverListType.
 */
package app.diary.core;

import com.google.gson.reflect.TypeToken;
import com.rallarex.peltavik.model.CoverModel;

import java.util.List;

public final class CoverPreviewListType extends TypeToken<List<CoverModel>> {}
