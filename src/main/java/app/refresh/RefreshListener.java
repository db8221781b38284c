package app.refresh;

import api.Footer;
import api.StyleIdSourceExtended;

/**
 * Adds header and footer motion callbacks to the inherited ready, attach and state events. An
 * implementer must supply all eleven methods.
 */
public interface RefreshListener extends LifecycleListener, ViewStateListener {

    /**
     * The footer methods below mirror these header ones, each with its own height and extend
     * height.
     */
    void onHeaderMoving(StyleIdSourceExtended header, boolean isDragging, float percent,
                        int offset, int headerHeight, int extendHeight);

    void onHeaderStartAnimator(StyleIdSourceExtended header, int headerHeight, int extendHeight);

    void onHeaderFinish(StyleIdSourceExtended header, int headerHeight, int extendHeight);

    void onHeaderReleased(StyleIdSourceExtended header, boolean isActive);

    void onFooterReleased(Footer footer, boolean isActive);

    void onFooterStartAnimator(Footer footer, int footerHeight, int extendHeight);

    void onFooterMoving(Footer footer, boolean isDragging, float percent,
                        int offset, int footerHeight, int extendHeight);

    void onFooterFinish(Footer footer, int footerHeight, int extendHeight);
}
