/*
 * Checks the request signing rules against an independent MD5. The parameters are sorted by key
 * and joined as key=value with &. Then &key= and the signing key are added, and the result is
 * hashed and upper-cased. The tests also cover the key-prefixed password hash and the round trip
 * of the padded text encoding.
 */
package com.bravivan.express.mvp.model.request;

import static org.junit.Assert.assertEquals;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import com.bravivan.express.common.utils.codec.StringEncoder;

import org.json.JSONObject;
import org.junit.Test;

public class ApiSignerTest {

    /**
     * Hex-encodes the UTF-8 MD5 digest as 32 upper-case digits. The %032X width keeps leading
     * zeros that BigInteger would drop, and the sign argument 1 keeps the value positive.
     */
    private static String md5Upper(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        return String.format("%032X", new BigInteger(1, digest));
    }

    @Test
    public void signJsonSortsKeysAppendsKeyAndUpperCasesMd5() throws Exception {
        JSONObject params = new JSONObject();
        params.put("token", "t0k");
        params.put("courierId", 7);
        params.put("timestamp", 1500000000000L);

        JSONObject signed = ApiSigner.signJson(params);

        // The keys come out in alphabetical order, courierId before timestamp before token,
        // whatever order they were put in.
        assertEquals(md5Upper("courierId=7&timestamp=1500000000000&token=t0k&key=" + ApiSigner.SIGN_KEY),
                signed.getString("sign"));
    }

    @Test
    public void signParamsWritesNullValuesAsNull() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("b", "2");
        params.put("a", null);

        assertEquals(md5Upper("a=null&b=2&key=" + ApiSigner.SIGN_KEY), ApiSigner.signParams(params));
    }

    @Test
    public void passwordHashPrefixesTheKey() throws Exception {
        assertEquals(md5Upper(ApiSigner.SIGN_KEY + "secret"), ApiSigner.md5WithKeyPrefix("secret"));
    }

    @Test
    public void encodedTextIsPaddedAndDecodesBack() throws Exception {
        assertEquals("YQ==", StringEncoder.encode("a"));
        assertEquals("ab", new String(StringEncoder.decode(StringEncoder.encode("ab")), "UTF-8"));
    }
}
