// Stand-in for iText 7's PageSize (iText is not to be used, for its licence): an OpenPDF rectangle.
package com.itextpdf.kernel.geom;

import com.lowagie.text.Rectangle;

/**
 * A page size in points, handed to OpenPDF's Document as it is.
 */
public class PageSize extends Rectangle {
    public static final PageSize A4 = new PageSize(595, 842);

    public PageSize(float width, float height) {
        super(width, height);
    }
}
