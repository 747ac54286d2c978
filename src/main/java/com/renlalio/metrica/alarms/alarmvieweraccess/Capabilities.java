/*
 * Holds string names for two alarm viewer capabilities: viewing and data access.
 */
package com.renlalio.metrica.alarms.alarmvieweraccess;

public class Capabilities {
	
	public final static String ALARM_VIEWER_VIEW_CAPABILITY = "alarms_alarm_viewer";		
	public final static String ALARM_VIEWER_DATA_ACCESS_CAPABILITY = "alarms_alarm_viewer_data_access";

}
