/*
 * Retrofit callback for a batch export request. On every response or failure it dismisses the
 * waiting dialog. When the body carries a BatchExportModel, it opens PdfDownActivity with the
 * file's URL and name.
 */
package app.diary.core;

import android.app.Activity;
import android.content.Intent;

import app.dialog.SimpleDialog;

import com.rallarex.basisframe.http.bean.ResponseBean;
import com.rallarex.peltavik.model.BatchExportModel;
import com.rallarex.peltavik.ui.setting.batchexport.PdfDownActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PdfExportCallback
    implements Callback < ResponseBean < BatchExportModel > >
{
    public final SimpleDialog dialog;
    public final Activity     activity;

    public PdfExportCallback ( SimpleDialog d, Activity activity )
    {
        dialog = d;
        this.activity = activity;
    }

    @Override
    public void onResponse ( Call < ResponseBean < BatchExportModel > > call,
                             Response < ResponseBean < BatchExportModel > > response )
    {
        // The dialog is dismissed before the checks, so it also closes when the body or its values
        // are null.
        dialog.dismiss ( );
        // A null body, as Retrofit returns for an error status, ends here without opening
        // anything.
        if ( response.body ( ) == null )
            return;
        BatchExportModel batchExportModel = response.body ( ).getValues ( );
        if ( batchExportModel == null )
            return;
        Intent intent = new Intent ( activity, PdfDownActivity.class );
        // The extras are keyed "pdfUrl" and "pdfName", and the receiving activity must read the
        // same keys.
        intent.putExtra ( "pdfUrl", batchExportModel.getUrl ( ) );
        intent.putExtra ( "pdfName", batchExportModel.getFilename ( ) );
        activity.startActivity ( intent );
        dialog.dismiss ( );
    }

    @Override
    public void onFailure ( Call < ResponseBean < BatchExportModel > > call, Throwable t )
    {
        dialog.dismiss ( );
    }
}
