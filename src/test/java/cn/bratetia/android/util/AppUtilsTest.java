package cn.bratetia.android.util;

import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The top activity follows the activity lifecycle once AppUtils is initialised. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void topActivityIsTheResumedOneElseTheApplication() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtils.init(app);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertSame(controller.get(), AppUtils.getTopActivityOrApp());
        controller.pause();
        assertSame(app, AppUtils.getTopActivityOrApp());
        assertSame(controller.get(), AppUtils.getTopActivity());
        controller.stop().destroy();
        assertSame(app, AppUtils.getTopActivityOrApp());
    }
}
