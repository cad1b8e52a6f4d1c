package cn.dordanor.SlingCart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import backend.Backend;
import backend.Store;
import cn.dordanor.SlingCart.activity.FirstActivity;
import cn.dordanor.SlingCart.activity.LinkUrlActivity;
import cn.dordanor.SlingCart.activity.MainActivity;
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
    private Backend backend;
    private Store.Account company, team, labourer;

    @Before
    public void setUp() {
        backend = App.fresh();
        company = backend.store.addCertified("13800000003", "pw", "3", "建设公司");
        team = backend.store.addCertified("13800000002", "pw", "2", "一队");
        labourer = backend.store.addCertified("13800000001", "pw", "1", "张三");
        locate();
    }

    /** The host grants the location, turns GPS on, has a fix in Hangzhou and its place names. */
    private static void locate() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Address place = new Address(Locale.CHINA);
        place.setAdminArea("浙江省");
        place.setLocality("杭州市");
        shadowOf(TencentLocationManager.getInstance(app).getGeocoder()).setFromLocation(Collections.singletonList(place));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(120.15);
        fix.setLatitude(30.25);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
    }

    /** An approved project or recruitment needing two 钢筋绑扎 workers. */
    private Store.Post invite(Store.Account owner, String kind, String title, String areaId, String longlat, String iden) {
        Store.Post p = backend.store.addPost(owner.uid, kind, Store.APPROVED, "title", title, "areaId", areaId,
                "address", title + "工地", "longlat", longlat, "iden", iden, "workTime", "2025-05-01", "stayArrangeId", "1",
                "payTypeId", "2", "projectIntroduce", "主体施工");
        Map<String, String> need = new LinkedHashMap<>();
        need.put("kindId", "1");
        need.put("workCateId", "101");
        need.put("postId", "1001");
        need.put("level", "3");
        need.put("count", "2");
        p.workNeed.add(need);
        return p;
    }

    /** An approved "seeking work" post: a labourer's posts or a team's categories. */
    private Store.Post seek(Store.Account owner, String kind, String areaId, String longlat, String workIds) {
        return backend.store.addPost(owner.uid, kind, Store.APPROVED, "areaId", areaId, "address", "西湖区",
                "longlat", longlat, "workIds", workIds, "experienceYear", "5", "nativePalceId", "330200",
                "experienceDescription", "做过五年钢筋", "intention", "杭州市内");
    }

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
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 30000);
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
            if (t != null) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }

    /** The titles a home page shows, or none while it is not built. */
    private static List<String> titles(Activity main, Class<? extends BaseMain1Fragment> page, int id) {
        BaseMain1Fragment f = fragment(main, page);
        return f == null || f.recyclerView == null ? Collections.<String>emptyList() : shown(f.recyclerView, id);
    }

    private static void waitFor(Activity main, Class<? extends BaseMain1Fragment> page, int id, String... expected) {
        Wait.until(() -> titles(main, page, id).equals(Arrays.asList(expected)));
    }

    /** Picks a row in a list view (a dialog's or a drop-down column's). */
    private static void pick(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (text.equals(item instanceof String ? item : String.valueOf(((fj.dropdownmenu.lib.pojo.DropdownItemObject) item).text))) {
                list.performItemClick(null, i, i);
                App.idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void homeTabLocatesThenShowsBannerNoticesAndTheListsOfTheCity() throws Exception {
        invite(company, Store.COMPANY_INVITE, "远的项目", "330100", "120.30,30.30", "1");
        invite(company, Store.COMPANY_INVITE, "近的项目", "330100", "120.16,30.25", "1");
        invite(company, Store.COMPANY_INVITE, "班组项目", "330100", "120.16,30.25", "2");
        invite(company, Store.COMPANY_INVITE, "宁波项目", "330200", "121.55,29.87", "1");
        invite(team, Store.GROUP_INVITE, "一队招工", "330100", "120.17,30.26", "");

        Activity first = App.start();
        App.click(first, R.id.click_person);
        Activity main = App.next(first, MainActivity.class);
        waitFor(main, ProjectRecruitFragment.class, R.id.tv_title, "近的项目", "远的项目");
        waitFor(main, GroupRecruitFragment.class, R.id.tv_title, "一队招工");
        assertEquals("杭州市", ((TextView) main.findViewById(R.id.tv_currentcity)).getText().toString());
        assertEquals("330100", Constant.CityId);
        assertEquals("120.15,30.25", Constant.longitude + "," + Constant.latitude);

        // the notices roll in tv_notice; a tap on the banner opens its link
        Wait.until(() -> ((TextView) ((ViewGroup) main.findViewById(R.id.tv_notice)).getChildAt(0)).getText().length() > 0);
        assertEquals("平台上线，发布项目免费", ((TextView) ((ViewGroup) main.findViewById(R.id.tv_notice)).getChildAt(0)).getText().toString());
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 1080, 360);
        banner.getChildAt(0).performClick();
        assertEquals(LinkUrlActivity.class.getName(), App.started(main));
        assertEquals(backend.url() + "basic/NewsDetail.aspx?id=1", shadowOf(main).getNextStartedActivity().getStringExtra("LinkUrl"));

        // another city: the lists follow
        App.click(main, R.id.tv_currentcity);
        ListView cities = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        Wait.until(() -> cities.getAdapter().getCount() > 0);
        pick(cities, "浙江省");
        pick(cities, "宁波市");
        assertEquals("宁波市", ((TextView) main.findViewById(R.id.tv_currentcity)).getText().toString());
        waitFor(main, ProjectRecruitFragment.class, R.id.tv_title, "宁波项目");
        waitFor(main, GroupRecruitFragment.class, R.id.tv_title);

        // pull to refresh asks again
        invite(company, Store.COMPANY_INVITE, "新的宁波项目", "330200", "121.56,29.87", "1");
        SwipeRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        waitFor(main, ProjectRecruitFragment.class, R.id.tv_title, "宁波项目", "新的宁波项目");

        // the other identities see their own two lists
        seek(labourer, Store.LABOUR_SEEK, "330100", "120.15,30.26", "1001");
        seek(team, Store.GROUP_SEEK, "330100", "120.15,30.26", "101");
        Activity teamMain = App.startAs(team);
        waitFor(teamMain, ProjectRecruitFragment.class, R.id.tv_title, "班组项目");
        waitFor(teamMain, PeopleSerchFragment.class, R.id.tv_username, "张三");
        Activity companyMain = App.startAs(company);
        waitFor(companyMain, GroupSearchFragment.class, R.id.tv_title, "一队");
        waitFor(companyMain, PeopleSerchFragment.class, R.id.tv_username, "张三");
    }
}
