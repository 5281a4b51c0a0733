/*
 * Runnable that saves a bitmap under a generated file name ending in .png or .jpg, then reports
 * success through the share dialog reached from its callback.
 */
package app.diary.core;

import app.ui.dialog.DialogCloseListener;
import app.ui.dialog.DismissToastTask;
import app.ui.dialog.ShareNoteDialog;

import android.content.Context;
import android.graphics.Bitmap;
import com.rallarex.peltavik.tool.ViewToBitmapTool;
import com.rallarex.peltavik.tool.UUIDTool;

public final class SaveBitmapTask
    implements Runnable
{
    @Override
    public final void run ( )
    {
        // For example, with isPng true the file name is the generated name followed by ".png", and
        // the png flag is also passed to the save call.
        ViewToBitmapTool.saveBitmap( context, bitmap,
                new StringBuilder ( ).append ( UUIDTool.createFileName() ).append ( isPng ? ".png" : ".jpg" )
                                     .toString ( ), isPng );
        // callback must be a DialogCloseListener. Any other SaveCallback makes this cast throw
        // ClassCastException after the file has already been saved.
        ShareNoteDialog dialog = ( ( DialogCloseListener ) callback ).dialog;
        // Posting through the dialog's handler runs the dismiss and the message on that handler's
        // thread, not the thread running this task.
        dialog.handler.post ( new DismissToastTask ( dialog, "保存成功，请到相册里打开" ) );
    }

    public SaveBitmapTask ( boolean _isPng, Context _context, Bitmap _bitmap, SaveCallback _callback )
    {
        isPng = _isPng;
        context = _context;
        bitmap = _bitmap;
        callback = _callback;
    }

    public final boolean isPng;
    public final Context context;
    public final Bitmap bitmap;
    public final SaveCallback callback;
}
