package app.diary.core;

import com.rallarex.peltavik.model.NoteBookModel;

import java.util.Comparator;

/**
 * Orders notebooks by the position of their uuid in uuidOrder, as ToastUtils.indexOf reports it.
 * It is a raw Comparator, so both arguments must be NoteBookModel or the casts throw.
 */
public final class NoteBookOrderComparator
    implements Comparator
{
    public final String[] uuidOrder;

    @Override
    public final int compare ( Object o1, Object o2 )
    {
        String[] uuids = this.uuidOrder;
        NoteBookModel nb1 = (NoteBookModel) o1;
        NoteBookModel nb2 = (NoteBookModel) o2;
        // Index difference: positions 0 and 3 give -3, so the first notebook sorts earlier.
        return ToastUtils.indexOf ( uuids, nb1.getNotebook_uuid ( ) ) -
            ToastUtils.indexOf ( uuids, nb2.getNotebook_uuid ( ) );
    }

    public NoteBookOrderComparator ( String[] _uuidOrder )
    {
        uuidOrder = _uuidOrder;
    }
}
