/*
 * Stand-in for Android's PdfRenderer under Robolectric, which has no PDF engine (the device's is
 * native): reads the document with Apache PDFBox, reports its pages and their sizes in points, and
 * renders a page into the app's bitmap. Registered for every run in robolectric.properties.
 */
package com.rallarex.peltavik.host;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Each PdfRenderer gets one of these, created by Robolectric. The PDDocument loaded by the
 * constructor is shared with every ShadowPage of the same renderer through Shadow.extract, so page
 * calls depend on this renderer's document having been loaded and not yet closed.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    /**
     * The renderer this shadow backs, passed to the Page constructor so that the page shadow can
     * reach this document.
     */
    @RealObject
    private PdfRenderer real;
    /**
     * Null until the constructor has run, then the parsed PDF for the renderer's whole life.
     */
    private PDDocument document;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        // The descriptor's contents are first copied into memory, and PDFBox then parses the
        // resulting byte array.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        InputStream in = new FileInputStream(input.getFileDescriptor());
        byte[] buf = new byte[8192];
        // Reads 8 KiB at a time and stops once read returns -1 at the end of the stream.
        for (int n; (n = in.read(buf)) > 0; ) {
            bytes.write(buf, 0, n);
        }
        // A stream that is not a valid PDF makes this throw IOException, so the PdfRenderer
        // constructor fails as a whole.
        document = PDDocument.load(bytes.toByteArray());
    }

    @Implementation
    protected int getPageCount() {
        return document.getNumberOfPages();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        // Calling Page's constructor runs ShadowPage.__constructor__ with this renderer and the
        // index. The index is not checked here; a bad index fails only when a size or a render
        // first reads the page.
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, real), ClassParameter.from(int.class, index));
    }

    @Implementation
    protected void close() throws IOException {
        // Closes the document that every page of this renderer shares.
        document.close();
    }

    /**
     * A page stores only the renderer's document and its own index, and it looks up its media box
     * again on every size query.
     */
    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        private PDDocument document;
        private int index;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            // The renderer's shadow must already hold a loaded document, which its constructor
            // guarantees.
            this.document = ((ShadowPdfRenderer) Shadow.extract(renderer)).document;
            this.index = index;
        }

        private PDRectangle box() {
            return document.getPage(index).getMediaBox();
        }

        @Implementation
        protected int getIndex() {
            return index;
        }

        @Implementation
        protected int getWidth() {
            // The cast truncates, so a media box 595.28 points wide is reported as 595.
            return (int) box().getWidth();
        }

        @Implementation
        protected int getHeight() {
            return (int) box().getHeight();
        }

        /** Draws the page scaled to fill the bitmap (the app passes no clip and no matrix). */
        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
            int w = destination.getWidth();
            int h = destination.getHeight();
            BufferedImage page;
            try {
                // Uses one uniform scale equal to the bitmap width over the page width. For
                // example, a 1190-pixel bitmap and a 595-point page give a scale of 2.0, so the
                // page is rendered about 1190 pixels wide.
                page = new PDFRenderer(document).renderImage(index, w / box().getWidth());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // Redrawing into a w×h image stretches the rendered page to exactly the bitmap's size.
            // This absorbs PDFBox's rounding, and any height mismatch when the bitmap's aspect
            // ratio differs from the page's.
            BufferedImage fitted = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = fitted.createGraphics();
            g.drawImage(page, 0, 0, w, h, null);
            g.dispose();
            int[] pixels = new int[w * h];
            // getRGB fills packed ARGB ints row by row with a stride of w, which is the layout
            // setPixels reads.
            fitted.getRGB(0, 0, w, h, pixels, 0, w);
            destination.setPixels(pixels, 0, w, 0, 0, w, h);
        }

        /**
         * A page holds nothing of its own to release, because the document belongs to the
         * renderer.
         */
        @Implementation
        protected void close() {
        }
    }
}
