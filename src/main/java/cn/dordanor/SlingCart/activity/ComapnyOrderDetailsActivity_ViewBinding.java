/*
 * Wires the order-details screen's views into fields of ComapnyOrderDetailsActivity and sends
 * every clickable view to that activity's single onViewClicked(View) method, passing the tapped
 * view so the handler can tell them apart. The constructor looks up each view under a root view.
 * It fails at once if a view is missing or of the wrong type. It keeps each clickable view in a
 * private field so its listener can be removed later. unbind() reverses all of this: it drops the
 * activity reference, nulls every bound field and removes every listener, and it may run only
 * once.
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

/**
 * Each instance serves one bind of one activity, and target is its link back to that activity from
 * construction until unbind.
 */
public class ComapnyOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind(), which relies on null here to detect a second
   * call.
   */
  private ComapnyOrderDetailsActivity target;

  /**
   * Each clickable view is kept in its own field, one per listener, so unbind can clear that
   * listener. Each is set in the constructor next to its bound field, except the one for
   * click_details, which has no field on the activity.
   */
  private View view2131231061;

  private View view2131231067;

  private View view2131231069;

  private View view2131231266;

  private View view2131231294;

  private View view2131231304;

  private View view2131231232;

  private View view2131230815;

  private View view2131230866;

  private View view2131230831;

  private View view2131230829;

  private View view2131230823;

  private View view2131230832;

  @UiThread
  public ComapnyOrderDetailsActivity_ViewBinding(ComapnyOrderDetailsActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout. The content view must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComapnyOrderDetailsActivity_ViewBinding(final ComapnyOrderDetailsActivity target,
      View source) {
    // Stored before any lookup so that unbind can reach the activity later. source may be any view
    // that contains every id used below.
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field from the string, when
    // the id is absent, and fails when the view is not of the given class. A layout change
    // therefore shows up here rather than later as a null field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_t1 = Utils.findRequiredViewAsType(source, R.id.tv_t1, "field 'tv_t1'", TextView.class);
    target.tv_t2 = Utils.findRequiredViewAsType(source, R.id.tv_t2, "field 'tv_t2'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_publishtime = Utils.findRequiredViewAsType(source, R.id.tv_publishtime, "field 'tv_publishtime'", TextView.class);
    // A clickable view takes two steps: find it once, then cast it for the field. This way the
    // same instance gets both the field and the listener, and the description names both uses for
    // the error message.
    view = Utils.findRequiredView(source, R.id.ll_companyinfo, "field 'll_companyinfo' and method 'onViewClicked'");
    target.ll_companyinfo = Utils.castView(view, R.id.ll_companyinfo, "field 'll_companyinfo'", LinearLayout.class);
    // Kept so unbind can remove the listener added next.
    view2131231061 = view;
    // DebouncingOnClickListener drops taps that arrive while an earlier tap is still being
    // handled. The anonymous listener captures target, which is why unbind has to detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this one handler, and the view itself is passed on as p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_groupinfo, "field 'll_groupinfo' and method 'onViewClicked'");
    target.ll_groupinfo = Utils.castView(view, R.id.ll_groupinfo, "field 'll_groupinfo'", LinearLayout.class);
    view2131231067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_laborinfo, "field 'll_laborinfo' and method 'onViewClicked'");
    target.ll_laborinfo = Utils.castView(view, R.id.ll_laborinfo, "field 'll_laborinfo'", LinearLayout.class);
    view2131231069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_companytitle = Utils.findRequiredViewAsType(source, R.id.tv_companytitle, "field 'tv_companytitle'", TextView.class);
    target.tv_companynum = Utils.findRequiredViewAsType(source, R.id.tv_companynum, "field 'tv_companynum'", TextView.class);
    target.tv_companypushtiem = Utils.findRequiredViewAsType(source, R.id.tv_companypushtiem, "field 'tv_companypushtiem'", TextView.class);
    target.tv_companyusername = Utils.findRequiredViewAsType(source, R.id.tv_companyusername, "field 'tv_companyusername'", TextView.class);
    target.iv_companysex = Utils.findRequiredViewAsType(source, R.id.iv_companysex, "field 'iv_companysex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_companytel, "field 'tv_companytel' and method 'onViewClicked'");
    target.tv_companytel = Utils.castView(view, R.id.tv_companytel, "field 'tv_companytel'", TextView.class);
    view2131231266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_companyhead = Utils.findRequiredViewAsType(source, R.id.iv_companyhead, "field 'iv_companyhead'", ImageView.class);
    target.iv_grouphead = Utils.findRequiredViewAsType(source, R.id.iv_grouphead, "field 'iv_grouphead'", ImageView.class);
    target.tv_groupname = Utils.findRequiredViewAsType(source, R.id.tv_groupname, "field 'tv_groupname'", TextView.class);
    target.iv_groupsex = Utils.findRequiredViewAsType(source, R.id.iv_groupsex, "field 'iv_groupsex'", ImageView.class);
    target.tv_groupusername = Utils.findRequiredViewAsType(source, R.id.tv_groupusername, "field 'tv_groupusername'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_grouptel, "field 'tv_grouptel' and method 'onViewClicked'");
    target.tv_grouptel = Utils.castView(view, R.id.tv_grouptel, "field 'tv_grouptel'", TextView.class);
    view2131231294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_laborhead = Utils.findRequiredViewAsType(source, R.id.iv_laborhead, "field 'iv_laborhead'", ImageView.class);
    target.tv_laborusername = Utils.findRequiredViewAsType(source, R.id.tv_laborusername, "field 'tv_laborusername'", TextView.class);
    target.iv_laborsex = Utils.findRequiredViewAsType(source, R.id.iv_laborsex, "field 'iv_laborsex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_labortel, "field 'tv_labortel' and method 'onViewClicked'");
    target.tv_labortel = Utils.castView(view, R.id.tv_labortel, "field 'tv_labortel'", TextView.class);
    view2131231304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleLeft, "field 'titleLeft' and method 'onViewClicked'");
    target.titleLeft = Utils.castView(view, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    view2131231232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_statetitle = Utils.findRequiredViewAsType(source, R.id.tv_statetitle, "field 'tv_statetitle'", TextView.class);
    target.tv_orange = Utils.findRequiredViewAsType(source, R.id.tv_orange, "field 'tv_orange'", TextView.class);
    target.tv_turquoise = Utils.findRequiredViewAsType(source, R.id.tv_turquoise, "field 'tv_turquoise'", TextView.class);
    view = Utils.findRequiredView(source, R.id.click_agree, "field 'click_agree' and method 'onViewClicked'");
    target.click_agree = Utils.castView(view, R.id.click_agree, "field 'click_agree'", LinearLayout.class);
    view2131230815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_refused, "field 'click_refused' and method 'onViewClicked'");
    target.click_refused = Utils.castView(view, R.id.click_refused, "field 'click_refused'", LinearLayout.class);
    view2131230866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_delete, "field 'click_delete' and method 'onViewClicked'");
    target.click_delete = Utils.castView(view, R.id.click_delete, "field 'click_delete'", LinearLayout.class);
    view2131230831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_complete, "field 'click_complete' and method 'onViewClicked'");
    target.click_complete = Utils.castView(view, R.id.click_complete, "field 'click_complete'", LinearLayout.class);
    view2131230829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_clock, "field 'click_clock' and method 'onViewClicked'");
    target.click_clock = Utils.castView(view, R.id.click_clock, "field 'click_clock'", LinearLayout.class);
    view2131230823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'imageView1'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    // click_details has no field on the activity, only a click handler, so only the view reference
    // is kept here.
    view = Utils.findRequiredView(source, R.id.click_details, "method 'onViewClicked'");
    view2131230832 = view;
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
    ComapnyOrderDetailsActivity target = this.target;
    // A second unbind call ends here, because the first call already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above still trips on any later call even if a line
    // below throws.
    this.target = null;

    // Nulling each bound field stops the activity from holding these views after unbind. Any later
    // use of them fails as a null dereference instead of touching a stale layout.
    target.tv_title = null;
    target.tv_t1 = null;
    target.tv_t2 = null;
    target.tv_num = null;
    target.tv_publishtime = null;
    target.ll_companyinfo = null;
    target.ll_groupinfo = null;
    target.ll_laborinfo = null;
    target.tv_companytitle = null;
    target.tv_companynum = null;
    target.tv_companypushtiem = null;
    target.tv_companyusername = null;
    target.iv_companysex = null;
    target.tv_companytel = null;
    target.iv_companyhead = null;
    target.iv_grouphead = null;
    target.tv_groupname = null;
    target.iv_groupsex = null;
    target.tv_groupusername = null;
    target.tv_grouptel = null;
    target.iv_laborhead = null;
    target.tv_laborusername = null;
    target.iv_laborsex = null;
    target.tv_labortel = null;
    target.titleContent = null;
    target.titleLeft = null;
    target.tv_statetitle = null;
    target.tv_orange = null;
    target.tv_turquoise = null;
    target.click_agree = null;
    target.click_refused = null;
    target.click_delete = null;
    target.click_complete = null;
    target.click_clock = null;
    target.imageView = null;
    target.imageView1 = null;
    target.imageView2 = null;
    target.imageView3 = null;

    // Each listener holds target, so removing it stops this view from keeping the activity
    // reachable. The stored view reference is then dropped too.
    view2131231061.setOnClickListener(null);
    view2131231061 = null;
    view2131231067.setOnClickListener(null);
    view2131231067 = null;
    view2131231069.setOnClickListener(null);
    view2131231069 = null;
    view2131231266.setOnClickListener(null);
    view2131231266 = null;
    view2131231294.setOnClickListener(null);
    view2131231294 = null;
    view2131231304.setOnClickListener(null);
    view2131231304 = null;
    view2131231232.setOnClickListener(null);
    view2131231232 = null;
    view2131230815.setOnClickListener(null);
    view2131230815 = null;
    view2131230866.setOnClickListener(null);
    view2131230866 = null;
    view2131230831.setOnClickListener(null);
    view2131230831 = null;
    view2131230829.setOnClickListener(null);
    view2131230829 = null;
    view2131230823.setOnClickListener(null);
    view2131230823 = null;
    view2131230832.setOnClickListener(null);
    view2131230832 = null;
  }
}
