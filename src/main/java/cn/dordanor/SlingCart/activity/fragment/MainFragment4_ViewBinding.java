/*
 * Binds MainFragment4's views from an inflated layout, wires their clicks, and undoes both in
 * unbind. The constructor looks up each required view in source and stores a typed reference on
 * the target's fields. For each clickable view it attaches a DebouncingOnClickListener that
 * forwards to target.onViewClicked, and keeps that view in a private field so unbind can detach
 * the listener later. Because every listener calls the same handler, onViewClicked has to tell
 * views apart by their id. unbind clears the fields and listeners and can run only once per
 * binding.
 */
package cn.dordanor.SlingCart.activity.fragment;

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

public class MainFragment4_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; a null target marks the binding as cleared, and that
   * is how a second unbind call is detected.
   */
  private MainFragment4 target;

  /**
   * Each private view field keeps one clickable view so unbind can remove its listener. For views
   * bound only for clicks (wallet, wechatshare, card, bill, message, setting, call,
   * refreshLayout), the target has no field, so these fields are their only reference here.
   */
  private View view2131230859;

  private View view2131230865;

  private View view2131230870;

  private View view2131230839;

  private View view2131230864;

  private View view2131230845;

  private View view2131230886;

  private View view2131230888;

  private View view2131230821;

  private View view2131230818;

  private View view2131230851;

  private View view2131230871;

  private View view2131230820;

  private View view2131231154;

  /**
   * Touches views and sets listeners, so it must run on the UI thread. The find and cast helpers
   * throw instead of leaving a field null when an id is absent from source or has the wrong view
   * type; the quoted description only names the member in that error.
   */
  @UiThread
  public MainFragment4_ViewBinding(final MainFragment4 target, View source) {
    this.target = target;

    View view;
    // Bound without a listener, so taps on llTeam never reach onViewClicked.
    target.llTeam = Utils.findRequiredViewAsType(source, R.id.ll_team, "field 'llTeam'", LinearLayout.class);
    // Lookup and cast happen in two steps because the same View is needed both for the typed field
    // and for attaching the listener; castView fails if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.click_project, "field 'clickProject' and method 'onViewClicked'");
    target.clickProject = Utils.castView(view, R.id.click_project, "field 'clickProject'", RelativeLayout.class);
    view2131230859 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_recuit, "field 'clickRecuit' and method 'onViewClicked'");
    target.clickRecuit = Utils.castView(view, R.id.click_recuit, "field 'clickRecuit'", RelativeLayout.class);
    view2131230865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_serch, "field 'clickSerch' and method 'onViewClicked'");
    target.clickSerch = Utils.castView(view, R.id.click_serch, "field 'clickSerch'", RelativeLayout.class);
    view2131230870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_gps, "field 'clickGps' and method 'onViewClicked'");
    target.clickGps = Utils.castView(view, R.id.click_gps, "field 'clickGps'", RelativeLayout.class);
    view2131230839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_recruit1, "field 'click_recruit1' and method 'onViewClicked'");
    target.click_recruit1 = Utils.castView(view, R.id.click_recruit1, "field 'click_recruit1'", RelativeLayout.class);
    view2131230864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views for the phone number, header image and user name; no listeners are
    // attached to them.
    target.tv_userphone = Utils.findRequiredViewAsType(source, R.id.tv_userphone, "field 'tv_userphone'", TextView.class);
    target.iv_headerImg = Utils.findRequiredViewAsType(source, R.id.iv_headerImg, "field 'iv_headerImg'", ImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    view = Utils.findRequiredView(source, R.id.click_info, "field 'click_info' and method 'onViewClicked'");
    // click_info is cast to LinearLayout, unlike the RelativeLayout click targets above, so the
    // layout must declare it with that type.
    target.click_info = Utils.castView(view, R.id.click_info, "field 'click_info'", LinearLayout.class);
    view2131230845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_iden = Utils.findRequiredViewAsType(source, R.id.iv_iden, "field 'iv_iden'", ImageView.class);
    // From here on, views are bound only to route clicks, and the target gets no field for them.
    view = Utils.findRequiredView(source, R.id.click_wallet, "method 'onViewClicked'");
    view2131230886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_wechatshare, "method 'onViewClicked'");
    view2131230888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_card, "method 'onViewClicked'");
    view2131230821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_bill, "method 'onViewClicked'");
    view2131230818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_message, "method 'onViewClicked'");
    view2131230851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_setting, "method 'onViewClicked'");
    view2131230871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_call, "method 'onViewClicked'");
    view2131230820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // refreshLayout sends its clicks to the same onViewClicked handler as the menu items.
    view = Utils.findRequiredView(source, R.id.refreshLayout, "method 'onViewClicked'");
    view2131231154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call through; otherwise the target fields and the view
   * listeners stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainFragment4 target = this.target;
    // A repeated unbind fails loudly instead of calling setOnClickListener on view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the fragment from holding views after its view hierarchy is gone.
    target.llTeam = null;
    target.clickProject = null;
    target.clickRecuit = null;
    target.clickSerch = null;
    target.clickGps = null;
    target.click_recruit1 = null;
    target.tv_userphone = null;
    target.iv_headerImg = null;
    target.tv_username = null;
    target.click_info = null;
    target.iv_iden = null;

    // Each anonymous listener captured target, so removing it stops the views from keeping the
    // fragment reachable; the field is nulled after its listener is removed.
    view2131230859.setOnClickListener(null);
    view2131230859 = null;
    view2131230865.setOnClickListener(null);
    view2131230865 = null;
    view2131230870.setOnClickListener(null);
    view2131230870 = null;
    view2131230839.setOnClickListener(null);
    view2131230839 = null;
    view2131230864.setOnClickListener(null);
    view2131230864 = null;
    view2131230845.setOnClickListener(null);
    view2131230845 = null;
    view2131230886.setOnClickListener(null);
    view2131230886 = null;
    view2131230888.setOnClickListener(null);
    view2131230888 = null;
    view2131230821.setOnClickListener(null);
    view2131230821 = null;
    view2131230818.setOnClickListener(null);
    view2131230818 = null;
    view2131230851.setOnClickListener(null);
    view2131230851 = null;
    view2131230871.setOnClickListener(null);
    view2131230871 = null;
    view2131230820.setOnClickListener(null);
    view2131230820 = null;
    view2131231154.setOnClickListener(null);
    view2131231154 = null;
  }
}
