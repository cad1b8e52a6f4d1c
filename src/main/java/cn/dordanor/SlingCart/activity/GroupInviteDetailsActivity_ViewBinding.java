/*
 * Connects a GroupInviteDetailsActivity to its views. The constructor looks up each id under the
 * root view, stores typed views in the activity's fields and attaches debounced listeners that
 * forward to onViewClicked, keeping each clickable view in a field of its own. unbind reverses
 * this once: it clears the activity's fields, then detaches the listeners; a second call throws
 * IllegalStateException. Binding has to happen after the content view is set, because every lookup
 * searches the existing view tree.
 */
package cn.dordanor.SlingCart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.widget.NoScrollListView;

/**
 * Binds the views of GroupInviteDetailsActivity (activity_teamprojectdetails) and sends the clicks
 * on iv_back, click_adress, tv_grouptel and tv_submit to target.onViewClicked.
 */
public class GroupInviteDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private GroupInviteDetailsActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View tvGrouptelView;

  /**
   * Kept apart from target.tv_submit because unbind nulls the activity fields before it removes
   * listeners, so it needs its own reference.
   */
  private View tvSubmitView;

  private View ivBackView;

  private View clickAdressView;

  /**
   * Uses the window's decor view as the root, so lookups cover the whole window; the window must
   * already have its content.
   */
  @UiThread
  public GroupInviteDetailsActivity_ViewBinding(GroupInviteDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupInviteDetailsActivity_ViewBinding(final GroupInviteDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type, so a layout change fails here at bind time instead of later.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_publishtime = Utils.findRequiredViewAsType(source, R.id.tv_publishtime, "field 'tv_publishtime'", TextView.class);
    target.tv_companyarea = Utils.findRequiredViewAsType(source, R.id.tv_companyarea, "field 'tv_companyarea'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_stayarrange = Utils.findRequiredViewAsType(source, R.id.tv_stayarrange, "field 'tv_stayarrange'", TextView.class);
    target.tv_worktime = Utils.findRequiredViewAsType(source, R.id.tv_worktime, "field 'tv_worktime'", TextView.class);
    target.tv_paytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tv_paytype'", TextView.class);
    target.etv_projectintroduce = Utils.findRequiredViewAsType(source, R.id.etv_projectintroduce, "field 'etv_projectintroduce'", TextView.class);
    // The layout element for lv_projectlist has to be a NoScrollListView or a subclass of it, or
    // the typed lookup fails.
    target.lv_projectlist = Utils.findRequiredViewAsType(source, R.id.lv_projectlist, "field 'lv_projectlist'", NoScrollListView.class);
    target.ll_groupinfo = Utils.findRequiredViewAsType(source, R.id.ll_groupinfo, "field 'll_groupinfo'", LinearLayout.class);
    target.iv_groupheader = Utils.findRequiredViewAsType(source, R.id.iv_groupheader, "field 'iv_groupheader'", ImageView.class);
    target.tv_groupname = Utils.findRequiredViewAsType(source, R.id.tv_groupname, "field 'tv_groupname'", TextView.class);
    target.iv_groupsex = Utils.findRequiredViewAsType(source, R.id.iv_groupsex, "field 'iv_groupsex'", ImageView.class);
    target.tv_groupname1 = Utils.findRequiredViewAsType(source, R.id.tv_groupname1, "field 'tv_groupname1'", TextView.class);
    // tv_grouptel is both a field and a click source, so it is found once as a plain View, cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_grouptel, "field 'tv_grouptel' and method 'onViewClicked'");
    target.tv_grouptel = Utils.castView(view, R.id.tv_grouptel, "field 'tv_grouptel'", TextView.class);
    tvGrouptelView = view;
    // The debounced listener keeps a fast double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clicks go to the same handler, which has to tell them apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    target.ll_companyinfo = Utils.findRequiredViewAsType(source, R.id.ll_companyinfo, "field 'll_companyinfo'", LinearLayout.class);
    target.iv_userheader = Utils.findRequiredViewAsType(source, R.id.iv_userheader, "field 'iv_userheader'", ImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.iv_usersex = Utils.findRequiredViewAsType(source, R.id.iv_usersex, "field 'iv_usersex'", ImageView.class);
    target.tv_companyname = Utils.findRequiredViewAsType(source, R.id.tv_companyname, "field 'tv_companyname'", TextView.class);
    target.tv_usertel = Utils.findRequiredViewAsType(source, R.id.tv_usertel, "field 'tv_usertel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back has no field in the activity; only its listener is needed, so the lookup message
    // names just the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // click_adress is also listener-only; clickAdressView is the only reference unbind has to it.
    view = Utils.findRequiredView(source, R.id.click_adress, "method 'onViewClicked'");
    clickAdressView = view;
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
    GroupInviteDetailsActivity target = this.target;
    // Rejects a second unbind; this.target is cleared straight after, before any other work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds views once the bindings are released.
    target.title = null;
    target.tv_title = null;
    target.tv_num = null;
    target.tv_publishtime = null;
    target.tv_companyarea = null;
    target.tv_area = null;
    target.tv_distance = null;
    target.tv_stayarrange = null;
    target.tv_worktime = null;
    target.tv_paytype = null;
    target.etv_projectintroduce = null;
    target.lv_projectlist = null;
    target.ll_groupinfo = null;
    target.iv_groupheader = null;
    target.tv_groupname = null;
    target.iv_groupsex = null;
    target.tv_groupname1 = null;
    target.tv_grouptel = null;
    target.ll_companyinfo = null;
    target.iv_userheader = null;
    target.tv_username = null;
    target.iv_usersex = null;
    target.tv_companyname = null;
    target.tv_usertel = null;
    target.tv_submit = null;

    // Each listener captures target, so removing them stops the views from keeping the activity
    // reachable.
    tvGrouptelView.setOnClickListener(null);
    tvGrouptelView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    clickAdressView.setOnClickListener(null);
    clickAdressView = null;
  }
}
