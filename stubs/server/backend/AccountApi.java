/*
 * Stand-in backend: the endpoints of sign-in, registration, passwords and the profile, over the Store.
 * The SMS gateway is a stand-in: it logs each code and keeps the last one per phone for tests.
 * Request signatures and passwords follow the app's rule, with the signing key and the salt read
 * from the same system properties as the app (evaluation.sms.key, evaluation.password.salt).
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AccountApi {

    private static final Map<String, String> CODES = new HashMap<String, String>();      // phone:type -> code
    private static final Map<String, String> LAST_CODE = new HashMap<String, String>();  // phone -> code
    private static final Set<String> RESET_VERIFIED = new HashSet<String>();              // phones past reset step 1
    private static final Set<Integer> PHONE_CHANGE_VERIFIED = new HashSet<Integer>();       // users past phone step 1
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountApi() {
    }

    /** The last SMS code the stand-in gateway sent to this phone, or null. */
    public static synchronized String lastCode(String phone) {
        return LAST_CODE.get(phone);
    }

    static void register(StubServer server) {
        Store store = server.store;
        registerProfile(server);
        server.on("POST msg/sendMobileCode", call -> sendCode(store, call.params.get("telephone"),
                call.intParam("type"), call.params.get("md5")));
        server.on("POST student/login", call -> {
            Store.Account a = byPhone(store, call.params.get("username"));
            if (a == null || a.password == null || !a.password.equals(call.params.get("password"))) {
                throw new StubServer.Failure("500", "账号或密码错误");
            }
            return login(store, a);
        });
        server.on("POST student/loginByTel", call -> {
            String phone = call.params.get("telephone");
            checkCode(phone, 6, call.params.get("code"));
            Store.Account a = byPhone(store, phone);
            if (a == null) {
                throw new StubServer.Failure("500", "该手机号未注册");
            }
            return login(store, a);
        });
        server.on("POST student/register", call -> {
            String phone = call.params.get("telephone");
            checkCode(phone, 2, call.params.get("code"));
            Store.Account a = new Store.Account();
            synchronized (store) {
                if (byPhone(store, phone) != null) {
                    throw new StubServer.Failure("500", "该手机号已注册");
                }
                for (Store.Account other : store.accounts) {
                    a.userId = Math.max(a.userId, other.userId);
                }
                a.userId++;
                a.telephone = phone;
                store.accounts.add(a);
            }
            Map<String, Object> out = new LinkedHashMap<String, Object>();
            out.put("token", store.issueToken(a));
            return out;
        });
        server.on("POST student/updatePwdCheckCard", call -> {
            String phone = call.params.get("telephone");
            checkCode(phone, 1, call.params.get("code"));
            synchronized (AccountApi.class) {
                RESET_VERIFIED.add(phone);
            }
            return null;
        });
        server.on("POST student/updatePassword", call -> {
            String phone = call.params.get("telephone");
            synchronized (AccountApi.class) {
                if (!RESET_VERIFIED.remove(phone)) {
                    throw new StubServer.Failure("500", "请先验证手机号");
                }
            }
            byPhone(store, phone).password = call.params.get("password");
            return null;
        });
    }

    /** The regions (id, parent id, name), schools and classes of the stand-in, and each user's last district. */
    private static final List<Object[]> AREAS = new ArrayList<Object[]>();
    private static final List<Map<String, Object>> SCHOOLS = new ArrayList<Map<String, Object>>();
    private static final List<Map<String, Object>> CLASSES = new ArrayList<Map<String, Object>>();
    private static final Map<Integer, Integer> LAST_DISTRICT = new HashMap<Integer, Integer>();

    static {
        AREAS.add(new Object[]{1, 0, "East Province"});
        AREAS.add(new Object[]{11, 1, "River City"});
        AREAS.add(new Object[]{111, 11, "Old Town District"});
        AREAS.add(new Object[]{112, 11, "Harbour District"});
        AREAS.add(new Object[]{2, 0, "West Province"});
        AREAS.add(new Object[]{21, 2, "Hill City"});
        AREAS.add(new Object[]{211, 21, "Centre District"});
        addSchool(111, "Old Town No. 1 Middle School");
        addSchool(111, "Old Town Experimental School");
        addSchool(211, "Hill City High School");
    }

    private static Map<String, Object> addSchool(int areaId, String name) {
        Map<String, Object> school = new LinkedHashMap<String, Object>();
        school.put("schoolId", SCHOOLS.size() + 1);
        school.put("schoolName", name);
        school.put("areaId", areaId);
        SCHOOLS.add(school);
        return school;
    }

    private static Integer parentOf(Integer areaId) {
        for (Object[] area : AREAS) {
            if (area[0].equals(areaId)) return (Integer) area[1];
        }
        return null;
    }

    private static List<Map<String, Object>> areas(int parentId) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Object[] area : AREAS) {
            if ((Integer) area[1] == parentId) {
                Map<String, Object> row = new LinkedHashMap<String, Object>();
                row.put("id", area[0]);
                row.put("name", area[2]);
                out.add(row);
            }
        }
        return out;
    }

    private static Map<String, Object> find(List<Map<String, Object>> rows, String key, Object id) {
        for (Map<String, Object> row : rows) {
            if (String.valueOf(row.get(key)).equals(String.valueOf(id))) {
                return row;
            }
        }
        return null;
    }

    /** The profile as the app's StudentInfo reads it. */
    private static Map<String, Object> studentInfo(Store store, Store.Account a) {
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        out.put("username", a.telephone);
        out.put("nickName", a.nickName);
        out.put("realName", a.realName);
        out.put("sex", a.sex);
        out.put("telephone", a.telephone);
        out.put("headImg", a.headImg);
        out.put("idCard", a.idCard);
        out.put("stuNo", a.stuNo);
        Map<String, Object> school = find(SCHOOLS, "schoolId", a.schoolId);
        if (school != null) {
            out.put("schoolId", a.schoolId);
            out.put("schoolName", school.get("schoolName"));
        }
        for (Store.Grade g : store.grades) {
            if (g.stageId == a.stageId && a.schoolId != 0) {
                out.put("stageId", g.stageId);
                out.put("stageName", g.stageName);
                out.put("periodId", g.periodId);
                out.put("periodName", g.periodName);
            }
        }
        Map<String, Object> cls = find(CLASSES, "classId", a.classId);
        if (cls != null) {
            out.put("classId", a.classId);
            out.put("className", cls.get("className"));
        }
        return out;
    }

    private static void registerProfile(StubServer server) {
        Store store = server.store;
        server.on("POST student/updateNewPassword", call -> {
            Store.Account a = server.requireUser(call.exchange);
            if (a.password == null || !a.password.equals(call.params.get("oldPwd"))) {
                throw new StubServer.Failure("500", "原密码错误");
            }
            a.password = call.params.get("newPwd");
            return null;
        });
        server.on("POST student/updateMobileFirstStep", call -> {
            Store.Account a = server.requireUser(call.exchange);
            if (!a.telephone.equals(call.params.get("telephone"))) {
                throw new StubServer.Failure("500", "手机号与当前账号不符");
            }
            checkCode(a.telephone, 4, call.params.get("code"));
            if (a.password == null || !a.password.equals(call.params.get("password"))) {
                throw new StubServer.Failure("500", "密码错误");
            }
            synchronized (AccountApi.class) {
                PHONE_CHANGE_VERIFIED.add(a.userId);
            }
            return null;
        });
        server.on("POST student/updateMobileSecondStep", call -> {
            Store.Account a = server.requireUser(call.exchange);
            String phone = call.params.get("telephone");
            synchronized (AccountApi.class) {
                if (!PHONE_CHANGE_VERIFIED.contains(a.userId)) {
                    throw new StubServer.Failure("500", "请先验证原手机号");
                }
            }
            checkCode(phone, 5, call.params.get("code"));
            synchronized (store) {
                if (byPhone(store, phone) != null) {
                    throw new StubServer.Failure("500", "该手机号已注册");
                }
                a.telephone = phone;
            }
            synchronized (AccountApi.class) {
                PHONE_CHANGE_VERIFIED.remove(a.userId);
            }
            return null;
        });
        server.on("POST student/loginOut", call -> {
            server.requireUser(call.exchange);
            store.revokeToken(call.exchange.getRequestHeaders().getFirst("token"));
            return null;
        });
        server.on("POST student/uploadHeadImg", call -> {
            Store.Account a = server.requireUser(call.exchange);
            a.headImg = MineApi.upload(call, "head");
            return ReportApi.row("imgPath", a.headImg);
        });
        server.on("POST student/getStudentInfo", call -> studentInfo(store, server.requireUser(call.exchange)));
        server.on("POST student/updateStudentInfo", call -> {
            Store.Account a = server.requireUser(call.exchange);
            Map<String, String> p = call.params;
            if (p.containsKey("schoolId")) {
                if (find(SCHOOLS, "schoolId", p.get("schoolId")) == null) {
                    throw new StubServer.Failure("500", "学校不存在");
                }
                a.schoolId = Integer.parseInt(p.get("schoolId"));
            }
            if (p.containsKey("stageId")) a.stageId = Integer.parseInt(p.get("stageId"));
            if (p.containsKey("classId")) a.classId = Integer.parseInt(p.get("classId"));
            if (p.containsKey("realName")) a.realName = p.get("realName");
            if (p.containsKey("nickname")) a.nickName = p.get("nickname");
            if (p.containsKey("idCard")) a.idCard = p.get("idCard");
            if (p.containsKey("stuNo")) a.stuNo = p.get("stuNo");
            if (p.containsKey("sex")) a.sex = p.get("sex");
            return null;
        });
        server.on("POST student/listStage", call -> {
            List<Map<String, Object>> periods = new ArrayList<Map<String, Object>>();
            for (Store.Grade g : store.grades) {
                Map<String, Object> period = find(periods, "periodId", g.periodId);
                if (period == null) {
                    period = new LinkedHashMap<String, Object>();
                    period.put("periodId", g.periodId);
                    period.put("periodName", g.periodName);
                    period.put("stage", new ArrayList<Map<String, Object>>());
                    periods.add(period);
                }
                Map<String, Object> stage = new LinkedHashMap<String, Object>();
                stage.put("stageId", g.stageId);
                stage.put("stageName", g.stageName);
                ((List<Map<String, Object>>) period.get("stage")).add(stage);
            }
            return periods;
        });
        server.on("POST area/listProvince", call -> areas(0));
        server.on("POST area/listCity", call -> areas(call.intParam("province")));
        server.on("POST area/listDistrict", call -> areas(call.intParam("city")));
        server.on("POST student/listSchool", call -> {
            Store.Account a = server.requireUser(call.exchange);
            String district = call.params.get("district");
            String keyword = call.params.get("searchName");
            List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
            synchronized (AccountApi.class) {
                if (district != null) LAST_DISTRICT.put(a.userId, Integer.parseInt(district));
                for (Map<String, Object> school : SCHOOLS) {
                    // A school lies in its district, the district's city and that city's province.
                    Integer areaId = (Integer) school.get("areaId"), cityId = parentOf(areaId), provinceId = parentOf(cityId);
                    if ((district == null || district.equals(String.valueOf(areaId)))
                            && (call.params.get("city") == null || call.params.get("city").equals(String.valueOf(cityId)))
                            && (call.params.get("province") == null || call.params.get("province").equals(String.valueOf(provinceId)))
                            && (keyword == null || ((String) school.get("schoolName")).contains(keyword))) {
                        out.add(school);
                    }
                }
            }
            return out;
        });
        server.on("POST student/addSchool", call -> {
            Store.Account a = server.requireUser(call.exchange);
            String name = call.params.get("schoolName");
            synchronized (AccountApi.class) {
                Integer district = LAST_DISTRICT.get(a.userId);
                if (district == null) throw new StubServer.Failure("500", "请先选择地区");
                if (name == null || name.trim().isEmpty()) throw new StubServer.Failure("500", "请输入学校名称");
                addSchool(district, name.trim());
            }
            return null;
        });
        server.on("POST student/listClass", call -> {
            server.requireUser(call.exchange);
            List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
            synchronized (AccountApi.class) {
                for (Map<String, Object> cls : CLASSES) {
                    if (cls.get("schoolId").equals(call.params.get("schoolId")) && cls.get("stageId").equals(call.params.get("stageId"))) {
                        out.add(cls);
                    }
                }
            }
            return out;
        });
        server.on("POST student/addClass", call -> {
            server.requireUser(call.exchange);
            String name = call.params.get("className");
            synchronized (AccountApi.class) {
                if (find(SCHOOLS, "schoolId", call.params.get("schoolId")) == null) throw new StubServer.Failure("500", "学校不存在");
                for (Map<String, Object> cls : CLASSES) {
                    if (cls.get("schoolId").equals(call.params.get("schoolId")) && cls.get("stageId").equals(call.params.get("stageId"))
                            && cls.get("className").equals(name)) {
                        throw new StubServer.Failure("500", "班级已存在");
                    }
                }
                Map<String, Object> cls = new LinkedHashMap<String, Object>();
                cls.put("classId", CLASSES.size() + 1);
                cls.put("className", name);
                cls.put("schoolId", call.params.get("schoolId"));
                cls.put("stageId", call.params.get("stageId"));
                CLASSES.add(cls);
            }
            return null;
        });
    }

    /** type 2 (registration) and 5 (new phone) need a free phone; the others a registered one. */
    private static Object sendCode(Store store, String phone, int type, String md5) throws StubServer.Failure {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new StubServer.Failure("500", "手机号格式不正确");
        }
        if (!md5(phone + type + System.getProperty("evaluation.sms.key", "")).equals(md5)) {
            throw new StubServer.Failure("500", "签名错误");
        }
        boolean registered = byPhone(store, phone) != null;
        if ((type == 2 || type == 5) && registered) {
            throw new StubServer.Failure("500", "该手机号已注册");
        }
        if (type != 2 && type != 5 && !registered) {
            throw new StubServer.Failure("500", "该手机号未注册");
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        synchronized (AccountApi.class) {
            CODES.put(phone + ":" + type, code);
            LAST_CODE.put(phone, code);
        }
        System.out.println("[stub-sms] to " + phone + " (type " + type + "): " + code);
        return new LinkedHashMap<String, Object>();
    }

    /** Accepts the code last sent to the phone for this purpose, once. */
    static synchronized void checkCode(String phone, int type, String code) throws StubServer.Failure {
        String sent = CODES.get(phone + ":" + type);
        if (sent == null || !sent.equals(code)) {
            throw new StubServer.Failure("500", "验证码错误");
        }
        CODES.remove(phone + ":" + type);
    }

    static Store.Account byPhone(Store store, String phone) {
        synchronized (store) {
            for (Store.Account a : store.accounts) {
                if (a.telephone != null && a.telephone.equals(phone)) {
                    return a;
                }
            }
        }
        return null;
    }

    private static Map<String, Object> login(Store store, Store.Account a) {
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        out.put("userId", a.userId);
        out.put("username", a.telephone);
        out.put("token", store.issueToken(a));
        return out;
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
