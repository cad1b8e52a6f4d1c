/*
 * Robolectric tests that drive the app's publishing screens through their UI against an in-memory
 * Backend, then read the resulting Store.Post records. The private helpers imitate user gestures:
 * opening and confirming dialogs, laying out lists so rows can be tapped, and returning child
 * screens' results to their parents the way the system would. Each test signs in a certified
 * account, opens the publishing screen that account reaches, fills it in, confirms, and checks the
 * stored fields. Most tests then have the operator refuse the post and reopen it through edit,
 * change one thing and resubmit. After resubmitting, the same post should be back in review with
 * the rest of its fields unchanged.
 */
package cn.dordanor.SlingCart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import backend.Store;
import cn.dordanor.SlingCart.activity.GroupReleaseActivity;
import cn.dordanor.SlingCart.activity.LaborReleaseActivity;
import cn.dordanor.SlingCart.activity.LaborTypeWorkActivity;
import cn.dordanor.SlingCart.activity.MapSelectActivity;
import cn.dordanor.SlingCart.activity.ProjectInstructionsActivity;
import cn.dordanor.SlingCart.activity.RecruitmentActivity;
import cn.dordanor.SlingCart.activity.ReleaseActivity;
import cn.dordanor.SlingCart.activity.TeamProjectSelsectActivity;
import cn.dordanor.SlingCart.activity.TeamTypeWorkActivity;
import cn.dordanor.SlingCart.activity.TypeWorkActivity;
import cn.dordanor.SlingCart.flowlayout.ProductActivity;
import cn.dordanor.SlingCart.flowlayout.TwoRankPostListActivity;

/** Publishing: projects, job-seeking and team posts, recruitments, and the work-needs list. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    /**
     * Kept as a constant because setUp grants it and the job-seeking test withdraws it again
     * mid-flow.
     */
    private static final String LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;
    private Backend backend;

    @Before
    public void setUp() {
        // Each test gets its own backend, so posts.get(0) in the assertions is the post that test
        // published.
        backend = App.fresh();
        // Both location permissions are granted up front so screens that ask for location do not
        // stop at a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    // ---- the user's gestures on dialogs and child screens ----

    /** Clicks a view that opens a dialog and waits until it shows (some wait for the backend). */
    private static Dialog dialogOf(Activity a, int id) {
        App.click(a, id);
        // Some dialogs appear only after a backend reply. Checking isShowing as well as non-null
        // keeps a dismissed dialog from an earlier step from being returned.
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Turns the picker dialog's wheel (if any) to index and confirms. */
    private static void pick(Dialog d, int index) {
        // Searches the dialog's view tree for a wheel. Dialogs without one, such as the row-delete
        // confirmation, are just confirmed.
        NumberPicker wheel = (NumberPicker) App.find(d.getWindow().getDecorView(), v -> v instanceof NumberPicker);
        if (wheel != null) {
            // The index is zero-based, while the stored ids in these tests are one higher: index 1
            // for the stay arrangement is stored as stayArrangeId "2".
            wheel.setValue(index);
        }
        // Screens use either the framework AlertDialog or the support-library one, so the positive
        // button is looked up through whichever type the dialog has.
        if (d instanceof android.app.AlertDialog) {
            ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.support.v7.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Lets the button's listener and any work it posts finish before the caller reads the
        // screen.
        App.idle();
    }

    /** Confirms the publishing dialog (its "确认"/"确定" button is tv_cancel). */
    private static void confirm(Activity a, int submitId) {
        // The submit button only opens a confirmation dialog. The post is sent when that dialog's
        // tv_cancel view is clicked.
        dialogOf(a, submitId).findViewById(R.id.tv_cancel).performClick();
    }

    /** Hands the child screen's result back to the screen that started it, parcelled as the system does. */
    private static void back(Activity parent, Activity child) {
        // A child screen must finish itself after saving, or there is no result for the parent.
        assertTrue(child.isFinishing());
        Intent result = shadowOf(child).getResultIntent();
        if (result != null) {
            // The result is written to a Parcel and read back, so the parent gets a copy rebuilt
            // from bytes rather than the child's own objects, and extras must survive marshalling
            // as they would between real activities.
            Parcel parcel = Parcel.obtain();
            result.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            result = Intent.CREATOR.createFromParcel(parcel);
            parcel.recycle();
        }
        // Robolectric matches the child's starting intent to the parent's pending request, so
        // onActivityResult runs with the request code the parent used.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), result);
        App.idle();
    }

    /** The map page (Tencent's, outside) returns to its back URL with the picked place. */
    private static void mapPick(Activity a, int id, String name, String latLng) {
        // The address field opens MapSelectActivity, which hosts the map service's location-picker
        // page in a WebView.
        App.click(a, id);
        MapSelectActivity map = App.next(a, MapSelectActivity.class);
        WebView web = map.findViewById(R.id.webView1);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://apis.map.qq.com/tools/locpicker?"));
        // Instead of loading the remote page, the test hands the WebView client the back URL the
        // picker would navigate to. Its latng is latitude first ("30.21,120.21"), and the stored
        // longlat later reads "120.21,30.21".
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://3gimg.qq.com/lightmap/components/"
                + "locationPicker2/back.html?name=" + android.net.Uri.encode(name) + "&latng=" + latLng
                + "&addr=" + android.net.Uri.encode(name) + "&city=x&module=locationPicker");
        // The map screen must have finished on that URL, which back asserts before passing the
        // place on.
        back(a, map);
    }

    /** Types a text in ProjectInstructionsActivity and saves it. */
    private static void instructions(Activity a, int id, String text) {
        App.click(a, id);
        ProjectInstructionsActivity s = App.next(a, ProjectInstructionsActivity.class);
        ((EditText) s.findViewById(R.id.et_content)).setText(text);
        // titleRight saves the text. back then carries it to the opener, where it is later stored,
        // for example as experienceDescription.
        App.click(s, R.id.titleRight);
        back(a, s);
    }

    /** Enters the team work needs: one row, the first kind's second category, level 3, 5 people, 30 days at 300. */
    private static void teamNeeds(Activity a, int id) {
        // Runs the full chain: the work-needs list, one added row edited in TeamTypeWorkActivity,
        // and the list saved back to the opener.
        App.click(a, id);
        TypeWorkActivity list = App.next(a, TypeWorkActivity.class);
        App.click(list, R.id.tv_add);
        TeamTypeWorkActivity row = App.next(list, TeamTypeWorkActivity.class);
        // Kind index 0 with category index 1 is stored as workCateId "102", and level index 2 as
        // level "3".
        pick(dialogOf(row, R.id.click_kind), 0);
        pick(dialogOf(row, R.id.click_workcate), 1);
        pick(dialogOf(row, R.id.click_level), 2);
        App.type(row, R.id.et_number, "5");
        App.type(row, R.id.et_length, "30");
        App.type(row, R.id.et_price, "300");
        // The total is typed rather than computed here: 5 people × 30 days × 300 = 45000, and
        // "45000" is what the stored work need keeps.
        App.type(row, R.id.et_total, "45000");
        App.click(row, R.id.click_save);
        // The row must come back to the list first, and only then can the list's save hand the
        // whole list to the publishing screen. Skipping either step leaves the opener without the
        // row.
        back(list, row);
        App.click(list, R.id.tv_save);
        back(a, list);
    }

    /** Picks stay and pay arrangements (the 2nd and 4th), today as the start and the details. */
    private static void arrangements(Activity a) {
        // Indices 1 and 3 end up stored as stayArrangeId "2" and payTypeId "4".
        pick(dialogOf(a, R.id.click_stayarrange), 1);
        pick(dialogOf(a, R.id.click_paytype), 3);
        // Index 0 on the start-time picker is taken as today.
        pick(dialogOf(a, R.id.click_worktime), 0);
        instructions(a, R.id.click_projectdetails, "二十层住宅");
    }

    /** A list laid out with all its rows. */
    private static RecyclerView laidOut(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // Rows in Robolectric are bound only after a measure and layout. A 720-pixel width with
        // unspecified height lets every row be laid out, so findViewHolderForAdapterPosition can
        // reach any of them.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 720, rv.getMeasuredHeight());
        return rv;
    }

    /** A view in a row of the work-needs list. */
    private static View rowView(Activity list, int row, int id) {
        // Lays the list out afresh on each call, so rows added or removed by an earlier step are
        // seen.
        return laidOut(list, R.id.recyclerView).findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    /** Opens the work-type picker (TwoRankPostListActivity or ProductActivity) and taps the tags. */
    private static Activity tags(Activity a, Class<? extends Activity> picker, String... names) {
        App.click(a, R.id.click_workcontent);
        Activity p = App.next(a, picker);
        // The picker fills its tag list after loading, so the taps wait until rows exist.
        Wait.until(() -> laidOut(p, R.id.product_view).getChildCount() > 0);
        for (String name : names) {
            // Each tag is matched by its exact text, and the list is laid out again for every name
            // before searching.
            App.find(laidOut(p, R.id.product_view), v -> v instanceof TextView && name.equals(((TextView) v).getText().toString()))
                    .performClick();
            App.idle();
        }
        return p;
    }

    /** Opens a publishing screen on one's own post, as "my posts" does. */
    private static <T extends Activity> T edit(Class<T> screen, String id) {
        // Passes the post id the screen loads for editing. RecruitmentActivity also expects a
        // "type" extra of "0".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", id);
        T a = Robolectric.buildActivity(screen, screen == RecruitmentActivity.class ? intent.putExtra("type", "0") : intent)
                .setup().get();
        App.idle();
        return a;
    }

    // ---- jobs ----

    @Test
    public void companyPublishesATeamProjectThenEditsIt() {
        // An account created with "3" reaches ReleaseActivity from ll_release. The accounts in the
        // later tests, with "1" and "2", reach other screens.
        Store.Account co = backend.store.addCertified("13800000003", "pw", "3", "建设公司");
        Activity main = App.startAs(co);
        App.click(main, R.id.ll_release);
        ReleaseActivity rel = App.next(main, ReleaseActivity.class);

        // Submitting the empty form first proves the title is validated before anything is sent.
        App.click(rel, R.id.click_submit);
        App.toast("请填写项目名称");
        // Choosing team stores iden "2". The labour choice in the next test stores "1".
        App.click(rel, R.id.rb_team);
        App.type(rel, R.id.et_projecttitle, "滨江工地");
        App.area(rel, R.id.click_area, "浙江省", "杭州市");
        mapPick(rel, R.id.click_adress, "江南大道1号", "30.21,120.21");

        teamNeeds(rel, R.id.click_workneed);
        assertEquals("已添加工种1", App.text(rel, R.id.tv_workneed));
        arrangements(rel);
        // Needs entered under team do not count once labour is chosen, so submit is refused.
        // Switching back to team restores them and the post goes through.
        App.click(rel, R.id.rb_labor);
        App.click(rel, R.id.click_submit);
        App.toast("请填写所需工种");
        App.click(rel, R.id.rb_team);
        confirm(rel, R.id.click_submit);
        App.toast("发布成功，请等待审核");
        assertTrue(rel.isFinishing());

        // "330100" comes from the picked province and city. lengthUnitId "1" is stored although no
        // length unit was ever picked.
        Store.Post p = backend.store.posts.get(0);
        assertEquals(Store.COMPANY_INVITE, p.kind);
        assertEquals(Store.REVIEW, p.state);
        assertEquals("2", p.get("iden"));
        assertEquals("滨江工地", p.get("title"));
        assertEquals("330100", p.get("areaId"));
        assertEquals("120.21,30.21", p.get("longlat"));
        assertEquals("2", p.get("stayArrangeId"));
        assertEquals("4", p.get("payTypeId"));
        assertEquals("102", p.workNeed.get(0).get("workCateId"));
        assertEquals("3", p.workNeed.get(0).get("level"));
        assertEquals("1", p.workNeed.get(0).get("lengthUnitId"));

        // The operator refuses the post so the owner can edit it. edit then opens the same screen
        // on that post's id.
        backend.operator.refusePost(p.id, "标题不清");
        ReleaseActivity ed = edit(ReleaseActivity.class, p.id);
        // The screen fetches the post before filling the summary, so the test waits for it.
        Wait.until(() -> App.text(ed, R.id.tv_workneed).equals("已添加工种1"));
        assertEquals("浙江省杭州市", App.text(ed, R.id.tv_area));
        assertTrue(((RadioButton) ed.findViewById(R.id.rb_team)).isChecked());
        App.type(ed, R.id.et_projecttitle, "滨江工地二期");
        confirm(ed, R.id.click_submit);
        App.toast("修改成功，请等待审核");
        // Editing updates the existing post in place: the count stays at one, the state returns to
        // REVIEW, and the untouched total stays 45000.
        assertEquals(1, backend.store.posts.size());
        assertEquals(Store.REVIEW, p.state);
        assertEquals("滨江工地二期", p.get("title"));
        assertEquals("45000", p.workNeed.get(0).get("total"));
    }

    /**
     * Tapping work needs before choosing labour or team gives a prompt, and saving an empty list
     * is refused.
     */
    @Test
    public void workNeedsListAddsEditsAndDeletesLabourRows() {
        Activity main = App.startAs(backend.store.addCertified("13800000003", "pw", "3", "建设公司"));
        App.click(main, R.id.ll_release);
        ReleaseActivity rel = App.next(main, ReleaseActivity.class);
        App.click(rel, R.id.click_workneed);
        App.toast("请选择需求");
        App.click(rel, R.id.rb_labor);
        App.click(rel, R.id.click_workneed);
        TypeWorkActivity list = App.next(rel, TypeWorkActivity.class);
        assertEquals("0", App.text(list, R.id.tv_num));
        App.click(list, R.id.tv_save);
        App.toast("请先添加工种");

        // Two rows with identical picks but 3 and 8 people. Kind index 1 and post index 1 are
        // stored as postId "2002", and level index 4 as "5".
        for (String number : new String[]{"3", "8"}) {
            App.click(list, R.id.tv_add);
            LaborTypeWorkActivity row = App.next(list, LaborTypeWorkActivity.class);
            pick(dialogOf(row, R.id.click_kind), 1);
            pick(dialogOf(row, R.id.click_workcate), 0);
            pick(dialogOf(row, R.id.click_post), 1);
            pick(dialogOf(row, R.id.click_level), 4);
            App.type(row, R.id.et_number, number);
            App.type(row, R.id.et_cost, "6000");
            App.click(row, R.id.click_save);
            back(list, row);
        }
        assertEquals("2", App.text(list, R.id.tv_num));
        // Editing row 0 changes its count from 3 to 4. Deleting row 1 is confirmed through a
        // wheel-less dialog, so pick only presses its positive button. The count goes from 2 to 1.
        rowView(list, 0, R.id.tv_editor).performClick();
        LaborTypeWorkActivity row = App.next(list, LaborTypeWorkActivity.class);
        assertEquals("给排水", App.text(row, R.id.tv_post));
        App.type(row, R.id.et_number, "4");
        App.click(row, R.id.click_save);
        back(list, row);
        rowView(list, 1, R.id.tv_delete).performClick();
        pick(ShadowDialog.getLatestDialog(), 0);
        assertEquals("1", App.text(list, R.id.tv_num));
        assertEquals("4", ((TextView) rowView(list, 0, R.id.tv_number)).getText().toString());
        App.click(list, R.id.tv_save);
        back(rel, list);
        assertEquals("已添加工种1", App.text(rel, R.id.tv_workneed));

        App.type(rel, R.id.et_projecttitle, "焊接班");
        App.area(rel, R.id.click_area, "江苏省", "苏州市");
        mapPick(rel, R.id.click_adress, "工业园区", "31.3,120.7");
        arrangements(rel);
        confirm(rel, R.id.click_submit);
        App.toast("发布成功，请等待审核");
        Store.Post p = backend.store.posts.get(0);
        // Only the edited row remains, with count "4" and the typed total "6000".
        assertEquals("1", p.get("iden"));
        assertEquals(1, p.workNeed.size());
        assertEquals("2002", p.workNeed.get(0).get("postId"));
        assertEquals("5", p.workNeed.get(0).get("level"));
        assertEquals("4", p.workNeed.get(0).get("count"));
        assertEquals("6000", p.workNeed.get(0).get("total"));
    }

    @Test
    public void labourerPublishesAJobSeekingPostThenEditsIt() {
        Activity main = App.startAs(backend.store.addCertified("13800000001", "pw", "1", "张三"));
        App.click(main, R.id.ll_release);
        LaborReleaseActivity rel = App.next(main, LaborReleaseActivity.class);
        App.click(rel, R.id.click_submit);
        App.toast("请选择可做项目");

        // Four tags are tapped, but the fourth is refused with the limit toast. Three are kept and
        // stored as workIds "1001,1003,1005".
        Activity posts = tags(rel, TwoRankPostListActivity.class, "钢筋绑扎", "模板支护", "砌砖", "电焊");
        App.toast("所选工种已达上限");
        assertEquals("3", App.text(posts, R.id.tv_projectnum));
        App.click(posts, R.id.tv_save);
        back(rel, posts);
        assertEquals("钢筋绑扎,模板支护,砌砖", App.text(rel, R.id.tv_workcontent));
        App.area(rel, R.id.click_nativepalceid, "江苏省", "南京市");
        App.type(rel, R.id.et_experienceyear, "8");
        App.area(rel, R.id.click_area, "浙江省", "宁波市");
        // location withdrawn: the map page loads all the same
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(LOCATION);
        mapPick(rel, R.id.click_address, "北仑港", "29.9,121.8");
        instructions(rel, R.id.click_experiencedescription, "十年钢筋工");
        instructions(rel, R.id.click_intention, "宁波附近");
        confirm(rel, R.id.click_submit);
        App.toast("发布成功，请等待审核");
        Store.Post p = backend.store.posts.get(0);
        assertEquals(Store.LABOUR_SEEK, p.kind);
        assertEquals("1001,1003,1005", p.get("workIds"));
        assertEquals("320100", p.get("nativePalceId"));
        assertEquals("330200", p.get("areaId"));
        assertEquals("121.8,29.9", p.get("longlat"));
        assertEquals("十年钢筋工", p.get("experienceDescription"));

        backend.operator.refusePost(p.id, "信息不全");
        LaborReleaseActivity ed = edit(LaborReleaseActivity.class, p.id);
        Wait.until(() -> App.text(ed, R.id.tv_workcontent).equals("钢筋绑扎,模板支护,砌砖"));
        // Tapping an already chosen tag deselects it: the count drops from 3 to 2 and workIds
        // becomes "1001,1003".
        posts = tags(ed, TwoRankPostListActivity.class, "砌砖");
        assertEquals("2", App.text(posts, R.id.tv_projectnum));
        App.click(posts, R.id.tv_save);
        back(ed, posts);
        App.type(ed, R.id.et_experienceyear, "9");
        confirm(ed, R.id.click_submit);
        App.toast("修改成功，请等待审核");
        assertEquals(Store.REVIEW, p.state);
        assertEquals("1001,1003", p.get("workIds"));
        assertEquals("9", p.get("experienceYear"));
        // The intention saved at first publishing survives the edit untouched.
        assertEquals("宁波附近", p.get("intention"));
    }

    /**
     * A "2" account reaches GroupReleaseActivity through the recruit entry of the release popup.
     * The screen's title is checked to confirm which screen opened.
     */
    @Test
    public void teamPublishesASeekingWorkPostThenEditsIt() {
        Activity main = App.startAs(backend.store.addCertified("13800000002", "pw", "2", "一队"));
        App.click(main, R.id.ll_release);
        App.popup(R.id.recruit);
        GroupReleaseActivity rel = App.next(main, GroupReleaseActivity.class);
        assertEquals("班组找活", App.text(rel, R.id.tv_title));

        Activity cates = tags(rel, ProductActivity.class, "木工", "焊工");
        App.click(cates, R.id.tv_save);
        back(rel, cates);
        App.area(rel, R.id.click_nativepalceid, "北京市", "北京市");
        App.type(rel, R.id.et_experienceyear, "12");
        App.area(rel, R.id.click_area, "上海市", "上海市");
        mapPick(rel, R.id.click_address, "浦东新区", "31.2,121.5");
        confirm(rel, R.id.click_submit);
        App.toast("发布成功，请等待审核");
        Store.Post p = backend.store.posts.get(0);
        assertEquals(Store.GROUP_SEEK, p.kind);
        assertEquals("102,202", p.get("workIds"));
        assertEquals("110100", p.get("nativePalceId"));
        assertEquals("310100", p.get("areaId"));
        // An intention never entered is stored as an empty string, not left out.
        assertEquals("", p.get("intention"));

        backend.operator.refusePost(p.id, "信息不全");
        GroupReleaseActivity ed = edit(GroupReleaseActivity.class, p.id);
        Wait.until(() -> App.text(ed, R.id.tv_workcontent).equals("木工,焊工"));
        instructions(ed, R.id.click_intention, "长期承接");
        confirm(ed, R.id.click_submit);
        App.toast("修改成功，请等待审核");
        assertEquals(Store.REVIEW, p.state);
        assertEquals("长期承接", p.get("intention"));
        // The chosen work types survive an edit that only touched the intention.
        assertEquals("102,202", p.get("workIds"));
    }

    /**
     * An approved company project plus an order tying the company and the team to it make that
     * project show up in the team's project list.
     */
    @Test
    public void teamRecruitsForAProjectItWorksOnThenEditsTheRecruitment() {
        Store.Account team = backend.store.addCertified("13800000002", "pw", "2", "一队");
        Store.Account co = backend.store.addCertified("13800000003", "pw", "3", "建设公司");
        Store.Post project = backend.store.addPost(co.uid, Store.COMPANY_INVITE, Store.APPROVED, "title", "滨江工地",
                "areaId", "330100", "address", "江南大道1号", "longlat", "120.21,30.21");
        Store.Order order = new Store.Order();
        order.id = backend.store.nextId();
        order.postId = project.id;
        order.ownerUid = co.uid;
        order.otherUid = team.uid;
        order.createType = "2";
        order.state = "1";
        backend.store.orders.add(order);

        Activity main = App.startAs(team);
        App.click(main, R.id.ll_release);
        App.popup(R.id.release);
        // Which screen ll_release and the popup start depends on a backend reply, so the test
        // waits until one has started.
        Wait.until(() -> App.started(main) != null);
        TeamProjectSelsectActivity select = App.next(main, TeamProjectSelsectActivity.class);
        Wait.until(() -> select.mAdapter.getData().size() == 1);
        assertEquals("滨江工地", ((TextView) rowView(select, 0, R.id.tv_title)).getText().toString());
        rowView(select, 0, R.id.ll_teamproject).performClick();
        RecruitmentActivity rec = App.next(select, RecruitmentActivity.class);
        Wait.until(() -> App.text(rec, R.id.et_projectname).equals("滨江工地"));
        // The project name is copied from the chosen project and locked against editing.
        assertFalse(rec.findViewById(R.id.et_projectname).isEnabled());
        teamNeeds(rec, R.id.click_typework);
        arrangements(rec);
        confirm(rec, R.id.click_sumbit);
        App.toast("发布成功，请等待审核");
        Store.Post p = backend.store.posts.get(0);
        assertEquals(Store.GROUP_INVITE, p.kind);
        // The recruitment records the project's id as inviteId and copies its title and area.
        assertEquals(project.id, p.get("inviteId"));
        assertEquals("滨江工地", p.get("title"));
        assertEquals("330100", p.get("areaId"));
        assertEquals("5", p.workNeed.get(0).get("count"));

        backend.operator.refusePost(p.id, "工期不明");
        RecruitmentActivity ed = edit(RecruitmentActivity.class, p.id);
        Wait.until(() -> App.text(ed, R.id.tv_workneed).equals("已添加工种1"));
        assertFalse(ed.findViewById(R.id.et_projectname).isEnabled());
        // Edits the stored row through the same list and row screens, changing the people count
        // from 5 to 6.
        App.click(ed, R.id.click_typework);
        TypeWorkActivity list = App.next(ed, TypeWorkActivity.class);
        rowView(list, 0, R.id.tv_editor).performClick();
        TeamTypeWorkActivity row = App.next(list, TeamTypeWorkActivity.class);
        App.type(row, R.id.et_number, "6");
        App.click(row, R.id.click_save);
        back(list, row);
        App.click(list, R.id.tv_save);
        back(ed, list);
        confirm(ed, R.id.click_sumbit);
        App.toast("修改成功，请等待审核");
        assertEquals(Store.REVIEW, p.state);
        assertEquals(project.id, p.get("inviteId"));
        assertEquals("6", p.workNeed.get(0).get("count"));
        // priceUnitId "1" is stored although no price unit was picked.
        assertEquals("1", p.workNeed.get(0).get("priceUnitId"));
    }

    /**
     * With no projects on record, the release entry goes straight to RecruitmentActivity with an
     * editable title. The stored inviteId is "0".
     */
    @Test
    public void teamWithoutProjectsRecruitsUnderItsOwnTitle() {
        Activity main = App.startAs(backend.store.addCertified("13800000002", "pw", "2", "一队"));
        App.click(main, R.id.ll_release);
        App.popup(R.id.release);
        Wait.until(() -> App.started(main) != null);
        RecruitmentActivity rec = App.next(main, RecruitmentActivity.class);
        assertTrue(rec.findViewById(R.id.et_projectname).isEnabled());
        App.click(rec, R.id.click_sumbit);
        App.toast("填写项目标题");

        App.type(rec, R.id.et_projectname, "装修队招工");
        App.area(rec, R.id.click_area, "江苏省", "苏州市");
        mapPick(rec, R.id.click_address, "园区湖东", "31.3,120.7");
        teamNeeds(rec, R.id.click_typework);
        arrangements(rec);
        confirm(rec, R.id.click_sumbit);
        App.toast("发布成功，请等待审核");
        Store.Post p = backend.store.posts.get(0);
        assertEquals("0", p.get("inviteId"));
        assertEquals("装修队招工", p.get("title"));
        assertEquals("320500", p.get("areaId"));
        // As with the map picks elsewhere, the latitude-first "31.3,120.7" is stored longitude
        // first.
        assertEquals("120.7,31.3", p.get("longlat"));
    }
}
