package com.renlalio.metrica.alarms.alarmvieweraccess;

/**
 * AlarmViewerAccess Constants
 *
 * This class contains names used throughout the alarm viewer access
 * services package.
 *
 */
public class AlarmViewerAccessConstants {

    public static final String SOURCE_VERSION_INFO = "%Z% %M% %I% %G% %Z%";


    /** JNDI Reference to the AlarmViewerAccessBean */
    public static final String ALARM_VIEWER_ACCESS_JNDI_REFERENCE
        = "metrica/alarms/alarmvieweraccess/AlarmViewerAccess";


    /** Message prefix for the alarm viewer access bean */
    public static final String ALARM_VIEWER_ACCESS_MSG_PREFIX
        = "alarmvieweraccess_";


    /** Context for the alarm viewer access bean */
    public static final String ALARM_VIEWER_ACCESS_CONTEXT
        = "com.renlalio.metrica.alarms.alarmvieweraccess";


    /** A look up name for the Security Service */
    public static final String JNDI_SECURITY_SERVICE_MANAGER = "metrica/security/service/servicemanager";

    /** JNDI Reference to the translation service */
    public static final String JNDI_TRANSLATION_SERVICE = "metrica/cs/translationservice/Translator";

    /** String indicating the start of a parameter string */
    public static final String STARTPARAM = "<STARTPARAM>";

    /** String indicating the end of a parameter string */
    public static final String ENDPARAM   = "<ENDPARAM>";


    /**
     * The default number of alarms to retrieve for each call to bring up
     * the next block of alarms.
     */
    public static final int DEFAULT_EVENT_BLOCK_SIZE = 50;


    /** The name of alarm id as used by the database */
    public static final String DB_ALARM_ID  = "alarm_id";

    /** The name of notification identifier as used by the database */
    public static final String DB_NOTIFICATION_ID  = "notification_identifier";

    /** The name of channel identifier as used by the database */
    public static final String DB_CHANNEL_ID  = "channel_id";

    /** The name of object class as used by the database */
    public static final String DB_OBJECT_CLASS  = "object_class";

    /** The name of object name as used by the database */
    public static final String DB_OBJECT_NAME  = "object_name";

    /** The name of alarm type as used by the database */
    public static final String DB_ALARM_TYPE  = "alarm_type";

    /** The name of probable cause as used by the database */
    public static final String DB_PROBABLE_CAUSE  = "probable_cause";

    /** The name of ack as used by the database */
    public static final String DB_ACK  = "ack";

    /** The name of ack comment as used by the database */
    public static final String DB_ACK_COMMENT  = "ack_comment";

    /** The name of time stamp as used by the database */
    public static final String DB_TIME_STAMP  = "timestamp";

    /** The name of domain name as used by the database */
    public static final String DB_DOMAIN_NAME  = "domain_name";

    /** The name of type name as used by the database */
    public static final String DB_TYPE_NAME  = "type_name";

    /** The name of alarm userid as used by the database */
    public static final String DB_ACK_USER_ID  = "ack_userid";

    /** The name of filterable body as used by the database */
    public static final String DB_FILTERABLE_BODY  = "filterable_body";

    /** The name of the alarm severity as used by the database */
    public static final String DB_ALARM_SEVERITY  = "severity";

    /** The name of the report identifier as used by the database */
    public static final String DB_REPORT_ID  = "report_id";

    /** The name of alarm id */
    public static final String VW_ALARM_ID  = "Alarm Id";

    /** The name of notification identifier */
    public static final String VW_NOTIFICATION_ID  = "Notification Identifier";

    /** The name of object class */
    public static final String VW_OBJECT_CLASS  = "Object Class";

    /** The name of object name */
    public static final String VW_OBJECT_NAME  = "Object Name";

    /** The name of alarm type */
    public static final String VW_ALARM_TYPE  = "Alarm Type";

    /** The name of probable cause */
    public static final String VW_PROBABLE_CAUSE  = "Probable Cause";

    /** The name of ack */
    public static final String VW_ACKNOWLEDGE  = "Acknowledge";

    /** The name of time stamp */
    public static final String VW_TIME_STAMP  = "Alarm Time";

    /** The name of type name */
    public static final String VW_TYPE_NAME  = "Type Name";

    /** The name of event name */
    public static final String VW_EVENT_NAME  = "Event Name";

    /** The name of the perceived severity */
    public static final String VW_PERCEIVED_SEVERITY  = "Perceived Severity";

    /** The name of the monitored attribute */
    public static final String VW_MONITORED_ATTRIBUTE  = "Monitored Attribute";

    /** The name of the event time */
    public static final String VW_EVENT_TIME  = "Event Time";

    /** The name of the alarm predicate */
    public static final String VW_ALARM_PREDICATE  = "Alarm Predicate";

    /** The name of the specific problem */
    public static final String VW_SPECIFIC_PROBLEM  = "Specific Problem";

    /** The name of the trend indication */
    public static final String VW_TREND_INDICTION  = "Trend Indication";

    /** The name of the additional text */
    public static final String VW_ADDITIONAL_TEXT  = "Additional Text";

    /** The name of the associated report id */
    public static final String VW_ASSOCIATED_REPORT_ID  = "Associated Report Id";

    /** The name of the associated folder id */
    public static final String VW_ASSOCIATED_FOLDER_ID  = "Folder Id";


    /** All possible column names as used in the database */
    public static final String[] DB_AVAILABLE_COLUMN_NAMES
       = {
        DB_NOTIFICATION_ID, DB_ALARM_ID, DB_CHANNEL_ID, DB_OBJECT_CLASS,
        DB_OBJECT_NAME, DB_ALARM_TYPE, DB_PROBABLE_CAUSE, DB_ACK,
        DB_ACK_COMMENT, DB_ACK_USER_ID, DB_TIME_STAMP, DB_DOMAIN_NAME,
        DB_TYPE_NAME, DB_ALARM_SEVERITY, DB_FILTERABLE_BODY, DB_REPORT_ID
      };


    /** All possible column names as used in the viewer GUI */
    public static final String[] VIEWER_AVAILABLE_COLUMN_NAMES
       = {
        VW_ALARM_ID, VW_NOTIFICATION_ID,  VW_OBJECT_CLASS,
        VW_OBJECT_NAME, VW_ALARM_TYPE, VW_PROBABLE_CAUSE, VW_ACKNOWLEDGE,
        VW_TIME_STAMP, VW_TYPE_NAME, VW_PERCEIVED_SEVERITY,
        VW_MONITORED_ATTRIBUTE, VW_EVENT_TIME, VW_ALARM_PREDICATE,
        VW_SPECIFIC_PROBLEM, VW_TREND_INDICTION, VW_ADDITIONAL_TEXT,
        VW_ASSOCIATED_REPORT_ID, VW_ASSOCIATED_FOLDER_ID
      };


    /** Column names that we will initially display */
    public static final String[] VIEWER_INITIAL_COLUMN_NAMES
       = {
        VW_ACKNOWLEDGE, VW_OBJECT_CLASS,
        VW_OBJECT_NAME, VW_TIME_STAMP, VW_PERCEIVED_SEVERITY };


}
