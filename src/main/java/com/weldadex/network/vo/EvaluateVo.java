/*
 * Holds one driver's evaluation summary: identity fields, the int scores cheliangshenhefen,
 * dakaguifanfen, guijiguifanfen, huozhupingjia, sijishenhefen, yunshucishu and zongfen, and a list
 * of WlEvaluateListBean entries, each with a company name, a comprehensive score, text and a time.
 * Accessors store and return values without checks.
 */
package com.weldadex.network.vo;

import java.util.List;

public class EvaluateVo {

    /**
     * The int fields default to 0 when a value is never set, so a missing value cannot be told
     * apart from a real 0.
     */
    private int cheliangshenhefen;
    private String createtime;
    private int dakaguifanfen;
    private int guijiguifanfen;
    private int huozhupingjia;
    private String identityCard;
    private String mobile;
    private String realName;
    private int sijishenhefen;
    private int yunshucishu;
    private int zongfen;
    /**
     * Stays null until setWlEvaluateList runs, so callers should check for null before iterating.
     */
    private List<WlEvaluateListBean> wlEvaluateList;

    public int getCheliangshenhefen() {
        return cheliangshenhefen;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getDakaguifanfen() {
        return dakaguifanfen;
    }

    public int getGuijiguifanfen() {
        return guijiguifanfen;
    }

    public int getHuozhupingjia() {
        return huozhupingjia;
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

    public int getSijishenhefen() {
        return sijishenhefen;
    }

    /**
     * Returns the stored list itself, so a change to the result alters this object's list.
     */
    public List<WlEvaluateListBean> getWlEvaluateList() {
        return wlEvaluateList;
    }

    public int getYunshucishu() {
        return yunshucishu;
    }

    public int getZongfen() {
        return zongfen;
    }

    public void setCheliangshenhefen(int cheliangshenhefen) {
        this.cheliangshenhefen = cheliangshenhefen;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDakaguifanfen(int dakaguifanfen) {
        this.dakaguifanfen = dakaguifanfen;
    }

    public void setGuijiguifanfen(int guijiguifanfen) {
        this.guijiguifanfen = guijiguifanfen;
    }

    public void setHuozhupingjia(int huozhupingjia) {
        this.huozhupingjia = huozhupingjia;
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

    public void setSijishenhefen(int sijishenhefen) {
        this.sijishenhefen = sijishenhefen;
    }

    public void setWlEvaluateList(List<WlEvaluateListBean> wlEvaluateList) {
        this.wlEvaluateList = wlEvaluateList;
    }

    public void setYunshucishu(int yunshucishu) {
        this.yunshucishu = yunshucishu;
    }

    public void setZongfen(int zongfen) {
        this.zongfen = zongfen;
    }

    /**
     * The nested class is static, so its entries can be built without an outer EvaluateVo.
     */
    public static class WlEvaluateListBean {
        private String companyName;
        private int comprehensiveScore;
        private String evaluateInfo;
        private String evaluateTime;

        public String getCompanyName() {
            return companyName;
        }

        public int getComprehensiveScore() {
            return comprehensiveScore;
        }

        public String getEvaluateInfo() {
            return evaluateInfo;
        }

        public String getEvaluateTime() {
            return evaluateTime;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setComprehensiveScore(int comprehensiveScore) {
            this.comprehensiveScore = comprehensiveScore;
        }

        public void setEvaluateInfo(String evaluateInfo) {
            this.evaluateInfo = evaluateInfo;
        }

        public void setEvaluateTime(String evaluateTime) {
            this.evaluateTime = evaluateTime;
        }
    }
}
