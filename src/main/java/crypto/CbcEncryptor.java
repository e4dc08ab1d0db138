/*
 * Encrypts whole blocks with AES in CBC mode under a fixed key and applies no padding, so callers
 * must supply input already sized to a multiple of the block size.
 */
package crypto;

import org.spongycastle.crypto.BlockCipher;
import org.spongycastle.crypto.engines.AESFastEngine;
import org.spongycastle.crypto.modes.CBCBlockCipher;
import org.spongycastle.crypto.params.KeyParameter;

public final class CbcEncryptor {
    public BlockCipher cipher;

    public CbcEncryptor(byte[] key) {
        AESFastEngine aesFastEngine = new AESFastEngine();
        this.cipher = new CBCBlockCipher(aesFastEngine);
        KeyParameter keyParameter = new KeyParameter(key);
        this.cipher.init(true, keyParameter);
    }

    public final byte[] encrypt(byte[] src, int length) {
        // AES blocks are 16 bytes: length 32 gives two blocks, 20 throws, and 0 returns an empty
        // array.
        if (length % this.cipher.getBlockSize() != 0) {
            throw new IllegalArgumentException("Not multiple of block: " + length);
        }
        byte[] bytes = new byte[length];
        int inOffset = 0;
        int outOffset = 0;
        // The cipher keeps its chaining value after each block, so a second encrypt call continues
        // the same CBC chain instead of restarting it.
        while (length > 0) {
            this.cipher.processBlock(src, inOffset, bytes, outOffset);
            length -= this.cipher.getBlockSize();
            outOffset += this.cipher.getBlockSize();
            inOffset += this.cipher.getBlockSize();
        }
        return bytes;
    }
}
