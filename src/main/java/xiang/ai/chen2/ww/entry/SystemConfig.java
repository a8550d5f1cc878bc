/*
 * One configuration entry from the server, as a config_key and config_value string pair.
 */
package xiang.ai.chen2.ww.entry;

/**
 * 系统配置 (app_sys_getconfig)
 */
public class SystemConfig {
    private String config_key;
    private String config_value;

    public String getConfig_key() {
        return config_key;
    }

    public String getConfig_value() {
        return config_value;
    }
}
