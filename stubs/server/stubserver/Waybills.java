// Part of the backend's stand-in: waybills: lists, detail, loading and unloading, changes, signing, insurance, batches.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import stubserver.StubServer.Answer;
import stubserver.StubServer.Raw;

/**
 * Waybill statuses as the app reads them: 0 waiting to load, 1 loaded (waiting to unload),
 * 2 unloaded, 3 signed for, 6 cancelled. A waybill row is stored with OrderListDetailVo's field
 * names, plain; the driver's name and mobile and the plate go out AES-encrypted, as the app
 * decrypts them.
 */
final class Waybills {
    /** Refusal code that makes the app offer the mini-program sign-up (jq checks). */
    static final int NOT_SIGNED_QYB = 10001;

    private Waybills() {
    }

    static void register(StubServer server) {
        State state = server.state;
        server.on("waybill/getTruckWaybillList", r -> {
            JsonObject driver = state.driver(r);
            if (driver == null) {
                return new Answer(Accounts.TOKEN_INVALID, "token失效", null);
            }
            JsonObject json = JsonParser.parseString(r.get("json")).getAsJsonObject();
            String status = text(json, "status");
            String truckStatus = text(json, "truckStatus");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : state.findAll("waybills", "driverId", driver.get("driverId").getAsString())) {
                int s = row.get("status").getAsInt();
                if ("01".equals(truckStatus) && s != 0 && s != 1) {
                    continue;
                }
                if (status != null && !status.isEmpty() && !status.equals(String.valueOf(s))) {
                    continue;
                }
                rows.add(row);
            }
            rows.sort((a, b) -> text(b, "dispatchTime").compareTo(text(a, "dispatchTime")));
            int pageNo = Integer.parseInt(text(json, "pageNo"));
            int pageSize = Integer.parseInt(text(json, "pageSize"));
            JsonArray list = new JsonArray();
            for (int i = (pageNo - 1) * pageSize; i < Math.min(rows.size(), pageNo * pageSize); i++) {
                list.add(listRow(rows.get(i)));
            }
            JsonObject page = new JsonObject();
            page.addProperty("pageNo", pageNo);
            page.addProperty("pageSize", pageSize);
            page.addProperty("total", rows.size());
            page.addProperty("pages", (rows.size() + pageSize - 1) / pageSize);
            page.add("list", list);
            return page;
        });
        server.on("waybill/getWaybills", r -> {
            JsonObject driver = state.driver(r);
            if (driver == null) {
                return new Answer(Accounts.TOKEN_INVALID, "token失效", null);
            }
            JsonArray list = new JsonArray();
            for (String id : r.get("ids").split(",")) {
                JsonObject row = own(state, driver, id.trim());
                if (row != null) {
                    list.add(listRow(row));
                }
            }
            JsonObject page = new JsonObject();
            page.addProperty("pageNo", 1);
            page.addProperty("pageSize", list.size());
            page.addProperty("total", list.size());
            page.addProperty("pages", 1);
            page.add("list", list);
            return page;
        });
        server.on("waybill/getWaybillById", r -> {
            JsonObject driver = state.driver(r);
            if (driver == null) {
                return new Answer(Accounts.TOKEN_INVALID, "token失效", null);
            }
            JsonObject row = own(state, driver, r.get("id"));
            if (row == null) {
                return new Answer(1, "运单不存在", null);
            }
            return detail(row, driver);
        });
        // Before loading: the driver may have only one loaded waybill on the road at a time.
        server.on("waybill/getUnloadWaybill", r -> {
            JsonObject driver = state.driver(r);
            if (driver == null) {
                return new Answer(Accounts.TOKEN_INVALID, "token失效", null);
            }
            for (JsonObject row : state.findAll("waybills", "driverId", driver.get("driverId").getAsString())) {
                if (row.get("status").getAsInt() == 1 && !row.get("waybillId").getAsString().equals(r.get("waybillId"))
                        && !"6".equals(text(row, "sysSource"))) {
                    return new Answer(1, "您有未卸货的运单" + row.get("waybillId").getAsString() + "，请先卸货", null);
                }
            }
            return "";
        });
        // status 0: the loading amount is over the truck's dead weight; 1: within it.
        server.on("waybill/overloadVerification", r -> {
            JsonObject row = state.find("vehicles", "truckId", r.get("truckId"));
            double deadWeight = row == null || text(row, "deadWeight").isEmpty() ? 0 : Double.parseDouble(text(row, "deadWeight"));
            JsonObject result = new JsonObject();
            result.addProperty("status", Double.parseDouble(r.get("loadingAmount")) > deadWeight ? 0 : 1);
            return result;
        });
        server.on("waybill/waybillLoadOrUnload", r -> loadOrUnload(state, r, false));
        server.on("waybill/waybillLoadOrUnloadSt", r -> loadOrUnload(state, r, true));
        server.on("waybill/editWaybillStatus", r -> {
            JsonObject driver = state.driver(r);
            if (driver == null) {
                return new Answer(Accounts.TOKEN_INVALID, "token失效", null);
            }
            JsonObject json = JsonParser.parseString(r.get("json")).getAsJsonObject();
            JsonObject row = own(state, driver, text(json, "waybillId"));
            if (row == null) {
                return new Answer(1, "运单不存在", null);
            }
            if (row.get("status").getAsInt() > 2) {
                return new Answer(1, "运单已签收或已取消，不能取消", null);
            }
            row.addProperty("status", Integer.parseInt(text(json, "status")));
            row.addProperty("updateTime", now());
            return null;
        });
        server.on("waybill/editWaybill", r -> {
            JsonObject driver = state.driver(r);
            if (driver == null) {
                return new Answer(Accounts.TOKEN_INVALID, "token失效", null);
            }
            JsonObject json = JsonParser.parseString(r.get("json")).getAsJsonObject();
            JsonObject row = own(state, driver, text(json, "waybillId"));
            if (row == null) {
                return new Answer(1, "运单不存在", null);
            }
            if (row.get("status").getAsInt() > 2) {
                return new Answer(1, "运单已签收，不能修改", null);
            }
            for (String field : new String[]{"loadingTime", "unloadTime", "loadingAmount", "unloadAmount", "firstPayment", "arrivePayment", "receiptPayment", "realDriverOilPrice", "realDriverLNGPrice"}) {
                if (json.has(field) && !json.get(field).isJsonNull() && !text(json, field).isEmpty()) {
                    row.add(field, json.get(field));
                }
            }
            if (json.has("loadPhotos")) {
                row.add("loadingPhotos", photos(row, json.get("loadPhotos"), "1"));
            }
            if (json.has("unloadPhotos") && row.get("status").getAsInt() >= 2) {
                row.add("unloadPhotos", photos(row, json.get("unloadPhotos"), "2"));
            }
            if (json.has("wlWaybillShortTransportVos") && json.get("wlWaybillShortTransportVos").isJsonArray()) {
                row.add("wlWaybillShortTransportVos", json.get("wlWaybillShortTransportVos"));
            }
            row.addProperty("updateTime", now());
            return null;
        });
        // The other waybills of the same site that can be loaded (type 0) or unloaded (1) with this one.
        server.on("waybill/checkZcWaybill", r -> {
            JsonObject driver = state.driver(r);
            if (driver == null) {
                return new Answer(Accounts.TOKEN_INVALID, "token失效", null);
            }
            JsonObject row = own(state, driver, r.get("waybillId"));
            if (row == null) {
                return new Answer(1, "运单不存在", null);
            }
            JsonArray list = new JsonArray();
            for (JsonObject other : state.findAll("waybills", "driverId", driver.get("driverId").getAsString())) {
                if (other.get("status").getAsInt() == Integer.parseInt(r.get("type")) && "6".equals(text(other, "sysSource"))) {
                    list.add(listRow(other));
                }
            }
            return list;
        });
        server.on("waybill/batchZcWaybillLoadOrUnload", r -> {
            JsonObject driver = state.driver(r);
            if (driver == null) {
                return new Answer(Accounts.TOKEN_INVALID, "token失效", null);
            }
            JsonObject json = JsonParser.parseString(r.get("json")).getAsJsonObject();
            JsonArray results = new JsonArray();
            String ids = text(json, "waybillIds");
            for (String id : ids.split(",")) {
                JsonObject one = json.deepCopy();
                one.addProperty("waybillId", id.trim());
                Object answer = apply(state, driver, one, false);
                JsonObject result = new JsonObject();
                result.addProperty("code", answer instanceof Answer ? ((Answer) answer).code : 0);
                result.addProperty("msg", answer instanceof Answer ? ((Answer) answer).msg : id.trim() + "操作成功");
                results.add(result);
            }
            return results;
        });
        // The driver's framework contract (sz), the branch office's (sub) and the line contract (zx).
        signing(server, "driverSignPdfDetailsSz", "driverSignPdfSz", "driverSignatureSz", "sz");
        signing(server, "yunShunJzPDF/downloadContract", "yunShunJzPDF/signContract", "yunShunJzPDF/signContractParam", "sub");
        signing(server, "yunShunJzPDF/downloadAgreementZx", "yunShunJzPDF/signAgreementZx", null, "zx");
        server.on("contractPdf", r -> {
            JsonObject driver = state.find("drivers", "driverId", r.get("driverId"));
            return driver == null || !signed(state, driver, r.get("contract")) ? new Answer(1, "合同未签署", null)
                    : pdf("Signed contract " + r.get("contract"), "Carrier: driver " + r.get("driverId"), "Signed");
        });
        server.on("jzPdf/showContract", r -> contractPdf(state, r, "Branch office contract"));
        server.on("jzPdf/showContractParam", r -> contractPdf(state, r, "Branch office contract"));
        server.on("jzPdf/showAgreementZx", r -> contractPdf(state, r, "Line contract"));
        server.on("downloadDriverSignPdfSz", r -> contractPdf(state, r, "Framework contract"));
        server.on("downloadDriverSignatureSz", r -> contractPdf(state, r, "Framework contract"));

        // Signing one waybill's own agreement.
        server.on("pdf/waybillSignCheck", r -> {
            JsonObject driver = state.driver(r);
            if (driver == null) {
                return new Answer(Accounts.TOKEN_INVALID, "token失效", null);
            }
            JsonObject row = own(state, driver, r.get("waybillId"));
            if (row == null) {
                return new Answer(1, "运单不存在", null);
            }
            if (intOf(row, "isSign") == 1) {
                return new Answer(1, "该运单已签署", null);
            }
            return null;
        });
        server.on("pdf/waybillSign", r -> {
            JsonObject driver = state.driver(r);
            if (driver == null) {
                return new Answer(Accounts.TOKEN_INVALID, "token失效", null);
            }
            JsonObject row = own(state, driver, r.get("waybillId"));
            if (row == null) {
                return new Answer(1, "运单不存在", null);
            }
            row.addProperty("isSign", 1);
            row.addProperty("pdfUrl", server.baseUrl() + "pdf/waybillSignShow?waybillId=" + text(row, "waybillId"));
            JsonObject sign = new JsonObject();
            sign.addProperty("personalPdfPath", text(row, "pdfUrl"));
            return sign;
        });
        server.on("pdf/waybillSignShow", r -> {
            JsonObject row = state.find("waybills", "waybillId", r.get("waybillId"));
            return row == null ? new Answer(1, "运单不存在", null) : pdf("Waybill agreement", "Waybill " + text(row, "waybillId"), intOf(row, "isSign") == 1 ? "Signed by the driver" : "Not signed yet");
        });

        // Insurance: the page to buy it, and the policy once bought.
        server.on("qzg/getUrl", r -> {
            JsonObject driver = state.driver(r);
            if (driver == null) {
                return new Answer(Accounts.TOKEN_INVALID, "token失效", null);
            }
            JsonObject row = own(state, driver, r.get("waybillId"));
            if (row == null) {
                return new Answer(1, "运单不存在", null);
            }
            if (intOf(row, "insuranceBuy") == 1) {
                return new Answer(1, "该运单已投保", null);
            }
            return server.baseUrl() + "qzg/buy?waybillId=" + text(row, "waybillId");
        });
        server.on("qzg/buy", r -> {
            JsonObject row = state.find("waybills", "waybillId", r.get("waybillId"));
            if (row == null) {
                return new Answer(1, "运单不存在", null);
            }
            row.addProperty("insuranceBuy", 1);
            row.addProperty("insuranceStatus", 1);
            row.addProperty("policyNo", "P" + text(row, "waybillId"));
            row.addProperty("policyVoucherUrl", server.baseUrl() + "qzg/policy?waybillId=" + text(row, "waybillId"));
            String html = "<html><body><h3>货运险已投保</h3><p>保单号 P" + text(row, "waybillId") + "</p></body></html>";
            return new Raw(html.getBytes(StandardCharsets.UTF_8), "text/html;charset=utf-8");
        });
        server.on("qzg/policy", r -> {
            JsonObject row = state.find("waybills", "waybillId", r.get("waybillId"));
            return row == null || intOf(row, "insuranceBuy") != 1 ? new Answer(1, "未投保", null) : pdf("Insurance policy", "Policy " + text(row, "policyNo"), "Waybill " + text(row, "waybillId"));
        });

        // The mini-program (qyb) checks: a driver who has not signed up gets code 10001.
        server.on("jq/driver/check", r -> {
            JsonObject driver = state.driver(r);
            if (driver == null) {
                return new Answer(Accounts.TOKEN_INVALID, "token失效", null);
            }
            return intOf(driver, "qybSigned") == 1 ? new JsonObject() : new Answer(NOT_SIGNED_QYB, "请先完成青易办签约", null);
        });
        // The weight-slip photos of the seed waybills.
        server.on("files/seed-weight.png", r -> new Raw(seedPhoto(), "image/png"));
        // Photo upload: the body is kept and served back under the path answered.
        server.on("upload", r -> {
            if (state.account(r) == null) {
                return new Answer(Accounts.TOKEN_INVALID, "token失效", null);
            }
            String path = "files/" + State.newId() + ".jpg";
            byte[] body = filePart(r.body);
            server.on(path, q -> new Raw(body, "image/jpeg"));
            JsonArray list = new JsonArray();
            JsonObject file = new JsonObject();
            file.addProperty("path", path);
            list.add(file);
            return list;
        });
    }

    /** A plain grey picture standing for a photographed weight slip. */
    private static byte[] seedPhoto() throws java.io.IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(160, 100, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(0xDDDDDD));
        g.fillRect(0, 0, 160, 100);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The file of a multipart body: the bytes of its first part that names a filename. */
    private static byte[] filePart(byte[] body) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int lineEnd = text.indexOf("\r\n");
        if (!text.startsWith("--") || lineEnd < 0) {
            return body;
        }
        String boundary = "\r\n" + text.substring(0, lineEnd);
        int named = text.indexOf("filename=");
        if (named < 0) {
            return body;
        }
        int start = text.indexOf("\r\n\r\n", named) + 4;
        int end = text.indexOf(boundary, start);
        return text.substring(start, end < 0 ? text.length() : end).getBytes(StandardCharsets.ISO_8859_1);
    }

    /** Load (type 0) or unload (type 1) one waybill, from the app's LoadParamVo. */
    private static Object loadOrUnload(State state, StubServer.Request r, boolean byPoint) {
        JsonObject driver = state.driver(r);
        if (driver == null) {
            return new Answer(Accounts.TOKEN_INVALID, "token失效", null);
        }
        Object answer = apply(state, driver, JsonParser.parseString(r.get("json")).getAsJsonObject(), byPoint);
        if (answer instanceof Answer) {
            return answer;
        }
        JsonObject result = new JsonObject();
        result.addProperty("actionFlag", true);
        result.addProperty("msg", (String) answer);
        return result;
    }

    private static Object apply(State state, JsonObject driver, JsonObject json, boolean byPoint) {
        JsonObject row = own(state, driver, text(json, "waybillId"));
        if (row == null) {
            return new Answer(1, "运单不存在", null);
        }
        int type = json.get("type").getAsInt();
        int status = row.get("status").getAsInt();
        if (byPoint != "4".equals(text(row, "sysSource"))) {
            return new Answer(1, byPoint ? "该运单不按站点打卡" : "该运单需按站点打卡", null);
        }
        String time = text(json, "time").isEmpty() ? now() : text(json, "time");
        if (type == 0) {
            if (status != 0) {
                return new Answer(1, "运单不是待装货状态", null);
            }
            row.addProperty("status", 1);
            row.addProperty("loadingGraspTime", now());
            record(row, json, "loading", time, "mapStartAddress", "1");
            return "装货成功";
        }
        if (status != 1) {
            return new Answer(1, "运单不是待卸货状态", null);
        }
        if (!text(row, "loadingTime").isEmpty() && time.compareTo(text(row, "loadingTime")) < 0) {
            return new Answer(1, "卸货时间不能早于装货时间", null);
        }
        row.addProperty("status", 2);
        record(row, json, "unload", time, "mapEndAddress", "2");
        return "卸货成功";
    }

    /** Keeps a load ("loading") or an unload ("unload") on the row: its time, amount, fix, address and photos. */
    private static void record(JsonObject row, JsonObject json, String side, String time, String addressField, String photoType) {
        row.addProperty(side + "Time", time);
        if (!text(json, "amount").isEmpty()) {
            row.addProperty(side + "Amount", number(json.get("amount").getAsDouble()));
        }
        row.addProperty(side + "Latitude", text(json, "latitude"));
        row.addProperty(side + "Longitude", text(json, "longitude"));
        row.addProperty(addressField, text(json, "address"));
        if (json.has("photos")) {
            row.add(side + "Photos", photos(row, json.get("photos"), photoType));
        }
    }

    /**
     * One contract (the driver's framework contract "sz", the branch office's "sub", the line
     * contract "zx"): its details (null until signed), sign, sign with name and ID number. A signed
     * contract is a row of "contractSigns".
     */
    private static void signing(StubServer server, String details, String sign, String signWithParam, String contract) {
        State state = server.state;
        server.on(details, r -> {
            JsonObject driver = state.driver(r);
            if (driver == null) {
                return new Answer(Accounts.TOKEN_INVALID, "token失效", null);
            }
            return signed(state, driver, contract) ? signDetail(server, driver, contract) : null;
        });
        StubServer.Endpoint signer = r -> {
            JsonObject driver = state.driver(r);
            if (driver == null) {
                return new Answer(Accounts.TOKEN_INVALID, "token失效", null);
            }
            if (r.get("driverName") != null) {
                String name = Crypto.aesDecrypt(r.get("driverName"));
                String idCard = Crypto.aesDecrypt(r.get("driverIdCard"));
                if (name.length() < 2 || idCard.length() != 18) {
                    return new Answer(1, "姓名或身份证号有误", null);
                }
            }
            if (!signed(state, driver, contract)) {
                JsonObject row = new JsonObject();
                row.addProperty("driverId", driver.get("driverId").getAsString());
                row.addProperty("contract", contract);
                row.addProperty("signTime", now());
                state.table("contractSigns").add(row);
            }
            return signDetail(server, driver, contract);
        };
        server.on(sign, signer);
        if (signWithParam != null) {
            server.on(signWithParam, signer);
        }
    }

    private static boolean signed(State state, JsonObject driver, String contract) {
        for (JsonObject row : state.findAll("contractSigns", "driverId", driver.get("driverId").getAsString())) {
            if (contract.equals(text(row, "contract"))) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject signDetail(StubServer server, JsonObject driver, String contract) {
        JsonObject sign = new JsonObject();
        sign.addProperty("personalPdfPath", "contractPdf?contract=" + contract + "&driverId=" + driver.get("driverId").getAsString());
        return sign;
    }

    private static Object contractPdf(State state, StubServer.Request r, String title) {
        String accountId = r.get("token") == null ? null : state.tokens.get(r.get("token"));
        JsonObject driver = accountId == null ? null : state.find("drivers", "accountId", accountId);
        if (driver == null) {
            return new Answer(Accounts.TOKEN_INVALID, "token失效", null);
        }
        return pdf(title, "Carrier: driver " + driver.get("driverId").getAsString(), "Read to the end, then sign.");
    }

    /** The waybill of this driver, or null. */
    private static JsonObject own(State state, JsonObject driver, String waybillId) {
        JsonObject row = state.find("waybills", "waybillId", waybillId);
        return row != null && driver.get("driverId").getAsString().equals(text(row, "driverId")) ? row : null;
    }

    /** A list row (OrderListVo.ListBean): the stored row with the personal fields encrypted. */
    private static JsonObject listRow(JsonObject row) {
        JsonObject out = row.deepCopy();
        Accounts.encrypt(out, "driverName", "driverMobile", "truckNo");
        return out;
    }

    /** The detail (OrderListDetailVo): the row, with its driver, truck and the sites' coordinates, personal fields encrypted. */
    private static JsonObject detail(JsonObject row, JsonObject driverRow) {
        JsonObject out = listRow(row);
        JsonObject driver = new JsonObject();
        driver.addProperty("driverId", text(row, "driverId"));
        driver.addProperty("realName", text(row, "driverName"));
        driver.addProperty("mobile", text(row, "driverMobile"));
        driver.add("auditStatus", driverRow.get("auditStatus"));
        Accounts.encrypt(driver, "realName", "mobile");
        out.add("driver", driver);
        JsonObject truck = new JsonObject();
        truck.addProperty("truckId", text(row, "truckId"));
        truck.addProperty("truckNo", text(row, "truckNo"));
        truck.addProperty("deadWeight", text(row, "deadWeight"));
        Accounts.encrypt(truck, "truckNo");
        out.add("truck", truck);
        for (String side : new String[]{"start", "end"}) {
            out.add(side + "AddressLatitude", row.get(side + "Latitude"));
            out.add(side + "AddressLongitude", row.get(side + "Longitude"));
        }
        return out;
    }

    private static JsonArray photos(JsonObject row, JsonElement sent, String photoType) {
        JsonArray out = new JsonArray();
        if (sent == null || !sent.isJsonArray()) {
            return out;
        }
        for (JsonElement e : sent.getAsJsonArray()) {
            String path = e.isJsonPrimitive() ? e.getAsString() : e.isJsonObject() ? text(e.getAsJsonObject(), "path") : "";
            if (path.isEmpty()) {
                continue;
            }
            JsonObject photo = new JsonObject();
            photo.addProperty("id", State.newId());
            photo.addProperty("path", path);
            photo.addProperty("waybillId", text(row, "waybillId"));
            photo.addProperty("photoType", photoType);
            photo.addProperty("createTime", now());
            out.add(photo);
        }
        return out;
    }

    /** A one-page PDF with the given lines (Helvetica, so plain ASCII). */
    static Raw pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 60 780 Td 20 TL\n");
        for (String line : lines) {
            text.append('(').append(line.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        text.append("ET\n");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "endstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return new Raw(pdf.toString().getBytes(StandardCharsets.ISO_8859_1), "application/pdf");
    }

    static String text(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }

    private static int intOf(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsInt() : 0;
    }

    private static String number(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
