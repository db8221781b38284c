package functions;

/**
 * Turns a value of one type into another.
 */
public interface Transform<T, R> {
    R apply(T t) throws Exception;
}
