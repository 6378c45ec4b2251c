/*
 * Exchanges version information. populate fills in this device's version, minimum version and name
 * from resources, plus two random small numbers, and toXml and parse carry these in a wrapped
 * message. normalizeVersion turns a version string into a form whose string order follows numeric
 * order. The static getters and populate need a SequenceContext registered in ServiceContainer,
 * while the context field is separate and must be set before normalizeVersion is given an empty
 * version.
 */
package com.fenvilix.core.datatransfer.v2.content.summary;

import android.content.Context;
import android.text.TextUtils;

import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.core.datatransfer.StringResourceIds;
import com.fenvilix.core.datatransfer.v2.exceptions.network.VersionMismatchException;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceContext;
import com.fenvilix.core.datatransfer.v2.util.CertificateGenerator;

public class VersionMessage extends XmlMessage {

    public VersionMessage() {
    }

    public VersionMessage(String xml) {
        super(xml);
    }

    public String source;
    public String version;
    public String minVersion;
    public int image;
    public int colour;
    /**
     * Transient, and set by neither populate nor parse; normalizeVersion uses it only for its
     * error text.
     */
    public transient Context context;

    public final VersionMessage populate() {
        version = getVersion();
        minVersion = getMinVersion();
        source = DeviceInfo.getDeviceName();
        // For non-negative digits, the remainders keep image in 0..2 and colour in 0..5.
        image = CertificateGenerator.randomDigit() % 3;
        colour = CertificateGenerator.randomDigit() % 6;
        return this;
    }

    @Override
    public final void parse(String xml) {
        // Missing Image or Colour tags read as 0; non-numeric values make Integer.parseInt throw.
        image = findIntTag("Image", xml);
        version = findTagValue("Version", xml);
        minVersion = findTagValue("MinVersion", xml);
        colour = findIntTag("Colour", xml);
        source = findTagValue("Source", xml);
    }

    @Override
    public final String toXml() {
        StringBuilder xml = new StringBuilder();
        xml.append("<Image>").append(image).append("</Image>");
        xml.append("<Version>").append(version).append("</Version>");
        xml.append("<MinVersion>").append(minVersion).append("</MinVersion>");
        xml.append("<Colour>").append(colour).append("</Colour>");
        xml.append("<Source>").append(source).append("</Source>");
        return wrapXml(xml.toString());
    }

    public static String getVersion() {
        ServiceContainer container = ServiceContainer.getInstance();
        Context context = container.get(SequenceContext.class);
        return context.getString(StringResourceIds.ctx__dt_version);
    }

    public static String getMinVersion() {
        ServiceContainer container = ServiceContainer.getInstance();
        Context context = container.get(SequenceContext.class);
        return context.getString(StringResourceIds.ctx__dt_min_version);
    }

    public final String normalizeVersion(String version) throws VersionMismatchException {
        if(TextUtils.isEmpty(version)){
            throw new VersionMismatchException(context.getString(StringResourceIds.ctx__version_cannot_be_read));
        }
        // strip trailing ".0" parts, e.g. "4.0.0" -> "4"
        while (version.endsWith(".0")) {
            // Removing two characters per pass turns "4.0.0" into "4.0" and then "4", so "4",
            // "4.0" and "4.0.0" all normalize alike.
            version = version.substring(0, version.length() - 2);
        }
        // each part is padded to one width, so that string order is version order ("4.9" < "4.10")
        StringBuilder padded = new StringBuilder();
        for (String part : version.split("\\.")) {
            // Width 10 is a minimum, not a cap, so longer parts stay as they are. "4.10" gives
            // "0000000004.0000000010.", and every result ends with a dot.
            padded.append(String.format("%10s", part).replace(' ', '0')).append('.');
        }
        return padded.toString();
    }
}
