/* Server replacement: the agent business (the "C" screens): the agent's goods offered to stores,
 * the C cart, a C order with its payment QR codes (drawn with zxing; the customer's scan pays it
 * under /cpay/), the receiver's address, the order lists, detail, status changes, express info,
 * search, the stores and clerks to pick, and income and goods totals.
 * Seed keys: agent_goods, agent_orders, agent_shipping. */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class AgentRoutes {
    static final String GOODS = "agent_goods";
    static final String ORDERS = "agent_orders";
    static final String CART = "agent_cart";
    static final String SHIPPING = "agent_shipping";
    /** Paid orders that still count as income (cancelled 60 and returned 100 do not; unpaid is 10). */
    static final List<String> EARNING = Arrays.asList("20", "40", "50");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private AgentRoutes() {
    }

    static void register() {
        StubServer.route("business/cDrugList", req -> StubServer.ok("drugList",
                Store.page(StubServer.store.where(GOODS, "storeId", req.get("storeId", "")), req.getInt("start", 0), req.getInt("rows", 20))));
        // drugIds: [{"drugId","drugNum"}], each number added to the line (a negative one lowers it).
        StubServer.route("business/cAddCart", req -> {
            DrugNum[] changes = new Gson().fromJson(req.get("drugIds", "[]"), DrugNum[].class);
            for (DrugNum change : changes) {
                if (goods(req.get("storeId", ""), change.drugId) == null) {
                    return StubServer.fail("7", "商品已下架");
                }
            }
            for (DrugNum change : changes) {
                JsonObject line = cartLine(req.get("uid", ""), change.drugId);
                int num = (line == null ? 0 : Integer.parseInt(Store.str(line, "drugNum"))) + Integer.parseInt(change.drugNum);
                if (line == null && num > 0) {
                    line = new JsonObject();
                    line.addProperty("cartId", "c" + StubServer.store.nextId());
                    line.addProperty("uid", req.get("uid", ""));
                    line.addProperty("storeId", req.get("storeId", ""));
                    line.addProperty("drugId", change.drugId);
                    line.addProperty("drugPrice", Store.str(goods(req.get("storeId", ""), change.drugId), "goodsPrice"));
                    StubServer.store.insert(CART, line);
                }
                if (line != null && num <= 0) {
                    StubServer.store.remove(CART, line);
                } else if (line != null) {
                    line.addProperty("drugNum", String.valueOf(num));
                }
            }
            return StubServer.ok();
        });
        StubServer.route("business/cOrderList", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : visible(req.get("type", ""), req.get("uid", ""), req.get("storeId", ""))) {
                if (req.get("status", "").equals(Store.str(o, "orderStatus"))) {
                    rows.add(listRow(o));
                }
            }
            return StubServer.ok("orderList", Store.page(rows, req.getInt("start", 0), req.getInt("rows", 20)));
        });
        StubServer.route("business/cOrderDetial", req -> {
            JsonObject o = StubServer.store.find(ORDERS, "orderId", req.get("orderId", ""));
            return o == null ? StubServer.fail("7", "订单不存在") : StubServer.ok("orderInfo", detail(o));
        });
        StubServer.route("business/cSetOrderStatus", req -> {
            JsonObject o = StubServer.store.find(ORDERS, "orderId", req.get("orderId", ""));
            JsonObject user = StubServer.store.find("users", "uid", req.get("uid", ""));
            if (o == null || user == null) {
                return StubServer.fail("1", "参数错误");
            }
            boolean agent = Store.str(o, "agentId").equals(Store.str(user, "uid"));
            boolean store = Store.str(o, "storeId").equals(Store.str(user, "storeId"));
            String status = Store.str(o, "orderStatus");
            boolean returned = "2".equals(Store.str(o, "returnState"));
            switch (req.get("status", "")) {
                case "60": // 取消: only before shipping
                    if ((agent || store) && "20".equals(status)) {
                        o.addProperty("orderStatus", "60");
                        return StubServer.ok();
                    }
                    break;
                case "101": // 退货: the store sends a shipped order back
                    if (store && "40".equals(status) && !returned) {
                        o.addProperty("returnState", "2");
                        return StubServer.ok();
                    }
                    break;
                case "100": // 收到退货: the agent has the goods back
                    if (agent && "40".equals(status) && returned) {
                        o.addProperty("orderStatus", "100");
                        return StubServer.ok();
                    }
                    break;
                default:
                    break;
            }
            return StubServer.fail("6", "订单状态已变更");
        });
        StubServer.route("business/cBindOrderAddress", req -> {
            JsonObject o = StubServer.store.find(ORDERS, "orderId", req.get("orderId", ""));
            if (o == null) {
                return StubServer.fail("7", "订单不存在");
            }
            if (req.get("userName", "").isEmpty() || !req.get("cellPhone", "").matches("1\\d{10}")
                    || req.get("province", "").isEmpty() || req.get("city", "").isEmpty() || req.get("street", "").length() < 5) {
                return StubServer.fail("1", "请填写完整的收货地址");
            }
            o.addProperty("userName", req.get("userName"));
            o.addProperty("cellPhone", req.get("cellPhone"));
            o.addProperty("area_info", req.get("province") + "-" + req.get("city"));
            o.addProperty("address", req.get("street"));
            return StubServer.ok();
        });
        StubServer.route("business/getShippingList", req -> StubServer.ok("shippingList", Store.array(StubServer.store.table(SHIPPING))));
        // The agent ships a paid order: its express company and number, status 40.
        StubServer.route("business/updateShippingInfo", req -> {
            JsonObject o = StubServer.store.find(ORDERS, "orderId", req.get("orderId", ""));
            JsonObject express = StubServer.store.find(SHIPPING, "shippingId", req.get("shippingId", ""));
            if (o == null || !"20".equals(Store.str(o, "orderStatus")) || !Store.str(o, "agentId").equals(req.get("uid", ""))) {
                return StubServer.fail("6", "订单状态已变更");
            }
            if (express == null || req.get("shippingCode", "").isEmpty()) {
                return StubServer.fail("1", "请填写快递信息");
            }
            o.addProperty("shippingName", Store.str(express, "express"));
            o.addProperty("shippingCode", req.get("shippingCode"));
            o.addProperty("shippingTime", LocalDateTime.now().format(TIME));
            o.addProperty("orderStatus", "40");
            return StubServer.ok();
        });
        // type 1: by order day, 2: by shipping day, empty: any day; the words in any text of the order.
        StubServer.route("business/searchOrder", req -> {
            JsonObject user = StubServer.store.find("users", "uid", req.get("currentUid", ""));
            if (user == null) {
                return StubServer.fail("1", "参数错误");
            }
            String type = req.get("type", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : visible("1".equals(Store.str(user, "isAgent")) ? "2" : "1", Store.str(user, "uid"), Store.str(user, "storeId"))) {
                String day = day("2".equals(type) ? Store.str(detail(o), "shippingTime") : Store.str(detail(o), "orderTime"));
                boolean inRange = type.isEmpty() || (!day.isEmpty() && day.compareTo(req.get("startTime", "")) >= 0
                        && (req.get("endTime", "").isEmpty() || day.compareTo(req.get("endTime")) <= 0));
                if (inRange && detail(o).toString().contains(req.get("keyWords", ""))) {
                    rows.add(listRow(o));
                }
            }
            return rows.isEmpty() ? StubServer.fail("7", "没有找到相关订单") : StubServer.ok("orderList", Store.array(rows));
        });
        // An agent picks among the stores offered his goods; anyone else has his own store.
        StubServer.route("business/getStoreList", req -> {
            JsonObject user = StubServer.store.find("users", "uid", req.get("uid", ""));
            Map<String, JsonObject> stores = new LinkedHashMap<>();
            for (JsonObject g : StubServer.store.table(GOODS)) {
                if (user != null && ("1".equals(Store.str(user, "isAgent")) ? Store.str(g, "agentId").equals(Store.str(user, "uid"))
                        : Store.str(g, "storeId").equals(Store.str(user, "storeId")))) {
                    JsonObject s = StubServer.store.find("stores", "storeId", Store.str(g, "storeId"));
                    JsonObject row = new JsonObject();
                    row.addProperty("storeId", Store.str(s, "storeId"));
                    row.addProperty("storeName", Store.str(s, "storeName"));
                    stores.put(Store.str(s, "storeId"), row);
                }
            }
            return StubServer.ok("storeList", Store.array(new ArrayList<>(stores.values())));
        });
        StubServer.route("business/getStoreUserList", req -> {
            JsonArray users = new JsonArray();
            for (JsonObject u : StubServer.store.where("users", "storeId", req.get("storeId", ""))) {
                JsonObject row = new JsonObject();
                row.addProperty("userId", Store.str(u, "uid"));
                row.addProperty("userName", Store.str(u, "userName"));
                users.add(row);
            }
            return StubServer.ok("userList", users);
        });
        StubServer.route("business/cIncome", req -> income(req));
        registerPayment();
    }

    /**
     * The cart and order routes the buy lists (BuyRoutes) serve too: a C cart (type 3), a C order
     * (isC 1), or a cart line or order number of this business is handled here, anything else by
     * the route registered before under the same name (clearing a cart clears both).
     */
    private static void registerPayment() {
        shared("business/cartList", req -> "3".equals(req.get("type")), req -> {
            JsonObject reply = StubServer.ok();
            JsonArray lines = new JsonArray();
            for (JsonObject line : StubServer.store.where(CART, "uid", req.get("uid", ""))) {
                lines.add(cartRow(line));
            }
            sums(reply, lines);
            reply.addProperty("isBussiness", "0");
            reply.add("cartList", lines);
            return reply;
        });
        shared("business/delCart", req -> StubServer.store.find(CART, "cartId", req.get("cartId", "")) != null, req -> {
            StubServer.store.remove(CART, StubServer.store.find(CART, "cartId", req.get("cartId", "")));
            return StubServer.ok();
        });
        shared("business/editPriceCart", req -> StubServer.store.find(CART, "cartId", req.get("cartId", "")) != null, req -> {
            JsonObject line = StubServer.store.find(CART, "cartId", req.get("cartId", ""));
            if (!req.get("drugPrice", "").matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(req.get("drugPrice")) <= 0) {
                return StubServer.fail("1", "价格不正确");
            }
            line.addProperty("drugPrice", String.format("%.2f", Double.parseDouble(req.get("drugPrice"))));
            return StubServer.ok();
        });
        StubServer.Route clearOthers = StubServer.routes.get("business/cancelCartList");
        StubServer.route("business/cancelCartList", req -> {
            for (JsonObject line : StubServer.store.where(CART, "uid", req.get("uid", ""))) {
                StubServer.store.remove(CART, line);
            }
            return clearOthers == null ? StubServer.ok() : clearOthers.handle(req);
        });
        // total is the amount to pay and token the md5 of the lines ("goodsId_num_..."), as the
        // screen saw the cart: a cart changed since is refused.
        shared("business/postDrugOrder", req -> "1".equals(req.get("isC")), req -> {
            JsonArray lines = new JsonArray();
            StringBuilder token = new StringBuilder();
            for (JsonObject line : StubServer.store.where(CART, "uid", req.get("uid", ""))) {
                JsonObject row = cartRow(line);
                lines.add(row);
                token.append(token.length() == 0 ? "" : "_").append(Store.str(row, "goodsId")).append('_').append(Store.str(row, "drugNum"));
            }
            if (lines.size() == 0) {
                return StubServer.fail("6", "购物车为空");
            }
            JsonObject sums = sums(new JsonObject(), lines);
            if (!Store.str(sums, "finalPrice").equals(req.get("total")) || !Store.md5(token.toString()).equals(req.get("token"))) {
                return StubServer.fail("8", "购物车已变更，请刷新");
            }
            JsonObject o = new JsonObject();
            String id = StubServer.store.nextId();
            o.addProperty("orderId", id);
            o.addProperty("orderSn", "C" + LocalDate.now().format(DateTimeFormatter.ofPattern("yyMMdd")) + id);
            o.addProperty("storeId", req.get("storeId", ""));
            o.addProperty("operatorId", req.get("uid", ""));
            o.addProperty("agentId", Store.str(goods(req.get("storeId", ""), Store.str(lines.get(0).getAsJsonObject(), "drugId")), "agentId"));
            o.addProperty("orderStatus", "10");
            o.addProperty("payState", "23");
            o.addProperty("returnState", "0");
            o.addProperty("orderTime", LocalDateTime.now().format(TIME));
            JsonArray drugs = new JsonArray();
            for (JsonElement e : lines) {
                JsonObject d = new JsonObject();
                for (String f : new String[] {"drugId", "drugNum", "drugPrice"}) {
                    d.add(f, e.getAsJsonObject().get(f));
                }
                drugs.add(d);
            }
            o.add("drugs", drugs);
            StubServer.store.insert(ORDERS, o);
            JsonObject reply = StubServer.ok();
            reply.addProperty("orderId", id);
            reply.addProperty("outSn", Store.str(o, "orderSn"));
            for (String f : new String[] {"totalPrice", "goodsCutPrice", "cutPrice", "finalPrice"}) {
                reply.add(f, sums.get(f));
            }
            for (String way : new String[] {"wx", "ali"}) {
                JsonObject info = new JsonObject();
                info.addProperty("imgUrl", StubServer.base() + "/qr/" + way + "/" + Store.str(o, "orderSn") + ".png");
                reply.add(way + "BackInfo", info);
            }
            return reply;
        });
        // 22 paid, 23 waiting for the customer, 24 no such order, 25 cancelled.
        shared("business/payInfo", req -> order(req.get("outSn")) != null, req -> {
            String state = Store.str(order(req.get("outSn")), "payState");
            return StubServer.fail(state, "22".equals(state) ? "收款成功" : "25".equals(state) ? "收款失败" : "等待付款");
        });
        shared("business/cancelArriveOrder", req -> order(req.get("outSn")) != null, req -> {
            JsonObject o = order(req.get("outSn"));
            if (!"23".equals(Store.str(o, "payState"))) {
                return StubServer.fail("6", "订单已支付，不能取消");
            }
            o.addProperty("payState", "25");
            o.addProperty("orderStatus", "60");
            return StubServer.ok();
        });
        // The QR code of a way to pay: a PNG of the address the customer's scan opens.
        StubServer.path("/qr/", req -> {
            String[] parts = req.path.replace(".png", "").split("/");
            return qrPng(StubServer.base() + "/cpay/" + parts[2] + "/" + parts[3]);
        });
        // The customer's payment: an order waiting for it is paid and waits for shipping (20).
        StubServer.path("/cpay/", req -> {
            String[] parts = req.path.split("/");
            JsonObject o = order(parts[parts.length - 1]);
            if (o == null || !"23".equals(Store.str(o, "payState"))) {
                return "订单不能支付";
            }
            o.addProperty("payState", "22");
            o.addProperty("payWay", parts[2]);
            o.addProperty("orderStatus", "20");
            return "支付成功";
        });
    }

    private static void shared(String name, java.util.function.Predicate<Req> mine, StubServer.Route route) {
        StubServer.Route before = StubServer.routes.get(name);
        StubServer.route(name, req -> mine.test(req) || before == null ? route.handle(req) : before.handle(req));
    }

    static final class DrugNum {
        String drugId;
        String drugNum;
    }

    static JsonObject goods(String storeId, String drugId) {
        for (JsonObject g : StubServer.store.where(GOODS, "drugId", drugId == null ? "" : drugId)) {
            if (Store.str(g, "storeId").equals(storeId)) {
                return g;
            }
        }
        return null;
    }

    static JsonObject cartLine(String uid, String drugId) {
        for (JsonObject line : StubServer.store.where(CART, "uid", uid)) {
            if (Store.str(line, "drugId").equals(drugId)) {
                return line;
            }
        }
        return null;
    }

    static JsonObject order(String orderSn) {
        return StubServer.store.find(ORDERS, "orderSn", orderSn == null ? "" : orderSn);
    }

    /** A cart line as CartList reads it: the goods' fields with the line's number and price. */
    static JsonObject cartRow(JsonObject line) {
        JsonObject row = goods(Store.str(line, "storeId"), Store.str(line, "drugId")).deepCopy();
        row.addProperty("cartId", Store.str(line, "cartId"));
        row.addProperty("drugNum", Store.str(line, "drugNum"));
        row.addProperty("drugPrice", Store.str(line, "drugPrice"));
        row.addProperty("goodsType", "1");
        row.addProperty("storage", "999");
        return row;
    }

    /**
     * Adds the sums of lines (drugPrice, goodsCutPrice and drugNum each) to reply: totalPrice,
     * goodsCutPrice, cutPrice (10 off when the goods come to 100 after their own cuts), finalPrice
     * and num.
     */
    static JsonObject sums(JsonObject reply, JsonArray lines) {
        double total = 0;
        double goodsCut = 0;
        int num = 0;
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            int n = Integer.parseInt(Store.str(line, "drugNum"));
            total += Double.parseDouble(Store.str(line, "drugPrice")) * n;
            goodsCut += (Store.str(line, "goodsCutPrice").isEmpty() ? 0 : Double.parseDouble(Store.str(line, "goodsCutPrice"))) * n;
            num += n;
        }
        double cut = total - goodsCut >= 100 ? 10 : 0;
        reply.addProperty("num", String.valueOf(num));
        reply.addProperty("totalPrice", String.format("%.2f", total));
        reply.addProperty("goodsCutPrice", String.format("%.2f", goodsCut));
        reply.addProperty("cutPrice", String.format("%.2f", cut));
        reply.addProperty("finalPrice", String.format("%.2f", total - goodsCut - cut));
        reply.addProperty("salePrice", String.format("%.2f", goodsCut + cut));
        return reply;
    }

    /** Paid orders, newest first: an agent's (type 2) or a store's (type 1). */
    static List<JsonObject> visible(String type, String uid, String storeId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : StubServer.store.table(ORDERS)) {
            boolean mine = "2".equals(type) ? Store.str(o, "agentId").equals(uid) : Store.str(o, "storeId").equals(storeId);
            if (mine && !"10".equals(Store.str(o, "orderStatus"))) {
                rows.add(o);
            }
        }
        rows.sort((a, b) -> Store.str(detail(b), "orderTime").compareTo(Store.str(detail(a), "orderTime")));
        return rows;
    }

    /** An order as COrderDetaiEntity reads it: goods lines, sums, store and operator filled in. */
    static JsonObject detail(JsonObject o) {
        JsonObject info = new JsonObject();
        for (String f : new String[] {"orderId", "orderSn", "orderStatus", "returnState", "userName", "cellPhone", "area_info",
                "address", "shippingName", "shippingCode"}) {
            info.addProperty(f, Store.str(o, f));
        }
        info.addProperty("orderTime", o.has("daysAgo") ? LocalDate.now().minusDays(o.get("daysAgo").getAsLong()) + " " + Store.str(o, "time")
                : Store.str(o, "orderTime"));
        info.addProperty("shippingTime", o.has("shipDaysAgo") ? LocalDate.now().minusDays(o.get("shipDaysAgo").getAsLong()) + " 10:00:00"
                : Store.str(o, "shippingTime"));
        JsonArray lines = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("drugs")) {
            JsonObject d = e.getAsJsonObject();
            JsonObject line = goods(Store.str(o, "storeId"), Store.str(d, "drugId")).deepCopy();
            line.addProperty("drugNum", Store.str(d, "drugNum"));
            line.addProperty("drugPrice", Store.str(d, "drugPrice"));
            lines.add(line);
        }
        JsonObject sums = sums(new JsonObject(), lines);
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            double cut = Store.str(line, "goodsCutPrice").isEmpty() ? 0 : Double.parseDouble(Store.str(line, "goodsCutPrice"));
            line.addProperty("goodsCutPrice", cut == 0 ? "" : String.format("%.2f", cut * Integer.parseInt(Store.str(line, "drugNum"))));
        }
        info.add("drugList", lines);
        info.addProperty("totalDrugNum", Store.str(sums, "num"));
        info.addProperty("goodsPrice", Store.str(sums, "totalPrice"));
        info.addProperty("fullCutPrice", Store.str(sums, "salePrice"));
        info.addProperty("salePrice", Store.str(sums, "salePrice"));
        info.addProperty("payAmount", Store.str(sums, "finalPrice"));
        JsonObject store = StubServer.store.find("stores", "storeId", Store.str(o, "storeId"));
        info.addProperty("storeName", store == null ? "" : Store.str(store, "storeName"));
        JsonObject operator = StubServer.store.find("users", "uid", Store.str(o, "operatorId"));
        info.addProperty("operatorName", operator == null ? "" : Store.str(operator, "userName"));
        info.addProperty("operatorAvatar", operator == null ? "" : Store.str(operator, "avatar"));
        return info;
    }

    /** A list row as COrderInfo reads it. */
    static JsonObject listRow(JsonObject o) {
        JsonObject info = detail(o);
        JsonObject row = new JsonObject();
        for (String f : new String[] {"orderId", "orderSn", "returnState", "storeName", "orderTime", "shippingTime", "orderStatus",
                "operatorName"}) {
            row.add(f, info.get(f));
        }
        row.add("orderPrice", info.get("payAmount"));
        row.add("orderGoodsNum", info.get("totalDrugNum"));
        return row;
    }

    static String day(String time) {
        return time.length() >= 10 ? time.substring(0, 10) : "";
    }

    /**
     * Income (type 1: the orders and the total of those still earning) or goods (type 2: the
     * numbers sold) between two order days. storeType is the viewer: "2" an agent (currentUid),
     * optionally of one store; else a store (storeId), optionally of one clerk (selectUid).
     */
    static JsonObject income(Req req) {
        boolean agent = "2".equals(req.get("storeType"));
        String from = req.get("startTime", "");
        String to = req.get("endTime", "");
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject o : visible(agent ? "2" : "1", req.get("currentUid", ""), req.get("storeId", ""))) {
            String d = day(Store.str(detail(o), "orderTime"));
            boolean who = agent ? req.get("storeId", "").isEmpty() || req.get("storeId").equals(Store.str(o, "storeId"))
                    : req.get("selectUid", "").isEmpty() || req.get("selectUid").equals(Store.str(o, "operatorId"));
            if (who && d.compareTo(from) >= 0 && (to.isEmpty() || d.compareTo(to) <= 0)) {
                orders.add(o);
            }
        }
        JsonArray list = new JsonArray();
        double total = 0;
        Map<String, JsonObject> amounts = new LinkedHashMap<>();
        for (JsonObject o : orders) {
            JsonObject info = detail(o);
            boolean earning = EARNING.contains(Store.str(o, "orderStatus"));
            if ("2".equals(req.get("type"))) {
                for (JsonElement e : info.getAsJsonArray("drugList")) {
                    JsonObject line = e.getAsJsonObject();
                    JsonObject a = amounts.computeIfAbsent(Store.str(line, "drugId"), k -> {
                        JsonObject row = new JsonObject();
                        row.add("goodsName", line.get("drugName"));
                        row.add("companyName", line.get("companyName"));
                        row.add("pack", line.get("pack"));
                        row.add("goodsPath", line.get("drugPic"));
                        row.addProperty("goodsNum", "0");
                        return row;
                    });
                    if (earning) {
                        a.addProperty("goodsNum", String.valueOf(Integer.parseInt(Store.str(a, "goodsNum")) + Integer.parseInt(Store.str(line, "drugNum"))));
                    }
                }
                continue;
            }
            JsonObject row = new JsonObject();
            for (String f : new String[] {"orderSn", "operatorName", "storeName"}) {
                row.add(f, info.get(f));
            }
            row.addProperty("billDate", day(Store.str(info, "orderTime")));
            row.addProperty("orderState", Store.str(o, "orderStatus"));
            row.add("headerPic", info.get("operatorAvatar"));
            row.add("cnName", info.getAsJsonArray("drugList").get(0).getAsJsonObject().get("drugName"));
            row.add("amount", info.get("payAmount"));
            list.add(row);
            total += earning ? Double.parseDouble(Store.str(info, "payAmount")) : 0;
        }
        if ("2".equals(req.get("type"))) {
            for (JsonObject a : amounts.values()) {
                if (!"0".equals(Store.str(a, "goodsNum"))) {
                    list.add(a);
                }
            }
            return StubServer.ok("incomeList", list);
        }
        JsonObject reply = StubServer.ok("incomeList", list);
        reply.addProperty("totalPrice", String.format("%.2f", total));
        return reply;
    }

    /** A black-on-white PNG of the QR code of text. */
    static byte[] qrPng(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < m.getHeight(); y++) {
            raw.write(0);
            for (int x = 0; x < m.getWidth(); x++) {
                raw.write(m.get(x, y) ? 0 : 255);
            }
        }
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
            z.write(raw.toByteArray());
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(m.getWidth()).putInt(m.getHeight()).put(new byte[] {8, 0, 0, 0, 0}).array());
        chunk(png, "IDAT", idat.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws Exception {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
