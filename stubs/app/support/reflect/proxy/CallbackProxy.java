/*
 * Stand-in for dexmaker's ProxyBuilder (it generates dex classes at run time, which a JVM cannot
 * load): builds the print callbacks the PDF export hands to a PrintDocumentAdapter, passing each
 * call on to the handler with the callback's Method and arguments.
 */
package app.support.reflect.proxy;

import android.print.PageRange;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class CallbackProxy<T> {
    public final Class<T> type;
    public InvocationHandler handler;

    public CallbackProxy(Class<T> type) {
        this.type = type;
    }

    public T build() {
        Object callback;
        // Only the two print callback types can be built here: any other type falls through to a
        // WriteResultCallback, and type.cast then throws ClassCastException, whereas dexmaker's
        // ProxyBuilder can subclass any non-final class.
        if (type == PrintDocumentAdapter.LayoutResultCallback.class) {
            callback = new PrintDocumentAdapter.LayoutResultCallback() {
                @Override
                public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                    forward(this, "onLayoutFinished", info, changed);
                }

                @Override
                public void onLayoutFailed(CharSequence error) {
                    forward(this, "onLayoutFailed", error);
                }

                @Override
                public void onLayoutCancelled() {
                    forward(this, "onLayoutCancelled");
                }
            };
        } else {
            callback = new PrintDocumentAdapter.WriteResultCallback() {
                @Override
                public void onWriteFinished(PageRange[] pages) {
                    forward(this, "onWriteFinished", (Object) pages);
                }

                @Override
                public void onWriteFailed(CharSequence error) {
                    forward(this, "onWriteFailed", error);
                }

                @Override
                public void onWriteCancelled() {
                    forward(this, "onWriteCancelled");
                }
            };
        }
        return type.cast(callback);
    }

    private void forward(Object proxy, String name, Object... args) {
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name)) {
                try {
                    handler.invoke(proxy, method, args);
                } catch (Throwable e) {
                    throw new RuntimeException(e);
                }
                return;
            }
        }
    }
}
