/*
 * Stand-in for agraham's ByteConverter library (anywheresoftware.b4a.agraham.byteconverter.ByteConverter).
 */
package anywheresoftware.b4a.agraham.byteconverter;

public class ByteConverter {
    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    /** The bytes as upper-case hexadecimal, two digits a byte. */
    public String HexFromBytes(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[2 * i] = DIGITS[(bytes[i] >> 4) & 0xF];
            out[2 * i + 1] = DIGITS[bytes[i] & 0xF];
        }
        return new String(out);
    }
}
