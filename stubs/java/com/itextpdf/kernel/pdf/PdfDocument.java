// Stand-in for iText 7's PdfDocument (iText is not to be used, for its licence): the writer and page size that HtmlConverter hands to OpenPDF.
package com.itextpdf.kernel.pdf;

import com.itextpdf.kernel.geom.PageSize;

import java.io.IOException;

public class PdfDocument {
    private final PdfWriter writer;
    private PageSize defaultPageSize = PageSize.A4;

    public PdfDocument(PdfWriter writer) {
        this.writer = writer;
    }

    public PdfWriter getWriter() {
        return writer;
    }

    public PageSize getDefaultPageSize() {
        return defaultPageSize;
    }

    public void setDefaultPageSize(PageSize pageSize) {
        this.defaultPageSize = pageSize;
    }

    /**
     * The pages are written by HtmlConverter; this only closes the output.
     */
    public void close() throws IOException {
        writer.close();
    }
}
