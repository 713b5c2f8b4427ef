// Replacement for MMKV, whose native library cannot load on a JVM: SharedPreferences
// "mmkv_<id>", written with commit().
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static Context app;
    private final SharedPreferences sp;

    private MMKV(SharedPreferences sp) { this.sp = sp; }

    public static String initialize(Context context) {
        app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return app.getFilesDir() + "/mmkv";
    }

    public static MMKV defaultMMKV() { return mmkvWithID("default"); }

    public static MMKV mmkvWithID(String id) {
        if (app == null) throw new IllegalStateException("MMKV.initialize not called");
        return new MMKV(app.getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE));
    }

    public boolean encode(String key, String v) { return sp.edit().putString(key, v).commit(); }
    public boolean encode(String key, int v) { return sp.edit().putInt(key, v).commit(); }
    public boolean encode(String key, boolean v) { return sp.edit().putBoolean(key, v).commit(); }
    public boolean encode(String key, long v) { return sp.edit().putLong(key, v).commit(); }
    public boolean encode(String key, float v) { return sp.edit().putFloat(key, v).commit(); }

    public String decodeString(String key) { return sp.getString(key, null); }
    public String decodeString(String key, String def) { return sp.getString(key, def); }
    public int decodeInt(String key, int def) { return sp.getInt(key, def); }
    public boolean decodeBool(String key, boolean def) { return sp.getBoolean(key, def); }
    public long decodeLong(String key, long def) { return sp.getLong(key, def); }
    public boolean containsKey(String key) { return sp.contains(key); }
    public void removeValueForKey(String key) { sp.edit().remove(key).commit(); }
}
