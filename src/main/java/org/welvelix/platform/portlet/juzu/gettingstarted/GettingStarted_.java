/*
 * Gives typed entry points to the GettingStarted controller's methods. Each one pairs a static
 * ControllerHandler, holding id, phase, owning class, reflected Method and parameters, with a
 * factory that builds a Request dispatch for it. index is the view-phase handler, while getGsList
 * and delete run in the resource phase. DESCRIPTOR lists all three and sits last, because static
 * fields initialise in text order.
 */
package org.welvelix.platform.portlet.juzu.gettingstarted;

import java.util.Arrays;

import juzu.impl.common.Cardinality;
import juzu.impl.common.Tools;
import juzu.impl.plugin.controller.descriptor.ControllerDescriptor;
import juzu.impl.request.ControlParameter;
import juzu.impl.request.ControllerHandler;
import juzu.impl.request.PhaseParameter;
import juzu.impl.request.Request;
import juzu.request.Phase;

public class GettingStarted_ {

    private static final Class<GettingStarted> TYPE = GettingStarted.class;

  private static final ControllerHandler<Phase.View> indexHandler = new ControllerHandler<Phase.View>
    (
      "GettingStarted.index",
      Phase.VIEW,
      TYPE,
      Tools.safeGetMethod(TYPE, "index"),
      Arrays.<ControlParameter>asList(
      )
    );

  public static Phase.View.Dispatch index()  {
    return Request.createViewDispatch(indexHandler );
  }

  /**
   * The single String parameter reload must match getGsList's String argument, or the reflective
   * lookup fails to find that method.
   */
  private static final ControllerHandler<Phase.Resource> getGsListHandler = new ControllerHandler<Phase.Resource>
    (
      "GettingStarted.getGsList",
      Phase.RESOURCE,
      TYPE,
      Tools.safeGetMethod(TYPE, "getGsList", String.class),
      Arrays.<ControlParameter>asList(
        new PhaseParameter("reload", String.class, String.class, Cardinality.SINGLE, null)
      )
    );

  public static Phase.Resource.Dispatch getGsList(String reload)  {
    return Request.createResourceDispatch(getGsListHandler, reload );
  }

  /**
   * Neither argument types nor parameters are given, so delete is found as a no-argument method
   * and its dispatch carries no values.
   */
  private static final ControllerHandler<Phase.Resource> deleteHandler = new ControllerHandler<Phase.Resource>
    (
      "GettingStarted.delete",
      Phase.RESOURCE,
      TYPE,
      Tools.safeGetMethod(TYPE, "delete"),
      Arrays.<ControlParameter>asList(
      )
    );

  public static Phase.Resource.Dispatch delete()  {
    return Request.createResourceDispatch(deleteHandler );
  }

  /**
   * Only handlers named in this list are part of the descriptor, so a new handler field must be
   * added here as well.
   */
  public static final ControllerDescriptor DESCRIPTOR = new ControllerDescriptor(TYPE, Arrays.<ControllerHandler<?>>asList(
    indexHandler,
    getGsListHandler,
    deleteHandler));

}
