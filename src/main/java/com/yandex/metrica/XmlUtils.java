/*
 * Recognises a report host element: true only for a tag named host whose first attribute is type
 * with value report.
 */
package com.yandex.metrica;

import org.xmlpull.v1.XmlPullParser;

public final class XmlUtils {
	
	private XmlUtils() { }
	
	public final static boolean isReportHostTag(XmlPullParser pp) {
		if(pp.getAttributeCount() > 0) {
			if(pp.getAttributeName(0).equals("type") && 
					pp.getAttributeValue(0).equals("report") && 					
					pp.getName().equals("host")) { 
				return true;
			}
		}
		return false;
	}
	
	private final static String TAG = XmlUtils.class.getSimpleName();
		
}
