// Stand-in for linchaolong's ImagePicker cropper (com.linchaolong.android:imagepicker, not served): starts CropImageActivity and reads its result.
package com.linchaolong.android.imagepicker.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class CropImage {
    static final String CROP_IMAGE_EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    static final String CROP_IMAGE_EXTRA_ASPECT_X = "CROP_IMAGE_EXTRA_ASPECT_X";
    static final String CROP_IMAGE_EXTRA_ASPECT_Y = "CROP_IMAGE_EXTRA_ASPECT_Y";
    static final String CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** The result CropImageActivity returned, or null when data holds none. */
    public static ActivityResult getActivityResult(Intent data) {
        return data != null ? (ActivityResult) data.getParcelableExtra(CROP_IMAGE_EXTRA_RESULT) : null;
    }

    /**
     * The stand-in crops a plain rectangle without guidelines or gestures, which is what the
     * callers ask for, so those three settings are accepted and change nothing.
     */
    public static class ActivityBuilder {
        private final Uri source;
        private int aspectRatioX;
        private int aspectRatioY;

        ActivityBuilder(Uri source) {
            this.source = source;
        }

        public ActivityBuilder setMultiTouchEnabled(boolean multiTouchEnabled) {
            return this;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        public ActivityBuilder setCropShape(CropImageView.CropShape cropShape) {
            return this;
        }

        /** The crop keeps this width:height ratio; without one the image is returned whole. */
        public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            this.aspectRatioX = aspectRatioX;
            this.aspectRatioY = aspectRatioY;
            return this;
        }

        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(new Intent(activity, CropImageActivity.class)
                    .putExtra(CROP_IMAGE_EXTRA_SOURCE, source)
                    .putExtra(CROP_IMAGE_EXTRA_ASPECT_X, aspectRatioX)
                    .putExtra(CROP_IMAGE_EXTRA_ASPECT_Y, aspectRatioY), requestCode);
        }
    }

    public static class ActivityResult implements Parcelable {
        private final Uri uri;

        ActivityResult(Uri uri) {
            this.uri = uri;
        }

        protected ActivityResult(Parcel in) {
            uri = in.readParcelable(Uri.class.getClassLoader());
        }

        /** file:// Uri of the cropped JPEG. */
        public Uri getUri() {
            return uri;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(uri, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
            @Override
            public ActivityResult createFromParcel(Parcel in) {
                return new ActivityResult(in);
            }

            @Override
            public ActivityResult[] newArray(int size) {
                return new ActivityResult[size];
            }
        };
    }
}
