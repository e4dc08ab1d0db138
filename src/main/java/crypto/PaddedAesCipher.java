/*
 * Wraps AES in CBC mode, with a key, an IV and block padding, for streaming use. update is called
 * once per chunk and returns whatever complete output the buffered cipher releases. doFinal then
 * flushes the remainder, adding padding when encrypting and removing it when decrypting.
 */
package crypto;

import org.spongycastle.crypto.engines.AESFastEngine;
import org.spongycastle.crypto.modes.CBCBlockCipher;
import org.spongycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.spongycastle.crypto.params.KeyParameter;
import org.spongycastle.crypto.params.ParametersWithIV;

public final class PaddedAesCipher {
    public PaddedBufferedBlockCipher cipher;

    public PaddedAesCipher(boolean forEncryption, byte[] key, byte[] iv) {
        AESFastEngine aesFastEngine = new AESFastEngine();
        CBCBlockCipher cbcBlockCipher = new CBCBlockCipher(aesFastEngine);
        PaddedBufferedBlockCipher paddedBufferedBlockCipher = new PaddedBufferedBlockCipher(cbcBlockCipher);
        this.cipher = paddedBufferedBlockCipher;
        KeyParameter keyParameter = new KeyParameter(key);
        ParametersWithIV parametersWithIV = new ParametersWithIV(keyParameter, iv);
        this.cipher.init(forEncryption, parametersWithIV);
    }

    public final byte[] doFinal() {
        // getOutputSize(0) is an upper bound; decryption strips the padding, so fewer bytes are
        // written and the copy below trims the array.
        byte[] output = new byte[this.cipher.getOutputSize(0)];
        try {
            int written = this.cipher.doFinal(output, 0);
            if (written != output.length) {
                byte[] trimmed = new byte[written];
                System.arraycopy(output, 0, trimmed, 0, written);
                return trimmed;
            }
            return output;
        } catch (Exception ignored) {
            // Any exception from doFinal returns the full-size buffer as it stands.
            return output;
        }
    }

    public final byte[] update(int offset, byte[] input, int length) {
        byte[] output;
        int updateOutputSize = this.cipher.getUpdateOutputSize(length);
        // When encrypting, input that does not complete a block yields no output: 10 fresh bytes
        // return null, and 20 return 16 bytes with 4 held back.
        if (updateOutputSize > 0) {
            output = new byte[updateOutputSize];
        } else {
            output = null;
        }
        this.cipher.processBytes(input, offset, length, output, 0);
        return output;
    }
}
