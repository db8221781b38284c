/*
 * Callback that carries two flags, isTop and isReset, through onStateChanged.
 */
package app.refresh;

public interface StateListener {

    void onStateChanged(boolean isTop, boolean isReset);
}
