/*
 * Fills the shared recycler layout with placeholder rows through OrderAdapter, using the same item
 * layout as the order list. initData builds ten "2" entries and then calls initAdapter, which gets
 * its adapter from getOrderAdapter. Load-more appends another ten and then ends paging; refresh
 * and item child clicks are left empty.
 */
package cn.dordanor.SlingCart.activity.fragment;

import android.support.annotation.NonNull;
import android.view.View;

import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.adapter.OrderAdapter;
import cn.dordanor.SlingCart.activity.base.BaseRecyclerFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecruitmentFragment extends BaseRecyclerFragment {
  private List rows;

  @Override protected void initData() {
    rows = new ArrayList();
    for (int i = 0; i < 10; i++) {
      rows.add("2");
    }
    // The adapter is created from rows, so rows has to exist and be filled before this call.
    initAdapter();
  }

  @NonNull @Override public BaseQuickAdapter getOrderAdapter() {
    return new OrderAdapter(R.layout.item_order, rows);
  }

  @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

  }

  @Override protected void getLoadData(int page) {

    List data = new ArrayList();
    for (int i = 0; i < 10; i++) {
      data.add("2");
    }
    mAdapter.addData(data);
    // loadMoreEnd follows completion of the first append, so no further load-more requests follow;
    // a second batch of ten is the most ever shown.
    mAdapter.loadMoreComplete();
    mAdapter.loadMoreEnd();
  }

  @Override protected void getRefreshData() {

  }

  @Override public int setLayoutId() {
    return R.layout.layout_base_recycler;
  }
}
