package org.welvelix.platform.service;

/**
 * Stand-in for the platform's social services. Records "profile|user|full name|avatar URL" (an
 * empty avatar means none) and "connection|user|other", "space|user|name", "activity|user|text",
 * "document|user|name".
 */
public class SocialService {

  /** The profile row of the user: id, full name, avatar, or null. */
  public static String[] getProfile(String user) {
    for (String[] row : PlatformData.rows("profile")) {
      if (row[1].equals(user)) {
        return new String[] {row[1], row[2], row[3]};
      }
    }
    return null;
  }

  /** How many records of this kind (connection, space, activity, document) the user has. */
  public static int count(String kind, String user) {
    int count = 0;
    for (String[] row : PlatformData.rows(kind)) {
      if (row[1].equals(user)) {
        count++;
      }
    }
    return count;
  }
}
