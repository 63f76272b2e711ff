package org.welvelix.platform.service;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the portal platform's storage: the records of the data file named by the system
 * property platform.data, read again on each call. One record a line, its fields split by '|',
 * the first field naming its kind; lines starting with '#' are comments.
 */
public class PlatformData {

  public static List<String[]> rows(String kind) {
    List<String[]> rows = new ArrayList<String[]>();
    try {
      for (String line : Files.readAllLines(Paths.get(System.getProperty("platform.data")), StandardCharsets.UTF_8)) {
        String[] fields = line.trim().split("\\|", -1);
        if (fields[0].equals(kind)) {
          rows.add(fields);
        }
      }
    } catch (IOException e) {
      throw new IllegalStateException("Cannot read platform data", e);
    }
    return rows;
  }
}
