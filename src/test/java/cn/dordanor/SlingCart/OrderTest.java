package cn.dordanor.SlingCart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.Store;
import cn.dordanor.SlingCart.activity.CompanyInviteLabourActivity;
import cn.dordanor.SlingCart.activity.UsableGroupInviteListActivity;
import cn.dordanor.SlingCart.activity.fragment.main1.GroupSearchFragment;
import cn.dordanor.SlingCart.activity.fragment.main1.PeopleSerchFragment;

/** Invitations, the orders tab and its actions, order details and GPS attendance. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = App.fresh();
    }

    // ---- helpers ----

    /** The host's GPS: on, allowed, with a fix at (120.2, 30.2). */
    static void located() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(120.2);
        fix.setLatitude(30.2);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
    }

    private Store.Account certified(String mobile, String iden, String name) {
        return backend.store.addCertified(mobile, "pw", iden, name);
    }

    private static final String NEED = "[{\"kindId\":\"1\",\"workCateId\":\"101\",\"postId\":\"1001\",\"level\":\"2\",\"count\":\"3\"}]";

    /** An approved project of a company for labourers ("1") or teams ("2"), needing 3 people. */
    private Store.Post project(Store.Account company, String iden, String title) {
        return backend.store.addPost(company.uid, Store.COMPANY_INVITE, Store.APPROVED, "title", title, "iden", iden,
                "areaId", "330100", "longlat", "120.2,30.2", "workNeed", NEED);
    }

    /** An approved "seeking work" post of a labourer or a team. */
    private Store.Post seek(Store.Account who) {
        return "2".equals(who.iden)
                ? backend.store.addPost(who.uid, Store.GROUP_SEEK, Store.APPROVED, "workNeedId", "101", "areaId", "330100")
                : backend.store.addPost(who.uid, Store.LABOUR_SEEK, Store.APPROVED, "workContentId", "1001", "areaId", "330100");
    }

    /** The shown fragment of exactly this class, searched through the nested fragments. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (f.getClass() == cls && f.getView() != null) {
                return (T) f;
            }
            T inner = f.isAdded() ? fragment(f.getChildFragmentManager(), cls) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    static RecyclerView list(Activity a, Class<? extends Fragment> cls) {
        FragmentManager fm = ((AppCompatActivity) a).getSupportFragmentManager();
        Wait.until(() -> fragment(fm, cls) != null);
        return fragment(fm, cls).getView().findViewById(R.id.recyclerView);
    }

    /** Rows loaded into a list, once its answers (also the load-more one) have arrived. */
    static int rows(RecyclerView rv, int expected) {
        Wait.until(() -> rv.getAdapter() instanceof BaseQuickAdapter
                && ((BaseQuickAdapter) rv.getAdapter()).getData().size() == expected);
        return expected;
    }

    /** A row of a list as laid out on the screen (binding its last row asks for the next page). */
    static View row(RecyclerView rv, int pos) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        assertNotNull("no row " + pos, h);
        return h.itemView;
    }

    static void click(View row, int id) {
        row.findViewById(id).performClick();
        App.idle();
    }

    /** Presses a button of the dialog shown last. */
    static void dialog(int button) {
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
        located();
        Activity main = App.startAs(company);

        RecyclerView people = list(main, PeopleSerchFragment.class);
        rows(people, 1);
        click(row(people, 0), R.id.click_tel);
        dialog(R.id.tv_cancel);
        Activity invite = App.next(main, CompanyInviteLabourActivity.class);
        RecyclerView projects = invite.findViewById(R.id.recyclerView);
        rows(projects, 1);
        App.click(invite, R.id.tv_add);
        App.toast("请先选择邀请班组的项目");
        click(row(projects, 0), R.id.click_project);
        App.click(invite, R.id.tv_add);
        App.toast("邀请已发出，请等待对方确认");
        assertTrue(invite.isFinishing());

        RecyclerView teams = list(main, GroupSearchFragment.class);
        rows(teams, 1);
        click(row(teams, 0), R.id.click_tel);
        dialog(R.id.tv_cancel);
        invite = App.next(main, CompanyInviteLabourActivity.class);
        RecyclerView teamProjects = invite.findViewById(R.id.recyclerView);
        rows(teamProjects, 1);
        click(row(teamProjects, 0), R.id.click_project);
        ShadowToast.reset();
        App.click(invite, R.id.tv_add);
        App.toast("邀请已发出，请等待对方确认");

        assertEquals(2, backend.store.orders.size());
        Store.Order toTeam = backend.store.orders.get(0), toLabourer = backend.store.orders.get(1);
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
        located();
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
        assertEquals(1, labourer.messages.size());
    }
}
