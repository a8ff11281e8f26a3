/*
 * The message that PromptDialog shows, kept for the process.
 */
package com.baidu.ai.base.util;

public class RimGlobalUtils {
    private static String msg;

    public static String getMsg() {
        return msg;
    }

    public static void setMsg(String message) {
        msg = message;
    }
}
