/*
 * Gson TypeToken capturing List<CountryCodeModel> for deserializing JSON arrays.
 */
package app.diary.core;

import com.google.gson.reflect.TypeToken;
import com.rallarex.peltavik.model.CountryCodeModel;

import java.util.List;

public final class CountryCodeListType extends TypeToken<List<CountryCodeModel>> {}
