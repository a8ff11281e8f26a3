/*
 * Pairs an int message type with a payload of any type; both values are set once in the
 * constructor and are only read afterward.
 */
package com.weldadex.logisticsbase.message;

public class Message2<T> extends BaseMessage {

    // 通知类型
    private int messageType;

    // 通知数据
    private T data;

    public Message2(int messageType,T data) {
        this.messageType = messageType;
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public int getMessageType() {
        return messageType;
    }
}
