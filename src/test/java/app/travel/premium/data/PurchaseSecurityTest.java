/*
 * Checks PurchaseSecurity.verifyPurchase against a freshly generated RSA key pair. A SHA1withRSA
 * signature over the exact UTF-8 bytes of a record passes. An altered record, an undecodable
 * signature or an empty one fails. A key string that is not an encoded public key must raise the
 * checked IOException.
 */
package app.travel.premium.data;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

@RunWith(RobolectricTestRunner.class)
public class PurchaseSecurityTest {

    @Test
    public void acceptsOnlyTheStoreSignatureOfTheExactRecord() throws Exception {
        // A new pair on every run means no stored key is involved. The public key goes in as its
        // X.509 encoding in NO_WRAP Base64, and the signature is encoded the same way.
        KeyPair pair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        String key = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP);
        String record = "{\"productId\":\"com.photo.materialarttravel10.iab.product.forever\"}";
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(pair.getPrivate());
        signer.update(record.getBytes(StandardCharsets.UTF_8));
        String signature = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);

        assertTrue(PurchaseSecurity.verifyPurchase(key, record, signature));
        // Swapping the product id keeps the JSON well formed but changes the signed bytes, so the
        // same signature must now be rejected.
        assertFalse(PurchaseSecurity.verifyPurchase(key, record.replace("forever", "remove_ads"), signature));
        assertFalse(PurchaseSecurity.verifyPurchase(key, record, "not base64 !"));
        assertFalse(PurchaseSecurity.verifyPurchase(key, record, ""));
    }

    @Test
    public void thePlaceholderKeyIsAnIOExceptionNotAnUncheckedOne() {
        // The key is not parsed into a public key here, and verifyPurchase must report that as
        // IOException rather than as a runtime exception.
        assertThrows(IOException.class,
                () -> PurchaseSecurity.verifyPurchase("YOUR_BASE64_ENCODED_PUBLIC_KEY", "{}", "c2ln"));
    }
}
