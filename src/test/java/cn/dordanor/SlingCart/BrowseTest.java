/*
 * Robolectric tests that seed an emptied backend store with certified accounts and approved posts,
 * start the app as a guest or as a saved login, and check what the home tab, the full list screens
 * and the detail screens show. Each test gets fresh process state and a faked location (GPS fix
 * plus geocoder answer) from setUp, so the home tab can resolve a city before any list loads. The
 * helpers lay lists out tall to bind every row, read row texts in order, and poll with Wait.until
 * because backend answers arrive on the main looper. Filters are picked column by column in
 * drop-down views, and orders created by applying are read back from the store.
 */
package cn.dordanor.SlingCart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.map.geolocation.TencentLocationManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import fj.dropdownmenu.lib.pojo.DropdownItemObject;
import fj.dropdownmenu.lib.view.DropdownColumnView;

import backend.Backend;
import backend.Store;
import cn.dordanor.SlingCart.activity.GroupInviteDetailsActivity;
import cn.dordanor.SlingCart.activity.GroupRecruitRecyclerActivity;
import cn.dordanor.SlingCart.activity.GroupSearchRecyclerActivity;
import cn.dordanor.SlingCart.activity.LaborDetailsActivity;
import cn.dordanor.SlingCart.activity.LinkUrlActivity;
import cn.dordanor.SlingCart.activity.LoginActivity;
import cn.dordanor.SlingCart.activity.MainActivity;
import cn.dordanor.SlingCart.activity.MapLoadActivity;
import cn.dordanor.SlingCart.activity.PeopleSearchRecyclerActivity;
import cn.dordanor.SlingCart.activity.ProjectRecruitRecyclerActivity;
import cn.dordanor.SlingCart.activity.TeamDetailsActivity;
import cn.dordanor.SlingCart.activity.TeamProjectDetailsActivity;
import cn.dordanor.SlingCart.activity.fragment.main1.BaseMain1Fragment;
import cn.dordanor.SlingCart.activity.fragment.main1.GroupRecruitFragment;
import cn.dordanor.SlingCart.activity.fragment.main1.GroupSearchFragment;
import cn.dordanor.SlingCart.activity.fragment.main1.PeopleSerchFragment;
import cn.dordanor.SlingCart.activity.fragment.main1.ProjectRecruitFragment;

/** The home tab, the full lists with their filters and paging, the details, applying and joining. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    /** Where the host's GPS puts the user: West Lake, Hangzhou. */
    private static final String HERE = "120.15,30.25";
    /**
     * Replaced in setUp before every test; its store is where tests add accounts and posts and
     * read orders.
     */
    private Backend backend;
    /**
     * Certified accounts rebuilt per test; each is created with a different one-digit value as the
     * third argument of addCertified.
     */
    private Store.Account company, team, labourer;

    @Before
    public void setUp() {
        // App.fresh must run first: it empties the store and resets the process-wide constants, so
        // posts, orders or a login from an earlier test cannot leak into this one.
        backend = App.fresh();
        company = backend.store.addCertified("13800000003", "pw", "3", "建设公司");
        team = backend.store.addCertified("13800000002", "pw", "2", "一队");
        labourer = backend.store.addCertified("13800000001", "pw", "1", "张三");
        // Must precede any App.start, because the home tab locates the user as soon as it is
        // built.
        locate();
    }

    /** The host grants the location, turns GPS on, has a fix in Hangzhou and its place names. */
    private static void locate() {
        // The geocoder shadow hands back this single address for lookups, so the app takes its
        // province and city names from it rather than from the coordinates.
        Address place = new Address(Locale.CHINA);
        place.setAdminArea("浙江省");
        place.setLocality("杭州市");
        shadowOf(TencentLocationManager.getInstance(RuntimeEnvironment.getApplication()).getGeocoder())
                .setFromLocation(Collections.singletonList(place));
        // Same coordinates as HERE, which the home test compares against the app's stored
        // longitude and latitude.
        App.locate(120.15, 30.25);
    }

    /** An approved project or recruitment needing two 钢筋绑扎 workers. */
    private Store.Post invite(Store.Account owner, String kind, String title, String areaId, String longlat, String iden) {
        // The default work need is a one-entry JSON array asking for two workers of post 1001;
        // detail screens then list one row, which post() reports as "1 钢筋绑扎".
        return invite(owner, kind, title, areaId, longlat, iden,
                "[{\"kindId\":\"1\",\"workCateId\":\"101\",\"postId\":\"1001\",\"level\":\"3\",\"count\":\"2\"}]");
    }

    private Store.Post invite(Store.Account owner, String kind, String title, String areaId, String longlat, String iden,
                              String workNeed) {
        // After uid, kind and state, addPost takes alternating key and value strings; the address
        // is derived from the title. The iden value picks who sees a project on the home tab: in
        // the home test a guest who chose click_person sees the iden "1" projects, while the team
        // account sees only the iden "2" one.
        return backend.store.addPost(owner.uid, kind, Store.APPROVED, "title", title, "areaId", areaId,
                "address", title + "工地", "longlat", longlat, "iden", iden, "workTime", "2025-05-01", "stayArrangeId", "1",
                "payTypeId", "2", "projectIntroduce", "主体施工", "workNeed", workNeed);
    }

    /** An approved "seeking work" post: a labourer's posts or a team's categories. */
    private Store.Post seek(Store.Account owner, String kind, String areaId, String longlat, String workIds) {
        // The key for the work ids depends on the kind: a labourer's LABOUR_SEEK post stores post
        // ids such as 1001 under workContentId, any other kind stores category ids such as 101
        // under workNeedId.
        return backend.store.addPost(owner.uid, kind, Store.APPROVED, "areaId", areaId, "address", "西湖区",
                "longlat", longlat, Store.LABOUR_SEEK.equals(kind) ? "workContentId" : "workNeedId", workIds, "experienceYear", "5", "nativePalceId", "330200",
                "experienceDescription", "做过五年钢筋", "intention", "杭州市内");
    }

    /**
     * Returns the first added fragment of that class, or null while the activity has not added it
     * yet; callers poll rather than fail on null.
     */
    private static <F extends Fragment> F fragment(Activity main, Class<F> cls) {
        for (Fragment f : ((AppCompatActivity) main).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        return null;
    }

    /** Lays a list out tall, so every row is bound, and returns its rows. */
    private static List<View> rows(RecyclerView list) {
        // A 30000 px exact height makes the RecyclerView lay out every row as a child; with a
        // screen-sized height only the visible rows would exist, and a twelve-row list would be
        // cut short.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 30000);
        // Rows are collected in child order, which the tests compare against an expected ordered
        // list.
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(list.getChildAt(i));
        }
        return out;
    }

    /** The text of a view in each row a list shows. */
    private static List<String> shown(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) {
            TextView t = row.findViewById(id);
            // Rows lacking that view add nothing, so the result holds only the texts of rows that
            // carry it.
            if (t != null) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }

    /** The titles a home page shows, or none while it is not built. */
    private static List<String> titles(Activity main, Class<? extends BaseMain1Fragment> page, int id) {
        BaseMain1Fragment f = fragment(main, page);
        // Yields an empty list instead of throwing while the page or its recyclerView is not
        // built, so waitFor can keep polling.
        return f == null || f.recyclerView == null ? Collections.<String>emptyList() : shown(f.recyclerView, id);
    }

    private static void waitFor(Activity main, Class<? extends BaseMain1Fragment> page, int id, String... expected) {
        // List equality checks order as well as content; called with no expected titles it waits
        // until the page shows no rows at all.
        Wait.until(() -> titles(main, page, id).equals(Arrays.asList(expected)));
    }

    /** Picks a row in a drop-down column. */
    private static void pick(ListView list, String text) {
        // Matches a row by the text of its DropdownItemObject; String.valueOf turns a null text
        // into "null" instead of throwing.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(((DropdownItemObject) list.getAdapter().getItem(i)).text))) {
                list.performItemClick(null, i, i);
                App.idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The home tab, once it has located the user and built its two pages. */
    private static Activity home(Activity main, Class<? extends BaseMain1Fragment> page) {
        // The page fragment only appears once the home tab has built its pages, so this poll also
        // waits for the location step.
        Wait.until(() -> fragment(main, page) != null);
        return main;
    }

    /** A guest who chose an identity (click_person, click_group, click_company) on the home tab. */
    private static Activity guest(int identity, Class<? extends BaseMain1Fragment> page) {
        // On a fresh start the screen GuideActivity routes to offers the identity choices; after
        // the click the next started activity must be MainActivity or App.next fails.
        Activity first = App.start();
        App.click(first, identity);
        return home(App.next(first, MainActivity.class), page);
    }

    /** Waits until a full list shows these rows, every page it asked for loaded. */
    private static void listed(Activity screen, int id, String... expected) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        try {
            // Both conditions must hold at once: the rows match and the adapter is not waiting for
            // a page, so a match seen while a further page is still on its way does not pass
            // early.
            Wait.until(() -> shown(list, id).equals(Arrays.asList(expected)) && !App.loading(list));
        } catch (AssertionError e) {
            // Rethrows the timeout with the rows actually shown, which the bare wait failure would
            // not report.
            throw new AssertionError("shown: " + shown(list, id), e);
        }
    }

    /** Opens a drop-down filter and picks its rows, column by column. */
    private static void filter(Activity screen, int button, int column, String... rows) {
        // The button opens the filter; child i of the column view is the ListView for column i,
        // and each column waits for its adapter to fill, since rows may load after the view
        // appears.
        App.click(screen, button);
        DropdownColumnView view = screen.findViewById(column);
        for (int i = 0; i < rows.length; i++) {
            ListView list = (ListView) view.getChildAt(i);
            Wait.until(() -> list.getAdapter().getCount() > 0);
            pick(list, rows[i]);
        }
    }

    /** Clicks a view in the row of a list that shows this text. */
    private static void clickRow(RecyclerView list, String text, int id) {
        for (View row : rows(list)) {
            // A row matches when any TextView inside it shows exactly this text; the id view in
            // that same row is then clicked, so the id must exist in the row.
            if (App.find(row, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString())) != null) {
                row.findViewById(id).performClick();
                App.idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Taps the button of the latest ContactTelDialog (tv_cancel carries "确认" where the code swaps them); toasts start anew. */
    private static void answer(int button) {
        // Clearing the shown toasts first means App.toast afterwards only sees toasts raised by
        // this answer.
        ShadowToast.reset();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        App.idle();
    }

    @Test
    public void homeTabLocatesThenShowsBannerNoticesAndTheListsOfTheCity() throws Exception {
        // Two iden "1" projects in 330100 at different distances from HERE, one iden "2" project,
        // one in another area, and one team recruitment; the expected order below puts 近的项目
        // (120.16) before 远的项目 (120.30) although it was added later, so the home list sorts by
        // distance from the fix.
        invite(company, Store.COMPANY_INVITE, "远的项目", "330100", "120.30,30.30", "1");
        invite(company, Store.COMPANY_INVITE, "近的项目", "330100", "120.16,30.25", "1");
        invite(company, Store.COMPANY_INVITE, "班组项目", "330100", "120.16,30.25", "2");
        invite(company, Store.COMPANY_INVITE, "宁波项目", "330200", "121.55,29.87", "1");
        invite(team, Store.GROUP_INVITE, "一队招工", "330100", "120.17,30.26", "");

        Activity main = guest(R.id.click_person, ProjectRecruitFragment.class);
        waitFor(main, ProjectRecruitFragment.class, R.id.tv_title, "近的项目", "远的项目");
        waitFor(main, GroupRecruitFragment.class, R.id.tv_title, "一队招工");
        assertEquals("杭州市", App.text(main, R.id.tv_currentcity));
        // The located city is also written to process-wide constants, which later list requests
        // read.
        assertEquals("330100", Constant.CityId);
        assertEquals(HERE, Constant.longitude + "," + Constant.latitude);

        // the notices roll in tv_notice; a tap on the banner opens its link
        Wait.until(() -> ((TextView) ((ViewGroup) main.findViewById(R.id.tv_notice)).getChildAt(0)).getText().length() > 0);
        assertEquals("平台上线，发布项目免费", ((TextView) ((ViewGroup) main.findViewById(R.id.tv_notice)).getChildAt(0)).getText().toString());
        // The banner's first child is a ViewPager; measuring and laying it out creates its page
        // views so the first page can receive a click.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 1080, 360);
        banner.getChildAt(0).performClick();
        // App.started only peeks at the intent, so getNextStartedActivity on the next line can
        // still read its LinkUrl extra.
        assertEquals(LinkUrlActivity.class.getName(), App.started(main));
        assertEquals(backend.url() + "basic/NewsDetail.aspx?id=1", shadowOf(main).getNextStartedActivity().getStringExtra("LinkUrl"));

        // another city: the lists follow
        App.area(main, R.id.tv_currentcity, "浙江省", "宁波市");
        assertEquals("宁波市", App.text(main, R.id.tv_currentcity));
        waitFor(main, ProjectRecruitFragment.class, R.id.tv_title, "宁波项目");
        waitFor(main, GroupRecruitFragment.class, R.id.tv_title);

        // pull to refresh asks again
        invite(company, Store.COMPANY_INVITE, "新的宁波项目", "330200", "121.56,29.87", "1");
        SwipeRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        // The listener is read from SwipeRefreshLayout's private mListener and invoked directly,
        // standing in for a pull gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        waitFor(main, ProjectRecruitFragment.class, R.id.tv_title, "宁波项目", "新的宁波项目");

        // the other identities see their own two lists
        seek(labourer, Store.LABOUR_SEEK, "330100", "120.15,30.26", "1001");
        seek(team, Store.GROUP_SEEK, "330100", "120.15,30.26", "101");
        // startAs saves the account's login and starts the app again, so the home tab builds the
        // pages for that account's identity.
        Activity teamMain = App.startAs(team);
        waitFor(teamMain, ProjectRecruitFragment.class, R.id.tv_title, "班组项目");
        waitFor(teamMain, PeopleSerchFragment.class, R.id.tv_username, "张三");
        Activity companyMain = App.startAs(company);
        waitFor(companyMain, GroupSearchFragment.class, R.id.tv_title, "一队");
        waitFor(companyMain, PeopleSerchFragment.class, R.id.tv_username, "张三");
    }

    @Test
    public void projectListPagesAndFiltersByAreaWorkAndDistance() {
        invite(company, Store.COMPANY_INVITE, "宁波项目", "330200", "121.55,29.87", "1",
                "[{\"kindId\":\"1\",\"workCateId\":\"102\",\"postId\":\"1003\",\"level\":\"2\",\"count\":\"4\"}]");
        // Eleven Hangzhou projects at longitude 120.15 + i/100 plus an older Ningbo one; for i = 3
        // the project sits at 120.18 and fills newest[8] and nearest[2]. The Ningbo project is
        // both oldest and farthest, so it ends both orders.
        String[] newest = new String[12], nearest = new String[12];
        for (int i = 1; i <= 11; i++) {
            invite(company, Store.COMPANY_INVITE, "项目" + i, "330100", (120.15 + i / 100.0) + ",30.25", "1");
            newest[11 - i] = "项目" + i;
            nearest[i - 1] = "项目" + i;
        }
        newest[11] = nearest[11] = "宁波项目";
        Activity main = guest(R.id.click_person, ProjectRecruitFragment.class);
        App.click(main, R.id.ll_project_recruit);
        Activity list = App.next(main, ProjectRecruitRecyclerActivity.class);
        // The unfiltered full list comes newest first, and listed waits until every page the
        // twelve rows need has loaded.
        listed(list, R.id.tv_title, newest);

        filter(list, R.id.btn1, R.id.lv1, "距离排序");
        listed(list, R.id.tv_title, nearest);
        // Province then city restricts to the one 330200 post; picking 全部 as the city widens back
        // to the whole province, which brings back all twelve rows in distance order.
        filter(list, R.id.btn2, R.id.lv2, "浙江省", "宁波市");
        listed(list, R.id.tv_title, "宁波项目");
        filter(list, R.id.btn2, R.id.lv2, "浙江省", "全部");
        listed(list, R.id.tv_title, nearest);
        // Only the Ningbo project needs post 1003 under category 102, so this work filter leaves
        // it alone, and the button then shows the picked post.
        filter(list, R.id.btn3, R.id.lv3, "木工", "模板支护");
        listed(list, R.id.tv_title, "宁波项目");
        assertEquals("模板支护", App.text(list, R.id.btn3));
    }

    @Test
    public void recruitmentLabourerAndTeamListsFilterByWorkLevelAndArea() {
        Store.Account li = backend.store.addCertified("13800000011", "pw", "1", "李四");
        Store.Account team2 = backend.store.addCertified("13800000012", "pw", "2", "二队");
        // Set on the store's account after creation, making the labourer the only level-3 worker
        // for the 3级 filter below.
        labourer.level = "3";
        invite(team, Store.GROUP_INVITE, "钢筋招工", "330100", "120.16,30.25", "");
        invite(team, Store.GROUP_INVITE, "木工招工", "330100", "120.17,30.25", "",
                "[{\"kindId\":\"1\",\"workCateId\":\"102\",\"postId\":\"1003\",\"level\":\"2\",\"count\":\"1\"}]");
        seek(labourer, Store.LABOUR_SEEK, "330100", "120.16,30.25", "1001");
        seek(li, Store.LABOUR_SEEK, "330100", "120.17,30.25", "1003");
        seek(team, Store.GROUP_SEEK, "330100", "120.16,30.25", "101");
        seek(team2, Store.GROUP_SEEK, "320100", "118.80,32.06", "201");

        Activity main = guest(R.id.click_person, GroupRecruitFragment.class);
        App.click(main, R.id.ll_group_recruit);
        Activity recruits = App.next(main, GroupRecruitRecyclerActivity.class);
        // 木工招工 was added last though it lies farther, so this full list also comes newest first.
        listed(recruits, R.id.tv_title, "木工招工", "钢筋招工");
        filter(recruits, R.id.btn3, R.id.lv3, "木工", "模板支护");
        listed(recruits, R.id.tv_title, "木工招工");

        // Each guest call starts the app anew and chooses another identity; no login was saved, so
        // these remain guests.
        main = guest(R.id.click_group, PeopleSerchFragment.class);
        App.click(main, R.id.ll_people_serch);
        Activity people = App.next(main, PeopleSearchRecyclerActivity.class);
        listed(people, R.id.tv_username, "李四", "张三");
        filter(people, R.id.btn4, R.id.lv4, "3级");
        listed(people, R.id.tv_username, "张三");
        filter(people, R.id.btn4, R.id.lv4, "全部");
        listed(people, R.id.tv_username, "李四", "张三");

        main = guest(R.id.click_company, GroupSearchFragment.class);
        App.click(main, R.id.ll_group_search);
        Activity teams = App.next(main, GroupSearchRecyclerActivity.class);
        listed(teams, R.id.tv_title, "二队", "一队");
        // Only team2's post uses area id 320100 rather than 330100, so it alone remains under 江苏省;
        // 全部区域 in both columns then lifts the area filter.
        filter(teams, R.id.btn2, R.id.lv2, "江苏省", "全部");
        listed(teams, R.id.tv_title, "二队");
        filter(teams, R.id.btn2, R.id.lv2, "全部区域", "全部区域");
        listed(teams, R.id.tv_title, "二队", "一队");
        // Category 101 is the one the first team's GROUP_SEEK post names, so this work filter
        // keeps only 一队.
        filter(teams, R.id.btn3, R.id.lv3, "土建", "钢筋工");
        listed(teams, R.id.tv_title, "一队");
    }

    private static String post(Activity detail) {
        ListView needs = detail.findViewById(R.id.lv_projectlist);
        // Builds row 0 of the work-need list straight from its adapter, then reports the row count
        // and that row's post name, e.g. "1 钢筋绑扎".
        TextView post = needs.getAdapter().getView(0, null, needs).findViewById(R.id.tv_postname);
        return needs.getAdapter().getCount() + " " + post.getText();
    }

    /** The number the app dialled last from this screen. */
    private static String dialled(Activity screen) {
        // Checks the last started intent is a call, then consumes it to read its tel: URI.
        assertEquals(Intent.ACTION_CALL, App.started(screen));
        return shadowOf(screen).getNextStartedActivity().getData().toString();
    }

    @Test
    public void detailsOpenFromRowsWithTheirWorkContactsAndRoute() {
        invite(company, Store.COMPANY_INVITE, "近的项目", "330100", "120.16,30.25", "1");
        invite(team, Store.GROUP_INVITE, "一队招工", "330100", "120.17,30.26", "");
        seek(labourer, Store.LABOUR_SEEK, "330100", "120.15,30.26", "1001");
        seek(team, Store.GROUP_SEEK, "330100", "120.15,30.26", "101");
        // Granted beforehand so confirming a dial starts the call intent directly, without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);

        Activity main = home(App.startAs(company), PeopleSerchFragment.class);
        waitFor(main, PeopleSerchFragment.class, R.id.tv_username, "张三");
        clickRow(fragment(main, PeopleSerchFragment.class).recyclerView, "张三", R.id.ll_labor);
        Activity labour = App.next(main, LaborDetailsActivity.class);
        Wait.until(() -> App.text(labour, R.id.tv_username).equals("张三"));
        // The labourer's post sits 0.01° of latitude north of HERE, about 1.1 km.
        assertEquals("1.1km", App.text(labour, R.id.tv_distance));
        assertEquals("钢筋绑扎", ((TextView) ((ViewGroup) labour.findViewById(R.id.id_flowlayout1)).getChildAt(0)).getText().toString());
        App.click(labour, R.id.click_usertel);
        // ContactTelDialog's tv_confirm is tapped to dial here, while the apply dialogs in the
        // last test confirm through tv_cancel.
        answer(R.id.tv_confirm);
        assertEquals("tel:13800000001", dialled(labour));
        App.click(labour, R.id.click_adress);
        assertEquals(MapLoadActivity.class.getName(), App.started(labour));
        // The map screen receives the seek post's coordinates as the longlat extra.
        assertEquals("120.15,30.26", shadowOf(labour).getNextStartedActivity().getStringExtra("longlat"));

        waitFor(main, GroupSearchFragment.class, R.id.tv_title, "一队");
        clickRow(fragment(main, GroupSearchFragment.class).recyclerView, "一队", R.id.ll_team);
        Activity group = App.next(main, TeamDetailsActivity.class);
        Wait.until(() -> App.text(group, R.id.tv_name).equals("一队"));
        assertEquals(2, ((ViewGroup) group.findViewById(R.id.id_flowlayout2)).getChildCount());
        App.click(group, R.id.iv_officialtel);
        answer(R.id.tv_confirm);
        assertEquals("tel:4008001234", dialled(group));

        main = home(App.startAs(labourer), GroupRecruitFragment.class);
        waitFor(main, ProjectRecruitFragment.class, R.id.tv_title, "近的项目");
        clickRow(fragment(main, ProjectRecruitFragment.class).recyclerView, "近的项目", R.id.ll_project_recruit);
        Activity project = App.next(main, TeamProjectDetailsActivity.class);
        Wait.until(() -> App.text(project, R.id.tv_title).equals("近的项目"));
        assertEquals("1 钢筋绑扎", post(project));
        assertEquals("建设公司", App.text(project, R.id.tv_companyname));

        waitFor(main, GroupRecruitFragment.class, R.id.tv_title, "一队招工");
        clickRow(fragment(main, GroupRecruitFragment.class).recyclerView, "一队招工", R.id.ll_project_recruit);
        Activity recruit = App.next(main, GroupInviteDetailsActivity.class);
        Wait.until(() -> App.text(recruit, R.id.tv_title).equals("一队招工"));
        assertEquals("招聘详情", App.text(recruit, R.id.title));
        assertEquals("一队", App.text(recruit, R.id.tv_groupname1));
        assertEquals("1 钢筋绑扎", post(recruit));
    }

    @Test
    public void aProjectOpenedWithoutSideIdenShowsItsWorkNeeds() {
        Store.Post p = invite(company, Store.COMPANY_INVITE, "近的项目", "330100", "120.16,30.25", "1");
        // The home tab is started and awaited first, so the app's process-wide state is as after
        // this login before the detail screen is built outside the app's own navigation.
        home(App.startAs(labourer), ProjectRecruitFragment.class);
        // Only id and state are passed, no side iden; the screen then hides its submit button yet
        // still lists the project's work needs.
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), TeamProjectDetailsActivity.class)
                .putExtra("id", p.id).putExtra("state", "1");
        Activity project = Robolectric.buildActivity(TeamProjectDetailsActivity.class, mine).setup().get();
        Wait.until(() -> App.text(project, R.id.tv_title).equals("近的项目"));
        assertEquals(View.GONE, project.findViewById(R.id.tv_submit).getVisibility());
        assertEquals("1 钢筋绑扎", post(project));
    }

    @Test
    public void applyAndJoinAfterConfirmingBecomeOrdersOnlyOnce() {
        Store.Post project = invite(company, Store.COMPANY_INVITE, "劳务项目", "330100", "120.16,30.25", "1");
        Store.Post teamProject = invite(company, Store.COMPANY_INVITE, "班组项目", "330100", "120.16,30.25", "2");
        Store.Post recruit = invite(team, Store.GROUP_INVITE, "一队招工", "330100", "120.17,30.26", "");

        Activity guest = guest(R.id.click_person, ProjectRecruitFragment.class);
        waitFor(guest, ProjectRecruitFragment.class, R.id.tv_title, "劳务项目");
        // A guest tapping apply is sent to LoginActivity instead of getting a dialog.
        clickRow(fragment(guest, ProjectRecruitFragment.class).recyclerView, "劳务项目", R.id.click_tel);
        assertEquals(LoginActivity.class.getName(), App.started(guest));

        Activity main = home(App.startAs(labourer), ProjectRecruitFragment.class);
        waitFor(main, ProjectRecruitFragment.class, R.id.tv_title, "劳务项目");
        clickRow(fragment(main, ProjectRecruitFragment.class).recyclerView, "劳务项目", R.id.click_tel);
        // Per answer's note, tv_cancel carries the confirm label in this dialog, so this tap
        // applies; the order records the post and the applicant as otherUid.
        answer(R.id.tv_cancel);
        App.toast("申请成功，请等待对方确认");
        assertEquals(1, backend.store.orders.size());
        assertEquals(project.id, backend.store.orders.get(0).postId);
        assertEquals(labourer.uid, backend.store.orders.get(0).otherUid);

        clickRow(fragment(main, ProjectRecruitFragment.class).recyclerView, "劳务项目", R.id.ll_project_recruit);
        Activity detail = App.next(main, TeamProjectDetailsActivity.class);
        App.click(detail, R.id.tv_submit);
        answer(R.id.tv_cancel);
        // Applying again from the detail screen only raises the already-applied toast, and the
        // order count stays at one.
        App.toast("您已申请过，请等待对方确认");
        assertEquals(1, backend.store.orders.size());

        waitFor(main, GroupRecruitFragment.class, R.id.tv_title, "一队招工");
        clickRow(fragment(main, GroupRecruitFragment.class).recyclerView, "一队招工", R.id.ll_project_recruit);
        Activity join = App.next(main, GroupInviteDetailsActivity.class);
        App.click(join, R.id.tv_submit);
        answer(R.id.tv_cancel);
        App.toast("申请成功，请等待对方确认");
        // The join's order is read at index 0, so the store's newest order comes first; the
        // recruitment's owner, the team, is its ownerUid.
        assertEquals(recruit.id, backend.store.orders.get(0).postId);
        assertEquals(team.uid, backend.store.orders.get(0).ownerUid);

        main = home(App.startAs(team), ProjectRecruitFragment.class);
        App.click(main, R.id.ll_project_recruit);
        Activity list = App.next(main, ProjectRecruitRecyclerActivity.class);
        // The team's full project list shows only the iden "2" project, and applying to it records
        // the team as the applicant.
        listed(list, R.id.tv_title, "班组项目");
        clickRow(list.findViewById(R.id.recyclerView), "班组项目", R.id.click_tel);
        answer(R.id.tv_cancel);
        App.toast("申请成功，请等待对方确认");
        assertEquals(teamProject.id, backend.store.orders.get(0).postId);
        assertEquals(team.uid, backend.store.orders.get(0).otherUid);
    }
}
