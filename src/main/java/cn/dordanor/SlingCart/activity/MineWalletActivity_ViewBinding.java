/*
 * Connects MineWalletActivity to its layout. The constructor finds the total text view and the
 * three buttons under the given root, which defaults to the window's decor view. It routes each
 * button through a debouncing listener to the single onViewClicked method, which tells the buttons
 * apart by id. unbind undoes this by clearing the activity's field and every listener, and it can
 * run only once.
 */
package cn.dordanor.SlingCart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dordanor.SlingCart.R;

public class MineWalletActivity_ViewBinding implements Unbinder {
  private MineWalletActivity target;

  private View clickWithdraw;
  private View clickRecoed;
  private View clickRecharge;

  @UiThread
  public MineWalletActivity_ViewBinding(MineWalletActivity target) {
    // Using the decor view as the root lets the lookups cover the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineWalletActivity_ViewBinding(final MineWalletActivity target, View source) {
    this.target = target;

    // If the id is missing or the view has another type, binding fails with a message naming the
    // field, so a layout mismatch shows up as soon as the screen opens.
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.click_withdraw, "method 'onViewClicked'");
    clickWithdraw = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not start two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_recoed, "method 'onViewClicked'");
    clickRecoed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_recharge, "method 'onViewClicked'");
    clickRecharge = view;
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
    MineWalletActivity target = this.target;
    // Setting target to null before anything else makes a second unbind throw instead of touching
    // views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotal = null;

    // Each anonymous listener captures target, so removing the listeners also drops those
    // references to the activity.
    clickWithdraw.setOnClickListener(null);
    clickWithdraw = null;
    clickRecoed.setOnClickListener(null);
    clickRecoed = null;
    clickRecharge.setOnClickListener(null);
    clickRecharge = null;
  }
}
