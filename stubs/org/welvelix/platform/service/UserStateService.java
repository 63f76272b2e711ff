package org.welvelix.platform.service;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the platform's user state: each user's last activity, kept in memory. */
public class UserStateService {

  private static final Map<String, Long> lastActivity = new ConcurrentHashMap<String, Long>();

  public static void ping(String user) {
    lastActivity.put(user, System.currentTimeMillis());
  }

  /** The users active within the last millis, most recent first. */
  public static List<String> online(long millis) {
    List<String> users = new ArrayList<String>();
    for (Map.Entry<String, Long> entry : lastActivity.entrySet()) {
      if (entry.getValue() >= System.currentTimeMillis() - millis) {
        users.add(entry.getKey());
      }
    }
    users.sort((a, b) -> lastActivity.get(b).compareTo(lastActivity.get(a)));
    return users;
  }
}
