/*
 * Binds MineBankCardActivity's titleRight view. The constructor looks it up in the given root
 * view, which is the window's decor view by default, and stores it on the activity as a TextView.
 * Its clicks go to onViewClicked through a debouncing listener. unbind clears both the field and
 * the listener, and may run only once.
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

public class MineBankCardActivity_ViewBinding implements Unbinder {
  private MineBankCardActivity target;

  /**
   * Kept here so unbind can still remove the click listener after the activity's field has been
   * set to null.
   */
  private View titleRightView;

  @UiThread
  public MineBankCardActivity_ViewBinding(MineBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineBankCardActivity_ViewBinding(final MineBankCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.titleRight, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.titleRight, "field 'titleRight'", TextView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleRight = null;

    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
