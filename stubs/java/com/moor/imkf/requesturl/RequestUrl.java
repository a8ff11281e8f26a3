// Stand-in for the 7moor customer-service chat SDK (a chat service, not served): which server set the chat would use; kept, never contacted.
package com.moor.imkf.requesturl;

public class RequestUrl {
    public static final int Tencent_REQUEST = 1;
    private static int requestBasic;

    public static void setRequestBasic(int basic) {
        requestBasic = basic;
    }
}
