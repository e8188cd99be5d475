/*
 * Fetches remote SDK configuration on a background thread and hands the outcome to a callback on
 * the main thread. The constructor stamps an update time, doInBackground runs requestConfig, and
 * onPostExecute passes its ConfigLoader, or null, to dispatchResult. requestConfig first asks a
 * version endpoint, and returns a loader with no data when the stored version already matches.
 * Otherwise it stores the new version provisionally and posts a signed, usually encrypted, query
 * to the config endpoint. If that fetch does not yield data, the finally block puts the old
 * version back so the next run fetches again.
 */
package com.alratec.group.config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.alratec.group.manager.AdManager;
import com.alratec.group.model.SdkInfo;
import com.alratec.group.tool.HttpUtil;
import com.alratec.group.tool.AdLogger;
import com.alratec.group.tool.PayloadEncoder;
import com.alratec.group.tool.ConfigStore;
import com.alratec.group.tool.CryptoUtils;
import com.alratec.group.tool.StringDecoder;
import com.alratec.group.tool.UrlSigner;
import com.alratec.group.tool.Base64Decoder;

import org.json.JSONObject;

public class ConfigFetchTask extends AsyncTask {

    /**
     * The context is kept for the whole task because every ConfigStore call, including the one in
     * the finally block, needs it.
     */
    @SuppressLint("StaticFieldLeak")
    public Context context;
    public ConfigCallback callback;
    public ConfigFetchTask(Context context,ConfigCallback callback){
        try{
            this.context=context;
            this.callback=callback;
            // The time is stamped when the task is built, before any request is made, so it
            // records attempts rather than successes; a failure here is only printed.
            ConfigStore.putConfig(context,"lastUpdateTime",System.currentTimeMillis());
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public Object doInBackground(Object[] params) {
        // The first string, when given, replaces the built-in config URL.
        return requestConfig((String[]) params);
    }

    @Override
    public void onPostExecute(Object configLoader) {
        // AsyncTask runs this on the main thread, so the callback methods are called there.
        dispatchResult((ConfigLoader) configLoader);
    }

    public void dispatchResult(ConfigLoader configLoader){
        // Null covers every failure in requestConfig, and all of them are reported as the single
        // code 1000.
        if (configLoader==null){
            if (callback!=null) {
                callback.onError(1000);
            }
        }else{
            // This also receives the dataless loader returned when the version is unchanged.
            callback.onSuccess(configLoader);
        }
    }

    /**
     * Returns a loader with data after a fresh fetch, a loader with null data when the version is
     * unchanged, and null on any failure.
     */
    public ConfigLoader requestConfig(String... params){
        // When this is non-null, a new version has been stored provisionally and the finally block
        // must roll it back.
        String restoreVersion=null;
        try{
            // An empty response skips the version check, and the full fetch runs without any
            // version bookkeeping.
            String configversion=HttpUtil.get("http://config.sdk.example/getVersion?appId="+AdManager.getInstance().getAppId(), null);
            if(!TextUtils.isEmpty(configversion)) {
                try{
                    JSONObject jsonObject=new JSONObject(configversion);
                    String version=jsonObject.optString("version");
                    if (!TextUtils.isEmpty(version)) {
                        String oldversion=(String) ConfigStore.getConfig(context,"__CONFIGVERSION__","");
                        if ((oldversion!=null)&&(oldversion.equals(version))){//版本号相同就不用更新配置，直接返回
                            // This returns before restoreVersion is set, so the finally block
                            // leaves the stored version untouched.
                            return new ConfigLoader(context, null);
                        }
                        // For example, with "3" stored and "4" served, "4" is saved now and "3" is
                        // kept here to be written back if the fetch fails.
                        restoreVersion=oldversion==null?"":oldversion;
                        ConfigStore.putConfig(context,"__CONFIGVERSION__",version);
                    }
                }catch (Exception e){
                    // A malformed version response is swallowed, and the fetch goes ahead anyway.
                    e.printStackTrace();
                }
            }

            long start=System.currentTimeMillis();
            SdkInfo sdkInfo=SdkInfo.getInstance(context);
            // SdkInfo is initialized only once per instance, and the elapsed time is logged.
            if(!sdkInfo.initialized) {
                sdkInfo.init();
            }
            AdLogger.log("OctopusGroup","init start:"+(System.currentTimeMillis()-start));
            String realUrl;
            if (params!=null&&params.length>0){
                realUrl=params[0];
            }else{
                // With no override, a built-in encoded template URL is used.
                realUrl=Base64Decoder.decode("aHR0cDovL3Nka2NmZy5hZGludGwuY24vc2RrL2dldENvbmZpZz9hcHBJZD1fX0FQUElEX18mcGFja2FnZU5hbWU9X19QQUNLQUdFTkFNRV9fJmluc3RhbGxUaW1lPV9fSU5TVEFMTFRJTUVfXyZ1cGRhdGVUaW1lPV9fVVBEQVRFVElNRV9fJm5vd1RpbWU9X19OT1dUSU1FX18mYXBwVmVyc2lvbj1fX0FQUFZFUlNJT05fXyZhcHBWZXJzaW9uQ29kZT1fX0FQUFZFUlNJT05DT0RFX18mc2RrVmVyc2lvbj1fX1NES1ZFUlNJT05fXyZPQUlEPV9fT0FJRF9fJkdBSUQ9X19HQUlEX18mc2RrVUlEPV9fU0RLVUlEX18mU0RLVUlET1JJRz1fX1NES1VJRE9SSUdfXyZpZGZhPV9fSURGQV9fJmlkZnY9X19JREZWX18mb3M9X19PU19fJnBsYXRmb3JtPV9fUExBVEZPUk1fXyZkZXZUeXBlPV9fREVWVFlQRV9fJmJyYW5kPV9fQlJBTkRfXyZtb2RlbD1fX01PREVMX18mcmVzb2x1dGlvbj1fX1JFU09MVVRJT05fXyZzY3JlZW5TaXplPV9fU0NSRUVOU0laRV9fJmRlbnNpdHk9X19ERU5TSVRZX18mbGFuZ3VhZ2U9X19MQU5HVUFHRV9fJnJvb3Q9X19ST09UX18mbmV0PV9fTkVUX18maXNwPV9fSVNQX18mYmF0dGVyeT1fX0JBVFRFUllfXyZkaXNrU3BhY2U9X19ESVNLU1BBQ0VfXyZ1c2VTcGFjZT1fX1VTRVNQQUNFX18mZGV2ZWxvcGVyTW9kZT1fX0RFVkVMT1BFUk1PREVfXyZjb25maWdWZXJzaW9uPV9fQ09ORklHVkVSU0lPTl9fJmhlYXJ0YmVhdFZlcnNpb249X19DT05GSUdVUkFUT1JDT05GSUdWRVJTSU9OX18mZXZlbnRWZXJzaW9uPV9fTUVTU0VOR0VSQ09ORklHVkVSU0lPTl9fJm1hbmFnZXJWZXJzaW9uPV9fTUFOQUdFUkNPTkZJR1ZFUlNJT05fXyZyYW5rSWQ9X19NQU5BR0VSQ09ORklHVkVSU0lPTl9fJmNvbXBvbmVudFNzaWQ9X19DT01QT05FTlRTU0lEX18mY2hhbm5lbEZpbHRlclNzaWQ9X19DSEFOTkVMRklMVEVSU1NJRF9fJmZpbHRlclNzaWQ9X19GSUxURVJTU0lEX18mcmVuZGVyVmlld1NzaWQ9X19SRU5ERVJWSUVXU1NJRF9fJnNlc3Npb25JRD1fX1NFU1NJT05JRF9fJmV2ZW50SUQ9X19FVkVOVElEX18mZXZlbnRDb2RlPV9fRVZFTlRDT0RFX18mdXBsb2FkdGltZT1fX1VQTE9BRFRJTUVfXyZldmVudFRpbWU9X19FVkVOVFRJTUVfXyZhZFR5cGU9X19BRFRZUEVfXyZyZXNlcnZlVGltZT1fX1JFU0VSVkVUSU1FX18mZXJySW5mbz1fX0VSUklORk9fXyZlcnJvckNvZGU9X19FUlJPUkNPREVfXyZleHRyYT1fX0VYVFJBX18mYWR4SUQ9X19BRFhJRF9fJmFkUG9zaXRpb25JZD1fX0FEUE9TSVRJT05JRF9fJmFkVHlwZUlkPV9fQURUWVBFSURfXyZidXllcklkPV9fQlVZRVJJRF9fJnNka0lkPV9fU0RLSURfXyZzbG90SWQ9X19TTE9USURfXyZ1c2VyQWdlbnQ9X19VU0VSQUdFTlRfXyZhcHBTdGFydElkPV9fQVBQU1RBUlRfXyZhcHBJbml0SWQ9X19BUFBTREtJTklUX18mYXBwU3BsYXNoUmVxdWVzdElkPV9fQVBQU1BMQVNIUkVRVUVTVF9fJmZvcndhcmRJZD1fX0ZPUldBUkRJRF9fJnBhcmVudEZvcndhcmRJZD1fX1BBUkVOVEZPUldBUkRJRF9fJmZvcndhcmRMZXZlbD1fX0ZPUldBUkRMRVZFTF9fJmJ1eWVyU2xvdFV1aWQ9X19CVVlFUlNMT1RVVUlEX18mc2tpcFR5cGU9X19TS0lQVFlQRV9fJmFwcExpbmtJZD1fX0FQUExJTktJRF9fJmlzTGluaz1fX0lTTElOS19fJmdkdFZlcnNpb249X19HRFRWRVJTSU9OX18mY3NqVmVyc2lvbj1fX0NTSlZFUlNJT05fXyZ6b29tb3V0QWQ9X19aT09NT1VUQURfXyZiYXNlSWQ9X19CQVNFSURfXyZzcmNUeXBlPV9fU1JDVFlQRV9fJnByaWNlPV9fUFJJQ0VfXw==");
            }
            if ((realUrl==null)||(realUrl.length()==0)){
                return null;
            }

            // Split the template URL into its base and its query, which is signed and sent as the body
            int newUrlStartIndex=realUrl.indexOf("?");
            String newUrl=realUrl.substring(0,newUrlStartIndex);
            String realParams=realUrl.substring(newUrlStartIndex+1);
            // The signed query travels as the POST body, not in the URL.
            realParams=UrlSigner.sign(context,realParams,null);
            // The default is true, so the body is encrypted unless the flag has been stored as
            // false.
            Boolean isEncrypt=(Boolean) ConfigStore.getConfig(context,"encrypt",true);
            if(isEncrypt!=null && !isEncrypt) {
                newUrl+="?isEncrypt=0&appId="+AdManager.getInstance().getAppId();
            } else {
                newUrl+="?isEncrypt=1&appId="+AdManager.getInstance().getAppId();
                // The body is encoded first and then encrypted with the key from StringDecoder;
                // the server learns which form it gets from isEncrypt.
                realParams= PayloadEncoder.encode(realParams);
                realParams=CryptoUtils.encrypt(StringDecoder.decode(),realParams);
            }

            if (realParams!=null){
                String result=HttpUtil.post(newUrl,realParams.getBytes());
                if (!TextUtils.isEmpty(result)){
                    JSONObject jsonObject=new JSONObject(result);
                    int code=jsonObject.optInt("code");
                    // Only code 200 with a non-empty data field counts as success; the literal
                    // text "null" is treated as no data.
                    if (code==200){
                        String d=jsonObject.optString("data");
                        if ((! TextUtils.isEmpty(d)) && (!d.equals("null"))){
                            ConfigLoader loader=new ConfigLoader(context,d);
                            // Clearing this keeps the newly stored version, because the fetch
                            // succeeded.
                            restoreVersion=null;
                            return loader;
                        }else{
                            // A 200 reply without data still returns null, so the finally block
                            // restores the previous version.
                            return null;
                        }
                    }
                }
            }
            return null;
        }catch (RuntimeException e){
            e.printStackTrace();
            return null;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }catch (Error e){
            e.printStackTrace();
            return null;
        }finally {
            // This runs on every exit path, so a version stored before a failed fetch never
            // persists.
            if (restoreVersion!=null){
                ConfigStore.putConfig(context,"__CONFIGVERSION__",restoreVersion);
            }
        }
    }

}
