/*
 * Robolectric tests of invitations, the orders tab, order details and GPS attendance, plus the
 * static helpers MyPostsTest imports. Each test seeds certified accounts, approved posts and
 * orders straight into the fresh backend's store, signs in with App.startAs and drives the
 * screens. The helpers find the shown fragment of a class through nested fragment managers, wait
 * for a list to hold a count and lay it out to get a row. They also read the visible action
 * buttons as a word string and press views or the latest dialog, idling after each press. In the
 * assertions, order state "0" is waiting, "1" under way, "2" completed and "3" refused, and
 * createType "1" is an application and "2" an invitation.
 */
package cn.dordanor.SlingCart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.map.geolocation.TencentLocationManager;

import java.util.Collections;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.Store;
import cn.dordanor.SlingCart.activity.ClockActivity;
import cn.dordanor.SlingCart.activity.ComapnyOrderDetailsActivity;
import cn.dordanor.SlingCart.activity.CompanyInviteLabourActivity;
import cn.dordanor.SlingCart.activity.GPSClockListActivity;
import cn.dordanor.SlingCart.activity.GroupOrderDetailsActivity;
import cn.dordanor.SlingCart.activity.LaborDetailsActivity;
import cn.dordanor.SlingCart.activity.LaborOrderDetailsActivity;
import cn.dordanor.SlingCart.activity.UsableGroupInviteListActivity;
import cn.dordanor.SlingCart.activity.fragment.MainFragment3;
import cn.dordanor.SlingCart.activity.fragment.main1.GroupSearchFragment;
import cn.dordanor.SlingCart.activity.fragment.main1.PeopleSerchFragment;
import cn.dordanor.SlingCart.activity.fragment.order.OrderFragment1;
import cn.dordanor.SlingCart.activity.fragment.order.OrderFragment2;
import cn.dordanor.SlingCart.activity.fragment.order.OrderFragment3;
import cn.dordanor.SlingCart.activity.fragment.order.OrderFragment4;
import cn.dordanor.SlingCart.flowlayout.GPSAttendListActivity;

/** Invitations, the orders tab and its actions, order details and GPS attendance. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = App.fresh();
    }

    // ---- helpers ----

    private Store.Account certified(String mobile, String iden, String name) {
        // Every account gets password "pw"; iden "1" makes a labourer, "2" a team and "3" a
        // company.
        return backend.store.addCertified(mobile, "pw", iden, name);
    }

    /**
     * One need entry as a JSON array string for a post's workNeed field, with a count of 3 people.
     */
    private static final String NEED = "[{\"kindId\":\"1\",\"workCateId\":\"101\",\"postId\":\"1001\",\"level\":\"2\",\"count\":\"3\"}]";

    /** An approved project of a company for labourers ("1") or teams ("2"), needing 3 people. */
    private Store.Post project(Store.Account company, String iden, String title) {
        // The longlat matches the position the tests give App.locate(120.2, 30.2).
        return backend.store.addPost(company.uid, Store.COMPANY_INVITE, Store.APPROVED, "title", title, "iden", iden,
                "areaId", "330100", "longlat", "120.2,30.2", "workNeed", NEED);
    }

    /** An approved "seeking work" post of a labourer or a team. */
    private Store.Post seek(Store.Account who) {
        // Teams get a GROUP_SEEK post keyed by workNeedId, everyone else a LABOUR_SEEK post keyed
        // by workContentId, both in area 330100.
        return "2".equals(who.iden)
                ? backend.store.addPost(who.uid, Store.GROUP_SEEK, Store.APPROVED, "workNeedId", "101", "areaId", "330100")
                : backend.store.addPost(who.uid, Store.LABOUR_SEEK, Store.APPROVED, "workContentId", "1001", "areaId", "330100");
    }

    /** An order placed in the store as an application ("1") or an invitation ("2") leaves it. */
    private Store.Order order(Store.Post post, Store.Post seek, String createType, String state) {
        // Built by hand rather than through the app: the next store id, an order number "NO" plus
        // that id, the post owner as one side and the seeker as the other.
        Store.Order o = new Store.Order();
        o.id = backend.store.nextId();
        o.orderNum = "NO" + o.id;
        o.postId = post.id;
        o.seekId = seek.id;
        o.ownerUid = post.uid;
        o.otherUid = seek.uid;
        o.createType = createType;
        o.state = state;
        // Seconds since the epoch, not milliseconds.
        o.time = System.currentTimeMillis() / 1000;
        // Inserted at index 0, so the order made last in a test is the first in store.orders and
        // shows as row 0 of the "all" list.
        backend.store.orders.add(0, o);
        return o;
    }

    /** The shown fragment of exactly this class, searched through the nested fragments. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentManager fm, Class<T> cls) {
        // Depth-first over the manager's fragments: a match must be exactly cls, not a subclass,
        // and must have a view, so a page that lost its view is skipped.
        for (Fragment f : fm.getFragments()) {
            if (f.getClass() == cls && f.getView() != null) {
                return (T) f;
            }
            // Children are searched only for added fragments, as the support library rejects
            // getChildFragmentManager on a fragment not yet attached.
            T inner = f.isAdded() ? fragment(f.getChildFragmentManager(), cls) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    static RecyclerView list(Activity a, Class<? extends Fragment> cls) {
        FragmentManager fm = ((AppCompatActivity) a).getSupportFragmentManager();
        // The lambda's result is not kept, so the fragment is looked up again once the wait ends;
        // its layout must hold a view with id recyclerView.
        Wait.until(() -> fragment(fm, cls) != null);
        return fragment(fm, cls).getView().findViewById(R.id.recyclerView);
    }

    /** Waits until a list holds the expected number of rows. */
    static void rows(RecyclerView rv, int expected) {
        // The adapter is read inside the wait on every pass, as it may be set late; only the
        // adapter's data counts, not header or footer views.
        Wait.until(() -> rv.getAdapter() instanceof BaseQuickAdapter
                && ((BaseQuickAdapter) rv.getAdapter()).getData().size() == expected);
    }

    /** A row of a list as laid out on the screen; binding the last row asks for the next page, whose answer is awaited. */
    static View row(RecyclerView rv, int pos) {
        // A fixed 1080 by 4000 pixel layout makes the RecyclerView bind holders with no real
        // screen; a position beyond that height gets no holder and fails the assertion.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        assertNotNull("no row " + pos, h);
        App.idle();
        Wait.until(() -> !App.loading(rv));
        return h.itemView;
    }

    /**
     * The order of this array fixes the word order of buttons(), e.g. "complete tel clock".
     */
    private static final int[] BUTTONS = {R.id.click_agree, R.id.click_refused, R.id.click_complete, R.id.click_tel,
            R.id.click_clock, R.id.click_delete};

    /** The action buttons a row or screen shows, e.g. "agree refused". */
    static String buttons(View v) {
        StringBuilder sb = new StringBuilder();
        for (int id : BUTTONS) {
            View b = v.findViewById(id);
            // A missing id is skipped, so the same helper works on list rows and on whole detail
            // screens that hold only some of these buttons.
            if (b != null && b.getVisibility() == View.VISIBLE) {
                // substring(6) strips the "click_" prefix, so click_agree becomes "agree".
                sb.append(sb.length() > 0 ? " " : "").append(v.getResources().getResourceEntryName(id).substring(6));
            }
        }
        return sb.toString();
    }

    static View screen(Activity a) {
        // The decor view lets text() and buttons() search the whole window of a detail screen.
        return a.getWindow().getDecorView();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Starts the app as an account, opens the orders tab and the details of a row of "all". */
    private static Activity details(Store.Account who, int pos, int count, Class<? extends Activity> screen) {
        Activity main = App.startAs(who);
        App.click(main, R.id.radio3);
        RecyclerView all = list(main, OrderFragment1.class);
        // The "all" list must first hold exactly count rows; click_order on row pos then has to
        // start an activity of class screen.
        rows(all, count);
        click(row(all, pos), R.id.click_order);
        return App.next(main, screen);
    }

    /** The activity `from` started last, created and shown, with its controller to return to it later. */
    static ActivityController<? extends Activity> open(Activity from, Class<? extends Activity> cls) {
        // Unlike App.next, this creates the started activity through a controller, so a test can
        // pause and resume it; the intent must target cls or the assertion fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        App.idle();
        return c;
    }

    /** Opens a tab of the orders tab and gives its list. */
    static RecyclerView orders(Activity main, int tab, Class<? extends Fragment> cls) {
        // The order sub-tabs live in MainFragment3's view, so its TabLayout is looked up there
        // rather than in the activity.
        Fragment f = fragment(((AppCompatActivity) main).getSupportFragmentManager(), MainFragment3.class);
        ((TabLayout) f.getView().findViewById(R.id.vptable)).getTabAt(tab).select();
        App.idle();
        return list(main, cls);
    }

    static void click(View row, int id) {
        row.findViewById(id).performClick();
        // Idling after the press lets the request and screen updates it starts run before the next
        // check.
        App.idle();
    }

    /** Presses a button of the dialog shown last. */
    static void dialog(int button) {
        // Only the latest dialog is used, so the preceding press must have shown one.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        App.idle();
    }

    // ---- jobs ----

    @Test
    public void companyInvitesALabourerAndATeamIntoItsProjects() {
        Store.Account company = certified("13900000003", "3", "建设公司");
        Store.Account labourer = certified("13900000001", "1", "张三");
        Store.Account team = certified("13900000002", "2", "一队");
        Store.Post forLabour = project(company, "1", "地铁站");
        Store.Post forTeam = project(company, "2", "大桥");
        Store.Post labourSeek = seek(labourer);
        Store.Post groupSeek = seek(team);
        // Placed at the projects' own coordinates before the company signs in.
        App.locate(120.2, 30.2);
        Activity main = App.startAs(company);

        RecyclerView people = list(main, PeopleSerchFragment.class);
        rows(people, 1);
        // On a search row, click_tel followed by the dialog's tv_cancel button ends with the
        // invite screen started, as App.next checks.
        click(row(people, 0), R.id.click_tel);
        dialog(R.id.tv_cancel);
        Activity invite = App.next(main, CompanyInviteLabourActivity.class);
        RecyclerView projects = invite.findViewById(R.id.recyclerView);
        rows(projects, 1);
        // Adding before a project is picked only shows a prompt toast and makes no order.
        App.click(invite, R.id.tv_add);
        App.toast("请先选择邀请班组的项目");
        click(row(projects, 0), R.id.click_project);
        App.click(invite, R.id.tv_add);
        App.toast("邀请已发出，请等待对方确认");
        // Sending the invitation finishes the invite screen.
        assertTrue(invite.isFinishing());

        RecyclerView teams = list(main, GroupSearchFragment.class);
        rows(teams, 1);
        click(row(teams, 0), R.id.click_tel);
        dialog(R.id.tv_cancel);
        invite = App.next(main, CompanyInviteLabourActivity.class);
        RecyclerView teamProjects = invite.findViewById(R.id.recyclerView);
        rows(teamProjects, 1);
        click(row(teamProjects, 0), R.id.click_project);
        // Reset so the second invitation's toast, with the same text, is not matched by the first
        // one's.
        ShadowToast.reset();
        App.click(invite, R.id.tv_add);
        App.toast("邀请已发出，请等待对方确认");

        assertEquals(2, backend.store.orders.size());
        // Orders are prepended, so the team invitation, sent second, is index 0.
        Store.Order toTeam = backend.store.orders.get(0), toLabourer = backend.store.orders.get(1);
        // Post, seek and invited user ids are compared in one concatenated check.
        assertEquals(forLabour.id + labourSeek.id + labourer.uid, toLabourer.postId + toLabourer.seekId + toLabourer.otherUid);
        assertEquals(forTeam.id + groupSeek.id + team.uid, toTeam.postId + toTeam.seekId + toTeam.otherUid);
        assertEquals("2", toTeam.createType);
        assertEquals("0", toTeam.state);
    }

    @Test
    public void teamLeaderInvitesALabourerIntoARecruitment() {
        Store.Account team = certified("13900000002", "2", "一队");
        Store.Account labourer = certified("13900000001", "1", "张三");
        Store.Post recruitment = backend.store.addPost(team.uid, Store.GROUP_INVITE, Store.APPROVED, "title", "钢筋班",
                "areaId", "330100", "workNeed", NEED);
        Store.Post labourSeek = seek(labourer);
        App.locate(120.2, 30.2);
        Activity main = App.startAs(team);

        RecyclerView people = list(main, PeopleSerchFragment.class);
        rows(people, 1);
        click(row(people, 0), R.id.click_tel);
        dialog(R.id.tv_cancel);
        Activity invite = App.next(main, UsableGroupInviteListActivity.class);
        RecyclerView recruitments = invite.findViewById(R.id.recyclerView);
        rows(recruitments, 1);
        click(row(recruitments, 0), R.id.click_project);
        App.click(invite, R.id.tv_add);
        App.toast("邀请已发出，请等待对方确认");
        assertTrue(invite.isFinishing());

        Store.Order o = backend.store.orders.get(0);
        assertEquals(recruitment.id + labourSeek.id + labourer.uid, o.postId + o.seekId + o.otherUid);
        assertEquals("2", o.createType);
        // The invitation also leaves exactly one message for the labourer.
        assertEquals(1, labourer.messages.size());
    }

    @Test
    public void ordersTabListsByStateAndActsOnEachRow() {
        Store.Account company = certified("13900000003", "3", "建设公司");
        Store.Account labourer = certified("13900000001", "1", "张三");
        Store.Account other = certified("13900000004", "1", "李四");
        Store.Post project = project(company, "1", "地铁站");
        Store.Order applied = order(project, seek(labourer), "1", "0");
        Store.Order refused = order(project, seek(other), "1", "0");
        // Setting unreadOrder before sign-in is what makes the main screen show the tv_round dot
        // awaited below.
        company.unreadOrder = true;
        Activity main = App.startAs(company);
        App.answerPermissions(main, false); // the home tab's location request
        Wait.until(() -> main.findViewById(R.id.tv_round).getVisibility() == View.VISIBLE);

        App.click(main, R.id.radio3);
        // Opening the orders tab hides the dot at once and clears unreadOrder in the store, as
        // checked after the row.
        assertEquals(View.GONE, main.findViewById(R.id.tv_round).getVisibility());
        RecyclerView all = list(main, OrderFragment1.class);
        rows(all, 2);
        // Row 1 is "applied": "refused" was made later, so it is row 0.
        View row = row(all, 1);
        assertEquals("劳务张三申请加入 >待接单", text(row, R.id.tv_t1) + text(row, R.id.tv_createtype) + text(row, R.id.tv_t2)
                + text(row, R.id.tv_state));
        assertEquals("agree refused", buttons(row));
        assertFalse(company.unreadOrder);

        RecyclerView waiting = orders(main, 1, OrderFragment2.class);
        rows(waiting, 2);
        // Refusing row 0 leaves "applied" as the only row, which is then agreed; each action goes
        // through the dialog's tv_cancel button.
        click(row(waiting, 0), R.id.click_refused);
        dialog(R.id.tv_cancel);
        App.toast("已拒绝");
        rows(waiting, 1);
        click(row(waiting, 0), R.id.click_agree);
        dialog(R.id.tv_cancel);
        App.toast("已同意，开始合作");
        rows(waiting, 0);
        assertEquals("3", refused.state);
        assertEquals("1", applied.state);
        // Each decided order sends one message to its seeker, 2 in all.
        assertEquals(2, labourer.messages.size() + other.messages.size());

        RecyclerView underWay = orders(main, 2, OrderFragment3.class);
        rows(underWay, 1);
        row = row(underWay, 0);
        assertEquals("complete tel clock", buttons(row));
        // Clock on an under-way row starts the GPS attendance list with the order id in "oid".
        click(row, R.id.click_clock);
        assertEquals(GPSAttendListActivity.class.getName(), App.started(main));
        assertEquals(applied.id, shadowOf(main).getNextStartedActivity().getStringExtra("oid"));
        click(row, R.id.click_tel);
        // The call needs the dialog confirmed and the permission granted before a dial intent with
        // the labourer's number is started.
        dialog(R.id.tv_confirm);
        App.answerPermissions(main, true);
        assertEquals("tel:13900000001", shadowOf(main).getNextStartedActivity().getDataString());
        // Completing moves the order out of the under-way tab into tab 3.
        click(row, R.id.click_complete);
        dialog(R.id.tv_cancel);
        App.toast("订单已完成");
        rows(underWay, 0);

        RecyclerView toFinish = orders(main, 3, OrderFragment4.class);
        rows(toFinish, 1);
        row = row(toFinish, 0);
        // A completed order offers clock and delete; deleting adds the company's uid to deletedBy.
        assertEquals("clock delete", buttons(row));
        click(row, R.id.click_delete);
        App.toast("订单已删除");
        rows(toFinish, 0);
        assertTrue(applied.deletedBy.contains(company.uid));
    }

    @Test
    public void orderDetailsForEachIdentityActAndLinkToTheOtherSide() {
        Store.Account company = certified("13900000003", "3", "建设公司");
        Store.Account labourer = certified("13900000001", "1", "张三");
        Store.Account team = certified("13900000002", "2", "一队");
        Store.Post forLabour = project(company, "1", "地铁站");
        Store.Post labourSeek = seek(labourer);
        // Both orders are waiting invitations; "invited" goes to the labourer and "teamInvited" to
        // the team.
        Store.Order invited = order(forLabour, labourSeek, "2", "0");
        Store.Post forTeam = project(company, "2", "大桥");
        Store.Order teamInvited = order(forTeam, seek(team), "2", "0");

        // The labourer and the team see one order each; the company sees both, with "invited" at
        // row 1 as "teamInvited" was made later.
        Activity labour = details(labourer, 0, 1, LaborOrderDetailsActivity.class);
        Wait.until(() -> text(screen(labour), R.id.tv_companytitle).equals("地铁站"));
        assertEquals("agree refused", buttons(screen(labour)));
        App.click(labour, R.id.click_agree);
        App.toast("已同意，开始合作");
        // Once agreed the order is under way and the labourer's screen offers only clock.
        Wait.until(() -> buttons(screen(labour)).equals("clock"));
        App.click(labour, R.id.ll_companyinfo);
        assertEquals(forLabour.id, shadowOf(labour).getNextStartedActivity().getStringExtra("id"));

        Activity group = details(team, 0, 1, GroupOrderDetailsActivity.class);
        Wait.until(() -> buttons(screen(group)).equals("agree refused"));
        assertEquals("一队", text(screen(group), R.id.tv_title));
        App.click(group, R.id.ll_companyinfo);
        assertEquals(forTeam.id, shadowOf(group).getNextStartedActivity().getStringExtra("id"));
        // Refusing sets state "3" and leaves only delete; deleting then finishes the screen.
        App.click(group, R.id.click_refused);
        App.toast("已拒绝");
        Wait.until(() -> buttons(screen(group)).equals("delete"));
        App.click(group, R.id.click_delete);
        App.toast("订单已删除");
        assertTrue(group.isFinishing());
        assertEquals("3", teamInvited.state);

        Activity owner = details(company, 1, 2, ComapnyOrderDetailsActivity.class);
        // "invited" is already under way from the labourer's agreement, so the company sees
        // complete and clock, and tv_t1 stays gone until it is completed.
        Wait.until(() -> buttons(screen(owner)).equals("complete clock"));
        assertEquals("张三", text(screen(owner), R.id.tv_laborusername));
        assertEquals(View.GONE, owner.findViewById(R.id.tv_t1).getVisibility());
        App.click(owner, R.id.click_complete);
        App.toast("订单已完成");
        Wait.until(() -> buttons(screen(owner)).equals("clock delete"));
        assertEquals(View.VISIBLE, owner.findViewById(R.id.tv_t1).getVisibility());
        assertEquals(View.VISIBLE, owner.findViewById(R.id.tv_t2).getVisibility());
        // Completing set state "2", which also showed delete and the tv_t1 and tv_t2 views.
        assertEquals("2", invited.state);
        App.click(owner, R.id.click_clock);
        // From the details screen the order id goes in "id", not the "oid" a list row's clock
        // uses.
        assertEquals(invited.id, shadowOf(owner).getNextStartedActivity().getStringExtra("id"));
        App.click(owner, R.id.ll_laborinfo);
        Intent other = shadowOf(owner).getNextStartedActivity();
        // Labourer info opens LaborDetailsActivity with the labourer's seek post id.
        assertEquals(LaborDetailsActivity.class.getName() + labourSeek.id,
                other.getComponent().getClassName() + other.getStringExtra("id"));
    }

    @Test
    public void labourerClocksInSeesTheRecordAndCancelsIt() {
        Store.Account company = certified("13900000003", "3", "建设公司");
        Store.Account labourer = certified("13900000001", "1", "张三");
        Store.Post project = project(company, "1", "地铁站");
        // Already under way ("1"), so the project appears in the labourer's GPS clock list.
        Store.Order working = order(project, seek(labourer), "2", "1");
        App.locate(120.2, 30.2);
        Address here = new Address(Locale.CHINA);
        here.setAdminArea("浙江省");
        here.setLocality("杭州市");
        here.setSubLocality("西湖区");
        here.setSubThoroughfare("1号");
        // The geocoder's shadow answers with this one address, so the clock screen's address is
        // its four parts joined: province, city, district and number.
        shadowOf(TencentLocationManager.getInstance(RuntimeEnvironment.getApplication()).getGeocoder())
                .setFromLocation(Collections.singletonList(here));
        Activity main = App.startAs(labourer);
        App.click(main, R.id.radio4);
        App.click(main, R.id.click_gps);
        ActivityController<? extends Activity> gps = open(main, GPSClockListActivity.class);
        RecyclerView projects = gps.get().findViewById(R.id.recyclerView);
        rows(projects, 1);
        assertEquals("地铁站打卡", text(row(projects, 0), R.id.tv_title) + text(row(projects, 0), R.id.tv_clock));

        click(row(projects, 0), R.id.click_clock);
        // The list is paused while the clock screen is in front and resumed once the record is
        // stored; its row label is checked only after the resume.
        gps.pause();
        Activity clock = App.next(gps.get(), ClockActivity.class);
        Wait.until(() -> text(screen(clock), R.id.tv_address).equals("浙江省杭州市西湖区1号"));
        App.click(clock, R.id.click_clock);
        App.toast("打卡成功");
        assertTrue(clock.isFinishing());
        Store.Attendance t = backend.store.attendance.get(0);
        // The record holds the order id, the project id and the located coordinates, checked in
        // one concatenation.
        assertEquals(working.id + project.id + "120.2,30.2", t.orderId + t.pid + t.longlat);
        gps.resume();
        Wait.until(() -> text(row(projects, 0), R.id.tv_clock).equals("删除"));

        click(row(projects, 0), R.id.click_record);
        Activity records = App.next(gps.get(), GPSAttendListActivity.class);
        RecyclerView month = records.findViewById(R.id.recyclerView);
        rows(month, 1);
        assertEquals("浙江省杭州市西湖区1号", text(row(month, 0), R.id.tv_address));

        // Clocking again on a clocked-in row asks to cancel; confirming removes the record,
        // leaving attendance empty.
        click(row(projects, 0), R.id.click_clock);
        dialog(R.id.tv_cancel);
        App.toast("已取消打卡");
        Wait.until(() -> text(row(projects, 0), R.id.tv_clock).equals("打卡"));
        assertTrue(backend.store.attendance.isEmpty());
    }

    @Test
    public void aTeamsRowsNameTheOtherSideAndOfferTheActionsItsSideMayTake() {
        Store.Account team = certified("13900000002", "2", "一队");
        Store.Account company = certified("13900000003", "3", "建设公司");
        Store.Account labourer = certified("13900000001", "1", "张三");
        Store.Post recruitment = backend.store.addPost(team.uid, Store.GROUP_INVITE, Store.APPROVED, "title", "钢筋班",
                "workNeed", NEED);
        Store.Post project = project(company, "2", "大桥");
        Store.Post labourSeek = seek(labourer), groupSeek = seek(team);
        order(recruitment, labourSeek, "1", "1");
        order(project, groupSeek, "1", "1");
        order(project, groupSeek, "2", "3");
        order(project, groupSeek, "2", "0");
        order(project, groupSeek, "1", "0");
        order(recruitment, labourSeek, "2", "0");
        order(recruitment, labourSeek, "1", "0");
        // Newest order first, as tv_t1|tv_createtype|tv_t2|tv_state|buttons, with order numbers
        // cut to "NO" since their digits come from store ids. The team gets agree and refuse only
        // on waiting orders the other side started (rows 0 and 3), and complete only where it owns
        // the post (row 6, against row 5).
        String[] expected = {
            "劳务|张三|申请加入 >|待接单|agree refused",
            "邀请劳务|张三|加入 >|待接单|",
            "申请加入项目部|建设公司||待接单|",
            "项目部|建设公司|发出邀请 >|待接单|agree refused",
            "|NO||拒绝接单|delete",
            "|NO||待完成|tel clock",
            "|NO||待完成|complete tel clock"};
        Activity main = App.startAs(team);
        App.click(main, R.id.radio3);
        RecyclerView all = list(main, OrderFragment1.class);
        rows(all, expected.length);
        for (int i = 0; i < expected.length; i++) {
            View r = row(all, i);
            String name = text(r, R.id.tv_createtype);
            assertEquals(expected[i], text(r, R.id.tv_t1) + "|" + (name.startsWith("NO") ? "NO" : name) + "|"
                    + text(r, R.id.tv_t2) + "|" + text(r, R.id.tv_state) + "|" + buttons(r));
        }
        // Row 5 is the team's under-way order in the company's project; its t3 label and order
        // number read together as one order-number line.
        View underWay = row(all, 5);
        assertEquals(View.VISIBLE, underWay.findViewById(R.id.t3).getVisibility());
        assertTrue((text(underWay, R.id.t3) + text(underWay, R.id.tv_createtype)).matches("订单号：NO\\d+"));

        Activity labour = App.startAs(labourer);
        App.click(labour, R.id.radio3);
        RecyclerView invitations = list(labour, OrderFragment1.class);
        // The labourer sees the three recruitment orders; row 1 is the team's invitation, worded
        // from the labourer's side, with t3 hidden but keeping its space.
        rows(invitations, 3);
        View invited = row(invitations, 1);
        assertEquals("班组一队发出邀请 >", text(invited, R.id.tv_t1) + text(invited, R.id.tv_createtype) + text(invited, R.id.tv_t2));
        assertEquals(View.INVISIBLE, invited.findViewById(R.id.t3).getVisibility());
    }
}
