/*
 * Gives React Native's native-backed maps and arrays a Java body under Robolectric. The
 * static-init shadows stop native library loading, and the map and array shadows keep each
 * instance's values in a LinkedHashMap or an ArrayList. Writes store every number as a Double and
 * deep-copy nested maps and arrays into fresh shadowed instances; reads cast the stored object
 * back. The helpers typeOf, valueOf and nativeCopy drive the copying through the public Readable
 * interfaces, so any ReadableMap or ReadableArray can be copied in. Each readable shadow extends
 * its base shadow, so the values field can be reached by casting the extracted shadow of any
 * level.
 */
package com.reactlibrary.example;

import com.facebook.jni.HybridData;
import com.facebook.react.bridge.NativeArray;
import com.facebook.react.bridge.NativeMap;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableNativeArray;
import com.facebook.react.bridge.ReadableNativeMap;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Java-backed WritableNativeMap/WritableNativeArray for JVM tests. On a device these wrap C++ folly::dynamic;
 * here the loaders their static initializers call (libfbjni / libreactnativejni) are skipped and the (instrumented,
 * hence no-op) native methods are replaced by a LinkedHashMap/ArrayList kept in the shadow.
 * Then the library's own Arguments.createMap()/makeNativeMap(...), new WritableNativeMap() and PromiseImpl.reject work.
 * Register all with @Config(shadows = ShadowNativeCollections.ALL..., instrumentedPackages = {"com.facebook.react.bridge", "com.facebook.jni"}).
 */
public final class ShadowNativeCollections {
  /**
   * No instances; this class only holds the nested shadows and static helpers.
   */
  private ShadowNativeCollections() {}

  @Implements(value = HybridData.class, isInAndroidSdk = false)
  public static class ShadowHybridData {
    /**
     * __staticInitializer__ is Robolectric's hook that replaces a class's static block; the empty
     * body makes HybridData's static initialization do nothing.
     */
    @Implementation protected static void __staticInitializer__() {}
  }

  /** RN <= 0.7x: the Native* classes' static initializers call ReactBridge.staticInit() (loads libreactnativejni). */
  @Implements(className = "com.facebook.react.bridge.ReactBridge", isInAndroidSdk = false)
  public static class ShadowReactBridge {
    /**
     * Returns without loading anything, so the static initializers that call it complete normally.
     */
    @Implementation public static void staticInit() {}
  }

  /** RN 0.8x: same via ReactNativeJniCommonSoLoader.staticInit(). Named by string: the class differs per version. */
  @Implements(className = "com.facebook.react.bridge.ReactNativeJniCommonSoLoader", isInAndroidSdk = false)
  public static class ShadowReactNativeJniCommonSoLoader {
    @Implementation public static void staticInit() {}
  }

  // ---------------- maps ----------------
  @Implements(value = NativeMap.class, isInAndroidSdk = false)
  public static class ShadowNativeMap {
    /**
     * Insertion order is kept, so toString, getEntryIterator and keySetIterator follow put order;
     * for example, putInt("a", 1) then putString("b", "x") prints {a=1.0, b=x}.
     */
    final LinkedHashMap<String, Object> values = new LinkedHashMap<>();
    @Implementation public String toString() { return values.toString(); }
  }

  @Implements(value = ReadableNativeMap.class, isInAndroidSdk = false)
  public static class ShadowReadableNativeMap extends ShadowNativeMap {
    @Implementation public boolean hasKey(String k) { return values.containsKey(k); }
    /**
     * True both for a stored null and for an absent key, since get returns null in both cases.
     */
    @Implementation public boolean isNull(String k) { return values.get(k) == null; }
    /**
     * Through req: an absent key or a null value throws IllegalArgumentException, and a stored
     * non-Boolean throws ClassCastException.
     */
    @Implementation public boolean getBoolean(String k) { return (Boolean) req(k); }
    @Implementation public double getDouble(String k) { return ((Number) req(k)).doubleValue(); }
    /**
     * intValue truncates toward zero, so a stored 7.9 reads as 7.
     */
    @Implementation public int getInt(String k) { return ((Number) req(k)).intValue(); }
    @Implementation public long getLong(String k) { return ((Number) req(k)).longValue(); }
    /**
     * getString, getArray and getMap skip req, so an absent key yields null instead of throwing.
     */
    @Implementation public String getString(String k) { return (String) values.get(k); }
    @Implementation public ReadableNativeArray getArray(String k) { return (ReadableNativeArray) values.get(k); }
    @Implementation public ReadableNativeMap getMap(String k) { return (ReadableNativeMap) values.get(k); }
    /**
     * Unlike isNull, an absent key throws here, while a stored null reports ReadableType.Null.
     */
    @Implementation public ReadableType getType(String k) {
      if (!values.containsKey(k)) throw new IllegalArgumentException("Could not find key " + k);
      return typeOf(values.get(k));
    }
    @Implementation public Iterator<Map.Entry<String, Object>> getEntryIterator() { return values.entrySet().iterator(); }
    @Implementation public ReadableMapKeySetIterator keySetIterator() {
      // Iterates over a snapshot of the keys, so puts made during iteration neither show up nor
      // throw ConcurrentModificationException.
      Iterator<String> it = new ArrayList<>(values.keySet()).iterator();
      return new ReadableMapKeySetIterator() {
        @Override public boolean hasNextKey() { return it.hasNext(); }
        @Override public String nextKey() { return it.next(); }
      };
    }
    /**
     * Nested maps and arrays are converted recursively through toJava; numbers stay Doubles.
     */
    @Implementation public HashMap<String, Object> toHashMap() {
      HashMap<String, Object> out = new HashMap<>();
      for (Map.Entry<String, Object> e : values.entrySet()) out.put(e.getKey(), toJava(e.getValue()));
      return out;
    }
    @Implementation public int hashCode() { return values.hashCode(); }
    /**
     * Equality goes through toHashMap, so this map equals any ReadableMap whose converted HashMap
     * compares equal, whatever its class.
     */
    @Implementation public boolean equals(Object o) {
      return o instanceof ReadableMap && toHashMap().equals(((ReadableMap) o).toHashMap());
    }
    private Object req(String k) {
      if (!values.containsKey(k)) throw new IllegalArgumentException("Could not find key " + k);
      Object v = values.get(k);
      if (v == null) throw new IllegalArgumentException("Value for " + k + " is null");
      return v;
    }
  }

  @Implements(value = WritableNativeMap.class, isInAndroidSdk = false)
  public static class ShadowWritableNativeMap extends ShadowReadableNativeMap {
    @Implementation public void putBoolean(String k, boolean v) { values.put(k, v); }
    @Implementation public void putDouble(String k, double v) { values.put(k, v); }
    /**
     * putInt and putLong store doubles, so getType reports Number and toHashMap gives 5.0 for
     * putInt("n", 5); a long above 2^53 rounds, for example 9007199254740993 becomes
     * 9007199254740992.0.
     */
    @Implementation public void putInt(String k, int v) { values.put(k, (double) v); }
    @Implementation public void putLong(String k, long v) { values.put(k, (double) v); }
    @Implementation public void putNull(String k) { values.put(k, null); }
    @Implementation public void putString(String k, String v) { values.put(k, v); }
    /**
     * Stores a deep copy, so later changes to v do not show in this map; putArray does the same.
     */
    @Implementation public void putMap(String k, ReadableMap v) { values.put(k, v == null ? null : nativeCopy(v)); }
    @Implementation public void putArray(String k, ReadableArray v) { values.put(k, v == null ? null : nativeCopy(v)); }
    /**
     * Each source key overwrites any existing one, with its value read by valueOf, so nested
     * values are deep-copied.
     */
    @Implementation public void merge(ReadableMap src) {
      ReadableMapKeySetIterator it = src.keySetIterator();
      while (it.hasNextKey()) { String k = it.nextKey(); values.put(k, valueOf(src, k)); }
    }
    /**
     * realMap builds a temporary map that shares the top-level values, and nativeCopy then
     * deep-copies it, so the result shares no nested instance with this map.
     */
    @Implementation public WritableNativeMap copy() { return nativeCopy(realMap()); }
    private ReadableMap realMap() { WritableNativeMap m = new WritableNativeMap(); ((ShadowNativeMap) shadowOf(m)).values.putAll(values); return m; }
  }

  // ---------------- arrays ----------------
  @Implements(value = NativeArray.class, isInAndroidSdk = false)
  public static class ShadowNativeArray {
    /**
     * Holds the elements in order; index reads throw IndexOutOfBoundsException for an index
     * outside 0 to size-1.
     */
    final ArrayList<Object> values = new ArrayList<>();
    @Implementation public String toString() { return values.toString(); }
  }

  @Implements(value = ReadableNativeArray.class, isInAndroidSdk = false)
  public static class ShadowReadableNativeArray extends ShadowNativeArray {
    @Implementation public int size() { return values.size(); }
    @Implementation public boolean isNull(int i) { return values.get(i) == null; }
    @Implementation public boolean getBoolean(int i) { return (Boolean) values.get(i); }
    @Implementation public double getDouble(int i) { return ((Number) values.get(i)).doubleValue(); }
    @Implementation public int getInt(int i) { return ((Number) values.get(i)).intValue(); }
    @Implementation public long getLong(int i) { return ((Number) values.get(i)).longValue(); }
    @Implementation public String getString(int i) { return (String) values.get(i); }
    @Implementation public ReadableNativeArray getArray(int i) { return (ReadableNativeArray) values.get(i); }
    @Implementation public ReadableNativeMap getMap(int i) { return (ReadableNativeMap) values.get(i); }
    /**
     * There is no missing-entry case here: an in-range index with a null element gives
     * ReadableType.Null.
     */
    @Implementation public ReadableType getType(int i) { return typeOf(values.get(i)); }
    @Implementation public ArrayList<Object> toArrayList() {
      ArrayList<Object> out = new ArrayList<>();
      for (Object v : values) out.add(toJava(v));
      return out;
    }
    @Implementation public int hashCode() { return values.hashCode(); }
    @Implementation public boolean equals(Object o) {
      // Equality goes through toArrayList, matching any ReadableArray with equal converted
      // contents.
      return o instanceof ReadableArray && toArrayList().equals(((ReadableArray) o).toArrayList());
    }
  }

  @Implements(value = WritableNativeArray.class, isInAndroidSdk = false)
  public static class ShadowWritableNativeArray extends ShadowReadableNativeArray {
    @Implementation public void pushNull() { values.add(null); }
    @Implementation public void pushBoolean(boolean v) { values.add(v); }
    @Implementation public void pushDouble(double v) { values.add(v); }
    /**
     * Stores a Double, as putInt does, so pushInt(3) reads back through toArrayList as 3.0;
     * pushLong does the same.
     */
    @Implementation public void pushInt(int v) { values.add((double) v); }
    @Implementation public void pushLong(long v) { values.add((double) v); }
    @Implementation public void pushString(String v) { values.add(v); }
    /**
     * Pushes a deep copy, so later changes to v do not reach this array; pushMap does the same.
     */
    @Implementation public void pushArray(ReadableArray v) { values.add(v == null ? null : nativeCopy(v)); }
    @Implementation public void pushMap(ReadableMap v) { values.add(v == null ? null : nativeCopy(v)); }
  }

  // ---------------- helpers ----------------
  static Object shadowOf(Object o) { return org.robolectric.shadow.api.Shadow.extract(o); }

  /**
   * Boolean is tested before Number, and any stored object outside these six kinds throws
   * IllegalArgumentException; the shadows' own writes store only these kinds.
   */
  static ReadableType typeOf(Object v) {
    if (v == null) return ReadableType.Null;
    if (v instanceof Boolean) return ReadableType.Boolean;
    if (v instanceof Number) return ReadableType.Number;
    if (v instanceof String) return ReadableType.String;
    if (v instanceof ReadableMap) return ReadableType.Map;
    if (v instanceof ReadableArray) return ReadableType.Array;
    throw new IllegalArgumentException("Unsupported value " + v.getClass());
  }

  /**
   * Maps become HashMaps and arrays become ArrayLists, recursively through their own conversions;
   * scalars pass through unchanged.
   */
  static Object toJava(Object v) {
    if (v instanceof ReadableMap) return ((ReadableMap) v).toHashMap();
    if (v instanceof ReadableArray) return ((ReadableArray) v).toArrayList();
    return v;
  }

  /**
   * Reads through the ReadableMap interface, so it works for any implementation; every Number
   * arrives as a Double from getDouble.
   */
  static Object valueOf(ReadableMap m, String k) {
    switch (m.getType(k)) {
      case Null: return null;
      case Boolean: return m.getBoolean(k);
      case Number: return m.getDouble(k);
      case String: return m.getString(k);
      case Map: return nativeCopy(m.getMap(k));
      case Array: return nativeCopy(m.getArray(k));
      default: throw new IllegalArgumentException(k);
    }
  }

  /**
   * Creates a real WritableNativeMap, whose static initialization the shadows above make harmless,
   * and fills its shadow's values directly without going through putX. Recursion depth equals the
   * nesting depth of src.
   */
  static WritableNativeMap nativeCopy(ReadableMap src) {
    WritableNativeMap out = new WritableNativeMap();
    LinkedHashMap<String, Object> vals = ((ShadowNativeMap) shadowOf(out)).values;
    ReadableMapKeySetIterator it = src.keySetIterator();
    while (it.hasNextKey()) { String k = it.nextKey(); vals.put(k, valueOf(src, k)); }
    return out;
  }

  /**
   * The array counterpart of the map copy, element by element in index order; a type outside the
   * six kinds throws with the failing index.
   */
  static WritableNativeArray nativeCopy(ReadableArray src) {
    WritableNativeArray out = new WritableNativeArray();
    ArrayList<Object> vals = ((ShadowNativeArray) shadowOf(out)).values;
    for (int i = 0; i < src.size(); i++) {
      switch (src.getType(i)) {
        case Null: vals.add(null); break;
        case Boolean: vals.add(src.getBoolean(i)); break;
        case Number: vals.add(src.getDouble(i)); break;
        case String: vals.add(src.getString(i)); break;
        case Map: vals.add(nativeCopy(src.getMap(i))); break;
        case Array: vals.add(nativeCopy(src.getArray(i))); break;
        default: throw new IllegalArgumentException("index " + i);
      }
    }
    return out;
  }
}
