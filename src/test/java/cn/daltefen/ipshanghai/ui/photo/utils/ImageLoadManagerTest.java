/*
 * Checks two cases of ImageLoadManager.displayUrlWithOptions, each with a null URL: preset options
 * impose their scale type on the view, and options that set none take the view's own.
 */
package cn.daltefen.ipshanghai.ui.photo.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** displayUrl forces a chosen scale type onto the view, and copies the view's own into unset options. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoadManagerTest {

    @Test
    public void displayUrlForcesAChosenScaleTypeElseTakesTheViews() {
        Application app = RuntimeEnvironment.getApplication();
        ImageView forced = new ImageView(app);
        // The default options carry a scale type, FIT_XY, which is written onto the view.
        ImageLoadManager.getInstance().displayUrlWithOptions(null, forced, ImageLoadManager.getDefaultOptions());
        assertEquals(ImageView.ScaleType.FIT_XY, forced.getScaleType());

        ImageView own = new ImageView(app);
        own.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Only force-show is set, leaving the scale type empty for the view's CENTER_CROP to fill.
        ImageLoadOptions unset = new ImageLoadOptions().setForceShow(true);
        ImageLoadManager.getInstance().displayUrlWithOptions(null, own, unset);
        assertEquals(ImageView.ScaleType.CENTER_CROP, unset.getScaleType());
    }
}
