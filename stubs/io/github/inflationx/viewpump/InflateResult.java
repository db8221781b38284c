// Stand-in for ViewPump's InflateResult (not served by the registry here): the view an inflation made.
package io.github.inflationx.viewpump;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public final class InflateResult {
    @Nullable private final View view;
    private final String name;
    private final Context context;
    private final AttributeSet attrs;

    public InflateResult(@Nullable View view, String name, Context context, AttributeSet attrs) {
        this.view = view;
        this.name = name;
        this.context = context;
        this.attrs = attrs;
    }

    @Nullable
    public View view() {
        return view;
    }

    public String name() {
        return name;
    }

    public Context context() {
        return context;
    }

    public AttributeSet attrs() {
        return attrs;
    }
}
