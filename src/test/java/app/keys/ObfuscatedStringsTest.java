/*
 * Checks that decode reverses decoder.encrypt, round-tripping two strings under keys of different
 * lengths, one holding negative and zero bytes.
 */
package app.keys;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ObfuscatedStringsTest {

    @Test
    public void decodeGivesBackWhatStringFogEncrypted() {
        byte[] key = {107, 51, 121};
        byte[] otherKey = {7, -12, 99, 0, 42};
        assertEquals("wifi", ObfuscatedStrings.decode(ObfuscatedStrings.decoder.encrypt("wifi", key), key));
        assertEquals("gateway", ObfuscatedStrings.decode(ObfuscatedStrings.decoder.encrypt("gateway", otherKey), otherKey));
    }
}
