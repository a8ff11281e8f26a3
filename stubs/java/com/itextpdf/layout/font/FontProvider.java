// Stand-in for iText 7's FontProvider (iText is not to be used, for its licence): loads fonts with OpenPDF and gives them to its HTML parser.
package com.itextpdf.layout.font;

import com.itextpdf.io.font.FontProgram;
import com.lowagie.text.Font;
import com.lowagie.text.pdf.BaseFont;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * OpenPDF's HTML parser asks this for the font of each piece of text. It gets the first font added,
 * or a font file if one was added (embedded, so the PDF shows the same everywhere).
 */
public class FontProvider implements com.lowagie.text.FontProvider {
    private final List<BaseFont> fonts = new ArrayList<>();

    /**
     * A font file is embedded with Identity-H, and skipped (false) when the file is missing; any
     * other name is a font that OpenPDF knows (e.g. STSongStd-Light with UniGB-UCS2-H).
     */
    public boolean addFont(FontProgram fontProgram, String encoding) throws IOException {
        String name = fontProgram.getName();
        if (name.toLowerCase().endsWith(".ttf") || name.toLowerCase().endsWith(".otf")) {
            if (!new File(name).isFile()) {
                return false;
            }
            fonts.add(0, BaseFont.createFont(name, BaseFont.IDENTITY_H, BaseFont.EMBEDDED));
        } else {
            fonts.add(BaseFont.createFont(name, encoding, BaseFont.NOT_EMBEDDED));
        }
        return true;
    }

    /**
     * No font is registered under a face name: every face gets the provider's font.
     */
    @Override
    public boolean isRegistered(String fontname) {
        return false;
    }

    @Override
    public Font getFont(String fontname, String encoding, boolean embedded, float size, int style, Color color) {
        if (fonts.isEmpty()) {
            return new Font(Font.HELVETICA, size, style, color);
        }
        return new Font(fonts.get(0), size, style, color);
    }
}
