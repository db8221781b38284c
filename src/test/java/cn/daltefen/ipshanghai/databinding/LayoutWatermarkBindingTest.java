package cn.daltefen.ipshanghai.databinding;

import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A binding of the first commit inflates its aapt-built layout and finds its view by R.ViewId. */
@RunWith(RobolectricTestRunner.class)
// the manifest's App is still out of the build (build/excluded-sources.txt)
@Config(application = Application.class)
public class LayoutWatermarkBindingTest {
    @Test
    public void inflatesIntoParentAndBindsTheWatermarkImage() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        LayoutWatermarkBinding binding = LayoutWatermarkBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, true);
        assertSame(binding.getRoot(), parent.getChildAt(0));
        assertSame(binding.ivWatermark, binding.getRoot().getChildAt(0));
    }
}
