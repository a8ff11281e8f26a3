/*
 * Holds one page of driver search results: paging counters plus a list of matches, each with an
 * id, name, mobile and identity card string. Both levels implement Parcelable so a result page can
 * be passed between Android components. The outer class writes its four ints and then the list,
 * handing each element to ListBean's own writeToParcel and reading it back through
 * ListBean.CREATOR.
 */
package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SearchDriverVo  implements Parcelable {
    private int total;
    private int pageNo;
    private int pageSize;
    private int pages;
    private List<ListBean> list;

    /**
     * Reads total, pageNo, pageSize, pages and then the list, the exact sequence writeToParcel
     * uses; reordering either side alone would misassign every later value.
     */
    protected SearchDriverVo(Parcel in) {
        total = in.readInt();
        pageNo = in.readInt();
        pageSize = in.readInt();
        pages = in.readInt();
        // createTypedArrayList yields null when a null list was written, so callers of getList
        // must still handle null.
        list = in.createTypedArrayList(ListBean.CREATOR);
    }

    public List<ListBean> getList() {
        return list;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(total);
        dest.writeInt(pageNo);
        dest.writeInt(pageSize);
        dest.writeInt(pages);
        // Elements are written without their class name; the matching read depends on
        // ListBean.CREATOR.
        dest.writeTypedList(list);
    }

    public static final Creator<SearchDriverVo> CREATOR = new Creator<SearchDriverVo>() {
        @Override
        public SearchDriverVo createFromParcel(Parcel in) {
            return new SearchDriverVo(in);
        }

        @Override
        public SearchDriverVo[] newArray(int size) {
            return new SearchDriverVo[size];
        }
    };

    public static class ListBean implements Parcelable {
        private String driverId;
        private String realName;
        private String mobile;
        private String identityCard;

        /**
         * Reads the four strings in the same order writeToParcel below writes them; any of them
         * may come back null.
         */
        protected ListBean(Parcel in) {
            driverId = in.readString();
            realName = in.readString();
            mobile = in.readString();
            identityCard = in.readString();
        }

        public String getDriverId() {
            return driverId;
        }

        public String getIdentityCard() {
            return identityCard;
        }

        public String getMobile() {
            return mobile;
        }

        public String getRealName() {
            return realName;
        }

        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        public void setIdentityCard(String identityCard) {
            this.identityCard = identityCard;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(driverId);
            dest.writeString(realName);
            dest.writeString(mobile);
            dest.writeString(identityCard);
        }

        /**
         * Lets createTypedArrayList in the outer Parcel constructor rebuild each match one element
         * at a time.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }
}
