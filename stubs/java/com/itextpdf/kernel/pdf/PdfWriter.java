// Stand-in for iText 7's PdfWriter (iText is not to be used, for its licence): the output that OpenPDF writes the PDF to.
package com.itextpdf.kernel.pdf;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Holds the stream the PDF goes to; HtmlConverter hands it to OpenPDF's PdfWriter.
 */
public class PdfWriter {
    private final OutputStream outputStream;

    public PdfWriter(OutputStream outputStream) {
        this.outputStream = outputStream;
    }

    public OutputStream getOutputStream() {
        return outputStream;
    }

    /**
     * Closes the stream. OpenPDF has closed it already once a conversion ran; closing again does no
     * harm.
     */
    public void close() throws IOException {
        outputStream.close();
    }
}
