/*
 * Lets a work team create or edit a job-seeking post: it gathers work types, native place, years
 * of experience, current area, a map address and two optional texts, then sends them as a signed
 * request. When an "id" extra is present, the activity first loads that post and fills every
 * field, and the same id goes back as editId so that submitting edits the post instead of creating
 * one. Pickers return their results through onActivityResult or through the shared bottom dialog's
 * callback. The areastate and contentstate fields record which field a pending result belongs to.
 * Both presenters reply through onSuccess, which tells the replies apart by bean type.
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
import cn.dordanor.SlingCart.flowlayout.ProductActivity;
import cn.dordanor.SlingCart.myretrofit.bean.AccountGroupSeekDetailBean;
import cn.dordanor.SlingCart.myretrofit.bean.ProvinceCityBean;
import cn.dordanor.SlingCart.myretrofit.present.AccountGroupSeekDetailPresenter;
import cn.dordanor.SlingCart.myretrofit.present.GroupSeekPresenter;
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
 * Implements BaseView so both presenters deliver their replies here, and implements the address
 * listeners so one BottomDialog instance can serve both place pickers.
 */
public class GroupReleaseActivity extends BaseActivty implements BaseView, OnAddressSelectedListener,AddressSelector.OnDialogCloseListener,AddressSelector.onSelectorAreaPositionListener{

    @BindView(R.id.tv_title)
    TextView tv_title;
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
    @BindView(R.id.tv_tv1)
    TextView tv_tv1;
    private View view;
    Unbinder unbinder;
    private BottomDialog bottomDialog;
    public LinearLayoutManager layoutManager;

    SwipeRefreshLayout refreshLayout;

    /**
     * Holds the comma-joined ids of the chosen work types, sent as workNeedId; while it is empty,
     * submission is blocked.
     */
    private String workcontent = "";//工作内容id
    private String workcontentid = "";//工作内容id

    /**
     * Display text only; submit rereads it from tv_nativepalceid, so the TextView is what counts.
     */
    private String nativepalce = "";//籍贯
    private String nativepalceid = "";//籍贯id
    private String experienceyear = "";//经验年限
    private String area = "";//所在地区
    private String areaid = "";//所在地区id
    private String address = "";//具体地址
    private String experiencedescription = "";//任职经验
    private String intention = "";//求职意向
    /**
     * Set only by the map picker or by a loaded post; submit needs it non-empty together with
     * address.
     */
    private String longlat = "";//经纬度

    /**
     * Selects which field the shared bottom dialog fills: 0 for native place, 1 for current area,
     * -1 before either picker was opened. It is set just before the dialog is shown.
     */
    private int areastate = -1;
    /**
     * Selects which text the instruction editor's result fills: 0 for experience description, 1
     * for intention. Both editors use REQUEST_INSTRUCTION, so only this value tells them apart.
     */
    private int contentstate = -1;

    /**
     * Distinct request codes let onActivityResult route each returned Intent.
     */
    private int REQUEST_MAPSELECT = 1;
    private int REQUEST_INSTRUCTION = 2;
    private int REQUEST_WORKCONTENT = 3;
    /**
     * Ids and names of the chosen work types, kept parallel by index. They are handed to
     * ProductActivity so it opens with the current choice, and they are replaced wholesale by what
     * it returns.
     */
    private List<String> workContenidlist = new ArrayList<>();

    private List<String> workContennamelist = new ArrayList<>();


    @Override
    protected int setLayoutId() {
        return R.layout.activity_laborrelease;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tv_title.setText("班组找活");
        tv_tv1.setText("可承接工种");

        tv_experiencedescription.setHint("请填写(选填)");
        tv_intention.setHint("请填写(选填)");

        // A non-empty id means an existing post is being edited: its details are fetched now, and
        // the id is later sent as editId. A missing extra is turned into "", so later
        // seekId.equals calls and the request map never see null.
        seekId = getIntent().getStringExtra("id");
        if (!EmptyUtil.isEmpty(seekId)) {
            accountGroupSeekDetailPresenter();
        } else {
            seekId = "";
        }
    }

    @OnClick({R.id.iv_back, R.id.click_workcontent, R.id.click_nativepalceid, R.id.click_area, R
            .id.click_address, R.id.click_experiencedescription, R.id.click_submit, R.id.click_intention})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.click_workcontent:
                // Passes the current parallel lists so the picker can show what is already chosen.
                Intent intent3 = new Intent(GroupReleaseActivity.this, ProductActivity.class);
                intent3.putExtra("workContenidlist", (Serializable) workContenidlist);
                intent3.putExtra("workContennamelist", (Serializable) workContennamelist);
                startActivityForResult(intent3, REQUEST_WORKCONTENT);
                break;
            case R.id.click_nativepalceid:
                // Set before showing so that onAddressSelected writes to native place. The dialog
                // is built once and reused for both pickers, so areastate alone decides the
                // target.
                areastate = 0;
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
            case R.id.click_area:
                // Same dialog as for native place; the value 1 routes the pick to the current
                // area.
                areastate = 1;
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
            case R.id.click_address:
                // The result comes back under REQUEST_MAPSELECT with address and longlat extras.
                startActivityForResult(new Intent(this, MapSelectActivity.class), REQUEST_MAPSELECT);
                break;
            case R.id.click_experiencedescription:
                // Recorded so the shared REQUEST_INSTRUCTION result lands in experience
                // description; existing text is passed as "data" so it can be edited.
                contentstate = 0;
                Intent intent = new Intent(this, ProjectInstructionsActivity.class);
                intent.putExtra("title", "从业经验");
                if (!EmptyUtil.isEmpty(experiencedescription)) {
                    intent.putExtra("data", experiencedescription);
                }
                startActivityForResult(intent, REQUEST_INSTRUCTION);
                break;
            case R.id.click_intention:
                contentstate = 1;
                Intent intent2 = new Intent(this, ProjectInstructionsActivity.class);
                intent2.putExtra("title", "求职意向");
                if (!EmptyUtil.isEmpty(intention)) {
                    intent2.putExtra("data", intention);
                }
                startActivityForResult(intent2, REQUEST_INSTRUCTION);
                break;
            case R.id.click_submit:
                 // Area and native-place text are reread from the TextViews, but their ids come
                 // only from the dialog or a loaded post. For that reason each check below needs
                 // both the text and the id.
                 area = tv_area.getText().toString();
                 nativepalce = tv_nativepalceid.getText().toString();
                 experienceyear = et_experienceyear.getText().toString();

                // Checks run in form order and stop at the first gap with a tip. The two
                // descriptions are optional and are not checked.
                if (EmptyUtil.isEmpty(workcontent)) {
                    ToolUtil.showTip("请选择可做项目");
                    break;
                }
                if (EmptyUtil.isEmpty(nativepalce)||EmptyUtil.isEmpty(nativepalceid)) {
                    ToolUtil.showTip("请选择所在城市");
                    break;
                }
                if (EmptyUtil.isEmpty(experienceyear)) {
                    ToolUtil.showTip("请填写从业年限");
                    break;
                }
                if (EmptyUtil.isEmpty(area)||EmptyUtil.isEmpty(areaid)) {
                    ToolUtil.showTip("请选择自身所在位置");
                    break;
                }
                if (EmptyUtil.isEmpty(address)||EmptyUtil.isEmpty(longlat)) {
                    ToolUtil.showTip("请选择详细地址");
                    break;
                }

                // The dialog's "cancel" button is labelled as confirm and triggers the submission
                ContactTelDialog dialog = new ContactTelDialog(this, R.style.CustomDialog);
                dialog.setContent("是否确定提交？");
                dialog.setVisiable(false);
                dialog.setTitle("");
                dialog.setConfirm("取消");
                dialog.setCancel("确定");
                dialog.setmOnCancelListener(new ContactTelDialog.OnCancelListener() {
                    @Override
                    public void onCancel(View view) {
                        GroupSeekPresenter();
                    }
                });
                // The confirm listener does nothing, so that button leads to no request.
                dialog.setmOnConfirmListener(new ContactTelDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(View view) {

                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * Empty for a new post and the post id when editing; although declared here, it is set in
     * onCreate before any use.
     */
    private String seekId = "";

    /**
     * Builds the submitted fields twice: once in a map used only to compute the signature, and
     * once as the argument list of groupSeek. The map and the arguments must therefore carry the
     * same values. The signature is the lower-cased MD5 of StringUtil.getKeyValues(map), salted
     * with the timestamp plus Constant.REQUESTKEY.
     */
    public void GroupSeekPresenter() {
        GroupSeekPresenter GroupSeekPresenter = new GroupSeekPresenter(this);
        // One millisecond timestamp string is both sent and used in the salt, so the two stay
        // identical.
        String time = String.valueOf(System.currentTimeMillis());

        Map<String, String> map = new HashMap<>();
        map.put("id", Constant.UID);
        map.put("editId", seekId);
        map.put("workNeedId", workcontent);
        map.put("experienceYear", experienceyear);
        map.put("nativePalceId", nativepalceid);
        map.put("areaId", areaid);
        map.put("address", address);
        map.put("longlat", longlat);
        map.put("experienceDescription", experiencedescription);
        map.put("intention", intention);

        GroupSeekPresenter.groupSeek(time, EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(map), (time + Constant.REQUESTKEY)).toLowerCase(),
                Constant.UID, seekId, workcontent, experienceyear, nativepalceid, areaid, address, longlat, experiencedescription, intention);
    }

    /**
     * Fetches the post named by seekId, with a signature built the same way but from id and seekId
     * only.
     */
    public void accountGroupSeekDetailPresenter() {
        AccountGroupSeekDetailPresenter AccountGroupSeekDetailPresenter = new AccountGroupSeekDetailPresenter(this);
        String time = String.valueOf(System.currentTimeMillis());

        Map<String, String> map = new HashMap<>();
        map.put("id", Constant.UID);
        map.put("seekId", seekId);

        AccountGroupSeekDetailPresenter.accountGroupSeekDetail(time, EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(map), (time + Constant.REQUESTKEY)).toLowerCase(),
                Constant.UID, seekId);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Both presenters report here, and the bean type tells the replies apart. A submit reply with
     * code 200 shows the server message and finishes the activity; it first posts MessageEvent
     * "zhaohuo", but only when seekId is non-empty. Any other code shows the message and keeps the
     * form open. A detail reply fills the form, and only when its code is 200.
     */
    @Override
    public void onSuccess(Object o) {
        if (o instanceof BaseBean) {
            BaseBean baseBean = (BaseBean) o;
            if (baseBean.getCode().equals("200")) {
                if (!seekId.equals("")) {
                    EventBus.getDefault().post(new MessageEvent("zhaohuo"));
                }
                ToolUtil.showTip(baseBean.getMessage());
                finish();
            } else {
                ToolUtil.showTip(baseBean.getMessage());
            }
        } else if (o instanceof AccountGroupSeekDetailBean) {
            AccountGroupSeekDetailBean accountGroupSeekDetailBean = (AccountGroupSeekDetailBean) o;
            if (accountGroupSeekDetailBean.getCode().equals("200")) {
                // Joins the names and ids whose name is not "全部" with commas, for display and for
                // workcontent. For example, names A, 全部, B with ids 1, 0, 2 give "A,B" and "1,2".
                // The parallel lists still receive every entry, "全部" included, for the picker.
                StringBuilder contents = new StringBuilder();
                StringBuilder contentsid = new StringBuilder();

                for (int i = 0; i < accountGroupSeekDetailBean.getData().userWorkNeed.size(); i++) {

                    if (!accountGroupSeekDetailBean.getData().userWorkNeed.get(i).name.equals("全部")) {
                        // 添加逗号
                        if (contents.length() > 0) {
                            contents.append(",");
                        }
                        if (contentsid.length() > 0) {
                            contentsid.append(",");
                        }
                        contents.append(accountGroupSeekDetailBean.getData().userWorkNeed.get(i).name);
                        contentsid.append(accountGroupSeekDetailBean.getData().userWorkNeed.get(i)
                                .id);
                    }
                    workContenidlist.add(accountGroupSeekDetailBean.getData().userWorkNeed.get(i)
                            .id);
                    workContennamelist.add(accountGroupSeekDetailBean.getData().userWorkNeed.get
                            (i).name);

                }
                tv_workcontent.setText(contents.toString());
                workcontent = contentsid.toString();

                // Each loaded value goes both to its view and to its backing field, because submit
                // checks the ids, address and longlat fields as well as the views.
                tv_nativepalceid.setText(accountGroupSeekDetailBean.getData().userNativePalce);
                nativepalce = accountGroupSeekDetailBean.getData().userNativePalce;
                nativepalceid = accountGroupSeekDetailBean.getData().nativePalceId;

                // Experience year only goes into the EditText, which submit reads back.
                et_experienceyear.setText(accountGroupSeekDetailBean.getData().experienceYear);

                tv_area.setText(accountGroupSeekDetailBean.getData().area);
                area = accountGroupSeekDetailBean.getData().area;
                areaid = accountGroupSeekDetailBean.getData().areaId;

                tv_address.setText(accountGroupSeekDetailBean.getData().address);
                address = accountGroupSeekDetailBean.getData().address;
                longlat = accountGroupSeekDetailBean.getData().longlat;

                tv_experiencedescription.setText(accountGroupSeekDetailBean.getData()
                        .experienceDescription);
                experiencedescription = accountGroupSeekDetailBean.getData().experienceDescription;

                tv_intention.setText(accountGroupSeekDetailBean.getData().intention);
                intention = accountGroupSeekDetailBean.getData().intention;

            }
        }
    }

    @Override
    public void onFailed(String error) {

    }
    /**
     * Closing the dialog only dismisses it and leaves every field unchanged.
     */
    @Override
    public void dialogclose() {
        if (bottomDialog != null) {
            bottomDialog.dismiss();
        }
    }

    @Override
    public void onAddressSelected(ProvinceCityBean.Data province, ProvinceCityBean.CityList city) {
        if(areastate == 0){
            //籍贯
            nativepalceid = city == null ? "" : city.cityId;
            // This local shadows the area field; only the TextView gets the text, and submit
            // copies it into the field later.
            String area = (province == null ? "" : province.provinceName) + (city == null ? "" :
                    city.cityName);
            tv_nativepalceid.setText(area);
        }else  if(areastate == 1){
            //所在地区
            areaid = city == null ? "" : city.cityId;
            String area = (province == null ? "" : province.provinceName) + (city == null ? "" :
                    city.cityName);
            tv_area.setText(area);
        }

        if (bottomDialog != null) {
            bottomDialog.dismiss();
        }

    }

    @Override
    public void selectorAreaPosition(int groupPosition, int itemPosition) {

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (intent != null) {
            if (requestCode == REQUEST_MAPSELECT) {

                // Address and longlat are replaced together from the map picker.
                address = intent.getStringExtra("address");
                longlat = intent.getStringExtra("longlat");
                tv_address.setText(address);

            } else if (requestCode == REQUEST_INSTRUCTION) {
                if (contentstate == 0) {
                    experiencedescription = intent.getStringExtra("projectdetails");
                    tv_experiencedescription.setText(experiencedescription);
                } else if (contentstate == 1) {
                    intention = intent.getStringExtra("projectdetails");
                    tv_intention.setText(intention);
                }
            } else if (requestCode == REQUEST_WORKCONTENT) {

                // Replaces both lists with the picker's result. The loop below indexes the name
                // list by the id list's size, so the picker must return both lists, of equal
                // length.
                workContenidlist = (List<String>) intent.getSerializableExtra("workContenidlist");
                workContennamelist = (List<String>) intent.getSerializableExtra
                        ("workContennamelist");

                // Here contents gathers ids and contentsid gathers names. The view shows the names
                // and workcontent keeps the ids: ids 3, 5 with names A, B give the text "A,B" and
                // workcontent "3,5", and any "全部" entry is left out.
                StringBuilder contents = new StringBuilder();
                StringBuilder contentsid = new StringBuilder();

                for (int i = 0; i < workContenidlist.size(); i++) {

                    if (!workContennamelist.get(i).equals("全部")) {
                        // 添加逗号
                        if (contents.length() > 0) {
                            contents.append(",");
                        }
                        if (contentsid.length() > 0) {
                            contentsid.append(",");
                        }
                        contents.append(workContenidlist.get(i));
                        contentsid.append(workContennamelist.get(i));
                    }
                }
                tv_workcontent.setText(contentsid);
                workcontent = contents.toString();
            }
        }
    }



}
