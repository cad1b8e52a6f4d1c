/*
 * Profile screen whose content depends on SysConstant.user_type. initData reveals the section for
 * type 1, 2 or 3. onCreate sends a single signed info request: labour for type 1, group for type
 * 2, and company for any other value. Each request builds the same MD5 signature over the user id
 * and passes this activity as the BaseView, so every reply arrives in onSuccess. There the replies
 * are told apart by bean class and fill the shared avatar, name, phone and gender views, plus
 * company or group details where the bean carries them.
 */
package cn.dordanor.SlingCart.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.base.BaseTitleActivity;
import cn.dordanor.SlingCart.myretrofit.bean.CompanyInfoBean;
import cn.dordanor.SlingCart.myretrofit.bean.GroupInfoBean;
import cn.dordanor.SlingCart.myretrofit.bean.LabourInfoBean;
import cn.dordanor.SlingCart.myretrofit.present.CompanyInfoPresenter;
import cn.dordanor.SlingCart.myretrofit.present.GroupInfoPresenter;
import cn.dordanor.SlingCart.myretrofit.present.LabourInfoPresenter;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;
import cn.dordanor.SlingCart.util.StringUtil;
import cn.dordanor.SlingCart.util.SysConstant;
import cn.dordanor.SlingCart.util.ToolUtil;

import com.blankj.utilcode.util.EncryptUtils;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

public class MineInfoActivity extends BaseTitleActivity implements BaseView {


    @BindView(R.id.tv_usernum)
    TextView tv_usernum;
    @BindView(R.id.tv_groupname)
    TextView tv_groupname;

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_usertel)
    TextView tv_usertel;
    @BindView(R.id.tv_usersex)
    TextView tv_usersex;
    @BindView(R.id.tv_companyname)
    TextView tv_companyname;
    @BindView(R.id.tv_companyarea)
    TextView tv_companyarea;
    @BindView(R.id.tv_companynum)
    TextView tv_companynum;
    @BindView(R.id.tv_companyadress)
    TextView tv_companyadress;
    @BindView(R.id.iv_businesscer)
    ImageView iv_businesscer;
    @BindView(R.id.iv_business)
    ImageView ivBusiness;

    /**
     * These sections are toggled per user type in initData. Any section not made visible there
     * keeps whatever visibility the layout gives it.
     */
    @BindView(R.id.visible_identity)
    RelativeLayout visibleIdentity;
    @BindView(R.id.visible_group)
    LinearLayout visibleGroup;
    @BindView(R.id.visible_project)
    LinearLayout visibleProject;
    @BindView(R.id.visible_people)
    RelativeLayout visiblePeople;


    @Override
    protected void initTitle() {
        super.initTitle();
        titleRight.setVisibility(View.GONE);
        titleRight.setText("保存");
    }

    @Override
    protected void initData() {
        super.initData();
        // Only one section is revealed per type, and other values reveal none, whereas onCreate
        // still treats those other values as company users.
        switch (SysConstant.user_type) {
            case 1:
                visiblePeople.setVisibility(View.VISIBLE);
                break;
            case 2:
                visibleGroup.setVisibility(View.VISIBLE);
                visibleIdentity.setVisibility(View.VISIBLE);
                break;
            case 3:
                visibleProject.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Several views share this handler, but only taps whose id is click_updrade or visible_people
     * produce a response, which is the same not-yet-available tip for both.
     */
    @OnClick({R.id.titleRight, 2131230842, 2131230819, 2131230822, 2131230849, 2131230884, 2131231388})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_updrade:
            case R.id.visible_people:
                ToolUtil.showTip("功能暂未开放，敬请期待");
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mine_info;
    }

    @Override
    protected String getContent() {
        return "个人信息";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views before any request is sent, so onSuccess has views to write
        // into.
        ButterKnife.bind(this);
        // Types 1 and 2 choose their own presenter. Every other value, including unknown ones,
        // falls through to the company request.
        if (SysConstant.user_type == 1) {
            labourInfoPresenter();
        } else if (SysConstant.user_type == 2) {
            groupInfoPresenter();
        } else {
            companyInfoPresenter();
        }
    }

    /**
     * 获取班组个人信息
     */
    public void groupInfoPresenter() {
        // Only the user id is signed. The timestamp is folded into the MD5 salt together with
        // REQUESTKEY and also passed to the presenter, and the hex digest is lowercased before
        // sending.
        GroupInfoPresenter labourInfoPresenter = new GroupInfoPresenter(this);
        String time = String.valueOf(System.currentTimeMillis());
        Map<String, String> mapsign = new HashMap<>();
        mapsign.put("id", Constant.UID);
        String keyValues = StringUtil.getKeyValues(mapsign);
        String newKey = EncryptUtils.encryptMD5ToString(keyValues, time + Constant.REQUESTKEY);
        String einkey = newKey.toLowerCase();
        labourInfoPresenter.GroupInfo(time, einkey, Constant.UID);
    }

    /**
     * 获取企业个人信息
     */
    public void companyInfoPresenter() {
        // Uses the same signing steps as groupInfoPresenter and differs only in the presenter and
        // its request method.
        CompanyInfoPresenter labourInfoPresenter = new CompanyInfoPresenter(this);
        String time = String.valueOf(System.currentTimeMillis());
        Map<String, String> mapsign = new HashMap<>();
        mapsign.put("id", Constant.UID);
        String keyValues = StringUtil.getKeyValues(mapsign);
        String newKey = EncryptUtils.encryptMD5ToString(keyValues, time + Constant.REQUESTKEY);
        String einkey = newKey.toLowerCase();
        labourInfoPresenter.companyInfo(time, einkey, Constant.UID);
    }

    /**
     * 获取个人信息
     */
    public void labourInfoPresenter() {
        // Uses the same signing as the other two methods; its reply arrives as a LabourInfoBean in
        // onSuccess.
        LabourInfoPresenter labourInfoPresenter = new LabourInfoPresenter(this);
        String time = String.valueOf(System.currentTimeMillis());
        Map<String, String> mapsign = new HashMap<>();
        mapsign.put("id", Constant.UID);
        String keyValues = StringUtil.getKeyValues(mapsign);
        String newKey = EncryptUtils.encryptMD5ToString(keyValues, time + Constant.REQUESTKEY);
        String einkey = newKey.toLowerCase();
        labourInfoPresenter.LabourInfo(time, einkey, Constant.UID);
    }

    @Override
    public void onSuccess(Object response) {
        // The branch is chosen by the reply's runtime class. A reply of any other type, or a code
        // other than "200", leaves every view unchanged.
        if (response instanceof CompanyInfoBean) {
            CompanyInfoBean companyInfoBean = (CompanyInfoBean) response;
            if (companyInfoBean.getCode().equals("200")) {
                // The avatar loads only for a non-null, non-empty URL, so otherwise ivHead keeps
                // its current image. The two document photos are loaded without that check.
                if (companyInfoBean.getData().headerUrl != null && !companyInfoBean.getData().headerUrl.equals("")) {
                    Glide.with(this).load(companyInfoBean.getData().headerUrl).asBitmap().into(ivHead);
                }
                Glide.with(this).load(companyInfoBean.getData().companyCredentialsPhoto).asBitmap().into(iv_businesscer);
                Glide.with(this).load(companyInfoBean.getData().companyIdPhoto).asBitmap().into(ivBusiness);

                tv_username.setText(companyInfoBean.getData().name);
                tv_usertel.setText(companyInfoBean.getData().phone);
                // Gender "1" shows 男, and every other value shows 女.
                if (companyInfoBean.getData().gender.equals("1")) {
                    tv_usersex.setText("男");
                } else {
                    tv_usersex.setText("女");
                }
                tv_companyname.setText(companyInfoBean.getData().companyName);
                tv_companyarea.setText(companyInfoBean.getData().companyAddress);
                tv_companynum.setText(companyInfoBean.getData().companyIdNum);
                tv_companyadress.setText(companyInfoBean.getData().companyAddress);
            }
        } else if (response instanceof LabourInfoBean) {
            LabourInfoBean labourInfoBean = (LabourInfoBean) response;
            if (labourInfoBean.getCode().equals("200")) {
                // Labour replies carry no company or group data, so only the avatar, name, phone
                // and gender are updated.
                if (labourInfoBean.getData().headerUrl != null && !labourInfoBean.getData().headerUrl.equals("")) {
                    Glide.with(this).load(labourInfoBean.getData().headerUrl).asBitmap().into(ivHead);
                }

                tv_username.setText(labourInfoBean.getData().name);
                tv_usertel.setText(labourInfoBean.getData().phone);
                if (labourInfoBean.getData().gender.equals("1")) {
                    tv_usersex.setText("男");
                } else {
                    tv_usersex.setText("女");
                }
            }
        } else if (response instanceof GroupInfoBean) {
            GroupInfoBean groupInfoBean = (GroupInfoBean) response;
            if (groupInfoBean.getCode().equals("200")) {
                if (groupInfoBean.getData().headerUrl != null && !groupInfoBean.getData().headerUrl.equals("")) {
                    Glide.with(this).load(groupInfoBean.getData().headerUrl).asBitmap().into(ivHead);
                }
                tv_username.setText(groupInfoBean.getData().name);
                tv_usertel.setText(groupInfoBean.getData().phone);
                if (groupInfoBean.getData().gender.equals("1")) {
                    tv_usersex.setText("男");
                } else {
                    tv_usersex.setText("女");
                }
                // Group replies also fill the group name, on top of the shared fields.
                tv_groupname.setText(groupInfoBean.getData().groupName);
            }
        }
    }

    /**
     * Loading callbacks from the presenters do nothing, so no progress indicator appears during
     * requests.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Failures are not reported to the user, and the screen keeps whatever content it already
     * shows.
     */
    @Override
    public void onFailed(String msg) {

    }
}
