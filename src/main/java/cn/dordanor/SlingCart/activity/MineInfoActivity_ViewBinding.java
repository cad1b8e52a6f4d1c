/*
 * Binds MineInfoActivity's views and click handlers. The constructor looks up each required view
 * in the source view and stores it in the activity's fields. It also attaches a debouncing click
 * listener to seven views, and every one of them calls onViewClicked(View). Each clickable view is
 * kept in a private field so that unbind can remove its listener later. unbind may run once after
 * construction: it nulls the activity's view fields and detaches every listener, and a second call
 * throws IllegalStateException.
 */
package cn.dordanor.SlingCart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dordanor.SlingCart.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MineInfoActivity target;

  /**
   * This field and the six below hold the clickable views only so that unbind can clear their
   * listeners; each is assigned once in the constructor.
   */
  private View view2131231388;

  private View view2131231233;

  private View view2131230842;

  private View view2131230819;

  private View view2131230822;

  private View view2131230849;

  private View view2131230884;

  @UiThread
  public MineInfoActivity_ViewBinding(MineInfoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set; otherwise the required-view lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInfoActivity_ViewBinding(final MineInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent or the view has another type, so a layout
    // missing any of these ids fails here rather than later with a null field. The description
    // string only feeds the error message.
    target.visibleProject = Utils.findRequiredViewAsType(source, R.id.visible_project, "field 'visibleProject'", LinearLayout.class);
    target.visibleGroup = Utils.findRequiredViewAsType(source, R.id.visible_group, "field 'visibleGroup'", LinearLayout.class);
    // visible_people is both a field and a click target, so it is looked up once as a plain View.
    // It is then cast to RelativeLayout for the field, while the same instance receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.visible_people, "field 'visiblePeople' and method 'onViewClicked'");
    target.visiblePeople = Utils.castView(view, R.id.visible_people, "field 'visiblePeople'", RelativeLayout.class);
    view2131231388 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.visibleIdentity = Utils.findRequiredViewAsType(source, R.id.visible_identity, "field 'visibleIdentity'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.ivBusiness = Utils.findRequiredViewAsType(source, R.id.iv_business, "field 'ivBusiness'", ImageView.class);
    target.iv_businesscer = Utils.findRequiredViewAsType(source, R.id.iv_businesscer, "field 'iv_businesscer'", ImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_usertel = Utils.findRequiredViewAsType(source, R.id.tv_usertel, "field 'tv_usertel'", TextView.class);
    target.tv_usersex = Utils.findRequiredViewAsType(source, R.id.tv_usersex, "field 'tv_usersex'", TextView.class);
    target.tv_usernum = Utils.findRequiredViewAsType(source, R.id.tv_usernum, "field 'tv_usernum'", TextView.class);
    target.tv_companyname = Utils.findRequiredViewAsType(source, R.id.tv_companyname, "field 'tv_companyname'", TextView.class);
    target.tv_companyarea = Utils.findRequiredViewAsType(source, R.id.tv_companyarea, "field 'tv_companyarea'", TextView.class);
    target.tv_companynum = Utils.findRequiredViewAsType(source, R.id.tv_companynum, "field 'tv_companynum'", TextView.class);
    target.tv_companyadress = Utils.findRequiredViewAsType(source, R.id.tv_companyadress, "field 'tv_companyadress'", TextView.class);
    target.tv_groupname = Utils.findRequiredViewAsType(source, R.id.tv_groupname, "field 'tv_groupname'", TextView.class);
    // titleRight and the click_* views below are bound only for clicks, with no activity field.
    // The clicked view is passed through so that one handler can serve all seven.
    view = Utils.findRequiredView(source, R.id.titleRight, "method 'onViewClicked'");
    view2131231233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_head, "method 'onViewClicked'");
    view2131230842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_business, "method 'onViewClicked'");
    view2131230819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_certification, "method 'onViewClicked'");
    view2131230822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_location, "method 'onViewClicked'");
    view2131230849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_updrade, "method 'onViewClicked'");
    view2131230884 = view;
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
    MineInfoActivity target = this.target;
    // Guards against a second unbind. The target is cleared before anything else so the binding
    // cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views once unbound.
    target.visibleProject = null;
    target.visibleGroup = null;
    target.visiblePeople = null;
    target.visibleIdentity = null;
    target.ivHead = null;
    target.ivBusiness = null;
    target.iv_businesscer = null;
    target.tv_username = null;
    target.tv_usertel = null;
    target.tv_usersex = null;
    target.tv_usernum = null;
    target.tv_companyname = null;
    target.tv_companyarea = null;
    target.tv_companynum = null;
    target.tv_companyadress = null;
    target.tv_groupname = null;

    // Removing each listener means the views no longer hold the anonymous listeners, which
    // reference the activity.
    view2131231388.setOnClickListener(null);
    view2131231388 = null;
    view2131231233.setOnClickListener(null);
    view2131231233 = null;
    view2131230842.setOnClickListener(null);
    view2131230842 = null;
    view2131230819.setOnClickListener(null);
    view2131230819 = null;
    view2131230822.setOnClickListener(null);
    view2131230822 = null;
    view2131230849.setOnClickListener(null);
    view2131230849 = null;
    view2131230884.setOnClickListener(null);
    view2131230884 = null;
  }
}
