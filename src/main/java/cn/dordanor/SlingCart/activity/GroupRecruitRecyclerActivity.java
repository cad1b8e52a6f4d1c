/*
 * Shows a paged list of group recruitment posts that the user can filter with three dropdown
 * columns: a sort order, a province/city area, and a section/work category. onCreate binds the
 * views, builds the sort column and requests the province-city list and the two-level category
 * list. onSuccess turns those replies into the area and category columns, and it also receives the
 * recruitment pages and the join replies. The fields sequence, areaId, workCateId and nowpage are
 * shared state. The selection callbacks update them and then call groupInviteListPresenter, which
 * rebuilds and signs the list request from them.
 */
package cn.dordanor.SlingCart.activity;

import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.adapter.MainGroupRecruitAdapter;
import cn.dordanor.SlingCart.activity.base.BaseRecyclerActivity;
import cn.dordanor.SlingCart.dialog.ContactTelDialog;
import cn.dordanor.SlingCart.myretrofit.bean.HomeGroupInviteBean;
import cn.dordanor.SlingCart.myretrofit.bean.ProvinceCityBean;
import cn.dordanor.SlingCart.myretrofit.bean.TwoRankWorkCateListBean;
import cn.dordanor.SlingCart.myretrofit.present.GroupInviteListPresenter;
import cn.dordanor.SlingCart.myretrofit.present.LabourSeekGroupPresenter;
import cn.dordanor.SlingCart.myretrofit.present.ProvinceCityPresenter;
import cn.dordanor.SlingCart.myretrofit.present.TwoRankPostListPresenter;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;
import cn.dordanor.SlingCart.retrofit.bean.BaseBean;
import cn.dordanor.SlingCart.util.EmptyUtil;
import cn.dordanor.SlingCart.util.OpenUtil;
import cn.dordanor.SlingCart.util.StringUtil;
import cn.dordanor.SlingCart.util.ToolUtil;

import com.blankj.utilcode.util.EncryptUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import fj.dropdownmenu.lib.concat.DropdownI;
import fj.dropdownmenu.lib.ion.ViewInject;
import fj.dropdownmenu.lib.ion.ViewUtils;
import fj.dropdownmenu.lib.pojo.DropdownItemObject;
import fj.dropdownmenu.lib.utils.DropdownUtils;
import fj.dropdownmenu.lib.view.DropdownButton;
import fj.dropdownmenu.lib.view.DropdownColumnView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupRecruitRecyclerActivity extends BaseRecyclerActivity implements BaseView<Object>, DropdownI.SingleRow, DropdownI.DoubleRow {

    /**
     * The five sort options. Their ids 0 to 4 are sent as the sequence value, and onSingleChanged
     * looks options up here by text.
     */
    private List<DropdownItemObject> itemType;
    /**
     * Provinces with their cities from the last successful reply, kept so the selection callbacks
     * can map the picked text back to province and city ids.
     */
    private List<ProvinceCityBean.Data> data1 = new ArrayList<>();
    /**
     * Sections with their work categories from the last successful reply, used the same way to map
     * a picked name back to a category id.
     */
    private List<TwoRankWorkCateListBean.Data> data2 = new ArrayList<>();
    /**
     * Each dropdown field carries both annotations, so ButterKnife.bind and ViewUtils.injectViews
     * in onCreate can each fill it.
     */
    @ViewInject(R.id.btn1)
    @BindView(R.id.btn1)
    DropdownButton btn1;
    @ViewInject(R.id.btn2)
    @BindView(R.id.btn2)
    DropdownButton btn2;
    @ViewInject(R.id.btn3)
    @BindView(R.id.btn3)
    DropdownButton btn3;
    @ViewInject(R.id.lv1)
    @BindView(R.id.lv1)
    DropdownColumnView lv1;
    @ViewInject(R.id.lv2)
    @BindView(R.id.lv2)
    DropdownColumnView lv2;
    @ViewInject(R.id.lv3)
    @BindView(R.id.lv3)
    DropdownColumnView lv3;
    /**
     * Only ButterKnife binds the mask, and it is handed to both DropdownUtils.init and
     * ViewUtils.injectViews.
     */
    @BindView(R.id.mask)
    View mask;
    /**
     * Empty until a category is picked, and set back to empty by the all-positions choice; it is
     * sent as is in the list request.
     */
    private String workCateId = "";
    //排序类型：0默认,1最新发布,2距离升序,3开工日期由近及远,4开工日期由远及近
    private String sequence = "0";
    /**
     * Kept as a string because it goes straight into the request and its signature;
     * groupInviteListPresenter parses it back into page.
     */
    private String nowpage = "1";
    private String areaId = "";
    /**
     * Area label that onDoubleSingleChanged shows on btn2; while it is empty, the default area
     * text is shown.
     */
    private String City = "";
    private String workCatename = "";
    /**
     * Section last matched in onDoubleSingleChanged; onDoubleChanged only searches categories
     * inside this section.
     */
    private String sectionName = "";
    /**
     * Province last matched in onDoubleSingleChanged; the per-province "全部" entry uses it as the
     * area filter.
     */
    private String provinceId = "";
    private String provinceName = "";
    /**
     * Backing list shared with the adapter; onSuccess changes it in place, so the adapter must
     * keep this same instance.
     */
    private List<HomeGroupInviteBean.Data> data = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_recruit;
    }

    @NonNull
    @Override
    public BaseQuickAdapter getMineOrderAdapter() {
        return new MainGroupRecruitAdapter(R.layout.item_recruit, data);
    }

    /**
     * Fills the sort column, preselects index 0 and registers this activity, so picks arrive in
     * onSingleChanged.
     */
    public void btntype() {
        itemType = new ArrayList<>();
        DropdownItemObject object = new DropdownItemObject(0, "默认", "默认");
        itemType.add(object);
        DropdownItemObject object1 = new DropdownItemObject(1, "最新发布", "最新发布");
        itemType.add(object1);
        DropdownItemObject object2 = new DropdownItemObject(2, "距离升序", "距离升序");
        itemType.add(object2);
        DropdownItemObject object3 = new DropdownItemObject(3, "开工日期由近及远", "开工日期由近及远");
        itemType.add(object3);
        DropdownItemObject object4 = new DropdownItemObject(4, "开工日期由远及近", "开工日期由远及近");
        itemType.add(object4);
        lv1.setSingleRow(this).setSingleRowList(itemType, 0).setButton(btn1).show();
    }

    @Override
    public void getLoadData(int page) {
        // Stores the page number requested by the base class so the next request sends and signs
        // it.
        nowpage = String.valueOf(page);
        groupInviteListPresenter();
    }

    @Override
    public void getRefreshData() {
        // A refresh always restarts from page 1 with the current filters.
        nowpage = String.valueOf(1);
        groupInviteListPresenter();
    }

    @Override
    protected void initData() {
        super.initData();

        // First list load with the initial filters: sequence "0", empty area and category, page 1.
        groupInviteListPresenter();
        btn2.setText("全部区域");
        btn3.setText("全部类型");
    }

    /**
     * 班组招工列表
     */
    public void groupInviteListPresenter() {
        GroupInviteListPresenter groupInviteListPresenter = new GroupInviteListPresenter(this);
        String timespan = String.valueOf(System.currentTimeMillis());
        String longlat = Constant.longitude + "," + Constant.latitude;
        // Keeps the inherited page counter in step with the page being requested.
        page = Integer.parseInt(nowpage);
        // The local map hides the field of the same name and only feeds the signature.
        Map<String, String> data = new HashMap<>();
        data.put("longlat", longlat);
        data.put("sequence", sequence);
        data.put("areaId", areaId);
        data.put("workCateId", workCateId);
        data.put("page", nowpage);
        // The signature is the lowercase MD5 of the map's key-value string, salted with the
        // timestamp plus Constant.REQUESTKEY. The map must hold the same values that are passed as
        // separate arguments, because only the map feeds the signature.
        groupInviteListPresenter.groupInviteList(timespan, EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(data), timespan + Constant.REQUESTKEY).toLowerCase(), longlat, sequence, areaId, workCateId, nowpage);
    }

    /**
     * 申请加入班组
     */
    public void labourSeekGroupPresenter(String id) {
        LabourSeekGroupPresenter labourSeekGroupPresenter = new LabourSeekGroupPresenter(this);
        String timespan = String.valueOf(System.currentTimeMillis());
        Map<String, String> data = new HashMap<>();
        // "id" carries the current user's UID and "groupInviteId" carries the post, matching the
        // two values passed below.
        data.put("id", Constant.UID);
        data.put("groupInviteId", id);
        labourSeekGroupPresenter.labourSeekGroup(timespan, EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(data), timespan + Constant.REQUESTKEY).toLowerCase(), Constant.UID, id);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        switch (view.getId()) {
            case R.id.click_tel:
                // The dialog is shown only when UID is non-empty and UidenCheck is "1"; any other
                // state opens LoginActivity instead.
                if (!Constant.UID.equals("") && Constant.UidenCheck.equals("1")) {
                    final ContactTelDialog dialog = new ContactTelDialog(GroupRecruitRecyclerActivity.this,
                            R.style.CustomDialog);// 创建Dialog并设置样式主题
                    dialog.setContent("您是否申请加入此班组？");
                    dialog.setVisiable(true);
                    dialog.setTitle("申请加入班组");
                    // The confirm button is labelled "取消" and the cancel button "确认", so the join
                    // request is sent from the cancel listener below.
                    dialog.setConfirm("取消");
                    dialog.setCancel("确认");
                    dialog.setmOnCancelListener(new ContactTelDialog.OnCancelListener() {
                        @Override
                        public void onCancel(View v) {
                            // Reads the item at the tapped position when the button is pressed.
                            labourSeekGroupPresenter(data.get(position).id);
                        }
                    });
                    // The listener on the button labelled "取消" does nothing here.
                    dialog.setmOnConfirmListener(new ContactTelDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(View v) {

                        }
                    });
                    dialog.show();
                } else {
                    OpenUtil.openActivity(GroupRecruitRecyclerActivity.this, LoginActivity.class);
                }
                break;
            case R.id.ll_project_recruit:
                Intent in = new Intent(GroupRecruitRecyclerActivity.this, GroupInviteDetailsActivity.class);
                in.putExtra("id", data.get(position).id);
                // Details are opened with the post id and a fixed state of "2".
                in.putExtra("state", "2");
                startActivity(in);
                break;
        }

    }

    public void provinceCityPresenter() {
        ProvinceCityPresenter provinceCityPresenter = new ProvinceCityPresenter(this);
        String timespan = String.valueOf(System.currentTimeMillis());
        // No parameters are sent, so only the timestamp and the key are hashed.
        provinceCityPresenter.provinceCity(timespan, EncryptUtils.encryptMD5ToString(timespan + Constant.REQUESTKEY).toLowerCase());
    }

    public void twoRankWorkCateListPresenter() {
        TwoRankPostListPresenter twoRankPostListPresenter = new TwoRankPostListPresenter(this);
        String timespan = String.valueOf(System.currentTimeMillis());
        twoRankPostListPresenter.twoRankPostList(timespan, EncryptUtils.encryptMD5ToString(timespan + Constant.REQUESTKEY).toLowerCase());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The views must be bound before btntype and the dropdown setup below use them.
        ButterKnife.bind(this);
        DropdownUtils.init(this, mask);
        ViewUtils.injectViews(this, mask);

        // The sort column is built locally; the area and category columns are filled later in
        // onSuccess when their replies arrive.
        btntype();
        provinceCityPresenter();
        twoRankWorkCateListPresenter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Instrumentation.sendKeyDownUpSync cannot be called on the main thread, so a
                // worker thread injects the back key, which then goes through normal back
                // handling.
                new Thread() {
                    @Override
                    public void run() {
                        Instrumentation inst = new Instrumentation();
                        inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
                    }
                }.start();
                break;
            default:
                break;
        }
        // The home item is still passed on to the superclass after the back key is queued.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(Object object) {
        // BaseBean is tested after the specific reply types, so any type that is also a BaseBean
        // takes its own branch first.
        if (object instanceof HomeGroupInviteBean) {
            HomeGroupInviteBean bean = (HomeGroupInviteBean) object;
            // Only code "200" changes the list; other codes are ignored here without a message.
            if (bean.getCode().equals("200")) {
                // A refresh replaces the list, while a load-more appends to it.
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    if (this.data.size() != 0) {
                        this.data.clear();
                    }
                    this.data.addAll(bean.getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    this.data.addAll(bean.getData());
                    mAdapter.notifyDataSetChanged();
                }
                // An empty page stops further loading; for example, if page 3 returns 0 items,
                // loadMoreEnd is called.
                if (bean.getData().size() > 0) {
                    mAdapter.loadMoreComplete();// 处理加载更多
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        } else if (object instanceof ProvinceCityBean) {
            ProvinceCityBean bean = (ProvinceCityBean) object;
            if (bean.getCode().equals("200")) {
                if (data1.size() != 0) {
                    data1.clear();
                }
                data1.addAll(bean.getData());
                List<DropdownItemObject> items1 = new ArrayList<>();
                List<DropdownItemObject> items2 = new ArrayList<>();
                // The first row starts with an all-areas entry with id -1, then has one entry per
                // province at index i, whose value is the provinceId.
                items1.add(new DropdownItemObject(-1, "全部区域", "全部区域"));
                items2.add(new DropdownItemObject(-1, -1, "全部区域", "全部区域"));
                for (int i = 0; i < bean.getData().size(); i++) {
                    items1.add(new DropdownItemObject(i, bean.getData().get(i).provinceName, bean.getData().get(i).provinceId));
                    // Each province with cities gets a "全部" entry before its cities. For example,
                    // province 0 with cities A and B yields (0,-1,全部), (0,0,A), (0,1,B). A
                    // province with no cities gets no second-row entries.
                    for (int j = 0; j < bean.getData().get(i).cityList.size(); j++) {
                        if (j == 0) {
                            items2.add(new DropdownItemObject(i, -1, "全部", "全部"));
                        }
                        // The city entry's value is the city name, not its id; onDoubleChanged
                        // maps it back through data1.
                        items2.add(new DropdownItemObject(i, j, bean.getData().get(i).cityList.get(j).cityName, bean.getData().get(i).cityList.get(j).cityName));
                    }
                }
                // An index of -1 leaves both rows unselected at first; this activity receives both
                // row callbacks.
                lv2.setDoubleRow(this).setSingleRowList(items1, -1).setDoubleRowList(items2, -1).setButton(btn2).show();
            }
        } else if (object instanceof TwoRankWorkCateListBean) {
            TwoRankWorkCateListBean bean = (TwoRankWorkCateListBean) object;
            if (bean.getCode().equals("200")) {
                if (data2.size() != 0) {
                    data2.clear();
                }
                data2.addAll(bean.getData());
                List<DropdownItemObject> items1 = new ArrayList<>();
                List<DropdownItemObject> items2 = new ArrayList<>();
                // The first row's all-positions entry has an empty value; sections use their name
                // as value, and there is no per-section "全部" entry.
                items1.add(new DropdownItemObject(-1, "全部职务", ""));
                items2.add(new DropdownItemObject(-1, -1, "全部职务", "全部职务"));
                for (int i = 0; i < bean.getData().size(); i++) {
                    items1.add(new DropdownItemObject(i, bean.getData().get(i).section, bean.getData().get(i).section));
                    for (int j = 0; j < bean.getData().get(i).workCate.size(); j++) {
                        items2.add(new DropdownItemObject(i, j, bean.getData().get(i).workCate.get(j).name, bean.getData().get(i).workCate.get(j).name));
                    }
                }
                lv3.setDoubleRow(this).setSingleRowList(items1, -1).setDoubleRowList(items2, -1).setButton(btn3).show();
            }
        } else if (object instanceof BaseBean) {
            // The message is shown whatever the code is; this branch handles replies such as the
            // join request.
            BaseBean bean = (BaseBean) object;
            if (bean.getCode().equals("200")) {
                ToolUtil.showTip(bean.getMessage());
            } else {
                ToolUtil.showTip(bean.getMessage());
            }
        }
    }

    @Override
    public void onFailed(String msg) {
        ToolUtil.showTip(msg);
        // Any failure, including one from the province or category request, also marks load-more
        // as failed.
        mAdapter.loadMoreFail();
    }

    /**
     * Called for a first-row pick in either lv2 or lv3. It refreshes both button labels, then
     * records whichever province or section has the picked text; the last match wins.
     */
    @Override
    public void onDoubleSingleChanged(DropdownItemObject item) {
        if (!EmptyUtil.isEmpty(City)) {
            btn2.setText(City);
        } else {
            btn2.setText("全部区域");
        }
        if (!EmptyUtil.isEmpty(workCatename)) {
            btn3.setText(workCatename);
        } else {
            btn3.setText("全部职务");
        }
        for (int i = 0; i < data1.size(); i++) {
            if (data1.get(i).provinceName.equals(item.text)) {
                provinceId = data1.get(i).provinceId;
                provinceName = data1.get(i).provinceName;
            }
        }
        for (int i = 0; i < data2.size(); i++) {
            if (data2.get(i).section.equals(item.text)) {
                sectionName = data2.get(i).section;
            }
        }
    }

    /**
     * Called for a second-row pick in either column. The area rules and then the category rules
     * both run for every pick, so each half must ignore items from the other column.
     */
    @Override
    public void onDoubleChanged(DropdownItemObject item) {
        if (item.getText().equals("全部区域")) {
            areaId = "";
            City = "全部区域";
            nowpage = "1";
            refreshState = Constant.RefreshState.STATE_REFRESH;
            groupInviteListPresenter();
        } else if (item.text.equals("全部")) {
            areaId = provinceId;
            City = provinceName;
            btn2.setText(City);
            nowpage = "1";
            refreshState = Constant.RefreshState.STATE_REFRESH;
            groupInviteListPresenter();
        } else {
            for (int i = 0; i < data1.size(); i++) {
                for (int j = 0; j < data1.get(i).cityList.size(); j++) {
                    // A city matches only inside the recorded province, and only by comparing its
                    // name with the item's value.
                    if (data1.get(i).provinceId.equals(provinceId) && data1.get(i).cityList.get(j).cityName.equals(item.value)) {
                        areaId = data1.get(i).cityList.get(j).cityId;
                        City = data1.get(i).cityList.get(j).cityName;
                        nowpage = "1";
                        refreshState = Constant.RefreshState.STATE_REFRESH;
                        // A list reload is sent for each match found.
                        groupInviteListPresenter();
                    }
                }
            }
        }


        // The all-positions entry is recognised by its value and clears the category filter.
        if (item.getValue().equals("全部职务")) {
            workCateId = "";
            workCatename = "全部职务";
            nowpage = "1";
            refreshState = Constant.RefreshState.STATE_REFRESH;
            groupInviteListPresenter();
        } else {
            for (int i = 0; i < data2.size(); i++) {
                for (int j = 0; j < data2.get(i).workCate.size(); j++) {
                    // A category matches only inside the recorded section, and only by comparing
                    // its name with the item's text.
                    if (data2.get(i).section.equals(sectionName) && data2.get(i).workCate.get(j).name.equals(item.text)) {
                        workCateId = data2.get(i).workCate.get(j).id;
                        workCatename = data2.get(i).workCate.get(j).name;
                        nowpage = "1";
                        refreshState = Constant.RefreshState.STATE_REFRESH;
                        groupInviteListPresenter();
                    }
                }
            }
        }
    }

    @Override
    public void onSingleChanged(DropdownItemObject item) {
        // The text match picks the option, and its id becomes the sequence; for example, "距离升序"
        // has id 2 and sends sequence "2".
        for (int i = 0; i < itemType.size(); i++) {
            if (itemType.get(i).text.equals(item.text)) {
                sequence = String.valueOf(item.id);
                nowpage = "1";
                refreshState = Constant.RefreshState.STATE_REFRESH;
                groupInviteListPresenter();
            }
        }
    }

    @Override
    protected String getContent() {
        // Title text for this screen.
        return "班组招工列表";
    }
}
