/*
 * Two folder paths under the public Downloads directory, one for shared images and one for PDFs,
 * built once when the class loads.
 */
package app.storage;

import android.os.Environment;

public class StoragePaths {
    public static final String SHARE_IMAGE_DIR = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/rike/shareImage";
    public static final String PDF_DIR = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/rike/pdf";
}
