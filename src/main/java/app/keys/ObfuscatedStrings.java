package app.keys;

import com.github.megatronking.stringfog.xor.StringFogImpl;

/**
 * Helper to decode strings obfuscated by StringFog.
 */
public final class ObfuscatedStrings {

    public static final StringFogImpl decoder = new StringFogImpl();

    public static String decode(final byte[] data, final byte[] key) {
        return decoder.decrypt(data, key);
    }
}
