/*
 * Runs the form a labour worker uses to publish a new job-seeking post or edit an existing one.
 * onCreate reads an optional "id" extra into seekId and requests that post's details, and
 * onSuccess copies the reply into the fields and views. Each picker reports back through
 * onActivityResult or onAddressSelected: a work-content list, a map, two text editors and one
 * shared province/city bottom dialog. The areastate and contentstate flags are set by the tap that
 * opens a picker, and they decide which field a shared result fills. Submit checks every field,
 * asks for confirmation and then sends a signed request; its reply also arrives in onSuccess and
 * closes the screen on code "200".
 */
package cn.dordanor.SlingCart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.base.BaseActivty;
import cn.dordanor.SlingCart.dialog.ContactTelDialog;
import cn.dordanor.SlingCart.event.MessageEvent;
import cn.dordanor.SlingCart.flowlayout.TwoRankPostListActivity;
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
import cn.dordanor.SlingCart.util.StringUtil;
import cn.dordanor.SlingCart.util.ToolUtil;

import com.blankj.utilcode.util.EncryptUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 劳务人员求职发布界面
 * */

public class LaborReleaseActivity extends BaseActivty implements BaseView, OnAddressSelectedListener, AddressSelector.OnDialogCloseListener, AddressSelector.onSelectorAreaPositionListener {

    Unbinder unbinder;
    SwipeRefreshLayout refreshLayout;

    /**
     * Bound fields are package-visible because the binding class assigns them directly; they are
     * null before binding and again after unbind.
     */
    @BindView(R.id.tv_workcontent)//职位
            TextView tv_workcontent;
    @BindView(R.id.tv_nativepalceid)//籍贯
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

    private BottomDialog bottomDialog;
    public LinearLayoutManager layoutManager;
    private View view;
    /**
     * Form state sent on submit. workcontent holds the comma-joined ids of the chosen work items,
     * not their names, and the *id fields hold ids from the server. longlat arrives together with
     * address from the map picker. All start as "", so untouched fields fail the empty checks on
     * submit.
     */
    private String workcontent = "", workcontentid = "", nativepalce = "", nativepalceid = "", experienceyear = "",
            area = "", areaid = "", address = "", experiencedescription = "", intention = "",longlat="";
    /**
     * Both flags stay -1 until a picker is opened, so a result that arrives earlier matches
     * neither branch of the if/else-if chains and is dropped.
     */
    private int areastate = -1;//籍贯0还是区域1
    private int contentstate = -1;//经验描述0还是意向1
    /**
     * The three request codes must stay distinct, since onActivityResult dispatches on them;
     * REQUEST_INSTRUCTION serves two editors, and contentstate tells them apart.
     */
    private int REQUEST_MAPSELECT = 1;
    private int REQUEST_INSTRUCTION = 2;
    private int REQUEST_WORKCONTENT = 3;
    /**
     * Parallel lists: index i in the id list and index i in the name list describe the same work
     * item. Any "全部" entry is kept here but left out of the joined strings.
     */
    private List<String> workContenidlist = new ArrayList<>();
    private List<String> workContennamelist = new ArrayList<>();
    /**
     * Sent as editId on submit and as seekId on the detail request.
     */
    private String seekId = "";//空为新增，其他为修改求职id

    @Override
    protected int setLayoutId() {
        return R.layout.activity_laborrelease;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "id" extra yields null, which is replaced by "" so later seekId.equals("")
        // calls and map values never see null.
        seekId = getIntent().getStringExtra("id");
        if (EmptyUtil.isEmpty(seekId)) {
            seekId = "";
        }
        // The detail request is sent for new posts too, with an empty seekId; only a "200" reply
        // changes the form.
        AccountLabourSeekDetailPresenter();
    }

    /**
     * Single handler for every clickable view in the layout. Each case either opens a picker whose
     * result comes back later, or, for submit, validates the form and asks for confirmation.
     */
    @OnClick({R.id.iv_back, R.id.click_workcontent, R.id.click_nativepalceid, R.id.click_area, R.id.click_address
            ,R.id.click_experiencedescription,R.id.click_submit,R.id.click_intention})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.click_workcontent:
                // The current selections go out as Serializable extras so the picker starts from
                // them; the result comes back under the same two keys.
                Intent workcontentIntent = new Intent(LaborReleaseActivity.this, TwoRankPostListActivity.class);
                workcontentIntent.putExtra("workContenidlist", (Serializable) workContenidlist);
                workcontentIntent.putExtra("workContennamelist", (Serializable) workContennamelist);
                startActivityForResult(workcontentIntent, REQUEST_WORKCONTENT);
                break;
            case R.id.click_nativepalceid:
                // Sets which field the next onAddressSelected writes before the dialog is shown.
                // The dialog is built on first use and then reused by both fields, so its
                // listeners are attached only once.
                areastate = 0;
                if (bottomDialog != null) {
                    bottomDialog.show();
                } else {
                    bottomDialog = new BottomDialog(LaborReleaseActivity.this);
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
            case R.id.click_area:
                // Same shared dialog, but areastate 1 sends the selection to the area field
                // instead of native place.
                areastate = 1;
                if (bottomDialog != null) {
                    bottomDialog.show();
                } else {
                    bottomDialog = new BottomDialog(LaborReleaseActivity.this);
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
            case R.id.click_address:
                // The map picker's "address" and "longlat" extras are read in onActivityResult.
                Intent intent = new Intent(LaborReleaseActivity.this, MapSelectActivity.class);
                startActivityForResult(intent, REQUEST_MAPSELECT);
                break;
            case R.id.click_experiencedescription:
                // contentstate 0 sends the shared REQUEST_INSTRUCTION result to
                // experiencedescription; existing text goes out as "data" only when it is
                // non-empty.
                contentstate = 0;
                Intent experiencedescriptionIntent = new Intent(LaborReleaseActivity.this, ProjectInstructionsActivity.class);
                experiencedescriptionIntent.putExtra("title", "从业经验");
                if (!EmptyUtil.isEmpty(this.experiencedescription)) {
                    experiencedescriptionIntent.putExtra("data", this.experiencedescription);
                }
                startActivityForResult(experiencedescriptionIntent, REQUEST_INSTRUCTION);
                break;
            case R.id.click_intention:
                // contentstate 1 sends the same kind of result to intention instead.
                contentstate = 1;
                Intent intentionIntent = new Intent(LaborReleaseActivity.this, ProjectInstructionsActivity.class);
                intentionIntent.putExtra("title", "求职意向");
                if (!EmptyUtil.isEmpty(this.intention)) {
                    intentionIntent.putExtra("data", this.intention);
                }
                startActivityForResult(intentionIntent, REQUEST_INSTRUCTION);
                break;
            case R.id.click_submit:
                // These three are copied from the views here because onAddressSelected and typing
                // in the EditText update only the views, not these fields.
                area = tv_area.getText().toString();
                nativepalce = tv_nativepalceid.getText().toString();
                experienceyear = et_experienceyear.getText().toString();
                // Checks run in form order, and the first empty value shows its tip and stops.
                // Place and area need both the shown name and its id, and address needs both its
                // text and its coordinates.
                if (EmptyUtil.isEmpty(workcontent)) {
                    ToolUtil.showTip("请选择可做项目");
                    return;
                }
                if (EmptyUtil.isEmpty(nativepalce) || EmptyUtil.isEmpty(nativepalceid)) {
                    ToolUtil.showTip("请选择所在城市");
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
                // Shown only after every check passes. The request is sent from the cancel
                // listener, while the confirm listener does nothing.
                final ContactTelDialog dialog = new ContactTelDialog(LaborReleaseActivity.this, R.style.CustomDialog);
                dialog.setContent("是否发布求职？");
                dialog.setVisiable(false);
                dialog.setTitle("邀请此班组加入");
                dialog.setConfirm("取消");
                dialog.setCancel("确认");
                dialog.setmOnCancelListener(new ContactTelDialog.OnCancelListener() {
                    @Override
                    public void onCancel(View contentView) {
                        labourSeekPresenter();
                    }
                });
                dialog.setmOnConfirmListener(new ContactTelDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(View contentView) {
                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * 劳务人员求职信息发布/编辑请求
     */

    public void labourSeekPresenter() {
        // The signature is computed over the map while labourSeek sends its own arguments, so each
        // argument after timestamp and sign has a matching map entry; change both together.
        LabourSeekPresenter pr = new LabourSeekPresenter(this);
        // The same millisecond timestamp is sent with the request and, followed by
        // Constant.REQUESTKEY, used as the MD5 salt; the hex digest is lowercased.
        String timestamp = String.valueOf((System.currentTimeMillis()));
        Map<String, String> map = new HashMap<>();
        map.put("id", Constant.UID);
        map.put("editId", seekId);//求职id
        map.put("workContentId", workcontent);
        map.put("experienceYear", experienceyear);
        map.put("nativePalceId", nativepalceid);
        map.put("areaId", areaid);
        map.put("address", address);
        map.put("longlat", longlat);
        map.put("experienceDescription", experiencedescription);
        map.put("intention", intention);
        String sign = EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(map), timestamp + Constant.REQUESTKEY).toLowerCase();
        pr.labourSeek(timestamp, sign, Constant.UID,seekId, workcontent,
                experienceyear, nativepalceid, areaid, address, longlat, experiencedescription, intention);
    }

    /**
     * 求职详情请求
     */

    public void AccountLabourSeekDetailPresenter() {
        // Signs only the user id and seekId, the two values this request sends, in the same way as
        // labourSeekPresenter.
        AccountLabourSeekDetailPresenter pr = new AccountLabourSeekDetailPresenter(this);
        String timestamp = String.valueOf((System.currentTimeMillis()));
        Map<String, String> map = new HashMap<>();
        map.put("id", Constant.UID);
        map.put("seekId", seekId);
        String sign = EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(map), timestamp + Constant.REQUESTKEY).toLowerCase();
        pr.accountLabourSeekDetail(timestamp, sign, Constant.UID, seekId);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(Object obj) {
        // Replies are told apart by type: a BaseBean is taken as the submit reply and an
        // AccountLabourSeekDetailBean as the detail reply.
        if (obj instanceof BaseBean) {
            BaseBean baseBean = (BaseBean) obj;
            if (baseBean.getCode().equals("200")) {
                // On "200", an edit (non-empty seekId) posts a "qiuzhi" MessageEvent on the
                // default EventBus before the screen closes, while a new post only shows the
                // message. Other codes show the server message and keep the form open.
                if (!seekId.equals("")) {
                    EventBus.getDefault().post(new MessageEvent("qiuzhi"));
                }
                ToolUtil.showTip(baseBean.getMessage());
                finish();
            } else {
                ToolUtil.showTip(baseBean.getMessage());
            }
        } else if (obj instanceof AccountLabourSeekDetailBean) {
            AccountLabourSeekDetailBean baseBean = (AccountLabourSeekDetailBean) obj;
            // A detail reply with any other code leaves the form as it is.
            if (baseBean.getCode().equals("200")) {
                //求职详情
                StringBuilder wordcontentname = new StringBuilder();
                StringBuilder wordcontentid = new StringBuilder();
                // Rebuilds the shown names and the id string, skipping "全部". For example, names
                // [全部, A, B] with ids [0, 1, 2] show "A,B" and set workcontent to "1,2".
                for (int i = 0; i < baseBean.getData().userWorkContent.size(); i++) {
                    if ((!baseBean.getData().userWorkContent.get(i).name.equals("全部"))) {
                        // A comma is added only when the builder already has text, so the result
                        // has no leading comma.
                        if (wordcontentname.length() > 0) {
                            wordcontentname.append(",");
                        }
                        if (wordcontentid.length() > 0) {
                            wordcontentid.append(",");
                        }
                        wordcontentname.append(baseBean.getData().userWorkContent.get(i).name);
                        wordcontentid.append(baseBean.getData().userWorkContent.get(i).id);
                    }
                    // Every entry, "全部" included, goes into the lists, so the picker gets back the
                    // full selection.
                    workContenidlist.add(baseBean.getData().userWorkContent.get(i).id);
                    workContennamelist.add(baseBean.getData().userWorkContent.get(i).name);
                }
                tv_workcontent.setText(wordcontentname.toString());
                workcontent = wordcontentid.toString();
                // Each detail value goes into both the view and the matching field, so submitting
                // without changes passes the empty checks.
                tv_nativepalceid.setText(baseBean.getData().userNativePalce);
                nativepalce = baseBean.getData().userNativePalce;
                nativepalceid = baseBean.getData().nativePalceId;
                et_experienceyear.setText(baseBean.getData().experienceYear);
                tv_area.setText(baseBean.getData().area);
                area = baseBean.getData().area;
                areaid = baseBean.getData().areaId;
                tv_address.setText(baseBean.getData().address);
                address = baseBean.getData().address;
                longlat = baseBean.getData().longlat;
                tv_experiencedescription.setText(baseBean.getData().experienceDescription);
                experiencedescription = baseBean.getData().experienceDescription;
                tv_intention.setText(baseBean.getData().intention);
                intention =  baseBean.getData().intention;
            }
        }
    }

    /**
     * A failed request leaves the form as it is, and nothing is shown.
     */
    @Override
    public void onFailed(String error) {

    }

    @Override
    public void dialogclose() {//点击取消
        // Closes the address dialog from its own close control; no field changes.
        if (bottomDialog != null) {
            bottomDialog.dismiss();
        }
    }

    @Override
    public void onAddressSelected(ProvinceCityBean.Data province, ProvinceCityBean.CityList city) {
        // Writes the chosen city id and the "province+city" text to the field chosen by areastate.
        // For example, province "X" with city "Y" shows "XY"; a null city gives an empty id, which
        // submit later rejects.
        if (areastate == 0) {
            nativepalceid = city == null ? "" : city.cityId;
            String mAddressStr = (province == null ? "" : province.provinceName) + (city == null ? "" : city.cityName);
            tv_nativepalceid.setText(mAddressStr);
        } else if (areastate == 1) {
            areaid = city == null ? "" : city.cityId;
            String mAddressStr = (province == null ? "" : province.provinceName) + (city == null ? "" : city.cityName);
            tv_area.setText(mAddressStr);
        }
        // The dialog is dismissed after every selection, including when areastate matched neither
        // branch.
        if (bottomDialog != null) {
            bottomDialog.dismiss();
        }
    }

    /**
     * Positions reported by the selector are not kept.
     */
    @Override
    public void selectorAreaPosition(int areaPosition, int provincePosition) {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null Intent for any of the three codes returns early, so a picker closed without data
        // leaves the form untouched.
        if (requestCode == REQUEST_MAPSELECT || requestCode == REQUEST_INSTRUCTION || requestCode == REQUEST_WORKCONTENT) {
            if (data == null) {
                return;
            }
        }

        if (requestCode == REQUEST_MAPSELECT) {
            // The map result replaces both address and longlat together, keeping the two in step.
            address = data.getStringExtra("address");
            longlat = data.getStringExtra("longlat");
            tv_address.setText(address);
        } else if (requestCode == REQUEST_INSTRUCTION) {
            // contentstate decides which of the two text fields the "projectdetails" result fills.
            if (contentstate == 0) {
                experiencedescription = data.getStringExtra("projectdetails");
                tv_experiencedescription.setText(experiencedescription);
            } else if (contentstate == 1) {
                intention = data.getStringExtra("projectdetails");
                tv_intention.setText(intention);
            }
        } else if (requestCode == REQUEST_WORKCONTENT) {
            // Replaces both lists with the picker's and rebuilds the strings as onSuccess does.
            // The name list is read at every index of the id list, so it must be at least as long.
            workContenidlist = (List<String>) data.getSerializableExtra("workContenidlist");
            workContennamelist = (List<String>) data.getSerializableExtra("workContennamelist");
            StringBuilder wordcontentid = new StringBuilder();
            StringBuilder wordcontentname = new StringBuilder();
            for (int i = 0; i < workContenidlist.size(); i++) {
                if ((!workContennamelist.get(i).equals("全部"))) {
                    if (wordcontentid.length() > 0) {
                        wordcontentid.append(",");
                    }
                    if (wordcontentname.length() > 0) {
                        wordcontentname.append(",");
                    }
                    wordcontentid.append(workContenidlist.get(i));
                    wordcontentname.append(workContennamelist.get(i));
                }

            }
            // Shows the joined names, while workcontent takes the matching ids.
            tv_workcontent.setText(wordcontentname);
            workcontent = wordcontentid.toString();
        }
    }
}
