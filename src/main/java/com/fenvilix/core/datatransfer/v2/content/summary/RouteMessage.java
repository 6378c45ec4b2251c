/*
 * Names a source and a destination device in a wrapped XML message; platform is neither written
 * nor read.
 */
package com.fenvilix.core.datatransfer.v2.content.summary;

public class RouteMessage extends XmlMessage {
    public String source;
    public String destinationDevice;
    public String platform;

    /**
     * There is no XML constructor here, so parse runs only when it is called directly.
     */
    @Override
    public final void parse(String xml) {
        source = findTagValue("Source", xml);
        destinationDevice = findTagValue("DestinationDevice", xml);
    }

    @Override
    public final String toXml() {
        StringBuilder xml = new StringBuilder();
        xml.append("<Source>").append(source).append("</Source>");
        xml.append("<DestinationDevice>").append(destinationDevice).append("</DestinationDevice>");
        return wrapXml(xml.toString());
    }
}
