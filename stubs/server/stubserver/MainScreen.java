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
        // Type 1: the driver's loaded waybill (status 1, on its way to unloading), whose track is
        // recorded; none is a success without data.
        server.on("waybill/isExistWaybill", r -> {
            if (state.account(r) == null) {
                return Accounts.tokenInvalid();
            }
            JsonObject found = null;
            for (JsonObject waybill : state.findAll("waybills", "driverId", r.get("driverId"))) {
                if ("1".equals(r.get("type")) && waybill.has("status") && waybill.get("status").getAsInt() == 1) {
                    found = waybill;
                }
            }
            return found;
        });
    }
}
