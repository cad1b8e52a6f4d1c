/*
 * Shows a help list on the shared recycler layout. Each load call adds ten copies of the string
 * "2" to the adapter and then marks loading as finished, so no further pages are requested.
 * Refresh and item clicks do nothing.
 */
package cn.dordanor.SlingCart.activity;

import android.support.annotation.NonNull;
import android.view.View;

import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.adapter.MineHelpAdapter;
import cn.dordanor.SlingCart.activity.base.BaseRecyclerActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助中心
 */
public class MineSettingHelpActivity extends BaseRecyclerActivity {
    private List rows;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_base_recycler;
    }

    @NonNull
    @Override
    public BaseQuickAdapter getMineOrderAdapter() {
        return new MineHelpAdapter(R.layout.item_mine_help, rows);
    }

    @Override
    public void getLoadData(int page) {
        // The page number is ignored; each call adds the same ten rows.
        List rows0 = new ArrayList();
        for (int i = 0; i < 10; i++) {
            rows0.add("2");
        }
        mAdapter.addData(rows0);
        // Calling loadMoreComplete and then loadMoreEnd tells the adapter that no more pages
        // exist, so it stops asking for them.
        mAdapter.loadMoreComplete();
        mAdapter.loadMoreEnd();
    }

    @Override
    public void getRefreshData() {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    protected String getContent() {
        return "帮助中心";
    }

}
