/*
 * Builds a pull-to-refresh list screen on top of BaseActivty. initView fills the title, finds the
 * RecyclerView and SwipeRefreshLayout, then installs the subclass adapter. The public fields page
 * and refreshState tell the subclass load methods whether the data they fetch belongs to a refresh
 * from page 1 or to a load-more of the next page. Clicks on child views inside rows are passed to
 * the subclass through onItemChildClick.
 */
package cn.dordanor.SlingCart.activity.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerActivity extends BaseActivty implements BaseQuickAdapter.OnItemChildClickListener {
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public BaseQuickAdapter mAdapter;
    /**
     * Raw list for the subclass to hold its rows; it starts empty and is never filled here.
     */
    public List list = new ArrayList<>();
    public int page;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Starts in refresh state, so the first load counts as a refresh.
     */
    public int refreshState = Constant.RefreshState.STATE_REFRESH;
    public Context mContext;
    private TextView titleContent;
    private LinearLayout titleLeft;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate, so any code reached from the base class's onCreate can
        // already use mContext.
        mContext = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected abstract int setLayoutId();

    @Override
    protected void initView() {
        initTitle();
        initRecycView();
        initAdapter();

    }

    public void initTitle() {
        titleContent = (TextView) findViewById(R.id.titleContent);
        titleLeft = (LinearLayout) findViewById(R.id.titleLeft);
        titleContent.setText(getContent());

        titleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRecycView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
    }

    public void initAdapter() {
        mAdapter = getMineOrderAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation();
        // This layout is shown while the adapter has no rows.
        mAdapter.setEmptyView(View.inflate(this, R.layout.item_empty, null));
        mAdapter.setOnItemChildClickListener(this);
        //头布局下拉刷新监听
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // setRefreshing(false) comes right after getRefreshData returns, so the spinner
                // shows only for as long as that call runs.
                refreshLayout.setRefreshing(true);
                page = 1;
                refreshState = Constant.RefreshState.STATE_REFRESH;
                getRefreshData();
                refreshLayout.setRefreshing(false);
            }
        });
        // The page counter starts at 1, and each load-more adds one before calling getLoadData.
        // For example, it becomes 2 on the first request and 3 on the next, while pull-to-refresh
        // sets it back to 1.
        page = 1;
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                refreshState = Constant.RefreshState.STATE_LOADMORE;
                page++;
                getLoadData(page);
            }
        }, recyclerView);
    }

    public abstract void getRefreshData();

    public abstract void getLoadData(int page);

    @NonNull
    public abstract BaseQuickAdapter getMineOrderAdapter();

    protected abstract String getContent();

    @Override
    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
}
