// Stand-in for SQLCipher for Android (net.zetetic:android-database-sqlcipher): its native library
// cannot load on the JVM, so this part hands on to android.database.sqlite, without encryption.
package net.sqlcipher;

/** The cursor type SQLCipher's rawQuery returns. */
public interface Cursor extends android.database.Cursor {
}
