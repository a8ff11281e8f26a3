// Part of the backend's stand-in: the Haier main screen and its flows.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Answer;
import stubserver.StubServer.Raw;

/**
 * Waybills of Haier drivers (table "haierWaybills"), the collection agreement and the yearly
 * contract (table "haierSigns", one row a driver), the bills to confirm ("haierBills") and the
 * advance payments on them ("haierAdvances").
 */
final class Haier {
    private static final String PDF = "application/pdf";

    private Haier() {
    }

    static void register(StubServer server) {
        State state = server.state;
        // ---- waybills ----
        server.on("riRiShunWaybill/getWaybillListSZT", r -> {
            JsonObject driver = state.driver(r);
            if (driver == null) {
                return invalid();
            }
            JsonObject json = JsonParser.parseString(r.get("json")).getAsJsonObject();
            int pageNo = json.has("pageNo") ? json.get("pageNo").getAsInt() : 1;
            int pageSize = json.has("pageSize") ? json.get("pageSize").getAsInt() : 10;
            String keyword = json.has("ririshunWaybillId") ? json.get("ririshunWaybillId").getAsString() : "";
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : state.findAll("haierWaybills", "driverId", id(driver))) {
                if (keyword.isEmpty() || str(row, "ririshunWaybillId").contains(keyword)) {
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
            return Drivers.page(rows, pageNo, pageSize);
        });
        server.on("riRiShunWaybill/getWaybill", r -> {
            JsonObject driver = state.driver(r);
            if (driver == null) {
                return invalid();
            }
            JsonObject row = waybill(state, driver, r.get("waybillId"));
            if (row == null) {
                return new Answer(1, "运单不存在", null);
            }
            // The detail carries the plate and the driver encrypted, as the app decrypts them.
            JsonObject detail = row.deepCopy();
            Accounts.encrypt(detail, "vehicleNumber", "driverName");
            return detail;
        });
        server.on("riRiShunWaybill/getCenterInfoByWaybillId", r -> {
            JsonObject driver = state.driver(r);
            if (driver == null) {
                return invalid();
            }
            JsonObject row = waybill(state, driver, r.get("waybillId"));
            if (row == null) {
                return new Answer(1, "运单不存在", null);
            }
            JsonArray centers = new JsonArray();
            for (JsonObject center : state.findAll("haierCenters", "centerId", str(row, "centerId"))) {
                JsonObject c = new JsonObject();
                c.add("addr", center.get("addr"));
                c.add("smx", center.get("smx"));
                c.add("smy", center.get("smy"));
                centers.add(c);
            }
            JsonObject info = new JsonObject();
            info.addProperty("distance", row.has("fenceDistance") ? row.get("fenceDistance").getAsDouble() : 1000);
            info.add("riShunCenterInfoList", centers);
            return info;
        });
        server.on("riRiShunWaybill/waybillLoadOrUnload", r -> {
            JsonObject driver = state.driver(r);
            if (driver == null) {
                return invalid();
            }
            JsonObject json = JsonParser.parseString(r.get("json")).getAsJsonObject();
            JsonObject row = waybill(state, driver, str(json, "waybillId"));
            if (row == null) {
                return new Answer(1, "运单不存在", null);
            }
            int type = json.has("type") ? json.get("type").getAsInt() : 0;
            int status = row.get("status").getAsInt();
            if (type == 0 && status != 0) {
                return new Answer(1, "运单不是待装货状态", null);
            }
            if (type == 1 && status != 1) {
                return new Answer(1, "运单不是待卸货状态", null);
            }
            List<String> photos = paths(json.get("photos"));
            if (photos.isEmpty()) {
                return new Answer(1, type == 0 ? "请上传装货磅单照片" : "请上传卸货磅单照片", null);
            }
            String time = str(json, "time").isEmpty() ? now() : str(json, "time");
            if (type == 0) {
                row.addProperty("despatchActualDateTime", time);
                row.add("loadingPhotos", photoRows(str(row, "waybillId"), photos, "0"));
                row.addProperty("status", 1);
            } else {
                row.addProperty("goodsReceiptDateTime", time);
                row.add("unloadPhotos", photoRows(str(row, "waybillId"), photos, "1"));
                row.addProperty("status", 2);
            }
            if (json.has("amount")) {
                row.addProperty(type == 0 ? "goodsItemGrossWeight" : "unloadAmount", json.get("amount").getAsDouble());
            }
            row.addProperty("address", str(json, "address"));
            row.addProperty("updateTime", now());
            return type == 0 ? "装货成功" : "卸货成功";
        });
        server.on("riRiShunWaybill/updateWaybillLoadOrUnload", r -> {
            JsonObject driver = state.driver(r);
            if (driver == null) {
                return invalid();
            }
            JsonObject json = JsonParser.parseString(r.get("json")).getAsJsonObject();
            JsonObject row = waybill(state, driver, str(json, "waybillId"));
            if (row == null) {
                return new Answer(1, "运单不存在", null);
            }
            int status = row.get("status").getAsInt();
            if (status != 1 && status != 2 && status != 4) {
                return new Answer(1, "当前状态的运单不能修改", null);
            }
            if (!str(json, "loadingTime").isEmpty()) {
                row.addProperty("despatchActualDateTime", str(json, "loadingTime"));
            }
            List<String> load = paths(json.get("loadPhotos"));
            if (!load.isEmpty()) {
                row.add("loadingPhotos", photoRows(str(row, "waybillId"), load, "0"));
            }
            if (status != 1) {
                if (!str(json, "unloadTime").isEmpty()) {
                    row.addProperty("goodsReceiptDateTime", str(json, "unloadTime"));
                }
                List<String> unload = paths(json.get("unloadPhotos"));
                if (!unload.isEmpty()) {
                    row.add("unloadPhotos", photoRows(str(row, "waybillId"), unload, "1"));
                }
            }
            row.addProperty("updateTime", now());
            return "修改成功";
        });

        for (JsonObject file : state.table("uploads")) {
            servePicture(server, file.get("path").getAsString());
        }

        // ---- collection agreement and contract ----
        server.on("checkRrsAgreement", r -> {
            JsonObject sign = sign(state, r.get("driverId"));
            if (sign == null) {
                return new Answer(1, "司机不存在", null);
            }
            // An unsigned agreement is answered with what is to be signed; a signed one with nothing.
            if (sign.get("agreementSigned").getAsBoolean()) {
                return null;
            }
            JsonObject todo = new JsonObject();
            todo.addProperty("driverId", str(sign, "driverId"));
            todo.addProperty("agreement", "委托收款证明");
            return todo;
        });
        server.on("downloadPartnerAgreement", r -> {
            JsonObject sign = sign(state, r.get("driverId"));
            if (sign == null) {
                return new Answer(1, "司机不存在", null);
            }
            return new Raw(pdf("Collection agreement of driver " + str(sign, "driverId")), PDF);
        });
        server.on("driverSignatureRrsAgreement", r -> {
            JsonObject sign = sign(state, r.get("driverId"));
            if (sign == null) {
                return new Answer(1, "司机不存在", null);
            }
            sign.addProperty("agreementSigned", true);
            sign.addProperty("agreementTime", now());
            return "签署成功";
        });
        server.on("riRiShunPDF/downloadContractSz", r -> {
            JsonObject sign = sign(state, r.get("driverId"));
            if (sign == null) {
                return new Answer(1, "司机不存在", null);
            }
            // Not signed for this year: a success without data, which the app reads as "no contract".
            if (!sign.get("contractSigned").getAsBoolean()) {
                return null;
            }
            JsonObject detail = new JsonObject();
            detail.add("personalPdfPath", sign.get("personalPdfPath"));
            return detail;
        });
        server.on("riRiShunPDF/checkContractSz", r -> {
            JsonObject sign = sign(state, r.get("driverId"));
            if (sign == null) {
                return new Answer(1, "司机不存在", null);
            }
            if (sign.get("contractSigned").getAsBoolean()) {
                return new Answer(1, "本年度合同已签署", null);
            }
            JsonObject todo = new JsonObject();
            todo.addProperty("driverId", str(sign, "driverId"));
            todo.addProperty("year", new SimpleDateFormat("yyyy").format(new Date()));
            return todo;
        });
        server.on("contractPdf/showContractSz", r -> {
            JsonObject sign = sign(state, r.get("driverId"));
            if (sign == null) {
                return new Answer(1, "司机不存在", null);
            }
            return new Raw(pdf("Transport contract " + new SimpleDateFormat("yyyy").format(new Date()) + " of driver " + str(sign, "driverId")), PDF);
        });
        server.on("riRiShunPDF/signContractSz", r -> {
            JsonObject sign = sign(state, r.get("driverId"));
            if (sign == null) {
                return new Answer(1, "司机不存在", null);
            }
            sign.addProperty("contractSigned", true);
            sign.addProperty("contractTime", now());
            sign.addProperty("personalPdfPath", "riRiShunPDF/contractFile?driverId=" + str(sign, "driverId"));
            JsonObject detail = new JsonObject();
            detail.add("personalPdfPath", sign.get("personalPdfPath"));
            return detail;
        });
        server.on("riRiShunPDF/contractFile", r -> {
            JsonObject sign = sign(state, r.get("driverId"));
            if (sign == null || !sign.get("contractSigned").getAsBoolean()) {
                return new Answer(1, "合同不存在", null);
            }
            return new Raw(pdf("Transport contract of driver " + str(sign, "driverId") + ", signed " + str(sign, "contractTime")), PDF);
        });

        // ---- bills ----
        server.on("riRiShunBillConfirm/notSignList", r -> bills(state, r, false));
        server.on("riRiShunBillConfirm/isSignList", r -> bills(state, r, true));
        server.on("riRiShunBillConfirm/showSettlementInfo", r -> {
            JsonObject driver = state.driver(r);
            if (driver == null) {
                return invalid();
            }
            JsonObject bill = bill(state, driver, r.get("settlementId"));
            if (bill == null) {
                return new Answer(1, "账单不存在", null);
            }
            JsonObject confirm = new JsonObject();
            for (String field : new String[]{"companyName", "centerDepartment", "realTotalPrice", "realTotalPriceChinese", "vehicleNumber", "billConfirmTableList"}) {
                confirm.add(field, bill.get(field));
            }
            String[] month = str(bill, "confirmMonth").split("-");
            confirm.addProperty("year", month[0]);
            confirm.addProperty("month", month.length > 1 ? month[1] : "");
            Date today = new Date();
            confirm.addProperty("confirmTime", new SimpleDateFormat("yyyy年MM月").format(today));
            confirm.addProperty("confirmDay", new SimpleDateFormat("dd").format(today));
            return confirm;
        });
        server.on("riRiShunBillConfirm/signWithFile", r -> {
            JsonObject driver = state.driver(r);
            if (driver == null) {
                return invalid();
            }
            Map<String, byte[]> parts = multipart(r);
            String settlementId = parts.containsKey("settlementId") ? new String(parts.get("settlementId"), StandardCharsets.UTF_8) : "";
            JsonObject bill = bill(state, driver, settlementId);
            if (bill == null) {
                return new Answer(1, "账单不存在", null);
            }
            if (!str(bill, "signTime").isEmpty()) {
                return new Answer(1, "账单已确认", null);
            }
            byte[] file = parts.get("file");
            if (file == null || file.length < 5 || !new String(file, 0, 5, StandardCharsets.ISO_8859_1).equals("%PDF-")) {
                return new Answer(1, "请上传账单确认书", null);
            }
            bill.addProperty("signedFile", Base64.getEncoder().encodeToString(file));
            bill.addProperty("signTime", now());
            bill.addProperty("pdfPath", "riRiShunBillConfirm/signedFile?settlementId=" + settlementId);
            return "确认成功";
        });
        server.on("riRiShunBillConfirm/signedFile", r -> {
            JsonObject bill = state.find("haierBills", "settlementId", r.get("settlementId"));
            if (bill == null || str(bill, "signTime").isEmpty()) {
                return new Answer(1, "确认书不存在", null);
            }
            // The file the driver uploaded; a bill confirmed before (seed data) gets one written from its figures.
            return new Raw(bill.has("signedFile") ? Base64.getDecoder().decode(str(bill, "signedFile"))
                    : pdf("Bill " + str(bill, "settlementId") + " confirmed " + str(bill, "signTime") + ", total " + str(bill, "realTotalPrice")), PDF);
        });

        // ---- advances ----
        server.on("wlFcSettlementPrepaid/applicationList", r -> advances(state, r, false));
        server.on("wlFcSettlementPrepaid/appliedList", r -> advances(state, r, true));
        server.on("wlFcSettlementPrepaid/prepaymentDetails", r -> {
            JsonObject driver = state.driver(r);
            if (driver == null) {
                return invalid();
            }
            JsonObject advance = advance(state, driver, "settlementId", r.get("settlementId"));
            if (advance == null) {
                return new Answer(1, "账单不存在", null);
            }
            return entity(state, driver, advance);
        });
        server.on("wlFcSettlementPrepaid/applicationDetails", r -> {
            JsonObject driver = state.driver(r);
            if (driver == null) {
                return invalid();
            }
            JsonObject advance = advance(state, driver, "id", r.get("id"));
            return advance == null ? new Answer(1, "申请不存在", null) : entity(state, driver, advance);
        });
        server.on("wlFcSettlementPrepaid/save", r -> {
            JsonObject driver = state.driver(r);
            if (driver == null) {
                return invalid();
            }
            JsonObject json = JsonParser.parseString(r.get("json")).getAsJsonObject();
            JsonObject advance = advance(state, driver, "settlementId", str(json, "settlementId"));
            if (advance == null) {
                return new Answer(1, "账单不存在", null);
            }
            int code = advance.get("stateCode").getAsInt();
            if (code != 0 && code != 2 && code != 4) {
                return new Answer(1, "该账单已申请预付", null);
            }
            if (str(json, "receiptDate").isEmpty()) {
                return new Answer(1, "请选择到账时间", null);
            }
            if (str(advance, "id").isEmpty()) {
                advance.addProperty("id", State.newId());
            }
            advance.addProperty("receiptDate", str(json, "receiptDate"));
            advance.addProperty("applicationTime", now());
            advance.addProperty("stateCode", 1);
            advance.addProperty("state", "待审核");
            advance.addProperty("reasonsRejection", (String) null);
            return entity(state, driver, advance);
        });
        server.on("wlFcSettlementPrepaid/applicationCanceled", r -> {
            JsonObject driver = state.driver(r);
            if (driver == null) {
                return invalid();
            }
            JsonObject advance = advance(state, driver, "id", r.get("id"));
            if (advance == null) {
                return new Answer(1, "申请不存在", null);
            }
            if (advance.get("stateCode").getAsInt() != 1) {
                return new Answer(1, "当前状态不能取消", null);
            }
            advance.addProperty("stateCode", 0);
            advance.addProperty("state", "未申请");
            advance.add("id", null);
            advance.add("receiptDate", null);
            advance.add("applicationTime", null);
            return entity(state, driver, advance);
        });
        server.on("wlFcSettlementPrepaid/show", r -> {
            JsonObject driver = driverByToken(state, r.get("token"));
            if (driver == null) {
                return invalid();
            }
            JsonObject advance = advance(state, driver, "settlementId", r.get("settlementId"));
            if (advance == null) {
                return new Answer(1, "账单不存在", null);
            }
            return new Raw(pdf("Advance fee confirmation " + str(advance, "settlementId") + ", amount " + str(advance, "payAmount")
                    + ", receipt date " + r.get("receiptDate")), PDF);
        });
    }

    /** Serves an uploaded picture at its path, as the picture host does. */
    private static void servePicture(StubServer server, String path) {
        server.on(path, r -> {
            JsonObject file = server.state.find("uploads", "path", path);
            return file == null ? new Answer(1, "图片不存在", null) : new Raw(Base64.getDecoder().decode(str(file, "content")), "image/jpeg");
        });
    }

    private static Answer invalid() {
        return new Answer(Accounts.TOKEN_INVALID, "token失效", null);
    }

    private static String id(JsonObject driver) {
        return driver.get("driverId").getAsString();
    }

    private static String str(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JsonObject waybill(State state, JsonObject driver, String waybillId) {
        JsonObject row = state.find("haierWaybills", "waybillId", waybillId);
        return row != null && str(row, "driverId").equals(id(driver)) ? row : null;
    }

    /** The non-empty picture paths of a list the app sends (its first slot is the empty "add" tile). */
    private static List<String> paths(JsonElement list) {
        List<String> paths = new ArrayList<>();
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                String path = e.isJsonPrimitive() ? e.getAsString() : e.isJsonObject() && e.getAsJsonObject().has("path") ? e.getAsJsonObject().get("path").getAsString() : "";
                if (!path.isEmpty()) {
                    paths.add(path);
                }
            }
        }
        return paths;
    }

    private static JsonArray photoRows(String waybillId, List<String> paths, String type) {
        JsonArray rows = new JsonArray();
        for (String path : paths) {
            JsonObject photo = new JsonObject();
            photo.addProperty("id", State.newId());
            photo.addProperty("waybillId", waybillId);
            photo.addProperty("path", path);
            photo.addProperty("photoType", type);
            photo.addProperty("createTime", now());
            rows.add(photo);
        }
        return rows;
    }

    /** The sign states of a driver, made on first use. */
    private static JsonObject sign(State state, String driverId) {
        if (driverId == null || state.find("drivers", "driverId", driverId) == null) {
            return null;
        }
        JsonObject sign = state.find("haierSigns", "driverId", driverId);
        if (sign == null) {
            sign = new JsonObject();
            sign.addProperty("driverId", driverId);
            sign.addProperty("agreementSigned", false);
            sign.addProperty("contractSigned", false);
            state.table("haierSigns").add(sign);
        }
        return sign;
    }

    private static JsonObject driverByToken(State state, String token) {
        String accountId = token == null ? null : state.tokens.get(token);
        return accountId == null ? null : state.find("drivers", "accountId", accountId);
    }

    private static Object bills(State state, StubServer.Request r, boolean signed) {
        JsonObject driver = state.driver(r);
        if (driver == null) {
            return invalid();
        }
        JsonArray list = new JsonArray();
        for (JsonObject bill : state.findAll("haierBills", "driverId", id(driver))) {
            if (str(bill, "signTime").isEmpty() != signed) {
                JsonObject vo = new JsonObject();
                for (String field : new String[]{"centerDepartment", "confirmMonth", "driverName", "pdfPath", "realTotalPrice", "settlementId", "signTime", "title", "vehicleNumber"}) {
                    vo.add(field, bill.get(field));
                }
                list.add(vo);
            }
        }
        return list;
    }

    private static JsonObject bill(State state, JsonObject driver, String settlementId) {
        JsonObject bill = state.find("haierBills", "settlementId", settlementId);
        return bill != null && str(bill, "driverId").equals(id(driver)) ? bill : null;
    }

    private static Object advances(State state, StubServer.Request r, boolean applied) {
        JsonObject driver = state.driver(r);
        if (driver == null) {
            return invalid();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject advance : state.findAll("haierAdvances", "driverId", id(driver))) {
            if ((advance.get("stateCode").getAsInt() != 0) == applied) {
                rows.add(advance);
            }
        }
        int pageNo = r.get("pageNo") == null ? 1 : Integer.parseInt(r.get("pageNo"));
        int pageSize = r.get("pageSize") == null ? 10 : Integer.parseInt(r.get("pageSize"));
        return Drivers.page(rows, pageNo, pageSize);
    }

    private static JsonObject advance(State state, JsonObject driver, String field, String value) {
        JsonObject advance = value == null ? null : state.find("haierAdvances", field, value);
        return advance != null && str(advance, "driverId").equals(id(driver)) ? advance : null;
    }

    /** An advance as the application screen reads it: amounts worked out from the bill and the rate, payee from the driver. */
    private static JsonObject entity(State state, JsonObject driver, JsonObject advance) {
        JsonObject entity = advance.deepCopy();
        double amount = advance.get("applicationAmount").getAsDouble();
        int rate = advance.get("serviceRate").getAsInt();
        double service = Math.round(amount * rate) / 100.0;
        entity.addProperty("serviceAmount", service);
        entity.addProperty("payAmount", Math.round((amount - service) * 100) / 100.0);
        entity.addProperty("driverName", str(driver, "realName"));
        entity.addProperty("driverMobile", str(driver, "mobile"));
        entity.addProperty("idCard", str(driver, "identityCard"));
        if (!entity.has("payeeName")) {
            entity.addProperty("payeeName", str(driver, "realName"));
            entity.addProperty("payeeMobile", str(driver, "mobile"));
        }
        return entity;
    }

    /** The parts of a multipart body by name (files by their field name). */
    private static Map<String, byte[]> multipart(StubServer.Request r) {
        Map<String, byte[]> parts = new HashMap<>();
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        int end = body.indexOf("\r\n");
        if (!body.startsWith("--") || end < 0) {
            return parts;
        }
        String boundary = body.substring(0, end);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, head));
            if (m.find()) {
                String content = part.substring(head + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                parts.put(m.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return parts;
    }
    /** A one-page PDF holding one line of text. */
    static byte[] pdf(String text) {
        // Every agreement, contract and confirmation served here is this one line of text rendered
        // as a PDF, not a real signed document; only a bill the driver has uploaded comes back as
        // the file sent.
        return Waybills.pdf(text).body;
    }
}
