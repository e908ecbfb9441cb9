/*
 * Reads device identifiers from the telephony service and the Wi-Fi MAC address, turning missing
 * values into empty strings. getMacAddress first asks WifiManager; only when it reports the fixed
 * default address does it fall back to the wlan0 network interface and then to the sysfs address
 * file, reverting to the default string if either fallback throws. readStreamAsString serves the
 * file fallback.
 */
package com.renritec.passenger.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class DeviceUtils {

    /**
     * 获取设备IMEI，为空时返回空字符串
     */
    public static String getDeviceId(Context context) {
        String deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        if (null == deviceId) deviceId = "";
        return deviceId;
    }

    /**
     * 功能说明：获取电话的唯一标识（IMSI）
     * 请确保手机中含有SIM卡
     */
    public static String getSubscriberId(Context context) {
        String subscriberId = ((TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
        if (null == subscriberId) subscriberId = "";
        return subscriberId;
    }

    /**
     *获取MAC地址
     */
    public static String getMacAddress(Context context) {
        // Starts as the default string so that an exception thrown before any reassignment, caught
        // by the outer handler, returns it.
        String macAddress = "02:00:00:00:00:00";
        try {
            WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

            WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
            if (null != wifiInfo && macAddress.equals(wifiInfo.getMacAddress())) {
                // 系统返回默认MAC时，改从网卡或系统文件读取
                try {
                    macAddress = getMacFromNetworkInterface();
                    // Null means no interface named wlan0 was found or listing interfaces failed;
                    // an empty string from a missing hardware address does not trigger the file
                    // fallback.
                    if (null == macAddress) {
                        macAddress = getMacFromSysFile(wifiMgr);
                    }
                } catch (IOException e) {
                    macAddress = "02:00:00:00:00:00";
                    Log.e("MobileAccess", "Erreur lecture propriete Adresse MAC");
                } catch (Exception e) {
                    macAddress = "02:00:00:00:00:00";
                    Log.e("MobileAcces", "Erreur lecture propriete Adresse MAC ");
                }
            } else {
                // Any other reported address is used as is; a missing WifiInfo or address gives an
                // empty string, not the default.
                macAddress = (null != wifiInfo && null != wifiInfo.getMacAddress()) ? wifiInfo.getMacAddress() : "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return macAddress;
    }

    private static String getMacFromNetworkInterface() {
        List<NetworkInterface> interfaces;
        byte[] macBytes;
        String macAddress = null;
        try {
            interfaces = Collections.list(NetworkInterface
                    .getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                if (intf.getName().equalsIgnoreCase("wlan0")) {
                    macBytes = intf.getHardwareAddress();
                    if (null != macBytes) {
                        StringBuilder buf = new StringBuilder();
                        for (byte aByte : macBytes) {
                            // %02X prints a negative byte as its unsigned value, so each byte
                            // becomes two uppercase hex digits; the trailing colon is removed
                            // below, so bytes 0x0A and 0xFF become "0A:FF".
                            buf.append(String.format("%02X:", aByte));
                        }
                        if (buf.length() > 0) {
                            buf.deleteCharAt(buf.length() - 1);
                        }
                        macAddress = buf.toString();
                    } else {
                        macAddress = "";
                    }
                    break;
                }
            }
        } catch (Exception e) {
            Log.e("MobileAcces", "Erreur lecture propriete Adresse MAC ");
        }
        return macAddress;
    }

    private static String getMacFromSysFile(WifiManager wifiMgr)
            throws Exception {
        String macAddress;
        int wifiState = wifiMgr.getWifiState();
        // Wi-Fi is switched on before the read and then set back: enabled only if the state read
        // first was exactly WIFI_STATE_ENABLED, so any other state, such as enabling, ends
        // disabled. If opening or reading throws, the restore call is not reached.
        wifiMgr.setWifiEnabled(true);
        File fl = new File("/sys/class/net/wlan0/address");
        FileInputStream fin = new FileInputStream(fl);
        macAddress = readStreamAsString(fin);
        fin.close();
        boolean enabled = WifiManager.WIFI_STATE_ENABLED == wifiState;
        wifiMgr.setWifiEnabled(enabled);

        return macAddress;
    }

    private static String readStreamAsString(InputStream inputStream)
            throws IOException {
        // Returned unchanged when the stream is null.
        String result = "No Contents";
        if (null != inputStream) {
            Writer writer = new StringWriter();
            char[] buffer = new char[2048];

            try {
                Reader reader = new BufferedReader(new InputStreamReader(
                        inputStream, "UTF-8"));
                int n;
                // Copies 2048-char chunks decoded as UTF-8 until end of stream; the finally block
                // closes the stream even if decoding fails.
                while ((n = reader.read(buffer)) != -1) {
                    writer.write(buffer, 0, n);
                }
            } finally {
                inputStream.close();
            }
            result = writer.toString();
        }
        return result;
    }

    public static String getDeviceIdFromAppContext(Context context) {
        // Unlike getDeviceId, this can return null.
        return ((TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
    }

}
