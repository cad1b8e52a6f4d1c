/*
 * Connects a GroupOrderDetailsActivity to its views. The constructor resolves each id under the
 * root in a fixed order, assigns 36 typed views into the activity's fields, and for 13 ids also
 * attaches a debounced listener that forwards to onViewClicked while keeping the view in a local
 * field. Twelve of the 13 clickable views are also activity fields; click_details only has a
 * listener. unbind nulls the 36 fields first and then detaches the 13 listeners through the local
 * references, because the activity fields are already null by then.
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
 * Binds the views of GroupOrderDetailsActivity (activity_order_group) and sends every click to
 * target.onViewClicked. unbind() undoes it; a second unbind() throws.
 */
public class GroupOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null afterwards, which makes a second
   * unbind throw.
   */
  private GroupOrderDetailsActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View titleLeftView;

  private View llCompanyinfoView;

  private View llGroupinfoView;

  private View llLaborinfoView;

  private View tvLabortelView;

  private View clickAgreeView;

  private View clickRefusedView;

  private View clickDeleteView;

  private View tvGrouptelView;

  private View tvCompanytelView;

  private View clickCompleteView;

  private View clickClockView;

  /**
   * click_details has no matching activity field, so this is the only reference unbind can use to
   * detach its listener.
   */
  private View clickDetailsView;

  @UiThread
  public GroupOrderDetailsActivity_ViewBinding(GroupOrderDetailsActivity target) {
    // Uses the window's decor view as the root, so the activity's content must be set before this
    // binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupOrderDetailsActivity_ViewBinding(final GroupOrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // titleLeft is found once as a plain View, cast to LinearLayout for the field, and the same
    // object gets the listener. The message names both the field and the method, so an error for a
    // missing id says which binding failed.
    view = Utils.findRequiredView(source, R.id.titleLeft, "field 'titleLeft' and method 'onViewClicked'");
    target.titleLeft = Utils.castView(view, R.id.titleLeft, "field 'titleLeft'", LinearLayout.class);
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every debounced click in this class reaches the same onViewClicked, which has to branch
        // on p0's id.
        target.onViewClicked(p0);
      }
    });
    // titleContent, imageView and tv_statetitle are display-only: they become fields but get no
    // listener.
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tv_statetitle = Utils.findRequiredViewAsType(source, R.id.tv_statetitle, "field 'tv_statetitle'", TextView.class);
    // The three info blocks act both as fields the activity can fill and as click targets, so each
    // takes the combined lookup-cast-listen path.
    view = Utils.findRequiredView(source, R.id.ll_companyinfo, "field 'll_companyinfo' and method 'onViewClicked'");
    target.ll_companyinfo = Utils.castView(view, R.id.ll_companyinfo, "field 'll_companyinfo'", LinearLayout.class);
    llCompanyinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_groupinfo, "field 'll_groupinfo' and method 'onViewClicked'");
    target.ll_groupinfo = Utils.castView(view, R.id.ll_groupinfo, "field 'll_groupinfo'", LinearLayout.class);
    llGroupinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_laborinfo, "field 'll_laborinfo' and method 'onViewClicked'");
    target.ll_laborinfo = Utils.castView(view, R.id.ll_laborinfo, "field 'll_laborinfo'", LinearLayout.class);
    llLaborinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imageView1 to imageView3 and the labels after them are plain typed lookups; renaming any of
    // these ids in the layout makes binding throw here.
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'imageView1'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.tv_t1 = Utils.findRequiredViewAsType(source, R.id.tv_t1, "field 'tv_t1'", TextView.class);
    target.tv_t2 = Utils.findRequiredViewAsType(source, R.id.tv_t2, "field 'tv_t2'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_orange = Utils.findRequiredViewAsType(source, R.id.tv_orange, "field 'tv_orange'", TextView.class);
    target.tv_turquoise = Utils.findRequiredViewAsType(source, R.id.tv_turquoise, "field 'tv_turquoise'", TextView.class);
    target.iv_laborhead = Utils.findRequiredViewAsType(source, R.id.iv_laborhead, "field 'iv_laborhead'", ImageView.class);
    target.iv_laborsex = Utils.findRequiredViewAsType(source, R.id.iv_laborsex, "field 'iv_laborsex'", ImageView.class);
    target.tv_laborusername = Utils.findRequiredViewAsType(source, R.id.tv_laborusername, "field 'tv_laborusername'", TextView.class);
    // The labourer's phone label is clickable as well as bound, and its view is kept in
    // tvLabortelView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_labortel, "field 'tv_labortel' and method 'onViewClicked'");
    target.tv_labortel = Utils.castView(view, R.id.tv_labortel, "field 'tv_labortel'", TextView.class);
    tvLabortelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // click_agree, click_refused and click_delete are cast to LinearLayout, so each has to stay a
    // LinearLayout (or a subclass) in the layout.
    view = Utils.findRequiredView(source, R.id.click_agree, "field 'click_agree' and method 'onViewClicked'");
    target.click_agree = Utils.castView(view, R.id.click_agree, "field 'click_agree'", LinearLayout.class);
    clickAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_refused, "field 'click_refused' and method 'onViewClicked'");
    target.click_refused = Utils.castView(view, R.id.click_refused, "field 'click_refused'", LinearLayout.class);
    clickRefusedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_delete, "field 'click_delete' and method 'onViewClicked'");
    target.click_delete = Utils.castView(view, R.id.click_delete, "field 'click_delete'", LinearLayout.class);
    clickDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_grouphead = Utils.findRequiredViewAsType(source, R.id.iv_grouphead, "field 'iv_grouphead'", ImageView.class);
    target.tv_groupname = Utils.findRequiredViewAsType(source, R.id.tv_groupname, "field 'tv_groupname'", TextView.class);
    target.iv_groupsex = Utils.findRequiredViewAsType(source, R.id.iv_groupsex, "field 'iv_groupsex'", ImageView.class);
    // The group's phone label follows the same pattern as the labourer's, with its own kept view
    // tvGrouptelView.
    view = Utils.findRequiredView(source, R.id.tv_grouptel, "field 'tv_grouptel' and method 'onViewClicked'");
    target.tv_grouptel = Utils.castView(view, R.id.tv_grouptel, "field 'tv_grouptel'", TextView.class);
    tvGrouptelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_groupusername = Utils.findRequiredViewAsType(source, R.id.tv_groupusername, "field 'tv_groupusername'", TextView.class);
    target.iv_companyhead = Utils.findRequiredViewAsType(source, R.id.iv_companyhead, "field 'iv_companyhead'", ImageView.class);
    target.tv_companytitle = Utils.findRequiredViewAsType(source, R.id.tv_companytitle, "field 'tv_companytitle'", TextView.class);
    target.iv_companysex = Utils.findRequiredViewAsType(source, R.id.iv_companysex, "field 'iv_companysex'", ImageView.class);
    target.tv_companyusername = Utils.findRequiredViewAsType(source, R.id.tv_companyusername, "field 'tv_companyusername'", TextView.class);
    // The company's phone label is the third phone view with a listener; all three reach
    // onViewClicked and differ only by id.
    view = Utils.findRequiredView(source, R.id.tv_companytel, "field 'tv_companytel' and method 'onViewClicked'");
    target.tv_companytel = Utils.castView(view, R.id.tv_companytel, "field 'tv_companytel'", TextView.class);
    tvCompanytelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // click_complete and click_clock are both fields and click sources, like the other action rows
    // above.
    view = Utils.findRequiredView(source, R.id.click_complete, "field 'click_complete' and method 'onViewClicked'");
    target.click_complete = Utils.castView(view, R.id.click_complete, "field 'click_complete'", LinearLayout.class);
    clickCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_clock, "field 'click_clock' and method 'onViewClicked'");
    target.click_clock = Utils.castView(view, R.id.click_clock, "field 'click_clock'", LinearLayout.class);
    clickClockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_companynum = Utils.findRequiredViewAsType(source, R.id.tv_companynum, "field 'tv_companynum'", TextView.class);
    // The field and the id share the same spelling; both have to change together or the lookup
    // fails.
    target.tv_companypushtiem = Utils.findRequiredViewAsType(source, R.id.tv_companypushtiem, "field 'tv_companypushtiem'", TextView.class);
    // click_details is looked up only for its listener; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.click_details, "method 'onViewClicked'");
    clickDetailsView = view;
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
    GroupOrderDetailsActivity target = this.target;
    // Rejects a second unbind before touching anything; this.target is cleared right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the 36 fields in the same order the constructor set them; a field added to the
    // constructor needs a matching line here.
    target.titleLeft = null;
    target.titleContent = null;
    target.imageView = null;
    target.tv_statetitle = null;
    target.ll_companyinfo = null;
    target.ll_groupinfo = null;
    target.ll_laborinfo = null;
    target.imageView1 = null;
    target.imageView2 = null;
    target.imageView3 = null;
    target.tv_t1 = null;
    target.tv_t2 = null;
    target.tv_title = null;
    target.tv_orange = null;
    target.tv_turquoise = null;
    target.iv_laborhead = null;
    target.iv_laborsex = null;
    target.tv_laborusername = null;
    target.tv_labortel = null;
    target.click_agree = null;
    target.click_refused = null;
    target.click_delete = null;
    target.iv_grouphead = null;
    target.tv_groupname = null;
    target.iv_groupsex = null;
    target.tv_grouptel = null;
    target.tv_groupusername = null;
    target.iv_companyhead = null;
    target.tv_companytitle = null;
    target.iv_companysex = null;
    target.tv_companyusername = null;
    target.tv_companytel = null;
    target.click_complete = null;
    target.click_clock = null;
    target.tv_companynum = null;
    target.tv_companypushtiem = null;

    // Listeners are removed after the fields because they are reached through the kept views, not
    // the activity; each listener captures target and would otherwise keep the activity reachable.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    llCompanyinfoView.setOnClickListener(null);
    llCompanyinfoView = null;
    llGroupinfoView.setOnClickListener(null);
    llGroupinfoView = null;
    llLaborinfoView.setOnClickListener(null);
    llLaborinfoView = null;
    tvLabortelView.setOnClickListener(null);
    tvLabortelView = null;
    clickAgreeView.setOnClickListener(null);
    clickAgreeView = null;
    clickRefusedView.setOnClickListener(null);
    clickRefusedView = null;
    clickDeleteView.setOnClickListener(null);
    clickDeleteView = null;
    tvGrouptelView.setOnClickListener(null);
    tvGrouptelView = null;
    tvCompanytelView.setOnClickListener(null);
    tvCompanytelView = null;
    clickCompleteView.setOnClickListener(null);
    clickCompleteView = null;
    clickClockView.setOnClickListener(null);
    clickClockView = null;
    // The listener-only view is detached last, through the one reference the binding kept for it.
    clickDetailsView.setOnClickListener(null);
    clickDetailsView = null;
  }
}
