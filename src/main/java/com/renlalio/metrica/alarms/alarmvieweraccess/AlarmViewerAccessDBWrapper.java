package com.renlalio.metrica.alarms.alarmvieweraccess;

import com.renlalio.metrica.alarms.alarmservice.server.Alarm;
import com.renlalio.metrica.cs.logservice.LogMessageParameters;
import com.renlalio.metrica.cs.util.MetricaSystemException;
import com.watchmark.common.exception.LocalizedException;
import com.watchmark.prospect.datasources.WmDataSourceUtil;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

/**
 * This class is responsible for executing JDBC 2 instructions which access
 * the alarm database
 */
public class AlarmViewerAccessDBWrapper {

    /**
     * The connection, statement and result set of the most recent query are held here, so one
     * query at a time per instance; closeDBConnection releases all three.
     */
    private   Connection _connection = null;
      private Statement _statement = null;
      private ResultSet _resultSet = null;

      // constants
      public static final String SOURCE_VERSION_INFO ="%Z% %M% %I% %G% %Z%";
      /**
       * Query direction passed to getAlarmBlock; any value other than SEARCH_FORWARD builds a
       * backward query.
       */
      public static final int SEARCH_FORWARD = 0;
      public static final int SEARCH_BACKWARD = 1;

      // constructor
      private AlarmViewerAccessDBWrapper() {}

      /**
       * The timeToQueryFrom argument is not used; the base query is built without it.
       */
      public Alarm getBaseAlarm(long timeToQueryFrom) throws MetricaSystemException {
         AlarmViewerAccessUtils.logger.log(AlarmViewerAccessLog.OPERATION_START,
            new LogMessageParameters("getBaseAlarm()"));
         String statement = AlarmViewerDBHelper.buildBaseQuery();
         AlarmViewerAccessUtils.logger.log(AlarmViewerAccessLog.SQL,
            new LogMessageParameters (statement));
         // execute it
         ResultSet rs = executeQuery(statement);
         // The connection is closed only after extraction, because closing it first would close
         // the result set being read.
         Alarm result = AlarmViewerDBHelper.extractBaseAlarm(rs);
         // executeQuery closes the connection when the query fails; extraction returns null rather
         // than throwing.
         closeDBConnection();
         AlarmViewerAccessUtils.logger.log(AlarmViewerAccessLog.OPERATION_END,
            new LogMessageParameters ("getBaseAlarm(): " + result));
         return result;
      }
      /**
       * This method retrieves a block of alarms starting from a base alarm upwards or
       * downwards, depending on the queryType.
       */
      public Vector getAlarmBlock(AlarmFilter filter, Alarm baseAlarm, int queryType)
         throws MetricaSystemException {
         // An empty vector is returned when no query can be built for the filter and base alarm.
         Vector alarms = new Vector();
         try{
            AlarmViewerAccessUtils.logger.log(AlarmViewerAccessLog.OPERATION_START,
               new LogMessageParameters("getAlarmBlock()"));
            // construct SQL statement
            String query = constructStatement(filter, baseAlarm, queryType);
            // A null query means there is nothing to search, so no connection is opened.
            if (query==null) {
               AlarmViewerAccessUtils.logger.log(AlarmViewerAccessLog.OPERATION_END,
                  new LogMessageParameters ("getAlarmBlock()"));
               return alarms;
            }
            // execute it
            executeQuery(query);
            // extractAlarms reads the result set stored by executeQuery, not the returned one.
            alarms = extractAlarms(filter, queryType);
            closeDBConnection();
            AlarmViewerAccessUtils.logger.log(AlarmViewerAccessLog.OPERATION_END,
               new LogMessageParameters ("getAlarmBlock()"));
            return alarms;
         }
         catch (Exception ex) {
            // Any failure is logged, the connection closed, and rethrown without its cause.
            AlarmViewerAccessUtils.logger.log(AlarmViewerAccessLog.RECOVERABLE_EXCEPTION, ex);
            closeDBConnection();
            throw new MetricaSystemException( "Error in retrieving alarm block from database");
         }
      }
      /**
       * This method retrieves the latest block of alarms.
       */
      public List getLatestAlarms(AlarmFilter filter) throws MetricaSystemException {
         // Same flow as getAlarmBlock, but the rows are always kept in row order and failures are
         // not logged.
         Vector alarms = new Vector();
         try{
            // construct SQL statement
            String query = AlarmViewerDBHelper.buildLatestQuery(filter);
            // execute it
            executeQuery(query);
            alarms = extractAlarms(filter, SEARCH_FORWARD);
            closeDBConnection();
            return alarms;
         }
         catch (Exception ex) {
            closeDBConnection();
            throw new MetricaSystemException( "Error in retrieving latest block from database", ex);
         }
      }

      /**
       * This method returns all distinct Managed Object Class names of the database.
       */
       public Vector getAvailableNetworkClasses(){
          String query = AlarmViewerDBHelper.buildDistinctMOCQuery();
          AlarmViewerAccessUtils.logger.log(AlarmViewerAccessLog.SQL,
            new LogMessageParameters (query));
          AlarmViewerAccessUtils.logger.log(AlarmViewerAccessLog.OPERATION_START,
            new LogMessageParameters("getAvailableNetworkClasses()"));
          // The finally block closes the connection even when extraction fails.
          try {
             ResultSet rs = executeQuery(query);
             return AlarmViewerDBHelper.extractManagedObjectClasses(rs);
          }
          finally {
             closeDBConnection();
          }
       }

      /**
       * Overwrites any connection already held without closing it.
       */
      public void getDBConnection() throws MetricaSystemException{
           try {
               AlarmViewerAccessUtils.logger.log(AlarmViewerAccessLog.OPERATION_START,
                  new LogMessageParameters("getDBConnection()"));
               // get a connection
               _connection = WmDataSourceUtil.getConnection();
               AlarmViewerAccessUtils.logger.log(AlarmViewerAccessLog.OPERATION_END,
                  new LogMessageParameters("getDBConnection()"));
           }
           catch (LocalizedException le) {
               AlarmViewerAccessUtils.logger.log(AlarmViewerAccessLog.FATAL_EXCEPTION, le);
               throw new MetricaSystemException("Error obtaining JDBC 2 connection", le);
           }
      }

        /**
         * Closes in reverse order of creation; the first failure is logged and stops the remaining
         * closes.
         */
        public void closeDBConnection() {
              try {
                 AlarmViewerAccessUtils.logger.log(AlarmViewerAccessLog.OPERATION_START,
                  new LogMessageParameters("closeDBConnection()"));
                  // The fields are not reset to null, so a second call closes the same objects
                  // again.
                  if (_resultSet != null)
                      _resultSet.close();
                  if (_statement != null)
                      _statement.close();
                  if (_connection != null)
                      _connection.close();
                  AlarmViewerAccessUtils.logger.log(AlarmViewerAccessLog.OPERATION_END,
                    new LogMessageParameters("closeDBConnection()"));
              }
              catch (Exception sqlEx) {
                 AlarmViewerAccessUtils.logger.log(AlarmViewerAccessLog.RECOVERABLE_EXCEPTION, sqlEx);
              }
        }

        /**
         * Returns a new wrapper on every call, so each caller gets its own connection state.
         */
        public static AlarmViewerAccessDBWrapper getInstance() {
           return new AlarmViewerAccessDBWrapper();
        }

        // extract as many alarms as possible from a result set
        private Vector extractAlarms(AlarmFilter filter, int queryType) throws MetricaSystemException {
          // The list gets one alarm per row; a query type other than the two constants drops every
          // row.
          Vector alarms = new Vector();

          Alarm alarm = null;

          // forward search results are appended in row order,
          // backward search results are prepended so their row order is reversed
          LinkedList ascList = new LinkedList();
          try {
              // extract individual rows and convert them into Alarm objects
              while (_resultSet.next()) {
                 alarm = AlarmViewerDBHelper.extractAlarm(_resultSet);
                 switch (queryType) {
                     case SEARCH_FORWARD:
                        ascList.addLast(alarm) ;
                        break;
                     case SEARCH_BACKWARD:
                        ascList.addFirst(alarm);
                        break;
                 }
              }
          }
          catch (SQLException ex) {
              AlarmViewerAccessUtils.logger.log(AlarmViewerAccessLog.RECOVERABLE_EXCEPTION, ex);
              throw new MetricaSystemException( "Error in extracting alarms returned from database");
          }
          alarms.addAll(ascList);
          return alarms;
        }

         // executes a query and records the elapsed time
        private ResultSet executeQuery(String statement) throws MetricaSystemException {
             try {
                AlarmViewerAccessUtils.logger.log(AlarmViewerAccessLog.OPERATION_START,
                  new LogMessageParameters("executeQuery()"));
                long t0 = System.currentTimeMillis();
                // obtain a connection for this query
                getDBConnection();
                // Any statement or result set from an earlier query is replaced without being
                // closed.
                _statement = _connection.createStatement();
                _resultSet = _statement.executeQuery(statement);
                // The elapsed time covers getting the connection as well as running the query.
                long dt = System.currentTimeMillis()-t0;
                AlarmViewerAccessUtils.logger.log(AlarmViewerAccessLog.OPERATION_END,
                    new LogMessageParameters("executeQuery() executed in "+ dt + " ms"));
             }
             catch (SQLException ex) {
                 AlarmViewerAccessUtils.logger.log(AlarmViewerAccessLog.RECOVERABLE_EXCEPTION, ex);
                 closeDBConnection();
                 throw new MetricaSystemException( "Query execution failed." + ex.getMessage());
             }
             return _resultSet;
        }
        // given the alarm filter and a base Alarm object, it returns a SQL statement
        // relative to the base alarm's last update time, searching forward or backward
        private String constructStatement(AlarmFilter filter, Alarm baseAlarm, int queryType)
             throws MetricaSystemException {
          AlarmViewerAccessUtils.logger.log(AlarmViewerAccessLog.OPERATION_START,
             new LogMessageParameters("prepareStatement()"));
          // Forward when queryType is SEARCH_FORWARD, otherwise backward, relative to the base
          // alarm's last update time; a null baseAlarm throws here.
          return AlarmViewerDBHelper.buildQuery(filter, baseAlarm.getLastUpdateTime(),
             queryType==SEARCH_FORWARD);
       }
}
