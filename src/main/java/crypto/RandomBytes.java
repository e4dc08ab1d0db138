/*
 * Supplies random byte arrays from one shared SecureRandom. Loading the class also builds a public
 * Rc4Cipher keyed from the current time and free memory, which generate does not use.
 */
package crypto;

import java.security.SecureRandom;

public final class RandomBytes {
    public static Rc4Cipher instance;
    private static final SecureRandom secureRandom = new SecureRandom();

    static {
        Rc4Cipher rc4Cipher = new Rc4Cipher();
        instance = rc4Cipher;
        byte[] bytes = (System.currentTimeMillis() + "+" + Runtime.getRuntime().freeMemory()).getBytes();
        rc4Cipher.setKey(bytes, bytes.length);
    }

    public static byte[] generate(int size) {
        // Size 0 returns an empty array, and a negative size throws.
        byte[] bytes = new byte[size];
        secureRandom.nextBytes(bytes);
        return bytes;
    }
}
