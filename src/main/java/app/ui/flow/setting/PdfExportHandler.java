/*
 * Handles calls made through a reflective proxy that stands in for a print write-result callback.
 * When the write finishes, it opens the exported PDF read-only, renders each page into a bitmap as
 * wide as the screen, hands the bitmaps to the activity's adapter and switches the screen from its
 * loading state to a page counter with sharing enabled. Any other callback method shows an export
 * failure toast.
 */
package app.ui.flow.setting;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.rallarex.peltavik.ui.setting.PdfReaderActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** PDF导出处理器，该类用于处理PDF文档的导出和显示 */
public class PdfExportHandler implements InvocationHandler {

    /** 关联的PdfReaderActivity实例 */
    public final PdfReaderActivity activity;

    /**
     * PdfExportHandler构造函数，用于创建PdfExportHandler实例
     * @param readerActivity 关联的PdfReaderActivity实例
     */
    public PdfExportHandler(PdfReaderActivity readerActivity) {
        this.activity = readerActivity;
    }

    /**
     * 实现InvocationHandler接口中的invoke方法，处理方法调用
     *
     * @param obj 代理对象
     * @param method 被调用的方法
     * @param args 方法参数
     */
    @Override
    public Object invoke(Object obj, Method method, Object[] args) {
        final PdfReaderActivity readerActivity1;
        // Only the method name is checked, so every other callback of the proxied interface, such
        // as failure or cancellation, lands in the else branch.
        if (method.getName().equals("onWriteFinished")) {
            Toast.makeText(activity, "导出成功", Toast.LENGTH_SHORT).show();
            File pdfFile = new File(activity.pdfFilePath);
            readerActivity1 = activity;

            // 打开PDF文件
            ParcelFileDescriptor fd = null;
            try {
                fd = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // Returning here leaves the loading views as they are, after the success toast has
                // already been shown.
                return null;
            }

            PdfRenderer render = null;
            try {
                render = new PdfRenderer(fd);
            } catch (IOException e) {
                e.printStackTrace();
                try {
                    // Closed here because no renderer took over the descriptor.
                    fd.close();
                } catch (IOException ignored) {
                }
                return null;
            }

            int pageCount = render.getPageCount();
            List<Bitmap> mBitmaps = new ArrayList<>();

            // 获取屏幕宽度和高度
            WindowManager wm = readerActivity1.getWindowManager();
            float screenWidth = wm.getDefaultDisplay().getWidth();
            float screenHeight = wm.getDefaultDisplay().getHeight();

            for (int i = 0; i < pageCount; i++) {
                // 打开某一页
                PdfRenderer.Page page = render.openPage(i);
                // Fits the page to the screen width, e.g. a 612 by 792 page on a 1080-pixel-wide
                // screen gives a scale of about 1.76 and a bitmap of 1080 by 1397.
                float pageScale = screenWidth / page.getWidth();
                // 计算图片高度
                int bitmapHeight = (int) (page.getHeight() * pageScale);
                // 图片宽度为屏幕宽度
                int bitmapWidth = (int) screenWidth;
                // 创建图片
                readerActivity1.bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                // 渲染PDF内容到图片
                page.render(readerActivity1.bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                // 添加图片
                mBitmaps.add(readerActivity1.bitmap);
                // 关闭
                page.close();
            }
            // 关闭
            render.close();
            // The activity's bitmap field is left holding the last page, while the list holds all
            // pages, which reach the adapter together after the renderer is closed.
            readerActivity1.adapter.setList(mBitmaps);

            readerActivity1.mTxtNum.setVisibility(View.VISIBLE);
            // The counter starts at page one of the total, e.g. "1/5" for five pages.
            readerActivity1.mTxtNum.setText("1/" + mBitmaps.size());
            readerActivity1.mTxtLoading.setVisibility(View.GONE);
            readerActivity1.mViewLoadingBg.setVisibility(View.GONE);
            // Sharing is enabled only once the rendered pages are in place.
            readerActivity1.mImgShare.setEnabled(true);
        } else {
            readerActivity1 = activity;
            // 导出失败，显示提示
            Toast.makeText(readerActivity1, "导出失败", Toast.LENGTH_SHORT).show();
        }
        return null;
    }
}
