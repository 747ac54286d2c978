package com.renlalio.metrica.cs.propertyservice.common;

/**
 * Stand-in for the property service's value object of property attributes; the type, group and
 * encrypted flag are taken but not kept, since nothing here reads them.
 */
public class PropertyAttributesVO implements PropertyAttributes {

    private final String _name;
    private final String _context;
    private final String _value;

    public PropertyAttributesVO(String name, String context, String type, String group,
                                String value, boolean encrypted) {
        _name = name;
        _context = context;
        _value = value;
    }

    public String getName() {
        return _name;
    }

    public String getContext() {
        return _context;
    }

    public String getValue() {
        return _value;
    }
}
