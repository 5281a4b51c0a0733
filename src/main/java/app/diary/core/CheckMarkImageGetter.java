/*
 * Html.ImageGetter that maps an image source to a checkbox icon. A source containing "noCheckMark"
 * gets the unchecked icon, one containing "checkMark" gets the selected icon, and null or any
 * other source gets a fixed resource id.
 */
package app.diary.core;

import android.graphics.drawable.Drawable;
import android.text.Html;

import androidx.core.content.ContextCompat;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.peltavik.R;

public final class CheckMarkImageGetter implements Html.ImageGetter
{
    @Override
    public Drawable getDrawable ( String source )
    {
        int id = 2131231188;
        if ( source == null )
            id = 2131231188;
        else if ( source.contains ( "noCheckMark" ) )
            id = R.mipmap.icon_edit_check_unchecked;
        else if ( source.contains ( "checkMark" ) )
            id = R.mipmap.icon_edit_check_selected;
        Drawable d = ContextCompat.getDrawable ( MyApplication.appContext, id );
        // Bounds are set to the intrinsic size so the text span draws the icon at its natural
        // size.
        d.setBounds ( 0, 0, d.getIntrinsicWidth ( ), d.getIntrinsicHeight ( ) );
        return d;
    }
}
