/*
 * Screen for submitting a team certification. On create it asks GroupCertifyDetailPresenter for
 * any earlier submission and fills the form from it. On commit it checks the text fields, then
 * sends them and the two ID-card photos through GroupCertifyCommitPresenter as a signed multipart
 * request. Photos come from a popup that posts 110 (camera) or 111 (gallery) to mHandler. After
 * permission checks, the picture is taken or picked, cropped, shown, and stored in imagepath or
 * imagepath1. iv_state, set by whichever ID-card area was tapped, decides which side every later
 * step writes. A second popup posts 0 or 1 to mHandler1 to set both the gender label and the code
 * nowmembersex that is actually sent.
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

import butterknife.BindView;
import butterknife.OnClick;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.base.BaseActivty;
import cn.dordanor.SlingCart.myretrofit.bean.CertifyCommitBean;
import cn.dordanor.SlingCart.myretrofit.bean.GroupCertifyDetailBean;
import cn.dordanor.SlingCart.myretrofit.present.GroupCertifyCommitPresenter;
import cn.dordanor.SlingCart.myretrofit.present.GroupCertifyDetailPresenter;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;
import cn.dordanor.SlingCart.myretrofit.view.BaseView1;
import cn.dordanor.SlingCart.popwindow.PhotoPopwindow;
import cn.dordanor.SlingCart.popwindow.SexPopwindow;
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 班组认证
 */

public class TeamCertificationActivity extends BaseActivty implements BaseView<CertifyCommitBean>, BaseView1<GroupCertifyDetailBean> {
    /**
     * These fields hold the form values read at commit time. Authid starts empty, is filled only
     * from an earlier submission returned by groupCertifyDetail, and is sent unchanged with the
     * commit.
     */
    private String Uname = "";
    private String idcardnum = "";
    private String tel = "";
    private String sex = "";
    private String teamname = "";
    private String Authid = "";
    /**
     * Both presenters take this activity as their view. Commit results arrive as CertifyCommitBean
     * in onSuccess. Detail results arrive as GroupCertifyDetailBean in onDataSuccess.
     */
    private GroupCertifyCommitPresenter groupCertifyCommitPresenter = new GroupCertifyCommitPresenter(this);
    private GroupCertifyDetailPresenter groupCertifyDetailPresenter = new GroupCertifyDetailPresenter(this);
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_idcarenum)
    EditText et_idcarenum;
    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.et_teamname)
    EditText et_teamname;
    //打开相机请求码   3
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 0x00000003;
    //打开相册请求码    4
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 0x00000004;
    //打开相册的请求码 160
    private static final int CODE_GALLERY_REQUEST = 0X000000a0;
    //相机的请求码 161
    private static final int CODE_CAMERA_REQUEST = 0X000000a1;
    //剪切的请求码 162
    private static final int CODE_RESULT_REQUEST = 0X000000a2;
    /**
     * Fixed file names in the app's own cache folder on external storage. Each new photo or crop
     * overwrites the previous one for the same side; all are deleted when the screen is destroyed.
     */
    private File fileUri = new File(Utils.getApp().getExternalCacheDir(), "photo.jpg");
    /**
     * Crop outputs for the front (fileCropUri) and back (fileCropUri1) sides. They are separate
     * files, so cropping one side does not overwrite the file that the other side's imagepath
     * points to.
     */
    private File fileCropUri = new File(Utils.getApp().getExternalCacheDir(), "crop_photo.jpg");
    private File fileCropUri1 = new File(Utils.getApp().getExternalCacheDir(), "crop_photo1.jpg");
    // 原图
    private Uri imageUri;
    // 剪切后图像
    private Uri cropImageUri;
    private Uri cropImageUri1;
    private PhotoPopwindow mPhotoPopwindow;
    private SexPopwindow sexPopwindow;
    /**
     * Gender code that gets sent, either "1" or "2". Only mHandler1 or the loaded details set it.
     * The commit check looks at the label in tv_sex instead.
     */
    private String nowmembersex;
    @BindView(R.id.iv_idcard1)
    ImageView iv_idcard1;
    @BindView(R.id.iv_idcard2)
    ImageView iv_idcard2;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    //判断当前选择的是身份证正面(0)还是反面(1)
    private int iv_state = -1;
    /**
     * Cropped photo files attached at commit. Each stays null until a crop for its side finishes,
     * and a null one is sent as a null part.
     */
    private File imagepath;
    private File imagepath1;
    /**
     * Shared by both pairs of loading callbacks. Each show replaces the reference, so a hide
     * cancels only the most recently created dialog.
     */
    private ProgressDialog dialog;
    /**
     * Shows a commit failure to the user. onDataFailed does nothing, so a failed detail load
     * leaves the form as it was.
     */
    @Override
    public void onFailed(String msg) {
        ToolUtil.showTip(msg);
    }

    @Override
    public void onDataFailed(String msg) {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_teamcertification;
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The popups report the user's choice by posting messages to these handlers. That is how
        // camera, gallery and gender choices get back to this screen.
        mPhotoPopwindow = new PhotoPopwindow(TeamCertificationActivity.this, mHandler);
        sexPopwindow = new SexPopwindow(TeamCertificationActivity.this, mHandler1);
        // Requests the earlier submission straight away, so the form can be prefilled before the
        // user edits it.
        groupCertifyDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity photos are only kept while this screen can still send them.
        fileUri.delete();
        fileCropUri.delete();
        fileCropUri1.delete();
    }
    @OnClick({R.id.click_sex, R.id.click_commit, R.id.iv_back, R.id.click_idcard1, R.id.click_idcard2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.click_commit:
                // Reads all five fields fresh on each tap. The checks run in order and only the
                // first empty field is reported, so at most one tip appears per tap and nothing is
                // sent.
                Uname = et_name.getText().toString();
                idcardnum = et_idcarenum.getText().toString();
                tel = et_tel.getText().toString();
                sex = tv_sex.getText().toString();
                teamname = et_teamname.getText().toString();
                if (Uname.equals("") || Uname.equals(null)) {
                    ToolUtil.showTip("请填写姓名");
                } else if (idcardnum.equals("") || idcardnum.equals(null)) {
                    ToolUtil.showTip("请填写身份证号码");
                } else if (tel.equals("") || tel.equals(null)) {
                    ToolUtil.showTip("请填写联系电话");
                } else if (sex.equals("") || sex.equals(null)) {
                    ToolUtil.showTip("请选择性别");
                } else if (teamname.equals("") || teamname.equals(null)) {
                    ToolUtil.showTip("请填写班组名称");
                } else {
                    groupCertifyCommit();
                }
                break;
            case R.id.click_idcard1:
                // iv_state must be set before the popup opens. The camera, gallery, crop and
                // display steps all read it later to choose the front (0) or back (1) side.
                iv_state = 0;
                if (mPhotoPopwindow != null) {
                    // Tapping the area while the popup is showing closes it instead of showing it
                    // again.
                    if (!mPhotoPopwindow.isShowing()) {
                        mPhotoPopwindow.showAtLocation((View) findViewById(R.id.fl_content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    } else {
                        mPhotoPopwindow.dismiss();
                    }
                }
                break;
            case R.id.click_idcard2:
                iv_state = 1;
                if (mPhotoPopwindow != null) {
                    if (!mPhotoPopwindow.isShowing()) {
                        mPhotoPopwindow.showAtLocation((View) findViewById(R.id.fl_content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    } else {
                        mPhotoPopwindow.dismiss();
                    }
                }
                break;

            case R.id.click_sex:
                if (sexPopwindow != null) {
                    if (!sexPopwindow.isShowing()) {
                        sexPopwindow.showAtLocation((View) findViewById(R.id.fl_content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    } else {
                        sexPopwindow.dismiss();
                    }
                }
                break;

        }
    }
    public void groupCertifyDetail() {
        // Signs the request. The parameter map becomes a string through StringUtil.getKeyValues,
        // which is hashed with MD5 salted by this time string plus Constant.REQUESTKEY and then
        // lower-cased. The same time string is passed along with the hash.
        String time = String.valueOf(System.currentTimeMillis());
        Map<String, String> map = new HashMap<>();
        map.put("uid", Constant.UID);
        groupCertifyDetailPresenter.groupCertifyDetail(time, EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(map), time + Constant.REQUESTKEY).toLowerCase(), Constant.UID);
    }
    public void groupCertifyCommit() {
        String time = String.valueOf(System.currentTimeMillis());
        // Only the seven text parameters go into the signed map. The two photo parts are sent but
        // are not part of the signed string.
        Map<String, String> map = new HashMap<>();
        RequestBody requestFile1 = RequestBody.create(MediaType.parse("text/plain"), Constant.UID);
        RequestBody requestFile = RequestBody.create(MediaType.parse("text/plain"), Authid);
        RequestBody name = RequestBody.create(MediaType.parse("text/plain"), Uname);
        RequestBody num = RequestBody.create(MediaType.parse("text/plain"), idcardnum);
        RequestBody contact = RequestBody.create(MediaType.parse("text/plain"), tel);
        RequestBody gender = RequestBody.create(MediaType.parse("text/plain"), nowmembersex);
        RequestBody groupName = RequestBody.create(MediaType.parse("text/plain"), teamname);


        // 将文件转换为 RequestBody 实体对象
        MultipartBody.Part body1=null;
        // A side without a cropped photo leaves its part null, and the presenter receives null for
        // that side.
        if(imagepath!=null){
            RequestBody requestFile2 = RequestBody.create(MediaType.parse("image/png"), imagepath);
            body1 = MultipartBody.Part.createFormData("idFrontPhoto", imagepath.getName(), requestFile2);
        }

        // 将文件转换为 RequestBody 实体对象
        MultipartBody.Part body2=null;
        if(imagepath1!=null){
            RequestBody requestFile3 = RequestBody.create(MediaType.parse("image/png"), imagepath1);
            body2 = MultipartBody.Part.createFormData("idBackPhoto", imagepath1.getName(), requestFile3);
        }
        map.put("uid", Constant.UID);
        map.put("authid", Authid);
        map.put("name", Uname);
        map.put("idNum", idcardnum);
        map.put("contact", tel);
        map.put("gender", nowmembersex);
        map.put("groupName", teamname);
        groupCertifyCommitPresenter.groupCertifyCommit(time, EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(map), time + Constant.REQUESTKEY).toLowerCase()
                ,requestFile1, requestFile, name, num, contact, gender,groupName,body1,body2);
    }

    //适配6.0(含)以上的权限动态获取问题
    private void autoObtainCameraPermission() {
        // CAMERA and WRITE_EXTERNAL_STORAGE must both be granted already. Otherwise both are
        // requested together, and the flow continues in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (hasSdcard()) {
                imageUri = Uri.fromFile(fileUri);
                //通过FileProvider创建一个content类型的Uri
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    imageUri = FileProvider.getUriForFile(TeamCertificationActivity.this, "cn.dordanor.SlingCart.fileprovider", fileUri);
                }
                PhotoUtils.takePicture(TeamCertificationActivity.this, imageUri, CODE_CAMERA_REQUEST);
            } else {
                ToolUtil.showTip("设备没有SD卡！");
            }
        } else {
            // The rationale tip shows only after an earlier refusal. The permission request is
            // sent in either case.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                ToolUtil.showTip("您已经拒绝过一次");
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);
        }
    }
    private void autoObtainStoragePermission() {
        // The gallery needs only READ_EXTERNAL_STORAGE. If it is granted the picker opens at once;
        // otherwise it opens from onRequestPermissionsResult once the permission is granted.
        if (ContextCompat.checkSelfPermission(TeamCertificationActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(TeamCertificationActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSIONS_REQUEST_CODE);
        } else {
            PhotoUtils.openPic(TeamCertificationActivity.this, CODE_GALLERY_REQUEST);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Repeats the capture steps of autoObtainCameraPermission, because the camera was not
            // started while permission was missing.
            case CAMERA_PERMISSIONS_REQUEST_CODE:
                // Proceeds only when both results, CAMERA and WRITE_EXTERNAL_STORAGE, are granted.
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    if (hasSdcard()) {
                        imageUri = Uri.fromFile(fileUri);
                        //  通过FileProvider创建一个content类型的Uri
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            imageUri = FileProvider.getUriForFile(TeamCertificationActivity.this, "cn.dordanor.SlingCart.fileprovider", fileUri);
                        }
                        PhotoUtils.takePicture(TeamCertificationActivity.this, imageUri, CODE_CAMERA_REQUEST);
                    } else {
                        ToolUtil.showTip("设备没有SD卡！");
                    }
                } else {
                    ToolUtil.showTip("请允许打开相机！！");
                }
                break;
            case STORAGE_PERMISSIONS_REQUEST_CODE:
                // Any denial, or an empty result array, shows a tip and opens no picker.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoUtils.openPic(TeamCertificationActivity.this, CODE_GALLERY_REQUEST);
                } else {
                    ToolUtil.showTip("请允许打操作SDCard！！");
                }
                break;
            default:
                break;
        }
    }
    /**
     * Crop output size in pixels, 480 by 480. A 1:1 aspect ratio is passed alongside it in every
     * crop call.
     */
    private int output_X = 480;
    private int output_Y = 480;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so a side keeps its previous photo.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The full photo written to fileUri through imageUri goes to the crop screen. Its
                // output goes to the current side's crop file, and the result returns as
                // CODE_RESULT_REQUEST.
                case CODE_CAMERA_REQUEST:
                    if (iv_state == 0) {
                        cropImageUri = Uri.fromFile(fileCropUri);
                        PhotoUtils.cropImageUri(TeamCertificationActivity.this, imageUri, cropImageUri, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
                    } else {
                        cropImageUri1 = Uri.fromFile(fileCropUri1);
                        PhotoUtils.cropImageUri(TeamCertificationActivity.this, imageUri, cropImageUri1, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
                    }
                    break;
                case CODE_GALLERY_REQUEST:
                    if (hasSdcard()) {
                        if (iv_state == 0) {
                            cropImageUri = Uri.fromFile(fileCropUri);

                            // The picked item is turned into a path by PhotoUtils.getPath. From
                            // Android N, that path is wrapped in a FileProvider content Uri before
                            // it is handed to the crop screen, as in the camera flow.
                            Uri newUri = Uri.parse(PhotoUtils.getPath(TeamCertificationActivity.this, data.getData()));

                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                PhotoUtils.cropImageUri(TeamCertificationActivity.this, newUri, cropImageUri, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
                            } else {
                                PhotoUtils.cropImageUri(TeamCertificationActivity.this, FileProvider.getUriForFile(this, "cn.dordanor.SlingCart.fileprovider", new File(newUri.getPath())), cropImageUri, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
                            }
                        } else {
                            cropImageUri1 = Uri.fromFile(fileCropUri1);

                            Uri newUri = Uri.parse(PhotoUtils.getPath(TeamCertificationActivity.this, data.getData()));

                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                PhotoUtils.cropImageUri(TeamCertificationActivity.this, newUri, cropImageUri1, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
                            } else {
                                PhotoUtils.cropImageUri(TeamCertificationActivity.this, FileProvider.getUriForFile(this, "cn.dordanor.SlingCart.fileprovider", new File(newUri.getPath())), cropImageUri1, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
                            }
                        }
                    } else {
                        ToolUtil.showTip("设备没有SD卡！");
                    }
                    break;
                case CODE_RESULT_REQUEST:
                    try {
                        if (iv_state == 0) {
                            // The cropped bitmap is shown only if it could be read. The side's
                            // upload file is set in either case, by turning the crop Uri back into
                            // a File.
                            Bitmap bitmap = PhotoUtils.getBitmapFromUri(cropImageUri, TeamCertificationActivity.this);
                            if (bitmap != null) {
                                showImages(bitmap);
                            }
                            // new URI(...) can throw URISyntaxException. In that case the stack
                            // trace is printed and this side's file keeps its previous value.
                            imagepath = new File(new URI(cropImageUri.toString()));
                        } else {
                            Bitmap bitmap1 = PhotoUtils.getBitmapFromUri(cropImageUri1, TeamCertificationActivity.this);
                            if (bitmap1 != null) {
                                showImages(bitmap1);
                            }
                            imagepath1 = new File(new URI(cropImageUri1.toString()));
                        }
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }
    /**
     * Puts the crop into the front or back image view, chosen by iv_state.
     */
    private void showImages(Bitmap bitmap) {
        if (iv_state == 0) {
            iv_idcard1.setImageBitmap(bitmap);
        } else {
            iv_idcard2.setImageBitmap(bitmap);
        }
    }
    /**
     * Returns true only when external storage is mounted. The camera and gallery flows stop with a
     * tip otherwise.
     */
    public static boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * 选择照片的弹框提醒
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 110 starts the camera flow and 111 starts the gallery flow. Any other code does
            // nothing.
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
     * 选择性别的弹框提醒
     */
    private Handler mHandler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 0 shows 男 and stores "1"; 1 shows 女 and stores "2". The label and the code are set
            // together so they stay in step.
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
    public void onSuccess(CertifyCommitBean bean) {
        // With code "200", the message is shown, this screen finishes,
        // AppManager.finishAllActivity() runs, and the login screen opens. Any other code only
        // shows the message and keeps the form open.
        if (bean.getCode().equals("200")) {
            ToolUtil.showTip(bean.getMessage());
            finish();
            AppManager.getInstance().finishAllActivity();
            OpenUtil.openActivity(TeamCertificationActivity.this, LoginActivity.class);
        } else {
            ToolUtil.showTip(bean.getMessage());
        }
    }

    @Override
    public void showLoading() {
        dialog = ToolUtil.getDialog("正在加载", this);
        dialog.show();
    }

    @Override
    public void hideLoading() {
        if (dialog != null)
            dialog.cancel();
    }

    @Override
    public void onDataSuccess(GroupCertifyDetailBean bean) {
        // Fills the form from the earlier submission, including Authid, which the next commit
        // sends back.
        if (bean.getCode().equals("200")) {
            et_name.setText(bean.getData().name);
            et_idcarenum.setText(bean.getData().idNum);
            et_tel.setText(bean.getData().contact);
            // Any gender code other than "1" is shown as 女, while nowmembersex keeps the code
            // exactly as received.
            nowmembersex=bean.getData().gender;
                if(nowmembersex.equals("1")){
                    tv_sex.setText("男");
                }else{
                    tv_sex.setText("女");
                }

            et_teamname.setText(bean.getData().groupName);
            // The photos are only displayed from their server addresses, and imagepath and
            // imagepath1 stay null. A commit without new crops therefore sends no photo parts.
            Glide.with(this).load(bean.getData().idFrontPhoto).asBitmap().into(iv_idcard1);
            Glide.with(this).load(bean.getData().idBackPhoto).asBitmap().into(iv_idcard2);
            Authid=bean.getData().authId;

            // The reason line becomes visible on every successful detail load and shows whatever
            // reason text came back.
            tv_reason.setVisibility(View.VISIBLE);
            tv_reason.setText("退回原因："+bean.getData().reason);

        } else {
            ToolUtil.showTip(bean.getMessage());
        }
    }

    @Override
    public void showDataLoading() {
        dialog = ToolUtil.getDialog("正在加载", this);
        dialog.show();
    }

    @Override
    public void hideDataLoading() {
        if (dialog != null)
            dialog.cancel();
    }
}
