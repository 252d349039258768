/*
 * Picks a billing helper from getMobileType() and routes lifecycle events, purchases and pay-code
 * lookups to it. The type is read again on every call. A type with no helper falls back to
 * AppActivity's buy and an empty pay code.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

import com.drasano.MobileUtil;

public class MobileActivity extends AppActivity {
	MobileBase mobileBase = new MobileBase();
	Telecom telecom = new Telecom();
	Unicom unicom = new Unicom();
	@Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // MobileBase fills its pay-code table only in init, so for ChinaMobile its getPayCode
        // returns null until this method has run.
        MobileUtil.MobileType type = getMobileType();

		switch (type){
			case ChinaUnicom:
				unicom.init(this);
				break;
			case ChinaMobile:
				mobileBase.init();
				break;
			case ChinaTelecom:
				telecom.init(mFrameLayout);
				break;
			default:break;
		}
    }

	@Override
	public void onResume() {
		super.onResume();
		// Only the Telecom helper needs pause and resume events.
		if(MobileUtil.MobileType.ChinaTelecom == getMobileType())
			telecom.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		if(MobileUtil.MobileType.ChinaTelecom == getMobileType())
			telecom.onPause();
	}

	@Override
	protected void buy(String productID){
		MobileUtil.MobileType type = getMobileType();
		switch (type){
			case ChinaUnicom:
				unicom.buy(productID);
				break;
			case ChinaMobile:
				mobileBase.buy(productID);
				break;
			case ChinaTelecom:
				telecom.buy(productID);
				break;
			default:
				super.buy(productID);
				break;
		}
	}

	protected String getPayCode(String productID){
		MobileUtil.MobileType type = getMobileType();
		String code = "";
		switch (type){
			case ChinaUnicom:
				code = unicom.getPayCode(productID);
				break;
			case ChinaMobile:
				code = mobileBase.getPayCode(productID);
				break;
			case ChinaTelecom:
				code = telecom.getPayCode(productID);
				break;
			default:break;
		}
		// Other types give "", but the MobileBase and Telecom tables give null for an unknown
		// productID.
		return  code;
	}

}
