/**
 * Marks this package as the Juzu application holding the getting-started controller.
 */
@juzu.Application
package org.welvelix.platform.portlet.juzu.gettingstarted;
