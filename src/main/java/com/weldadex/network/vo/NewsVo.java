/*
 * Holds one page of news as a list of items. Only the nested ListBean is Parcelable, so single
 * items can be passed between screens but the page wrapper cannot.
 */
package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One page of news.
 */
public class NewsVo {

    /**
     * May be null or empty when the page has no items.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One news item; createTime is "yyyy-MM-dd HH:mm:ss", zoomGraph the path of its picture.
     * Parcelable, because it travels as the extra "newsVo".
     */
    public static class ListBean implements Parcelable {

        private String title;
        private String createTime;
        private String zoomGraph;

        public ListBean() {
        }

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getZoomGraph() {
            return zoomGraph;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order (title, createTime, zoomGraph) must match the read order in the
            // Parcel constructor.
            dest.writeString(this.title);
            dest.writeString(this.createTime);
            dest.writeString(this.zoomGraph);
        }

        protected ListBean(Parcel in) {
            this.title = in.readString();
            this.createTime = in.readString();
            this.zoomGraph = in.readString();
        }

        /**
         * Parcelable needs this CREATOR to rebuild a ListBean from its Parcel.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }
}
