/*
 * Runs the labourer, team and company "my posts" pagers under Robolectric against a fresh backend,
 * checking which buttons each review-state tab offers and how delete, resend and modify change the
 * stored post. Each test seeds posts straight into backend.store, signs in with App.startAs and
 * opens a pager from the fourth bottom tab. tab() then switches pages: it selects a tab and
 * settles the ViewPager before taking that page's list. List, row and click handling come from
 * OrderTest's static helpers, so rows() is awaited before row() reads a bound row. Tabs 0 to 3
 * hold the under-review, approved, refused and expired posts, shown by the fragments numbered 1 to
 * 4.
 */
package cn.dordanor.SlingCart;

import static cn.dordanor.SlingCart.OrderTest.click;
import static cn.dordanor.SlingCart.OrderTest.dialog;
import static cn.dordanor.SlingCart.OrderTest.list;
import static cn.dordanor.SlingCart.OrderTest.row;
import static cn.dordanor.SlingCart.OrderTest.rows;
import static cn.dordanor.SlingCart.OrderTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;
import backend.Store;
import cn.dordanor.SlingCart.activity.ApplyPagerActivity;
import cn.dordanor.SlingCart.activity.GroupReleaseActivity;
import cn.dordanor.SlingCart.activity.GroupSeekPagerActivity;
import cn.dordanor.SlingCart.activity.LaborReleaseActivity;
import cn.dordanor.SlingCart.activity.ProjectPagerActivity;
import cn.dordanor.SlingCart.activity.RecruitmentActivity;
import cn.dordanor.SlingCart.activity.RecruitmentPagerActivity;
import cn.dordanor.SlingCart.activity.ReleaseActivity;
import cn.dordanor.SlingCart.activity.fragment.companyinvite.CompanyInviteListFragment3;
import cn.dordanor.SlingCart.activity.fragment.companyinvite.CompanyInviteListFragment4;
import cn.dordanor.SlingCart.activity.fragment.groupInviteList.GroupInviteListFragment3;
import cn.dordanor.SlingCart.activity.fragment.groupInviteList.GroupInviteListFragment4;
import cn.dordanor.SlingCart.activity.fragment.groupseek.GroupSeekListFragment3;
import cn.dordanor.SlingCart.activity.fragment.groupseek.GroupSeekListFragment4;
import cn.dordanor.SlingCart.activity.fragment.labourseek.LabourSeekListFragment1;
import cn.dordanor.SlingCart.activity.fragment.labourseek.LabourSeekListFragment2;
import cn.dordanor.SlingCart.activity.fragment.labourseek.LabourSeekListFragment3;
import cn.dordanor.SlingCart.activity.fragment.labourseek.LabourSeekListFragment4;

/** My posts by review state (under review, approved, refused, expired): delete, resend and modify. */
@RunWith(RobolectricTestRunner.class)
public class MyPostsTest {
    /**
     * Set anew before every test from App.fresh(), so each test seeds its own accounts and posts.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = App.fresh();
    }

    /** Opens a tab of a "my posts" pager and gives its list. */
    private static RecyclerView tab(Activity pager, int tab, Class<? extends Fragment> cls) {
        ((TabLayout) pager.findViewById(R.id.vptable)).getTabAt(tab).select();
        // the host's frames run the page scroll to its end (Robolectric draws none), so pages far off are let go
        ViewPager pages = pager.findViewById(R.id.viewPager);
        // Moving the main looper clock a second ahead lets the pager's time-based scroller be past
        // its end; the first computeScroll then jumps to the final position, and the second finds
        // the scroller finished and completes the scroll, which repopulates the pager.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pages.computeScroll();
        pages.computeScroll();
        // Lets the newly shown page's fragment start and request its list before list() waits for
        // it.
        App.idle();
        // list() only accepts a fragment of exactly this class that has a view, so a page that was
        // let go is not returned.
        return list(pager, cls);
    }

    /** The post buttons a row shows, e.g. "modify delete". */
    private static String buttons(View row) {
        StringBuilder sb = new StringBuilder();
        // Fixed order modify, resend, delete, so the result reads e.g. "resend delete" whatever
        // the layout order; every row layout must contain all three ids, since a missing one would
        // leave findViewById null.
        for (int id : new int[]{R.id.click_modify, R.id.click_resend, R.id.click_delete}) {
            if (row.findViewById(id).getVisibility() == View.VISIBLE) {
                // substring(6) strips the "click_" prefix of the entry name, so click_resend
                // becomes "resend".
                sb.append(sb.length() > 0 ? " " : "").append(row.getResources().getResourceEntryName(id).substring(6));
            }
        }
        return sb.toString();
    }

    /**
     * Every call adds a post with the same fields, so the posts in a test differ only in their
     * review state; experienceYear starts at 8 so the edit to 9 can be seen.
     */
    private Store.Post seek(Store.Account labourer, String state) {
        return backend.store.addPost(labourer.uid, Store.LABOUR_SEEK, state, "workContentId", "1001",
                "nativePalceId", "320100", "experienceYear", "8", "areaId", "330200", "address", "北仑港",
                "longlat", "121.8,29.9", "experienceDescription", "十年钢筋工", "intention", "宁波附近");
    }

    @Test
    public void labourerDeletesResendsAndModifiesItsPostsByReviewState() {
        Store.Account labourer = backend.store.addCertified("13900000001", "pw", "1", "张三");
        Store.Post first = seek(labourer, Store.REVIEW);
        Store.Post approved = seek(labourer, Store.APPROVED);
        Store.Post refused = seek(labourer, Store.REFUSED);
        Store.Post expired = seek(labourer, Store.EXPIRED);
        Activity main = App.startAs(labourer);
        // The fourth bottom tab, then its click_serch entry, is what starts the labourer's pager
        // checked by App.next.
        App.click(main, R.id.radio4);
        App.click(main, R.id.click_serch);
        Activity pager = App.next(main, ApplyPagerActivity.class);

        // Tab 0 is the page shown first, so its list is taken without selecting a tab.
        RecyclerView review = list(pager, LabourSeekListFragment1.class);
        rows(review, 1);
        assertEquals("张三", text(row(review, 0), R.id.tv_username));
        // A post under review offers none of the three buttons, so the string is empty.
        assertEquals("", buttons(row(review, 0)));
        RecyclerView done = tab(pager, 1, LabourSeekListFragment2.class);
        rows(done, 1);
        assertEquals("delete", buttons(row(done, 0)));
        // Deleting the approved post takes it off the list and flags the stored post as deleted.
        click(row(done, 0), R.id.click_delete);
        App.toast("已删除");
        rows(done, 0);
        assertTrue(approved.deleted);

        RecyclerView old = tab(pager, 3, LabourSeekListFragment4.class);
        rows(old, 1);
        assertEquals("resend delete", buttons(row(old, 0)));
        // Resending an expired post puts it back under review, so it leaves the expired tab and
        // its row count drops to 0.
        click(row(old, 0), R.id.click_resend);
        App.toast("已重新发送，请等待审核");
        rows(old, 0);
        assertEquals(Store.REVIEW, expired.state);

        RecyclerView refusedTab = tab(pager, 2, LabourSeekListFragment3.class);
        rows(refusedTab, 1);
        assertEquals("modify delete", buttons(row(refusedTab, 0)));
        // Modify starts the editor; the wait on the work-content text makes sure the post's values
        // have loaded before a field is changed.
        click(row(refusedTab, 0), R.id.click_modify);
        Activity editor = App.next(pager, LaborReleaseActivity.class);
        Wait.until(() -> App.text(editor, R.id.tv_workcontent).equals("钢筋绑扎"));
        App.type(editor, R.id.et_experienceyear, "9");
        App.click(editor, R.id.click_submit);
        // Submitting shows a dialog, answered here with its tv_cancel button before the success
        // toast is checked.
        dialog(R.id.tv_cancel);
        App.toast("修改成功，请等待审核");
        rows(refusedTab, 0);
        // State and the edited field are checked in one equality: the post is under review again
        // and its years went from 8 to 9.
        assertEquals(Store.REVIEW + "9", refused.state + refused.get("experienceYear"));

        // tabs shown again load anew: approved meanwhile, the first post leaves the review tab for the approved one
        backend.operator.approvePost(first.id);
        // Review now holds 2, the resent expired post and the modified refused one, since the
        // first post has moved out; going to tab 3 before tab 1 puts tab 1 far off, so its page is
        // rebuilt and shows 1, the newly approved post, the old approved one being deleted.
        rows(tab(pager, 0, LabourSeekListFragment1.class), 2);
        tab(pager, 3, LabourSeekListFragment4.class);
        rows(tab(pager, 1, LabourSeekListFragment2.class), 1);
    }

    @Test
    public void teamAndCompanyPagersResendAndOpenTheEditor() {
        Store.Account team = backend.store.addCertified("13900000002", "pw", "2", "一队");
        Store.Account company = backend.store.addCertified("13900000003", "pw", "3", "建设公司");
        String need = "[{\"kindId\":\"1\",\"workCateId\":\"101\",\"postId\":\"1001\",\"level\":\"2\",\"count\":\"3\"}]";
        // Every array holds the refused post at index 0 and the expired one at index 1, the layout
        // resendAndModify relies on.
        Store.Post[] recruitments = {backend.store.addPost(team.uid, Store.GROUP_INVITE, Store.REFUSED, "title", "钢筋班",
                "workNeed", need), backend.store.addPost(team.uid, Store.GROUP_INVITE, Store.EXPIRED, "title", "木工班", "workNeed", need)};
        Store.Post[] seeks = {backend.store.addPost(team.uid, Store.GROUP_SEEK, Store.REFUSED, "workNeedId", "101"),
                backend.store.addPost(team.uid, Store.GROUP_SEEK, Store.EXPIRED, "workNeedId", "102")};
        Store.Post[] projects = {backend.store.addPost(company.uid, Store.COMPANY_INVITE, Store.REFUSED, "title", "地铁站",
                "iden", "1", "workNeed", need), backend.store.addPost(company.uid, Store.COMPANY_INVITE, Store.EXPIRED,
                "title", "大桥", "iden", "2", "workNeed", need)};

        Activity main = App.startAs(team);
        App.click(main, R.id.radio4);
        App.click(main, R.id.click_recuit);
        // Both team pagers are started from the same main screen, one after the other, each
        // checked against its own editor class.
        resendAndModify(App.next(main, RecruitmentPagerActivity.class), GroupInviteListFragment3.class,
                GroupInviteListFragment4.class, recruitments, RecruitmentActivity.class);
        App.click(main, R.id.click_recruit1);
        resendAndModify(App.next(main, GroupSeekPagerActivity.class), GroupSeekListFragment3.class,
                GroupSeekListFragment4.class, seeks, GroupReleaseActivity.class);

        // A second startAs gives a new main screen signed in as the company.
        main = App.startAs(company);
        App.click(main, R.id.radio4);
        App.click(main, R.id.click_project);
        resendAndModify(App.next(main, ProjectPagerActivity.class), CompanyInviteListFragment3.class,
                CompanyInviteListFragment4.class, projects, ReleaseActivity.class);
    }

    /** Resends the expired post (posts[1]) and opens the refused one (posts[0]) in its editor. */
    private static void resendAndModify(Activity pager, Class<? extends Fragment> refusedTab, Class<? extends Fragment> expiredTab,
                                        Store.Post[] posts, Class<? extends Activity> editor) {
        // Expired is tab 3 and refused tab 2 in all three pagers, so one helper serves them with
        // only the fragment and editor classes changed.
        RecyclerView old = tab(pager, 3, expiredTab);
        rows(old, 1);
        // Clears the toasts recorded for earlier pagers in the same test before this resend.
        ShadowToast.reset();
        click(row(old, 0), R.id.click_resend);
        App.toast("已重新发送，请等待审核");
        rows(old, 0);
        assertEquals(Store.REVIEW, posts[1].state);
        RecyclerView refused = tab(pager, 2, refusedTab);
        rows(refused, 1);
        click(row(refused, 0), R.id.click_modify);
        // The editor is not created; only the intent it would start is read, and its class name
        // followed by its "id" extra must equal the editor class name followed by the refused
        // post's id.
        Intent edit = shadowOf(pager).getNextStartedActivity();
        assertEquals(editor.getName() + posts[0].id, edit.getComponent().getClassName() + edit.getStringExtra("id"));
    }
}
