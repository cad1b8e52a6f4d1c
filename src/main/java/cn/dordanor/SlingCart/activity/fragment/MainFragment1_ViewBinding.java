/*
 * Wires the views of a MainFragment1 layout into its fields and clears them again. The constructor
 * finds each view by id inside the given root view and casts it to the field's type. unbind later
 * nulls the same fields so the fragment no longer holds views after its layout is gone. Each
 * binding may be unbound only once.
 */
package cn.dordanor.SlingCart.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dordanor.SlingCart.R;

import com.youth.banner.Banner;

public class MainFragment1_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null afterwards marks this binding as cleared.
   */
  private MainFragment1 target;

  @UiThread
  public MainFragment1_ViewBinding(MainFragment1 target, View source) {
    this.target = target;

    // Every lookup is required, so a missing id or a view of another type makes construction fail
    // instead of leaving a null field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tv_titlecontent = Utils.findRequiredViewAsType(source, R.id.tv_ttilecontent, "field 'tv_titlecontent'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.iv_message = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'iv_message'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call hits the check above and throws.
    this.target = null;

    target.refreshLayout = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.tv_titlecontent = null;
    target.banner = null;
    target.iv_message = null;
  }
}
