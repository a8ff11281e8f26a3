/*
 * Result codes of the server's envelope (LogisStatusVo.code): 0 is success, 401 means the login
 * token is no longer valid, 500 is a server-side failure (also used when no envelope came back).
 */
package com.winspread.base.api.network;

public enum Status {

    SUCCESS(0),
    TOKEN_Invalid(401),
    SYSTEM_ERROR(500);

    private final int code;

    Status(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
