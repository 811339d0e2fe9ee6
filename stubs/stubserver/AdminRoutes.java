/* Server replacement: head-office promotions (store/...): stores, goods catalogue, promotions and their goods. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class AdminRoutes {
    private static final List<String> TYPES = Arrays.asList("100", "200", "300", "400", "500");
    private static final String[] NAMES = {"秒杀", "直降", "折扣", "赠品", "组合"};

    private AdminRoutes() {
    }

    static Store db() {
        return StubServer.store;
    }

    static void register() {
        StubServer.route("store/storeList", req -> {
            String key = req.get("keyword", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject s : db().table("stores")) {
                if (Store.str(s, "storeName").contains(key) || Store.str(s, "storeId").equals(key)) {
                    found.add(storeInfo(s));
                }
            }
            JsonObject reply = StubServer.ok();
            reply.add("storeInfoList", Store.page(found, req.getInt("start", 0), req.getInt("rows", 20)));
            return reply;
        });
        // The other stores a promotion can be copied to.
        StubServer.route("store/storeTotalList", req -> {
            List<JsonObject> others = new ArrayList<>();
            for (JsonObject s : db().table("stores")) {
                if (!Store.str(s, "storeId").equals(req.get("storeId"))) {
                    others.add(storeInfo(s));
                }
            }
            return StubServer.ok("storeInfoList", Store.array(others));
        });
        StubServer.route("store/storePromotionInfo", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (String type : TYPES) {
                JsonObject p = header(req.get("storeId"), type);
                if (p != null) {
                    list.add(p);
                }
            }
            return StubServer.ok("promotionInfo", Store.array(list));
        });
        StubServer.route("store/promotionList", req -> {
            JsonObject reply = StubServer.ok();
            JsonObject p = header(req.get("storeId"), req.get("type"));
            if (p != null) {
                reply.add("promotionInfo", p);
            }
            JsonArray goods = new JsonArray();
            for (JsonObject row : rows(req.get("storeId"), req.get("type"))) {
                goods.add(goodsInfo(row));
            }
            reply.add("promotionGoodsInfo", goods);
            return reply;
        });
        // The toolbox menu: one entry per promotion type with its goods count, then the preview.
        StubServer.route("store/getPromotionInfo", req -> {
            JsonArray menu = new JsonArray();
            for (int i = 0; i < TYPES.size(); i++) {
                menu.add(menuItem(TYPES.get(i), NAMES[i] + "商品", String.valueOf(rows(req.get("storeId"), TYPES.get(i)).size())));
            }
            menu.add(menuItem("0", "预览", ""));
            return StubServer.ok("menuList", menu);
        });
        StubServer.route("store/addPromotion", req -> {
            String type = req.get("type", "");
            if (req.get("title", "").trim().isEmpty()) {
                return StubServer.fail("1", "请填写促销名称");
            }
            if (!TYPES.contains(type) || db().find("stores", "storeId", req.get("storeId", "")) == null) {
                return StubServer.fail("1", "参数错误");
            }
            if ("1".equals(req.get("isLimit"))) {
                double start = number(req.get("startTime"));
                double end = number(req.get("endTime"));
                if (start < 0 || end < 0 || start > end) {
                    return StubServer.fail("1", "结束时间需要大于开始时间");
                }
            }
            JsonObject p = header(req.get("storeId"), type);
            if (p == null) {
                p = db().insert("adminPromotions", new JsonObject());
            }
            for (String f : new String[]{"storeId", "type", "title", "startTime", "endTime", "isLimit", "enabled"}) {
                p.addProperty(f, req.get(f, ""));
            }
            return StubServer.ok();
        });
        StubServer.route("store/addPromotionGoods", AdminRoutes::saveGoods);
        StubServer.route("store/delPromotion", req -> {
            JsonObject row = db().find("adminPromotionGoods", "saleId", req.get("saleId", ""));
            if (row == null) {
                return StubServer.fail("1", "促销不存在");
            }
            db().remove("adminPromotionGoods", row);
            return StubServer.ok();
        });
        // Copies the chosen types (header and goods) to each listed store, replacing what it had.
        StubServer.route("store/copyPromotionInfo", req -> {
            String from = req.get("storeId", "");
            if (req.get("copyType", "").isEmpty() || req.get("copyStoreId", "").isEmpty()) {
                return StubServer.fail("1", "请选择促销类目和药店");
            }
            for (String to : req.get("copyStoreId").split(",")) {
                if (db().find("stores", "storeId", to) == null || to.equals(from)) {
                    return StubServer.fail("1", "药店不存在");
                }
                for (String type : req.get("copyType").split(",")) {
                    JsonObject p = header(from, type);
                    JsonObject old = header(to, type);
                    if (old != null) {
                        db().remove("adminPromotions", old);
                    }
                    if (p != null) {
                        JsonObject copy = p.deepCopy();
                        copy.addProperty("storeId", to);
                        db().insert("adminPromotions", copy);
                    }
                    for (JsonObject row : rows(to, type)) {
                        db().remove("adminPromotionGoods", row);
                    }
                    for (JsonObject row : rows(from, type)) {
                        JsonObject copy = row.deepCopy();
                        copy.addProperty("storeId", to);
                        copy.addProperty("saleId", db().nextId());
                        db().insert("adminPromotionGoods", copy);
                    }
                }
            }
            return StubServer.ok();
        });
        StubServer.route("store/storeSearchInfo", req -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject g : db().table("adminGoods")) {
                if (!req.get("keyword", "").isEmpty() && Store.str(g, "cnName").contains(req.get("keyword"))) {
                    found.add(g);
                }
            }
            return StubServer.ok("data", goodsData(req.get("storeId"), found, false));
        });
        StubServer.route("store/storeEntrance", req -> {
            JsonObject data = new JsonObject();
            data.add("class1", Store.array(db().table("adminClasses")));
            return StubServer.ok("data", data);
        });
        StubServer.route("store/getDrugsByClass", req ->
                StubServer.ok("data", goodsData(req.get("storeId"), db().where("adminGoods", "cid", req.get("cid", "")), true)));
    }

    /** addPromotionGoods: a new goods row (no saleId) or an edit of one; gifts and group goods come as id lists. */
    private static Object saveGoods(Req req) {
        String type = req.get("type", "");
        String storeId = req.get("storeId", "");
        String goodsId = req.get("goodsId", "");
        JsonObject row = req.get("saleId", "").isEmpty() ? null : db().find("adminPromotionGoods", "saleId", req.get("saleId"));
        if (!req.get("saleId", "").isEmpty() && row == null) {
            return StubServer.fail("1", "促销不存在");
        }
        List<String> ids = new ArrayList<>();
        for (String id : req.get("goodsIds", "").split(",")) {
            if (!id.isEmpty()) {
                ids.add(id);
            }
        }
        if ("500".equals(type)) {
            // The bundle's list starts with its own goods when goodsId is not given.
            if (goodsId.isEmpty() && !ids.isEmpty()) {
                goodsId = ids.remove(0);
            }
            ids.remove(goodsId);
            if (ids.isEmpty()) {
                return StubServer.fail("1", "组合至少选择2个商品");
            }
        }
        if (goodsId.isEmpty() && row != null) {
            goodsId = Store.str(row, "goodsId");
        }
        JsonObject good = db().find("adminGoods", "goodsId", goodsId);
        if (!TYPES.contains(type) || good == null || db().find("stores", "storeId", storeId) == null) {
            return StubServer.fail("1", "参数错误");
        }
        for (JsonObject other : db().where("adminPromotionGoods", "storeId", storeId)) {
            if (other != row && Store.str(other, "goodsId").equals(goodsId)) {
                return StubServer.fail("1", "该商品已经参加促销活动");
            }
        }
        String discount = req.get("discount", "");
        if (type.compareTo("400") < 0) {
            double value = number(discount);
            if (value <= 0 || ("300".equals(type) ? value >= 100 : value > number(Store.str(good, "goodsPrice")))) {
                return StubServer.fail("1", "300".equals(type) ? "折扣需在1到99之间" : "价格不能超过原价");
            }
            // A discount comes as a percent and is kept as a ratio: 85 becomes 0.85.
            discount = "300".equals(type) ? String.valueOf(value / 100) : discount;
        }
        if ("400".equals(type) && (ids.isEmpty() || ids.size() != req.get("goodsNumber", "").split(",").length)) {
            return StubServer.fail("1", "请先添加赠品");
        }
        if (row == null) {
            row = db().insert("adminPromotionGoods", new JsonObject());
            row.addProperty("saleId", db().nextId());
        }
        String total = "1".equals(req.get("isStock")) ? req.get("stock", "0") : "0";
        row.addProperty("storeId", storeId);
        row.addProperty("goodsId", goodsId);
        row.addProperty("type", type);
        row.addProperty("discount", "400".equals(type) ? "" : discount);
        row.addProperty("totalStock", total);
        row.addProperty("stock", total);
        row.addProperty("limitBuy", "1".equals(req.get("isLimitNumber")) ? req.get("limitNumber", "0") : "0");
        row.addProperty("status", req.get("status", "0"));
        row.addProperty("goodsIds", String.join(",", ids));
        row.addProperty("goodsNumber", "400".equals(type) ? req.get("goodsNumber", "") : "");
        return StubServer.ok();
    }

    static JsonObject header(String storeId, String type) {
        for (JsonObject p : db().where("adminPromotions", "storeId", storeId)) {
            if (Store.str(p, "type").equals(type)) {
                return p;
            }
        }
        return null;
    }

    static List<JsonObject> rows(String storeId, String type) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : db().where("adminPromotionGoods", "storeId", storeId)) {
            if (Store.str(row, "type").equals(type)) {
                found.add(row);
            }
        }
        return found;
    }

    static JsonObject storeInfo(JsonObject s) {
        JsonObject o = new JsonObject();
        o.addProperty("storeId", Store.str(s, "storeId"));
        o.addProperty("storeName", Store.str(s, "storeName"));
        o.addProperty("storePic", "");
        o.addProperty("address", Store.str(s, "address"));
        o.addProperty("isSale", db().where("adminPromotionGoods", "storeId", Store.str(s, "storeId")).isEmpty() ? "0" : "1");
        return o;
    }

    static JsonObject menuItem(String type, String text, String num) {
        JsonObject o = new JsonObject();
        o.addProperty("tId", type);
        o.addProperty("text", text);
        o.addProperty("num", num);
        o.addProperty("type", type);
        return o;
    }

    /** A promotion goods row as PromotionGoodsInfo reads it. */
    static JsonObject goodsInfo(JsonObject row) {
        JsonObject g = db().find("adminGoods", "goodsId", Store.str(row, "goodsId"));
        JsonObject o = row.deepCopy();
        o.remove("goodsIds");
        o.remove("goodsNumber");
        o.addProperty("isShow", Store.str(row, "status"));
        copyGoods(g, o);
        JsonArray gifts = new JsonArray();
        JsonArray group = new JsonArray();
        String[] numbers = Store.str(row, "goodsNumber").split(",");
        String[] ids = Store.str(row, "goodsIds").split(",");
        for (int i = 0; i < ids.length; i++) {
            JsonObject item = new JsonObject();
            JsonObject other = db().find("adminGoods", "goodsId", ids[i]);
            if (other != null) {
                copyGoods(other, item);
                if ("400".equals(Store.str(row, "type"))) {
                    item.addProperty("quantity", i < numbers.length ? numbers[i] : "1");
                    gifts.add(item);
                } else {
                    group.add(item);
                }
            }
        }
        o.add("giftGoodsInfo", gifts);
        o.add("groupGoodsList", group);
        return o;
    }

    static void copyGoods(JsonObject g, JsonObject into) {
        into.addProperty("goodsId", Store.str(g, "goodsId"));
        into.addProperty("cnName", Store.str(g, "cnName"));
        into.addProperty("pack", Store.str(g, "form"));
        into.addProperty("picPath", Store.str(g, "picPath"));
        into.addProperty("indication", Store.str(g, "indication"));
        into.addProperty("goodsPrice", Store.str(g, "goodsPrice"));
        into.addProperty("storage", Store.str(g, "storage"));
    }

    /** FatherEntity: the goods (with this store's promotion on each) and, if asked, their filter. */
    static JsonObject goodsData(String storeId, List<JsonObject> goods, boolean withFilter) {
        JsonArray list = new JsonArray();
        JsonArray filter = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject g : goods) {
            JsonObject o = g.deepCopy();
            o.addProperty("drugId", Store.str(g, "goodsId"));
            o.addProperty("goodsPriceFinal", Store.str(g, "goodsPrice"));
            JsonArray promotions = new JsonArray();
            JsonArray extra = new JsonArray();
            for (JsonObject row : db().where("adminPromotionGoods", "storeId", storeId)) {
                if (Store.str(row, "goodsId").equals(Store.str(g, "goodsId"))) {
                    promotions.add(promotionEntity(row, o));
                    for (String id : Store.str(row, "goodsIds").split(",")) {
                        JsonObject other = db().find("adminGoods", "goodsId", id);
                        if (other != null) {
                            JsonObject a = new JsonObject();
                            a.addProperty("goodsId", id);
                            a.addProperty("cnName", Store.str(other, "cnName"));
                            a.addProperty("picPath", Store.str(other, "picPath"));
                            extra.add(a);
                        }
                    }
                }
            }
            o.add("promotions", promotions);
            o.add("additionalGoods", extra);
            list.add(o);
            if (!seen.contains(Store.str(g, "class3Id"))) {
                seen.add(Store.str(g, "class3Id"));
                JsonObject f = new JsonObject();
                f.addProperty("class3Id", Store.str(g, "class3Id"));
                f.addProperty("name", Store.str(g, "class3Name"));
                filter.add(f);
            }
        }
        JsonObject data = new JsonObject();
        data.add("ydGoodsList", list);
        if (withFilter) {
            data.add("filter", filter);
        }
        return data;
    }

    /** PromotionEntity; also sets the goods' price after the promotion. */
    static JsonObject promotionEntity(JsonObject row, JsonObject goods) {
        String type = Store.str(row, "type");
        JsonObject p = new JsonObject();
        p.addProperty("promotionRuleId", Store.str(row, "saleId"));
        p.addProperty("promotionType", type);
        p.addProperty("promotionDiscount", "300".equals(type) ? String.valueOf(Math.round(number(Store.str(row, "discount")) * 100) / 10.0) : "");
        JsonObject h = header(Store.str(row, "storeId"), type);
        p.addProperty("promotionName", h == null ? "" : Store.str(h, "title"));
        p.addProperty("promotionEnabled", Store.str(row, "status"));
        p.addProperty("promotionTotalStock", Store.str(row, "totalStock"));
        p.addProperty("promotionStock", Store.str(row, "stock"));
        p.addProperty("promotionLimitPerOrder", Store.str(row, "limitBuy"));
        if ("100".equals(type) || "200".equals(type)) {
            goods.addProperty("goodsPriceFinal", Store.str(row, "discount"));
        } else if ("300".equals(type)) {
            goods.addProperty("goodsPriceFinal", String.format("%.2f", number(Store.str(goods, "goodsPrice")) * number(Store.str(row, "discount"))));
        }
        return p;
    }

    static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
