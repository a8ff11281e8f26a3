// Stand-in for XUI's PhotoView (not served): the code only shows a bitmap in it, so a plain ImageView.
package com.xuexiang.xui.widget.imageview.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
