/*
 * Gson type token for List<NoteImageModel>, used to parse JSON into that list type.
 */
package app.diary.core;

import com.google.gson.reflect.TypeToken;
import com.rallarex.peltavik.model.NoteImageModel;

import java.util.List;

public final class NoteImageListType
    extends TypeToken < List < NoteImageModel > >
{
}
