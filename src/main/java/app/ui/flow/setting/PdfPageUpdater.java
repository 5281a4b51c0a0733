package app.ui.flow.setting;

import com.rallarex.peltavik.ui.setting.PdfReaderActivity;

/** 更新 PDF 页面的 Runnable */
public final class PdfPageUpdater implements Runnable {
    // 関連するPdfLoaderインスタンス
    public final PdfLoader loader;

    // コンストラクタ
    public PdfPageUpdater(PdfLoader pdfLoader) {
        // Run on the UI thread by PdfLoader. It reads text, which PdfLoader fills with the
        // built HTML just before posting.
        loader = pdfLoader;
    }

    // Runnableインターフェースのメソッド実装
    @Override
    public final void run() {
        // PdfReaderActivityのインスタンス
        PdfReaderActivity readerActivity = loader.activity;
        // 表示用Viewを更新
        readerActivity.mShowView.loadHtml(readerActivity.text);
    }
}
