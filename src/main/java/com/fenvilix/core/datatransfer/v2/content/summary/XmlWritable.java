package com.fenvilix.core.datatransfer.v2.content.summary;

/**
 * This interface defines the standard format for XMl messages.
 * <p/>
 * Implementations of xml structures will adhere to the following structure convention:
 * <br/>  &lt;?xml version=\"1.0\" encoding=\"utf-8\" ?&gt;&lt;Comm&gt;&lt;/Comm&gt; NO SPACES.
 * <p/>
 */

public interface XmlWritable {

    /**
     * Transforms subclass representation into xml.
     *
     * @return the XML
     */
    String toXml();

}
