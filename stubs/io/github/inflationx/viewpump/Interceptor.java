// Stand-in for ViewPump's Interceptor (not served by the registry here): one link of the inflation chain.
package io.github.inflationx.viewpump;

import androidx.annotation.NonNull;

public interface Interceptor {
    @NonNull
    InflateResult intercept(@NonNull Chain chain);

    interface Chain {
        @NonNull
        InflateRequest request();

        @NonNull
        InflateResult proceed(@NonNull InflateRequest request);
    }
}
