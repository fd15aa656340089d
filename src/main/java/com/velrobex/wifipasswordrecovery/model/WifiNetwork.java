package com.velrobex.wifipasswordrecovery.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A Wi-Fi network and its associated passwords.
 */
public class WifiNetwork implements Parcelable {

    public String ssid;
    public String psk;
    private String priority;
    public String identity;
    public String password;
    private String disabled;

    public HashMap otherFields = new HashMap();

    /**
     * Parses one network block, one setting per line. Lines are trimmed first, so indentation does
     * not affect the startsWith checks.
     */
    public WifiNetwork(String block) {
        for (String line : block.split("\n")) {
            line = line.trim();
            // ssid, psk, identity, password, priority, disabled are extracted
            if (line.startsWith("ssid")) {
                this.ssid = extractValue("ssid", line, true);
            } else if (line.startsWith("psk")) {
                this.psk = extractValue("psk", line, true);
            } else if (line.startsWith("identity")) {
                this.identity = extractValue("identity", line, true);
            } else if (line.startsWith("password")) {
                this.password = extractValue("password", line, true);
            } else if (line.startsWith("priority")) {
                this.priority = extractValue("priority", line, false);
            } else if (line.startsWith("disabled")) {
                this.disabled = extractValue("disabled", line, false);
            } else if (!line.contains("{") && !line.contains("}")) {
                // any line that is not network block wrappers are catched as otherFields
                String[] keyValue = line.split("=", 2);
                if (keyValue.length == 2) {
                    otherFields.put(keyValue[0], keyValue[1]);
                }
            }
        }
    }

    /**
     * Strips the "key=" prefix and, for quoted values, the surrounding quotes. For example,
     * ("ssid", "ssid=\"home\"", true) becomes "home", and ("priority", "priority=5", false)
     * becomes "5". replaceFirst treats the prefix as a regex, which works here because the keys
     * are plain letters.
     */
    private static String extractValue(String key, String line,
            boolean removeQuotes) {
        String extractedValue = line.replaceFirst(
                key + "=", "");
        if (removeQuotes && extractedValue.startsWith("\"")) {
            extractedValue = extractedValue.substring(1,
                    extractedValue.length() - 1);
        } else {
            extractedValue = extractedValue.trim();
        }
        return extractedValue;
    }

    /**
     * Null or empty terms match everything. A network matches if any single term appears, ignoring
     * case, in the ssid, psk, identity, password or any otherFields value.
     */
    public final boolean matches(final String[] searchTerms) {
        if (searchTerms == null || searchTerms.length == 0) {
            return true;
        }

        for (final String term : searchTerms) {
            final String lowerTerm = term.toLowerCase();
            if (ssid != null && ssid.toLowerCase().contains(lowerTerm)
					|| psk != null && psk.toLowerCase().contains(lowerTerm)
					|| identity != null && identity.toLowerCase().contains(lowerTerm)
					|| password != null && password.toLowerCase().contains(lowerTerm)) {
                return true;
            }
			Iterator iterator = otherFields.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry entry = (Map.Entry)iterator.next();
				if (entry.getValue().toString().toLowerCase().contains(lowerTerm)){
					return true;
				}
			}
        }
        return false;
    }

    /**
     * Returns -1 when the priority is missing or not a number.
     */
    public final int getPriority() {
        int extractedInt = -1;
        try {
            extractedInt = Integer.parseInt(priority);
        } catch (Exception e) {
            // missing or unparsable priority falls back to -1
        }
        return extractedInt;
    }

    public final boolean isDisabled() {
        // Only the exact string "1" counts as disabled.
        return disabled != null && disabled.equals("1");
    }

    public final boolean hasCredentials() {
        // A network counts as having credentials if it has a psk, or both an identity and a
        // password.
        return (psk != null) || (identity != null && password != null);
    }

    // *************************
    // ** Parcelable methods ***
    // *************************

    public static final Parcelable.Creator CREATOR = new WifiNetworkCreator();

    /**
     * Field order must match writeToParcel exactly: the six strings first, then the count, then
     * the key/value pairs.
     */
    public WifiNetwork(final Parcel in) {
        final String[] fields = new String[6];
        in.readStringArray(fields);
        this.ssid = fields[0];
        this.psk = fields[1];
        this.identity = fields[2];
        this.password = fields[3];
        this.priority = fields[4];
        this.disabled = fields[5];
        this.otherFields = new HashMap();
        int count = in.readInt();
        for (int x = 0; x < count; x++) {
            String key = in.readString();
            String value = in.readString();
            this.otherFields.put(key, value);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        final String[] fields = new String[] { this.ssid, this.psk,
                this.identity, this.password, this.priority, this.disabled };
        dest.writeStringArray(fields);
        // The count is written before the pairs so the reading constructor knows how many to read.
        dest.writeInt(otherFields.size());
		Iterator iterator = otherFields.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry entry = (Map.Entry)iterator.next();
			dest.writeString((String) entry.getKey());
			dest.writeString((String) entry.getValue());
		}
    }
}
