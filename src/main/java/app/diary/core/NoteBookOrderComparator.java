package app.diary.core;

import com.rallarex.peltavik.model.NoteBookModel;

import android.text.TextUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Orders notebooks by the position of their uuid in uuidOrder, as indexOf reports it.
 * It is a raw Comparator, so both arguments must be NoteBookModel or the casts throw.
 */
public final class NoteBookOrderComparator
    implements Comparator
{
    public final String[] uuidOrder;

    @Override
    public final int compare ( Object o1, Object o2 )
    {
        NoteBookModel nb1 = (NoteBookModel) o1;
        NoteBookModel nb2 = (NoteBookModel) o2;
        // Index difference: positions 0 and 3 give -3, so the first notebook sorts earlier.
        return indexOf ( uuidOrder, nb1.getNotebook_uuid ( ) ) -
            indexOf ( uuidOrder, nb2.getNotebook_uuid ( ) );
    }

    public NoteBookOrderComparator ( String[] _uuidOrder )
    {
        uuidOrder = _uuidOrder;
    }

    /**
     * Sorts the notebooks in place into the order saved from the drag list (comma-separated
     * uuids). Notebooks missing from it come first; with no saved order the list is unchanged.
     */
    public static void sortBySavedOrder ( List list )
    {
        String order = AppPrefs.getNoteBookOrder ( );
        if ( list != null && !TextUtils.isEmpty ( order ) )
        {
            Collections.sort ( list, new NoteBookOrderComparator ( order.split ( "," ) ) );
        }
    }

    /**
     * Position of uuid in uuids, or -1.
     */
    public static int indexOf ( String[] uuids, String uuid )
    {
        for ( int i = 0; i < uuids.length; i++ )
        {
            if ( uuids[i].equals ( uuid ) )
            {
                return i;
            }
        }
        return -1;
    }
}
