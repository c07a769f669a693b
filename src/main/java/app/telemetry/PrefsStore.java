package app.telemetry;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Wraps the "DataApp" preferences file, opened with mode 0 (MODE_PRIVATE).
 */
public final class PrefsStore {
    public static PrefsStore instance = null;
    public final SharedPreferences prefs;

    public PrefsStore(Context context) {
        prefs = context.getSharedPreferences("DataApp", 0);
    }

    /**
     * Lazy and unsynchronized; the first caller's context serves every later call.
     */
    public static PrefsStore getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsStore(context);
        }

        return instance;
    }

    /**
     * The default's type chooses the getter. Any other type, or null, returns null without
     * reading, and a stored value of a different type makes SharedPreferences throw
     * ClassCastException.
     */
    public final Object get(Object defaultValue, String key) {
        if (defaultValue instanceof String) {
            return prefs.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return Integer.valueOf(prefs.getInt(key, ((Integer) defaultValue).intValue()));
        } else if (defaultValue instanceof Boolean) {
            return Boolean.valueOf(prefs.getBoolean(key, ((Boolean) defaultValue).booleanValue()));
        } else if (defaultValue instanceof Float) {
            return Float.valueOf(prefs.getFloat(key, ((Float) defaultValue).floatValue()));
        } else if (defaultValue instanceof Long) {
            return Long.valueOf(prefs.getLong(key, ((Long) defaultValue).longValue()));
        } else {
            return null;
        }
    }

    public final void put(Object data, String tag) {
        SharedPreferences.Editor editor = prefs.edit();

        if (data instanceof String) {
            editor.putString(tag, (String) data);
        } else if (data instanceof Integer) {
            editor.putInt(tag, ((Integer) data).intValue());
        } else if (data instanceof Boolean) {
            editor.putBoolean(tag, ((Boolean) data).booleanValue());
        } else if (data instanceof Float) {
            editor.putFloat(tag, ((Float) data).floatValue());
        } else if (data instanceof Long) {
            editor.putLong(tag, ((Long) data).longValue());
        } else {
            // Other types are stored as their toString text; null data throws NullPointerException
            // here.
            editor.putString(tag, data.toString());
        }

        // Prefers the asynchronous apply; if it is missing or its invocation throws, falls back to
        // a blocking commit.
        try {
            Method apply = ApplyMethodHolder.applyMethod;

            if (apply != null) {
                apply.invoke(editor);
                return;
            }
        } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException ignored) {
        }

        editor.commit();
    }

    public final void remove(String tag) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(tag);

        try {
            Method apply = ApplyMethodHolder.applyMethod;

            if (apply != null) {
                apply.invoke(editor);
                return;
            }
        } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException ignored) {
        }

        editor.commit();
    }

    /**
     * The lookup runs once, on first use; applyMethod is null when Editor has no apply.
     */
    public static final class ApplyMethodHolder {
        public static final Method applyMethod;

        static {
            Method method;

            try {
                method = SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException e) {
                method = null;
            }

            applyMethod = method;
        }
    }
}
