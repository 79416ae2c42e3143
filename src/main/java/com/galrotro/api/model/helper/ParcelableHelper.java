/*
 * Moves maps, lists and sets of strings and Parcelables through an Android Parcel. Maps are
 * written as a key list followed by a parallel value list and are rebuilt by position on read. A
 * Parcel has no field markers, so each read method must run at the same point, and of the matching
 * kind, as its write method. Polymorphic lists tag each element with its class name and resolve
 * that class's CREATOR by reflection, caching it in a shared concurrent map. marshall and
 * unmarshall turn a single Parcelable into bytes and back.
 */
package com.galrotro.api.model.helper;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Utility methods for writing collections to and reading them from a Parcel.
 */
public final class ParcelableHelper {

	private ParcelableHelper() {}

	public static Map<String, String> readStringMap(Parcel in) {
		final ArrayList<String> keys = new ArrayList<>();
		final ArrayList<String> values = new ArrayList<>();

		// If the writer passed a null map, each list has count -1, readStringList leaves both
		// lists empty, and the result is an empty map.
		in.readStringList(keys);
		in.readStringList(values);

		final Map<String, String> map = new HashMap<>(keys.size());

		int i = 0;
		for (String key : keys) {
			// Pairs keys and values by position. For example, keys [a, b] with values [x, y] give
			// {a=x, b=y}. This relies on the writer's keySet and values iterating in matching
			// order.
			map.put(key, values.get(i));
			i++;
		}

		return map;
	}

	public static void writeStringMap(Parcel dest, Map<String, String> map) {
		// Writes two null lists so the reader still consumes the same two slots.
		if (map == null) {
			dest.writeStringList(null);
			dest.writeStringList(null);
			return;
		}

		final Set<String> keySet = map.keySet();
		final Collection<String> values = map.values();

		dest.writeStringList(new ArrayList<>(keySet));
		dest.writeStringList(new ArrayList<>(values));
	}

	public static <V extends Parcelable> void writeTypedMap(Parcel dest, Map<String, V> map) {
		if (map == null) {
			dest.writeStringList(null);
			// On read the key list is empty, so the null value list is never indexed and
			// readTypedMap returns an empty map.
			dest.writeTypedList(null);
			return;
		}

		final Set<String> keySet = map.keySet();
		final Collection<V> values = map.values();

		dest.writeStringList(new ArrayList<>(keySet));
		dest.writeTypedList(new ArrayList<>(values));
	}

	/**
	 * The map must not be null. Values may be different Parcelable classes, because each one is
	 * tagged with its class name.
	 */
	public static void writePolymorphicMap(Parcel dest, Map<String, Parcelable> map) {
		final Set<String> keySet = map.keySet();
		final Collection<Parcelable> values = map.values();

		dest.writeStringList(new ArrayList<>(keySet));
		ParcelableHelper.writePolymorphicList(dest, new ArrayList<>(values));
	}

	public static <V extends Parcelable> void writeTypedLongMap(Parcel dest, Map<Long, V> map) {
		final Set<Long> keySet = map.keySet();
		final Collection<V> values = map.values();

		// writeList tags each Long with its type, and readTypedLongMap reads the keys back with
		// readList.
		dest.writeList(new ArrayList<>(keySet));
		dest.writeTypedList(new ArrayList<>(values));
	}

	public static <V extends Parcelable> Map<String, V> readTypedMap(Parcel in, Parcelable.Creator<V> creator) {
		final ArrayList<String> keys = new ArrayList<>();

		in.readStringList(keys);

		final ArrayList<V> values = in.createTypedArrayList(creator);

		final Map<String, V> map = new HashMap<>(keys.size());
		int i = 0;
		for (String key : keys) {
			map.put(key, values.get(i));
			i++;
		}

		return map;
	}

	public static HashMap<String, Parcelable> readPolymorphicMap(Parcel in) {
		final ArrayList<String> keys = new ArrayList<>();

		in.readStringList(keys);

		final List<Parcelable> values = ParcelableHelper.createPolymorphicList(in);
		// A negative element count turns the whole result into null rather than an empty map.
		if (values == null) return null;

		final HashMap<String, Parcelable> map = new HashMap<>(keys.size());
		int i = 0;
		for (String key : keys) {
			map.put(key, values.get(i));
			i++;
		}

		return map;
	}

	public static <V extends Parcelable> Map<Long, V> readTypedLongMap(Parcel in, Parcelable.Creator<V> creator) {
		final ArrayList<Long> keys = new ArrayList<>();

		in.readList(keys, Long.class.getClassLoader());

		final ArrayList<V> values = in.createTypedArrayList(creator);

		final Map<Long, V> map = new HashMap<>(keys.size());
		int i = 0;
		for (Long key : keys) {
			map.put(key, values.get(i));
			i++;
		}

		return map;
	}

	public static Map<String, Map<String, String>> readMapMap(Parcel in) {
		final ArrayList<String> keys = new ArrayList<>();

		in.readStringList(keys);

		final Map<String, Map<String, String>> map = new HashMap<>(keys.size());

		// After the outer keys, each key is followed by its inner key list and inner value list,
		// read in outer key order.
		for (String key : keys) {
			final ArrayList<String> innerKeys = new ArrayList<>();
			final ArrayList<String> innerValues = new ArrayList<>();

			in.readStringList(innerKeys);
			in.readStringList(innerValues);

			final Map<String, String> innerMap = new HashMap<>(innerKeys.size());

			int i = 0;
			for (String innerKey : innerKeys) {
				innerMap.put(innerKey, innerValues.get(i));
				i++;
			}

			map.put(key, innerMap);
		}

		return map;
	}

	public static void writeMapMap(Parcel dest, Map<String, Map<String, String>> map) {
		final Set<String> innerKeySet = map.keySet();
		dest.writeStringList(new ArrayList<>(innerKeySet));

		// Iterating entrySet visits the keys in the same order as the keySet written above. The
		// outer map and every inner map must be non-null.
		for (Map.Entry<String, Map<String, String>> entry : map.entrySet()) {
			final Map<String, String> innerMap = entry.getValue();
			final Set<String> keySet = innerMap.keySet();
			final Collection<String> values = innerMap.values();

			dest.writeStringList(new ArrayList<>(keySet));
			dest.writeStringList(new ArrayList<>(values));
		}
	}


	/**
	 * Cache from class name to CREATOR that all threads share. Entries are never removed.
	 */
	private static final Map<String, Parcelable.Creator<?>> CREATOR_LOOKUP = new ConcurrentHashMap<>();

	public static <T extends Parcelable> void writePolymorphicList(Parcel dest, List<T> parcelables) {
		if (parcelables == null) {
			// -1 marks a null list, so createPolymorphicList returns null. An empty list is
			// written as 0.
			dest.writeInt(-1);
			return;
		}

		int size = parcelables.size();
		dest.writeInt(size);
		for (int i = 0; i < size; i++) {
			Parcelable entry = parcelables.get(i);
			if (entry != null) {
				// Each element is written as 1 followed by its class name and fields, or as 0 for
				// null. For example, [A, null] writes 2, then 1, "A" and A's fields, then 0.
				dest.writeInt(1);
				dest.writeString(entry.getClass().getName());
				entry.writeToParcel(dest, 0);
			} else {
				dest.writeInt(0);
			}
		}
	}

	public static <T extends Parcelable> ArrayList<T> createPolymorphicList(Parcel in) {
		int size = in.readInt();
		if (size < 0) {
			return null;
		}

		ArrayList<T> parcelables = new ArrayList<>(size);
		while (size > 0) {
			if (in.readInt() != 0) {
				String className = in.readString();
				Parcelable.Creator<T> creator = ParcelableHelper.creatorForClassName(className);
				if (creator == null) {
					// Without the CREATOR the element's length is unknown and the rest of the
					// Parcel cannot be read, so the read stops here.
					throw new RuntimeException("Unable to find CREATOR for class name: " + className);
				}
				parcelables.add(creator.createFromParcel(in));
			} else {
				parcelables.add(null);
			}
			size--;
		}

		return parcelables;
	}

	private static <T extends Parcelable> Parcelable.Creator<T> creatorForClassName(String className) {
		// Checks the cache first. Two threads can miss at the same time, but both then store the
		// same CREATOR.
		@SuppressWarnings("unchecked")
		Parcelable.Creator<T> lookup = (Parcelable.Creator<T>) CREATOR_LOOKUP.get(className);
		if (lookup != null) {
			return lookup;
		}

		try {
			Class<?> cls = Class.forName(className);
			// getField finds only public fields, including inherited ones, so CREATOR must be
			// public and static.
			Field field = cls.getField("CREATOR");
			field.setAccessible(true);
			@SuppressWarnings("unchecked")
			Parcelable.Creator<T> cre = (Parcelable.Creator<T>) field.get(null);
			CREATOR_LOOKUP.put(className, cre);
			return cre;
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			return null;
		} catch (NoSuchFieldException e) {
			// class does not have a CREATOR field
			e.printStackTrace();
			return null;
		} catch (IllegalAccessException e) {
			// CREATOR field is not accessible
			e.printStackTrace();
			return null;
		}
	}

	public static byte[] marshall(Parcelable parcelable) {
		Parcel p = Parcel.obtain();
		// The bytes carry no class name, so unmarshall needs the matching creator.
		parcelable.writeToParcel(p, 0);
		byte[] bytes = p.marshall();
		// Returns the Parcel to the pool, so p must not be used afterwards.
		p.recycle();
		return bytes;
	}

	public static <T> T unmarshall(byte[] bytes, Parcelable.Creator<T> creator) {
		Parcel p = Parcel.obtain();
		p.unmarshall(bytes, 0, bytes.length);
		// Rewinds to the start of the loaded bytes so the creator reads from the first field.
		p.setDataPosition(0);
		T t = creator.createFromParcel(p);
		p.recycle();
		return t;
	}

	public static void writeSet(Set<? extends Parcelable> set, Parcel out, int flags) {
		if (set == null) {
			out.writeInt(-1);
			return;
		}

		// writeParcelable records each element's class name, so readSet needs a class loader that
		// can see those classes.
		out.writeInt(set.size());
		for (Parcelable parcelable : set) {
			out.writeParcelable(parcelable, flags);
		}
	}

	public static <T extends Parcelable> Set<T> readSet(Parcel in, ClassLoader classLoader) {
		final int count = in.readInt();
		// -1 means a null set and 0 an empty set. Elements that compare equal collapse into one
		// entry on read.
		if (count == -1) {
			return null;
		}

		final Set<T> set = new HashSet<>(count);
		for (int i = 0; i < count; i++) {
			//noinspection unchecked
			set.add((T) in.readParcelable(classLoader));
		}
		return set;
	}
}
