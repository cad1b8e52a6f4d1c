/*
 * Shows one labour job-seeker's details fetched from the server, and lets the user call them, open
 * their address on a map, or invite them. initData finds the views and reads the "id" extra, then
 * labourSeekDetailPresenter sends a signed request. The presenter reports back through onSuccess,
 * which fills the views and stores phonenumber, adress and adresslonglat for the later click
 * handlers. onViewClicked reads the static Constant fields UID, UidenCheck and UIden to decide
 * between dialogs, other screens or the login screen. Calling needs the CALL_PHONE permission;
 * when it has to be requested, the call resumes in onRequestPermissionsResult.
 */
package cn.dordanor.SlingCart.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.base.BaseActivty;
import cn.dordanor.SlingCart.dialog.ContactTelDialog;
import cn.dordanor.SlingCart.myretrofit.bean.LabourSeekDetailBean;
import cn.dordanor.SlingCart.myretrofit.present.LabourSeekDetailPresenter;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;
import cn.dordanor.SlingCart.retrofit.bean.BaseBean;
import cn.dordanor.SlingCart.util.CallPhonUtil;
import cn.dordanor.SlingCart.util.LocalImageLoadUtil;
import cn.dordanor.SlingCart.util.OpenUtil;
import cn.dordanor.SlingCart.util.StringUtil;
import cn.dordanor.SlingCart.util.ToolUtil;

import com.blankj.utilcode.util.EncryptUtils;
import com.bumptech.glide.Glide;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also acts as the presenter's view, so request results arrive in onSuccess and onFailed on this
 * activity.
 */
public class LaborDetailsActivity extends BaseActivty implements BaseView<Object> {

    @BindView(R.id.iv_userheader)
    ImageView iv_userheader;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.iv_usersex)
    ImageView iv_usersex;
    @BindView(R.id.tv_publishtime)
    TextView tv_publishtime;
    @BindView(R.id.tv_usertel)
    TextView tv_usertel;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    private TagFlowLayout id_flowlayout;
    private TagFlowLayout id_flowlayout1;
    private TextView etv_experience, etv_intention;
    /**
     * name and level are parallel lists: index i of each holds the name and level of the same work
     * category, and the tag adapter relies on this.
     */
    private List<String> name = new ArrayList<String>();
    private List<String> level = new ArrayList<String>();
    /**
     * Worker id taken from the "id" extra; it is sent with the detail request and passed to the
     * invite screens.
     */
    private String id = "";
    /**
     * Empty until onSuccess stores the loaded number, so a phone dialog opened before loading
     * shows and dials an empty string.
     */
    private String phonenumber = "";
    /**
     * Coordinate string from the server, forwarded unchanged to the map screen.
     */
    private String adresslonglat = "";
    @BindView(R.id.tv_userarea)
    TextView tv_userarea;
    @BindView(R.id.tv_workage)
    TextView tv_workage;
    @BindView(R.id.tv_useraddress)
    TextView tv_useraddress;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    private String adress = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A "state" extra of "1" hides the invite button entirely.
        if (getIntent().getStringExtra("state").equals("1")) {
            tv_submit.setVisibility(View.GONE);
        }

        // The orange background matches the rule in the tv_submit click case: signed in (non-empty
        // UID) and UidenCheck "1". Every other case shows gray.
        if (!Constant.UID.equals("")) {
            if (Constant.UidenCheck.equals("1")) {
                tv_submit.setBackgroundResource(R.color.orange1);
            } else {
                tv_submit.setBackgroundResource(R.color.font_gray);
            }

        } else {
            tv_submit.setBackgroundResource(R.color.font_gray);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_labordetails;
    }

    /**
     * These four views are looked up by hand rather than bound. id must be read before the
     * request, because the request sends it.
     */
    @Override
    protected void initData() {
        super.initData();
        id_flowlayout = (TagFlowLayout) findViewById(R.id.id_flowlayout);
        id_flowlayout1 = (TagFlowLayout) findViewById(R.id.id_flowlayout1);
        etv_experience = (TextView) findViewById(R.id.etv_experience);
        etv_intention = (TextView) findViewById(R.id.etv_intention);
        id = getIntent().getStringExtra("id");
        labourSeekDetailPresenter();
    }

    /*
   * 查询工人求职详情
   * */
    public void labourSeekDetailPresenter() {
        LabourSeekDetailPresenter labourSeekDetailPresenter = new LabourSeekDetailPresenter(this);
        // The millisecond timestamp serves both as a request parameter and as part of the
        // signature salt.
        String stringDate = String.valueOf(System.currentTimeMillis());
        // Sends longitude first, for example 116.4 and 39.9 give "116.4,39.9", so the server can
        // return a distance.
        String longlat = Constant.longitude + "," + Constant.latitude;
        Map<String, String> values = new HashMap<>();
        values.put("id", id);
        values.put("longlat", longlat);
        values.put("uid", Constant.UID);
        // The signature is the MD5 of the key-value string built from the map, salted with
        // timestamp plus REQUESTKEY and lowercased. The same values are also passed one by one, so
        // map and arguments must stay in step.
        labourSeekDetailPresenter.labourSeekDetail(stringDate, EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(values),
                stringDate + Constant.REQUESTKEY).toLowerCase(), id, longlat, Constant.UID);
    }

    /**
     * One handler for four views; the binding class routes each of their clicks here.
     */
    @OnClick({R.id.iv_back, R.id.tv_submit, R.id.click_adress, R.id.click_usertel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // Both a UID and UidenCheck "1" are needed; otherwise the login screen opens. When
                // both hold but UIden is neither "2" nor "3", nothing happens.
                if (!Constant.UID.equals("") && Constant.UidenCheck.equals("1")) {
                    // UIden "2" invites the worker into a team; "3" below invites them into a
                    // project.
                    if (Constant.UIden.equals("2")) {
                        final ContactTelDialog contactTelDialog = new ContactTelDialog(this, R.style.CustomDialog);
                        contactTelDialog.setContent("您是否邀请劳务加入您的班组？");
                        contactTelDialog.setVisiable(true);
                        contactTelDialog.setTitle("邀请此劳务加入");
                        // The confirm slot carries the cancel text and the cancel slot the confirm
                        // text. So the cancel listener is the one that proceeds to the invite
                        // screen.
                        contactTelDialog.setConfirm("取消");
                        contactTelDialog.setCancel("确认");
                        contactTelDialog.setmOnCancelListener(new ContactTelDialog.OnCancelListener() {
                            @Override
                            public void onCancel(View view) {
                                // Passes iden "1" together with the worker id to the team invite
                                // list.
                                Intent intent1 = new Intent(LaborDetailsActivity.this, UsableGroupInviteListActivity.class);
                                intent1.putExtra("iden", "1");
                                intent1.putExtra("id", id);
                                startActivity(intent1);
                            }
                        });
                        // The confirm listener, under the cancel label, does nothing here.
                        contactTelDialog.setmOnConfirmListener(new ContactTelDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(View view) {
                            }
                        });
                        contactTelDialog.show();
                    } else if (Constant.UIden.equals("3")) {
                        final ContactTelDialog contactTelDialog = new ContactTelDialog(this, R.style.CustomDialog);
                        contactTelDialog.setContent("您是否邀请劳务加入您的项目？");
                        contactTelDialog.setVisiable(true);
                        contactTelDialog.setTitle("邀请此劳务加入");
                        contactTelDialog.setConfirm("取消");
                        contactTelDialog.setCancel("确认");
                        contactTelDialog.setmOnCancelListener(new ContactTelDialog.OnCancelListener() {
                            @Override
                            public void onCancel(View view) {
                                // Same extras as the team case, but opens the company invite
                                // screen.
                                Intent intent1 = new Intent(LaborDetailsActivity.this, CompanyInviteLabourActivity.class);
                                intent1.putExtra("iden", "1");
                                intent1.putExtra("id", id);
                                startActivity(intent1);
                            }
                        });
                        contactTelDialog.setmOnConfirmListener(new ContactTelDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(View view) {
                            }
                        });
                        contactTelDialog.show();
                    }
                } else {
                    OpenUtil.openActivity(LaborDetailsActivity.this, LoginActivity.class);
                }
                break;
            case R.id.click_adress:
                // Before the details load, both extras are the initial empty strings.
                Intent intent = new Intent(LaborDetailsActivity.this, MapLoadActivity.class);
                intent.putExtra("longlat", adresslonglat);
                intent.putExtra("adress", adress);
                startActivity(intent);
                break;
            case R.id.click_usertel:
                // Unlike tv_submit, a user without a UID or check gets no login redirect; the
                // click does nothing.
                if (!Constant.UID.equals("")) {
                    if (Constant.UidenCheck.equals("1")) {
                        final ContactTelDialog contactTelDialog = new ContactTelDialog(this, R.style.CustomDialog);
                        // The dialog body is the phone number itself.
                        contactTelDialog.setContent(phonenumber);
                        contactTelDialog.setmOnCancelListener(new ContactTelDialog.OnCancelListener() {
                            @Override
                            public void onCancel(View view) {
                            }
                        });
                        contactTelDialog.setmOnConfirmListener(new ContactTelDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(View view) {
                                // Without CALL_PHONE, the app either sends the user to its
                                // settings page or asks for the permission. The call is placed
                                // only once it is granted.
                                if (ContextCompat.checkSelfPermission(LaborDetailsActivity.this,
                                        Manifest.permission.CALL_PHONE)
                                        != PackageManager.PERMISSION_GRANTED) {
                                    // 如果没有授予该权限，就去提示用户请求
                                    if (ActivityCompat.shouldShowRequestPermissionRationale(LaborDetailsActivity.this,
                                            Manifest.permission.CALL_PHONE)) {
                                        // When a rationale is due (the user declined before), it
                                        // shows a hint and opens the app's system settings page
                                        // instead of asking again.
                                        Toast.makeText(LaborDetailsActivity.this, "请授权！", Toast.LENGTH_LONG).show();
                                        // 打开相应的设置窗口
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        intent.setData(uri);
                                        startActivity(intent);
                                    } else {
                                        // 不需要提示用户，则可以直接请求授权

                                        ActivityCompat.requestPermissions(LaborDetailsActivity.this, new String[]{Manifest.permission.CALL_PHONE},
                                                MY_PERMISSIONS_REQUEST_CALL_PHONE);
                                    }
                                } else {
                                    // Permission already granted, so it dials at once.
                                    CallPhonUtil.CallPhone(LaborDetailsActivity.this, phonenumber);
                                }

                            }
                        });
                        contactTelDialog.show();

                    }
                }
                break;
        }
    }

    /**
     * Request code that ties the requestPermissions call to the branch in
     * onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            // An empty result array, as when the request is interrupted, is treated as a failure.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                CallPhonUtil.CallPhone(LaborDetailsActivity.this, phonenumber);

            } else {
                // 没有获取到权限，做特殊处理
                Toast.makeText(LaborDetailsActivity.this, "授权失败！", Toast.LENGTH_LONG).show();
            }
            // Other request codes fall through and are ignored.
            return;
        }
    }

    /**
     * Loading callbacks are no-ops, so no progress indicator is shown.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Handles two result types. Detail data only updates the views when its code is "200"; any
     * other code leaves them unchanged without a message.
     */
    @Override
    public void onSuccess(Object data) {
        if (data instanceof LabourSeekDetailBean) {
            LabourSeekDetailBean labourSeekDetailBean = (LabourSeekDetailBean) data;
            if (labourSeekDetailBean.getCode().equals("200")) {
                Glide.with(mContext).load(labourSeekDetailBean.getData().userHeader).asBitmap().into(iv_userheader);
                tv_username.setText(labourSeekDetailBean.getData().userName);
                Glide.with(mContext).load(LocalImageLoadUtil.LoadSex(this, labourSeekDetailBean.getData().userGender)).asBitmap().into(iv_usersex);
                tv_publishtime.setText(labourSeekDetailBean.getData().publishTime + "发布");
                tv_usertel.setText(labourSeekDetailBean.getData().userPhone);
                // Stored for the phone dialog and the call, separate from the displayed text.
                phonenumber = labourSeekDetailBean.getData().userPhone;
                tv_userarea.setText(labourSeekDetailBean.getData().userNativePalce);
                tv_workage.setText(labourSeekDetailBean.getData().experienceYear + "年");
                tv_useraddress.setText(labourSeekDetailBean.getData().address);
                tv_distance.setText(labourSeekDetailBean.getData().distance + "km");
                etv_experience.setText(labourSeekDetailBean.getData().experienceDescription);
                etv_intention.setText(labourSeekDetailBean.getData().intention);
                adress = labourSeekDetailBean.getData().address;
                // Saved with adress for the map screen opened by click_adress.
                adresslonglat = labourSeekDetailBean.getData().longlat;
                // Clearing before refilling stops a repeated success from appending duplicates.
                // level is cleared together with name so the indexes stay aligned.
                if (name.size() != 0) {
                    name.clear();
                    level.clear();
                }
                for (int i = 0; i < labourSeekDetailBean.getData().userWorkCate.size(); i++) {
                    name.add(labourSeekDetailBean.getData().userWorkCate.get(i).name);
                    level.add(labourSeekDetailBean.getData().userWorkCate.get(i).level);
                }
                // Category tags: each name is shown with a level icon on its right.
                final LayoutInflater mInflater = LayoutInflater.from(this);
                id_flowlayout.setAdapter(new TagAdapter<String>(name) {
                    @Override
                    public View getView(FlowLayout parent, int position, String name) {
                        TextView tv = (TextView) mInflater.inflate(R.layout.tv, id_flowlayout, false);
                        tv.setText(name);
                        // level.get(position) relies on level having the same order and size as
                        // name.
                        Drawable drawable = LocalImageLoadUtil.LoadSmallLevel(mContext, level.get(position));
                        // setCompoundDrawables draws nothing unless the drawable has bounds, so
                        // they are set from its intrinsic minimum size.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv.setCompoundDrawables(null, null, drawable, null);
                        return tv;
                    }
                });

                final LayoutInflater mInflater1 = LayoutInflater.from(this);
                // Work-content tags use the server list directly, as plain text views.
                id_flowlayout1.setAdapter(new TagAdapter<String>(labourSeekDetailBean.getData().userWorkContent) {
                    @Override
                    public View getView(FlowLayout parent, int position, String name) {
                        TextView tv = (TextView) mInflater1.inflate(R.layout.tv3, id_flowlayout1, false);
                        tv.setText(name);
                        return tv;
                    }
                });
            }
        } else if (data instanceof BaseBean) {
            // For a plain result the server message is shown whatever the code.
            BaseBean baseBean = (BaseBean) data;
            if (baseBean.getCode().equals("200")) {
                ToolUtil.showTip(baseBean.getMessage());
            } else {
                ToolUtil.showTip(baseBean.getMessage());
            }
        }
    }

    /**
     * Failures are ignored; the views keep their layout defaults.
     */
    @Override
    public void onFailed(String mgs) {

    }
}
