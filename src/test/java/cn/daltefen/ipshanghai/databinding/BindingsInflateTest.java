/*
 * Robolectric tests inflate view bindings with a context themed by AppTheme. The first test lists
 * the compiled binding classes of two packages under target/classes, loads each by name and calls
 * its static inflate through inflate, gathering each failure's cause into one message. The second
 * checks that custom views copy their XML attributes into private fields, which field reads by
 * reflection.
 */
package cn.daltefen.ipshanghai.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import cn.daltefen.ipshanghai.R;
import cn.daltefen.ipshanghai.widget.AudioLoadingView;
import cn.daltefen.ipshanghai.widget.CustomRoundAngleImageView;
import cn.daltefen.ipshanghai.widget.smart.PaperRefreshHeader;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every view binding in the build inflates its aapt-built layout with the app's theme and binds. */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {
    /**
     * Wrapping the application in AppTheme lets layouts that use theme attributes resolve them
     * when inflated.
     */
    private final Context context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void everyCompiledBindingInflatesAndBinds() throws Exception {
        List<String> failures = new ArrayList<>();
        int count = 0;
        // Binding classes are found by listing compiled class files, so the relative path works
        // only when the working directory is the module root that holds target/classes.
        for (String pkg : new String[] {"cn.daltefen.ipshanghai.databinding", "cn.bratetia.android.base.databinding"}) {
            for (String name : new File("target/classes/" + pkg.replace('.', '/')).list()) {
                // no code binds ItemVideoPickerBinding; the live VideoAdapter reads its R1 as a TextView.
                // A group picture tile's mask view takes its activity's inflater (PublishScreenTest).
                if (!name.endsWith("Binding.class") || name.equals("ItemVideoPickerBinding.class")
                        || name.equals("PublishItemGroupPictureBinding.class")) continue;
                // Stripping .class gives the class name. Nested class files such as Foo$1.class
                // never get this far, because they do not end in Binding.class.
                Class<?> type = Class.forName(pkg + "." + name.replace(".class", ""));
                count++;
                try {
                    // Only InvocationTargetException is collected, because it wraps an exception
                    // thrown inside a binding's inflate. Any other error, such as a binding with
                    // no inflate that takes a parent, ends the test at once.
                    inflate(type);
                } catch (InvocationTargetException e) {
                    failures.add(type.getSimpleName() + ": " + e.getCause());
                }
            }
        }
        // This keeps an empty scan from passing, for example when the class directory holds no
        // bindings.
        assertTrue(count > 0);
        // The joined failures form the assertion message, so one run shows every failing binding.
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    @Test
    public void styleableViewsReadTheirAttributesFromTheLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Sizes given in dp are compared after scaling by density, so 8 dp at a density of 1.5 is
        // 12 px.
        float density = context.getResources().getDisplayMetrics().density;
        CustomRoundAngleImageView image = ShareActDetailPosterBinding.inflate(inflater).cover;
        assertEquals(Math.round(8 * density), field(image, "radiusTopLeft"));
        AudioLoadingView loading = LayoutAudioPlayerControlBinding.inflate(inflater).avgLoading;
        assertEquals(600, field(loading, "duration"));
        // strokeWidth is stored as a float, and rounding both sides compares whole pixels.
        assertEquals(Math.round(2 * density), Math.round((float) field(loading, "strokeWidth")));
        // the refresh header reads SmartRefresh's classics attributes through their minified names
        PaperRefreshHeader header = new PaperRefreshHeader(context, Robolectric.buildAttributeSet()
                .addAttribute(com.scwang.smart.refresh.header.classics.R.attr.srlFinishDuration, "900")
                .addAttribute(com.scwang.smart.refresh.header.classics.R.attr.srlEnableLastTime, "false")
                .build());
        // Values passed through the attribute set must land in the header's fields: 900 for the
        // finish duration and false for the last-time flag.
        assertEquals(900, field(header, "mFinishDuration"));
        assertEquals(false, field(header, "mEnableLastTime"));
    }

    /**
     * getDeclaredField looks only at the view's own class, so a field declared in a superclass
     * would not be found.
     */
    private static Object field(Object view, String name) throws Exception {
        Field field = view.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(view);
    }

    /** Calls the binding's static inflate method (merge layouts take the parent as their root). */
    private ViewBinding inflate(Class<?> type) throws Exception {
        // One FrameLayout parent serves both kinds of inflate. The three-argument form gets
        // attachToParent false, while the two-argument form, used for merge layouts, inflates into
        // the parent.
        LayoutInflater inflater = LayoutInflater.from(context);
        FrameLayout parent = new FrameLayout(context);
        // getMethods has no fixed order, so the first method named inflate with at least two
        // parameters is used, and inflate(LayoutInflater) alone is skipped.
        for (Method method : type.getMethods()) {
            Class<?>[] params = method.getParameterTypes();
            if (!method.getName().startsWith("inflate") || params.length < 2) continue;
            return (ViewBinding) (params.length == 3
                    ? method.invoke(null, inflater, parent, false) : method.invoke(null, inflater, parent));
        }
        // This is thrown outside any invoke, so the caller's InvocationTargetException handler
        // does not catch it and the test fails.
        throw new AssertionError(type + " has no inflate method with a parent");
    }
}
