package com.renlalio.metrica.cs.propertyservice.client;

import com.renlalio.metrica.cs.propertyservice.common.Property;
import com.renlalio.metrica.cs.propertyservice.common.PropertyAttributes;
import com.renlalio.metrica.cs.util.MetricaBusinessException;
import com.renlalio.metrica.cs.util.MetricaSystemException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the property service client: keeps the properties of each context in memory for
 * the life of the JVM.
 */
public class PropertyManager {

    /** context name to a map of property name to Property */
    static final Map _contexts = new HashMap();

    private PropertyManager() {}

    /**
     * Returns the properties of the context; an unknown context has none.
     */
    public static synchronized Set getProperties(String context) throws MetricaBusinessException {
        Map properties = (Map) _contexts.get(context);
        return properties == null ? new HashSet() : new HashSet(properties.values());
    }

    /**
     * Returns the property, or null when the context has none of that name.
     */
    public static synchronized Property findProperty(String context, String propertyName) {
        Map properties = (Map) _contexts.get(context);
        return properties == null ? null : (Property) properties.get(propertyName);
    }

    /**
     * Returns the property, which must exist.
     */
    public static Property getProperty(String context, String propertyName) {
        Property property = findProperty(context, propertyName);
        if (property == null) {
            throw new MetricaSystemException("No property " + propertyName + " in context " + context);
        }
        return property;
    }

    /**
     * Adds the property to its context; an existing one of the same name is replaced only when
     * replace is true.
     */
    public static synchronized void createProperty(PropertyAttributes attributes, boolean replace)
        throws MetricaBusinessException {
        if (!replace && findProperty(attributes.getContext(), attributes.getName()) != null) {
            throw new MetricaBusinessException("Property " + attributes.getName() + " exists in context "
                                               + attributes.getContext());
        }
        Map properties = (Map) _contexts.get(attributes.getContext());
        if (properties == null) {
            properties = new HashMap();
            _contexts.put(attributes.getContext(), properties);
        }
        properties.put(attributes.getName(), attributes);
    }
}
