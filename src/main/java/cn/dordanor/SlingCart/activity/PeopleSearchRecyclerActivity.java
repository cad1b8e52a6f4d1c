/*
 * Shows a paged, filterable list of job-seeking labourers and lets the user open a labourer's
 * details or invite one. Four dropdown menus (sort, area, job category, level) write to filter
 * fields. Each filter change resets nowpage to "1", marks a refresh and calls
 * labourSeekListPresenter, which signs and sends the query. All three presenters report back to
 * the one onSuccess, which tells responses apart by bean type: list pages fill data, while the
 * province-city and category responses build the area and job menus. Paging comes in through the
 * overridden getLoadData and getRefreshData.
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
import cn.dordanor.SlingCart.activity.adapter.MainPeopleSearchAdapter;
import cn.dordanor.SlingCart.activity.base.BaseRecyclerActivity;
import cn.dordanor.SlingCart.dialog.ContactTelDialog;
import cn.dordanor.SlingCart.myretrofit.bean.HomeLabourSeekBean;
import cn.dordanor.SlingCart.myretrofit.bean.ProvinceCityBean;
import cn.dordanor.SlingCart.myretrofit.bean.TwoRankWorkCateListBean;
import cn.dordanor.SlingCart.myretrofit.present.LabourSeekListPresenter;
import cn.dordanor.SlingCart.myretrofit.present.ProvinceCityPresenter;
import cn.dordanor.SlingCart.myretrofit.present.TwoRankPostListPresenter;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;
import cn.dordanor.SlingCart.util.CallPhonUtil;
import cn.dordanor.SlingCart.util.EmptyUtil;
import cn.dordanor.SlingCart.util.OpenUtil;
import cn.dordanor.SlingCart.util.StringUtil;
import cn.dordanor.SlingCart.util.SysConstant;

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
 * Acts as the view for three presenters at once. It is also the single-row listener for the sort
 * and level menus and the double-row listener for the area and job menus.
 */
public class PeopleSearchRecyclerActivity extends BaseRecyclerActivity implements BaseView<Object>, DropdownI.SingleRow, DropdownI.DoubleRow{
    @BindView(R.id.mask)
    View mask;
    @ViewInject(R.id.btn1)
    @BindView(R.id.btn1)
    DropdownButton btn1;
    @ViewInject(R.id.btn2)
    @BindView(R.id.btn2)
    DropdownButton btn2;
    @ViewInject(R.id.btn3)
    @BindView(R.id.btn3)
    DropdownButton btn3;
    @ViewInject(R.id.btn4)
    @BindView(R.id.btn4)
    DropdownButton btn4;
    @ViewInject(R.id.lv1)
    @BindView(R.id.lv1)
    DropdownColumnView lv1;
    @ViewInject(R.id.lv2)
    @BindView(R.id.lv2)
    DropdownColumnView lv2;
    @ViewInject(R.id.lv3)
    @BindView(R.id.lv3)
    DropdownColumnView lv3;
    @ViewInject(R.id.lv4)
    @BindView(R.id.lv4)
    DropdownColumnView lv4;

    @Override
    @NonNull
    public BaseQuickAdapter getMineOrderAdapter() {
        // The adapter wraps the data list itself, so onSuccess only mutates that list and calls
        // notifyDataSetChanged. The data field is set by its initialiser at construction, so it is
        // already non-null when the adapter is built.
        return new MainPeopleSearchAdapter(R.layout.item_main_people_serch, data);
    }

    @Override
    protected String getContent() {
        return "求职列表";
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_people_search;
    }


    /**
     * Page number kept as a string because it goes straight into the signed request map; it is
     * parsed back to an int for the inherited page counter.
     */
    private String nowpage = "1";
    private List rows;
    /**
     * Sent as areaId. It holds a city id, a province id (after a province's 全部 row), or "" for
     * every area.
     */
    private String cityId = "";
    private List<HomeLabourSeekBean.Data> data = new ArrayList<>();
    /**
     * Province list from the last successful province-city response. The area menu callbacks
     * search it by province name and city name.
     */
    private List<ProvinceCityBean.Data> data1 = new ArrayList<>();
    /**
     * Category sections from the last successful category response. The job menu callbacks search
     * it by section name and category name.
     */
    private List<TwoRankWorkCateListBean.Data> data2 = new ArrayList<>();
    private List<DropdownItemObject> itemType;
    private List<DropdownItemObject> itemType1;
    private String City = "";
    private String workCateId = "";
    private String workCatename = "";
    private String sectionName = "";
    private String provinceId = "";
    private String provinceName = "";
    private String phonenumber = "";
    /**
     * Sort code sent as sequence: the row id of the sort menu, 0 to 3, starting at the 默认 row.
     */
    private String sequence = "0";
    /**
     * Level filter sent as level: "" means all levels, otherwise "1" to "7" from the level menu's
     * row values.
     */
    private String level = "";

    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled. Other codes fall through with no action.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            // An empty grantResults array counts as a refusal and shows the failure toast rather
            // than dialling.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //   用户允许改权限，0表示允许，-1表示拒绝 PERMISSION_GRANTED = 0， PERMISSION_DENIED = -1
                CallPhonUtil.CallPhone(PeopleSearchRecyclerActivity.this, phonenumber);
            } else {
                Toast.makeText(PeopleSearchRecyclerActivity.this, "授权失败！", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void getLoadData(int page) {
        //上拉加载更多
        nowpage = String.valueOf(page);
        // The base class passes the next page number; storing it in nowpage makes
        // labourSeekListPresenter send that page.
        labourSeekListPresenter();
    }

    @Override
    public void getRefreshData() {
//        下拉刷新
        nowpage = String.valueOf(1);
        // Always reloads from page 1 with the current filters. onSuccess replaces the list on a
        // refresh instead of appending.
        labourSeekListPresenter();

    }

    @Override
    protected void initData() {
        labourSeekListPresenter();
    }

    public void labourSeekListPresenter() {
        // Builds the list request. The same parameters go both into the signature map and, in the
        // same order, as call arguments, so the signed values match the ones sent.
        LabourSeekListPresenter labourSeekListPresenter = new LabourSeekListPresenter(this);
        String nowTimeMillis = String.valueOf(System.currentTimeMillis());
        String longlat = Constant.longitude + "," + Constant.latitude;
        // Keeps the inherited page counter in step with the page this request asks for.
        page = Integer.parseInt(nowpage);
        Map<String, String> mapSign = new HashMap<>();
        mapSign.put("longlat", longlat);
        mapSign.put("iden", String.valueOf(SysConstant.user_type));
        mapSign.put("sequence", sequence);
        mapSign.put("areaId", cityId);
        mapSign.put("workCateId", workCateId);
        mapSign.put("level", level);
        mapSign.put("page", nowpage);
        // The signature is the MD5 of the flattened parameter map, salted with the timestamp
        // followed by Constant.REQUESTKEY, as lowercase hex. The timestamp is also sent so the
        // same salt can be rebuilt.
        labourSeekListPresenter.labourSeekList(nowTimeMillis, EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(mapSign), nowTimeMillis + Constant.REQUESTKEY).toLowerCase(), longlat
                , String.valueOf(SysConstant.user_type), sequence, cityId, workCateId, level, nowpage);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFailed(String msg) {
        Toast.makeText(PeopleSearchRecyclerActivity.this, msg, Toast.LENGTH_SHORT).show();
        // Guards against a failure that arrives before the adapter exists, then marks load-more as
        // failed so the user can retry.
        if (mAdapter != null) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        switch (view.getId()) {
            case R.id.click_tel:
                // Inviting needs a logged-in user (non-empty UID) whose UidenCheck is "1". Anyone
                // else is sent to LoginActivity.
                if (!Constant.UID.equals("") && Constant.UidenCheck.equals("1")) {
                    // Identity "2" invites the labourer into a team, and "3" into a project. Any
                    // other identity value shows no dialog.
                    if (Constant.UIden.equals("2")) {
                        ContactTelDialog dialog = new ContactTelDialog(PeopleSearchRecyclerActivity.this, R.style.CustomDialog);
                        dialog.setContent("您是否邀请劳务加入您的班组？");
                        dialog.setVisiable(true);
                        dialog.setTitle("邀请此劳务加入");
                        dialog.setConfirm("取消");
                        dialog.setCancel("确认");
                        // The cancel listener is the one wired to the button labelled 确认. It opens
                        // the team invite screen with iden "1" and the tapped labourer's id.
                        dialog.setmOnCancelListener(new ContactTelDialog.OnCancelListener() {
                            @Override
                            public void onCancel(View view) {
                                Intent intent4 = new Intent(PeopleSearchRecyclerActivity.this, UsableGroupInviteListActivity.class);
                                intent4.putExtra("iden", "1").putExtra("id", data.get(position).id);
                                startActivity(intent4);
                            }
                        });
                        // The button labelled 取消 only closes the dialog; its listener does
                        // nothing.
                        dialog.setmOnConfirmListener(new ContactTelDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(View view) {


                            }
                        });
                        dialog.show();
                    } else if (Constant.UIden.equals("3")) {
                        ContactTelDialog dialog = new ContactTelDialog(PeopleSearchRecyclerActivity.this, R.style.CustomDialog);
                        dialog.setContent("您是否邀请劳务加入您的项目？");
                        dialog.setVisiable(true);
                        dialog.setTitle("邀请此劳务加入");
                        dialog.setConfirm("取消");
                        dialog.setCancel("确认");
                        // As with the team invite, the 确认-labelled button's cancel listener opens
                        // the project invite screen with iden "1" and the labourer's id.
                        dialog.setmOnCancelListener(new ContactTelDialog.OnCancelListener() {
                            @Override
                            public void onCancel(View view) {
                                Intent intent4 = new Intent(PeopleSearchRecyclerActivity.this, CompanyInviteLabourActivity.class);
                                intent4.putExtra("iden", "1").putExtra("id", data.get(position).id);
                                startActivity(intent4);
                            }
                        });
                        dialog.setmOnConfirmListener(new ContactTelDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(View view) {


                            }
                        });
                        dialog.show();
                    }
                } else {
                    OpenUtil.openActivity(PeopleSearchRecyclerActivity.this, LoginActivity.class);
                }
                break;
            case R.id.ll_labor:
                // Opens the labourer's details with the id, phone number and a state of "2".
                Intent intent = new Intent(PeopleSearchRecyclerActivity.this, LaborDetailsActivity.class);
                intent.putExtra("id", data.get(position).id);
                intent.putExtra("phonenumber",data.get(position).userPhone);
                intent.putExtra("state","2");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before btntype and btnlevel, because both build menus on lv1, btn1,
        // lv4 and btn4.
        ButterKnife.bind(PeopleSearchRecyclerActivity.this);
        DropdownUtils.init(this, mask);
        ViewUtils.injectViews(this, mask);
        // The sort and level menus are fixed lists built at once. The area and job menus are
        // filled only when their server responses reach onSuccess.
        btntype();
        btnlevel();
        provinceCityPresenter();
        twoRankWorkCateListPresenter();
    }

    /**
     * Signs with the timestamp plus Constant.REQUESTKEY alone, since this request has no other
     * parameters.
     */
    public void provinceCityPresenter() {
        ProvinceCityPresenter provinceCityPresenter = new ProvinceCityPresenter(this);
        String timeMillis = String.valueOf(System.currentTimeMillis());
        provinceCityPresenter.provinceCity(timeMillis, EncryptUtils.encryptMD5ToString(timeMillis + Constant.REQUESTKEY).toLowerCase());
    }

    public void twoRankWorkCateListPresenter() {
        TwoRankPostListPresenter twoRankPostListPresenter = new TwoRankPostListPresenter(this);
        String timeMillis = String.valueOf(System.currentTimeMillis());
        twoRankPostListPresenter.twoRankPostList(timeMillis, EncryptUtils.encryptMD5ToString(timeMillis + Constant.REQUESTKEY).toLowerCase());
    }

    public void btntype() {
        itemType = new ArrayList<DropdownItemObject>();
        // Row id, label and value are all the same sort code. onSingleChanged reads the id, so row
        // 2 (距离排序) sends sequence "2".
        DropdownItemObject s = new DropdownItemObject(0, "默认", "0");
        itemType.add(s);
        DropdownItemObject s1 = new DropdownItemObject(1, "最新发布", "1");
        itemType.add(s1);
        DropdownItemObject s2 = new DropdownItemObject(2, "距离排序", "2");
        itemType.add(s2);
        DropdownItemObject s3 = new DropdownItemObject(3, "从业年限排序", "3");
        itemType.add(s3);
        // Selects row 0, so the menu opens on the default sort that matches sequence's initial
        // "0".
        lv1.setSingleRow(this)
                .setSingleRowList(itemType, 0)
                .setButton(btn1)
                .show();
    }



    public void btnlevel() {
        itemType1 = new ArrayList<DropdownItemObject>();
        // The 全部 row has value "", so choosing it clears the level filter. The other rows carry
        // "1" to "7".
        DropdownItemObject s = new DropdownItemObject(0, "全部", "");
        itemType1.add(s);
        DropdownItemObject s1 = new DropdownItemObject(1, "1级", "1");
        itemType1.add(s1);
        DropdownItemObject s2 = new DropdownItemObject(2, "2级", "2");
        itemType1.add(s2);
        DropdownItemObject s3 = new DropdownItemObject(3, "3级", "3");
        itemType1.add(s3);
        DropdownItemObject s4 = new DropdownItemObject(4, "4级", "4");
        itemType1.add(s4);
        DropdownItemObject s5 = new DropdownItemObject(5, "5级", "5");
        itemType1.add(s5);
        DropdownItemObject s6 = new DropdownItemObject(6, "6级", "6");
        itemType1.add(s6);
        DropdownItemObject s7 = new DropdownItemObject(7, "7级", "7");
        itemType1.add(s7);
        // Starts on row 0 (全部), matching level's initial "".
        lv4.setSingleRow(this)
                .setSingleRowList(itemType1, 0)
                .setButton(btn4)
                .show();
    }


    @Override
    public void onSuccess(Object data) {
        if (data instanceof HomeLabourSeekBean) {
            HomeLabourSeekBean homeLabourSeekBean = (HomeLabourSeekBean) data;
            // Responses whose code is not "200" are ignored without any message.
            if (homeLabourSeekBean.getCode().equals("200")) {
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    //刷新的动作都要写在这里面
                    if (this.data.size() != 0) {
                        this.data.clear();
                    }
                    this.data.addAll(homeLabourSeekBean.getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    //加载更多
                    this.data.addAll(homeLabourSeekBean.getData());
                    mAdapter.notifyDataSetChanged();
                }
                // An empty page tells the adapter there is nothing more to load; a non-empty page
                // lets load-more fire again.
                if (homeLabourSeekBean.getData().size() > 0) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        } else if (data instanceof ProvinceCityBean) {
            ProvinceCityBean provinceCityBean = (ProvinceCityBean) data;
            if (provinceCityBean.getCode().equals("200")) {
                if (data1.size() != 0) {
                    data1.clear();
                }
                data1.addAll(provinceCityBean.getData());
                List<DropdownItemObject> itemProvince = new ArrayList<>();
                List<DropdownItemObject> itemCity = new ArrayList<>();
                // The first column gets a 全部区域 row with id -1, and the second column gets a
                // matching row under parent -1, so choosing it clears the area filter.
                DropdownItemObject s = new DropdownItemObject(-1, "全部区域", "");
                itemProvince.add(s);
                DropdownItemObject s1 = new DropdownItemObject(-1, -1, "全部区域", "全部区域");
                itemCity.add(s1);
                for (int i = 0; i < provinceCityBean.getData().size(); i++) {
                    DropdownItemObject s2 = new DropdownItemObject(i, provinceCityBean.getData().get(i).provinceName, provinceCityBean.getData().get(i).provinceId);
                    itemProvince.add(s2);
                    for (int j = 0; j < provinceCityBean.getData().get(i).cityList.size(); j++) {
                        // A province's 全部 row is added before its first city only, so a province
                        // with no cities gets none. For example, province 0 with cities A and B
                        // gives (0,-1,全部), (0,0,A), (0,1,B).
                        if (j == 0) {
                            DropdownItemObject s3 = new DropdownItemObject(i, -1, "全部", "全部");
                            itemCity.add(s3);
                        }
                        // Both the text and the value are the city name; onDoubleChanged later
                        // matches on the value.
                        DropdownItemObject s4 = new DropdownItemObject(i, j, provinceCityBean.getData().get(i).cityList.get(j).cityName, provinceCityBean.getData().get(i).cityList.get(j).cityName);
                        itemCity.add(s4);
                    }
                }
                // Both columns start with no selection (-1).
                lv2.setDoubleRow(this)
                        .setSingleRowList(itemProvince, -1)
                        .setDoubleRowList(itemCity, -1)
                        .setButton(btn2)
                        .show();
            }
        } else if (data instanceof TwoRankWorkCateListBean) {
            TwoRankWorkCateListBean twoRankWorkCateListBean = (TwoRankWorkCateListBean) data;
            if (twoRankWorkCateListBean.getCode().equals("200")) {
                if (data2.size() != 0) {
                    data2.clear();
                }
                data2.addAll(twoRankWorkCateListBean.getData());
                List<DropdownItemObject> itemProvince = new ArrayList<>();
                List<DropdownItemObject> itemCity = new ArrayList<>();
                // Built the same way as the area menu, but with no per-section 全部 row. The
                // first-column value is the section name, because onDoubleSingleChanged matches
                // sections by name.
                DropdownItemObject s = new DropdownItemObject(-1, "全部职务", "");
                itemProvince.add(s);
                DropdownItemObject s1 = new DropdownItemObject(-1, -1, "全部职务", "全部职务");
                itemCity.add(s1);
                for (int i = 0; i < twoRankWorkCateListBean.getData().size(); i++) {
                    DropdownItemObject s2 = new DropdownItemObject(i, twoRankWorkCateListBean.getData().get(i).section, twoRankWorkCateListBean.getData().get(i).section);
                    itemProvince.add(s2);
                    for (int j = 0; j < twoRankWorkCateListBean.getData().get(i).workCate.size(); j++) {

                        DropdownItemObject s4 = new DropdownItemObject(i, j, twoRankWorkCateListBean.getData().get(i).workCate.get(j).name, twoRankWorkCateListBean.getData().get(i).workCate.get(j).name);
                        itemCity.add(s4);
                    }
                }
                lv3.setDoubleRow(this)
                        .setSingleRowList(itemProvince, -1)
                        .setDoubleRowList(itemCity, -1)
                        .setButton(btn3)
                        .show();

            }
        }
    }


    @Override
    public void onDoubleSingleChanged(DropdownItemObject object) {
        // Any first-column pick resets both buttons to the last chosen city and job names, or to
        // the default labels when none has been chosen.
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

        // Both lists are searched whichever menu fired, matching by text. If names repeat, the
        // last match wins. The saved province or section is what onDoubleChanged uses to resolve
        // the second-column pick.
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
    public void onDoubleChanged(DropdownItemObject object) {
        // The job check and the area check below both run for every second-column pick from either
        // menu. Only a text that matches a branch changes its filter.
        if (object.text.equals("全部职务")) {
            workCateId = "";
            workCatename = "全部职务";
            nowpage = "1";
            refreshState = Constant.RefreshState.STATE_REFRESH;
            labourSeekListPresenter();
        } else {
            for (int i = 0; i < data2.size(); i++) {
                for (int j = 0; j < data2.get(i).workCate.size(); j++) {
                    // The section must match the one saved in onDoubleSingleChanged, so a category
                    // name used in two sections resolves to the section the user opened.
                    if (data2.get(i).section.equals(sectionName) && data2.get(i).workCate.get(j).name.equals(object.text)) {
                        workCateId = data2.get(i).workCate.get(j).id;
                        workCatename = data2.get(i).workCate.get(j).name;
                        nowpage = "1";
                        refreshState = Constant.RefreshState.STATE_REFRESH;
                        labourSeekListPresenter();
                    }
                }
            }
        }
        if (object.text.equals("全部区域")) {
            cityId = "";
            City = "全部区域";
            nowpage = "1";
            refreshState = Constant.RefreshState.STATE_REFRESH;
            labourSeekListPresenter();
        } else {
            if (object.text.equals("全部")) {
                // The province's 全部 row sends the saved province id as areaId. For example, after
                // picking province "P" with id "12", areaId becomes "12" and the button shows "P".
                cityId = provinceId;
                City = provinceName;
                btn2.setText(City);
                nowpage = "1";
                refreshState = Constant.RefreshState.STATE_REFRESH;
                labourSeekListPresenter();
            } else {
                for (int i = 0; i < data1.size(); i++) {
                    for (int j = 0; j < data1.get(i).cityList.size(); j++) {
                        // Matches object.value, which holds the city name, inside the province
                        // saved by onDoubleSingleChanged. A match sets cityId and refreshes from
                        // page 1.
                        if (data1.get(i).provinceId.equals(provinceId) && data1.get(i).cityList.get(j).cityName.equals(object.value)) {
                            cityId = data1.get(i).cityList.get(j).cityId;
                            City = data1.get(i).cityList.get(j).cityName;
                            nowpage = "1";
                            refreshState = Constant.RefreshState.STATE_REFRESH;
                            labourSeekListPresenter();
                        }
                    }
                }
            }
        }
    }

    /**
     * Shared by the sort and level menus; the matching text decides which field changes. The sort
     * takes the row id, the level the row value ("" for 全部).
     */
    @Override
    public void onSingleChanged(DropdownItemObject object) {
        // The two menus' row texts do not overlap, so a single pick changes only one field and
        // sends one request. For example, picking 2级 sets level to "2".
        for (int i = 0; i < itemType.size(); i++) {
            if (itemType.get(i).text.equals(object.text)) {
                sequence = String.valueOf(object.id);
                nowpage = "1";
                refreshState = Constant.RefreshState.STATE_REFRESH;
                labourSeekListPresenter();
            }
        }
        for (int i = 0; i < itemType1.size(); i++) {
            if (itemType1.get(i).text.equals(object.text)) {
                level = object.value;
                nowpage = "1";
                refreshState = Constant.RefreshState.STATE_REFRESH;
                labourSeekListPresenter();
            }
        }
    }
}
