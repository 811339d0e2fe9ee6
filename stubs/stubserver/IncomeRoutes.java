/* Server replacement: income and withdrawals. Employees (employee/...): balance, withdrawing to a
 * bound card or Alipay, records, binding card, Alipay and ID card, consult income by month and day,
 * yesterday's comments and consultations. Stores (store/myIncome, business/orderPrize): order income
 * by employee and dates, subsidy rules. The C business (business/c...): store and personal balance,
 * bank card binding, withdrawals, records and details, store income by dates.
 * Dates are kept as days before today ("daysAgo"). A withdrawal moves its amount from the balance
 * to the frozen amount and adds a record.
 * Seed keys: income_accounts, income_withdrawals, income_consults, income_rows, income_prize,
 * income_banks, income_c_accounts, income_c_withdrawals, income_c_rows. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class IncomeRoutes {
    static final String ACCOUNTS = "income_accounts";
    static final String WITHDRAWALS = "income_withdrawals";
    static final String CONSULTS = "income_consults";
    static final String C_ACCOUNTS = "income_c_accounts";
    static final String C_WITHDRAWALS = "income_c_withdrawals";
    static final String DAY = "yyyy-MM-dd";

    private IncomeRoutes() {
    }

    static void register() {
        registerEmployee();
        registerConsults();
        registerStore();
        registerC();
    }

    // ---- employee balance, withdrawals and bound accounts ---------------------------------

    private static void registerEmployee() {
        StubServer.route("employee/chemistWithdraw", req -> {
            JsonObject a = account(req.get("uid", ""));
            JsonObject index = new JsonObject();
            for (String f : new String[] {"withdrawMoney", "freezeMoney", "account", "alipay", "idCode", "url"}) {
                index.addProperty(f, Store.str(a, f));
            }
            index.addProperty("isShow", money(a, "withdrawMoney").signum() > 0 ? "1" : "0");
            index.addProperty("text", "提现申请提交后，3~5个工作日内到账");
            return StubServer.ok("moneyIndex", index);
        });
        StubServer.route("employee/chemistPay", req -> {
            JsonObject a = account(req.get("uid", ""));
            JsonObject pay = new JsonObject();
            pay.addProperty("account", Store.str(a, "account"));
            pay.addProperty("alipay", Store.str(a, "alipay"));
            pay.addProperty("withdrawDate", Store.str(a, "bankName"));
            pay.addProperty("withdrawMoney", Store.str(a, "minMoney"));
            pay.addProperty("withdrawTime", "3~5个工作日");
            pay.addProperty("text", "单笔最低提现" + Store.str(a, "minMoney") + "元，提现金额将先冻结，打款成功后扣除");
            return StubServer.ok("pay", pay);
        });
        // type "1" to the bound card, "2" to the bound Alipay; "9" over the balance, "10" under the minimum.
        StubServer.route("employee/payCheck", req -> {
            JsonObject a = account(req.get("uid", ""));
            String type = req.get("type", "");
            BigDecimal amount = parse(req.get("money", ""));
            String bound = Store.str(a, "1".equals(type) ? "account" : "alipay");
            if (amount == null || bound.isEmpty() || !bound.equals(req.get("account", ""))) {
                return StubServer.fail("1", "参数错误");
            }
            if (amount.compareTo(money(a, "withdrawMoney")) > 0) {
                return StubServer.fail("9", "提现金额不能大于可提现金额");
            }
            if (amount.compareTo(money(a, "minMoney")) < 0) {
                return StubServer.fail("10", "提现金额不能小于最低提现金额");
            }
            freeze(a, amount);
            JsonObject record = new JsonObject();
            record.addProperty("uid", Store.str(a, "uid"));
            record.addProperty("type", type);
            record.addProperty("money", format(amount));
            record.addProperty("date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            record.addProperty("status", "0");
            record.addProperty("reason", "");
            StubServer.store.insert(WITHDRAWALS, record);
            return StubServer.ok();
        });
        StubServer.route("employee/withdrawLog", req -> {
            List<JsonObject> rows = newestFirst(StubServer.store.where(WITHDRAWALS, "uid", req.get("uid", "")));
            JsonArray out = new JsonArray();
            for (JsonElement e : Store.page(rows, req.getInt("start", 0), req.getInt("rows", 15))) {
                JsonObject r = e.getAsJsonObject().deepCopy();
                r.addProperty("date", date(r));
                out.add(r);
            }
            return StubServer.ok("record", out);
        });
        // type "1" bank card, "2" Alipay, "3" ID card.
        StubServer.route("employee/accountDetail", req -> {
            JsonObject a = account(req.get("uid", ""));
            String type = req.get("type", "");
            JsonObject out = new JsonObject();
            if ("3".equals(type)) {
                out.addProperty("idCode", Store.str(a, "idCode"));
                out.addProperty("url", Store.str(a, "url"));
            } else {
                out.addProperty("account", Store.str(a, "1".equals(type) ? "account" : "alipay"));
                out.addProperty("bankName", "1".equals(type) ? Store.str(a, "bankName") : "");
            }
            return StubServer.ok("account", out);
        });
        // Binding is once only; a bound account is refused.
        StubServer.route("employee/bingAccount", req -> {
            JsonObject a = account(req.get("uid", ""));
            String type = req.get("type", "");
            String account = req.get("account", "");
            if ("1".equals(type)) {
                if (req.get("bankName", "").length() < 4 || !cardNumber(account)) {
                    return StubServer.fail("1", "银行卡信息不正确");
                }
                return bind(a, "account", account, "bankName", req.get("bankName"));
            } else if ("2".equals(type)) {
                if (account.length() < 7) {
                    return StubServer.fail("1", "支付宝账号不正确");
                }
                return bind(a, "alipay", account, null, null);
            } else if ("3".equals(type)) {
                String id = req.get("idCode", "");
                if (!id.matches("\\d{15}|\\d{17}[0-9xX]") || req.get("url", "").isEmpty()) {
                    return StubServer.fail("1", "身份证信息不正确");
                }
                return bind(a, "idCode", id, "url", req.get("url"));
            }
            return StubServer.fail("1", "参数错误");
        });
    }

    private static JsonObject bind(JsonObject a, String field, String value, String field2, String value2) {
        if (!Store.str(a, field).isEmpty()) {
            return StubServer.fail("6", "已绑定，不可更改");
        }
        a.addProperty(field, value);
        if (field2 != null) {
            a.addProperty(field2, value2);
        }
        return StubServer.ok();
    }

    /** The employee's account row, created empty (balance 0) the first time. */
    private static JsonObject account(String uid) {
        JsonObject a = StubServer.store.find(ACCOUNTS, "uid", uid);
        if (a == null) {
            a = new JsonObject();
            a.addProperty("uid", uid);
            a.addProperty("withdrawMoney", "0.00");
            a.addProperty("freezeMoney", "0.00");
            a.addProperty("minMoney", "10");
            StubServer.store.insert(ACCOUNTS, a);
        }
        return a;
    }

    // ---- consult income ------------------------------------------------------------------

    private static void registerConsults() {
        StubServer.route("employee/myMoney", req -> {
            String uid = req.get("uid", "");
            LocalDate today = LocalDate.now();
            LocalDate lastMonth = today.minusMonths(1);
            List<JsonObject> yesterday = consults(uid, d -> d.equals(today.minusDays(1)));
            JsonObject index = new JsonObject();
            index.addProperty("tongzhi", "本月咨询收入将于次月10日结算");
            index.addProperty("tongzhiurl", StubServer.base() + "/notice/income.html");
            index.addProperty("thisMonth", format(sum(consults(uid, d -> sameMonth(d, today)))));
            index.addProperty("lastMonth", format(sum(consults(uid, d -> sameMonth(d, lastMonth)))));
            index.addProperty("yesterdayMoney", format(sum(yesterday)));
            index.addProperty("effectNum", String.valueOf(count(yesterday, true)));
            index.addProperty("avgRank", avgStars(yesterday));
            index.addProperty("invalidNum", String.valueOf(count(yesterday, false)));
            JsonObject user = StubServer.store.find("users", "uid", uid);
            index.addProperty("avatar", user == null ? "" : Store.str(user, "avatar"));
            // This month's ranking of everyone with consult income.
            Map<String, BigDecimal> byUser = new LinkedHashMap<>();
            for (JsonObject c : consults(null, d -> sameMonth(d, today))) {
                byUser.merge(Store.str(c, "uid"), money(c, "money"), BigDecimal::add);
            }
            List<Map.Entry<String, BigDecimal>> ranking = new ArrayList<>(byUser.entrySet());
            ranking.sort((x, y) -> y.getValue().compareTo(x.getValue()));
            JsonArray list = new JsonArray();
            String places = "0";
            for (Map.Entry<String, BigDecimal> e : ranking) {
                JsonObject u = StubServer.store.find("users", "uid", e.getKey());
                JsonObject s = u == null ? null : StubServer.store.find("stores", "storeId", Store.str(u, "storeId"));
                JsonObject info = new JsonObject();
                info.addProperty("uid", e.getKey());
                info.addProperty("userName", u == null ? "" : Store.str(u, "realname"));
                info.addProperty("avatar", u == null ? "" : Store.str(u, "avatar"));
                info.addProperty("store", s == null ? "" : Store.str(s, "storeName"));
                info.addProperty("money", format(e.getValue()));
                list.add(info);
                if (e.getKey().equals(uid)) {
                    places = String.valueOf(list.size());
                }
            }
            index.addProperty("places", places);
            JsonObject reply = StubServer.ok("indexInfo", index);
            reply.add("thisMonthMoney", list);
            return reply;
        });
        StubServer.route("employee/thisMonthMoney", req -> {
            int year = req.getInt("year", 0);
            int month = req.getInt("month", 0);
            return figures(consults(req.get("uid", ""), d -> d.getYear() == year && d.getMonthValue() == month));
        });
        StubServer.route("employee/thisDayMoney", req -> {
            LocalDate day = LocalDate.of(req.getInt("year", 2000), req.getInt("month", 1), req.getInt("day", 1));
            return figures(consults(req.get("uid", ""), d -> d.equals(day)));
        });
        StubServer.route("employee/yesterdayEffectNum", req ->
                figures(consults(req.get("uid", ""), d -> d.equals(LocalDate.now().minusDays(1)))));
        StubServer.route("employee/yesterdayAvgRank", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : consults(req.get("uid", ""), d -> d.equals(LocalDate.now().minusDays(1)))) {
                if (!Store.str(c, "rank").isEmpty()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("userName", Store.str(c, "nickname"));
                    o.addProperty("rank", Store.str(c, "rank"));
                    o.addProperty("content", Store.str(c, "content"));
                    o.addProperty("addTime", date(c));
                    out.add(o);
                }
            }
            return StubServer.ok("yesterdayAvgRank", out);
        });
        StubServer.Route invalid = req -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : consults(req.get("uid", ""), d -> d.equals(LocalDate.now().minusDays(1)))) {
                if (!"1".equals(Store.str(c, "valid"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("nickname", Store.str(c, "nickname"));
                    o.addProperty("date", date(c));
                    o.addProperty("reason", Store.str(c, "reason"));
                    out.add(o);
                }
            }
            return StubServer.ok("yesterdayInvalid", out);
        };
        StubServer.route("employee/yesterdayInvalidNum", invalid);
        StubServer.route("employee/yesterdayInvalidConsult", invalid);
    }

    /** The figures of a set of consultations, as the bill and the day screens read them. */
    private static JsonObject figures(List<JsonObject> rows) {
        List<JsonObject> valid = new ArrayList<>();
        LinkedHashSet<String> people = new LinkedHashSet<>();
        int rated = 0;
        int pleased = 0;
        long seconds = 0;
        for (JsonObject c : rows) {
            people.add(Store.str(c, "nickname"));
            if ("1".equals(Store.str(c, "valid"))) {
                valid.add(c);
                seconds += Long.parseLong(Store.str(c, "replySeconds"));
                if (!Store.str(c, "rank").isEmpty()) {
                    rated++;
                    pleased += Integer.parseInt(Store.str(c, "rank")) >= 8 ? 1 : 0;
                }
            }
        }
        JsonObject month = new JsonObject();
        month.addProperty("allMoney", format(sum(valid)));
        month.addProperty("serviceNum", String.valueOf(people.size()));
        month.addProperty("imNum", String.valueOf(rows.size()));
        month.addProperty("pleased", rated == 0 ? "" : (pleased * 100 / rated) + "%");
        month.addProperty("avgTime", valid.isEmpty() ? "" : (seconds / valid.size()) + "秒");
        month.addProperty("effectNum", String.valueOf(valid.size()));
        JsonObject detail = new JsonObject();
        detail.addProperty("effectMoney", format(sum(valid)));
        JsonObject invalid = new JsonObject();
        invalid.addProperty("invalidNum", String.valueOf(rows.size() - valid.size()));
        invalid.addProperty("oneChat", String.valueOf(reasons(rows, "单方会话")));
        invalid.addProperty("notSetTag", String.valueOf(reasons(rows, "未设置标签")));
        invalid.addProperty("wordNum", "10");
        invalid.addProperty("wordCount", String.valueOf(reasons(rows, "字数不足")));
        JsonObject reply = StubServer.ok("thisMonth", month);
        reply.add("dayDetail", stars(valid, "0"));
        reply.add("nightDetail", stars(valid, "1"));
        reply.add("invalidDetail", invalid);
        reply.add("monthDetail", detail);
        return reply;
    }

    /** Day ("0") or night ("1") valid consultations and their star counts (rank / 2). */
    private static JsonObject stars(List<JsonObject> valid, String night) {
        int[] counts = new int[6];
        int n = 0;
        for (JsonObject c : valid) {
            if (night.equals(Store.str(c, "night"))) {
                n++;
                if (!Store.str(c, "rank").isEmpty()) {
                    counts[Math.min(5, Integer.parseInt(Store.str(c, "rank")) / 2)]++;
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("effectNum", String.valueOf(n));
        String[] names = {"zeroRank", "oneRank", "twoRank", "threeRank", "fourRank", "fiveRank"};
        for (int i = 0; i < 6; i++) {
            o.addProperty(names[i], String.valueOf(counts[i]));
        }
        return o;
    }

    private static int reasons(List<JsonObject> rows, String reason) {
        int n = 0;
        for (JsonObject c : rows) {
            n += reason.equals(Store.str(c, "reason")) ? 1 : 0;
        }
        return n;
    }

    private static List<JsonObject> consults(String uid, Predicate<LocalDate> day) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : StubServer.store.table(CONSULTS)) {
            if ((uid == null || uid.equals(Store.str(c, "uid"))) && day.test(day(c))) {
                out.add(c);
            }
        }
        return out;
    }

    private static int count(List<JsonObject> rows, boolean valid) {
        int n = 0;
        for (JsonObject c : rows) {
            n += "1".equals(Store.str(c, "valid")) == valid ? 1 : 0;
        }
        return n;
    }

    /** Yesterday's average comment in stars, e.g. ranks 8 and 10 give "4.5". */
    private static String avgStars(List<JsonObject> rows) {
        int n = 0;
        int total = 0;
        for (JsonObject c : rows) {
            if (!Store.str(c, "rank").isEmpty()) {
                n++;
                total += Integer.parseInt(Store.str(c, "rank"));
            }
        }
        return n == 0 ? "" : new BigDecimal(total).divide(new BigDecimal(2 * n), 1, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    // ---- store order income and subsidy rules --------------------------------------------

    private static void registerStore() {
        // type "1" yesterday; "2" from startTime to endTime (an empty end is open).
        StubServer.route("store/myIncome", req -> {
            String storeId = req.get("storeId", "");
            LocalDate from = "1".equals(req.get("type")) ? LocalDate.now().minusDays(1) : parseDay(req.get("startTime", ""));
            LocalDate to = "1".equals(req.get("type")) ? LocalDate.now().minusDays(1) : parseDay(req.get("endTime", ""));
            Map<String, JsonArray> lists = new LinkedHashMap<>();
            for (String kind : new String[] {"incomeList", "otherLog", "scanGoodsList", "ybList"}) {
                lists.put(kind, new JsonArray());
            }
            for (JsonObject r : StubServer.store.where("income_rows", "uid", req.get("selectUid", ""))) {
                LocalDate d = day(r);
                if (storeId.equals(Store.str(r, "storeId")) && (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to))) {
                    String kind = Store.str(r, "kind");
                    JsonObject o = r.deepCopy();
                    o.addProperty("date", date(r));
                    lists.get("order".equals(kind) ? "incomeList" : "other".equals(kind) ? "otherLog" : "scan".equals(kind) ? "scanGoodsList" : "ybList").add(o);
                }
            }
            JsonObject reply = StubServer.ok();
            lists.forEach(reply::add);
            // A boss may look at each employee of the store.
            JsonArray users = new JsonArray();
            JsonObject current = StubServer.store.find("users", "uid", req.get("currentUid", ""));
            if (current != null && "3".equals(Store.str(current, "userType")) && storeId.equals(Store.str(current, "storeId"))) {
                for (JsonObject u : StubServer.store.where("users", "storeId", storeId)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("userId", Store.str(u, "uid"));
                    o.addProperty("userName", Store.str(u, "realname"));
                    users.add(o);
                }
            }
            reply.add("userList", users);
            return reply;
        });
        StubServer.route("business/orderPrize", req -> {
            JsonObject prize = StubServer.store.find("income_prize", "storeId", req.get("storeId", ""));
            return prize == null ? StubServer.fail("7", "暂无补贴信息") : merge(StubServer.ok(), prize);
        });
    }

    // ---- the C business --------------------------------------------------------------------

    private static void registerC() {
        StubServer.route("business/cStoreWithdraw", req -> cIndex("store:" + req.get("storeId", "")));
        StubServer.route("business/cChemistWithdraw", req -> cIndex("user:" + req.get("uid", "")));
        StubServer.route("business/bankList", req -> StubServer.ok("bankList", Store.array(StubServer.store.table("income_banks"))));
        StubServer.route("business/cAddUser", req -> {
            JsonObject bank = StubServer.store.find("income_banks", "bankId", req.get("bankId", ""));
            if (req.get("uname", "").isEmpty() || req.get("idCard", "").length() < 18 || bank == null
                    || req.get("city", "").isEmpty() || req.get("subbranch", "").isEmpty()) {
                return StubServer.fail("1", "请填写完整的开户信息");
            }
            if (!cardNumber(req.get("account", ""))) {
                return StubServer.fail("1", "银行卡号不正确");
            }
            List<JsonObject> owners = new ArrayList<>();
            owners.add(cAccount("user:" + req.get("uid", "")));
            JsonObject store = StubServer.store.find(C_ACCOUNTS, "owner", "store:" + req.get("storeId", ""));
            if (store != null && Store.str(store, "account").isEmpty()) {
                owners.add(store);
            }
            for (JsonObject a : owners) {
                a.addProperty("uname", req.get("uname"));
                a.addProperty("idCard", req.get("idCard"));
                a.addProperty("province", req.get("province", ""));
                a.addProperty("city", req.get("city"));
                a.addProperty("subbranch", Store.str(bank, "bankName"));
                a.addProperty("minSubbranch", req.get("subbranch"));
                a.addProperty("account", req.get("account"));
            }
            return StubServer.ok();
        });
        // An empty storeId withdraws from the person's account.
        StubServer.route("business/cPayCheck", req -> {
            String storeId = req.get("storeId", "");
            JsonObject a = cAccount(storeId.isEmpty() ? "user:" + req.get("uid", "") : "store:" + storeId);
            BigDecimal amount = parse(req.get("money", ""));
            if (amount == null || amount.signum() <= 0) {
                return StubServer.fail("1", "请填写正确的提现金额");
            }
            if (Store.str(a, "account").isEmpty() || !Store.str(a, "account").equals(req.get("account"))) {
                return StubServer.fail("1", "请先绑定银行卡");
            }
            if (amount.compareTo(money(a, "withdrawMoney")) > 0) {
                return StubServer.fail("9", "提现金额不能大于可提现金额");
            }
            freeze(a, amount);
            JsonObject record = new JsonObject();
            record.addProperty("withdrawId", "c" + StubServer.store.nextId());
            record.addProperty("owner", Store.str(a, "owner"));
            record.addProperty("money", format(amount));
            record.addProperty("date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            record.addProperty("bankName", Store.str(a, "subbranch"));
            record.addProperty("account", Store.str(a, "account"));
            record.addProperty("status", "1");
            StubServer.store.insert(C_WITHDRAWALS, record);
            return StubServer.ok();
        });
        StubServer.route("business/cStoreWithdrawLog", req -> cLog("store:" + req.get("storeId", ""), req));
        StubServer.route("business/cWithdrawLog", req -> cLog("user:" + req.get("uid", ""), req));
        StubServer.route("business/cWithdrawInfo", req -> {
            JsonObject r = StubServer.store.find(C_WITHDRAWALS, "withdrawId", req.get("withdrawId", ""));
            return r == null ? StubServer.fail("7", "记录不存在") : StubServer.ok("RecordInfo", cRecord(r));
        });
        // Store income of an employee (or everyone, when selectUid is empty) between two days.
        StubServer.route("business/cStoreMyIncome", req -> {
            LocalDate from = parseDay(req.get("startTime", ""));
            LocalDate to = parseDay(req.get("endTime", ""));
            JsonArray list = new JsonArray();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject r : StubServer.store.where("income_c_rows", "storeId", req.get("storeId", ""))) {
                LocalDate d = day(r);
                boolean person = req.get("selectUid", "").isEmpty() || req.get("selectUid").equals(Store.str(r, "uid"));
                if (person && (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to))) {
                    JsonObject o = r.deepCopy();
                    o.addProperty("billDate", date(r));
                    o.addProperty("account", Store.str(r, "amount"));
                    list.add(o);
                    total = total.add(money(r, "amount"));
                }
            }
            JsonObject reply = StubServer.ok("incomeList", list);
            reply.addProperty("totalPrice", list.size() == 0 ? "" : format(total));
            return reply;
        });
    }

    private static JsonObject cIndex(String owner) {
        JsonObject a = cAccount(owner);
        JsonObject index = a.deepCopy();
        index.remove("owner");
        boolean bound = Store.str(a, "account").length() >= 4;
        index.addProperty("isShow", bound && money(a, "withdrawMoney").signum() > 0 ? "1" : "0");
        index.addProperty("text", bound ? "" : "请先绑定银行卡再提现");
        return StubServer.ok("moneyIndex", index);
    }

    private static JsonObject cAccount(String owner) {
        JsonObject a = StubServer.store.find(C_ACCOUNTS, "owner", owner);
        if (a == null) {
            a = new JsonObject();
            a.addProperty("owner", owner);
            a.addProperty("withdrawMoney", "0.00");
            a.addProperty("freezeMoney", "0.00");
            StubServer.store.insert(C_ACCOUNTS, a);
        }
        return a;
    }

    private static JsonObject cLog(String owner, Req req) {
        List<JsonObject> rows = newestFirst(StubServer.store.where(C_WITHDRAWALS, "owner", owner));
        int count = req.getInt("rows", 20);
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.page(rows, req.getInt("start", 0), count)) {
            out.add(cRecord(e.getAsJsonObject()));
        }
        return StubServer.ok("Record", out);
    }

    private static JsonObject cRecord(JsonObject r) {
        JsonObject o = r.deepCopy();
        o.remove("owner");
        o.addProperty("date", date(r));
        o.addProperty("taxMoney", "0.00");
        o.addProperty("lastMoney", Store.str(r, "money"));
        return o;
    }

    // ---- helpers -------------------------------------------------------------------------

    /** Moves an amount from the balance to the frozen amount. */
    private static void freeze(JsonObject a, BigDecimal amount) {
        a.addProperty("withdrawMoney", format(money(a, "withdrawMoney").subtract(amount)));
        a.addProperty("freezeMoney", format(money(a, "freezeMoney").add(amount)));
    }

    /** A bank card number: 12 to 19 digits. */
    static boolean cardNumber(String account) {
        return account.matches("\\d{12,19}");
    }

    private static JsonObject merge(JsonObject reply, JsonObject row) {
        for (Map.Entry<String, JsonElement> e : row.entrySet()) {
            reply.add(e.getKey(), e.getValue());
        }
        return reply;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        // Reversed first, so of two records made in the same minute the later one comes first.
        java.util.Collections.reverse(out);
        out.sort((x, y) -> date(y).compareTo(date(x)));
        return out;
    }

    private static LocalDate day(JsonObject row) {
        return row.has("daysAgo") ? LocalDate.now().minusDays(row.get("daysAgo").getAsInt())
                : LocalDate.parse(Store.str(row, "date").substring(0, 10));
    }

    /** The row's date: "yyyy-MM-dd HH:mm" as recorded, or its day at 10:00 for seeded rows. */
    private static String date(JsonObject row) {
        return row.has("daysAgo") ? day(row).format(DateTimeFormatter.ofPattern(DAY)) + " 10:00" : Store.str(row, "date");
    }

    private static boolean sameMonth(LocalDate d, LocalDate month) {
        return d.getYear() == month.getYear() && d.getMonthValue() == month.getMonthValue();
    }

    private static LocalDate parseDay(String text) {
        try {
            return text.isEmpty() ? null : LocalDate.parse(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static BigDecimal sum(List<JsonObject> rows) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject r : rows) {
            total = total.add(money(r, "money"));
        }
        return total;
    }

    private static BigDecimal money(JsonObject row, String field) {
        BigDecimal value = parse(Store.str(row, field));
        return value == null ? BigDecimal.ZERO : value;
    }

    private static BigDecimal parse(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String format(BigDecimal value) {
        return value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
