/*
 * Bill list screen built on BaseRecyclerActivity. The initial adapter and each load-more call are
 * filled with ten fixed "2" items. A year-month date picker drives the date label: a tap seeds the
 * picker from the label's text, and confirming writes the chosen date back in the same pattern.
 */
package cn.dordanor.SlingCart.activity;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.adapter.TestAdapter;
import cn.dordanor.SlingCart.activity.base.BaseRecyclerActivity;
import cn.dordanor.SlingCart.util.StringUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * <p>描述：我的-账单页面</p>
 */

public class MineBillActivity extends BaseRecyclerActivity {

    @BindView(R.id.tv_date)
    TextView tvDate;
    private DatePickDialog dialog1;

    @Override
    protected void initData() {
        super.initData();
        initDate();
    }

    @NonNull
    @Override
    public BaseQuickAdapter getMineOrderAdapter() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 10; i ++) {
            list.add("2");
        }
        return new TestAdapter(R.layout.item_mine_bill,list);
    }

    @Override
    public void getRefreshData() {

    }

    /**
     * Appends ten more fixed items, then ends loading, so after the first load-more the list asks
     * for no further pages.
     */
    @Override
    public void getLoadData(int pageIndex) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 10; i ++) {
            list.add("2");
        }
        mAdapter.addData(list);
        mAdapter.loadMoreComplete();
        mAdapter.loadMoreEnd();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    private void initDate() {
        dialog1 = new DatePickDialog(this);
        dialog1.setYearLimt(5);
        dialog1.setTitle("选择时间");
        dialog1.setType(DateType.TYPE_YMD);
        // The picker message uses the same "yy年MM月" pattern as onSure and onViewClicked. This is
        // what lets the label text be parsed back into a start date.
        dialog1.setMessageFormat("yy年MM月");
        //设置选择回调
        dialog1.setOnSureLisener(new OnSureLisener() {

            @Override
            public void onSure(Date date) {
                String dateStr = StringUtil.getStringByFormat(date, "yy年MM月");
                tvDate.setText(dateStr);
            }
        });
    }

    @OnClick(R.id.tv_date)
    public void onViewClicked() {
        // The picker reopens at the last confirmed month because the label is parsed with the same
        // pattern that onSure used to write it.
        dialog1.setStartDate(StringUtil.stringToDate(tvDate.getText().toString(),"yy年MM月"));
        dialog1.show();
    }

    @Override
    protected String getContent() {
        return "账单";
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mine_bill;
    }
}
