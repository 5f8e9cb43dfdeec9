package com.lanlenor.pabs.utilities;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Fills an object's public fields from the JSON keys of the same name.
 */
public class JsonParserUniversal {

    /**
     * Sets each public, non-static field of target whose name is a key of json, converting the
     * value to the field's type (String, int, long, double, boolean). Fields whose key is absent
     * or null keep their value. Returns target.
     */
    public Object parseJson(JSONObject json, Object target) throws JSONException {
        // getFields returns public fields only, including inherited ones.
        for (Field field : target.getClass().getFields()) {
            int modifiers = field.getModifiers();
            // Final fields are skipped along with static ones.
            if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers)) {
                continue;
            }
            String name = field.getName();
            // An absent key and a JSON null both leave the field's current value in place.
            if (!json.has(name) || json.isNull(name)) {
                continue;
            }
            Class<?> type = field.getType();
            try {
                // Fields of any other type, such as nested objects, lists or float, are left
                // untouched.
                if (type == String.class) {
                    field.set(target, json.getString(name));
                } else if (type == int.class || type == Integer.class) {
                    // The org.json getters convert where they can, e.g. "12" or 12.7 become 12.
                    // Otherwise JSONException leaves this loop with the earlier fields already
                    // set.
                    field.set(target, json.getInt(name));
                } else if (type == long.class || type == Long.class) {
                    field.set(target, json.getLong(name));
                } else if (type == double.class || type == Double.class) {
                    field.set(target, json.getDouble(name));
                } else if (type == boolean.class || type == Boolean.class) {
                    field.set(target, json.getBoolean(name));
                }
            } catch (IllegalAccessException e) {
                // Only logged; the remaining fields are still filled.
                e.printStackTrace();
            }
        }
        return target;
    }
}
