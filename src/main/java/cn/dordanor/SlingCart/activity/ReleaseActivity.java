/*
 * Collects and submits a job posting, either a new one or an edit of an existing one when an "id"
 * extra is given. onCreate asks the server for the posting detail, and onSuccess dispatches every
 * server reply by its runtime type: detail replies prefill the form, option-list replies open a
 * picker for stay arrangement or payment type, and plain BaseBean replies report the submit
 * outcome. Address, work needs and project details come back from child activities through
 * onActivityResult, while area and start date come from pickers on this screen. All of these write
 * the private string fields, which the submit branch validates and CompanyInvitePresenter sends.
 * receiveiden decides whether the labor list and json or the team list and groupJson are used, and
 * each request is signed from a map of its parameters plus a fresh millisecond timestamp.
 */
package cn.dordanor.SlingCart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.base.BaseActivty;
import cn.dordanor.SlingCart.dialog.ContactTelDialog;
import cn.dordanor.SlingCart.event.MessageEvent;
import cn.dordanor.SlingCart.myretrofit.bean.AccountCompanyInviteDetailBean;
import cn.dordanor.SlingCart.myretrofit.bean.ComboxSourceBean;
import cn.dordanor.SlingCart.myretrofit.bean.GroupWorkNeedBean;
import cn.dordanor.SlingCart.myretrofit.bean.ProvinceCityBean;
import cn.dordanor.SlingCart.myretrofit.bean.WorkNeedBean;
import cn.dordanor.SlingCart.myretrofit.bean.WorkNeedJsonBean;
import cn.dordanor.SlingCart.myretrofit.present.AccountCompanyInviteDetailPresenter;
import cn.dordanor.SlingCart.myretrofit.present.ComboxSourcePresenter;
import cn.dordanor.SlingCart.myretrofit.present.CompanyInvitePresenter;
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
 * One object serves as the presenters' BaseView, the area selector's listeners and the radio
 * group's listener, so every callback reads and writes the same form state.
 */
public class ReleaseActivity extends BaseActivty implements BaseView, OnAddressSelectedListener,
        AddressSelector.OnDialogCloseListener, AddressSelector.onSelectorAreaPositionListener,
        RadioGroup.OnCheckedChangeListener {

    /**
     * Holds the two demand-type buttons; its change listener keeps receiveiden in step with
     * whichever button is checked.
     */
    @BindView(R.id.rg_main)
    RadioGroup rg_main;
    @BindView(R.id.rb_labor)
    RadioButton rb_labor;
    @BindView(R.id.rb_team)
    RadioButton rb_team;
    @BindView(R.id.et_projecttitle)
    EditText et_projecttitle;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_paytype)
    TextView tv_paytype;
    @BindView(R.id.tv_projectdetails)
    TextView tv_projectdetails;
    @BindView(R.id.tv_stayarrange)
    TextView tv_stayarrange;
    @BindView(R.id.tv_worktime)
    TextView tv_worktime;
    @BindView(R.id.tv_workneed)
    TextView tv_workneed;

    /**
     * Form values to be sent. Each starts as "" and the submit branch treats an empty value as not
     * filled, so areaid stays "" until an area is picked or a detail reply sets it.
     */
    private String areaid = "";
    private String title = "";
    private String area = "";
    private String address = "";
    private String workneed = "";
    private String stayarrange = "";
    private String worktime = "";
    private String paytype = "";
    private String projectdetails = "";
    /**
     * longlat only comes from the map screen result or a detail reply, so an address label without
     * it never passes validation.
     */
    private String longlat = "";
    /**
     * json holds the labor work needs and groupJson the team work needs, each already serialized;
     * only the one matching receiveiden is checked and sent.
     */
    private String json = "";
    private String groupJson = "";
    /**
     * The work-need count returned by TypeWorkActivity, shown as-is in tv_workneed.
     */
    private String count = "";

    private BottomDialog bottomDialog;
    private View view;
    public LinearLayoutManager layoutManager;
    /**
     * "-1" means no demand type chosen yet, "1" selects the labor list and "2" the team list; the
     * value is sent as iden with the posting.
     */
    private String receiveiden = "-1";

    /**
     * The two lists are kept apart so switching radio buttons never drops what was added for the
     * other type.
     */
    private List<WorkNeedBean> workNeedBeans = new ArrayList<>();
    private List<GroupWorkNeedBean> groupWorkNeedBeans = new ArrayList<>();
    /**
     * Distinct request codes let onActivityResult tell which child screen answered; labor and team
     * work needs use different codes so each result fills its own list.
     */
    private int REQUEST_MAPSELECT = 1;
    private int REQUEST_WORKNEED = 2;
    private int REQUEST_GROUPWORKNEED = 4;
    private int REQUEST_INSTRUCTION = 3;
    Unbinder unbinder;
    /**
     * Empty when creating, the posting id when editing; it is sent as editId and also decides
     * whether a successful submit posts the refresh event.
     */
    private String inviteId = "";
    /**
     * Flattened work-need entries that are serialized into json or groupJson; only the detail
     * reply adds to this list.
     */
    private List<WorkNeedJsonBean> WorkNeedJson = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_release;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // rg_main is used straight after this call, so it has to be bound by the time
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        // The listener must be registered before the detail reply arrives, because setChecked in
        // that reply relies on it to set receiveiden.
        rg_main.setOnCheckedChangeListener(this);
        // A missing extra gives null; it is turned into "" so the later equals("") check and the
        // request map always see a string.
        inviteId = getIntent().getStringExtra("id");
        if (EmptyUtil.isEmpty(inviteId)) {
            inviteId = "";
            // The detail request is sent in both branches, with inviteId "" when creating.
            accountCompanyInviteDetailPresenter();
        } else {
            accountCompanyInviteDetailPresenter();
        }


    }


    @OnClick({R.id.click_area, R.id.click_adress, R.id.click_projectdetails, R.id.click_worktime,
            R.id.click_stayarrange, R.id.click_paytype,
            R.id.iv_back, R.id.click_workneed, R.id.click_submit})
    public void onViewClicked(View view) {
        // Each field case opens an input screen or picker; the submit case validates the form and
        // asks for confirmation.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.click_area:
                // The area dialog is built once and then reused, so its listeners and styling are
                // set only on the first open.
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
            case R.id.click_adress:
                // The map screen returns address and longlat, which onActivityResult stores
                // together.
                Intent mapIntent = new Intent(this, MapSelectActivity.class);
                startActivityForResult(mapIntent, REQUEST_MAPSELECT);
                break;
            case R.id.click_projectdetails:
                Intent intent = new Intent(this, ProjectInstructionsActivity.class);
                intent.putExtra("title", "项目详情");
                // Existing details are passed in so the editor opens with the current text.
                if (!EmptyUtil.isEmpty(projectdetails)) {
                    intent.putExtra("data", projectdetails
                    );
                }
                startActivityForResult(intent, REQUEST_INSTRUCTION);
                break;
            case R.id.click_worktime:
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                // Calendar.MONTH counts from 0, hence the +1: in January it gives 0 and the picker
                // receives 1.
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                DatePicker picker = new DatePicker(ReleaseActivity.this, 0);
                picker.setRange(year, 2100);//年份范围
                // Together with the year range, this keeps every selectable date between today and
                // the end of 2100.
                picker.setRangeStart(year, month, day);//起始日期
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String sYear, String sMonth, String sDay) {

                        // Only the label is set here; the submit branch reads the date back from
                        // tv_worktime into worktime.
                        String date = sYear + "-" + sMonth + "-" + sDay;
                        tv_worktime.setText(date);
                    }
                });
                picker.show();
                break;
            case R.id.click_stayarrange:
                // The same picker serves two fields. The reply's type tells the callback which
                // field to fill.
                ComboxSourcePresenter("1");
                break;
            case R.id.click_paytype:
                ComboxSourcePresenter("2");
                break;

            case R.id.click_workneed:
                // Work needs depend on the demand type, so nothing opens until a radio button is
                // checked.
                if (receiveiden.equals("-1")) {
                    ToolUtil.showTip("请选择需求");
                    return;
                } else if (receiveiden.equals("1")) {
                    Intent typeIntent = new Intent(this, TypeWorkActivity.class);
                    typeIntent.putExtra("receiveiden", receiveiden);
                    // The current list is passed only when it has entries, letting
                    // TypeWorkActivity start from what was already added.
                    if (workNeedBeans.size() != 0) {
                        typeIntent.putExtra("data", (Serializable) workNeedBeans);
                    }
                    startActivityForResult(typeIntent, REQUEST_WORKNEED);
                } else {
                    Intent typeIntent = new Intent(this, TypeWorkActivity.class);
                    typeIntent.putExtra("receiveiden", receiveiden);
                    if (groupWorkNeedBeans.size() != 0) {
                        typeIntent.putExtra("data", (Serializable) groupWorkNeedBeans);
                    }
                    startActivityForResult(typeIntent, REQUEST_GROUPWORKNEED);
                }
                break;
            case R.id.click_submit:
                // Title, area, address and start date are read from the views at submit time; the
                // other values were stored when chosen.
                title = et_projecttitle.getText().toString();
                area = tv_area.getText().toString();
                address = tv_address.getText().toString();
                worktime = tv_worktime.getText().toString();
                // Checks run in this order and stop at the first missing value with a tip. An area
                // label without areaid fails, as does an address without longlat, and the
                // work-need check reads groupJson for type "2" and json otherwise.
                if (EmptyUtil.isEmpty(title)) {
                    ToolUtil.showTip("请填写项目名称");
                    return;
                } else if (EmptyUtil.isEmpty(area) || EmptyUtil.isEmpty(areaid)) {
                    ToolUtil.showTip("请选择区域");
                    return;
                } else if (EmptyUtil.isEmpty(address) || EmptyUtil.isEmpty(longlat)) {
                    ToolUtil.showTip("请选择详细地址");
                    return;
                } else if (EmptyUtil.isEmpty(receiveiden.equals("2") ? groupJson : json)) {
                    ToolUtil.showTip("请填写所需工种");
                    return;
                } else if (EmptyUtil.isEmpty(stayarrange)) {
                    ToolUtil.showTip("请选择住宿情况");
                    return;
                } else if (EmptyUtil.isEmpty(worktime)) {
                    ToolUtil.showTip("请选择开工日期");
                    return;
                } else if (EmptyUtil.isEmpty(paytype)) {
                    ToolUtil.showTip("请选择支付方式");
                    return;
                } else if (EmptyUtil.isEmpty(projectdetails)) {
                    ToolUtil.showTip("请填写项目详情");
                    return;
                } else if (receiveiden.equals("-1")) {
                    ToolUtil.showTip("请选择需求");
                    return;
                } else {
                    // The request is sent from the listener set with setmOnCancelListener, whose
                    // button text comes from setCancel; the listener set with
                    // setmOnConfirmListener does nothing.
                    ContactTelDialog dialog = new ContactTelDialog(this, R.style.CustomDialog);
                    dialog.setContent("是否确定提交发布？");
                    dialog.setVisiable(true);
                    dialog.setTitle("是否确定提交发布");
                    dialog.setConfirm("取消");
                    dialog.setCancel("确认");
                    dialog.setmOnCancelListener(new ContactTelDialog.OnCancelListener() {
                        @Override
                        public void onCancel(View view) {
                            CompanyInvitePresenter();
                        }
                    });
                    dialog.setmOnConfirmListener(new ContactTelDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(View view) {
                        }
                    });
                    dialog.show();
                }
                break;
        }
    }

    /**
     * Sends the whole posting. The map mirrors the values passed positionally to companyInvite and
     * is turned into the signing string by StringUtil.getKeyValues, then MD5-hashed with the
     * timestamp followed by Constant.REQUESTKEY as salt and lowercased; the same ts goes along
     * with the signature.
     */
    public void CompanyInvitePresenter() {
        CompanyInvitePresenter presenter = new CompanyInvitePresenter(this);
        String ts = String.valueOf(System.currentTimeMillis());
        Map<String, String> map = new HashMap<>();
        map.put("id", Constant.UID);
        map.put("editId", inviteId);
        map.put("iden", receiveiden);
        map.put("title", title);
        map.put("areaId", areaid);
        map.put("address", address);
        map.put("longlat", longlat);
        // Picks the serialized list that matches the demand type, so the map and the call carry
        // the same string.
        String workNeed = receiveiden.equals("2") ? groupJson : json;
        map.put("workNeed", workNeed);
        map.put("stayArrangeId", stayarrange);
        map.put("workTime", worktime);
        map.put("payTypeId", paytype);
        map.put("projectIntroduce", projectdetails);
        String sign = StringUtil.getKeyValues(map);
        String signbeMD5 = EncryptUtils.encryptMD5ToString(sign, ts + Constant.REQUESTKEY);
        presenter.companyInvite(ts, signbeMD5.toLowerCase(), Constant.UID, inviteId, receiveiden, title, areaid, address, longlat, workNeed, stayarrange, worktime, paytype, projectdetails);
    }

    /**
     * Requests an option list: type "1" is used for stay arrangement and "2" for payment type, and
     * the reply carries that type back so onSuccess knows which field the pick fills.
     */
    public void ComboxSourcePresenter(String type) {
        ComboxSourcePresenter presenter = new ComboxSourcePresenter(this);
        String ts = String.valueOf(System.currentTimeMillis());
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        String sign = StringUtil.getKeyValues(map);
        String signbeMD5 = EncryptUtils.encryptMD5ToString(sign, ts + Constant.REQUESTKEY);
        presenter.comboxSource(ts, signbeMD5.toLowerCase(), type);
    }

    /**
     * Fetches the posting detail for inviteId, signed the same way as the other requests; the
     * AccountCompanyInviteDetailBean branch of onSuccess handles the reply.
     */
    public void accountCompanyInviteDetailPresenter() {
        AccountCompanyInviteDetailPresenter presenter = new AccountCompanyInviteDetailPresenter(this);
        String ts = String.valueOf(System.currentTimeMillis());
        Map<String, String> map = new HashMap<>();
        map.put("id", Constant.UID);
        map.put("inviteId", inviteId);
        String sign = StringUtil.getKeyValues(map);
        String signbeMD5 = EncryptUtils.encryptMD5ToString(sign, ts + Constant.REQUESTKEY);
        presenter.accountCompanyInviteDetail(ts, signbeMD5.toLowerCase(), Constant.UID, inviteId);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(Object result) {
        if (result instanceof ComboxSourceBean) {
            ComboxSourceBean body = (ComboxSourceBean) result;
            if (body.getCode().equals("200")) {


                // id and list are parallel: position i holds the id and the display name of the
                // same option, so the picked index maps back to an id. For type "2" and a pick at
                // index 1, tv_paytype shows list[1] and paytype becomes id[1].
                final List<String> id = new ArrayList<>();
                List<String> list = new ArrayList<>();
                for (int i = 0; i < body.getData().size(); i++) {
                    id.add(body.getData().get(i).id);
                    list.add(body.getData().get(i).name);
                }

                OptionPicker picker = new OptionPicker(this, list);
                picker.setOffset(2);
                picker.setSelectedIndex(0);
                picker.setTextSize(18);
                // With cycling off the wheel stops at the first and last option instead of
                // wrapping around.
                picker.setCycleDisable(true);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        // The reply's own type, not any activity state, decides the target field,
                        // so each reply fills the field it was requested for.
                        if ("1".equals(body.type)) {
                            tv_stayarrange.setText(item);
                            stayarrange = id.get(index);

                        } else if ("2".equals(body.type)) {
                            tv_paytype.setText(item);
                            paytype = id.get(index);
                        }
                    }
                });
                picker.show();
            }
        } else if (result instanceof BaseBean) {
            // On "200" the refresh event is posted only when an existing posting was edited, then
            // the message is shown and the screen closes; any other code shows the message and
            // keeps the form open.
            BaseBean body = (BaseBean) result;
            if (body.getCode().equals("200")) {
                if(!inviteId.equals("")){
                    EventBus.getDefault().post(new MessageEvent("xiangmu"));
                }
                ToolUtil.showTip(body.getMessage());
                finish();
            } else {
                ToolUtil.showTip(body.getMessage());
            }
        } else if (result instanceof AccountCompanyInviteDetailBean){
            AccountCompanyInviteDetailBean body = (AccountCompanyInviteDetailBean) result;
            if (body.getCode().equals("200")){
                // The demand type is fixed while editing, so both buttons are disabled; setChecked
                // still fires onCheckedChanged, which sets receiveiden before the branch below
                // reads it.
                rb_labor.setEnabled(false);
                rb_team.setEnabled(false);
                if(body.getData().iden.equals("2")){
                    rb_team.setChecked(true);
                }else {
                    rb_labor.setChecked(true);
                }
                et_projecttitle.setText(body.getData().title);
                tv_area.setText(body.getData().area);
                tv_address.setText(body.getData().address);
                tv_worktime.setText(body.getData().workTime);
                tv_stayarrange.setText(body.getData().stayArrange);
                tv_paytype.setText(body.getData().payType);
                tv_projectdetails.setText(body.getData().projectIntroduce);

                // The stored values are filled from the reply as well as the views, so an
                // unchanged form still holds every id the submit sends.
                areaid = body.getData().areaId;
                title = body.getData().title ;
                area = body.getData().area;
                address = body.getData().address;
                stayarrange = body.getData().stayArrangeId;
                worktime = body.getData().workTime;
                paytype = body.getData().payTypeId ;
                projectdetails = body.getData().projectIntroduce;
                longlat = body.getData().longlat;

                // Each reply item becomes a list entry for the editor screen, and the list is then
                // flattened into WorkNeedJson and serialized, so json is ready without opening
                // TypeWorkActivity.
                if (receiveiden.equals("1")) {
                    for (int i = 0; i < body.getData().workNeed.size(); i++) {
                        WorkNeedBean workNeedBean = new WorkNeedBean();
                        workNeedBean.setKindid(body.getData().workNeed.get(i).kindId);
                        workNeedBean.setKindidname(body.getData().workNeed.get(i).typename);
                        workNeedBean.setWorkCatename(body.getData().workNeed.get(i).name);
                        workNeedBean.setWorkCateid(body.getData().workNeed.get(i).workCateId);
                        workNeedBean.setPostid(body.getData().workNeed.get(i).postId);
                        workNeedBean.setPostname(body.getData().workNeed.get(i).post);
                        // Levelname is the level number followed by a unit character for display,
                        // while Levelid keeps the bare level that is sent.
                        workNeedBean.setLevelname(body.getData().workNeed.get(i).level + "级");
                        workNeedBean.setLevelid(body.getData().workNeed.get(i).level);
                        workNeedBean.setCost(body.getData().workNeed.get(i).total);
                        workNeedBean.setNumber(body.getData().workNeed.get(i).count);
                        workNeedBeans.add(workNeedBean);
                    }

                    tv_workneed.setText("已添加工种" + workNeedBeans.size());


                    // Labor entries send kind, category, post, level, count and total, where total
                    // comes from cost, which was itself set from the reply's total.
                    for (int i = 0; i < workNeedBeans.size(); i++) {
                        WorkNeedJsonBean workNeedJsonBean = new WorkNeedJsonBean();
                        workNeedJsonBean.kindId = workNeedBeans.get(i).Kindid;
                        workNeedJsonBean.workCateId = workNeedBeans.get(i).WorkCateid;
                        workNeedJsonBean.postId = workNeedBeans.get(i).Postid;
                        workNeedJsonBean.level = workNeedBeans.get(i).Levelid;
                        workNeedJsonBean.count = workNeedBeans.get(i).number;
                        workNeedJsonBean.total = workNeedBeans.get(i).cost;
                        WorkNeedJson.add(workNeedJsonBean);
                    }

                    Gson gson = new Gson();
                    json = gson.toJson(WorkNeedJson);

                } else {
                    // Team entries keep price, price unit, length and length unit as well as
                    // total, in both names and ids.
                    for (int i = 0; i < body.getData().workNeed.size(); i++) {
                        GroupWorkNeedBean workNeedBean = new GroupWorkNeedBean();
                        workNeedBean.setKindid(body.getData().workNeed.get(i).kindId);
                        workNeedBean.setKindidname(body.getData().workNeed.get(i).typename);
                        workNeedBean.setWorkCatename(body.getData().workNeed.get(i).name);
                        workNeedBean.setWorkCateid(body.getData().workNeed.get(i).workCateId);
                        workNeedBean.setPostid(body.getData().workNeed.get(i).postId);
                        workNeedBean.setPostname(body.getData().workNeed.get(i).post);
                        workNeedBean.setLevelname(body.getData().workNeed.get(i).level + "级");
                        workNeedBean.setLevelid(body.getData().workNeed.get(i).level);
                        workNeedBean.setPrice(body.getData().workNeed.get(i).price);
                        workNeedBean.setPriceUnit(body.getData().workNeed.get(i).priceUnit);
                        workNeedBean.setPriceUnitId(body.getData().workNeed.get(i).priceUnitId);
                        workNeedBean.setLength(body.getData().workNeed.get(i).length);
                        workNeedBean.setLengthUnit(body.getData().workNeed.get(i).lengthUnit);
                        workNeedBean.setLengthUnitId(body.getData().workNeed.get(i).lengthUnitId);
                        workNeedBean.setTotal(body.getData().workNeed.get(i).total);
                        workNeedBean.setNumber(body.getData().workNeed.get(i).count);
                        groupWorkNeedBeans.add(workNeedBean);
                    }
                    tv_workneed.setText("已添加工种" + groupWorkNeedBeans.size());


                    // Besides the labor fields, team entries send price, priceUnitId, length and
                    // lengthUnitId, but none of the unit names.
                    for (int i = 0; i < groupWorkNeedBeans.size(); i++) {
                        WorkNeedJsonBean workNeedJsonBean = new WorkNeedJsonBean();
                        workNeedJsonBean.kindId = groupWorkNeedBeans.get(i).Kindid;
                        workNeedJsonBean.workCateId = groupWorkNeedBeans.get(i).WorkCateid;
                        workNeedJsonBean.postId = groupWorkNeedBeans.get(i).Postid;
                        workNeedJsonBean.level = groupWorkNeedBeans.get(i).Levelid;
                        workNeedJsonBean.count = groupWorkNeedBeans.get(i).number;
                        workNeedJsonBean.price = groupWorkNeedBeans.get(i).price;
                        workNeedJsonBean.priceUnitId = groupWorkNeedBeans.get(i).priceUnitId;
                        workNeedJsonBean.length = groupWorkNeedBeans.get(i).length;
                        workNeedJsonBean.lengthUnitId = groupWorkNeedBeans.get(i).lengthUnitId;
                        workNeedJsonBean.total = groupWorkNeedBeans.get(i).total;
                        WorkNeedJson.add(workNeedJsonBean);
                    }

                    Gson gson = new Gson();
                    groupJson = gson.toJson(WorkNeedJson);

                }
            }

        }
    }

    @Override
    public void onFailed(String msg) {

    }


    @Override
    public void onAddressSelected(ProvinceCityBean.Data province, ProvinceCityBean.CityList city) {
        // A missing city leaves areaid as "", so the submit check asks for an area again. With
        // province and city both null the label becomes "".
        areaid = city == null ? "" : city.cityId;
        String areaText = (province == null ? "" : province.provinceName) + (city == null ? "" : city.cityName);
        tv_area.setText(areaText);
        // Closing here means a single completed pick ends the selection.
        if (bottomDialog != null) {
            bottomDialog.dismiss();
        }
    }

    @Override
    public void dialogclose() {
        // Hides the dialog when the selector asks to close; the dialog object is kept for reuse.
        if (bottomDialog != null) {
            bottomDialog.dismiss();
        }
    }

    @Override
    public void selectorAreaPosition(int currentProvincePostion, int currentCityPostion) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_labor:
                receiveiden = "1";
                if (workNeedBeans.size() == 0) {
                    tv_workneed.setText("");
                } else {
                    tv_workneed.setText("已添加工种" + workNeedBeans.size());
                }
                break;
            case R.id.rb_team:
                receiveiden = "2";
                if (groupWorkNeedBeans.size() == 0) {
                    tv_workneed.setText("");
                } else {
                    tv_workneed.setText("已添加工种" + groupWorkNeedBeans.size());
                }
                break;


        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // These four codes need result data; a child closed without a result yields null data and
        // leaves the form unchanged.
        if (requestCode == REQUEST_MAPSELECT || requestCode == REQUEST_WORKNEED || requestCode == REQUEST_INSTRUCTION || requestCode == REQUEST_GROUPWORKNEED) {
            if (data == null) {
                return;
            }
        }

        if (requestCode == REQUEST_MAPSELECT) {
            address = data.getStringExtra("address");
            longlat = data.getStringExtra("longlat");
            tv_address.setText(address);
        } else if (requestCode == REQUEST_WORKNEED) {
            // The list is replaced by the one returned along with its serialized json, so both
            // stay in step with the count shown and the list is passed back on the next open.
            workNeedBeans.clear();
            json = data.getStringExtra("json");
            count = data.getStringExtra("count");
            workNeedBeans = (List<WorkNeedBean>) data.getSerializableExtra("data");
            tv_workneed.setText("已添加工种" + count);
        } else if (requestCode == REQUEST_GROUPWORKNEED) {
            // Same replacement as the labor branch, filling groupJson and the team list instead.
            groupWorkNeedBeans.clear();
            groupJson = data.getStringExtra("json");
            count = data.getStringExtra("count");
            groupWorkNeedBeans = (List<GroupWorkNeedBean>) data.getSerializableExtra("data");
            tv_workneed.setText("已添加工种" + count);
        } else if (requestCode == REQUEST_INSTRUCTION) {
            // Overwrites projectdetails with the edited text, which is also passed back the next
            // time the editor opens.
            projectdetails = data.getStringExtra("projectdetails");
            tv_projectdetails.setText(projectdetails);
        }
    }


}
