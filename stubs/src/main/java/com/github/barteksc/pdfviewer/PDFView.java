// Stand-in for PDFView (android-pdf-viewer; its pdfium renderer is Android-only native code and can't run here): reads the file, counts its pages and shows "PDF: N pages".
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {
    // 页对象是 "/Type /Page"，页树节点是 "/Type /Pages"，后者不算
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pageCount;
    private String text = "";

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(16 * context.getResources().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(0xFF333333);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return pageCount;
    }

    private void load(File file) {
        try {
            String content = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
            if (!content.startsWith("%PDF")) {
                throw new IOException("not a PDF: " + file);
            }
            int count = 0;
            Matcher m = PAGE.matcher(content);
            while (m.find()) {
                count++;
            }
            pageCount = count;
            text = "PDF: " + count + " pages";
        } catch (IOException | RuntimeException e) {
            pageCount = 0;
            text = "PDF: cannot read";
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f, paint);
    }

    public class Configurator {
        private final File file;

        private Configurator(File file) {
            this.file = file;
        }

        /** Pages side by side; this stand-in shows no pages, so it only takes the setting. */
        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            return this;
        }

        /** Double-tap zoom; nothing to zoom in this stand-in. */
        public Configurator enableDoubletap(boolean enableDoubletap) {
            return this;
        }

        /** The page shown first; this stand-in shows no pages, so it only takes the setting. */
        public Configurator defaultPage(int defaultPage) {
            return this;
        }

        public void load() {
            PDFView.this.load(file);
        }
    }
}
