/*
 * Resolves signature references with the platform's default DOM dereferencer, after registering
 * the unqualified "ID" attribute of the signature's parent element as an XML ID so that
 * same-document references can find that element.
 */
package com.ralvolin.saml;

import javax.xml.crypto.Data;
import javax.xml.crypto.URIDereferencer;
import javax.xml.crypto.URIReference;
import javax.xml.crypto.URIReferenceException;
import javax.xml.crypto.XMLCryptoContext;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMValidateContext;

import org.w3c.dom.Element;

public class MyUriDeferencer implements URIDereferencer {

	public MyUriDeferencer() {
		super();
	}

	@Override
	public Data dereference(URIReference uriReference, XMLCryptoContext context)
			throws URIReferenceException {
		DOMValidateContext domValContext = (DOMValidateContext) context;
		// Assumes the signed element is the signature's direct parent; the context must be a
		// DOMValidateContext whose node is set, or the casts fail.
		domValContext.setIdAttributeNS((Element) domValContext.getNode().getParentNode(), null, "ID");
		return XMLSignatureFactory.getInstance("DOM").getURIDereferencer().dereference(uriReference, context);
	}

}
