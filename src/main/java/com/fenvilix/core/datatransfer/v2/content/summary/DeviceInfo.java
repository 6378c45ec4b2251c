/*
 * Carries a destination device name and a pass value in a wrapped XML message, and builds this
 * device's own display name from the registered context.
 */
package com.fenvilix.core.datatransfer.v2.content.summary;

import android.content.Context;
import android.os.Build;

import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.core.datatransfer.StringResourceIds;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceContext;

public class DeviceInfo extends XmlMessage {
    public String destinationDevice;
    public String pass;

    public DeviceInfo() {
    }

    public DeviceInfo(String xml) {
        super(xml);
    }

    @Override
    public final void parse(String xml) {
        destinationDevice = findTagValue("DestinationDevice", xml);
        pass = findTagValue("Pass", xml);
    }

    @Override
    public final String toXml() {
        StringBuilder xml = new StringBuilder();
        // Values are written without escaping; parse reads each one back as the text up to its
        // first closing tag.
        xml.append("<DestinationDevice>").append(destinationDevice).append("</DestinationDevice>");
        xml.append("<Pass>").append(pass).append("</Pass>");
        return wrapXml(xml.toString());
    }

    /**
     * Needs a SequenceContext registered in ServiceContainer. With device_type resolving to
     * "Phone", maker "Maker" and model "M1", the result is "Android_Phone_Maker_M1".
     */
    public static String getDeviceName() {
        ServiceContainer container = ServiceContainer.getInstance();
        Context context = container.get(SequenceContext.class);
        return "Android_" + context.getString(StringResourceIds.device_type) + "_" + Build.MANUFACTURER + "_" + Build.MODEL;
    }

}
