/*
 * Checks Security.verifyPurchase with a freshly generated RSA key pair: a signature verifies only
 * over the data it was signed from, and an unreadable key string is reported as IOException rather
 * than false.
 */
package com.melsalor.dictionary.billutil;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.IOException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;

public class SecurityTest {
    private static final String DATA = "{\"productIds\":[\"per_month\"],\"purchaseState\":1}";

    @Test
    public void onlyTheSignatureOfTheKeysOwnerOverTheSameDataIsValid() throws Exception {
        KeyPair pair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(pair.getPrivate());
        signer.update(DATA.getBytes());
        // java.util.Base64 produces standard Base64, which the Android decoder with DEFAULT reads
        // back.
        String signature = Base64.getEncoder().encodeToString(signer.sign());
        String key = Base64.getEncoder().encodeToString(pair.getPublic().getEncoded());

        assertTrue(Security.verifyPurchase(key, DATA, signature));
        assertFalse(Security.verifyPurchase(key, DATA.replace("per_month", "per_year"), signature));
        // An empty signature decodes to no bytes and fails verification, returning false without
        // throwing.
        assertFalse(Security.verifyPurchase(key, DATA, ""));
    }

    @Test
    public void unreadableKeyThrowsIOException() {
        assertThrows(IOException.class, () -> Security.verifyPurchase("bm90IGEga2V5", DATA, "c2lnbmF0dXJl"));
    }
}
