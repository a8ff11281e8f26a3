// Stand-in for iText 7's ConverterProperties (iText is not to be used, for its licence): the fonts HtmlConverter hands to OpenPDF.
package com.itextpdf.html2pdf;

import com.itextpdf.layout.font.FontProvider;

public class ConverterProperties {
    private FontProvider fontProvider;

    public FontProvider getFontProvider() {
        return fontProvider;
    }

    public ConverterProperties setFontProvider(FontProvider fontProvider) {
        this.fontProvider = fontProvider;
        return this;
    }
}
