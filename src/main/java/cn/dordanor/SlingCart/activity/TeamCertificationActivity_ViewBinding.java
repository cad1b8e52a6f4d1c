/*
 * Wires TeamCertificationActivity to its layout. The constructor looks up eight views into the
 * activity's fields. It gives five clickable views a debounced listener that passes the tapped
 * view to target.onViewClicked, where the activity switches on the view's id. unbind may run once,
 * and it drops every reference in both directions.
 */
package cn.dordanor.SlingCart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dordanor.SlingCart.R;

public class TeamCertificationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here means the bindings are already cleared.
   */
  private TeamCertificationActivity target;

  /**
   * Kept only so unbind can detach the iv_back listener. The next four view fields do the same for
   * click_idcard1, click_idcard2, click_commit and click_sex, in that order.
   */
  private View view2131231015;

  private View view2131230843;

  private View view2131230844;

  private View view2131230824;

  private View view2131230877;

  @UiThread
  public TeamCertificationActivity_ViewBinding(TeamCertificationActivity target) {
    // Searching from the window's decor view lets any view in the activity's hierarchy be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamCertificationActivity_ViewBinding(final TeamCertificationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or has another type. A layout
    // change therefore fails at bind time, not as a later null.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_idcarenum = Utils.findRequiredViewAsType(source, R.id.et_idcarenum, "field 'et_idcarenum'", EditText.class);
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.et_teamname = Utils.findRequiredViewAsType(source, R.id.et_teamname, "field 'et_teamname'", EditText.class);
    target.iv_idcard1 = Utils.findRequiredViewAsType(source, R.id.iv_idcard1, "field 'iv_idcard1'", ImageView.class);
    target.iv_idcard2 = Utils.findRequiredViewAsType(source, R.id.iv_idcard2, "field 'iv_idcard2'", ImageView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131231015 = view;
    // The debouncing base class ignores further clicks until a posted re-enable runs, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_idcard1, "method 'onViewClicked'");
    view2131230843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_idcard2, "method 'onViewClicked'");
    view2131230844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_commit, "method 'onViewClicked'");
    view2131230824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_sex, "method 'onViewClicked'");
    view2131230877 = view;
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
    TeamCertificationActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_idcarenum = null;
    target.et_tel = null;
    target.tv_sex = null;
    target.et_teamname = null;
    target.iv_idcard1 = null;
    target.iv_idcard2 = null;
    target.tv_reason = null;

    // Each anonymous listener captured target, so removing the listeners stops the views from
    // keeping the activity reachable.
    view2131231015.setOnClickListener(null);
    view2131231015 = null;
    view2131230843.setOnClickListener(null);
    view2131230843 = null;
    view2131230844.setOnClickListener(null);
    view2131230844 = null;
    view2131230824.setOnClickListener(null);
    view2131230824 = null;
    view2131230877.setOnClickListener(null);
    view2131230877 = null;
  }
}
