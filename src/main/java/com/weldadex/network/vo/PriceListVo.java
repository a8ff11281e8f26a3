/*
 * Holds one page of price records, with paging counters and a list of entries, and makes both the
 * page and each entry Parcelable. The outer writeToParcel writes four ints and then the list, and
 * the Parcel constructor reads them back in that order, building each entry through
 * ListBean.CREATOR. Each entry in turn carries two strings and a BigDecimal amount.
 */
package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

public class PriceListVo implements Parcelable {
    private int total;
    private int pageNo;
    private int pageSize;
    private int pages;
    private List<ListBean> list;

    /**
     * The only constructor reads from a Parcel, so it must mirror writeToParcel: four ints in the
     * order total, pageNo, pageSize, pages, then the typed list.
     */
    protected PriceListVo(Parcel in) {
        total = in.readInt();
        pageNo = in.readInt();
        pageSize = in.readInt();
        pages = in.readInt();
        // A null list written by writeTypedList comes back as null here, not as an empty list.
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
        // Each element is written by its own writeToParcel without a class name, which is why the
        // reader needs ListBean.CREATOR to rebuild it.
        dest.writeTypedList(list);
    }


    public static final Creator<PriceListVo> CREATOR = new Creator<PriceListVo>() {
        @Override
        public PriceListVo createFromParcel(Parcel in) {
            return new PriceListVo(in);
        }

        @Override
        public PriceListVo[] newArray(int size) {
            return new PriceListVo[size];
        }
    };

    public static class ListBean implements Parcelable {
        /**
         * realCreateTime : 2019-05-24 10:00:00
         * realDriverCashPrice : 200
         * waybillId : 51
         */

        private String realCreateTime;
        /**
         * A BigDecimal keeps exact decimal digits; Parcel has no dedicated writer for it, so it
         * crosses the Parcel as a Serializable.
         */
        private BigDecimal realDriverCashPrice;
        private String waybillId;

        /**
         * Reads waybillId, realCreateTime, then the price, matching the write order below rather
         * than the field declaration order.
         */
        protected ListBean(Parcel in) {
            waybillId = in.readString();
            realCreateTime = in.readString();
            realDriverCashPrice = (BigDecimal) in.readSerializable();
        }

        public String getRealCreateTime() {
            return realCreateTime;
        }

        public BigDecimal getRealDriverCashPrice() {
            return realDriverCashPrice;
        }

        public String getWaybillId() {
            return waybillId;
        }

        public void setRealCreateTime(String realCreateTime) {
            this.realCreateTime = realCreateTime;
        }

        public void setRealDriverCashPrice(BigDecimal realDriverCashPrice) {
            this.realDriverCashPrice = realDriverCashPrice;
        }

        public void setWaybillId(String waybillId) {
            this.waybillId = waybillId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(waybillId);
            dest.writeString(realCreateTime);
            // Java serialization writes the class description and object data, heavier than the
            // two strings; a null price round-trips as null.
            dest.writeSerializable(realDriverCashPrice);
        }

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
