package com.renlalio.metrica.alarms.alarmvieweraccess;

import com.renlalio.metrica.alarms.alarmservice.server.Alarm;
import com.renlalio.metrica.alarms.alarmservice.server.AlarmServiceInterface;
import com.renlalio.metrica.alarms.alarmservice.server.AlarmServiceInterfaceHelper;
import com.renlalio.metrica.cs.logservice.Log;
import com.renlalio.metrica.cs.propertyservice.client.ContextManager;
import com.renlalio.metrica.cs.propertyservice.client.PropertyManager;
import com.renlalio.metrica.cs.propertyservice.client.PropertyManagerAccessInterface;
import com.renlalio.metrica.cs.propertyservice.common.Property;
import com.renlalio.metrica.cs.propertyservice.common.PropertyAttributes;
import com.renlalio.metrica.cs.propertyservice.common.PropertyAttributesVO;
import com.renlalio.metrica.cs.translationservice.TranslationException;
import com.renlalio.metrica.cs.translationservice.Translator;
import com.renlalio.metrica.cs.translationservice.TranslatorHome;
import com.renlalio.metrica.cs.util.MetricaBusinessException;
import com.renlalio.metrica.cs.util.MetricaCorbaBusinessException;
import com.renlalio.metrica.cs.util.MetricaCorbaSystemException;
import com.renlalio.metrica.cs.util.MetricaSystemException;
import com.renlalio.metrica.cs.util.corba.NamingServiceWrapper;
import com.renlalio.metrica.cs.util.ejb.EJBHomeFactory;

import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.omg.CORBA.ORB;

/**
 * Session bean behind the AlarmViewerAccess remote view. Alarm queries go to the database wrapper
 * singleton, acknowledge and clear go to the CORBA alarm service, message text comes from the
 * translation bean, and saved filters and properties go to PropertyManager.
 */
public class AlarmViewerAccessBean
    implements
        SessionBean, PropertyManagerAccessInterface , AlarmViewerAccessBusinessInterface {

    /** reference to the alarm service */
    private AlarmServiceInterface _alarmService = null;

    /** Module Name - used by user preference handling */
    private static String MODULE_NAME = "AlarmViewer";

    /** Property Type for user preferences */
    private static String FILTER_PROPERTY_TYPE = "String";

    /** Property Group for user preferences */
    private static String FILTER_PROPERTY_GROUP = "USER";

    public static final String SOURCE_VERSION_INFO = "%Z% %M% %I% %G% %Z%";

    /**
     * None of the lifecycle callbacks do any work. The only instance field, the alarm service
     * reference, is filled on first use by getAlarmService.
     */
    public void setSessionContext(SessionContext sc) {}

    public void ejbCreate() {}

    public void ejbRemove() {}

    public void ejbActivate() {}

    public void ejbPassivate() {}

    /**
     * These getters return the shared constant arrays themselves, not copies.
     */
    public String[] getDefaultAvailableColumnNames() {
        return AlarmViewerAccessConstants.VIEWER_INITIAL_COLUMN_NAMES;
    }

    public String[] getAllColumnNames() {
        return AlarmViewerAccessConstants.VIEWER_AVAILABLE_COLUMN_NAMES;
    }

    public String[] getDefaultAvailableSeverities() {
        return AlarmSeverities.VIEWER_INITIAL_SEVERITIES;
    }

    public String[] getAllSeverities() {
        return AlarmSeverities.VIEWER_AVAILABLE_SEVERITIES;
    }

    public Vector getDefaultAvailableNetworkClasses() {
        // Unlike columns and severities, the network classes are read through the database wrapper
        // on every call.
        return AlarmViewerAccessDBWrapper.getInstance().getAvailableNetworkClasses();
    }

    /**
     * Retrieve the alarms subsequent to the last alarm.
     * @param filter - the alarm filter to use in querying
     * @param lastAlarm - the last alarm in the alarm list
     */
    public Vector getNextAlarmBlock(
            AlarmFilter filter,
            Alarm lastAlarm ) throws MetricaSystemException {

            // Forward paging anchors on the last alarm shown. getPreviousAlarmBlock anchors on the
            // first alarm and searches backward.
            return AlarmViewerAccessDBWrapper.getInstance().getAlarmBlock( filter, lastAlarm, AlarmViewerAccessDBWrapper.SEARCH_FORWARD );
    }


    /**
     * Retrieve the alarms prior to the first alarm.
     * @param filter - the alarm filter to use in querying
     * @param firstAlarm - the first alarm in the alarm list
     */
    public Vector getPreviousAlarmBlock(
        AlarmFilter filter,
        Alarm firstAlarm ) throws MetricaSystemException {

        return AlarmViewerAccessDBWrapper.getInstance().getAlarmBlock( filter, firstAlarm, AlarmViewerAccessDBWrapper.SEARCH_BACKWARD );
    }



    /**
     * Retrieve a list of previously existing alarms which match the given filter.
     * @param filter - specified filter criteria
     * @return List of previous alarms
     */
    public List getLatestAlarms( AlarmFilter filter ) throws MetricaSystemException, RemoteException {

        return AlarmViewerAccessDBWrapper.getInstance().getLatestAlarms( filter );
    }


    /**
     * Return all the messages matching the prefix.
     * @param messagePrefix the prefix to match.
     */
    public Map getMessagesWithPrefix(String  messagePrefix) throws MetricaSystemException, RemoteException
    {
        Map messages = null;
        try
        {
            // A new Translator bean is created for this call. A RemoteException from it passes
            // straight through, as this method declares it.
            messages = getTranslator().getMessagesWithPrefix(messagePrefix);
        } catch(TranslationException te)
        {
            throw new MetricaSystemException("Could retrieve messages with prefix " + messagePrefix );
        }

        return messages;
    }


    /**
     * Return the property set for the specified context.
     * @param context the context for the properties.
     * @return a Set containing properties for the context.
     * @exception MetricaBusinessException thrown when an error occurs.
     */
    public Set getProperties(String  context        // a String specifying a context to search for properties
    ) throws MetricaBusinessException
    {
        return PropertyManager.getProperties(context);
    }   // getProperties

    /**
     * Return the single property for the specified context and name
     * @param context context of the property to search for
     * @param propertyName name of the property to search for
     * @return a Property with  property name
     */
    public Property findProperty (
        String context,                     // String context of the property search
        String propertyName                 // String name of the property to search for
                        )
    {
        return PropertyManager.findProperty(context, propertyName);

    }

    /**
     * Return the single property for the specified context and name
     * @param context context of the property to search for
     * @param propertyName name of the property to search for
     * @return a Property with  property name
     */
    public Property getProperty (
        String context,                     // String context of the property search
        String propertyName                 // String name of the property to search for
                        )
    {
        return PropertyManager.getProperty(context, propertyName);

    }


    /**
     * Acknowledge alarm with comment and username.
     * @param alarmId id of the alarm to Acknowledge.
     * @param userName user who has enter the comment and acknowledged.
     * @param commentText comment text entered by the user
     */
    public void acknowledgeAlarmWithComment( int alarmId,
                                             String userName,
                                             String commentText) throws MetricaBusinessException {

        try
        {
            // Both failure kinds are logged at AUDIT and rethrown as MetricaBusinessException with
            // fixed text and no cause attached, so the detail is only in the log. A
            // MetricaBusinessException from getAlarmService passes through unchanged.
            getAlarmService().acknowledgeAlarmWithComment( alarmId, userName, commentText);
        }
        catch (MetricaSystemException mse){
            AlarmViewerAccessUtils.logger.log( Log.AUDIT, mse, mse.getMessage() );

            throw new MetricaBusinessException("System Exception while acknowledging the alarm. check the Log for details.");
        }
        catch (MetricaCorbaSystemException e){
            AlarmViewerAccessUtils.logger.log( Log.AUDIT, e, e.getMessage() );
            throw new MetricaBusinessException("Corba Exception while acknowledging the alarm. check the Log for details.");
        }
    }
    /**
     * Acknowledge alarm without comment.
     * @param alarmId id of the alarm to Acknowledge.
     * @param userName user who has acknowledged.
     */
    public void acknowledgeAlarmNoComment( int alarmId,
                                           String userName ) throws MetricaBusinessException {

        try
        {
            // Handled as in acknowledgeAlarmWithComment: failures are logged at AUDIT and replaced
            // by a business exception.
            getAlarmService().acknowledgeAlarmNoComment( alarmId, userName);
        }
        catch (MetricaSystemException mse){
            AlarmViewerAccessUtils.logger.log( Log.AUDIT, mse, mse.getMessage() );

            throw new MetricaBusinessException("System Exception while acknowledging the alarm. check the Log for details.");
        }
        catch (MetricaCorbaSystemException e){
            AlarmViewerAccessUtils.logger.log( Log.AUDIT, e, e.getMessage() );
            throw new MetricaBusinessException("Corba Exception while acknowledging the alarm. check the Log for details.");
        }
    }

    /**
     * <code>clearAlarm</code> will clear the given alarm
     *
     * @param alarm the <code>Alarm</code> to clear.
     * @exception MetricaSystemException if an error occurs
     */
    public void clearAlarm (Alarm alarm) throws MetricaSystemException {
        try {
            // getAlarmService runs first, so a null alarm throws NullPointerException after the
            // lookup but before any service call. A MetricaSystemException from the lookup passes
            // through. Every exception caught below, including a business failure from the lookup,
            // becomes MetricaSystemException with the cause chained.
            getAlarmService().clearAlarm( alarm.getAlarmId() );
        }
        catch (MetricaCorbaBusinessException e){
            AlarmViewerAccessUtils.logger.log( Log.AUDIT, e, e.getMessage() );
            throw new MetricaSystemException("Business Exception while clearing the alarm. check the Log for details.", e);
        }
        catch (MetricaCorbaSystemException e){
            AlarmViewerAccessUtils.logger.log( Log.AUDIT, e, e.getMessage() );
            throw new MetricaSystemException("Corba Exception while clearing the alarm. check the Log for details.", e);
        }
        catch (MetricaBusinessException e)
        {
            e.printStackTrace();
            throw new MetricaSystemException("Exception while clearing the alarm.", e);
        }
    }

    private String getMessage(String messageId) throws MetricaSystemException
    {
        String message = null;
        try
        {
            // Used only to build error text. Any translator failure is reported as
            // MetricaSystemException naming the message id.
            message = getTranslator().getMessage(messageId);
        }   catch(TranslationException te)
            {
                throw new MetricaSystemException("Could not retrieve message " + messageId);
            } catch(RemoteException re)
              {
                throw new MetricaSystemException("Could not retrieve message " + messageId, re);
              }

        return message;
    }

    private Translator getTranslator() throws MetricaSystemException
    {
        Translator translator = null;

        try
        {
            // The home is looked up and a fresh Translator is created on every call. Unlike the
            // alarm service, nothing is cached.
            TranslatorHome beanHome = (TranslatorHome)EJBHomeFactory.getFactory().lookup(AlarmViewerAccessConstants.JNDI_TRANSLATION_SERVICE, TranslatorHome.class);
            translator = beanHome.create();
        }
        catch(CreateException ce){
            throw new MetricaSystemException("Could not locate the translation service", ce);
        } catch(NamingException ne){
            throw new MetricaSystemException("Could not locate the translation service", ne);
          }
          catch(RemoteException re){
            throw new MetricaSystemException("Could not locate the translation service", re);
          }

        return translator;
    }

    private AlarmServiceInterface getAlarmService() throws MetricaSystemException, MetricaBusinessException
    {
        // Resolved once per bean instance and reused. If resolution fails the field stays null, so
        // the next call tries again.
        if( _alarmService == null )
        {
            //---------------------------------------------
            // Locate the alarm service
            //---------------------------------------------
            try
            {
                // Obtain an initial context
                InitialContext initialContext = new InitialContext();
                // Obtain the ORB from the environment
                ORB orb = (ORB) initialContext.lookup( "java:comp/ORB" );
                // Only the ORB is needed from the naming context, so the context is closed before
                // the CORBA naming lookup.
                initialContext.close();
                // Obtain the object reference from the naming service
                org.omg.CORBA.Object object = NamingServiceWrapper.resolve( orb, "metrica/alarms/alarmservice/server" );
                // A reference of another type makes narrow throw, and the catch below treats that
                // like a failed lookup.
                _alarmService = AlarmServiceInterfaceHelper.narrow( object );

            } catch( Exception ex )
            {
                Log logger = AlarmViewerAccessUtils.logger;
                logger.log(AlarmViewerAccessLog.ALARM_SERVICE_NOT_FOUND);
                logger.log(AlarmViewerAccessLog.FATAL_EXCEPTION, ex);
                // Both log entries are written before the message is fetched. If the translator
                // fails here, its MetricaSystemException is thrown in place of this one, without
                // the lookup failure as cause.
                throw new MetricaSystemException(getMessage(AlarmViewerAccessLog.ALARM_SERVICE_NOT_FOUND.getMessageName()), ex);
            }
        }

        return _alarmService;
   }



   /**
    * Create a single property per name/value in the list of properties.
    * Delete all existing properties for the filter context before adding
    * new ones.
    *
    * @param userName - username of user executing the operation
    * @param filterName - name of the filter to be used
    * @param filterProperties - the properties representing the filter
    */
   public void setUserFilter(String userName, String filterName, Properties filterProperties)
   throws MetricaBusinessException
   {
     // build the context
     String filterContext =
     new StringBuffer( "user." )
             .append( userName )
             .append( "." )
             .append( MODULE_NAME )
             .append(  "." )
             .append( filterName )
             .toString();

      // delete the existing filter
     try {
        // The context has the form user.<userName>.AlarmViewer.<filterName>, so user u1 with
        // filter f1 gives user.u1.AlarmViewer.f1. Removing the whole tree first makes a save
        // replace the stored filter, so keys absent from the new set do not survive.
        ContextManager.removeContextTree( filterContext );
     }
     catch (MetricaBusinessException mbe) {
     }

     // Null or empty properties leave the filter deleted with nothing stored. This is how a saved
     // filter is cleared.
     if (null == filterProperties ||
         0 == filterProperties.size()  )
     {
        /* no properties to add */
        return;
     }

     PropertyAttributes pa;
     // entrySet holds only the object's own entries, so values reachable only through a Properties
     // defaults list are not saved.
     Iterator it = filterProperties.entrySet().iterator();
     Map.Entry entry = null;

     while ( it.hasNext() ) {
         entry = (Map.Entry)it.next();
         // Keys and values are stored as their toString text, with type String in group USER.
         // Non-String values therefore do not come back as their original objects.
         pa = new PropertyAttributesVO( entry.getKey().toString(),
                                        filterContext,
                                        FILTER_PROPERTY_TYPE,
                                        FILTER_PROPERTY_GROUP,
                                        entry.getValue().toString(),
                                        false);
         PropertyManager.createProperty( pa, false );
     }
   } // setUserFilter

   /**
    * Return the filter 'filterName' previously saved by the user 'userName'
    *
    * @param userName - username of user executing the operation
    * @param filterName - name of the filter to be used
    */
   public Properties getUserFilter(String userName, String filterName)
   throws MetricaBusinessException
   {
     // build the context
     String filterContext =
     new StringBuffer( "user." )
             .append( userName )
             .append( "." )
             .append( MODULE_NAME )
             .append(  "." )
             .append( filterName )
             .toString();


     // The context must be built exactly as in setUserFilter, or the saved filter is not found.
     Set s = PropertyManager.getProperties(filterContext);
     Properties props = new Properties();
     Iterator it = s.iterator();
     Property p = null;

     while ( it.hasNext() ) {
         p = (Property)it.next();
         // Names are unique within the returned Properties. A null name or value makes put throw
         // NullPointerException.
         props.put(p.getName(), p.getValue());
     }

     return props;
   } // getUserFilter
}
