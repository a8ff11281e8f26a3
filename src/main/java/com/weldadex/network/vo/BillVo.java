/*
 * Holds one page of Bill records together with the paging counts that describe that page. The
 * outer class only stores and returns values, and each Bill is a separate holder of ten string
 * fields. Nothing here computes or cross-checks the counts, so total, size, pages and the length
 * of list agree only if whoever filled the object made them agree.
 */
package com.weldadex.network.vo;

import java.util.List;

public class BillVo {

    /**
     * The int counts start at 0 when never set, so a zero here cannot be told apart from a value
     * that was never supplied.
     */
    private int total;
    private int pageNum;
    private int pageSize;
    private int size;
    private int pages;
    /**
     * Null until setList is called, so callers iterating it must handle null as well as an empty
     * list.
     */
    private List<Bill> list;

    public List<Bill> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPages() {
        return pages;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<Bill> list) {
        this.list = list;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Static nested, so a Bill can be created without an enclosing BillVo and holds no link back
     * to the page it sits in.
     */
    public static class Bill {

        private String orderId;
        private String fundAcc;
        private String bussNo;
        private String createTime;
        private String chgFlag;
        private String type;
        /**
         * Amounts and the balance are Strings, so no rounding, sign or format rule is enforced.
         * Callers doing arithmetic must parse them and handle null or bad text.
         */
        private String amt;
        private String balance;
        private String recharge;
        private String clientName;

        public String getAmt() {
            return amt;
        }

        public String getBalance() {
            return balance;
        }

        public String getBussNo() {
            return bussNo;
        }

        public String getChgFlag() {
            return chgFlag;
        }

        public String getClientName() {
            return clientName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getFundAcc() {
            return fundAcc;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getRecharge() {
            return recharge;
        }

        public String getType() {
            return type;
        }

        public void setAmt(String amt) {
            this.amt = amt;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setBussNo(String bussNo) {
            this.bussNo = bussNo;
        }

        public void setChgFlag(String chgFlag) {
            this.chgFlag = chgFlag;
        }

        public void setClientName(String clientName) {
            this.clientName = clientName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setFundAcc(String fundAcc) {
            this.fundAcc = fundAcc;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setRecharge(String recharge) {
            this.recharge = recharge;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
