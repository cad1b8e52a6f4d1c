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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.base.BaseActivty;
import cn.dordanor.SlingCart.dialog.ContactTelDialog;
import cn.dordanor.SlingCart.event.MessageEvent;
import cn.dordanor.SlingCart.flowlayout.GPSAttendListActivity;
import cn.dordanor.SlingCart.myretrofit.bean.OrderDetailsBean;
import cn.dordanor.SlingCart.myretrofit.present.OrderActionPresenter;
import cn.dordanor.SlingCart.myretrofit.present.OrderDetailsPresenter;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;
import cn.dordanor.SlingCart.retrofit.bean.BaseBean;
import cn.dordanor.SlingCart.util.CallPhonUtil;
import cn.dordanor.SlingCart.util.LocalImageLoadUtil;
import cn.dordanor.SlingCart.util.StringUtil;
import cn.dordanor.SlingCart.util.SysConstant;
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

import org.greenrobot.eventbus.EventBus;

/**
 * Order details screen for one order between the current user and the other side. The intent's
 * sideIden picks which side panel is shown, and the details response picks which action buttons
 * are shown.
 */
public class GroupOrderDetailsActivity extends BaseActivty implements BaseView {

    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tv_statetitle)
    TextView tv_statetitle;
    @BindView(R.id.ll_companyinfo)
    LinearLayout ll_companyinfo;
    @BindView(R.id.ll_groupinfo)
    LinearLayout ll_groupinfo;
    @BindView(R.id.ll_laborinfo)
    LinearLayout ll_laborinfo;
    @BindView(R.id.imageView1)
    ImageView imageView1;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.tv_t1)
    TextView tv_t1;
    @BindView(R.id.tv_t2)
    TextView tv_t2;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_orange)
    TextView tv_orange;
    @BindView(R.id.tv_turquoise)
    TextView tv_turquoise;
    @BindView(R.id.iv_laborhead)
    ImageView iv_laborhead;
    @BindView(R.id.iv_laborsex)
    ImageView iv_laborsex;
    @BindView(R.id.tv_laborusername)
    TextView tv_laborusername;
    @BindView(R.id.tv_labortel)
    TextView tv_labortel;
    @BindView(R.id.click_agree)
    LinearLayout click_agree;
    @BindView(R.id.click_refused)
    LinearLayout click_refused;
    @BindView(R.id.click_delete)
    LinearLayout click_delete;
    @BindView(R.id.iv_grouphead)
    ImageView iv_grouphead;
    @BindView(R.id.tv_groupname)
    TextView tv_groupname;
    @BindView(R.id.iv_groupsex)
    ImageView iv_groupsex;
    @BindView(R.id.tv_grouptel)
    TextView tv_grouptel;
    @BindView(R.id.tv_groupusername)
    TextView tv_groupusername;
    @BindView(R.id.iv_companyhead)
    ImageView iv_companyhead;
    @BindView(R.id.tv_companytitle)
    TextView tv_companytitle;
    @BindView(R.id.iv_companysex)
    ImageView iv_companysex;
    @BindView(R.id.tv_companyusername)
    TextView tv_companyusername;
    @BindView(R.id.tv_companytel)
    TextView tv_companytel;
    @BindView(R.id.click_complete)
    LinearLayout click_complete;
    @BindView(R.id.click_clock)
    LinearLayout click_clock;

    @BindView(R.id.tv_companynum)
    TextView tv_companynum;
    @BindView(R.id.tv_companypushtiem)
    TextView tv_companypushtiem;
    private TagFlowLayout id_flowlayout1;
    private TagFlowLayout id_flowlayout3;
    private TagFlowLayout id_flowlayout4;
    private String Oid = "";
    private String sideIden = "";
    private String createType = "";
    private String labourId = "";
    /**
     * Linked record ids from the details response. "0" means no such record, so the matching panel
     * ignores clicks and its arrow icon is hidden.
     */
    private String gourpId = "";
    private String companyId = "";
    private TagFlowLayout id_flowlayout;
    private List<String> name = new ArrayList<>();
    private List<String> level = new ArrayList<>();
    private String companytel = "", grouptel = "", labortel = "";
    /**
     * Request code for CALL_PHONE. onRequestPermissionsResult handles only this code.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    /**
     * Which number's dialog was confirmed last: 1 labour, 2 group, 3 company. This lets the
     * permission callback dial that number once access is granted. It is reset to -1 after
     * dialling so a later grant does not redial.
     */
    private int telstate = -1;
    /**
     * Set to 4 only just before a delete request. The action callback then closes the screen
     * instead of reloading the order.
     */
    private int state = -1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_group;
    }

    /**
     * Action type codes sent to the server: "1" agree, "2" refuse, "3" complete, "4" delete.
     */
    @OnClick({R.id.titleLeft, R.id.click_details, R.id.click_agree, R.id.click_refused, R.id.click_delete
            , R.id.tv_labortel, R.id.tv_grouptel, R.id.tv_companytel, R.id.click_complete, R.id.click_clock, R.id.ll_laborinfo,
            R.id.ll_groupinfo, R.id.ll_companyinfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleLeft:
                finish();
                break;
            case R.id.click_details://查看详情
                // An order with no linked group ("0") has no details page to open. createType "2"
                // opens the team page; any other value opens the group invite page.
                if (!gourpId.equals("0")) {
                    if (createType.equals("2")) {
                        Intent intent = new Intent(this, TeamDetailsActivity.class);
                        intent.putExtra("id", gourpId);
                        intent.putExtra("state", "1");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, GroupInviteDetailsActivity.class);
                        intent.putExtra("id", gourpId);
                        intent.putExtra("state", "1");
                        startActivity(intent);
                    }
                }
                break;
            case R.id.click_agree://同意
                orderActionPresenter(Oid, "1");
                break;
            case R.id.click_refused://否定
                orderActionPresenter(Oid, "2");
                break;
            case R.id.click_delete://删除
                // Must be set before the request is sent, because onSuccess reads it when the
                // response arrives.
                state = 4;
                orderActionPresenter(Oid, "4");
                break;
            case R.id.tv_labortel:
                telstate = 1;
                ContactTelDialog tclpcdialog = new ContactTelDialog(this, R.style.CustomDialog);
                tclpcdialog.setContent(labortel);
                tclpcdialog.setmOnCancelListener(new ContactTelDialog.OnCancelListener() {
                    @Override
                    public void onCancel(View v) {

                    }
                });
                tclpcdialog.setmOnConfirmListener(new ContactTelDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(View v) {
                        // Checked at confirm time, not when the dialog opens, because the user may
                        // change the permission while the dialog is up.
                        if (ContextCompat.checkSelfPermission(GroupOrderDetailsActivity.this,
                                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            // True after an earlier denial. The user is sent to the app's system
                            // settings instead of being asked again. Returning from settings does
                            // not trigger onRequestPermissionsResult, so no call is placed
                            // automatically.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(GroupOrderDetailsActivity.this,
                                    Manifest.permission.CALL_PHONE)) {
                                Toast.makeText(GroupOrderDetailsActivity.this, "请授权！", Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            } else {
                                ActivityCompat.requestPermissions(GroupOrderDetailsActivity.this,
                                        new String[]{Manifest.permission.CALL_PHONE},
                                        MY_PERMISSIONS_REQUEST_CALL_PHONE);
                            }
                        } else {
                            // Permission already held, so dial straight away without going through
                            // telstate.
                            CallPhonUtil.CallPhone(GroupOrderDetailsActivity.this, labortel);
                        }

                    }
                });
                tclpcdialog.show();
                break;
            case R.id.tv_grouptel:
                telstate = 2;
                ContactTelDialog itspcdialog = new ContactTelDialog(this, R.style.CustomDialog);
                itspcdialog.setContent(grouptel);
                itspcdialog.setmOnCancelListener(new ContactTelDialog.OnCancelListener() {
                    @Override
                    public void onCancel(View v) {

                    }
                });
                itspcdialog.setmOnConfirmListener(new ContactTelDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(View v) {
                        if (ContextCompat.checkSelfPermission(GroupOrderDetailsActivity.this,
                                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(GroupOrderDetailsActivity.this,
                                    Manifest.permission.CALL_PHONE)) {
                                Toast.makeText(GroupOrderDetailsActivity.this, "请授权！", Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            } else {
                                ActivityCompat.requestPermissions(GroupOrderDetailsActivity.this,
                                        new String[]{Manifest.permission.CALL_PHONE},
                                        MY_PERMISSIONS_REQUEST_CALL_PHONE);
                            }
                        } else {
                            CallPhonUtil.CallPhone(GroupOrderDetailsActivity.this, grouptel);
                        }
                    }
                });
                itspcdialog.show();
                break;
            case R.id.tv_companytel:
                telstate = 3;
                ContactTelDialog psiapcdialog = new ContactTelDialog(this, R.style.CustomDialog);
                psiapcdialog.setContent(companytel);
                psiapcdialog.setmOnCancelListener(new ContactTelDialog.OnCancelListener() {
                    @Override
                    public void onCancel(View v) {

                    }
                });
                psiapcdialog.setmOnConfirmListener(new ContactTelDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(View v) {
                        if (ContextCompat.checkSelfPermission(GroupOrderDetailsActivity.this,
                                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(GroupOrderDetailsActivity.this,
                                    Manifest.permission.CALL_PHONE)) {
                                Toast.makeText(GroupOrderDetailsActivity.this, "请授权！", Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            } else {
                                ActivityCompat.requestPermissions(GroupOrderDetailsActivity.this,
                                        new String[]{Manifest.permission.CALL_PHONE},
                                        MY_PERMISSIONS_REQUEST_CALL_PHONE);
                            }
                        } else {
                            CallPhonUtil.CallPhone(GroupOrderDetailsActivity.this, companytel);
                        }

                    }
                });
                psiapcdialog.show();
                break;
            case R.id.click_complete://完成
                orderActionPresenter(Oid, "3");
                break;
            case R.id.click_clock://打卡
                Intent itencoder = new Intent(this, GPSAttendListActivity.class);
                itencoder.putExtra("id", Oid);
                startActivity(itencoder);
                break;
            case R.id.ll_laborinfo:
                if (!labourId.equals("0")) {
                    Intent intent = new Intent(this, LaborDetailsActivity.class);
                    intent.putExtra("id", labourId);
                    intent.putExtra("state", "1");
                    startActivity(intent);
                }
                break;
            case R.id.ll_groupinfo:
                if (!gourpId.equals("0")) {
                    Intent intent = new Intent(this, GroupInviteDetailsActivity.class);
                    intent.putExtra("id", gourpId);
                    intent.putExtra("state", "1");
                    startActivity(intent);
                }
                break;
            case R.id.ll_companyinfo:
                if (!companyId.equals("0")) {
                    Intent intent = new Intent(this, TeamProjectDetailsActivity.class);
                    intent.putExtra("id", companyId);
                    intent.putExtra("state", "1");
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes fall through untouched.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            // grantResults can be empty when the permission request is interrupted. That case
            // counts as a denial.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (telstate == 3) {
                    // Cleared before dialling so each grant places at most one call.
                    telstate = -1;
                    CallPhonUtil.CallPhone(this, companytel);
                } else if (telstate == 2) {
                    telstate = -1;
                    CallPhonUtil.CallPhone(this, grouptel);
                } else if (telstate == 1) {
                    telstate = -1;
                    CallPhonUtil.CallPhone(this, labortel);
                }
            } else {
                Toast.makeText(this, "授权失败！", Toast.LENGTH_LONG).show();
            }
            return;
        }
    }

    /**
     * Sends agree, refuse, complete or delete for an order. The signature covers only the id,
     * orderId and actionType fields in the map. The server must rebuild it from the same fields
     * and the same timestamp.
     */
    public void orderActionPresenter(String id, String type) {
        OrderActionPresenter onlyclassifypresenter = new OrderActionPresenter(this);
        // Milliseconds since the epoch, as a decimal string. The same value both salts the MD5 and
        // is sent in the request.
        String mytime = String.valueOf(System.currentTimeMillis());
        Map map = new HashMap();
        map.put("id", Constant.UID);
        map.put("orderId", id);
        map.put("actionType", type);
        // The map is raw-typed. Only the three string entries above go into the signed string.
        String value = StringUtil.getKeyValues(map);
        // The salt is the timestamp followed by the request key, for example "1700000000000" +
        // key. The hex digest is lowercased before it is sent.
        String signs = EncryptUtils.encryptMD5ToString(value, mytime + Constant.REQUESTKEY).toLowerCase();
        // Pass the same mytime used in the salt, or the server-side check cannot match.
        onlyclassifypresenter.orderaction(mytime, signs, Constant.UID, id, type);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These flow layouts are looked up by hand rather than bound. They must be found after
        // super.onCreate has set the layout.
        id_flowlayout1 = (TagFlowLayout) findViewById(R.id.id_flowlayout1);
        id_flowlayout3 = (TagFlowLayout) findViewById(R.id.id_flowlayout3);
        id_flowlayout4 = (TagFlowLayout) findViewById(R.id.id_flowlayout4);
        titleContent.setText("订单详情");
        Intent intent = getIntent();
        // sideIden and createType are dereferenced below without null checks, so callers must
        // always pass both extras.
        Oid = intent.getStringExtra("id");
        sideIden = intent.getStringExtra("sideIden");//对面身份 1劳务 2班组 3项目部
        createType = intent.getStringExtra("createType");//1我发起的 2我收到的
        id_flowlayout = (TagFlowLayout) findViewById(R.id.id_flowlayout);
        // Only one side panel stays visible. A sideIden other than "1" to "3" leaves the layout's
        // default visibility.
        if (sideIden.equals("1")) {
            ll_companyinfo.setVisibility(View.GONE);
            ll_groupinfo.setVisibility(View.GONE);
            ll_laborinfo.setVisibility(View.VISIBLE);
        } else if (sideIden.equals("2")) {
            ll_companyinfo.setVisibility(View.GONE);
            ll_groupinfo.setVisibility(View.VISIBLE);
            ll_laborinfo.setVisibility(View.GONE);
        } else if (sideIden.equals("3")) {
            ll_companyinfo.setVisibility(View.VISIBLE);
            ll_groupinfo.setVisibility(View.GONE);
            ll_laborinfo.setVisibility(View.GONE);
        }
        // createType "2" means received and "1" means sent, as seen from the current user. The
        // title text depends on both values.
        if (createType.equals("2")) {//我收到的
            if (sideIden.equals("1")) {
                tv_statetitle.setText("我邀请的班组");
            } else {
                tv_statetitle.setText("我收到的邀请");
            }
            tv_orange.setVisibility(View.GONE);
            tv_turquoise.setVisibility(View.VISIBLE);
        } else if (createType.equals("1")) {//我发起的
            tv_orange.setVisibility(View.VISIBLE);
            tv_turquoise.setVisibility(View.GONE);
            if (sideIden.equals("2")) {
                tv_statetitle.setText("我申请的班组");
            } else if (sideIden.equals("3")) {
                tv_statetitle.setText("我申请的项目部");
            } else {
                tv_statetitle.setText("我收到的申请");
            }
        }
        // The details request goes out on every create. onSuccess fills the panels and buttons
        // when it returns.
        OrderDetailsPresenter(Oid);
    }

    /**
     * Loads one order. It is signed like orderActionPresenter but without actionType.
     */
    public void OrderDetailsPresenter(String id) {
        OrderDetailsPresenter onlyclassifypresenter = new OrderDetailsPresenter(this);
        String mytime = String.valueOf(System.currentTimeMillis());
        Map map = new HashMap();
        map.put("id", Constant.UID);
        map.put("orderId", id);
        String value = StringUtil.getKeyValues(map);
        String signs = EncryptUtils.encryptMD5ToString(value, mytime + Constant.REQUESTKEY).toLowerCase();
        onlyclassifypresenter.orderdetails(mytime, signs, Constant.UID, id);
    }

    @Override
    public void onSuccess(Object o) {
        // Both presenters report to this one callback, so the result type decides whether it is a
        // details load or an action reply.
        if (o instanceof OrderDetailsBean) {
            OrderDetailsBean bean = (OrderDetailsBean) o;
            // A non-200 details response leaves the screen as it was, with no message.
            if (bean.getCode().equals("200")) {
                // Every branch for state "0" to "3" sets all five buttons explicitly. A reload
                // after an action therefore leaves no button from the previous state showing.
                // user_type uses the same 1/2/3 numbering as the inline comments below.
                if (bean.getData().state.equals("0")) {//未处理
                    if (SysConstant.user_type == 1) {
                        if (bean.getData().createType.equals("2")) {
                            click_agree.setVisibility(View.VISIBLE);
                            click_refused.setVisibility(View.VISIBLE);
                            click_delete.setVisibility(View.GONE);
                            click_complete.setVisibility(View.GONE);
                            click_clock.setVisibility(View.GONE);
                        } else {//自己发的
                            click_agree.setVisibility(View.GONE);
                            click_refused.setVisibility(View.GONE);
                            click_delete.setVisibility(View.GONE);
                            click_complete.setVisibility(View.GONE);
                            click_clock.setVisibility(View.GONE);
                        }
                    } else if (SysConstant.user_type == 2) {
                        if (bean.getData().createType.equals("1") && bean.getData().sideIden.equals("1")) {//班组端收到的劳务的申请订单
                            click_agree.setVisibility(View.VISIBLE);
                            click_refused.setVisibility(View.VISIBLE);
                            click_delete.setVisibility(View.GONE);
                            click_complete.setVisibility(View.GONE);
                            click_clock.setVisibility(View.GONE);
                        } else if (bean.getData().createType.equals("2") && bean.getData().sideIden.equals("3")) {//班组端收到的项目部的邀请订单
                            click_agree.setVisibility(View.VISIBLE);
                            click_refused.setVisibility(View.VISIBLE);
                            click_delete.setVisibility(View.GONE);
                            click_complete.setVisibility(View.GONE);
                            click_clock.setVisibility(View.GONE);
                        } else {
                            click_agree.setVisibility(View.GONE);
                            click_refused.setVisibility(View.GONE);
                            click_delete.setVisibility(View.GONE);
                            click_complete.setVisibility(View.GONE);
                            click_clock.setVisibility(View.GONE);
                        }
                    } else if (SysConstant.user_type == 3) {
                        if (bean.getData().createType.equals("1")) {//项目部端收到订单
                            click_agree.setVisibility(View.VISIBLE);
                            click_refused.setVisibility(View.VISIBLE);
                            click_delete.setVisibility(View.GONE);
                            click_complete.setVisibility(View.GONE);
                            click_clock.setVisibility(View.GONE);
                        } else {
                            click_agree.setVisibility(View.GONE);
                            click_refused.setVisibility(View.GONE);
                            click_delete.setVisibility(View.GONE);
                            click_complete.setVisibility(View.GONE);
                            click_clock.setVisibility(View.GONE);
                        }
                    }
                } else if (bean.getData().state.equals("1")) {//已同意
                    // A user_type outside 1 to 3 leaves the buttons unchanged for an agreed order.
                    if (SysConstant.user_type == 1 || SysConstant.user_type == 2 || SysConstant.user_type == 3) {
                        if (SysConstant.user_type == 2 && bean.getData().sideIden.equals("1")) {//班组端同意了劳务端
                            click_agree.setVisibility(View.GONE);
                            click_refused.setVisibility(View.GONE);
                            click_delete.setVisibility(View.GONE);
                            click_complete.setVisibility(View.VISIBLE);
                            click_clock.setVisibility(View.VISIBLE);
                        } else if (SysConstant.user_type == 3 && !bean.getData().sideIden.equals("3")) {//项目部同意了其他兄弟端
                            click_agree.setVisibility(View.GONE);
                            click_refused.setVisibility(View.GONE);
                            click_delete.setVisibility(View.GONE);
                            click_complete.setVisibility(View.VISIBLE);
                            click_clock.setVisibility(View.VISIBLE);
                        } else {
                            click_agree.setVisibility(View.GONE);
                            click_refused.setVisibility(View.GONE);
                            click_delete.setVisibility(View.GONE);
                            click_complete.setVisibility(View.GONE);
                            click_clock.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (bean.getData().state.equals("2")) {//已拒绝
                    click_agree.setVisibility(View.GONE);
                    click_refused.setVisibility(View.GONE);
                    click_delete.setVisibility(View.VISIBLE);
                    click_complete.setVisibility(View.GONE);
                    click_clock.setVisibility(View.VISIBLE);
                } else if (bean.getData().state.equals("3")) {//已完成
                    click_agree.setVisibility(View.GONE);
                    click_refused.setVisibility(View.GONE);
                    click_delete.setVisibility(View.VISIBLE);
                    click_complete.setVisibility(View.GONE);
                    click_clock.setVisibility(View.GONE);
                }
                // The two hint texts are switched only for orders sent by the user to a group
                // (createType "1", sideIden "2"). For other agreed or refused orders they keep
                // their current visibility.
                if (bean.getData().state.equals("1")) {//1已同意,2已拒绝,
                    if (createType.equals("1") && sideIden.equals("2")) {
                        tv_t1.setVisibility(View.GONE);
                        tv_t2.setVisibility(View.VISIBLE);
                    }
                } else if (bean.getData().state.equals("2")) {
                    if (createType.equals("1") && sideIden.equals("2")) {
                        tv_t1.setVisibility(View.VISIBLE);
                        tv_t2.setVisibility(View.GONE);
                    }
                } else if (bean.getData().state.equals("0") || bean.getData().state.equals("3")) {
                    tv_t1.setVisibility(View.GONE);
                    tv_t2.setVisibility(View.GONE);
                }
                tv_title.setText(bean.getData().groupInfo.title);
                // Auth is a comma list, for example "a,b" gives two tags "a" and "b". An empty
                // string is skipped because splitting it would give one empty tag.
                if (bean.getData().groupInfo.auth != null && !bean.getData().groupInfo.auth.equals("")) {
                    String sauth = bean.getData().groupInfo.auth;
                    List<String> auth = Arrays.asList(sauth.split(","));
                    LayoutInflater mInflater3 = LayoutInflater.from(this);
                    id_flowlayout3.setAdapter(new TagAdapter<String>(auth) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            TextView view = (TextView) mInflater3.inflate(R.layout.tv5, id_flowlayout3, false);
                            view.setText(s);
                            return view;
                        }
                    });
                }
                // These overwrite the "" defaults. Until this point the info-panel click checks
                // compare against "".
                labourId = bean.getData().labourId;
                gourpId = bean.getData().gourpId;
                companyId = bean.getData().companyId;
                // Hide the arrow on panels whose record id is "0", matching the click handlers
                // that ignore those panels.
                if (companyId.equals("0")) {
                    imageView1.setVisibility(View.GONE);
                }
                if (labourId.equals("0")) {
                    imageView3.setVisibility(View.GONE);
                }
                if (gourpId.equals("0")) {
                    imageView2.setVisibility(View.GONE);
                    imageView.setVisibility(View.GONE);
                }
                if (sideIden.equals("1")) {
                    Glide.with(this).load(bean.getData().sideInfo.headerUrl)
                            .placeholder(R.drawable.project_head)
                            .error(R.drawable.project_head)
                            .into(iv_laborhead);
                    tv_laborusername.setText(bean.getData().sideInfo.name);
                    Glide.with(this).load(LocalImageLoadUtil.LoadSex(this, bean.getData().sideInfo.sex))
                            .into(iv_laborsex);
                    tv_labortel.setText(bean.getData().sideInfo.phone);
                    labortel = bean.getData().sideInfo.phone;
                    // name and level are parallel lists. They are always cleared together and
                    // refilled in the same loop so index i refers to the same work category in
                    // both.
                    if (name.size() != 0) {
                        name.clear();
                        level.clear();
                    }
                    for (int i = 0; i < bean.getData().userWorkCate.size(); i++) {
                        name.add(bean.getData().userWorkCate.get(i).name);
                        level.add(bean.getData().userWorkCate.get(i).level);
                    }
                    LayoutInflater mInflater = LayoutInflater.from(this);
                    id_flowlayout.setAdapter(new TagAdapter<String>(name) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            TextView view = (TextView) mInflater.inflate(R.layout.tv, id_flowlayout, false);
                            view.setText(s);
                            // position indexes name, so it is valid for level only while the two
                            // lists stay the same length.
                            Drawable drawable = LocalImageLoadUtil.LoadSmallLevel(GroupOrderDetailsActivity.this, level.get(position));
                            // setCompoundDrawables draws nothing for a drawable without bounds, so
                            // the bounds are set to its minimum size first.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            view.setCompoundDrawables(null, null, drawable, null);
                            return view;
                        }
                    });
                } else if (sideIden.equals("2")) {
                    Glide.with(this).load(bean.getData().sideInfo.headerUrl)
                            .placeholder(R.drawable.project_head)
                            .error(R.drawable.project_head)
                            .into(iv_grouphead);
                    tv_groupname.setText(bean.getData().sideInfo.title);
                    Glide.with(this).load(LocalImageLoadUtil.LoadSex(this, bean.getData().sideInfo.sex))
                            .into(iv_groupsex);
                    tv_grouptel.setText(bean.getData().sideInfo.phone);
                    grouptel = bean.getData().sideInfo.phone;
                    tv_groupusername.setText(bean.getData().sideInfo.name);
                    if (bean.getData().groupInfo.auth != null && !bean.getData().groupInfo.auth.equals("")) {
                        String sauth = bean.getData().groupInfo.auth;
                        List<String> auth = Arrays.asList(sauth.split(","));
                        LayoutInflater mInflater2 = LayoutInflater.from(this);
                        id_flowlayout1.setAdapter(new TagAdapter<String>(auth) {
                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                TextView view = (TextView) mInflater2.inflate(R.layout.tv5, id_flowlayout1, false);
                                view.setText(s);
                                return view;
                            }
                        });
                        LayoutInflater mInflater = LayoutInflater.from(this);
                        id_flowlayout4.setAdapter(new TagAdapter<String>(name) {
                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                TextView view = (TextView) mInflater.inflate(R.layout.tv, id_flowlayout4, false);
                                view.setText(s);
                                Drawable drawable = LocalImageLoadUtil.LoadSmallLevel(GroupOrderDetailsActivity.this, level.get(position));
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                view.setCompoundDrawables(null, null, drawable, null);
                                return view;
                            }
                        });
                    }
                } else if (sideIden.equals("3")) {
                    tv_companytitle.setText(bean.getData().projectInfo.title);
                    // An empty or null number clears the field, so a reload never shows an older
                    // value.
                    if (bean.getData().projectInfo.number != null && !bean.getData().projectInfo.number.equals("")) {
                        tv_companynum.setText(bean.getData().projectInfo.number);
                    } else {
                        tv_companynum.setText("");
                    }
                    if (bean.getData().projectInfo.publishTime != null && !bean.getData().projectInfo.publishTime.equals("")) {
                        // The publish time is shown with the "发布" suffix. An empty or null value
                        // clears the field.
                        tv_companypushtiem.setText(bean.getData().projectInfo.publishTime + "发布");
                    } else {
                        tv_companypushtiem.setText("");
                    }
                    Glide.with(this).load(bean.getData().sideInfo.headerUrl)
                            .placeholder(R.drawable.project_head)
                            .error(R.drawable.project_head)
                            .into(iv_companyhead);
                    Glide.with(this).load(LocalImageLoadUtil.LoadSex(this, bean.getData().sideInfo.sex))
                            .into(iv_companysex);
                    tv_companyusername.setText(bean.getData().sideInfo.name);
                    tv_companytel.setText(bean.getData().sideInfo.phone);
                    companytel = bean.getData().sideInfo.phone;
                }
            }
        } else if (o instanceof BaseBean) {
            BaseBean baseBean = (BaseBean) o;
            if (baseBean.getCode().equals("200")) {
                // Posted after every successful action so subscribers listening for "dingdan" can
                // refresh their order data.
                EventBus.getDefault().post(new MessageEvent("dingdan"));
                // A delete closes the screen, since there is no order left to reload. state is
                // reset first.
                if (state == 4) {
                    state = -1;
                    ToolUtil.showTip(baseBean.getMessage());
                    finish();
                } else {
                    ToolUtil.showTip(baseBean.getMessage());
                    // Any other action reloads the order so the button set matches the new state.
                    OrderDetailsPresenter(Oid);
                }
            } else {
                // A failed action shows the server message and keeps the current screen unchanged.
                ToolUtil.showTip(baseBean.getMessage());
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
}
