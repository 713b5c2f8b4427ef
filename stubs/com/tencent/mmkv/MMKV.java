// Replacement for MMKV, whose native library cannot load on a JVM: SharedPreferences "mmkv".
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static Context app;
    /**
     * Before initialize, app is null, so this throws NullPointerException, whereas the real
     * defaultMMKV throws IllegalStateException.
     */
    private final SharedPreferences sp = app.getSharedPreferences("mmkv", Context.MODE_PRIVATE);

    public static void initialize(Context context) { app = context; }

    public static MMKV defaultMMKV() { return new MMKV(); }

    /** A null value removes the key. */
    public boolean encode(String key, String v) { return sp.edit().putString(key, v).commit(); }
    public boolean encode(String key, int v) { return sp.edit().putInt(key, v).commit(); }
    public boolean encode(String key, boolean v) { return sp.edit().putBoolean(key, v).commit(); }

    public String decodeString(String key, String def) { return sp.getString(key, def); }
    public int decodeInt(String key, int def) { return sp.getInt(key, def); }
    public boolean decodeBool(String key, boolean def) { return sp.getBoolean(key, def); }
}
