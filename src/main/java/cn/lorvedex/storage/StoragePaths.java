/*
 * Builds one constant path by appending an app-named folder to the external storage directory,
 * computed once when the class loads.
 */
package cn.lorvedex.storage;

import android.os.Environment;

public final class StoragePaths {

  /**
   * The external storage path
   */
  public static final String storagePath = Environment.getExternalStorageDirectory().getPath() + "/cn.lorvedex";

}
