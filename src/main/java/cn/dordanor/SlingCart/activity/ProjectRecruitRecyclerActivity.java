/*
 * Shows a paged list of project recruitment postings that the user filters through three dropdown
 * menus: sort order (lv1), area by province and city (lv2), and job post or work type (lv3). Each
 * filter pick sets one of the shared fields sequence, areaId or workCateId, resets nowpage to 1,
 * marks a refresh and calls companyInviteListPresenter. Its response in onSuccess replaces or
 * extends the list behind the adapter. The province and work-type lists are fetched once in
 * initData, kept in data1 and data2, turned into menu rows, and later searched by name to map a
 * pick back to an id.
 */
package cn.dordanor.SlingCart.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.adapter.MainProjectRecruitAdapter;
import cn.dordanor.SlingCart.activity.base.BaseRecyclerActivity;
import cn.dordanor.SlingCart.dialog.ContactTelDialog;
import cn.dordanor.SlingCart.myretrofit.bean.HomeCompanyInviteBean;
import cn.dordanor.SlingCart.myretrofit.bean.ProvinceCityBean;
import cn.dordanor.SlingCart.myretrofit.bean.TwoRankWorkCateListBean;
import cn.dordanor.SlingCart.myretrofit.present.CompanyInviteListPresenter;
import cn.dordanor.SlingCart.myretrofit.present.GroupSeekCompanyPresenter;
import cn.dordanor.SlingCart.myretrofit.present.LabourSeekCompanyPresenter;
import cn.dordanor.SlingCart.myretrofit.present.ProvinceCityPresenter;
import cn.dordanor.SlingCart.myretrofit.present.TwoRankPostListPresenter;
import cn.dordanor.SlingCart.myretrofit.present.TwoRankWorkCateListPresenter;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;
import cn.dordanor.SlingCart.retrofit.bean.BaseBean;
import cn.dordanor.SlingCart.util.CallPhonUtil;
import cn.dordanor.SlingCart.util.EmptyUtil;
import cn.dordanor.SlingCart.util.OpenUtil;
import cn.dordanor.SlingCart.util.StringUtil;
import cn.dordanor.SlingCart.util.SysConstant;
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
 * The activity is the presenter view for every request it sends and the listener for all its
 * dropdown columns, so the callbacks below get results from all requests and picks from both
 * double-row menus, and must tell them apart by type or by text.
 */
public class ProjectRecruitRecyclerActivity extends BaseRecyclerActivity implements BaseView<Object>, DropdownI.SingleRow, DropdownI.DoubleRow {

    @Override
    @NonNull
    public BaseQuickAdapter getMineOrderAdapter() {
        // The adapter wraps the same data list instance that onSuccess clears and refills, so data
        // must be changed in place and never reassigned, or the adapter would keep showing the old
        // list.
        return new MainProjectRecruitAdapter(R.layout.item_main_recruit, data);
    }

    /**
     * Work type or post id sent as workCateId; empty means no job filter.
     */
    private String workCateId = "";
    private String sequence = "0"; // 0：默认，1：最新发布 2：距离排序  3：开工日期由近及远 4：开工日期由远及近
    /**
     * Kept as a string because it goes straight into the signed parameters;
     * companyInviteListPresenter parses it into the base class's page counter.
     */
    private String nowpage = "1"; // 当前页数
    /**
     * Holds a city id, or the province id when a whole province is picked through its "全部" row.
     */
    private String areaId = ""; // 地区id 全部传空值
    /**
     * Rows of the recruitment list, shared with the adapter and read by adapter position in
     * onItemChildClick.
     */
    private List<HomeCompanyInviteBean.Data> data = new ArrayList<>();
    /**
     * Provinces with their city lists as last returned; used to turn an area pick, matched by
     * name, into an id.
     */
    private List<ProvinceCityBean.Data> data1 = new ArrayList<>();
    /**
     * Sections with their work types as last returned; used to turn an lv3 pick into a work type
     * id.
     */
    private List<TwoRankWorkCateListBean.Data> data2 = new ArrayList<>();
    /**
     * Name of the last applied area filter, used by onDoubleSingleChanged to restore btn2's label;
     * empty until an area filter is applied.
     */
    private String City = "";
    /**
     * Name of the last applied job filter, restored onto btn3 in the same way.
     */
    private String workCatename = "";
    /**
     * Remembered when a section is picked in lv3's first column, so a work type name resolves
     * within that section.
     */
    private String sectionName = "";
    /**
     * Province last picked in lv2's left column; a "全部" pick filters by this id, and a city pick
     * only matches cities of this province.
     */
    private String provinceId = "";
    private String provinceName = "";
    /**
     * Number dialled once the call permission request handled below is granted.
     */
    private String phonenumber = "";

    @Override
    public void getLoadData(int page) {
        // The requested page is stored before the call so the signature and the query both carry
        // it.
        nowpage = page + "";
        companyInviteListPresenter();
    }

    @Override
    public void getRefreshData() {
        // A refresh always restarts from page 1 with whatever filters are currently set.
        nowpage = "1";
        companyInviteListPresenter();
    }

    @Override
    protected void initData() {
        // btntype fills the sort menu at once; the province and job lists arrive later through
        // onSuccess and fill lv2 and lv3, while the first page loads with the default filters. A
        // user_type of 1 asks for job posts and 2 for work types; any other value sends neither
        // request and leaves lv3 empty.
        super.initData();
        btntype();
        provinceCityPresenter();
        companyInviteListPresenter();
        if (SysConstant.user_type == 1) {
            twoRankPostListPresenter();
        } else if (SysConstant.user_type == 2) {
            twoRankWorkCateListPresenter();
        }
    }

    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        // Both cases read the tapped row from data by its adapter position.
        switch (view.getId()) {
            case R.id.ll_project_recruit:
                // 点击进入项目部详情页面
                Intent intent = new Intent(ProjectRecruitRecyclerActivity.this, TeamProjectDetailsActivity.class);
                // The details page receives the row id, a fixed state of "2" and the row's contact
                // phone.
                intent.putExtra("id", data.get(position).id); // 项目部id
                intent.putExtra("state", "2");
                intent.putExtra("phonenumber", data.get(position).userPhone); // 项目部联系电话
                startActivity(intent);
                break;
            case R.id.click_tel: // 联系电话
                // Only a user with a non-empty Constant.UID whose Constant.UidenCheck is "1" may
                // apply; anyone else is sent to the login screen.
                if (!Constant.UID.equals("") && Constant.UidenCheck.equals("1")) {
                    ContactTelDialog dialog = new ContactTelDialog(ProjectRecruitRecyclerActivity.this, R.style.CustomDialog);
                    dialog.setContent("您是否申请加入此项目部？");
                    dialog.setVisiable(true);
                    //设置标题
                    dialog.setTitle("申请加入项目部");
                    // The labels run opposite to the setter names: the button set by setCancel
                    // shows "确认", and the listener set by setmOnCancelListener is the one that
                    // sends the join request.
                    dialog.setConfirm("取消"); // 取消
                    dialog.setCancel("确认");
                    dialog.setmOnCancelListener(new ContactTelDialog.OnCancelListener() {
                        @Override
                        public void onCancel(View view) { // 点击确定
                            // user_type 1 goes through the labour request and 2 through the group
                            // request, both with the row id; any other type sends nothing.
                            if (SysConstant.user_type == 1) {
                                labourSeekCompanyPresenter(data.get(position).id);
                            } else if (SysConstant.user_type == 2) {
                                groupSeekCompanyPresenter(data.get(position).id);
                            }


                        }
                    });
                    dialog.setmOnConfirmListener(new ContactTelDialog.OnConfirmListener() { // 点击取消
                        @Override
                        public void onConfirm(View view) {
                            // 点击取消

                        }
                    });
                    dialog.show();
                } else {
                    OpenUtil.openActivity(ProjectRecruitRecyclerActivity.this, LoginActivity.class);
                }
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    // 项目部搜索列表
    public void companyInviteListPresenter() {
        CompanyInviteListPresenter companyInviteListPresenter = new CompanyInviteListPresenter(ProjectRecruitRecyclerActivity.this);
        // A fresh millisecond timestamp per call feeds both the signature and the request.
        String timestamp = String.valueOf(System.currentTimeMillis());
        // Coordinates are sent as "longitude,latitude", in that order.
        String longlat = Constant.longitude + "," + Constant.latitude;
        // Syncs the base class's page counter with nowpage, e.g. nowpage "3" sets page to 3, so
        // the next load-more continues from there; a non-numeric nowpage would throw
        // NumberFormatException here.
        page = Integer.parseInt(nowpage);
        // The map is used only for signing, so any parameter added to the companyInviteList call
        // must also go into it with the same value.
        Map<String, String> params = new HashMap<>();
        params.put("longlat", longlat);
        params.put("iden", String.valueOf(SysConstant.user_type));
        params.put("sequence", sequence);
        params.put("areaId", areaId);
        params.put("workCateId", workCateId);
        params.put("page", nowpage);
        // The key is the lowercase MD5 hex of the parameter string from StringUtil.getKeyValues,
        // salted with the timestamp followed by Constant.REQUESTKEY.
        String key = EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(params), timestamp + Constant.REQUESTKEY).toLowerCase();
        companyInviteListPresenter.companyInviteList(timestamp, key, longlat, String.valueOf(SysConstant.user_type), sequence, areaId, workCateId, nowpage);
    }

    // 获取列表
    public void provinceCityPresenter() {
        ProvinceCityPresenter provinceCityPresenter = new ProvinceCityPresenter(ProjectRecruitRecyclerActivity.this);
        String timestamp = String.valueOf(System.currentTimeMillis());
        // With no parameters, the key is just the lowercase MD5 hex of the timestamp followed by
        // Constant.REQUESTKEY; the two list requests below sign the same way.
        String key = EncryptUtils.encryptMD5ToString(timestamp + Constant.REQUESTKEY).toLowerCase();
        provinceCityPresenter.provinceCity(timestamp, key);
    }

    // 项目经理获取蓝领职位接口
    public void twoRankPostListPresenter() {
        TwoRankPostListPresenter twoRankPostListPresenter = new TwoRankPostListPresenter(ProjectRecruitRecyclerActivity.this);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String key = EncryptUtils.encryptMD5ToString(timestamp + Constant.REQUESTKEY).toLowerCase();
        twoRankPostListPresenter.twoRankPostList(timestamp, key);
    }

    // 工长、班组获取蓝领工种接口
    public void twoRankWorkCateListPresenter() {
        TwoRankWorkCateListPresenter twoRankWorkCateListPresenter = new TwoRankWorkCateListPresenter(ProjectRecruitRecyclerActivity.this);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String key = EncryptUtils.encryptMD5ToString(timestamp + Constant.REQUESTKEY).toLowerCase();
        twoRankWorkCateListPresenter.twoRankWorkCateList(timestamp, key);
    }

    // 项目经理搜索项目部接口，邀请项目经理加入项目部
    public void labourSeekCompanyPresenter(String companyInviteId) {
        LabourSeekCompanyPresenter labourSeekCompanyPresenter = new LabourSeekCompanyPresenter(ProjectRecruitRecyclerActivity.this);
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, String> params = new HashMap<>();
        // id is the signed-in user's UID and companyInviteId the tapped row's id; both are signed
        // exactly as they are sent.
        params.put("id", Constant.UID);
        params.put("companyInviteId", companyInviteId);
        String key = EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(params), timestamp + Constant.REQUESTKEY).toLowerCase();
        labourSeekCompanyPresenter.labourSeekCompany(timestamp, key, Constant.UID, companyInviteId);
    }

    // 工长/班组搜索项目部接口，邀请工长/班组加入项目部
    public void groupSeekCompanyPresenter(String id) {
        GroupSeekCompanyPresenter groupSeekCompanyPresenter = new GroupSeekCompanyPresenter(ProjectRecruitRecyclerActivity.this);
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, String> params = new HashMap<>();
        params.put("id", Constant.UID);
        params.put("companyInviteId", id);
        String key = EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(params), timestamp + Constant.REQUESTKEY).toLowerCase();
        groupSeekCompanyPresenter.groupSeekCompany(timestamp, key, Constant.UID, id);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE: {
                // grantResults can be empty when the permission request is interrupted, so the
                // length is checked before reading the first result; a denial shows a toast
                // instead of dialling.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CallPhonUtil.CallPhone(ProjectRecruitRecyclerActivity.this, phonenumber);
                } else {
                    // Permission Denied
                    Toast.makeText(ProjectRecruitRecyclerActivity.this, "授权失败！",
                            Toast.LENGTH_LONG).show();
                }
                return;
            }
        }

    }

    @Override
    protected String getContent() {
        return "项目列表";

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_recruit;
    }

    @ViewInject(R.id.btn1)
    @BindView(R.id.btn1)
    DropdownButton btn1;

    @ViewInject(R.id.btn2)
    @BindView(R.id.btn2)
    DropdownButton btn2;

    @ViewInject(R.id.btn3)
    @BindView(R.id.btn3)
    DropdownButton btn3;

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
     * Sort options; their ids double as the sequence codes sent by onSingleChanged.
     */
    private List<DropdownItemObject> itemType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before the dropdown library is set up with the mask, and btntype relies
        // on lv1 and btn1 already being bound.
        ButterKnife.bind(this);
        DropdownUtils.init(this, mask);
        ViewUtils.injectViews(this, mask);
    }

    public void btntype() {
        itemType = new ArrayList<>();
        //id、text、value
        DropdownItemObject default_positon = new DropdownItemObject(0, "默认", "默认");
        itemType.add(default_positon);
        DropdownItemObject new_positon = new DropdownItemObject(1, "最新发布", "最新发布");
        itemType.add(new_positon);
        DropdownItemObject jl_positon = new DropdownItemObject(2, "距离排序", "距离排序");
        itemType.add(jl_positon);
        DropdownItemObject jg_positon = new DropdownItemObject(3, "开工日期由近及远", "开工日期由近及远");
        itemType.add(jg_positon);
        DropdownItemObject jgyjj_positon = new DropdownItemObject(4, "开工日期由远及近", "开工日期由远及近");
        itemType.add(jgyjj_positon);
        // lv1 is the only column registered as single-row, so onSingleChanged only hears sort
        // picks.
        lv1.setSingleRow(this).setSingleRowList(itemType, 0).setButton(btn1).show();
    }

    @Override
    public void onSuccess(Object object) {
        // Responses are told apart by runtime type in this order, so the BaseBean branch only gets
        // objects that matched none of the earlier types; outside that branch a code other than
        // "200" is ignored.
        if (object instanceof HomeCompanyInviteBean) {
            HomeCompanyInviteBean companyInviteListBean = (HomeCompanyInviteBean) object;
            if (companyInviteListBean.getCode().equals("200")) {
                // A refresh replaces the list; any other state appends, so a load-more page adds
                // its rows below the existing ones.
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    if (data.size() != 0) {
                        data.clear();
                    }
                    data.addAll(companyInviteListBean.getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    data.addAll(companyInviteListBean.getData());
                    mAdapter.notifyDataSetChanged();
                }
                // 是不是还有更多
                if (companyInviteListBean.getData().size() > 0) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        } else if (object instanceof ProvinceCityBean) {
            ProvinceCityBean provinceCityBean = (ProvinceCityBean) object;
            if (provinceCityBean.getCode().equals("200")) {
                if (data1.size() != 0) {
                    data1.clear();
                }
                data1.addAll(provinceCityBean.getData());
                List<DropdownItemObject> singleRowList = new ArrayList<>();
                List<DropdownItemObject> doubleRowList = new ArrayList<>();
                // Row ids of -1 mark the area-wide "全部区域" entry in both columns; real provinces
                // use their index i, and cities use (i, j).
                DropdownItemObject singledata = new DropdownItemObject(-1, "全部区域", "全部区域");
                singleRowList.add(singledata);
                DropdownItemObject doubledata = new DropdownItemObject(-1, -1, "全部区域", "全部区域");
                doubleRowList.add(doubledata);
                for (int i = 0; i < provinceCityBean.getData().size(); i++) {
                    // The row's value is the provinceId, but later lookups match on its text, the
                    // province name.
                    DropdownItemObject singledata1 = new DropdownItemObject(i, provinceCityBean.getData().get(i).provinceName, provinceCityBean.getData().get(i).provinceId);
                    singleRowList.add(singledata1);
                    for (int j = 0; j < provinceCityBean.getData().get(i).cityList.size(); j++) {

                        // Each province with at least one city gets a leading (i, -1) "全部" row
                        // meaning the whole province; a province with an empty cityList gets none.
                        // For example, province 0 with cities A and B yields (0,-1,全部), (0,0,A),
                        // (0,1,B).
                        if (j == 0) { // 全部
                            DropdownItemObject doubledata1 = new DropdownItemObject(i, -1, "全部", "全部");
                            doubleRowList.add(doubledata1);
                        }

                        DropdownItemObject doubledata1 = new DropdownItemObject(i, j, provinceCityBean.getData().get(i).cityList.get(j).cityName, provinceCityBean.getData().get(i).cityList.get(j).cityName);
                        doubleRowList.add(doubledata1);
                    }
                }
                lv2.setDoubleRow(this).setSingleRowList(singleRowList, -1).setDoubleRowList(doubleRowList, -1).setButton(btn2).show();
            }
        } else if (object instanceof TwoRankWorkCateListBean) {
            TwoRankWorkCateListBean twoRankWorkCateListBean = (TwoRankWorkCateListBean) object;
            if (twoRankWorkCateListBean.getCode().equals("200")) {
                if (data2.size() != 0) {
                    data2.clear();
                }
                data2.addAll(twoRankWorkCateListBean.getData());
                List<DropdownItemObject> singleRowList1 = new ArrayList<>();
                List<DropdownItemObject> doubleRowList1 = new ArrayList<>();
                // The "all" row's label depends on user type and its single-row value is "" rather
                // than the label; any other user_type gets no "all" row.
                if (SysConstant.user_type == 1) {
                    DropdownItemObject singledata = new DropdownItemObject(-1, "全部职务", "");
                    singleRowList1.add(singledata);
                    DropdownItemObject doubledata = new DropdownItemObject(-1, -1, "全部职务", "全部职务");
                    doubleRowList1.add(doubledata);
                } else if (SysConstant.user_type == 2) {
                    DropdownItemObject singledata = new DropdownItemObject(-1, "全部工种", "");
                    singleRowList1.add(singledata);
                    DropdownItemObject doubledata = new DropdownItemObject(-1, -1, "全部工种", "全部工种");
                    doubleRowList1.add(doubledata);
                }
                for (int i = 0; i < twoRankWorkCateListBean.getData().size(); i++) {

                    // Sections form the left column, and each section's work types follow as (i,
                    // j) rows, with no per-section "all" row.
                    DropdownItemObject singledata = new DropdownItemObject(i, twoRankWorkCateListBean.getData().get(i).section, twoRankWorkCateListBean.getData().get(i).section);
                    singleRowList1.add(singledata);
                    for (int j = 0; j < twoRankWorkCateListBean.getData().get(i).workCate.size(); j++) {
                        DropdownItemObject doubledata = new DropdownItemObject(i, j, twoRankWorkCateListBean.getData().get(i).workCate.get(j).name, twoRankWorkCateListBean.getData().get(i).workCate.get(j).name);
                        doubleRowList1.add(doubledata);
                    }
                }
                lv3.setDoubleRow(this).setSingleRowList(singleRowList1, -1).setDoubleRowList(doubleRowList1, -1).setButton(btn3).show();

            }

        } else if (object instanceof BaseBean) {
            BaseBean baseBean = (BaseBean) object;
            if (baseBean.getCode().equals("200")) {
                // Both branches show the server message, whether or not the code is "200".
                ToolUtil.showTip(baseBean.getMessage());
            } else {
                ToolUtil.showTip(baseBean.getMessage());
            }
        }
    }

    @Override
    public void onFailed(String error) {
        // Any call of onFailed, whichever request it came from, also marks load-more as failed on
        // the list.
        ToolUtil.showTip(error);
        mAdapter.loadMoreFail();
    }

    /**
     * Picking a left-column row does not apply a filter. The button labels are reset to the last
     * applied filters, and the province or section is recorded so later picks resolve within it.
     */
    @Override
    public void onDoubleSingleChanged(DropdownItemObject object) {
        if (!EmptyUtil.isEmpty(City)) {
            btn2.setText(City);
        } else {
            btn2.setText("全部区域");
        }
        if (!EmptyUtil.isEmpty(workCatename)) {
            btn3.setText(workCatename);
        } else {
            if (SysConstant.user_type == 1) {
                btn3.setText("全部职务");
            } else if (SysConstant.user_type == 2) {
                btn3.setText("全部工种");
            }
        }
        // Both lv2 and lv3 report here, so the picked text is matched against provinces and
        // sections alike; "全部区域" or an "all" row matches neither and keeps the earlier provinceId
        // and sectionName.
        for (int i = 0; i < data1.size(); i++) {
            if (data1.get(i).provinceName.equals(object.text)) {
                provinceId = data1.get(i).provinceId;
                provinceName = data1.get(i).provinceName;
            }
        }
        for (int i = 0; i < data2.size(); i++) {
            if (data2.get(i).section.equals(object.text)) {
                sectionName = data2.get(i).section;
            }
        }
    }

    @Override
    public void onDoubleChanged(DropdownItemObject dropdownItemObject) {
        // Both lv2 and lv3 report right-column picks here without saying which, so the text is
        // tried first as a job name, then as an area. For example, picking city A under province P
        // matches no work type in sectionName, then matches P's city A, setting areaId to its
        // cityId and reloading page 1.
        if (SysConstant.user_type == 1) {
            if (dropdownItemObject.text.equals("全部职务")) {
                workCateId = "";
                workCatename = "全部职务";
                nowpage = "1";
                refreshState = Constant.RefreshState.STATE_REFRESH;
                companyInviteListPresenter();
            } else {
                for (int i = 0; i < data2.size(); i++) {
                    for (int j = 0; j < data2.get(i).workCate.size(); j++) {
                        // A work type name only counts inside the section recorded by
                        // onDoubleSingleChanged, so the same name in another section is not picked
                        // up.
                        if (data2.get(i).section.equals(sectionName) && data2.get(i).workCate.get(j).name.equals(dropdownItemObject.text)) {
                            workCateId = data2.get(i).workCate.get(j).id;
                            workCatename = data2.get(i).workCate.get(j).name;
                            nowpage = "1";
                            refreshState = Constant.RefreshState.STATE_REFRESH;
                            companyInviteListPresenter();
                        }
                    }
                }
            }

        } else if (SysConstant.user_type == 2) {
            if (dropdownItemObject.text.equals("全部工种")) {
                workCateId = "";
                workCatename = "全部工种";
                nowpage = "1";
                refreshState = Constant.RefreshState.STATE_REFRESH;
                companyInviteListPresenter();
            } else {
                for (int i = 0; i < data2.size(); i++) {
                    for (int j = 0; j < data2.get(i).workCate.size(); j++) {
                        if (data2.get(i).section.equals(sectionName) && data2.get(i).workCate.get(j).name.equals(dropdownItemObject.text)) {
                            workCateId = data2.get(i).workCate.get(j).id;
                            workCatename = data2.get(i).workCate.get(j).name;
                            nowpage = "1";
                            refreshState = Constant.RefreshState.STATE_REFRESH;
                            companyInviteListPresenter();
                        }
                    }
                }
            }
        }
        // The area checks run for every pick, after the job checks.
        if (dropdownItemObject.text.equals("全部区域")) {
            areaId = "";
            City = "全部区域";
            nowpage = "1";
            refreshState = Constant.RefreshState.STATE_REFRESH;
            companyInviteListPresenter();
        } else if (dropdownItemObject.text.equals("全部")) {
            // "全部" is the whole-province row, so areaId becomes the recorded provinceId and btn2
            // shows that province's name.
            areaId = provinceId;
            City = provinceName;
            btn2.setText(City);
            nowpage = "1";
            refreshState = Constant.RefreshState.STATE_REFRESH;
            companyInviteListPresenter();
        } else {
            for (int i = 0; i < data1.size(); i++) {
                for (int j = 0; j < data1.get(i).cityList.size(); j++) {
                    if (dropdownItemObject.text.equals("全部区域")) {
                        areaId = "";
                        City = "全部区域";
                        nowpage = "1";
                        refreshState = Constant.RefreshState.STATE_REFRESH;
                        companyInviteListPresenter();
                    } else {
                        // City rows are matched by value, which holds the city name, and only
                        // within the recorded province.
                        if (data1.get(i).provinceId.equals(provinceId) && data1.get(i).cityList.get(j).cityName.equals(dropdownItemObject.value)) {
                            areaId = data1.get(i).cityList.get(j).cityId;
                            City = data1.get(i).cityList.get(j).cityName;
                            nowpage = "1";
                            refreshState = Constant.RefreshState.STATE_REFRESH;
                            companyInviteListPresenter();
                        }

                    }
                }
            }

        }
    }


    @Override
    public void onSingleChanged(DropdownItemObject object) {
        // The pick is confirmed against itemType by text and its id becomes the sequence code,
        // e.g. "距离排序" has id 2 and sends sequence "2".
        for (int i = 0; i < itemType.size(); i++) {
            if (itemType.get(i).text.equals(object.text)) {
                sequence = object.id + "";
                nowpage = "1";
                refreshState = Constant.RefreshState.STATE_REFRESH;
                companyInviteListPresenter();
            }

        }
    }

}
