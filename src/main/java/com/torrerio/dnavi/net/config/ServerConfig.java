/*
 * Holds the process-wide server configuration under a single alias. On first access it picks the
 * debug or release parameters, depending on whether Logger reports debug as enabled.
 */
package com.torrerio.dnavi.net.config;

import com.torrerio.imb.appconfig.Logger;

/**
 * 服务器配置： 发布环境、调试环境
 */
public class ServerConfig extends ServerBaseConfig {
    public static final String SERVER_ALIAS_CDSTM = "cdstm";
    private static ServerConfig sServerConfig = null;

    public static ServerConfig getInstance() {
        if (sServerConfig == null) {
            if (Logger.isDebugEnable()) {
                setDevServerConfig();
            } else {
                setPubServerConfig();
            }
        }
        return sServerConfig;
    }

    /**
     * Replaces the whole configuration with a fresh one, so any earlier aliases are dropped.
     */
    public static void setServerParams(ServerParams params) {
        ServerConfig config = new ServerConfig();
        config.add(SERVER_ALIAS_CDSTM, params);
        sServerConfig = config;
    }

    /**
     * 发布
     */
    public static void setPubServerConfig() {
        new ServerConfig();
        // With DNS enabled and a non-empty host, the URL resolves to https, that host and the
        // /adaptor path.
        setServerParams(new ServerParams(true, "pub.server.example", true, "", "/adaptor", null));
    }

    /**
     * 调试
     */
    public static void setDevServerConfig() {
        setServerParams(new ServerParams(true, "", false, "dev.server.example", "", null));
    }
}
