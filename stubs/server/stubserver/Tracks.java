// Part of the backend's stand-in: track upload and the track screen. Positions a driver uploads are
// kept per waybill (table "locations") and given back, in the track service's units, to the track
// screen; the automatic load and unload of a waybill (AutoWaybillService) is here too.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import stubserver.StubServer.Answer;

final class Tracks {
    /** The app's date-time text (loadingTime, unloadTime, the track screen's window). */
    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    /** The track service gives degrees in 1/600000 and the fix time as yyyyMMdd/HHmmss. */
    private static final double UNITS_PER_DEGREE = 600000;
    private static final String TRACK_TIME_PATTERN = "yyyyMMdd/HHmmss";

    private Tracks() {
    }

    static void register(StubServer server) {
        State state = server.state;
        // A batch of fixes (only the app's @Expose fields): kept if every one is for a waybill of
        // this driver; a fix already kept (same waybill and time, a batch sent again) is kept once.
        server.on("map/addMapPath", r -> {
            JsonObject driver = state.driver(r);
            if (driver == null) {
                return new Answer(Accounts.TOKEN_INVALID, "token失效", null);
            }
            JsonArray batch = JsonParser.parseString(r.get("json")).getAsJsonArray();
            for (JsonElement e : batch) {
                String waybillId = string(e.getAsJsonObject(), "waybillId");
                JsonObject waybill = waybillId == null ? null : state.find("waybills", "waybillId", waybillId);
                if (waybill == null || !driver.get("driverId").getAsString().equals(string(waybill, "driverId"))) {
                    return new Answer(1, "运单不存在：" + waybillId, null);
                }
            }
            int kept = 0;
            for (JsonElement e : batch) {
                JsonObject fix = e.getAsJsonObject();
                boolean known = false;
                for (JsonObject row : state.findAll("locations", "waybillId", fix.get("waybillId").getAsString())) {
                    known |= row.get("time").getAsLong() == fix.get("time").getAsLong();
                }
                if (!known) {
                    state.table("locations").add(fix.deepCopy());
                    kept++;
                }
            }
            StubServer.log("map/addMapPath kept " + kept + " of " + batch.size() + " positions");
            return null;
        });
        // The track of a waybill (orderId) between startTime and endTime, oldest first.
        server.on("map/newFindMap", r -> {
            if (state.account(r) == null) {
                return new Answer(Accounts.TOKEN_INVALID, "token失效", null);
            }
            JsonObject param = JsonParser.parseString(r.get("json")).getAsJsonObject();
            String orderId = string(param, "orderId");
            long from = time(string(param, "startTime"), Long.MIN_VALUE);
            long to = time(string(param, "endTime"), Long.MAX_VALUE);
            List<JsonObject> fixes = new ArrayList<>();
            for (JsonObject row : orderId == null ? new ArrayList<JsonObject>() : state.findAll("locations", "waybillId", orderId)) {
                long t = row.get("time").getAsLong();
                if (t >= from && t <= to) {
                    fixes.add(row);
                }
            }
            fixes.sort(Comparator.comparingLong(row -> row.get("time").getAsLong()));
            JsonArray track = new JsonArray();
            SimpleDateFormat gtm = new SimpleDateFormat(TRACK_TIME_PATTERN);
            for (JsonObject fix : fixes) {
                JsonObject point = new JsonObject();
                point.addProperty("truck", string(param, "truckNo"));
                point.addProperty("lat", String.valueOf(Math.round(Double.parseDouble(fix.get("latitude").getAsString()) * UNITS_PER_DEGREE)));
                point.addProperty("lon", String.valueOf(Math.round(Double.parseDouble(fix.get("longitude").getAsString()) * UNITS_PER_DEGREE)));
                point.addProperty("spd", string(fix, "speed"));
                point.addProperty("agl", string(fix, "bearing"));
                point.addProperty("gtm", gtm.format(new Date(fix.get("time").getAsLong())));
                track.add(point);
            }
            JsonObject answer = new JsonObject();
            answer.add("cityArray", new JsonArray());
            answer.add("parkArray", new JsonArray());
            answer.add("trackArray", track);
            return answer;
        });
        // The driver's waybill in progress (loaded, waiting for unloading), which the main screen
        // records the track of; none is a success without data.
        server.on("waybill/isExistWaybill", r -> {
            JsonObject driver = state.driver(r);
            if (driver == null) {
                return new Answer(Accounts.TOKEN_INVALID, "token失效", null);
            }
            for (JsonObject waybill : state.findAll("waybills", "driverId", driver.get("driverId").getAsString())) {
                if (waybill.has("status") && waybill.get("status").getAsInt() == 1) {
                    return waybill;
                }
            }
            return null;
        });
        // The automatic load (type 0, waybill waiting for loading) or unload (type 1, waiting for
        // unloading) of the driver's waybill at the reported position.
        server.on("waybill/waybillLoadOrUnloadNoParams", r -> {
            JsonObject driver = state.driver(r);
            if (driver == null) {
                return new Answer(Accounts.TOKEN_INVALID, "token失效", null);
            }
            JsonObject param = JsonParser.parseString(r.get("json")).getAsJsonObject();
            JsonObject waybill = state.find("waybills", "waybillId", String.valueOf(string(param, "waybillId")));
            if (waybill == null || !driver.get("driverId").getAsString().equals(string(waybill, "driverId"))) {
                return new Answer(1, "运单不存在", null);
            }
            int type = param.get("type").getAsInt();
            int status = waybill.has("status") ? waybill.get("status").getAsInt() : 0;
            if ((type != 0 && type != 1) || status != type) {
                return new Answer(1, type == 0 ? "运单不是待装货状态" : "运单不是待卸货状态", null);
            }
            String now = new SimpleDateFormat(TIME_PATTERN).format(new Date());
            waybill.addProperty("status", status + 1);
            waybill.addProperty(type == 0 ? "loadingTime" : "unloadTime", now);
            waybill.addProperty(type == 0 ? "loadingLatitude" : "unloadLatitude", string(param, "latitude"));
            waybill.addProperty(type == 0 ? "loadingLongitude" : "unloadLongitude", string(param, "longitude"));
            StubServer.log("waybill " + waybill.get("waybillId").getAsString() + (type == 0 ? " loaded" : " unloaded") + " automatically");
            return null;
        });
    }

    private static String string(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : null;
    }

    private static long time(String text, long otherwise) {
        if (text == null || text.isEmpty()) {
            return otherwise;
        }
        try {
            return new SimpleDateFormat(TIME_PATTERN).parse(text).getTime();
        } catch (ParseException e) {
            return otherwise;
        }
    }
}
