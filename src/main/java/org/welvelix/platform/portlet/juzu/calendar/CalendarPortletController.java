/*
 * Serves a calendar portlet whose index view renders only a container template, while resource
 * methods return fragments: a day view, the list of shown and hidden calendars, and a search
 * result. The day view is addressed by an offset in days from today, and incDate and decDate move
 * it by one from the nbClick value the client sends back. Hidden calendar ids live in one
 * comma-separated user setting, which hideCalendar reads, changes and writes back before
 * re-rendering the settings. Each request recomputes its result from the services; the only fields
 * are the injected templates.
 */
package org.welvelix.platform.portlet.juzu.calendar;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

import juzu.Path;
import juzu.Resource;
import juzu.Response;
import juzu.View;
import juzu.impl.request.Request;

import org.welvelix.platform.portlet.juzu.calendar.templates.calendar;
import org.welvelix.platform.portlet.juzu.calendar.templates.calendarPortletContainer;
import org.welvelix.platform.portlet.juzu.calendar.templates.search;
import org.welvelix.platform.portlet.juzu.calendar.templates.settings;
import org.welvelix.platform.service.CalendarService;
import org.welvelix.platform.service.SettingService;

/**
 * The calendar portlet: a day view of the current user's shown calendars, the choice of the shown
 * calendars, and a search among them.
 */
public class CalendarPortletController {

  /** The setting that holds the ids of the calendars the user hid, separated by commas. */
  static final String HIDDEN_CALENDARS = "calendar.hidden";

  @Inject
  @Path("calendarPortletContainer.gtmpl")
  calendarPortletContainer calendarPortletContainer;

  @Inject
  @Path("calendar.gtmpl")
  calendar calendar;

  @Inject
  @Path("settings.gtmpl")
  settings settings;

  @Inject
  @Path("search.gtmpl")
  search search;

  @View
  public Response.Content index() {
    return calendarPortletContainer.ok();
  }

  @Resource
  public Response.Content calendarHome() {
    return day(0);
  }

  @Resource
  public Response.Content incDate(String nbClick) {
    // Moves forward one day from the offset the client holds; nbClick "0" gives offset 1, labelled
    // Tomorrow.
    return day(offset(nbClick) + 1);
  }

  @Resource
  public Response.Content decDate(String nbClick) {
    // With no nbClick the offset counts as 0, so this gives -1, labelled Yesterday.
    return day(offset(nbClick) - 1);
  }

  @Resource
  public Response.Content setting() {
    Set<String> hidden = hiddenCalendars();
    List<CalendarService.Calendar> shown = new ArrayList<CalendarService.Calendar>();
    List<CalendarService.Calendar> hiddenList = new ArrayList<CalendarService.Calendar>();
    // Sorts each of the user's calendars into shown or hidden by whether its id is in the setting,
    // keeping the service's order.
    for (CalendarService.Calendar cal : CalendarService.getUserCalendars(user())) {
      (hidden.contains(cal.id) ? hiddenList : shown).add(cal);
    }
    return settings.with().set("shown", shown).set("hidden", hiddenList).ok();
  }

  @Resource
  public Response.Content addCalendar(String calendarId) {
    return hideCalendar(calendarId, false);
  }

  @Resource
  public Response.Content deleteCalendar(String calendarId) {
    return hideCalendar(calendarId, true);
  }

  @Resource
  public Response.Content getSearchResult(String key) {
    // A null key becomes "", which every name contains, so all calendars match; lowercasing both
    // sides makes "hO" match "Home".
    String part = key == null ? "" : key.toLowerCase();
    List<CalendarService.Calendar> found = new ArrayList<CalendarService.Calendar>();
    for (CalendarService.Calendar cal : CalendarService.getUserCalendars(user())) {
      if (cal.name.toLowerCase().contains(part)) {
        found.add(cal);
      }
    }
    return search.with().set("calendars", found).set("hidden", hiddenCalendars()).ok();
  }

  private Response.Content day(int offset) {
    // LocalDate.now() uses the system clock and default zone.
    LocalDate date = LocalDate.now().plusDays(offset);
    List<CalendarService.Calendar> shown = CalendarService.getUserCalendars(user());
    Set<String> hidden = hiddenCalendars();
    // Removes hidden calendars before asking for events, so they contribute none.
    shown.removeIf(cal -> hidden.contains(cal.id));
    // Offset 0, -1 and 1 get words; any other offset gives the full weekday, the unpadded day and
    // the full month in English.
    String label = offset == 0 ? "Today" : offset == -1 ? "Yesterday" : offset == 1 ? "Tomorrow" : date.format(DateTimeFormatter.ofPattern("EEEE d MMMM", Locale.ENGLISH));
    List<String[]> events = new ArrayList<String[]>();
    for (CalendarService.Event event : CalendarService.getEvents(shown, date)) {
      // Each event becomes three strings: "start - end" as times of day, the summary, and the
      // calendar name; LocalTime prints 8 o'clock as "08:00".
      events.add(new String[] {event.start.toLocalTime() + " - " + event.end.toLocalTime(), event.summary, event.calendar.name});
    }
    return calendar.with()
        .set("label", label)
        .set("date", date.toString())
        .set("offset", String.valueOf(offset))
        .set("events", events)
        .ok();
  }

  private static int offset(String nbClick) {
    // Null or empty gives 0, and a non-numeric value makes Integer.parseInt throw
    // NumberFormatException.
    return nbClick == null || nbClick.isEmpty() ? 0 : Integer.parseInt(nbClick);
  }

  private static String user() {
    return Request.getCurrent().getSecurityContext().getRemoteUser();
  }

  private static Set<String> hiddenCalendars() {
    String value = SettingService.get(user(), HIDDEN_CALENDARS);
    // A missing or empty setting gives an empty set. The LinkedHashSet drops duplicate ids and
    // keeps their stored order.
    return new LinkedHashSet<String>(value == null || value.isEmpty() ? new ArrayList<String>() : Arrays.asList(value.split(",")));
  }

  private Response.Content hideCalendar(String calendarId, boolean hide) {
    Set<String> hidden = hiddenCalendars();
    if (hide) {
      // Adding an id already hidden, or removing one not hidden, leaves the set unchanged.
      hidden.add(calendarId);
    } else {
      hidden.remove(calendarId);
    }
    // An empty set is written as "", which hiddenCalendars reads back as no hidden calendars.
    SettingService.set(user(), HIDDEN_CALENDARS, String.join(",", hidden));
    // Returns the refreshed settings fragment, so the client shows the new split at once.
    return setting();
  }
}
