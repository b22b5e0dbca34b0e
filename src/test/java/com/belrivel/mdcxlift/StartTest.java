/*
 * Builds MainActivity through its whole lifecycle under Robolectric and checks the home screen in
 * one pass. The checks run in order: the application class, the home fragment, the located start
 * address, and a filled ad pager. It then opens the left drawer and taps a row, which must lead to
 * LoginActivity. Last, it recreates the activity and counts the fragments that carry the home
 * fragment's id.
 */
package com.belrivel.mdcxlift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.TextView;

import com.belrivel.mdcxlift.activity.LoginActivity;
import com.belrivel.mdcxlift.fragment.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The app starts on the map home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestSupport {
    @Test
    public void startsOnTheHomeScreenWithTheLocatedStartAddress() throws Exception {
        // Checked first, so a failure points at the wrong Application class rather than at some
        // later view lookup.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // setup() runs create, start, postCreate, resume and visible, so the fragment and views
        // looked up below already exist.
        final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity activity = controller.get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment) instanceof MainFragment);

        final TextView start = (TextView) activity.findViewById(R.id.tv_start_address);
        // The address and the ads are asserted through waitFor instead of right away.
        waitFor(() -> start.getText().toString().contains("福州市鼓楼区"));
        final ViewPager ads = (ViewPager) activity.findViewById(R.id.ad_vp);
        waitFor(() -> ads.getAdapter() != null && ads.getAdapter().getCount() > 0);

        activity.findViewById(R.id.img_left_btn).performClick();
        final DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer);
        waitFor(() -> {
            drawer.computeScroll(); // the slide advances as the drawer draws, which this host leaves out
            return drawer.isDrawerOpen(Gravity.LEFT);
        });

        // a drawer row needs a login
        activity.findViewById(R.id.ll_01).performClick();
        // getNextStartedActivity pops the Intent the click asked for; Robolectric does not
        // actually launch LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // turned (recreated), the screen keeps one home fragment: the restored one
        final MainActivity turned = controller.recreate().get();
        // recreate() rebuilds the activity from its saved state. A count above 1 would mean a
        // second fragment with this id was added beside the restored one.
        assertEquals(1, turned.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.main_fragment).count());
    }
}
