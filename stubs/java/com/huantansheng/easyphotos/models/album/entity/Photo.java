// Stand-in for EasyPhotos' Photo (not served): the picked image's content Uri and file path.
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Keeps only uri and path; EasyPhotos' Photo also carries name, size, width, height, type and
 * time.
 */
public class Photo implements Parcelable {
    public Uri uri;
    public String path;

    public Photo(Uri uri, String path) {
        this.uri = uri;
        this.path = path;
    }

    protected Photo(Parcel in) {
        uri = in.readParcelable(Uri.class.getClassLoader());
        path = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel source) {
            return new Photo(source);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
