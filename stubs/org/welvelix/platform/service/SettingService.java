/*
 * Keeps per-user settings in one in-memory map.
 */
package org.welvelix.platform.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the platform's per-user settings, kept in memory. */
public class SettingService {

  private static final Map<String, String> values = new ConcurrentHashMap<String, String>();

  public static String get(String user, String key) {
    return values.get(user + "/" + key);
  }

  public static void set(String user, String key, String value) {
    values.put(user + "/" + key, value);
  }
}
