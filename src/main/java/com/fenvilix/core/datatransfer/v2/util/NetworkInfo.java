package com.fenvilix.core.datatransfer.v2.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import org.apache.http.conn.util.InetAddressUtils;

import com.fenvilix.core.datatransfer.v2.exceptions.network.ConnectFailedException;
import com.fenvilix.core.datatransfer.v2.exceptions.network.WifiDisabledException;

/**
 * Finds the device's local IPv4 address, derives network prefixes and holds the Wi-Fi and
 * connectivity services for one context.
 */
public final class NetworkInfo
{
    Context context;
    ConnectivityManager connectivityManager;
    public WifiManager wifiManager;

    public NetworkInfo(Context context) {
        this.context = context;
        this.wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Determine if a network connection exists by checking for a local IP.
     *
     * @throws WifiDisabledException  if no connection exists.
     */
    public static void requireLocalIp() throws WifiDisabledException {
        // Any interface matching the name filters counts here, so an Ethernet address also passes
        // this check.
        String localIp = findLocalIp();
        if (TextUtils.isEmpty(localIp)) {
            throw new WifiDisabledException();
        }
    }
    
    /** @return The network prefix from the IP and mask combination supplied. */
    public static String networkPrefix(String ip, String mask) throws ConnectFailedException {
        try {
            String[] ipParts = ip.split("\\.");
            String[] maskParts = mask.split("\\.");
            String networkPrefix = "";
            for (int i = 0; i < maskParts.length; i++) {
                if (maskParts[i].equals("255")) {
                    networkPrefix += ipParts[i];
                    networkPrefix += ".";
                }
            }
            return networkPrefix;
        } catch (Exception e) {
            throw new ConnectFailedException();
        }
    }

    /**
     * Attempts to find the local IP address by iterating all network interfaces and filtering for
     * the one matching one of WL (wireless) or ETH (ethernet).
     *
     * @return  the local IP string.
     */
    public static String findLocalIp() {
        // The setting transfer.host gives the address outright: runs on one machine set it to
        // 127.0.0.1.
        String ip = System.getProperty("transfer.host");
        if (ip != null) {
            return ip;
        }

        // WL is tried against every interface before ETH, so a wireless address wins when both
        // exist.
        for (int j = 0, length = NET_INTFS.length; j < length; j++) {
            final String devMatch = NET_INTFS[j];
            // A SocketException skips only the current name filter, and the next one is still
            // tried.
            try {
                Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                while (en.hasMoreElements()) {
                    NetworkInterface intf = en.nextElement();
                    String intfName = intf.getName();
                    // Names are matched as upper-cased substrings, so wlan0 and eth0 both qualify.
                    if (intfName.toUpperCase().contains(devMatch)) {
                        Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
                        while (enumIpAddr.hasMoreElements()) {
                            InetAddress inetAddress = enumIpAddr.nextElement();
                            // The first non-loopback IPv4 address on a matching interface is
                            // returned at once.
                            if (!inetAddress.isLoopbackAddress() &&
                                    InetAddressUtils.isIPv4Address(inetAddress.getHostAddress())) {
                                ip = inetAddress.getHostAddress();
                                return ip;
                            }
                        }
                    }
                }
            }
            catch (SocketException e) {}
        }

        // Null when no matching interface has a usable address.
        return ip;
    }

    private static String[] NET_INTFS = {"WL", "ETH"};
}
