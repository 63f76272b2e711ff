/*
 * Checks the getting-started checklist for several users against the test platform data. It covers
 * that the kept checklist is recomputed only on reload, and that dismissing it affects only one
 * user. Each test uses its own user because settings stay in memory across tests.
 */
package org.welvelix.platform.portlet.juzu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

import org.junit.Test;
import org.welvelix.platform.portlet.juzu.gettingstarted.GettingstartedPortlet;

public class GettingStartedPortletTest {

  private final PortletDriver gettingStarted;

  public GettingStartedPortletTest() throws Exception {
    gettingStarted = new PortletDriver(new GettingstartedPortlet(), "GettingStarted");
  }

  @Test
  public void indexLoadsTheList() throws Exception {
    assertTrue(gettingStarted.render("ann").contains("param_juzu.op=GettingStarted.getGsList"));
  }

  @Test
  public void listShowsEachUsersStepsFromThePlatform() throws Exception {
    // Nothing is kept for ann yet, so the list is computed even with reload "false"; 2 of 5 steps
    // done gives 2 * 100 / 5 = 40%.
    String ann = gettingStarted.serve("ann", "GettingStarted.getGsList", "reload", "false");
    assertTrue(ann.contains("40% done") && ann.contains("Add a profile picture: done") && ann.contains("Join a space: done"));
    assertTrue(ann.contains("Upload a document: not done"));
    String ben = gettingStarted.serve("ben", "GettingStarted.getGsList");
    assertTrue(ben.contains("Add a profile picture: not done") && ben.contains("Upload a document: done"));
  }

  @Test
  public void keptListChangesOnlyOnReload() throws Exception {
    File data = File.createTempFile("platform", ".txt");
    // Points the services at an empty temporary file so cy starts with no records; the driver's
    // constructor resets the property for the next test.
    System.setProperty("platform.data", data.getPath());
    assertTrue(gettingStarted.serve("cy", "GettingStarted.getGsList").contains("started: 0% done"));
    // Appends a space record for cy, marking one step done on the platform.
    Files.write(data.toPath(), "space|cy|Sales\n".getBytes(), StandardOpenOption.APPEND);
    assertTrue(gettingStarted.serve("cy", "GettingStarted.getGsList", "reload", "false").contains("started: 0% done"));
    // Only reload "true" recomputes: 1 of 5 steps gives 20%, while "false" kept the stored 0%.
    assertTrue(gettingStarted.serve("cy", "GettingStarted.getGsList", "reload", "true").contains("started: 20% done"));
  }

  @Test
  public void deleteDismissesTheListForThatUserOnly() throws Exception {
    gettingStarted.serve("dee", "GettingStarted.delete");
    // After delete, both the view and the list give empty output for dee.
    assertEquals("", gettingStarted.render("dee"));
    assertEquals("", gettingStarted.serve("dee", "GettingStarted.getGsList", "reload", "true"));
    assertTrue(gettingStarted.render("ann").contains("GettingStarted.getGsList"));
  }
}
