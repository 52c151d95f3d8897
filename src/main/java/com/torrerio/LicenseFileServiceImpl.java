/*
 * Checks a software license held in a signed XML document, read either from a license file on disk
 * or from an XML string set in memory. findAndReadLicFile picks the source and stores it in static
 * fields; connect then parses that source, finds the requested feature, decrypts its licdata block
 * and hands the decoded fields to verifyLicense, which checks version, feature id, date range and
 * a machine or signature binding. Host MAC addresses are read once by getAllMac and cached in two
 * static lists. All instances share this static state, so the source must be chosen before connect
 * is called.
 */
package com.torrerio;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;

import javax.xml.bind.DatatypeConverter;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Each instance holds the result of its latest connect; the license source and MAC caches are
 * static and shared.
 */
public class LicenseFileServiceImpl implements LicenseService {

	/**
	 * Error codes are this base plus an offset, so they run from 5001 to 5012.
	 */
	static int SuperMap_License_Error_Code_Base = 5000;

	/**
	 * Must equal the second field of the decrypted license data, whatever version connect later
	 * assigns from the feature id.
	 */
	private static String VERSION = "700"; // version must be 7.0.0
	/**
	 * Each MAC is six two-digit hex bytes in upper case, joined by "-" on Windows and ":"
	 * elsewhere; null until getAllMac first runs.
	 */
	private static List<String> g_MACList;
	/**
	 * Same interfaces as g_MACList in the same order, each as a 48-bit number plus a fixed offset.
	 */
	private static List<Long> g_MACNumList;

	/**
	 * Never cleared by findAndReadLicFile, so a path found by an earlier call stays in effect when
	 * a later search finds nothing.
	 */
	private static String g_currentUsedLicFile;
	private static String g_inputLicFilePath;
	private static String g_specifyLicenseXML;
	/**
	 * Set by findAndReadLicFile and read by connect to choose between g_specifyLicenseXML and
	 * g_currentUsedLicFile.
	 */
	private static boolean g_useMemory = false;

	static int SuperMap_License_Error_LaterExpiredDate = SuperMap_License_Error_Code_Base + 1;

	static int SuperMap_License_Error_EarlyStartDate = SuperMap_License_Error_Code_Base + 2;

	static int SuperMap_License_Error_WrongLicenseData = SuperMap_License_Error_Code_Base + 3;

	static int SuperMap_License_Error_WrongProductVersion = SuperMap_License_Error_Code_Base + 4;

	static int SuperMap_License_Error_EncryptFailed = SuperMap_License_Error_Code_Base + 5;

	static int SuperMap_License_Error_ComputerNameError = SuperMap_License_Error_Code_Base + 6;

	static int SuperMap_License_Error_FeatrueNotFound = SuperMap_License_Error_Code_Base + 7;

	static int SuperMap_License_Error_SpecifyMACNotFound = SuperMap_License_Error_Code_Base + 8;

	static int SuperMap_License_Error_WrongFeatureInLicData = SuperMap_License_Error_Code_Base + 9;

	static int SuperMap_License_Error_IdentifyCodeNotFound = SuperMap_License_Error_Code_Base + 10;

	static int SuperMap_License_Error_LostLicenseFile = SuperMap_License_Error_Code_Base + 11;

	static int SuperMap_License_Error_MemModeLicenseError = SuperMap_License_Error_Code_Base + 12;

	/**
	 * Null until connect succeeds or fails only on dates; disconnect and any other failing connect
	 * reset it to null.
	 */
	private LicenseFeatureInfo m_featureInfo = null;

	private boolean m_isCloudLicense = false;
	private String m_user = "";
	private String m_company = "";
	static String PROGRAM_PATH = "C:/Program Files/Common Files/SuperMap/License/";
	static String OPT_PATH = "/opt/SuperMap/License/";

	/**
	 * 查找License文件 ,优先级 <br>
	 * 1 用户指定内存xml<br>
	 * 2 用户指定<br>
	 * 3 UGO基础目录<br>
	 * 4 C:/Program Files/Common Files/SuperMap/License/<br>
	 * 5 /opt/SuperMap/License/<br>
	 * 6 jre/
	 * 
	 * @return boolean 如果找到则返回true，否则返回false
	 **/
	public static boolean findAndReadLicFile() {
		// Cleared first so that removing the in-memory XML switches back to file mode on the next
		// search.
		g_useMemory = false;
		if (License.g_debug) {
			System.out.println("g_specifyLicenseXML=" + g_specifyLicenseXML);
		}
		// 优先级1：用户指定内存xml
		if (g_specifyLicenseXML != null && !g_specifyLicenseXML.isEmpty()) {
			g_useMemory = true;
			return true;
		}
		// 优先级2：用户指定
		if (License.g_debug) {
			System.out.println("g_inputLicFilePath=" + g_inputLicFilePath);
		}
		if (g_inputLicFilePath != null && !g_inputLicFilePath.isEmpty()) {
			File fTmp = new File(g_inputLicFilePath);
			if (fTmp.exists() && fTmp.isFile()) {
				g_currentUsedLicFile = g_inputLicFilePath;
				return true;
			}
		}
		// The user path is listed again here because it may name a directory rather than a file;
		// null or empty entries are skipped in the loop.
		ArrayList<String> pathList = new ArrayList<String>();
		pathList.add(g_inputLicFilePath);
		pathList.add(License.getUGOBasePath());
		pathList.add(PROGRAM_PATH);
		pathList.add(OPT_PATH);
		pathList.add(System.getProperty("java.home"));
		// Matches the extension in any letter case, so "a.lic9d" and "A.LIC9D" both pass.
		FilenameFilter filter = new FilenameFilter() {
			public boolean accept(File dir, String name) {
				return name.toUpperCase().endsWith(".LIC9D");
			}
		};
		for (String dirPath : pathList) {
			if (dirPath == null || dirPath.isEmpty()) {
				continue;
			}
			File dir = new File(dirPath);
			if (!dir.exists()) {
				continue;
			}
			File[] fileList = dir.listFiles(filter);
			// Takes the first match in the first directory that has one; listFiles gives no
			// ordering guarantee, so with several license files in one directory the choice is not
			// fixed.
			if (fileList.length > 0) {
				g_currentUsedLicFile = fileList[0].getAbsolutePath();
				break;
			}
		}
		if (License.g_debug) {
			System.out.println("g_currentUsedLicFile=" + g_currentUsedLicFile);
		}
		return (g_currentUsedLicFile != null && !g_currentUsedLicFile.isEmpty());
	}

	public int connect(ProductType featureID) {

		return connect(featureID.getUGCValue());
	}

	/**
	 * Returns 0 on success, or one of the 5000-range codes; a date error still fills m_featureInfo
	 * so callers can read its dates.
	 */
	public int connect(int featureID) {

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			// Refusing DOCTYPE declarations stops the parser from reading external entities;
			// failure to set it is only logged and parsing goes on.
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		DocumentBuilder builder = null;
		try {
			builder = factory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
			return SuperMap_License_Error_WrongLicenseData;
		}

		Document doc = null;
		m_isCloudLicense = false;
		// Memory mode parses the XML string as UTF-8 bytes; file mode reports LostLicenseFile when
		// the file has vanished since the search.
		if (g_useMemory) {
			InputStream is = null;
			try {
				is = new ByteArrayInputStream(g_specifyLicenseXML.getBytes("UTF-8"));
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}
			try {
				doc = builder.parse(is);
			} catch (SAXException e) {
				e.printStackTrace();
				return SuperMap_License_Error_WrongLicenseData;
			} catch (IOException e) {
				e.printStackTrace();
				return SuperMap_License_Error_WrongLicenseData;
			} finally {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		} else {
			try {
				File licFile = new File(g_currentUsedLicFile);
				if (!licFile.exists()) {
					return SuperMap_License_Error_LostLicenseFile;
				}

				doc = builder.parse(licFile);

			} catch (SAXException e) {
				e.printStackTrace();
				return SuperMap_License_Error_WrongLicenseData;
			} catch (IOException e) {
				e.printStackTrace();
				return SuperMap_License_Error_WrongLicenseData;
			} catch (Exception e) {
				return SuperMap_License_Error_WrongLicenseData;
			}
		}

		m_featureInfo = new LicenseFeatureInfo();
		m_featureInfo.m_id = featureID;

		Element root = doc.getDocumentElement();
		Element feature = null;
		CharSequence featureIDStr = (new Integer(featureID)).toString();

		boolean isFeatureExist = false;

		// Scans every feature element and stops on the first whose id text equals the requested
		// number; after the loop feature is only used when a match was found.
		NodeList features = root.getElementsByTagName("feature");
		for (int i = 0; i < features.getLength(); i++) {
			feature = (Element) features.item(i);
			Node featureId = License.getFirstElementByName(feature, "id");
			String txt = featureId.getFirstChild().getNodeValue();
			if (txt.equals(featureIDStr)) {
				isFeatureExist = true;
				break;
			}
		}

		if (isFeatureExist) {

			// The document-level signature is the reference that license modes 2, 5 and 7 compare
			// with the identify code.
			Node signatureNode = License.getFirstElementByName(root, "signature");
			String SAMCode = signatureNode.getFirstChild().getNodeValue();

			String licdataStr = License.getFirstElementByName(feature, "licdata").getFirstChild().getNodeValue();

			// licdata is Base64 text; its bytes are run through decrypt and read back as a string
			// in the platform charset.
			byte[] bytesText = DatatypeConverter.parseBase64Binary(licdataStr);
			String cleanLiscData = new String(decrypt(bytesText));

			int retCode = verifyLicense(cleanLiscData, m_featureInfo, SAMCode, g_useMemory);

			// Expired or not-yet-valid licenses still get their descriptive fields filled, so the
			// dates and name are available for reporting.
			if (retCode == 0 || retCode == SuperMap_License_Error_LaterExpiredDate
					|| retCode == SuperMap_License_Error_EarlyStartDate) {
				m_featureInfo.m_licData = licdataStr;
				m_featureInfo.m_name = License.getFirstElementByName(feature, "name").getFirstChild().getNodeValue();
				m_user = License.getFirstElementByName(root, "user").getFirstChild().getNodeValue();
				m_company = License.getFirstElementByName(root, "company").getFirstChild().getNodeValue();

				// An explicit maxlogins element overrides the count verifyLicense took from the
				// decrypted data.
				Node maxloginsNode = License.getFirstElementByName(feature, "maxlogins");
				if (maxloginsNode != null) {
					String maxloginsDataStr = maxloginsNode.getFirstChild().getNodeValue();
					m_featureInfo.m_maxlogins = Integer.parseInt(maxloginsDataStr);
				}

				Node accessNode = License.getFirstElementByName(root, "access");
				if (accessNode != null) {
					m_isCloudLicense = accessNode.getFirstChild().getNodeValue().equals("cloud");
				} else {
					m_isCloudLicense = false;
				}
				m_featureInfo.m_keyType = "File License";
				// Ids 65400 to 65419 are marked trial; verifyLicense also marks trial for mode 2.
				if (featureID >= 65400 && featureID < 65420) {
					m_featureInfo.m_isTrial = true;
				}

				// 根据ID确定版本
				if (featureID < 10000) {
					m_featureInfo.m_version = "700";
				} else if (featureID > 9999 && featureID < 19999) {
					m_featureInfo.m_version = "900";
				}

				if (License.g_debug) {
					System.out.println("Trial:" + m_featureInfo.isTrial());
					SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					String time = format.format(m_featureInfo.getStartTime()) + " ~ " + format.format(m_featureInfo.getExpiredTime());
					System.out.println("Time:" + time);
				}
			} else {
				m_featureInfo = null;
			}
			return retCode;
		} else {
			return SuperMap_License_Error_FeatrueNotFound;
		}
	}

	/**
	 * Re-runs connect for the stored feature id, so file changes and the clock are checked again;
	 * after disconnect or a failed connect it reports WrongLicenseData.
	 */
	public int verify() {

		int ret = 0;
		if (m_featureInfo != null) {
			ret = connect((int) m_featureInfo.getID());
		} else {
			ret = SuperMap_License_Error_WrongLicenseData;
		}

		return ret;
	}

	public void disconnect() {
		m_featureInfo = null;
		return;
	}

	/**
	 * Treats the bytes as a signed big-endian integer and raises it to 65537 modulo the fixed
	 * modulus; the result's minimal two's-complement bytes are returned.
	 */
	private static byte[] decrypt(byte[] c) {

		BigInteger n = new BigInteger(
				"97940149900808251375534752128742394515589720894419487281414832262018030644275525014643445585879780364114176383835238013142689819073723152973127922693584355350878117626063464407872142659013727087204174268107953820379456111862924759697130141776327730513730393977765958470441797160670328283419007898268490444631");
		BigInteger e = new BigInteger("65537");

		// RSA
		BigInteger m = new BigInteger(c);
		BigInteger plaintext = m.modPow(e, n);
		byte[] retDate = plaintext.toByteArray();

		return retDate;
	}

	/**
	 * Covers 0, 4000, 4001 and 5000 to 5010; codes 5011 and 5012 fall to the default text with the
	 * number appended.
	 */
	public String getErrorMessage(int errorCode) {
		String ret = "";
		switch (errorCode) {
		case 0:
			ret = "";
			break;
		case 4000:
			ret = "SuperMap_License_Error_Cannot_Find_LicenseInstance";
			break;
		case 4001:
			ret = "SuperMap_License_Error_Hasp_Load_Library_Error";
			break;
		case 5000:
			ret = "SuperMap_licensefile_7C_unknown_error";
			break;
		case 5001:
			ret = "SuperMap_licensefile_7C_later_than_ExpiredDate";
			break;
		case 5002:
			ret = "SuperMap_License_Error_early_than_StartDate";
			break;
		case 5003:
			ret = "SuperMap_licensefile_7C_wrong_license_data";
			break;
		case 5004:
			ret = "SuperMap_licensefile_7C_wrong_product_version";
			break;
		case 5005:
			ret = "SuperMap_licensefile_7C_encrypt_failed";
			break;
		case 5006:
			ret = "SuperMap_licensefile_7C_computer_name_error";
			break;
		case 5007:
			ret = "SuperMap_licensefile_7C_featrue_not_found";
			break;
		case 5008:
			ret = "SuperMap_licensefile_7C_specify_MAC_not_found";
			break;
		case 5009:
			ret = "SuperMap_licensefile_7C_wrong_feature_in_license_data";
			break;
		case 5010:
			ret = "SuperMap_licensefile_7C_lost_license_file";
			break;
		default:
			ret = "unknown error code: " + errorCode;
			break;
		}

		return ret;
	}

	/**
	 * Expects seven fields split on "|": feature id, version, mode, identify code, start date, end
	 * date and max logins; any other count returns EncryptFailed.
	 */
	private static int verifyLicense(String cleanLiscData, LicenseFeatureInfo licFeatureInfo, String SAMCode, boolean useMemory) {
		int ret = 0;
		String[] licDatas = cleanLiscData.split("\\|");
		if (licDatas.length != 7) {
			return SuperMap_License_Error_EncryptFailed;
		}

		String featId = licDatas[0];
		String version = licDatas[1];
		String licMode = licDatas[2];
		String identifyCode = licDatas[3];
		String startDate = licDatas[4];
		String endDate = licDatas[5];
		String maxloginsData = licDatas[6];

		if (!version.equals(VERSION)) {
			return SuperMap_License_Error_WrongProductVersion;
		}

		// licenseID
		if (!featId.equals(new Integer((int) licFeatureInfo.getID()).toString())) {
			return SuperMap_License_Error_WrongFeatureInLicData;
		}
		// Dates are checked before the mode binding, so an expired license returns its date code
		// without the identity being tested.
		boolean start = true;
		ret = verifyLicenseDate(startDate, start, licFeatureInfo);
		if (ret != 0) {
			return ret;
		}
		start = false;
		ret = verifyLicenseDate(endDate, start, licFeatureInfo);
		if (ret != 0) {
			return ret;
		}
		// Max logins and mode are stored only after both dates pass.
		licFeatureInfo.m_maxlogins = Integer.parseInt(maxloginsData);
		licFeatureInfo.m_connectmode = licMode;

		if (License.g_debug) {
			System.out.println("licMode:  " + licMode);
			System.out.println("identifyCode:  " + identifyCode);
		}
		// Modes 2, 5 and 7 compare the identify code with the signature ignoring case; modes 3, 4
		// and 6 bind to a MAC, host name or numeric MAC; any other mode passes. A non-numeric mode
		// throws NumberFormatException.
		switch (Integer.parseInt(licMode)) {
		case 2: // TRIALENTERPRISE
			if (!identifyCode.toUpperCase().equals(SAMCode.toUpperCase())) {
				ret = SuperMap_License_Error_WrongLicenseData;
			} else {
				licFeatureInfo.m_isTrial = true;
			}
			break;
		case 3: // 固定mac地址
			if (!verifyMACAddress(identifyCode)) {
				ret = SuperMap_License_Error_SpecifyMACNotFound;
			}
			break;
		case 4: // 计算机名
			if (!identifyCode.toUpperCase().equals(getComputerName().toUpperCase())) {
				ret = SuperMap_License_Error_ComputerNameError;
			}
			break;
		case 5: // 签名
			if (!identifyCode.toUpperCase().equals(SAMCode.toUpperCase())) {
				ret = SuperMap_License_Error_WrongLicenseData;
			}
			break;
		case 6: // 混淆后的mac
			if (!verifyConfusionMACAddress(identifyCode)) {
				ret = SuperMap_License_Error_IdentifyCodeNotFound;
			}
			break;
		case 7:// 内存模式
			// Mode 7 also fails when the license was read from a file rather than from in-memory
			// XML.
			if (!useMemory || !identifyCode.toUpperCase().equals(SAMCode.toUpperCase())) {
				ret = SuperMap_License_Error_MemModeLicenseError;
			}
			break;
		default:
			ret = 0;
		}
		return ret;
	}

	/**
	 * Returns an empty string when the local host cannot be resolved, which then fails a mode 4
	 * comparison.
	 */
	private static String getComputerName() {
		String s = "";
		try {
			s = InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}
		if (License.g_debug) {
			System.out.println("getComputerName:  " + s);
		}
		return s;
	}

	/**
	 * Reads the date as four year digits, two month digits and the rest as day; the month is
	 * lowered by one because Calendar months start at zero.
	 */
	private static int verifyLicenseDate(String szDate, boolean isStart, LicenseFeatureInfo licFeatureInfo) {
		Date currentDate = new Date();
		int year = Integer.parseInt(szDate.substring(0, 4));
		int mouth = Integer.parseInt(szDate.substring(4, 6));
		int day = Integer.parseInt(szDate.substring(6));
		Calendar calendar = Calendar.getInstance();
		if (isStart) {
			// The start date counts from 00:00:00 and the end date runs to 23:59:59 local time, so
			// both days are fully inside the valid range.
			calendar.set(year, mouth - 1, day, 0, 0, 0);
		} else {
			calendar.set(year, mouth - 1, day, 23, 59, 59);
		}
		Date date = calendar.getTime();
		if (isStart) {
			licFeatureInfo.m_startTime = date;
			if (currentDate.before(date)) {
				return SuperMap_License_Error_EarlyStartDate;
			}
		} else {
			licFeatureInfo.m_expiredTime = date;
			if (currentDate.after(date)) {
				return SuperMap_License_Error_LaterExpiredDate;
			}
		}

		return 0;
	}

	private static boolean verifyMACAddress(String macData) {

		boolean isTrue = false;
		if (g_MACList == null) {
			getAllMac();
		}

		// Exact, case-sensitive match against the upper-case list, so the identify code must use
		// the same separator and upper-case hex.
		for (String txt : g_MACList) {
			if (txt.equals(macData)) {
				isTrue = true;
				break;
			}
		}

		return isTrue;
	}

	/**
	 * 
	 * 验证混淆后的macAddress
	 */
	public static boolean verifyConfusionMACAddress(String macAddress) {
		boolean isTrue = false;
		if (g_MACNumList == null) {
			getAllMac();
		}

		// The identify code is read as hexadecimal and compared numerically with the cached
		// values, so letter case and leading zeros do not matter.
		Long nu = Long.parseLong(macAddress, 16);
		for (Long it : g_MACNumList) {
			if (nu.equals(it)) {
				isTrue = true;
				break;
			}
		}
		return isTrue;
	}

	/**
	 * Rebuilds both caches from scratch on each call; interfaces without a hardware address and
	 * point-to-point links are skipped.
	 */
	public static void getAllMac() {

		g_MACList = new ArrayList<String>();
		g_MACNumList = new ArrayList<Long>();
		String conSym = ":";
		String OSSym = System.getProperty("os.name");
		if (OSSym.toLowerCase().indexOf("windows") != -1) {
			conSym = "-";
		}
		if (License.g_debug) {
			System.out.println("os.name: " + OSSym);
			System.out.println("conSym is " + conSym);
		}

		String toReturn = "";
		Enumeration<NetworkInterface> el;

		try {
			el = NetworkInterface.getNetworkInterfaces();
			while (el.hasMoreElements()) {
				NetworkInterface netInt = el.nextElement();
				if (netInt != null && netInt.getHardwareAddress() != null && !netInt.isPointToPoint()) {
					byte[] macBytes = netInt.getHardwareAddress();
					StringBuffer buffer = new StringBuffer();
					if (macBytes != null && macBytes.length > 1) {
						buffer.append(hexByte(macBytes[0])).append(conSym);
						buffer.append(hexByte(macBytes[1])).append(conSym);
						buffer.append(hexByte(macBytes[2])).append(conSym);
						buffer.append(hexByte(macBytes[3])).append(conSym);
						buffer.append(hexByte(macBytes[4])).append(conSym);
						buffer.append(hexByte(macBytes[5]));
						toReturn = buffer.toString();
						if (License.g_debug) {
							System.out.println("getAllMac:  " + toReturn.toUpperCase());
						}
						// 将所有mac地址加来验证
						g_MACList.add(toReturn.toUpperCase());
						// 整形值运算
						Long b1 = Math.round((macBytes[0] & 0xff) * Math.pow(2, 40.0));
						Long b2 = Math.round((macBytes[1] & 0xff) * Math.pow(2, 32.0));
						Long b3 = Math.round((macBytes[2] & 0xff) * Math.pow(2, 24.0));
						Long b4 = Math.round((macBytes[3] & 0xff) * Math.pow(2, 16.0));
						Long b5 = Math.round((macBytes[4] & 0xff) * Math.pow(2, 8.0));
						Long b6 = (long) (macBytes[5] & 0xff);

						Long nu = b1 + b2 + b3 + b4 + b5 + b6;
						Long offset = new Long("281401388481450");
						g_MACNumList.add(nu + offset);
					}
				}
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Both caches are assigned together at the start of getAllMac, so checking g_MACList is enough
	 * for either getter.
	 */
	public static List<String> getMacList() {
		if (g_MACList == null) {
			getAllMac();
		}
		return g_MACList;
	}

	public static List<Long> getMACNumList() {
		if (g_MACList == null) {
			getAllMac();
		}
		return g_MACNumList;
	}

	/**
	 * Padding then keeping the last two hex digits handles negative bytes too: -1 gives "ffffffff"
	 * and so "ff", while 10 gives "000000a" and so "0a".
	 */
	private static String hexByte(byte b) {
		String s = "000000" + Integer.toHexString(b);
		return s.substring(s.length() - 2);
	}

	@Override
	public LicenseFeatureInfo getFeatureInfo() {
		return m_featureInfo;
	}

	/**
	 * Storing the path immediately re-runs the search; in-memory XML, when set, still takes
	 * priority over it.
	 */
	public static void setSpecifyLicenseFilePath(String path) {
		g_inputLicFilePath = path;
		findAndReadLicFile();
	}

	public static void setSpecifyLicenseXML(String xml) {
		g_specifyLicenseXML = xml;
		findAndReadLicFile();
	}

	public static String getSpecifyLicenseFilePath() {
		return g_inputLicFilePath;
	}

	public static String getSpecifyLicenseXML() {
		return g_specifyLicenseXML;
	}

	@Override
	public String getImplName() {
		return "FILE";
	}

	@Override
	public void dispose() {

	}

	@Override
	public String getUser() {
		return m_user;
	}

	@Override
	public String getCompany() {
		return m_company;
	}

	@Override
	public Boolean isCloudLicense() {
		return m_isCloudLicense;
	}

	@Override
	public void setLicenseConnectMode(LicenseConnectMode mode) {

	}

	@Override
	public String getLicenseConnectServer() {
		return null;
	}

	@Override
	public void setLicenseConnectServer(String server) {
	}

	@Override
	public LicenseConnectMode getLicenseConnectMode() {
		return null;
	}

	@Override
	public String getC2V() {
		return "";
	}

	/**
	 * 先根据文件名创建目录，然后保存文件
	 */
	public static boolean SaveLicFile(String srcFile) {
		FileInputStream fis = null;
		FileChannel src = null;
		FileOutputStream fos = null;
		FileChannel dest = null;
		String destPath = "";
		File infile = null;
		File dirTmp = null;
		try {
			fis = new FileInputStream(srcFile);
			src = fis.getChannel();
			String fileName = "";
			if (Tools.getOsName().indexOf("Windows") != -1) {
				// The substring keeps the leading separator, so destPath is the directory path
				// followed by it and the bare file name.
				fileName = srcFile.substring(srcFile.lastIndexOf("\\"));
				destPath = License.PROGRAM_PATH + fileName;
				dirTmp = new File(License.PROGRAM_PATH);
			} else {
				fileName = srcFile.substring(srcFile.lastIndexOf("/"));
				destPath = License.OPT_PATH + fileName;
				dirTmp = new File(License.OPT_PATH);
			}
			infile = new File(destPath);
			if (infile.exists()) {
				String newFileName = destPath.replace("lic9d", "lic9d" + System.currentTimeMillis());
				File newFile = new File(newFileName);
				infile.renameTo(newFile);
			}
			Tools.makeDir(dirTmp);
			fos = new FileOutputStream(destPath);
			dest = fos.getChannel();
			src.transferTo(0, src.size(), dest);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			try {
				if (fis != null) {
					fis.close();
				}
				if (src != null) {
					src.close();
				}
				if (fos != null) {
					fos.close();
				}
				if (dest != null) {
					dest.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return true;
	}

	/**
	 * Lists every feature id in document order from the current license file; in-memory XML is not
	 * read here.
	 */
	public List<Integer> getAllFeatureID() {
		List<Integer> licdata = new ArrayList<Integer>();
		DocumentBuilderFactory builderf = DocumentBuilderFactory.newInstance();
		try {
			builderf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		DocumentBuilder builder = null;
		try {
			builder = builderf.newDocumentBuilder();
		} catch (ParserConfigurationException e1) {
			e1.printStackTrace();
		}
		Document doc = null;
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(new File(g_currentUsedLicFile));
			doc = builder.parse(fis);
		} catch (SAXException e) {
			e.printStackTrace();
			try {
				fis.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		Element root = doc.getDocumentElement();
		NodeList features = root.getElementsByTagName("feature");
		for (int i = 0; i < features.getLength(); i++) {
			Element feature = (Element) features.item(i);
			Node featureId = License.getFirstElementByName(feature, "id");
			licdata.add(Integer.parseInt(featureId.getFirstChild().getNodeValue()));
		}
		return licdata;
	}
}
