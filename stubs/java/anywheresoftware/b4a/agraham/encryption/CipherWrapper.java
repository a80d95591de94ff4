/*
 * Stand-in for agraham's Encryption library (anywheresoftware.b4a.agraham.encryption.CipherWrapper
 * and its KeyGeneratorWrapper): symmetric encryption with javax.crypto.
 */
package anywheresoftware.b4a.agraham.encryption;

import java.security.GeneralSecurityException;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherWrapper {
    private String transformation;
    private byte[] iv;

    /** transformation as javax.crypto.Cipher names it, e.g. "AES/CBC/PKCS5Padding". */
    public void Initialize(String transformation) {
        this.transformation = transformation;
    }

    public void setInitialisationVector(byte[] iv) {
        this.iv = iv;
    }

    public byte[] Encrypt(byte[] data, Object key, boolean useIV) throws GeneralSecurityException {
        return run(Cipher.ENCRYPT_MODE, data, key, useIV);
    }

    public byte[] Decrypt(byte[] data, Object key, boolean useIV) throws GeneralSecurityException {
        return run(Cipher.DECRYPT_MODE, data, key, useIV);
    }

    private byte[] run(int mode, byte[] data, Object key, boolean useIV) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(transformation);
        if (useIV) cipher.init(mode, (Key) key, new IvParameterSpec(iv));
        else cipher.init(mode, (Key) key);
        return cipher.doFinal(data);
    }

    /** Makes the secret key that Encrypt and Decrypt take. */
    public static class KeyGeneratorWrapper {
        private String algorithm;
        private Key key;

        public void Initialize(String algorithm) {
            this.algorithm = algorithm;
        }

        /** The key is the given bytes; an empty array is refused (IllegalArgumentException). */
        public void KeyFromBytes(byte[] bytes) {
            key = new SecretKeySpec(bytes, algorithm);
        }

        public Key getKey() {
            return key;
        }
    }
}
