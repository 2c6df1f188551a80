/*
 * Maps each key to a list of values on top of a HashMap. add appends to a key's list, put replaces
 * the list with a single value, and get returns the first value or null. entrySet, keySet and
 * getItems return the map's live views and lists, so changes through them alter the map.
 */
package com.qihoo.lpa.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class MultiMap<K, V> {
    private Map<K, List<V>> mLocalMap;

    public MultiMap() {
        mLocalMap = new HashMap<>();
    }

    public void add(K key, V value) {
        // A new key gets a fresh ArrayList and a repeated key appends, so add(k, 1) followed by
        // add(k, 2) stores [1, 2].
        if (mLocalMap.containsKey(key)) {
            List<V> values = mLocalMap.get(key);
            if (values != null) {
                values.add(value);
            }
        } else {
            List<V> values = new ArrayList<>();
            values.add(value);
            mLocalMap.put(key, values);
        }
    }

    public void clear() {
        mLocalMap.clear();
    }

    public Set<Map.Entry<K, List<V>>> entrySet() {
        return mLocalMap.entrySet();
    }

    public V get(K key) {
        List<V> values = mLocalMap.get(key);
        if (values == null) {
            return null;
        }

        // Returns null when the key is absent or its list is empty, so a stored null value reads
        // the same as a missing one.
        return values.isEmpty() ? null : values.get(0);
    }

    public V get(K key, int index) {
        List<V> values = mLocalMap.get(key);
        if (values == null) {
            return null;
        }

        if (values.isEmpty()) {
            return null;
        }
        // Out-of-range indexes, negatives included, give null instead of throwing.
        return index >= 0 && index < values.size() ? values.get(index) : null;
    }

    public List<V> getItems(K key) {
        return mLocalMap.get(key);
    }

    public boolean isEmpty() {
        return mLocalMap.isEmpty();
    }

    public Iterable<K> keySet() {
        return mLocalMap.keySet();
    }

    public int keySetItemCount() {
        return mLocalMap.keySet().size();
    }

    public void put(K key, V value) {
        // Removing first drops all earlier values, so put(k, 3) after [1, 2] leaves [3].
        remove(key);
        add(key, value);
    }

    public void remove(K key) {
        mLocalMap.remove(key);
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        for (K key : mLocalMap.keySet()) {
            sb.append("[ ");
            sb.append(key);
            sb.append(" :\n");
            sb.append(Arrays.toString(mLocalMap.get(key).toArray()));
            sb.append(" ]\n");
        }
        return sb.toString();
    }

    public int valueItemCount() {
        if (mLocalMap.isEmpty()) {
            return 0;
        }

        int amount = 0;
        // Sums list sizes over all keys, e.g. keys holding [1, 2] and [3] give 3.
        for (K key : mLocalMap.keySet()) {
            List<V> values = mLocalMap.get(key);

            if (values != null)
                amount += values.size();
        }

        return amount;
    }
}
