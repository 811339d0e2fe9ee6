/* Server replacement: buying by barcode (a store's goods by barcode into the user's cart: type 0
 * scan to order, 1 buy list B, 2 medical insurance), the cart's number and price edits,
 * placing the order (registered, or paid by QR code and polled), cancelling it, the buy lists with
 * their tickets, and checking goods (a clerk's price and stock, reviewed by the boss). The QR
 * codes are drawn with AgentRoutes' zxing writer; the customer's scan pays under /buypay/.
 * Seed keys: buyGoods, buyCarts, buyPayOrders, buyYbOrders, buyChecks, buyNotices; B orders go to
 * OrderRoutes' pushOrders. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps all state in StubServer.store under the table names below, so every route reads and writes
 * the same rows. Scans add a line to buyCarts, keyed by uid and type, or raise that line's drugNum
 * by one; cartReply then totals the lines through asked(). Both order routes hand the cart to
 * placeOrder, which removes the lines and writes one YB row per line or one pushOrders row.
 * postDrugOrder first finds the cart whose md5 token and total match, and records a pay row in
 * state 23; /buypay/ turns it to 22 and cancelArriveOrder to 26. A clerk's check row starts at
 * status 0, and updateCheckStatus validates every id before it copies any price or stock onto the
 * goods.
 */
final class BuyRoutes {
    static final String GOODS = "buyGoods";
    static final String CARTS = "buyCarts";
    static final String PAY = "buyPayOrders";
    static final String YB = "buyYbOrders";
    static final String CHECKS = "buyChecks";
    static final String PHONE = "1\\d{10}";
    static final String PUSH = "pushOrders";

    private BuyRoutes() {
    }

    static void register() {
        // Each scan adds one of the goods to the cart of that type.
        StubServer.route("business/newScanCode", req -> scan(req, req.get("type", "1")));
        StubServer.route("business/addCart", req -> scan(req, "0"));
        // Checking goods: goodsPrice stays empty while the store has not priced the goods.
        StubServer.route("business/scanCode", req -> {
            JsonObject goods = goods(req.get("storeId", ""), req.get("code", ""));
            if (goods == null) {
                return StubServer.fail("7", "没有找到该商品");
            }
            return StubServer.ok("goodsInfo", copy(goods, "goodsId", "cnName", "pack", "companyName", "goodsPrice", "storage", "third_key"));
        });
        StubServer.route("business/scanCodeNotice", req -> {
            JsonObject row = StubServer.store.find("buyNotices", "storeId", req.get("storeId", ""));
            JsonObject reply = StubServer.ok();
            reply.addProperty("notice", row == null ? "" : Store.str(row, "notice"));
            return reply;
        });
        StubServer.route("business/cartList", req -> {
            List<JsonObject> lines = cart(req.get("uid", ""), req.get("type", "1"));
            return lines.isEmpty() ? StubServer.fail("7", "购物车为空") : cartReply(lines);
        });
        StubServer.route("business/editCart", req -> {
            JsonObject line = StubServer.store.find(CARTS, "cartId", req.get("cartId", ""));
            int num = req.getInt("drugNum", 0);
            if (line == null || num < 1) {
                return StubServer.fail("1", "参数错误");
            }
            line.addProperty("drugNum", String.valueOf(num));
            // A new number asks the goods' price again.
            line.remove("goodsCutPrice");
            return StubServer.ok();
        });
        // The amount asked for one line: from 0 up to its price times its number.
        StubServer.route("business/editPriceCart", req -> {
            JsonObject line = StubServer.store.find(CARTS, "cartId", req.get("cartId", ""));
            double price = number(req.get("drugPrice", ""), -1);
            if (line == null || price < 0) {
                return StubServer.fail("1", "价格不正确");
            }
            if (price > number(Store.str(line, "drugPrice"), 0) * number(Store.str(line, "drugNum"), 0)) {
                return StubServer.fail("9", "改价不能高于原价");
            }
            line.addProperty("goodsCutPrice", money(price));
            return StubServer.ok();
        });
        StubServer.route("business/delCart", req -> {
            JsonObject line = StubServer.store.find(CARTS, "cartId", req.get("cartId", ""));
            if (line == null) {
                return StubServer.fail("1", "参数错误");
            }
            StubServer.store.remove(CARTS, line);
            return StubServer.ok();
        });
        StubServer.route("business/cancelCartList", req -> {
            for (JsonObject line : StubServer.store.where(CARTS, "uid", req.get("uid", ""))) {
                StubServer.store.remove(CARTS, line);
            }
            return StubServer.ok();
        });
        // Registers the cart of that type as an order for the customer's phone (B) or for medical
        // insurance (YB, no phone).
        StubServer.route("business/newPostDrugOrder", req -> {
            String type = req.get("type", "1");
            List<JsonObject> lines = cart(req.get("uid", ""), type);
            String phone = req.get("telphone", "");
            if (lines.isEmpty()) {
                return StubServer.fail("7", "购物车为空");
            }
            if ("1".equals(type) && !phone.matches(PHONE)) {
                return StubServer.fail("13", "手机号码不合法");
            }
            JsonObject order = placeOrder(req, type, lines);
            order.addProperty("telphone", phone);
            return order;
        });
        // Collecting money: the cart whose token (md5 of its goodsId_num pairs) and total are sent
        // becomes an order paid by QR code; payInfo then tells its state.
        StubServer.route("business/postDrugOrder", req -> {
            String uid = req.get("uid", "");
            for (String type : new String[] {"0", "1", "2"}) {
                List<JsonObject> lines = cart(uid, type);
                if (lines.isEmpty() || !Store.md5(token(lines)).equals(req.get("token", ""))) {
                    continue;
                }
                JsonObject sums = cartReply(lines);
                if (Math.abs(number(req.get("total", ""), -1) - number(Store.str(sums, "finalPrice"), 0)) > 0.001) {
                    return StubServer.fail("6", "订单金额有误，请刷新后重试");
                }
                JsonObject order = placeOrder(req, type, lines);
                JsonObject pay = new JsonObject();
                pay.addProperty("outSn", "P" + Store.str(order, "orderId"));
                pay.addProperty("orderId", Store.str(order, "orderId"));
                pay.addProperty("uid", uid);
                pay.addProperty("telphone", req.get("telphone", ""));
                pay.addProperty("state", "23");
                for (String f : new String[] {"totalPrice", "goodsCutPrice", "cutPrice", "finalPrice"}) {
                    pay.add(f, sums.get(f));
                }
                StubServer.store.insert(PAY, pay);
                JsonObject reply = StubServer.ok();
                for (String f : new String[] {"orderId", "outSn", "totalPrice", "goodsCutPrice", "cutPrice", "finalPrice"}) {
                    reply.add(f, pay.get(f));
                }
                reply.add("wxBackInfo", qr("wx", pay));
                reply.add("aliBackInfo", qr("ali", pay));
                return reply;
            }
            return StubServer.fail("6", "购物车已变化，请刷新后重试");
        });
        // 22 paid, 23 waiting, 24 no such order, 25 payment failed.
        StubServer.route("business/payInfo", req -> {
            JsonObject pay = StubServer.store.find(PAY, "outSn", req.get("outSn", ""));
            if (pay == null) {
                return StubServer.fail("24", "订单不存在");
            }
            String state = Store.str(pay, "state");
            return StubServer.fail(state, "22".equals(state) ? "支付成功" : "25".equals(state) ? "支付失败" : "等待支付");
        });
        // An unpaid QR order is cancelled and leaves the buy list.
        StubServer.route("business/cancelArriveOrder", req -> {
            JsonObject pay = StubServer.store.find(PAY, "outSn", req.get("outSn", ""));
            if (pay == null || "26".equals(Store.str(pay, "state"))) {
                return StubServer.fail("24", "订单不存在");
            }
            if ("22".equals(Store.str(pay, "state"))) {
                return StubServer.fail("6", "订单已支付，不能取消");
            }
            pay.addProperty("state", "26");
            for (String table : new String[] {PUSH, YB}) {
                for (JsonObject row : StubServer.store.where(table, "orderId", Store.str(pay, "orderId"))) {
                    StubServer.store.remove(table, row);
                }
            }
            return StubServer.ok();
        });
        // type 1: the B lists (pushOrderList); type 2: the medical-insurance payments (orderList).
        StubServer.route("business/pushOrderList", req -> {
            boolean yb = "2".equals(req.get("type", "1"));
            String name = req.get("goods_name", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : StubServer.store.where(yb ? YB : PUSH, "storeId", req.get("storeId", ""))) {
                String day = Store.str(row, "addTime").length() >= 10 ? Store.str(row, "addTime").substring(0, 10) : "";
                boolean named = yb ? Store.str(row, "cnName").contains(name) : row.get("pushGoodsList").toString().contains(name);
                if ((yb || "1".equals(Store.str(row, "type"))) && named && day.compareTo(req.get("stime", "")) >= 0
                        && (req.get("etime", "").isEmpty() || day.compareTo(req.get("etime")) <= 0)) {
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> Store.str(b, "addTime").compareTo(Store.str(a, "addTime")));
            return StubServer.ok(yb ? "orderList" : "pushOrderList", Store.page(rows, req.getInt("start", 0), req.getInt("rows", 20)));
        });
        // A ticket photo for an order, until the ticket has been confirmed.
        StubServer.route("business/uploadTicket", req -> {
            List<JsonObject> rows = StubServer.store.where("2".equals(req.get("type")) ? YB : PUSH, "orderId", req.get("orderId", ""));
            if (rows.isEmpty() || req.get("picPath", "").isEmpty()) {
                return StubServer.fail("1", "参数错误");
            }
            if ("1".equals(Store.str(rows.get(0), "ticketConfirm"))) {
                return StubServer.fail("6", "小票已确认");
            }
            for (JsonObject row : rows) {
                row.addProperty("ticketPath", req.get("picPath"));
            }
            return StubServer.ok();
        });
        // A clerk's price and stock for scanned goods; they apply once the boss approves them.
        StubServer.route("business/addGoods", req -> {
            JsonObject goods = StubServer.store.find(GOODS, "goodsId", req.get("goodsId", ""));
            double price = number(req.get("goods_price", ""), -1);
            int storage = req.getInt("storage", -1);
            if (goods == null || !Store.str(goods, "storeId").equals(req.get("storeId", "")) || price < 0 || storage < 0) {
                return StubServer.fail("1", "参数错误");
            }
            JsonObject user = StubServer.store.find("users", "uid", req.get("uid", ""));
            JsonObject check = copy(goods, "storeId", "goodsId", "cnName", "pack", "companyName");
            check.addProperty("checkId", StubServer.store.nextId());
            check.addProperty("goodsPrice", money(price));
            check.addProperty("storage", String.valueOf(storage));
            check.addProperty("thirdKey", req.get("third_key", ""));
            check.addProperty("status", "0");
            check.addProperty("type", "1".equals(req.get("type")) ? "1" : "2");
            check.addProperty("addtime", String.valueOf(Instant.now().getEpochSecond()));
            check.addProperty("updated", Store.str(check, "addtime"));
            check.addProperty("uid", req.get("uid", ""));
            check.addProperty("realname", user == null ? "" : Store.str(user, "realname"));
            StubServer.store.insert(CHECKS, check);
            return StubServer.ok();
        });
        // status 1: waiting for review, 2: approved; type 1 new stock, 2 changed, 0 or none both.
        StubServer.route("business/goodsCheckList", req -> {
            String status = "2".equals(req.get("status")) ? "1" : "0";
            String type = req.get("type", "0");
            long from = day(req.get("stime", ""), 0);
            long to = day(req.get("etime", ""), Long.MAX_VALUE - 86400) + 86400;
            List<JsonObject> rows = new ArrayList<>();
            Map<String, String> clerks = new LinkedHashMap<>();
            for (JsonObject row : StubServer.store.where(CHECKS, "storeId", req.get("storeId", ""))) {
                long time = (long) number(Store.str(row, "addtime"), 0);
                if (!status.equals(Store.str(row, "status")) || time < from || time >= to) {
                    continue;
                }
                clerks.put(Store.str(row, "uid"), Store.str(row, "realname"));
                if (("0".equals(type) || type.equals(Store.str(row, "type")))
                        && (req.get("uid", "").isEmpty() || req.get("uid").equals(Store.str(row, "uid")))) {
                    rows.add(row);
                }
            }
            if (rows.isEmpty()) {
                return StubServer.fail("7", "暂无数据");
            }
            rows.sort((a, b) -> Double.compare(number(Store.str(b, "addtime"), 0), number(Store.str(a, "addtime"), 0)));
            JsonObject reply = StubServer.ok("goodsList", Store.page(rows, req.getInt("start", 0), req.getInt("rows", 20)));
            reply.addProperty("total", String.valueOf(rows.size()));
            reply.addProperty("addTotal", String.valueOf(rows.stream().filter(r -> "1".equals(Store.str(r, "type"))).count()));
            reply.addProperty("updateTotal", String.valueOf(rows.stream().filter(r -> "2".equals(Store.str(r, "type"))).count()));
            JsonArray users = new JsonArray();
            clerks.forEach((uid, name) -> {
                JsonObject user = new JsonObject();
                user.addProperty("userId", uid);
                user.addProperty("userName", name);
                users.add(user);
            });
            reply.add("userList", users);
            return reply;
        });
        // The boss corrects a check still waiting for review.
        StubServer.route("business/updateGoodsInfo", req -> {
            JsonObject check = StubServer.store.find(CHECKS, "checkId", req.get("id", ""));
            double price = number(req.get("goodsPrice", ""), -1);
            int storage = req.getInt("storage", -1);
            if (check == null || price < 0 || storage < 0) {
                return StubServer.fail("1", "参数错误");
            }
            if ("1".equals(Store.str(check, "status"))) {
                return StubServer.fail("6", "已审核通过，不能修改");
            }
            check.addProperty("goodsPrice", money(price));
            check.addProperty("storage", String.valueOf(storage));
            check.addProperty("thirdKey", req.get("third_key", ""));
            check.addProperty("updated", String.valueOf(Instant.now().getEpochSecond()));
            return StubServer.ok();
        });
        // Approves one check or several (ids joined by commas): the price and stock apply to the goods.
        StubServer.route("business/updateCheckStatus", req -> {
            List<JsonObject> checks = new ArrayList<>();
            for (String id : req.get("id", "").split(",")) {
                JsonObject check = StubServer.store.find(CHECKS, "checkId", id);
                if (check == null || !Store.str(check, "storeId").equals(req.get("storeId", ""))) {
                    return StubServer.fail("1", "参数错误");
                }
                if ("1".equals(Store.str(check, "status"))) {
                    return StubServer.fail("56", "该商品已审核通过");
                }
                checks.add(check);
            }
            for (JsonObject check : checks) {
                check.addProperty("status", "1");
                check.addProperty("updated", String.valueOf(Instant.now().getEpochSecond()));
                check.addProperty("reviewer", req.get("uid", ""));
                JsonObject goods = StubServer.store.find(GOODS, "goodsId", Store.str(check, "goodsId"));
                goods.add("goodsPrice", check.get("goodsPrice"));
                goods.add("storage", check.get("storage"));
                goods.add("third_key", check.get("thirdKey"));
            }
            return StubServer.ok();
        });
        // 退药: a paid store order asks for its money back.
        StubServer.route("business/refundOrder", req -> {
            JsonObject order = OrderRoutes.order(req.get("orderId"));
            if (order == null) {
                return StubServer.fail("7", "订单不存在");
            }
            if (!Store.str(order, "refundState").isEmpty()) {
                return StubServer.fail("6", "已申请退款");
            }
            order.addProperty("refundState", "1");
            return StubServer.ok();
        });
        // The QR code of a way to pay: a PNG of the address the customer's scan opens.
        StubServer.path("/buyqr/", req -> {
            String[] parts = req.path.replace(".png", "").split("/");
            return AgentRoutes.qrPng(StubServer.base() + "/buypay/" + parts[2] + "/" + parts[3]);
        });
        // The customer's payment of a QR order waiting for it.
        StubServer.path("/buypay/", req -> {
            String[] parts = req.path.split("/");
            JsonObject pay = StubServer.store.find(PAY, "outSn", parts[parts.length - 1]);
            if (pay == null || !"23".equals(Store.str(pay, "state"))) {
                return "订单不能支付";
            }
            pay.addProperty("state", "22");
            pay.addProperty("payWay", parts[2]);
            return "支付成功";
        });
    }

    static JsonObject goods(String storeId, String code) {
        for (JsonObject goods : StubServer.store.where(GOODS, "code", code)) {
            if (Store.str(goods, "storeId").equals(storeId)) {
                return goods;
            }
        }
        return null;
    }

    static JsonObject scan(Req req, String type) {
        JsonObject goods = goods(req.get("storeId", ""), req.get("code", ""));
        if (goods == null) {
            return StubServer.fail("7", "没有找到该商品");
        }
        if ("2".equals(type) && !"1".equals(Store.str(goods, "isYb"))) {
            return StubServer.fail("8", "该商品不能医保支付");
        }
        JsonObject line = null;
        for (JsonObject row : cart(req.get("uid", ""), type)) {
            if (Store.str(row, "goodsId").equals(Store.str(goods, "goodsId"))) {
                line = row;
            }
        }
        if (line == null) {
            line = new JsonObject();
            line.addProperty("cartId", StubServer.store.nextId());
            line.addProperty("uid", req.get("uid", ""));
            line.addProperty("type", type);
            line.addProperty("goodsId", Store.str(goods, "goodsId"));
            line.addProperty("drugNum", "0");
            line.addProperty("drugPrice", money(number(Store.str(goods, "goodsPrice"), 0)));
            StubServer.store.insert(CARTS, line);
        }
        line.addProperty("drugNum", String.valueOf((int) number(Store.str(line, "drugNum"), 0) + 1));
        JsonObject info = copy(goods, "goodsId", "cnName", "pack", "companyName", "goodsPrice");
        info.add("cartId", line.get("cartId"));
        return StubServer.ok("goodsInfo", info);
    }

    static List<JsonObject> cart(String uid, String type) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject line : StubServer.store.where(CARTS, "uid", uid)) {
            if (type.equals(Store.str(line, "type"))) {
                lines.add(line);
            }
        }
        return lines;
    }

    /** The amount asked for a line: its edited amount, else its price times its number. */
    static double asked(JsonObject line) {
        String cut = Store.str(line, "goodsCutPrice");
        return cut.isEmpty() ? number(Store.str(line, "drugPrice"), 0) * number(Store.str(line, "drugNum"), 0) : number(cut, 0);
    }

    /** ConfirmOrderData: the lines, the count, the total, the discount from edited prices and what is paid. */
    static JsonObject cartReply(List<JsonObject> lines) {
        JsonArray rows = new JsonArray();
        double total = 0;
        double pay = 0;
        int num = 0;
        for (JsonObject line : lines) {
            JsonObject goods = StubServer.store.find(GOODS, "goodsId", Store.str(line, "goodsId"));
            int n = (int) number(Store.str(line, "drugNum"), 0);
            total += number(Store.str(line, "drugPrice"), 0) * n;
            pay += asked(line);
            num += n;
            JsonObject row = copy(line, "cartId", "goodsId", "drugPrice", "drugNum");
            row.add("drugId", line.get("goodsId"));
            row.addProperty("drugName", Store.str(goods, "cnName"));
            for (String f : new String[] {"pack", "companyName", "storage"}) {
                row.add(f, goods.get(f));
            }
            row.addProperty("drugPic", Store.str(goods, "drugPic"));
            row.addProperty("goodsType", Store.str(goods, "isYb"));
            row.addProperty("goodsCutPrice", money(asked(line)));
            rows.add(row);
        }
        JsonObject reply = StubServer.ok("cartList", rows);
        reply.addProperty("num", String.valueOf(num));
        reply.addProperty("totalPrice", money(total));
        reply.addProperty("goodsCutPrice", money(total - pay));
        reply.addProperty("cutPrice", "0.00");
        reply.addProperty("finalPrice", money(pay));
        reply.addProperty("salePrice", money(pay));
        reply.addProperty("isBussiness", "1");
        return reply;
    }

    static String token(List<JsonObject> lines) {
        StringBuilder sb = new StringBuilder();
        for (JsonObject line : lines) {
            sb.append(sb.length() == 0 ? "" : "_").append(Store.str(line, "goodsId")).append("_").append(Store.str(line, "drugNum"));
        }
        return sb.toString();
    }

    /** The cart becomes an order of the buy lists (B) or of the medical-insurance payments (YB). */
    static JsonObject placeOrder(Req req, String type, List<JsonObject> lines) {
        String orderId = StubServer.store.nextId();
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        String orderSn = ("2".equals(type) ? "YB" : "B") + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + orderId;
        JsonArray goodsLines = new JsonArray();
        for (JsonObject line : lines) {
            JsonObject goods = StubServer.store.find(GOODS, "goodsId", Store.str(line, "goodsId"));
            JsonObject row = copy(goods, "cnName", "pack", "companyName");
            row.add("goodsNum", line.get("drugNum"));
            row.addProperty("price", money(asked(line)));
            goodsLines.add(row);
            if ("2".equals(type)) {
                row.addProperty("orderId", orderId);
                row.addProperty("orderSn", orderSn);
                row.addProperty("storeId", req.get("storeId", ""));
                row.addProperty("addTime", now);
                row.addProperty("validNum", "");
                row.addProperty("status", "1");
                row.addProperty("ticketPath", "");
                row.addProperty("ticketConfirm", "0");
                StubServer.store.insert(YB, row);
            }
            StubServer.store.remove(CARTS, line);
        }
        if (!"2".equals(type)) {
            JsonObject push = new JsonObject();
            push.addProperty("orderId", orderId);
            push.addProperty("storeId", req.get("storeId", ""));
            push.addProperty("type", "1");
            push.addProperty("addTime", now);
            push.addProperty("payType", "s1");
            push.addProperty("ticketPath", "");
            push.addProperty("ticketConfirm", "0");
            push.addProperty("telphone", req.get("telphone", ""));
            push.add("pushGoodsList", goodsLines);
            StubServer.store.insert(PUSH, push);
        }
        JsonObject reply = StubServer.ok();
        reply.addProperty("orderId", orderId);
        reply.addProperty("orderSn", orderSn);
        return reply;
    }

    static JsonObject qr(String channel, JsonObject pay) {
        JsonObject info = new JsonObject();
        info.addProperty("imgUrl", StubServer.base() + "/buyqr/" + channel + "/" + Store.str(pay, "outSn") + ".png");
        return info;
    }

    static JsonObject copy(JsonObject from, String... fields) {
        JsonObject to = new JsonObject();
        for (String f : fields) {
            to.addProperty(f, Store.str(from, f));
        }
        return to;
    }

    static double number(String value, double fallback) {
        try {
            return Double.parseDouble(value);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static String money(double value) {
        return String.format("%.2f", value);
    }

    /** Seconds at the start of a yyyy-MM-dd day, or the fallback. */
    static long day(String value, long fallback) {
        try {
            return LocalDate.parse(value).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
