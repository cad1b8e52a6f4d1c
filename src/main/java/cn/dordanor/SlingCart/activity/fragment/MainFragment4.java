/*
 * Shows the signed-in user's profile page. On creation it checks the shared login state in
 * Constant and either opens the login screen or reveals the role-specific entries and requests
 * base profile data. Requests go out through presenters that take this fragment as their BaseView,
 * and results come back through onSuccess. onSuccess fills the name, phone, avatar, role badge and
 * a tag list of work categories, and stores the service phone number. Clicks open other screens,
 * toggle the share popup, or offer a call to that stored number behind a runtime CALL_PHONE check,
 * while the popup reports its chosen share target back through mHandler.
 */
package cn.dordanor.SlingCart.activity.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.ApplyPagerActivity;
import cn.dordanor.SlingCart.activity.GPSClockListActivity;
import cn.dordanor.SlingCart.activity.GroupSeekPagerActivity;
import cn.dordanor.SlingCart.activity.LoginActivity;
import cn.dordanor.SlingCart.activity.MineBankCardActivity;
import cn.dordanor.SlingCart.activity.MineBillActivity;
import cn.dordanor.SlingCart.activity.MineInfoActivity;
import cn.dordanor.SlingCart.activity.MineMessageActivity;
import cn.dordanor.SlingCart.activity.MineSettingActivity;
import cn.dordanor.SlingCart.activity.MineWalletActivity;
import cn.dordanor.SlingCart.activity.ProjectPagerActivity;
import cn.dordanor.SlingCart.activity.RecruitmentPagerActivity;
import cn.dordanor.SlingCart.dialog.ContactTelDialog;
import cn.dordanor.SlingCart.myretrofit.bean.BaseInfoBean;
import cn.dordanor.SlingCart.myretrofit.bean.CompanyInfoBean;
import cn.dordanor.SlingCart.myretrofit.bean.GroupInfoBean;
import cn.dordanor.SlingCart.myretrofit.bean.LabourInfoBean;
import cn.dordanor.SlingCart.myretrofit.present.BaseInfoPresenter;
import cn.dordanor.SlingCart.myretrofit.present.CompanyInfoPresenter;
import cn.dordanor.SlingCart.myretrofit.present.GroupInfoPresenter;
import cn.dordanor.SlingCart.myretrofit.present.LabourInfoPresenter;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;
import cn.dordanor.SlingCart.popwindow.SharePopwindow;
import cn.dordanor.SlingCart.util.CallPhonUtil;
import cn.dordanor.SlingCart.util.LocalImageLoadUtil;
import cn.dordanor.SlingCart.util.OpenUtil;
import cn.dordanor.SlingCart.util.StringUtil;
import cn.dordanor.SlingCart.util.SysConstant;
import cn.dordanor.SlingCart.util.ToolUtil;

import com.blankj.utilcode.util.EncryptUtils;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements BaseView so the presenters created below can hand results back. showLoading,
 * hideLoading and onFailed are empty, so only successful responses change the screen.
 */
public class MainFragment4 extends Fragment implements BaseView {

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; the two
     * must stay equal for the call to go ahead after a grant.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    /**
     * ButterKnife.bind in onCreateView fills the BindView fields, and unbind in onDestroyView sets
     * them back to null, so they are only usable between those two calls.
     */
    @BindView(R.id.iv_headerImg)
    ImageView iv_headerImg;
    @BindView(R.id.tv_userphone)
    TextView tv_userphone;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.ll_team)
    LinearLayout llTeam;
    @BindView(R.id.click_recuit)
    RelativeLayout clickRecuit;
    @BindView(R.id.click_recruit1)
    RelativeLayout click_recruit1;
    @BindView(R.id.click_project)
    RelativeLayout clickProject;
    @BindView(R.id.iv_iden)
    ImageView iv_iden;
    @BindView(R.id.click_serch)
    RelativeLayout clickSerch;
    @BindView(R.id.click_gps)
    RelativeLayout clickGps;
    /**
     * Made visible only for the three UIden values handled in initData.
     */
    @BindView(R.id.click_info)
    LinearLayout click_info;
    Unbinder unbinder;
    /**
     * Service number from the last successful base info response. It stays empty until then, so a
     * dialog opened earlier shows and dials an empty string.
     */
    private String phonenumber = "";
    private SharePopwindow sharePopwindow;
    private IWXAPI api;
    /**
     * Looked up directly rather than through ButterKnife; onSuccess installs a new tag adapter on
     * it with each base info response.
     */
    private TagFlowLayout id_flowlayout;
    /**
     * name and level are parallel lists: entry i of each comes from the same work category, and
     * the tag adapter reads level at the same position it renders from name.
     */
    private List<String> name = new ArrayList<>();
    private List<String> level = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = View.inflate(getActivity(), R.layout.fragment_main4, null);
        // Binding must come before initData, which sets visibility on the bound views.
        unbinder = ButterKnife.bind(this, v);
        // mHandler is a field initialised when the fragment is constructed, so it is already set
        // when passed here.
        sharePopwindow = new SharePopwindow(getActivity(), mHandler);
        // Only a non-empty UID together with UidenCheck equal to "1" counts as logged in;
        // otherwise the login screen is launched and the fragment still returns its view.
        if (!Constant.UID.equals("") && Constant.UidenCheck.equals("1")){
            initData();
        }else{
            OpenUtil.openActivity(getActivity(), LoginActivity.class);
        }
        id_flowlayout = (TagFlowLayout) v.findViewById(R.id.id_flowlayout);
        return v;
    }

    /**
     * Runs two independent passes. The first, keyed on UIden, picks the header views and requests
     * base info for roles "1", "2" and "3". The second, keyed on SysConstant.user_type, reveals
     * the feature entries. Views not made VISIBLE here keep the visibility the layout gives them.
     */
    private void initData() {
        if (!Constant.UID.equals("") && Constant.UidenCheck.equals("1")){
            // UIden "1" hides the team area, while "2" and "3" show it; any other value changes no
            // views and sends no request.
            if (Constant.UIden.equals("1") && Constant.UidenCheck.equals("1")){
                llTeam.setVisibility(View.GONE);
                tv_userphone.setVisibility(View.VISIBLE);
                iv_headerImg.setVisibility(View.VISIBLE);
                click_info.setVisibility(View.VISIBLE);
                baseInfoPresenter();
            }else if(Constant.UIden.equals("3") && Constant.UidenCheck.equals("1")){
                llTeam.setVisibility(View.VISIBLE);
                tv_userphone.setVisibility(View.VISIBLE);
                iv_headerImg.setVisibility(View.VISIBLE);
                click_info.setVisibility(View.VISIBLE);
                baseInfoPresenter();
            }else if(Constant.UIden.equals("2") && Constant.UidenCheck.equals("1")){
                llTeam.setVisibility(View.VISIBLE);
                tv_userphone.setVisibility(View.VISIBLE);
                iv_headerImg.setVisibility(View.VISIBLE);
                click_info.setVisibility(View.VISIBLE);
                baseInfoPresenter();
            }
        }else{
            OpenUtil.openActivity(getActivity(), LoginActivity.class);
        }


        // Example: type 1 shows the search and GPS entries; type 2 shows the team area, both
        // recruitment entries and GPS; type 3 shows only the project entry; any other value adds
        // nothing. Type 2 re-shows llTeam even if the UIden pass hid it.
        switch(SysConstant.user_type) {
            case 1:
                clickSerch.setVisibility(View.VISIBLE);
                clickGps.setVisibility(View.VISIBLE);
                break;
            case 2:
                llTeam.setVisibility(View.VISIBLE);
                clickRecuit.setVisibility(View.VISIBLE);
                click_recruit1.setVisibility(View.VISIBLE);
                clickGps.setVisibility(View.VISIBLE);
                break;
            case 3:
                clickProject.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, which onSuccess checks before touching views.
        unbinder.unbind();
    }


    /**
     * ButterKnife binds this one handler to every id in the list, and the switch dispatches on the
     * clicked view's id. A clicked id with no matching case does nothing.
     */
    @OnClick({2131230845, 2131230886, 2131230888, 2131230821, 2131230818, 2131230859, 2131230865, 2131230864,
            2131230870, 2131230839, 2131230851, 2131230871, 2131230820, 2131231154})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_setting:
                // Settings is the only entry that rechecks the login state at click time.
                if (!Constant.UID.equals("") && Constant.UidenCheck.equals("1")){
                    OpenUtil.openActivity(getContext(), MineSettingActivity.class);
                }else{
                    OpenUtil.openActivity(getContext(), LoginActivity.class);
                }
                break;
            case R.id.click_wechatshare:
                // Toggles the popup, so a click while it is showing closes it. The anchor view is
                // looked up in the hosting activity, not in this fragment's layout.
                if (sharePopwindow != null){
                    if (sharePopwindow.isShowing()){
                        sharePopwindow.dismiss();
                    }else {
                        sharePopwindow.showAtLocation((View) getActivity().findViewById(R.id.refreshLayout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                }
                break;

            case R.id.click_info:
                OpenUtil.openActivity(getContext(), MineInfoActivity.class);
                break;

            case R.id.click_recuit:
                OpenUtil.openActivity(getContext(), RecruitmentPagerActivity.class);
                break;

            case R.id.click_recruit1:
                OpenUtil.openActivity(getContext(), GroupSeekPagerActivity.class);
                break;

            case R.id.click_serch:
                OpenUtil.openActivity(getContext(), ApplyPagerActivity.class);
                break;

            case R.id.click_project:
                OpenUtil.openActivity(getContext(), ProjectPagerActivity.class);
                break;

            case R.id.click_gps:
                OpenUtil.openActivity(getContext(), GPSClockListActivity.class);
                break;

            case R.id.click_wallet:
                OpenUtil.openActivity(getContext(), MineWalletActivity.class);
                break;

            case R.id.click_card:
                OpenUtil.openActivity(getContext(), MineBankCardActivity.class);
                break;

            case R.id.click_bill:
                OpenUtil.openActivity(getContext(), MineBillActivity.class);
                break;

            case R.id.click_message:
                OpenUtil.openActivity(getContext(), MineMessageActivity.class);
                break;

            case R.id.click_call:
                // A new dialog is built on every click and shows whatever service number is stored
                // at that moment; cancelling does nothing.
                ContactTelDialog exitDialog = new ContactTelDialog(getActivity(), R.style.CustomDialog);
                exitDialog.setContent(phonenumber);
                exitDialog.setmOnCancelListener(new ContactTelDialog.OnCancelListener() {
                    @Override
                    public void onCancel(View view) {

                    }
                });
                exitDialog.setmOnConfirmListener(new ContactTelDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(View view) {
                        // There are three outcomes on confirm. If permission is already granted,
                        // the call starts at once. If rationale is true, a toast appears and this
                        // app's system settings page opens instead of a prompt. Otherwise the
                        // fragment's own requestPermissions shows the prompt, and the result
                        // arrives in this fragment's onRequestPermissionsResult.
                        if (ContextCompat.checkSelfPermission(getActivity(),
                                Manifest.permission.CALL_PHONE)
                                != PackageManager.PERMISSION_GRANTED) {

                            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                                    Manifest.permission.CALL_PHONE)) {
                                //此方法返回的结果是true时，表示用户曾经拒绝过
                                Toast.makeText(getActivity(), "请授权！", Toast.LENGTH_LONG).show();
                                //跳转到系统设置权限页面
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // The package Uri opens the details page for this app, where the
                                // permission can be granted by hand.
                                intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                                startActivity(intent);
                            } else {
                                //请求权限方法
                                requestPermissions(new String[]{Manifest.permission.CALL_PHONE},
                                        MY_PERMISSIONS_REQUEST_CALL_PHONE);
                            }
                        } else {
                            CallPhonUtil.CallPhone(getActivity(), phonenumber);
                        }


                    }
                });
                exitDialog.show();
                break;
        }
    }

    /**
     * Receives the share target picked in SharePopwindow: what 0 shares to a chat session, what 1
     * to the timeline, and other values are ignored. The no-argument constructor binds it to the
     * Looper of the thread that constructs the fragment.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    wechatshare(0);
                    break;

                case 1:
                    wechatshare(1);
                    break;
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {

        //requestCode即所声明的权限获取码，在requestPermissions时传入

        switch (requestCode) {

            case MY_PERMISSIONS_REQUEST_CALL_PHONE:

                // An empty grantResults array is treated the same as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {  //已授权

                    // Reads phonenumber now, so a base info response arriving while the prompt was
                    // open changes the number dialled.
                    CallPhonUtil.CallPhone(getActivity(), phonenumber);

                } else {
                    Toast.makeText(getActivity(), "授权失败！", Toast.LENGTH_LONG).show();
                }
                break;

            default:

                break;

        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFailed(String msg) {

    }

    /**
     * Builds a signed company info request for Constant.UID; the response reaches onSuccess as a
     * CompanyInfoBean.
     */
    public void companyInfoPresenter() {
        CompanyInfoPresenter companyInfoPresenter = new CompanyInfoPresenter(this);
        /**  接口安全验证 */
        String time =  String.valueOf(System.currentTimeMillis());
        // The signature covers only the id entry. StringUtil.getKeyValues flattens the map,
        // EncryptUtils.encryptMD5ToString hashes it with the current millisecond time followed by
        // REQUESTKEY as its salt, and the hex result is lowercased. The same time string is passed
        // to the presenter with the signature.
        Map<String, String> map = new HashMap<>();
        map.put("id", Constant.UID);
        String sb = StringUtil.getKeyValues(map);
        String authJson = EncryptUtils.encryptMD5ToString(sb, time + Constant.REQUESTKEY).toLowerCase();
        /**  接口安全验证 end */
        companyInfoPresenter.companyInfo(time, authJson, Constant.UID);
    }

    /**
     * Same signing as companyInfoPresenter; the response reaches onSuccess as a LabourInfoBean.
     */
    public void labourInfoPresenter() {
        LabourInfoPresenter labourInfoPresenter = new LabourInfoPresenter(this);
        /**  接口安全验证 */
        String time =  String.valueOf(System.currentTimeMillis());
        Map<String, String> map = new HashMap<>();
        map.put("id", Constant.UID);
        String sb = StringUtil.getKeyValues(map);
        String authJson = EncryptUtils.encryptMD5ToString(sb, time + Constant.REQUESTKEY).toLowerCase();
        /**  接口安全验证 end */
        labourInfoPresenter.LabourInfo(time, authJson, Constant.UID);
    }

    /**
     * Same signing as companyInfoPresenter; the response reaches onSuccess as a GroupInfoBean.
     */
    public void groupInfoPresenter() {
        GroupInfoPresenter groupInfoPresenter = new GroupInfoPresenter(this);
        /**  接口安全验证 */
        String time =  String.valueOf(System.currentTimeMillis());
        Map<String, String> map = new HashMap<>();
        map.put("id", Constant.UID);
        String sb = StringUtil.getKeyValues(map);
        String authJson = EncryptUtils.encryptMD5ToString(sb, time + Constant.REQUESTKEY).toLowerCase();
        /**  接口安全验证 end */
        groupInfoPresenter.GroupInfo(time, authJson, Constant.UID);
    }

    /**
     * Same signing as companyInfoPresenter. This is the request initData sends, and its
     * BaseInfoBean response fills most of the screen.
     */
    public void baseInfoPresenter() {
        BaseInfoPresenter baseInfoPresenter = new BaseInfoPresenter(this);
        /**  接口安全验证 */
        String time =  String.valueOf(System.currentTimeMillis());
        Map<String, String> map = new HashMap<>();
        map.put("id", Constant.UID);
        String sb = StringUtil.getKeyValues(map);
        String authJson = EncryptUtils.encryptMD5ToString(sb, time + Constant.REQUESTKEY).toLowerCase();
        /**  接口安全验证 end */
        baseInfoPresenter.baseInfo(time, authJson, Constant.UID);
    }

    /**
     * Dispatches on the runtime type of the response. Each branch acts only when its code is the
     * string "200", so other codes change nothing.
     */
    @Override
    public void onSuccess(Object data) {
        // A response can arrive after onDestroyView has nulled the bound views or after the
        // fragment has left its activity; either case drops it.
        if (tv_username == null || getActivity() == null){
            return;
        }
        if (data instanceof CompanyInfoBean){
            CompanyInfoBean object = (CompanyInfoBean) data;
            if (object.getCode().equals("200")){
                tv_username.setText(object.getData().companyName);
                tv_userphone.setText(object.getData().phone);
            }
        }else if (data instanceof LabourInfoBean){
            LabourInfoBean object = (LabourInfoBean) data;
            if (object.getCode().equals("200")){
                tv_username.setText(object.getData().name);
                tv_userphone.setText(object.getData().phone);
            }
        }else if (data instanceof GroupInfoBean){
            GroupInfoBean object = (GroupInfoBean) data;
            if (object.getCode().equals("200")){
                tv_username.setText(object.getData().groupName);
                tv_userphone.setText(object.getData().phone);
            }
        }else if (data instanceof BaseInfoBean){
            BaseInfoBean object = (BaseInfoBean) data;
            if (object.getCode().equals("200")){
                // A null or empty headerUrl falls back to the bundled default head image.
                if (object.getData().headerUrl != null && !object.getData().headerUrl.equals("")){
                    Glide.with(getActivity()).load(object.getData().headerUrl).asBitmap().into(iv_headerImg);
                }else{
                    Glide.with(getActivity()).load(R.mipmap.user_head).asBitmap().into(iv_headerImg);
                }
                tv_userphone.setText(object.getData().mobile);

                // Type 1 hides the name and badge, type 2 shows the group name with one badge,
                // type 3 shows the company name with another, and other values leave both
                // unchanged.
                if (SysConstant.user_type == 1){
                    //个人（项目需求者）
                    tv_username.setVisibility(View.GONE);
                    iv_iden.setVisibility(View.GONE);
                }else if(SysConstant.user_type == 2){
                    //班组
                    tv_username.setText(object.getData().groupName);
                    Glide.with(getActivity()).load(R.drawable.ban).asBitmap().into(iv_iden);
                }else if(SysConstant.user_type == 3){
                    //单位
                    tv_username.setText(object.getData().companyName);
                    Glide.with(getActivity()).load(R.drawable.company1).asBitmap().into(iv_iden);
                }


                // Clearing both lists before refilling makes each response replace the tags
                // instead of appending, and keeps the two lists aligned by position.
                if (name.size() != 0){
                    name.clear();
                    level.clear();
                }
                // The loop runs only for a non-null workCate; when it is null, both lists stay
                // empty and the layout gets an adapter with no tags.
                if (!"".equals(object.getData().workCate) && object.getData().workCate != null){
                    for (int i = 0; i < object.getData().workCate.size(); i++) {
                        name.add(object.getData().workCate.get(i).name);
                        level.add(object.getData().workCate.get(i).level);
                    }
                }
                // Kept for the call dialog and for the call made after a permission grant.
                phonenumber = object.getData().servicePhone;



                final LayoutInflater mInflater = LayoutInflater.from(getActivity());
                // Each response installs a fresh adapter over the name list. Example: two work
                // categories give two tags, tag i showing name i with the icon for level i.
                // getView indexes level by position, which relies on both lists having equal
                // length.
                id_flowlayout.setAdapter(new TagAdapter<String>(name) {
                    @Override
                    public View getView(FlowLayout parent, int position, String o) {
                        TextView tv = (TextView) mInflater.inflate(R.layout.tv2,
                                id_flowlayout, false);
                        tv.setText(o);
                        // Bounds are set from the drawable's minimum size because
                        // setCompoundDrawables, unlike its WithIntrinsicBounds variant, does not
                        // size the drawable itself; the icon sits to the right of the text.
                        Drawable drawable = LocalImageLoadUtil.LoadSmallLevel(getActivity(), level.get(position));
                        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                        tv.setCompoundDrawables(null, null, drawable, null);
                        return tv;
                    }
                });

            }
        }
    }


    /**
     * Builds a web page message pointing at a share page under Constant.Base_Url and sends it
     * through the WeChat SDK. flag 0 targets a chat session and any other value the timeline. A
     * new API object is created and registered with the app id on every call.
     */
    public void wechatshare(int flag){
        api = WXAPIFactory.createWXAPI(getActivity(), null); //第一个参数为上下文对象context,第二个参数为AppID;
        api.registerApp(Constant.WeChat_APP_ID);  //将应用的appId注册到微信
        // Stops only when both the SDK check and the package scan find no install; either one
        // finding it is enough to continue.
        if (!api.isWXAppInstalled() && !isWeixinAvilible(getActivity())) {
            ToolUtil.showTip("请先安装微信");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = Constant.Base_Url+"Mobile/SharePageDown.aspx";
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "大吊车劳务";
        msg.description = "大吊车劳务";
        // A bundled mipmap image is decoded on each share and set as the message thumbnail.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.android_template);
        msg.setThumbImage(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds is used as the transaction string for this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        if (flag == 0){
            req.scene = SendMessageToWX.Req.WXSceneSession;   // 对话
        }else{
            req.scene = SendMessageToWX.Req.WXSceneTimeline; // 朋友圈
        }

        api.sendReq(req);
    }

    /**
     * Walks every installed package for an exact name match, returning true on the first hit. It
     * returns false when none matches or when the list is null; flags 0 asks for no extra package
     * details.
     */
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

}
