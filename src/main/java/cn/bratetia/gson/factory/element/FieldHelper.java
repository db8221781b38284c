/*
 * Supplies the per-field parts that ReflectiveTypeAdapterFactory puts together into an object
 * adapter. The factory takes each field's JSON names from getSerializedNames and, for each name, a
 * BoundField from createBoundField. That BoundField picks its TypeAdapter once through
 * createFieldAdapter, which tries the field's @JsonAdapter via createJsonAdapter before asking
 * Gson. Reads set the field from the adapter's result, and writes go through a RuntimeTypeAdapter.
 * isSimpleType marks the classes the factory declines.
 */
package cn.bratetia.gson.factory.element;

import cn.bratetia.gson.factory.constructor.ConstructorProvider;

import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Collections;
import java.util.Currency;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

public class FieldHelper {

    /**
     * Entries are matched by equals on Class, so a listed class does not cover its subclasses;
     * that is why Timestamp and java.sql.Date are listed beside Date.
     */
    @SuppressWarnings("rawtypes")
    private static final ArrayList<Class<?>> simpleTypes = new ArrayList<>();

    static {
        simpleTypes.add(String.class);
        simpleTypes.add(Integer.class);
        simpleTypes.add(Boolean.class);
        simpleTypes.add(Byte.class);
        simpleTypes.add(Short.class);
        simpleTypes.add(Long.class);
        simpleTypes.add(Double.class);
        simpleTypes.add(Float.class);
        simpleTypes.add(Number.class);
        simpleTypes.add(AtomicInteger.class);
        simpleTypes.add(AtomicBoolean.class);
        simpleTypes.add(AtomicLong.class);
        simpleTypes.add(AtomicLongArray.class);
        simpleTypes.add(AtomicIntegerArray.class);
        simpleTypes.add(Character.class);
        simpleTypes.add(StringBuilder.class);
        simpleTypes.add(StringBuffer.class);
        simpleTypes.add(BigDecimal.class);
        simpleTypes.add(BigInteger.class);
        simpleTypes.add(URL.class);
        simpleTypes.add(URI.class);
        simpleTypes.add(UUID.class);
        simpleTypes.add(Currency.class);
        simpleTypes.add(Locale.class);
        simpleTypes.add(InetAddress.class);
        simpleTypes.add(BitSet.class);
        simpleTypes.add(Date.class);
        simpleTypes.add(GregorianCalendar.class);
        simpleTypes.add(Calendar.class);
        simpleTypes.add(Time.class);
        simpleTypes.add(java.sql.Date.class);
        simpleTypes.add(Timestamp.class);
        simpleTypes.add(Class.class);
    }

    /**
     * Exact-class lookup over the list: Integer.class matches, int.class does not, and null gives
     * false.
     */
    public static boolean isSimpleType(Class<?> raw) {
        return simpleTypes.contains(raw);
    }

    /**
     * Called once per JSON name, so a field with alternates gets several BoundFields, and each one
     * builds its own adapter when it is created.
     */
    public static BoundField createBoundField(
            final com.google.gson.Gson context, ConstructorProvider constructorProvider, final Field field, final String name,
            final com.google.gson.reflect.TypeToken<?> fieldType, boolean serialize, boolean deserialize) {
        return new BoundField(name, serialize, deserialize) {
            final TypeAdapter<?> typeAdapter = createFieldAdapter(context, constructorProvider, field, fieldType, name);

            @Override
            public void read(com.google.gson.stream.JsonReader reader, Object target)
                    throws IOException, IllegalAccessException {
                Object fieldValue = typeAdapter.read(reader);
                // A null result, for example from a JSON null, leaves the field as it was
                // constructed instead of storing null, so a primitive field is never handed null.
                if (fieldValue == null) return;
                field.set(target, fieldValue);
            }

            @Override
            public void write(com.google.gson.stream.JsonWriter writer, Object target)
                    throws IOException, IllegalAccessException {
                Object fieldValue = field.get(target);
                // A fresh RuntimeTypeAdapter is made for each write. For a non-null value in a
                // field declared as a plain class or type variable, the adapter for the value's
                // own class wins, unless it is Gson's reflective adapter and the declared one is
                // not. A field declared Object that holds a String therefore writes a string.
                new RuntimeTypeAdapter(context, typeAdapter, fieldType.getType())
                        .write(writer, fieldValue);
            }

            @Override
            public boolean writeField(Object value)
                    throws IOException, IllegalAccessException {
                // Returns false when the field refers to the object being written itself, so that
                // self-reference is not written; otherwise it follows the serialize flag.
                return isSerialized() && field.get(value) != value;
            }
        };
    }

    public static TypeAdapter<?> createFieldAdapter(com.google.gson.Gson context, ConstructorProvider constructorProvider, Field field, com.google.gson.reflect.TypeToken<?> fieldType, String name) {
        TypeAdapter<?> typeAdapter = null;
        JsonAdapter jsonAdapter = field.getAnnotation(JsonAdapter.class);
        if (jsonAdapter != null) {
            typeAdapter = createJsonAdapter(constructorProvider, context, fieldType, jsonAdapter);
        }
        // Also reached when a @JsonAdapter factory returns null for this type.
        if (typeAdapter == null) {
            typeAdapter = context.getAdapter(fieldType);
        }
        // The three checks are independent, so an adapter of several of these types gets bind once
        // per type, each time with the declaring class and this JSON name.
        if (typeAdapter instanceof PreCreateHook) {
            ((PreCreateHook) typeAdapter).bind(com.google.gson.reflect.TypeToken.get(field.getDeclaringClass()), name);
        }
        if (typeAdapter instanceof ObjectAdapter) {
            ((ObjectAdapter) typeAdapter).bind(com.google.gson.reflect.TypeToken.get(field.getDeclaringClass()), name);
        }
        if (typeAdapter instanceof StyleIdSourceExtended) {
            ((StyleIdSourceExtended) typeAdapter).bind(com.google.gson.reflect.TypeToken.get(field.getDeclaringClass()), name);
        }
        return typeAdapter;
    }

    /**
     * first element holds the default name
     */
    public static List<String> getSerializedNames(com.google.gson.d fieldNamingStrategy, Field field) {
        SerializedName annotation = field.getAnnotation(SerializedName.class);
        if (annotation == null) {
            String name = fieldNamingStrategy.a(field);
            return Collections.singletonList(name);
        }

        String serializedName = annotation.value();
        String[] alternates = annotation.alternate();
        if (alternates.length == 0) {
            return Collections.singletonList(serializedName);
        }

        // Example: value "id" with alternates "uid" and "user_id" gives [id, uid, user_id]. A
        // duplicate name is kept here and then rejected by the factory as a clash.
        List<String> serializedNames = new ArrayList<>(alternates.length + 1);
        serializedNames.add(serializedName);
        Collections.addAll(serializedNames, alternates);
        return serializedNames;
    }

    public static TypeAdapter<?> createJsonAdapter(
            ConstructorProvider constructorProvider, com.google.gson.Gson gson, com.google.gson.reflect.TypeToken<?> type, JsonAdapter annotation) {
        Class<?> value = annotation.value();
        TypeAdapter<?> typeAdapter;
        // Obtains the named class through constructorProvider. A TypeAdapter is used as it is, and
        // a factory is asked for the field type's adapter.
        if (TypeAdapter.class.isAssignableFrom(value)) {
            Class<TypeAdapter<?>> adapter = (Class<TypeAdapter<?>>) value;
            typeAdapter = constructorProvider.get(gson, com.google.gson.reflect.TypeToken.get(adapter)).a();
        } else if (TypeAdapterFactory.class.isAssignableFrom(value)) {
            Class<TypeAdapterFactory> adapter = (Class<TypeAdapterFactory>) value;
            typeAdapter = constructorProvider.get(gson, com.google.gson.reflect.TypeToken.get(adapter)).a()
                    .create(gson, type);
        } else {
            throw new IllegalArgumentException("@JsonAdapter value must be TypeAdapter or TypeAdapterFactory "
                    + "reference.");
        }
        // A factory may return null, which is passed back so the caller falls back to Gson. A
        // non-null adapter is wrapped so that JSON null and a null value bypass the custom
        // adapter.
        if (typeAdapter != null) {
            typeAdapter = typeAdapter.nullSafe();
        }
        return typeAdapter;
    }
}
