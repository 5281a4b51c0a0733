package app.diary.core;

import java.util.List;
import com.yanzhenjie.permission.Action;

/**
 * Permission Action that casts its result to List and ignores it; INSTANCE is the shared callback.
 */
public final class ListCallback
    implements Action
{
    @Override
    public final void onAction ( Object o )
    {
        List t = ( List ) o;
    }

    public static final ListCallback INSTANCE = new ListCallback ( );

}
