package org.welvelix.platform.portlet.juzu.gettingstarted;

import juzu.impl.plugin.application.descriptor.ApplicationDescriptor;

/**
 * Holds the descriptor built for this package's application class; one descriptor is created per
 * instance.
 */
public class Application {

  /**
   * The application descriptor.
   */
  private final ApplicationDescriptor descriptor;

  public Application() throws Exception {
    // ApplicationDescriptor.create reads its metadata from getClass(), so a subclass gets its own
    // class's descriptor.
    this.descriptor = ApplicationDescriptor.create(getClass());
  }

  /**
   * Returns the application descriptor.
   *
   * @return the application descriptor
   */
  public ApplicationDescriptor getDescriptor() {
    return descriptor;
  }
}
