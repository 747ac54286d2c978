/*
 * Declares the logging descriptors of the alarm viewer access module, each a LogMessage built from
 * a level, a key and a message template whose %s slot is filled from LogMessageParameters and
 * whose %e slot takes an exception. Five DEBUG messages trace operations and SQL, ten AUDIT
 * messages carry fixed texts, and three ERROR or FATAL messages report failures. getLogMessages
 * gathers all eighteen into one set.
 */
package com.renlalio.metrica.alarms.alarmvieweraccess;

import com.renlalio.metrica.cs.logservice.LogLevel;
import com.renlalio.metrica.cs.logservice.LogMessage;

import java.util.HashSet;
import java.util.Set;

/**
 * This class contains logging descriptors for the Alarm Viewer Access module.
 */
public class AlarmViewerAccessLog {

   public static final String SOURCE_VERSION_INFO = "%Z% %M% %I% %G% %Z%";

   // Log message constants
   public static final LogMessage CREATING =  new LogMessage(
         LogLevel.DEBUG,
         "alarmvieweraccess_creating",
         "Creating a new instance of %s"
   );
   public static final LogMessage CREATED =  new LogMessage(
         LogLevel.DEBUG,
         "alarmvieweraccess_created",
         "Created a new instance of %s"
   );
   /**
    * The database wrapper logs OPERATION_START and OPERATION_END around each of its steps; the %s
    * gets the method name, and at the end sometimes a result or elapsed milliseconds, for example
    * executeQuery() executed in 12 ms.
    */
   public static final LogMessage OPERATION_END =  new LogMessage(
         LogLevel.DEBUG,
         "alarmvieweraccess_operationEnd",
         "End of operation: %s"
   );
   public static final LogMessage OPERATION_START =  new LogMessage(
         LogLevel.DEBUG,
         "alarmvieweraccess_operationStart",
         "Start of operation: %s"
   );
   /**
    * Filled with the full query text just before the wrapper executes it, so the logged statement
    * matches what ran.
    */
   public static final LogMessage SQL =  new LogMessage(
         LogLevel.DEBUG,
         "alarmvieweraccess_sql",
         "The SQL statement: %s"
   );
   /**
    * From here through VIEW_ALARM_VIEWER_GUI the AUDIT messages have no placeholder, so their
    * logged text is fixed.
    */
   public static final LogMessage ALARM_SERVICE_FOUND = new LogMessage (
         LogLevel.AUDIT,
         "alarmvieweraccess_alarmServiceFound",
         "Found Alarm Service"
   );
   public static final LogMessage ALARM_SERVICE_NOT_FOUND = new LogMessage (
         LogLevel.AUDIT,
         "alarmvieweraccess_alarmServiceNotFound",
         "Alarm Service not found"
   );
   public static final LogMessage APPLICATION_NAME = new LogMessage (
         LogLevel.AUDIT,
         "alarmvieweraccess_appName",
         "Metrica Alarm Viewer"
   );
   public static final LogMessage APP_SESSION_NOT_VALID = new LogMessage (
         LogLevel.AUDIT,
         "alarmvieweraccess_appSessionNotValid",
         "Application is not valid"
   );
   public static final LogMessage APP_SESSION_TERMINATED = new LogMessage (
         LogLevel.AUDIT,
         "alarmvieweraccess_appSessionTerminated",
         "The application session has been terminated"
   );
   public static final LogMessage APP_SESSION_TIMED_OUT = new LogMessage (
         LogLevel.AUDIT,
         "alarmvieweraccess_appSessionTimedOut",
         "The application session has timed-out"
   );
   public static final LogMessage APP_SESSION_VALIDATION_FAILED = new LogMessage (
         LogLevel.AUDIT,
         "alarmvieweraccess_appSessionValidationFailed",
         "Failed to validate user"
   );
   public static final LogMessage USER_CANNOT_ACCESS_GUI = new LogMessage (
         LogLevel.AUDIT,
         "alarmvieweraccess_userCannotAccessGUI",
         "The user cannot access the data for the specified action"
   );
   public static final LogMessage USER_CANNOT_VIEW_GUI = new LogMessage (
         LogLevel.AUDIT,
         "alarmvieweraccess_userCannotViewGUI",
         "The user cannot view the GUI"
   );
   public static final LogMessage VIEW_ALARM_VIEWER_GUI = new LogMessage(
         LogLevel.AUDIT,
         "alarmvieweraccess_userCanViewGUI",
         "User can view Alarm Viewer"
   );
   public static final LogMessage ERROR_MSG =  new LogMessage(
         LogLevel.ERROR,
         "alarmvieweraccess_errorMsg",
         "Error in Alarm Viewer Access: %s"
   );
   /**
    * %e takes the exception itself: the wrapper passes the caught exception directly instead of
    * LogMessageParameters, then closes its connection and rethrows, or just carries on when
    * closing fails.
    */
   public static final LogMessage RECOVERABLE_EXCEPTION =  new LogMessage(
         LogLevel.ERROR,
         "alarmvieweraccess_recoverableException",
         "Recoverable Exception: %e"
   );
   /**
    * Used by the wrapper when no connection can be obtained from the data source, just before it
    * rethrows.
    */
   public static final LogMessage FATAL_EXCEPTION =  new LogMessage(
         LogLevel.FATAL,
         "alarmvieweraccess_fatalException",
         "Fatal Exception: %e"
   );

   /**
    * Builds a new HashSet on every call, so a caller may change its copy freely; a constant that
    * is not added here is left out of the set.
    */
   public static Set getLogMessages() {
      Set logMessages = new HashSet();
      logMessages.add(CREATED);
      logMessages.add(CREATING);
      logMessages.add(OPERATION_END);
      logMessages.add(OPERATION_START);
      logMessages.add(SQL);
      logMessages.add(ALARM_SERVICE_FOUND);
      logMessages.add(ALARM_SERVICE_NOT_FOUND);
      logMessages.add(APPLICATION_NAME);
      logMessages.add(APP_SESSION_NOT_VALID);
      logMessages.add(APP_SESSION_TERMINATED);
      logMessages.add(APP_SESSION_TIMED_OUT);
      logMessages.add(APP_SESSION_VALIDATION_FAILED);
      logMessages.add(USER_CANNOT_ACCESS_GUI);
      logMessages.add(USER_CANNOT_VIEW_GUI);
      logMessages.add(VIEW_ALARM_VIEWER_GUI);
      logMessages.add(ERROR_MSG);
      logMessages.add(RECOVERABLE_EXCEPTION);
      logMessages.add(FATAL_EXCEPTION);
      return logMessages;
   }
}
