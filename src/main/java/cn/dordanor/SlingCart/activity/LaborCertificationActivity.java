/*
 * Lets a worker fill in name, ID number, phone and gender, attach front and back ID-card photos,
 * and submit them as one signed multipart request. On creation it fetches any earlier submission.
 * A successful reply prefills the form, shows both stored photos and keeps the returned authId for
 * the next commit. A photo is taken in these steps: the photo popup posts a message to mHandler, a
 * permission check runs, the camera or gallery opens, the image is cropped 1:1 into a fixed cache
 * file, and onActivityResult handles the result. iv_state, set by the tapped slot, decides whether
 * the front or back slot is filled. The finished crops become imagepath and imagepath1, which
 * labourCertifyCommit attaches when they are non-null.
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
import android.util.Log;
import android.util.TypedValue;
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
import cn.dordanor.SlingCart.imageloder.GlideImageLoader;
import cn.dordanor.SlingCart.myretrofit.bean.CertifyCommitBean;
import cn.dordanor.SlingCart.myretrofit.bean.LabourCertifyDetailBean;
import cn.dordanor.SlingCart.myretrofit.present.LabourCertifyCommitPresenter;
import cn.dordanor.SlingCart.myretrofit.present.LabourCertifyDetailPresenter;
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
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;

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

/**
 * Serves as the view for two presenters. The BaseView callbacks (onSuccess, onFailed, showLoading,
 * hideLoading) belong to the commit request, and the BaseView1 callbacks (onDataSuccess,
 * onDataFailed, showDataLoading, hideDataLoading) belong to the detail request; both sets share
 * the one dialog field.
 */
public class LaborCertificationActivity extends BaseActivty implements BaseView<CertifyCommitBean>, BaseView1<LabourCertifyDetailBean> {

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_idcarenum)
    EditText et_idcarenum;
    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.iv_idcard1)
    ImageView iv_idcard1;
    @BindView(R.id.iv_idcard2)
    ImageView iv_idcard2;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    //提交认证的姓名
    private String Uname = "";
    //提交认证的身份证号码
    private String idcardnum = "";
    //提交认证的联系电话
    private String tel = "";

    //提交认证的性别
    private String sex = "";

    /**
     * Gender code actually submitted: "1" with 男 and "2" with 女, set by mHandler1 or copied from
     * the server in onDataSuccess. It stays null until one of those runs; tv_sex's text is used
     * only for the empty check before submit.
     */
    private String nowmembersex;


    /**
     * Empty until onDataSuccess stores the authId of an earlier submission; it is sent both as the
     * authid form part and in the signed params.
     */
    private String Authid = "";

    /**
     * Both presenters are built at field initialisation with this activity as their view, so they
     * exist before onCreate issues the first request.
     */
    private LabourCertifyCommitPresenter labourCertifyCommitPresenter = new LabourCertifyCommitPresenter(this);
    private LabourCertifyDetailPresenter labourCertifyDetailPresenter = new LabourCertifyDetailPresenter(this);

    private PhotoPopwindow mPhotoPopwindow;
    private SexPopwindow sexPopwindow;

    /**
     * Request codes for startActivityForResult: gallery and camera results both lead to a crop
     * started with CODE_RESULT_REQUEST, and onActivityResult tells the three steps apart by these
     * values.
     */
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    private static final int CODE_RESULT_REQUEST = 0xa2;

    /**
     * Permission request codes, matched in onRequestPermissionsResult to resume the camera or
     * gallery path after the user answers.
     */
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 0x03;
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 0x04;

    /**
     * Fixed paths in the app's own cache folder on external storage: the camera writes photo.jpg,
     * front crops go to crop_photo.jpg and back crops to crop_photo1.jpg. Every new capture or crop
     * overwrites the file at the same path, and all three are deleted when the screen is destroyed.
     */
    private File fileUri = new File(Utils.getApp().getExternalCacheDir(), "photo.jpg");
    private File fileCropUri = new File(Utils.getApp().getExternalCacheDir(), "crop_photo.jpg");
    private File fileCropUri1 = new File(Utils.getApp().getExternalCacheDir(), "crop_photo1.jpg");


    /**
     * Files of the finished front and back crops. Each stays null until a crop for its slot
     * completes, and a null file means labourCertifyCommit sends no part for that photo.
     */
    private File imagepath;
    private File imagepath1;
    /**
     * Camera output URI, kept in a field because the CODE_CAMERA_REQUEST result reads it again as
     * the crop source. It is a file URI below Android N and a FileProvider content URI from N on.
     */
    private Uri imageUri;
    private Uri cropImageUri;
    private Uri cropImageUri1;
    //0代表正面   1代表背面
    private int iv_state = -1;
    /**
     * Shared by both loading flows; each show call replaces the reference, and the hide and
     * failure callbacks cancel whichever dialog it holds.
     */
    private ProgressDialog dialog;

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Receives the choice from the photo popup it is handed in onCreate: what 110 starts the
     * camera path and 111 the gallery path, while other values are ignored.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 110:
                    // 获取拍照权限后调用系统相机
                    autoObtainCameraPermission();
                    break;
                case 111:
                    // 获取存储权限后跳转系统相册
                    autoObtainStoragePermission();
                    break;
            }
        }
    };
    /**
     * Receives the sex popup's choice: 0 sets 男 with code "1", 1 sets 女 with code "2". Both the
     * shown text and the submitted code change together.
     */
    private Handler mHandler1 = new Handler() {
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

    // 裁剪输出宽高
    private int output_X = 480;
    private int output_Y = 480;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The popups get these handlers, so a selection comes back as a message handled on the
        // main thread.
        mPhotoPopwindow = new PhotoPopwindow(this, mHandler);
        sexPopwindow = new SexPopwindow(this, mHandler1);
        // Starts the detail request first; its result arrives asynchronously in onDataSuccess or
        // onDataFailed.
        labourCertifyDetail();
        initCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity photos are only kept while this screen can still send them.
        fileUri.delete();
        fileCropUri.delete();
        fileCropUri1.delete();
    }

    /**
     * Configures the ImagePicker instance returned by getInstance for single selection with a
     * rectangular crop. The settings are held on that shared instance, not on this activity.
     */
    private void initCamera() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader()); //设置图片加载器
        imagePicker.setShowCamera(true); //显示拍照按钮
        imagePicker.setCrop(true); //允许裁剪
        imagePicker.setSaveRectangle(true);
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setMultiMode(false);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状

        // Converts 300dp to pixels for the current display. For example, at density 3.0 this gives
        // 900 px, and the same value is used for the frame width, frame height and both output
        // sizes, so the crop is square.
        int ar= (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, getResources().getDisplayMetrics());
        imagePicker.setFocusWidth(ar);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(ar);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(ar); //保存文件的宽度。单位像素
        imagePicker.setOutPutY(ar);
    }


    /**
     * Handles all five bound clicks. The two photo slots record which side is being replaced
     * before toggling the photo popup, and the commit button validates the form before sending.
     */
    @OnClick({R.id.iv_back, R.id.click_idcard1, R.id.click_idcard2, R.id.click_commit, R.id.click_sex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();

                break;
            case R.id.click_idcard1:
                // iv_state keeps this value after the popup closes, and the later activity results
                // read it to pick the front crop file and ImageView.
                iv_state = 0;
                if (mPhotoPopwindow != null) {
                    if (!mPhotoPopwindow.isShowing()) {

                        mPhotoPopwindow.showAtLocation((View) findViewById(R.id.fl_content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置
                    } else {
                        mPhotoPopwindow.dismiss();
                    }
                }
                break;
            case R.id.click_idcard2:
                iv_state = 1;
                if (mPhotoPopwindow != null) {
                    if (!mPhotoPopwindow.isShowing()) {
                        mPhotoPopwindow.showAtLocation((View) findViewById(R.id.fl_content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置
                    } else {
                        mPhotoPopwindow.dismiss();
                    }
                }
                break;

            case R.id.click_sex:
                if (sexPopwindow != null) {
                    if (!sexPopwindow.isShowing()) {

                        sexPopwindow.showAtLocation((View) findViewById(R.id.fl_content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置
                    } else {
                        sexPopwindow.dismiss();
                    }
                }
                break;

            case R.id.click_commit:


                // Reads the four inputs and checks them in the order name, ID number, phone, sex.
                // Only the first empty one is reported, and the method returns without sending.
                Uname = et_name.getText().toString();
                idcardnum = et_idcarenum.getText().toString();
                tel = et_tel.getText().toString();
                sex = tv_sex.getText().toString();
                if (Uname.equals("") || Uname.equals(null)) {
                    ToolUtil.showTip("请填写姓名");
                    return;
                }
                if (idcardnum.equals("") || idcardnum.equals(null)) {
                    ToolUtil.showTip("请填写身份证号码");
                    return;
                }

                if (tel.equals("") || tel.equals(null)) {
                    ToolUtil.showTip("请填写联系电话");
                    return;
                }

                // This checks the shown text, while the value actually sent as gender is
                // nowmembersex.
                if (sex.equals("") || sex.equals(null)) {
                    ToolUtil.showTip("请选择性别");
                    return;
                }
                labourCertifyCommit();
                break;

        }
    }

    /**
     * 自动获取相机权限
     */
    private void autoObtainCameraPermission() {

        // Requests CAMERA and WRITE_EXTERNAL_STORAGE together when either is missing. The answer
        // arrives in onRequestPermissionsResult, which repeats the camera launch from there.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) { //没有写文件的权限，去申请读写文件的权限，系统会弹出权限许可对话框
            // True after an earlier denial, so a tip is shown first; the request is still made
            // afterwards.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                ToolUtil.showTip("您已经拒绝过一次");
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);
        } else { //有权限直接调用系统相机拍照
            if (hasSdcard()) {
                Log.e("aaaa", "fileUri" + fileUri);
                // Starts from a file URI for the fixed photo.jpg path; from Android N on it is
                // swapped for a FileProvider content URI before being handed to the camera.
                imageUri = Uri.fromFile(fileUri);
                Log.e("aaaa", "imageUri1" + imageUri);

                //通过FileProvider创建一个content类型的Uri
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    imageUri = FileProvider.getUriForFile(LaborCertificationActivity.this, "cn.dordanor.SlingCart.fileprovider", fileUri);
                Log.e("aaaa", "imageUri2" + imageUri);
                // The camera writes into fileUri, and its result comes back to onActivityResult
                // with CODE_CAMERA_REQUEST.
                PhotoUtils.takePicture(LaborCertificationActivity.this, imageUri, CODE_CAMERA_REQUEST);
            } else {
                ToolUtil.showTip("设备没有SD卡！");
            }
        }
    }

    /**
     * 自动获取存储权限
     */
    private void autoObtainStoragePermission() {
        // The gallery path needs only READ_EXTERNAL_STORAGE; once granted it opens the picker at
        // once, and otherwise onRequestPermissionsResult opens it after the grant.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSIONS_REQUEST_CODE);
        } else { //有权限直接打开系统相册
            PhotoUtils.openPic(LaborCertificationActivity.this, CODE_GALLERY_REQUEST);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CAMERA_PERMISSIONS_REQUEST_CODE:
                // Proceeds only when both results, CAMERA and WRITE_EXTERNAL_STORAGE, are granted.
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    //调用系统相机申请拍照权限回调
                    if (hasSdcard()) {
                        Log.e("aaaa", "fileUri" + fileUri);
                        imageUri = Uri.fromFile(fileUri);
                        Log.e("aaaa", "imageUri3" + imageUri);
                        //通过FileProvider创建一个content类型的Uri
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                            imageUri = FileProvider.getUriForFile(LaborCertificationActivity.this, "cn.dordanor.SlingCart.fileprovider", fileUri);
                        Log.e("aaaa", "imageUri4" + imageUri);

                        PhotoUtils.takePicture(LaborCertificationActivity.this, imageUri, CODE_CAMERA_REQUEST);
                    } else {
                        ToolUtil.showTip("设备没有SD卡！");
                    }


                } else {
                    ToolUtil.showTip("请允许打开相机！！");
                }

                break;
            case STORAGE_PERMISSIONS_REQUEST_CODE:
                // The length check covers an interrupted request, which delivers an empty results
                // array.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //调用系统相册申请Sdcard权限回调
                    PhotoUtils.openPic(LaborCertificationActivity.this, CODE_GALLERY_REQUEST);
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
        Log.e("aaaa", "data" + data);
        // Any non-OK result, such as the user backing out, is ignored, so the slot keeps its
        // previous image and file.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CODE_GALLERY_REQUEST://相册选择
                    if (hasSdcard()) {
                        // Any iv_state other than 0, including the initial -1, is treated as the
                        // back side here and in the later steps.
                        if (iv_state == 0) {
                            cropImageUri = Uri.fromFile(fileCropUri);
                            // Resolves the picked content URI to a file path through
                            // PhotoUtils.getPath and parses it back into a Uri. On N and later the
                            // path is re-wrapped through FileProvider before it goes to the
                            // cropper.
                            Uri newUri = Uri.parse(PhotoUtils.getPath(LaborCertificationActivity.this, data.getData()));
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                newUri = FileProvider.getUriForFile(LaborCertificationActivity.this, "cn.dordanor.SlingCart.fileprovider", new File(newUri.getPath()));
                            }
                            // Crops 1:1 to output_X by output_Y (480 by 480) into crop_photo.jpg;
                            // the crop result returns with CODE_RESULT_REQUEST.
                            PhotoUtils.cropImageUri(this, newUri, cropImageUri, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
                        } else {
                            cropImageUri1 = Uri.fromFile(fileCropUri1);
                            Uri newUri = Uri.parse(PhotoUtils.getPath(LaborCertificationActivity.this, data.getData()));
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                newUri = FileProvider.getUriForFile(LaborCertificationActivity.this, "cn.dordanor.SlingCart.fileprovider", new File(newUri.getPath()));
                            }
                            PhotoUtils.cropImageUri(this, newUri, cropImageUri1, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
                        }
                    } else {
                        ToolUtil.showTip("设备没有SD卡！");
                    }
                    break;
                case CODE_CAMERA_REQUEST://拍照


                    Log.e("aaaa", "data" + data);
                    // The crop source is the imageUri stored before the camera was launched; the
                    // output goes to the front or back crop file by iv_state.
                    if (iv_state == 0) {
                        cropImageUri = Uri.fromFile(fileCropUri);
                        PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
                    } else {
                        cropImageUri1 = Uri.fromFile(fileCropUri1);
                        PhotoUtils.cropImageUri(this, imageUri, cropImageUri1, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
                    }

                    break;
                // Loads the cropped file, shows it if decoding gave a bitmap, and turns the crop
                // URI back into a File for upload.
                case CODE_RESULT_REQUEST:
                    Bitmap bitmap;
                    try {
                        if (iv_state == 0) {
                            bitmap = PhotoUtils.getBitmapFromUri(cropImageUri, this);
                            if (bitmap != null) {
                                showImages(bitmap);
                            }
                            // This works because cropImageUri came from Uri.fromFile, a file URI
                            // that java.net.URI and File accept. The file is recorded even when
                            // the bitmap is null.
                            imagepath = new File(new URI(cropImageUri.toString()));
                        } else {
                            bitmap = PhotoUtils.getBitmapFromUri(cropImageUri1, this);
                            if (bitmap != null) {
                                showImages(bitmap);
                            }
                            imagepath1 = new File(new URI(cropImageUri1.toString()));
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
     * Chooses the target ImageView with the same iv_state rule as the crop steps, so the shown
     * image matches the file that will be uploaded.
     */
    private void showImages(Bitmap bitmap) {
        if (iv_state == 0) {
            iv_idcard1.setImageBitmap(bitmap);
        } else {
            iv_idcard2.setImageBitmap(bitmap);
        }
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_laborcertification;
    }


    /**
     * Signs the request: the uid map goes through StringUtil.getKeyValues and is MD5-hashed with
     * timestamp plus REQUESTKEY as salt, then lowercased. The same millisecond timestamp is passed
     * to the presenter with the signature.
     */
    public void labourCertifyDetail() {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, String> params = new HashMap<>();
        params.put("uid", Constant.UID);
        labourCertifyDetailPresenter.labourCertifyDetail(timestamp, EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(params), timestamp + Constant.REQUESTKEY).toLowerCase(), Constant.UID);
    }


    /**
     * Every text field becomes a text/plain part. The params map repeats the same six values only
     * to build the signature, so the photo parts are not covered by it.
     */
    public void labourCertifyCommit() {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, String> params = new HashMap<>();
        RequestBody uid = RequestBody.create(MediaType.parse("text/plain"), Constant.UID);
        RequestBody authid = RequestBody.create(MediaType.parse("text/plain"), Authid);
        RequestBody name = RequestBody.create(MediaType.parse("text/plain"), Uname);
        RequestBody idNum = RequestBody.create(MediaType.parse("text/plain"), idcardnum);
        RequestBody contact = RequestBody.create(MediaType.parse("text/plain"), tel);
        RequestBody gender = RequestBody.create(MediaType.parse("text/plain"), nowmembersex);
        MultipartBody.Part file1 = null;
        MultipartBody.Part file2 = null;

        // Each photo part is attached only if a crop finished for that slot in this session;
        // otherwise a null part is passed to the presenter.
        if (imagepath != null) {
            //第一步：创建RequestBody实例requestFile
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), imagepath);

            //第二步：创建MultipartBody.Part实例file1
            file1 = MultipartBody.Part.createFormData("idFrontPhoto", imagepath.getName(), requestFile);
        }

        if (imagepath1 != null) {
            RequestBody requestFile1 = RequestBody.create(MediaType.parse("image/png"), imagepath1);
            file2 = MultipartBody.Part.createFormData("idBackPhoto", imagepath1.getName(), requestFile1);
        }


        params.put("uid", Constant.UID);
        params.put("authid", Authid);
        params.put("name", Uname);
        params.put("idNum", idcardnum);
        params.put("contact", tel);
        params.put("gender", nowmembersex);

        // Uses the same signing scheme as labourCertifyDetail, over uid, authid, name, idNum,
        // contact and gender.
        labourCertifyCommitPresenter.labourCertifyCommit(timestamp, EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(params), timestamp + Constant.REQUESTKEY).toLowerCase(), uid, authid, name, idNum, contact, gender, file1, file2);
    }

    /**
     * On code "200" it shows the server message, finishes this screen, closes every activity
     * tracked by AppManager, and opens LoginActivity. Any other code only shows the message and
     * leaves the form in place.
     */
    @Override
    public void onSuccess(CertifyCommitBean certifyCommitBean) {
        if (certifyCommitBean.getCode().equals("200")) {
            ToolUtil.showTip(certifyCommitBean.getMessage());
            finish();
            AppManager.getInstance().finishAllActivity();
            OpenUtil.openActivity(LaborCertificationActivity.this, LoginActivity.class);
        } else {
            ToolUtil.showTip(certifyCommitBean.getMessage());
        }

    }

    @Override
    public void onFailed(String msg) {
        ToolUtil.showTip(msg);
    }

    /**
     * 展示toast
     *
     * @param toast
     * @param cnt
     */
    public void showMyToast(final Toast toast, final int cnt) {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
                           @Override
                           public void run() {
                               toast.show();
                           }
                       }
                , 0, 3000);
        Timer timer2 = new Timer();
        timer2.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                toast.cancel();
                                timer.cancel();
                            }
                        }
                , cnt);
    }

    /**
     * Creates a new dialog on each call and overwrites the dialog field.
     */
    @Override
    public void showLoading() {
        dialog = ToolUtil.getDialog("正在加载", this);
        dialog.show();


    }

    @Override
    public void hideLoading() {
        if (dialog != null) {
            dialog.cancel();
        }
    }

    /**
     * 判断是否有SD卡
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
     * On code "200" it prefills the form from the earlier submission. A gender of "1" shows 男 and
     * any other value shows 女, while nowmembersex takes the value exactly as returned. Both stored
     * photos are loaded by Glide from the returned addresses.
     */
    @Override
    public void onDataSuccess(LabourCertifyDetailBean laborCertifyDetailBean) {
        if (laborCertifyDetailBean.getCode().equals("200")) {
            et_name.setText(laborCertifyDetailBean.getData().name);
            et_idcarenum.setText(laborCertifyDetailBean.getData().idNum);
            et_tel.setText(laborCertifyDetailBean.getData().contact);
            nowmembersex=laborCertifyDetailBean.getData().gender;
            if (laborCertifyDetailBean.getData().gender.equals("1")) {
                tv_sex.setText("男");
            } else {
                tv_sex.setText("女");
            }
            Glide.with(this)
                    .load(laborCertifyDetailBean.getData().idFrontPhoto)
                    .asBitmap()
                    .into(iv_idcard1);
            Glide.with(this)
                    .load(laborCertifyDetailBean.getData().idBackPhoto)
                    .asBitmap()
                    .into(iv_idcard2);

            // Kept so the next commit carries this authId. tv_reason is made visible whatever the
            // check value is.
            Authid = laborCertifyDetailBean.getData().authId;
            tv_reason.setVisibility(View.VISIBLE);

            // Only check values "0" and "2" set a message; for any other value tv_reason stays
            // visible with its existing text.
            if (laborCertifyDetailBean.getData().check.equals("0")) {//审核中
                tv_reason.setText("您的信息正在审核中，请耐心等待");
            } else if (laborCertifyDetailBean.getData().check.equals("2")) {//提交信息未通过审核
                tv_reason.setText("您的信息未通过审核，退回原因：" + laborCertifyDetailBean.getData().reason);
            }
        } else {
            ToolUtil.showTip(laborCertifyDetailBean.getMessage());
        }

    }

    /**
     * Only closes the dialog; no message is shown for a failed detail load.
     */
    @Override
    public void onDataFailed(String msg) {
        if (dialog != null) {
            dialog.cancel();
        }
    }

    @Override
    public void showDataLoading() {
        dialog = ToolUtil.getDialog("正在加载", this);
        dialog.show();
    }

    @Override
    public void hideDataLoading() {
        if (dialog != null) {
            dialog.cancel();
        }
    }
}
