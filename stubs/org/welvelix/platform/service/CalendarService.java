/*
 * Reads calendar and event records from the platform data for the calendar controller, with event
 * times given relative to the current day.
 */
package org.welvelix.platform.service;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the platform's calendar service. Records "calendar|id|name|owner" and
 * "event|calendarId|summary|start|end", where start and end are "dayOffsetFromToday HH:mm".
 */
public class CalendarService {

  public static class Calendar {
    public final String id, name, owner;

    Calendar(String[] row) {
      id = row[1];
      name = row[2];
      owner = row[3];
    }
  }

  public static class Event {
    public final Calendar calendar;
    public final String summary;
    public final LocalDateTime start, end;

    Event(Calendar calendar, String[] row) {
      this.calendar = calendar;
      summary = row[2];
      start = time(row[3]);
      end = time(row[4]);
    }

    static LocalDateTime time(String value) {
      String[] parts = value.trim().split(" +");
      return LocalDate.now().plusDays(Integer.parseInt(parts[0])).atTime(LocalTime.parse(parts[1]));
    }
  }

  public static List<Calendar> getUserCalendars(String user) {
    List<Calendar> calendars = new ArrayList<Calendar>();
    for (String[] row : PlatformData.rows("calendar")) {
      if (row[3].equals(user)) {
        calendars.add(new Calendar(row));
      }
    }
    return calendars;
  }

  /** The events of these calendars that overlap the day, in start order. */
  public static List<Event> getEvents(List<Calendar> calendars, LocalDate day) {
    List<Event> events = new ArrayList<Event>();
    for (String[] row : PlatformData.rows("event")) {
      for (Calendar calendar : calendars) {
        Event event = calendar.id.equals(row[1]) ? new Event(calendar, row) : null;
        if (event != null && event.start.isBefore(day.plusDays(1).atStartOfDay()) && event.end.isAfter(day.atStartOfDay())) {
          events.add(event);
        }
      }
    }
    events.sort(Comparator.comparing((Event event) -> event.start));
    return events;
  }
}
