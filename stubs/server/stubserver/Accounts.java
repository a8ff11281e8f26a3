// Part of the backend's stand-in: accounts and signing in.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;

import stubserver.StubServer.Answer;
import stubserver.StubServer.Raw;

public final class Accounts {
    /** The envelope code the app reads as an expired or unknown token. */
    public static final int TOKEN_INVALID = 401;

    private Accounts() {
    }

    static void register(StubServer server) {
        State state = server.state;
        server.on("account/getPublicKey", r -> new Raw(Crypto.publicKey().getBytes(StandardCharsets.UTF_8), "text/plain;charset=utf-8"));
        server.on("account/login", r -> {
            JsonObject json = JsonParser.parseString(r.get("json")).getAsJsonObject();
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
    }

    /** Opens a session for the account and answers as the app's LoginVo, its personal fields encrypted. */
    static JsonObject signIn(State state, JsonObject account) {
        String token = State.newId();
        state.tokens.put(token, account.get("accountId").getAsString());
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
