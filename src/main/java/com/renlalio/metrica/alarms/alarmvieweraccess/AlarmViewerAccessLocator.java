/*
 * Looks up the AlarmViewerAccess home under its JNDI reference through the shared EJB home factory
 * and calls create on it. Each kind of lookup or creation failure is wrapped in a
 * MetricaSystemException carrying the same unavailability message and the original cause.
 */
package com.renlalio.metrica.alarms.alarmvieweraccess;

import com.renlalio.metrica.cs.util.MetricaSystemException;
import com.renlalio.metrica.cs.util.ejb.EJBHomeFactory;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.naming.NamingException;

import org.omg.CORBA.OBJECT_NOT_EXIST;

/**
 * Factory class for the AlarmViewerAccess EJB.
 */
public class AlarmViewerAccessLocator {

   public static final String SOURCE_VERSION_INFO ="%Z% %M% %I% %G% %Z%";

   private static final String ERROR_MSG = "Alarm Viewer Access module is unavailable";

   /**
    * Every call does a fresh lookup and create; nothing is cached here.
    */
   public static AlarmViewerAccess getAlarmViewerAccess() {
      return createInstance();
   }

   private static AlarmViewerAccess createInstance() {
      AlarmViewerAccessHome home = null;
      try {
            home = (AlarmViewerAccessHome)EJBHomeFactory.getFactory()
               .lookup(AlarmViewerAccessConstants.ALARM_VIEWER_ACCESS_JNDI_REFERENCE, AlarmViewerAccessHome.class);
            return home.create();
      }
      catch (NamingException ne) {
         throw new MetricaSystemException(ERROR_MSG,ne);
      }
      catch (OBJECT_NOT_EXIST ex) {
         throw new MetricaSystemException(ERROR_MSG, ex);
      }
      catch (CreateException ce) {
         throw new MetricaSystemException(ERROR_MSG, ce);
      }
      // since this is a remote object...
      catch (RemoteException e) {
         throw new MetricaSystemException(ERROR_MSG, e);
      }
   }

}
