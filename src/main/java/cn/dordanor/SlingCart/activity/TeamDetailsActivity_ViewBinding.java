/*
 * Binds ten fields of TeamDetailsActivity to views found under the source root, and routes taps on
 * five views to target.onViewClicked through debounced listeners. iv_officialtel and tv_submit are
 * both fields and click targets, so a single lookup serves both roles. unbind undoes all of this
 * and may run only once.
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

public class TeamDetailsActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a null value means the bindings are already cleared.
   */
  private TeamDetailsActivity target;

  /**
   * The view fields exist only so unbind can detach their listeners. view2131230814 holds
   * click_adress, view2131230885 click_usertel, view2131231015 iv_back, view2131231039
   * iv_officialtel and view2131231342 tv_submit.
   */
  private View view2131230814;

  private View view2131230885;

  private View view2131231015;

  private View view2131231039;

  private View view2131231342;

  @UiThread
  public TeamDetailsActivity_ViewBinding(TeamDetailsActivity target) {
    // The decor view is the root of the whole window, so every view in the layout is reachable
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamDetailsActivity_ViewBinding(final TeamDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is absent or has another type. The
    // activity's three flow layouts are not bound here; onCreate finds them itself.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.etv_introduce = Utils.findRequiredViewAsType(source, R.id.etv_introduce, "field 'etv_introduce'", TextView.class);
    target.iv_userheader = Utils.findRequiredViewAsType(source, R.id.iv_userheader, "field 'iv_userheader'", ImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.iv_usersex = Utils.findRequiredViewAsType(source, R.id.iv_usersex, "field 'iv_usersex'", ImageView.class);
    target.tv_usertel = Utils.findRequiredViewAsType(source, R.id.tv_usertel, "field 'tv_usertel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_officialtel, "field 'iv_officialtel' and method 'onViewClicked'");
    // castView checks that the view already found is an ImageView. The same view then receives the
    // listener, so no second search is needed.
    target.iv_officialtel = Utils.castView(view, R.id.iv_officialtel, "field 'iv_officialtel'", ImageView.class);
    view2131231039 = view;
    // Debounced: rapid repeat taps are ignored until a posted re-enable runs, so a double tap
    // triggers one call or dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view2131231342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_useraddress = Utils.findRequiredViewAsType(source, R.id.tv_useraddress, "field 'tv_useraddress'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131231015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_adress, "method 'onViewClicked'");
    view2131230814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_usertel, "method 'onViewClicked'");
    view2131230885 = view;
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
    TeamDetailsActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.etv_introduce = null;
    target.iv_userheader = null;
    target.tv_username = null;
    target.iv_usersex = null;
    target.tv_usertel = null;
    // The two views that are both fields and click targets are nulled here like the rest; their
    // listeners are removed below through the view fields.
    target.iv_officialtel = null;
    target.tv_submit = null;
    target.tv_useraddress = null;
    target.tv_distance = null;

    // Each listener captured target, so removing them lets the activity be collected even if a
    // view outlives it.
    view2131231039.setOnClickListener(null);
    view2131231039 = null;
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
