package com.watchmark.prospect.datasources;

import com.watchmark.common.exception.LocalizedException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Stand-in for the data source library: opens a JDBC connection from the system properties
 * alarms.jdbc.url, alarms.jdbc.user and alarms.jdbc.password, by default an H2 file database
 * under target/ that the alarm_alarms schema is applied to when it is opened.
 */
public class WmDataSourceUtil {

    public static final String DEFAULT_URL =
        "jdbc:h2:./target/alarms;INIT=RUNSCRIPT FROM 'classpath:alarm_alarms.sql'";

    private WmDataSourceUtil() {}

    public static Connection getConnection() throws LocalizedException {
        String url = System.getProperty("alarms.jdbc.url", DEFAULT_URL);
        try {
            return DriverManager.getConnection(url, System.getProperty("alarms.jdbc.user", "sa"),
                                               System.getProperty("alarms.jdbc.password", ""));
        }
        catch (SQLException e) {
            throw new LocalizedException("Cannot connect to " + url, e);
        }
    }
}
