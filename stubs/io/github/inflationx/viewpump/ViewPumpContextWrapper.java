// Stand-in for ViewPump's context wrapper (not served by the registry here): hands out an inflater that runs ViewPump on each view.
package io.github.inflationx.viewpump;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewPumpContextWrapper extends ContextWrapper {
    @Nullable private LayoutInflater inflater;

    private ViewPumpContextWrapper(Context base) {
        super(base);
    }

    @NonNull
    public static ContextWrapper wrap(@NonNull Context base) {
        return new ViewPumpContextWrapper(base);
    }

    @Override
    public Object getSystemService(String name) {
        if (LAYOUT_INFLATER_SERVICE.equals(name)) {
            if (inflater == null) {
                inflater = new PumpInflater(LayoutInflater.from(getBaseContext()), this);
            }
            return inflater;
        }
        return super.getSystemService(name);
    }

    /**
     * Views made by a factory someone sets (AppCompat's) or by the platform fallback go through
     * ViewPump's interceptors.
     */
    private static final class PumpInflater extends LayoutInflater {
        private static final String[] PREFIXES = {"android.widget.", "android.webkit.", "android.app.", "android.view."};

        PumpInflater(LayoutInflater original, Context context) {
            super(original, context);
        }

        @Override
        public LayoutInflater cloneInContext(Context newContext) {
            return new PumpInflater(this, newContext);
        }

        /**
         * Only a factory set through setFactory2 is wrapped. A plain setFactory factory and the
         * activity's private factory bypass the interceptors here, whereas ViewPump wraps them
         * too.
         */
        @Override
        public void setFactory2(Factory2 factory) {
            super.setFactory2(new PumpFactory(factory, this));
        }

        @Override
        protected View onCreateView(String name, AttributeSet attrs) throws ClassNotFoundException {
            View[] made = new View[1];
            ClassNotFoundException[] missing = new ClassNotFoundException[1];
            InflateRequest request = new InflateRequest(name, getContext(), attrs, () -> {
                for (String prefix : PREFIXES) {
                    try {
                        made[0] = createView(name, prefix, attrs);
                        if (made[0] != null) return made[0];
                    } catch (ClassNotFoundException e) {
                        missing[0] = e;
                    }
                }
                return null;
            });
            View view = ViewPump.get().inflate(request).view();
            if (view == null && missing[0] != null) throw missing[0];
            return view;
        }
    }

    private static final class PumpFactory implements LayoutInflater.Factory2 {
        private final LayoutInflater.Factory2 delegate;
        private final LayoutInflater inflater;

        PumpFactory(LayoutInflater.Factory2 delegate, LayoutInflater inflater) {
            this.delegate = delegate;
            this.inflater = inflater;
        }

        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            InflateRequest request = new InflateRequest(name, context, attrs, () -> {
                View view = delegate.onCreateView(parent, name, context, attrs);
                // Before Android Q, a dotted custom view name that the delegate leaves null stays
                // null here, so LayoutInflater creates it later without the interceptors. ViewPump
                // runs such views through its interceptors on older versions too, by reflection.
                if (view == null && name.indexOf('.') > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    try {
                        view = inflater.createView(context, name, null, attrs);
                    } catch (ClassNotFoundException e) {
                        view = null;
                    }
                }
                return view;
            });
            return ViewPump.get().inflate(request).view();
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            return onCreateView(null, name, context, attrs);
        }
    }
}
