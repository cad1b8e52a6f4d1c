/*
 * Check-in screen that first asks for fine location permission if needed, then lets LocationHelper
 * report a fix that fills longlat and address and shows the address. A tap on the clock button
 * only shows a wait tip until longlat is set; after that, the user id, the two intent ids and the
 * fix are signed with a timestamp and sent through GPSAttendPresenter, which replies through the
 * BaseView callbacks. Only a BaseBean reply is acted on.
 */
package cn.dordanor.SlingCart.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.base.BaseTitleActivity;
import cn.dordanor.SlingCart.myretrofit.present.GPSAttendPresenter;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;
import cn.dordanor.SlingCart.retrofit.bean.BaseBean;
import cn.dordanor.SlingCart.util.LocationHelper;
import cn.dordanor.SlingCart.util.StringUtil;
import cn.dordanor.SlingCart.util.ToolUtil;

import com.blankj.utilcode.util.EncryptUtils;
import com.tencent.map.geolocation.TencentLocation;

import java.util.HashMap;
import java.util.Map;

/**
 * GPS 打卡：取当前位置，点“打卡”提交 attendance/GPSAttend.aspx。
 * 由 GPSClockListActivity 传入 "id"（项目 id，作 pid）和 "oid"（订单 id）。成功后提示并关闭。
 */
public class ClockActivity extends BaseTitleActivity implements BaseView {
    /**
     * Request code matched in onRequestPermissionsResult to pick out this screen's permission
     * request.
     */
    private static final int LOCATION_PERMISSIONS_REQUEST_CODE = 1;
    private TextView tv_address;
    private LocationHelper mLocationHelper;
    private String pid = "";
    private String oid = "";
    /**
     * An empty string means no location fix yet; the click handler checks for exactly this value.
     */
    private String longlat = "";
    private String address = "";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_clock;
    }

    @Override
    protected String getContent() {
        return "GPS打卡";
    }

    @Override
    protected void initView() {
        super.initView();
        tv_address = (TextView) findViewById(R.id.tv_address);
        findViewById(R.id.click_clock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays empty until the first location callback has run, so no request goes out
                // without coordinates.
                if (longlat.equals("")) {
                    ToolUtil.showTip("正在定位，请稍候");
                } else {
                    gpsAttendPresenter();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Both ids come from the launching intent; getStringExtra returns null when an extra is
        // absent.
        pid = getIntent().getStringExtra("id");
        oid = getIntent().getStringExtra("oid");
        mLocationHelper = new LocationHelper(this);
        // Locating starts at once if permission is already granted; otherwise it waits for the
        // user's answer in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSIONS_REQUEST_CODE);
        } else {
            locate();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_PERMISSIONS_REQUEST_CODE) {
            // A cancelled request delivers an empty result array, which is handled the same as a
            // refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                locate();
            } else {
                ToolUtil.showTip("请允许获取位置信息");
            }
        }
    }

    private void locate() {
        tv_address.setText("正在定位…");
        // The runnable runs once LocationHelper has a fix, reads it back through getLastLocation
        // and updates the shown address.
        mLocationHelper.start(new Runnable() {
            @Override
            public void run() {
                TencentLocation location = mLocationHelper.getLastLocation();
                // 经度在前，例如 "116.4,39.9"
                longlat = location.getLongitude() + "," + location.getLatitude();
                // The parts are joined with no separator, so province, city, district and street
                // number run together as one string.
                address = location.getProvince() + location.getCity() + location.getDistrict() + location.getStreetNo();
                tv_address.setText(address);
            }
        });
    }

    public void gpsAttendPresenter() {
        GPSAttendPresenter presenter = new GPSAttendPresenter(this);
        // Milliseconds since the epoch, as a string; the same value is both part of the signing
        // salt and sent with the request.
        String timestamp = String.valueOf(System.currentTimeMillis());
        // Holds exactly the five values passed to GPSAttend below; if one side changes without the
        // other, sign no longer matches the request.
        Map<String, String> map = new HashMap<>();
        map.put("id", Constant.UID);
        map.put("pid", pid);
        map.put("longlat", longlat);
        map.put("address", address);
        map.put("oid", oid);
        // MD5 of the string StringUtil.getKeyValues builds from the map, salted with the timestamp
        // followed by REQUESTKEY, then lower-cased.
        String sign = EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(map), timestamp + Constant.REQUESTKEY).toLowerCase();
        presenter.GPSAttend(timestamp, sign, Constant.UID, pid, longlat, address, oid);
    }

    @Override
    public void onSuccess(Object o) {
        if (o instanceof BaseBean) {
            BaseBean bean = (BaseBean) o;
            ToolUtil.showTip(bean.getMessage());
            // The server message is shown for every reply, but only code "200" closes the screen;
            // on any other code the user stays and can tap again.
            if (bean.getCode().equals("200")) {
                finish();
            }
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onFailed(String des) {
    }
}
