package com.ralvolin.saml;

import javax.xml.crypto.Data;
import javax.xml.crypto.URIDereferencer;
import javax.xml.crypto.URIReference;
import javax.xml.crypto.URIReferenceException;
import javax.xml.crypto.XMLCryptoContext;

public class MyUriDeferencer implements URIDereferencer {

	public MyUriDeferencer() {
		super();
	}

	@Override
	public Data dereference(URIReference uriReference, XMLCryptoContext context)
			throws URIReferenceException {
		return null;
	}

}
