/*
 * Finds FirstActivity's five tappable views: login, person, company, the title's right button and
 * group. Each one sends its taps to onViewClicked, which tells them apart by view id. No activity
 * fields are bound, so binding only attaches listeners and keeps each view for unbind. The
 * one-argument constructor uses the activity window's decor view as the search root.
 */
package cn.dordanor.SlingCart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dordanor.SlingCart.R;

public class FirstActivity_ViewBinding implements Unbinder {
  private FirstActivity target;

  private View view2131230850;

  private View view2131230857;

  private View view2131230825;

  private View view2131231233;

  private View view2131230840;

  @UiThread
  public FirstActivity_ViewBinding(FirstActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstActivity_ViewBinding(final FirstActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView fails if its id is absent, so the layout must contain all five views
    // for binding to succeed.
    view = Utils.findRequiredView(source, R.id.click_login, "method 'onViewClicked'");
    view2131230850 = view;
    // All five listeners forward the same way, and the switch in onViewClicked is what separates
    // them; each one debounces rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_person, "method 'onViewClicked'");
    view2131230857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_company, "method 'onViewClicked'");
    view2131230825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleRight, "method 'onViewClicked'");
    view2131231233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_group, "method 'onViewClicked'");
    view2131230840 = view;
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
    // Only target is cleared because no activity fields were bound, and a second call throws.
    // Detaching each listener stops the views from calling into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view2131230850.setOnClickListener(null);
    view2131230850 = null;
    view2131230857.setOnClickListener(null);
    view2131230857 = null;
    view2131230825.setOnClickListener(null);
    view2131230825 = null;
    view2131231233.setOnClickListener(null);
    view2131231233 = null;
    view2131230840.setOnClickListener(null);
    view2131230840 = null;
  }
}
