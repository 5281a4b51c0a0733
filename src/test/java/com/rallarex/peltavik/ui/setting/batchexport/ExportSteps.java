package com.rallarex.peltavik.ui.setting.batchexport;

import static com.rallarex.peltavik.ui.login.AccountSteps.on;
import static com.rallarex.peltavik.ui.login.AccountSteps.until;

import android.graphics.Bitmap;
import android.view.View;

import com.rallarex.peltavik.host.AppDriver;

import java.io.File;
import java.io.IOException;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;

/** Test steps the export tests share: the PDF screen once its pages are drawn, its text and ink. */
public final class ExportSteps {

    /** The PDF screen, once the file is downloaded and its pages are drawn into the list. */
    public static PdfDownActivity pdfShown(AppDriver driver) {
        on(driver, PdfDownActivity.class);
        PdfDownActivity pdf = (PdfDownActivity) driver.top();
        until(driver, () -> pdf.mRecycler.getVisibility() == View.VISIBLE);
        return pdf;
    }

    /** The text of the downloaded file, as a reader would extract it. */
    public static String text(PdfDownActivity pdf) throws IOException {
        try (PDDocument doc = PDDocument.load(new File(pdf.pdfFilePath))) {
            return new PDFTextStripper().getText(doc);
        }
    }

    public static int pages(PdfDownActivity pdf) throws IOException {
        try (PDDocument doc = PDDocument.load(new File(pdf.pdfFilePath))) {
            return doc.getNumberOfPages();
        }
    }

    /** How many pixels of a drawn page are dark, i.e. ink. */
    public static int ink(Bitmap page) {
        int n = 0;
        for (int y = 0; y < page.getHeight(); y += 2) {
            for (int x = 0; x < page.getWidth(); x += 2) {
                n += (page.getPixel(x, y) & 0xff) < 128 ? 1 : 0;
            }
        }
        return n;
    }

    private ExportSteps() {
    }
}
