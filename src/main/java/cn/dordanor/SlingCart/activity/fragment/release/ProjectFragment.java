/*
 * A publish-project form for employer accounts. Each tappable row first checks the shared login
 * and identity flags in Constant, then opens a child screen, a region dialog, a date picker or a
 * server-loaded option list to fill one field. Returned values are kept twice: as display text in
 * the bound views, and as ids or raw strings in private fields such as area id, coordinates,
 * work-need JSON, accommodation and payment ids, and details. Child screens report through
 * onActivityResult and region picks through onAddressSelected. Option lists and the publish reply
 * reach onSuccess from presenters that use this fragment as their BaseView. Submitting checks
 * every field in a fixed order, signs the parameters with a timestamped MD5 and sends them, and a
 * success reply clears both views and fields.
 */
package cn.dordanor.SlingCart.activity.fragment.release;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.LoginActivity;
import cn.dordanor.SlingCart.activity.MapSelectActivity;
import cn.dordanor.SlingCart.activity.ProjectInstructionsActivity;
import cn.dordanor.SlingCart.activity.TypeWorkActivity;
import cn.dordanor.SlingCart.myretrofit.bean.ComboxSourceBean;
import cn.dordanor.SlingCart.myretrofit.bean.ProvinceCityBean;
import cn.dordanor.SlingCart.myretrofit.bean.WorkNeedBean;
import cn.dordanor.SlingCart.myretrofit.present.ComboxSourcePresenter;
import cn.dordanor.SlingCart.myretrofit.present.CompanyInvitePresenter;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;
import cn.dordanor.SlingCart.popwindow.bottomdialog.AddressSelector;
import cn.dordanor.SlingCart.popwindow.bottomdialog.BottomDialog;
import cn.dordanor.SlingCart.popwindow.bottomdialog.OnAddressSelectedListener;
import cn.dordanor.SlingCart.retrofit.bean.BaseBean;
import cn.dordanor.SlingCart.util.EmptyUtil;
import cn.dordanor.SlingCart.util.OpenUtil;
import cn.dordanor.SlingCart.util.StringUtil;
import cn.dordanor.SlingCart.util.ToolUtil;
import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.blankj.utilcode.util.EncryptUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  文件描述：发布项目
 */
public class ProjectFragment extends Fragment implements BaseView, OnAddressSelectedListener, AddressSelector.OnDialogCloseListener, AddressSelector.onSelectorAreaPositionListener {

    /**
     * Root view inflated in onCreateView; ButterKnife binds the fields below against it.
     */
    private View view;
    @BindView(R.id.et_projecttitle)
    EditText et_projecttitle;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_workneed)
    TextView tv_workneed;
    @BindView(R.id.tv_stayarrange)
    TextView tv_stayarrange;
    @BindView(R.id.tv_worktime)
    TextView tv_worktime;
    @BindView(R.id.tv_paytype)
    TextView tv_paytype;
    @BindView(R.id.tv_projectdetails)
    TextView tv_projectdetails;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    /**
     * Kept from onCreateView so onDestroyView can release the bindings; after that the bound views
     * must not be touched, which is why the async callbacks check getView() first.
     */
    Unbinder unbinder;
    /**
     * City id from the region dialog; submit needs it alongside the visible area text, so a pick
     * without a city leaves it empty and blocks publishing.
     */
    private String areaid = "";
    /**
     * title, area, address and worktime are copied from their views only at submit time; the other
     * strings are set by pickers and child screens and hold ids or raw data rather than display
     * text.
     */
    private String title = "";
    private String area = "";
    private String address = "";
    private String workneed = "";
    private String stayarrange = "";
    private String worktime = "";
    private String paytype = "";
    private String projectdetails = "";
    /**
     * Coordinates string returned by the map screen with the address; submit needs both to be
     * non-empty.
     */
    private String longlat = "";
    /**
     * Work-need payload returned by the work-type screen and sent as workNeed; count only feeds
     * the label, and workNeedBeans is passed back to that screen as its data extra when non-empty.
     */
    private String json = "";
    private String count = "";
    private List<WorkNeedBean> workNeedBeans = new ArrayList<>();
    /**
     * Created lazily on the first region tap and reused afterwards, so its listeners are
     * registered only once.
     */
    private BottomDialog bottomDialog;
    public LinearLayoutManager layoutManager;
    /**
     * Request codes that tell onActivityResult which child screen replied; they must stay distinct
     * from one another.
     */
    private int REQUEST_MAPSELECT = 1;
    private int REQUEST_WORKNEED = 2;
    private int REQUEST_INSTRUCTION = 3;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the container passed in supplies no layout parameters.
        view = View.inflate(getActivity(), R.layout.activity_release, null);
        // Binding must happen here, before any click or callback reaches the view fields.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @OnClick({R.id.click_adress, R.id.click_area, R.id.click_workneed, R.id.click_worktime, R.id.click_stayarrange, R.id.click_paytype, R.id.click_submit, R.id.click_projectdetails})
    public void onViewClicked(View view) {
        // Every case runs the same three gates in the same order. An empty Constant.UID opens
        // login, a UidenCheck other than "1" shows a pending-review tip, and a UIden of "1" shows
        // a tip pointing to the labour-worker job-seeking side. Only a user past all three reaches
        // the row's action.
        switch (view.getId()) {
            case R.id.click_adress:    //详细地址
                if (!Constant.UID.equals("")) {
                    if (Constant.UidenCheck.equals("1")) {
                        if (!Constant.UIden.equals("1")) {
                            // The map screen's address and longlat extras are read in
                            // onActivityResult under REQUEST_MAPSELECT.
                            startActivityForResult(new Intent(getActivity(), MapSelectActivity.class), REQUEST_MAPSELECT);
                        } else {
                            ToolUtil.showTip("您当前认证身份为劳务人员，请进入劳务人员发布求职");
                        }
                    } else {
                        ToolUtil.showTip("您的身份尚未审核通过，请耐心等待");
                    }
                } else {
                    OpenUtil.openActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.click_area:
                if (!Constant.UID.equals("")) {
                    if (Constant.UidenCheck.equals("1")) {
                        if (!Constant.UIden.equals("1")) {
                            // Later taps just show the existing instance again instead of building
                            // a new one.
                            if (bottomDialog != null) {
                                bottomDialog.show();
                            } else {
                                bottomDialog = new BottomDialog(getActivity());
                                // This fragment is registered as the selection, close and position
                                // listener, so picks arrive in onAddressSelected and close
                                // requests in dialogclose.
                                bottomDialog.setOnAddressSelectedListener(this);
                                bottomDialog.setDialogDismisListener(this);
                                bottomDialog.setTextSize(14);
                                bottomDialog.setIndicatorBackgroundColor(android.R.color.holo_orange_light);
                                bottomDialog.setTextSelectedColor(android.R.color.holo_orange_light);
                                bottomDialog.setTextUnSelectedColor(android.R.color.holo_blue_light);
                                bottomDialog.setSelectorAreaPositionListener(this);
                                bottomDialog.show();
                            }
                        } else {
                            ToolUtil.showTip("您当前认证身份为劳务人员，请进入劳务人员发布求职");
                        }
                    } else {
                        ToolUtil.showTip("您的身份尚未审核通过，请耐心等待");
                    }
                } else {
                    OpenUtil.openActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.click_workneed:
                if (!Constant.UID.equals("")) {
                    if (Constant.UidenCheck.equals("1")) {
                        if (!Constant.UIden.equals("1")) {
                            Intent intent = new Intent(getActivity(), TypeWorkActivity.class);
                            // The earlier selection is passed only when the list is non-empty;
                            // after a successful publish the list is cleared, so the screen opens
                            // without it.
                            if (workNeedBeans.size() != 0) {
                                intent.putExtra("data", (Serializable) workNeedBeans);
                            }
                            startActivityForResult(intent, REQUEST_WORKNEED);
                        } else {
                            ToolUtil.showTip("您当前认证身份为劳务人员，请进入劳务人员发布求职");
                        }
                    } else {
                        ToolUtil.showTip("您的身份尚未审核通过，请耐心等待");
                    }
                } else {
                    OpenUtil.openActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.click_worktime:     //开工时间
                if (!Constant.UID.equals("")) {
                    if (Constant.UidenCheck.equals("1")) {
                        if (!Constant.UIden.equals("1")) {
                            Calendar calendar = Calendar.getInstance();
                            final int year = calendar.get(Calendar.YEAR);  //获取系统年
                            // Calendar.MONTH counts from zero, so the +1 gives the usual month
                            // number: March is 2 in Calendar and becomes 3, matching the one-based
                            // DAY_OF_MONTH passed to setRangeStart.
                            int month = calendar.get(Calendar.MONTH) + 1;
                            int day = calendar.get(Calendar.DAY_OF_MONTH); //获取系统日
                            DatePicker picker = new DatePicker(getActivity(), 0);
                            picker.setRange(year, 2100);//年份范围
                            // Starting the range at today keeps earlier days out of the picker;
                            // the years run from the current one up to 2100.
                            picker.setRangeStart(year, month, day);//开始日期
                            picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                                @Override
                                public void onDatePicked(String year, String month, String day) {
                                    // Only the label is set here; submit reads worktime back from
                                    // this view, so this joined text is what gets sent.
                                    tv_worktime.setText(year + "-" + month + "-" + day);
                                }
                            });
                            picker.show();
                        } else {
                            ToolUtil.showTip("您当前认证身份为劳务人员，请进入劳务人员发布求职");
                        }
                    } else {
                        ToolUtil.showTip("您的身份尚未审核通过，请耐心等待");
                    }
                } else {
                    OpenUtil.openActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.click_stayarrange:   //住宿安排
                if (!Constant.UID.equals("")) {
                    if (Constant.UidenCheck.equals("1")) {
                        if (!Constant.UIden.equals("1")) {
                            // Type "1" requests the accommodation options and type "2" requests
                            // the payment options.
                            ComboxSourcePresenter("1");
                        } else {
                            ToolUtil.showTip("您当前认证身份为劳务人员，请进入劳务人员发布求职");
                        }
                    } else {
                        ToolUtil.showTip("您的身份尚未审核通过，请耐心等待");
                    }
                } else {
                    OpenUtil.openActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.click_paytype:    //支付方式 
                if (!Constant.UID.equals("")) {
                    if (Constant.UidenCheck.equals("1")) {
                        if (!Constant.UIden.equals("1")) {
                            // The option list comes back asynchronously in onSuccess, which opens
                            // a picker and stores the chosen id.
                            ComboxSourcePresenter("2");
                        } else {
                            ToolUtil.showTip("您当前认证身份为劳务人员，请进入劳务人员发布求职");
                        }
                    } else {
                        ToolUtil.showTip("您的身份尚未审核通过，请耐心等待");
                    }
                } else {
                    OpenUtil.openActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.click_projectdetails:      //项目详情 
                if (!Constant.UID.equals("")) {
                    if (Constant.UidenCheck.equals("1")) {
                        if (!Constant.UIden.equals("1")) {
                            Intent intent = new Intent(getActivity(), ProjectInstructionsActivity.class);
                            // The instructions screen receives the existing details only once
                            // there are some; its reply comes back under REQUEST_INSTRUCTION.
                            intent.putExtra("title", "项目详情");
                            if (!EmptyUtil.isEmpty(projectdetails)) {
                                intent.putExtra("data", projectdetails);
                            }
                            startActivityForResult(intent, REQUEST_INSTRUCTION);
                        } else {
                            ToolUtil.showTip("您当前认证身份为劳务人员，请进入劳务人员发布求职");
                        }
                    } else {
                        ToolUtil.showTip("您的身份尚未审核通过，请耐心等待");
                    }
                } else {
                    OpenUtil.openActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.click_submit:       //提交
                if (!Constant.UID.equals("")) {
                    if (Constant.UidenCheck.equals("1")) {
                        if (!Constant.UIden.equals("1")) {
                            // Text fields are refreshed from the views here, while areaid,
                            // longlat, json, stayarrange, paytype and projectdetails already hold
                            // what the pickers and child screens stored.
                            title = et_projecttitle.getText().toString();
                            area = tv_area.getText().toString();
                            address = tv_address.getText().toString();
                            worktime = tv_worktime.getText().toString();
                            // The checks run in form order and stop at the first gap, showing one
                            // tip for it. Area and address each need both the visible text and the
                            // stored id or coordinates, so a label without its stored value still
                            // fails.
                            if (!EmptyUtil.isEmpty(title)) {
                                if (!EmptyUtil.isEmpty(area) && !EmptyUtil.isEmpty(areaid)) {
                                    if (!EmptyUtil.isEmpty(address) && !EmptyUtil.isEmpty(longlat)) {
                                        if (!EmptyUtil.isEmpty(json)) {
                                            if (!EmptyUtil.isEmpty(stayarrange)) {
                                                if (!EmptyUtil.isEmpty(worktime)) {
                                                    if (!EmptyUtil.isEmpty(paytype)) {
                                                        if (!EmptyUtil.isEmpty(projectdetails)) {
                                                            // Reached only when every field above is non-empty.
                                                            CompanyInvitePresenter();
                                                        } else {
                                                            ToolUtil.showTip("请填写项目详情");
                                                        }
                                                    } else {
                                                        ToolUtil.showTip("请选择支付方式");
                                                    }
                                                } else {
                                                    ToolUtil.showTip("请选择开工日期");
                                                }
                                            } else {
                                                ToolUtil.showTip("请选择住宿情况");
                                            }
                                        } else {
                                            ToolUtil.showTip("请填写所需工种");
                                        }
                                    } else {
                                        ToolUtil.showTip("请选择详细地址");
                                    }
                                } else {
                                    ToolUtil.showTip("请选择自身所在位置");
                                }
                            } else {
                                ToolUtil.showTip("请填写项目名称");
                            }
                        } else {
                            ToolUtil.showTip("您当前认证身份为劳务人员，请进入劳务人员发布求职");
                        }
                    } else {
                        ToolUtil.showTip("您的身份尚未审核通过，请耐心等待");
                    }
                } else {
                    OpenUtil.openActivity(getActivity(), LoginActivity.class);
                }
                break;
        }
    }


    /**
     * 企业发布招聘
     */
    public void CompanyInvitePresenter() {
        // A new presenter is made for each call, with this fragment as the view that receives
        // onSuccess.
        CompanyInvitePresenter invitePresenter = new CompanyInvitePresenter(this);
        // The same timestamp is sent as a parameter and used in the signature salt, so both must
        // come from this one reading.
        long timestamp = System.currentTimeMillis();
        // The map mirrors the positional arguments passed to companyInvite, but the signature is
        // computed over the map alone. A field added to the call must also be added here, or the
        // signature will not cover it.
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", Constant.UID);
        // editId is left empty and iden is fixed to "1", the same values passed positionally
        // below.
        params.put("editId", "");
        params.put("iden", "1");
        params.put("title", title);
        params.put("areaId", areaid);
        params.put("address", address);
        params.put("longlat", longlat);
        params.put("workNeed", json);
        params.put("stayArrangeId", stayarrange);
        params.put("workTime", worktime);
        params.put("payTypeId", paytype);
        params.put("projectIntroduce", projectdetails);
        // StringUtil.getKeyValues turns the map into one string. That string is MD5-hashed with
        // the timestamp-plus-REQUESTKEY salt and lowercased before being sent as the signature.
        invitePresenter.companyInvite(String.valueOf(timestamp), EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(params), timestamp + Constant.REQUESTKEY).toLowerCase(), Constant.UID, "", "1", title, areaid, address, longlat, json, stayarrange, worktime, paytype, projectdetails);
    }

    /**
     * 公共请求列表
     */
    public void ComboxSourcePresenter(String type) {
        // Only type is signed here, matching the single value sent.
        ComboxSourcePresenter comboxSourcePresenter = new ComboxSourcePresenter(this);
        long timestamp = System.currentTimeMillis();
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", type);
        comboxSourcePresenter.comboxSource(String.valueOf(timestamp), EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(params), timestamp + Constant.REQUESTKEY).toLowerCase(), type);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFailed(String message) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the view fields must not be used; the getView() checks in onSuccess
        // guard replies that land later.
        unbinder.unbind();
    }

    @Override
    public void onSuccess(Object data) {
        // Both presenters report here, so the class of the reply decides which request it answers.
        if (data instanceof ComboxSourceBean) {//选项列表
            ComboxSourceBean comboxSourceBean = (ComboxSourceBean) data;
            // A non-200 code shows nothing, and a reply that arrives after the view is gone is
            // dropped without opening the picker.
            if (comboxSourceBean.getCode().equals("200") && getView() != null) {
                // ids and names are filled in the same order, so the index the picker reports for
                // a name maps to its id: with three options, picking index 1 stores ids.get(1).
                final List<String> ids = new ArrayList<String>();
                final List<String> names = new ArrayList<String>();
                for (int i = 0; i < comboxSourceBean.getData().size(); i++) {
                    ids.add(comboxSourceBean.getData().get(i).id);
                    names.add(comboxSourceBean.getData().get(i).name);
                }
                OptionPicker picker = new OptionPicker(getActivity(), names);
                // Offset, text size and starting index are display settings; cycling is disabled
                // so the wheel does not wrap from the last item to the first.
                picker.setOffset(2);
                picker.setSelectedIndex(0);
                picker.setTextSize(18);
                picker.setCycleDisable(true);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        // The reply's type is the one this picker's list was asked for, so the
                        // choice fills the field of the row that requested it.
                        if ("1".equals(comboxSourceBean.type)) {
                            // The label shows the name while the field keeps the id, which submit
                            // sends as stayArrangeId; the payment branch likewise fills payTypeId.
                            tv_stayarrange.setText(item);
                            stayarrange = ids.get(index);
                        } else if ("2".equals(comboxSourceBean.type)) {
                            tv_paytype.setText(item);
                            paytype = ids.get(index);
                        }
                    }
                });
                picker.show();
            }
        } else if (data instanceof BaseBean) {//发布招聘
            BaseBean baseBean = (BaseBean) data;
            // On success the form resets. View text is cleared only while the view exists, but the
            // fields are cleared in either case so a later submit cannot resend old ids.
            if (baseBean.getCode().equals("200")) {
                if (getView() != null) {
                et_projecttitle.setText("");
                tv_area.setText("");
                tv_address.setText("");
                tv_workneed.setText("");
                tv_worktime.setText("");
                tv_stayarrange.setText("");
                tv_paytype.setText("");
                tv_projectdetails.setText("");
                }
                areaid = "";
                title = "";
                area = "";
                address = "";
                workneed = "";
                stayarrange = "";
                worktime = "";
                paytype = "";
                projectdetails = "";
                longlat = "";
                json = "";
                count = "";
                // Emptying the list means the next work-type screen opens without a data extra.
                workNeedBeans.clear();
                // Success and failure alike show the server's message.
                ToolUtil.showTip(baseBean.getMessage());
            } else {
                ToolUtil.showTip(baseBean.getMessage());
            }

        }
    }

    @Override
    public void onAddressSelected(ProvinceCityBean.Data provinceBean, ProvinceCityBean.CityList areasBean) {
        // The id comes only from the city level; a null city leaves areaid empty, which submit
        // rejects even though a province name may be shown.
        areaid = areasBean == null ? "" : areasBean.cityId;
        // The label joins province and city names with no separator. This local hides the area
        // field, which is only set at submit from tv_area.
        String area = (provinceBean == null ? "" : provinceBean.provinceName) + (areasBean == null ? "" : areasBean.cityName);
        tv_area.setText(area);
        // The dialog closes as soon as a pick is delivered.
        if (bottomDialog != null) {
            bottomDialog.dismiss();
        }
    }

    @Override
    public void dialogclose() {
        // Close requests from inside the dialog become a dismiss; the instance is kept for reuse.
        if (bottomDialog != null) {
            bottomDialog.dismiss();
        }
    }

    @Override
    public void selectorAreaPosition(int provincePosition, int cityPosition) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A child screen closed without a result delivers null data, and returning here keeps the
        // branches below from reading extras off it.
        if (requestCode == REQUEST_MAPSELECT || requestCode == REQUEST_WORKNEED || requestCode == REQUEST_INSTRUCTION) {
            if (data == null) {
                return;
            }
        }
        // resultCode is not checked, so any non-null data under a known request code is applied.
        if (requestCode == REQUEST_MAPSELECT) {
            // The address and its label change together; longlat is stored separately because
            // submit requires both.
            address = data.getStringExtra("address");
            longlat = data.getStringExtra("longlat");
            tv_address.setText(address);
        } else if (requestCode == REQUEST_WORKNEED) {
            // The old list is emptied and then replaced by the returned one, and json and count
            // are overwritten. Each return therefore replaces the earlier selection rather than
            // adding to it.
            workNeedBeans.clear();
            json = data.getStringExtra("json");
            count = data.getStringExtra("count");
            workNeedBeans = (List<WorkNeedBean>) data.getSerializableExtra("data");
            // The label is the prefix followed by the returned count string as-is, with no
            // parsing.
            tv_workneed.setText("已添加工种" + count);
        } else if (requestCode == REQUEST_INSTRUCTION) {
            // Stored and shown exactly as returned; an empty value still fails the submit check.
            projectdetails = data.getStringExtra("projectdetails");
            tv_projectdetails.setText(projectdetails);
        }
    }
}
