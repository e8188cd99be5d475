/*
 * Turns a config response into settings held by the shared ConfigManager. The stored "encrypt"
 * flag decides whether the response is first decrypted with the StringDecoder key and then decoded
 * by PayloadEncoder. After parsing, each present part is set on ConfigManager. The whole config is
 * then re-serialized, encrypted with the same key and saved under "globalConfig" in ConfigStore.
 * Exceptions are caught and printed, so a failure part way leaves only the parts set before it.
 */
package com.alratec.group.config;

import android.content.Context;
import android.text.TextUtils;

import com.alratec.group.model.AdConfig;
import com.alratec.group.model.ConfigManager;
import com.alratec.group.tool.ConfigStore;
import com.alratec.group.tool.CryptoUtils;
import com.alratec.group.tool.PayloadEncoder;
import com.alratec.group.tool.StringDecoder;

public class ConfigLoader {

    public Context context;

    /**
     * A null response returns at once, before context is assigned, so nothing is loaded and
     * context stays null.
     */
    public ConfigLoader(Context context, String response) {
        if (response == null) {
            return;
        }
        this.context = context;
        loadConfig(response);
    }

    public final void loadConfig(String response) {

        // The default is TRUE and a null result also counts as encrypted, so decryption is skipped
        // only when false was stored.
        Boolean encrypt = (Boolean) ConfigStore.getConfig(context, "encrypt", Boolean.TRUE);
        if (encrypt == null || encrypt) {
            String key = StringDecoder.decode();
            response = CryptoUtils.decrypt(key, response);
        }
        // Skips all parsing and storing when the possibly decrypted response is null or empty.
        if (!TextUtils.isEmpty(response)) {

            try {
                // PayloadEncoder decoding runs only on the encrypted path, after decryption; plain
                // responses are parsed as given.
                response = encrypt == null || encrypt ? PayloadEncoder.decode(response) : response;
                AdConfig globalConfig = AdConfig.fromJson(response);
                if (globalConfig != null) {
                    ConfigManager.getInstance(context).setAdConfig(globalConfig);
                    // Each optional part is passed on only when present: a non-empty string, a
                    // positive time or a non-null object. Absent fields are never handed to
                    // ConfigManager.
                    if (!TextUtils.isEmpty(globalConfig.getConfigJson())) {
                        ConfigManager.getInstance(context).setConfigJson(globalConfig.getConfigJson());
                    }
                    if (globalConfig.getTimestamp() > 0) {
                        ConfigManager.getInstance(context).setConfigTimestamp(globalConfig.getTimestamp());
                    }
                    if (globalConfig.getLastRequestTime() > 0) {
                        ConfigManager.getInstance(context).setLastRequestTime(globalConfig.getLastRequestTime());
                    }
                    if (globalConfig.getReporterConfig() != null) {
                        ConfigManager.getInstance(context).setReporterConfig(globalConfig.getReporterConfig());
                    }
                    if (globalConfig.getSettings() != null) {
                        ConfigManager.getInstance(context).setSettings(globalConfig.getSettings());
                    }
                    if (globalConfig.getDefaultConfig() != null) {
                        ConfigManager.getInstance(context).setDefaultConfig(globalConfig.getDefaultConfig());
                    }
                    if (globalConfig.getReportListener() != null) {
                        ConfigManager.getInstance(context).setReportListener(globalConfig.getReportListener());
                    }
                    // The saved copy is encrypted even when the incoming response was plain.
                    String globalJson = AdConfig.toJson(globalConfig);
                    if (!TextUtils.isEmpty(globalJson)) {
                        String encryped = CryptoUtils.encrypt(StringDecoder.decode(), globalJson);
                        ConfigStore.putConfig(context, "globalConfig", encryped);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
