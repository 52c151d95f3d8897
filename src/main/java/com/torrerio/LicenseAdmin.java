/*
 * Wraps two providers found through ServiceLoader behind one set of methods. The InterfaceAdmin
 * provider serves the session, feature, key and remote-config calls; the constructor picks it and
 * initialises it with the ip, port and view-state key. The Runner named "HASP" serves the ID, C2V,
 * update, detach and R2H calls, and is looked up lazily on first use. When no admin provider was
 * found, admin-backed methods do nothing or return null, or "" for the error text.
 * update(LicenseRemoteManagersInfo) builds a config XML string and sends it through
 * updateConfig(String) to the admin provider.
 */
package com.torrerio;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

public class LicenseAdmin{
	/**
	 * Set only by initHaspRunner, and stays null unless a "HASP" runner is found on a supported
	 * architecture.
	 */
	private Runner  g_HaspRunner;//通过此变量来进行device id,c2v,v2c等操作
	private String m_ip;
	private InterfaceAdmin m_admin; //通过此变量来进行session,feature,key,remote等操作

	public LicenseAdmin(String ip,int port,String responseViewStateKey )
	{
		m_ip = ip;
	    
		// If several providers are registered, each overwrites the last, so the final one in
		// iteration order is kept.
		Iterator<InterfaceAdmin> it = ServiceLoader.load(InterfaceAdmin.class).iterator();
		while(it!=null && it.hasNext()){
			m_admin = (InterfaceAdmin)it.next();
		}
		// Without a provider, m_admin stays null and every admin-backed method below falls into
		// its null branch.
		if(m_admin != null){
			m_admin.init(ip,port,responseViewStateKey);
		}
	}
	
	public String getLastApiError(){
		if(m_admin != null){
		     return m_admin.getLastApiError();
		}
		else
		{
		    return "";
		}
	}
	
	/**
	 * 释放session，即移除许可
	 */
	public void deleteSession(String sessionLocalHandle)
	{
		if(m_admin != null){
		     m_admin.deleteSession(sessionLocalHandle);
		}
	}
	
	/**
	 * 获取session 信息
	 * @param usernameFilter
	 * @param computerFilter
	 */
	public List<SessionInfo> getSessionInfo(String usernameFilter,String computerFilter){
		if(m_admin != null){
		     return m_admin.getSessionInfo(usernameFilter,computerFilter);
		}
		else{
	        return null;
		}
	}
	
	
	
	/**
	 * 获取一个产品下的所有功能信息
	 * @param productCode
	 */
	public List<LicenseFeatureInfo> getFeatureInfo(String productCode){
		if(m_admin != null){
		     return m_admin.getFeatureInfo(productCode);
		}
		else{
	        return null;
		}
	}
	
	/**
	 * 获取所有的许可信息，包含产品信息和功能信息
	 */
	public List<KeyInfo> getKeyInfo(){
		if(m_admin != null){
		     return m_admin.getKeyInfo();
		}
		else{
	        return null;
		}
	}
	
	/**
	 * 通过配置信息XML更新服务器的配置
	 * @param responseXML  配置信息XML
	 */
	public void updateConfig(String responseXML){
		if(m_admin != null){
		     m_admin.update(responseXML);
		}
	}
	

	/**
	 *通过LicenseRemoteManagersInfo对象进行更新
	 */
	public void updateConfig(LicenseRemoteManagersInfo remote){
		if(m_admin != null){
		     m_admin.update(remote);
		}
	}
	
	/**
	 * 获取服务器远程配置信息实体对象
	 */
	public LicenseRemoteManagersInfo getRemoteManagersInfo(){
		if(m_admin != null){
		     return m_admin.getRemoteManagersInfo();
		}
		else{
	        return null;
		}
	}
	
	
	
	/**
	 * 释放资源
	 */
	public void dispose(){
		if(m_admin != null){
		     m_admin.dispose();
		}
		
	}
	/**
	 * 获取c2v
	 */
	public String[] getC2V() {
		initHaspRunner();
		return g_HaspRunner.getC2V();
	}

	/**
	 *  更新许可
	 * @param updateinfo
	 */
	public String[] update(String updateinfo) {
		initHaspRunner();
		return g_HaspRunner.update(updateinfo);
	}
	
	/**
	 * 通过LicenseRemoteManagersInfo对象生成配置XML并进行更新
	 */
	public void update(LicenseRemoteManagersInfo remote){
		StringBuilder sb = new StringBuilder();
		sb.append("<config>");
		// Booleans are written as 1 or 0, e.g. true gives <accesstoremote>1</accesstoremote>.
		int accessToRemote = remote.getAccesstoRemote() ? 1:0;
		sb.append(String.format("<accesstoremote>%s</accesstoremote>", accessToRemote));
		int broadcastSearch = remote.getBroadcastSearch() ? 1:0;
		sb.append(String.format("<broadcastsearch>%s</broadcastsearch>",broadcastSearch));
		sb.append("<access_restrictions_clear/>");
		
		int accessFromRemote = remote.getAccessfromRemote() ? 1:0;
		sb.append(String.format("<accessfromremote>%s</accessfromremote>",accessFromRemote));
		// The clear tag is written even when the address list is null or empty, in which case no
		// serveraddr element follows it.
		sb.append("<serveraddrs_clear/>");
		List<String> serveraddrs = remote.getServeraddrs();
		if(serveraddrs!=null && serveraddrs.size()>0)
		{
			for(int i = 0;i<serveraddrs.size();i++)
			{
				sb.append(String.format("<serveraddr>%s</serveraddr>",serveraddrs.get(i)));
			}
			
		}
	
		// The writeconfig element is appended after all settings and just before the closing tag.
		sb.append("<writeconfig />");
		sb.append("</config>");
		String responseXML = sb.toString();
		// The config XML is passed to updateConfig, which sends it to the admin server.
		updateConfig(responseXML);
	}

	/**
	 * 守护狗id
	 * 
	 */
	public String[] getID(){
		initHaspRunner();
		return g_HaspRunner.getID();
	}
	
	/**
	 * 分离许可
	 */
	public String[] detach(int feature, String scope, String vendorCode)
	{
		initHaspRunner();
		return g_HaspRunner.detach(feature, scope, vendorCode);
	}

	/**
	 * 获取r2h
	 */
	public String[] getR2h(String vendorCode){
		initHaspRunner();
		return g_HaspRunner.getR2H(vendorCode);
	}
	
	/**
	 * 查找HASP实现，仅在x86、x86_64、amd64架构下使用
	 */
	private void initHaspRunner(){
		// The lookup is skipped once a runner is set; if none matched, it runs again on every
		// call.
		if (g_HaspRunner == null) {
			Iterator<Runner> it = ServiceLoader.load(Runner.class).iterator();
			while (it != null && it.hasNext()) {
				Runner tempRunner = (Runner) it.next();
				// When more than one runner is named "HASP" and the architecture check passes, the
				// last one found is kept.
				if (tempRunner.getImplName().equals("HASP")) {
					// On "aarch64", for example, no branch matches and g_HaspRunner remains null.
					String osArch = System.getProperty("os.arch");
					if (osArch.equals("x86") || osArch.equals("x86_64")
							|| osArch.equals("amd64")) {
						g_HaspRunner = tempRunner;
						g_HaspRunner.SetServerIP(m_ip);
					}
				}
			}
		}
	}
}
