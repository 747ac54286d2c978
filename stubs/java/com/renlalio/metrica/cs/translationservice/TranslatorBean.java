package com.renlalio.metrica.cs.translationservice;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Stand-in for the translation service EJB: serves the message catalog messages.properties
 * from the class path.
 */
public class TranslatorBean implements SessionBean {

    private static final String CATALOG = "messages.properties";

    private final Properties _messages = new Properties();

    public void setSessionContext(SessionContext sc) {}

    public void ejbCreate() {
        InputStream in = getClass().getClassLoader().getResourceAsStream(CATALOG);
        try {
            if (in == null) {
                throw new EJBException("No message catalog " + CATALOG);
            }
            _messages.load(in);
            in.close();
        }
        catch (IOException e) {
            throw new EJBException(e);
        }
    }

    public void ejbRemove() {}

    public void ejbActivate() {}

    public void ejbPassivate() {}

    public String getMessage(String messageId) throws TranslationException {
        String message = _messages.getProperty(messageId);
        if (message == null) {
            throw new TranslationException("No message " + messageId);
        }
        return message;
    }

    public Map getMessagesWithPrefix(String messagePrefix) throws TranslationException {
        Map messages = new HashMap();
        for (Iterator it = _messages.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry entry = (Map.Entry) it.next();
            if (entry.getKey().toString().startsWith(messagePrefix)) {
                messages.put(entry.getKey(), entry.getValue());
            }
        }
        if (messages.isEmpty()) {
            throw new TranslationException("No message with prefix " + messagePrefix);
        }
        return messages;
    }
}
