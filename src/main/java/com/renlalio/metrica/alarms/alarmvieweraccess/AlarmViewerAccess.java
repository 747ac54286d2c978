/*
 * Remote EJB view of the alarm viewer bean, joining property lookup and the alarm business
 * methods.
 */
package com.renlalio.metrica.alarms.alarmvieweraccess;

import com.renlalio.metrica.cs.propertyservice.client.PropertyManagerAccessInterface;

import javax.ejb.EJBObject;

public interface AlarmViewerAccess extends
                EJBObject, PropertyManagerAccessInterface , AlarmViewerAccessBusinessInterface
{

}
