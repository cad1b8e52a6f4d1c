/*
 * Lets the user fill in personal and company details for certification, attach four photos and
 * submit them. On creation it asks companyCertifyDetailPresenter for any earlier submission, and
 * onDataSuccess uses the result to prefill the form and keep its Authid. A photo travels from the
 * popup's handler message through a camera or gallery permission check, then through the system
 * crop screen, and ends as a cache file in one of imagepath to imagepath3. The slot it lands in is
 * chosen by iv_state, which is set when a photo row is tapped. Area picks from BottomDialog are
 * stored according to AreaSelectState, and submitting validates the text fields, signs them with
 * an MD5 salt and hands text and image parts to companyCertifyCommitPresenter.
 */
package cn.dordanor.SlingCart.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.base.BaseActivty;
import cn.dordanor.SlingCart.myretrofit.bean.CertifyCommitBean;
import cn.dordanor.SlingCart.myretrofit.bean.CompanyCertifyDetailBean;
import cn.dordanor.SlingCart.myretrofit.bean.ProvinceCityBean;
import cn.dordanor.SlingCart.myretrofit.present.CompanyCertifyCommitPresenter;
import cn.dordanor.SlingCart.myretrofit.present.CompanyCertifyDetailPresenter;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;
import cn.dordanor.SlingCart.myretrofit.view.BaseView1;
import cn.dordanor.SlingCart.popwindow.PhotoPopwindow;
import cn.dordanor.SlingCart.popwindow.SexPopwindow;
import cn.dordanor.SlingCart.popwindow.bottomdialog.AddressSelector;
import cn.dordanor.SlingCart.popwindow.bottomdialog.BottomDialog;
import cn.dordanor.SlingCart.popwindow.bottomdialog.OnAddressSelectedListener;
import cn.dordanor.SlingCart.util.AppManager;
import cn.dordanor.SlingCart.util.OpenUtil;
import cn.dordanor.SlingCart.util.PhotoUtils;
import cn.dordanor.SlingCart.util.StringUtil;
import cn.dordanor.SlingCart.util.ToolUtil;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

//项目认证
public class ProjectCertificationActivity extends BaseActivty implements BaseView<CertifyCommitBean>, OnAddressSelectedListener, AddressSelector.OnDialogCloseListener, AddressSelector.onSelectorAreaPositionListener, BaseView1<CompanyCertifyDetailBean> {
    /**
     * Created on the first area tap by bottomdialog and reused for every later pick, so its
     * listeners and colours are set only once.
     */
    private BottomDialog dialog;
    /**
     * Authorization id of an earlier submission, filled by onDataSuccess; until then the commit
     * sends and signs an empty authid.
     */
    private String Authid = "";
    /**
     * provinceid and cityid are overwritten on every area pick; only cityid is copied into a form
     * field.
     */
    private String provinceid = "";
    private String cityid = "";
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_idcardnum)
    EditText et_idcardnum;
    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.et_companyname)
    EditText et_companyname;
    @BindView(R.id.tv_companyregisteredarea)
    TextView tv_companyregisteredarea;
    @BindView(R.id.tv_companyarea)
    TextView tv_companyarea;
    @BindView(R.id.et_creditcode)
    EditText et_creditcode;
    @BindView(R.id.et_companyadress)
    EditText et_companyadress;
    @BindView(R.id.iv_idcard1)
    ImageView iv_idcard1;
    @BindView(R.id.iv_idcard2)
    ImageView iv_idcard2;
    @BindView(R.id.iv_business)
    ImageView iv_business;
    @BindView(R.id.iv_certification)
    ImageView iv_certification;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    private PhotoPopwindow mPhotoPopwindow;
    private SexPopwindow sexPopwindow;
    /**
     * Gender code that is sent and signed: "1" for 男, "2" for 女, or empty if neither picked nor
     * loaded.
     */
    private String nowmembersex = "";
    private String Uname = "";
    private String idcardnum = "";
    private String tel = "";
    private String companyname = "";
    /**
     * Holds a city id, not display text: tv_companyregisteredarea shows the names while this id is
     * what gets validated, signed and sent.
     */
    private String companyregisteredarea = "";
    private String creditcode = "";
    /**
     * Operating-area city id, filled the same way as companyregisteredarea but not checked before
     * submitting.
     */
    private String companyarea = "";
    private String tcompanyadress = "";
    private String CompanyLatitude = "";
    private String CompanyLongitude = "";
    /**
     * Both presenters call back into this activity: commit results arrive through the BaseView
     * methods (onSuccess, onFailed, showLoading), detail results through the BaseView1 ones
     * (onDataSuccess, onDataFailed, showDataLoading).
     */
    private CompanyCertifyCommitPresenter companyCertifyCommitPresenter = new CompanyCertifyCommitPresenter(this);
    private CompanyCertifyDetailPresenter companyCertifyDetailPresenter = new CompanyCertifyDetailPresenter(this);
    /**
     * Shared by both loading pairs, so each hide call cancels whichever dialog was created last.
     */
    private ProgressDialog dialog1;
    /**
     * These three codes tell apart the steps that return through onActivityResult: a gallery pick,
     * a camera shot and a finished crop.
     */
    private static final int CODE_GALLERY_REQUEST = 160;
    private static final int CODE_CAMERA_REQUEST = 161;
    private static final int CODE_RESULT_REQUEST = 162;
    /**
     * imagepath to imagepath3 stay null until a crop for that slot completes; slot 0 uploads as
     * idFrontPhoto, 1 as idBackPhoto, 2 as companyIdPhoto and 3 as companyCredentialsPhoto, and a
     * null slot adds no photo part.
     */
    private File imagepath;
    private File imagepath1;
    private File imagepath2;
    private File imagepath3;
    /**
     * Crop destinations per slot, set when cropping starts and read again when the crop result
     * arrives.
     */
    private Uri cropImageUri, cropImageUri1, cropImageUri2, cropImageUri3;
    // In the app's own cache folder on external storage, deleted when the screen is destroyed.
    private File fileUri = new File(Utils.getApp().getExternalCacheDir(), "photo.jpg");
    /**
     * One crop file per slot keeps each photo from overwriting another; the camera shot can share
     * photo.jpg because it is cropped into the slot's file right away.
     */
    private File fileCropUri = new File(Utils.getApp().getExternalCacheDir(), "crop_photo.jpg");
    private File fileCropUri1 = new File(Utils.getApp().getExternalCacheDir(), "crop_photo1.jpg");
    private File fileCropUri2 = new File(Utils.getApp().getExternalCacheDir(), "crop_photo2.jpg");
    private File fileCropUri3 = new File(Utils.getApp().getExternalCacheDir(), "crop_photo3.jpg");
    /**
     * Camera output Uri kept between takePicture and the camera result, where it becomes the crop
     * input.
     */
    private Uri imageUri;
    //1 注册地区    2 经营地区     3 详细地址
    private int AreaSelectState = -1;
    //0正面   1反面  2营业执照  3 行业执照
    private int iv_state = -1;
    /**
     * Receives the choice made in PhotoPopwindow: message 110 starts the camera path, 111 the
     * gallery path; other codes are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 110:
                    autoObtainCameraPermission();
                    break;
                case 111:
                    autoObtainStoragePermission();
                    break;
            }
        }
    };
    /**
     * Receives the choice made in SexPopwindow: index 0 shows 男 and stores code "1", index 1 shows
     * 女 and stores code "2".
     */
    private Handler mHandler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    tv_sex.setText("男");
                    nowmembersex = "1";
                    break;
                case 1:
                    tv_sex.setText("女");
                    nowmembersex = "2";
                    break;
            }
        }
    };

    @Override
    protected int setLayoutId() {
        return R.layout.activity_projectcertification;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Crop output size in pixels; with the 1:1 aspect passed to cropImageUri each photo comes back
     * as 480 by 480.
     */
    private int output_X = 480;
    private int output_Y = 480;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The popups get handlers so their picks come back as messages on the main thread.
        mPhotoPopwindow = new PhotoPopwindow(this, mHandler);
        sexPopwindow = new SexPopwindow(this, mHandler1);
        AppManager.getInstance().addActivity(this);
        // Fetched at once so a user with an earlier submission sees it prefilled and its review
        // status.
        companyCertifyDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity photos are only kept while this screen can still send them.
        fileUri.delete();
        fileCropUri.delete();
        fileCropUri1.delete();
        fileCropUri2.delete();
        fileCropUri3.delete();
    }

    /**
     * Photo rows set iv_state before opening the popup and area rows set AreaSelectState before
     * opening the dialog; every later callback reads these fields to know which slot or field to
     * fill.
     */
    @OnClick({R.id.iv_back, R.id.click_commit, R.id.click_sex, R.id.click_certification, R.id.click_idcard1, R.id.click_idcard2, R.id.click_business, R.id.click_companyregisteredarea, R.id.click_companyarea, R.id.click_companyadress})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.click_sex://性别
                if (sexPopwindow != null) {
                    if (!sexPopwindow.isShowing()) {
                        sexPopwindow.showAtLocation((View) findViewById(R.id.fl_content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    } else {
                        sexPopwindow.dismiss();
                    }
                }
                break;
            case R.id.click_idcard1://照片
                iv_state = 0;
                photoPopwindo();
                break;
            case R.id.click_idcard2://照片
                iv_state = 1;
                photoPopwindo();
                break;
            case R.id.click_business://营业执照
                iv_state = 2;
                photoPopwindo();
                break;
            case R.id.click_certification://行业营业执照
                iv_state = 3;
                photoPopwindo();
                break;
            case R.id.click_companyregisteredarea://公司注册地区
                AreaSelectState = 1;
                bottomdialog();
                break;
            case R.id.click_companyarea://公司经营地区
                AreaSelectState = 2;
                bottomdialog();
                break;
            case R.id.click_companyadress://公司详细地址
                AreaSelectState = 3;
                bottomdialog();
                break;
            case R.id.click_commit://提交
                // Text fields are read only at submit time; the first empty one in this order
                // shows a tip and nothing is sent. Gender, operating area and photos are not
                // checked here.
                Uname = et_name.getText().toString();
                idcardnum = et_idcardnum.getText().toString();
                tel = et_tel.getText().toString();
                companyname = et_companyname.getText().toString();
                creditcode = et_creditcode.getText().toString();
                tcompanyadress = et_companyadress.getText().toString();
                if (Uname.equals("") || Uname.equals(null)) {
                    ToolUtil.showTip("请输入姓名");
                } else if (idcardnum.equals("") || idcardnum.equals(null)) {
                    ToolUtil.showTip("请输入身份证号码");
                } else if (tel.equals("") || tel.equals(null)) {
                    ToolUtil.showTip("请输入联系电话");
                } else if (companyname.equals("") || companyname.equals(null)) {
                    ToolUtil.showTip("请输入公司名称");
                } else if (companyregisteredarea.equals("") || companyregisteredarea.equals(null)) {
                    ToolUtil.showTip("请选择公司注册地址");
                } else if (creditcode.equals("") || creditcode.equals(null)) {
                    ToolUtil.showTip("请输入同一信用代码");
                } else if (tcompanyadress.equals("") || tcompanyadress.equals(null)) {
                    ToolUtil.showTip("请填写公司详细地址");
                } else {
                    companyCertifyCommit();
                }
                break;
        }
    }

    //获取公司认证信息详情
    public void companyCertifyDetail() {
        // Millisecond timestamp that is both sent with the request and joined to
        // Constant.REQUESTKEY as the hash salt.
        String stime = String.valueOf(System.currentTimeMillis());

        Map<String, String> map1 = new HashMap<>();
        map1.put("uid", Constant.UID);
        // Signature is the lower-case MD5 hex of the string StringUtil.getKeyValues builds from
        // the map, salted with stime plus the request key; only uid is signed for this call.
        String companyCertifyDetailsalt = EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(map1), stime + Constant.REQUESTKEY).toLowerCase();
        companyCertifyDetailPresenter.companyCertifyDetail(stime, companyCertifyDetailsalt, Constant.UID);

    }

    //公司认证 提交
    public void companyCertifyCommit() {
        String stime = String.valueOf(System.currentTimeMillis());
        Map<String, String> map1 = new HashMap<>();
        // Every text field becomes a text/plain part so it can travel in the same multipart
        // request as the photos.
        MediaType MEDIA_TYPE_JSON = MediaType.parse("text/plain");
        RequestBody UId = RequestBody.create(MEDIA_TYPE_JSON, Constant.UID);
        RequestBody AuthId = RequestBody.create(MEDIA_TYPE_JSON, Authid);
        RequestBody Name = RequestBody.create(MEDIA_TYPE_JSON, Uname);
        RequestBody IdNum = RequestBody.create(MEDIA_TYPE_JSON, idcardnum);
        RequestBody PhoneNum = RequestBody.create(MEDIA_TYPE_JSON, tel);
        RequestBody Gender = RequestBody.create(MEDIA_TYPE_JSON, nowmembersex);
        RequestBody CompanyName = RequestBody.create(MEDIA_TYPE_JSON, companyname);
        RequestBody CompanyRegisterAddr = RequestBody.create(MEDIA_TYPE_JSON, companyregisteredarea);
        RequestBody CompanyIdNum = RequestBody.create(MEDIA_TYPE_JSON, creditcode);
        MultipartBody.Part CompanyImage = null;
        MultipartBody.Part CompanyImage1 = null;
        MultipartBody.Part CompanyImage2 = null;
        MultipartBody.Part CompanyImage3 = null;
        // A photo part is built only for a slot that finished cropping; an untouched slot leaves
        // its part null when passed to the presenter.
        if (imagepath != null) {
            RequestBody companyBaseReq = RequestBody.create(MediaType.parse("image/png"), imagepath);
            CompanyImage = MultipartBody.Part.createFormData("idFrontPhoto", imagepath.getName(), companyBaseReq);
        }
        if (imagepath1 != null) {
            RequestBody companyBaseReq1 = RequestBody.create(MediaType.parse("image/png"), imagepath1);
            CompanyImage1 = MultipartBody.Part.createFormData("idBackPhoto", imagepath1.getName(), companyBaseReq1);
        }
        if (imagepath2 != null) {
            RequestBody companyBaseReq2 = RequestBody.create(MediaType.parse("image/png"), imagepath2);
            CompanyImage2 = MultipartBody.Part.createFormData("companyIdPhoto", imagepath2.getName(), companyBaseReq2);
        }
        if (imagepath3 != null) {
            RequestBody companyBaseReq3 = RequestBody.create(MediaType.parse("image/png"), imagepath3);
            CompanyImage3 = MultipartBody.Part.createFormData("companyCredentialsPhoto", imagepath3.getName(), companyBaseReq3);
        }

        RequestBody CompanyAddress = RequestBody.create(MEDIA_TYPE_JSON, companyarea);
        RequestBody CompanyDetailAddress = RequestBody.create(MEDIA_TYPE_JSON, tcompanyadress);
        RequestBody CompanyLatitudel = RequestBody.create(MEDIA_TYPE_JSON, CompanyLatitude);
        RequestBody CompanyLongitudel = RequestBody.create(MEDIA_TYPE_JSON, CompanyLongitude);
        // The signed map holds the same text values that were turned into parts, under these keys;
        // the image parts are not part of the signature.
        map1.put("uid", Constant.UID);
        map1.put("authid", Authid);
        map1.put("name", Uname);
        map1.put("idNum", idcardnum);
        map1.put("contact", tel);
        map1.put("gender", nowmembersex);
        map1.put("companyName", companyname);
        map1.put("companyRegisterAddr", companyregisteredarea);
        map1.put("companyIdNum", creditcode);
        map1.put("companyAddress", companyarea);
        map1.put("companyDetailAddress", tcompanyadress);
        map1.put("companyLatitude", CompanyLatitude);
        map1.put("companyLongitude", CompanyLongitude);
        String companyCertifyCommitsalt = EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(map1), stime + Constant.REQUESTKEY).toLowerCase();
        companyCertifyCommitPresenter.companyCertifyCommit(stime, companyCertifyCommitsalt, UId, AuthId, Name, IdNum, PhoneNum, Gender, CompanyImage, CompanyImage1,
                CompanyName, CompanyRegisterAddr, CompanyIdNum, CompanyImage2, CompanyImage3, CompanyAddress, CompanyDetailAddress, CompanyLatitudel, CompanyLongitudel);

    }


    //图片底部弹出框
    public void photoPopwindo() {
        // Tapping a photo row while the popup is already open closes it instead of opening it
        // again.
        if (mPhotoPopwindow != null) {
            if (!mPhotoPopwindow.isShowing()) {
                mPhotoPopwindow.showAtLocation((View) findViewById(R.id.fl_content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                mPhotoPopwindow.dismiss();
            }
        }
    }

    //选择地区弹框
    public void bottomdialog() {
        // Reuses the existing dialog, so it reopens with whatever state the selector kept from the
        // last pick.
        if (dialog != null) {
            dialog.show();
        } else {
            dialog = new BottomDialog(this);
            dialog.setOnAddressSelectedListener(this);
            dialog.setDialogDismisListener(this);
            dialog.setTextSize(14);//设置字体大小
            dialog.setIndicatorBackgroundColor(android.R.color.holo_orange_light);
            dialog.setTextSelectedColor(android.R.color.holo_orange_light);
            dialog.setTextUnSelectedColor(android.R.color.holo_blue_light);
            dialog.setSelectorAreaPositionListener(this);
            dialog.show();
        }
    }

    //公司认证信息提性资料 提交成功
    @Override
    public void onSuccess(CertifyCommitBean data) {
        // Code "200" means accepted: the user id is cleared, every activity tracked by AppManager
        // is closed, the login screen opens and a notice stays up for 30 seconds. Any other code
        // shows the server's message.
        if (data.getCode().equals("200")) {
            // A duration argument of 1 equals Toast.LENGTH_LONG.
            Toast toast = Toast.makeText(ProjectCertificationActivity.this, "您的申请已提交，请耐心等待审核，当前您仍为游客身份", 1);
            Constant.UID = "";
            AppManager.getInstance().finishAllActivity();
            finish();
            OpenUtil.openActivity(ProjectCertificationActivity.this, LoginActivity.class);
            showMyToast(toast, 1000 * 30);
        } else {
            ToolUtil.showTip(data.getMessage());
        }
    }

    /**
     * 自定义Toast的显示时间
     *
     * @param toast
     * @param cnt
     */
    public void showMyToast(final Toast toast, final int cnt) {
        // Keeps a toast up longer than the platform allows by showing it again every 3000 ms from
        // time 0, while a second task cancels the toast and the timer after cnt ms. For example,
        // with cnt 30000 it shows at 0, 3000 and so on up to 27000, ten times. Both tasks run on
        // the Timer's own thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.show();
            }
        }, 0, 3000);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.cancel();
                timer.cancel();
            }

        }, cnt);
    }

    /**
     * Position changes inside the selector are not used; only the final pick matters.
     */
    @Override
    public void selectorAreaPosition(int areaIndex, int positionIndex) {

    }

    @Override
    public void showLoading() {
        dialog1 = ToolUtil.getDialog("正在加载", this);
        dialog1.show();
    }

    @Override
    public void hideLoading() {
        if (dialog1 != null) {
            dialog1.cancel();
        }
    }

    @Override
    public void onFailed(String data) {
        ToolUtil.showTip(data);
    }

    @Override
    public void dialogclose() {
        // Called when the selector's close control is used; dismisses the dialog, which is kept
        // for reuse.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onAddressSelected(ProvinceCityBean.Data province, ProvinceCityBean.CityList city) {
        // A missing province or city becomes an empty string, and the display text joins both
        // names with no separator.
        provinceid = province == null ? "" : province.provinceId;
        cityid = city == null ? "" : city.cityId;
        String area = (province == null ? "" : province.provinceName) + (city == null ? "" : city.cityName);
        // State 1 fills the registered area and state 2 the operating area. State 3, from the
        // detail-address row, only updates provinceid and cityid; the detail address itself comes
        // from et_companyadress.
        if (AreaSelectState == 1) {
            tv_companyregisteredarea.setText(area);
            companyregisteredarea = cityid;
        } else if (AreaSelectState == 2) {
            tv_companyarea.setText(area);
            companyarea = cityid;
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 0x03;
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 0x04;

    private void autoObtainCameraPermission() {

        // Taking a photo needs both camera and write-storage access; if either is missing, both
        // are requested together.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            // The rationale flag is true after an earlier denial; a tip is shown but the request
            // is still made.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                ToolUtil.showTip("您已经拒绝过一次");
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);
        } else {//有权限直接调用系统相机拍照
            if (hasSdcard()) {
                // A file Uri is used below Android N; from N on a FileProvider content Uri is
                // required, since passing a file Uri to another app throws
                // FileUriExposedException.
                imageUri = Uri.fromFile(fileUri);
                //通过FileProvider创建一个content类型的Uri
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    imageUri = FileProvider.getUriForFile(ProjectCertificationActivity.this, "cn.dordanor.SlingCart" + ".fileprovider", fileUri);
                }
                PhotoUtils.takePicture(ProjectCertificationActivity.this, imageUri, CODE_CAMERA_REQUEST);
            } else {
                ToolUtil.showTip("设备没有SD卡！");
            }
        }
    }

    private void autoObtainStoragePermission() {
        // Gallery picking needs only read access; once granted it goes straight to the picker.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSIONS_REQUEST_CODE);
        } else {
            PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CAMERA_PERMISSIONS_REQUEST_CODE://调用系统相机申请拍照权限回调
                // grantResults follows the order of the request, CAMERA then
                // WRITE_EXTERNAL_STORAGE, so both entries must be granted; the length check covers
                // an empty array from an interrupted request.
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    if (hasSdcard()) {
                        imageUri = Uri.fromFile(fileUri);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//通过FileProvider创建一个content类型的Uri
                            imageUri = FileProvider.getUriForFile(ProjectCertificationActivity.this, "cn.dordanor.SlingCart" + ".fileprovider",
                                    fileUri);
                        }
                        PhotoUtils.takePicture(ProjectCertificationActivity.this, imageUri, CODE_CAMERA_REQUEST);
                    } else {
                        ToolUtil.showTip("设备没有SD卡！");
                    }
                } else {
                    ToolUtil.showTip("请允许打开相机！！");
                }
                break;
            case STORAGE_PERMISSIONS_REQUEST_CODE://调用系统相册申请Sdcard权限回调
                // Same pattern for the single read-storage permission; on grant the gallery opens
                // at once.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
                } else {
                    ToolUtil.showTip("请允许打操作SDCard！！");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so a slot keeps its previous photo.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The shot in photo.jpg is cropped into the file for the current slot; an iv_state
                // of 3, or the initial -1, goes to slot 3.
                case CODE_CAMERA_REQUEST:
                    if (iv_state == 0) {
                        cropImageUri = Uri.fromFile(fileCropUri);
                        PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
                    } else if (iv_state == 1) {
                        cropImageUri1 = Uri.fromFile(fileCropUri1);
                        PhotoUtils.cropImageUri(this, imageUri, cropImageUri1, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
                    } else if (iv_state == 2) {
                        cropImageUri2 = Uri.fromFile(fileCropUri2);
                        PhotoUtils.cropImageUri(this, imageUri, cropImageUri2, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
                    } else {
                        cropImageUri3 = Uri.fromFile(fileCropUri3);
                        PhotoUtils.cropImageUri(this, imageUri, cropImageUri3, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
                    }
                    break;
                case CODE_GALLERY_REQUEST:
                    if (hasSdcard()) {
                        if (iv_state == 0) {
                            cropImageUri = Uri.fromFile(fileCropUri);
                            // The picked content Uri is turned into a file path by
                            // PhotoUtils.getPath, then on N and later wrapped as a FileProvider
                            // Uri; "greater than M" is the same cut-off as "at least N" on the
                            // camera path.
                            Uri newUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                                newUri = FileProvider.getUriForFile(this, "cn.dordanor.SlingCart" + ".fileprovider", new File(newUri.getPath()));
                            }
                            PhotoUtils.cropImageUri(this, newUri, cropImageUri, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
                        } else if (iv_state == 1) {
                            cropImageUri1 = Uri.fromFile(fileCropUri1);
                            Uri newUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                                newUri = FileProvider.getUriForFile(this, "cn.dordanor.SlingCart" + ".fileprovider", new File(newUri.getPath()));
                            }
                            PhotoUtils.cropImageUri(this, newUri, cropImageUri1, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
                        } else if (iv_state == 2) {
                            cropImageUri2 = Uri.fromFile(fileCropUri2);
                            Uri newUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                                newUri = FileProvider.getUriForFile(this, "cn.dordanor.SlingCart" + ".fileprovider", new File(newUri.getPath()));
                            }
                            PhotoUtils.cropImageUri(this, newUri, cropImageUri2, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
                        } else {
                            cropImageUri3 = Uri.fromFile(fileCropUri3);
                            Uri newUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                                newUri = FileProvider.getUriForFile(this, "cn.dordanor.SlingCart" + ".fileprovider", new File(newUri.getPath()));
                            }
                            PhotoUtils.cropImageUri(this, newUri, cropImageUri3, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
                        }
                    } else {
                        ToolUtil.showTip("设备没有SD卡！");
                    }
                    break;
                // After cropping, the slot's file is decoded for its preview and then stored as a
                // File for upload; the file is stored even if decoding returned null.
                case CODE_RESULT_REQUEST:
                    Bitmap bitmap;
                    try {
                        if (iv_state == 0) {
                            bitmap = PhotoUtils.getBitmapFromUri(cropImageUri, this);
                            if (bitmap != null) {
                                showImages(bitmap);
                            }
                            // The file Uri is turned back into a File through java.net.URI; a
                            // URISyntaxException leaves the slot's previous value.
                            imagepath = new File(new URI(cropImageUri.toString()));
                        } else if (iv_state == 1) {
                            bitmap = PhotoUtils.getBitmapFromUri(cropImageUri1, this);
                            if (bitmap != null) {
                                showImages(bitmap);
                            }
                            imagepath1 = new File(new URI(cropImageUri1.toString()));
                        } else if (iv_state == 2) {
                            bitmap = PhotoUtils.getBitmapFromUri(cropImageUri2, this);
                            if (bitmap != null) {
                                showImages(bitmap);
                            }
                            imagepath2 = new File(new URI(cropImageUri2.toString()));
                        } else {
                            bitmap = PhotoUtils.getBitmapFromUri(cropImageUri3, this);
                            if (bitmap != null) {
                                showImages(bitmap);
                            }
                            imagepath3 = new File(new URI(cropImageUri3.toString()));
                        }

                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }


                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Uses the same iv_state mapping as the crop steps, so a state of -1 or 3 shows in
     * iv_certification.
     */
    private void showImages(Bitmap bitmap) {
        if (iv_state == 0) {
            iv_idcard1.setImageBitmap(bitmap);
        } else if (iv_state == 1) {
            iv_idcard2.setImageBitmap(bitmap);
        } else if (iv_state == 2) {
            iv_business.setImageBitmap(bitmap);
        } else {
            iv_certification.setImageBitmap(bitmap);
        }
    }

    /**
     * True only when external storage is mounted read-write; mounted read-only or removed returns
     * false.
     */
    public static boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    //公司信息详情 成功
    @Override
    public void onDataSuccess(CompanyCertifyDetailBean data) {
        // On code "200" the form is prefilled. The area fields take the ...1 values (ids) while
        // the TextViews show the readable names, matching what onAddressSelected stores.
        if (data.getCode().equals("200")) {
            et_name.setText(data.getData().name);
            et_idcardnum.setText(data.getData().idNum);
            et_tel.setText(data.getData().contact);
            nowmembersex = data.getData().gender;
            // Any gender other than "1" is displayed as 女, but nowmembersex keeps the server's
            // value as it came.
            if (nowmembersex.equals("1")) {
                tv_sex.setText("男");
            } else {
                tv_sex.setText("女");
            }
            et_companyname.setText(data.getData().companyName);
            tv_companyregisteredarea.setText(data.getData().companyRegisterAddr);
            companyregisteredarea = data.getData().companyRegisterAddr1;
            companyarea = data.getData().companyAddress1;
            et_creditcode.setText(data.getData().companyIdNum);
            tv_companyarea.setText(data.getData().companyAddress);
            et_companyadress.setText(data.getData().companyDetailAddress);
            // Server photos are only shown; imagepath fields stay null, so a later submit uploads
            // only photos the user replaced.
            Glide.with(this).load(data.getData().idFrontPhoto).asBitmap().into(iv_idcard1);
            Glide.with(this).load(data.getData().idBackPhoto).asBitmap().into(iv_idcard2);
            Glide.with(this).load(data.getData().companyIdPhoto).asBitmap().into(iv_business);
            Glide.with(this).load(data.getData().companyCredentialsPhoto).asBitmap().into(iv_certification);
            // Check "0" means under review and "2" means rejected with the server's reason; any
            // other value leaves tv_reason visible with its existing text.
            tv_reason.setVisibility(View.VISIBLE);
            if (data.getData().check.equals("0")) {
                tv_reason.setText("您的信息正在审核中，请耐心等待");
            } else if (data.getData().check.equals("2")) {
                tv_reason.setText("您的信息未通过审核，退回原因：" + data.getData().reason);
            }
            // Kept so the next commit refers to this existing record.
            Authid = data.getData().authId;
        } else {
            ToolUtil.showTip(data.getMessage());
        }
    }

    /**
     * Uses the same dialog1 field as showLoading, so the two loading pairs share one dialog
     * reference.
     */
    @Override
    public void showDataLoading() {
        dialog1 = ToolUtil.getDialog("正在加载", this);
        dialog1.show();
    }

    @Override
    public void hideDataLoading() {
        if (dialog1 != null) {
            dialog1.cancel();
        }
    }

    /**
     * A failed detail fetch is silent; the form simply stays empty for a first submission.
     */
    @Override
    public void onDataFailed(String data) {

    }
}
