/*
 * Keeps at most one object per class in a concurrent map and hands out one cached ValueSubject per
 * class that reads, replaces and broadcasts that object. A subject holds the provider only weakly
 * and calls back into it on every update, so its updates become no-ops once the provider has been
 * collected. clear drops both the stored objects and the cached subjects. Subjects that callers
 * already hold keep their observers, but the next getSubject call for that class creates a fresh
 * subject with none.
 */
package cn.daltefen.ipshanghai.ui.publish.pattern;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DefaultObjectProvider implements ObjectProvider {
    private Map<Class, Object> objects = new ConcurrentHashMap<>();
    private Map<Class, ValueSubject> subjects = new ConcurrentHashMap<>();

    @Override
    public <T> void remove(Class<T> clazz) {
        objects.remove(clazz);
    }

    @Override
    public void put(Object object) {
        // Keyed by the runtime class, not the declared type: a subclass instance is stored under
        // the subclass, so get(Superclass.class) will not return it, and a second object of the
        // same class replaces the first.
        objects.put(object.getClass(), object);
    }

    @Nullable
    @Override
    public <T> T get(Class<T> clazz) {
        try{
            return (T) objects.get(clazz);
        }catch (Exception ignore){
        }
        return null;
    }

    @Override
    public void clear() {
        objects.clear();
        subjects.clear();
    }

    @Override
    public <T> ValueSubject<T> getSubject(Class<T> clazz) {
        // Lazily created and cached, so observers added through one call see updates made through
        // a later getSubject call for the same class, until clear or clearSubjects empties the
        // cache.
        ValueSubject subject = subjects.get(clazz);
        if(subject == null){
            subject = new ValueSubjectImpl<>(clazz, this);
            subjects.put(clazz, subject);
        }
        return subject;
    }

    public void clearSubjects(){
        subjects.clear();
    }

    private static class ValueSubjectImpl<M> implements ValueSubject<M>{
        private final Class<M> type;
        /**
         * Weak, so a subject kept by an observer does not keep the provider alive.
         */
        private final WeakReference<ObjectProvider> provider;
        private Set<ValueObserver<M>> observers = Collections.synchronizedSet(new HashSet<ValueObserver<M>>());

        ValueSubjectImpl(Class<M> clz, ObjectProvider provider){
            this.type = clz;
            this.provider = new WeakReference<>(provider);
        }

        @Override
        public void update(ValueUpdater<M> setter) {
            ObjectProvider provider = this.provider.get();
            if (provider  == null){
                return;
            }
            // The updater gets the stored value, or null if none is stored. A null result leaves
            // the stored value unchanged but is still passed to the observers.
            M value = setter.apply(provider.get(type));
            if(value != null) {
                provider.put(value);
            }

            // Iterating a synchronizedSet needs its lock. An exception from an observer is printed
            // and ends the loop for this update.
            synchronized (observers) {
                try {
                    for (ValueObserver<M> observer : observers) {
                        observer.onChanged(value);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void removeObserver(ValueObserver<M> observer) {
            observers.remove(observer);
        }

        @Override
        public void addObserver(ValueObserver<M> observer) {
            observers.add(observer);
        }

    }

}
