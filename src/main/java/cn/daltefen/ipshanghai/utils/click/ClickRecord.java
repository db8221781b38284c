/*
 * Holds one key's last accepted click time and treats any click within 600 ms of it as rapid.
 */
package cn.daltefen.ipshanghai.utils.click;

class ClickRecord {
    private static final int MIN_INTERVAL_MS = 600;
    private long lastTime = 0;
    private final String methodName;

    public ClickRecord(String methodName) {
        this.methodName = methodName;
    }

    public boolean isRapid() {
        long currentTime = System.currentTimeMillis();
        // Rapid calls leave lastTime unchanged: after a click accepted at 1000, a call at 1500 is
        // rapid and one at 1700 passes.
        if (currentTime - lastTime > MIN_INTERVAL_MS) {
            lastTime = currentTime;
            return false;
        }
        return true;
    }

    public String getMethodName() {
        return methodName;
    }
}
