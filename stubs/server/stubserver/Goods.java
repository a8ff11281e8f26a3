// Part of the backend's stand-in: the home tab, the goods hall and taking orders.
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

final class Goods {
    /** An order open for taking or bidding; a taken one is closed. */
    static final int ORDER_OPEN = 3;
    static final int ORDER_TAKEN = 4;
    /** The waybill list's "to load" status, the first in progress. */
    static final int WAYBILL_TO_LOAD = 1;

    private Goods() {
    }

    static void register(StubServer server) {
        State state = server.state;
        server.on("banner/appList", r -> state.table("banners"));
        // The banners' and news' pictures: a plain picture each.
        for (JsonObject row : state.table("banners")) {
            server.on(row.get("bannerUrl").getAsString(), r -> picture(0xFF3D8DFF));
        }
        for (JsonObject row : state.table("news")) {
            server.on(row.get("zoomGraph").getAsString(), r -> picture(0xFFB0C4DE));
        }
        server.on("wl-app-tops/select", r -> Drivers.page(state.table("news"), json(r)));
        server.on("jq/wx/sign", r -> {
            JsonObject driver = state.driver(r);
            if (driver == null) {
                return new Answer(Accounts.TOKEN_INVALID, "token失效", null);
            }
            JsonObject link = new JsonObject();
            // The t value is a random id cut to 12 characters, not a ticket issued by the
            // platform, so the link only has the shape of a real business link and cannot open a
            // real page.
            link.addProperty("openLink", "weixin://dl/business/?t=" + State.newId().substring(0, 12));
            return link;
        });
        // The car shop: its token, then its sign-on server (outside; its stand-in answers here),
        // which gives the shop's page address, then the page.
        server.on("cemOil/getCemToken", r -> state.account(r) == null
                ? new Answer(Accounts.TOKEN_INVALID, "token失效", null) : "cem-" + State.newId());
        server.on("srm-bridge/cem/common/shhsj/h5/kuaixianSSO", r -> {
            JsonObject answer = new JsonObject();
            if (r.get("mobileid") == null || r.get("mobileid").isEmpty()) {
                answer.addProperty("code", 401);
                answer.addProperty("msg", "未登录");
            } else {
                answer.addProperty("code", 200);
                answer.addProperty("data", server.baseUrl() + "carshop/index.html");
            }
            return new Raw(answer.toString().getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
        });
        server.on("carshop/index.html", r -> new Raw("<html><body><h3>车商城</h3><p>ETC办理、车辆用品</p></body></html>"
                .getBytes(StandardCharsets.UTF_8), "text/html;charset=utf-8"));

        server.on("wlGoods/getGoodsHallList", r -> hall(state, json(r), 0));
        server.on("wlGoods/v2/getGoodsHallList", r -> hall(state, json(r), 1));
        server.on("wlGoods/getGoodsById", r -> {
            JsonObject goods = state.find("goods", "goodsId", r.get("id"));
            if (goods == null) {
                return new Answer(1, "货源不存在", null);
            }
            JsonObject order = state.find("orders", "goodsId", goods.get("goodsId").getAsString());
            return listBean(state, goods, order, state.driver(r));
        });
        server.on("wlOrder/getOrderById", r -> {
            JsonObject order = state.find("orders", "orderId", r.get("id"));
            if (order == null) {
                return new Answer(1, "订单不存在", null);
            }
            if (order.get("status").getAsInt() != ORDER_OPEN) {
                return new Answer(1, "该货源已被抢", null);
            }
            return orderDetail(state, order);
        });
        server.on("QRCode/callback", r -> {
            JsonObject order = state.find("orders", "orderId", r.get("PwdOrderId"));
            if (order == null) {
                return new Answer(1, "二维码无效", null);
            }
            if (order.get("status").getAsInt() != ORDER_OPEN) {
                return new Answer(1, "该货源已被抢", null);
            }
            return orderDetail(state, order);
        });

        server.on("dict/getDictByCode", r -> {
            List<JsonObject> dicts = state.findAll("dicts", "dictCode", json(r).get("dictCode").getAsString());
            return State.array(dicts);
        });

        server.on("ownerTrailer/getTrailerListByDriverId", r -> {
            JsonObject driver = state.driver(r);
            if (driver == null) {
                return new Answer(Accounts.TOKEN_INVALID, "token失效", null);
            }
            String driverId = string(json(r), "driverId") != null ? string(json(r), "driverId") : driver.get("driverId").getAsString();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject trailer : state.findAll("trailers", "driverId", driverId)) {
                JsonObject row = trailer.deepCopy();
                Accounts.encrypt(row, "trailerNo", "masterDriverName");
                rows.add(row);
            }
            return Drivers.page(rows, json(r));
        });
        server.on("waybill/checkTruck", r -> {
            JsonObject driver = state.driver(r);
            if (driver == null) {
                return new Answer(Accounts.TOKEN_INVALID, "token失效", null);
            }
            JsonObject vehicle = ownVehicle(state, driver, Crypto.aesDecrypt(r.get("truckNo")));
            return vehicle == null ? new Answer(1, "车辆不存在", null) : refuseVehicle(state, vehicle);
        });
        server.on("waybill/dispatchWaybill", r -> {
            JsonObject driver = state.driver(r);
            if (driver == null) {
                return new Answer(Accounts.TOKEN_INVALID, "token失效", null);
            }
            JsonObject json = json(r);
            JsonObject order = state.find("orders", "orderId", string(json, "orderId"));
            if (order == null) {
                return new Answer(1, "订单不存在", null);
            }
            if (order.get("status").getAsInt() != ORDER_OPEN) {
                return new Answer(1, "该货源已被抢", null);
            }
            JsonObject take = json.getAsJsonArray("wayBillList").get(0).getAsJsonObject();
            JsonObject vehicle = state.find("vehicles", "truckId", string(take, "truckId"));
            if (vehicle == null || !driver.get("driverId").getAsString().equals(string(vehicle, "driverId"))) {
                return new Answer(1, "车辆不存在", null);
            }
            Answer refusal = refuseVehicle(state, vehicle);
            if (refusal != null) {
                return refusal;
            }
            String trailerId = string(take, "trailerId");
            JsonObject trailer = trailerId == null ? null : state.find("trailers", "trailerId", trailerId);
            if (string(vehicle, "vehicleTypeName") != null && string(vehicle, "vehicleTypeName").contains("牵引车") && trailer == null) {
                return new Answer(1, "牵引车请选择挂车", null);
            }
            order.addProperty("status", ORDER_TAKEN);
            JsonObject waybill = waybill(state, order, driver, vehicle, trailer, take);
            state.table("waybills").add(waybill);
            return waybill;
        });
        server.on("waybill/v2/addBiddingPrice", r -> bid(state, r));
        server.on("waybill/addBiddingPrice", r -> bid(state, r));
    }

    /** A driver's offer on a bidding goods: one offer a driver, a new one replaces the last. */
    private static Object bid(State state, StubServer.Request r) {
        JsonObject driver = state.driver(r);
        if (driver == null) {
            return new Answer(Accounts.TOKEN_INVALID, "token失效", null);
        }
        JsonObject json = json(r);
        JsonObject goods = state.find("goods", "goodsId", string(json, "goodsId"));
        if (goods == null || goods.get("biddingFlag").getAsInt() != 1) {
            return new Answer(1, "货源不存在", null);
        }
        JsonObject order = state.find("orders", "goodsId", goods.get("goodsId").getAsString());
        if (order == null || order.get("status").getAsInt() != ORDER_OPEN) {
            return new Answer(1, "竞价已结束", null);
        }
        String price = string(json, "driverOfferPrice") != null ? string(json, "driverOfferPrice") : string(json, "driverOfferArrivePayment");
        double cap = goods.has("priceCap") ? goods.get("priceCap").getAsDouble() : 0;
        if (price == null || Double.parseDouble(price) <= 0) {
            return new Answer(1, "请输入报价", null);
        }
        if (cap > 0 && Double.parseDouble(price) > cap) {
            return new Answer(1, "报价不能高于最高限价", null);
        }
        JsonObject offer = null;
        for (JsonObject row : state.findAll("goodsOffers", "goodsId", goods.get("goodsId").getAsString())) {
            if (driver.get("driverId").getAsString().equals(string(row, "driverId"))) {
                offer = row;
            }
        }
        if (offer == null) {
            offer = new JsonObject();
            offer.addProperty("id", State.newId());
            offer.addProperty("goodsId", goods.get("goodsId").getAsString());
            offer.addProperty("orderId", order.get("orderId").getAsString());
            offer.addProperty("driverId", driver.get("driverId").getAsString());
            offer.addProperty("createTime", now());
            state.table("goodsOffers").add(offer);
        }
        for (String field : new String[]{"truckId", "truckNo", "trailerId", "driverOfferPrice", "driverOfferFirstPayment",
                "driverOfferArrivePayment", "driverOfferReceiptPayment"}) {
            offer.add(field, json.has(field) ? json.get(field) : null);
        }
        offer.addProperty("status", 1);
        offer.addProperty("updateTime", now());
        return offer.get("id").getAsString();
    }

    /** A plain PNG of one colour. */
    private static Raw picture(int argb) throws java.io.IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 32, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 32; y++) {
                image.setRGB(x, y, argb);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return new Raw(out.toByteArray(), "image/png");
    }

    /** The goods hall: open orders of grab (0) or bidding (1) goods, filtered, a page of them. */
    private static JsonObject hall(State state, JsonObject query, int biddingFlag) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : state.table("orders")) {
            JsonObject goods = state.find("goods", "goodsId", order.get("goodsId").getAsString());
            if (goods == null || order.get("status").getAsInt() != ORDER_OPEN || goods.get("biddingFlag").getAsInt() != biddingFlag) {
                continue;
            }
            if (!matches(query, "startCode", goods, "startCityCode") || !matches(query, "endCode", goods, "endCityCode")
                    || !matches(query, "goodsName", goods, "goodsName") || !matches(query, "vehicleType", goods, "vehicleType")) {
                continue;
            }
            if (query.has("businessTypes") && !query.getAsJsonArray("businessTypes").contains(goods.get("businessType"))) {
                continue;
            }
            rows.add(listBean(state, goods, order, null));
        }
        rows.sort((a, b) -> b.getAsJsonObject("goods").get("publishTime").getAsString()
                .compareTo(a.getAsJsonObject("goods").get("publishTime").getAsString()));
        return Drivers.page(rows, query);
    }

    private static boolean matches(JsonObject query, String field, JsonObject row, String rowField) {
        String wanted = string(query, field);
        return wanted == null || wanted.isEmpty() || wanted.equals(string(row, rowField));
    }

    /** GoodVo.ListBean: the goods, its order's status and the driver's own offer on it. */
    private static JsonObject listBean(State state, JsonObject goods, JsonObject order, JsonObject driver) {
        JsonObject bean = new JsonObject();
        bean.add("goods", goods.deepCopy());
        if (order != null) {
            JsonObject status = new JsonObject();
            status.add("orderId", order.get("orderId"));
            status.add("status", order.get("status"));
            bean.add("orderStatus", status);
        }
        if (driver != null) {
            for (JsonObject offer : state.findAll("goodsOffers", "goodsId", goods.get("goodsId").getAsString())) {
                if (driver.get("driverId").getAsString().equals(string(offer, "driverId"))) {
                    bean.add("goodsOfferDetail", offer.deepCopy());
                }
            }
        }
        return bean;
    }

    /** OrderDetailVo: the order with its goods and the publisher's account period. */
    private static JsonObject orderDetail(State state, JsonObject order) {
        JsonObject goods = state.find("goods", "goodsId", order.get("goodsId").getAsString());
        JsonObject detail = new JsonObject();
        detail.add("orderId", order.get("orderId"));
        detail.add("goodsId", order.get("goodsId"));
        detail.add("goods", goods.deepCopy());
        JsonObject company = new JsonObject();
        company.add("freightCycle", goods.get("freightCycle"));
        detail.add("publishCompany", company);
        return detail;
    }

    /** The vehicle must be audited and not on a waybill still in progress; null when it may go. */
    private static Answer refuseVehicle(State state, JsonObject vehicle) {
        if (vehicle.get("auditStatus").getAsInt() != 2) {
            return new Answer(1, "车辆未认证，不能接单", null);
        }
        for (JsonObject waybill : state.findAll("waybills", "truckId", vehicle.get("truckId").getAsString())) {
            int status = waybill.get("status").getAsInt();
            if (status == WAYBILL_TO_LOAD || status == WAYBILL_TO_LOAD + 1) {
                return new Answer(1, "该车辆有未完成的运单", null);
            }
        }
        return null;
    }

    private static JsonObject ownVehicle(State state, JsonObject driver, String truckNo) {
        for (JsonObject vehicle : state.findAll("vehicles", "driverId", driver.get("driverId").getAsString())) {
            if (truckNo.equals(string(vehicle, "truckNo"))) {
                return vehicle;
            }
        }
        return null;
    }

    /** The driver's new waybill, named as OrderListDetailVo names its fields. */
    private static JsonObject waybill(State state, JsonObject order, JsonObject driver, JsonObject vehicle, JsonObject trailer, JsonObject take) {
        JsonObject goods = state.find("goods", "goodsId", order.get("goodsId").getAsString());
        JsonObject waybill = new JsonObject();
        waybill.addProperty("waybillId", State.newId());
        waybill.add("orderId", order.get("orderId"));
        waybill.add("goodsId", goods.get("goodsId"));
        waybill.add("driverId", driver.get("driverId"));
        waybill.add("truckId", vehicle.get("truckId"));
        waybill.add("truckNo", vehicle.get("truckNo"));
        waybill.add("trailerId", trailer == null ? null : trailer.get("trailerId"));
        waybill.add("trailerNo", trailer == null ? null : trailer.get("trailerNo"));
        waybill.addProperty("status", WAYBILL_TO_LOAD);
        waybill.add("automaticClockingFlag", take.get("automaticClockingFlag"));
        for (String field : new String[]{"startAddress", "startCityName", "startAddressDetail", "endAddress", "endCityName",
                "endAddressDetail", "deliveryUser", "deliveryMobile", "receiptUser", "receiptMobile", "receiptCompanyName",
                "goodsName", "goodsUnit", "cargo", "price", "loadingPrice", "unloadingPrice", "businessType",
                "firstPayment", "arrivePayment", "receiptPayment", "biddingFlag"}) {
            waybill.add(field, goods.get(field));
        }
        waybill.addProperty("createTime", now());
        JsonObject truck = new JsonObject();
        for (String field : new String[]{"truckId", "truckNo", "vehicleType", "deadWeight", "driverId"}) {
            truck.add(field, vehicle.get(field));
        }
        truck.add("trailerNo", waybill.get("trailerNo"));
        waybill.add("truck", truck);
        return waybill;
    }

    /** The form field "json" most calls send, parsed; an empty object when absent. */
    private static JsonObject json(StubServer.Request r) {
        String json = r.get("json");
        return json == null || json.isEmpty() ? new JsonObject() : JsonParser.parseString(json).getAsJsonObject();
    }

    private static String string(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
