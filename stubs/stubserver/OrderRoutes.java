/* Server replacement: store orders (lists by status, clerk and time, detail, accepting, delivering,
 * distributing, deleting, closing with a review, refund progress, a gift after payment) and the buy
 * lists' push orders.
 * Seed keys: storeOrders, orderDrugs, orderCloseReviews, orderVoucherRefunds, pushOrders. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

final class OrderRoutes {
    static final String ORDERS = "storeOrders";
    static final String REVIEWS = "orderCloseReviews";
    /** Statuses after which an order may be deleted from the lists. */
    static final List<String> FINISHED = Arrays.asList("50", "60", "70", "90");

    private OrderRoutes() {
    }

    static void register() {
        StubServer.route("business/newOrderList", req -> {
            List<JsonObject> rows = orders(req);
            JsonObject reply = StubServer.ok("orderList", listRows(rows, req));
            reply.addProperty("title", "共" + rows.size() + "单");
            return reply;
        });
        StubServer.route("business/orderList", req -> {
            JsonArray rows = listRows(orders(req), req);
            JsonObject reply = StubServer.ok("orderList", rows);
            reply.add("data", rows);
            return reply;
        });
        StubServer.route("business/orderDetail", req -> {
            JsonObject order = order(req.get("orderId"));
            if (order == null) {
                return StubServer.fail("7", "订单不存在");
            }
            JsonObject data = new JsonObject();
            data.add("orderInfo", orderInfo(order));
            JsonObject refund = new JsonObject();
            boolean refunding = "80".equals(Store.str(order, "orderStatus"));
            refund.addProperty("isRefund", refunding ? "1" : "0");
            refund.addProperty("title", "退款说明");
            refund.addProperty("content", refunding ? "退款审核中" : "货款将原路返回，一般5-7个工作日到账。");
            data.add("refund", refund);
            JsonObject reply = StubServer.ok("data", data);
            reply.add("orderInfo", data.get("orderInfo"));
            reply.add("refund", refund);
            return reply;
        });
        // 20 -> 90 (self pickup), 30 -> 40 (goods checked, delivering), 40 -> 70 or 90.
        StubServer.route("business/setOrderStatus", req -> {
            JsonObject order = order(req.get("orderId"));
            String to = req.get("status", "");
            String from = order == null ? "" : Store.str(order, "orderStatus");
            boolean allowed = ("20".equals(from) && "90".equals(to)) || ("30".equals(from) && "40".equals(to))
                    || ("40".equals(from) && ("70".equals(to) || "90".equals(to)));
            if (!allowed) {
                return StubServer.fail("40000", "操作失败");
            }
            setStatus(order, to);
            return StubServer.ok();
        });
        // The order has reached the user: delivered (70), or picked up (90) for self pickup.
        StubServer.route("business/delivery", req -> {
            JsonObject order = order(req.get("orderId"));
            if (order == null || !"40".equals(Store.str(order, "orderStatus"))) {
                return StubServer.fail("6", "订单状态已变更");
            }
            setStatus(order, "到店自提".equals(Store.str(order, "deliverName")) ? "90" : "70");
            return StubServer.ok();
        });
        StubServer.route("business/allotOrder", req -> {
            JsonObject order = order(req.get("orderId"));
            JsonObject clerk = StubServer.store.find("users", "uid", req.get("uid", ""));
            if (order == null || clerk == null) {
                return StubServer.fail("1", "参数错误");
            }
            if (!"20".equals(Store.str(order, "orderStatus"))) {
                return StubServer.fail("6", "订单已分配");
            }
            order.addProperty("handleId", Store.str(clerk, "uid"));
            setStatus(order, "30");
            return StubServer.ok();
        });
        StubServer.route("business/deleteOrder", req -> {
            JsonObject order = order(req.get("orderid"));
            if (order == null || !FINISHED.contains(Store.str(order, "orderStatus"))) {
                return StubServer.fail("6", "订单未完成，不能删除");
            }
            order.addProperty("deleted", "1");
            return StubServer.ok();
        });
        // Applying (or editing a pending application) to close an order puts it under review (80).
        StubServer.route("business/closeOrder", req -> {
            JsonObject order = order(req.get("orderid"));
            if (order == null || req.get("reasonid", "").isEmpty()) {
                return StubServer.fail("1", "参数错误");
            }
            String status = Store.str(order, "orderStatus");
            JsonObject review = pendingReview(Store.str(order, "orderId"));
            if (review == null) {
                if (!"20".equals(status) && !"30".equals(status)) {
                    return StubServer.fail("6", "该订单不能关闭");
                }
                review = new JsonObject();
                review.addProperty("complainId", StubServer.store.nextId());
                review.addProperty("orderId", Store.str(order, "orderId"));
                review.addProperty("states", "3");
                review.addProperty("content", "");
                StubServer.store.insert(REVIEWS, review);
                order.addProperty("prevStatus", status);
                setStatus(order, "80");
            }
            review.addProperty("reasonId", req.get("reasonid"));
            review.addProperty("reasonContent", req.get("reason", ""));
            review.addProperty("reasonDetial", req.get("reasondetial", ""));
            for (String image : new String[] {"image1", "image2", "image3"}) {
                review.addProperty(image, req.get(image, ""));
            }
            return StubServer.ok();
        });
        StubServer.route("business/closeOrderDetail", req -> {
            List<JsonObject> reviews = StubServer.store.where(REVIEWS, "orderId", req.get("orderid", ""));
            if (reviews.isEmpty()) {
                return StubServer.fail("7", "暂无数据");
            }
            return StubServer.ok("reviewOrderDetail", reviews.get(reviews.size() - 1));
        });
        // Withdraws a pending close application: the order goes back to its status before it.
        StubServer.route("business/cancelOrder", req -> {
            JsonObject review = StubServer.store.find(REVIEWS, "complainId", req.get("id", ""));
            if (review == null || !"3".equals(Store.str(review, "states"))) {
                return StubServer.fail("39", "订单已审核");
            }
            review.addProperty("states", "4");
            JsonObject order = order(Store.str(review, "orderId"));
            setStatus(order, Store.str(order, "prevStatus"));
            return StubServer.ok();
        });
        StubServer.route("business/refundStatus", req -> {
            JsonObject order = order(req.get("orderId"));
            if (order == null || Store.str(order, "refundState").isEmpty()) {
                return StubServer.fail("7", "暂无退款信息");
            }
            return refundReply(Store.str(order, "refundState"), orderInfo(order).get("totalPrice").getAsString(),
                    Store.str(order, "payStatus").equals("2") ? "支付宝" : "微信", Store.str(order, "finishedTime"));
        });
        StubServer.route("coupon/couponRefundSchedule", req -> {
            JsonObject voucher = StubServer.store.find("orderVoucherRefunds", "voucherId", req.get("voucherId", ""));
            if (voucher == null) {
                return StubServer.fail("7", "暂无退款信息");
            }
            return refundReply(Store.str(voucher, "refundState"), Store.str(voucher, "money"),
                    Store.str(voucher, "payment"), Store.str(voucher, "time"));
        });
        // A gift (red packet) for the paying customer's phone, from the payment result screen.
        StubServer.route("business/sendHongbao", req -> {
            if (!req.get("mobile", "").matches("1\\d{10}")) {
                return StubServer.fail("13", "手机号码不合法");
            }
            JsonObject gift = new JsonObject();
            gift.addProperty("mobile", req.get("mobile"));
            gift.addProperty("uid", req.get("uid", ""));
            gift.addProperty("storeId", req.get("storeId", ""));
            StubServer.store.insert("orderHongbao", gift);
            JsonObject reply = StubServer.ok();
            reply.addProperty("msg", "礼金已派发");
            return reply;
        });
        if (!StubServer.routes.containsKey("business/pushOrderList")) {
            StubServer.route("business/pushOrderList", req -> {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject row : StubServer.store.where("pushOrders", "storeId", req.get("storeId", ""))) {
                    String day = Store.str(row, "addTime").length() >= 10 ? Store.str(row, "addTime").substring(0, 10) : "";
                    if (Store.str(row, "type").equals(req.get("type", "1"))
                            && row.toString().contains(req.get("goods_name", ""))
                            && day.compareTo(req.get("stime", "")) >= 0
                            && (req.get("etime", "").isEmpty() || day.compareTo(req.get("etime")) <= 0)) {
                        rows.add(row);
                    }
                }
                return StubServer.ok("pushOrderList", Store.page(rows, req.getInt("start", 0), req.getInt("rows", 20)));
            });
        }
    }

    static JsonObject order(String orderId) {
        JsonObject order = StubServer.store.find(ORDERS, "orderId", orderId == null ? "" : orderId);
        return order == null || "1".equals(Store.str(order, "deleted")) ? null : order;
    }

    static void setStatus(JsonObject order, String status) {
        order.addProperty("orderStatus", status);
        if (FINISHED.contains(status)) {
            order.addProperty("finishedTime", String.valueOf(System.currentTimeMillis() / 1000));
        }
    }

    static JsonObject pendingReview(String orderId) {
        for (JsonObject review : StubServer.store.where(REVIEWS, "orderId", orderId)) {
            if ("3".equals(Store.str(review, "states"))) {
                return review;
            }
        }
        return null;
    }

    /**
     * A store's orders, newest first, filtered by status, type and time. userType "1" asks for the
     * orders handled by uid; without it a clerk's uid gives the clerk's orders and a boss's the
     * store's.
     */
    static List<JsonObject> orders(Req req) {
        String uid = req.get("uid", "");
        JsonObject user = StubServer.store.find("users", "uid", uid);
        boolean byHandler = "1".equals(req.get("userType"))
                || (req.get("userType") == null && user != null && "2".equals(Store.str(user, "userType")));
        String status = req.get("orderStatus", "");
        String type = req.get("orderType", "");
        long from = parse(req.get("stime", ""), 0);
        long to = parse(req.get("etime", ""), Long.MAX_VALUE - 86400) + 86400;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : StubServer.store.where(ORDERS, "storeId", req.get("storeId", ""))) {
            long time = parse(Store.str(o, "orderTime"), 0);
            if (!"1".equals(Store.str(o, "deleted")) && (status.isEmpty() || status.equals(Store.str(o, "orderStatus")))
                    && (type.isEmpty() || type.equals(Store.str(o, "orderType")))
                    && (!byHandler || uid.equals(Store.str(o, "handleId"))) && time >= from && time < to) {
                rows.add(o);
            }
        }
        rows.sort((a, b) -> Long.compare(parse(Store.str(b, "orderTime"), 0), parse(Store.str(a, "orderTime"), 0)));
        return rows;
    }

    static long parse(String value, long fallback) {
        try {
            return Long.parseLong(value);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** One page of orders as the list rows read them (StoreOrderItem and OrderItem). */
    static JsonArray listRows(List<JsonObject> rows, Req req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.page(rows, req.getInt("start", 0), req.getInt("rows", 20))) {
            JsonObject o = e.getAsJsonObject();
            JsonObject info = orderInfo(o);
            JsonObject row = new JsonObject();
            for (String f : new String[] {"orderId", "orderSn", "orderTime", "orderStatus", "userName", "orderType",
                    "isExpress", "goodsNum", "storeName"}) {
                row.add(f, info.get(f));
            }
            row.add("userPhone", info.get("cellPhone"));
            row.add("orderPrice", info.get("totalPrice"));
            row.add("goodsAmount", info.get("goodsPrice"));
            row.add("payAmount", info.get("totalPrice"));
            row.addProperty("isDelete", FINISHED.contains(Store.str(o, "orderStatus")) ? "1" : "0");
            row.addProperty("isComment", "0");
            row.add("drugList", info.get("drugList"));
            out.add(row);
        }
        return out;
    }

    /** The order as OrderInfo reads it: drugs and prices worked out, handler and store filled in. */
    static JsonObject orderInfo(JsonObject o) {
        JsonObject info = o.deepCopy();
        JsonArray drugs = new JsonArray();
        double goods = 0;
        int count = 0;
        for (String part : Store.str(o, "drugs").split(",")) {
            String[] idNum = part.split(":");
            JsonObject drug = StubServer.store.find("orderDrugs", "drugId", idNum[0]);
            if (drug == null) {
                continue;
            }
            JsonObject line = drug.deepCopy();
            line.addProperty("drugNum", idNum[1]);
            drugs.add(line);
            goods += Double.parseDouble(Store.str(drug, "drugPrice")) * Integer.parseInt(idNum[1]);
            count += Integer.parseInt(idNum[1]);
        }
        info.remove("drugs");
        info.add("drugList", drugs);
        info.addProperty("goodsNum", String.valueOf(count));
        info.addProperty("goodsPrice", String.format("%.2f", goods));
        info.addProperty("goodsSalePrice", "0.00");
        double deliver = parse(Store.str(o, "deliverPrice"), 0);
        info.addProperty("deliverPrice", String.format("%.2f", deliver));
        info.addProperty("totalPrice", String.format("%.2f", goods + deliver));
        for (String f : new String[] {"exchangePrice", "voucherPrice", "userAllowance", "allowance", "discountKim",
                "fullCutPrice", "shippingMinusPrice", "finishedTime", "orderStatusContent", "complainInfo", "dmName", "dmMobile"}) {
            if (!info.has(f)) {
                info.addProperty(f, "");
            }
        }
        if ("60".equals(Store.str(o, "orderStatus")) && Store.str(o, "orderStatusContent").isEmpty()) {
            info.addProperty("orderStatusContent", "药店关闭订单");
        }
        JsonObject handler = StubServer.store.find("users", "uid", Store.str(o, "handleId"));
        info.addProperty("handleName", handler == null ? "" : Store.str(handler, "userName"));
        info.addProperty("handleAvatar", handler == null ? "" : Store.str(handler, "avatar"));
        info.addProperty("handleType", handler == null ? "" : Store.str(handler, "userType"));
        JsonObject store = StubServer.store.find("stores", "storeId", Store.str(o, "storeId"));
        info.addProperty("storeName", store == null ? "" : Store.str(store, "storeName"));
        info.addProperty("storeType", store == null ? "" : Store.str(store, "storeType"));
        info.addProperty("servicePhone", store == null ? "" : Store.str(store, "phone"));
        return info;
    }

    /** Three refund steps; the step the refund has reached carries refundProcess "1". */
    static JsonObject refundReply(String state, String money, String payment, String time) {
        String[] labels = {"退款申请已提交", "药店已同意退款，退款处理中", "退款成功"};
        String[] details = {"等待药店处理", "货款将原路返回，一般5-7个工作日到账", "退款已退回" + payment + "账户"};
        int reached = (int) parse(state, 1);
        String when = time.isEmpty() ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(parse(time, 0) * 1000));
        JsonArray steps = new JsonArray();
        for (int i = 1; i <= labels.length; i++) {
            JsonObject step = new JsonObject();
            step.addProperty("refundOrder", i == 1 ? "1" : "0");
            step.addProperty("refundState", labels[i - 1]);
            step.addProperty("refundDetail", i <= reached ? details[i - 1] : "");
            step.addProperty("refundTime", i <= reached ? when : "");
            step.addProperty("refundProcess", i == reached ? "1" : "0");
            steps.add(step);
        }
        JsonObject intro = new JsonObject();
        intro.addProperty("money", money);
        intro.addProperty("payment", payment);
        JsonObject reply = StubServer.ok("refundStatus", steps);
        reply.add("intro", intro);
        return reply;
    }
}
