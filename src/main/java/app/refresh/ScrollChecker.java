/*
 * Reports whether a given View can still scroll up or down.
 */
package app.refresh;

import android.view.View;

public interface ScrollChecker {

    boolean canScrollUp(View scrollView);

    boolean canScrollDown(View scrollView);
}
