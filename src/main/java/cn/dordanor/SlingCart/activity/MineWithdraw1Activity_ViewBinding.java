/*
 * Connects MineWithdraw1Activity to its layout. The constructor assigns the amount field, the card
 * list and the balance text from views found under the given root, which defaults to the window's
 * decor view. It routes the commit button through a debouncing listener to onViewClicked. unbind
 * clears those fields and the listener, and throws if it is called a second time.
 */
package cn.dordanor.SlingCart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dordanor.SlingCart.R;

public class MineWithdraw1Activity_ViewBinding implements Unbinder {
  private MineWithdraw1Activity target;

  private View clickCommit;

  @UiThread
  public MineWithdraw1Activity_ViewBinding(MineWithdraw1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineWithdraw1Activity_ViewBinding(final MineWithdraw1Activity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view has another type, so a
    // layout change shows up as soon as the screen opens.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.click_commit, "method 'onViewClicked'");
    clickCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineWithdraw1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used, so a repeat unbind hits the exception
    // above.
    this.target = null;

    target.etMoney = null;
    target.recyclerView = null;
    target.tv_account = null;

    // Removing the listener drops its captured reference to the activity.
    clickCommit.setOnClickListener(null);
    clickCommit = null;
  }
}
