/*
 * Shows one posted work team. initData reads the "id" extra and sends a signed detail request
 * through GroupSeekDetailPresenter. onSuccess fills the views and three tag flow layouts from the
 * GroupSeekDetailBean, and stores the phone numbers, address and coordinates that the click
 * handlers read later. onViewClicked dispatches taps by view id to close the screen, show an
 * invite dialog, open the map screen, or offer a call. Dialing needs CALL_PHONE; while it is being
 * requested, the chosen number waits in pendingCallNumber until onRequestPermissionsResult
 * arrives.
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
import cn.dordanor.SlingCart.myretrofit.bean.GroupSeekDetailBean;
import cn.dordanor.SlingCart.myretrofit.present.CompanyInviteGroupPresenter;
import cn.dordanor.SlingCart.myretrofit.present.GroupSeekDetailPresenter;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;
import cn.dordanor.SlingCart.retrofit.bean.BaseBean;
import cn.dordanor.SlingCart.util.CallPhonUtil;
import cn.dordanor.SlingCart.util.EmptyUtil;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenters hand their results to onSuccess as Object, and onSuccess tells the response kinds
 * apart with instanceof.
 */
public class TeamDetailsActivity extends BaseActivty implements BaseView<Object> {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.etv_introduce)
    TextView etv_introduce;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.iv_userheader)
    ImageView iv_userheader;
    /**
     * These three layouts are found by hand in onCreate rather than injected, so they stay null
     * before that.
     */
    private TagFlowLayout id_flowlayout, id_flowlayout1, id_flowlayout2;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.iv_usersex)
    ImageView iv_usersex;
    @BindView(R.id.tv_usertel)
    TextView tv_usertel;
    @BindView(R.id.iv_officialtel)
    ImageView iv_officialtel;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_useraddress)
    TextView tv_useraddress;
    /**
     * Filled from the "id" extra in initData, then sent both as a request parameter and inside the
     * signature map.
     */
    private String id = "";
    private String inviteId = "";
    private String groupSeekId = "";
    /**
     * adress and adresslonglat are set by a successful detail response and forwarded to
     * MapLoadActivity.
     */
    private String adress = "";
    private String adresslonglat = "";
    /**
     * name and level are parallel lists. The entry at index i of level belongs to the category at
     * index i of name, and the first flow layout's adapter depends on that pairing.
     */
    private List<String> name = new ArrayList<>();
    private List<String> level = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_teamdetails;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Callers must pass a "state" extra; the value "1" hides the invite button.
        if (getIntent().getStringExtra("state").equals("1")) {
            tv_submit.setVisibility(View.GONE);
        }
        id_flowlayout = (TagFlowLayout) findViewById(R.id.id_flowlayout);
        id_flowlayout1 = (TagFlowLayout) findViewById(R.id.id_flowlayout1);
        id_flowlayout2 = (TagFlowLayout) findViewById(R.id.id_flowlayout2);
        // The button is orange only when Constant.UID is non-empty and Constant.UidenCheck is "1".
        // onViewClicked applies the same test before offering invites or the user's phone.
        if ((!Constant.UID.equals("")) && Constant.UidenCheck.equals("1")) {
            tv_submit.setBackgroundResource(R.color.orange1);
        }else {
            tv_submit.setBackgroundResource(R.color.font_gray);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        id = getIntent().getStringExtra("id");
        groupSeekDetailPresenter();
    }


    public void groupSeekDetailPresenter() {
        GroupSeekDetailPresenter presenter = new GroupSeekDetailPresenter(this);
        // The same timestamp is sent as a parameter and forms part of the MD5 salt, together with
        // Constant.REQUESTKEY. Both uses must come from this one value.
        String timestmp = String.valueOf(System.currentTimeMillis());
        // For example, longitude 116.4 and latitude 39.9 give "116.4,39.9".
        String longlat = Constant.longitude + "," + Constant.latitude;
        // The map mirrors the values passed after the signature. A new request parameter must also
        // be added here, or the signature will not cover it.
        Map<String, String> stringMap = new HashMap<String, String>();
        stringMap.put("id", id);
        stringMap.put("longlat", longlat);
        stringMap.put("uid", Constant.UID);
        presenter.groupSeekDetail(timestmp, EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(stringMap), timestmp + Constant.REQUESTKEY).toLowerCase(),
                id, longlat, Constant.UID);
    }

    /**
     * Builds a signed invite request the same way as the detail request, with id, inviteId and
     * groupSeekId both in the map and as arguments. onSuccess handles a BaseBean result by showing
     * its message.
     */
    public void companyInviteGroupPresenter() {
        CompanyInviteGroupPresenter presenter = new CompanyInviteGroupPresenter(this);
        String timestmp = String.valueOf(System.currentTimeMillis());
        String longlat = Constant.longitude + "," + Constant.latitude;
        Map<String, String> stringMap = new HashMap<String, String>();
        stringMap.put("id", id);
        stringMap.put("inviteId", inviteId);
        stringMap.put("groupSeekId", groupSeekId);
        presenter.companyInviteGroup(timestmp, EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(stringMap), timestmp + Constant.REQUESTKEY).toLowerCase(),
                id, inviteId, groupSeekId);
    }

    @OnClick({R.id.iv_back, R.id.tv_submit, R.id.click_adress, R.id.click_usertel, R.id.iv_officialtel})
    public void onViewClicked(View view) {
        Intent intent;
        ContactTelDialog dialog;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // A visitor who is not logged in, or whose UidenCheck is not "1", is sent to
                // LoginActivity.
                if ((!Constant.UID.equals("")) && Constant.UidenCheck.equals("1")) {
                    ContactTelDialog confirmDialog = new ContactTelDialog(TeamDetailsActivity.this, R.style.CustomDialog);
                    confirmDialog.setContent("您是否邀请班组加入您的项目？");
                    confirmDialog.setVisiable(true);
                    confirmDialog.setTitle("邀请此班组加入");
                    // The texts are passed crosswise: setConfirm gets the cancel text and
                    // setCancel gets the confirm text. As a result, the handler registered through
                    // setmOnCancelListener is the one that opens CompanyInviteLabourActivity.
                    confirmDialog.setConfirm("取消");
                    confirmDialog.setCancel("确认");
                    confirmDialog.setmOnCancelListener(new ContactTelDialog.OnCancelListener() {
                        @Override
                        public void onCancel(View view) {
                            Intent intent = new Intent(TeamDetailsActivity.this, CompanyInviteLabourActivity.class);
                            // The invite screen receives iden "2" plus this team's id.
                            intent.putExtra("iden", "2");
                            intent.putExtra("id", id);
                            startActivity(intent);
                        }
                    });
                    confirmDialog.setmOnConfirmListener(new ContactTelDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(View view) {

                        }
                    });
                    confirmDialog.show();
                } else {
                    OpenUtil.openActivity(TeamDetailsActivity.this, LoginActivity.class);
                }
                break;
            case R.id.click_adress:
                // If EmptyUtil reports no stored coordinates, for example before the detail
                // response arrives, the device's own location is used. The map screen always gets
                // a longlat string.
                if (EmptyUtil.isEmpty(adresslonglat)) {
                    adresslonglat = Constant.longitude + "," + Constant.latitude;
                }
                intent = new Intent(TeamDetailsActivity.this, MapLoadActivity.class);
                intent.putExtra("longlat", adresslonglat);
                intent.putExtra("adress", adress);
                startActivity(intent);
                break;
            case R.id.click_usertel:
                // Without login and an identity check, tapping the user's phone does nothing.
                if ((!Constant.UID.equals("")) && Constant.UidenCheck.equals("1")) {
                    dialog = new ContactTelDialog(TeamDetailsActivity.this, R.style.CustomDialog);
                    // phonenumber stays "" until a detail response arrives, so an early tap shows
                    // an empty number.
                    dialog.setContent(phonenumber);
                    dialog.setmOnCancelListener(new ContactTelDialog.OnCancelListener() {
                        @Override
                        public void onCancel(View view) {

                        }
                    });
                    dialog.setmOnConfirmListener(new ContactTelDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(View view) {
                            // There are three outcomes. If permission is granted, the number is
                            // dialed at once. If it was denied before and a rationale should be
                            // shown, a toast appears and the app's settings page opens. Otherwise
                            // the number is stored and permission is requested.
                            if (ContextCompat.checkSelfPermission(TeamDetailsActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                if (ActivityCompat.shouldShowRequestPermissionRationale(TeamDetailsActivity.this, Manifest.permission.CALL_PHONE)) {
                                    Toast.makeText(TeamDetailsActivity.this, "请授权！", Toast.LENGTH_LONG).show();
                                    // 帮跳转到该应用的设置界面，让用户手动授权
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                } else {
                                    // 直接请求授权
                                    pendingCallNumber = phonenumber;
                                    // pendingCallNumber is set before requesting, because
                                    // onRequestPermissionsResult runs later and has no other way
                                    // to know which number was chosen.
                                    ActivityCompat.requestPermissions(TeamDetailsActivity.this, new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                                }
                            } else {
                                CallPhonUtil.CallPhone(TeamDetailsActivity.this, phonenumber);
                            }
                        }
                    });
                    dialog.show();
                }

                break;
            // Unlike the user's phone, the official number needs no login check.
            case R.id.iv_officialtel:
                dialog = new ContactTelDialog(TeamDetailsActivity.this, R.style.CustomDialog);
                dialog.setContent(servicephone);
                dialog.setmOnCancelListener(new ContactTelDialog.OnCancelListener() {
                    @Override
                    public void onCancel(View view) {

                    }
                });
                dialog.setmOnConfirmListener(new ContactTelDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(View view) {
                        if (ContextCompat.checkSelfPermission(TeamDetailsActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(TeamDetailsActivity.this, Manifest.permission.CALL_PHONE)) {
                                Toast.makeText(TeamDetailsActivity.this, "请授权！", Toast.LENGTH_LONG).show();
                                // 帮跳转到该应用的设置界面，让用户手动授权
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            } else {
                                // 直接请求授权
                                pendingCallNumber = servicephone;
                                ActivityCompat.requestPermissions(TeamDetailsActivity.this, new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                            }
                        } else {
                            CallPhonUtil.CallPhone(TeamDetailsActivity.this, servicephone);
                        }
                    }
                });
                dialog.show();
                break;
        }
    }

    @Override
    public void onSuccess(Object result) {
        if (result instanceof GroupSeekDetailBean) {
            GroupSeekDetailBean resultbean = (GroupSeekDetailBean) result;
            // Only code "200" updates the screen. Any other code, like a failure, leaves it
            // unchanged.
            if (resultbean.getCode().equals("200")) {
                tv_name.setText(resultbean.getData().name);
                // Builds four labelled lines separated by blank lines. experienceYear is followed
                // by a year suffix, so 5 displays as "5年".
                etv_introduce.setText("发布时间：　" + resultbean.getData().publishTime + "\n\n"
                        + "从业年限：　" + resultbean.getData().experienceYear + "年" + "\n\n"
                        + "从业经验：　" + resultbean.getData().experienceDescription + "\n\n"
                        + "求职意向：　" + resultbean.getData().intention);
                Glide.with(mContext).load(resultbean.getData().userHeader).asBitmap().into(iv_userheader);
                tv_username.setText(resultbean.getData().userName);
                // LocalImageLoadUtil.LoadSex maps the gender value to an image source for Glide.
                Glide.with(mContext).load(LocalImageLoadUtil.LoadSex(this, resultbean.getData().userGender)).asBitmap().into(iv_usersex);

                tv_usertel.setText(resultbean.getData().userPhone);
                phonenumber = resultbean.getData().userPhone;
                // Clearing both lists together before refilling stops a repeated response from
                // appending duplicates and keeps the indexes aligned.
                if (name.size() != 0) {
                    name.clear();
                    level.clear();
                }

                for (int i = 0; i < resultbean.getData().userWorkCate.size(); i++) {
                    name.add(resultbean.getData().userWorkCate.get(i).name);
                    level.add(resultbean.getData().userWorkCate.get(i).level);
                }
                LayoutInflater mInflater = LayoutInflater.from(this);
                id_flowlayout.setAdapter(new TagAdapter<String>(name) {
                    @Override
                    public View getView(FlowLayout parent, int position, String o) {
                        // Inflating with attachToRoot false returns the TextView itself, which the
                        // adapter hands back for the flow layout to add.
                        TextView tv = (TextView) mInflater.inflate(R.layout.tv, id_flowlayout, false);
                        tv.setText(o);
                        // position indexes level in step with name, which is why the two lists
                        // must be the same length.
                        Drawable drawable = LocalImageLoadUtil.LoadSmallLevel(TeamDetailsActivity.this,level.get(position));
                        // setCompoundDrawables draws nothing for a drawable without bounds, so its
                        // bounds are set to its minimum size first.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv.setCompoundDrawables(null, null, drawable, null);
                        return tv;
                    }
                });

                LayoutInflater mInflater1 = LayoutInflater.from(this);
                id_flowlayout1.setAdapter(new TagAdapter<String>(resultbean.getData().userWorkContent) {
                    @Override
                    public View getView(FlowLayout parent, int position, String o) {
                        TextView tv = (TextView) mInflater1.inflate(R.layout.tv3, id_flowlayout1, false);
                        tv.setText(o);
                        return tv;
                    }
                });

                // auth "a,b" yields two tags. An empty auth yields one empty tag, since
                // "".split(",") returns [""].
                String[] mVals = resultbean.getData().auth.split(",");
                // Arrays.asList returns a fixed-size list backed by mVals, enough for an adapter
                // that only reads it.
                List<String> flowstrings = Arrays.asList(mVals);
                LayoutInflater mInflater2 = LayoutInflater.from(this);
                id_flowlayout2.setAdapter(new TagAdapter<String>(flowstrings) {
                    @Override
                    public View getView(FlowLayout parent, int position, String o) {
                        TextView tv = (TextView) mInflater2.inflate(R.layout.tv5, id_flowlayout2, false);
                        tv.setText(o);
                        return tv;
                    }
                });


                tv_useraddress.setText(resultbean.getData().address);

                // The distance is shown as received with a unit added: "3.2" becomes "3.2km".
                tv_distance.setText(resultbean.getData().distance + "km");

                adress = resultbean.getData().address;
                adresslonglat = resultbean.getData().longlat;
                // Stored for the official-phone dialog; it stays "" until this point.
                servicephone = resultbean.getData().servicePhone;
            }
        } else if (result instanceof BaseBean) {
            // The response message is shown whether or not the code is "200".
            BaseBean resultbean = (BaseBean) result;
            if (resultbean.getCode().equals("200")) {
                ToolUtil.showTip(resultbean.getMessage());
            } else {
                ToolUtil.showTip(resultbean.getMessage());
            }
        }
    }

    @Override
    public void onFailed(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Both numbers start empty and are replaced only by a successful detail response.
     */
    private String phonenumber = "";
    private String servicephone = "";
    // number to dial once the call permission has been granted
    private String pendingCallNumber = "";
    /**
     * The request code links the CALL_PHONE request to its result in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                // grantResults can be empty when the permission prompt is interrupted, so the
                // length is checked before indexing.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Dials whichever number was stored when the request was made, the user's or
                    // the official one.
                    CallPhonUtil.CallPhone(this, pendingCallNumber);
                } else {
                    Toast.makeText(this, "授权失败！", Toast.LENGTH_LONG).show();
                }
                break;

        }
    }
}
