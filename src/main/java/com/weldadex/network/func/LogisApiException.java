/*
 * Unchecked exception for a rejected LogisStatusVo response; each constructor sets only one of a
 * numeric code, a detail message or the whole response, and leaves the others at 0 or null.
 */
package com.weldadex.network.func;

public class LogisApiException extends RuntimeException {

    private int resultCode;
    private LogisStatusVo logisStatusVo;

    private String detailMessage;

    public LogisApiException(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getCode() {
        return resultCode;
    }

    public String getDetailMessage() {
        return detailMessage;
    }

    public LogisStatusVo getLogisStatusVo() {
        return logisStatusVo;
    }

    /**
     * Only this constructor passes its text to RuntimeException, so getMessage returns null for
     * the other two.
     */
    public LogisApiException(String detailMessage) {
        super(detailMessage);
        this.detailMessage = detailMessage;
    }

    public LogisApiException(LogisStatusVo logisStatusVo) {
        this.logisStatusVo = logisStatusVo;
    }
}
