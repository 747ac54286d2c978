/*
 * Builds the SQL text that pages through the alarm table and turns result rows into Alarm objects.
 * The class holds no state and all its members are static. buildLatestQuery and buildQuery share
 * one column list from getQueryColumns and one filter from getFilterClauses, which ANDs an
 * OR-group of severities with an OR-group of managed object classes. Each query keeps at most
 * BLOCK_SIZE rank positions. The caller runs the SQL, then passes the result set to
 * extractBaseAlarm, extractManagedObjectClasses or extractAlarm.
 */
package com.renlalio.metrica.alarms.alarmvieweraccess;

import com.renlalio.metrica.alarms.alarmservice.server.Alarm;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public final class AlarmViewerDBHelper {
	
    /**
     * Table that every query in this class reads.
     */
    private  static final String ALARM_TABLE = "alarm_alarms";
    private static final String ALARM_ID = "ALARM_ID";
    private static final String LAST_UPDATE_TIME="LAST_UPDATE_TIME";
    private static final String EVENT_TIME="EVENT_TIME";
    private static final String EVENT_TYPE="EVENT_TYPE";
    private static final String EVENT_SOURCE="EVENT_SOURCE";
    private static final String NOTIFICATION_IDENTIFIER="NOTIFICATION_IDENTIFIER";
    private static final String SEVERITY="SEVERITY";
    private static final String MANAGED_OBJECT_CLASS="MANAGED_OBJECT_CLASS";
    private static final String MANAGED_OBJECT_INSTANCE="MANAGED_OBJECT_INSTANCE";
    private static final String PROBABLE_CAUSE ="PROBABLE_CAUSE";
    private static final String SPECIFIC_PROBLEM="SPECIFIC_PROBLEM";
    private static final String TREND_INDICATION="TREND_INDICATION";
    private static final String MONITORED_ATTRIBUTE="MONITORED_ATTRIBUTE";
    private static final String ADDITIONAL_TEXT="ADDITIONAL_TEXT";
    private static final String ALARM_PREDICATE="ALARM_PREDICATE";
    private static final String ACK="ACK";
    private static final String ACK_USERNAME="ACK_USERNAME";
    private static final String ACK_COMMENT="ACK_COMMENT";
    private static final String REPORT_ID = "REPORT_ID";

    /**
     * The single column of this query is unnamed, so extractBaseAlarm reads it by position.
     */
    private final static String BASE_QUERY= "select max(last_update_time) from " + ALARM_TABLE; 
    
    /**
     * Returns one row for each distinct managed object class value in the table.
     */
    private final static String DISTINCT_MOC_QUERY =
	"select distinct(" + MANAGED_OBJECT_CLASS +
	") from " + ALARM_TABLE; 

    /**
     * Upper bound on time_rank in each page. RANK gives equal timestamps the same rank, so a page
     * can hold more than 50 rows when several alarms share the last_update_time at the cut.
     */
    public static final int BLOCK_SIZE = 50;
	
    /**
     * ACK column value that extractAlarm maps to true; any other non-null value maps to false.
     */
    private static final String ACKNOWLEDGE_VALUE_TRUE = "T";
	    
    /**
     * Shared select list. extractAlarm reads columns by name, so reordering this array does not
     * change how rows are mapped.
     */
    private static final String[] COLUMNS = {ALARM_ID,LAST_UPDATE_TIME,
					     EVENT_TIME,EVENT_TYPE,
					     EVENT_SOURCE,NOTIFICATION_IDENTIFIER,
					     SEVERITY,MANAGED_OBJECT_CLASS,
					     MANAGED_OBJECT_INSTANCE,PROBABLE_CAUSE,
					     SPECIFIC_PROBLEM,TREND_INDICATION,
					     MONITORED_ATTRIBUTE,ADDITIONAL_TEXT,
					     ALARM_PREDICATE,ACK,ACK_USERNAME,
					     ACK_COMMENT,REPORT_ID};
    	

    private AlarmViewerDBHelper() {}

    public static String buildBaseQuery() {
    	return BASE_QUERY;
    }

    public static String buildDistinctMOCQuery() {
	    return DISTINCT_MOC_QUERY;
    }

    /**
     * Returns null for a null result set or when the column cannot be read; moves to the base
     * query's one row and reads its one column.
     */
    public static Alarm extractBaseAlarm(ResultSet rs) {
	Alarm a = null;
	if (rs != null) {
	    try {
			a = new Alarm();
			// The result of next() is not checked, so the base query must return its single
			// aggregate row.
			rs.next();
			a.setLastUpdateTime(rs.getLong(1));
	    } catch (SQLException e) {
			// Discards the half-built Alarm so the caller sees the same null as for a missing
			// result set.
			a = null;		
	    }
	}
	return a;
    }

    /**
     * Reads until the cursor is exhausted. Any exception, including one from a null rs, is
     * printed, and the values read so far are returned.
     */
    public static Vector extractManagedObjectClasses(ResultSet rs) {
	Vector values = new Vector();
	try {
		while(rs.next()) {
		    values.add(rs.getString(MANAGED_OBJECT_CLASS));
		}
	} catch (Exception e) {
		e.printStackTrace();
	}
	return values;
    }

    		    
    /**
     * The inner select ranks every alarm that passes the filter, newest first, and the outer
     * select keeps ranks 1 to 50. Ordering by time_rank DESC returns rank 50 first, so the block
     * comes out from its oldest row to its newest.
     */
    public static String buildLatestQuery(AlarmFilter filter) {
	StringBuffer b = new StringBuffer();
	
	b.append("select ");
	b.append(getQueryColumns("ranked"));
	b.append(" from (select ");
	b.append(getQueryColumns("alarms"));    
	b.append(", RANK() OVER (ORDER BY alarms.");
	b.append(LAST_UPDATE_TIME);
	b.append(" DESC");
	b.append(" ) time_rank FROM " );
	b.append(ALARM_TABLE);
	b.append(" alarms");

	String filtertmp = getFilterClauses(filter,true);
	// A null filter text means no severity or class restriction, so no WHERE is added.
	if (filtertmp != null) {
	    b.append(" where ");
	    b.append(filtertmp);
	}
	b.append(") ranked where ranked.time_rank <=");
	b.append(BLOCK_SIZE);
	b.append(" ORDER BY ranked.time_rank");
	b.append(" DESC");
	return b.toString();
    }

	    
    /**
     * Pages from lastupdate. With sortAsc true, rows strictly newer are ranked ascending. With
     * false, rows strictly older are ranked descending. Example: lastupdate=1000 and sortAsc=false
     * give "where alarms.LAST_UPDATE_TIME < 1000", rank 1 is the newest row older than 1000, and
     * at most 50 ranks are kept.
     */
    public static String buildQuery(AlarmFilter filter,
				    long lastupdate,boolean sortAsc) {
	
	StringBuffer b = new StringBuffer();
	
	// Strict comparisons leave out rows whose last_update_time equals lastupdate.
	String order = sortAsc ?  " > " : " < ";

	b.append("select ");
	b.append(getQueryColumns("ranked"));
	b.append(" from (select ");
	b.append(getQueryColumns("alarms"));    
	b.append(", RANK() OVER (ORDER BY alarms.");
	b.append(LAST_UPDATE_TIME);
	if (!sortAsc) {
	    b.append(" DESC");
	}
	b.append(" ) time_rank FROM " );
	b.append(ALARM_TABLE);
	b.append(" alarms where alarms.");
	b.append(LAST_UPDATE_TIME);
	b.append(order);
	b.append(lastupdate);

	String filtertmp = getFilterClauses(filter,sortAsc);
	if (filtertmp != null) {
	    // The time condition already opened the WHERE, so the filter joins it with AND.
	    b.append(" AND ");
	    b.append(filtertmp);
	}
	b.append(") ranked where ranked.time_rank <=");
	b.append(BLOCK_SIZE);
	b.append(" ORDER BY ranked.time_rank");
	if (!sortAsc) {
	    b.append(" DESC");
	}
	
	return b.toString();
	
	
    }
    

    /**
     * Prefixes each column with the alias when one is given. For example, "ranked" yields
     * "ranked.ALARM_ID,ranked.LAST_UPDATE_TIME,…" with no trailing comma, and null yields the bare
     * names.
     */
    private static String getQueryColumns(String as) {
		StringBuffer cols = new StringBuffer();
		for(int x=0;x<COLUMNS.length; x++) {
	    	if (as != null) {
		    	cols.append(as);
		    	cols.append('.');
			}
			cols.append(COLUMNS[x]);
			if (x != (COLUMNS.length -1 )) {
				cols.append(',');
			}
		}
		return cols.toString();
    }

    // Doubles single quotes so a value cannot terminate the SQL string literal.
    private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
    }

    
    /**
     * Returns null for a null or empty vector, so no clause is added. Otherwise it returns, for
     * example, "(SEVERITY = 'MAJOR' OR SEVERITY = 'MINOR' ) ". Each element is cast to String.
     */
    private static String getSeverityFilter(AlarmFilter filter) {
		Vector severityfilter = filter.getSeverityFilter();   

		if (severityfilter == null) {
			return null;
		}
		if (severityfilter.size() == 0) {
			return null;
		}
		StringBuffer sbuffer = new StringBuffer();
		for(int k=0; k< severityfilter.size(); k++) {
			String severity = (String) severityfilter.elementAt(k);
			if (k == 0) {
				sbuffer.append("(");
			}
			sbuffer.append(SEVERITY);
			sbuffer.append(" = '");
			sbuffer.append(escapeLiteral(severity));
			sbuffer.append("'");
			if (k < severityfilter.size() -1 ) {
				sbuffer.append(" OR ");
			}
		}
		sbuffer.append(" ) ");
		return sbuffer.toString();
    }
       
    /**
     * Same shape as the severity filter, but on MANAGED_OBJECT_CLASS. For example, {"X"} gives
     * "(MANAGED_OBJECT_CLASS = 'X' )".
     */
    private static String getNetworkClassFilter(AlarmFilter filter) {
	
		Vector networkclasses =  filter.getManagedObjectClassFilter();    
		if (networkclasses == null) {
			return null;
		}
		if (networkclasses.size() == 0) {
			return null;
		}

		StringBuffer sbuffer = new StringBuffer();
		for(int x=0; x< networkclasses.size(); x++) {
			String aClass = (String) networkclasses.elementAt(x);
			if (x == 0)
				sbuffer.append("(");
			sbuffer.append(MANAGED_OBJECT_CLASS);    
			sbuffer.append(" = '");
			sbuffer.append(escapeLiteral(aClass));
			sbuffer.append("'");    
			if (x < networkclasses.size() -1 ) {
				sbuffer.append(" OR ");
			}
		}
		sbuffer.append( " )");
		return sbuffer.toString();

    }
	    
    /**
     * Joins the non-null subclauses with AND. For example, severity {"MAJOR"} and class {"X"} give
     * "(SEVERITY = 'MAJOR' )  AND (MANAGED_OBJECT_CLASS = 'X' )". It returns null when the filter
     * is null or both lists are empty, and callers then skip WHERE or AND.
     */
    private static String getFilterClauses(AlarmFilter filter,boolean sortAsc) {

		if (filter == null) {
			return null;
		}
		
		int counter=0;
		String[] subclauses = new String[3];
		String tmp = null;

		tmp = getSeverityFilter(filter);
		if (tmp != null) {
			subclauses[counter] = tmp;
			counter++;
		}

		tmp = getNetworkClassFilter(filter);
	 	if (tmp != null) {
			subclauses[counter] = tmp;
	        counter++;
		}
	
		if (counter > 0) {
			StringBuffer buffer = new StringBuffer();
			for(int y=0; y< counter; y++) {			
				buffer.append(subclauses[y]);
				if (y < counter -1 ) {
					buffer.append(" AND ");
				}
			}
			return buffer.toString();
		}
		return null;
    }

    /**
     * Maps the row the cursor is already on, so the caller must call next() first. A null rs gives
     * null. Every read happens before any setter, so an SQLException returns an Alarm with no
     * fields set.
     */
    public static Alarm extractAlarm(ResultSet rs) {
	Alarm alarm = null;
	
	if (rs != null) {
	    alarm = new Alarm();
	    try {
			int alarmId = rs.getInt(ALARM_ID);
			long lastUpdateTime = rs.getLong(LAST_UPDATE_TIME);
			long eventTime = rs.getLong(EVENT_TIME);
			String eventType = rs.getString(EVENT_TYPE);
			String eventSource = rs.getString(EVENT_SOURCE);
			String notificationId = rs.getString(NOTIFICATION_IDENTIFIER);
			String severity = rs.getString(SEVERITY);
			String managedObjectClass = rs.getString(MANAGED_OBJECT_CLASS);
			String managedObjectInstance = rs.getString(MANAGED_OBJECT_INSTANCE);
			String probableCause = rs.getString(PROBABLE_CAUSE);
			String specificProblem = rs.getString(SPECIFIC_PROBLEM);
			String trendIndication = rs.getString(TREND_INDICATION);
			String monitoredAttribute = rs.getString(MONITORED_ATTRIBUTE);
			String additionalText = rs.getString(ADDITIONAL_TEXT);
			String predicate = rs.getString(ALARM_PREDICATE);
			String ack = rs.getString(ACK);
			String ackUserName = rs.getString(ACK_USERNAME);
			String ackComment = rs.getString(ACK_COMMENT);
			String reportId = rs.getString(REPORT_ID);
	      
			alarm.setAlarmId(alarmId);
			alarm.setLastUpdateTime(lastUpdateTime);
			alarm.setEventTime(eventTime);
			alarm.setEventType(eventType);
			alarm.setEventSource(eventSource);
			alarm.setNotificationId(notificationId);
			alarm.setSeverity(severity);
			alarm.setObjectClass(managedObjectClass);
			alarm.setObjectName(managedObjectInstance);
			alarm.setProbableCause(probableCause);
			alarm.setSpecificProblem(specificProblem);
			alarm.setTrendIndication(trendIndication);
			alarm.setMonitoredAttribute(monitoredAttribute);
			alarm.setAdditionalText(additionalText);
			alarm.setPredicate(predicate);
			// Only the exact value "T" counts as acknowledged.
			alarm.setAck(ack.equals(ACKNOWLEDGE_VALUE_TRUE));
			alarm.setAckUserId(ackUserName);
			alarm.setAckComment(ackComment);
			alarm.setReportId(reportId);
			
	    } catch (SQLException se) {
	    	se.printStackTrace();
	    }

	}
	return alarm;
    }
}
