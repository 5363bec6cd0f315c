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
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class AccountApi {

    private static final Map<String, String> CODES = new HashMap<String, String>();      // phone:type -> code
    private static final Map<String, String> LAST_CODE = new HashMap<String, String>();  // phone -> code
    private static final Set<String> RESET_VERIFIED = new HashSet<String>();              // phones past reset step 1
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountApi() {
    }

    /** The last SMS code the stand-in gateway sent to this phone, or null. */
    public static synchronized String lastCode(String phone) {
        return LAST_CODE.get(phone);
    }

    static void register(StubServer server) {
        Store store = server.store;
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
