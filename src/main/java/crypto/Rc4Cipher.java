/*
 * Implements RC4. setKey builds the 256-entry permutation and resets the counters, and process
 * then XORs input with the keystream, carrying x, y and the state across calls so that consecutive
 * calls continue one stream.
 */
package crypto;

public final class Rc4Cipher {
    public byte[] state = new byte[256];
    public int x;
    public int y;

    // RC4 keystream XOR of input[inOffset .. inOffset + length) into output starting at 0
    public final void process(byte[] input, int inOffset, byte[] output, int length) {
        int end = inOffset + length;
        int localX = this.x;
        int localY = this.y;
        int index = inOffset;
        while (index < end) {
            int nextX = (localX + 1) & 255;
            byte b = this.state[nextX];
            // Java bytes are signed, so & 255 keeps each sum in 0..255: b = -56 (unsigned 200)
            // with localY 100 gives 44.
            localY = (localY + b) & 255;
            byte[] s = this.state;
            s[nextX] = s[localY];
            s[localY] = b;
            output[(index - inOffset) + 0] = (byte) ((s[(s[nextX] + b) & 255] ^ input[index]) & 255);
            index++;
            localX = nextX;
        }
        this.x = localX;
        this.y = localY;
    }

    // RC4 key scheduling
    public final void setKey(byte[] key, int keyLength) {
        for (int i = 0; i < 256; i++) {
            this.state[i] = (byte) i;
        }
        this.x = 0;
        this.y = 0;
        int keyIndex = 0;
        int j = 0;
        for (int i = 0; i < 256; i++) {
            j = (j + key[keyIndex + 0] + this.state[i]) & 255;
            byte[] s = this.state;
            byte b = s[i];
            s[i] = s[j];
            s[j] = b;
            // keyLength must be positive, or the modulo throws; the key bytes repeat cyclically
            // over the 256 steps.
            keyIndex = (keyIndex + 1) % keyLength;
        }
    }
}
