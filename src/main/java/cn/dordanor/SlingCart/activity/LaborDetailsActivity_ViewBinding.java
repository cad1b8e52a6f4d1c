/*
 * Connects LaborDetailsActivity's annotated fields to views in its layout and routes clicks on
 * four views to its onViewClicked. The constructor finds each required view by id, casts it to the
 * field's type, and attaches debouncing click listeners. The clicked views are kept in fields so
 * unbind can detach their listeners later. unbind nulls the target's bound fields and this
 * object's references, and a second call throws.
 */
package cn.dordanor.SlingCart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dordanor.SlingCart.R;

public class LaborDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; used to detect a repeated unbind.
   */
  private LaborDetailsActivity target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View view2131231342;

  private View view2131231015;

  private View view2131230814;

  private View view2131230885;

  @UiThread
  public LaborDetailsActivity_ViewBinding(LaborDetailsActivity target) {
    // The one-argument form searches the activity's whole window, from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaborDetailsActivity_ViewBinding(final LaborDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.iv_userheader = Utils.findRequiredViewAsType(source, R.id.iv_userheader, "field 'iv_userheader'", ImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.iv_usersex = Utils.findRequiredViewAsType(source, R.id.iv_usersex, "field 'iv_usersex'", ImageView.class);
    target.tv_publishtime = Utils.findRequiredViewAsType(source, R.id.tv_publishtime, "field 'tv_publishtime'", TextView.class);
    target.tv_usertel = Utils.findRequiredViewAsType(source, R.id.tv_usertel, "field 'tv_usertel'", TextView.class);
    // tv_submit is both a field and a click source, so it is found once, cast for the field, and
    // kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view2131231342 = view;
    // The debouncing listener ignores further clicks that arrive in quick succession after the
    // first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_userarea = Utils.findRequiredViewAsType(source, R.id.tv_userarea, "field 'tv_userarea'", TextView.class);
    target.tv_workage = Utils.findRequiredViewAsType(source, R.id.tv_workage, "field 'tv_workage'", TextView.class);
    target.tv_useraddress = Utils.findRequiredViewAsType(source, R.id.tv_useraddress, "field 'tv_useraddress'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    // iv_back, click_adress and click_usertel are not fields on the target; only their listeners
    // are set.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131231015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_adress, "method 'onViewClicked'");
    view2131230814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_usertel, "method 'onViewClicked'");
    view2131230885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LaborDetailsActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_userheader = null;
    target.tv_username = null;
    target.iv_usersex = null;
    target.tv_publishtime = null;
    target.tv_usertel = null;
    target.tv_submit = null;
    target.tv_userarea = null;
    target.tv_workage = null;
    target.tv_useraddress = null;
    target.tv_distance = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    view2131231342.setOnClickListener(null);
    view2131231342 = null;
    view2131231015.setOnClickListener(null);
    view2131231015 = null;
    view2131230814.setOnClickListener(null);
    view2131230814 = null;
    view2131230885.setOnClickListener(null);
    view2131230885 = null;
  }
}
