package org.welvelix.platform.portlet.juzu.gettingstarted;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

import juzu.Path;
import juzu.Resource;
import juzu.Response;
import juzu.View;
import juzu.impl.request.Request;

import org.welvelix.platform.portlet.juzu.gettingstarted.templates.gsList;
import org.welvelix.platform.portlet.juzu.gettingstarted.templates.index;
import org.welvelix.platform.service.SettingService;
import org.welvelix.platform.service.SocialService;

/**
 * The getting-started portlet: the current user's checklist of first steps on the platform, until
 * the user dismisses it.
 */
public class GettingStarted {

  /** The setting that marks the checklist as dismissed. */
  static final String DISMISSED = "gettingstarted.dismissed";

  /** The setting that keeps the user's checklist: a character a step, in order: 1 done, 0 not. */
  static final String KEPT_LIST = "gettingstarted.list";

  /** The steps, each with the kind of platform record that marks it done. */
  static final String[][] STEPS = {
    {"Add a profile picture", "avatar"},
    {"Connect with a colleague", "connection"},
    {"Join a space", "space"},
    {"Post an activity", "activity"},
    {"Upload a document", "document"}};

  @Inject
  @Path("index.gtmpl")
  index index;

  @Inject
  @Path("gsList.gtmpl")
  gsList gsList;

  @View
  public Response.Content index() {
    // A dismissed user gets empty content instead of the checklist.
    return dismissed() ? Response.ok("") : index.ok();
  }

  @Resource
  public Response.Content getGsList(String reload) {
    if (dismissed()) {
      return Response.ok("");
    }
    String user = user();
    String kept = SettingService.get(user, KEPT_LIST);
    // The stored list is recomputed only when none is kept or reload is "true". Otherwise records
    // added since keep showing the old state.
    if (kept == null || "true".equals(reload)) {
      String[] profile = SocialService.getProfile(user);
      kept = "";
      for (String[] step : STEPS) {
        // The picture step is done when a profile exists and its avatar field is not empty. Every
        // other step is done when the user has at least one record of its kind.
        boolean done = step[1].equals("avatar") ? profile != null && !profile[2].isEmpty() : SocialService.count(step[1], user) > 0;
        kept += done ? "1" : "0";
      }
      SettingService.set(user, KEPT_LIST, kept);
    }
    Map<String, Boolean> steps = new LinkedHashMap<String, Boolean>();
    for (int i = 0; i < STEPS.length; i++) {
      // Relies on kept holding one character for each step, in STEPS order.
      steps.put(STEPS[i][0], kept.charAt(i) == '1');
    }
    // The number of 1s, as an integer percentage: 2 of 5 steps gives 40.
    int done = kept.replace("0", "").length();
    return gsList.with().set("steps", steps).set("percent", String.valueOf(done * 100 / STEPS.length)).ok();
  }

  @Resource
  public Response.Content delete() {
    // The dismissal holds for this user only, and this class never sets it back.
    SettingService.set(user(), DISMISSED, "true");
    return Response.ok("");
  }

  private static boolean dismissed() {
    return "true".equals(SettingService.get(user(), DISMISSED));
  }

  private static String user() {
    return Request.getCurrent().getSecurityContext().getRemoteUser();
  }
}
