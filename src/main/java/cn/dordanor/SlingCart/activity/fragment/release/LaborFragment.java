/*
 * Runs a form for publishing a labour job-seeking record: chosen work items, job-seeking city,
 * years of experience, own city, a map-picked address with coordinates, and two free-text
 * descriptions. Every tap goes through onViewClicked. It opens a picker activity or the shared
 * BottomDialog only when Constant.UID is non-empty, Constant.UidenCheck equals "1" and
 * Constant.UIden is not "3". Picker results return through onActivityResult and onAddressSelected.
 * These write both the visible text and the id fields that submission reads, and use areastate and
 * contentstate to tell which of two fields a shared picker was opened for. Submitting validates
 * the fields in order and then sends a signed request. When the host intent carries an "id" extra,
 * the form is first filled from a signed detail request, and onSuccess handles both kinds of
 * response.
 */
package cn.dordanor.SlingCart.activity.fragment.release;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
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
import cn.dordanor.SlingCart.flowlayout.ProductActivity;
import cn.dordanor.SlingCart.myretrofit.bean.AccountLabourSeekDetailBean;
import cn.dordanor.SlingCart.myretrofit.bean.ProvinceCityBean;
import cn.dordanor.SlingCart.myretrofit.present.AccountLabourSeekDetailPresenter;
import cn.dordanor.SlingCart.myretrofit.present.LabourSeekPresenter;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;
import cn.dordanor.SlingCart.popwindow.bottomdialog.AddressSelector;
import cn.dordanor.SlingCart.popwindow.bottomdialog.BottomDialog;
import cn.dordanor.SlingCart.popwindow.bottomdialog.OnAddressSelectedListener;
import cn.dordanor.SlingCart.retrofit.bean.BaseBean;
import cn.dordanor.SlingCart.util.EmptyUtil;
import cn.dordanor.SlingCart.util.OpenUtil;
import cn.dordanor.SlingCart.util.StringUtil;
import cn.dordanor.SlingCart.util.ToolUtil;

import com.blankj.utilcode.util.EncryptUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the BaseView for both presenters it creates and as the listener for the address
 * dialog, so network results and dialog selections all arrive as callbacks on this fragment.
 */
public class LaborFragment extends Fragment implements BaseView, OnAddressSelectedListener, AddressSelector.OnDialogCloseListener, AddressSelector.onSelectorAreaPositionListener {
    SwipeRefreshLayout refreshLayout;
    public LinearLayoutManager layoutManager;
    /**
     * view
     */
    @BindView(R.id.tv_workcontent)
    TextView tv_workcontent;
    @BindView(R.id.tv_nativepalceid)
    TextView tv_nativepalceid;
    @BindView(R.id.et_experienceyear)
    EditText et_experienceyear;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_experiencedescription)
    TextView tv_experiencedescription;
    @BindView(R.id.tv_intention)
    TextView tv_intention;
    @BindView(R.id.click_submit)
    TextView click_submit;
    /**
     * 数据
     */
    private String workcontent = "";
    private String workcontentid = "";
    private String nativepalce = "";
    /**
     * City id from the job-seeking city picker, set only by onAddressSelected or by a loaded
     * detail. Submit requires it along with the displayed city text.
     */
    private String nativepalceid = "";
    private String experienceyear = "";
    private String area = "";
    /**
     * Id of the user's own city, set the same way as nativepalceid but for selections made while
     * areastate is 1.
     */
    private String areaid = "";
    private String address = "";
    private String experiencedescription = "";
    private String intention = "";
    /**
     * Coordinates returned by MapSelectActivity together with the address. Submit rejects an
     * address that has no coordinates.
     */
    private String longlat = "";
    /**
     * Set just before the shared BottomDialog is shown. While it is still -1, onAddressSelected
     * changes no field.
     */
    private int areastate = -1;//0：求职城市 1：所在位置
    /**
     * Both description screens return under REQUEST_INSTRUCTION, so this flag, set before launch,
     * is the only thing that tells onActivityResult which field the returned text belongs to.
     */
    private int contentstate = -1;//0：从业经验 1：求职意向
    /**
     * Distinct request codes 1, 2 and 3 let onActivityResult tell the map, description and
     * work-item pickers apart.
     */
    private int REQUEST_MAPSELECT = 0x001, REQUEST_INSTRUCTION = 0x002, REQUEST_WORKCONTENT = 0x003;

    private View view;
    Unbinder unbinder;
    /**
     * Created on the first city tap and reused for both city fields afterwards, so its listeners
     * and styling are set only once.
     */
    private BottomDialog bottomDialog;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout parameters are not resolved against any
        // container.
        view = View.inflate(getActivity(), R.layout.activity_laborrelease, null);
        // Binds the annotated views and click handlers. The returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // 有传入的求职记录 id 时加载其详情
        Intent intent = getActivity().getIntent();
        // Read from the host activity's intent rather than fragment arguments. A missing extra
        // yields null.
        seekId = intent.getStringExtra("id");
        if (!EmptyUtil.isEmpty(seekId)) {
            AccountLabourSeekDetailPresenter();
        }
        return view;
    }
    @OnClick({R.id.click_workcontent, R.id.click_nativepalceid, R.id.click_area
            , R.id.click_experiencedescription, R.id.click_intention, R.id.click_submit, R.id.click_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_workcontent://可做项目
                if (Constant.UID.equals("")) {
                    OpenUtil.openActivity(getActivity(), LoginActivity.class);
                    return;
                }
                if (!Constant.UID.equals("")) {
                    if (Constant.UidenCheck.equals("1")) {
                        if (Constant.UIden.equals("3")) {
                            ToolUtil.showTip("您当前认证身份为施工单位/班组，请进入施工班组/班组发布项目");
                        }else{
                            Intent intent = new Intent(getActivity(), ProductActivity.class);
                            // The current id and name lists travel to the picker. The lists it
                            // returns replace them in onActivityResult.
                            intent.putExtra("workContenidlist", (Serializable) workContenidlist);
                            intent.putExtra("workContennamelist", (Serializable) workContennamelist);
                            startActivityForResult(intent, REQUEST_WORKCONTENT);
                        }
                    } else {
                        ToolUtil.showTip("您的身份尚未审核通过，请耐心等待");
                    }
                }else{
                    OpenUtil.openActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.click_nativepalceid://求职城市
                if (Constant.UID.equals("")) {
                    OpenUtil.openActivity(getActivity(), LoginActivity.class);
                    return;
                }
                if (!Constant.UID.equals("")) {
                    if (Constant.UidenCheck.equals("1")) {
                        if (Constant.UIden.equals("3")) {
                            ToolUtil.showTip("您当前认证身份为施工单位/班组，请进入施工班组/班组发布项目");
                        }else{
                            // Marks the next selection in the shared dialog as the job-seeking
                            // city.
                            areastate = 0;
                            // A dialog that already exists is shown as is, because its listeners
                            // and styling were set when it was built below.
                            if (bottomDialog!=null){
                                bottomDialog.show();
                            }else {
                                // First use builds the dialog and registers this fragment as its
                                // selection, close and position listener before showing it.
                                bottomDialog = new BottomDialog(getActivity());
                                bottomDialog.setOnAddressSelectedListener(this);
                                bottomDialog.setDialogDismisListener(this);
                                bottomDialog.setTextSize(14);
                                bottomDialog.setIndicatorBackgroundColor(android.R.color.holo_orange_light);
                                bottomDialog.setTextSelectedColor(android.R.color.holo_orange_light);
                                bottomDialog.setTextUnSelectedColor(android.R.color.holo_blue_light);
                                bottomDialog.setSelectorAreaPositionListener(this);
                                bottomDialog.show();
                            }
                        }
                    } else {
                        ToolUtil.showTip("您的身份尚未审核通过，请耐心等待");
                    }
                }else{
                    OpenUtil.openActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.click_area:// 所在位置
                if (Constant.UID.equals("")) {
                    OpenUtil.openActivity(getActivity(), LoginActivity.class);
                    return;
                }
                if (!Constant.UID.equals("")) {
                    if (Constant.UidenCheck.equals("1")) {
                        if (Constant.UIden.equals("3")) {
                            ToolUtil.showTip("您当前认证身份为施工单位/班组，请进入施工班组/班组发布项目");
                        }else{
                            // Same dialog as for the job-seeking city, now flagged so the
                            // selection fills the own-location field.
                            areastate = 1;
                            if (bottomDialog!=null){
                                bottomDialog.show();
                            }else {
                                bottomDialog = new BottomDialog(getActivity());
                                bottomDialog.setOnAddressSelectedListener(this);
                                bottomDialog.setDialogDismisListener(this);
                                bottomDialog.setTextSize(14);
                                bottomDialog.setIndicatorBackgroundColor(android.R.color.holo_orange_light);
                                bottomDialog.setTextSelectedColor(android.R.color.holo_orange_light);
                                bottomDialog.setTextUnSelectedColor(android.R.color.holo_blue_light);
                                bottomDialog.setSelectorAreaPositionListener(this);
                                bottomDialog.show();
                            }
                        }
                    } else {
                        ToolUtil.showTip("您的身份尚未审核通过，请耐心等待");
                    }
                }else{
                    OpenUtil.openActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.click_address:// 详细地址
                if (Constant.UID.equals("")) {
                    OpenUtil.openActivity(getActivity(), LoginActivity.class);
                    return;
                }
                if (!Constant.UID.equals("")) {
                    if (Constant.UidenCheck.equals("1")) {
                        if (Constant.UIden.equals("3")) {
                            ToolUtil.showTip("您当前认证身份为施工单位/班组，请进入施工班组/班组发布项目");
                        }else{
                            Intent mapIntent = new Intent(getActivity(), MapSelectActivity.class);
                            // The map picker's result supplies both address and longlat in
                            // onActivityResult.
                            startActivityForResult(mapIntent, REQUEST_MAPSELECT);
                        }
                    } else {
                        ToolUtil.showTip("您的身份尚未审核通过，请耐心等待");
                    }
                }else{
                    OpenUtil.openActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.click_experiencedescription:// 从业经验
                if (Constant.UID.equals("")) {
                    OpenUtil.openActivity(getActivity(), LoginActivity.class);
                    return;
                }
                if (!Constant.UID.equals("")) {
                    if (Constant.UidenCheck.equals("1")) {
                        if (Constant.UIden.equals("3")) {
                            ToolUtil.showTip("您当前认证身份为施工单位/班组，请进入施工班组/班组发布项目");
                        }else{
                            // Set before launching because both description screens come back
                            // under REQUEST_INSTRUCTION.
                            contentstate = 0;
                            Intent intent0 = new Intent(getActivity(), ProjectInstructionsActivity.class);
                            intent0.putExtra("title", "从业经验");
                            // Previous text is sent as the "data" extra only when there is some.
                            if (!EmptyUtil.isEmpty(experiencedescription)) {
                                intent0.putExtra("data", experiencedescription);
                            }
                            startActivityForResult(intent0, REQUEST_INSTRUCTION);
                        }
                    } else {
                        ToolUtil.showTip("您的身份尚未审核通过，请耐心等待");
                    }
                }else{
                    OpenUtil.openActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.click_intention:// 求职意向
                if (Constant.UID.equals("")) {
                    OpenUtil.openActivity(getActivity(), LoginActivity.class);
                    return;
                }
                if (!Constant.UID.equals("")) {
                    if (Constant.UidenCheck.equals("1")) {
                        if (Constant.UIden.equals("3")) {
                            ToolUtil.showTip("您当前认证身份为施工单位/班组，请进入施工班组/班组发布项目");
                        }else{
                            // Flags the returned text for the intention field instead of the
                            // experience field.
                            contentstate = 1;
                            Intent intent1 = new Intent(getActivity(), ProjectInstructionsActivity.class);
                            intent1.putExtra("title", "求职意向");
                            if (!EmptyUtil.isEmpty(intention)) {
                                intent1.putExtra("data", intention);
                            }
                            startActivityForResult(intent1, REQUEST_INSTRUCTION);
                        }
                    } else {
                        ToolUtil.showTip("您的身份尚未审核通过，请耐心等待");
                    }
                }else{
                    OpenUtil.openActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.click_submit:
                if (Constant.UID.equals("")) {
                    OpenUtil.openActivity(getActivity(), LoginActivity.class);
                    return;
                }
                if (!Constant.UID.equals("")) {
                    if (Constant.UidenCheck.equals("1")) {
                        if (Constant.UIden.equals("3")) {
                            ToolUtil.showTip("您当前认证身份为施工单位/班组，请进入施工班组/班组发布项目");
                        }else{
                            // The city names are read back from the views because
                            // onAddressSelected and a loaded detail write these names only to the
                            // views, not to fields.
                            area = tv_area.getText().toString();
                            nativepalce = tv_nativepalceid.getText().toString();
                            // Years are read from the editable field at submit time, so edits made
                            // after a detail load are included.
                            experienceyear = et_experienceyear.getText().toString();
                            // Checks run in form order, and the first missing value shows its tip
                            // and stops. workcontent holds the comma-joined ids, so choosing only
                            // the 全部 entry leaves it empty and fails here.
                            if (EmptyUtil.isEmpty(workcontent)) {
                                ToolUtil.showTip("请选择可做项目");
                                return;
                            }
                            // Both the text and the id are needed. For example, a dialog selection
                            // with a null city sets the id to an empty string and is rejected
                            // here.
                            if (EmptyUtil.isEmpty(nativepalce) || EmptyUtil.isEmpty(nativepalceid)) {
                                ToolUtil.showTip("请选择求职城市");
                                return;
                            }
                            if (EmptyUtil.isEmpty(experienceyear)) {
                                ToolUtil.showTip("请填写从业年限");
                                return;
                            }
                            if (EmptyUtil.isEmpty(area) || EmptyUtil.isEmpty(areaid)) {
                                ToolUtil.showTip("请选择自身所在位置");
                                return;
                            }
                            // address and longlat are filled together, only by the map picker or
                            // by a loaded detail.
                            if (EmptyUtil.isEmpty(address) || EmptyUtil.isEmpty(longlat)) {
                                ToolUtil.showTip("请选择详细地址");
                                return;
                            }
                            if (EmptyUtil.isEmpty(experiencedescription)) {
                                ToolUtil.showTip("请填写从业经验");
                                return;
                            }
                            if (EmptyUtil.isEmpty(intention)) {
                                ToolUtil.showTip("请填写求职意向");
                                return;
                            }
                            // 发布
                            labourSeekPresenter();
                        }
                    } else {
                        ToolUtil.showTip("您的身份尚未审核通过，请耐心等待");
                    }
                }else{
                    OpenUtil.openActivity(getActivity(), LoginActivity.class);
                }
                break;
        }
    }
    // 发布
    public void labourSeekPresenter() {
        // Builds a signed publish request. The response reaches onSuccess because this fragment is
        // passed as the view.
        LabourSeekPresenter presenter = new LabourSeekPresenter(this);
        // Millisecond timestamp, sent with the request and also used as the start of the signature
        // salt.
        String timesTamp1 = String.valueOf(System.currentTimeMillis());
        // The map holds the same values passed positionally to labourSeek below, and the signature
        // is computed over the map alone, so both must change together.
        Map<String, String> parmenter1 = new HashMap<>();
        parmenter1.put("id", Constant.UID);
        // editId is sent as an empty string both in the map and in the positional call.
        parmenter1.put("editId", "");
        // workcontent holds the comma-joined work item ids, such as "5,7", not the names shown on
        // screen.
        parmenter1.put("workContentId", workcontent);
        parmenter1.put("experienceYear", experienceyear);
        parmenter1.put("nativePalceId", nativepalceid);
        parmenter1.put("areaId", areaid);
        parmenter1.put("address", address);
        parmenter1.put("longlat", longlat);
        parmenter1.put("experienceDescription", experiencedescription);
        parmenter1.put("intention", intention);
        // encryptMD5ToString(data, salt) hashes the key-value string followed by the salt, here
        // the timestamp plus Constant.REQUESTKEY. It returns uppercase hex, which is lower-cased
        // before sending.
        String signcontent1 = EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(parmenter1), timesTamp1 + Constant.REQUESTKEY);
        presenter.labourSeek(timesTamp1, signcontent1.toLowerCase(), Constant.UID,
                "", workcontent, experienceyear, nativepalceid, areaid, address,
                longlat, experiencedescription, intention);
    }
    /**
     * Record id taken from the host intent in onCreateView. When empty, no detail is requested and
     * the form starts blank.
     */
    private String seekId = "";
    /*
        获取数据
     */
    public void AccountLabourSeekDetailPresenter() {
        // Requests the record named by seekId, signed the same way as the publish request. The
        // reply is handled in onSuccess's AccountLabourSeekDetailBean branch.
        AccountLabourSeekDetailPresenter presenter = new AccountLabourSeekDetailPresenter(this);
        String timesTamp1 = String.valueOf(System.currentTimeMillis());
        Map<String, String> parmenter1 = new HashMap<>();
        parmenter1.put("id", Constant.UID);
        parmenter1.put("seekId", seekId);
        String signcontent1 = EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(parmenter1), timesTamp1 + Constant.REQUESTKEY);
        presenter.accountLabourSeekDetail(timesTamp1, signcontent1.toLowerCase(), Constant.UID,
                seekId);
    }
    /**
     * Loading state is not shown for either request.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which onSuccess checks before touching them.
        unbinder.unbind();
    }

    @Override
    public void onSuccess(Object o) {
        // A response that arrives after onDestroyView finds the views unbound and is dropped.
        if (tv_workcontent == null) {
            return;
        }
        // BaseBean is tested first. A code "200" reply clears every view, field, flag and list so
        // the form is ready for a new record, while any other code only shows the server message.
        if (o instanceof BaseBean) {
            BaseBean bean = (BaseBean) o;
            if (bean.getCode().equals("200")) {
                tv_workcontent.setText("");
                tv_nativepalceid.setText("");
                et_experienceyear.setText("");
                tv_area.setText("");
                tv_address.setText("");
                tv_experiencedescription.setText("");
                tv_intention.setText("");
                workcontent = "";
                workcontentid = "";
                nativepalce = "";
                nativepalceid = "";
                experienceyear = "";
                area = "";
                areaid = "";
                address = "";
                experiencedescription = "";
                intention = "";
                longlat = "";
                areastate = -1;//0：求职城市 1：所在位置
                contentstate = -1;//0：从业经验 1：求职意向
                workContenidlist.clear();
                workContennamelist.clear();
                ToolUtil.showTip(bean.getMessage());
            } else {
                ToolUtil.showTip(bean.getMessage());
            }
        }else if (o instanceof AccountLabourSeekDetailBean) {
            AccountLabourSeekDetailBean bean = (AccountLabourSeekDetailBean) o;
            if (bean.getCode().equals("200")) {
                // These local builders shadow the fields of the same names, so the field is
                // written through this.workcontent below.
                StringBuilder workcontentid = new StringBuilder();
                StringBuilder workcontent = new StringBuilder();
                // Entries named 全部 stay in the lists but are left out of the joined strings. For
                // example, ids 0,5,7 with names 全部,A,B display "A,B" and store "5,7".
                for (int i = 0; i < bean.getData().userWorkContent.size(); i++) {
                    if (!bean.getData().userWorkContent.get(i).name.equals("全部")) {
                        if (workcontent.length() > 0) {
                            workcontent.append(",");
                        }
                        if (workcontentid.length() > 0) {
                            workcontentid.append(",");
                        }
                        workcontentid.append(bean.getData().userWorkContent.get(i).id);
                        workcontent.append(bean.getData().userWorkContent.get(i).name);
                    }
                    // Every entry, 全部 included, goes into the lists handed to the work item picker
                    // on the next tap.
                    workContenidlist.add(bean.getData().userWorkContent.get(i).id);
                    workContennamelist.add(bean.getData().userWorkContent.get(i).name);
                }
                tv_workcontent.setText(workcontent);
                this.workcontent = workcontentid.toString();
                // The city names go only to the views, and submit reads them back from there.
                tv_nativepalceid.setText(bean.getData().userNativePalce);
                nativepalceid=bean.getData().nativePalceId;
                et_experienceyear.setText(bean.getData().experienceYear);
                tv_area.setText(bean.getData().area);
                areaid=bean.getData().areaId;
                tv_address.setText(bean.getData().address);
                address=bean.getData().address;
                longlat=bean.getData().longlat;
                tv_experiencedescription.setText(bean.getData().experienceDescription);
                experiencedescription=bean.getData().experienceDescription;
                tv_intention.setText(bean.getData().intention);
                intention=bean.getData().intention;
            }
        }
    }

    @Override
    public void onFailed(String msg) {

    }

    @Override
    public void dialogclose() {
        // Called when the selector closes. The null check covers a dialog that has not been built.
        if (bottomDialog != null) {
            bottomDialog.dismiss();
        }
    }

    @Override
    public void onAddressSelected(ProvinceCityBean.Data data, ProvinceCityBean.CityList city) {
        // areastate picks the target field. The text is the province and city names joined with no
        // separator, so "Guangdong" and "Shenzhen" give "GuangdongShenzhen", and a null city gives
        // an empty id that submit rejects.
        if (areastate == 0) {
            nativepalceid = city == null ? "" : city.cityId;
            String address = new StringBuilder().append(data == null ? "" : data.provinceName).append(city == null ? "" : city.cityName).toString();
            tv_nativepalceid.setText(address);
        } else if (areastate == 1) {
            areaid = city == null ? "" : city.cityId;
            String address = new StringBuilder().append(data == null ? "" : data.provinceName).append(city == null ? "" : city.cityName).toString();
            tv_area.setText(address);
        }
        // Dismissed after every selection, including one that changed no field because areastate
        // was -1.
        if (bottomDialog != null) {
            bottomDialog.dismiss();
        }
    }

    @Override
    public void selectorAreaPosition(int i, int i1) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 页面未返回数据时不处理
        if (requestCode == REQUEST_MAPSELECT || requestCode == REQUEST_INSTRUCTION || requestCode == REQUEST_WORKCONTENT) {
            if (data == null) {
                return;
            }
        }
        if (requestCode == REQUEST_MAPSELECT) {
            // Both extras are stored as returned, so a missing extra becomes null.
            address = data.getStringExtra("address");
            longlat = data.getStringExtra("longlat");
            tv_address.setText(address);
        } else if (requestCode == REQUEST_INSTRUCTION) {
            // contentstate, set when the screen was launched, decides which of the two
            // descriptions receives the returned text.
            if (contentstate == 0) {
                experiencedescription = data.getStringExtra("projectdetails");
                tv_experiencedescription.setText(experiencedescription);
            } else if (contentstate == 1) {
                intention = data.getStringExtra("projectdetails");
                tv_intention.setText(intention);
            }
        } else if (requestCode == REQUEST_WORKCONTENT) {
            // The picker's lists replace the fragment's own and are joined as in onSuccess,
            // skipping 全部 entries. Ids and names are matched by index, so the two lists must be
            // the same length.
            workContenidlist = (List<String>) data.getSerializableExtra("workContenidlist");
            workContennamelist = (List<String>) data.getSerializableExtra("workContennamelist");
            StringBuilder workcontentid = new StringBuilder();
            StringBuilder workcontent = new StringBuilder();
            for (int i = 0; i < workContenidlist.size(); i++) {
                if (!workContennamelist.get(i).equals("全部")) {
                    if (workcontentid.length() > 0) {
                        workcontentid.append(",");
                    }
                    if (workcontent.length() > 0) {
                        workcontent.append(",");
                    }
                    workcontentid.append(workContenidlist.get(i));
                    workcontent.append(workContennamelist.get(i));
                }
            }
            tv_workcontent.setText(workcontent);
            // Only the ids are kept in the field; the names are only displayed.
            this.workcontent = workcontentid.toString();
        }
    }
    /**
     * Work item ids and names at matching indexes. They are filled by a loaded detail, replaced by
     * the picker and cleared after a successful publish.
     */
    private List<String> workContenidlist = new ArrayList<>();
    private List<String> workContennamelist = new ArrayList<>();
}
