/*
 * Gson TypeAdapterFactory that builds an ObjectAdapter for ordinary classes by reflecting over
 * their fields. It returns null for simple types, arrays, primitives, collections, maps, enums and
 * classes carrying @JsonAdapter, which leaves those to other factories. For the rest,
 * getBoundFields walks the class and each superclass up to Object and keeps the fields the
 * Excluder admits in at least one direction. It maps every JSON name to a BoundField from
 * FieldHelper, subclass fields first.
 */
package cn.bratetia.gson.factory.element;

import cn.bratetia.gson.factory.constructor.ConstructorProvider;

import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Creates type adapters that reflect over the declared fields of a type.
 */
public class ReflectiveTypeAdapterFactory implements TypeAdapterFactory {

    private final ConstructorProvider constructorProvider;
    private final com.google.gson.d fieldNamingStrategy;
    private final com.google.gson.internal.Excluder excluder;

    public ReflectiveTypeAdapterFactory(ConstructorProvider constructorProvider,
            com.google.gson.d fieldNamingStrategy, com.google.gson.internal.Excluder excluder) {
        this.constructorProvider = constructorProvider;
        this.fieldNamingStrategy = fieldNamingStrategy;
        this.excluder = excluder;
    }

    private boolean shouldIncludeField(Field f, boolean serialize) {
        return isFieldIncluded(f, serialize, excluder);
    }

    private static boolean isFieldIncluded(Field field, boolean serialize, com.google.gson.internal.Excluder excluder) {
        // A field is dropped for a direction if the Excluder rejects either the class of its
        // declared type or the field itself.
        return !excluder.excludeClass(field.getType(), serialize) && !excluder.excludeField(
                field, serialize);
    }

    private Map<String, BoundField> getBoundFields(com.google.gson.Gson gson, com.google.gson.reflect.TypeToken<?> type, Class<?> raw) {
        Map<String, BoundField> result = new LinkedHashMap<>();
        // Interfaces get an empty map, so the adapter binds no fields.
        if (raw.isInterface()) {
            return result;
        }

        Type declaredType = type.getType();
        while (raw != Object.class) {
            Field[] fields = raw.getDeclaredFields();
            for (Field field : fields) {
                boolean serialize = shouldIncludeField(field, true);
                boolean deserialize = shouldIncludeField(field, false);
                if (!serialize && !deserialize) {
                    continue;
                }
                field.setAccessible(true);
                // Substitutes type variables using the concrete type being adapted; for example,
                // field T value in Box<T>, adapted as Box<String>, gets type String.
                Type fieldType = com.google.gson.internal.$Gson$Types.resolve(type.getType(), raw, field.getGenericType());
                List<String> fieldNames = getFieldNames(field);
                BoundField previous = null;
                for (int i = 0, size = fieldNames.size(); i < size; ++i) {
                    String name = fieldNames.get(i);
                    // Alternate names only deserialize; the recomputation at the top of the loop
                    // restores serialize for the next field.
                    if (i != 0) serialize = false; // only serialize the default name
                    BoundField boundField = FieldHelper.createBoundField(gson, constructorProvider, field, name, com.google.gson.reflect.TypeToken.get(fieldType), serialize, deserialize);
                    BoundField replaced = result.put(name, boundField);
                    // Remembers the first existing entry that any of this field's names displaced,
                    // and a later collision does not overwrite it.
                    if (previous == null) previous = replaced;
                }
                // A displaced name is an error, not shadowing: if B extends A and both declare a
                // field that maps to the JSON name x, A's field replaces B's entry and creation
                // fails.
                if (previous != null) {
                    throw new IllegalArgumentException(declaredType
                            + " declares multiple JSON fields named " + previous.getName());
                }
            }
            // Moves to the superclass with its type arguments resolved, so for IntBox extends
            // Box<Integer> the fields of Box see Integer.
            type = com.google.gson.reflect.TypeToken.get(com.google.gson.internal.$Gson$Types.resolve(type.getType(), raw, raw.getGenericSuperclass()));
            raw = type.getRawType();
        }
        return result;
    }

    private List<String> getFieldNames(Field f) {
        return FieldHelper.getSerializedNames(fieldNamingStrategy, f);
    }

    @Override
    public <T> TypeAdapter<T> create(com.google.gson.Gson gson, com.google.gson.reflect.TypeToken<T> type) {
        Class<? super T> raw = type.getRawType();

        if (FieldHelper.isSimpleType(raw)) {
            return null;
        }
        if (type.getType() instanceof GenericArrayType) {
            return null;
        }
        if (type.getType() instanceof Class && ((Class<?>) type.getType()).isArray()) {
            return null;
        }
        // True for primitive classes such as int.class, which are left to other factories.
        if (!Object.class.isAssignableFrom(raw)) {
            return null;
        }

        if (Collection.class.isAssignableFrom(raw)) {
            return null;
        }
        if (Map.class.isAssignableFrom(raw)) {
            return null;
        }
        if (raw.getAnnotation(com.google.gson.annotations.JsonAdapter.class) != null) {
            return null;
        }

        // Enum types themselves are declined; the bare Enum class is not.
        if (Enum.class.isAssignableFrom(raw) && raw != Enum.class) {
            return null;
        }

        ObjectAdapter adapter = new ObjectAdapter<>(
                constructorProvider.get(gson, type), getBoundFields(gson, type, raw));
        // Passes null as the name, where field adapters receive their field's JSON name.
        adapter.bind(type, null);
        return adapter;
    }
}
