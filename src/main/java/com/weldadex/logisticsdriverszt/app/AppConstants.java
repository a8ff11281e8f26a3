package com.weldadex.logisticsdriverszt.app;

import com.weldadex.logisticsbase.dialog.SharedPrefs;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.winspread.base.ActivityManager;

/**
 * Request codes of the screens opened for a result, and the app's exit.
 * <p>
 * Every request has its own code, below 65536 so a fragment may use it too. Where the code reads
 * one request under two names (the screen that starts it and the one that reads the result, or the
 * photo picker's header choice), the names are one value.
 */
public class AppConstants {

    // 扫码
    public static final int SCAN_REQUEST_CODE = 1001;

    // 日历选择
    public static final int REQUEST_CODE_CALENDAR = 1002;
    public static final int CALENDAR_REQUEST_CODE = REQUEST_CODE_CALENDAR;
    public static final int REQUEST_LOAD_TIME = 1003;
    public static final int REQUEST_UNLOAD_TIME = 1004;

    // 磅单、回单照片
    public static final int REQUEST_CODE_ALBUM = 1005;
    public static final int REQUEST_CODE_CAMERA = 1006;
    public static final int REQUEST_LOAD_ALBUM = 1007;
    public static final int REQUEST_LOAD_CAMERA = 1008;
    public static final int REQUEST_UNLOAD_ALBUM = 1009;
    public static final int REQUEST_UNLOAD_CAMERA = 1010;

    // 银行卡照片
    public static final int ALBUM_REQUEST_CODE = 1011;
    public static final int CAMERA_REQUEST_CODE = 1012;

    // 车辆、挂车
    public static final int REQUEST_ADD_VEHICLE = 1013;
    public static final int REQUEST_SELECT_VEHICLE = 1014;
    public static final int REQUEST_CODE_SELECT_VEHICLE = 1015;
    public static final int REQUEST_SELECT_HAND_CAR = 1016;
    public static final int REQUEST_ADD_HAND_CAR = 1017;
    public static final int REQUEST_CODE_ADD_HAND_CAR = 1018;
    public static final int REQUEST_CODE_VEHICLE_TYPE = 1019;

    // 挂车证件照片
    public static final int REQUEST_ALBUM_DRIVE_LICENSE = 1020;
    public static final int REQUEST_CAMERA_DRIVE_LICENSE = 1021;
    public static final int REQUEST_ALBUM_DRIVE_LICENSE_SECOND = 1022;
    public static final int REQUEST_CAMERA_DRIVE_LICENSE_SECOND = 1023;
    public static final int REQUEST_ALBUM_DRIVE_LICENSE_THIRD = 1024;
    public static final int REQUEST_CAMERA_DRIVE_LICENSE_THIRD = 1025;
    public static final int REQUEST_ALBUM_TRANS_CERTI = 1026;
    public static final int REQUEST_CAMERA_TRANS_CERTI = 1027;
    public static final int REQUEST_ALBUM_LICENCE_NO = 1028;
    public static final int REQUEST_CAMERA_LICENCE_NO = 1029;

    // 司机认证照片; the album code also picks the sample header of the photo picker
    public static final int REQUEST_ID_CARD_FRONT_ALBUM = 1030;
    public static final int REQUEST_ID_CARD_FRONT_CAMERA = 1031;
    public static final int REQUEST_ID_CARD_BACK_ALBUM = 1032;
    public static final int REQUEST_ID_CARD_BACK_CAMERA = 1033;
    public static final int REQUEST_DRIVE_CARD_FORGROUND_ALBUM = 1034;
    public static final int REQUEST_DRIVE_CARD_FORGROUND_CAMERA = 1035;
    public static final int REQUEST_DRIVE_CARD_BACKGROUND_ALBUM = 1036;
    public static final int REQUEST_DRIVE_CARD_BACKGROUND_CAMERA = 1037;
    public static final int REQUEST_CERTIFICATION_CARD_ALBUM = 1038;
    public static final int REQUEST_CERTIFICATION_CARD_CAMERA = 1039;
    public static final int REQUEST_CODE_ID_CARD_FRONT = REQUEST_ID_CARD_FRONT_ALBUM;
    public static final int UPLOAD_TYPE_ID_CARD_FRONT = REQUEST_ID_CARD_FRONT_ALBUM;
    public static final int REQUEST_CODE_ID_CARD_BACK = REQUEST_ID_CARD_BACK_ALBUM;
    public static final int UPLOAD_TYPE_ID_CARD_BACK = REQUEST_ID_CARD_BACK_ALBUM;
    public static final int REQUEST_CODE_DRIVER_CARD_FRONT = REQUEST_DRIVE_CARD_FORGROUND_ALBUM;
    public static final int UPLOAD_TYPE_DRIVER_CARD_FRONT = REQUEST_DRIVE_CARD_FORGROUND_ALBUM;
    public static final int REQUEST_CODE_DRIVER_CARD_BACK = REQUEST_DRIVE_CARD_BACKGROUND_ALBUM;
    public static final int UPLOAD_TYPE_DRIVER_CARD_BACK = REQUEST_DRIVE_CARD_BACKGROUND_ALBUM;
    public static final int REQUEST_CODE_CERTIFICATION = REQUEST_CERTIFICATION_CARD_ALBUM;
    public static final int UPLOAD_TYPE_CERTIFICATION = REQUEST_CERTIFICATION_CARD_ALBUM;

    // 头像
    public static final int REQUEST_AVATAR_ALBUM = 1040;
    public static final int REQUEST_AVATAR_CAMERA = 1041;
    public static final int REQUEST_AVATAR_CROP = 1042;
    public static final int REQUEST_EASY_PHOTOS = 1043;
    public static final int REQUEST_ALBUM = 1044;
    public static final int REQUEST_CAMERA = 1045;
    public static final int REQUEST_CROP = 1046;

    // 司机认证 (AccountActivity reads under REQUEST_CODE_IDENTITY_AUTH what DriverPresenter2 opens
    // under REQUEST_CODE_DRIVER_AUTH)
    public static final int REQUEST_DRIVER_AUTH = 1047;
    public static final int REQUEST_CODE_DRIVER_AUTH = 1048;
    public static final int REQUEST_CODE_IDENTITY_AUTH = REQUEST_CODE_DRIVER_AUTH;
    public static final int REQUEST_AUTH = 1049;

    // 人脸识别结果页 (FaceAuthAgreementActivity reads under FACE_AUTH_REQUEST_CODE what its
    // presenter opens under REQUEST_CODE_FACE_RESULT)
    public static final int REQUEST_CODE_FACE_RESULT = 1050;
    public static final int FACE_AUTH_REQUEST_CODE = REQUEST_CODE_FACE_RESULT;
    public static final int FACE_RESULT_REQUEST_CODE = REQUEST_CODE_FACE_RESULT;

    /**
     * Ends the session and closes every screen: the login data and the token are dropped, and all
     * open activities finish. Callers that go on to the login screen navigate there themselves.
     */
    public static void exit() {
        LoginManager.getInstance().logout();
        SharedPrefs.remove("shared_preference_token");
        ActivityManager.finishAll();
    }
}
