/*
 * Lets the user publish a recruitment listing or edit an existing one. The form is filled through
 * several routes: pickers fed by a combo-source request, a bottom area dialog, and child
 * activities whose results come back in onActivityResult. The chosen ids and texts are held in
 * string fields until submit. The Intent extra "type" picks the start-up path: "1" loads a listing
 * by inviteId through the usable-detail request, and any other value loads the account's own
 * listing by editId and prefills every field. Every server reply arrives in onSuccess, which
 * dispatches on the reply's class. Each request is signed with an MD5 of its key-value string,
 * salted with a timestamp plus Constant.REQUESTKEY.
 */
package cn.dordanor.SlingCart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.base.BaseActivty;
import cn.dordanor.SlingCart.dialog.ContactTelDialog;
import cn.dordanor.SlingCart.event.MessageEvent;
import cn.dordanor.SlingCart.myretrofit.bean.AccountGroupInviteDetailBean;
import cn.dordanor.SlingCart.myretrofit.bean.ComboxSourceBean;
import cn.dordanor.SlingCart.myretrofit.bean.GroupWorkNeedBean;
import cn.dordanor.SlingCart.myretrofit.bean.ProvinceCityBean;
import cn.dordanor.SlingCart.myretrofit.bean.UsableGroupInviteDetailBean;
import cn.dordanor.SlingCart.myretrofit.bean.WorkNeedJsonBean;
import cn.dordanor.SlingCart.myretrofit.present.AccountGroupInviteDetailPresenter;
import cn.dordanor.SlingCart.myretrofit.present.ComboxSourcePresenter;
import cn.dordanor.SlingCart.myretrofit.present.GroupInvitePresenter;
import cn.dordanor.SlingCart.myretrofit.present.UsableGroupInviteDetailPresenter;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;
import cn.dordanor.SlingCart.popwindow.bottomdialog.AddressSelector;
import cn.dordanor.SlingCart.popwindow.bottomdialog.BottomDialog;
import cn.dordanor.SlingCart.popwindow.bottomdialog.OnAddressSelectedListener;
import cn.dordanor.SlingCart.retrofit.bean.BaseBean;
import cn.dordanor.SlingCart.util.EmptyUtil;
import cn.dordanor.SlingCart.util.StringUtil;
import cn.dordanor.SlingCart.util.ToolUtil;
import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.blankj.utilcode.util.EncryptUtils;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布招聘
 */
public class RecruitmentActivity extends BaseActivty implements RadioGroup.OnCheckedChangeListener, BaseView, OnAddressSelectedListener, AddressSelector.OnDialogCloseListener, AddressSelector.onSelectorAreaPositionListener {

    /**
     * Radio pair inside rgMain; onCheckedChanged turns rb_yes into typework "1" and rb_no into
     * typework "0".
     */
    @BindView(R.id.rb_yes)
    RadioButton rb_yes;
    @BindView(R.id.rb_no)
    RadioButton rb_no;
    @BindView(R.id.rg_main)
    RadioGroup rgMain;
    @BindView(R.id.tv_workneed)
    TextView tv_workneed;
    @BindView(R.id.tv_adress)
    TextView tv_adress;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.et_projectname)
    EditText et_projectname;
    @BindView(R.id.tv_paytype)
    TextView tv_paytype;
    @BindView(R.id.tv_stayarrange)
    TextView tv_stayarrange;
    /**
     * Row that opens TypeWorkActivity; its clickability follows the radio choice in
     * onCheckedChanged.
     */
    @BindView(R.id.click_typework)
    RelativeLayout click_typework;
    @BindView(R.id.click_address)
    RelativeLayout click_address;
    /**
     * click_area and click_address, together with et_projectname, are locked whenever the listing
     * is tied to an existing project.
     */
    @BindView(R.id.click_area)
    RelativeLayout click_area;
    @BindView(R.id.tv_projectintroduce)
    TextView tv_projectintroduce;
    @BindView(R.id.tv_workTime)
    TextView tv_workTime;
    /**
     * Created on the first tap of the area row and then reused; dialogclose and onAddressSelected
     * only dismiss it.
     */
    private BottomDialog bottomDialog;//选择地址dialog

    /**
     * Project introduction text, set from ProjectInstructionsActivity or from the edit-mode
     * detail; submit refuses to send while it is empty.
     */
    private String projectdetails = "";
    /**
     * Work types handed to TypeWorkActivity so it can show what is already chosen; replaced
     * wholesale by that activity's result.
     */
    private List<GroupWorkNeedBean> groupWorkNeedBeans = new ArrayList<>();
    /**
     * Request codes 1, 3 and REQUEST_MAPSELECT (2) tell the three child-activity results apart in
     * onActivityResult.
     */
    private int REQUEST_GROUPWORKNEED = 1;
    private int REQUEST_INSTRUCTION = 3;

    /**
     * "0" means no existing listing is attached. A nonzero value locks title, area and address,
     * blanks them on submit, and suppresses the EventBus post after a successful publish.
     */
    private String inviteId = "0";
    private String typework = "1";//是否选精英
    private String paytype = "";//支付方式
    private String stayarrange = "";//食宿安排
    /**
     * City id from the area dialog; it is empty when no city was chosen, and submit rejects that
     * while inviteId is "0".
     */
    private String areaid = "";//项目地址定位城市id
    private String address = "";//项目详细地址
    private String title = "";//项目名称
    private String editId = "";//编辑id
    /**
     * Read from the Intent in onCreate; only the exact value "1" takes the detail path, and
     * anything else is treated as edit mode.
     */
    private String type = "1";//1详情页/2编辑页
    /**
     * json is the serialised work-type list sent as workNeed; count only feeds the label; longlat
     * comes from the map screen; worktime is read from tv_workTime at submit.
     */
    private String json = "", count = "", longlat = "", worktime = "";
    /**
     * Filled only from an edit-mode detail reply, then serialised into json.
     */
    private List<WorkNeedJsonBean> WorkNeedJson = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_recruitment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rgMain.setOnCheckedChangeListener(this);
        // The launching Intent must carry "type", because equals is called on the returned value
        // at once.
        type = getIntent().getStringExtra("type");

        // Detail path: the "id" extra becomes inviteId. A value of "0" leaves title, area and
        // address editable; any other value locks them before the detail request runs.
        if (type.equals("1")) {
            inviteId = getIntent().getStringExtra("id");
            editId = "";
            //已发布项目招聘
            if (!inviteId.equals("0")) {
                et_projectname.setEnabled(false);
                click_area.setClickable(false);
                click_address.setClickable(false);
            } else {
                et_projectname.setEnabled(true);
                click_area.setClickable(true);
                click_address.setClickable(true);
            }
            usableGroupInviteDetailPresenter();
        } else {
            //我的项目编辑
            editId = getIntent().getStringExtra("id");
            inviteId = "0";
            typework = "0";
            accountGroupInviteDetail();
        }
    }

    private int REQUEST_MAPSELECT = 2;

    @OnClick({R.id.iv_back, R.id.click_area, R.id.click_address, R.id.click_stayarrange, R.id.click_paytype, R.id.click_typework, R.id.click_worktime, R.id.click_projectdetails, R.id.click_sumbit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Builds and configures the area dialog only once and then just shows it again; the
            // activity listens for selection, close and position events.
            case R.id.click_area://项目地址
                if (bottomDialog != null) {
                    bottomDialog.show();
                } else {
                    bottomDialog = new BottomDialog(this);
                    bottomDialog.setOnAddressSelectedListener(this);
                    bottomDialog.setDialogDismisListener(this);
                    bottomDialog.setTextSize(14);
                    bottomDialog.setIndicatorBackgroundColor(android.R.color.holo_orange_light);
                    bottomDialog.setTextSelectedColor(android.R.color.holo_orange_light);
                    bottomDialog.setTextUnSelectedColor(android.R.color.holo_blue_light);
                    bottomDialog.setSelectorAreaPositionListener(this);
                    bottomDialog.show();
                }
                break;
            case R.id.click_address://详细地址定位
                // MapSelectActivity returns "address" and "longlat" under REQUEST_MAPSELECT.
                startActivityForResult(new Intent(RecruitmentActivity.this, MapSelectActivity.class), REQUEST_MAPSELECT);
                break;
            case R.id.click_stayarrange://食宿安排
                // Type "1" asks for stay arrangements and type "2" for pay types; the options
                // arrive later in onSuccess as a ComboxSourceBean.
                ComboxSourcePresenter("1");
                break;
            case R.id.click_paytype://支付方式
                ComboxSourcePresenter("2");
                break;
            case R.id.click_typework://所需工种
                Intent intent = new Intent(RecruitmentActivity.this, TypeWorkActivity.class);
                intent.putExtra("receiveiden", "2");
                // The current list is passed only when it is non-empty, so a first visit starts
                // blank.
                if (groupWorkNeedBeans.size() != 0) {
                    intent.putExtra("data", (Serializable) groupWorkNeedBeans);
                }
                startActivityForResult(intent, REQUEST_GROUPWORKNEED);
                break;

            case R.id.click_worktime://开工时间
                // Allows dates from today up to 2100. Calendar.MONTH is zero-based, so March reads
                // as 2 and becomes 3. The picked date is written only to tv_workTime, which submit
                // reads back.
                DatePicker datepicker = null;
                Calendar cal = Calendar.getInstance();
                int yearNow = cal.get(Calendar.YEAR);
                int monthNow = cal.get(Calendar.MONTH) + 1;
                int dayNow = cal.get(Calendar.DAY_OF_MONTH);
                datepicker = new DatePicker(this, DatePicker.YEAR_MONTH_DAY);
                datepicker.setRange(yearNow, 2100);
                datepicker.setRangeStart(yearNow, monthNow, dayNow);
                datepicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        tv_workTime.setText(year + "-" + month + "-" + day);
                    }
                });
                datepicker.show();
                break;
            case R.id.click_projectdetails://项目介绍
                Intent instruction = new Intent(RecruitmentActivity.this, ProjectInstructionsActivity.class);
                instruction.putExtra("title", "项目详情");
                // Passes any existing text so the instructions screen opens prefilled.
                if (!EmptyUtil.isEmpty(projectdetails)) {
                    instruction.putExtra("data", projectdetails);
                }
                startActivityForResult(instruction, REQUEST_INSTRUCTION);
                break;
            case R.id.click_sumbit://提交发布
                // The start date is taken from the label, so a date loaded in edit mode counts
                // without being picked again.
                worktime = tv_workTime.getText().toString ();
                // With an attached listing, title, address and longlat are sent empty. Otherwise
                // title, area, and both address and longlat must be present, and the first missing
                // one shows a tip and stops the submit.
                if (!inviteId.equals("0")) {
                    title = "";
                    address = "";
                    longlat = "";
                } else {
                    title = et_projectname.getText().toString();
                    address = tv_adress.getText().toString();
                    if (EmptyUtil.isEmpty(title)) {
                        ToolUtil.showTip("填写项目标题");
                        return;
                    }
                    if (EmptyUtil.isEmpty(areaid)) {
                        ToolUtil.showTip("请选择项目地址");
                        return;
                    }
                    if (EmptyUtil.isEmpty(address) || EmptyUtil.isEmpty(longlat)) {
                        ToolUtil.showTip("请选择详细地址");
                        return;
                    }
                }

                // These checks apply in both modes and run in this order; only the first failure
                // is reported.
                if (EmptyUtil.isEmpty(json)) {
                    ToolUtil.showTip("请填写所需工种");
                    return;
                }
                if (EmptyUtil.isEmpty(stayarrange)) {
                    ToolUtil.showTip("请选择住宿情况");
                    return;
                }
                if (EmptyUtil.isEmpty(worktime)) {
                    ToolUtil.showTip("请选择开工日期");
                    return;
                }
                if (EmptyUtil.isEmpty(paytype)) {
                    ToolUtil.showTip("请选择支付方式");
                    return;
                }
                if (EmptyUtil.isEmpty(projectdetails)) {
                    ToolUtil.showTip("请填写项目详情");
                    return;
                }
                // The labels are crossed: setConfirm carries "取消" and setCancel carries "确定". That
                // is why the request is sent from the cancel listener, while the confirm listener
                // does nothing.
                ContactTelDialog builder = new ContactTelDialog(RecruitmentActivity.this, R.style.CustomDialog);
                builder.setContent("是否确定提交？");
                builder.setVisiable(false);
                builder.setTitle("");
                builder.setConfirm("取消");
                builder.setCancel("确定");
                builder.setmOnCancelListener(new ContactTelDialog.OnCancelListener() {
                    @Override
                    public void onCancel(View v) {
                        groupInvitePresenter(inviteId, editId, title, areaid, address, longlat, json, stayarrange, worktime, paytype, projectdetails);
                    }
                });
                builder.setmOnConfirmListener(new ContactTelDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(View v) {

                    }
                });
                builder.show();
                break;
        }
    }

    /**
     * Signs the request: the map is flattened by StringUtil.getKeyValues, then MD5-hashed with the
     * salt timestamp + REQUESTKEY and lowercased. The same timestamp is sent with the request.
     */
    public void ComboxSourcePresenter(String type) {
        ComboxSourcePresenter comboxSourcePresenter = new ComboxSourcePresenter(this);
        String TIMESTAMP = String.valueOf(System.currentTimeMillis());
        Map<String, String> typeMap = new HashMap<>();
        typeMap.put("type", type);
        String s = StringUtil.getKeyValues(typeMap);
        String sign = EncryptUtils.encryptMD5ToString(s, TIMESTAMP + Constant.REQUESTKEY).toLowerCase();
        comboxSourcePresenter.comboxSource(TIMESTAMP, sign, type);
    }

    /**
     * The signature covers id=UID and inviteId, the same values that are passed to the request.
     */
    public void usableGroupInviteDetailPresenter() {
        UsableGroupInviteDetailPresenter usableGroupInviteDetailPresenter = new UsableGroupInviteDetailPresenter(this);
        String TIMESTAMP = String.valueOf(System.currentTimeMillis());
        Map<String, String> typeMap = new HashMap<>();
        typeMap.put("id", Constant.UID);
        typeMap.put("inviteId", inviteId);
        String s = StringUtil.getKeyValues(typeMap);
        String sign = EncryptUtils.encryptMD5ToString(s, TIMESTAMP + Constant.REQUESTKEY).toLowerCase();
        usableGroupInviteDetailPresenter.usableGroupInviteDetail(TIMESTAMP, sign, Constant.UID, inviteId);
    }

    /**
     * The signature covers all twelve values, empty strings included, so the map keys and the
     * arguments to groupInvite must stay in step.
     */
    public void groupInvitePresenter(String inviteId, String editId, String title, String areaId, String address, String longlat, String workNeed, String stayArrangeId, String workTime, String payTypeId, String projectIntroduce) {
        GroupInvitePresenter groupInvitePresenter = new GroupInvitePresenter(this);
        String TIMESTAMP = String.valueOf(System.currentTimeMillis());
        Map<String, String> typeMap = new HashMap<>();
        typeMap.put("id", Constant.UID);
        typeMap.put("editId", editId);
        typeMap.put("inviteId", inviteId);
        typeMap.put("title", title);
        typeMap.put("areaId", areaId);
        typeMap.put("address", address);
        typeMap.put("longlat", longlat);
        typeMap.put("workNeed", workNeed);
        typeMap.put("stayArrangeId", stayArrangeId);
        typeMap.put("workTime", workTime);
        typeMap.put("payTypeId", payTypeId);
        typeMap.put("projectIntroduce", projectIntroduce);
        String s = StringUtil.getKeyValues(typeMap);
        String sign = EncryptUtils.encryptMD5ToString(s, TIMESTAMP + Constant.REQUESTKEY).toLowerCase();
        groupInvitePresenter.groupInvite(TIMESTAMP, sign, Constant.UID, editId, inviteId, title, areaId, address, longlat, workNeed, stayArrangeId, workTime, payTypeId, projectIntroduce);
    }

    /**
     * In this request the "inviteId" key carries editId, both in the signed map and in the call.
     */
    public void accountGroupInviteDetail() {
        AccountGroupInviteDetailPresenter groupInvitePresenter = new AccountGroupInviteDetailPresenter(this);
        String TIMESTAMP = String.valueOf(System.currentTimeMillis());
        Map<String, String> typeMap = new HashMap<>();
        typeMap.put("id", Constant.UID);
        typeMap.put("inviteId", editId);
        String s = StringUtil.getKeyValues(typeMap);
        String sign = EncryptUtils.encryptMD5ToString(s, TIMESTAMP + Constant.REQUESTKEY).toLowerCase();
        groupInvitePresenter.accountGroupInviteDetail(TIMESTAMP, sign, Constant.UID, editId);
    }

    /**
     * Choosing yes makes the work-type row ignore taps; choosing no makes it tappable again.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_yes:
                typework = "1";
                click_typework.setClickable(false);
                break;
            case R.id.rb_no:
                typework = "0";
                click_typework.setClickable(true);
                break;
        }
    }

    @Override
    public void onAddressSelected(ProvinceCityBean.Data province, ProvinceCityBean.CityList city) {
        // A null province or city adds nothing, so a null city leaves areaid empty and shows just
        // the province name. Names are joined with no separator.
        areaid = city == null ? "" : city.cityId;
        String strAddress = (province == null ? "" : province.provinceName) + (city == null ? "" : city.cityName);
        tv_area.setText(strAddress);
        if (bottomDialog != null) {
            bottomDialog.dismiss();
        }
    }

    @Override
    public void onSuccess(Object o) {
        if (o instanceof UsableGroupInviteDetailBean) {
            UsableGroupInviteDetailBean detailBean = (UsableGroupInviteDetailBean) o;
            // Only the labels are filled here, and only for code "200"; areaid, longlat and the
            // stored title stay unchanged.
            if (detailBean.getCode().equals("200")) {
                et_projectname.setText(detailBean.getData().title);
                tv_area.setText(detailBean.getData().area);
                tv_adress.setText(detailBean.getData().address);
            }

        } else if (o instanceof BaseBean) {//发布接口
            BaseBean baseBean = (BaseBean) o;
            if (baseBean.getCode().equals("200")) {
                if (inviteId.equals("0")) {
                    EventBus.getDefault ().post(new MessageEvent("zhaopin"));
                }
                ToolUtil.showTip(baseBean.getMessage());
                finish();
            } else {
                ToolUtil.showTip(baseBean.getMessage());
            }
        } else if (o instanceof AccountGroupInviteDetailBean) {
            // Edit-mode reply, read without a code check. Both the labels and the backing id
            // fields are set, so submitting without changes still passes validation.
            AccountGroupInviteDetailBean bean = (AccountGroupInviteDetailBean) o;
            et_projectname.setText(bean.getData().title);
            tv_area.setText(bean.getData().area);
            tv_adress.setText(bean.getData().address);
            tv_stayarrange.setText(bean.getData().stayArrange);
            tv_paytype.setText(bean.getData().payType);
            tv_workTime.setText(bean.getData().workTime);
            tv_projectintroduce.setText(bean.getData().projectIntroduce);
            areaid = bean.getData().areaId;
            stayarrange = bean.getData().stayArrangeId;
            paytype = bean.getData().payTypeId;
            address = bean.getData().address;
            title = bean.getData().title;
            longlat = bean.getData().longlat;
            projectdetails = bean.getData().projectIntroduce;
            // An isSelectProject of "1" locks title, area and address just as an attached listing
            // does. inviteId stays "0", so those values are still validated and sent.
            if (bean.getData().isSelectProject.equals("1")) {
                et_projectname.setEnabled(false);
                click_area.setClickable(false);
                click_address.setClickable(false);
            } else {
                et_projectname.setEnabled(true);
                click_area.setClickable(true);
                click_address.setClickable(true);
            }
            // Converts each server workNeed entry into a GroupWorkNeedBean for TypeWorkActivity.
            // The level name gets a suffix, so level 3 shows as "3级". The entries are appended to
            // the current list.
            for (int i = 0; i < bean.getData().workNeed.size(); i++) {
                GroupWorkNeedBean bean1 = new GroupWorkNeedBean();
                bean1.setKindid(bean.getData().workNeed.get(i).kindId);
                bean1.setKindidname(bean.getData().workNeed.get(i).typename);
                bean1.setWorkCatename(bean.getData().workNeed.get(i).name);
                bean1.setWorkCateid(bean.getData().workNeed.get(i).workCateId);
                bean1.setPostid(bean.getData().workNeed.get(i).postId);
                bean1.setPostname(bean.getData().workNeed.get(i).post);
                bean1.setLevelname(bean.getData().workNeed.get(i).level + "级");
                bean1.setLevelid(bean.getData().workNeed.get(i).level);
                bean1.setPrice(bean.getData().workNeed.get(i).price);
                bean1.setPriceUnit(bean.getData().workNeed.get(i).priceUnit);
                bean1.setPriceUnitId(bean.getData().workNeed.get(i).priceUnitId);
                bean1.setLength(bean.getData().workNeed.get(i).length);
                bean1.setLengthUnit(bean.getData().workNeed.get(i).lengthUnit);
                bean1.setLengthUnitId(bean.getData().workNeed.get(i).lengthUnitId);
                bean1.setTotal(bean.getData().workNeed.get(i).total);
                bean1.setNumber(bean.getData().workNeed.get(i).count);
                groupWorkNeedBeans.add(bean1);
            }
            tv_workneed.setText("已添加工种" + groupWorkNeedBeans.size());

            // Rebuilds the submit form of each work type from the beans: ids, count, price, length
            // and total. Gson then serialises it into json.
            for (int i = 0; i < groupWorkNeedBeans.size(); i++) {
                WorkNeedJsonBean jsonBean = new WorkNeedJsonBean();
                jsonBean.kindId = groupWorkNeedBeans.get(i).Kindid;
                jsonBean.workCateId = groupWorkNeedBeans.get(i).WorkCateid;
                jsonBean.postId = groupWorkNeedBeans.get(i).Postid;
                jsonBean.level = groupWorkNeedBeans.get(i).Levelid;
                jsonBean.count = groupWorkNeedBeans.get(i).number;
                jsonBean.price = groupWorkNeedBeans.get(i).price;
                jsonBean.priceUnitId = groupWorkNeedBeans.get(i).priceUnitId;
                jsonBean.length = groupWorkNeedBeans.get(i).length;
                jsonBean.lengthUnitId = groupWorkNeedBeans.get(i).lengthUnitId;
                jsonBean.total = groupWorkNeedBeans.get(i).total;
                WorkNeedJson.add(jsonBean);
            }
            json = new Gson().toJson(WorkNeedJson);

        } else if (o instanceof ComboxSourceBean) {
            ComboxSourceBean comboxSourceBean = (ComboxSourceBean) o;
            if (comboxSourceBean.getCode().equals("200")) {
                // The names and ids are parallel lists filled in the same order, so the picked
                // index maps straight back to its id. For example, picking index 1 stores
                // id.get(1).
                List<String> data = new ArrayList<>();
                List<String> id = new ArrayList<>();
                for (int i = 0; i < comboxSourceBean.getData().size(); i++) {
                    id.add(comboxSourceBean.getData().get(i).id);
                    data.add(comboxSourceBean.getData().get(i).name);
                }
                OptionPicker picker = new OptionPicker(this, data);
                // The first option is preselected and the wheel does not wrap around.
                picker.setOffset(2);
                picker.setSelectedIndex(0);
                picker.setTextSize(18);
                picker.setCycleDisable(true);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        // The reply's own type field, not the tapped row, decides whether the stay
                        // or the pay row is updated.
                        if ("1".equals(comboxSourceBean.type)) {
                            tv_stayarrange.setText(item);
                            stayarrange = id.get(index);
                        } else if ("2".equals(comboxSourceBean.type)) {
                            tv_paytype.setText(item);
                            paytype = id.get(index);
                        }
                    }
                });
                picker.show();
            }
        }
    }

    /**
     * A failed request shows nothing and leaves every field as it was.
     */
    @Override
    public void onFailed(String msg) {

    }

    /**
     * No loading indicator is shown while requests run.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A null Intent is ignored, and resultCode is not checked, so any returned Intent is
        // applied.
        if ((requestCode == REQUEST_GROUPWORKNEED || requestCode == REQUEST_MAPSELECT || requestCode == REQUEST_INSTRUCTION) && intent != null) {
            if (requestCode == REQUEST_GROUPWORKNEED) {
                // The list, json and count are all replaced together; the label shows the count
                // sent back by TypeWorkActivity.
                groupWorkNeedBeans.clear();
                json = intent.getStringExtra("json");
                count = intent.getStringExtra("count");
                groupWorkNeedBeans = (List<GroupWorkNeedBean>) intent.getSerializableExtra("data");
                tv_workneed.setText("已添加工种" + count);
            } else if (requestCode == REQUEST_MAPSELECT) {
                // address and longlat arrive together, which satisfies the submit check that needs
                // both.
                address = intent.getStringExtra("address");
                longlat = intent.getStringExtra("longlat");
                tv_adress.setText(address);
            } else if (requestCode == REQUEST_INSTRUCTION) {
                projectdetails = intent.getStringExtra("projectdetails");
                tv_projectintroduce.setText(projectdetails);
            }
        }
    }

    /**
     * Area position events from the dialog are received but not used.
     */
    @Override
    public void selectorAreaPosition(int S, int A) {

    }

    @Override
    public void dialogclose() {
        if (bottomDialog != null) {
            bottomDialog.dismiss();
        }
    }
}
