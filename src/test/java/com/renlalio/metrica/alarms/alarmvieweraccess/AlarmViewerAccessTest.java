/*
 * Tests the alarm viewer access bean against alarm rows with known values. Before each test,
 * writeAlarms empties alarm_alarms, writes four rows and then fetches the bean through
 * AlarmViewerAccessLocator. Each test calls one bean operation and compares the result with those
 * rows. Reads go through the bean's filter and block methods; writes such as acknowledge and clear
 * are checked by reading the row back over a separate JDBC connection with row. Several failures
 * are expected as a RemoteException whose cause is a MetricaSystemException, but acknowledging a
 * missing alarm is expected to throw MetricaBusinessException directly.
 */
package com.renlalio.metrica.alarms.alarmvieweraccess;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.renlalio.metrica.alarms.alarmservice.server.Alarm;
import com.renlalio.metrica.cs.util.MetricaBusinessException;
import com.renlalio.metrica.cs.util.MetricaSystemException;
import com.watchmark.prospect.datasources.WmDataSourceUtil;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

/**
 * The module's jobs, through the Locator and the bean deployed in the embedded container, on
 * alarm rows that each test writes into the in-memory database.
 */
public class AlarmViewerAccessTest {

    /**
     * Set again by writeAlarms before every test, after the rows are in place.
     */
    private AlarmViewerAccess _access;

    @Before
    public void writeAlarms() throws Exception {
        Connection connection = WmDataSourceUtil.getConnection();
        // Removes every row so that each test starts with exactly the four rows below, whatever
        // earlier tests acknowledged or cleared.
        connection.createStatement().execute("delete from alarm_alarms");
        PreparedStatement insert = connection.prepareStatement("insert into alarm_alarms"
            + " (ALARM_ID, LAST_UPDATE_TIME, SEVERITY, MANAGED_OBJECT_CLASS, ACK) values (?, ?, ?, ?, 'F')");
        // Each inner array fills the four placeholders in order: id, update time, severity and
        // managed object class. ACK is always written as 'F'. The update times rise with the id,
        // so time order and id order agree.
        Object[][] rows = { { 1, 100, "Critical", "Router" }, { 2, 200, "Major", "Switch" },
                            { 3, 300, "Minor", "O'Brien" }, { 4, 400, "Critical", "Switch" } };
        for (int i = 0; i < rows.length; i++) {
            for (int j = 0; j < 4; j++) {
                insert.setObject(j + 1, rows[i][j]);
            }
            insert.executeUpdate();
        }
        // The connection is closed before the bean is fetched, so the bean reads the rows through
        // its own connection.
        connection.close();
        _access = AlarmViewerAccessLocator.getAlarmViewerAccess();
    }

    @Test
    public void locatorGivesTheDeployedBean() {
        assertNotNull(AlarmViewerAccessLocator.getAlarmViewerAccess());
    }

    @Test
    public void latestAlarmsAreTheNewestBlockInTimeOrder() throws Exception {
        List alarms = _access.getLatestAlarms(new AlarmFilter());
        // Alarms come back oldest first: the update times 100, 200, 300 and 400 give the ids 1, 2,
        // 3 and 4.
        assertEquals(Arrays.asList(1, 2, 3, 4), ids(alarms));
        Alarm last = (Alarm) alarms.get(3);
        assertEquals(400, last.getLastUpdateTime());
        assertEquals("Critical", last.getSeverity());
        assertEquals("Switch", last.getObjectClass());
    }

    @Test
    public void filterNarrowsBySeverityAndManagedObjectClass() throws Exception {
        // Critical matches rows 1 and 4, and Switch matches rows 2 and 4. Giving both leaves only
        // 4, so the two filters combine as an AND.
        assertEquals(Arrays.asList(1, 4), ids(_access.getLatestAlarms(filter("Critical", null))));
        assertEquals(Arrays.asList(2, 4), ids(_access.getLatestAlarms(filter(null, "Switch"))));
        assertEquals(Arrays.asList(4), ids(_access.getLatestAlarms(filter("Critical", "Switch"))));
        // A class name that contains a single quote must still match its row, which is row 3.
        assertEquals(Arrays.asList(3), ids(_access.getLatestAlarms(filter(null, "O'Brien"))));
        AlarmFilter empty = new AlarmFilter();
        empty.setSeverityFilter(new Vector());
        empty.setManagedObjectClassFilter(new Vector());
        // Empty severity and class vectors must act like unset filters and return all four rows.
        assertEquals(Arrays.asList(1, 2, 3, 4), ids(_access.getLatestAlarms(empty)));
    }

    @Test
    public void nextBlockHoldsTheAlarmsUpdatedAfterTheLastOne() throws Exception {
        // Alarm 2 has time 200, so the next block holds the rows at 300 and 400, which are ids 3
        // and 4.
        assertEquals(Arrays.asList(3, 4), ids(_access.getNextAlarmBlock(new AlarmFilter(), alarm(2))));
    }

    @Test
    public void previousBlockHoldsTheAlarmsUpdatedBeforeTheFirstOne() throws Exception {
        // Alarm 3 has time 300, so the rows at 100 and 200 come before it. They are compared as
        // sets because their order is not asserted.
        assertEquals(new HashSet(Arrays.asList(1, 2)),
                     new HashSet(ids(_access.getPreviousAlarmBlock(new AlarmFilter(), alarm(3)))));
    }

    @Test
    public void nextBlockWithoutABaseAlarmFails() throws Exception {
        try {
            // A null base alarm must fail, and the failure must reach the caller wrapped in a
            // RemoteException.
            _access.getNextAlarmBlock(new AlarmFilter(), null);
            fail();
        }
        catch (RemoteException e) {
            assertTrue(e.getCause() instanceof MetricaSystemException);
        }
    }

    @Test
    public void networkClassesAreTheDistinctManagedObjectClasses() throws Exception {
        // Four rows but three classes, because Switch is on both row 2 and row 4.
        assertEquals(new HashSet(Arrays.asList("Router", "Switch", "O'Brien")),
                     new HashSet(_access.getDefaultAvailableNetworkClasses()));
    }

    @Test
    public void columnAndSeverityLists() throws Exception {
        // Each list the bean returns must be element for element the matching constant array.
        assertArrayEquals(AlarmViewerAccessConstants.VIEWER_INITIAL_COLUMN_NAMES, _access.getDefaultAvailableColumnNames());
        assertArrayEquals(AlarmViewerAccessConstants.VIEWER_AVAILABLE_COLUMN_NAMES, _access.getAllColumnNames());
        assertArrayEquals(AlarmSeverities.VIEWER_INITIAL_SEVERITIES, _access.getDefaultAvailableSeverities());
        assertArrayEquals(AlarmSeverities.VIEWER_AVAILABLE_SEVERITIES, _access.getAllSeverities());
    }

    @Test
    public void acknowledgeMarksTheAlarmRow() throws Exception {
        _access.acknowledgeAlarmWithComment(1, "ann", "looking");
        _access.acknowledgeAlarmNoComment(2, "bob");
        // Acknowledging sets ACK to 'T' and stores the user name. Without a comment, ACK_COMMENT
        // stays null, and row reports it as null.
        assertEquals(Arrays.asList("T", "ann", "looking"), row(1, "ACK, ACK_USERNAME, ACK_COMMENT"));
        assertEquals(Arrays.asList("T", "bob", null), row(2, "ACK, ACK_USERNAME, ACK_COMMENT"));
        // Acknowledging also moves the update time past the 100 written for row 1.
        assertTrue(Long.parseLong((String) row(1, "LAST_UPDATE_TIME").get(0)) > 100);
    }

    @Test(expected = MetricaBusinessException.class)
    public void acknowledgingAnAlarmWithNoRowFails() throws Exception {
        // Setup writes only ids 1 to 4, so id 99 has no row.
        _access.acknowledgeAlarmNoComment(99, "ann");
    }

    @Test
    public void clearSetsTheSeverityToCleared() throws Exception {
        _access.clearAlarm(alarm(3));
        // Clearing writes AlarmSeverities.SEV_CLEAR into the severity column. Clearing id 99,
        // which has no row, must then fail.
        assertEquals(Arrays.asList(AlarmSeverities.SEV_CLEAR), row(3, "SEVERITY"));
        Alarm missing = new Alarm();
        missing.setAlarmId(99);
        try {
            _access.clearAlarm(missing);
            fail();
        }
        catch (RemoteException e) {
            assertTrue(e.getCause() instanceof MetricaSystemException);
        }
    }

    @Test
    public void messagesWithPrefixAreTheModulesMessages() throws Exception {
        Map messages = _access.getMessagesWithPrefix(AlarmViewerAccessConstants.ALARM_VIEWER_ACCESS_MSG_PREFIX);
        // The prefix must return one catalog entry for each message of the module's log, including
        // the text of ALARM_SERVICE_NOT_FOUND.
        assertEquals(AlarmViewerAccessLog.getLogMessages().size(), messages.size());
        assertEquals("Alarm Service not found", messages.get(AlarmViewerAccessLog.ALARM_SERVICE_NOT_FOUND.getMessageName()));
    }

    @Test
    public void aPrefixWithNoMessageFails() throws Exception {
        try {
            // No message starts with this prefix, so the call must fail instead of returning an
            // empty map.
            _access.getMessagesWithPrefix("nomodule_");
            fail();
        }
        catch (RemoteException e) {
            assertTrue(e.getCause() instanceof MetricaSystemException);
        }
    }

    @Test
    public void userFilterIsSavedReadBackAndRemovedWhenEmpty() throws Exception {
        Properties saved = new Properties();
        saved.setProperty("severity", "Critical");
        _access.setUserFilter("ann", "mine", saved);
        assertEquals(saved, _access.getUserFilter("ann", "mine"));
        // Saving empty Properties under the same name must leave the filter empty when it is read
        // back.
        _access.setUserFilter("ann", "mine", new Properties());
        assertTrue(_access.getUserFilter("ann", "mine").isEmpty());
    }

    @Test
    public void propertiesOfASavedFilterAreFound() throws Exception {
        Properties saved = new Properties();
        saved.setProperty("class", "Switch");
        _access.setUserFilter("bob", "switches", saved);
        // This is the context name that this test expects for user bob and filter switches.
        String context = "user.bob.AlarmViewer.switches";
        // The one saved entry must be seen three ways: as the only property of the context,
        // through findProperty and through getProperty.
        assertEquals(1, _access.getProperties(context).size());
        assertEquals("Switch", _access.findProperty(context, "class").getValue());
        assertEquals("Switch", _access.getProperty(context, "class").getValue());
    }

    @Test
    public void baseAlarmHasTheNewestUpdateTime() throws Exception {
        // Called on the DB wrapper directly, not through the bean; with this argument it must give
        // the alarm with the newest time, 400.
        assertEquals(400, AlarmViewerAccessDBWrapper.getInstance().getBaseAlarm(0).getLastUpdateTime());
    }

    /**
     * A null argument leaves that criterion unset, unlike an empty vector; the empty vector case
     * is covered separately in filterNarrowsBySeverityAndManagedObjectClass.
     */
    private static AlarmFilter filter(String severity, String managedObjectClass) {
        AlarmFilter filter = new AlarmFilter();
        if (severity != null) {
            filter.setSeverityFilter(new Vector(Arrays.asList(severity)));
        }
        if (managedObjectClass != null) {
            filter.setManagedObjectClassFilter(new Vector(Arrays.asList(managedObjectClass)));
        }
        return filter;
    }

    /**
     * Looks the alarm up only among the results of getLatestAlarms, so an id outside that result
     * ends the test with an AssertionError.
     */
    private Alarm alarm(int alarmId) throws Exception {
        for (Iterator it = _access.getLatestAlarms(new AlarmFilter()).iterator(); it.hasNext(); ) {
            Alarm alarm = (Alarm) it.next();
            if (alarm.getAlarmId() == alarmId) {
                return alarm;
            }
        }
        throw new AssertionError("No alarm " + alarmId);
    }

    /**
     * Autoboxing turns each id into an Integer, so the result equals lists built with
     * Arrays.asList(1, 2, ...).
     */
    private static List ids(List alarms) {
        List ids = new Vector();
        for (Iterator it = alarms.iterator(); it.hasNext(); ) {
            ids.add(((Alarm) it.next()).getAlarmId());
        }
        return ids;
    }

    /**
     * Reads the given comma-separated columns of one alarm as strings, in column order; a null
     * column gives a null entry.
     */
    private static List row(int alarmId, String columns) throws Exception {
        Connection connection = WmDataSourceUtil.getConnection();
        PreparedStatement select = connection.prepareStatement("select " + columns + " from alarm_alarms where ALARM_ID = ?");
        select.setInt(1, alarmId);
        // The columns are read with getString, so numbers come back as text, for example
        // LAST_UPDATE_TIME, which the acknowledge test parses with Long.parseLong.
        ResultSet rs = select.executeQuery();
        rs.next();
        List values = new Vector();
        for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
            values.add(rs.getString(i));
        }
        connection.close();
        return values;
    }
}
