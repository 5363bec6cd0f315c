/*
 * Stand-in for the app's backend data: an in-memory store, seeded from seed.json beside this file
 * (or from the file named by the system property "evaluation.seed"). Nothing is persisted.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

public final class Store {

    public static final String DEFAULT_SEED = "stubs/server/backend/seed.json";

    /** One release of an app; type 1 is the Android app. */
    public static final class AppVersion {
        public int type;
        public int appVersionCode;
        public String appVersionName;
        public String content;
        public int isupdate;      // 0 optional, 1 forced
        public String file;       // served by the server under download/
    }

    public static final class Account {
        public int userId;
        public String telephone;
        public String password;   // the salted md5 string as the app sends it
        public String name;
        public int stageId;
        public String realName;
        public String nickName;
        public String idCard;
        public String stuNo;
        public String sex;
        public String headImg;
        public int schoolId;
        public int classId;
    }

    public static final class Grade {
        public int stageId;
        public String stageName;
        public int periodId;
        public String periodName;
    }

    public static final class Subject {
        public int subjectId;
        public String subjectName;
        public int periodId;
    }

    public static final class Question {
        public int questionId;
        public int questionType;
        public String content;
        public List<String> options = new ArrayList<String>();
        public String answer;
        public int score;
        public String knowledge;
        public List<Question> children = new ArrayList<Question>();   // the parts of a compound question (type 7)
        public String audio;        // a listening question's recording, served under exam/audio/
        public int playCount;       // how often it may be played
    }

    public static final class Paper {
        public int testPaperId;
        public String name;
        public int totalScore;
        public int testDuration;          // minutes
        public int testWay;               // 0/1 limited attempts; 2/3 taken between testStartTime and testEndTime
        public String testStartTime;
        public String testEndTime;
        public int allowTestNum;
        public List<Question> questions = new ArrayList<Question>();
    }

    public static final class Product {
        public int productId;
        public String name;
        public int subjectId;
        public int stageId;
        public double price;
        public double originPrice;
        public double reportPrice;   // the price of the report on a paper of this product
        public int status;        // 1 on shelf
        public int versionId;
        public int testType;
        public int testPaperType;
        public String years;
        public int initBuyNum;
        public String createTime;
        public String info;       // the description page, HTML
        public List<Paper> papers = new ArrayList<Paper>();
    }

    public static final class Banner {
        public int rotationChartId;
        public int source;
        public String title;
        public String imageUrl;
        public String content;
        public int type;          // 0: url opens in the web page; else the banner's own detail page
        public String url;
    }

    public static final class Message {
        public int userMessageId;
        public int userId;
        public String title;
        public String content;
        public String createTime;
        public int isRead;
    }

    /** A user's report; kind: evaluate, interest, schema (subject choice) or volunteer. */
    public static final class Report {
        public int reportId;
        public int userId;
        public String kind;
        public int type;
        public String name;
        public String stageName;
        public String createTime;
        public int score;
        public List<String> subjects = new ArrayList<String>();
        public int majorCount;
    }

    /** One answer a user handed in to a paper's question (testPaperId 0: in a practice), and whether it was right. */
    public static final class Answer {
        public int userId;
        public int testPaperId;
        public int questionId;
        public String answer;
        public boolean correct;
    }

    /** One attempt at a paper: finished once handed in; pendingMarking while a teacher still marks it. */
    public static final class ExamRecord {
        public int examRecordId;
        public int userId;
        public int productId;
        public int testPaperId;
        public boolean finished;
        public boolean pendingMarking;
        public int score;
    }

    /** The shape of seed.json. */
    public static final class Seed {
        public List<AppVersion> appVersions = new ArrayList<AppVersion>();
        public List<Grade> grades = new ArrayList<Grade>();
        public List<Subject> subjects = new ArrayList<Subject>();
        public List<Account> students = new ArrayList<Account>();
        public List<Product> products = new ArrayList<Product>();
        public List<Banner> banners = new ArrayList<Banner>();
        public List<Message> messages = new ArrayList<Message>();
        public List<Report> reports = new ArrayList<Report>();
        public JsonObject dictionary = new JsonObject();   // named choices: versions, test types, paper types, test ways
    }

    public final List<AppVersion> appVersions;
    public final List<Grade> grades;
    public final List<Subject> subjects;
    public final List<Account> accounts;
    public final List<Product> products;
    public final List<Banner> banners;
    public final List<Message> messages;
    public final List<Report> reports;
    public final List<Answer> answers = new ArrayList<Answer>();
    public final JsonObject dictionary;
    private final Map<String, Integer> tokens = new HashMap<String, Integer>();   // token -> userId
    public final List<ExamRecord> examRecords = new ArrayList<ExamRecord>();
    private final Map<Integer, Set<Integer>> bought = new HashMap<Integer, Set<Integer>>();   // userId -> paid productIds

    public Store(Seed seed) {
        appVersions = seed.appVersions;
        grades = seed.grades;
        subjects = seed.subjects;
        accounts = seed.students;
        products = seed.products;
        banners = seed.banners;
        messages = seed.messages;
        reports = seed.reports;
        dictionary = seed.dictionary;
    }

    /** Loads the seed from the property "evaluation.seed", else from DEFAULT_SEED under the working directory. */
    public static Store load() {
        Path path = Paths.get(System.getProperty("evaluation.seed", DEFAULT_SEED));
        try (Reader in = new InputStreamReader(Files.newInputStream(path), StandardCharsets.UTF_8)) {
            Seed seed = new Gson().fromJson(in, Seed.class);
            return new Store(seed == null ? new Seed() : seed);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed " + path.toAbsolutePath(), e);
        }
    }

    /** The newest version of the given app type, or null when the type is unknown. */
    public synchronized AppVersion newestAppVersion(int type) {
        AppVersion newest = null;
        for (AppVersion v : appVersions) {
            if (v.type == type && (newest == null || v.appVersionCode > newest.appVersionCode)) {
                newest = v;
            }
        }
        return newest;
    }

    /** Whether an app version names this file as its download. */
    public synchronized boolean offersDownload(String file) {
        for (AppVersion v : appVersions) {
            if (v.file.equals(file)) {
                return true;
            }
        }
        return false;
    }

    public synchronized Account accountById(int userId) {
        for (Account a : accounts) {
            if (a.userId == userId) {
                return a;
            }
        }
        return null;
    }

    /** Issues a fresh login token for the account. */
    public synchronized String issueToken(Account account) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, account.userId);
        return token;
    }

    /** Ends a login: the token is no longer known. */
    public synchronized void revokeToken(String token) {
        tokens.remove(token);
    }

    /** The account a token was issued to, or null when the token is empty or unknown. */
    public synchronized Account accountByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        Integer userId = tokens.get(token);
        return userId == null ? null : accountById(userId);
    }

    public synchronized Product productById(int productId) {
        for (Product p : products) {
            if (p.productId == productId) {
                return p;
            }
        }
        return null;
    }

    /** Records that the user has paid for the product. */
    public synchronized void markBought(int userId, int productId) {
        if (!bought.containsKey(userId)) {
            bought.put(userId, new TreeSet<Integer>());
        }
        bought.get(userId).add(productId);
    }

    /** The user's attempts at a paper of a product, oldest first. */
    public synchronized List<ExamRecord> attempts(int userId, int productId, int testPaperId) {
        List<ExamRecord> out = new ArrayList<ExamRecord>();
        for (ExamRecord r : examRecords) {
            if (r.userId == userId && r.productId == productId && r.testPaperId == testPaperId) {
                out.add(r);
            }
        }
        return out;
    }

    public synchronized boolean hasBought(int userId, int productId) {
        return bought.containsKey(userId) && bought.get(userId).contains(productId);
    }
}
