/*
 * Checks signature verification on a classpath assertion: the unchanged document verifies, edited
 * content fails, and a missing certificate or a bare element throws.
 */
package com.ralvolin.saml;

import javax.xml.crypto.dsig.XMLSignatureException;

import org.apache.commons.codec.binary.Base64;
import org.junit.Assert;
import org.junit.Test;

public class VerifySignatureTest {

	private boolean verify(String xml) throws Exception {
		// VerifySignature.verify takes the XML as a base64 string, encoded here from the
		// platform-default-charset bytes.
		return new VerifySignature().verify(Base64.encodeBase64String(xml.getBytes()));
	}

	@Test
	public void verify() throws Exception {
		String xml = new String(getClass().getResourceAsStream("/assertion.xml").readAllBytes());
		Assert.assertTrue(verify(xml));
		Assert.assertFalse(verify(xml.replace("idp", "sp")));
		Assert.assertThrows(XMLSignatureException.class, () -> verify(xml.replace("X509Certificate>", "X509SKI>")));
		Assert.assertThrows(Exception.class, () -> verify("<a/>"));
	}

}
