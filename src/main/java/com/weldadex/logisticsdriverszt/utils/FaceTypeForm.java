/*
 * Five string constants, each equal to its own name in lowercase, kept together for use as tags.
 */
package com.weldadex.logisticsdriverszt.utils;

public class FaceTypeForm {
    public final static String LOGIN = "login";
    public final static String HOME = "home";
    public final static String ACCOUNT = "account";
    public final static String ME = "me";
    public final static String DRIVER_AUTH = "driver_auth";
}
