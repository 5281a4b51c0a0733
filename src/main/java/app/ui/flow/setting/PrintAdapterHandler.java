/*
 * Acts as the proxy handler for the print layout callback in the PDF export chain. Once layout
 * finishes, it builds a write-result callback backed by PdfExportHandler and asks the activity's
 * print adapter to write the activity's page ranges into its PDF descriptor. Any other callback
 * method shows a retry toast.
 */
package app.ui.flow.setting;

import android.os.CancellationSignal;
import android.print.PrintDocumentAdapter;
import android.widget.Toast;

import com.rallarex.peltavik.ui.setting.PdfReaderActivity;
import app.support.reflect.proxy.CallbackProxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * 打印适配器处理器
 * 该类实现了 InvocationHandler 接口，用于处理打印适配器中的事件，如布局完成时的处理。
 */
public class PrintAdapterHandler implements InvocationHandler {

    // 关联的 PdfReaderActivity
    public final PdfReaderActivity activity;

    // 构造方法
    public PrintAdapterHandler(PdfReaderActivity activity) {
        this.activity = activity;
    }

    // 实现 InvocationHandler 接口的方法
    @Override
    public Object invoke(Object object, Method method, Object[] objects) throws Throwable {
        String methodName = method.getName();

        // Matching on the name alone sends layout failure and cancellation alike to the retry
        // toast.
        if (methodName.equals("onLayoutFinished")) {
            // 在布局完成时执行的逻辑

            // 创建 PdfExportHandler 实例
            PdfExportHandler exportHandler = new PdfExportHandler(activity);

            // 创建代理用于写入操作的回调
            CallbackProxy callbackProxy = new CallbackProxy<>(PrintDocumentAdapter.WriteResultCallback.class);
            // Assigned before build, so the callback passed to onWrite is wired to
            // PdfExportHandler.
            callbackProxy.handler = exportHandler;

            // 获取 WriteResultCallback 对象
            PrintDocumentAdapter.WriteResultCallback callback  =
                    (PrintDocumentAdapter.WriteResultCallback) callbackProxy.build();

            // 开始写入操作
            activity.printAdapter
                    .onWrite(activity.pageRanges, activity.pdfDescriptor, new CancellationSignal(), callback);
        } else {
            // 显示导出失败的提示
            Toast.makeText(activity, "导出失败,请重试", Toast.LENGTH_SHORT).show();
        }
        return null;
    }
}
