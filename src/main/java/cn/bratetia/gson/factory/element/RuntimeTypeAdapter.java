package cn.bratetia.gson.factory.element;

import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.internal.bind.SerializationDelegatingTypeAdapter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Adapter to use when a field's compile-time type does not match the
 * object's runtime type.
 */
public class RuntimeTypeAdapter<T> extends TypeAdapter<T> {
    private final com.google.gson.Gson gson;
    private final TypeAdapter<T> delegate;
    private final Type runtimeType;

    public RuntimeTypeAdapter(com.google.gson.Gson gson, TypeAdapter<T> delegate, Type runtimeType) {
        this.gson = gson;
        this.delegate = delegate;
        this.runtimeType = runtimeType;
    }

    /**
     * Only a Class or TypeVariable declaration is widened to the value's class; parameterized
     * types such as List<String> keep their declared generics. A field declared Object holding a
     * String gives String.
     */
    private static Type getRuntimeType(Type type, Object value) {
        return value != null
                && (type instanceof Class
                || type instanceof TypeVariable)
                ? value.getClass() : type;
    }

    private static boolean isReflectiveAdapter(TypeAdapter<?> adapter) {
        // Unwraps nested SerializationDelegatingTypeAdapter adapters; stops when unwrapping yields the same adapter so the loop
        // cannot spin forever.
        while (adapter instanceof SerializationDelegatingTypeAdapter) {
            TypeAdapter<?> delegate = ((SerializationDelegatingTypeAdapter<?>) adapter).getSerializationDelegate();
            if (delegate == adapter) {
                break;
            }
            adapter = delegate;
        }
        return adapter instanceof ReflectiveTypeAdapterFactory.Adapter;
    }

    @Override
    public T read(com.google.gson.stream.JsonReader in) throws IOException {
        // The runtime type only matters when writing; reads always use the declared adapter.
        return delegate.read(in);
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter out, T value) throws IOException {
        TypeAdapter<T> chosen = delegate;
        Type runtimeType = getRuntimeType(this.runtimeType, value);
        if (runtimeType != this.runtimeType) {
            TypeAdapter<?> runtimeTypeAdapter = gson.getAdapter(com.google.gson.reflect.TypeToken.get(runtimeType));

            // The runtime adapter wins unless it is a ReflectiveTypeAdapterFactory.Adapter while the declared adapter, once
            // unwrapped, is not.
            if (!(runtimeTypeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter) || isReflectiveAdapter(delegate)) {
                chosen = (TypeAdapter<T>) runtimeTypeAdapter;
            }
        }
        chosen.write(out, value);
    }
}
