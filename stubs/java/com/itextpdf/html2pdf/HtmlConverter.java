// Stand-in for iText 7's HtmlConverter (iText is not to be used, for its licence): hands the HTML to OpenPDF's HTMLWorker (basic HTML) and writes a PDF.
package com.itextpdf.html2pdf;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.html.simpleparser.HTMLWorker;
import com.lowagie.text.html.simpleparser.StyleSheet;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

public class HtmlConverter {
    /**
     * Writes the HTML's pages, in the document's page size and the properties' fonts, to the
     * document's writer, and closes it. CSS is not applied: HTMLWorker reads tags and their
     * attributes only.
     */
    public static void convertToPdf(String html, PdfDocument pdfDocument, ConverterProperties converterProperties)
            throws IOException {
        Document document = new Document(pdfDocument.getDefaultPageSize());
        com.lowagie.text.pdf.PdfWriter.getInstance(document, pdfDocument.getWriter().getOutputStream());
        document.open();
        Map<String, Object> providers = new HashMap<>();
        if (converterProperties.getFontProvider() != null) {
            providers.put("font_factory", converterProperties.getFontProvider());
        }
        for (Element element : HTMLWorker.parseToList(new StringReader(html), new StyleSheet(), providers)) {
            document.add(element);
        }
        document.close();
    }
}
