/*
 * Shows one order's details and lets the user act on it. onCreate reads the order id, sideIden and
 * createType from the Intent, shows one of three counterpart panels (worker, team or company),
 * then sends a signed details request. The reply reaches onSuccess as an OrderDetailsBean; it
 * fills the views, stores the counterpart ids and phone number that the click handlers read, and
 * shows action buttons according to order state, SysConstant.user_type, createType and sideIden.
 * Agree, refuse, complete and delete send a signed action request; its BaseBean reply either
 * closes the screen after a delete or reloads the details. Phone taps record the chosen number in
 * telstate so that a call can resume after the permission is granted.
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
 * Passed as the view to both presenters, so their replies arrive in the same onSuccess and are
 * told apart by result type (OrderDetailsBean or BaseBean).
 */
public class ComapnyOrderDetailsActivity extends BaseActivty implements BaseView {
    /**
     * ButterKnife routes every listed id to this one handler, which branches on the id of the
     * tapped view.
     */
    @OnClick({R.id.titleLeft,R.id.tv_labortel,R.id.tv_grouptel,R.id.tv_companytel,R.id.ll_companyinfo,R.id.ll_groupinfo,R.id.ll_laborinfo,R.id.click_agree,R.id.click_refused,R.id.click_delete,R.id.click_complete,R.id.click_clock,R.id.click_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleLeft:
                finish();
                break;
            case R.id.ll_companyinfo:
                // "0" means no linked company, so the tap does nothing. companyId stays "0" until
                // the details reply arrives, so taps made before then are ignored, and onSuccess
                // also hides the arrow images for a "0" id.
                if(!companyId.equals("0")){
                    Intent intent=new Intent(ComapnyOrderDetailsActivity.this,TeamProjectDetailsActivity.class);
                    intent.putExtra("id",companyId);
                    intent.putExtra("state","1");
                    startActivity(intent);
                }

                break;
            case R.id.ll_groupinfo:
                // Same rule as the company row: opens the team screen only once gourpId holds a
                // real id from the details reply.
                if(!gourpId.equals("0")){
                    Intent intent=new Intent(ComapnyOrderDetailsActivity.this,TeamDetailsActivity.class);
                    intent.putExtra("id",gourpId);
                    intent.putExtra("state","1");
                    startActivity(intent);
                }

                break;
            case R.id.ll_laborinfo:
                // Same rule for the worker row, using labourId.
                if(!labourId.equals("0")){
                    Intent intent=new Intent(ComapnyOrderDetailsActivity.this,LaborDetailsActivity.class);
                    intent.putExtra("id",labourId);
                    intent.putExtra("state","1");
                    startActivity(intent);
                }
                break;


            // Action codes sent as actionType: agree "1", refuse "2", complete "3", delete "4".
            // The reply comes back through onSuccess as a BaseBean.
            case R.id.click_agree://同意
                orderActionPresenter(Oid, "1");
                break;
            case R.id.click_refused://拒绝
                orderActionPresenter(Oid, "2");
                break;
            case R.id.click_delete://删除申请
                // Set before the request so that onSuccess sees state 4 and closes the screen
                // after a successful delete, instead of reloading details for an order that no
                // longer applies.
                state=4;
                orderActionPresenter(Oid, "4");
                break;
            case R.id.click_complete://完成
                orderActionPresenter(Oid, "3");
                break;
            case R.id.click_clock://考勤
                // The attendance list is opened with the order id, not a counterpart id.
                Intent intent=new Intent(ComapnyOrderDetailsActivity.this, GPSAttendListActivity.class);
                intent.putExtra("id",Oid);
                startActivity(intent);
                break;
            case R.id.click_details://项目详情
                // Differs from the company row tap only in also passing sideIden to the project
                // screen.
                if(!companyId.equals("0")) {
                    Intent intent1 = new Intent(ComapnyOrderDetailsActivity.this, TeamProjectDetailsActivity.class);
                    intent1.putExtra("id", companyId);
                    intent1.putExtra("state", "1");
                    intent1.putExtra("sideIden", sideIden);
                    startActivity(intent1);
                }
                break;
            case R.id.tv_companytel://拨打电话
                // telstate records which number this dialog is for: 3 company, 2 team, 1 worker.
                // If permission has to be requested, onRequestPermissionsResult uses it to dial
                // the same number after the grant.
                telstate = 3;
                ContactTelDialog dialog = new ContactTelDialog(this, R.style.CustomDialog);
                // companytel is only filled by onSuccess when sideIden is "3". Until then the
                // dialog shows an empty string.
                dialog.setContent(companytel);
                dialog.setmOnCancelListener(new ContactTelDialog.OnCancelListener() {
                    @Override
                    public void onCancel(View view) {

                    }
                });

                dialog.setmOnConfirmListener(new ContactTelDialog.OnConfirmListener() {

                    @Override
                    public void onConfirm(View view) {
                        // There are three outcomes. If permission is granted, the call is placed
                        // at once. If it is missing and a rationale applies, a toast is shown and
                        // the app's system settings page opens, with no call. Otherwise the system
                        // permission prompt is shown and the call is deferred to
                        // onRequestPermissionsResult.
                        if (ContextCompat.checkSelfPermission(ComapnyOrderDetailsActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            // Android returns true here when the user has denied the permission
                            // before without blocking further prompts.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(ComapnyOrderDetailsActivity.this, Manifest.permission.CALL_PHONE)) {
                                Toast.makeText(ComapnyOrderDetailsActivity.this, "请授权！", Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            } else {
                                // The request code must match the constant checked in
                                // onRequestPermissionsResult, or the deferred call is never
                                // placed.
                                ActivityCompat.requestPermissions(ComapnyOrderDetailsActivity.this, new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                            }
                        } else {
                            CallPhonUtil.CallPhone(ComapnyOrderDetailsActivity.this, companytel);
                        }
                    }
                });
                dialog.show();
                break;

            // Team number: same dialog and permission flow as the company case, with telstate 2
            // and grouptel.
            case R.id.tv_grouptel://拨打电话
                telstate = 2;
                ContactTelDialog dialog2 = new ContactTelDialog(this, R.style.CustomDialog);
                dialog2.setContent(grouptel);
                dialog2.setmOnCancelListener(new ContactTelDialog.OnCancelListener() {
                    @Override
                    public void onCancel(View view) {

                    }
                });

                dialog2.setmOnConfirmListener(new ContactTelDialog.OnConfirmListener() {

                    @Override
                    public void onConfirm(View view) {
                        if (ContextCompat.checkSelfPermission(ComapnyOrderDetailsActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(ComapnyOrderDetailsActivity.this, Manifest.permission.CALL_PHONE)) {
                                Toast.makeText(ComapnyOrderDetailsActivity.this, "请授权！", Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            } else {
                                ActivityCompat.requestPermissions(ComapnyOrderDetailsActivity.this, new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                            }
                        } else {
                            // grouptel is set by onSuccess only when sideIden is "2".
                            CallPhonUtil.CallPhone(ComapnyOrderDetailsActivity.this, grouptel);
                        }
                    }
                });
                dialog2.show();
                break;
            // Worker number: same flow again, with telstate 1 and labortel.
            case R.id.tv_labortel://拨打电话
                telstate = 1;
                ContactTelDialog dialog1 = new ContactTelDialog(this, R.style.CustomDialog);
                dialog1.setContent(labortel);
                dialog1.setmOnCancelListener(new ContactTelDialog.OnCancelListener() {
                    @Override
                    public void onCancel(View view) {

                    }
                });

                dialog1.setmOnConfirmListener(new ContactTelDialog.OnConfirmListener() {

                    @Override
                    public void onConfirm(View view) {
                        if (ContextCompat.checkSelfPermission(ComapnyOrderDetailsActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(ComapnyOrderDetailsActivity.this, Manifest.permission.CALL_PHONE)) {
                                Toast.makeText(ComapnyOrderDetailsActivity.this, "请授权！", Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            } else {
                                ActivityCompat.requestPermissions(ComapnyOrderDetailsActivity.this, new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                            }
                        } else {
                            // labortel is set by onSuccess only when sideIden is "1".
                            CallPhonUtil.CallPhone(ComapnyOrderDetailsActivity.this, labortel);
                        }
                    }
                });
                dialog1.show();
                break;
        }
    }

    /**
     * Request code for the CALL_PHONE prompt, shared by all three dial paths and the result
     * callback.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    /**
     * Order id from the Intent extra "id". It is used for the details request, every action
     * request and the attendance screen.
     */
    private String Oid = "";
    /**
     * Which counterpart the order is with: "1" worker, "2" team, "3" company. It chooses the
     * visible panel in onCreate and which sideInfo views onSuccess fills.
     */
    private String sideIden = "";
    /**
     * "1" or "2". onCreate uses it only to pick the heading and which of tv_orange or tv_turquoise
     * is visible. Button visibility uses the createType from the server reply instead.
     */
    private String createType = "";
    /**
     * Looked up with findViewById in onCreate rather than bound by ButterKnife.
     */
    private TagFlowLayout id_flowlayout, id_flowlayout1, id_flowlayout4;
    /**
     * "0" is the no-id value. onSuccess overwrites these from the reply, and the row click
     * handlers skip navigation while an id is "0".
     */
    private String labourId = "0";
    private String gourpId = "0";
    private String companyId = "0";
    /**
     * Parallel lists built from the same userWorkCate entries, so index i of name and level
     * describe one trade. The tag adapters read level.get(position), so both lists must keep the
     * same length.
     */
    private List<String> name = new ArrayList<>();
    private List<String> level = new ArrayList<>();

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only this activity's CALL_PHONE request is handled. Other request codes fall through
        // with no action.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // Dials the number picked by the last tapped phone view and resets telstate to -1,
                // so the pending choice is used once. With telstate -1, a grant places no call.
                if (telstate == 3) {
                    telstate = -1;
                    CallPhonUtil.CallPhone(ComapnyOrderDetailsActivity.this, companytel);
                } else if (telstate == 2) {
                    telstate = -1;
                    CallPhonUtil.CallPhone(ComapnyOrderDetailsActivity.this, grouptel);
                } else if (telstate == 1) {
                    telstate = -1;
                    CallPhonUtil.CallPhone(ComapnyOrderDetailsActivity.this, labortel);
                }

            } else {

                // Runs on denial and on a cancelled prompt (empty results). telstate is left
                // unchanged.
                Toast.makeText(this, "授权失败！", Toast.LENGTH_LONG).show();
            }
            return;
        }
    }

    /**
     * Filled from sideInfo.phone in onSuccess, and only the one matching sideIden. The others stay
     * "".
     */
    private String companytel = "";
    private String grouptel = "";
    private String labortel = "";
    /**
     * -1 means no call is waiting for a permission result.
     */
    private int telstate = -1;

    /**
     * Builds a signed order action request. The map holds the user id, order id and action code;
     * StringUtil.getKeyValues turns it into one string, which is MD5-hashed with the timestamp
     * plus Constant.REQUESTKEY as salt and then lowercased. The same timestamp, the signature and
     * the three values go to orderaction. For example, agreeing on order "57" sends orderId "57"
     * and actionType "1".
     */
    public void orderActionPresenter(String Order, String Status) {
        OrderActionPresenter orderActionPresenter = new OrderActionPresenter(this);
        // Computed once because the server-side check needs the same timestamp that was used in
        // the signature.
        String time = String.valueOf(System.currentTimeMillis());
        Map<String, Object> map = new HashMap<>();
        map.put("id", Constant.UID);
        map.put("orderId", Order);
        map.put("actionType", Status);
        String keyValues = StringUtil.getKeyValues(map);
        // EncryptUtils returns uppercase hex, so toLowerCase gives the lowercase form that is
        // sent.
        String signature = EncryptUtils.encryptMD5ToString(keyValues, time + Constant.REQUESTKEY).toLowerCase();
        orderActionPresenter.orderaction(time, signature, Constant.UID, Order, Status);
    }

    /**
     * Views bound by ButterKnife by resource id.
     */
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.tv_publishtime)
    TextView tv_publishtime;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_laborinfo)
    LinearLayout ll_laborinfo;
    @BindView(R.id.iv_laborhead)
    ImageView iv_laborhead;
    @BindView(R.id.tv_laborusername)
    TextView tv_laborusername;
    @BindView(R.id.iv_laborsex)
    ImageView iv_laborsex;
    @BindView(R.id.tv_labortel)
    TextView tv_labortel;
    @BindView(R.id.ll_groupinfo)
    LinearLayout ll_groupinfo;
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
    @BindView(R.id.ll_companyinfo)
    LinearLayout ll_companyinfo;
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
    /**
     * Action buttons. onSuccess sets their visibility from the order state, and onViewClicked maps
     * each one to an action code.
     */
    @BindView(R.id.click_agree)
    LinearLayout click_agree;
    @BindView(R.id.click_refused)
    LinearLayout click_refused;
    @BindView(R.id.click_delete)
    LinearLayout click_delete;
    @BindView(R.id.click_complete)
    LinearLayout click_complete;
    @BindView(R.id.click_clock)
    LinearLayout click_clock;
    /**
     * Only one of these two labels is visible, chosen by the Intent's createType in onCreate.
     */
    @BindView(R.id.tv_orange)
    TextView tv_orange;
    @BindView(R.id.tv_turquoise)
    TextView tv_turquoise;
    @BindView(R.id.tv_statetitle)
    TextView tv_statetitle;
    @BindView(R.id.tv_companynum)
    TextView tv_companynum;
    @BindView(R.id.tv_companypushtiem)
    TextView tv_companypushtiem;
    /**
     * Row arrow images. imageView and imageView1 are hidden when companyId is "0", imageView2 when
     * gourpId is "0", and imageView3 when labourId is "0".
     */
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.imageView1)
    ImageView imageView1;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    /**
     * Hidden only when the order state is "1", and shown for every other state.
     */
    @BindView(R.id.tv_t1)
    TextView tv_t1;
    @BindView(R.id.tv_t2)
    TextView tv_t2;

    @Override
    protected int setLayoutId() {
        // Layout for this screen, supplied to the base activity.
        return R.layout.activity_order_company;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The views used next (titleContent and the ButterKnife fields) must be ready once
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        titleContent.setText("订单详情");
        id_flowlayout = (TagFlowLayout) findViewById(R.id.id_flowlayout);
        id_flowlayout1 = (TagFlowLayout) findViewById(R.id.id_flowlayout1);
        id_flowlayout4 = (TagFlowLayout) findViewById(R.id.id_flowlayout4);
        // All three extras are required here: sideIden and createType are compared with equals
        // right below.
        Oid = getIntent().getStringExtra("id");
        sideIden = getIntent().getStringExtra("sideIden");
        createType = getIntent().getStringExtra("createType");


        // Shows exactly one counterpart panel for "1", "2" or "3". Any other value leaves the
        // panels as the layout defines them.
        if (sideIden.equals("1")) {
            //工人
            ll_laborinfo.setVisibility(View.VISIBLE);
            ll_groupinfo.setVisibility(View.GONE);
            ll_companyinfo.setVisibility(View.GONE);
        } else if (sideIden.equals("2")) {
            //班组
            ll_laborinfo.setVisibility(View.GONE);
            ll_groupinfo.setVisibility(View.VISIBLE);
            ll_companyinfo.setVisibility(View.GONE);
        } else if (sideIden.equals("3")) {
            //公司
            ll_laborinfo.setVisibility(View.GONE);
            ll_groupinfo.setVisibility(View.GONE);
            ll_companyinfo.setVisibility(View.VISIBLE);
        }
        // For createType "2", the heading depends on sideIden ("1" or "2"); "3" keeps the layout's
        // heading. createType "1" uses a fixed heading and the orange label.
        if (createType.equals("2")) {

            if (sideIden.equals("1")) {
                tv_statetitle.setText("我邀请的人员");
            } else if (sideIden.equals("2")) {
                tv_statetitle.setText("我邀请的班组");
            }
            tv_orange.setVisibility(View.GONE);
            tv_turquoise.setVisibility(View.VISIBLE);
        } else if (createType.equals("1")) {
            tv_orange.setVisibility(View.VISIBLE);
            tv_turquoise.setVisibility(View.GONE);
            tv_statetitle.setText("我收到的申请");
        }
        // The details request is sent last, after the panels are set up, so the reply fills an
        // already arranged screen.
        OrderDetailsPresenter(Oid);
    }


    /**
     * Same signing scheme as orderActionPresenter, but the map has no actionType. The signed
     * fields must match what is passed to orderdetails.
     */
    public void OrderDetailsPresenter(String Order) {
        OrderDetailsPresenter orderDetailsPresenter = new OrderDetailsPresenter(this);
        String time = String.valueOf(System.currentTimeMillis());
        Map<String, Object> map = new HashMap<>();
        map.put("id", Constant.UID);
        map.put("orderId", Order);
        String keyValues = StringUtil.getKeyValues(map);
        String signature = EncryptUtils.encryptMD5ToString(keyValues, time + Constant.REQUESTKEY).toLowerCase();
        orderDetailsPresenter.orderdetails(time, signature, Constant.UID, Order);
    }

    /**
     * -1 normally. It is 4 only between a delete tap and that action's successful reply.
     */
    private int state = -1;

    /**
     * Handles both presenters' replies. An OrderDetailsBean redraws the screen; a BaseBean is the
     * result of an order action.
     */
    @Override
    public void onSuccess(Object result) {

        if (result instanceof OrderDetailsBean) {
            OrderDetailsBean bean = (OrderDetailsBean) result;
            // A details reply with any code other than "200" leaves the screen unchanged, with no
            // message.
            if (bean.getCode().equals("200")) {

                // State "0" shows only agree and refuse, and only for the side that must answer.
                // That is user_type 1 with createType "2"; user_type 2 with createType "1" and
                // sideIden "1", or createType "2" and sideIden "3"; or user_type 3 with createType
                // "1". Every other case hides all five buttons. For example, user_type 2,
                // createType "2", sideIden "3" shows agree and refuse. These checks read
                // createType and sideIden from the reply, not from the Intent.
                if (bean.getData().state.equals("0")) {
                    if (SysConstant.user_type == 1) {
                        if (bean.getData().createType.equals("2")) {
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

                    } else if (SysConstant.user_type == 2) {
                        if (bean.getData().createType.equals("1") && bean.getData().sideIden.equals("1")) {
                            click_agree.setVisibility(View.VISIBLE);
                            click_refused.setVisibility(View.VISIBLE);
                            click_delete.setVisibility(View.GONE);
                            click_complete.setVisibility(View.GONE);
                            click_clock.setVisibility(View.GONE);
                        } else if (bean.getData().createType.equals("2") && bean.getData().sideIden.equals("3")) {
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
                        if (bean.getData().createType.equals("1")) {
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

                } else if (bean.getData().state.equals("1")) {
                    // State "1" always shows attendance. Complete is added for user_type 2 when
                    // sideIden is "1", and for user_type 3 when sideIden is not "3". Agree, refuse
                    // and delete are hidden.
                    if (SysConstant.user_type == 1) {
                        click_agree.setVisibility(View.GONE);
                        click_refused.setVisibility(View.GONE);
                        click_delete.setVisibility(View.GONE);
                        click_complete.setVisibility(View.GONE);
                        click_clock.setVisibility(View.VISIBLE);
                    } else if (SysConstant.user_type == 2) {
                        if (bean.getData().sideIden.equals("1")) {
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
                    } else if (SysConstant.user_type == 3) {
                        if (!bean.getData().sideIden.equals("3")) {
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

                } else if (bean.getData().state.equals("2")) {
                    // State "2" offers delete and attendance.
                    click_agree.setVisibility(View.GONE);
                    click_refused.setVisibility(View.GONE);
                    click_delete.setVisibility(View.VISIBLE);
                    click_complete.setVisibility(View.GONE);
                    click_clock.setVisibility(View.VISIBLE);
                } else if (bean.getData().state.equals("3")) {
                    // State "3" offers only delete. A state outside "0" to "3" leaves the buttons
                    // as they were from the layout or an earlier reply.
                    click_agree.setVisibility(View.GONE);
                    click_refused.setVisibility(View.GONE);
                    click_delete.setVisibility(View.VISIBLE);
                    click_complete.setVisibility(View.GONE);
                    click_clock.setVisibility(View.GONE);
                }

                if (bean.getData().state.equals("1")) {
                    tv_t1.setVisibility(View.GONE);
                    tv_t2.setVisibility(View.GONE);
                } else {
                    tv_t1.setVisibility(View.VISIBLE);
                    tv_t2.setVisibility(View.VISIBLE);
                }
                tv_title.setText(bean.getData().projectInfo.title);
                // A null or empty project number shows as blank instead of the text "null".
                if (bean.getData().projectInfo.number == null || bean.getData().projectInfo.number.equals("")) {
                    tv_num.setText("");
                } else {
                    tv_num.setText(bean.getData().projectInfo.number);

                }
                if (bean.getData().projectInfo.publishTime == null || bean.getData().projectInfo.publishTime.equals("")) {
                    tv_publishtime.setText("");
                } else {
                    // The publish time is shown with a suffix appended. If it is empty or null,
                    // the field is cleared instead.
                    tv_publishtime.setText(bean.getData().projectInfo.publishTime + "发布");
                }
                // Copied into fields for the row click handlers. A "0" id also hides that row's
                // arrow images just below; those images are never set visible again here.
                labourId = bean.getData().labourId;
                gourpId = bean.getData().gourpId;
                companyId = bean.getData().companyId;
                if (companyId.equals("0")) {
                    imageView.setVisibility(View.GONE);
                    imageView1.setVisibility(View.GONE);
                }
                if (labourId.equals("0")) {
                    imageView3.setVisibility(View.GONE);
                }
                if (gourpId.equals("0")) {
                    imageView2.setVisibility(View.GONE);
                }


                // Chooses which panel to fill from the Intent's sideIden, while the buttons above
                // use the reply's sideIden.
                if (sideIden.equals("1")) {
                    //工人
                    Glide.with(this).load(bean.getData().sideInfo.headerUrl).placeholder(R.drawable.project_head).error(R.drawable.project_head).into(iv_laborhead);
                    tv_laborusername.setText(bean.getData().sideInfo.name);
                    Glide.with(this).load(LocalImageLoadUtil.LoadSex(ComapnyOrderDetailsActivity.this, bean.getData().sideInfo.sex)).into(iv_laborsex);
                    tv_labortel.setText(bean.getData().sideInfo.phone);
                    labortel = bean.getData().sideInfo.phone;


                    // onSuccess runs again after every successful non-delete action, so the lists
                    // are emptied first. Otherwise each reload would append duplicate trade tags.
                    if (!(name.size() == 0)) {
                        name.clear();
                        level.clear();
                    }
                    for (int i = 0; i < bean.getData().userWorkCate.size(); i++) {
                        name.add(bean.getData().userWorkCate.get(i).name);
                        level.add(bean.getData().userWorkCate.get(i).level);
                    }
                    final LayoutInflater mInflater = LayoutInflater.from(this);
                    //标签布局
                    id_flowlayout.setAdapter(new TagAdapter(name) {
                        @Override
                        public View getView(FlowLayout parent, int position, Object s) {
                            TextView tv = (TextView) mInflater.inflate(R.layout.tv, id_flowlayout, false);
                            tv.setText((CharSequence) s);
                            Drawable drawable = LocalImageLoadUtil.LoadSmallLevel(ComapnyOrderDetailsActivity.this, level.get(position));
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tv.setCompoundDrawables(null, null, drawable, null);
                            return tv;
                        }
                    });


                } else if (sideIden.equals("2")) {
                    //班组
                    Glide.with(this).load(bean.getData().sideInfo.headerUrl).placeholder(R.drawable.project_head).error(R.drawable.project_head).into(iv_grouphead);
                    tv_groupname.setText(bean.getData().sideInfo.title);
                    grouptel = bean.getData().sideInfo.phone;
                    Glide.with(this).load(LocalImageLoadUtil.LoadSex(ComapnyOrderDetailsActivity.this, bean.getData().sideInfo.sex)).into(iv_groupsex);
                    tv_grouptel.setText(bean.getData().sideInfo.phone);
                    tv_groupusername.setText(bean.getData().sideInfo.name);
                    // groupInfo.auth is a comma-separated list. "A,B" becomes two tags. When it is
                    // null or empty, id_flowlayout1 keeps whatever adapter it had before.
                    if (bean.getData().groupInfo.auth == null || bean.getData().groupInfo.auth.equals("")) {
                    } else {
                        // Arrays.asList gives a fixed-size list backed by the split array, which
                        // is enough for a read-only adapter.
                        final List<String> dataG = Arrays.asList(bean.getData().groupInfo.auth.split(","));
                        final LayoutInflater mInflater1 = LayoutInflater.from(this);
                        id_flowlayout1.setAdapter(new TagAdapter(dataG) {
                            @Override
                            public View getView(FlowLayout parent, int position, Object s) {
                                TextView tv = (TextView) mInflater1.inflate(R.layout.tv5, id_flowlayout1, false);
                                tv.setText((CharSequence) s);
                                return tv;
                            }
                        });


                    }
                    // The same name and level lists are reused for the team panel's trade tags,
                    // shown in id_flowlayout4 instead of id_flowlayout.
                    if (!(name.size() == 0)) {
                        name.clear();
                        level.clear();
                    }
                    for (int i = 0; i < bean.getData().userWorkCate.size(); i++) {
                        name.add(bean.getData().userWorkCate.get(i).name);
                        level.add(bean.getData().userWorkCate.get(i).level);
                    }
                    final LayoutInflater mInflater = LayoutInflater.from(this);
                    //标签布局
                    id_flowlayout4.setAdapter(new TagAdapter(name) {
                        @Override
                        public View getView(FlowLayout parent, int position, Object s) {
                            TextView tv = (TextView) mInflater.inflate(R.layout.tv, id_flowlayout4, false);
                            tv.setText((CharSequence) s);
                            Drawable drawable = LocalImageLoadUtil.LoadSmallLevel(ComapnyOrderDetailsActivity.this, level.get(position));
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tv.setCompoundDrawables(null, null, drawable, null);
                            return tv;
                        }
                    });


                } else if (sideIden.equals("3")) {
                    //公司
                    tv_companytitle.setText(bean.getData().projectInfo.title);

                    // The company panel repeats the project number and publish time in its own
                    // views, using the same blank-on-empty rule as the header.
                    if (bean.getData().projectInfo.number == null || bean.getData().projectInfo.number.equals("")) {
                        tv_companynum.setText("");
                    } else {
                        tv_companynum.setText(bean.getData().projectInfo.number);

                    }
                    if (bean.getData().projectInfo.publishTime == null || bean.getData().projectInfo.publishTime.equals("")) {
                        tv_companypushtiem.setText("");
                    } else {
                        tv_companypushtiem.setText(bean.getData().projectInfo.publishTime + "发布");
                    }
                    Glide.with(this).load(bean.getData().sideInfo.headerUrl).placeholder(R.drawable.project_head).error(R.drawable.project_head).into(iv_companyhead);
                    Glide.with(this).load(LocalImageLoadUtil.LoadSex(ComapnyOrderDetailsActivity.this, bean.getData().sideInfo.sex)).into(iv_companysex);
                    tv_companyusername.setText(bean.getData().sideInfo.name);
                    tv_companytel.setText(bean.getData().sideInfo.phone);
                    // Stored for the company dial dialog and for a dial that waits on the
                    // permission result.
                    companytel = bean.getData().sideInfo.phone;

                }


            }

        } else if (result instanceof BaseBean) {
            // Posted before the code is checked, so subscribers are told about the action even
            // when the server rejects it.
            EventBus.getDefault().post(new MessageEvent("dingdan"));
            BaseBean bean = (BaseBean) result;
            if (bean.getCode().equals("200")) {
                // A successful delete shows the message and closes the screen. Any other
                // successful action shows the message and reloads the details, so the buttons
                // match the new state.
                if (state == 4) {
                    state = -1;
                    ToolUtil.showTip(bean.getMessage());
                    finish();
                } else {
                    ToolUtil.showTip(bean.getMessage());
                    OrderDetailsPresenter(Oid);
                }


            } else {
                // On a non-"200" code only the server message is shown. state is not reset here,
                // so after a failed delete a later successful action still closes the screen.
                ToolUtil.showTip(bean.getMessage());
            }

        }
    }

    /**
     * Request failures are not handled here, so no message is shown and nothing is retried.
     */
    @Override
    public void onFailed(String msg) {

    }

    /**
     * The loading callbacks do nothing, so no progress indicator appears while a request runs.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


}
