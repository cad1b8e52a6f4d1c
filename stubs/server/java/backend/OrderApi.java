package backend;

import static backend.Backend.done;
import static backend.Backend.fail;
import static backend.Backend.obj;
import static backend.Backend.ok;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import backend.Backend.Req;
import backend.Store.Account;
import backend.Store.Attendance;
import backend.Store.Order;
import backend.Store.Post;

/** The backend replacement's applications, invitations, orders, attendance and my posts. */
final class OrderApi {
    private final Store s;
    private final PostApi posts;

    OrderApi(Backend b, PostApi posts) {
        this.s = b.store;
        this.posts = posts;
        b.api("inviteApply/labourSeekCompany.aspx", r -> apply(r, "companyInviteId", Store.COMPANY_INVITE, "1"));
        b.api("inviteApply/groupSeekCompany.aspx", r -> apply(r, "companyInviteId", Store.COMPANY_INVITE, "2"));
        b.api("inviteApply/labourSeekGroup.aspx", r -> apply(r, "groupInviteId", Store.GROUP_INVITE, "1"));
        b.api("InviteApply/companyInviteLabour.aspx", r -> invite(r, Store.COMPANY_INVITE, "labourSeekId", Store.LABOUR_SEEK));
        b.api("InviteApply/companyInviteGroup.aspx", r -> invite(r, Store.COMPANY_INVITE, "groupSeekId", Store.GROUP_SEEK));
        b.api("InviteApply/groupInviteLabour.aspx", r -> invite(r, Store.GROUP_INVITE, "labourSeekId", Store.LABOUR_SEEK));
        b.api("inviteApply/usableCompanyInviteList.aspx", r -> ok(Backend.page(PostApi.rows(own(r.get("id"),
                Store.COMPANY_INVITE, Store.APPROVED, r.get("iden"))), r.get("page"))));
        b.api("InviteApply/groupSeekWorkList.aspx", r -> ok(Backend.page(PostApi.rows(own(r.get("id"),
                Store.GROUP_INVITE, Store.APPROVED, "")), r.get("page"))));
        b.api("order/list.aspx", this::list);
        b.api("order/details.aspx", this::details);
        b.api("order/action.aspx", this::action);
        b.api("order/isOrder.aspx", r -> s.account(r.get("id")) == null ? fail("用户不存在")
                : ok(s.account(r.get("id")).unreadOrder ? "1" : "0"));
        b.api("attendance/ProjectList.aspx", this::projectList);
        b.api("attendance/GPSAttend.aspx", this::attend);
        b.api("attendance/GPSAttendDelete.aspx", this::attendDelete);
        b.api("attendance/GPSAttendList.aspx", this::attendList);
        b.api("account/CompanyInviteList.aspx", r -> mine(r, Store.COMPANY_INVITE));
        b.api("account/GroupInviteList.aspx", r -> mine(r, Store.GROUP_INVITE));
        b.api("account/LabourSeekList.aspx", r -> mine(r, Store.LABOUR_SEEK));
        b.api("account/GroupSeekList.aspx", r -> mine(r, Store.GROUP_SEEK));
        b.api("account/CompanyInviteEdit.aspx", r -> edit(r, Store.COMPANY_INVITE, "inviteId"));
        b.api("account/GroupInviteEdit.aspx", r -> edit(r, Store.GROUP_INVITE, "inviteId"));
        b.api("account/LabourSeekEdit.aspx", r -> edit(r, Store.LABOUR_SEEK, "seekId"));
        b.api("account/GroupSeekEdit.aspx", r -> edit(r, Store.GROUP_SEEK, "seekId"));
    }

    /** The latest approved "seeking work" post of an account, or null. */
    private Post seekOf(Account a) {
        String kind = "2".equals(a.iden) ? Store.GROUP_SEEK : Store.LABOUR_SEEK;
        for (Post p : s.posts) {
            if (p.uid.equals(a.uid) && p.listed(kind)) {
                return p;
            }
        }
        return null;
    }

    /** A labourer ("1") or team ("2") applies to a project or a team's recruitment: an order waiting for the owner. */
    private Object apply(Req r, String postField, String kind, String iden) {
        Account a = s.account(r.get("id"));
        if (a == null) {
            return fail("用户不存在");
        }
        if (!a.verified() || !iden.equals(a.iden)) {
            return fail("请先完成" + ("1".equals(iden) ? "劳务人员" : "班组") + "认证");
        }
        Post p = s.post(r.get(postField));
        if (p == null || !p.listed(kind)) {
            return fail("信息不存在或已下架");
        }
        Post seek = seekOf(a);
        return order(p, a, iden, seek == null ? "0" : seek.id, "1", "申请成功，请等待对方确认");
    }

    /**
     * Makes an order between a post's owner and the other side (iden "1" a labourer, "2" a team),
     * unless the project is for the other identity or an order is open already.
     */
    private Object order(Post p, Account other, String iden, String seekId, String createType, String message) {
        if (!PostApi.forIden(p, iden)) {
            return fail("1".equals(p.get("iden")) ? "该项目只招劳务人员" : "该项目只招班组");
        }
        if (p.uid.equals(other.uid)) {
            return fail("不能和自己合作");
        }
        for (Order o : s.orders) {
            if (o.postId.equals(p.id) && o.otherUid.equals(other.uid) && ("0".equals(o.state) || "1".equals(o.state))) {
                return fail("0".equals(o.state) ? ("1".equals(createType) ? "您已申请过，请等待对方确认" : "已邀请过，请等待对方确认")
                        : "双方已在合作中");
            }
        }
        Order o = new Order();
        o.id = s.nextId();
        o.time = Store.now();
        o.orderNum = Store.date(o.time, "yyyyMMddHHmmss") + o.id;
        o.postId = p.id;
        o.seekId = seekId;
        o.ownerUid = p.uid;
        o.otherUid = other.uid;
        o.createType = createType;
        s.orders.add(0, o);
        Account to = s.account("1".equals(createType) ? o.ownerUid : o.otherUid);
        Account from = s.account("1".equals(createType) ? o.otherUid : o.ownerUid);
        to.unreadOrder = true;
        s.message(to, from.shownName() + ("1".equals(createType) ? "申请加入“" : "邀请您加入“") + PostApi.title(p) + "”");
        return done(message);
    }

    /** The owner of a project or recruitment invites a labourer or a team by their post: an order waiting for them. */
    private Object invite(Req r, String kind, String seekField, String seekKind) {
        Account a = s.account(r.get("id"));
        if (a == null) {
            return fail("用户不存在");
        }
        Post p = s.ownPost(r.get("inviteId"), a.uid, kind);
        if (p == null) {
            return fail("请选择项目");
        }
        if (!Store.APPROVED.equals(p.state)) {
            return fail("该项目还未通过审核");
        }
        Post seek = s.post(r.get(seekField));
        if (seek == null || !seek.listed(seekKind)) {
            return fail("对方的信息不存在或已下架");
        }
        String iden = Store.LABOUR_SEEK.equals(seekKind) ? "1" : "2";
        return order(p, s.account(seek.uid), iden, seek.id, "2", "邀请已发出，请等待对方确认");
    }

    /** One's own posts of a kind in a state (and for projects an iden, "" any), newest first. */
    private List<Post> own(String uid, String kind, String state, String iden) {
        List<Post> out = new ArrayList<>();
        for (Post p : s.posts) {
            if (p.uid.equals(uid) && p.kind.equals(kind) && p.state.equals(state) && !p.deleted
                    && (iden.isEmpty() || !Store.COMPANY_INVITE.equals(kind) || iden.equals(p.get("iden")))) {
                out.add(p);
            }
        }
        return out;
    }

    // ---- orders ----

    /** Order states the list takes: "" all, else the order's state ("0" waiting, "1" under way, "2" done, "3" refused). */
    private Object list(Req r) {
        Account a = s.account(r.get("id"));
        if (a == null) {
            return fail("用户不存在");
        }
        String state = r.get("state");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Order o : s.orders) {
            if (o.has(a.uid) && !o.deletedBy.contains(a.uid) && (state.isEmpty() || state.equals(o.state))) {
                rows.add(row(o, a.uid));
            }
        }
        a.unreadOrder = false;
        return ok(Backend.page(rows, r.get("page")));
    }

    private Map<String, Object> row(Order o, String uid) {
        Post p = s.post(o.postId);
        Account side = s.account(o.sideOf(uid)), owner = s.account(o.ownerUid);
        return obj("id", o.id, "orderNum", o.orderNum, "state", o.state, "createType", o.createType,
                "sideIden", side.iden, "dateInfo", Store.date(o.time, "yyyy-MM-dd HH:mm"),
                "sideInfo", obj("headerUrl", side.headerUrl, "name", side.name(), "phone", side.phone(),
                        "title", side.shownName(), "sex", side.gender()),
                "projectInfo", obj("title", p.get("title"), "number", PostApi.num(p), "auth", owner.auth(),
                        "publishTime", Store.date(p.time, "yyyy-MM-dd HH:mm")));
    }

    private Object details(Req r) {
        Account a = s.account(r.get("id"));
        Order o = s.order(r.get("orderId"));
        if (a == null || o == null || !o.has(a.uid) || o.deletedBy.contains(a.uid)) {
            return fail("订单不存在");
        }
        Post p = s.post(o.postId);
        Account owner = s.account(o.ownerUid), other = s.account(o.otherUid);
        Account team = "2".equals(owner.iden) ? owner : "2".equals(other.iden) ? other : null;
        Map<String, Object> d = row(o, a.uid);
        d.put("companyId", Store.COMPANY_INVITE.equals(p.kind) ? p.id
                : p.get("inviteId").isEmpty() ? "0" : p.get("inviteId"));
        d.put("gourpId", Store.GROUP_INVITE.equals(p.kind) ? p.id : "2".equals(other.iden) ? o.seekId : "0");
        d.put("labourId", "1".equals(other.iden) ? o.seekId : "0");
        d.put("groupInfo", obj("title", team == null ? "" : team.shownName(), "auth", team == null ? "" : team.auth()));
        d.put("labourInfo", "1".equals(other.iden) ? obj("headerUrl", other.headerUrl, "name", other.name(),
                "sex", other.gender(), "phone", other.phone()) : obj());
        List<Map<String, Object>> cates = new ArrayList<>();
        if (a.uid.equals(o.ownerUid)) {
            Post seek = s.post(o.seekId);
            if (seek != null) {
                cates.addAll(posts.workCate(seek));
            }
        } else {
            Set<String> seen = new HashSet<>();
            for (Map<String, Object> n : posts.needs(p)) {
                if (seen.add((String) n.get("workCateId"))) {
                    String level = (String) n.get("level");
                    cates.add(obj("name", n.get("name"), "level", level.matches("[1-7]") ? level : "1"));
                }
            }
        }
        d.put("userWorkCate", cates);
        return ok(d);
    }

    /** actionType "1" agree, "2" refuse (the side asked), "3" complete (the owner), "4" delete (a done or refused order). */
    private Object action(Req r) {
        Account a = s.account(r.get("id"));
        Order o = s.order(r.get("orderId"));
        if (a == null || o == null || !o.has(a.uid) || o.deletedBy.contains(a.uid)) {
            return fail("订单不存在");
        }
        String asked = "1".equals(o.createType) ? o.ownerUid : o.otherUid;
        Account side = s.account(o.sideOf(a.uid));
        String title = PostApi.title(s.post(o.postId));
        switch (r.get("actionType")) {
            case "1":
            case "2":
                if (!"0".equals(o.state)) {
                    return fail("订单已处理");
                }
                if (!a.uid.equals(asked)) {
                    return fail("请等待对方确认");
                }
                boolean agree = "1".equals(r.get("actionType"));
                o.state = agree ? "1" : "3";
                side.unreadOrder = true;
                s.message(side, a.shownName() + (agree ? "同意了“" : "拒绝了“") + title + "”的合作");
                return done(agree ? "已同意，开始合作" : "已拒绝");
            case "3":
                if (!"1".equals(o.state)) {
                    return fail("订单不在合作中");
                }
                if (!a.uid.equals(o.ownerUid)) {
                    return fail("只有发布方可以完成订单");
                }
                o.state = "2";
                side.unreadOrder = true;
                s.message(side, "“" + title + "”的合作已完成");
                return done("订单已完成");
            case "4":
                if (!"2".equals(o.state) && !"3".equals(o.state)) {
                    return fail("订单未结束，不能删除");
                }
                o.deletedBy.add(a.uid);
                return done("订单已删除");
            default:
                return fail("没有这个操作");
        }
    }

    // ---- attendance ----

    private static String today() {
        return Store.date(Store.now(), "yyyy-MM-dd");
    }

    /** Today's clock-in of an account for an order, or null. */
    private Attendance todays(String uid, String orderId) {
        for (Attendance t : s.attendance) {
            if (t.uid.equals(uid) && t.orderId.equals(orderId) && Store.date(t.time, "yyyy-MM-dd").equals(today())) {
                return t;
            }
        }
        return null;
    }

    /** The projects the account works on (orders under way on its side), with today's clock-in state. */
    private Object projectList(Req r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Order o : s.orders) {
            if (o.otherUid.equals(r.get("id")) && "1".equals(o.state)) {
                Post p = s.post(o.postId);
                rows.add(obj("id", p.id, "oid", o.id, "title", p.get("title"), "num", PostApi.num(p),
                        "date", Store.date(o.time, "yyyy-MM-dd"), "isCan", todays(o.otherUid, o.id) == null ? "1" : "0"));
            }
        }
        return ok(Backend.page(rows, r.get("page")));
    }

    private Object attend(Req r) {
        Order o = s.order(r.get("oid"));
        if (o == null || !o.otherUid.equals(r.get("id")) || !o.postId.equals(r.get("pid")) && !r.get("pid").isEmpty()) {
            return fail("订单不存在");
        }
        if (!"1".equals(o.state)) {
            return fail("订单不在合作中，不能打卡");
        }
        if (Double.isInfinite(PostApi.km(r.get("longlat"), r.get("longlat")))) {
            return fail("定位失败，请重试");
        }
        if (todays(o.otherUid, o.id) != null) {
            return fail("今天已打卡");
        }
        Attendance t = new Attendance();
        t.orderId = o.id;
        t.uid = o.otherUid;
        t.pid = o.postId;
        t.longlat = r.get("longlat");
        t.address = r.get("address");
        t.time = Store.now();
        s.attendance.add(0, t);
        return done("打卡成功");
    }

    private Object attendDelete(Req r) {
        Attendance t = todays(r.get("id"), r.get("oid"));
        if (t == null) {
            return fail("今天还未打卡");
        }
        s.attendance.remove(t);
        return done("已取消打卡");
    }

    /** The clock-ins of an order (either side may look), of a month "yyyy-MM" ("" all), newest first. */
    private Object attendList(Req r) {
        Order o = s.order(r.get("oid"));
        if (o == null || !o.has(r.get("id"))) {
            return fail("订单不存在");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Attendance t : s.attendance) {
            if (t.orderId.equals(o.id) && Store.date(t.time, "yyyy-MM").startsWith(r.get("data"))) {
                rows.add(obj("date", Store.date(t.time, "yyyy-MM-dd"), "address", t.address));
            }
        }
        return ok(Backend.page(rows, r.get("page")));
    }

    // ---- my posts ----

    private Object mine(Req r, String kind) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Post p : own(r.get("id"), kind, r.get("state"), "")) {
            Account a = s.account(p.uid);
            String tips = Store.REVIEW.equals(p.state) ? "正在审核中" : Store.APPROVED.equals(p.state) ? "已通过审核"
                    : Store.REFUSED.equals(p.state) ? "未通过审核：" + p.reason : "已过期";
            rows.add(PostApi.isInvite(p) ? obj("id", p.id, "title", p.get("title"), "number", PostApi.num(p), "tips", tips)
                    : obj("id", p.id, "userName", a.name(), "userNativePalce", posts.ref.areaName(p.get("nativePalceId")),
                    "experienceYear", p.get("experienceYear"), "tips", tips,
                    "userWorkCate", posts.workCate(p), "userWorkContent", posts.workContent(p)));
        }
        return ok(Backend.page(rows, r.get("page")));
    }

    /** editType "1" deletes one's post; "2" sends a refused or expired one to review again. */
    private Object edit(Req r, String kind, String idField) {
        Post p = s.ownPost(r.get(idField), r.get("id"), kind);
        if (p == null) {
            return fail("信息不存在");
        }
        if ("1".equals(r.get("editType"))) {
            p.deleted = true;
            return done("已删除");
        }
        if (!"2".equals(r.get("editType"))) {
            return fail("没有这个操作");
        }
        if (!Store.REFUSED.equals(p.state) && !Store.EXPIRED.equals(p.state)) {
            return fail("当前状态不能重新发送");
        }
        p.state = Store.REVIEW;
        p.reason = "";
        p.time = Store.now();
        return done("已重新发送，请等待审核");
    }
}
