/*
 * Converts Serializable objects to and from strings with Java object serialization and stores them
 * as string values in a named SharedPreferences file. The two static converters are also used by
 * UserPayRecord. The instance methods open the file named in the constructor on every call and
 * wrap save, read, prefix read, delete and change listening. saveUserInfoWithTimes and
 * readUserInfoMap pair up: the first appends a millisecond suffix to a key prefix, and the second
 * collects every entry under a prefix, keyed by that suffix.
 */
package oms.mmc.naming.modul;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class UserSaveRead
{
    private Context mContext;
    private String sharedName;

    public UserSaveRead(Context context, String filename)
    {
        mContext = context;
        sharedName = filename;
    }

    /**
     * Returns null if writing fails, for example with NotSerializableException, which is an
     * IOException; callers that store that null with putString remove the key instead.
     */
    public static String serializableToString(Serializable pr)
    {
        ByteArrayOutputStream bea = new ByteArrayOutputStream();
        String serString = null;

        try
        {
            ObjectOutputStream objectOutput = new ObjectOutputStream(bea);
            objectOutput.writeObject(pr);
            // ISO-8859-1 maps each byte 0 to 255 to exactly one char, so getBytes with the same
            // charset restores the identical bytes; a multi-byte charset such as UTF-8 would
            // corrupt the stream.
            serString = new String(bea.toByteArray(), "iso-8859-1");
            objectOutput.close();
            bea.close();
        } catch (IOException e)
        {
            e.printStackTrace();
        }
        return serString;
    }

    /**
     * Returns null for a null input and for any failure (corrupt bytes, unknown class). The cast
     * to S is unchecked, so a stored object of another type only fails at the caller's assignment.
     */
    public static <S extends Serializable> S stringToSerializable(String serString)
    {
        if (serString == null)
        {
            return null;
        }
        S pr = null;

        try
        {
            ByteArrayInputStream byteInput = new ByteArrayInputStream(serString.getBytes("iso-8859-1"));
            ObjectInputStream objectInput;
            objectInput = new ObjectInputStream(byteInput);
            pr = (S) objectInput.readObject();
            byteInput.close();
            objectInput.close();

        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return pr;
    }

    /**
     * apply() removes the key from memory at once and writes to disk in the background.
     */
    public void deleteUserInfo(String key)
    {
        SharedPreferences userData = mContext.getSharedPreferences(sharedName, 0);
        SharedPreferences.Editor editor = userData.edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * Returns null both when the key is absent and when its value cannot be deserialized.
     */
    public <S extends Serializable> S readUserInfoFromKey(String key)
    {
        SharedPreferences userData = mContext.getSharedPreferences(sharedName, 0);
        return UserSaveRead.stringToSerializable(userData.getString(key, null));
    }

    /**
     * @param key 键的前缀
     */
    public <S extends Serializable> Map<String, S> readUserInfoMap(String key)
    {
        SharedPreferences userData = mContext.getSharedPreferences(sharedName, 0);
        Map<String, S> results = new HashMap<String, S>();

        for (Map.Entry<String, ?> entry : userData.getAll().entrySet())
        {
            String mapKey = entry.getKey();

            // Plain prefix match: prefix "a" also picks up keys such as "ab1", and a key equal to
            // the prefix gives an empty map key.
            if (mapKey.startsWith(key) && null != entry.getValue())
            {
                // With prefix "note_" and stored key "note_123", the map key is "123".
                String realKey = mapKey.substring(key.length(), mapKey.length());
                // toString() returns a String value unchanged; a value that fails to deserialize
                // is still put, as null.
                S value = UserSaveRead.stringToSerializable(entry.getValue().toString());
                results.put(realKey, value);
            }
        }

        return results;
    }

    /**
     * @param listener 监听器（请不要重新注册到别的文件）
     */
    public void registerOnDataChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener)
    {
        SharedPreferences userData = mContext.getSharedPreferences(sharedName, 0);
        // SharedPreferences keeps only a weak reference to listeners, so the caller must hold its
        // own strong reference, or callbacks stop once the listener is collected.
        userData.registerOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Argument order is object then key, the reverse of what a read-by-key suggests; a null
     * serialization result removes the key.
     */
    public void saveUserInfo(Serializable serializableObject, String key)
    {
        String serResult = UserSaveRead.serializableToString(serializableObject);
        SharedPreferences userData = mContext.getSharedPreferences(sharedName, 0);
        SharedPreferences.Editor editor = userData.edit();
        editor.putString(key, serResult);
        editor.apply();
    }

    /**
     * 带时间戳的保存记录
     */
    public void saveUserInfoWithTimes(Serializable serializableObject, String key)
    {
        // Key plus the current time in milliseconds, for example "note_" saved at 123 ms becomes
        // "note_123"; two saves in the same millisecond under one prefix overwrite each other.
        saveUserInfo(serializableObject, key + System.currentTimeMillis());
    }
}
