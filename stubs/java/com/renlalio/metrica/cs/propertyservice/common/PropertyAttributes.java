package com.renlalio.metrica.cs.propertyservice.common;

/**
 * Stand-in for the attributes of a property to create: the property and the context it goes in.
 */
public interface PropertyAttributes extends Property {

    String getContext();
}
