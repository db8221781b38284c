/*
 * Full listener for refresh-layout events: it inherits onReady, onAttach and the RefreshState
 * onStateChanged, and adds matching header and footer callbacks for moving, release, animator
 * start and finish. Moving callbacks report whether the user is dragging, a percent, the current
 * offset, and the header or footer height plus an extend height. Release callbacks pass an
 * isActive flag.
 */
package app.refresh;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

public interface RefreshListener extends LifecycleListener, ViewStateListener {

    void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent,
                        int offset, int headerHeight, int extendHeight);

    void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight);

    void onHeaderFinish(RefreshHeader header, int headerHeight, int extendHeight);

    void onHeaderReleased(RefreshHeader header, boolean isActive);

    void onFooterReleased(RefreshFooter footer, boolean isActive);

    void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight);

    void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent,
                        int offset, int footerHeight, int extendHeight);

    void onFooterFinish(RefreshFooter footer, int footerHeight, int extendHeight);
}
