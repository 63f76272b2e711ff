/*
 * Runs a Juzu portlet in-process through Spring's portlet mocks. The constructor points the
 * platform data at the test resource file and initialises the portlet with Guice injection and any
 * extra init parameters. render and serve then build a mock request for the named user and return
 * the response body as text. Both responses override createResourceURL so that every URL a
 * template builds comes from url(); the tests match the parameters as param_name=value text.
 */
package org.welvelix.platform.portlet.juzu;

import javax.portlet.ResourceURL;

import juzu.bridge.portlet.JuzuPortlet;

import org.springframework.mock.web.portlet.MockPortletConfig;
import org.springframework.mock.web.portlet.MockPortletContext;
import org.springframework.mock.web.portlet.MockRenderRequest;
import org.springframework.mock.web.portlet.MockRenderResponse;
import org.springframework.mock.web.portlet.MockResourceRequest;
import org.springframework.mock.web.portlet.MockResourceResponse;
import org.springframework.mock.web.portlet.MockResourceURL;

/** Drives a Juzu portlet through Spring's portlet mocks, with the test platform data. */
public class PortletDriver {

  private final JuzuPortlet portlet;

  public PortletDriver(JuzuPortlet portlet, String name, String... initParameters) throws Exception {
    // Set before init and on each construction, so each test starts on the bundled data file even
    // if an earlier test pointed it elsewhere.
    System.setProperty("platform.data", PortletDriver.class.getResource("/platform-data.txt").getPath());
    MockPortletConfig config = new MockPortletConfig(new MockPortletContext(), name);
    // Makes Juzu use Guice to inject the templates.
    config.addInitParameter("juzu.inject", "guice");
    // Reads the extra parameters as name, value pairs; an odd count throws
    // ArrayIndexOutOfBoundsException at i + 1.
    for (int i = 0; i < initParameters.length; i += 2) {
      config.addInitParameter(initParameters[i], initParameters[i + 1]);
    }
    portlet.init(config);
    this.portlet = portlet;
  }

  static ResourceURL url() {
    MockResourceURL url = new MockResourceURL();
    url.setResourceID("juzu");
    return url;
  }

  public String render(String user) throws Exception {
    MockRenderRequest request = new MockRenderRequest();
    request.setRemoteUser(user);
    MockRenderResponse response = new MockRenderResponse() {
      public ResourceURL createResourceURL() {
        return url();
      }
    };
    portlet.render(request, response);
    return response.getContentAsString();
  }

  /** Serves the resource of the controller method op, with parameters as name, value pairs. */
  public String serve(String user, String op, String... parameters) throws Exception {
    MockResourceRequest request = new MockResourceRequest();
    request.setMethod("GET");
    request.setRemoteUser(user);
    // juzu.op selects which controller resource method Juzu invokes.
    request.setParameter("juzu.op", op);
    for (int i = 0; i < parameters.length; i += 2) {
      request.setParameter(parameters[i], parameters[i + 1]);
    }
    MockResourceResponse response = new MockResourceResponse() {
      public ResourceURL createResourceURL() {
        return url();
      }
    };
    portlet.serveResource(request, response);
    return response.getContentAsString();
  }
}
