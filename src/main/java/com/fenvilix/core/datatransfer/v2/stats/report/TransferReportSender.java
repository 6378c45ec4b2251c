/*
 * Builds an XML report of a finished transfer and posts it to the record/dataTransfer endpoint, as
 * a sequence task whose run() does all the work. It takes the session and its transfer progress
 * from ServiceContainer and copies device, network, timing and per-type totals into a
 * BaseTransferStats. Those fields are then rendered into a DataTransfer document. Location
 * elements are added only when location consent is stored, and an analytics completion event is
 * sent before the post.
 */
package com.fenvilix.core.datatransfer.v2.stats.report;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.fenvilix.common.InhanceHttpV2.dto.RegistrationRequest;
import com.fenvilix.common.InhanceHttpV2.dto.DefaultSettings;
import com.fenvilix.common.InhanceHttpV2.implementations.PostXmlRequest;
import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.common.state.PrefsStateStore;
import com.fenvilix.common.state.StateStore;
import com.fenvilix.core.datatransfer.v2.content.enums.ContentType;
import com.fenvilix.core.datatransfer.v2.content.summary.DeviceInfo;
import com.fenvilix.core.datatransfer.v2.providers.IProvider;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceContext;
import com.fenvilix.core.datatransfer.v2.sequencing.service.task.SequenceTask;
import com.fenvilix.core.datatransfer.v2.session.Session;
import com.fenvilix.core.datatransfer.v2.stats.BaseTransferStats;
import com.fenvilix.core.datatransfer.v2.stats2.TransferStats;
import com.fenvilix.core.datatransfer.v2.stats2.TypeStats;
import com.fenvilix.core.datatransfer.v2.util.NetworkInfo;
import com.fenvilix.core.hub.controller.analytics.AnalyticsTracker;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TransferReportSender implements SequenceTask {
    private static final String TAG = TransferReportSender.class.getSimpleName();

    TransferStats summary;
    NetworkInfo wifiHelper;
    StateStore deviceState;
    Session session;
    Context context;
    BaseTransferStats report;

    @Override
    public void run() {
        // The sequence context comes first because the state store, network helper and telephony
        // lookup below all need it; the session must come before summary, whose start and end
        // times feed the duration.
        context = ServiceContainer.getInstance().get(SequenceContext.class);
        report = new BaseTransferStats();
        session = ServiceContainer.getInstance().get(Session.class);
        summary = session.getTransferProgress();
        deviceState = new PrefsStateStore(context);
        wifiHelper = new NetworkInfo(context);
        // ipAddress carries the device's tag code here; it later becomes the optional tagCode
        // element.
        report.ipAddress = deviceState.getTagCode();
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);

        // With no TelephonyManager, or no right to read the device id, report.password stays null
        // and the <imei> element is left out of the XML.
        report.password = tm != null ? RegistrationRequest.getDeviceId2() : null;
        // SSID of the current Wi-Fi connection as Android reports it; after escaping, any
        // surrounding quotes become &quot; in the ssid element.
        report.backupName = wifiHelper.wifiManager.getConnectionInfo().getSSID();
        report.date = new Date();
        // Whole seconds, truncated by long division: a start and end 125,400 ms apart give "125".
        report.duration = String.valueOf(((summary.endTime.getTime() - summary.startTime.getTime()) / 1000));
        report.destination = session.getSelection().destinationDevice;
        // For a backup the source is this device's own name; other modes use the source recorded
        // in the session's selection.
        if (session.getTransferMode() == IProvider.TransferMode.Backup) {
            report.source = DeviceInfo.getDeviceName();
        } else {
            report.source = session.getSelection().source;
        }

        // Only the four types in the switch are copied and any other type in entries is skipped; a
        // type absent from entries leaves its fields as BaseTransferStats initialises them.
        for (ContentType contentType : summary.entries.keySet()) {
            TypeStats typeStats = summary.entries.get(contentType);
            switch (contentType) {
                case Sms:
                    report.smsSize = typeStats.totalBytes;
                    report.smsCount = typeStats.totalCount;
                    break;
                case Contacts:
                    report.contactsSize = typeStats.totalBytes;
                    report.contactsCount = typeStats.totalCount;
                    break;
                case Images:
                    report.imagesSize = typeStats.totalBytes;
                    report.imagesCount = typeStats.totalCount;
                    break;
                case Videos:
                    report.videosSize = typeStats.totalBytes;
                    report.videosCount = typeStats.totalCount;
                    break;
            }
        }

        // Read only for the location-consent flag below.
        StateStore settingsState = new PrefsStateStore();
        // A null or empty value drops the whole element rather than writing an empty one; the tag
        // code follows the same rule.
        String imeiXml = TextUtils.isEmpty(report.password) ? "" : "<imei>" + report.password + "</imei>";
        String tagCodeXml = TextUtils.isEmpty(report.ipAddress) ? "" : "<tagCode>" + report.ipAddress + "</tagCode>";
        // The pattern writes the zone as a numeric offset without a colon, such as +0100, in the
        // device's default time zone.
        String timestamp = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(report.date);
        // The root element is left open so that location elements can be appended before it is
        // closed. Counts and byte sizes are appended as-is, and only source, target and ssid pass
        // through escapeXml. An empty source gives an empty element, while a missing destination
        // falls back to "Android Smartphone".
        String body = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><DataTransfer><duration>")
                .append(!TextUtils.isEmpty(report.duration) ? report.duration : "0")
                .append("</duration><contacts>").append(report.contactsCount)
                .append("</contacts><images>").append(report.imagesCount)
                .append("</images><videos>").append(report.videosCount)
                .append("</videos><sms>").append(report.smsCount)
                .append("</sms><source>").append(!TextUtils.isEmpty(report.source) ? escapeXml(report.source) : "")
                .append("</source><target>")
                .append(!TextUtils.isEmpty(report.destination) ? escapeXml(report.destination) : "Android Smartphone")
                .append("</target><timestamp>").append(!TextUtils.isEmpty(timestamp) ? timestamp : "")
                .append("</timestamp><transferStatus>complete</transferStatus><contactBytes>").append(report.contactsSize)
                .append("</contactBytes><imageBytes>").append(report.imagesSize)
                .append("</imageBytes><videoBytes>").append(report.videosSize)
                .append("</videoBytes><smsBytes>").append(report.smsSize)
                .append("</smsBytes><ssid>").append(escapeXml(report.backupName))
                .append("</ssid>").append(imeiXml).append(tagCodeXml).toString();

        // Once consent is set, both elements are always written; a coordinate of exactly 0.0
        // counts as unknown and leaves its element empty.
        if (settingsState.isLocationAgreed()) {
            // Last known location, GPS first, then network
            LocationManager locationManager = (LocationManager) ServiceContainer.getInstance()
                    .get(SequenceContext.class).getSystemService(Context.LOCATION_SERVICE);
            Location lastKnownLocation = null;
            // The network provider is asked only when GPS is disabled, so an enabled GPS with no
            // cached fix yields no location.
            if (locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            } else if (locationManager != null && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            double latitude = lastKnownLocation != null ? lastKnownLocation.getLatitude() : 0.0;
            double longitude = lastKnownLocation != null ? lastKnownLocation.getLongitude() : 0.0;
            if (longitude != 0.0) {
                report.longitude = Double.toString(longitude);
            }
            if (latitude != 0.0) {
                report.latitude = Double.toString(latitude);
            }
            body = body + "<latitude>" + (!TextUtils.isEmpty(report.latitude) ? report.latitude : "")
                    + "</latitude><longitude>" + (!TextUtils.isEmpty(report.longitude) ? report.longitude : "")
                    + "</longitude>";
        }
        final String xml = body + "</DataTransfer>";

        final DefaultSettings settings = new DefaultSettings();
        Log.d(TAG, settings.scheme + settings.host + settings.path);
        PostXmlRequest postService = new PostXmlRequest(settings);

        // The analytics event is sent before the post, whatever the post's outcome.
        AnalyticsTracker.sendEvent(context, AnalyticsTracker.EventAction.TRANSFER_COMPLETE, "Transfer Completed");
        if (!TextUtils.isEmpty(xml)) {
            // The response text returned by postService is only logged.
            String response = postService.postService(xml, "record/dataTransfer");
            Log.d(TAG, response);
        } else {
            Log.e(TAG, "Xml is empty");
        }
    }

    // Escapes text placed inside XML elements
    private static String escapeXml(String value) {
        // TextUtils.htmlEncode escapes &, <, >, " and '; null passes through as null.
        return value != null ? TextUtils.htmlEncode(value) : null;
    }
}
