/*
 * Response wrapper holding a string result code, two boolean flags and a typed payload; it only
 * stores values and does not keep the flags consistent with each other or with the code.
 */
package com.weldadex.network.func;

public class VerifycationStatusVo<T> {

    private String repCode;
    /**
     * Both flags start as false until a setter runs.
     */
    private boolean error;
    private boolean success;
    private T repData;

    public String getRepCode() {
        return repCode;
    }

    public void setRepCode(String repCode) {
        this.repCode = repCode;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public T getRepData() {
        return repData;
    }

    public void setRepData(T repData) {
        this.repData = repData;
    }
}
