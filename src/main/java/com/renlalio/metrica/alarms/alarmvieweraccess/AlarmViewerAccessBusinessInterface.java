/*
 * Declares the alarm viewer operations that both the bean class and its remote interface carry, so
 * the two keep the same signatures. The methods cover paging through alarms relative to a boundary
 * alarm, the default and full column and severity lists, acknowledging and clearing alarms,
 * message lookup by prefix, and saving and loading named per-user filters.
 */
package com.renlalio.metrica.alarms.alarmvieweraccess;

import com.renlalio.metrica.alarms.alarmservice.server.Alarm;
import com.renlalio.metrica.cs.util.MetricaBusinessException;
import com.renlalio.metrica.cs.util.MetricaSystemException;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

public interface AlarmViewerAccessBusinessInterface {

   /**
    * The bean uses the given alarm as the anchor of a backward search, while getNextAlarmBlock
    * uses it as a forward anchor.
    */
   public Vector getPreviousAlarmBlock( AlarmFilter filter, Alarm alarm) throws MetricaSystemException, RemoteException;

   public Vector getNextAlarmBlock( AlarmFilter filter, Alarm alarm) throws MetricaSystemException, RemoteException;

   public String[] getDefaultAvailableColumnNames() throws RemoteException;

   public String[] getAllColumnNames() throws RemoteException;

   public String[] getDefaultAvailableSeverities() throws RemoteException;

   public String[] getAllSeverities() throws RemoteException;

   public Vector getDefaultAvailableNetworkClasses() throws RemoteException;

   void acknowledgeAlarmWithComment( int alarmId, String userName, String commentText )
   throws RemoteException, MetricaBusinessException;

   void acknowledgeAlarmNoComment( int alarmId, String userName )
   throws RemoteException, MetricaBusinessException;

   public List getLatestAlarms( AlarmFilter filter ) throws MetricaSystemException, RemoteException;

   public void clearAlarm( Alarm a) throws MetricaBusinessException, MetricaSystemException, RemoteException;

   public Map getMessagesWithPrefix(String  messagePrefix) throws MetricaSystemException, RemoteException;

   /**
    * The bean deletes the stored filter before writing props, so a null or empty props removes it.
    */
   public void setUserFilter(String userName, String filterName, Properties props)
   throws MetricaBusinessException, RemoteException;

   public Properties getUserFilter(String userName, String filterName)
   throws MetricaBusinessException, RemoteException;

}
