/*
 * Decodes a Base64 SAML message, parses it namespace-aware, and validates the first XML Signature
 * element with an X509KeySelector choosing the key and MyUriDeferencer resolving references. It
 * returns the validation result and throws when the document has no signature.
 */
package com.ralvolin.saml;

import java.io.ByteArrayInputStream;

import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMValidateContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.codec.binary.Base64;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class VerifySignature {
	
	public boolean verify(String base64EncodedSAML)throws Exception {
		
	    // Instantiate the document to be validated
	    ByteArrayInputStream baisSAML = new ByteArrayInputStream(Base64.decodeBase64(base64EncodedSAML));
	    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance(); 
	    dbf.setNamespaceAware(true);
	    // Reject DOCTYPE declarations so no external entities are resolved
	    dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
	    Document dom = dbf.newDocumentBuilder().parse(baisSAML);   
		// Searches the whole document, so only the first Signature in document order is validated
		// and any later ones are ignored.
		NodeList nl = dom.getElementsByTagNameNS("http://www.w3.org/2000/09/xmldsig#","Signature");
		
		if (nl.getLength() != 0){
			
			XMLSignatureFactory fac = XMLSignatureFactory.getInstance("DOM");
	        DOMValidateContext domValContext = new DOMValidateContext(new X509KeySelector(), nl.item(0));
	        
	        
	        // Registers the parent's ID attribute before the reference is resolved, so that an
	        // "#id" URI can match the signed element.
	        domValContext.setURIDereferencer(new MyUriDeferencer());		
 
			XMLSignature xmlSignature = fac.unmarshalXMLSignature(domValContext);
			return xmlSignature.validate(domValContext);			
		
		}
		else
			throw new Exception("Node liste empty");
		

	}

}
