/*
 * Supplies the public key for XML signature validation by scanning the signature's KeyInfo for the
 * first embedded X.509 certificate and returning that certificate's key.
 */
package com.ralvolin.saml;

import java.security.cert.X509Certificate;

import javax.xml.crypto.AlgorithmMethod;
import javax.xml.crypto.KeySelector;
import javax.xml.crypto.KeySelectorException;
import javax.xml.crypto.KeySelectorResult;
import javax.xml.crypto.XMLCryptoContext;
import javax.xml.crypto.dsig.keyinfo.KeyInfo;
import javax.xml.crypto.dsig.keyinfo.X509Data;

public class X509KeySelector extends KeySelector {

	@Override
	public KeySelectorResult select(KeyInfo keyInfo, Purpose purpose, AlgorithmMethod method,
			XMLCryptoContext context) throws KeySelectorException {
		for (Object info : keyInfo.getContent()) {
			if (info instanceof X509Data x509Data) {
				for (Object data : x509Data.getContent()) {
					if (data instanceof X509Certificate certificate) {
						// The method reference serves as the KeySelectorResult, and its getKey
						// calls the certificate's getPublicKey; purpose, method and context are
						// ignored.
						return certificate::getPublicKey;
					}
				}
			}
		}
		throw new KeySelectorException("No X509Certificate in KeyInfo");
	}

}
