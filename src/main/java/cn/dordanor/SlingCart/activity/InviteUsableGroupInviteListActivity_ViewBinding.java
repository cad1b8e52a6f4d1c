/*
 * Binds the invite list activity's add and save buttons to its onViewClicked handler, ButterKnife
 * style. The constructor looks up each view under the given root, failing if one is absent, and
 * attaches a debouncing listener that drops rapid repeat clicks. unbind detaches both listeners
 * and releases the references.
 */
package cn.dordanor.SlingCart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dordanor.SlingCart.R;

public class InviteUsableGroupInviteListActivity_ViewBinding implements Unbinder {
    private InviteUsableGroupInviteListActivity target;

    private View view2131231249;
    private View view2131231336;

    @UiThread
    public InviteUsableGroupInviteListActivity_ViewBinding(InviteUsableGroupInviteListActivity target) {
        // Uses the window's decor view as the root, so the activity's content must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteUsableGroupInviteListActivity_ViewBinding(final InviteUsableGroupInviteListActivity target, View source) {
        this.target = target;

        view2131231249 = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
        view2131231249.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131231336 = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        view2131231336.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131231249.setOnClickListener(null);
        view2131231249 = null;
        view2131231336.setOnClickListener(null);
        view2131231336 = null;
    }
}
