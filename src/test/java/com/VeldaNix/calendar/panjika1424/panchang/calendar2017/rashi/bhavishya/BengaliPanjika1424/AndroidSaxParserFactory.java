package com.VeldaNix.calendar.panjika1424.panchang.calendar2017.rashi.bhavishya.BengaliPanjika1424;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

/**
 * Part of the Android host that Robolectric leaves to the JVM: Android's default SAX parser
 * processes namespaces, so handlers get local names, and the JVM's does not. Named in
 * META-INF/services, this factory gives the app Android's default under Robolectric.
 */
public class AndroidSaxParserFactory extends SAXParserFactory {

    private final SAXParserFactory jvmFactory = SAXParserFactory.newDefaultInstance();

    public AndroidSaxParserFactory() {
        jvmFactory.setNamespaceAware(true);
    }

    @Override
    public SAXParser newSAXParser() throws ParserConfigurationException, org.xml.sax.SAXException {
        return jvmFactory.newSAXParser();
    }

    @Override
    public void setFeature(String name, boolean value)
            throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
        jvmFactory.setFeature(name, value);
    }

    @Override
    public boolean getFeature(String name)
            throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
        return jvmFactory.getFeature(name);
    }
}
