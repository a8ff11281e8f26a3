// Stand-in for iText 7's FontProgram (iText is not to be used, for its licence): names the font that the FontProvider stand-in loads with OpenPDF.
package com.itextpdf.io.font;

/**
 * A font by name: the path of a font file, or a font that OpenPDF knows by name (e.g.
 * STSongStd-Light).
 */
public class FontProgram {
    private final String name;

    public FontProgram(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
