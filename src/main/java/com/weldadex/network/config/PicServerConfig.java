package com.weldadex.network.config;

/**
 * Host that relative picture and PDF paths are prefixed with. It comes from the one server setting,
 * the Java system property "logistics.server" (the same one RetrofitClient reads), and always ends
 * with "/".
 */
public class PicServerConfig {

    public static final String SERVER_PROPERTY = "logistics.server";
    public static final String DEFAULT_SERVER = "https://service.freight.example/";

    private static String picServerHost;

    public static void init() {
        String host = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
        if (!host.endsWith("/")) {
            host = host + "/";
        }
        picServerHost = host;
    }

    public static String getPicServerHost() {
        if (picServerHost == null) {
            init();
        }
        return picServerHost;
    }
}
