/*
 * Converts an HTML string into an A4 PDF file with iText and reports the outcome through
 * OnResultCallBack. Before each conversion, createPDF makes sure a TTF font from the app assets
 * has been copied to a file path from FileUtils, because iText loads that font by path. That font
 * is registered beside a CJK font in one FontProvider, which the HTML converter uses.
 */
package com.weldadex.logisticsdriverszt.utils;

import android.content.Context;

import com.itextpdf.html2pdf.ConverterProperties;
import com.itextpdf.html2pdf.HtmlConverter;
import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.kernel.font.PdfFontFactory;
import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.layout.font.FontProvider;
import com.winspread.base.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Html2PdfUtil {

    /**
     * Copies only when the target file does not exist yet, so the asset is written once and reused
     * on later calls.
     */
    private static void copyTTFtoSdcard(Context context) {
        File file = new File(FileUtils.getSaveTTfFile(context, "simsun.ttf").getPath());
        if (file.exists()) return;

        InputStream myInput = null;
        FileOutputStream myOutput = null;
        try {
            myInput = context.getAssets().open("simsun.ttf");
            myOutput = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at the end of the stream, which ends the loop; each write uses only
            // the bytes actually read into the buffer.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
        } catch (IOException io) {
            io.printStackTrace();
        } finally {
            try {
                if (myInput != null) {
                    myInput.close();
                }
                if (myOutput != null) {
                    myOutput.close();
                }
            } catch (IOException io) {
                io.printStackTrace();
            }
        }
    }

    public static void createPDF(String htmlString, String filePath, Context context, OnResultCallBack onResultCallBack) {
        copyTTFtoSdcard(context);
        PdfWriter pdfWriter = null;
        try {
            File newFile = new File(filePath);
            // Any existing file at filePath is deleted first, so the output never contains bytes
            // from an earlier run.
            if (newFile.exists()) {
                newFile.delete();
            }
            newFile.createNewFile();
            pdfWriter = new PdfWriter(new FileOutputStream(newFile));
            PdfDocument pdfDo = new PdfDocument(pdfWriter);
            pdfDo.setDefaultPageSize(PageSize.A4);
            //设置属性对象
            ConverterProperties properties = new ConverterProperties();
            //provider对象保存了所有的字体信息
            FontProvider dfp = new FontProvider();
            //第一种字体配置
            PdfFont font = PdfFontFactory.createFont("STSongStd-Light", "UniGB-UCS2-H");
            dfp.addFont(font.getFontProgram(), "UniGB-UCS2-H");
            //第二种字体配置
            PdfFont identify = PdfFontFactory.createFont(FileUtils.getSaveTTfFile(context, "simsun.ttf").getAbsolutePath(), "Identity-H");
            // Identity-H encoding lets glyphs from the copied TTF be used by their IDs rather than
            // through a fixed code page.
            dfp.addFont(identify.getFontProgram(), "Identity-H");
            //添加字体库
            properties.setFontProvider(dfp);
            // Renders the HTML into pdfDo with the fonts above; onFinish then runs synchronously
            // on the calling thread once both objects are closed.
            HtmlConverter.convertToPdf(htmlString, pdfDo, properties);
            pdfWriter.close();
            pdfDo.close();
            onResultCallBack.onFinish();
        } catch (IOException e) {
            e.printStackTrace();
            onResultCallBack.onError(e.getMessage());
        } finally {
            if (pdfWriter != null) {
                try {
                    pdfWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Results of createPDF: onFinish after a completed conversion, or onError with the exception
     * message after an IOException.
     */
    public interface OnResultCallBack {
        void onFinish();

        void onError(String message);
    }
}
