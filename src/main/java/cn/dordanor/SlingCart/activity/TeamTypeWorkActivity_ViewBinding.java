/*
 * Connects a TeamTypeWorkActivity to its layout. The constructor looks up ten text and edit views
 * into the activity's fields. It also hooks six clickable views to the activity's single
 * onViewClicked handler and keeps each clickable view in a field so unbind can detach it.
 * Construct it after the content view exists, and call unbind once when the activity is done; a
 * second call throws.
 */
package cn.dordanor.SlingCart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dordanor.SlingCart.R;

public class TeamTypeWorkActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private TeamTypeWorkActivity target;

  private View view7f080127;

  private View view7f08007f;

  private View view7f0800aa;

  private View view7f08008a;

  private View view7f080080;

  private View view7f080095;

  @UiThread
  public TeamTypeWorkActivity_ViewBinding(TeamTypeWorkActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamTypeWorkActivity_ViewBinding(final TeamTypeWorkActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException that names the quoted field if source lacks the
    // id or the view has another type. A layout missing any of these ids therefore fails at bind
    // time rather than later with a null field.
    target.tv_kind = Utils.findRequiredViewAsType(source, R.id.tv_kind, "field 'tv_kind'", TextView.class);
    target.tv_workcate = Utils.findRequiredViewAsType(source, R.id.tv_workcate, "field 'tv_workcate'", TextView.class);
    target.tv_post = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tv_post'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
    target.et_length = Utils.findRequiredViewAsType(source, R.id.et_length, "field 'et_length'", EditText.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.et_total = Utils.findRequiredViewAsType(source, R.id.et_total, "field 'et_total'", EditText.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    // All six clickable views go to the same onViewClicked, which has to tell them apart by the
    // clicked view's id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f080127 = view;
    // The debouncing listener ignores a click that lands before the previous click's reset has
    // run, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_kind, "method 'onViewClicked'");
    view7f08007f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_workcate, "method 'onViewClicked'");
    view7f0800aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_post, "method 'onViewClicked'");
    view7f08008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_level, "method 'onViewClicked'");
    view7f080080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_save, "method 'onViewClicked'");
    view7f080095 = view;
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
    TeamTypeWorkActivity target = this.target;
    // A second unbind stops here, before it can touch the view fields that the first call cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the view tree.
    target.tv_kind = null;
    target.tv_workcate = null;
    target.tv_post = null;
    target.tv_level = null;
    target.et_number = null;
    target.et_length = null;
    target.et_price = null;
    target.et_total = null;
    target.tv_price = null;
    target.tv_total = null;

    // The anonymous listeners capture target, so each one is removed before its view reference is
    // dropped.
    view7f080127.setOnClickListener(null);
    view7f080127 = null;
    view7f08007f.setOnClickListener(null);
    view7f08007f = null;
    view7f0800aa.setOnClickListener(null);
    view7f0800aa = null;
    view7f08008a.setOnClickListener(null);
    view7f08008a = null;
    view7f080080.setOnClickListener(null);
    view7f080080 = null;
    view7f080095.setOnClickListener(null);
    view7f080095 = null;
  }
}
