/*
 * Binds FeedbackActivity's annotated fields to views in a layout, routes taps on the commit button
 * and on the left title button to onViewClicked, and undoes both in unbind. The one-argument
 * constructor searches the activity window's decor view, while the two-argument one takes any root
 * view. Each click view is kept in a field so unbind can detach its listener. unbind may run once,
 * and a second call throws IllegalStateException.
 */
package cn.dordanor.SlingCart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dordanor.SlingCart.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View view2131230824;

  private View view2131231232;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    // click_commit is both a field and a click target, so the looked-up view is cast into the
    // field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.click_commit, "field 'click_commit' and method 'onViewClicked'");
    target.click_commit = Utils.castView(view, R.id.click_commit, "field 'click_commit'", RelativeLayout.class);
    view2131230824 = view;
    // The debouncing listener ignores taps that arrive before it has re-armed after the previous
    // tap, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    // titleLeft has no field in the activity; it is looked up only to receive the click listener.
    view = Utils.findRequiredView(source, R.id.titleLeft, "method 'onViewClicked'");
    view2131231232 = view;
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
    // The target is copied to a local so the field can be cleared first, and the activity's fields
    // are then nulled through the local.
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_title = null;
    target.et_content = null;
    target.click_commit = null;
    target.titleContent = null;
    target.tv_num = null;

    view2131230824.setOnClickListener(null);
    view2131230824 = null;
    view2131231232.setOnClickListener(null);
    view2131231232 = null;
  }
}
