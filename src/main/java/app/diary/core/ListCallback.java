package app.diary.core;

import java.util.List;

/**
 * Only casts its argument to List; any other type throws ClassCastException.
 */
public final class ListCallback
    implements a.p.a.a_2
{
    @Override
    public final void a ( Object o )
    {
        List t = ( List ) o;
    }

    public static final ListCallback INSTANCE = new ListCallback ( );

}
