/*
 * Robolectric tests of the launcher's routing, the guest identity chooser and the main shell's
 * tabs and release button, driven through the test helper App. Before each test, setUp takes a
 * backend from App.fresh(), and each test adds the accounts it needs through backend.store. The
 * tab assertions use shown() to find the visible fragment of the main activity. The user types
 * checked are 1, 2 and 3 for the person, group and company buttons, in that order.
 */
package cn.dordanor.SlingCart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.Store;
import cn.dordanor.SlingCart.activity.FirstActivity;
import cn.dordanor.SlingCart.activity.LaborReleaseActivity;
import cn.dordanor.SlingCart.activity.LoginActivity;
import cn.dordanor.SlingCart.activity.MainActivity;
import cn.dordanor.SlingCart.activity.ReleaseActivity;
import cn.dordanor.SlingCart.activity.fragment.MainFragment2;
import cn.dordanor.SlingCart.activity.fragment.MainFragment4;
import cn.dordanor.SlingCart.util.SysConstant;

/** Splash routing, browsing as a guest by identity, and the main shell's tabs and release button. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    /**
     * Reassigned before every test; tests register accounts through its store before starting the
     * app as that account.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = App.fresh();
    }

    /**
     * Returns the first fragment the support manager lists that is not hidden, or null when every
     * fragment is hidden or there are none, so the tab checks assume the active tab is the first
     * visible fragment listed.
     */
    private static Fragment shown(Activity main) {
        for (Fragment f : ((AppCompatActivity) main).getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void splashWithoutSavedLoginShowsFirstActivity() {
        assertTrue(App.start() instanceof FirstActivity);
    }

    @Test
    public void splashWithSavedLoginStillUnderReviewShowsFirstActivity() {
        // A plain account whose identity is set to "2" without certification; the test expects
        // such a saved login to stay on FirstActivity.
        Store.Account pending = backend.store.addAccount("13800000002", "pw");
        pending.iden = "2";
        assertTrue(App.startAs(pending) instanceof FirstActivity);
    }

    @Test
    public void splashWithSavedVerifiedLoginGoesToMainWithThatIdentity() {
        // Certified with identity "2"; the assertions expect SysConstant.user_type to become the
        // int 2 and Constant.UID to be this account's uid.
        Store.Account team = backend.store.addCertified("13800000002", "pw", "2", "一队");
        Activity reached = App.startAs(team);
        assertTrue(reached instanceof MainActivity);
        assertEquals(2, SysConstant.user_type);
        assertEquals(team.uid, Constant.UID);
    }

    @Test
    public void guestChoosesAnIdentityOrTheLoginLink() {
        Activity first = App.start();
        int[] buttons = {R.id.click_person, R.id.click_group, R.id.click_company};
        // Button i sets user type i + 1: person gives 1, group 2 and company 3.
        for (int i = 0; i < buttons.length; i++) {
            App.click(first, buttons[i]);
            assertEquals(MainActivity.class.getName(), App.started(first));
            // Removes this intent from Robolectric's queue of started activities, so the queue
            // holds only what the next click starts.
            shadowOf(first).getNextStartedActivity();
            assertEquals(i + 1, SysConstant.user_type);
        }
        App.click(first, R.id.titleRight);
        assertEquals(LoginActivity.class.getName(), App.started(first));
    }

    @Test
    public void guestSwitchesTabsButOrdersMineAndReleaseNeedALogin() {
        Activity first = App.start();
        App.click(first, R.id.click_company);
        Activity main = App.next(first, MainActivity.class);
        App.click(main, R.id.radio2);
        assertTrue(shown(main) instanceof MainFragment2);
        // For a guest, orders (radio3), mine (radio4) and release each start LoginActivity, and
        // the visible tab stays MainFragment2 each time.
        for (int id : new int[]{R.id.radio3, R.id.radio4, R.id.ll_release}) {
            App.click(main, id);
            assertEquals(LoginActivity.class.getName(), App.started(main));
            shadowOf(main).getNextStartedActivity();
            assertTrue(shown(main) instanceof MainFragment2);
        }
    }

    @Test
    public void verifiedLoginOpensMineAndReleasesForItsIdentity() {
        // A certified identity "3" account can open the mine tab and is sent to ReleaseActivity;
        // below, identity "1" is sent to LaborReleaseActivity instead.
        Activity main = App.startAs(backend.store.addCertified("13800000003", "pw", "3", "建设公司"));
        App.click(main, R.id.radio4);
        assertTrue(shown(main) instanceof MainFragment4);
        App.click(main, R.id.ll_release);
        assertEquals(ReleaseActivity.class.getName(), App.started(main));

        main = App.startAs(backend.store.addCertified("13800000004", "pw", "1", "张三"));
        App.click(main, R.id.ll_release);
        assertEquals(LaborReleaseActivity.class.getName(), App.started(main));
    }
}
