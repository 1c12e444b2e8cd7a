// Stand-in for ksoap2's SoapObject: an XML element with ordered child properties. A child that
// holds only text is kept as a String, so its toString() is that text.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {

    final String namespace;
    final String name;
    final List<String> names = new ArrayList<String>();
    final List<Object> values = new ArrayList<Object>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapObject addProperty(PropertyInfo propertyInfo) {
        add(propertyInfo.name, propertyInfo.value);
        return this;
    }

    void add(String name, Object value) {
        names.add(name);
        values.add(value);
    }

    /**
     * A name that is absent gives null here, whereas ksoap2's getProperty(String) throws a
     * RuntimeException.
     */
    Object get(String name) {
        int index = names.indexOf(name);
        return index < 0 ? null : values.get(index);
    }

    public int getPropertyCount() {
        return values.size();
    }

    public Object getProperty(int index) {
        return values.get(index);
    }
}
