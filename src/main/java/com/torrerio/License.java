/*
 * Wraps two license back ends behind one object: a license-file service and a HASP service, both
 * loaded by class name as LicenseService instances when the object is built. The constructor keeps
 * the file service only if a license file is found and read, loads the HASP service only on
 * x86-family architectures, and throws if neither is left. Calls such as connect and verify try
 * the file service first and fall back to HASP when its result is nonzero, while user, company and
 * error-message lookups use the file service whenever it exists. Static helpers pass path and XML
 * settings through to LicenseFileServiceImpl, map numeric error codes to names, and return the
 * first XML element with a given tag name.
 */
package com.torrerio;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class License {
    private static Logger logger = LoggerFactory.getLogger(License.class);
	static String PROGRAM_PATH = "C:/Program Files/Common Files/SuperMap/License/";
	static String OPT_PATH = "/opt/SuperMap/License/";
	
	/**
	 * Error codes produced by this class itself, while 0 from any call means success.
	 * getErrorMessage maps 4000 back to its name, but 4100 and 4200 fall to its default branch.
	 */
	static int SuperMap_License_Error_Cannot_Find_LicenseInstance = 4000;
	static int SuperMap_License_Error_License_Must_Be_9D = 4100;
	static int SuperMap_License_Error_Limit_License = 4200;
	public static String CONNECTION_CONFIG_FILE_NAME = "LICENSECONNECT.XML";
	// LicenseFileServiceImpl prints its search and check steps when this is set
	static boolean g_debug = false;
	
	/**
	 * 命令行入口，第一个参数作为命令，交由ConsoleRuner处理
	 * 
	 * @param args 命令行参数
	 */
	public static void main(String[] args) {
		int count = args.length;// 获取参数个数
		String key = "";
		String[] values = {""};
		if (count > 0) {
			// Only the first argument is trimmed and lower-cased into key. ConsoleRuner receives
			// that key together with the full, unmodified args array, so args[0] is still present
			// in what it gets.
			key = args[0].trim().toLowerCase();
			if (args.length > 1) {
				values = new String[args.length - 1];
				for (int i = 0; i < values.length; i++) {
					values[i] = args[i + 1];
				}
			}
		} 
		
		ConsoleRuner.run(key, args);
	}  

	// License类的构造函数
	private LicenseService m_licFile, m_licHasp;
	public License() {
		// 一次性加载两种Impl：先加载License文件的Impl，再加载HASP的Impl
		try {
			m_licFile = loadFileImpl();
			// The file service object exists even when no license file could be read. It is
			// dropped here so that later calls skip it and go straight to HASP.
			if(!LicenseFileServiceImpl.findAndReadLicFile()) {
				m_licFile = null;
			}				
		} catch (ClassNotFoundException e1) {
			// Load failures are only logged and leave m_licFile null. The check at the end of the
			// constructor decides whether that is fatal.
			logger.warn("ClassNotFoundException ", e1);
		} catch (InstantiationException e2) {
			logger.warn("InstantiationException ", e2);
		} catch (IllegalAccessException e3) {
			logger.warn("IllegalAccessException ", e3);
		}
		
		// os.arch is matched exactly, so any other value, such as aarch64, leaves m_licHasp null
		// without trying to load it.
		String arch = System.getProperty("os.arch");
		// 只在x86、x86_64、amd64平台加载HASP的Impl
		if (arch.equals("x86") || arch.equals("x86_64") || arch.equals("amd64")) {
			try {
				m_licHasp = loadHaspImplFromJar();
			} catch (MalformedURLException e1) {
				logger.warn("MalformedURLException ", e1);
			} catch (ClassNotFoundException e1) {
				logger.warn("ClassNotFoundException ", e1);
			} catch (InstantiationException e2) {
				logger.warn("InstantiationException ", e2);
			} catch (IllegalAccessException e3) {
				logger.warn("IllegalAccessException ", e3);
			} catch (UnsupportedEncodingException e4) {
				logger.warn("UnsupportedEncodingException ", e4);
			}
		}
		
		// At least one service must survive, so a constructed License always has one non-null
		// service.
		if(m_licFile == null && m_licHasp == null) {
			// 如果HASP和文件都找不到，则会抛出异常，中断程序
			logger.error("new License error! no license impl to use");
			throw new IllegalStateException("new License error! no license impl to use");
		} 
	    
	}

	private LicenseService loadFileImpl() throws ClassNotFoundException, InstantiationException, IllegalAccessException {
		ClassLoader classLoader = License.class.getClassLoader();
		// The class is loaded through this class's own loader, so it must be on the same class
		// path. getAllFeatureID relies on the result being a LicenseFileServiceImpl.
		Class<?> licClass = classLoader.loadClass("com.torrerio.LicenseFileServiceImpl");
		return (LicenseService) licClass.newInstance();
	}
	
	private LicenseService loadHaspImplFromJar() throws MalformedURLException, ClassNotFoundException, InstantiationException, IllegalAccessException, UnsupportedEncodingException {
		Boolean loaded = false;
		
		ClassLoader classLoader = License.class.getClassLoader();
		// The first attempt uses this class's own loader. If the class is absent there,
		// ClassNotFoundException leaves this method at once and reaches the constructor's handler.
		Class<?> licClass = classLoader.loadClass("com.torrerio.LicenseHaspServiceImpl");
		LicenseService lics = (LicenseService) licClass.newInstance();
		loaded = lics != null;
		
		// 如果直接加载没有成功，则通过下面的方法加载
		if(!loaded) {
			// 获取运行时类所在的绝对文件路径
			String path = URLDecoder.decode(License.class.getProtectionDomain().getCodeSource().getLocation().getPath(),"UTF-8");
			// path is the decoded location of the code containing License. For a jar it is
			// rewritten to the HASP jar name, and for a class directory to the HASP module's bin
			// directory. If neither name part occurs, replace leaves it unchanged.
			if (path != null && !path.isEmpty() ) {
				File f = new File(path);
				if(f.isFile()) {
					// 如果路径是jar包文件，则把文件名替换成HASP的jar包
					path = path.replace("license.jar", "licensehasp.jar");
				} else if(f.isDirectory()) {
					// 如果路径是文件夹，则路径替换到对应的文件夹内部然后加载
					path = path.replace("LicenseManager/bin", "LicenseHasp/bin");
				}
				
				File fHasp = new File(path);
				// Only an existing file or directory is handed to a class loader; otherwise lics
				// keeps its earlier value.
				if(fHasp.exists()) {
					URL url = fHasp.toURI().toURL();
					// The loader comes from a static cache, so only the URL from the first call is
					// ever used.
					URLClassLoader usrCl = getHaspClassLoader(License.class.getClassLoader(),url);
					try {
						Class<?> haspClass = usrCl.loadClass("com.torrerio.LicenseHaspServiceImpl");
						lics = (LicenseService) haspClass.newInstance();
						loaded = lics != null;
					} catch (ClassNotFoundException e) {
						loaded = false;
					}
				}
			} else {
				logger.warn("cannot find license.jar contains license class in filesystem");
			}
		}
		return lics;
	}
	
	// 记录Hasp动态加载的ClassLoader，阻止卸载
	private static URLClassLoader g_LicenseClassLoader = null;
	
	/**
	 * Lazily creates one URLClassLoader and keeps it in a static field. It is not synchronized,
	 * and once the field is set, the url and parent of later calls are ignored.
	 */
	private static URLClassLoader getHaspClassLoader(ClassLoader parent, URL url) {
		if(g_LicenseClassLoader == null) {
			g_LicenseClassLoader = new URLClassLoader( new URL[]{url}, parent);
		}
		return g_LicenseClassLoader;
	}

	// 调用dispose释放资源
	public void dispose() {
		// HASP is released before the file service, and each is skipped when it was never kept.
		if(m_licHasp != null) {
			m_licHasp.dispose();
		}
		if(m_licFile != null) {
			m_licFile.dispose();
		}
	}

	/**
	 * 连接指定产品的License。
	 * 连接好了的情况下，可以调用verify或者getFeatureInfo对象再对指定的产品进行验证或者获取产品详细信息
	 * @param product 产品类型
	 * @return 成功返回0，失败返回错误码
	 */
	public int connect(ProductType product) {
		// Delegates to connect(int) using the product's UGC value as the code.
		return connect(product.getUGCValue());
	}
	
	// 限定产品ID列表：设置后只有列表中的产品可以通过HASP连接
	private int [] m_featureIDS;
	
	public int[] getFeatureIDS() {
		return m_featureIDS;
	}

	public void setFeatureIDS(int[] featureIDS) {
		this.m_featureIDS = featureIDS;
	}

	public int connect(int productCode) {
		int errVal = SuperMap_License_Error_Cannot_Find_LicenseInstance;
		// The file service is tried first; without it errVal stays 4000.
		if (m_licFile != null) {
			errVal = m_licFile.connect(productCode);
		}
		
		// With a non-empty limit list the file result is discarded: errVal becomes 4200 and only a
		// listed code is passed to HASP. Example: with list {5,7}, code 7 sets 4200 and then takes
		// HASP's result at index 1. Code 6 returns 4200 even if the file service connected.
		if (m_featureIDS != null && m_featureIDS.length > 0) {
			errVal = SuperMap_License_Error_Limit_License;//表示不是那些特定的产品
			for (int ph=0; ph < m_featureIDS.length; ph ++) {
				if (m_featureIDS[ph] == productCode) {//表示是那些特定的产品
					// Once HASP has returned 0, duplicate entries later in the list do not call it
					// again.
					if (errVal  != 0 && m_licHasp != null) {
						// 以Hasp的Impl进行验证
						errVal = m_licHasp.connect(productCode);
					}
				}
			}
		} else {
			// Without a limit list, HASP is asked only when the file result is nonzero. Any
			// Throwable from HASP is logged and the file's error code is kept.
			if (errVal  != 0 && m_licHasp != null) {
				try {
					// 如果是File的Impl验证失败了，再尝试以Hasp的Impl进行验证
					errVal = m_licHasp.connect(productCode);
				} catch (Throwable t) {
					logger.info("lichasp.connect return exception", t);
				}
			}
		}
		
		
		return errVal;
	}
	
	/**
	   * 直接使用License文件的产品号（不小于10000）去连接对应的License文件产品，
	   * 如果连接成功了，就可以用getFeatureInfo()取产品详细信息
	   * @param licProductCode
	   * @return
	   */
	public int connectLic(int licProductCode) {
		// Codes below 10000 are refused before any service is touched. HASP is never consulted
		// here, so without a file service the result is 4000.
		if (licProductCode < 10000) {
			return SuperMap_License_Error_License_Must_Be_9D;
		}
		int errVal = SuperMap_License_Error_Cannot_Find_LicenseInstance;
		if (m_licFile != null) {
			errVal = m_licFile.connect(licProductCode);
		}
		return errVal;
		
	}

	// 成功返回0, 失败返回错误
	public int verify() {
		int errVal = SuperMap_License_Error_Cannot_Find_LicenseInstance;
		
		if (m_licFile != null) {
			errVal = m_licFile.verify();
		}
		
		// HASP's result replaces the file's nonzero code, so the caller sees the code of the last
		// service asked, not the first failure.
		if (m_licHasp != null && errVal  != 0) {
			errVal = m_licHasp.verify();
		}
		return errVal;
	}
	
	// 获取License文件中的产品对象，没有则返回null
	public LicenseFeatureInfo getWrapFeatureInfo() {
		// Returns the file service's info without verifying it, unlike getFeatureInfo, and ignores
		// HASP entirely.
		if (m_licFile != null) {
			LicenseFeatureInfo file = m_licFile.getFeatureInfo();
			if(file != null) {
				return m_licFile.getFeatureInfo();
			}
		}
		return null;
	}
	/**
	 * 获取已连接上的LIC文件或HASP密钥所带的产品信息对象
	 * @return 成功返回包装对象，失败则会返回空
	 */
	public LicenseFeatureInfo getFeatureInfo() {
		LicenseFeatureInfo info = null;
		// The file info is used only when it is present and verify() returns 0. Otherwise HASP's
		// info is returned, or null when there is no HASP service.
		if (m_licFile != null && m_licFile.getFeatureInfo() != null && m_licFile.verify() == 0) {
			info = m_licFile.getFeatureInfo();
		} else if (m_licHasp != null) {
			// License文件不可用或验证失败时，改用HASP的产品信息
			info = m_licHasp.getFeatureInfo();
		}
		return info;
	}

	/**
	 * 断开已连的HASP密钥和License实例，切断与产品的联系。
	 */
	public void disconnect() {
		if (m_licHasp != null) {
			m_licHasp.disconnect();
		}
		if (m_licFile != null) {
			m_licFile.disconnect();
		}
	}

	/**
	 * 返回License文件或HASP密钥里的User Name，优先使用License文件
	 * @return
	 */
	public String getUser() {
		String name = "";
		// Preference is by presence only: when a file service exists, its value is returned even
		// if empty or null, and HASP is not asked.
		if (m_licFile != null) {
			name = m_licFile.getUser();			
		} else if (m_licHasp != null) {
			name = m_licHasp.getUser();
		}
		return name;
	}

	/**
	 * 返回License文件或HASP密钥里的Company Name，优先使用License文件
	 * @return
	 */
	public String getCompany() {
		String name = "";
		// Same rule as getUser: HASP is read only when no file service was kept.
		if (m_licFile != null) {
			name = m_licFile.getCompany();			
		} else if (m_licHasp != null) {
			name = m_licHasp.getCompany();
		}
		return name;
	}
	
	/**
	 * 获取License文件中的所有产品ID，没有License文件实例时返回空列表
	 */
	public List<Integer> getAllFeatureID() {
		List<Integer> ids = new ArrayList<Integer>();
		if (m_licFile != null) {
			// The cast holds because m_licFile is only ever set from loadFileImpl.
			ids = ((LicenseFileServiceImpl) m_licFile).getAllFeatureID();			
		}
		return ids;
	}
	
	/**
	 * 返回机器的网卡序列号
	 * @return
	 */
	public static List<String> getMacList() {
		// Static, so it needs no License instance.
		return LicenseFileServiceImpl.getMacList();
	}
	
	/**
	 * 返回机器的网卡序列号所对应的Long
	 * @return
	 */
	public static List<Long> getMACNumList() {
		return  LicenseFileServiceImpl.getMACNumList();
	}

	/**
	 * 返回License Connect 服务器
	 * @return 没有HASP实例时返回空字符串
	 */
	public String getLicenseConnectServer() {
		// The connect server and mode exist only on the HASP service. Without it the getters
		// return empty or DEFAULT and the setters do nothing.
		if (m_licHasp != null) {
			return m_licHasp.getLicenseConnectServer();
		}
		return "";
	}
	
	/**
	 * 设置License Connect 服务器
	 */
	public void setLicenseConnectServer(String server) {
		if (m_licHasp != null) {
			m_licHasp.setLicenseConnectServer(server);
		}
	}
	
	/**
	 * 返回License Connect 连接模式
	 * @return 没有HASP实例时返回DEFAULT
	 */
	public LicenseConnectMode getLicenseConnectMode() {
		if (m_licHasp != null) {
			return m_licHasp.getLicenseConnectMode();
		}
		return LicenseConnectMode.DEFAULT;
	}

	public void setLicenseConnectMode(LicenseConnectMode mode) {
		if (m_licHasp != null) {
			m_licHasp.setLicenseConnectMode(mode);
		}
	}
	
	public static String getSpecifyLicenseFilePath() {
		// These settings are held statically in LicenseFileServiceImpl and shared by every License
		// instance.
		return LicenseFileServiceImpl.getSpecifyLicenseFilePath();
	}
	public static void setSpecifyLicenseFilePath(String specifyLicenseFilePath) {
		LicenseFileServiceImpl.setSpecifyLicenseFilePath(specifyLicenseFilePath);
	}
	
	public static String getSpecifyLicenseXML() {
		return LicenseFileServiceImpl.getSpecifyLicenseXML();
	}

	public static void setSpecifyLicenseXML(String specifyLicenseXML) {
		LicenseFileServiceImpl.setSpecifyLicenseXML(specifyLicenseXML);
	}
	
	/**
	 * Static and shared across instances; it is stored and returned unchanged, starting as an
	 * empty string.
	 */
	private static String g_UGOBasePath = "";

	public static String getUGOBasePath() {
		return g_UGOBasePath;
	}

	public static void setUGOBasePath(String UGOBasePath) {
		g_UGOBasePath = UGOBasePath;
	}


	public String getConnectErrorMessage(int resultConnect) {
		String errorMessage = "";
		// Uses the file service's message lookup whenever a file service exists, even for codes
		// that connect obtained from HASP.
		if (m_licFile != null) {
			errorMessage = m_licFile.getErrorMessage(resultConnect);
		} else if (m_licHasp != null) {
			errorMessage = m_licHasp.getErrorMessage(resultConnect);
		}

		return errorMessage;
	}
	/**
	 * Static name lookup: 0 to 72 and several codes from 400 to 699 give HASP names, 4000 and 4001
	 * are instance errors, and 5000 to 5009 are file errors. Any other code, such as 4100 or 4200,
	 * yields "unknown error code: " followed by the number.
	 */
	public static String getErrorMessage(int errorCode) {
		String message = "";
		switch (errorCode) {
			// HASP错误码
			case 0:
				message = "ok";
				break;
			case 1:
				message = "hasp_mem_range";
				break;
			case 2:
				message = "hasp_inv_prognum_opt";
				break;
			case 3:
				message = "hasp_insuf_mem";
				break;
			case 4:
				message = "hasp_tmof";
				break;
			case 5:
				message = "hasp_access_denied";
				break;
			case 6:
				message = "hasp_incompat_feature";
				break;
			case 7:
				message = "hasp_container_not_found";
				break;
			case 8:
				message = "hasp_too_short";
				break;
			case 9:
				message = "hasp_inv_hnd";
				break;
			case 10:
				message = "hasp_inv_fileid";
				break;
			case 11:
				message = "hasp_old_driver";
				break;
			case 12:
				message = "hasp_no_time";
				break;
			case 13:
				message = "hasp_sys_err";
				break;
			case 14:
				message = "hasp_no_driver";
				break;
			case 15:
				message = "hasp_inv_format";
				break;
			case 16:
				message = "hasp_req_not_supp";
				break;
			case 17:
				message = "hasp_inv_update_obj";
				break;
			case 18:
				message = "hasp_keyid_not_found";
				break;
			case 19:
				message = "hasp_inv_update_data";
				break;
			case 20:
				message = "hasp_inv_update_notsupp";
				break;
			case 21:
				message = "hasp_inv_update_cntr";
				break;
			case 22:
				message = "hasp_inv_vcode";
				break;
			case 23:
				message = "hasp_enc_not_supp";
				break;
			case 24:
				message = "hasp_inv_time";
				break;
			case 25:
				message = "hasp_no_battery_power";
				break;
			case 26:
				message = "hasp_no_ack_space";
				break;
			case 27:
				message = "hasp_ts_detected";
				break;
			case 28:
				message = "hasp_feature_type_not_impl";
				break;
			case 29:
				message = "hasp_unknown_alg";
				break;
			case 30:
				message = "hasp_inv_sig";
				break;
			case 31:
				message = "hasp_feature_not_found";
				break;
			case 32:
				message = "hasp_no_log";
				break;
			case 33:
				message = "hasp_local_comm_err";
				break;
			case 34:
				message = "hasp_unknown_vcode";
				break;
			case 35:
				message = "hasp_inv_spec";
				break;
			case 36:
				message = "hasp_inv_scope";
				break;
			case 37:
				message = "hasp_too_many_keys";
				break;
			case 38:
				message = "hasp_too_many_users";
				break;
			case 39:
				message = "hasp_broken_session";
				break;
			case 40:
				message = "hasp_remote_comm_err";
				break;
			case 41:
				message = "hasp_feature_expired";
				break;
			case 42:
				message = "hasp_old_lm";
				break;
			case 43:
				message = "hasp_device_err";
				break;
			case 44:
				message = "hasp_update_blocked";
				break;
			case 45:
				message = "hasp_time_err";
				break;
			case 46:
				message = "hasp_schan_err";
				break;
			case 47:
				message = "hasp_storage_corrupt";
				break;
			case 48:
				message = "hasp_no_vlib";
				break;
			case 49:
				message = "hasp_inv_vlib";
				break;
			case 50:
				message = "hasp_scope_results_empty";
				break;
			case 51:
				message = "hasp_vm_detected";
				break;
			case 52:
				message = "hasp_hardware_modified";
				break;
			case 53:
				message = "hasp_user_denied";
				break;
			case 54:
				message = "hasp_update_too_old";
				break;
			case 55:
				message = "hasp_update_too_new";
				break;
			case 56:
				message = "hasp_old_vlib";
				break;
			case 57:
				message = "hasp_upload_error";
				break;
			case 58:
				message = "hasp_inv_recipient";
				break;
			case 59:
				message = "hasp_inv_detach_action";
				break;
			case 60:
				message = "hasp_too_many_products";
				break;
			case 61:
				message = "hasp_inv_product";
				break;
			case 62:
				message = "hasp_unknown_recipient";
				break;
			case 63:
				message = "hasp_inv_duration";
				break;
			case 64:
				message = "hasp_clone_detected";
				break;
			case 65:
				message = "hasp_update_already_added";
				break;
			case 66:
				message = "hasp_hasp_inactive";
				break;
			case 67:
				message = "hasp_no_deatchable_feature";
				break;
			case 68:
				message = "hasp_too_many_hosts";
				break;
			case 69:
				message = "hasp_rehost_not_allowed";
				break;
			case 70:
				message = "hasp_license_rehosted";
				break;
			case 71:
				message = "hasp_rehost_already_applied";
				break;
			case 72:
				message = "hasp_cannot_read_file";
				break;
			case 400:
				message = "hasp_no_api_dylib";
				break;
			case 401:
				message = "hasp_inv_api_dylib";
				break;
			case 501:
				message = "hasp_inv_param";
				break;
			case 650:
				message = "hasp_inv_port_type";
				break;
			case 651:
				message = "hasp_inv_port";
				break;
			case 698:
				message = "hasp_not_impl";
				break;
			case 699:
				message = "hasp_int_err";
				break;
			// License实例错误码
			case 4000:
				message = "SuperMap_License_Error_Cannot_Find_LicenseInstance";
				break;
			case 4001:
				message = "SuperMap_License_Error_Hasp_Load_Library_Error";
				break;
			// License文件错误码
			case 5000:
				message = "SuperMap_licensefile_7C_unknown_error";
				break;
			case 5001:
				message = "SuperMap_licensefile_7C_later_than_ExpiredDate";
				break;
			case 5002:
				message = "SuperMap_License_Error_early_than_StartDate";
				break;
			case 5003:
				message = "SuperMap_licensefile_7C_wrong_license_data";
				break;
			case 5004:
				message = "SuperMap_licensefile_7C_wrong_product_version";
				break;
			case 5005:
				message = "SuperMap_licensefile_7C_encrypt_failed";
				break;
			case 5006:
				message = "SuperMap_licensefile_7C_computer_name_error";
				break;
			case 5007:
				message = "SuperMap_licensefile_7C_featrue_not_found";
				break;
			case 5008:
				message = "SuperMap_licensefile_7C_specify_MAC_not_found";
				break;
			case 5009:
				message = "SuperMap_licensefile_7C_wrong_feature_in_license_data";
				break;
			default:
				message =  "unknown error code: " + errorCode;
				break;
			}
		
 		// Every branch assigns a non-empty string, so an event object is built on each call,
 		// including for code 0.
 		if(!message.equals("")) {
			// 创建License验证失败事件
			new LicenseVerifyFailedEvent(License.class, errorCode, message);
		}
		return message;
	}

	public static  ArrayList<ProductType> getTrialLicenses() {
		// Builds a new list of twelve ProductType entries on each call, so callers can modify it
		// without affecting later calls.
		ArrayList<ProductType> trial = new ArrayList<ProductType>();
		trial.add(new ProductType(65400, 65400));
		trial.add(new ProductType(65401, 65401));
		trial.add(new ProductType(65402, 65402));
		trial.add(new ProductType(65403, 65403));
		trial.add(new ProductType(65404, 65404));
		trial.add(new ProductType(65405, 65405));
		trial.add(new ProductType(65406, 65406));
		trial.add(new ProductType(65407, 65407));
		trial.add(new ProductType(65408, 65408));
		trial.add(new ProductType(65409, 65409));
		trial.add(new ProductType(65410, 65410));
		trial.add(new ProductType(65411, 65411));
		return trial;
	}
	
	// 返回首个指定名字的元素
	public static Element getFirstElementByName(Element element, String name) {
		// Searches all descendants by tag name and returns null when none match.
		// getElementsByTagName yields element nodes, which makes the cast hold.
		return (Element) getFirstElement(element.getElementsByTagName(name));
	}

	// 返回节点列表中的首个节点
	private static Node getFirstElement(NodeList nodes) {
		// A null or empty list gives null instead of reaching item(0).
		if (nodes == null || nodes.getLength() < 1) {
			return null;
		}
		Node node = nodes.item(0);
		return node;
	}
	
	@Override
	public String toString() {
		// Fixed text that carries no license details.
		return "License";
	}

	
}
