/*
 * Fragment form of the tabbed pager. onCreateView inflates the subclass layout, then builds the
 * fragment list before wiring the subclass adapter to the ViewPager and linking the TabLayout to
 * it. It has no title bar and reads no starting position.
 */
package cn.dordanor.SlingCart.activity.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.adapter.BasePageFragmentAdapter;
import cn.dordanor.SlingCart.util.ToolUtil;

public abstract class BasePagerFragment extends Fragment {
    private TabLayout mtabLayout;
    private ViewPager viewPager;
    private View view;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Stored before initView because initViewPager looks up the pager and tabs inside this
        // view rather than in the activity.
        view = View.inflate(getActivity(), setLayoutId(), null);
        initView();
        return view;
    }

    protected void initView() {
        // The fragment list must exist before getPagerAdapter is called in initViewPager.
        initFragmentList();
        initViewPager();
    }
    private void initViewPager() {
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        mtabLayout = (TabLayout) view.findViewById(R.id.vptable);
        BasePageFragmentAdapter pagerAdapter = getPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        mtabLayout.setupWithViewPager(viewPager);
        // Waits until the tab layout has been laid out, so the indicator is adjusted on tabs that
        // have sizes.
        mtabLayout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator();
            }
        });
    }
    /**
     * Overridable hook for a different indicator setup.
     */
    protected void setIndicator() {
        ToolUtil.setIndicator(mtabLayout, 22, 22);
    }

    protected abstract BasePageFragmentAdapter getPagerAdapter();

    protected abstract int setLayoutId();

    protected abstract void initFragmentList();
}
