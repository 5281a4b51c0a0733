/*
 * Gson type token for List<JobFailmodel>, which AppPrefs.appendJobFail uses to parse the stored
 * list.
 */
package app.diary.core;

import com.google.gson.reflect.TypeToken;
import com.rallarex.peltavik.model.JobFailmodel;

import java.util.List;

public final class JobFailListType
    extends TypeToken < List < JobFailmodel > >
{
}
