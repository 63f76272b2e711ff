/*
 * Drives the calendar portlet as user "ann" through PortletDriver and checks the HTML of each
 * resource against the records in the test platform data. Hidden calendars stay in the in-memory
 * settings across tests, so the hiding test shows again the calendar it hides.
 */
package org.welvelix.platform.portlet.juzu;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.welvelix.platform.portlet.juzu.calendar.CalendarPortlet;

public class CalendarPortletTest {

  private final PortletDriver calendar;

  public CalendarPortletTest() throws Exception {
    calendar = new PortletDriver(new CalendarPortlet(), "Calendar");
  }

  private String serve(String method, String... parameters) throws Exception {
    // The driver sends op as juzu.op, naming the controller method as "Class.method".
    return calendar.serve("ann", "CalendarPortletController." + method, parameters);
  }

  @Test
  public void indexLoadsTheDayViewAndLinksTheSettings() throws Exception {
    String html = calendar.render("ann");
    assertTrue(html.contains("param_juzu.op=CalendarPortletController.calendarHome"));
    assertTrue(html.contains("param_juzu.op=CalendarPortletController.setting"));
  }

  @Test
  public void dayViewListsTheUsersEventsOfTodayInStartOrder() throws Exception {
    String html = serve("calendarHome");
    assertTrue(html.contains("Today"));
    int dentist = html.indexOf("08:00 - 09:00 Dentist (Home)");
    // Dentist must appear and come before Review, which holds only if events are sorted by start.
    assertTrue(dentist >= 0 && dentist < html.indexOf("14:00 - 15:00 Review (Work)"));
    assertFalse(html.contains("Lunch"));
    assertFalse(html.contains("Planning"));
  }

  @Test
  public void incDateAndDecDateMoveOneDayFromTheGivenOffset() throws Exception {
    String tomorrow = serve("incDate", "nbClick", "0");
    // Offset 0 moved forward gives 1, which the view writes back as param_nbClick=1.
    assertTrue(tomorrow.contains("Tomorrow") && tomorrow.contains("Planning") && tomorrow.contains("param_nbClick=1;"));
    assertTrue(serve("decDate", "nbClick", "1").contains("Today"));
    // Without nbClick the offset is 0, so one day back is Yesterday.
    assertTrue(serve("decDate").contains("Yesterday"));
  }

  @Test
  public void hiddenCalendarsLeaveTheDayViewUntilShownAgain() throws Exception {
    String settings = serve("setting");
    // Home listed above the "Hidden calendars" heading means it is shown; hiding a-home moves it
    // below.
    assertTrue(settings.indexOf("Home") < settings.indexOf("Hidden calendars"));
    settings = serve("deleteCalendar", "calendarId", "a-home");
    assertTrue(settings.indexOf("Home") > settings.indexOf("Hidden calendars"));
    assertFalse(serve("calendarHome").contains("Dentist"));
    settings = serve("addCalendar", "calendarId", "a-home");
    assertTrue(settings.indexOf("Home") < settings.indexOf("Hidden calendars"));
    assertTrue(serve("calendarHome").contains("Dentist"));
  }

  @Test
  public void searchFindsCalendarsByPartOfTheNameIgnoringCase() throws Exception {
    String found = serve("getSearchResult", "key", "hO");
    assertTrue(found.contains("Home") && !found.contains("Work"));
    // An empty key matches every calendar name.
    String all = serve("getSearchResult", "key", "");
    assertTrue(all.contains("Home") && all.contains("Work"));
  }
}
