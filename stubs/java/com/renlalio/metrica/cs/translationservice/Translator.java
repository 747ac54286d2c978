package com.renlalio.metrica.cs.translationservice;

import java.rmi.RemoteException;
import java.util.Map;

import javax.ejb.EJBObject;

/**
 * Stand-in for the remote interface of the translation service EJB.
 */
public interface Translator extends EJBObject {

    String getMessage(String messageId) throws TranslationException, RemoteException;

    Map getMessagesWithPrefix(String messagePrefix) throws TranslationException, RemoteException;
}
