/*
 * Fragment form of the paged list, with EventBus. onCreateView inflates the layout, binds
 * ButterKnife and registers with EventBus, then builds the list and adapter. onDestroyView undoes
 * the binding and the registration, so each view lifetime holds one registration. The first view
 * calls initData. A later view for the same instance reloads through getRefreshData. page and
 * refreshState tell the subclass loaders whether a result is a refresh or a load-more.
 */
package cn.dordanor.SlingCart.activity.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.event.MessageEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseRecyclerFragment extends Fragment implements BaseQuickAdapter.OnItemChildClickListener {
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public List<String> list;
    public Random random;
    public BaseQuickAdapter mAdapter;
    public int page;
    public SwipeRefreshLayout refreshLayout;
    public int refreshState = Constant.RefreshState.STATE_REFRESH;
    public View view;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view field outlives onDestroyView, so a non-null value here means this instance has
        // built a view before, as when its tab is dropped and shown again.
        boolean madeAgain = view != null;
        view = View.inflate(getActivity(), setLayoutId(), null);
        unbinder = ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView; EventBus throws if the same object is
        // registered twice.
        EventBus.getDefault().register(this);
        initView();
        if (madeAgain) {
            // A tab shown again loads page one and replaces the rows, as pull-to-refresh does.
            refreshState = Constant.RefreshState.STATE_REFRESH;
            getRefreshData();
        } else {
            // First creation, so the subclass loads its initial data.
            initData();
        }
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView for this view lifetime.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    public abstract int setLayoutId();

    public void initView() {
        initRecycView();
        initAdapter();

    }

    protected abstract void initData();

    private void initRecycView() {
        // Looks inside the fragment's own view, which onCreateView must assign first.
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refreshLayout);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
    }

    public void initAdapter() {
        mAdapter = getOrderAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation();
        mAdapter.setEmptyView(View.inflate(getActivity(), R.layout.item_empty, null));
        mAdapter.setOnItemChildClickListener(this);
        //头布局下拉刷新监听
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(true);
                refreshState = Constant.RefreshState.STATE_REFRESH;
                page = 1;
                getRefreshData();
                refreshLayout.setRefreshing(false);
            }
        });
        // Reset each time a view is created, so a tab shown again counts pages from 1, in line
        // with its refresh.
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

    protected abstract void getRefreshData();

    protected abstract void getLoadData(int page);

    @NonNull
    public abstract BaseQuickAdapter getOrderAdapter();

    /**
     * Redraws every row from the adapter's current data without touching page or refreshState.
     */
    public void updatedata() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
    }
}
