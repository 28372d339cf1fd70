package com.VeldaNix.calendar.panjika1424.panchang.calendar2017.rashi.bhavishya.BengaliPanjika1424;

import android.util.Log;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that builds one GetterSetter per <item>, holding its <title> and <description>. All
 * other elements are ignored.
 */
public class ItemXMLHandler extends DefaultHandler {

    Boolean currentElement = false;
    String currentValue = "";
    GetterSetter item = null;
    private ArrayList<GetterSetter> itemsList = new ArrayList<GetterSetter>();
    Boolean isItemElementStart = false;

    /*
     * Accessor to the parsed item list.
     */
    public ArrayList<GetterSetter> getItemsList() {
        return itemsList;
    }

    /*
     * This method is called every time the parser gets an open tag '<'.
     * At this point we don't know inner value of the tag.
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        currentElement = true;
        // The text buffer is reset at every open tag, so a value holds only the text since the
        // last start tag.
        currentValue = "";
        Log.d("Start Tag Name", localName);
        if (localName.equals("item")) {
            isItemElementStart = true;
            item = new GetterSetter();
        }
    }

    /*
     * This method is called every time the parser gets to the end of
     * the current tag. At this point we already know the inner value
     * of the tag; currentValue variable will hold it.
     */
    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        currentElement = false;
        Log.d("End Tag Name", localName);
        // Inside an item, </title> and </description> set the matching
        // field of item to currentValue.
        if (localName.equals("title") && isItemElementStart) {
            item.setTitle(currentValue);
        } else if (localName.equals("description") && isItemElementStart) {
            item.setDescription(currentValue);
        }
        // If we have reached </item>, add this object to the
        // itemList and reset isItemElementStart for next items.
        else if (localName.equals("item")) {
            // An item is added to the list only when its </item> is reached.
            itemsList.add(item);
            isItemElementStart = false;
        }
    }

    /*
     * Read the inner value of the current tag and append it to
     * currentValue.
     */
    @Override

    public void characters(char ch[], int start, int length) throws SAXException {
        if (currentElement) {
            // The parser may deliver one element's text in several chunks, so chunks are appended
            // rather than assigned.
            currentValue = currentValue + new String(ch, start, length);
        }
    }

}
