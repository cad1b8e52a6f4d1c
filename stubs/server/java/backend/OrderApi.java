package backend;

import static backend.Backend.done;
import static backend.Backend.fail;

import backend.Backend.Req;
import backend.Store.Account;
import backend.Store.Order;
import backend.Store.Post;

/** The backend replacement's applications, invitations, orders, attendance and my posts. */
final class OrderApi {
    private final Backend b;
    private final Store s;

    OrderApi(Backend b) {
        this.b = b;
        this.s = b.store;
        b.api("inviteApply/labourSeekCompany.aspx", r -> apply(r, "companyInviteId", Store.COMPANY_INVITE, "1"));
        b.api("inviteApply/groupSeekCompany.aspx", r -> apply(r, "companyInviteId", Store.COMPANY_INVITE, "2"));
        b.api("inviteApply/labourSeekGroup.aspx", r -> apply(r, "groupInviteId", Store.GROUP_INVITE, "1"));
    }

    /** The latest approved "seeking work" post of an account, or null. */
    private Post seekOf(Account a) {
        String kind = "2".equals(a.iden) ? Store.GROUP_SEEK : Store.LABOUR_SEEK;
        for (Post p : s.posts) {
            if (p.uid.equals(a.uid) && p.kind.equals(kind) && Store.APPROVED.equals(p.state) && !p.deleted) {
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
        if (p == null || !p.kind.equals(kind) || !Store.APPROVED.equals(p.state) || p.deleted) {
            return fail("信息不存在或已下架");
        }
        if (Store.COMPANY_INVITE.equals(kind) && !iden.equals(p.get("iden"))) {
            return fail("1".equals(p.get("iden")) ? "该项目只招劳务人员" : "该项目只招班组");
        }
        Post seek = seekOf(a);
        return order(p, a, seek == null ? "0" : seek.id, "1", "申请成功，请等待对方确认");
    }

    /** Makes an order between a post's owner and the other side, unless one is open already. */
    private Object order(Post p, Account other, String seekId, String createType, String message) {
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
}
