/*
 * Part of the stand-in for the app's own server (see StubServer): builds the PDF of the
 * note/export_to_pdf endpoints from the notes the server holds, with Apache PDFBox. Text is set
 * in a TrueType font found on this machine; characters the font lacks are shown as "?".
 */
package com.rallarex.stubserver;

import com.google.gson.JsonObject;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType0Font;
import org.apache.pdfbox.pdmodel.font.PDType1Font;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

/**
 * Turns notes into heading and paragraph blocks and lays them out on A4 pages with PDFBox. blocks
 * takes the note's day and weather, then each grid; text falls back to content_h5 with tags
 * stripped. write splits each block on newlines and swaps characters the font can't encode for
 * "?". It wraps lines by their measured width at heading size and starts a new page once y drops
 * below the margin.
 */
class PdfExport {
    private static final float MARGIN = 50, LEADING = 16, SIZE = 11;

    /** One block of the document: a heading or a paragraph. */
    static class Block {
        final String text;
        final boolean heading;

        Block(String text, boolean heading) {
            this.text = text;
            this.heading = heading;
        }
    }

    /** The blocks of notes: per note its day and weather, then each grid's title and text. */
    static List<Block> blocks(Notes notes, List<JsonObject> list, String onlyTitle) {
        List<Block> blocks = new ArrayList<>();
        for (JsonObject note : list) {
            List<Block> grids = new ArrayList<>();
            for (JsonObject child : notes.childsOf(Notes.str(note, "note_uuid"))) {
                String title = Notes.str(child, "note_child_title");
                if (onlyTitle != null && !onlyTitle.equals(title)) {
                    continue;
                }
                grids.add(new Block(title == null ? "" : title, true));
                grids.add(new Block(text(child), false));
            }
            if (onlyTitle != null && grids.isEmpty()) {
                continue;
            }
            String weather = Notes.str(note, "weather");
            blocks.add(new Block(Notes.str(note, "day") + (weather == null ? "" : "  " + weather), true));
            blocks.addAll(grids);
        }
        return blocks;
    }

    private static String text(JsonObject child) {
        String content = Notes.str(child, "content");
        if (content == null || content.isEmpty()) {
            String html = Notes.str(child, "content_h5");
            content = html == null ? "" : html.replaceAll("(?i)<br\\s*/?>|</p>|</div>", "\n").replaceAll("<[^>]*>", "");
        }
        return content.replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
    }

    static void write(List<Block> blocks, File out) throws IOException {
        try (PDDocument doc = new PDDocument()) {
            PDFont font = font(doc);
            float width = PDRectangle.A4.getWidth() - 2 * MARGIN;
            PDPageContentStream stream = null;
            float y = 0;
            for (Block block : blocks) {
                for (String para : block.text.split("\n", -1)) {
                    for (String line : wrap(font, shown(font, para), width)) {
                        if (stream == null || y < MARGIN) {
                            if (stream != null) {
                                stream.close();
                            }
                            PDPage page = new PDPage(PDRectangle.A4);
                            doc.addPage(page);
                            stream = new PDPageContentStream(doc, page);
                            y = PDRectangle.A4.getHeight() - MARGIN;
                        }
                        stream.beginText();
                        stream.setFont(font, block.heading ? SIZE + 2 : SIZE);
                        stream.newLineAtOffset(MARGIN, y);
                        stream.showText(line);
                        stream.endText();
                        y -= LEADING;
                    }
                }
                y -= LEADING / 2;
            }
            if (stream == null) {
                doc.addPage(new PDPage(PDRectangle.A4));
            } else {
                stream.close();
            }
            doc.save(out);
        }
    }

    /** A TrueType font of this machine (DejaVu Sans if there), else Helvetica. */
    private static PDFont font(PDDocument doc) throws IOException {
        Path fonts = Paths.get("/usr/share/fonts");
        if (Files.isDirectory(fonts)) {
            List<Path> found = new ArrayList<>();
            try (Stream<Path> walk = Files.walk(fonts)) {
                walk.filter(p -> p.toString().toLowerCase().endsWith(".ttf")).forEach(found::add);
            }
            found.sort((a, b) -> Boolean.compare(!a.endsWith("DejaVuSans.ttf"), !b.endsWith("DejaVuSans.ttf")));
            for (Path p : found) {
                try {
                    return PDType0Font.load(doc, p.toFile());
                } catch (IOException e) {
                    // not a font PDFBox can embed; try the next
                }
            }
        }
        return PDType1Font.HELVETICA;
    }

    /** The text with each character the font can't show replaced by "?". */
    private static String shown(PDFont font, String text) {
        StringBuilder sb = new StringBuilder();
        text.replace("\t", "    ").codePoints().forEach(cp -> {
            String ch = new String(Character.toChars(cp));
            try {
                font.encode(ch);
                sb.append(ch);
            } catch (IOException | IllegalArgumentException e) {
                sb.append('?');
            }
        });
        return sb.toString();
    }

    private static List<String> wrap(PDFont font, String text, float width) throws IOException {
        List<String> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            line.append(text.charAt(i));
            if (font.getStringWidth(line.toString()) / 1000 * (SIZE + 2) > width) {
                line.setLength(line.length() - 1);
                lines.add(line.toString());
                line.setLength(0);
                line.append(text.charAt(i));
            }
        }
        lines.add(line.toString());
        return lines;
    }
}
