/*
 * Reads SIM and device identifiers from TelephonyManager and maps the SIM operator code to a
 * carrier type. Each lookup first checks that the SIM is ready and returns an empty string when it
 * is not.
 */
package com.drasano;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class MobileUtil {
	
	public enum MobileType {
		Unknown,
		ChinaMobile,
		ChinaUnicom,
		ChinaTelecom,
	}

	public static String getImsi(Context ctx) {

		String imsi = "";
		if (getSimState(ctx)) {
			TelephonyManager telephonyManager = (TelephonyManager)ctx.getSystemService(Context.TELEPHONY_SERVICE);
			imsi = telephonyManager.getSubscriberId();
		}
		return imsi;
	}

	public static String getImei(Context ctx) {

		String imei = "";
		if (getSimState(ctx)) {
			TelephonyManager telephonyManager = (TelephonyManager)ctx.getSystemService(Context.TELEPHONY_SERVICE);
			imei = telephonyManager.getDeviceId();
		}
		return imei;
	}

	public static String getICCID(Context ctx) {

		String iccid = "";
		if (getSimState(ctx)) {
			TelephonyManager telephonyManager = (TelephonyManager)ctx.getSystemService(Context.TELEPHONY_SERVICE);
			iccid = telephonyManager.getSimSerialNumber();
		}
		return iccid;
	}

	// 检测卡是否存在
	private static boolean getSimState(Context ctx) {
		TelephonyManager telephonyManager = (TelephonyManager) ctx
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Only the READY state counts, so absent, locked or still-loading SIMs are treated as not
		// present.
		return telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
	}

	private static String getOperator(Context ctx) {

		String type = "";
		if (getSimState(ctx)) {
			TelephonyManager telephonyManager = (TelephonyManager)ctx.getSystemService(Context.TELEPHONY_SERVICE);
			String operator = telephonyManager.getSimOperator();
			if (operator != null) {
				type = operator;
			}
		}
		return type;
	}
	
	public static MobileType getMobileType(Context ctx) {

		// The operator string is MCC followed by MNC; for example, "46001" parses to 46001 and
		// maps to ChinaUnicom.
		String mccmnc = getOperator(ctx);
		MobileType type;
		if (TextUtils.isEmpty(mccmnc)) {
			type = MobileType.Unknown;
		} else {
			// A non-numeric code leaves code at 0, which falls to the default case and yields
			// Unknown.
			int code = 0;
			try {
				code = Integer.parseInt(mccmnc);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}

			switch (code) {
			case 46000:
			case 46002:
			case 46007:
			case 46020:
				type = MobileType.ChinaMobile;
				break;
			case 46001:
			case 46006:
				type = MobileType.ChinaUnicom;
				break;
			case 46003:
			case 46005:
			case 46011:
				type = MobileType.ChinaTelecom;
				break;
			default:
				type = MobileType.Unknown;
				break;
			}
		}
		return type;
	}
}
