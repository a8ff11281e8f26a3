/*
 * Carries a settlement bill: header strings such as company, department, vehicle, totals and
 * dates, plus a list of table rows. There are only getters, and nothing here parses or checks
 * values, so any field, including the row list, may be null.
 */
package com.weldadex.network.vo;

import java.util.List;

/**
 * Settlement bill to confirm and sign: the header values and the table rows filled into the
 * sign.html template.
 */
public class BillConfirmVo {

    private String companyName;
    private String centerDepartment;
    /**
     * Both totals are kept as text, one written out in Chinese and one as a figure; no arithmetic
     * is done on them here.
     */
    private String realTotalPriceChinese;
    private String realTotalPrice;
    private String vehicleNumber;
    private String confirmTime;
    /**
     * confirmDay, year and month are separate strings, so each date part can be filled into its
     * own place without parsing confirmTime.
     */
    private String confirmDay;
    private String year;
    private String month;
    /**
     * May be null or empty; callers that build the table need to handle both cases.
     */
    private List<BillConfirmTableListBean> billConfirmTableList;

    public String getCompanyName() {
        return companyName;
    }

    public String getCenterDepartment() {
        return centerDepartment;
    }

    public String getRealTotalPriceChinese() {
        return realTotalPriceChinese;
    }

    public String getRealTotalPrice() {
        return realTotalPrice;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public String getConfirmDay() {
        return confirmDay;
    }

    public String getYear() {
        return year;
    }

    public String getMonth() {
        return month;
    }

    public List<BillConfirmTableListBean> getBillConfirmTableList() {
        return billConfirmTableList;
    }

    /**
     * One row of the bill table, its cells in column order.
     */
    public static class BillConfirmTableListBean {

        /**
         * Nine cells, str0 to str8; a row can carry at most nine columns, and str0 is the first
         * column.
         */
        private String str0;
        private String str1;
        private String str2;
        private String str3;
        private String str4;
        private String str5;
        private String str6;
        private String str7;
        private String str8;

        public String getStr0() {
            return str0;
        }

        public String getStr1() {
            return str1;
        }

        public String getStr2() {
            return str2;
        }

        public String getStr3() {
            return str3;
        }

        public String getStr4() {
            return str4;
        }

        public String getStr5() {
            return str5;
        }

        public String getStr6() {
            return str6;
        }

        public String getStr7() {
            return str7;
        }

        public String getStr8() {
            return str8;
        }
    }
}
