package app.util;

/**
 * Two private static guards that ignore their argument and always throw
 * UnsupportedOperationException with the same message.
 */
public final class PrivateStubs {
    private static final void privateGuardOne(Object value) {
        throw new UnsupportedOperationException("This function can only be used privately");
    }

    private static final void privateGuardTwo(Object value) {
        throw new UnsupportedOperationException("This function can only be used privately");
    }

}
