/*
 * Holds a message string and a boolean flag as a plain mutable pair; nothing links the two or
 * checks either value.
 */
package com.weldadex.network.vo;

public class LoadResultVo {

    private String msg;
    private boolean actionFlag;

    public String getMsg() {
        return msg;
    }

    public boolean isActionFlag() {
        return actionFlag;
    }

    public void setActionFlag(boolean actionFlag) {
        this.actionFlag = actionFlag;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
