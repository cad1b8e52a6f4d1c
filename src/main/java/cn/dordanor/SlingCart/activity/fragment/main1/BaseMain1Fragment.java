/*
 * Base for list fragments on a main screen. onCreateView inflates a layout holding one
 * RecyclerView, gives it a vertical LinearLayoutManager, then calls the subclass's initData to
 * fill it. The base also serves as the adapter's child-click listener and opens a details screen
 * chosen by the id of the clicked child view.
 */
package cn.dordanor.SlingCart.activity.fragment.main1;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.LaborDetailsActivity;
import cn.dordanor.SlingCart.activity.TeamDetailsActivity;
import cn.dordanor.SlingCart.activity.TeamProjectDetailsActivity;
import cn.dordanor.SlingCart.activity.fragment.MainFragment1;
import cn.dordanor.SlingCart.util.OpenUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public abstract class BaseMain1Fragment extends Fragment implements BaseQuickAdapter.OnItemChildClickListener {

    public View view;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public BaseQuickAdapter mAdapter;
    public List<String> list;
    public List rows;
    private MainFragment1 parenFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView runs first because it assigns recyclerView, which a subclass needs once its
        // data arrives, so initData must come after it.
        view = View.inflate(getActivity(), R.layout.layout_recycler, null);
        initView();
        initData();
        return view;
    }

    public void initView() {
        initRecycView();

    }

    private void initRecycView() {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Called from onCreateView each time the view is made, after the RecyclerView and its layout
     * manager are set.
     */
    public abstract void initData();


    /**
     * The screen opens with no extras, so the target gets no item id; a view id matching none of
     * the three cases does nothing.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ll_team:
                OpenUtil.openActivity(getActivity(), TeamDetailsActivity.class);
                break;
            case R.id.ll_labor:
                OpenUtil.openActivity(getActivity(), LaborDetailsActivity.class);
                break;
            case R.id.ll_project_recruit:
                OpenUtil.openActivity(getActivity(), TeamProjectDetailsActivity.class);
                break;
        }
    }
}
