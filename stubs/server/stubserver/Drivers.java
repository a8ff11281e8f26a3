// Part of the backend's stand-in: the me tab: driver certification, face check, vehicles, trailers, payees and bank cards, funds.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import stubserver.StubServer.Answer;
import stubserver.StubServer.Raw;

final class Drivers {
    private Drivers() {
    }

    static void register(StubServer server) {
        State state = server.state;
        server.on("driver/driverManage/updateUserLogo", r -> {
            JsonObject account = state.account(r);
            if (account == null) {
                return invalid();
            }
            account.addProperty("userLogo", json(r).get("userLogo").getAsString());
            return account.get("userLogo").getAsString();
        });
        server.on("cemOil/getOilBalance", r -> {
            JsonObject driver = state.driver(r);
            if (driver == null) {
                return invalid();
            }
            JsonObject oil = state.find("oilAccounts", "driverId", driver.get("driverId").getAsString());
            JsonObject balance = new JsonObject();
            balance.addProperty("balanceOil", oil == null ? "0.00" : oil.get("balanceOil").getAsString());
            balance.addProperty("balanceLNG", oil == null ? "0.00" : oil.get("balanceLNG").getAsString());
            return balance;
        });
        // a hint when the driving licence runs out within 30 days or has run out; else empty
        server.on("driver/getDriverLincenseTime", r -> {
            JsonObject driver = state.find("drivers", "driverId", json(r).get("driverId").getAsString());
            if (driver == null || !driver.has("drivingLimit") || driver.get("drivingLimit").isJsonNull()) {
                return "";
            }
            LocalDate limit = LocalDate.parse(driver.get("drivingLimit").getAsString());
            if (limit.isBefore(LocalDate.now())) {
                return "您的驾驶证已于" + limit + "过期，请及时更新";
            }
            return limit.isBefore(LocalDate.now().plusDays(30)) ? "您的驾驶证将于" + limit + "到期，请及时更新" : "";
        });
        server.on("driver/driverManage/driverEvaluateGet", r -> {
            JsonObject driver = state.find("drivers", "driverId", r.get("driverId"));
            JsonObject evaluation = state.find("driverRatings", "driverId", r.get("driverId"));
            if (driver == null || evaluation == null) {
                return new Answer(1, "暂无评价", null);
            }
            JsonObject vo = evaluation.deepCopy();
            vo.addProperty("realName", driver.get("realName").getAsString());
            vo.addProperty("mobile", driver.get("mobile").getAsString());
            return vo;
        });
        server.on("complaint/createDriverComplaint", r -> {
            JsonObject driver = state.driver(r);
            if (driver == null) {
                return invalid();
            }
            JsonObject complaint = new JsonObject();
            complaint.addProperty("complaintId", State.newId());
            complaint.addProperty("driverId", driver.get("driverId").getAsString());
            complaint.addProperty("content", r.get("content"));
            state.table("complaints").add(complaint);
            return complaint.get("complaintId").getAsString();
        });
        server.on("jq/tax/info", r -> {
            JsonObject tax = state.find("taxInfos", "driverId", r.get("driverId"));
            return tax == null ? new Answer(1, "暂无税务信息", null) : tax;
        });
        // the platform's business licence, drawn as a plain picture and sent as base64
        server.on("jq/licence", r -> {
            BufferedImage image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(0xFFF8E7));
            g.fillRect(0, 0, 300, 200);
            g.setColor(new Color(0xC0392B));
            g.drawRect(10, 10, 279, 179);
            g.drawString("BUSINESS LICENCE " + r.get("driverId"), 40, 100);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return Base64.getEncoder().encodeToString(png.toByteArray());
        });
        server.on("waybill/getDriverCashPriceSum", r -> {
            JsonObject driver = state.driver(r);
            if (driver == null) {
                return invalid();
            }
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject fund : funds(state, driver, json(r).get("month").getAsString())) {
                sum = sum.add(fund.get("realDriverCashPrice").getAsBigDecimal());
            }
            JsonObject vo = new JsonObject();
            vo.addProperty("sum", sum);
            return vo;
        });
        server.on("waybill/getDriverCashPriceList", r -> {
            JsonObject driver = state.driver(r);
            if (driver == null) {
                return invalid();
            }
            JsonObject param = json(r);
            return page(funds(state, driver, param.get("month").getAsString()), param);
        });
        StubServer.Endpoint vehicles = r -> {
            JsonObject driver = state.driver(r);
            if (driver == null) {
                return invalid();
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject vehicle : state.findAll("vehicles", "driverId", driver.get("driverId").getAsString())) {
                rows.add(shown(vehicle, "truckNo"));
            }
            return page(rows, json(r));
        };
        server.on("vehicle/listApp", vehicles);
        server.on("vehicle/listAppRRS", vehicles);
        server.on("vehicle/delete", r -> {
            JsonObject param = json(r);
            JsonObject vehicle = owned(state, "vehicles", "truckId", param.get("truckId").getAsString(), param.get("driverId").getAsString());
            if (vehicle == null) {
                return new Answer(1, "车辆不存在", null);
            }
            state.table("vehicles").remove(vehicle);
            return "删除成功";
        });
        // links a trailer to a tractor of the driver
        server.on("vehicle/updateTrailer2", r -> {
            JsonObject driver = state.driver(r);
            if (driver == null) {
                return invalid();
            }
            JsonObject param = json(r);
            JsonObject vehicle = owned(state, "vehicles", "truckId", param.get("truckId").getAsString(), driver.get("driverId").getAsString());
            JsonObject trailer = state.find("trailers", "trailerId", param.get("trailerId").getAsString());
            if (vehicle == null || trailer == null) {
                return new Answer(1, "车辆或挂车不存在", null);
            }
            vehicle.addProperty("trailerId", trailer.get("trailerId").getAsString());
            vehicle.addProperty("trailerNo", trailer.get("trailerNo").getAsString());
            return "修改成功";
        });
        server.on("vehicle/getDetail", r -> {
            JsonObject vehicle = state.find("vehicles", "truckId", json(r).get("truckId").getAsString());
            return vehicle == null ? new Answer(1, "车辆不存在", null) : shown(vehicle, "truckNo");
        });
        // a new vehicle of the signed-in driver, waiting for review; a plate that is taken is refused
        server.on("vehicle/add", r -> add(state, r, "vehicles", "truckId", "truckNo", "该车牌号已存在"));
        server.on("vehicle/update", r -> update(state, r, "vehicles", "truckId", "truckNo", "车辆不存在"));
        server.on("trailer/getDetail", r -> {
            JsonObject trailer = state.find("trailers", "trailerId", json(r).get("trailerId").getAsString());
            return trailer == null ? new Answer(1, "挂车不存在", null) : shown(trailer, "trailerNo");
        });
        // a trailer the platform already knows by its plate, shown as it is
        server.on("ownerTrailer/getTrailerByTrailerNo", r -> {
            JsonObject trailer = state.find("trailers", "trailerNo", Crypto.aesDecrypt(json(r).get("trailerNo").getAsString()));
            return trailer == null ? new Answer(1, "平台暂无该挂车", null) : shown(trailer, "trailerNo");
        });
        // a new trailer of the signed-in driver, waiting for review; a plate that is taken is refused
        server.on("trailer/add", r -> add(state, r, "trailers", "trailerId", "trailerNo", "该挂车车牌号已存在"));
        server.on("trailer/update", r -> update(state, r, "trailers", "trailerId", "trailerNo", "挂车不存在"));
        server.on("trailer/listApp", r -> {
            JsonObject driver = state.driver(r);
            if (driver == null) {
                return invalid();
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject trailer : state.findAll("trailers", "driverId", driver.get("driverId").getAsString())) {
                rows.add(shown(trailer, "trailerNo"));
            }
            return page(rows, json(r));
        });
        server.on("trailer/deleteDriver", r -> {
            JsonObject param = json(r);
            JsonObject trailer = owned(state, "trailers", "trailerId", param.get("trailerId").getAsString(), param.get("relationDriverId").getAsString());
            if (trailer == null) {
                return new Answer(1, "挂车不存在", null);
            }
            state.table("trailers").remove(trailer);
            for (JsonObject vehicle : state.findAll("vehicles", "trailerId", trailer.get("trailerId").getAsString())) {
                vehicle.remove("trailerId");
                vehicle.remove("trailerNo");
            }
            return "删除成功";
        });
        // drivers whose name or mobile holds the words searched (all when empty)
        server.on("driver/driverManage/listAll", r -> {
            JsonObject param = json(r);
            String words = param.has("realNameOrMobile") ? Crypto.aesDecrypt(param.get("realNameOrMobile").getAsString()) : "";
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject driver : state.table("drivers")) {
                if (words == null || words.isEmpty() || driver.get("realName").getAsString().contains(words)
                        || driver.get("mobile").getAsString().contains(words)) {
                    JsonObject row = new JsonObject();
                    row.add("driverId", driver.get("driverId"));
                    row.add("realName", driver.get("realName"));
                    row.add("mobile", driver.get("mobile"));
                    Accounts.encrypt(row, "realName", "mobile");
                    rows.add(row);
                }
            }
            return page(rows, param);
        });
        // the vehicle's main driver (the one in charge of it) changes
        server.on("vehicle/updateDriverId", r -> {
            JsonObject param = json(r);
            JsonObject vehicle = state.find("vehicles", "truckId", param.get("truckId").getAsString());
            JsonObject driver = state.find("drivers", "driverId", param.get("driverId").getAsString());
            if (vehicle == null || driver == null) {
                return new Answer(1, "车辆或司机不存在", null);
            }
            vehicle.addProperty("masterDriverId", driver.get("driverId").getAsString());
            vehicle.addProperty("masterDriverName", driver.get("realName").getAsString());
            return "修改成功";
        });
        payees(server, state);
        certification(server, state);
        faceCheck(server, state);
    }

    /** The face check: a token for the driver's own name and ID number, then the liveness data's verdict. */
    private static void faceCheck(StubServer server, State state) {
        server.on("face/token", r -> {
            JsonObject driver = state.find("drivers", "driverId", r.get("driverId"));
            if (driver == null) {
                return new Answer(1, "司机不存在", null);
            }
            String name = Crypto.aesDecrypt(r.get("realName"));
            String idCard = Crypto.aesDecrypt(r.get("identityCard"));
            if (!driver.get("realName").getAsString().equals(name) || !driver.get("identityCard").getAsString().equals(idCard)) {
                return new Answer(1, "姓名与身份证号不一致", null);
            }
            JsonObject token = new JsonObject();
            token.addProperty("bizToken", State.newId());
            token.addProperty("driverId", driver.get("driverId").getAsString());
            state.table("faceTokens").add(token);
            JsonObject vo = new JsonObject();
            vo.addProperty("bizToken", token.get("bizToken").getAsString());
            return vo;
        });
        server.on("face/verify", r -> {
            JsonObject token = state.find("faceTokens", "bizToken", r.get("bizToken"));
            if (token == null || !token.get("driverId").getAsString().equals(r.get("driverId"))) {
                return new Answer(1, "认证已失效，请重新认证", null);
            }
            state.table("faceTokens").remove(token);
            // Any non-empty liveness data passes here and its content is never examined, so no
            // face is compared against the driver's name or ID number.
            if (r.get("megliveData") == null || r.get("megliveData").isEmpty()) {
                return new Answer(1, "未检测到活体数据", null);
            }
            state.find("drivers", "driverId", r.get("driverId")).addProperty("authStatus", "1");
            JsonObject vo = new JsonObject();
            vo.addProperty("bizToken", token.get("bizToken").getAsString());
            return vo;
        });
    }

    /** Driver certification: the ID number check, OCR and the submitted details. */
    private static void certification(StubServer server, State state) {
        // an ID number that another driver holds is refused; a free one is "done" (no data)
        server.on("driver/checkIdentityCard", r -> {
            JsonObject driver = state.driver(r);
            String idCard = Crypto.aesDecrypt(json(r).get("identityCard").getAsString());
            JsonObject holder = state.find("drivers", "identityCard", idCard);
            if (holder != null && holder != driver) {
                return new Answer(2002, "该身份证号已被其他司机认证", null);
            }
            return null;
        });
        // the stand-in can't read pictures: it answers that nothing was recognised
        server.on("tencent/ocrByUrl", r -> new Answer(1, "未能识别证件信息，请手动填写", null));
        // an account without a driver (a new one) becomes a driver by certifying
        server.on("driver/driverManage/update", r -> {
            JsonObject account = state.account(r);
            if (account == null) {
                return invalid();
            }
            JsonObject driver = state.driver(r);
            if (driver == null) {
                driver = new JsonObject();
                driver.addProperty("driverId", State.newId());
                driver.addProperty("accountId", account.get("accountId").getAsString());
                driver.addProperty("mobile", account.get("mobile").getAsString());
                driver.addProperty("enable", 1);
                driver.addProperty("source", "0");
                driver.addProperty("authStatus", "0");
                state.table("drivers").add(driver);
            }
            JsonObject param = json(r);
            for (String field : new String[]{"realName", "identityCard", "drivingCard"}) {
                if (param.has(field)) {
                    driver.addProperty(field, Crypto.aesDecrypt(param.get(field).getAsString()));
                }
            }
            for (String field : new String[]{"quasiDriving", "drivingLimitStart", "drivingLimit", "issuingAuthority", "driverLicenseOriginalPic",
                    "driverLicenseSecondaryPic", "qualificationPic", "IDcardFrontPic", "IDcardObversePic", "sex"}) {
                if (param.has(field) && !param.get(field).isJsonNull()) {
                    driver.add(field, param.get(field));
                }
            }
            driver.addProperty("isDraft", 0);
            driver.addProperty("auditStatus", 1);
            account.addProperty("realName", driver.get("realName").getAsString());
            return "提交成功";
        });
    }

    /** Payees (收款人) and their bank cards, PayeeApi's endpoints named after its methods. */
    private static void payees(StubServer server, State state) {
        // the payees whose agreement the driver signed, one row each on the agreements page
        server.on("payee/getPayeeAgreementList", r -> {
            JsonObject driver = state.driver(r);
            if (driver == null) {
                return invalid();
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject payee : state.findAll("payees", "driverId", driver.get("driverId").getAsString())) {
                JsonObject row = payee.deepCopy();
                // the agreements page shows the name as it comes and sends the ID number back to be encrypted once
                Accounts.encrypt(row, "mobile", "bankCard");
                rows.add(row);
            }
            return State.array(rows);
        });
        // the path (on the picture server, here the stub) of the agreement signed with the payee of the ID number
        server.on("payee/getPayeeAgreementPdf", r -> {
            String idCard = Crypto.aesDecrypt(r.get("applyId"));
            for (JsonObject payee : state.findAll("payees", "driverId", r.get("driverId"))) {
                if (payee.get("idCard").getAsString().equals(idCard)) {
                    String path = "files/payee_agreement_" + payee.get("payeeId").getAsString() + ".pdf";
                    Raw pdf = Waybills.pdf("Payee agreement", "Payee: " + payee.get("payeeId").getAsString(), "Driver: " + r.get("driverId"));
                    server.on(path, get -> pdf);
                    return path;
                }
            }
            return new Answer(1, "暂无收款协议", null);
        });
        // the general receiving agreement of the driver signed in with the token of the query
        server.on("downloadReceiveSignature", r -> {
            String accountId = r.get("token") == null ? null : state.tokens.get(r.get("token"));
            JsonObject driver = accountId == null ? null : state.find("drivers", "accountId", accountId);
            if (driver == null) {
                return invalid();
            }
            return Waybills.pdf("Receiving agreement", "Driver: " + driver.get("driverId").getAsString());
        });
        server.on("payee/getPayeeList", r -> {
            JsonObject driver = state.driver(r);
            if (driver == null) {
                return invalid();
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject payee : state.findAll("payees", "driverId", driver.get("driverId").getAsString())) {
                JsonObject row = payee.deepCopy();
                Accounts.encrypt(row, "payeeName", "mobile", "idCard", "bankCard");
                rows.add(row);
            }
            return State.array(rows);
        });
        server.on("payee/setDefaultPayee", r -> {
            JsonObject param = json(r);
            String driverId = param.get("driverId").getAsString();
            JsonObject payee = owned(state, "payees", "payeeId", param.get("payeeId").getAsString(), driverId);
            if (payee == null) {
                return new Answer(1, "收款人不存在", null);
            }
            for (JsonObject other : state.findAll("payees", "driverId", driverId)) {
                other.addProperty("defaultType", other == payee ? 1 : 2);
            }
            return payee.get("payeeId").getAsString();
        });
        server.on("payee/delPayee", r -> {
            JsonObject param = json(r);
            JsonObject payee = owned(state, "payees", "payeeId", param.get("payeeId").getAsString(), param.get("driverId").getAsString());
            if (payee == null) {
                return new Answer(1, "收款人不存在", null);
            }
            if (payee.get("defaultType").getAsInt() == 1) {
                return new Answer(1, "默认收款人不能删除", null);
            }
            state.table("payees").remove(payee);
            return "删除成功";
        });
        // a person the platform knows by the ID number (a payee of any driver, or a driver), to fill in
        server.on("payee/getPayeeInfoByID", r -> {
            String idCard = Crypto.aesDecrypt(json(r).get("idCard").getAsString());
            JsonObject info = new JsonObject();
            JsonObject payee = state.find("payees", "idCard", idCard);
            JsonObject driver = state.find("drivers", "identityCard", idCard);
            if (payee != null) {
                info.add("payeeName", payee.get("payeeName"));
                info.add("mobile", payee.get("mobile"));
            } else if (driver != null) {
                info.add("payeeName", driver.get("realName"));
                info.add("mobile", driver.get("mobile"));
            } else {
                return new Answer(1, "未查询到收款人信息", null);
            }
            info.addProperty("idCard", idCard);
            Accounts.encrypt(info, "payeeName", "mobile", "idCard");
            return info;
        });
        // an ID number of 17 digits and a digit or X, with a real birth date
        server.on("payee/checkIdCard", r -> {
            String idCard = Crypto.aesDecrypt(json(r).get("idCard").getAsString());
            try {
                // Only the layout and the birth date are tested; the check character that ends an
                // 18-character ID number is not worked out from the first seventeen digits.
                java.time.LocalDate.parse(idCard.substring(6, 14), java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
            } catch (RuntimeException e) {
                return new Answer(1, "身份证号格式有误", null);
            }
            return idCard.matches("\\d{17}[\\dX]") ? "校验通过" : new Answer(1, "身份证号格式有误", null);
        });
        // the SMS code that confirms the driver adds the payee, sent to the driver's mobile
        server.on("payee/addPaySendSmsCode", r -> Accounts.sendSms(state, Crypto.aesDecrypt(r.get("mobile"))));
        server.on("payee/checkSendMsg", r -> {
            String mobile = Crypto.aesDecrypt(r.get("userName"));
            if (!Accounts.smsCodeMatches(state, mobile, Crypto.aesDecrypt(r.get("ruleCode")))) {
                return new Answer(1, "验证码错误", null);
            }
            state.smsCodes.remove(mobile);
            return "验证成功";
        });
        // the payee's account at the payment provider, by the ID number the app sends (in the field "mobile"):
        // opened (1) once signed on the provider's page, or for a payee already opened
        server.on("payee/checkAcctStatus", r -> {
            JsonObject account = payeeAccount(state, Crypto.aesDecrypt(r.get("mobile")));
            JsonObject vo = new JsonObject();
            vo.add("merchantUserId", account.get("merchantUserId"));
            vo.add("acctStatus", account.get("acctStatus"));
            JsonObject payee = state.find("payees", "idCard", account.get("idCard").getAsString());
            vo.addProperty("jzBindBankcardStatus", payee != null && payee.get("jzBindBankcardStatus").getAsInt() == 1 ? 1 : 2);
            return vo;
        });
        // the provider's signing page for the account: loading it is signing
        server.on("payee/signPayee", r -> {
            JsonObject account = state.find("payeeAccounts", "merchantUserId", r.get("payeeId"));
            if (account == null || !account.get("idCard").getAsString().equals(Crypto.aesDecrypt(r.get("idCard")))) {
                return new Answer(1, "收款人账户不存在", null);
            }
            account.addProperty("payeeName", Crypto.aesDecrypt(r.get("payeeName")));
            JsonObject vo = new JsonObject();
            vo.addProperty("url", server.baseUrl() + "acct/sign?merchantUserId=" + account.get("merchantUserId").getAsString());
            return vo;
        });
        server.on("acct/sign", r -> {
            JsonObject account = state.find("payeeAccounts", "merchantUserId", r.get("merchantUserId"));
            String page = account == null ? "<p>签约链接已失效</p>" : "<h3>签约完成</h3><p>" + account.get("payeeName").getAsString() + "</p>";
            if (account != null) {
                account.addProperty("acctStatus", 1);
            }
            return new Raw(("<html><body>" + page + "</body></html>").getBytes(StandardCharsets.UTF_8), "text/html;charset=utf-8");
        });
        // a new payee of the driver, whose account is signed; an ID number already among them is refused
        server.on("payee/addPayee", r -> {
            JsonObject param = json(r);
            String driverId = param.get("driverId").getAsString();
            String idCard = Crypto.aesDecrypt(param.get("idCard").getAsString());
            JsonObject account = state.find("payeeAccounts", "merchantUserId", param.get("merchantUserId").getAsString());
            if (account == null || account.get("acctStatus").getAsInt() != 1 || !account.get("idCard").getAsString().equals(idCard)) {
                return new Answer(1, "收款人尚未完成签约", null);
            }
            for (JsonObject other : state.findAll("payees", "driverId", driverId)) {
                if (other.get("idCard").getAsString().equals(idCard)) {
                    return new Answer(1, "该收款人已添加", null);
                }
            }
            JsonObject payee = new JsonObject();
            payee.addProperty("payeeId", State.newId());
            payee.addProperty("driverId", driverId);
            payee.addProperty("merchantUserId", account.get("merchantUserId").getAsString());
            payee.addProperty("payeeName", Crypto.aesDecrypt(param.get("payeeName").getAsString()));
            payee.addProperty("mobile", Crypto.aesDecrypt(param.get("mobile").getAsString()));
            payee.addProperty("idCard", idCard);
            payee.addProperty("bindBankcardStatus", 2);
            payee.addProperty("jzBindBankcardStatus", 2);
            payee.addProperty("openAccountStatus", 1);
            boolean asDefault = "1".equals(param.get("defaultType").getAsString()) || state.findAll("payees", "driverId", driverId).isEmpty();
            if (asDefault) {
                state.findAll("payees", "driverId", driverId).forEach(other -> other.addProperty("defaultType", 2));
            }
            payee.addProperty("defaultType", asDefault ? 1 : 2);
            state.table("payees").add(payee);
            JsonObject vo = payee.deepCopy();
            Accounts.encrypt(vo, "payeeName", "mobile", "idCard");
            return vo;
        });
        // the bank's check of name, ID number and card: a card bound to another person is refused
        server.on("payee/bankVerify", r -> {
            JsonObject param = json(r);
            String idCard = Crypto.aesDecrypt(param.get("identityCard").getAsString());
            String card = Crypto.aesDecrypt(param.get("bankCard").getAsString());
            JsonObject result = new JsonObject();
            JsonObject holder = state.find("payees", "bankCard", card);
            // The bank is not asked: a card passes when it is 16 to 19 digits long and no payee
            // with another ID number holds it, and the name sent with it is not read.
            if (!card.matches("\\d{16,19}")) {
                result.addProperty("code", "1");
                result.addProperty("message", "银行卡号有误");
            } else if (holder != null && !holder.get("idCard").getAsString().equals(idCard)) {
                result.addProperty("code", "1");
                result.addProperty("message", "银行卡与持卡人信息不一致");
            } else {
                result.addProperty("code", "0");
                result.addProperty("message", "认证通过");
            }
            JsonObject vo = new JsonObject();
            vo.addProperty("code", 0);
            vo.addProperty("msg", "success");
            vo.add("data", result);
            return vo;
        });
        // the card goes on the driver's payee, with the bank's and city's names from the dictionaries
        server.on("payee/addBank", r -> {
            JsonObject param = json(r);
            JsonObject payee = owned(state, "payees", "payeeId", param.get("payeeId").getAsString(), param.get("driverId").getAsString());
            if (payee == null) {
                return new Answer(1, "收款人不存在", null);
            }
            JsonObject account = payeeAccount(state, payee.get("idCard").getAsString());
            if (account.get("acctStatus").getAsInt() != 1) {
                return new Answer(1, "收款人尚未完成签约", null);
            }
            JsonObject bank = state.find("banks", "bankCode", param.get("openBank").getAsString());
            JsonObject city = msCity(state.table("msCities"), param.get("bankCity").getAsString());
            payee.addProperty("bankCard", Crypto.aesDecrypt(param.get("bankCard").getAsString()));
            payee.addProperty("openBank", param.get("openBank").getAsString());
            payee.addProperty("openBankName", bank == null ? "" : bank.get("bankName").getAsString());
            payee.addProperty("bankCity", param.get("bankCity").getAsString());
            payee.addProperty("bankCityName", city == null ? "" : city.get("divisionName").getAsString());
            payee.add("bankCardPic", param.get("bankCardPic"));
            payee.addProperty("bindBankcardStatus", 1);
            payee.addProperty("jzBindBankcardStatus", 1);
            return "绑定成功";
        });
        // the card comes off the driver's payee of the ID number
        server.on("payee/removeBankCard", r -> {
            JsonObject driver = state.driver(r);
            if (driver == null) {
                return invalid();
            }
            String idCard = Crypto.aesDecrypt(json(r).get("idCard").getAsString());
            for (JsonObject payee : state.findAll("payees", "driverId", driver.get("driverId").getAsString())) {
                if (payee.get("idCard").getAsString().equals(idCard) && payee.has("bankCard")) {
                    for (String field : new String[]{"bankCard", "openBank", "openBankName", "bankCity", "bankCityName", "bankCardPic"}) {
                        payee.remove(field);
                    }
                    payee.addProperty("bindBankcardStatus", 2);
                    payee.addProperty("jzBindBankcardStatus", 2);
                    return "解绑成功";
                }
            }
            return new Answer(1, "该收款人未绑定银行卡", null);
        });
    }

    /** The payment provider's account of the person with the ID number, made (not opened) on first look. */
    private static JsonObject payeeAccount(State state, String idCard) {
        JsonObject account = state.find("payeeAccounts", "idCard", idCard);
        if (account == null) {
            boolean opened = false;
            for (JsonObject payee : state.findAll("payees", "idCard", idCard)) {
                opened |= payee.has("openAccountStatus") && payee.get("openAccountStatus").getAsInt() == 1;
            }
            account = new JsonObject();
            account.addProperty("merchantUserId", State.newId());
            account.addProperty("idCard", idCard);
            account.addProperty("payeeName", "");
            account.addProperty("acctStatus", opened ? 1 : 0);
            state.table("payeeAccounts").add(account);
        }
        return account;
    }

    /** The division with the code in the city dictionary (provinces and their cities), or null. */
    private static JsonObject msCity(List<JsonObject> divisions, String code) {
        for (JsonObject division : divisions) {
            if (division.get("divisionCode").getAsString().equals(code)) {
                return division;
            }
            List<JsonObject> children = new ArrayList<>();
            division.getAsJsonArray("childList").forEach(child -> children.add(child.getAsJsonObject()));
            JsonObject found = msCity(children, code);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static Answer invalid() {
        return new Answer(Accounts.TOKEN_INVALID, "token失效", null);
    }

    /** The form field "json" that most calls send, parsed. */
    static JsonObject json(StubServer.Request r) {
        String json = r.get("json");
        return json == null ? new JsonObject() : JsonParser.parseString(json).getAsJsonObject();
    }

    /** The row of the table with the id that belongs to the driver, or null. */
    static JsonObject owned(State state, String table, String idField, String id, String driverId) {
        for (JsonObject row : state.findAll(table, idField, id)) {
            if (row.has("driverId") && row.get("driverId").getAsString().equals(driverId)) {
                return row;
            }
        }
        return null;
    }

    private static List<JsonObject> funds(State state, JsonObject driver, String month) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject fund : state.findAll("funds", "driverId", driver.get("driverId").getAsString())) {
            if (fund.get("realCreateTime").getAsString().startsWith(month)) {
                rows.add(fund);
            }
        }
        return rows;
    }

    /** A vehicle or trailer as the app reads it: a copy with the plates and the main driver's name encrypted. */
    private static JsonObject shown(JsonObject row, String plateField) {
        JsonObject vo = row.deepCopy();
        Accounts.encrypt(vo, plateField, "masterDriverName");
        if ("truckNo".equals(plateField)) {
            Accounts.encrypt(vo, "trailerNo");
        }
        return vo;
    }
    /** One page of the rows, as the app's paged beans: total, pageNo, pageSize, pages, list. */
    static JsonObject page(List<JsonObject> rows, JsonObject param) {
        return page(rows, param.has("pageNo") ? param.get("pageNo").getAsInt() : 1, param.has("pageSize") ? param.get("pageSize").getAsInt() : 10);
    }

    /** One page (numbered from 1) of the rows, as the app's list beans: pageNo, pageSize, total, pages, list. */
    static JsonObject page(List<JsonObject> rows, int pageNo, int pageSize) {
        pageNo = Math.max(pageNo, 1);
        pageSize = pageSize > 0 ? pageSize : 10;
        int from = (int) Math.min((long) (pageNo - 1) * pageSize, rows.size());
        int to = Math.min(from + pageSize, rows.size());
        JsonObject page = new JsonObject();
        page.addProperty("pageNo", pageNo);
        page.addProperty("pageSize", pageSize);
        page.addProperty("total", rows.size());
        page.addProperty("pages", (int) ((rows.size() + (long) pageSize - 1) / pageSize));
        page.add("list", State.array(rows.subList(from, to)));
        return page;
    }

    /** A new vehicle or trailer of the signed-in driver, waiting for review; a plate that is taken is refused. */
    private static Object add(State state, StubServer.Request r, String table, String idField, String plateField, String taken) {
        JsonObject driver = state.driver(r);
        if (driver == null) {
            return invalid();
        }
        JsonObject row = json(r);
        row.addProperty(plateField, Crypto.aesDecrypt(row.get(plateField).getAsString()));
        trailerNo(table, row, row);
        if (state.find(table, plateField, row.get(plateField).getAsString()) != null) {
            return new Answer(1, taken, null);
        }
        row.addProperty(idField, State.newId());
        row.addProperty("driverId", driver.get("driverId").getAsString());
        row.addProperty("driverName", driver.get("realName").getAsString());
        row.addProperty("masterDriverName", driver.get("realName").getAsString());
        row.addProperty("auditStatus", 1);
        row.addProperty("auditStatusName", "审核中");
        state.table(table).add(row);
        return "添加成功";
    }

    /** The driver's own vehicle or trailer changed as sent, back to review. */
    private static Object update(State state, StubServer.Request r, String table, String idField, String plateField, String missing) {
        JsonObject driver = state.driver(r);
        if (driver == null) {
            return invalid();
        }
        JsonObject param = json(r);
        JsonObject row = owned(state, table, idField, param.get(idField).getAsString(), driver.get("driverId").getAsString());
        if (row == null) {
            return new Answer(1, missing, null);
        }
        for (Map.Entry<String, JsonElement> e : param.entrySet()) {
            if (!e.getValue().isJsonNull()) {
                row.add(e.getKey(), e.getValue());
            }
        }
        row.addProperty(plateField, Crypto.aesDecrypt(param.get(plateField).getAsString()));
        trailerNo(table, param, row);
        row.addProperty("auditStatus", 1);
        row.addProperty("auditStatusName", "审核中");
        return "修改成功";
    }

    /** A vehicle's trailer plate is sent encrypted, as its plate is, and kept plain. */
    private static void trailerNo(String table, JsonObject sent, JsonObject row) {
        if ("vehicles".equals(table) && sent.has("trailerNo") && !sent.get("trailerNo").isJsonNull()) {
            row.addProperty("trailerNo", Crypto.aesDecrypt(sent.get("trailerNo").getAsString()));
        }
    }
}
