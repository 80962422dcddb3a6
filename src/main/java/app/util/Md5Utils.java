/*
 * A single static helper that returns the MD5 digest of a string as a hex string, or an empty
 * string when the MD5 algorithm is unavailable.
 */
package app.util;

import java.security.MessageDigest;

public class Md5Utils {

    // Lower-case hex MD5 of the low byte of each char.
    public static String md5(String s) {
        MessageDigest mds;
        try {
            mds = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        char[] tmpCharArray = s.toCharArray();
        byte[] tmpByteArray = new byte[tmpCharArray.length];
        for (int i = 0; i < tmpCharArray.length; i++) {
            tmpByteArray[i] = (byte) tmpCharArray[i];
        }
        byte[] md = mds.digest(tmpByteArray);
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < md.length; i++) {
            // Masking with 0xff turns signed bytes into 0 to 255; for example, byte -1 becomes 255
            // and prints as ff.
            int value = md[i] & 0xff;
            // Values below 16 get a leading zero so each byte takes two hex digits; for example,
            // 10 becomes 0a and the 16-byte digest gives 32 characters.
            if (value < 16) {
                buffer.append("0");
                buffer.append(Integer.toHexString(value));
            } else {
                buffer.append(Integer.toHexString(value));
            }
        }
        return buffer.toString();
    }
}
