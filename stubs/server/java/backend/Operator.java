package backend;

import java.math.BigDecimal;

import backend.Store.Account;
import backend.Store.Post;

/**
 * Stands in for the platform's operator, an outside actor who reviews certifications and posts
 * and credits balances; the app has no screen for them, so tests and the start call these.
 * Each review leaves the account a message (MyNews).
 */
public final class Operator {
    private final Store s;

    Operator(Backend b) {
        this.s = b.store;
    }

    /** Approves the account's certification: iden stays, idenCheck "1". */
    public void approveCertification(String uid) {
        synchronized (s) {
            Account a = certified(uid);
            a.cert.check = Store.APPROVED;
            a.cert.reason = "";
            a.idenCheck = Store.APPROVED;
            s.message(a, "您的认证已通过审核");
        }
    }

    /** Refuses the account's certification with a reason: idenCheck "2". */
    public void refuseCertification(String uid, String reason) {
        synchronized (s) {
            Account a = certified(uid);
            a.cert.check = Store.REFUSED;
            a.cert.reason = reason;
            a.idenCheck = Store.REFUSED;
            s.message(a, "您的认证未通过审核，原因：" + reason);
        }
    }

    public void approvePost(String postId) {
        review(postId, Store.APPROVED, "", "您发布的“%s”已通过审核");
    }

    public void refusePost(String postId, String reason) {
        review(postId, Store.REFUSED, reason, "您发布的“%s”未通过审核，原因：" + reason);
    }

    /** Credits an account's balance (e.g. a payment for work), with a record in its history. */
    public void credit(String uid, String amount, String title) {
        synchronized (s) {
            Account a = s.account(uid);
            if (a == null) {
                throw new IllegalArgumentException("no account " + uid);
            }
            s.credit(a, new BigDecimal(amount), title);
        }
    }

    private Account certified(String uid) {
        Account a = s.account(uid);
        if (a == null || a.cert == null) {
            throw new IllegalArgumentException("no certification for " + uid);
        }
        return a;
    }

    private void review(String postId, String state, String reason, String message) {
        synchronized (s) {
            Post p = s.post(postId);
            if (p == null) {
                throw new IllegalArgumentException("no post " + postId);
            }
            p.state = state;
            p.reason = reason;
            s.message(s.account(p.uid), String.format(message, PostApi.title(p)));
        }
    }
}
