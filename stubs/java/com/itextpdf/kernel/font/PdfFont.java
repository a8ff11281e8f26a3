// Stand-in for iText 7's PdfFont (iText is not to be used, for its licence): carries the font that the FontProvider stand-in loads with OpenPDF.
package com.itextpdf.kernel.font;

import com.itextpdf.io.font.FontProgram;

public class PdfFont {
    private final FontProgram fontProgram;

    PdfFont(FontProgram fontProgram) {
        this.fontProgram = fontProgram;
    }

    public FontProgram getFontProgram() {
        return fontProgram;
    }
}
