package backend;

import static backend.Backend.done;
import static backend.Backend.fail;
import static backend.Backend.obj;
import static backend.Backend.ok;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Backend.Req;
import backend.Store.Account;
import backend.Store.BankCard;
import backend.Store.Post;

/** The backend replacement's "mine" tab: account info, wallet, bank cards, messages, feedback, news, pages. */
final class MineApi {
    private final Backend b;
    private final Store s;
    private final RefData ref;
    private final PostApi posts;

    MineApi(Backend b, PostApi posts) {
        this.b = b;
        this.s = b.store;
        this.ref = b.ref;
        this.posts = posts;
        b.api("account/baseInfo.aspx", this::baseInfo);
        b.api("account/LabourInfo.aspx", r -> info(r, false));
        b.api("account/GroupInfo.aspx", r -> info(r, false));
        b.api("account/companyInfo.aspx", r -> info(r, true));
        b.api("account/MyBalance.aspx", r -> with(r, a -> ok(obj("balance", Store.money(a.balance)))));
        b.api("account/MyBalanceRecord.aspx", r -> with(r, a -> ok(Backend.page(a.records, r.get("page")))));
        b.api("account/MyBankCardList.aspx", r -> with(r, a -> ok(Backend.page(a.cards, r.get("page")))));
        b.api("account/AddBankCard.aspx", r -> with(r, a -> addBankCard(r, a)));
        b.api("account/LeastWithdraw.aspx", r -> ok(ref.leastWithdraw));
        b.api("account/ApplyWithdrawCash.aspx", r -> with(r, a -> withdraw(r, a)));
        b.api("account/MyNews.aspx", r -> with(r, a -> ok(Backend.page(a.messages, r.get("page")))));
        b.api("account/Feedback.aspx", r -> with(r, a -> feedback(r, a)));
        b.api("basic/NewsList.aspx", this::newsList);
        b.page("basic/NewsDetail.aspx", r -> {
            RefData.News n = ref.news(r.query("id"));
            return n == null ? Backend.html("资讯", "<p>该资讯不存在</p>")
                    : Backend.html(n.title, "<p>" + n.date + "</p><p>" + n.content + "</p>");
        });
        b.page("Mobile/HelpList.aspx", r -> Backend.html("帮助中心", ref.pages.get("help")));
        b.page("Mobile/SharePageDown.aspx", r -> Backend.html("下载应用", ref.pages.get("share")));
    }

    private interface Job {
        Object run(Account a);
    }

    private Object with(Req r, Job job) {
        Account a = s.account(r.get("id"));
        return a == null ? fail("用户不存在") : job.run(a);
    }

    /** One's own card by its BCId, or null. */
    private static BankCard card(Account a, String id) {
        for (BankCard k : a.cards) {
            if (k.BCId.equals(id)) {
                return k;
            }
        }
        return null;
    }

    /** The summary of the mine tab: photo, mobile, names, the work categories of one's latest post. */
    private Object baseInfo(Req r) {
        return with(r, a -> {
            List<Map<String, Object>> cates = new ArrayList<>();
            for (Post p : s.posts) {
                if (p.uid.equals(a.uid) && !PostApi.isInvite(p) && !p.deleted) {
                    cates = posts.workCate(p);
                    break;
                }
            }
            return ok(obj("headerUrl", a.headerUrl, "mobile", a.mobile, "groupName", a.c("groupName"),
                    "companyName", a.c("companyName"), "servicePhone", ref.servicePhone, "workCate", cates));
        });
    }

    /** My info from the certification: person (and team), or the company's too. */
    private Object info(Req r, boolean company) {
        return with(r, a -> {
            Map<String, Object> d = obj("headerUrl", a.headerUrl, "name", a.name(), "phone", a.phone(),
                    "gender", a.gender(), "groupName", a.c("groupName"));
            if (company) {
                d.put("companyName", a.c("companyName"));
                d.put("companyAddress", ref.areaName(a.c("companyAddress")) + a.c("companyDetailAddress"));
                d.put("companyIdNum", a.c("companyIdNum"));
                d.put("companyIdPhoto", a.c("companyIdPhoto"));
                d.put("companyCredentialsPhoto", a.c("companyCredentialsPhoto"));
            }
            return ok(d);
        });
    }

    /** Adds a card (BCId "") or changes one's own. */
    private Object addBankCard(Req r, Account a) {
        String number = r.get("BCNumber").replace(" ", "");
        if (!number.matches("\\d{10,30}")) {
            return fail("请输入正确的银行卡号");
        }
        for (String[] f : new String[][]{{"BCUser", "持卡人"}, {"BCPhone", "手机号"}, {"BCName", "开户银行"}}) {
            if (r.get(f[0]).isEmpty()) {
                return fail("请填写" + f[1]);
            }
        }
        BankCard c = card(a, r.get("BCId"));
        if (c == null && !r.get("BCId").isEmpty()) {
            return fail("银行卡不存在");
        }
        boolean added = c == null;
        if (added) {
            c = new BankCard();
            c.BCId = s.nextId();
            a.cards.add(c);
        }
        c.BCNumber = number;
        c.BCUser = r.get("BCUser");
        c.BCPhone = r.get("BCPhone");
        c.BCName = r.get("BCName");
        return done(added ? "银行卡已添加" : "银行卡已修改");
    }

    /** A withdrawal: at least the minimum, at most the balance, to one's own card; the balance drops. */
    private Object withdraw(Req r, Account a) {
        BigDecimal m;
        try {
            m = new BigDecimal(r.get("money"));
        } catch (NumberFormatException e) {
            return fail("请输入正确的金额");
        }
        BankCard card = card(a, r.get("BCId"));
        if (card == null) {
            return fail("请选择银行卡");
        }
        if (m.compareTo(new BigDecimal(ref.leastWithdraw)) < 0) {
            return fail("提现金额不能少于" + ref.leastWithdraw + "元");
        }
        if (m.compareTo(a.balance) > 0) {
            return fail("余额不足");
        }
        s.credit(a, m.negate(), "提现到" + card.BCName + "(" + card.BCNumber.substring(card.BCNumber.length() - 4) + ")");
        Store.Withdrawal w = new Store.Withdrawal();
        w.id = s.nextId();
        w.uid = a.uid;
        w.money = Store.money(m);
        w.BCId = card.BCId;
        w.date = Store.date(Store.now(), "yyyy-MM-dd HH:mm");
        s.withdrawals.add(w);
        return done("提现申请已提交");
    }

    private Object feedback(Req r, Account a) {
        if (r.get("title").isEmpty() || r.get("content").isEmpty()) {
            return fail("请填写标题和内容");
        }
        Store.Feedback f = new Store.Feedback();
        f.uid = a.uid;
        f.title = r.get("title");
        f.content = r.get("content");
        f.date = Store.date(Store.now(), "yyyy-MM-dd HH:mm");
        s.feedback.add(f);
        return done("感谢您的反馈");
    }

    /** News by category ("1".."4"); any other cid (the app sends its city) gives all news. */
    private Object newsList(Req r) {
        String cid = r.get("cid");
        boolean category = cid.matches("[1-4]");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (RefData.News n : ref.news) {
            if (!category || cid.equals(n.cid)) {
                rows.add(obj("id", n.id, "title", n.title, "date", n.date,
                        "imageUrl", n.imageUrl.isEmpty() ? "" : b.url() + n.imageUrl));
            }
        }
        return ok(Backend.page(rows, r.get("page")));
    }
}
