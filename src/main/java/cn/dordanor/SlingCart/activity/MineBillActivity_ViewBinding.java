/*
 * Binds MineBillActivity's date label. The view found under tv_date is stored as the tvDate
 * TextView, and its debounced clicks call onViewClicked, which opens the date picker. unbind
 * clears the field and the listener once and throws on any later call.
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

public class MineBillActivity_ViewBinding implements Unbinder {
  private MineBillActivity target;

  /**
   * A separate reference so the listener can be removed after the activity's field has been
   * cleared.
   */
  private View tvDateView;

  @UiThread
  public MineBillActivity_ViewBinding(MineBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineBillActivity_ViewBinding(final MineBillActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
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
    MineBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;

    tvDateView.setOnClickListener(null);
    tvDateView = null;
  }
}
