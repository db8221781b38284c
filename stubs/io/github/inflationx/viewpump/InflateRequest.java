// Stand-in for ViewPump's InflateRequest (not served by the registry here): what is being inflated.
package io.github.inflationx.viewpump;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class InflateRequest {
    /** Creates the view when no interceptor replaces it. */
    interface ViewCreator {
        View create();
    }

    private final String name;
    private final Context context;
    private final AttributeSet attrs;
    final ViewCreator creator;

    InflateRequest(String name, Context context, AttributeSet attrs, ViewCreator creator) {
        this.name = name;
        this.context = context;
        this.attrs = attrs;
        this.creator = creator;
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
