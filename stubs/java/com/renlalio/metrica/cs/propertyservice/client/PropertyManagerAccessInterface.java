package com.renlalio.metrica.cs.propertyservice.client;

import com.renlalio.metrica.cs.propertyservice.common.Property;
import com.renlalio.metrica.cs.util.MetricaBusinessException;

import java.rmi.RemoteException;
import java.util.Set;

/**
 * Stand-in for the property access that a module's remote interface offers its clients.
 */
public interface PropertyManagerAccessInterface {

    Set getProperties(String context) throws MetricaBusinessException, RemoteException;

    Property findProperty(String context, String propertyName) throws RemoteException;

    Property getProperty(String context, String propertyName) throws RemoteException;
}
