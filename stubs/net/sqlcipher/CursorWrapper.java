// Stand-in for SQLCipher for Android's net.sqlcipher.CursorWrapper: an android.database.Cursor seen as a net.sqlcipher.Cursor.
package net.sqlcipher;

public class CursorWrapper extends android.database.CursorWrapper implements Cursor {

    public CursorWrapper(android.database.Cursor cursor) {
        super(cursor);
    }
}
