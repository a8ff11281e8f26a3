// Part of the backend's stand-in: accounts and signing in, the word captcha, SMS codes, password
// changes, the version check and the driver's face-auth status.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import stubserver.StubServer.Answer;
import stubserver.StubServer.Raw;

public final class Accounts {
    /** The envelope code the app reads as an expired or unknown token. */
    public static final int TOKEN_INVALID = 401;

    static final int CAPTCHA_WIDTH = 310;
    static final int CAPTCHA_HEIGHT = 155;
    private static final int FONT_SIZE = 30;
    /** How far (in the picture's pixels) a click may land from the middle of its word. */
    private static final int TOLERANCE = FONT_SIZE;
    /** The least distance between two words' middles (across or down). */
    private static final int SPACING = FONT_SIZE + 8;
    private static final String CHINESE_WORDS = "货车运单司机装卸物流油站路线仓库发票结算";
    private static final String LATIN_WORDS = "ABCDEFGHJKLMNPQRSTUVWXYZ";
    private static final Random RANDOM = new SecureRandom();

    private Accounts() {
    }

    static void register(StubServer server) {
        State state = server.state;
        server.on("account/getPublicKey", r -> new Raw(Crypto.publicKey().getBytes(StandardCharsets.UTF_8), "text/plain;charset=utf-8"));
        server.on("account/login", r -> {
            JsonObject json = JsonParser.parseString(r.get("json")).getAsJsonObject();
            // A captcha passed on the screen comes along and must be one this server accepted.
            if (json.has("captchaVerification") && !json.get("captchaVerification").isJsonNull()
                    && !captchaPassed(state, json.get("captchaVerification").getAsString())) {
                return new Answer(1003, "验证码校验失败，请重新验证", null);
            }
            JsonObject user = json.getAsJsonObject("wlAccount");
            String mobile = Crypto.aesDecrypt(user.get("mobile").getAsString());
            JsonObject account = state.find("accounts", "mobile", mobile);
            if (account == null) {
                return new Answer(1001, "该手机号尚未注册", null);
            }
            String password = Crypto.rsaDecrypt(user.get("password").getAsString());
            if (!account.get("password").getAsString().equals(password)) {
                return new Answer(1002, "密码错误", null);
            }
            return signIn(state, account);
        });
        server.on("captcha/get", r -> {
            JsonObject captcha = newCaptcha();
            state.table("captchas").add(captcha);
            JsonObject data = new JsonObject();
            data.addProperty("originalImageBase64", captcha.get("image").getAsString());
            data.add("wordList", captcha.get("wordList"));
            data.addProperty("token", captcha.get("token").getAsString());
            data.addProperty("secretKey", captcha.get("secretKey").getAsString());
            data.addProperty("result", false);
            return captchaEnvelope(data);
        });
        server.on("captcha/check", r -> {
            JsonObject captcha = state.find("captchas", "token", r.get("token"));
            JsonObject data = new JsonObject();
            data.addProperty("captchaType", r.get("captchaType"));
            data.addProperty("token", r.get("token"));
            boolean passed = false;
            if (captcha != null && !captcha.get("checked").getAsBoolean()) {
                // One try a picture, as the app loads a new one after a refusal.
                captcha.addProperty("checked", true);
                String secretKey = captcha.get("secretKey").getAsString();
                String pointJson = aes(Cipher.DECRYPT_MODE, r.get("pointJson"), secretKey);
                if (pointJson != null && clicksMatch(JsonParser.parseString(pointJson).getAsJsonArray(), captcha.getAsJsonArray("points"))) {
                    passed = true;
                    captcha.addProperty("verification", aes(Cipher.ENCRYPT_MODE, r.get("token") + "---" + pointJson, secretKey));
                }
            }
            data.addProperty("result", passed);
            return captchaEnvelope(data);
        });
        server.on("account/sendLoginSmsCodeApp", r -> {
            String mobile = Crypto.aesDecrypt(r.get("mobile"));
            if (!captchaPassed(state, r.get("captchaVerification"))) {
                return new Answer(1003, "验证码校验失败，请重新验证", null);
            }
            if (state.find("accounts", "mobile", mobile) == null) {
                return new Answer(1001, "该手机号尚未注册", null);
            }
            return sendSms(state, mobile);
        });
        server.on("account/login/sms", r -> {
            String mobile = Crypto.aesDecrypt(r.get("mobile"));
            JsonObject account = state.find("accounts", "mobile", mobile);
            if (account == null) {
                return new Answer(1001, "该手机号尚未注册", null);
            }
            if (!smsCodeMatches(state, mobile, Crypto.aesDecrypt(r.get("code")))) {
                return new Answer(1004, "验证码错误", null);
            }
            state.smsCodes.remove(mobile);
            return signIn(state, account);
        });
        // Registration: a code for a mobile not registered yet, then the account and its session.
        server.on("account/sendSmsCodeTwo", r -> {
            String mobile = Crypto.aesDecrypt(r.get("mobile"));
            if (!captchaPassed(state, r.get("captchaVerification"))) {
                return new Answer(1003, "验证码校验失败，请重新验证", null);
            }
            if (state.find("accounts", "mobile", mobile) != null) {
                return new Answer(1008, "该手机号已注册", null);
            }
            return sendSms(state, mobile);
        });
        server.on("driver/register", r -> {
            JsonObject json = JsonParser.parseString(r.get("json")).getAsJsonObject();
            String mobile = Crypto.aesDecrypt(json.get("mobile").getAsString());
            if (state.find("accounts", "mobile", mobile) != null) {
                return new Answer(1008, "该手机号已注册", null);
            }
            if (!smsCodeMatches(state, mobile, Crypto.aesDecrypt(json.get("verificationCode").getAsString()))) {
                return new Answer(1004, "验证码错误", null);
            }
            String password = Crypto.rsaDecrypt(json.get("password").getAsString());
            if (password == null || password.length() < 6) {
                return new Answer(1006, "密码不符合要求", null);
            }
            state.smsCodes.remove(mobile);
            JsonObject account = new JsonObject();
            account.addProperty("accountId", State.newId());
            account.addProperty("loginName", mobile);
            account.addProperty("mobile", mobile);
            account.addProperty("realName", "");
            account.addProperty("password", password);
            account.addProperty("userLogo", "");
            state.table("accounts").add(account);
            return signIn(state, account);
        });
        // Forgotten password: a code to a registered mobile, checked, then the new password.
        server.on("account/recoverPasswordCodeTwo", r -> {
            String mobile = Crypto.aesDecrypt(r.get("mobile"));
            if (!captchaPassed(state, r.get("captchaVerification"))) {
                return new Answer(1003, "验证码校验失败，请重新验证", null);
            }
            if (state.find("accounts", "mobile", mobile) == null) {
                return new Answer(1001, "该手机号尚未注册", null);
            }
            return sendSms(state, mobile);
        });
        server.on("account/validateRecoverPasswordCodeApp", r -> {
            String mobile = Crypto.aesDecrypt(r.get("mobile"));
            if (!captchaPassed(state, r.get("captchaVerification"))) {
                return new Answer(1003, "验证码校验失败，请重新验证", null);
            }
            if (!smsCodeMatches(state, mobile, Crypto.aesDecrypt(r.get("code")))) {
                return new Answer(1004, "验证码错误", null);
            }
            return "验证码正确";
        });
        server.on("account/updatePwd", r -> {
            String mobile = Crypto.aesDecrypt(r.get("mobile"));
            JsonObject account = state.find("accounts", "mobile", mobile);
            if (account == null || !smsCodeMatches(state, mobile, Crypto.aesDecrypt(r.get("code")))) {
                return new Answer(1004, "验证码错误", null);
            }
            String password = Crypto.rsaDecrypt(r.get("newPwd"));
            if (password == null || password.length() < 6) {
                return new Answer(1006, "新密码不符合要求", null);
            }
            state.smsCodes.remove(mobile);
            account.addProperty("password", password);
            return "密码设置成功";
        });
        // Changing the mobile: a code to the account's own mobile, checked; then a code to the new
        // one (not registered to anyone), which moves the account and its driver to it.
        server.on("account/updateMobileSmsCode", r -> {
            JsonObject account = state.account(r);
            if (account == null) {
                return tokenInvalid();
            }
            String mobile = Crypto.aesDecrypt(r.get("mobile"));
            if (!captchaPassed(state, r.get("captchaVerification"))) {
                return new Answer(1003, "验证码校验失败，请重新验证", null);
            }
            if (!mobile.equals(account.get("mobile").getAsString()) && state.find("accounts", "mobile", mobile) != null) {
                return new Answer(1008, "该手机号已注册", null);
            }
            return sendSms(state, mobile);
        });
        server.on("account/updateMobileCheck", r -> {
            JsonObject account = state.account(r);
            if (account == null) {
                return tokenInvalid();
            }
            String mobile = Crypto.aesDecrypt(r.get("mobile"));
            if (!mobile.equals(account.get("mobile").getAsString()) || !smsCodeMatches(state, mobile, Crypto.aesDecrypt(r.get("code")))) {
                return new Answer(1004, "验证码错误", null);
            }
            state.smsCodes.remove(mobile);
            return "验证码正确";
        });
        server.on("account/updateMobile", r -> {
            JsonObject account = state.account(r);
            if (account == null) {
                return tokenInvalid();
            }
            String newMobile = Crypto.aesDecrypt(r.get("newMobile"));
            if (!account.get("mobile").getAsString().equals(Crypto.aesDecrypt(r.get("oldMobile")))) {
                return new Answer(1009, "原手机号不符", null);
            }
            if (state.find("accounts", "mobile", newMobile) != null) {
                return new Answer(1008, "该手机号已注册", null);
            }
            if (!smsCodeMatches(state, newMobile, Crypto.aesDecrypt(r.get("code")))) {
                return new Answer(1004, "验证码错误", null);
            }
            state.smsCodes.remove(newMobile);
            account.addProperty("mobile", newMobile);
            account.addProperty("loginName", newMobile);
            JsonObject driver = state.find("drivers", "accountId", account.get("accountId").getAsString());
            if (driver != null) {
                driver.addProperty("mobile", newMobile);
            }
            return "手机号修改成功";
        });
        // Closing the account: the signed-in driver's account and driver record go, and so do its sessions.
        server.on("security/acctClose", r -> {
            JsonObject account = state.account(r);
            if (account == null) {
                return tokenInvalid();
            }
            JsonObject json = JsonParser.parseString(r.get("json")).getAsJsonObject();
            JsonObject driver = state.find("drivers", "driverId", json.get("id").getAsString());
            if (driver == null || !driver.get("accountId").getAsString().equals(account.get("accountId").getAsString())) {
                return new Answer(1007, "司机不存在", null);
            }
            state.table("drivers").remove(driver);
            state.table("accounts").remove(account);
            state.tokens.values().removeIf(account.get("accountId").getAsString()::equals);
            return new JsonObject();
        });
        server.on("security/confirmPwd", r -> {
            JsonObject account = state.account(r);
            if (account == null) {
                return tokenInvalid();
            }
            if (!account.get("password").getAsString().equals(Crypto.rsaDecrypt(r.get("old_pwd")))) {
                return new Answer(1005, "原密码错误", null);
            }
            return "原密码正确";
        });
        server.on("security/updatePwd", r -> {
            JsonObject account = state.account(r);
            if (account == null) {
                return tokenInvalid();
            }
            String password = Crypto.rsaDecrypt(r.get("new_pwd"));
            if (password == null || password.length() < 6) {
                return new Answer(1006, "新密码不符合要求", null);
            }
            account.addProperty("password", password);
            account.addProperty("pwdOverdue", 0);
            return "密码修改成功";
        });
        server.on("version/getNewVersion", r -> {
            JsonObject newest = null;
            for (JsonObject version : state.findAll("versions", "appType", r.get("appType"))) {
                if (newest == null || version.get("versionCode").getAsInt() > newest.get("versionCode").getAsInt()) {
                    newest = version;
                }
            }
            if (newest == null) {
                return null;
            }
            // the package is downloaded from this server, whatever host the app was pointed at it by
            JsonObject vo = newest.deepCopy();
            vo.addProperty("appUrl", server.baseUrl() + "version/apk?id=" + newest.get("id").getAsString());
            return vo;
        });
        // a version's installation package: a ZIP archive, as an APK is, that names the version
        server.on("version/apk", r -> {
            JsonObject version = state.find("versions", "id", r.get("id"));
            if (version == null) {
                return new Answer(1, "版本不存在", null);
            }
            // The archive holds a single text entry and no manifest or code, so Android cannot
            // install it as an application package, even though it is sent with the package's
            // content type.
            ByteArrayOutputStream apk = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(apk)) {
                zip.putNextEntry(new ZipEntry("version.txt"));
                zip.write((version.get("versionName").getAsString() + " " + version.get("versionCode").getAsInt()).getBytes(StandardCharsets.UTF_8));
            }
            return new Raw(apk.toByteArray(), "application/vnd.android.package-archive");
        });
        // The signed-in driver's record as the account screen shows it, personal fields encrypted.
        server.on("driver/driverManage/getDetail", r -> {
            if (state.account(r) == null) {
                return tokenInvalid();
            }
            JsonObject json = JsonParser.parseString(r.get("json")).getAsJsonObject();
            JsonObject driver = state.find("drivers", "driverId", json.get("driverId").getAsString());
            if (driver == null) {
                return new Answer(1007, "司机不存在", null);
            }
            JsonObject detail = driver.deepCopy();
            encrypt(detail, "mobile", "realName", "identityCard", "drivingCard");
            return detail;
        });
        server.on("driver/auth/check", r -> {
            if (state.account(r) == null) {
                return tokenInvalid();
            }
            // a driver certified in this session has no id in the app yet: the token's driver
            JsonObject driver = r.get("driverId") == null ? state.driver(r) : state.find("drivers", "driverId", r.get("driverId"));
            if (driver == null) {
                return new Answer(1007, "司机不存在", null);
            }
            JsonObject data = new JsonObject();
            data.addProperty("authStatus", driver.has("authStatus") ? driver.get("authStatus").getAsString() : "0");
            return data;
        });
    }

    static Answer tokenInvalid() {
        return new Answer(TOKEN_INVALID, "token失效", null);
    }

    /** A new six-digit code for the mobile, kept and written to the log. */
    static String sendSms(State state, String mobile) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        state.smsCodes.put(mobile, code);
        StubServer.log("SMS to " + mobile + ": " + code);
        return "短信发送成功";
    }

    static boolean smsCodeMatches(State state, String mobile, String code) {
        return code != null && code.equals(state.smsCodes.get(mobile));
    }

    /**
     * Whether the verification string is one that captcha/check gave out for a passed captcha
     * and that has not been used yet; it is used up by this call.
     */
    static boolean captchaPassed(State state, String verification) {
        if (verification == null || verification.isEmpty()) {
            return false;
        }
        JsonObject captcha = state.find("captchas", "verification", verification);
        if (captcha == null || captcha.has("used")) {
            return false;
        }
        captcha.addProperty("used", true);
        return true;
    }

    /** The captcha's own envelope {repCode, success, error, repData}, as its client reads it. */
    private static Raw captchaEnvelope(JsonObject data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("repCode", "0000");
        envelope.addProperty("success", true);
        envelope.addProperty("error", false);
        envelope.add("repData", data);
        return new Raw(StubServer.GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
    }

    /**
     * A picture with four words at random points; three of them are asked for, in order. The row
     * keeps the points (the middle of each asked word, in the picture's pixels) to check the
     * clicks against.
     */
    static JsonObject newCaptcha() {
        System.setProperty("java.awt.headless", "true");
        BufferedImage image = new BufferedImage(CAPTCHA_WIDTH, CAPTCHA_HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(new Color(0xE8EEF4));
        g.fillRect(0, 0, CAPTCHA_WIDTH, CAPTCHA_HEIGHT);
        for (int i = 0; i < 12; i++) {
            g.setColor(new Color(RANDOM.nextInt(0xFFFFFF)).brighter());
            g.drawLine(RANDOM.nextInt(CAPTCHA_WIDTH), RANDOM.nextInt(CAPTCHA_HEIGHT), RANDOM.nextInt(CAPTCHA_WIDTH), RANDOM.nextInt(CAPTCHA_HEIGHT));
        }
        Font font = new Font(Font.SANS_SERIF, Font.BOLD, FONT_SIZE);
        // Without a font that draws Chinese, the words are Latin letters.
        String pool = font.canDisplayUpTo(CHINESE_WORDS) == -1 ? CHINESE_WORDS : LATIN_WORDS;
        List<Character> chars = new ArrayList<>();
        for (char c : pool.toCharArray()) {
            chars.add(c);
        }
        Collections.shuffle(chars, RANDOM);
        g.setFont(font);
        List<int[]> centres = new ArrayList<>();
        JsonArray words = new JsonArray();
        JsonArray points = new JsonArray();
        for (int i = 0; i < 4; i++) {
            int[] centre = freePoint(centres);
            centres.add(centre);
            String word = String.valueOf(chars.get(i));
            g.setColor(new Color(RANDOM.nextInt(160), RANDOM.nextInt(160), RANDOM.nextInt(160)));
            int w = g.getFontMetrics().stringWidth(word);
            g.drawString(word, centre[0] - w / 2, centre[1] + FONT_SIZE / 2 - 4);
            if (i < 3) {
                words.add(word);
                JsonObject point = new JsonObject();
                point.addProperty("x", centre[0]);
                point.addProperty("y", centre[1]);
                points.add(point);
            }
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        JsonObject captcha = new JsonObject();
        captcha.addProperty("token", State.newId());
        captcha.addProperty("secretKey", State.newId().substring(0, 16));
        captcha.add("wordList", words);
        captcha.add("points", points);
        captcha.addProperty("width", CAPTCHA_WIDTH);
        captcha.addProperty("height", CAPTCHA_HEIGHT);
        captcha.addProperty("image", Base64.getEncoder().encodeToString(png.toByteArray()));
        captcha.addProperty("checked", false);
        return captcha;
    }

    /** A word's middle, clear of the picture's edges and (when it can be) of the words already placed. */
    private static int[] freePoint(List<int[]> taken) {
        for (int attempt = 0; ; attempt++) {
            int x = FONT_SIZE + RANDOM.nextInt(CAPTCHA_WIDTH - 2 * FONT_SIZE);
            int y = FONT_SIZE + RANDOM.nextInt(CAPTCHA_HEIGHT - 2 * FONT_SIZE);
            boolean clear = true;
            for (int[] p : taken) {
                if (Math.abs(p[0] - x) < SPACING && Math.abs(p[1] - y) < SPACING) {
                    clear = false;
                }
            }
            if (clear || attempt > 1000) {
                return new int[]{x, y};
            }
        }
    }

    private static boolean clicksMatch(JsonArray clicks, JsonArray points) {
        if (clicks.size() != points.size()) {
            return false;
        }
        for (int i = 0; i < points.size(); i++) {
            JsonObject click = clicks.get(i).getAsJsonObject();
            JsonObject point = points.get(i).getAsJsonObject();
            if (Math.abs(click.get("x").getAsInt() - point.get("x").getAsInt()) > TOLERANCE
                    || Math.abs(click.get("y").getAsInt() - point.get("y").getAsInt()) > TOLERANCE) {
                return false;
            }
        }
        return true;
    }

    /** AES/ECB/PKCS5 with the captcha's key, Base64 text; null when the text does not decrypt. */
    private static String aes(int mode, String text, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            if (mode == Cipher.ENCRYPT_MODE) {
                return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
            }
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** Opens a session for the account and answers as the app's LoginVo, its personal fields encrypted. */
    static JsonObject signIn(State state, JsonObject account) {
        String token = State.newId();
        state.tokens.put(token, account.get("accountId").getAsString());
        JsonObject record = new JsonObject();
        record.addProperty("accountId", account.get("accountId").getAsString());
        record.addProperty("loginTime", System.currentTimeMillis());
        state.table("loginActions").add(record);
        JsonObject login = new JsonObject();
        login.addProperty("token", token);
        login.addProperty("pwdOverdue", account.has("pwdOverdue") ? account.get("pwdOverdue").getAsInt() : 0);
        JsonObject accountVo = new JsonObject();
        for (String field : new String[]{"accountId", "loginName", "mobile", "realName", "userLogo"}) {
            if (account.has(field)) {
                accountVo.add(field, account.get(field));
            }
        }
        encrypt(accountVo, "loginName", "mobile", "realName");
        login.add("account", accountVo);
        JsonObject driver = state.find("drivers", "accountId", account.get("accountId").getAsString());
        if (driver != null) {
            JsonObject driverVo = driver.deepCopy();
            encrypt(driverVo, "mobile", "realName", "identityCard", "drivingCard");
            login.add("driver", driverVo);
        }
        return login;
    }

    static void encrypt(JsonObject row, String... fields) {
        for (String field : fields) {
            if (row.has(field) && !row.get(field).isJsonNull()) {
                row.addProperty(field, Crypto.aesEncrypt(row.get(field).getAsString()));
            }
        }
    }
}
