package com.renlalio.metrica.cs.translationservice;

/**
 * Stand-in for the translation service's exception: no message for the id or prefix asked for.
 */
public class TranslationException extends Exception {

    public TranslationException(String aMessage) {
        super(aMessage);
    }
}
