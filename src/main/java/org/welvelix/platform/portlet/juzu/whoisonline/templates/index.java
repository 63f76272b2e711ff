package org.welvelix.platform.portlet.juzu.whoisonline.templates;

import javax.inject.Inject;

import juzu.impl.plugin.template.TemplateService;
import juzu.impl.plugin.template.metadata.TemplateDescriptor;
import juzu.impl.template.spi.juzu.dialect.gtmpl.GroovyTemplateStub;
import juzu.template.Template;

/**
 * Typed handle for the index.gtmpl Groovy template; a controller gets it injected and renders it
 * through a Builder.
 */
public class index extends Template {
    /**
     * Constructor; the container supplies the TemplateService.
     * @param templatePlugin the template service
     */
    @Inject
    public index(TemplateService templatePlugin) {
        // The path must match the path in DESCRIPTOR, since both name the same template resource.
        super(templatePlugin, "/org/welvelix/platform/portlet/juzu/whoisonline/templates/index.gtmpl");
    }

    /**
     * Descriptor
     */
    public static final TemplateDescriptor DESCRIPTOR = new TemplateDescriptor("/org/welvelix/platform/portlet/juzu/whoisonline/templates/index.gtmpl", 1673579053281751667L, index.class, GroovyTemplateStub.class);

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
            // made from an existing index.
            index.this.super();
        }

    }

}
