// Stand-in for ksoap2's SoapSerializationEnvelope: writes a SOAP 1.1 request envelope and reads
// the response body, or its Fault, with an XmlPullParser.
package org.ksoap2.serialization;

import android.util.Xml;

import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SoapSerializationEnvelope {

    public static final int VER11 = 110;
    static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    /** .NET services expect the parameters in the method's namespace. */
    public boolean dotNet;
    SoapObject bodyOut;
    Object bodyIn;

    /**
     * The version is ignored here, whereas ksoap2 uses it to choose the envelope namespaces.
     */
    public SoapSerializationEnvelope(int version) {
    }

    public void setOutputSoapObject(SoapObject soapObject) {
        bodyOut = soapObject;
    }

    /** The first child of the response element; a Fault in the body is thrown. */
    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        // With no children this throws, where ksoap2 returns null; with several children ksoap2
        // returns them all.
        return ((SoapObject) bodyIn).getProperty(0);
    }

    public void write(OutputStream os) throws IOException {
        XmlSerializer xs = Xml.newSerializer();
        xs.setOutput(os, "UTF-8");
        xs.startDocument("UTF-8", null);
        xs.setPrefix("v", ENV);
        xs.startTag(ENV, "Envelope").startTag(ENV, "Body");
        String childNamespace = dotNet ? bodyOut.namespace : "";
        xs.setPrefix(dotNet ? "" : "n0", bodyOut.namespace);
        xs.startTag(bodyOut.namespace, bodyOut.name);
        for (int i = 0; i < bodyOut.getPropertyCount(); i++) {
            String name = bodyOut.names.get(i);
            xs.startTag(childNamespace, name).text(String.valueOf(bodyOut.values.get(i))).endTag(childNamespace, name);
        }
        xs.endTag(bodyOut.namespace, bodyOut.name).endTag(ENV, "Body").endTag(ENV, "Envelope");
        xs.endDocument();
    }

    public void parse(InputStream is) throws IOException, XmlPullParserException {
        XmlPullParser p = Xml.newPullParser();
        p.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        p.setInput(is, null);
        p.nextTag();
        p.require(XmlPullParser.START_TAG, ENV, "Envelope");
        while (p.nextTag() == XmlPullParser.START_TAG && !"Body".equals(p.getName())) {
            // Header entries are read and dropped here, whereas ksoap2 keeps them in headerIn.
            read(p);
        }
        p.require(XmlPullParser.START_TAG, ENV, "Body");
        p.nextTag();
        bodyIn = read(p);
        if (bodyIn instanceof SoapObject && "Fault".equals(((SoapObject) bodyIn).name)) {
            SoapObject fault = (SoapObject) bodyIn;
            // Only faultcode and faultstring are kept, whereas ksoap2 also reads faultactor and
            // detail.
            bodyIn = new SoapFault(String.valueOf(fault.get("faultcode")), String.valueOf(fault.get("faultstring")));
        }
    }

    static Object read(XmlPullParser p) throws IOException, XmlPullParserException {
        SoapObject element = new SoapObject(p.getNamespace(), p.getName());
        StringBuilder text = new StringBuilder();
        while (p.next() != XmlPullParser.END_TAG) {
            if (p.getEventType() == XmlPullParser.START_TAG) {
                String name = p.getName();
                element.add(name, read(p));
            } else if (p.getEventType() == XmlPullParser.TEXT) {
                text.append(p.getText());
            }
        }
        return element.getPropertyCount() == 0 ? text.toString() : element;
    }
}
