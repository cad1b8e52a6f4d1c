/*
 * Shows one group recruitment post, loaded by the id passed in the starting intent, and lets the
 * user open its location on a map, phone the group's contact, or apply to join. initData sends a
 * signed detail request. onSuccess fills the bound views and stores the phone number, address and
 * coordinates that the click handlers read later, so until that reply arrives those handlers work
 * with empty strings. Phoning and applying need a non-empty UID whose UidenCheck is "1"; without
 * that, applying opens the login screen while phoning does nothing. The call path asks for
 * CALL_PHONE at runtime and finishes in onRequestPermissionsResult when the permission is not yet
 * held.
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
import cn.dordanor.SlingCart.activity.adapter.GroupWorkNeedAdapter;
import cn.dordanor.SlingCart.activity.adapter.WorkNeedAdapter;
import cn.dordanor.SlingCart.activity.base.BaseActivty;
import cn.dordanor.SlingCart.dialog.ContactTelDialog;
import cn.dordanor.SlingCart.myretrofit.bean.GroupInviteDetailBean;
import cn.dordanor.SlingCart.myretrofit.present.CompanyInviteGroupPresenter;
import cn.dordanor.SlingCart.myretrofit.present.GroupInviteDetailPresenter;
import cn.dordanor.SlingCart.myretrofit.present.LabourSeekGroupPresenter;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;
import cn.dordanor.SlingCart.retrofit.bean.BaseBean;
import cn.dordanor.SlingCart.util.CallPhonUtil;
import cn.dordanor.SlingCart.util.LocalImageLoadUtil;
import cn.dordanor.SlingCart.util.OpenUtil;
import cn.dordanor.SlingCart.util.StringUtil;
import cn.dordanor.SlingCart.util.ToolUtil;
import cn.dordanor.SlingCart.widget.NoScrollListView;

import com.blankj.utilcode.util.EncryptUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupInviteDetailsActivity extends BaseActivty implements BaseView<Object> {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_publishtime)
    TextView tv_publishtime;
    @BindView(R.id.tv_companyarea)
    TextView tv_companyarea;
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
    @BindView(R.id.lv_projectlist)
    NoScrollListView lv_projectlist;
    @BindView(R.id.ll_groupinfo)
    LinearLayout ll_groupinfo;
    @BindView(R.id.iv_groupheader)
    ImageView iv_groupheader;
    @BindView(R.id.tv_groupname)
    TextView tv_groupname;
    @BindView(R.id.iv_groupsex)
    ImageView iv_groupsex;
    @BindView(R.id.tv_groupname1)
    TextView tv_groupname1;
    @BindView(R.id.tv_grouptel)
    TextView tv_grouptel;
    @BindView(R.id.ll_companyinfo)
    LinearLayout ll_companyinfo;
    @BindView(R.id.iv_userheader)
    ImageView iv_userheader;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.iv_usersex)
    ImageView iv_usersex;
    @BindView(R.id.tv_companyname)
    TextView tv_companyname;
    @BindView(R.id.tv_usertel)
    TextView tv_usertel;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    private GroupWorkNeedAdapter groupWorkNeedAdapter;
    private WorkNeedAdapter workNeedAdapter;
    private String id = "";
    private String inviteId = "";
    private String groupSeekId = "";
    /**
     * Address and "longitude,latitude" text of the post, filled by onSuccess and handed to the map
     * screen.
     */
    private String adress = "";
    private String adresslonglat = "";

    /**
     * Rows for the post's work needs; onSuccess appends to this list and builds a fresh adapter
     * over it.
     */
    private List<GroupInviteDetailBean.WorkNeedBean> workNeedBeanList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_teamprojectdetails;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("招聘详情");
        // A state extra of "1" hides the apply button; the extra is read without a null check, so
        // callers must always pass it.
        if (getIntent().getStringExtra("state").equals("1")) {
            tv_submit.setVisibility(View.GONE);
        }
        // When greyed out the button stays visible and clickable; tapping it then leads to the
        // login screen.
        if (Constant.UID.equals("") || !Constant.UidenCheck.equals("1")) {
            tv_submit.setBackgroundResource(R.color.font_gray);
        } else {
            tv_submit.setBackgroundResource(R.color.orange1);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // id has to be set before the request, which sends it as the post id.
        id = getIntent().getStringExtra("id");
        groupInviteDetail();
    }

    public void groupInviteDetail() {
        GroupInviteDetailPresenter presenter = new GroupInviteDetailPresenter(this);
        String timestamp = String.valueOf(System.currentTimeMillis());
        // Current position as "longitude,latitude", for example 116.4 and 39.9 give "116.4,39.9";
        // it is sent and signed along with the post id and UID.
        String longlat = Constant.longitude + "," + Constant.latitude;
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("longlat", longlat);
        map.put("uid",Constant.UID);
        // The sign is the MD5 of the key/value string built from map, salted with the timestamp
        // plus the request key, in lower-case hex; the map mirrors the parameters sent, so a new
        // parameter belongs in both.
        presenter.groupInviteDetail(timestamp, EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(map), timestamp + Constant.REQUESTKEY).toLowerCase(), id, longlat,Constant.UID);
    }

    public void companyInviteGroupPresenter() {
        CompanyInviteGroupPresenter presenter = new CompanyInviteGroupPresenter(this);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String longlat = Constant.longitude + "," + Constant.latitude;
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("inviteId", inviteId);
        map.put("groupSeekId", groupSeekId);
        // Same signing over id, inviteId and groupSeekId, the three values it sends.
        presenter.companyInviteGroup(timestamp, EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(map), timestamp + Constant.REQUESTKEY).toLowerCase(), id, inviteId, groupSeekId);
    }

    @OnClick({R.id.iv_back, R.id.click_adress, R.id.tv_grouptel, R.id.tv_submit})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.click_adress:
                // adresslonglat and adress come from the detail reply, so a tap before it arrives
                // passes empty strings.
                intent = new Intent(this, MapLoadActivity.class);
                intent.putExtra("longlat", adresslonglat);
                intent.putExtra("adress", adress);
                startActivity(intent);
                break;
            case R.id.tv_grouptel:
                // Users who are not logged in or not verified get no dialog and no redirect here.
                if (!Constant.UID.equals("") && Constant.UidenCheck.equals("1")) {
                    ContactTelDialog dialog = new ContactTelDialog(this, R.style.CustomDialog);
                    dialog.setContent(phonenumber);
                    dialog.setmOnCancelListener(new ContactTelDialog.OnCancelListener() {
                        @Override
                        public void onCancel(View v) {

                        }
                    });
                    dialog.setmOnConfirmListener(new ContactTelDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(View v) {
                            // Calls at once when CALL_PHONE is held. Otherwise, if Android says a
                            // rationale should be shown, it shows a toast and opens this app's
                            // settings page. If not, it asks for the permission, and the answer
                            // lands in onRequestPermissionsResult under
                            // MY_PERMISSIONS_REQUEST_CALL_PHONE.
                            int permissionCheck = ContextCompat.checkSelfPermission(GroupInviteDetailsActivity.this,Manifest.permission.CALL_PHONE);
                            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                                CallPhonUtil.CallPhone(GroupInviteDetailsActivity.this, phonenumber);

                            } else {
                                if (ActivityCompat.shouldShowRequestPermissionRationale(GroupInviteDetailsActivity.this, Manifest.permission.CALL_PHONE)) {
                                    Toast.makeText(GroupInviteDetailsActivity.this, "请授权！", Toast.LENGTH_LONG).show();
                                    //跳转到应用设置界面
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                } else {
                                    ActivityCompat.requestPermissions(GroupInviteDetailsActivity.this, new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                                }
                            }
                        }
                    });
                    dialog.show();
                }
                break;
            case R.id.tv_submit:
                if (!Constant.UID.equals("") && Constant.UidenCheck.equals("1")) {
                    // Applying runs from the cancel listener, the button labelled through
                    // setCancel; the confirm listener is empty. The id sent is this post's id.
                    final ContactTelDialog dialog = new ContactTelDialog(this, R.style.CustomDialog);
                    dialog.setContent("您是否申请加入此班组？");
                    dialog.setVisiable(true);
                    dialog.setTitle("申请加入班组");
                    dialog.setConfirm("取消");
                    dialog.setCancel("确认");
                    dialog.setmOnCancelListener(new ContactTelDialog.OnCancelListener() {
                        @Override
                        public void onCancel(View v) {
                            labourSeekGroupPresenter(id);
                        }
                    });
                    dialog.setmOnConfirmListener(new ContactTelDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(View v) {
                        }
                    });
                    dialog.show();
                } else {
                    // Not logged in or not verified: go to login instead of applying.
                    OpenUtil.openActivity(this, LoginActivity.class);
                }
                break;
        }
    }

    /**
     * Request code tying the runtime request to the matching case in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                // grantResults can be empty when the request is interrupted, hence the length
                // check; only one permission is requested, so the first result decides.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CallPhonUtil.CallPhone(this, phonenumber);
                } else {
                    Toast.makeText(this, "授权失败！", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Contact number of the group, set from the detail reply and read by both call paths; empty
     * until then.
     */
    private String phonenumber = "";

    public void labourSeekGroupPresenter(String id) {
        LabourSeekGroupPresenter presenter = new LabourSeekGroupPresenter(this);
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, String> map = new HashMap<>();
        // The applicant is the current UID and groupInviteId is the post id; the reply is a
        // BaseBean whose message onSuccess shows.
        map.put("id", Constant.UID);
        map.put("groupInviteId", id);
        presenter.labourSeekGroup(timestamp, EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(map), timestamp + Constant.REQUESTKEY).toLowerCase(), Constant.UID, id);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Failures are dropped without any message.
     */
    @Override
    public void onFailed(String error) {

    }

    @Override
    public void onSuccess(Object o) {
        // Only a detail reply with code 200 fills the page; any other code leaves the views as
        // laid out.
        if (o instanceof GroupInviteDetailBean) {
            GroupInviteDetailBean bean = (GroupInviteDetailBean) o;
            if (bean.getCode().equals("200")) {
                tv_title.setText(bean.getData().title);
                tv_num.setText(bean.getData().num);
                tv_publishtime.setText(bean.getData().publishTime);
                tv_area.setText(bean.getData().address);
                tv_distance.setText(bean.getData().distance + "km");
                tv_stayarrange.setText(bean.getData().stayArrange);
                tv_worktime.setText(bean.getData().workTime);
                tv_paytype.setText(bean.getData().payType);
                etv_projectintroduce.setText(bean.getData().projectIntroduce);
                // This post always shows the group block and hides the company block.
                ll_groupinfo.setVisibility(View.VISIBLE);
                ll_companyinfo.setVisibility(View.GONE);
                Glide.with(mContext).load(bean.getData().groupInfo.userHeader).asBitmap().into(iv_groupheader);
                tv_groupname.setText(bean.getData().groupInfo.userName);
                // LoadSex's result is turned into an Integer, which Glide loads as a resource id
                // rather than a URL.
                Glide.with(mContext).load(Integer.valueOf(LocalImageLoadUtil.LoadSex(this,bean.getData().groupInfo.userGender))).asBitmap().into(iv_groupsex);
                tv_groupname1.setText(bean.getData().groupInfo.groupName);
                phonenumber = bean.getData().groupInfo.userPhone;
                tv_grouptel.setText(bean.getData().groupInfo.userPhone);

                // Appended rather than replaced, so a second successful reply would add its rows
                // after the first.
                workNeedBeanList.addAll(bean.getData().workNeed);
                groupWorkNeedAdapter = new GroupWorkNeedAdapter(workNeedBeanList, this);
                lv_projectlist.setAdapter(groupWorkNeedAdapter);
                // Stored for the map button; the same address is already shown in tv_area.
                adress = bean.getData().address;
                adresslonglat = bean.getData().longlat;
            }
        } else if (o instanceof BaseBean) {
            // The apply reply shows the server message whether or not the code is 200.
            BaseBean bean = (BaseBean) o;
            if (bean.getCode().equals("200")) {
                ToolUtil.showTip(bean.getMessage());
            } else {
                ToolUtil.showTip(bean.getMessage());
            }
        }
    }
}
