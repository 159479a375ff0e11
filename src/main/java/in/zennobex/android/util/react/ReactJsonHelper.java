/*
 * Converts data in both directions between org.json trees and React Native bridge maps and arrays,
 * recursing into nested objects and arrays. JSON-to-bridge conversion picks a put or push call by
 * the runtime class of each value. Bridge-to-JSON and bridge-to-collection conversion switch on
 * the ReadableType reported for each key or index. Every number read back from the bridge becomes
 * a Double, so an int written by toWritableMap returns as a double: {"a":1} becomes {"a":1.0}
 * after a round trip.
 */
package in.zennobex.android.util.react;

import android.text.TextUtils;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReactJsonHelper {
    private static ReactJsonHelper reactJsonHelper;

    private ReactJsonHelper() {
    }

    /**
     * Converts {@link JSONObject} to a {@link WritableMap}.
     * @param jsonObject json object to be converted
     */
    public static WritableMap toWritableMap(JSONObject jsonObject) throws JSONException {
        // Keys are visited in the JSONObject's own iteration order, which the resulting map does
        // not need to preserve.
        Iterator<String> keys = jsonObject.keys();
        if (keys == null) {
            return null;
        }
        WritableMap writableMap = new JavaOnlyMap();
        while (keys.hasNext()) {
            String key = keys.next();
            // Keys that are null or "" are dropped, so such an entry is lost in the conversion.
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            // JSONObject.NULL is not Java null, so it passes this check and is stored as an
            // explicit null below.
            Object value = jsonObject.get(key);
            if (value == null) {
                continue;
            }
            if (value instanceof JSONObject){
                writableMap.putMap(key, ReactJsonHelper.toWritableMap((JSONObject) value));
            }else if (value instanceof JSONArray){
                writableMap.putArray(key, ReactJsonHelper.toWritableArray((JSONArray) value));
            }else if (value instanceof Boolean){
                writableMap.putBoolean(key, (Boolean) value);
            }else if (value instanceof Integer){
                // The order of the instanceof checks matters only for the distinct wrapper types;
                // JSONObject.NULL is not an instance of any of them, so it reaches its own branch.
                writableMap.putInt(key, (Integer) value);
            }else if (value instanceof Double){
                writableMap.putDouble(key, (Double) value);
            }else if (value instanceof String){
                writableMap.putString(key, (String) value);
            }else if (value == JSONObject.NULL){
                writableMap.putNull(key);
            }else if (value instanceof Long){
                // Longs become doubles because the bridge map has no long type; values above 2^53
                // lose precision, for example 9007199254740993 is stored as 9007199254740992.
                writableMap.putDouble(key, ((Long) value).doubleValue());
            }else{
                // Any other value class, such as a Float or BigDecimal held by the JSONObject, is
                // stored as its toString text rather than as a number.
                writableMap.putString(key, value.toString());
            }
        }
        return writableMap;
    }

    /**
     * Converts {@link JSONArray} to a {@link JavaOnlyArray}.
     * @param jsonArray json array to be converted
     */
    public static JavaOnlyArray toWritableArray(JSONArray jsonArray) throws JSONException {
        // Elements are pushed in index order, so positions in the result match the JSON array,
        // including JSONObject.NULL entries pushed as null.
        JavaOnlyArray writableNativeArray = new JavaOnlyArray();
        for (int i = 0 ; i < jsonArray.length(); i++) {
            Object value = jsonArray.get(i);
            if (value instanceof JSONObject){
                JSONObject jsonObject = (JSONObject) value;
                writableNativeArray.pushMap(ReactJsonHelper.toWritableMap(jsonObject));
            }else if (value instanceof JSONArray){
                JSONArray jsonArrayNext = (JSONArray) value;
                writableNativeArray.pushArray(ReactJsonHelper.toWritableArray(jsonArrayNext));
            }else if (value instanceof Boolean){
                writableNativeArray.pushBoolean((Boolean) value);
            }else if (value instanceof Integer){
                writableNativeArray.pushInt((Integer) value);
            }else if (value instanceof Double){
                writableNativeArray.pushDouble((Double) value);
            }else if (value instanceof String){
                writableNativeArray.pushString((String) value);
            }else if (value == JSONObject.NULL){
                writableNativeArray.pushNull();
            }else if (value instanceof Long){
                // Same long-to-double narrowing as in toWritableMap, so large longs lose their low
                // digits.
                writableNativeArray.pushDouble(((Long) value).doubleValue());
            }else {
                writableNativeArray.pushString(value.toString());
            }
        }
        return writableNativeArray;
    }

    /**
     * Converts a {@link ReadableMap} to {@link JSONObject}
     * @param readableMap map to be converted
     */
    public static JSONObject toJsonObject(ReadableMap readableMap) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        ReadableMapKeySetIterator mapKeySetIterator = readableMap.keySetIterator();
        while (mapKeySetIterator.hasNextKey()) {
            String key = mapKeySetIterator.nextKey();
            ReadableType type = readableMap.getType(key);
            // Each ReadableType maps to exactly one JSON value; Null becomes JSONObject.NULL, so
            // the key is kept instead of being removed as a Java null would cause.
            switch (type) {
                case Null : jsonObject.put(key, JSONObject.NULL); break;
                case Boolean : jsonObject.put(key, readableMap.getBoolean(key)); break;
                case Array: jsonObject.put(key, toJsonArray(readableMap.getArray(key))); break;
                case Map: jsonObject.put(key, toJsonObject(readableMap.getMap(key))); break;
                // Numbers are always read with getDouble, because the bridge does not say whether
                // a value was an int or a double.
                case Number: jsonObject.put(key, readableMap.getDouble(key)); break;
                case String: jsonObject.put(key, readableMap.getString(key)); break;
            }
        }
        return jsonObject;
    }

    /**
     * Converts a {@link ReadableArray} to {@link JSONArray}
     * @param readableArray array to be converted
     */
    public static JSONArray toJsonArray(ReadableArray readableArray) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < readableArray.size(); i++) {
            ReadableType type = readableArray.getType(i);
            // Null entries are kept as JSONObject.NULL, so indexes match the source array.
            switch (type) {
                case Null: jsonArray.put(JSONObject.NULL); break;
                case Map: jsonArray.put(toJsonObject(readableArray.getMap(i))); break;
                case Array: jsonArray.put(toJsonArray(readableArray.getArray(i))); break;
                case Boolean: jsonArray.put(readableArray.getBoolean(i)); break;
                case Number: jsonArray.put(readableArray.getDouble(i)); break;
                case String: jsonArray.put(readableArray.getString(i)); break;
            }
        }
        return jsonArray;
    }

    /**
    * Lazily initiate this singleton class. Thread safe.
    */
    public static synchronized ReactJsonHelper getInstance() {
        // All conversion methods are static, so the instance carries no state and exists only for
        // callers that want an object.
        if (reactJsonHelper == null) {
            reactJsonHelper = new ReactJsonHelper();
        }
        return reactJsonHelper;
    }

    public static ArrayList toArrayList(ReadableArray readableArray){
        // Capacity is sized up front; add(i, ...) is the same as appending, because i always
        // equals the list's current size.
        ArrayList arrayList = new ArrayList<>(readableArray.size());
        for (int i = 0; i < readableArray.size(); i++) {
            ReadableType type = readableArray.getType(i);
            switch (type) {
                // Null elements stay as Java null, which ArrayList accepts, so indexes match the
                // source array.
                case Null: arrayList.add(i, null); break;
                case Map: arrayList.add(i, toHashMap(readableArray.getMap(i))); break;
                case Array: arrayList.add(i, toArrayList(readableArray.getArray(i))); break;
                case Boolean: arrayList.add(i, readableArray.getBoolean(i)); break;
                case Number: arrayList.add(i, readableArray.getDouble(i)); break;
                case String: arrayList.add(i, readableArray.getString(i)); break;
                // Any type not handled above stops the whole conversion with an
                // IllegalArgumentException naming the failing index.
                default:
                    throw new IllegalArgumentException("Could not convert object at index " + i + ".");
            }
        }
        return arrayList;
    }

    public static HashMap toHashMap(ReadableMap readableMap) {
        ReadableMapKeySetIterator mapIterator = readableMap.keySetIterator();
        // Nested maps and arrays become HashMap and ArrayList, so the result holds only plain Java
        // collections, boxed Booleans and Doubles, and Strings.
        HashMap hashMap = new HashMap();
        while (mapIterator.hasNextKey()) {
            String key = mapIterator.nextKey();
            ReadableType type = readableMap.getType(key);
            switch (type) {
                // HashMap allows null values, so a null bridge entry remains a present key, and
                // containsKey still reports it.
                case Null: hashMap.put(key, null); break;
                case Map: hashMap.put(key, toHashMap(readableMap.getMap(key))); break;
                case Array: hashMap.put(key, toArrayList(readableMap.getArray(key))); break;
                case Boolean: hashMap.put(key, readableMap.getBoolean(key)); break;
                case Number: hashMap.put(key, readableMap.getDouble(key)); break;
                case String: hashMap.put(key, readableMap.getString(key)); break;
                default:
                    throw new IllegalArgumentException("Could not convert object with key: " + key + ".");
            }
        }
        return hashMap;
    }
}
