/*
 * EJB home interface whose create method returns a new remote AlarmViewerAccess reference.
 */
package com.renlalio.metrica.alarms.alarmvieweraccess;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface AlarmViewerAccessHome extends EJBHome {
   AlarmViewerAccess create() throws RemoteException, CreateException;
}
