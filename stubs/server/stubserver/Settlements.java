// Part of the backend's stand-in: settlement, evaluations and oil. The oil platform (an outside
// service the backend hands the driver on to) is played here too: its page is served as HTML that
// calls the app's JS bridge cemOpenH5bridge.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.StubServer.Answer;
import stubserver.StubServer.Raw;

final class Settlements {
    private Settlements() {
    }

    static void register(StubServer server) {
        State state = server.state;

        // The settlement tab: the driver's waybills of one business type that are being settled or
        // are settled (waybill status 4/5, or a settlement sheet), the newest first.
        server.on("waybill/getSettlementList", r -> {
            JsonObject driver = state.driver(r);
            if (driver == null) {
                return new Answer(Accounts.TOKEN_INVALID, "token失效", null);
            }
            JsonObject param = JsonParser.parseString(r.get("json")).getAsJsonObject();
            String businessType = text(param, "businessType");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject waybill : state.findAll("waybills", "driverId", text(driver, "driverId"))) {
                int status = number(waybill, "status");
                boolean settling = status == 4 || status == 5 || text(waybill, "settlementId") != null;
                if (settling && (businessType == null || businessType.equals(text(waybill, "businessType")))) {
                    rows.add(waybill);
                }
            }
            rows.sort(Comparator.comparing((JsonObject w) -> String.valueOf(text(w, "dispatchTime"))).reversed());
            return Drivers.page(rows, number(param, "pageNo"), number(param, "pageSize"));
        });

        // The driver rates the cargo owner of a settled waybill, once.
        server.on("evaluate/driverEvaluate", r -> {
            JsonObject driver = state.driver(r);
            if (driver == null) {
                return new Answer(Accounts.TOKEN_INVALID, "token失效", null);
            }
            JsonObject param = JsonParser.parseString(r.get("json")).getAsJsonObject();
            JsonObject waybill = state.find("waybills", "waybillId", String.valueOf(text(param, "relationOrder")));
            if (waybill == null || !text(driver, "driverId").equals(text(waybill, "driverId"))) {
                return new Answer(1, "运单不存在", null);
            }
            boolean settled = text(waybill, "settlementId") != null ? number(waybill, "settlementStatus") == 2 : number(waybill, "status") == 5;
            if (!settled) {
                return new Answer(1, "运单结算后才能评价", null);
            }
            if (number(waybill, "driverEvaluateStatus") != 0) {
                return new Answer(1, "该运单已评价", null);
            }
            int score = number(param, "evaluateScore");
            if (score < 1 || score > 5) {
                return new Answer(1, "评分须为1到5星", null);
            }
            String info = text(param, "evaluateInfo");
            if (info == null || info.trim().isEmpty()) {
                return new Answer(1, "请输入评价内容", null);
            }
            JsonObject evaluation = new JsonObject();
            evaluation.addProperty("id", State.newId());
            evaluation.addProperty("evaluateId", text(driver, "driverId"));
            evaluation.addProperty("evaluateName", text(param, "evaluateName"));
            evaluation.addProperty("relationId", text(waybill, "ownerCompanyId"));
            evaluation.addProperty("relationName", text(waybill, "ownerCompanyName"));
            evaluation.addProperty("relationOrder", text(waybill, "waybillId"));
            evaluation.addProperty("evaluateInfo", info);
            evaluation.addProperty("evaluateScore", score);
            evaluation.addProperty("createTime", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            state.table("evaluations").add(evaluation);
            waybill.addProperty("driverEvaluateStatus", 1);
            return null;
        });

        // The oil platform's page for the driver whose mobile (encrypted) is given: a link that
        // opens a session on the platform, handed back encrypted.
        server.on("cemOil/getH5Url", r -> {
            JsonObject driver = state.driver(r);
            if (driver == null) {
                return new Answer(Accounts.TOKEN_INVALID, "token失效", null);
            }
            String mobile = r.get("mobileid") == null || r.get("mobileid").isEmpty() ? "" : Crypto.aesDecrypt(r.get("mobileid"));
            if (!mobile.equals(text(driver, "mobile"))) {
                return new Answer(1, "手机号与司机信息不符", null);
            }
            JsonObject session = new JsonObject();
            session.addProperty("key", State.newId());
            session.addProperty("driverId", text(driver, "driverId"));
            state.table("oilSessions").add(session);
            return Crypto.aesEncrypt(server.baseUrl() + "cemOil/h5?key=" + text(session, "key"));
        });

        // The oil platform's page: the stations and their prices; it asks the app for the
        // driver's location (currentUserLocation → pullCurrentLocation) to show the distances,
        // and a station's navigation button hands its place to openMapNavigation.
        server.on("cemOil/h5", r -> {
            JsonObject session = state.find("oilSessions", "key", String.valueOf(r.get("key")));
            if (session == null) {
                return new Raw(html("<p>链接已失效，请重新进入油品专区</p>", "[]"), "text/html;charset=utf-8");
            }
            JsonObject driver = state.find("drivers", "driverId", text(session, "driverId"));
            StringBuilder body = new StringBuilder();
            body.append("<h3>").append(escape(text(driver, "realName"))).append("，欢迎加油</h3>");
            body.append("<p id=\"location\">正在获取您的位置…</p><ul>");
            JsonArray places = new JsonArray();
            List<JsonObject> stations = state.table("gasStations");
            for (int i = 0; i < stations.size(); i++) {
                JsonObject s = stations.get(i);
                body.append("<li><b>").append(escape(text(s, "gasName"))).append("</b><br>")
                        .append(escape(text(s, "gasAddress"))).append("<br>")
                        .append(escape(text(s, "oilName"))).append(" ¥").append(escape(text(s, "priceYfq")))
                        .append(" <s>¥").append(escape(text(s, "priceOfficial"))).append("</s>")
                        .append(" <span class=\"distance\"></span>")
                        .append(" <button onclick=\"navigate(").append(i).append(")\">导航</button></li>");
                JsonObject place = new JsonObject();
                place.addProperty("lat", s.get("gasAddressLatitude").getAsDouble());
                place.addProperty("lng", s.get("gasAddressLongitude").getAsDouble());
                place.addProperty("address", text(s, "gasName"));
                places.add(place);
            }
            body.append("</ul>");
            return new Raw(html(body.toString(), places.toString()), "text/html;charset=utf-8");
        });

        // Fuel orders created by the account, the newest first.
        server.on("group/orderOilList", r -> {
            JsonObject account = state.account(r);
            if (account == null) {
                return new Answer(Accounts.TOKEN_INVALID, "token失效", null);
            }
            List<JsonObject> rows = new ArrayList<>(state.findAll("oilOrders", "createUserId", String.valueOf(r.get("createUserId"))));
            rows.sort(Comparator.comparing((JsonObject o) -> String.valueOf(text(o, "createTime"))).reversed());
            return Drivers.page(rows, parse(r.get("pageNo")), parse(r.get("pageSize")));
        });
    }

    private static byte[] html(String body, String places) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>油品专区</title></head><body>"
                + body
                + "<script>\n"
                + "var places = " + places + ";\n"
                + "function distance(a, b) {\n"
                + "  var r = Math.PI / 180, x = (b.lng - a.lng) * r * Math.cos((a.lat + b.lat) / 2 * r), y = (b.lat - a.lat) * r;\n"
                + "  return Math.sqrt(x * x + y * y) * 6371;\n"
                + "}\n"
                + "function pullCurrentLocation(here) {\n"
                + "  document.getElementById('location').textContent = '当前位置：' + here.lat.toFixed(4) + ', ' + here.lng.toFixed(4);\n"
                + "  var spans = document.getElementsByClassName('distance');\n"
                + "  for (var i = 0; i < places.length; i++) spans[i].textContent = distance(here, places[i]).toFixed(1) + 'km';\n"
                + "}\n"
                + "function navigate(i) { cemOpenH5bridge.openMapNavigation(JSON.stringify(places[i])); }\n"
                + "if (window.cemOpenH5bridge) cemOpenH5bridge.currentUserLocation('');\n"
                + "</script></body></html>";
        return page.getBytes(StandardCharsets.UTF_8);
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String text(JsonObject row, String field) {
        return row != null && row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : null;
    }

    private static int number(JsonObject row, String field) {
        return parse(text(row, field));
    }

    private static int parse(String value) {
        try {
            return value == null ? 0 : (int) Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
