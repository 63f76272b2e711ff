/*
 * Gives typed entry points to the controller methods of CalendarPortletController. Each method has
 * a static ControllerHandler holding its id, request phase, owning class, the Method found by
 * reflection and its named parameters. A matching static factory turns call arguments into a
 * Request dispatch for that handler. Seven handlers run in the resource phase and only index runs
 * in the view phase. DESCRIPTOR gathers all eight, so it must stay below the handler fields:
 * static fields initialise in text order, and a handler declared after it would still be null in
 * the list.
 */
package org.welvelix.platform.portlet.juzu.calendar;

import java.util.Arrays;

import juzu.impl.common.Cardinality;
import juzu.impl.common.Tools;
import juzu.impl.plugin.controller.descriptor.ControllerDescriptor;
import juzu.impl.request.ControlParameter;
import juzu.impl.request.ControllerHandler;
import juzu.impl.request.PhaseParameter;
import juzu.impl.request.Request;
import juzu.request.Phase;

public class CalendarPortletController_ {

    /**
     * Serves every handler both as the owning controller type and as the class searched for each
     * method by name and parameter types.
     */
    private static final Class<CalendarPortletController> TYPE = CalendarPortletController.class;

  /**
   * The key parameter is single-valued and String-typed. The String.class given to safeGetMethod
   * has to match getSearchResult's real signature, or the lookup names a different method.
   */
  private static final ControllerHandler<Phase.Resource> getSearchResultHandler = new ControllerHandler<Phase.Resource>
    (
      "CalendarPortletController.getSearchResult",
      Phase.RESOURCE,
      TYPE,
      Tools.safeGetMethod(TYPE, "getSearchResult", String.class),
      Arrays.<ControlParameter>asList(
        new PhaseParameter("key", String.class, String.class, Cardinality.SINGLE, null)
      )
    );

  /**
   * The returned dispatch targets getSearchResult and carries the given value as its key
   * parameter.
   */
  public static Phase.Resource.Dispatch getSearchResult(String key)  {
    return Request.createResourceDispatch(getSearchResultHandler, key );
  }

  /**
   * decDate and incDate declare the same single nbClick parameter, so their dispatches differ only
   * in the handler they target.
   */
  private static final ControllerHandler<Phase.Resource> decDateHandler = new ControllerHandler<Phase.Resource>
    (
      "CalendarPortletController.decDate",
      Phase.RESOURCE,
      TYPE,
      Tools.safeGetMethod(TYPE, "decDate", String.class),
      Arrays.<ControlParameter>asList(
        new PhaseParameter("nbClick", String.class, String.class, Cardinality.SINGLE, null)
      )
    );

  public static Phase.Resource.Dispatch decDate(String nbClick)  {
    return Request.createResourceDispatch(decDateHandler, nbClick );
  }

  /**
   * No argument types and an empty parameter list, so calendarHome is looked up as a no-argument
   * method and its dispatch carries no values.
   */
  private static final ControllerHandler<Phase.Resource> calendarHomeHandler = new ControllerHandler<Phase.Resource>
    (
      "CalendarPortletController.calendarHome",
      Phase.RESOURCE,
      TYPE,
      Tools.safeGetMethod(TYPE, "calendarHome"),
      Arrays.<ControlParameter>asList(
      )
    );

  public static Phase.Resource.Dispatch calendarHome()  {
    return Request.createResourceDispatch(calendarHomeHandler );
  }

  /**
   * This handler alone is in the view phase, which is why it is typed with Phase.View and its
   * factory calls createViewDispatch.
   */
  private static final ControllerHandler<Phase.View> indexHandler = new ControllerHandler<Phase.View>
    (
      "CalendarPortletController.index",
      Phase.VIEW,
      TYPE,
      Tools.safeGetMethod(TYPE, "index"),
      Arrays.<ControlParameter>asList(
      )
    );

  public static Phase.View.Dispatch index()  {
    return Request.createViewDispatch(indexHandler );
  }

  private static final ControllerHandler<Phase.Resource> settingHandler = new ControllerHandler<Phase.Resource>
    (
      "CalendarPortletController.setting",
      Phase.RESOURCE,
      TYPE,
      Tools.safeGetMethod(TYPE, "setting"),
      Arrays.<ControlParameter>asList(
      )
    );

  public static Phase.Resource.Dispatch setting()  {
    return Request.createResourceDispatch(settingHandler );
  }

  /**
   * addCalendar and deleteCalendar each take one calendarId, and the name given here is the one
   * under which the dispatch passes the argument.
   */
  private static final ControllerHandler<Phase.Resource> addCalendarHandler = new ControllerHandler<Phase.Resource>
    (
      "CalendarPortletController.addCalendar",
      Phase.RESOURCE,
      TYPE,
      Tools.safeGetMethod(TYPE, "addCalendar", String.class),
      Arrays.<ControlParameter>asList(
        new PhaseParameter("calendarId", String.class, String.class, Cardinality.SINGLE, null)
      )
    );

  public static Phase.Resource.Dispatch addCalendar(String calendarId)  {
    return Request.createResourceDispatch(addCalendarHandler, calendarId );
  }

  private static final ControllerHandler<Phase.Resource> deleteCalendarHandler = new ControllerHandler<Phase.Resource>
    (
      "CalendarPortletController.deleteCalendar",
      Phase.RESOURCE,
      TYPE,
      Tools.safeGetMethod(TYPE, "deleteCalendar", String.class),
      Arrays.<ControlParameter>asList(
        new PhaseParameter("calendarId", String.class, String.class, Cardinality.SINGLE, null)
      )
    );

  public static Phase.Resource.Dispatch deleteCalendar(String calendarId)  {
    return Request.createResourceDispatch(deleteCalendarHandler, calendarId );
  }

  private static final ControllerHandler<Phase.Resource> incDateHandler = new ControllerHandler<Phase.Resource>
    (
      "CalendarPortletController.incDate",
      Phase.RESOURCE,
      TYPE,
      Tools.safeGetMethod(TYPE, "incDate", String.class),
      Arrays.<ControlParameter>asList(
        new PhaseParameter("nbClick", String.class, String.class, Cardinality.SINGLE, null)
      )
    );

  public static Phase.Resource.Dispatch incDate(String nbClick)  {
    return Request.createResourceDispatch(incDateHandler, nbClick );
  }

  /**
   * The descriptor receives exactly these eight handlers, so a new handler field is only part of
   * it once it is added to this list.
   */
  public static final ControllerDescriptor DESCRIPTOR = new ControllerDescriptor(TYPE, Arrays.<ControllerHandler<?>>asList(
    getSearchResultHandler,
    decDateHandler,
    calendarHomeHandler,
    indexHandler,
    settingHandler,
    addCalendarHandler,
    deleteCalendarHandler,
    incDateHandler));

}
