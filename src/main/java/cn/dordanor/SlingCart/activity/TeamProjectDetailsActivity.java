/*
 * Shows the details of one project posting fetched by its id, and lets a signed-in user whose
 * check passed either ask to join it or phone its contact. initData reads the "id" extra and sends
 * a signed detail request. The reply comes back through onSuccess, which fills the views, keeps
 * the contact phone, address and coordinates in fields, and picks the adapter for the work-type
 * list from SysConstant.user_type and the sideIden extra. The submit and phone clicks both test
 * Constant.UID and Constant.UidenCheck first. The join request goes to a labour or a group
 * presenter by user_type, and its BaseBean reply comes back to onSuccess as a tip. Phone calls go
 * through a CALL_PHONE permission check whose answer arrives in onRequestPermissionsResult.
 */
package cn.dordanor.SlingCart.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.adapter.GroupWorkNeedAdapter1;
import cn.dordanor.SlingCart.activity.adapter.WorkNeedAdapter;
import cn.dordanor.SlingCart.activity.base.BaseActivty;
import cn.dordanor.SlingCart.dialog.ContactTelDialog;
import cn.dordanor.SlingCart.myretrofit.bean.CompanyInviteDetailBean;
import cn.dordanor.SlingCart.myretrofit.present.CompanyInviteDetailPresenter;
import cn.dordanor.SlingCart.myretrofit.present.GroupSeekCompanyPresenter;
import cn.dordanor.SlingCart.myretrofit.present.LabourSeekCompanyPresenter;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;
import cn.dordanor.SlingCart.retrofit.bean.BaseBean;
import cn.dordanor.SlingCart.util.CallPhonUtil;
import cn.dordanor.SlingCart.util.LocalImageLoadUtil;
import cn.dordanor.SlingCart.util.OpenUtil;
import cn.dordanor.SlingCart.util.StringUtil;
import cn.dordanor.SlingCart.util.SysConstant;
import cn.dordanor.SlingCart.util.ToolUtil;
import cn.dordanor.SlingCart.widget.NoScrollListView;

import com.blankj.utilcode.util.EncryptUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamProjectDetailsActivity extends BaseActivty implements BaseView<Object> {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_publishtime)
    TextView tv_publishtime;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_stayarrange)
    TextView tv_stayarrange;
    @BindView(R.id.tv_worktime)
    TextView tv_worktime;
    @BindView(R.id.tv_paytype)
    TextView tv_paytype;
    @BindView(R.id.etv_projectintroduce)
    TextView etv_projectintroduce;
    @BindView(R.id.iv_userheader)
    ImageView iv_userheader;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.iv_usersex)
    ImageView iv_usersex;
    @BindView(R.id.tv_usertel)
    TextView tv_usertel;
    @BindView(R.id.tv_companyname)
    TextView tv_companyname;
    @BindView(R.id.tv_companyarea)
    TextView tv_companyarea;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.lv_projectlist)
    NoScrollListView lv_projectlist;
    @BindView(R.id.iv_groupheader)
    ImageView iv_groupheader;
    @BindView(R.id.iv_groupsex)
    ImageView iv_groupsex;
    @BindView(R.id.tv_grouptel)
    TextView tv_grouptel;
    @BindView(R.id.tv_groupname)
    TextView tv_groupname;
    @BindView(R.id.tv_groupname1)
    TextView tv_groupname1;
    @BindView(R.id.ll_companyinfo)
    LinearLayout ll_companyinfo;
    @BindView(R.id.ll_groupinfo)
    LinearLayout ll_groupinfo;
    /**
     * Project coordinates from the last detail reply. It stays empty until onSuccess runs and is
     * passed unchanged to MapLoadActivity on an address click.
     */
    private String adresslonglat = "";
    private String adress = "";
    private String sideIden = "";//翻看到此项目详情的人的身份
    /**
     * onSuccess appends to this list with addAll rather than replacing it, so each detail reply
     * adds its work types to whatever the list already holds.
     */
    private List<CompanyInviteDetailBean.WorkNeedBean> workNeedBeanList = new ArrayList<>();//工种名字
    private WorkNeedAdapter workNeedAdapter;
    private GroupWorkNeedAdapter1 groupWorkNeedAdapter;
    /**
     * Filled from the "id" extra in initData. It is both the key of the detail request and the
     * companyInviteId argument of the two join requests.
     */
    private String id = "";//项目部id
    private String companyInviteId = "";//公司邀请id
    /**
     * Set from companyInfo.userPhone in onSuccess and empty until then. The phone dialog and the
     * call both read it at click time.
     */
    private String phonenumber = "";//拨打电话

    @Override
    protected int setLayoutId() {
        return R.layout.activity_teamprojectdetails;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // sideIden is read only when state is "1"; when it is absent or state is not "1" it stays
        // "" and onSuccess falls through to the WorkNeedAdapter branch.
        if (getIntent().getStringExtra("state").equals("1")) {//若状态为1，则隐藏申请加入按钮
            tv_submit.setVisibility(View.GONE);
            sideIden = getIntent().hasExtra("sideIden") ? getIntent().getStringExtra("sideIden") : "";
        }
        // The button is gray for a visitor with no UID or whose UidenCheck is not "1". For
        // example, UID "u1" with UidenCheck "0" is still gray. The same test in onViewClicked
        // sends such a visitor to LoginActivity instead of showing the join dialog.
        if (Constant.UID.equals("") || !Constant.UidenCheck.equals("1")) {

            tv_submit.setBackgroundResource(R.color.font_gray);
        } else {

            tv_submit.setBackgroundResource(R.color.orange1);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        id = getIntent().getStringExtra("id");
        companyInviteDetailPresenter();
    }

    @OnClick({R.id.iv_back, R.id.tv_submit, R.id.click_adress, R.id.click_usertel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // Same sign-in test as in onCreate, so a gray button always leads to
                // LoginActivity.
                if (Constant.UID.equals("") || !Constant.UidenCheck.equals("1")) {

                    OpenUtil.openActivity(this, LoginActivity.class);
                } else {

                    ContactTelDialog customDialogTip = new ContactTelDialog(this, R.style.CustomDialog);
                    customDialogTip.setContent("您是否申请加入此项目部？");
                    customDialogTip.setVisiable(true);
                    customDialogTip.setTitle("申请加入项目部");
                    customDialogTip.setConfirm("取消");
                    customDialogTip.setCancel("确认");
                    // Only the listener set through setmOnCancelListener sends the join request;
                    // the one set through setmOnConfirmListener does nothing. The request follows
                    // SysConstant.user_type: 1 sends a labour request, 2 sends a group request,
                    // and any other value sends nothing.
                    customDialogTip.setmOnCancelListener(new ContactTelDialog.OnCancelListener() {
                        @Override
                        public void onCancel(View view) {
                            if (SysConstant.user_type==1){
                            labourSeekCompanyPresenter(id);
                            }else if (SysConstant.user_type==2){
                                groupSeekCompanyPresenter(id);
                            }
                        }
                    });
                    customDialogTip.setmOnConfirmListener(new ContactTelDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(View view) {

                        }
                    });
                    customDialogTip.show();

                }
                break;
            case R.id.click_adress:
                // adresslonglat and adress are empty strings until a detail reply has been
                // handled.
                Intent intent = new Intent(this, MapLoadActivity.class);
                intent.putExtra("longlat", adresslonglat);
                intent.putExtra("adress", adress);
                startActivity(intent);
                break;
            case R.id.click_usertel:
                // A visitor who fails the sign-in test gets no dialog and no message on a phone
                // click.
                if (Constant.UID.equals("") || !Constant.UidenCheck.equals("1")) {

                } else {

                    ContactTelDialog customDialogTip1 = new ContactTelDialog(this, R.style.CustomDialog);
                    customDialogTip1.setContent(phonenumber);
                    customDialogTip1.setmOnCancelListener(new ContactTelDialog.OnCancelListener() {
                        @Override
                        public void onCancel(View view) {

                        }
                    });
                    customDialogTip1.setmOnConfirmListener(new ContactTelDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(View view) {
                            // Without CALL_PHONE, the code does one of two things. If Android says
                            // a rationale should be shown (after an earlier denial), it opens this
                            // app's system settings page. Otherwise it asks for the permission,
                            // and the answer comes back under MY_PERMISSIONS_REQUEST_CALL_PHONE.
                            if (ContextCompat.checkSelfPermission(TeamProjectDetailsActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                if (ActivityCompat.shouldShowRequestPermissionRationale(TeamProjectDetailsActivity.this, Manifest.permission.CALL_PHONE)) {
                                    Toast.makeText(TeamProjectDetailsActivity.this, "请授权！", Toast.LENGTH_LONG).show();
                                    //跳转到应用设置界面
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                } else {
                                    ActivityCompat.requestPermissions(TeamProjectDetailsActivity.this,
                                            new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                                }
                            } else {

                                // Permission is already held, so the call is placed at once with
                                // the current phonenumber.
                                CallPhonUtil.CallPhone(TeamProjectDetailsActivity.this, phonenumber);
                            }

                        }
                    });
                    customDialogTip1.show();
                }
                break;
        }
    }

    /**
     * 劳务人员申请加入公司
     * @param companyInviteId
     */
    public void labourSeekCompanyPresenter(String companyInviteId) {
        // The params map holds the user id under "id" plus the invite id. StringUtil.getKeyValues
        // turns it into one string, which is MD5-hashed with TIME plus Constant.REQUESTKEY as salt
        // and then lowercased. The presenter gets the same TIME and values, so the sign covers
        // what is sent.
        LabourSeekCompanyPresenter labourSeekCompanyPresenter=new LabourSeekCompanyPresenter(this);
        // Timestamp in milliseconds. It is both sent and mixed into the sign, so a single value
        // must serve both.
        String TIME=String.valueOf(System.currentTimeMillis());
        Map<String,String>params=new HashMap<>();
        params.put("id",Constant.UID);
        params.put("companyInviteId",companyInviteId);
        String sign= EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(params),TIME+Constant.REQUESTKEY).toLowerCase();
        labourSeekCompanyPresenter.labourSeekCompany(TIME,sign,Constant.UID,companyInviteId);
    }

    /**
     * Tags the CALL_PHONE request so onRequestPermissionsResult can tell its answer apart.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    //申请权限回调

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only the CALL_PHONE code is handled. An empty grantResults, as from a cancelled request,
        // falls into the denial toast.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CallPhonUtil.CallPhone(this, phonenumber);
                } else {
                    // Permission Denied
                    Toast.makeText(this, "授权失败！", Toast.LENGTH_LONG).show();
                }
                break;
        }


    }

    /**
     * 工程详情
     */
    public void companyInviteDetailPresenter() {
        // Signs id, longlat and uid the same way the join requests are signed. These are exactly
        // the three values passed to companyInviteDetail.
        CompanyInviteDetailPresenter companyInviteDetailPresenter = new CompanyInviteDetailPresenter(this);
        String TIME = String.valueOf(System.currentTimeMillis());
        // Sent as "longitude,latitude" taken from Constant; for example, 116.4 and 39.9 give
        // "116.4,39.9".
        String longlat = Constant.longitude + "," + Constant.latitude;
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("longlat", longlat);
        params.put("uid", Constant.UID);
        String sign = EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(params), TIME + Constant.REQUESTKEY).toLowerCase();
        companyInviteDetailPresenter.companyInviteDetail(TIME, sign, id, longlat, Constant.UID);
    }

    /**
     * 班组申请加入公司
     * @param companyInviteId
     */
    public void groupSeekCompanyPresenter(String companyInviteId) {
        // Signs and sends exactly as labourSeekCompanyPresenter does; only the presenter differs.
        // Both send the posting's id as companyInviteId.
        GroupSeekCompanyPresenter groupSeekCompanyPresenter=new GroupSeekCompanyPresenter(this);
        String TIME=String.valueOf(System.currentTimeMillis());
        Map<String,String>params=new HashMap<>();
        params.put("id",Constant.UID);
        params.put("companyInviteId",companyInviteId);
        String sign= EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(params),TIME+Constant.REQUESTKEY).toLowerCase();
        groupSeekCompanyPresenter.groupSeekCompany(TIME,sign,Constant.UID,companyInviteId);
    }

    /**
     * No loading indicator is shown while requests are in flight.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(Object o) {
        // Every presenter here reports through this one callback, so the reply's type decides the
        // handling. A CompanyInviteDetailBean fills the page, and a BaseBean from a join request
        // is shown as a tip.
        if (o instanceof CompanyInviteDetailBean) {
            CompanyInviteDetailBean companyInviteDetailBean = (CompanyInviteDetailBean) o;
            // Any code other than "200" leaves the views as they were, with no message.
            if (companyInviteDetailBean.getCode().equals("200")) {
                tv_title.setText(companyInviteDetailBean.getData().title);
                tv_num.setText(companyInviteDetailBean.getData().num);
                tv_publishtime.setText(companyInviteDetailBean.getData().publishTime);
                tv_area.setText(companyInviteDetailBean.getData().address);
                // Distance gets a km suffix; a distance of 3.2 shows as "3.2km".
                tv_distance.setText(companyInviteDetailBean.getData().distance + "km");
                tv_stayarrange.setText(companyInviteDetailBean.getData().stayArrange);
                tv_worktime.setText(companyInviteDetailBean.getData().workTime);
                tv_paytype.setText(companyInviteDetailBean.getData().payType);
                etv_projectintroduce.setText(companyInviteDetailBean.getData().projectIntroduce);
                tv_usertel.setText(companyInviteDetailBean.getData().companyInfo.userPhone);
                phonenumber = companyInviteDetailBean.getData().companyInfo.userPhone;
                // Each successful reply shows the company block and hides the group block. The
                // group views are never filled here.
                ll_groupinfo.setVisibility(View.GONE);
                ll_companyinfo.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(companyInviteDetailBean.getData().companyInfo.userHeader)
                        .asBitmap()
                        .into(iv_userheader);
                tv_username.setText(companyInviteDetailBean.getData().companyInfo.userName);
                Glide.with(mContext)
                        .load(LocalImageLoadUtil.LoadSex(this, companyInviteDetailBean.getData().companyInfo.userGender))
                        .asBitmap()
                        .into(iv_usersex);
                tv_companyname.setText(companyInviteDetailBean.getData().companyInfo.companyName);
                tv_companyarea.setText(companyInviteDetailBean.getData().companyInfo.companyAddress);
                // Kept for the map screen that the address click opens.
                adress = companyInviteDetailBean.getData().address;
                adresslonglat = companyInviteDetailBean.getData().longlat;
                // With user_type 2, the list always uses GroupWorkNeedAdapter1. Otherwise sideIden
                // "2" also gets it, and sideIden "1" or any other value gets WorkNeedAdapter. For
                // example, user_type 1 with sideIden "2" shows the group adapter.
                if (SysConstant.user_type == 2) {//判断是否为班组
                    workNeedBeanList.addAll(companyInviteDetailBean.getData().workNeed);
                    groupWorkNeedAdapter = new GroupWorkNeedAdapter1(workNeedBeanList, this);
                    lv_projectlist.setAdapter(groupWorkNeedAdapter);
                } else {
                    if (sideIden.equals("1")) {//劳务人员
                        workNeedBeanList.addAll(companyInviteDetailBean.getData().workNeed);
                        workNeedAdapter = new WorkNeedAdapter(workNeedBeanList, this);
                        lv_projectlist.setAdapter(workNeedAdapter);
                    } else if (sideIden.equals("2")) {//班组
                        workNeedBeanList.addAll(companyInviteDetailBean.getData().workNeed);
                        groupWorkNeedAdapter = new GroupWorkNeedAdapter1(workNeedBeanList, this);
                        lv_projectlist.setAdapter(groupWorkNeedAdapter);
                    } else {
                        workNeedBeanList.addAll(companyInviteDetailBean.getData().workNeed);
                        workNeedAdapter = new WorkNeedAdapter(workNeedBeanList, this);
                        lv_projectlist.setAdapter(workNeedAdapter);
                    }
                }

            }
        }else if (o instanceof BaseBean) {
            BaseBean baseBean = (BaseBean) o;
            // Both outcomes show the reply's message in the same way, so the tip alone tells the
            // user whether the request worked.
            if (baseBean.getCode().equals("200")) {
                ToolUtil.showTip(baseBean.getMessage());
            } else {
                ToolUtil.showTip(baseBean.getMessage());
            }
        }
    }

    /**
     * Request failures are dropped silently; the page keeps whatever it already showed.
     */
    @Override
    public void onFailed(String e) {

    }

}
