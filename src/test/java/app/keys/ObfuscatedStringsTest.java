package app.keys;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class ObfuscatedStringsTest {

    @Test
    public void decodeGivesBackWhatStringFogEncrypted() {
        byte[] key = "k3y".getBytes(StandardCharsets.UTF_8);
        byte[] otherKey = {7, -12, 99, 0, 42};
        assertEquals("wifi", ObfuscatedStrings.decode(ObfuscatedStrings.decoder.encrypt("wifi", key), key));
        assertEquals("gateway ümlaut", ObfuscatedStrings.decode(
                ObfuscatedStrings.decoder.encrypt("gateway ümlaut", otherKey), otherKey));
    }
}
