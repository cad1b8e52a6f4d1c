package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The backend replacement's in-memory store. Tests read it and shape it (lock on the store
 * while the server may run a request). Ids are plain numbers; times are Unix seconds.
 */
public final class Store {
    /** Post kinds: a company's project, a team's recruitment, a labourer's and a team's "seeking work". */
    public static final String COMPANY_INVITE = "companyInvite", GROUP_INVITE = "groupInvite",
            LABOUR_SEEK = "labourSeek", GROUP_SEEK = "groupSeek";
    /** Review states of posts and certifications: "0" under review, "1" approved, "2" refused, "3" expired. */
    public static final String REVIEW = "0", APPROVED = "1", REFUSED = "2", EXPIRED = "3";

    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final List<Post> posts = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Attendance> attendance = new ArrayList<>();
    public final List<Withdrawal> withdrawals = new ArrayList<>();
    public final List<Feedback> feedback = new ArrayList<>();
    public final Map<String, Upload> files = new HashMap<>();
    private int seq = 1000;

    public synchronized void clear() {
        accounts.clear();
        posts.clear();
        orders.clear();
        attendance.clear();
        withdrawals.clear();
        feedback.clear();
        files.clear();
    }

    public synchronized String nextId() {
        return String.valueOf(++seq);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String date(long seconds, String format) {
        return new SimpleDateFormat(format).format(new Date(seconds * 1000));
    }

    /** An amount of money as replies show it, e.g. "12.50". */
    static String money(BigDecimal m) {
        return m.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    // ---- accounts ----

    public static final class Account {
        public String uid, mobile, pwd, iden = "0", idenCheck = "0";
        public String openId = "", jpushToken = "", deviceType = "", headerUrl = "";
        /** The work level ("1".."7") shown with this person's work categories. */
        public String level = "1";
        public boolean loggedIn, unreadOrder;
        public BigDecimal balance = BigDecimal.ZERO;
        public Certification cert;
        public final List<Record> records = new ArrayList<>();
        public final List<BankCard> cards = new ArrayList<>();
        public final List<Message> messages = new ArrayList<>();

        /** A field of the certification, "" when none. */
        public String c(String field) {
            String v = cert == null ? null : cert.f.get(field);
            return v == null ? "" : v;
        }

        /** The person's name. */
        public String name() {
            return c("name").isEmpty() ? mobile : c("name");
        }

        /** The name other people see: the team's or the company's name, else the person's. */
        public String shownName() {
            String n = "2".equals(iden) ? c("groupName") : "3".equals(iden) ? c("companyName") : "";
            return n.isEmpty() ? name() : n;
        }

        public String phone() {
            return c("contact").isEmpty() ? mobile : c("contact");
        }

        public String gender() {
            return c("gender").isEmpty() ? "0" : c("gender");
        }

        /** Certification tags, comma-joined, as the team screens show them. */
        public String auth() {
            if (cert == null || !APPROVED.equals(cert.check)) {
                return "";
            }
            return "2".equals(iden) ? "实名认证,班组认证" : "3".equals(iden) ? "实名认证,企业认证" : "实名认证";
        }

        public boolean verified() {
            return "1".equals(idenCheck);
        }
    }

    /** A certification as submitted: its text fields and photo URLs in f, its review state. */
    public static final class Certification {
        public String authId, iden, check = REVIEW, reason = "";
        public final Map<String, String> f = new LinkedHashMap<>();
    }

    public synchronized Account account(String uid) {
        return uid == null ? null : accounts.get(uid);
    }

    public synchronized Account byMobile(String mobile) {
        for (Account a : accounts.values()) {
            if (a.mobile.equals(mobile)) {
                return a;
            }
        }
        return null;
    }

    public synchronized Account byOpenId(String openId) {
        for (Account a : accounts.values()) {
            if (!openId.isEmpty() && a.openId.equals(openId)) {
                return a;
            }
        }
        return null;
    }

    /** A new account with no identity yet; pwd as the app sends it (see Backend.pwd). */
    public synchronized Account addAccount(String mobile, String pwd) {
        Account a = new Account();
        a.uid = nextId();
        a.mobile = mobile;
        a.pwd = pwd;
        accounts.put(a.uid, a);
        return a;
    }

    /**
     * A ready account for tests: certified and approved for iden ("1" labourer, "2" team,
     * "3" company) under the given name (also the team's or company's name), password plainPwd.
     */
    public synchronized Account addCertified(String mobile, String plainPwd, String iden, String name) {
        Account a = addAccount(mobile, Backend.pwd(plainPwd));
        a.iden = iden;
        a.idenCheck = APPROVED;
        a.cert = new Certification();
        a.cert.authId = nextId();
        a.cert.iden = iden;
        a.cert.check = APPROVED;
        a.cert.f.put("name", name);
        a.cert.f.put("contact", mobile);
        a.cert.f.put("gender", "1");
        if ("2".equals(iden)) {
            a.cert.f.put("groupName", name);
        } else if ("3".equals(iden)) {
            a.cert.f.put("companyName", name);
        }
        return a;
    }

    // ---- posts ----

    /** A post: the fields as received in f (title, areaId, longlat, ...), its review state. */
    public static final class Post {
        public String id, kind, uid, state = REVIEW, reason = "";
        public long time;
        public boolean deleted;
        public final Map<String, String> f = new LinkedHashMap<>();
        /** The work needs of a project or recruitment, each as WorkNeedJsonBean's fields. */
        public List<Map<String, String>> workNeed = new ArrayList<>();

        public String get(String field) {
            String v = f.get(field);
            return v == null ? "" : v;
        }

        /** Of this kind, approved and not deleted: shown in lists, open to applications and invitations. */
        boolean listed(String kind) {
            return this.kind.equals(kind) && APPROVED.equals(state) && !deleted;
        }
    }

    public synchronized Post post(String id) {
        for (Post p : posts) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        return null;
    }

    /** One's own post of a kind, not deleted, or null. */
    synchronized Post ownPost(String id, String uid, String kind) {
        Post p = post(id);
        return p != null && p.kind.equals(kind) && p.uid.equals(uid) && !p.deleted ? p : null;
    }

    /**
     * Places a post in the store with the fields the app would publish, e.g.
     * addPost(uid, Store.LABOUR_SEEK, Store.APPROVED, "workContentId", "1001", "areaId", "330100", "longlat", "120.2,30.2");
     * a project's or recruitment's "workNeed" is the app's JSON list.
     */
    public synchronized Post addPost(String uid, String kind, String state, String... fieldValues) {
        Post p = new Post();
        p.id = nextId();
        p.uid = uid;
        p.kind = kind;
        p.state = state;
        p.time = now();
        for (int i = 0; i + 1 < fieldValues.length; i += 2) {
            String k = fieldValues[i], v = fieldValues[i + 1];
            if (k.equals("workNeed")) {
                p.workNeed = PostApi.parseNeeds(v);
                if (p.workNeed == null) {
                    throw new IllegalArgumentException("workNeed: " + v);
                }
            } else {
                p.f.put(k.equals("workContentId") || k.equals("workNeedId") ? "workIds" : k, v);
            }
        }
        posts.add(0, p);
        return p;
    }

    // ---- orders, attendance ----

    /**
     * An order between a post's owner (a company's project or a team's recruitment) and the
     * other side (a labourer or a team), made by an application (createType "1") or an
     * invitation (createType "2"). States: "0" waiting, "1" under way, "2" done, "3" refused.
     */
    public static final class Order {
        public String id, orderNum, postId, seekId = "0", ownerUid, otherUid, createType, state = "0";
        public long time;
        public final Set<String> deletedBy = new HashSet<>();

        public boolean has(String uid) {
            return uid.equals(ownerUid) || uid.equals(otherUid);
        }

        public String sideOf(String uid) {
            return uid.equals(ownerUid) ? otherUid : ownerUid;
        }
    }

    public synchronized Order order(String id) {
        for (Order o : orders) {
            if (o.id.equals(id)) {
                return o;
            }
        }
        return null;
    }

    public static final class Attendance {
        public String orderId, uid, pid, longlat, address;
        public long time;
    }

    // ---- wallet, messages, feedback, files ----

    public static final class Record {
        public String title, count, isIncome, date;
    }

    public static final class BankCard {
        public String BCId, BCNumber, BCUser, BCPhone, BCName;
    }

    public static final class Withdrawal {
        public String id, uid, money, BCId, date;
    }

    public static final class Message {
        public String content, date;
    }

    public static final class Feedback {
        public String uid, title, content, date;
    }

    public static final class Upload {
        public final String name, type;
        public final byte[] bytes;

        public Upload(String name, String type, byte[] bytes) {
            this.name = name;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** Credits (or with a negative amount debits) an account, with a record in its history. */
    public synchronized void credit(Account a, BigDecimal amount, String title) {
        a.balance = a.balance.add(amount);
        Record r = new Record();
        r.title = title;
        r.count = money(amount.abs());
        r.isIncome = amount.signum() < 0 ? "0" : "1";
        r.date = date(now(), "yyyy-MM-dd HH:mm");
        a.records.add(0, r);
    }

    /** Leaves a system message for an account (its MyNews). */
    public synchronized void message(Account a, String content) {
        if (a == null) {
            return;
        }
        Message m = new Message();
        m.content = content;
        m.date = date(now(), "yyyy-MM-dd HH:mm");
        a.messages.add(0, m);
    }
}
