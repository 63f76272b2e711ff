package org.welvelix.platform.portlet.juzu.whoisonline;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import juzu.Path;
import juzu.Resource;
import juzu.Response;
import juzu.View;
import juzu.impl.request.Request;

import org.welvelix.platform.portlet.juzu.whoisonline.templates.index;
import org.welvelix.platform.portlet.juzu.whoisonline.templates.users;
import org.welvelix.platform.service.SocialService;
import org.welvelix.platform.service.UserStateService;

/**
 * The who-is-online portlet: the users active on the portal in the last five minutes, other than
 * the current user.
 */
public class WhoIsOnLineController {

  /**
   * Five minutes in milliseconds: 300000.
   */
  static final long ONLINE_MILLIS = 5 * 60 * 1000;

  @Inject
  @Path("index.gtmpl")
  index index;

  @Inject
  @Path("users.gtmpl")
  users users;

  @View
  public Response.Content index() {
    // Rendering counts as activity, so a viewer shows as online to others.
    ping();
    return index.ok();
  }

  @Resource
  public Response.Content users() {
    String user = ping();
    List<String[]> profiles = new ArrayList<String[]>();
    for (String other : UserStateService.online(ONLINE_MILLIS)) {
      // The current user is left out of the list.
      if (!other.equals(user)) {
        String[] profile = SocialService.getProfile(other);
        // A user without a profile is listed by id as both id and name, with an empty avatar.
        profiles.add(profile != null ? profile : new String[] {other, other, ""});
      }
    }
    return users.with().set("users", profiles).ok();
  }

  /** Tells the platform that the current user is active now, and returns that user. */
  private static String ping() {
    String user = Request.getCurrent().getSecurityContext().getRemoteUser();
    UserStateService.ping(user);
    return user;
  }
}
