/*
 * Parses a settings XML document through SAX callbacks and saves what it finds in two places:
 * feature, provider, server-number, server-URL and location values go to a StateStore, and the
 * rest is staged on one SharedPreferences editor. startElement reads attributes, characters
 * gathers text, and endElement stores that gathered text under the element's name. Prefix and
 * InternationalPrefix texts are collected in vectors and only combined in endDocument. endDocument
 * also makes the single commit, so staged preference values are written only if the parse reaches
 * the end of the document. A changed Tracking sample rate also makes the hub controller navigate
 * to the tracking screen.
 */
package com.fenvilix.common.InhanceHttpV2.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.fenvilix.common.state.PrefsStateStore;
import com.fenvilix.common.state.StateStore;
import com.fenvilix.common.state.enums.ConfigFeature;
import com.fenvilix.common.state.enums.ConfigFeatureState;
import com.fenvilix.common.state.enums.ContentTransferProvider;
import com.fenvilix.core.hub.controller.HubController;
import com.fenvilix.core.hub.controller.contract.ScreenHost;
import com.fenvilix.core.hub.controller.screens.tracking.TrackingScreen;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class SettingsHandler extends DefaultHandler {
	private static final String TAG = SettingsHandler.class.getSimpleName();
	private StateStore stateStore;
	private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
	/**
	 * Used only to open the tracking screen when the tracking sample rate changes.
	 */
	private ScreenHost controller = HubController.getInstance();
	/**
	 * Holds the text gathered since the last endElement, which resets it to empty.
	 */
	private String currentText;
    private Context context;
    /**
     * Holds every raw Prefix in document order; endDocument then appends each prefix rewritten
     * once for every international prefix, and the whole list becomes finalPrefixList.
     */
    private Vector<String> expandedPrefixes =  new Vector<String>();
    /**
     * Holds the raw Prefix texts that serve as templates in endDocument.
     */
    private Vector<String> prefixes =  new Vector<String>();
    /**
     * Holds the InternationalPrefix texts, each substituted for every '+' in a prefix.
     */
    private Vector<String> internationalPrefixes =  new Vector<String>();

    public SettingsHandler(Context context) {
		super();
        currentText = "";
        this.context = context;
        prefs = context.getSharedPreferences("SuperheroPrefsFile", Context.MODE_PRIVATE);
        // One editor serves the whole parse, and its changes stay pending until endDocument
        // commits them.
        editor = prefs.edit();
		stateStore = new PrefsStateStore(context);
    }

    @Override
    public void startDocument() {
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts) {

		// Attributes are keyed by local name, so if a local name repeats, the last value wins.
		Map<String, String> atsMap = new HashMap<String, String>();

		for (int i = 0; i < atts.getLength(); i++) {
			atsMap.put(atts.getLocalName(i), atts.getValue(i));
		}

		// All element matching uses localName, which SAX leaves empty unless namespace processing
		// is on. Feature and provider names match ignoring case, as exists() does.
		if(ConfigFeature.exists(localName)) {

			// The scan never stops early, so if several constants matched ignoring case, the last
			// one in declaration order wins.
			ConfigFeature feature = null;
			for (ConfigFeature candidate : ConfigFeature.values()) {
				feature = candidate.toString().equalsIgnoreCase(localName) ? candidate : feature;
			}

			// The checks run in order: enabled="true" gives ENABLED, then available="true" gives
			// AVAILABLE, then enabled="false" gives DISABLED. Matching is case-sensitive, so
			// enabled="TRUE" or "yes" leaves the stored state unchanged.
			if (atsMap.get("enabled") != null && atsMap.get("enabled").equals("true")) {
				// feature has been enabled for us.
				stateStore.setFeatureState(feature, ConfigFeatureState.ENABLED);
			} else if (atsMap.get("available") != null && atsMap.get("available").equals("true")){
				// feature is available but not enabled: store its upsell url.
				stateStore.setFeatureState(feature, ConfigFeatureState.AVAILABLE);

				String upsellUrl = atsMap.get("upsell");

				// AVAILABLE is stored even when upsell is missing; only the URL write is skipped.
				if (upsellUrl == null) {
					Log.e(TAG, "Missing upsell attribute on element");
				} else {
					stateStore.setFeatureUpsellUrl(feature, upsellUrl);
				}

			} else if (atsMap.get("enabled") != null && atsMap.get("enabled").equals("false")) {
				stateStore.setFeatureState(feature, ConfigFeatureState.DISABLED);
			}
		}

		if(ContentTransferProvider.exists(localName)) {

			// valueOf throws IllegalArgumentException unless the upper-cased name is exactly a
			// constant's name.
			ContentTransferProvider provider = ContentTransferProvider.valueOf(localName.toUpperCase(java.util.Locale.ROOT));

			if (atsMap.get("enabled") != null && atsMap.get("enabled").equals("true")) {
				// feature has been enabled for us.
				stateStore.setProviderEnabled(provider, true);
			} else {
				// disabled unless the config explicitly enables it.
				stateStore.setProviderEnabled(provider, false);
			}
		}

        // Only these two attribute names are read, and they match case-sensitively; the element's
        // text is stored separately in endElement.
        if(localName.equals("CallPatternLock")) {
            int len = atts.getLength();
            if (len > 0) {
                for (int i = 0; i < len; i++)
                {
                    if(atts.getLocalName(i).compareTo("OutsideCalls")==0)
                        editor.putString("outsideCalls", atts.getValue(i));
                    if(atts.getLocalName(i).equals("Numcalls"))
                        editor.putString("numCalls", atts.getValue(i));
                }
            }
        }

        if (localName.equals("Autolock")) {
            int len = atts.getLength();
            if (len > 0) {
                for (int i = 0; i < len; i++) {
                    if (atts.getLocalName(i).equals("Interval"))
                        editor.putString("interval", atts.getValue(i));
                }
            }
        }

        if (localName.equals("SignalFlare")) {
            int len = atts.getLength();
            if (len > 0) {
                for (int i = 0; i < len; i++) {
                    if (atts.getLocalName(i).equals("lowLevel")) {
                        editor.putString("signalFlareLowLevel", atts.getValue(i));
                    }
                }
            }
        }

        if (localName.equals("Tracking")) {
            int len = atts.getLength();
            if (len > 0) {
                for (int i = 0; i < len; i++) {
                    if (atts.getLocalName(i).equals("sampleRate")) {
                        Log.d(TAG, "Tracking sampleRate: " + atts.getValue(i));
                        // This reads the committed value, not pending edits from this parse. For
                        // example, stored "60" and new "30" navigate, while stored "" on first
                        // use, or "60" again, do not.
                        String oldTrackrate=prefs.getString("trackrate", "");
                        if(oldTrackrate.compareTo("")!=0 && oldTrackrate.compareTo(atts.getValue(i))!=0) {
                            controller.navigate(TrackingScreen.class);
                        }
                        // The rate is stored whether or not it changed.
                        editor.putString("trackrate", atts.getValue(i));
                    }
                }
            }
        }

        if (localName.equals("SafeZoneMonitoring")) {
            int len = atts.getLength();
            if (len > 0) {
                for (int i = 0; i < len; i++) {
                    if (atts.getLocalName(i).equals("sampleRate")) {
                        editor.putString("safezonemonitoringrate", atts.getValue(i));
                    }
                }
            }
        }
        if (localName.equals("SMSLog")) {
            int len = atts.getLength();
            if (len > 0) {
                for (int i = 0; i < len; i++) {
                    // SMSLog and CallLog both write the uploadRate key, so whichever element comes
                    // later in the document sets the stored value.
                    if (atts.getLocalName(i).equals("uploadRate")) {
                        editor.putString("uploadRate", atts.getValue(i));
                    }
                }
            }
        }
       if (localName.equals("CallLog")) {
            int len = atts.getLength();
            if (len > 0) {
                for (int i = 0; i < len; i++) {
                    if (atts.getLocalName(i).equals("uploadRate")) {
                        editor.putString("uploadRate", atts.getValue(i));
                    }
                }
            }
        }
	}

	@Override
	public void endElement(String namespaceURI, String localName, String qName) {
        StateStore stateStore = new PrefsStateStore();
        // Trimming drops the whitespace used for indentation, so an element that holds only child
        // tags reaches the switch with an empty string.
        currentText = currentText.trim();

		// Names match case-sensitively, and any unknown element only resets the text.
		switch (localName)
		{
			case "ServerNo":
				stateStore.setServerNo(currentText);
				break;
			case "URLPassword":
                editor.putString("urlPassword", currentText);
				break;
			case "SettingsURL":
				editor.putString("settingsUrl", currentText);
                break;
			// Autolock, SignalFlare, CallPatternLock, SMSLog and CallLog also have attributes read
			// in startElement; here only their text is stored.
			case "Autolock":
                editor.putString("autolock", currentText);
				break;
			case "SignalFlare":
                editor.putString("signalFlare", currentText);
				break;
			case "CallPatternLock":
                editor.putString("callPatternLock", currentText);
				break;
			case "CountryLock":
                editor.putString("countryLock", currentText);
				break;
			case "Images":
                // Only the exact text "on" gives true, so "ON" or "yes" store false.
                editor.putBoolean("imagesAllowed", currentText.equals("on"));
				break;

            case "RoamingLock":
                editor.putString("roamingLock", currentText);
				break;
			case "ServerURL":
				stateStore.setServerUrl(currentText);
                break;
			case "BackupURL":
                editor.putString("backupUrl", currentText);
				break;
			case "ExtBackupURL":
                editor.putString("extBackupUrl", currentText);
				break;

			case "RestoreURL":
                editor.putString("restoreUrl", currentText);
				break;

            case "MessageURL":
                editor.putString("messageUrl", currentText);
                break;

			case "FindURL":
                editor.putString("findUrl", currentText);
				break;

			case "CountryCode":
                editor.putString("countryCode", currentText);

				break;

			case "Prefix":
				// A prefix is kept twice: once as a template for expansion and once as the
				// unexpanded entry near the front of finalPrefixList.
				prefixes.addElement(currentText);
				expandedPrefixes.addElement(currentText);
				break;

			case "InternationalPrefix":
			    internationalPrefixes.addElement(currentText);
                break;

			case "Pin":
                editor.putString("pin", currentText);
				break;

			case "SimLock":
                editor.putString("simLock", currentText);
				break;
			case "OfflineLock":
                editor.putString("offlineLock", currentText);
				break;

			case "CallCentre":
                editor.putString("callCentreNumber", currentText);
				break;

			case "UpsellCardType":
				editor.putString("UpsellCardType", currentText);
				break;

			case "TrackState":
                // Only the exact text "TRX" stores true.
                editor.putBoolean("trackState", currentText.equals("TRX"));
				break;

			case "CallLog":
                    editor.putBoolean("callLogEnabled", currentText.equals("on"));
                    break;
			case "SMSLog":
                    editor.putBoolean("smsLogEnabled", currentText.equals("on"));
					break;

			case "Location":
                stateStore.setLocationAgreed(currentText.equals("on"));
				break;

			default:
				break;
		}

		// Resetting here keeps this element's text out of the next element's value.
		currentText = "";
	}

	@Override
	public void characters(char ch[], int start, int length) {
		// A parser may split one text node across calls, so the chunks are joined; endElement trims
		// the result.
		currentText += new String(ch, start, length);
	}

    @Override
    public void endDocument()
    {
        // we need to work out 2 strings for storing the internationalizaton data.
        // 1. The overall prefix list, with each "+" in a prefix replaced by every international code.
        // 2. The international code list.
        for (int i=0; i<prefixes.size(); i++)
        {
            // For example, prefixes ["+44"] with international prefixes ["00","011"] give the
            // added entries "0044" and "01144". A prefix with no '+' is added unchanged once per
            // international prefix, and with no international prefixes nothing is added.
            String prefixElement=prefixes.elementAt(i);

            for (int j=0; j<internationalPrefixes.size(); j++)
            {
                String internationalPrefixElement=internationalPrefixes.elementAt(j);

                StringBuffer newprefixBuffer = new StringBuffer();

                String replaceThis="+";

                int previousIndex = 0;

                int index = prefixElement.indexOf(replaceThis);
                // Each pass copies the text before the next '+' and inserts the code in its place;
                // afterwards the rest after the last '+' is appended, which is the whole prefix if
                // it has none.
                while ( index != -1 )
                {
                    newprefixBuffer.append(prefixElement.substring( previousIndex, index ));
                    newprefixBuffer.append(internationalPrefixElement);
                    previousIndex = index + replaceThis.length();
                    index = prefixElement.indexOf(replaceThis, previousIndex );
                }
                newprefixBuffer.append(prefixElement.substring( previousIndex, prefixElement.length() ));

                expandedPrefixes.addElement(newprefixBuffer.toString());
            }
        }

        // Entries keep insertion order: all raw prefixes first, then the expansions grouped by
        // prefix.
        editor.putString("finalPrefixList", joinWithCommas(expandedPrefixes));
        editor.putString("internationalPrefixList", joinWithCommas(internationalPrefixes));
        // This is the only commit in the handler: every put made during the parse is written here.
        editor.commit();
    }

    /**
     * A comma follows every element, so ["a","b"] gives "a,b," and an empty vector gives "".
     */
    private static String joinWithCommas(Vector<String> v)
    {
        String result = "";
        for (int i=0; i<v.size(); i++)
        {
            result+= v.elementAt(i)+",";
        }
        return result;
    }
	
	

}
