/*
 * Wires RecruitmentActivity's view fields and click handling to its inflated layout. The
 * constructor looks up fourteen views by id and stores them in the activity's fields, then
 * attaches debouncing click listeners to nine views, all of which forward to target.onViewClicked.
 * Each clicked view is also kept in a private field here, so that unbind can later detach its
 * listener. The call order is: construct once after the activity's content view exists, then call
 * unbind exactly once. unbind nulls every stored reference.
 */
package cn.dordanor.SlingCart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dordanor.SlingCart.R;

public class RecruitmentActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private RecruitmentActivity target;

  /**
   * Each view field holds a view that received a click listener, so unbind can remove that
   * listener. Some of these views have no matching activity field (iv_back, click_sumbit and
   * others), so this field is the only reference to them.
   */
  private View view2131230883;

  private View view2131230816;

  private View view2131230813;

  private View view2131231015;

  private View view2131230880;

  private View view2131230878;

  private View view2131230856;

  private View view2131230860;

  private View view2131230893;

  /**
   * Binds against the window's decor view, so lookups search the whole activity hierarchy. The
   * layout must already be set, or the required lookups below fail.
   */
  @UiThread
  public RecruitmentActivity_ViewBinding(RecruitmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecruitmentActivity_ViewBinding(final RecruitmentActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from source or the view is not of the given
    // class. The quoted text names the field in that error message.
    target.rb_no = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rb_no'", RadioButton.class);
    target.rb_yes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rb_yes'", RadioButton.class);
    target.rgMain = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'rgMain'", RadioGroup.class);
    target.et_projectname = Utils.findRequiredViewAsType(source, R.id.et_projectname, "field 'et_projectname'", EditText.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_adress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tv_adress'", TextView.class);
    target.tv_workneed = Utils.findRequiredViewAsType(source, R.id.tv_workneed, "field 'tv_workneed'", TextView.class);
    target.tv_stayarrange = Utils.findRequiredViewAsType(source, R.id.tv_stayarrange, "field 'tv_stayarrange'", TextView.class);
    target.tv_paytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tv_paytype'", TextView.class);
    target.tv_workTime = Utils.findRequiredViewAsType(source, R.id.tv_workTime, "field 'tv_workTime'", TextView.class);
    target.tv_projectintroduce = Utils.findRequiredViewAsType(source, R.id.tv_projectintroduce, "field 'tv_projectintroduce'", TextView.class);
    // click_typework is both a field and a click source, so it is found once, cast for the field,
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.click_typework, "field 'click_typework' and method 'onViewClicked'");
    target.click_typework = Utils.castView(view, R.id.click_typework, "field 'click_typework'", RelativeLayout.class);
    view2131230883 = view;
    // The anonymous listener captures target, so while it stays attached the view keeps the
    // activity reachable. unbind removes it for that reason.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_area, "field 'click_area' and method 'onViewClicked'");
    target.click_area = Utils.castView(view, R.id.click_area, "field 'click_area'", RelativeLayout.class);
    view2131230816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_address, "field 'click_address' and method 'onViewClicked'");
    target.click_address = Utils.castView(view, R.id.click_address, "field 'click_address'", RelativeLayout.class);
    view2131230813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back only has a click handler, so no activity field is assigned and no cast is done.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131231015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_sumbit, "method 'onViewClicked'");
    view2131230880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_stayarrange, "method 'onViewClicked'");
    view2131230878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_paytype, "method 'onViewClicked'");
    view2131230856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_projectdetails, "method 'onViewClicked'");
    view2131230860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_worktime, "method 'onViewClicked'");
    view2131230893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the bindings so the activity no longer holds its views and the views no longer hold
   * listeners pointing at the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    RecruitmentActivity target = this.target;
    // Nulling this.target before anything else makes a repeated call throw here rather than clear
    // already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_no = null;
    target.rb_yes = null;
    target.rgMain = null;
    target.et_projectname = null;
    target.tv_area = null;
    target.tv_adress = null;
    target.tv_workneed = null;
    target.tv_stayarrange = null;
    target.tv_paytype = null;
    target.tv_workTime = null;
    target.tv_projectintroduce = null;
    target.click_typework = null;
    target.click_area = null;
    target.click_address = null;

    // Listeners are removed before the reference is dropped. Dropping the field alone would leave
    // the listener, and through it the activity, attached to the view.
    view2131230883.setOnClickListener(null);
    view2131230883 = null;
    view2131230816.setOnClickListener(null);
    view2131230816 = null;
    view2131230813.setOnClickListener(null);
    view2131230813 = null;
    view2131231015.setOnClickListener(null);
    view2131231015 = null;
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
    view2131230878.setOnClickListener(null);
    view2131230878 = null;
    view2131230856.setOnClickListener(null);
    view2131230856 = null;
    view2131230860.setOnClickListener(null);
    view2131230860 = null;
    view2131230893.setOnClickListener(null);
    view2131230893 = null;
  }
}
