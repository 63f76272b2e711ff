package org.welvelix.platform.portlet.juzu.whoisonline.templates;

import javax.inject.Inject;

import juzu.impl.plugin.template.TemplateService;
import juzu.impl.plugin.template.metadata.TemplateDescriptor;
import juzu.impl.template.spi.juzu.dialect.gtmpl.GroovyTemplateStub;
import juzu.template.Template;

/**
 * Typed handle for the users.gtmpl Groovy template; a controller gets it injected and renders it
 * through a Builder.
 */
public class users extends Template {
    /**
     * Constructor; the container supplies the TemplateService.
     * @param templatePlugin the template service
     */
    @Inject
    public users(TemplateService templatePlugin) {
        // The path must match the path in DESCRIPTOR, since both name the same template resource.
        super(templatePlugin, "/org/welvelix/platform/portlet/juzu/whoisonline/templates/users.gtmpl");
    }

    /**
     * Descriptor
     */
    public static final TemplateDescriptor DESCRIPTOR = new TemplateDescriptor("/org/welvelix/platform/portlet/juzu/whoisonline/templates/users.gtmpl", -8009483964651587972L, users.class, GroovyTemplateStub.class);

    /**
     * Returns a new builder (override)
     * @return the builder
     */
    @Override
    public Builder builder() {
        return new Builder();
    }

    /**
     * Returns a new builder (override)
     * @return the builder
     */
    @Override
    public Builder with() {
        // The cast holds only while builder() returns this class's Builder, assuming super.with()
        // obtains its builder through builder().
        return (Builder) super.with();
    }

    public class Builder extends Template.Builder {

        /**
         * Default Constructor
         */
        public Builder() {
            // The inner Builder is bound to the enclosing template instance, so it can only be
            // made from an existing users.
            users.this.super();
        }

    }

}
