package com.renlalio.metrica.cs.propertyservice.common;

import java.io.Serializable;

/**
 * Stand-in for the property service's property: a named value.
 */
public interface Property extends Serializable {

    String getName();

    String getValue();
}
