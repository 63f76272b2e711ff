/*
 * Runs the gettingstarted Juzu application as a portlet, giving the JuzuPortlet bridge a fixed
 * application name whatever the configuration.
 */
package org.welvelix.platform.portlet.juzu.gettingstarted;

import javax.portlet.PortletConfig;

import juzu.bridge.portlet.JuzuPortlet;

public class GettingstartedPortlet extends JuzuPortlet {

  /**
   * @see juzu.bridge.portlet.JuzuPortlet#getApplicationName(javax.portlet.PortletConfig)
   */
  @Override
  protected String getApplicationName(PortletConfig config) {
    return "org.welvelix.platform.portlet.juzu.gettingstarted";
  }
}
