/*
 * Builds a plain JuzuPortlet whose juzu.app_name init parameter selects the who-is-online package.
 * It checks that the user list excludes the requester and orders the others by last activity.
 */
package org.welvelix.platform.portlet.juzu;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import juzu.bridge.portlet.JuzuPortlet;

import org.junit.Test;

public class WhoIsOnlinePortletTest {

  private final PortletDriver whoIsOnline;

  public WhoIsOnlinePortletTest() throws Exception {
    whoIsOnline = new PortletDriver(new JuzuPortlet(), "WhoIsOnline", "juzu.app_name", "org.welvelix.platform.portlet.juzu.whoisonline");
  }

  @Test
  public void indexLoadsTheUsers() throws Exception {
    assertTrue(whoIsOnline.render("ann").contains("param_juzu.op=WhoIsOnLineController.users"));
  }

  @Test
  public void usersListsTheOtherActiveUsersMostRecentFirst() throws Exception {
    whoIsOnline.serve("ann", "WhoIsOnLineController.users");
    // Waits so ben's activity time is strictly later than ann's, making the expected order
    // certain.
    Thread.sleep(5);
    whoIsOnline.render("ben");
    String html = whoIsOnline.serve("cy", "WhoIsOnLineController.users");
    int ben = html.indexOf("Ben Jones");
    assertTrue(ben >= 0 && ben < html.indexOf("Ann Smith"));
    assertTrue(html.contains("<img src=\"/ann.png\""));
    // cy made the request, so cy is not listed.
    assertFalse(html.contains(" cy</a>"));
  }
}
