/*
 * Resolves an image name to the local file under the app's files/imgs folder when that file
 * exists, and otherwise to a server URL built from the api_user string. getInstance hands out one
 * shared helper.
 */
package app.diary.core;

import app.net.ServerHost;

import android.content.Context;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.peltavik.R;

import java.io.File;

public class ImageFileHelper
{
    public volatile static ImageFileHelper instance = null;

    public String getImagePath ( String name_file )
    {
        String path;
        String absolutePath = MyApplication.instance.getFilesDir ( ) + "/imgs/" + name_file;
        File file = new File ( absolutePath );
        if ( file.exists ( ) && file.isFile ( ) )
        {
            path = absolutePath;
        }
        else
        {
            // For example, a name "a.jpg" with no local file returns ServerHost.url applied to
            // api_user formatted with "a.jpg".
            path = ServerHost.url ( MyApplication.appContext.getString ( R.string.api_user, name_file ) );
        }
        return path;
    }

    public static ImageFileHelper getInstance ( Context context )
    {
        if ( instance == null )
        {
            synchronized ( ImageFileHelper.class )
            {
                // The second null check inside the lock, together with the volatile field, stops
                // two threads from both creating an instance.
                if ( instance == null )
                {
                    instance = new ImageFileHelper ( );
                }
            }
        }
        return instance;
    }
}
