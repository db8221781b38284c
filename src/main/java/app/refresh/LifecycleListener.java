/*
 * Joins ReadyListener and AttachListener so one object receives both onReady and onAttach.
 */
package app.refresh;

public interface LifecycleListener extends ReadyListener, AttachListener {
}
