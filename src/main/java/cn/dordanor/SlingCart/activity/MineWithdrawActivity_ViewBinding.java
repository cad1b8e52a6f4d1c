/*
 * Connects MineWithdrawActivity to its layout. The constructor assigns the amount field and the
 * two option icons from views under the given root, which defaults to the window's decor view. It
 * routes the two option rows and the commit button through debouncing listeners to the single
 * onViewClicked method, which tells them apart by id. unbind clears the three fields and all three
 * listeners, and it can run only once, throwing on a repeat call.
 */
package cn.dordanor.SlingCart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dordanor.SlingCart.R;

public class MineWithdrawActivity_ViewBinding implements Unbinder {
  private MineWithdrawActivity target;

  private View clickZfb;
  private View clickWx;
  private View clickCommit;

  @UiThread
  public MineWithdrawActivity_ViewBinding(MineWithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineWithdrawActivity_ViewBinding(final MineWithdrawActivity target, View source) {
    this.target = target;

    // If the id is missing or the view type does not match, binding fails at once with a message
    // naming the field.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.ivZfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'ivZfb'", ImageView.class);
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.click_zfb, "method 'onViewClicked'");
    clickZfb = view;
    // Each listener captures target, so the activity stays reachable from the view until unbind
    // removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_wx, "method 'onViewClicked'");
    clickWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    MineWithdrawActivity target = this.target;
    // A null target means unbind has already run, so the call is refused rather than clearing
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are cleared, the activity's view fields are null, so any later use of
    // them fails.
    target.etMoney = null;
    target.ivZfb = null;
    target.ivWx = null;

    clickZfb.setOnClickListener(null);
    clickZfb = null;
    clickWx.setOnClickListener(null);
    clickWx = null;
    clickCommit.setOnClickListener(null);
    clickCommit = null;
  }
}
