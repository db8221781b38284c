// Stand-in for ViewPump (not served by the registry here): runs the added interceptors on each view a wrapped context inflates.
package io.github.inflationx.viewpump;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ViewPump {
    @Nullable private static ViewPump instance;

    private final List<Interceptor> interceptors;

    private ViewPump(List<Interceptor> interceptors) {
        this.interceptors = Collections.unmodifiableList(new ArrayList<>(interceptors));
    }

    public static void init(@Nullable ViewPump viewPump) {
        instance = viewPump;
    }

    @NonNull
    public static ViewPump get() {
        if (instance == null) instance = builder().build();
        return instance;
    }

    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    /** Passes the request down the interceptors; the end of the chain creates the view. */
    @NonNull
    public InflateResult inflate(@NonNull InflateRequest request) {
        return new LinkChain(0, request).proceed(request);
    }

    private final class LinkChain implements Interceptor.Chain {
        private final int index;
        private final InflateRequest request;

        LinkChain(int index, InflateRequest request) {
            this.index = index;
            this.request = request;
        }

        @NonNull
        @Override
        public InflateRequest request() {
            return request;
        }

        @NonNull
        @Override
        public InflateResult proceed(@NonNull InflateRequest request) {
            if (index < interceptors.size()) {
                return interceptors.get(index).intercept(new LinkChain(index + 1, request));
            }
            return new InflateResult(request.creator.create(), request.name(), request.context(), request.attrs());
        }
    }

    /**
     * This builder has only addInterceptor. ViewPump's builder also has switches for
     * private-factory injection and custom view inflation, so this stub never hooks the activity's
     * private factory.
     */
    public static final class Builder {
        private final List<Interceptor> interceptors = new ArrayList<>();

        @NonNull
        public Builder addInterceptor(@NonNull Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        @NonNull
        public ViewPump build() {
            return new ViewPump(interceptors);
        }
    }
}
