/*
 * Wraps settings.gtmpl as an injectable Template. The TemplateService and the path go to the
 * superclass, and DESCRIPTOR ties that path to this class and the Groovy stub type.
 */
package org.welvelix.platform.portlet.juzu.calendar.templates;

import javax.inject.Inject;

import juzu.impl.plugin.template.TemplateService;
import juzu.impl.plugin.template.metadata.TemplateDescriptor;
import juzu.impl.template.spi.juzu.dialect.gtmpl.GroovyTemplateStub;
import juzu.template.Template;

public class settings extends Template {

  @Inject
  public settings(TemplateService templatePlugin) {
    super(templatePlugin, "/org/welvelix/platform/portlet/juzu/calendar/templates/settings.gtmpl");
  }

  public static final TemplateDescriptor DESCRIPTOR = new TemplateDescriptor("/org/welvelix/platform/portlet/juzu/calendar/templates/settings.gtmpl", 1139893954971793754L, settings.class, GroovyTemplateStub.class);

  public Builder builder() {
    return new Builder();
  }

  /**
   * Returns the builder as this class's own Builder type. The cast relies on super.with()
   * producing a settings.Builder.
   */
  public Builder with() {
    return (Builder) super.with();
  }

  public class Builder extends Template.Builder {

    public Builder() {
      // settings.this provides the enclosing Template that the inner Template.Builder constructor
      // requires.
      settings.this.super();
    }
  }
}
