/*
 * Connects LaborReleaseActivity to its layout. The constructor puts seven views into the
 * activity's fields and attaches a click listener to eight clickable views, each of which forwards
 * to onViewClicked. It also keeps each clickable view in a field so that unbind can later clear
 * the activity's fields and detach every listener.
 */
package cn.dordanor.SlingCart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dordanor.SlingCart.R;

/**
 * One instance serves one activity; target stays set until unbind, which may run only once.
 */
public class LaborReleaseActivity_ViewBinding implements Unbinder {
    private LaborReleaseActivity target;

    /**
     * Each field holds one clickable view found in the constructor, kept only so unbind can remove
     * its listener.
     */
    private View view2131231015;
    private View view2131230891;
    private View view2131230853;
    private View view2131230816;
    private View view2131230813;
    private View view2131230835;
    private View view2131230879;
    private View view2131230846;

    @UiThread
    public LaborReleaseActivity_ViewBinding(LaborReleaseActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's content
        // view can be found beneath it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LaborReleaseActivity_ViewBinding(final LaborReleaseActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.tv_workcontent = Utils.findRequiredViewAsType(source, R.id.tv_workcontent, "field 'tv_workcontent'", TextView.class);
        target.tv_nativepalceid = Utils.findRequiredViewAsType(source, R.id.tv_nativepalceid, "field 'tv_nativepalceid'", TextView.class);
        target.et_experienceyear = Utils.findRequiredViewAsType(source, R.id.et_experienceyear, "field 'et_experienceyear'", EditText.class);
        target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_experiencedescription = Utils.findRequiredViewAsType(source, R.id.tv_experiencedescription, "field 'tv_experiencedescription'", TextView.class);
        target.tv_intention = Utils.findRequiredViewAsType(source, R.id.tv_intention, "field 'tv_intention'", TextView.class);
        // findRequiredView throws when the id is missing; here the quoted text names the handler
        // method instead.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131231015 = view;
        // The debouncing listener ignores clicks on any bound view until a runnable it posts on
        // the clicked view has run, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onViewClicked switches on p0's id, so each view passes itself through unchanged.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_workcontent, "method 'onViewClicked'");
        view2131230891 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_nativepalceid, "method 'onViewClicked'");
        view2131230853 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_area, "method 'onViewClicked'");
        view2131230816 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_address, "method 'onViewClicked'");
        view2131230813 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_experiencedescription, "method 'onViewClicked'");
        view2131230835 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Submit uses the same path, so a fast double tap does not validate twice or stack two
        // confirmation dialogs.
        view = Utils.findRequiredView(source, R.id.click_submit, "method 'onViewClicked'");
        view2131230879 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_intention, "method 'onViewClicked'");
        view2131230846 = view;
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
        LaborReleaseActivity target = this.target;
        // target is cleared before anything else, so a second call finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's bound fields drops its references to the views.
        target.tv_workcontent = null;
        target.tv_nativepalceid = null;
        target.et_experienceyear = null;
        target.tv_area = null;
        target.tv_address = null;
        target.tv_experiencedescription = null;
        target.tv_intention = null;

        // Removing each listener drops the view's reference back to the activity through the
        // anonymous listener.
        view2131231015.setOnClickListener(null);
        view2131231015 = null;
        view2131230891.setOnClickListener(null);
        view2131230891 = null;
        view2131230853.setOnClickListener(null);
        view2131230853 = null;
        view2131230816.setOnClickListener(null);
        view2131230816 = null;
        view2131230813.setOnClickListener(null);
        view2131230813 = null;
        view2131230835.setOnClickListener(null);
        view2131230835 = null;
        view2131230879.setOnClickListener(null);
        view2131230879 = null;
        view2131230846.setOnClickListener(null);
        view2131230846 = null;
    }
}
