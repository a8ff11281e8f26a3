// Stand-in for iText 7's PdfFontFactory (iText is not to be used, for its licence): names a font for the FontProvider stand-in, which loads it with OpenPDF.
package com.itextpdf.kernel.font;

import com.itextpdf.io.font.FontProgram;

import java.io.IOException;

public class PdfFontFactory {
    /**
     * The font is loaded when it is added to a FontProvider, which is given the encoding again.
     */
    public static PdfFont createFont(String fontProgram, String encoding) throws IOException {
        return new PdfFont(new FontProgram(fontProgram));
    }
}
