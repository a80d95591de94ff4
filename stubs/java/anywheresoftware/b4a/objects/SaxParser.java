/*
 * Stand-in for the B4A runtime's SaxParser (anywheresoftware.b4a.objects.SaxParser): reads XML with
 * javax.xml.parsers SAX and raises <prefix>_startelement(uri, name, attributes) and
 * <prefix>_endelement(uri, name, text) on the module it was initialized with.
 */
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.AttributesImpl;
import org.xml.sax.helpers.DefaultHandler;

import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

public class SaxParser {
    private BA ba;

    public void Initialize(BA ba) {
        this.ba = ba;
    }

    /**
     * Parses the stream. An element's text is the character data read since the last start or end
     * tag, so a leaf element gets its whole content.
     */
    public void Parse(InputStream in, String eventPrefix) throws Exception {
        final String startEvent = (eventPrefix + "_startelement").toLowerCase(BA.cul);
        final String endEvent = (eventPrefix + "_endelement").toLowerCase(BA.cul);
        final StringBuilder text = new StringBuilder();
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        try {
            factory.newSAXParser().parse(in, new DefaultHandler() {
                @Override
                public void startElement(String uri, String localName, String qName, Attributes attributes) {
                    text.setLength(0);
                    AttributesWrapper aw = new AttributesWrapper();
                    aw.setObject(new AttributesImpl(attributes));
                    ba.raiseEvent(null, startEvent, uri, name(localName, qName), aw);
                }

                @Override
                public void endElement(String uri, String localName, String qName) {
                    StringBuilderWrapper sb = new StringBuilderWrapper();
                    sb.setObject(text);
                    ba.raiseEvent(null, endEvent, uri, name(localName, qName), sb);
                    text.setLength(0);
                }

                @Override
                public void characters(char[] ch, int start, int length) {
                    text.append(ch, start, length);
                }
            });
        } finally {
            in.close();
        }
    }

    private static String name(String localName, String qName) {
        return localName == null || localName.length() == 0 ? qName : localName;
    }

    /** An element's attributes. */
    public static class AttributesWrapper extends AbsObjectWrapper<Attributes> {
        public int getSize() {
            return getObject().getLength();
        }

        public String GetName(int index) {
            return name(getObject().getLocalName(index), getObject().getQName(index));
        }

        public String GetValue(int index) {
            return getObject().getValue(index);
        }
    }
}
