package com.renlalio.metrica.alarms.alarmvieweraccess;

import java.io.Serializable;
import java.util.Vector;

/**
 * This class represents the filterable entries on the Alarm Viewer GUI.
 * Any client making requests against the AlarmViewerAccessBean should
 * construct an instance of AlarmFilter and pass it in when calling
 * filter dependent AlarmViewerAccess methods.
 * <p>
 * For the filtering attributes that should be NULL, no filtering is done, and
 * no alarms will be filtered out based on those attributes. If column filtering
 * is not set, it will default to the list of columns specified in
 * AlarmViewerAccessConstants.VIEWER_INITIAL_COLUMN_NAMES
 *
 */
public class AlarmFilter implements Serializable {

    /**
     * Set of columns to be displayed - if null, then defaults to
     * AlarmViewerAccessConstants.VIEWER_INITIAL_COLUMN_NAMES
     */
    private String[] _columnFilter = null;

    /** Vector of Network Object strings */
    private Vector _managedNetworkObjectFilter = null;

    /** Vector of Surveillance Severities */
    private Vector _severityFilter = null;

    /**
     * Vector of Alarm Ages.
     */
    private Vector _ageFilter = null;

    /** Source code version info */
    public static final String SOURCE_VERSION_INFO = "%Z% %M% %I% %G% %Z%";

    /**
     * Starts from the initial column list, so a filter whose columns are never set still shows
     * those columns. The constant array itself is stored, so writing into it through this filter
     * changes the default for every filter. The class is Serializable so it can be passed to the
     * remote bean, and whatever the vectors hold must be serializable too.
     */
    public AlarmFilter() {
        _columnFilter = AlarmViewerAccessConstants.VIEWER_INITIAL_COLUMN_NAMES;
    }

    /**
     * set the columns to display
     * @param columns[] - the colums to display
     */
    public void setVisibleColumnFilter( String[] columns ) {
        // Stores the caller's array as given, null included; only the constructor puts the initial
        // columns in place.
        _columnFilter = columns;
    }

    /** set the primary network elements to display
     * @param networkObjects - the network objects to display in the gui
     */
    public void setManagedObjectClassFilter( Vector networkObjects ) {
        // The vectors are kept by reference, so later changes by the caller show up in the filter.
        _managedNetworkObjectFilter = networkObjects;
    }

    /** set the alarm severities to display
     * @param severities - the severities to display in the gui
     */
    public void setSeverityFilter( Vector severities ) {
        _severityFilter = severities;
    }

    /** set the alarm ages to display
     * @param ageFilter - the ages to display in the gui
     */
    public void setAgeFilter( Vector ageFilter ) {
        _ageFilter = ageFilter;
    }

    /** get the primary network elements to display
     * @return networkObjects - the network objects to display in the gui
     */
    public Vector getManagedObjectClassFilter() {
        return _managedNetworkObjectFilter;
    }

    /** get the alarm age to be used in the query
     * @return ageFilter - the ages of the alarms to be displayed in the gui
     */
    public Vector getAgeFilter() {
        return _ageFilter;
    }

    /** get the columns to display
     * @return colums[] - the colums to display
     */
    public String[] getVisibleColumnFilter() {
        return _columnFilter;
    }

    /**
     * get the severities to display
     * @return severities - the severities to display in the gui
     */
    public Vector getSeverityFilter() {
        return _severityFilter;
    }
}
