// Part of the backend's stand-in: the main screen's start-up calls: dictionaries, the waybill in progress, the login record.
package stubserver;

import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.List;

import stubserver.StubServer.Answer;

final class MainScreen {
    private MainScreen() {
    }

    static void register(StubServer server) {
        State state = server.state;
        server.on("dict/getMSBankDict", r -> State.array(state.table("banks")));
        server.on("cities", r -> State.array(state.table("cities")));
        server.on("dict/getMSCitys", r -> State.array(state.table("msCities")));
        // The account's last sign-in this month before this session, or 404 when this session is
        // its first of the month.
        server.on("driver/getLoginAction", r -> {
            JsonObject account = state.account(r);
            if (account == null) {
                return Accounts.tokenInvalid();
            }
            List<JsonObject> records = state.findAll("loginActions", "accountId", account.get("accountId").getAsString());
            YearMonth now = YearMonth.now();
            for (int i = records.size() - 2; i >= 0; i--) {
                long time = records.get(i).get("loginTime").getAsLong();
                if (YearMonth.from(Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault())).equals(now)) {
                    return records.get(i);
                }
            }
            return new Answer(404, "本月首次登录", null);
        });
    }
}
