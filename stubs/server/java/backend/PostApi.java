package backend;

import static backend.Backend.done;
import static backend.Backend.fail;
import static backend.Backend.obj;
import static backend.Backend.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import backend.Backend.Req;
import backend.RefData.Cate;
import backend.RefData.Item;
import backend.RefData.Kind;
import backend.Store.Account;
import backend.Store.Order;
import backend.Store.Post;

/** The backend replacement's posts: publishing, home and lists, details, reference lists. */
final class PostApi {
    private static final String[] INVITE_FIELDS = {"title", "areaId", "address", "longlat", "stayArrangeId", "workTime",
            "payTypeId", "projectIntroduce"};
    private static final String[] SEEK_FIELDS = {"experienceYear", "nativePalceId", "areaId", "address", "longlat",
            "experienceDescription", "intention"};
    private static final String[] NEED_FIELDS = {"kindId", "workCateId", "postId", "level", "count", "price",
            "priceUnitId", "length", "lengthUnitId", "total"};

    private final Backend b;
    private final Store s;
    final RefData ref;

    PostApi(Backend b) {
        this.b = b;
        this.s = b.store;
        this.ref = b.ref;
        b.api("publish/companyInvite.aspx", r -> publish(r, Store.COMPANY_INVITE));
        b.api("publish/groupInvite.aspx", r -> publish(r, Store.GROUP_INVITE));
        b.api("publish/labourSeek.aspx", r -> publish(r, Store.LABOUR_SEEK));
        b.api("publish/groupSeek.aspx", r -> publish(r, Store.GROUP_SEEK));
        b.api("account/CompanyInviteDetail.aspx", r -> mine(r, Store.COMPANY_INVITE, "inviteId"));
        b.api("account/GroupInviteDetail.aspx", r -> mine(r, Store.GROUP_INVITE, "inviteId"));
        b.api("account/LabourSeekDetail.aspx", r -> mine(r, Store.LABOUR_SEEK, "seekId"));
        b.api("account/GroupSeekDetail.aspx", r -> mine(r, Store.GROUP_SEEK, "seekId"));
        b.api("inviteApply/usableGroupInviteList.aspx", r -> ok(Backend.page(rows(usableProjects(r.get("id"))), r.get("page"))));
        b.api("publish/usableGroupInviteDetail.aspx", this::usableGroupInviteDetail);
        b.api("basic/ComboxSource.aspx", r -> ref.combox.containsKey(r.get("type"))
                ? ok(ref.combox.get(r.get("type"))) : fail("没有这个类型"));
        b.api("basic/kindList.aspx", r -> ok(items(ref.kinds)));
        b.api("basic/workCateList.aspx", this::workCateList);
        b.api("basic/postList.aspx", this::postList);
        b.api("basic/twoRankPostList.aspx", r -> twoRank(true));
        b.api("basic/twoRankWorkCateList.aspx", r -> twoRank(false));
        b.api("homeBannerNotice.aspx", this::homeBannerNotice);
        b.api("homeCompanyInvite.aspx", r -> home(r, Store.COMPANY_INVITE));
        b.api("homeGroupInvite.aspx", r -> home(r, Store.GROUP_INVITE));
        b.api("homeGroupSeek.aspx", r -> home(r, Store.GROUP_SEEK));
        b.api("homeLabourSeek.aspx", r -> home(r, Store.LABOUR_SEEK));
        b.api("companyInviteList.aspx", r -> list(r, Store.COMPANY_INVITE, "workCateId"));
        b.api("groupInviteList.aspx", r -> list(r, Store.GROUP_INVITE, "workCateId"));
        b.api("groupSeekList.aspx", r -> list(r, Store.GROUP_SEEK, "certifyTypeId"));
        b.api("labourSeekList.aspx", r -> list(r, Store.LABOUR_SEEK, "workCateId"));
        b.api("companyInviteDetail.aspx", r -> detail(r, Store.COMPANY_INVITE));
        b.api("groupInviteDetail.aspx", r -> detail(r, Store.GROUP_INVITE));
        b.api("groupSeekDetail.aspx", r -> detail(r, Store.GROUP_SEEK));
        b.api("labourSeekDetail.aspx", r -> detail(r, Store.LABOUR_SEEK));
    }

    /** A post's title as lists and messages show it. */
    static String title(Post p) {
        return Store.LABOUR_SEEK.equals(p.kind) ? "劳务找活" : Store.GROUP_SEEK.equals(p.kind) ? "班组找活" : p.get("title");
    }

    static boolean isInvite(Post p) {
        return isInvite(p.kind);
    }

    /** Projects and recruitments (as against "seeking work" posts). */
    static boolean isInvite(String kind) {
        return Store.COMPANY_INVITE.equals(kind) || Store.GROUP_INVITE.equals(kind);
    }

    /** The identity that publishes a kind of post. */
    static String idenOf(String kind) {
        return Store.COMPANY_INVITE.equals(kind) ? "3" : Store.LABOUR_SEEK.equals(kind) ? "1" : "2";
    }

    // ---- publishing ----

    /** A new post (editId "" or "0") or an edit of one's own; either waits for review. */
    private Object publish(Req r, String kind) {
        Account a = s.account(r.get("id"));
        if (a == null) {
            return fail("用户不存在");
        }
        if (!a.verified() || !idenOf(kind).equals(a.iden)) {
            return fail("请先完成对应身份的认证");
        }
        String editId = r.get("editId");
        boolean isNew = editId.isEmpty() || "0".equals(editId);
        Post p = null;
        if (!isNew) {
            p = s.ownPost(editId, a.uid, kind);
            if (p == null) {
                return fail("要修改的信息不存在");
            }
        }
        Map<String, String> f = new LinkedHashMap<>();
        List<Map<String, String>> needs = null;
        if (isInvite(kind)) {
            for (String k : INVITE_FIELDS) {
                f.put(k, r.get(k));
            }
            if (Store.COMPANY_INVITE.equals(kind)) {
                f.put("iden", "2".equals(r.get("iden")) ? "2" : "1");
            } else {
                String project = r.get("inviteId");
                if ((project.isEmpty() || "0".equals(project)) && p != null) {
                    project = p.get("inviteId");
                }
                project = project.isEmpty() ? "0" : project;
                if (!"0".equals(project)) {
                    Post pr = s.post(project);
                    boolean same = p != null && project.equals(p.get("inviteId"));
                    if (pr == null || !same && !usableProjects(a.uid).contains(pr)) {
                        return fail("该项目不可招聘");
                    }
                    for (String k : new String[]{"title", "areaId", "address", "longlat"}) {
                        if (f.get(k).isEmpty()) {
                            f.put(k, pr.get(k));
                        }
                    }
                }
                f.put("inviteId", project);
            }
            needs = parseNeeds(r.get("workNeed"));
            if (f.get("title").isEmpty()) {
                return fail("请填写标题");
            }
            if (needs == null || needs.isEmpty()) {
                return fail("请添加工种");
            }
        } else {
            String ids = r.get(Store.LABOUR_SEEK.equals(kind) ? "workContentId" : "workNeedId");
            if (ids.isEmpty()) {
                return fail(Store.LABOUR_SEEK.equals(kind) ? "请选择工作内容" : "请选择可承接工种");
            }
            f.put("workIds", ids);
            for (String k : SEEK_FIELDS) {
                f.put(k, r.get(k));
            }
        }
        if (ref.areaName(f.get("areaId")).isEmpty()) {
            return fail("请选择地区");
        }
        if (p == null) {
            p = s.addPost(a.uid, kind, Store.REVIEW);
        }
        p.f.clear();
        p.f.putAll(f);
        if (needs != null) {
            p.workNeed = needs;
        }
        p.state = Store.REVIEW;
        p.reason = "";
        p.time = Store.now();
        return done(isNew ? "发布成功，请等待审核" : "修改成功，请等待审核");
    }

    /** The work needs as the app sends them (a JSON list of WorkNeedJsonBean), or null. */
    static List<Map<String, String>> parseNeeds(String json) {
        try {
            List<Map<String, String>> out = new ArrayList<>();
            for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                Map<String, String> m = new LinkedHashMap<>();
                for (String k : NEED_FIELDS) {
                    m.put(k, o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "");
                }
                out.add(m);
            }
            return out;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The work needs with their names, in the shape every screen reads. */
    List<Map<String, Object>> needs(Post p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, String> n : p.workNeed) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : NEED_FIELDS) {
                m.put(k, n.getOrDefault(k, ""));
            }
            m.put("typename", ref.workName(n.get("kindId")));
            m.put("name", ref.workName(n.get("workCateId")));
            m.put("post", ref.workName(n.get("postId")));
            m.put("priceUnit", ref.comboName("4", n.get("priceUnitId")));
            m.put("lengthUnit", ref.comboName("3", n.get("lengthUnitId")));
            out.add(m);
        }
        return out;
    }

    /** The number of people a project or recruitment needs. */
    static String num(Post p) {
        int n = 0;
        for (Map<String, String> m : p.workNeed) {
            try {
                n += Integer.parseInt(m.get("count").trim());
            } catch (NumberFormatException e) {
                // a count that is not a number adds nothing
            }
        }
        return String.valueOf(n);
    }

    /** One's own post for editing; non-200 for an empty or unknown id. */
    private Object mine(Req r, String kind, String idField) {
        Post p = s.ownPost(r.get(idField), r.get("id"), kind);
        if (p == null) {
            return fail("信息不存在");
        }
        Map<String, Object> d = obj();
        for (Map.Entry<String, String> e : p.f.entrySet()) {
            if (!e.getKey().equals("workIds")) {
                d.put(e.getKey(), e.getValue());
            }
        }
        d.put("area", ref.areaName(p.get("areaId")));
        if (isInvite(p)) {
            d.put("stayArrange", ref.comboName("1", p.get("stayArrangeId")));
            d.put("payType", ref.comboName("2", p.get("payTypeId")));
            d.put("workNeed", needs(p));
            if (Store.GROUP_INVITE.equals(kind)) {
                d.put("isSelectProject", "0".equals(p.get("inviteId")) ? "0" : "1");
            }
        } else {
            List<Map<String, Object>> work = new ArrayList<>();
            for (String id : ids(p)) {
                work.add(obj("id", id, "name", ref.workName(id)));
            }
            d.put(Store.LABOUR_SEEK.equals(kind) ? "userWorkContent" : "userWorkNeed", work);
            d.put("userNativePalce", ref.areaName(p.get("nativePalceId")));
        }
        return ok(d);
    }

    /** The work ids of a "seeking work" post: posts (labourer) or categories (team). */
    static List<String> ids(Post p) {
        List<String> out = new ArrayList<>();
        for (String id : p.get("workIds").split(",")) {
            if (!id.trim().isEmpty()) {
                out.add(id.trim());
            }
        }
        return out;
    }

    /** A team's usable projects: approved company projects it works on (an order under way). */
    List<Post> usableProjects(String teamUid) {
        Set<Post> out = new LinkedHashSet<>();
        for (Order o : s.orders) {
            Post p = s.post(o.postId);
            if (teamUid.equals(o.otherUid) && "1".equals(o.state) && p != null && p.listed(Store.COMPANY_INVITE)) {
                out.add(p);
            }
        }
        return new ArrayList<>(out);
    }

    /** Rows {id, title, num} of projects or recruitments. */
    static List<Map<String, Object>> rows(List<Post> posts) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Post p : posts) {
            out.add(obj("id", p.id, "title", p.get("title"), "num", num(p)));
        }
        return out;
    }

    private Object usableGroupInviteDetail(Req r) {
        Post p = s.post(r.get("inviteId"));
        if (p == null || !usableProjects(r.get("id")).contains(p)) {
            return fail("项目不存在");
        }
        return ok(obj("title", p.get("title"), "area", ref.areaName(p.get("areaId")), "address", p.get("address")));
    }

    // ---- reference lists ----

    private static List<Map<String, Object>> items(List<? extends Item> list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Item i : list) {
            out.add(obj("id", i.id, "name", i.name));
        }
        return out;
    }

    private Object workCateList(Req r) {
        Kind k = ref.kind(r.get("kindId"));
        return k == null ? fail("没有这个工种类型") : ok(items(k.cates));
    }

    private Object postList(Req r) {
        Cate c = ref.cate(r.get("workCateId"));
        return c == null ? fail("没有这个工种") : ok(items(c.posts));
    }

    /** Posts by category (true) or categories by kind (false): [{section, workCate[{id,name}]}]. */
    private Object twoRank(boolean posts) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Kind k : ref.kinds) {
            if (posts) {
                for (Cate c : k.cates) {
                    out.add(obj("section", c.name, "workCate", items(c.posts)));
                }
            } else {
                out.add(obj("section", k.name, "workCate", items(k.cates)));
            }
        }
        return ok(out);
    }

    // ---- home, lists, details ----

    private Object homeBannerNotice(Req r) {
        List<Map<String, Object>> banner = new ArrayList<>(), notice = new ArrayList<>();
        for (Map<String, String> m : ref.banner) {
            banner.add(obj("imgUrl", b.url() + m.get("imgUrl"), "linkUrl", b.url() + m.get("linkUrl")));
        }
        for (Map<String, String> m : ref.notice) {
            notice.add(obj("content", m.get("content"), "linkUrl", b.url() + m.get("linkUrl")));
        }
        return ok(obj("banner", banner, "notice", notice));
    }

    /** Approved posts of a kind, not deleted. */
    private List<Post> published(String kind) {
        List<Post> out = new ArrayList<>();
        for (Post p : s.posts) {
            if (p.listed(kind)) {
                out.add(p);
            }
        }
        return out;
    }

    /** A home list: the approved posts of the city, nearest first. */
    private Object home(Req r, String kind) {
        List<Post> posts = new ArrayList<>();
        for (Post p : published(kind)) {
            if (ref.inArea(p.get("areaId"), r.get("areaId")) && forIden(p, r.get("iden"))) {
                posts.add(p);
            }
        }
        sort(posts, "2", r.get("longlat"));
        return ok(rows(Backend.page(posts, "1"), r.get("longlat")));
    }

    /** A project is for labourers (iden "1") or teams ("2"); other posts are for anyone. */
    static boolean forIden(Post p, String iden) {
        return !Store.COMPANY_INVITE.equals(p.kind) || !iden.matches("[12]") || iden.equals(p.get("iden"));
    }

    /** A full list with its filters (area, work type, level) and order (2 nearest, else newest). */
    private Object list(Req r, String kind, String workField) {
        List<Post> posts = new ArrayList<>();
        for (Post p : published(kind)) {
            Account a = s.account(p.uid);
            String level = r.get("level");
            if (ref.inArea(p.get("areaId"), r.get("areaId")) && forIden(p, r.get("iden"))
                    && worksAs(p, r.get(workField)) && (level.isEmpty() || "0".equals(level) || level.equals(level(a)))) {
                posts.add(p);
            }
        }
        sort(posts, r.get("sequence"), r.get("longlat"));
        return ok(rows(Backend.page(posts, r.get("page")), r.get("longlat")));
    }

    /** Whether a post needs or offers a kind, category or post id ("" or "0" takes any). */
    private boolean worksAs(Post p, String id) {
        if (id.isEmpty() || "0".equals(id)) {
            return true;
        }
        if (isInvite(p)) {
            for (Map<String, String> n : p.workNeed) {
                if (id.equals(n.get("kindId")) || id.equals(n.get("workCateId")) || id.equals(n.get("postId"))) {
                    return true;
                }
            }
            return false;
        }
        for (String w : ids(p)) {
            Cate c = ref.cateOfPost(w);
            Kind k = ref.kindOfCate(c != null ? c.id : w);
            if (id.equals(w) || c != null && id.equals(c.id) || k != null && id.equals(k.id)) {
                return true;
            }
        }
        return false;
    }

    private void sort(List<Post> posts, String sequence, String from) {
        posts.sort((x, y) -> Long.compare(y.time, x.time));
        if ("2".equals(sequence)) {
            posts.sort((x, y) -> Double.compare(km(from, x.get("longlat")), km(from, y.get("longlat"))));
        }
    }

    /** Kilometres between two "lng,lat" points; infinite when either is unknown. */
    static double km(String a, String b) {
        try {
            String[] p = a.split(","), q = b.split(",");
            double lng1 = Math.toRadians(Double.parseDouble(p[0])), lat1 = Math.toRadians(Double.parseDouble(p[1]));
            double lng2 = Math.toRadians(Double.parseDouble(q[0])), lat2 = Math.toRadians(Double.parseDouble(q[1]));
            double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                    + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lng2 - lng1) / 2), 2);
            return 2 * 6371 * Math.asin(Math.sqrt(h));
        } catch (RuntimeException e) {
            return Double.POSITIVE_INFINITY;
        }
    }

    static String distance(String from, String to) {
        double d = km(from, to);
        return Double.isInfinite(d) ? "--" : String.format("%.1f", d);
    }

    static String level(Account a) {
        return a != null && a.level.matches("[1-7]") ? a.level : "1";
    }

    private List<Map<String, Object>> rows(List<Post> posts, String from) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Post p : posts) {
            out.add(row(p, from));
        }
        return out;
    }

    /** A post as the home lists and full lists show it. */
    private Map<String, Object> row(Post p, String from) {
        Account a = s.account(p.uid);
        Map<String, Object> m = obj("id", p.id, "area", ref.areaName(p.get("areaId")), "address", p.get("address"),
                "timestamp", String.valueOf(p.time), "distance", distance(from, p.get("longlat")),
                "userName", a.name(), "userPhone", a.phone(), "userHeader", a.headerUrl, "userGender", a.gender());
        if (isInvite(p)) {
            m.put("title", p.get("title"));
            m.put("num", num(p));
            m.put("workTime", p.get("workTime"));
            m.put(Store.COMPANY_INVITE.equals(p.kind) ? "companyName" : "groupName", a.shownName());
            m.put("workNeed", needs(p));
        } else {
            m.put("name", a.shownName());
            m.put("auth", a.auth());
            m.put("userNativePalce", ref.areaName(p.get("nativePalceId")));
            m.put("experienceYear", p.get("experienceYear"));
            m.put("userWorkCate", workCate(p));
            m.put("userWorkContent", workContent(p));
        }
        return m;
    }

    /** The categories a "seeking work" post offers, each with the person's level. */
    List<Map<String, Object>> workCate(Post p) {
        List<Map<String, Object>> out = new ArrayList<>();
        Set<Cate> seen = new LinkedHashSet<>();
        for (String w : ids(p)) {
            Cate c = Store.LABOUR_SEEK.equals(p.kind) ? ref.cateOfPost(w) : ref.cate(w);
            if (c != null && seen.add(c)) {
                out.add(obj("name", c.name, "level", level(s.account(p.uid))));
            }
        }
        return out;
    }

    /** The work a "seeking work" post offers: a labourer's posts, a team's kinds of work. */
    List<String> workContent(Post p) {
        Set<String> out = new LinkedHashSet<>();
        for (String w : ids(p)) {
            if (Store.LABOUR_SEEK.equals(p.kind)) {
                out.add(ref.workName(w));
            } else if (ref.kindOfCate(w) != null) {
                out.add(ref.kindOfCate(w).name);
            }
        }
        return new ArrayList<>(out);
    }

    /** A post's public details, with the distance from the longlat sent; any state but deleted. */
    private Object detail(Req r, String kind) {
        Post p = s.post(r.get("id"));
        if (p == null || !p.kind.equals(kind) || p.deleted) {
            return fail("信息不存在或已删除");
        }
        Account a = s.account(p.uid);
        Map<String, Object> d = row(p, r.get("longlat"));
        d.put("publishTime", Store.date(p.time, "yyyy-MM-dd HH:mm"));
        d.put("longlat", p.get("longlat"));
        if (isInvite(p)) {
            d.put("stayArrange", ref.comboName("1", p.get("stayArrangeId")));
            d.put("payType", ref.comboName("2", p.get("payTypeId")));
            d.put("projectIntroduce", p.get("projectIntroduce"));
            if (Store.COMPANY_INVITE.equals(kind)) {
                d.put("companyInfo", obj("userPhone", a.phone(), "userHeader", a.headerUrl, "userName", a.name(),
                        "userGender", a.gender(), "companyName", a.shownName(),
                        "companyAddress", ref.areaName(a.c("companyAddress")) + a.c("companyDetailAddress")));
            } else {
                d.put("groupInfo", obj("userHeader", a.headerUrl, "userName", a.name(), "userGender", a.gender(),
                        "groupName", a.shownName(), "userPhone", a.phone()));
            }
        } else {
            d.put("experienceDescription", p.get("experienceDescription"));
            d.put("intention", p.get("intention"));
            d.put("servicePhone", ref.servicePhone);
        }
        return ok(d);
    }
}
