// Stand-in for the game's CompoundTag: named values; a missing or other-typed value reads as 0, false, "" or a new tag.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();
    public boolean contains(String key) { return values.containsKey(key); }
    public void put(String key, Tag tag) { values.put(key, tag); }
    public void putInt(String key, int value) { values.put(key, value); }
    public void putBoolean(String key, boolean value) { values.put(key, value); }
    public void putString(String key, String value) { values.put(key, value); }
    /**
     * Only an int reads back; the game reads any stored number, so a boolean gives 1 or 0.
     */
    public int getInt(String key) { return values.get(key) instanceof Integer value ? value : 0; }
    public boolean getBoolean(String key) { return values.get(key) instanceof Boolean value && value; }
    public String getString(String key) { return values.get(key) instanceof String value ? value : ""; }
    public CompoundTag getCompound(String key) {
        return values.get(key) instanceof CompoundTag value ? value : new CompoundTag();
    }
}
