/*
 * Shows a paged list of work teams looking for jobs, filtered through three dropdown menus: sort
 * order, area (province, then city) and work type (section, then trade). Each filter change stores
 * its value in a field, resets the page to "1", sets the refresh state and calls
 * groupSeekListPresenter, which sends every current filter with a timestamp and an MD5 signature.
 * Presenter results arrive in onSuccess, which tells them apart by bean type: list pages fill
 * data, while the province and work-type lists fill data1 and data2 and build the two-level menus.
 * onDoubleChanged matches a child row against the province and section that onDoubleSingleChanged
 * recorded, so it finds a match only after a parent row has been recorded.
 */
package cn.dordanor.SlingCart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.adapter.MainGroupSearchAdapter;
import cn.dordanor.SlingCart.activity.base.BaseRecyclerActivity;
import cn.dordanor.SlingCart.dialog.ContactTelDialog;
import cn.dordanor.SlingCart.myretrofit.bean.HomeGroupSeekBean;
import cn.dordanor.SlingCart.myretrofit.bean.ProvinceCityBean;
import cn.dordanor.SlingCart.myretrofit.bean.TwoRankWorkCateListBean;
import cn.dordanor.SlingCart.myretrofit.present.GroupCertifyTypePresenter;
import cn.dordanor.SlingCart.myretrofit.present.GroupSeekCompanyPresenter;
import cn.dordanor.SlingCart.myretrofit.present.GroupSeekListPresenter;
import cn.dordanor.SlingCart.myretrofit.present.ProvinceCityPresenter;
import cn.dordanor.SlingCart.myretrofit.present.TwoRankWorkCateListPresenter;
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

/**
 * Acts as the BaseView that every presenter here reports back to, the SingleRow listener of the
 * sort menu and the DoubleRow listener of the area and work-type menus.
 */
public class GroupSearchRecyclerActivity extends BaseRecyclerActivity implements BaseView<Object>, DropdownI.SingleRow, DropdownI.DoubleRow {


    /**
     * Each button and column carries both annotations because onCreate runs both ButterKnife.bind
     * and ViewUtils.injectViews; btn1/lv1 are the sort menu, btn2/lv2 the area menu and btn3/lv3
     * the work-type menu.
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

    /**
     * Passed to DropdownUtils.init and ViewUtils.injectViews in onCreate.
     */
    @BindView(R.id.mask)
    View mask;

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
     * Sort options built in btntype; onSingleChanged checks the chosen text against this list.
     */
    private List<DropdownItemObject> itemType;

    //排序标识
    private String certifyTypeId = "";
    /**
     * Id of the chosen sort option; "0" matches the first entry, which btntype preselects.
     */
    private String sequence = "0";
    /**
     * Empty means all areas; otherwise holds a city id, or the province id when the "全部" child row
     * is chosen.
     */
    private String areaId = "";
    /**
     * Page number as text, sent with each list request; every filter change resets it to "1".
     */
    private String nowpage = "1";

    //筛选城市名称
    private String City = "";

    //筛选工种名称
    private String workCatename = "";
    /**
     * Section recorded when a work-type parent row is picked; onDoubleChanged only accepts trades
     * from this section.
     */
    private String sectionName = "";
    //筛选省份
    private String provinceId = "";
    /**
     * Recorded with provinceId so that choosing "全部" can show the province name on btn2.
     */
    private String provinceName = "";

    /**
     * The same list object the adapter is built on, so filling it and calling notifyDataSetChanged
     * redraws the rows.
     */
    private List<HomeGroupSeekBean.Data> data = new ArrayList<>();

    /**
     * Province list with its cities, used to turn a chosen name back into provinceId and cityId.
     */
    private List<ProvinceCityBean.Data> data1 = new ArrayList<>();

    /**
     * Sections with their trades, used to turn a chosen trade name back into its id.
     */
    private List<TwoRankWorkCateListBean.Data> data2 = new ArrayList<>();


    private List rows;


    @Override
    protected String getContent() {
        return "班组找活列表";
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_group_search;
    }

    @NonNull
    @Override
    public BaseQuickAdapter getMineOrderAdapter() {
        // Passes the shared data list itself, not a copy of its contents.
        return new MainGroupSearchAdapter(R.layout.item_main_group_search1, data);
    }

    @Override
    public void getLoadData(int page) {

        // The paging callback passes an int; it is stored as text because the request and its
        // signature both take a string.
        nowpage = String.valueOf(page);
        groupSeekListPresenter();
    }



    /**
     * Builds the sort menu; the id given to each option (0, 1, 2) is the value later sent as
     * sequence.
     */
    public void btntype() {

        itemType = new ArrayList<>();
        DropdownItemObject itemType1 = new DropdownItemObject(0, "默认", "默认");
        itemType.add(itemType1);
        DropdownItemObject itemType2 = new DropdownItemObject(1, "最新发布", "最新发布");
        itemType.add(itemType2);
        DropdownItemObject itemType3 = new DropdownItemObject(2, "距离升序", "距离升序");
        itemType.add(itemType3);
        // Preselects index 0, which agrees with the starting sequence of "0".
        lv1.setSingleRow(this).setSingleRowList(itemType, 0).setButton(btn1).show();

    }

    /**
     * 刷新数据
     */
    @Override
    public void getRefreshData() {
        // A pull-to-refresh always starts again from the first page.
        nowpage = "1";
        groupSeekListPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        groupSeekListPresenter();
    }

    //P层请求数据
    public void groupSeekListPresenter() {
        // A new presenter is made for every request, bound to this activity as its view.
        GroupSeekListPresenter mPresenter = new GroupSeekListPresenter(this);

        String time = String.valueOf(System.currentTimeMillis());

        // Sends the stored position as "longitude,latitude".
        String longlat = Constant.longitude + "," + Constant.latitude;
        // Keeps the inherited page field in step with the page number being requested.
        page = Integer.parseInt(nowpage);

        // The map holds the same five values passed after the signature, so the signature covers
        // them all; a new request parameter has to go into both places.
        Map<String, String> map = new HashMap<>();
        map.put("longlat", longlat);
        map.put("sequence", sequence);
        map.put("areaId", areaId);
        map.put("certifyTypeId", certifyTypeId);
        map.put("page", nowpage);

        // Hashes the key-value string with time plus REQUESTKEY as salt, lowercased, and sends the
        // timestamp so the server can repeat the hash.
        mPresenter.groupSeekList(time, EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(map), time + Constant.REQUESTKEY).toLowerCase(),
                longlat, sequence,
                areaId, certifyTypeId, nowpage);
    }

    //P层请求数据
    public void provinceCityPresenter() {
        ProvinceCityPresenter mPresenter = new ProvinceCityPresenter(this);

        String time = String.valueOf(System.currentTimeMillis());

        // This request has no parameters, so only time plus REQUESTKEY is hashed.
        mPresenter.provinceCity(time, EncryptUtils.encryptMD5ToString(time + Constant.REQUESTKEY).toLowerCase());
    }

    //P层请求数据
    public void groupCertifyTypePresenter() {
        GroupCertifyTypePresenter mPresenter = new GroupCertifyTypePresenter(this);

        String time = String.valueOf(System.currentTimeMillis());

        mPresenter.groupCertifyType(time, EncryptUtils.encryptMD5ToString(time + Constant.REQUESTKEY).toLowerCase());
    }

    //P层请求数据
    public void twoRankWorkCateListPresenter() {
        TwoRankWorkCateListPresenter mPresenter = new TwoRankWorkCateListPresenter(this);

        String time = String.valueOf(System.currentTimeMillis());

        mPresenter.twoRankWorkCateList(time, EncryptUtils.encryptMD5ToString(time + Constant.REQUESTKEY).toLowerCase());
    }

    //P层请求数据
    public void groupSeekCompanyPresenter(String companyInviteId) {
        GroupSeekCompanyPresenter mPresenter = new GroupSeekCompanyPresenter(this);

        String time = String.valueOf(System.currentTimeMillis());

        Map<String, String> map = new HashMap<>();
        // Signs the logged-in user id together with the invitation id that are sent.
        map.put("id", Constant.UID);
        map.put("companyInviteId", companyInviteId);
        mPresenter.groupSeekCompany(time, EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(map), time + Constant.REQUESTKEY).toLowerCase(),
                Constant.UID, companyInviteId);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        switch (view.getId()) {
            case R.id.click_tel:

                // Only a logged-in user (UID not empty) whose identity check is "1" may invite;
                // anyone else is sent to the login screen.
                if (!Constant.UID.equals("") && Constant.UidenCheck.equals("1")) {

                    ContactTelDialog askDialog = new ContactTelDialog(this, R.style.CustomDialog);
                    askDialog.setContent("您是否邀请班组加入您的项目？");
                    askDialog.setVisiable(true);
                    askDialog.setTitle("邀请此班组加入");
                    askDialog.setConfirm("取消");
                    askDialog.setCancel("确认");
                    // The onCancel listener is the one that opens the invite screen; the onConfirm
                    // listener below does nothing.
                    askDialog.setmOnCancelListener(new ContactTelDialog.OnCancelListener() {
                        @Override
                        public void onCancel(View v) {
                            Intent intent = new Intent(GroupSearchRecyclerActivity.this, CompanyInviteLabourActivity.class);
                            intent.putExtra("iden", "2");
                            // position is captured when the row is tapped but data is read only
                            // when the dialog button is pressed.
                            intent.putExtra("id", data.get(position).id);
                            startActivity(intent);
                        }
                    });
                    askDialog.setmOnConfirmListener(new ContactTelDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(View v) {
                        }
                    });
                    askDialog.show();
                } else {
                    OpenUtil.openActivity(GroupSearchRecyclerActivity.this, LoginActivity.class);
                }

                break;
            // Opens the team's details; state "2" is passed as it stands.
            case R.id.ll_team:
                Intent intent = new Intent(this, TeamDetailsActivity.class);
                intent.putExtra("id", data.get(position).id);
                intent.putExtra("state", "2");
                startActivity(intent);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The dropdown helpers need the mask view, so this runs after ButterKnife has bound it.
        DropdownUtils.init(this, mask);
        ViewUtils.injectViews(this, mask);
        // btntype uses lv1 and btn1, so it must come after the binding above; the two menu data
        // requests start here while the list request starts in initData.
        btntype();
        provinceCityPresenter();
        twoRankWorkCateListPresenter();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    /**
     * 请求成功
     *
     * @param response 成功回推的对象
     */
    @Override
    public void onSuccess(Object response) {

        // List page: a refresh replaces the rows, any other load appends them.
        if (response instanceof HomeGroupSeekBean) {
            HomeGroupSeekBean bean = (HomeGroupSeekBean) response;
            if (bean.getCode().equals("200")) {

                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    if (data.size() != 0) {
                        data.clear();
                    }
                    data.addAll(bean.getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    data.addAll(bean.getData());
                    mAdapter.notifyDataSetChanged();
                }

                // An empty page ends paging; otherwise loading more stays enabled.
                if (bean.getData().size() > 0) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        } else if (response instanceof ProvinceCityBean) {
            ProvinceCityBean bean = (ProvinceCityBean) response;
            if (bean.getCode().equals("200")) {
                if (data1.size() != 0) {
                    data1.clear();
                }
                data1.addAll(bean.getData());

                // Parent rows are keyed by the province index i and child rows by (i, j), which is
                // how the library pairs each city with its province; -1 marks the "全部区域" rows that
                // stand for all areas.
                List<DropdownItemObject> parentItemList = new ArrayList<>();

                List<DropdownItemObject> childItemList = new ArrayList<>();

                //一级菜单第一个data对象 id自定义 id规则如下
                DropdownItemObject dropdownItemObject1 = new DropdownItemObject(-1, "全部区域", "全部区域");

                DropdownItemObject dropdownItemObject2 = new DropdownItemObject(-1, -1, "全部区域", "全部区域");

                parentItemList.add(dropdownItemObject1);
                childItemList.add(dropdownItemObject2);

                //从总数据中，取出需要的父类id，text,value
                for (int i = 0; i < bean.getData().size(); i++) {

                    // The province id is kept as the row value, while the city rows below use the
                    // city name for both text and value.
                    DropdownItemObject dropdownItemObject3 = new DropdownItemObject(i, bean.getData().get(i).provinceName,
                            bean.getData().get(i).provinceId);
                    parentItemList.add(dropdownItemObject3);

                    //根据 父级的i 获取子级的j
                    for (int j = 0; j < bean.getData().get(i).cityList.size(); j++) {
                        // Adds a "全部" child before the first city of each province, so a province
                        // with no cities gets none.
                        if (j == 0) {
                            childItemList.add(new DropdownItemObject(i, -1, "全部", "全部"));
                        }

                        DropdownItemObject dropdownItemObject4 = new DropdownItemObject(i, j, bean.getData().get(i).cityList.get(j).cityName,
                                bean.getData().get(i).cityList.get(j).cityName);
                        childItemList.add(dropdownItemObject4);
                    }

                }

                // Neither list has a preselected row (-1).
                lv2.setDoubleRow(GroupSearchRecyclerActivity.this).
                        setSingleRowList(parentItemList, -1).
                        setDoubleRowList(childItemList, -1).
                        setButton(btn2).
                        show();

            }
        } else if (response instanceof TwoRankWorkCateListBean) {
            TwoRankWorkCateListBean bean = (TwoRankWorkCateListBean) response;
            if (bean.getCode().equals("200")) {

                if (data2.size() != 0) {
                    data2.clear();
                }
                data2.addAll(bean.getData());

                List<DropdownItemObject> parentItemList = new ArrayList<>();

                List<DropdownItemObject> childItemList = new ArrayList<>();

                //一级菜单第一个data对象 id自定义 id规则如下
                DropdownItemObject dropdownItemObject1 = new DropdownItemObject(-1, "全部工种", "");

                // Same layout as the area menu, but sections get no per-section "全部" row, so all
                // trades is only offered through "全部工种".
                DropdownItemObject dropdownItemObject2 = new DropdownItemObject(-1, -1, "全部工种", "全部工种");

                parentItemList.add(dropdownItemObject1);
                childItemList.add(dropdownItemObject2);

                //从总数据中，取出需要的父类id，text,value
                for (int i = 0; i < bean.getData().size(); i++) {

                    // Sections are matched by name later, so the section text doubles as the
                    // value.
                    DropdownItemObject dropdownItemObject3 = new DropdownItemObject(i, bean.getData().get(i).section,
                            bean.getData().get(i).section);
                    parentItemList.add(dropdownItemObject3);

                    //根据 父级的i 获取子级的j
                    for (int j = 0; j < bean.getData().get(i).workCate.size(); j++) {

                        DropdownItemObject dropdownItemObject4 = new DropdownItemObject(i, j, bean.getData().get(i).workCate.get(j).name,
                                bean.getData().get(i).workCate.get(j).name);
                        childItemList.add(dropdownItemObject4);
                    }

                }

                lv3.setDoubleRow(GroupSearchRecyclerActivity.this).
                        setSingleRowList(parentItemList, -1).
                        setDoubleRowList(childItemList, -1).
                        setButton(btn3).
                        show();

            }
        } else if (response instanceof BaseBean) {
            // Any other result just shows the server message, whether or not the code is "200".
            BaseBean bean = (BaseBean) response;

            if (bean.getCode().equals("200")) {
                ToolUtil.showTip(bean.getMessage());
            } else {
                ToolUtil.showTip(bean.getMessage());
            }
        }


    }

    /**
     * 请求失败
     *
     * @param str 失败回推信息
     */
    @Override
    public void onFailed(String str) {
        // Called for failures of any request, including the menu lists, so paging is marked failed
        // each time.
        mAdapter.loadMoreFail();
        ToolUtil.showTip(str);
    }

    @Override
    public void onDoubleSingleChanged(DropdownItemObject pos) {

        // Restores each button's caption from the last confirmed choice, falling back to the
        // all-areas and all-trades labels.
        if (!EmptyUtil.isEmpty(City)) {
            btn2.setText(City);
        } else {
            btn2.setText("全部区域");
        }

        if (!EmptyUtil.isEmpty(workCatename)) {
            btn3.setText(workCatename);
        } else {
            btn3.setText("全部工种");
        }

        // The chosen parent text is looked up in both lists, so it updates provinceId when it
        // names a province and sectionName when it names a section.
        for (int a = 0; a < data1.size(); a++) {
            if (data1.get(a).provinceName.equals(pos.text)) {
                provinceId = data1.get(a).provinceId;
                provinceName = data1.get(a).provinceName;
            }
        }
        for (int a = 0; a < data2.size(); a++) {
            if (data2.get(a).section.equals(pos.text)) {
                sectionName = data2.get(a).section;
            }
        }


    }

    @Override
    public void onDoubleChanged(DropdownItemObject pos) {


        // The work-type block runs first, then the area block below runs on the same row; each
        // block sends its own request when it matches, so one tap can send two.
        if (pos.text.equals("全部工种")) {
            certifyTypeId = "";
            workCatename = "全部工种";
            nowpage = "1";
            refreshState = Constant.RefreshState.STATE_REFRESH;
            groupSeekListPresenter();
        } else {
            for (int a = 0; a < data2.size(); a++) {
                for (int b = 0; b < data2.get(a).workCate.size(); b++) {
                    // A trade counts only within the section recorded by onDoubleSingleChanged;
                    // for example, with sectionName set to a section holding a trade "A", picking
                    // "A" sets certifyTypeId to that trade's id and requests page 1.
                    if (data2.get(a).section.equals(sectionName) && data2.get(a).workCate.get(b).name.equals(pos.text)) {
                        certifyTypeId = data2.get(a).workCate.get(b).id;
                        workCatename = data2.get(a).workCate.get(b).name;
                        nowpage = "1";
                        refreshState = Constant.RefreshState.STATE_REFRESH;
                        groupSeekListPresenter();
                    }
                }
            }
        }

        // "全部区域" clears the area filter; "全部" filters by the whole province, sending provinceId as
        // areaId.
        if (pos.text.equals("全部区域")) {
            areaId = "";
            City = "全部区域";
            nowpage = "1";
            refreshState = Constant.RefreshState.STATE_REFRESH;
            groupSeekListPresenter();
        } else if (pos.text.equals("全部")) {
            areaId = provinceId;
            City = provinceName;
            btn2.setText(City);
            nowpage = "1";
            refreshState = Constant.RefreshState.STATE_REFRESH;
            groupSeekListPresenter();
        } else {
            for (int a = 0; a < data1.size(); a++) {
                for (int b = 0; b < data1.get(a).cityList.size(); b++) {
                    // Matches the city by pos.value, which holds the city name, inside the
                    // recorded province, and sends that city's id as areaId.
                    if (data1.get(a).provinceId.equals(provinceId) && data1.get(a).cityList.get(b).cityName.equals(pos.value)) {
                        areaId = data1.get(a).cityList.get(b).cityId;
                        City = data1.get(a).cityList.get(b).cityName;
                        nowpage = "1";
                        refreshState = Constant.RefreshState.STATE_REFRESH;
                        groupSeekListPresenter();
                    }
                }
            }
        }
    }

    @Override
    public void onSingleChanged(DropdownItemObject pos) {

        // Example: picking the third option gives pos.id 2, so sequence becomes "2" and page 1 is
        // requested again.
        for (int i = 0; i < itemType.size(); i++) {
            if (itemType.get(i).text.equals(pos.text)) {
                sequence = String.valueOf(pos.id);
                nowpage = "1";
                refreshState = Constant.RefreshState.STATE_REFRESH;
                groupSeekListPresenter();
            }
        }
    }
}
