// Stand-in for io.mironov.smuggler:smuggler-runtime (not served by Maven Central). The real library
// is a Gradle bytecode plugin that writes writeToParcel and a CREATOR into each AutoParcelable class.
// Here, a class without its own writeToParcel writes its non-static, non-transient fields in
// declaration order (superclass first), and creator(Class) reads them back in the same order; a
// class that declares a CREATOR is read through it.
package io.mironov.smuggler;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public interface AutoParcelable extends Parcelable {

    Creators Companion = new Creators();

    @Override
    default int describeContents() {
        return 0;
    }

    @Override
    default void writeToParcel(Parcel dest, int flags) {
        try {
            for (Field field : Creators.fields(getClass())) {
                Creators.write(dest, field.get(this), flags);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    final class Creators {
        private static final int NULL = 0, PARCELABLE = 1, LIST = 2, MAP = 3, VALUE = 4;

        private Creators() {
        }

        /** The class's own CREATOR where it declares one, else a creator that reads its fields. */
        @SuppressWarnings("unchecked")
        public <T> Parcelable.Creator<T> creator(final Class<T> clazz) {
            try {
                Object declared = clazz.getField("CREATOR").get(null);
                if (declared != null) {
                    return (Parcelable.Creator<T>) declared;
                }
            } catch (NoSuchFieldException | IllegalAccessException ignored) {
                // no CREATOR of its own
            }
            // Unlike the plugin's generated CREATOR, which passes the values it reads to the
            // class's constructor, this one makes the object first and then sets each field by
            // reflection, so a constructor's checks never see the values read from the parcel.
            return new Parcelable.Creator<T>() {
                @Override
                public T createFromParcel(Parcel source) {
                    try {
                        T value = newInstance(clazz);
                        for (Field field : fields(clazz)) {
                            field.set(value, read(source));
                        }
                        return value;
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }

                @Override
                @SuppressWarnings("unchecked")
                public T[] newArray(int size) {
                    return (T[]) java.lang.reflect.Array.newInstance(clazz, size);
                }
            };
        }

        static List<Field> fields(Class<?> clazz) {
            List<Field> fields = new ArrayList<>();
            if (clazz.getSuperclass() != null && clazz.getSuperclass() != Object.class) {
                fields.addAll(fields(clazz.getSuperclass()));
            }
            for (Field field : clazz.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            return fields;
        }

        // Kotlin classes whose parameters all have defaults have a no-argument constructor, which
        // also sets up their transient (lazy) fields; the others are allocated bare.
        @SuppressWarnings("unchecked")
        private static <T> T newInstance(Class<T> clazz) throws ReflectiveOperationException {
            try {
                Constructor<T> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                return constructor.newInstance();
            } catch (NoSuchMethodException e) {
                // When there is no no-argument constructor, the object is allocated without
                // running any constructor. Field initializers and init blocks are then skipped,
                // and transient fields, which are never read back, stay null, zero or false.
                Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
                Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
                theUnsafe.setAccessible(true);
                Object unsafe = theUnsafe.get(null);
                return (T) unsafeClass.getMethod("allocateInstance", Class.class).invoke(unsafe, clazz);
            }
        }

        static void write(Parcel dest, Object value, int flags) {
            if (value == null) {
                dest.writeInt(NULL);
            } else if (value instanceof Parcelable) {
                dest.writeInt(PARCELABLE);
                dest.writeString(value.getClass().getName());
                ((Parcelable) value).writeToParcel(dest, flags);
            } else if (value instanceof List) {
                dest.writeInt(LIST);
                dest.writeInt(((List<?>) value).size());
                for (Object item : (List<?>) value) {
                    write(dest, item, flags);
                }
            } else if (value instanceof Map) {
                dest.writeInt(MAP);
                dest.writeInt(((Map<?, ?>) value).size());
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    write(dest, entry.getKey(), flags);
                    write(dest, entry.getValue(), flags);
                }
            } else {
                dest.writeInt(VALUE);
                dest.writeValue(value);
            }
        }

        static Object read(Parcel source) throws ClassNotFoundException {
            switch (source.readInt()) {
                case PARCELABLE:
                    ClassLoader loader = AutoParcelable.class.getClassLoader();
                    return Companion.creator(Class.forName(source.readString(), true, loader)).createFromParcel(source);
                case LIST:
                    int size = source.readInt();
                    List<Object> list = new ArrayList<>(size);
                    for (int i = 0; i < size; i++) {
                        list.add(read(source));
                    }
                    return list;
                case MAP:
                    int entries = source.readInt();
                    Map<Object, Object> map = new LinkedHashMap<>();
                    for (int i = 0; i < entries; i++) {
                        map.put(read(source), read(source));
                    }
                    return map;
                case VALUE:
                    return source.readValue(AutoParcelable.class.getClassLoader());
                default:
                    return null;
            }
        }
    }
}
