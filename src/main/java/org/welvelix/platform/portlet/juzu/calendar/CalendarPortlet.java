/*
 * Runs the calendar Juzu application as a portlet, returning the same application name to the
 * JuzuPortlet bridge for every configuration.
 */
package org.welvelix.platform.portlet.juzu.calendar;

import javax.portlet.PortletConfig;

import juzu.bridge.portlet.JuzuPortlet;

public class CalendarPortlet extends JuzuPortlet {

  /**
   * @see juzu.bridge.portlet.JuzuPortlet#getApplicationName(PortletConfig)
   */
  @Override
  protected String getApplicationName(PortletConfig config) {
    return "org.welvelix.platform.portlet.juzu.calendar";
  }

}
