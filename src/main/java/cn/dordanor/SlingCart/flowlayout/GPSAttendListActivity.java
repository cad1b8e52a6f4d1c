/*
 * An attendance list with a month filter and paging, built on BaseRecyclerActivity. initData finds
 * the order id, sets the current month, builds the date picker and loads the first page. Both
 * refresh and load-more go through gpsAttendListPresenter, which sends the user id, month, order
 * id and page with a signature based on a timestamp. onSuccess clears the rows only when
 * refreshState is STATE_REFRESH, then adds the page and marks paging finished when a page comes
 * back empty.
 */
package cn.dordanor.SlingCart.flowlayout;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.adapter.GPSAttendListAdapter;
import cn.dordanor.SlingCart.activity.base.BaseRecyclerActivity;
import cn.dordanor.SlingCart.myretrofit.bean.GPSAttendListBean;
import cn.dordanor.SlingCart.myretrofit.present.GPSAttendListPresenter;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;
import cn.dordanor.SlingCart.util.StringUtil;
import cn.dordanor.SlingCart.util.ToolUtil;

import com.blankj.utilcode.util.EncryptUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 一个订单（项目）的考勤记录，按月分页加载（attendance/GPSAttendList.aspx）。
 * 订单 id 由订单列表和打卡列表以 "oid" 传入，由订单详情以 "id" 传入。点击月份可换月。
 */
public class GPSAttendListActivity extends BaseRecyclerActivity implements BaseView {
    private static final String MONTH_FORMAT = "yyyy-MM";
    /**
     * The adapter from getMineOrderAdapter shares this list. onSuccess changes it in place and
     * then notifies the adapter.
     */
    private List<GPSAttendListBean.Data> data = new ArrayList<>();
    /**
     * Kept as a string because it is sent as a request parameter; getRefreshData resets it to "1".
     */
    private String nowpage = "1";
    private String oid = "";
    /**
     * 查询的月份，例如 "2018-06"
     */
    private String month = "";
    private TextView tv_date;
    private DatePickDialog dialog1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_gpsattendlist;
    }

    @Override
    protected String getContent() {
        return "考勤记录";
    }

    @Override
    protected void initView() {
        super.initView();
        tv_date = (TextView) findViewById(R.id.tv_date);
        // The handler reads dialog1 when it is clicked, so it can be wired here before initDate
        // creates the picker.
        tv_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker on the month currently shown, parsed back from its MONTH_FORMAT
                // string.
                dialog1.setStartDate(StringUtil.stringToDate(month, MONTH_FORMAT));
                dialog1.show();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        oid = getIntent().getStringExtra("oid");
        // "id" is used only when "oid" is missing. If neither extra is present, oid stays null.
        if (oid == null) {
            oid = getIntent().getStringExtra("id");
        }
        // The default is the month containing today's date.
        month = StringUtil.getStringByFormat(new Date(), MONTH_FORMAT);
        tv_date.setText(month);
        initDate();
        getRefreshData();
    }

    private void initDate() {
        dialog1 = new DatePickDialog(this);
        dialog1.setYearLimt(5);
        dialog1.setTitle("选择月份");
        dialog1.setType(DateType.TYPE_YMD);
        dialog1.setMessageFormat(MONTH_FORMAT);
        // A full date is picked, but onSure keeps only the year and month through MONTH_FORMAT, so
        // every day in a month gives the same query.
        dialog1.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                //换月后从第一页重新加载
                month = StringUtil.getStringByFormat(date, MONTH_FORMAT);
                tv_date.setText(month);
                // Setting refreshState makes onSuccess clear the previous month's rows instead of
                // adding to them. page is reset for the base class's load-more counting.
                refreshState = Constant.RefreshState.STATE_REFRESH;
                page = 1;
                getRefreshData();
            }
        });
    }

    @NonNull
    @Override
    public BaseQuickAdapter getMineOrderAdapter() {
        return new GPSAttendListAdapter(R.layout.item_gpsattend, data);
    }

    @Override
    public void getRefreshData() {
        // Only the request page is reset here. Old rows are only cleared if refreshState is
        // STATE_REFRESH when the response arrives.
        nowpage = "1";
        gpsAttendListPresenter();
    }

    @Override
    public void getLoadData(int page) {
        // Turns the requested page number into the string form sent with the request.
        nowpage = page + "";
        gpsAttendListPresenter();
    }

    public void gpsAttendListPresenter() {
        // Each request makes a new presenter with this activity as its BaseView, so results come
        // back through onSuccess or onFailed.
        GPSAttendListPresenter presenter = new GPSAttendListPresenter(this);
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, String> map = new HashMap<>();
        map.put("id", Constant.UID);
        map.put("data", month);
        map.put("oid", oid);
        map.put("page", nowpage);
        // The signature is an MD5 of the key/value string built from these four fields, with the
        // timestamp plus REQUESTKEY added as salt, then lower-cased. The map must hold the same
        // values that are passed to GPSAttendList below.
        String sign = EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(map), timestamp + Constant.REQUESTKEY).toLowerCase();
        presenter.GPSAttendList(timestamp, sign, Constant.UID, month, oid, nowpage);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onSuccess(Object o) {
        if (o instanceof GPSAttendListBean) {
            GPSAttendListBean bean = (GPSAttendListBean) o;
            // Any code other than "200" leaves the list and the load-more state unchanged.
            if (bean.getCode().equals("200")) {
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    data.clear();
                }
                data.addAll(bean.getData());
                mAdapter.notifyDataSetChanged();
                // 空页表示没有更多
                if (bean.getData().size() > 0) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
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
        // Shows the error text and marks load-more as failed. Rows already loaded are kept.
        ToolUtil.showTip(des);
        mAdapter.loadMoreFail();
    }
}
