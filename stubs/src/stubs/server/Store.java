// Stand-in for the app's server (the backend behind app/ApiService); see README, "The stand-in server".
package stubs.server;

import com.google.gson.Gson;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * State of the stand-in backend: the reference data read from server-data.json (cities,
 * franchisees with their vehicle types, packages and drivers, airports, stations, known members)
 * and everything the requests create, kept in memory for one run.
 */
final class Store {

    // ---- reference data (field names = keys of server-data.json) ----
    static class City { String name, city_code, adcode; }

    static class Vehicle { String vehicle_type_id, name; double start_price, km_price; }

    static class Pack { int service_type_id; String service_type, name; double price, km; }

    static class Driver {
        String driver_id, real_name, driver_mobile, grade_name, plate_number, vehcile_name, vehcile_color,
                vehicle_type_id;
        int order_count;
    }

    static class Franchisee {
        String franchisee_id, short_name, name, city;
        List<String> regions = new ArrayList<>();
        List<Vehicle> vehicle_types = new ArrayList<>();
        List<Pack> packages = new ArrayList<>();
        List<Driver> drivers = new ArrayList<>();
    }

    static class Place { String id, name, city, district, address; double lat, lng; }

    static class Member { String member_id, phone, password, name, introducer, bind_device_sn; long create_time; }

    static class Data {
        List<City> cities = new ArrayList<>();
        List<Franchisee> franchisees = new ArrayList<>();
        List<Place> airports = new ArrayList<>(), stations = new ArrayList<>();
        List<Member> members = new ArrayList<>();
    }

    /** Wallet of one member; its id is the member id. */
    static class Account {
        String account_id;
        BigDecimal balance;
        List<Map<String, Object>> details = new ArrayList<>();
    }

    final Data data;
    final Map<String, Member> byPhone = new LinkedHashMap<>(), byId = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();           // token -> member id
    final Map<String, String[]> codes = new HashMap<>();          // phone/purpose -> {code, issued ms}
    final Map<String, String> lastCodes = new HashMap<>();        // phone -> last code sent
    final Set<String> registerVerified = new HashSet<>();         // phones whose register code passed
    final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    final Map<String, Account> accounts = new HashMap<>();
    final Map<String, String[]> contacts = new HashMap<>();       // member id -> {name, mobile}
    final List<Map<String, String>> alarms = new ArrayList<>(), deviceLogs = new ArrayList<>();
    int seq = 10000;

    Store(Data data) {
        this.data = data;
        for (Member m : data.members) {
            addMember(m);
            seq = Math.max(seq, Integer.parseInt(m.member_id));
        }
    }

    /** Reads server-data.json from the class path (stubs/data), else from -Dserver.data or stubs/data/. */
    static Data load() {
        try (InputStream in = open()) {
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Data.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read server-data.json", e);
        }
    }

    private static InputStream open() throws IOException {
        InputStream in = Store.class.getClassLoader().getResourceAsStream("server-data.json");
        return in != null ? in : new FileInputStream(System.getProperty("server.data", "stubs/data/server-data.json"));
    }

    String nextId() {
        return String.valueOf(++seq);
    }

    void addMember(Member m) {
        byPhone.put(m.phone, m);
        byId.put(m.member_id, m);
    }

    /** The member's wallet, opened on first use with the balance of -Dserver.balance (default 0). */
    Account account(String memberId) {
        Account a = accounts.get(memberId);
        if (a == null) {
            a = new Account();
            a.account_id = memberId;
            a.balance = money(Double.parseDouble(System.getProperty("server.balance", "0")));
            accounts.put(memberId, a);
            if (a.balance.signum() > 0) {
                addDetail(a, 12, a.balance, "opening", null);
            }
        }
        return a;
    }

    /** Records one balance change; biz_type as the app labels it: 12 recharge, 14 spending. */
    void addDetail(Account a, int bizType, BigDecimal money, String paymentType, Map<String, Object> order) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("account_detail_id", nextId());
        d.put("account_id", a.account_id);
        d.put("biz_type", bizType);
        d.put("money", (bizType == 14 ? money.negate() : money).toPlainString());
        d.put("balance", a.balance.toPlainString());
        d.put("payment_type", paymentType);
        if (order != null) {
            d.put("relate_order_no", order.get("order_id"));
            d.put("franchisee_id", order.get("franchisee_id"));
        }
        d.put("create_time", System.currentTimeMillis());
        a.details.add(0, d);
    }

    static BigDecimal money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP);
    }

    // ---- reference data look-ups ----
    Franchisee franchisee(String id) {
        for (Franchisee f : data.franchisees) {
            if (f.franchisee_id.equals(id)) return f;
        }
        return null;
    }

    static Vehicle vehicle(Franchisee f, String id) {
        for (Vehicle v : f.vehicle_types) {
            if (v.vehicle_type_id.equals(id)) return v;
        }
        return null;
    }

    static Pack pack(Franchisee f, String serviceTypeId) {
        for (Pack p : f.packages) {
            if (String.valueOf(p.service_type_id).equals(serviceTypeId)) return p;
        }
        return null;
    }

    Driver driver(String id) {
        for (Franchisee f : data.franchisees) {
            for (Driver d : f.drivers) {
                if (d.driver_id.equals(id)) return d;
            }
        }
        return null;
    }

    static Place place(List<Place> places, String id) {
        for (Place p : places) {
            if (p.id.equals(id)) return p;
        }
        return null;
    }

    /**
     * The city a code names: its Baidu city code, its name, or an adcode of the city or one of
     * its districts (same first four digits; a province-level "xx0000" matches on two).
     */
    City city(String code) {
        if (code == null || code.isEmpty()) return null;
        String name = cityName(code);
        for (City c : data.cities) {
            if (code.equals(c.city_code) || name.equals(c.name)) return c;
            if (code.matches("\\d{6}")) {
                int n = code.endsWith("0000") ? 2 : 4;
                if (code.regionMatches(0, c.adcode, 0, n)) return c;
            }
        }
        return null;
    }

    /** "北京市" -> "北京". */
    static String cityName(String s) {
        return s == null ? "" : s.trim().replaceAll("[市省]$", "");
    }
}
