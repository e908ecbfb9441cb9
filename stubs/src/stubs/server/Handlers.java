// Stand-in for the app's server (the backend behind app/ApiService); see README, "The stand-in server".
package stubs.server;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Function;

/**
 * The endpoints of the app's ApiService, each computing its answer from the request and the
 * Store. An answer is the value of "data" (null for none); an extra top-level key (the login
 * token) is returned as a Map under {@link #TOP}. Failures throw {@link Fail}.
 */
final class Handlers {

    /**
     * Order statuses shared with the app (AppConstants.OrderStatus): 1 new, 2 waiting for a
     * driver, 3 driver accepted, 4 set out, 5 arrived, 6 passenger on board, 7 in trip,
     * 8 paused, 9 finished and awaiting payment, 10 paid, 11 cancelled, 12 voided, 13 rejected.
     */
    static final int NEW = 1, WAIT_ACCEPT = 2, ACCEPTED = 3, IN_TRIP = 7, WAIT_PAY = 9, PAID = 10, CANCELLED = 11;
    /** The steps the stand-in driver takes, one per poll. */
    static final int[] FLOW = {NEW, WAIT_ACCEPT, ACCEPTED, 4, 5, 6, IN_TRIP, WAIT_PAY};
    static final String TOP = "__top";
    static final int PAGE_SIZE = 10;
    static final long CODE_LIFE_MS = 10 * 60 * 1000L;

    /** A refused request: result "0" with this err_code and err_message. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    final Map<String, Function<Map<String, String>, Object>> routes = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();

    Handlers() {
        // members
        routes.put("passenger/sms/sendsms", q -> sendCode(q.get("user_mobile"), "login"));
        routes.put("passenger/register/sendsms", q -> sendCode(q.get("user_mobile"), "register"));
        routes.put("passenger/sms/verification/code", q -> checkCode(q.get("phone"), "login", q.get("code"), false));
        routes.put("passenger/register/validateCode", q -> verifyRegister(q));
        routes.put("passenger/register", this::register);
        routes.put("passenger/login", this::login);
        routes.put("passenger/sms/login", this::loginByCode);
        routes.put("passenger/system/refreshtoken", this::refresh);
        routes.put("passenger/update/password", this::updatePassword);
        routes.put("passenger/forget/password", this::resetPassword);
        routes.put("passenger/add/loginlog", q -> log(store().deviceLogs, q, self(q)));
        routes.put("driver/getmember/name", this::memberName);
        // reference data
        routes.put("passenger/franchisee/list", this::franchiseesByCity);
        routes.put("passenger/region/franchisee/list", this::franchiseesByRegion);
        routes.put("passenger/franchisee/vehicletype", this::vehicleTypes);
        routes.put("passenger/franchisee/servicetype", this::packages);
        routes.put("passenger/system/airport", q -> places(q, store().data.airports, "airport"));
        routes.put("passenger/system/station", q -> places(q, store().data.stations, "station"));
        routes.put("passenger/driver/info", this::driverInfo);
        // orders
        routes.put("passenger/order/price", q -> {
            self(q);
            return fare(q).toPlainString();
        });
        routes.put("passenger/order/common/create", q -> create(q, "common"));
        routes.put("passenger/order/airport/create", q -> create(q, "airport"));
        routes.put("passenger/order/station/create", q -> create(q, "station"));
        routes.put("passenger/order/list", this::orderList);
        routes.put("passenger/order/home/remind", this::inService);
        routes.put("passenger/order/info", q -> advance(order(q, self(q))));
        routes.put("passenger/order/result", q -> order(q, self(q)));
        routes.put("passenger/order/cancel", this::cancel);
        routes.put("passenger/create/rate", this::rate);
        // safety
        routes.put("passenger/alarm/getEmergencyContact", this::contact);
        routes.put("passenger/alarm/addEmergencyContact", this::addContact);
        routes.put("passenger/alarm/insert", q -> {
            Store.Member m = self(q);
            System.out.println("ALARM " + m.phone + " " + q.get("address") + " order " + q.get("order_id"));
            return log(store().alarms, q, m);
        });
        // wallet
        routes.put("passenger/account", this::account);
        routes.put("passenger/account/topup/detail", q -> details(q, true));
        routes.put("passenger/account/detail", q -> details(q, false));
        routes.put("passenger/account/topup/alipay", q -> alipay(walletOf(q), amount(q.get("money")), "钱包充值"));
        routes.put("passenger/account/topup/wxpay/jiujiu", q -> wxpay(walletOf(q), amount(q.get("money"))));
        routes.put("passenger/trade/alipay", q -> {
            Map<String, Object> o = payable(q);
            return alipay("O" + o.get("order_id"), total(o), "车费");
        });
        routes.put("passenger/trade/wxpay/jiujiu", q -> {
            Map<String, Object> o = payable(q);
            return wxpay("O" + o.get("order_id"), total(o));
        });
        routes.put("passenger/account/balance/consumption", this::payFromBalance);
    }

    private static Store store() {
        return StubServer.store();
    }

    // ---------------------------------------------------------------- helpers

    static String req(Map<String, String> q, String key) {
        String v = q.get(key);
        if (v == null || v.trim().isEmpty()) throw new Fail("200", "缺少参数 " + key);
        return v.trim();
    }

    /** The member the token belongs to; a member_id / account_id sent alongside must be the same. */
    Store.Member self(Map<String, String> q) {
        String token = q.get("token");
        String id = token == null ? null : store().tokens.get(token);
        if (id == null) throw new Fail("101", "登录已失效，请重新登录");
        for (String key : new String[]{"member_id", "account_id"}) {
            String v = q.get(key);
            if (v != null && !v.isEmpty() && !v.equals(id)) throw new Fail("104", "无权访问该账户");
        }
        return store().byId.get(id);
    }

    private static <T> List<T> page(List<T> all, String pageParam) {
        int p = 1;
        try {
            p = Math.max(1, Integer.parseInt(pageParam));
        } catch (NumberFormatException ignored) {
        }
        int from = Math.min(all.size(), (p - 1) * PAGE_SIZE);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    private static Object log(List<Map<String, String>> list, Map<String, String> q, Store.Member m) {
        Map<String, String> entry = new LinkedHashMap<>(q);
        entry.remove("token");
        entry.put("member_id", m.member_id);
        entry.put("time", String.valueOf(System.currentTimeMillis()));
        list.add(entry);
        return null;
    }

    private static double num(Object v) {
        try {
            return v == null ? Double.NaN : Double.parseDouble(v.toString());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static boolean phone(String s) {
        return s != null && s.matches("^1\\d{10}$");
    }

    // ---------------------------------------------------------------- members

    private Object sendCode(String phone, String purpose) {
        if (!phone(phone)) throw new Fail("200", "手机号格式不正确");
        boolean known = store().byPhone.containsKey(phone);
        if ("register".equals(purpose) && known) throw new Fail("202", "该手机号已注册");
        if ("login".equals(purpose) && !known) throw new Fail("203", "该手机号未注册");
        String code = String.format("%04d", random.nextInt(10000));
        store().codes.put(phone + "/" + purpose, new String[]{code, String.valueOf(System.currentTimeMillis())});
        store().lastCodes.put(phone, code);
        // the SMS gateway's stand-in: one plain line per message
        System.out.println("SMS " + phone + " " + purpose + " " + code);
        return null;
    }

    /** Checks a code sent for this phone and purpose; a used code is spent. */
    private Object checkCode(String phone, String purpose, String code, boolean spend) {
        String[] sent = store().codes.get(phone + "/" + purpose);
        if (sent == null || System.currentTimeMillis() - Long.parseLong(sent[1]) > CODE_LIFE_MS) {
            throw new Fail("201", "验证码已失效，请重新获取");
        }
        if (!sent[0].equals(code)) throw new Fail("201", "验证码错误");
        if (spend) store().codes.remove(phone + "/" + purpose);
        return null;
    }

    private Object verifyRegister(Map<String, String> q) {
        String phone = req(q, "phone");
        checkCode(phone, "register", q.get("code"), true);
        store().registerVerified.add(phone);
        return null;
    }

    private Object register(Map<String, String> q) {
        String phone = req(q, "user_mobile");
        String password = req(q, "password");
        if (store().byPhone.containsKey(phone)) throw new Fail("202", "该手机号已注册");
        if (!store().registerVerified.remove(phone)) throw new Fail("205", "请先验证手机号");
        if (password.length() < 6) throw new Fail("200", "密码至少6位");
        Store.Member m = new Store.Member();
        m.member_id = store().nextId();
        m.phone = phone;
        m.password = password;
        m.name = "";
        m.introducer = q.get("introducer");
        m.bind_device_sn = q.get("bind_device_sn");
        m.create_time = System.currentTimeMillis();
        store().addMember(m);
        return null;
    }

    private Object login(Map<String, String> q) {
        Store.Member m = store().byPhone.get(req(q, "account"));
        if (m == null) throw new Fail("203", "该手机号未注册");
        if (!m.password.equals(q.get("pwd"))) throw new Fail("204", "账号或密码错误");
        return loginResult(m, q.get("sn"));
    }

    private Object loginByCode(Map<String, String> q) {
        String phone = req(q, "member_account");
        Store.Member m = store().byPhone.get(phone);
        if (m == null) throw new Fail("203", "该手机号未注册");
        checkCode(phone, "login", q.get("verification_code"), true);
        return loginResult(m, q.get("sn"));
    }

    /** LoginResult: data = the user, token at the top level. */
    private Object loginResult(Store.Member m, String sn) {
        if (sn != null && !sn.isEmpty()) m.bind_device_sn = sn;
        Map<String, Object> top = new LinkedHashMap<>();
        top.put("data", user(m));
        top.put("token", issueToken(m));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put(TOP, top);
        return r;
    }

    private String issueToken(Store.Member m) {
        String token = UUID.randomUUID().toString().replace("-", "");
        store().tokens.put(token, m.member_id);
        return token;
    }

    static Map<String, Object> user(Store.Member m) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("member_id", m.member_id);
        u.put("member_account", m.phone);
        u.put("member_type", "1");
        u.put("status", "1");
        u.put("bind_device_sn", m.bind_device_sn);
        u.put("name", m.name);
        u.put("mobile", m.phone);
        u.put("is_sign_bill", "0");
        u.put("register_from", "app");
        return u;
    }

    private Object refresh(Map<String, String> q) {
        String id = store().tokens.remove(req(q, "token"));
        if (id == null) throw new Fail("101", "登录已失效，请重新登录");
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("token", issueToken(store().byId.get(id)));
        return r;
    }

    private Object updatePassword(Map<String, String> q) {
        Store.Member m = self(q);
        if (!m.password.equals(q.get("old_password"))) throw new Fail("204", "原密码错误");
        String pwd = req(q, "new_password");
        if (pwd.length() < 6) throw new Fail("200", "密码至少6位");
        m.password = pwd;
        return message("密码修改成功");
    }

    private Object resetPassword(Map<String, String> q) {
        String phone = req(q, "member_account");
        Store.Member m = store().byPhone.get(phone);
        if (m == null) throw new Fail("203", "该手机号未注册");
        String pwd = req(q, "new_password");
        if (pwd.length() < 6) throw new Fail("200", "密码至少6位");
        checkCode(phone, "login", q.get("verification_code"), true);
        m.password = pwd;
        return message("密码重置成功");
    }

    /** A success that carries a top-level "message" (BaseResponse.getMessage). */
    private static Object message(String text) {
        Map<String, Object> top = new LinkedHashMap<>();
        top.put("message", text);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put(TOP, top);
        return r;
    }

    private Object memberName(Map<String, String> q) {
        self(q);
        Store.Member m = store().byPhone.get(req(q, "account"));
        return m == null || m.name == null ? "" : m.name;
    }

    // ---------------------------------------------------------------- reference data

    private static Map<String, Object> franchisee(Store.Franchisee f, Store.City c) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("franchisee_id", f.franchisee_id);
        r.put("short_name", f.short_name);
        r.put("franchisee_name", f.name);
        r.put("city_name", f.city);
        r.put("city_code", c.city_code);
        r.put("region_codes", f.regions);
        return r;
    }

    /** Franchisees of the city the code names; those serving that district come first. */
    private Object franchiseesByCity(Map<String, String> q) {
        self(q);
        String code = q.get("city_code");
        Store.City c = store().city(code);
        List<Map<String, Object>> first = new ArrayList<>(), rest = new ArrayList<>();
        if (c != null) {
            for (Store.Franchisee f : store().data.franchisees) {
                if (f.city.equals(c.name)) (f.regions.contains(code) ? first : rest).add(franchisee(f, c));
            }
        }
        first.addAll(rest);
        return first;
    }

    /** Franchisees of the named city serving the district code; all of the city's if none does. */
    private Object franchiseesByRegion(Map<String, String> q) {
        self(q);
        String code = q.get("city_code");
        Store.City c = store().city(q.get("city_name"));
        if (c == null) c = store().city(code);
        List<Map<String, Object>> inRegion = new ArrayList<>(), all = new ArrayList<>();
        if (c != null) {
            for (Store.Franchisee f : store().data.franchisees) {
                if (!f.city.equals(c.name)) continue;
                all.add(franchisee(f, c));
                if (f.regions.contains(code)) inRegion.add(franchisee(f, c));
            }
        }
        return inRegion.isEmpty() ? all : inRegion;
    }

    private Object vehicleTypes(Map<String, String> q) {
        self(q);
        Store.Franchisee f = store().franchisee(q.get("franchisee_id"));
        List<Map<String, Object>> list = new ArrayList<>();
        if (f != null) {
            for (Store.Vehicle v : f.vehicle_types) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("vehicle_type_id", v.vehicle_type_id);
                r.put("name", v.name);
                r.put("start_price", Store.money(v.start_price).toPlainString());
                r.put("km_price", Store.money(v.km_price).toPlainString());
                r.put("franchisee_id", f.franchisee_id);
                list.add(r);
            }
        }
        return list;
    }

    private Object packages(Map<String, String> q) {
        self(q);
        Store.Franchisee f = store().franchisee(q.get("franchisee_id"));
        String type = q.get("service_type");
        List<Map<String, Object>> list = new ArrayList<>();
        if (f != null) {
            for (Store.Pack p : f.packages) {
                if (type != null && !type.isEmpty() && !type.equalsIgnoreCase(p.service_type)) continue;
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("service_type_id", p.service_type_id);
                r.put("name", p.name);
                r.put("service_type", p.service_type);
                r.put("price", Store.money(p.price).toPlainString());
                r.put("mileage", Store.money(p.km).toPlainString());
                r.put("franchisee_id", f.franchisee_id);
                list.add(r);
            }
        }
        return list;
    }

    private Object places(Map<String, String> q, List<Store.Place> places, String kind) {
        self(q);
        String city = Store.cityName(q.get("city_name"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Place p : places) {
            if (!city.isEmpty() && !p.city.startsWith(city) && !city.startsWith(p.city)) continue;
            Map<String, Object> r = new LinkedHashMap<>();
            r.put(kind + "_id", p.id);
            r.put(kind + "_name", p.name);
            r.put("address", p.address);
            r.put("lat", String.valueOf(p.lat));
            r.put("lng", String.valueOf(p.lng));
            r.put("city_name", p.city);
            r.put("district", p.district);
            list.add(r);
        }
        return list;
    }

    private Object driverInfo(Map<String, String> q) {
        self(q);
        Store.Driver d = store().driver(req(q, "driver_id"));
        if (d == null) throw new Fail("400", "司机不存在");
        int done = 0;
        for (Map<String, Object> o : store().orders.values()) {
            int st = (Integer) o.get("status");
            if (d.driver_id.equals(o.get("driver_id")) && (st == WAIT_PAY || st == PAID)) done++;
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("driver_id", d.driver_id);
        r.put("driver_mobile", d.driver_mobile);
        r.put("real_name", d.real_name);
        r.put("grade_name", d.grade_name);
        r.put("plate_number", d.plate_number);
        r.put("vehcile_color", d.vehcile_color);
        r.put("vehcile_name", d.vehcile_name);
        r.put("order_count", String.valueOf(d.order_count + done));
        return r;
    }

    // ---------------------------------------------------------------- orders

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371.0088 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /**
     * The trip's km: the "mileage" the app sent (its route length), else the great-circle
     * distance between the start and end coordinates, an airport or station standing in for a
     * missing end.
     */
    private double tripKm(Map<String, ?> q) {
        double m = num(q.get("mileage"));
        if (m > 0) return m;
        double lat1 = num(q.get("start_address_latitude")), lng1 = num(q.get("start_address_longitude"));
        double lat2 = num(q.get("end_address_latitude")), lng2 = num(q.get("end_address_longitude"));
        Store.Place p = q.get("airport_id") != null ? Store.place(store().data.airports, String.valueOf(q.get("airport_id")))
                : q.get("station_id") != null ? Store.place(store().data.stations, String.valueOf(q.get("station_id"))) : null;
        if (p != null && Double.isNaN(lat2)) {
            lat2 = p.lat;
            lng2 = p.lng;
        }
        if (p != null && Double.isNaN(lat1)) {
            lat1 = p.lat;
            lng1 = p.lng;
        }
        if (Double.isNaN(lat1 + lng1 + lat2 + lng2)) throw new Fail("200", "无法计算里程");
        return km(lat1, lng1, lat2, lng2);
    }

    /**
     * Fare = start_price + km * km_price of the vehicle type; for a chartered package
     * (service_type_id of one of the franchisee's packages) = package price + km beyond the
     * package's mileage * km_price. Rounded to 0.01.
     */
    private BigDecimal fare(Map<String, ?> q) {
        Store.Franchisee f = store().franchisee(String.valueOf(q.get("franchisee_id")));
        if (f == null) throw new Fail("400", "加盟商不存在");
        Store.Vehicle v = Store.vehicle(f, String.valueOf(q.get("vehicle_type_id")));
        if (v == null) throw new Fail("400", "车型不存在");
        double km = tripKm(q);
        Store.Pack p = Store.pack(f, String.valueOf(q.get("service_type_id")));
        return Store.money(p != null ? p.price + Math.max(0, km - p.km) * v.km_price : v.start_price + km * v.km_price);
    }

    private Object create(Map<String, String> q, String kind) {
        Store.Member m = self(q);
        req(q, "start_address");
        if ("airport".equals(kind) && Store.place(store().data.airports, req(q, "airport_id")) == null) {
            throw new Fail("400", "机场不存在");
        }
        if ("station".equals(kind) && Store.place(store().data.stations, req(q, "station_id")) == null) {
            throw new Fail("400", "车站不存在");
        }
        Map<String, Object> o = new LinkedHashMap<>(q);
        o.remove("token");
        long now = System.currentTimeMillis();
        o.put("order_id", store().nextId());
        o.put("order_kind", kind);
        o.put("member_id", m.member_id);
        o.put("status", WAIT_ACCEPT);
        o.put("order_price", fare(q).toPlainString());
        o.put("create_time", now);
        o.put("update_time", now);
        store().orders.put((String) o.get("order_id"), o);
        return o;
    }

    /** The member's order named by order_id. */
    private Map<String, Object> order(Map<String, String> q, Store.Member m) {
        Map<String, Object> o = store().orders.get(req(q, "order_id"));
        if (o == null || !m.member_id.equals(o.get("member_id"))) throw new Fail("400", "订单不存在");
        return o;
    }

    private static int status(Map<String, Object> o) {
        return (Integer) o.get("status");
    }

    /** The stand-in driver: one step along FLOW per poll, taking the order at step 3. */
    private Map<String, Object> advance(Map<String, Object> o) {
        int st = status(o);
        for (int i = 0; i < FLOW.length - 1; i++) {
            if (FLOW[i] != st) continue;
            int next = FLOW[i + 1];
            long now = System.currentTimeMillis();
            if (next == ACCEPTED) {
                Store.Driver d = pickDriver(o);
                if (d == null) return o;
                o.put("driver_id", d.driver_id);
                o.put("driver_name", d.real_name);
                o.put("driver_mobile", d.driver_mobile);
                o.put("plate_number", d.plate_number);
            } else if (next == IN_TRIP) {
                o.put("start_service_time", now);
            } else if (next == WAIT_PAY) {
                boolean hasEnd = o.get("end_address") != null;
                o.put("end_service_time", now);
                o.put("drop_off_area", o.get(hasEnd ? "end_address" : "start_address"));
                o.put("drop_off_area_latitude", o.get(hasEnd ? "end_address_latitude" : "start_address_latitude"));
                o.put("drop_off_area_longitude", o.get(hasEnd ? "end_address_longitude" : "start_address_longitude"));
                o.put("order_other", "0.00");
                o.put("order_total", o.get("order_price"));
            }
            o.put("status", next);
            o.put("update_time", now);
            break;
        }
        return o;
    }

    /** One of the franchisee's drivers: one with the order's vehicle type first, then the least busy. */
    private Store.Driver pickDriver(Map<String, Object> o) {
        Store.Franchisee f = store().franchisee(String.valueOf(o.get("franchisee_id")));
        Store.Driver best = null;
        int bestScore = Integer.MAX_VALUE;
        for (Store.Driver d : f == null ? new ArrayList<Store.Driver>() : f.drivers) {
            int busy = 0;
            for (Map<String, Object> x : store().orders.values()) {
                if (d.driver_id.equals(x.get("driver_id")) && status(x) < WAIT_PAY) busy++;
            }
            int score = busy + (d.vehicle_type_id.equals(o.get("vehicle_type_id")) ? 0 : 1000);
            if (score < bestScore) {
                best = d;
                bestScore = score;
            }
        }
        return best;
    }

    private List<Map<String, Object>> ordersOf(Store.Member m) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> o : store().orders.values()) {
            if (m.member_id.equals(o.get("member_id"))) list.add(0, o);
        }
        return list;
    }

    private Object orderList(Map<String, String> q) {
        return page(ordersOf(self(q)), q.get("page"));
    }

    /** Orders not yet paid or cancelled, each moved on one step by this poll. */
    private Object inService(Map<String, String> q) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> o : ordersOf(self(q))) {
            if (status(o) <= WAIT_PAY) list.add(advance(o));
        }
        return list;
    }

    private Object cancel(Map<String, String> q) {
        Map<String, Object> o = order(q, self(q));
        if (status(o) >= IN_TRIP) throw new Fail("401", "订单当前状态不可取消");
        o.put("status", CANCELLED);
        o.put("cancel_reason", q.get("reason"));
        o.put("cancel_reason_code", q.get("reason_code"));
        o.put("cancel_memo", q.get("memo"));
        o.put("update_time", System.currentTimeMillis());
        return null;
    }

    private Object rate(Map<String, String> q) {
        Map<String, Object> o = order(q, self(q));
        if (status(o) != WAIT_PAY && status(o) != PAID) throw new Fail("401", "行程未结束，不能评价");
        if (o.get("order_rating") != null) throw new Fail("401", "订单已评价");
        int stars = (int) num(req(q, "order_rating"));
        if (stars < 1 || stars > 5) throw new Fail("200", "评分应为1到5星");
        o.put("order_rating", String.valueOf(stars));
        o.put("rating_memo", q.get("memo"));
        o.put("update_time", System.currentTimeMillis());
        return null;
    }

    // ---------------------------------------------------------------- safety

    private Object contact(Map<String, String> q) {
        String[] c = store().contacts.get(self(q).member_id);
        if (c == null) throw new Fail("300", "尚未设置紧急联系人");
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("emergencyContactName", c[0]);
        r.put("emergencyContactMobile", c[1]);
        return r;
    }

    private Object addContact(Map<String, String> q) {
        Store.Member m = self(q);
        String mobile = req(q, "mobile");
        if (!phone(mobile)) throw new Fail("200", "联系人手机号格式不正确");
        store().contacts.put(m.member_id, new String[]{req(q, "name"), mobile});
        return null;
    }

    // ---------------------------------------------------------------- wallet

    /** AccountObj of the member named by member_id, else mobile, else the token's member. */
    private Object account(Map<String, String> q) {
        Store.Member m = self(q);
        String mobile = q.get("mobile");
        if ((q.get("member_id") == null || q.get("member_id").isEmpty()) && mobile != null && !mobile.isEmpty()
                && !mobile.equals(m.phone)) {
            throw new Fail("104", "无权访问该账户");
        }
        Store.Account a = store().account(m.member_id);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("account_id", a.account_id);
        r.put("member_id", m.member_id);
        r.put("mobile", m.phone);
        r.put("name", m.name);
        r.put("balance", a.balance.toPlainString());
        return r;
    }

    private String walletOf(Map<String, String> q) {
        req(q, "account_id");
        return "R" + store().account(self(q).member_id).account_id;
    }

    private Object details(Map<String, String> q, boolean recharges) {
        Store.Account a = store().account(self(q).member_id);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> d : a.details) {
            if (((Integer) d.get("biz_type") == 12) == recharges) list.add(d);
        }
        return page(list, q.get("page"));
    }

    private static BigDecimal amount(String s) {
        double v = num(s);
        if (!(v > 0)) throw new Fail("200", "金额不正确");
        return Store.money(v);
    }

    /** The member's order awaiting payment. */
    private Map<String, Object> payable(Map<String, String> q) {
        Map<String, Object> o = order(q, self(q));
        if (status(o) == PAID) throw new Fail("401", "订单已支付");
        if (status(o) != WAIT_PAY) throw new Fail("401", "订单当前不可支付");
        return o;
    }

    private static BigDecimal total(Map<String, Object> o) {
        return new BigDecimal(String.valueOf(o.get("order_total")));
    }

    private Object payFromBalance(Map<String, String> q) {
        Map<String, Object> o = payable(q);
        Store.Account a = store().account((String) o.get("member_id"));
        BigDecimal fare = total(o);
        if (a.balance.compareTo(fare) < 0) throw new Fail("402", "账户余额不足");
        a.balance = a.balance.subtract(fare);
        store().addDetail(a, 14, fare, "balance", o);
        o.put("status", PAID);
        o.put("pay_type", "balance");
        o.put("update_time", System.currentTimeMillis());
        return null;
    }

    /** AlipayRechargeResult: an app-pay order string (the stand-in signs with a digest, not a key). */
    private Object alipay(String tradeRef, BigDecimal money, String subject) {
        String tradeNo = tradeRef + "T" + store().nextId();
        TreeMap<String, String> p = new TreeMap<>();
        p.put("app_id", "stub-app");
        p.put("method", "alipay.trade.app.pay");
        p.put("charset", "utf-8");
        p.put("sign_type", "RSA2");
        p.put("version", "1.0");
        p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        p.put("biz_content", "{\"out_trade_no\":\"" + tradeNo + "\",\"total_amount\":\"" + money.toPlainString()
                + "\",\"subject\":\"" + subject + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}");
        StringBuilder plain = new StringBuilder(), encoded = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            plain.append(plain.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
            encoded.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8)).append('&');
        }
        String sign = Base64.getEncoder().encodeToString(digest("SHA-256", plain.toString()));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("orderString", encoded + "sign=" + URLEncoder.encode(sign, StandardCharsets.UTF_8));
        return r;
    }

    /** WxRechargeResult: prepay id, nonce, timestamp and the MD5 sign of the PayReq fields. */
    private Object wxpay(String tradeRef, BigDecimal money) {
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        // The prepay id is built locally from the time, trade reference and amount, whereas in
        // WeChat Pay a real prepay id is returned by WeChat's unified-order call.
        String prepayId = "wx" + ts + tradeRef + "T" + store().nextId() + "F" + money.movePointRight(2).intValue();
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String signed = "appid=YOUR_WECHAT_APP_ID&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=YOUR_WECHAT_PARTNER_ID"
                + "&prepayid=" + prepayId + "&timestamp=" + ts + "&key=stub-key";
        StringBuilder sign = new StringBuilder();
        for (byte b : digest("MD5", signed)) sign.append(String.format("%02X", b));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("prepayID", prepayId);
        r.put("noncestr", nonce);
        r.put("timeStamp", ts);
        r.put("sign", sign.toString());
        return r;
    }

    private static byte[] digest(String algorithm, String text) {
        try {
            return MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
