package com.rallarex.peltavik.ui.home.edit;

import com.google.gson.reflect.TypeToken;
import com.rallarex.peltavik.model.NoteModel;

/**
 * Gson 泛型 Token——用于将 MMKV 中的 JSON 反序列化为 NoteModel。
 * <p>
 * 供 {@link NoteLoadedTask} 使用。
 */
public class NoteModelToken extends TypeToken<NoteModel> {
}
