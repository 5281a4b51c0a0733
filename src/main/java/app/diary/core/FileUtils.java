/*
 * Stream and media helpers. copyStream copies one stream into another through 2048-byte buffers
 * and then closes both streams. getFilePathFromUri queries the content resolver for the DATA
 * column of a URI and returns the value in the first row.
 */
package app.diary.core;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils
{
    public static FileUtils instance;

    public void copyStream ( InputStream is, OutputStream os )
            throws Exception, IOException
    {
        // The same size is used for both buffered wrappers and the read chunk, so each pass of the
        // loop moves at most 2048 bytes.
        final int buffer_size = 2048;
        byte[] bytes = new byte[ buffer_size ];
        BufferedInputStream bufis = new BufferedInputStream ( is, buffer_size );
        BufferedOutputStream bufos = new BufferedOutputStream ( os, buffer_size );
        try
        {
            while ( true )
            {
                int count = bufis.read ( bytes, 0, buffer_size );
                // read returns -1 at the end of the stream, which ends the copy; any other count
                // is written out in full.
                if ( count == -1 )
                {
                    break;
                }
                bufos.write ( bytes, 0, count );
            }
            bufos.flush ( );
        }
        finally
        {
            // Each close has its own try, so a failure closing the output still lets the input
            // close. Closing a wrapper also closes the stream it wraps, so callers cannot reuse is
            // or os afterwards.
            try
            {
                bufos.close ( );
            }
            catch ( IOException e )
            {
                e.printStackTrace ( );
            }
            try
            {
                bufis.close ( );
            }
            catch ( IOException e )
            {
                e.printStackTrace ( );
            }
        }
    }

    public String getFilePathFromUri ( Context context, Uri uri, String selection,
                                       String[] selectionArgs )
    {
        Cursor cursor = null;
        String path = null;
        String[] projection = {MediaStore.Images.Media.DATA};
        try
        {
            cursor = context.getContentResolver ( ).query ( uri, projection, selection,
                    selectionArgs, null );
            // If there is no cursor or no row, path stays null and null is returned.
            if ( cursor != null && cursor.moveToFirst ( ) )
            {
                // getColumnIndexOrThrow throws IllegalArgumentException if the result has no DATA
                // column; the finally block still closes the cursor.
                int columnIndex = cursor.getColumnIndexOrThrow ( MediaStore.Images.Media.DATA );
                path = cursor.getString ( columnIndex );
            }
        }
        finally
        {
            if ( cursor != null )
            {
                cursor.close ( );
            }
        }
        return path;
    }
}
